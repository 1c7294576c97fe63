/*
 * Shows a tabbed "my follows" screen whose pages are fragments from FragmentFactory. initView sets
 * the layout and init sets the title text. initEvent reads the noFans extra and builds two or
 * three fragments with a title list of the same length. It hands both to a pager adapter and links
 * the tab bar to the pager. The back arrow finishes the screen.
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
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.widght.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 我的关注 页面
 */
public class MyLikeExpertV2Activity extends BaseAppGeneralActivity {
    /**
     * Each limit equals its page count, so the pager keeps every page alive: three pages with the
     * fans tab and two without.
     */
    private static final int FULL_PAGE_LIMIT = 3;
    private static final int NO_FANS_PAGE_LIMIT = 2;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Titles pair with fragments by index, so this order must match the order in which initEvent
     * adds the fragments.
     */
    private List<String> allTabTitles = Arrays.asList("我关注的专家", "我关注的品牌", "我的粉丝");
    private List<String> noFansTabTitles = Arrays.asList("我关注的专家", "我关注的品牌");
    /**
     * Only ever appended to. Its length must equal the size of the title list chosen in initEvent.
     */
    private List<Fragment> fragments = new ArrayList();
    private boolean noFans = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_like_expert_v2);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的关注");
    }

    @Override
    public void initEvent() {
        // When the extra is absent it defaults to false, which shows the fans tab.
        noFans = getIntent().getBooleanExtra("noFans", false);
        // The first two fragments appear in both layouts. The third is added only when fans are
        // shown, which keeps the list the same size as allTabTitles.
        fragments.add(FragmentFactory.createFragment(41, false));
        fragments.add(FragmentFactory.createFragment(54, false));
        if (!noFans) {
            fragments.add(FragmentFactory.createFragment(42, false));
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), allTabTitles, fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(FULL_PAGE_LIMIT);
        } else {
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), noFansTabTitles, fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(NO_FANS_PAGE_LIMIT);
        }
        viewPager.addOnPageChangeListener(new PageChangeListener());
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 左上角返回按钮
     */
    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }

    /**
     * Only onPageSelected does anything, and it just logs the selected index. Both scroll
     * callbacks are empty.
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
