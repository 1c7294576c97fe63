package com.torlavel.more.fixer.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.SoftKeyBoardUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.SearchLenovoAdapter;
import com.torlavel.more.fixer.api.SearchModels;
import com.torlavel.more.fixer.bean.SearchLenovoBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the search screens: the title search box starts a search from the keyboard's search
 * key, typing shows keyword suggestions (h/search.brandass) in the screen's suggestion list, and
 * every search word is kept in a local history (newest first).
 */
public abstract class BaseSearchActivity extends BaseAppGeneralActivity {

    private static final String SP_FILE = "search";
    private static final String SP_KEY_HISTORY = "history";
    private static final int HISTORY_MAX = 10;

    private final List<SearchLenovoBean.DataBean> lenovoList = new ArrayList<>();
    private SearchLenovoAdapter lenovoAdapter;
    private UniversalPresenter lenovoPresenter;
    /**
     * Set while the box is filled from code, so that the text change asks for no suggestions.
     */
    private boolean fillingWord;

    /**
     * The title search box.
     */
    protected abstract EditText getSearchEdit();

    /**
     * What the screen shows when no suggestions are shown.
     */
    protected abstract View getContentView();

    /**
     * The suggestion list, hidden when the search runs.
     */
    protected abstract ListView getLenovoList();

    /**
     * The list that shows suggestions while typing, or null when the screen asks for none.
     */
    protected abstract ListView getLenovoListOrNull();

    /**
     * Runs the search for readSearchWord() (called with a non-empty word).
     */
    protected abstract void refreshResult();

    @Override
    public void initEvent() {
        final EditText edit = getSearchEdit();
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setSingleLine(true);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        final ListView lenovoView = getLenovoListOrNull();
        if (lenovoView == null) {
            return;
        }
        lenovoAdapter = new SearchLenovoAdapter(this, lenovoList);
        lenovoView.setAdapter(lenovoAdapter);
        lenovoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSearchWord(lenovoList.get(position).getName());
                startSearch();
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fillingWord) {
                    return;
                }
                String word = s.toString().trim();
                if (StringUtils.isEmpty(word)) {
                    showLenovo(false);
                    return;
                }
                if (lenovoPresenter == null) {
                    lenovoPresenter = new UniversalPresenter(new LenovoView(), SearchModels.SearchLenovoModel.class);
                }
                lenovoPresenter.receiveData(1, word);
            }
        });
    }

    /**
     * Searches for the word in the box; an empty box asks for a word.
     */
    protected void startSearch() {
        if (StringUtils.isEmpty(readSearchWord())) {
            UIUtils.showToastSafe(R.string.scra_search_empty_word);
            return;
        }
        SoftKeyBoardUtil.hideTheKeyBorad(getSearchEdit());
        refreshResult();
    }

    /**
     * The trimmed word in the search box ("" when empty).
     */
    protected String readSearchWord() {
        EditText edit = getSearchEdit();
        if (edit == null || edit.getText() == null) {
            return "";
        }
        return edit.getText().toString().trim();
    }

    /**
     * Records the word about to be searched in the history.
     */
    protected void prepareSearch() {
        saveHistory(readSearchWord());
    }

    /**
     * Shows the searched word as the screen's title (the window title).
     */
    protected void refreshTitle() {
        setTitle(readSearchWord());
    }

    /**
     * Puts a word in the box without asking for suggestions.
     */
    protected void setSearchWord(String word) {
        fillingWord = true;
        getSearchEdit().setText(word);
        getSearchEdit().setSelection(getSearchEdit().getText().length());
        fillingWord = false;
    }

    protected List<String> loadHistory() {
        List<String> words = new ArrayList<>();
        String stored = (String) SharedPreferencesUtil.getParam(this, SP_FILE, SP_KEY_HISTORY, "");
        if (StringUtils.isEmpty(stored)) {
            return words;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return words;
    }

    protected void saveHistory(String word) {
        if (StringUtils.isEmpty(word)) {
            return;
        }
        List<String> words = loadHistory();
        words.remove(word);
        words.add(0, word);
        while (words.size() > HISTORY_MAX) {
            words.remove(words.size() - 1);
        }
        SharedPreferencesUtil.setParam(this, SP_FILE, SP_KEY_HISTORY, new JSONArray(words).toString());
    }

    protected void clearHistory() {
        SharedPreferencesUtil.setParam(this, SP_FILE, SP_KEY_HISTORY, "");
    }

    private void showLenovo(boolean show) {
        if (isFinishing() || getLenovoList() == null) {
            return;
        }
        getLenovoList().setVisibility(show ? View.VISIBLE : View.GONE);
        getContentView().setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private class LenovoView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            if (isFinishing() || lenovoAdapter == null) {
                return;
            }
            // An answer for a word that has been cleared meanwhile is dropped.
            if (StringUtils.isEmpty(readSearchWord())) {
                showLenovo(false);
                return;
            }
            lenovoList.clear();
            lenovoList.addAll((List<SearchLenovoBean.DataBean>) data);
            lenovoAdapter.notifyDataSetChanged();
            showLenovo(lenovoList.size() > 0);
        }
    }
}
