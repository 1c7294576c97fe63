/*
 * Hosts one live broadcast or recorded video, with a player view, a danmaku overlay, a cover image
 * with tip text, a viewer-count badge and a tabbed ViewPager. The base activity drives it through
 * overridden hooks. createPlayerView hands over the bound player, onLiveReady picks the tab set
 * and danmaku visibility from the inherited liveMode flag, onPlayerPrepared hides the cover, and
 * the orientation hooks resize the overlays. State such as liveMode, liveId, liveDetail,
 * commentCount and danmakuEnabled is inherited and only read here. The lifecycle overrides pause,
 * resume and release the danmaku view in step with the activity.
 */
package com.torlavel.more.fixer.ui.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentStatePagerAdapter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.torlavel.more.fixer.widght.VdoDanmakuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通用直播页（可能播放直播或视频）
 */
public class LiveActivity extends BaseLiveActivity {
    /**
     * Offscreen page limits for each tab set. Each equals that set's page count (3, 4 and 3),
     * which is at least one less than the count, so the ViewPager keeps every tab's fragment alive
     * while swiping.
     */
    private static final int OFFSCREEN_LIMIT_SHORT = 3;
    private static final int OFFSCREEN_LIMIT_FULL = 4;
    private static final int OFFSCREEN_LIMIT_REPLAY = 3;

