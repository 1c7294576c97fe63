/*
 * Runs the search entry screen on top of BaseSearchActivity, which owns the search box, the
 * suggestions and the stored history; this class supplies the views, lists the history and the hot
 * words, and opens the result screen. A search from the box, a suggestion, a history entry or a
 * hot word always ends in refreshResult, which saves the word, redraws the history and starts
 * SearchResultV2Activity. init and initEvent read the bound view fields, so they only work once
 * the views are bound. onRestart reloads the history, because the result screen's searches change
 * it.
 */
package com.torlavel.more.fixer.ui.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.vdolrm.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.SearchHistoryAdapter;
import com.torlavel.more.fixer.adapter.SearchHotAdapter;
import com.torlavel.more.fixer.adapter.TagViewHolder;
import com.torlavel.more.fixer.api.SearchModels;
import com.torlavel.more.fixer.bean.SearchHotBean;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.usercenter.HotQaActivity;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * Search entry: a search box with keyword suggestions, the hot search words (h/search.hotsearch),
 * the local search history and shortcuts to hot questions, hot cases and files. A search opens
 * SearchResultV2Activity with the word ("word") and the caller's "type" ("searchType").
 */
public class SearchActivity extends BaseSearchActivity {

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_edt)
    EditText layoutTitleEdt;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.layout_title_edt_del)
    ImageView layoutTitleEdtDel;
    @Bind(R.id.vg_hot)
    RelativeLayout vgHot;
    @Bind(R.id.vg_case)
    RelativeLayout vgCase;
    @Bind(R.id.tagcloudview)
    TagCloudView tagcloudview;
    @Bind(R.id.lv_history)
    GeneralInnerListView lvHistory;
    @Bind(R.id.vg_history)
    RelativeLayout vg_history;
    @Bind(R.id.lv_lenovo)
    ListView lvLenovo;
    @Bind(R.id.scrollview)
    ScrollView scrollView;
    @Bind(R.id.recyclerview_hot)
    RecyclerView recyclerviewHot;

    /**
     * The caller's search type ("pdf" from the repair data, "bbs" from the forum), handed on to
     * the result screen.
     */
    private String searchType = "";

    /**
     * Shared with historyAdapter and refilled in place with clear and addAll, so the adapter keeps
     * seeing the same list object.
     */
    private final List<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private final List<SearchHotBean.DataBean> hotList = new ArrayList<>();
    private SearchHotAdapter hotAdapter;
    /**
     * Made on the first loadHotWords call and reused after that.
     */
    private UniversalPresenter hotPresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void init() {
        String type = getIntent().getStringExtra("type");
        // A missing "type" extra becomes "", so the "searchType" handed on is never null.
        searchType = type == null ? "" : type;
        layoutTitleRight.setVisibility(View.VISIBLE);
        layoutTitleRight.setText(R.string.scra_search_cancel);
        // The hot words are shown by recyclerviewHot.
        tagcloudview.setVisibility(View.GONE);
        // Suggestions start hidden; the base class's showLenovo later switches lvLenovo and
        // scrollView against each other.
        lvLenovo.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    protected EditText getSearchEdit() {
        return layoutTitleEdt;
    }

    @Override
    protected View getContentView() {
        return scrollView;
    }

    @Override
    protected ListView getLenovoList() {
        return lvLenovo;
    }

    @Override
    protected ListView getLenovoListOrNull() {
        // Returning the list here, rather than null, makes the base initEvent set up the
        // suggestion adapter, its item taps and the text watcher.
        return lvLenovo;
    }

    @Override
    public void initEvent() {
        // The base setup (search key, suggestions) runs first; the history and hot-word lists are
        // added after it.
        super.initEvent();

        historyAdapter = new SearchHistoryAdapter(this, historyList);
        lvHistory.setAdapter(historyAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSearchWord fills the box without asking for suggestions, and startSearch then
                // runs the search at once.
                searchWord(historyList.get(position));
            }
        });

        final OnRecyclerViewItemClickListener hotClick = new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside hotList are ignored, so a tap on a holder whose data was
                // replaced cannot index past the list.
                if (position >= 0 && position < hotList.size()) {
                    searchWord(hotList.get(position).getSname());
                }
            }
        };
        // Overriding createHolder swaps in hotClick for whatever listener the adapter passes, so
        // every hot-word holder reports its taps here.
        hotAdapter = new SearchHotAdapter(this, hotList) {
            @Override
            public TagViewHolder createHolder(View parent, View itemView, OnRecyclerViewItemClickListener listener) {
                return super.createHolder(parent, itemView, hotClick);
            }
        };
        recyclerviewHot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewHot.setAdapter(hotAdapter);

        // refreshHistory calls historyAdapter.notifyDataSetChanged, so it has to come after the
        // adapter is created above.
        refreshHistory();
        loadHotWords();
    }

    private void loadHotWords() {
        if (hotPresenter == null) {
            hotPresenter = new UniversalPresenter(new HotWordView(), SearchModels.SearchHotModel.class);
        }
        // The answer arrives in HotWordView.showData.
        hotPresenter.receiveData(1);
    }

    private class HotWordView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            // An answer that comes after the screen started finishing is dropped.
            if (isFinishing() || hotAdapter == null) {
                return;
            }
            hotList.clear();
            // Unchecked cast: the hot-word model has to deliver a List of SearchHotBean.DataBean,
            // or this throws ClassCastException.
            hotList.addAll((List<SearchHotBean.DataBean>) data);
            hotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back from the result screen, whose own searches are kept in the history too.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshHistory();
    }

    /**
     * Reloads the stored words (newest first, at most ten) and hides the whole history block when
     * there are none.
     */
    private void refreshHistory() {
        historyList.clear();
        historyList.addAll(loadHistory());
        historyAdapter.notifyDataSetChanged();
        vg_history.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void searchWord(String word) {
        setSearchWord(word);
        startSearch();
    }

    @Override
    protected void refreshResult() {
        // Read before prepareSearch, which reads the same trimmed box text and stores it. For
        // example, with a history of [x, abs, y], searching "abs" stores [abs, x, y]: the old copy
        // is removed and the word goes to the front.
        String word = readSearchWord();
        prepareSearch();
        refreshHistory();
        // Suggestions are hidden and the content shown, so coming back from the result screen
        // shows the history rather than old suggestions.
        lvLenovo.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        Intent intent = new Intent(this, SearchResultV2Activity.class);
        intent.putExtra("word", word);
        intent.putExtra("searchType", searchType);
        startActivity(intent);
    }

    @OnClick({R.id.layout_title_right, R.id.layout_title_edt_del, R.id.vg_hot, R.id.vg_case, R.id.vg_files, R.id.imv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_right:
                finishAndAnimation();
                break;
            case R.id.layout_title_edt_del:
                // The base text watcher sees the empty text and hides the suggestions.
                layoutTitleEdt.setText("");
                break;
            case R.id.vg_hot:
                startActivity(new Intent(this, HotQaActivity.class));
                break;
            case R.id.vg_case:
                openHeadlineTab("toutiao_case");
                break;
            case R.id.vg_files:
                openHeadlineTab("toutiao_files");
                break;
            case R.id.imv_clear:
                // clearHistory stores "", which loadHistory reads as an empty list, so
                // refreshHistory then hides vg_history.
                clearHistory();
                refreshHistory();
                break;
        }
    }

    /**
     * Hot cases and files are tabs of the headline page of the main screen.
     */
    private void openHeadlineTab(String type) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the screens above a MainActivity already in the task
        // and hands it this intent through onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
