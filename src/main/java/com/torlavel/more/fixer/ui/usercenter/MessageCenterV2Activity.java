/*
 * Hosts a two-tab message center. initEvent builds one fragment per tab through FragmentFactory,
 * puts them in a pager whose tab strip takes its labels from titles, and shows the red dot when
 * the launching intent asks for it. The right title button hides the dot and broadcasts an
 * AllReadEvent on the EventBus. An incoming RedPointEvent also hides the dot. The dot's visibility
 * therefore depends on the intent extra, the user's tap and events from elsewhere.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.event.AllReadEvent;
import com.torlavel.more.fixer.event.RedPointEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.widght.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageCenterV2Activity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title) TextView layoutTitle;
    @Bind(R.id.layout_title_left) ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right) TextView layoutTitleRight;
    @Bind(R.id.tabLayout) TabLayout tabLayout;
    @Bind(R.id.viewpager) ViewPager viewPager;
    @Bind(R.id.imv_redpoint) ImageView imvRedpoint;
    private FragmentPagerAdapter fragmentAdapter;
    /**
     * The tab labels match fragments by position, so the order here must follow the order of the
     * add calls in initEvent.
     */
    private List<String> titles = Arrays.asList("消息", "站内信");
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
     * rebuild either one.
     */
    private static final int pageLimit = 2;
    @Override
    public void initView() {
        setContentView(R.layout.activity_message_center_v2);
    }

    @Override public void init() {
        layoutTitle.setText("消息通知");

        layoutTitleRight.setVisibility(View.VISIBLE);
        layoutTitleRight.setText("全部已读");
        layoutTitleRight.setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initEvent() {
        // The factory codes and the false flag are passed through as-is. Index 0 gets the first
        // title and index 1 the second.
        fragments.add(FragmentFactory.createFragment(10, false));
        fragments.add(FragmentFactory.createFragment(11, false));
        fragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(pageLimit);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.main_color));
        tabLayout.setSelectedTabIndicatorHeight(UIUtils.dip2px(2));
        tabLayout.setSelectedTabIndicatorWidth(UIUtils.dip2px(20));
        tabLayout.setTabTextColors(getResources().getColor(R.color.txt_color_2c2c2c),
                getResources().getColor(R.color.main_color));
        // This runs after the pager has its adapter, so the tabs can take their labels from the
        // adapter's titles.
        tabLayout.setupWithViewPager(viewPager);

        // The dot stays hidden when the extra is absent, because the default is false.
        boolean showPoint = getIntent().getBooleanExtra("showPoint", false);
        imvRedpoint.setVisibility(showPoint ? View.VISIBLE : View.GONE);
    }

    /**
     * This listener only logs the selected page index. Scroll events are ignored.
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
    /**
     * The handler switches on the clicked view's id, which the binder passes in for both title
     * buttons.
     */
    @OnClick({R.id.layout_title_left, R.id.layout_title_right}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                imvRedpoint.setVisibility(View.GONE);
                // The dot is hidden here before the event is posted, so the screen updates even if
                // no subscriber reacts.
                EventBus.getDefault().post(new AllReadEvent());
                break;
        }
    }

    @Subscribe
    public void onMainThread(RedPointEvent event) {
        // The check covers events that arrive after unbind has cleared the field.
        if (imvRedpoint != null) {
            imvRedpoint.setVisibility(View.GONE);
        }
    }

}
