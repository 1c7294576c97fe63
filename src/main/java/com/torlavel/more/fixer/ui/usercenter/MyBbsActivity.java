/*
 * Shows the user's own forum posts as two tabs, each backed by a fragment from FragmentFactory, in
 * a ViewPager that the custom TabLayout follows. initView sets the layout and init sets the title.
 * initEvent builds the fragment list, the adapter and the tab styling. init and initEvent both use
 * the bound view fields, so they depend on binding having already filled them. The back button
 * closes the screen through finishAndAnimation.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.widght.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的帖子界面
 */
public class MyBbsActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Titles and fragments are matched by index, so the tab for titles.get(i) shows
     * fragments.get(i); both lists must keep the same length and order.
     */
    private List<String> titles = Arrays.asList("主题", "回复");
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;

    /**
     * There are only two pages, so a limit of 2 keeps both fragments alive while the user switches
     * tabs, and neither is rebuilt on return.
     */
    private static final int offscreenPageLimit = 2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_bbs);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的帖子");
    }

    @Override
    public void initEvent() {

        fragments.add(FragmentFactory.createFragment(8,false));//查看我的主题
        fragments.add(FragmentFactory.createFragment(9,false));//查看我的回复

        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        //设置viewpager的adapter
        viewPager.setAdapter(pagerAdapter);
        //设置viewpager的缓存界面数
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        //给TabLayout设置下划线的颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_color));
        // Indicator height and width are given in dp and converted to pixels with UIUtils.dip2px,
        // so they scale with screen density.
        tabLayout.setSelectedTabIndicatorHeight(UIUtils.dip2px(2));
        tabLayout.setSelectedTabIndicatorWidth(UIUtils.dip2px(20));
        //设置标题文字颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.txt_color_2c2c2c), getResources().getColor(R.color.main_color));
        //将TabLayout与viewPager进行关联，让两者联动起来
        tabLayout.setupWithViewPager(viewPager);
        BbsTracker.getInstance().trackShareView(this);
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }
    /**
     * Only onPageSelected does anything: it logs the index of the page that became current. The
     * scroll callbacks are empty and exist only because the interface requires them.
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
}