    @Bind(R.id.tabLayout)
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.imv_bg)
    ImageView imvBg;
    @Bind(R.id.tv_bg)
    TextView tvBg;
    @Bind(R.id.tv_live_in_read)
    TextView tvLiveInRead;
    @Bind(R.id.imv_live_in_read)
    ImageView imvLiveInRead;
    @Bind(R.id.vg_live_in_read)
    ViewGroup vgLiveInRead;
    @Bind(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @Bind(R.id.danmaku_view)
    VdoDanmakuView mDanmakuView;
    @Bind(R.id.imv_danmaku)
    ImageView imvDanmaku;
    @Bind(R.id.imv_back)
    ImageView imvBack;

    private FragmentStatePagerAdapter pagerAdapter;

    /**
     * Each title list must match, in length and order, the fragments onLiveReady adds for that
     * mode, since the adapter pairs titles and pages by index.
     */
    private List<String> titlesWithoutPdf = Arrays.asList("简介", "互动", "相关资料");
    private List<String> titlesWithPdf = Arrays.asList("简介", "互动", "主播文件", "相关资料");
    private List<String> titlesReplay = Arrays.asList("简介", "相关资料", "评论");
    /**
     * Reused across calls to onLiveReady and cleared at its start, so a second call does not
     * append duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Returns the bound field, so before the views are bound this is still null.
     */
    @Override
    protected AliyunVodPlayerView createPlayerView() {
        return mAliyunVodPlayerView;
    }

    /**
     * Shows the back button and sizes the cover, tip and danmaku views to a 16:9 band across the
     * screen width. For example, a width of 1080 gives 9 × 1080 / 16 = 607.5, which the int cast
     * truncates to 607. The null checks let this run before binding, or after onDestroy has
     * cleared mDanmakuView.
     */
    @Override
    protected void onPortraitMode() {
        if (imvBack != null) {
            imvBack.setVisibility(View.VISIBLE);
        }
        if (imvBg != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imvBg.getLayoutParams();
            params.height = (int) (9.0f * ScreenUtils.getWidth(LiveActivity.this) / 16.0f);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (tvBg != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvBg.getLayoutParams();
            params.height = (int) (9.0f * ScreenUtils.getWidth(LiveActivity.this) / 16.0f);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (mDanmakuView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDanmakuView.getLayoutParams();
            params.height = (int) (9.0f * ScreenUtils.getWidth(LiveActivity.this) / 16.0f);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Hides the back button and stretches the three overlays to fill the parent in both
     * directions, replacing the 16:9 height set by onPortraitMode.
     */
    @Override
    protected void onLandscapeMode() {
        if (imvBack != null) {
            imvBack.setVisibility(View.GONE);
        }
        if (imvBg != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imvBg.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (tvBg != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvBg.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (mDanmakuView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDanmakuView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Supplies the layout that holds every id bound above.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_live);
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Rebuilds the danmaku controls and the tab pages from liveMode and liveDetail.
     */
    @Override
    protected void onLiveReady() {
        // Danmaku controls appear only in live mode; resetPlayer then syncs the icon and overlay
        // with the current danmakuEnabled value.
        if (liveMode) {
            imvDanmaku.setVisibility(View.VISIBLE);
            mDanmakuView.setVisibility(View.VISIBLE);
            resetPlayer();
        } else {
            imvDanmaku.setVisibility(View.GONE);
            mDanmakuView.setVisibility(View.GONE);
        }

        // Fragment order must match the chosen title list. Live without a file gives intro,
        // interaction and related material (3 pages); live with a file adds the host file third (4
        // pages); replay gives intro, related material and comments (3 pages).
        fragments.clear();
        // 简介 fragment
        fragments.add(FragmentFactory.createFragment(45, false, liveId, liveDetail, liveMode));
        if (liveMode) {
            // 互动 fragment
            fragments.add(FragmentFactory.createFragment(44, false, "", liveDetail));
            // A null liveDetail falls through to the three-page live layout.
            if (liveDetail != null && liveDetail.hasPdfFile()) {
                // 主播文件 fragment
                fragments.add(FragmentFactory.createFragment(57, false, liveId, liveDetail));
                // 相关资料 fragment
                fragments.add(FragmentFactory.createFragment(48, false, liveId, liveDetail));

                pagerAdapter = new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), titlesWithPdf, fragments);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT_FULL);
            } else {
                // 相关资料 fragment
                fragments.add(FragmentFactory.createFragment(48, false, liveId, liveDetail));

                pagerAdapter = new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), titlesWithoutPdf, fragments);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT_SHORT);
            }
        } else {
            // 相关资料 fragment
            fragments.add(FragmentFactory.createFragment(48, false, liveId, liveDetail));
            // 评论 fragment
            fragments.add(FragmentFactory.createFragment(47, false, liveId, commentCount));

            pagerAdapter = new BaseFragmentStatePagerAdapter(getSupportFragmentManager(), titlesReplay, fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT_REPLAY);
        }
        // Runs after setAdapter, so the tabs follow the page list just installed.
        tabLayout.setupWithViewPager(viewPager);

        // 直播默认显示互动
        if (liveMode) {
            // Index 1 is the interaction tab in both live layouts; replay stays on the first tab.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Hides the cover image and tip text once playback can start; only showCoverImage and
     * showMessage make them visible again.
     */
    @Override
    protected void onPlayerPrepared() {
        // 关闭封面和提示
        if (imvBg != null) {
            imvBg.setVisibility(View.GONE);
        }
        if (tvBg != null) {
            tvBg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showReadCount(String readCount) {
        if (vgLiveInRead == null
                || tvLiveInRead == null
                || imvLiveInRead == null) {
            return;
        }

        if (liveMode) {
            if (StringUtils.isEmpty(readCount) || "0".equals(readCount)) {
                vgLiveInRead.setVisibility(View.GONE);
            } else {
                vgLiveInRead.setVisibility(View.VISIBLE);
                tvLiveInRead.setText(readCount);
                imvLiveInRead.setImageResource(liveMode ? R.drawable.live_people_read : R.drawable.live_people_read_lived);
            }
        } else {
            vgLiveInRead.setVisibility(View.GONE);
        }
    }


    @Override
    protected void toggleDanmaku() {
        super.toggleDanmaku();
        resetPlayer();
    }


    @Override
    protected void showDanmakuMessage(String roleTag, String message, String userType, String senderId, String sendTime, String needTip) {
        StringBuffer stringBuffer = new StringBuffer();

        // 拼接标签
        if (StringUtils.isNotEmpty(userType) && (userType.equals("1")
                || userType.equals("2") || userType.equals("3"))) {
            stringBuffer.append(roleTag);
        }

        // 添加内容
        stringBuffer.append(message);
        mDanmakuView.addDanmaku(true, UserUtil.isLogin() && StringUtils.isNotEmpty(senderId) && UserUtil.getUid().equals(senderId), stringBuffer.toString());
    }

    @Override
    protected void showCoverImage(String coverUrl) {
        if (imvBg == null) return;
        // 显示封面
        if (StringUtils.isNotEmpty(coverUrl)) {
            imvBg.setVisibility(View.VISIBLE);

            ImageLoaderBean bean = new ImageLoaderBean.Builder()
                    .isFit(false).build();
            // 高度适配
            ImageLoaderPresenter.getInstance(this)
                    .load(PicUrlUtil.parseThumbUrl(coverUrl, UIUtils.getScreenHeight(this)), imvBg, bean);

        } else {
            imvBg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showMessage(String detail) {
        if (tvBg == null) return;
        // 显示tip
        if (StringUtils.isNotEmpty(detail)) {
            tvBg.setVisibility(View.VISIBLE);
            tvBg.setText(detail);
        } else {
            tvBg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.imv_bg, R.id.imv_danmaku, R.id.imv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_bg:
                retryPlay();
                break;
            case R.id.imv_danmaku:
                toggleDanmaku();
                break;
            case R.id.imv_back:
                finishAndAnimation();
                break;
        }
    }

    /**
     * 重置弹幕开关
     */
    private void resetPlayer() {
        // Keeps the icon and the overlay's shown state in step with danmakuEnabled; it runs after
        // each toggle and when live mode is set up.
        if (danmakuEnabled) {
            imvDanmaku.setImageResource(R.drawable.live_danmaku_on);
        } else {
            imvDanmaku.setImageResource(R.drawable.live_danmaku_off);
        }
        mDanmakuView.showDanmaku(danmakuEnabled);
    }

    /*===================== 生命周期 ======================*/


    @Override
    protected void onPause() {
        // Pause and resume apply only in live mode and only once the danmaku view reports itself
        // prepared, so a replay or an unprepared view is left alone.
        super.onPause();
        if (liveMode && mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (liveMode && mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the danmaku view and nulls the field, so the later null checks in the
        // orientation and lifecycle methods skip it.
        super.onDestroy();
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

}
