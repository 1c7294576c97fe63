/*
 * Shows search results for one keyword as eight pages in a tabbed pager, on top of a base search
 * activity that reaches the input box, suggestion list and content area through the overridden
 * getters. initEvent reads the keyword and search type from the launching intent, builds one
 * fragment per tab, attaches them to the pager and tabs, and may open a specific tab.
 * refreshResult handles a later search: it rereads the word, rewrites the input, hides the
 * keyboard, swaps the suggestion list for the content area and posts the keyword on the default
 * EventBus.
 */
package com.torlavel.more.fixer.ui.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.SoftKeyBoardUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.event.SearchKeywordEvent;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.widght.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultV2Activity extends BaseSearchActivity {

    /**
     * Equal to the number of tabs, so setOffscreenPageLimit keeps all eight fragments alive once
     * created instead of destroying pages far from the current one.
     */
    private static final int PAGE_LIMIT = 8;

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_edt)
    EditText layoutTitleEdt;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.layout_title_edt_del)
    ImageView layoutTitleEdtDel;
    @Bind(R.id.tab_search)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.lv_lenovo)
    ListView lvLenovo;
    @Bind(R.id.vg_content)
    ViewGroup vgContent;

    /**
     * Holds one entry per tab; its size must match fragments, because both go to the same pager
     * adapter.
     */
    private List<String> titles = Arrays.asList("", "", "", "", "", "", "", "");
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Both start empty and are replaced in initEvent, where getStringExtra returns null if the
     * intent lacks the extra.
     */
    private String keyword = "";
    private String searchType = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result_v2);
    }

    @Override
    public void init() {
        layoutTitleRight.setVisibility(View.VISIBLE);
        layoutTitleRight.setText("");
    }

    @Override
    protected EditText getSearchEdit() {
        return layoutTitleEdt;
    }

    @Override
    protected View getContentView() {
        return vgContent;
    }

    @Override
    protected ListView getLenovoList() {
        return lvLenovo;
    }

    @Override
    protected ListView getLenovoListOrNull() {
        return null;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        searchType = getIntent().getStringExtra("searchType");
        keyword = getIntent().getStringExtra("word");
        // The keyword is only written into the box when non-empty, and setSelection puts the
        // cursor after its last character.
        if (StringUtils.isNotEmpty(keyword)) {
            layoutTitleEdt.setText(keyword);
            layoutTitleEdt.setSelection(keyword.length());
        }

        // Eight fragments in tab order: indexes 0, 1, 2, 4 and 5 are created with 26 and an extra
        // empty argument, and indexes 3, 6 and 7 with 12, 13 and 15. The order matters because
        // setCurrentItem below chooses tabs by index.
        fragments.add(FragmentFactory.createFragment(26, false, keyword, ""));
        fragments.add(FragmentFactory.createFragment(26, false, keyword, ""));
        fragments.add(FragmentFactory.createFragment(26, false, keyword, ""));
        fragments.add(FragmentFactory.createFragment(12, false, keyword));
        fragments.add(FragmentFactory.createFragment(26, false, keyword, ""));
        fragments.add(FragmentFactory.createFragment(26, false, keyword, ""));
        fragments.add(FragmentFactory.createFragment(13, false, keyword));
        fragments.add(FragmentFactory.createFragment(15, false, keyword));
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOffscreenPageLimit(PAGE_LIMIT);
        viewPager.addOnPageChangeListener(new PageSelectListener());
        // Called after the adapter is set, so the tabs are built from the pager's pages.
        tabLayout.setupWithViewPager(viewPager);

        refreshTitle();

        // open the tab that matches the requested search type
        if (StringUtils.isNotEmpty(searchType)) {
            // For "case" the pager opens on index 2 and for "pdf" on index 0, both without
            // animation; any other value leaves the pager on its first page.
            switch (searchType) {
                case "":
                    viewPager.setCurrentItem(7, false);
                    break;
                case "case":
                    viewPager.setCurrentItem(2, false);
                    break;
                case "pdf":
                    viewPager.setCurrentItem(0, false);
                    break;
            }
        }
    }

    @Override
    protected void refreshResult() {
        MyLogV2.d_general("更新结果页的数据");
        // The keyword is reread from the base class on each call instead of coming from the
        // intent, so the page follows the newest search.
        keyword = readSearchWord();
        prepareSearch();
        layoutTitleEdt.setText(keyword);
        layoutTitleEdt.setSelection(keyword.length());
        SoftKeyBoardUtil.hideTheKeyBorad(layoutTitleEdt);
        refreshTitle();
        // Showing the content area and hiding the suggestion list switches the screen from
        // suggestion mode back to results.
        getContentView().setVisibility(View.VISIBLE);
        getLenovoList().setVisibility(View.GONE);
        // The new keyword is posted as a SearchKeywordEvent on the default EventBus, and any
        // subscriber there receives it.
        EventBus.getDefault().post(new SearchKeywordEvent(keyword));
    }

    /**
     * Only onPageSelected does anything, logging the index of the page just shown.
     */
    class PageSelectListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            MyLog.d("" + position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @OnClick({R.id.layout_title_edt_del, R.id.layout_title_right})
    public void onViewClicked(View view) {
        // Both clickable views share this handler: the delete icon clears the search text, and the
        // right title view closes the screen through finishAndAnimation.
        switch (view.getId()) {
            case R.id.layout_title_edt_del:
                layoutTitleEdt.setText("");
                break;
            case R.id.layout_title_right:
                finishAndAnimation();
                break;
        }
    }
}
