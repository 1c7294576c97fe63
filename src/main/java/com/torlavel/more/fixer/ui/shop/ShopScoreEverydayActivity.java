/*
 * Shows a two-tab screen in which each tab holds a fragment built by FragmentFactory inside a
 * ViewPager. initView sets the layout and init sets the title. initEvent fills the fragment list,
 * wraps it with the titles in a pager adapter, attaches that adapter to the pager and then links
 * the tab strip to the pager. The title and fragment lists pair up by index.
 */
package com.torlavel.more.fixer.ui.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.widght.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopScoreEverydayActivity extends BaseAppGeneralActivity {


    /**
     * With only two pages, a limit of 2 keeps both fragments alive while the user swipes between
     * them.
     */
    private static final int PAGE_LIMIT = 2;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Titles are matched to fragments by position, so index 0 labels the first fragment added in
     * initEvent; reorder both lists together.
     */
    private List<String> titles = Arrays.asList("每日积分", "基础积分");
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_score_everyday);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的积分");
    }

    @Override
    public void initEvent() {
        // The order of these two adds has to match the titles list.
        fragments.add(FragmentFactory.createFragment(55, false));
        fragments.add(FragmentFactory.createFragment(56, false));
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(PAGE_LIMIT);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Only onPageSelected does anything, and it just logs the new page index.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            MyLog.d("选中页面" + position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }
}
