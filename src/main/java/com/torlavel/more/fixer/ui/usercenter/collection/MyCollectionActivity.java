/*
 * Shows six swipeable pages with matching tabs under a title bar whose left view closes the
 * screen. initView sets the layout. init and initEvent then use the bound views, so they depend on
 * binding having happened after that layout was set. initEvent builds six fragments, gives them
 * and the titles to a pager adapter, and links the tab strip to the pager.
 */
package com.torlavel.more.fixer.ui.usercenter.collection;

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

public class MyCollectionActivity extends BaseAppGeneralActivity {

    /**
     * This is the offscreen page limit. With six pages, any page has at most five neighbours, so a
     * limit of six keeps every page's fragment view in place instead of rebuilding it on a swipe.
     */
    private static final int PAGE_COUNT = 6;

    /**
     * Holds one title per page; its six entries match the six fragments added in initEvent.
     */
    private List<String> titles = Arrays.asList("", "", "","","","");
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    public void init() {

        layoutTitle.setText("");
    }

    @Override
    public void initEvent() {
        fragments.add(FragmentFactory.createFragment(6,false));
        fragments.add(FragmentFactory.createFragment(40,false));
        fragments.add(FragmentFactory.createFragment(27,false,""));
        fragments.add(FragmentFactory.createFragment(27,false,""));
        fragments.add(FragmentFactory.createFragment(7,false));
        fragments.add(FragmentFactory.createFragment(27,false,""));
        // initialize adapter
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
        viewPager.addOnPageChangeListener(new PageChangeLogger());
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * Only onPageSelected does anything: it logs the selected index, for example 2 for the third
     * tab.
     */
    class PageChangeLogger implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            MyLog.d(position+"");
        }
    }
    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }
}
