/*
 * Shows a single video's detail screen: a player, three tabbed pages and overlays for network
 * state and playback end. initEvent reads the id and read type from the intent and calls
 * initPlayer. It then requests the details, and DetailDataView.renderDetail uses the result to
 * load the cover, start playback through playVideo and build the tabs. The prepared and paused
 * flags, written by the player callback and the lifecycle methods, decide when configuration
 * changes reach the player and whether it is released. Network events and overlay clicks both
 * switch the visibility of vg_net_error, vg_net_mobile and vg_finish.
 */
package com.torlavel.more.fixer.ui.expert;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.c.g;
import com.shuyu.gsyvideoplayer.d_2;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.NetUtils.NetCheckUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ExpertDetailBean;
import com.torlavel.more.fixer.event.NetEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.util.FixerRequestManager;
import com.torlavel.more.fixer.util.ReadTypeUtil;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.torlavel.more.fixer.widght.MyGSYVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 名师视频详情
 *
 */
public class ExpertVideoDetailActivity extends BaseAppGeneralActivity {

    /**
     * The generated binder fills these fields and its unbind sets them back to null.
     */
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.tabLayout)
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.detail_player)
    MyGSYVideoView detailPlayer;
    @Bind(R.id.vg_net_error)
    ViewGroup vg_net_error;
    @Bind(R.id.tv_net_error)
    TextView tv_net_error;
    @Bind(R.id.vg_net_mobile)
    ViewGroup vg_net_mobile;
    @Bind(R.id.tv_net_mobile)
    TextView tv_net_mobile;
    @Bind(R.id.vg_finish)
    ViewGroup vg_finish;
    /**
     * Becomes true only inside player callback b and is never reset. onDestroy and
     * onConfigurationChanged check it.
     */
    private boolean prepared;
    /**
     * Set in onPause and cleared in onResume. It blocks
     * player rotation handling while true.
     */
    private boolean paused;
    /**
     * Created disabled in initPlayer. Callback b enables it, and the lock listener turns it on or
     * off.
     */
    private OrientationUtils orientationUtils;
    /**
     * Created once in initPlayer. Every playVideo call reconfigures this same builder and applies
     * it to detailPlayer.
     */
    private com.shuyu.gsyvideoplayer.a.a videoOptionBuilder;
    //封面
    private ImageView thumbImageView;

    private FragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Paired by index with the three fragments that renderDetail adds, so adding a page means
     * adding a title too. Arrays.asList gives a fixed-size list.
     */
    private List<String> titles = Arrays.asList("简介", "评论", "推荐");
    /**
     * initEvent overwrites this with the intent extra, which can be null. loadData only requests
     * when StringUtils.isNotEmpty accepts the value.
     */
    private String videoId = "";
    private String shareTitle = "";
    private String readType = "";
    /**
     * Written in onPause and read in onResume to decide whether playback resumes.
     */
    private boolean  wasPlaying = false;
    private String shareContent = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_expert_video);
    }

    @Override
    public void init() {
        vgEmpty.load();
        // The empty-view click and the reload click both call loadData, so a failed request can be
        // retried from the placeholder.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadData();
            }

            @Override
            public void onReloadClick() {
                loadData();
            }
        });
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        videoId = intent.getStringExtra("id");
        readType = intent.getStringExtra("readtype");
        // initPlayer has to run before loadData, because renderDetail calls playVideo, which uses
        // thumbImageView, orientationUtils and videoOptionBuilder created there.
        initPlayer();
        loadData();
        FixerRequestManager.getInstance().loadData("44");
    }

    private void loadData() {
        if (StringUtils.isNotEmpty(videoId)) {
            // Each call creates a new presenter with a new DetailDataView. The result arrives
            // through that view's showData or showError.
            new UniversalPresenter(new DetailDataView(), FixerApi3.ExpertVideoInfoModel.class).receiveData(1, videoId);
        } else {
            // Without an id no request is made: a toast appears and the loading layout is hidden.
            UIUtils.showToastSafe("id为空，请返回重试");
            vgEmpty.hide();
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        //封面
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The launcher icon stays as the cover until renderDetail loads the real image into this
        // same view.
        thumbImageView.setImageResource(R.mipmap.ic_launcher);

        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);


        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);


        videoOptionBuilder = new com.shuyu.gsyvideoplayer.a.a();

        //设置旋转
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(ExpertVideoDetailActivity.this, true, true);
            }
        });
    }

    /**
     * 设置视频地址并播放
     * @param url
     */
    private void playVideo(String url){
        MyLog.e("视频播放地址："+url);
        MyLog.e("视频isplay："+prepared);
        // Each call rebuilds the player setup with a new url and new callbacks, so a second detail
        // load replaces the first one's configuration.
        detailPlayer.onPrepared();
            videoOptionBuilder.setThumbImageView(thumbImageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl(url)
                    .setCacheWithPlay(true)
                    .setStartAfterPrepared(true)
                    .setNeedShowWifiTip(true)
                    .setVideoTitle("")
                    .setVideoAllCallBack(new com.shuyu.gsyvideoplayer.c.b() {
                        @Override
                        public void a(String url, Object... objects) {
                            super.a(url, objects);
                            MyLogV2.d_general("onStartPrepared");
                            MyLog.e("视频播放onStartPrepared");
                        }

                        // Enabling rotation and setting prepared here unblocks
                        // onConfigurationChanged and lets onDestroy release the player.
                        @Override
                        public void b(String url, Object... objects) {
                            super.b(url, objects);
                            MyLogV2.d_general("onPrepared");
                            MyLog.e("视频播放onPrepared");
                            MyLog.e("player.v="+(detailPlayer.getVisibility() == View.VISIBLE));
                            orientationUtils.setEnable(true);
                            prepared = true;
                        }

                        @Override
                        public void e(String url, Object... objects) {
                            super.e(url, objects);
                            if (orientationUtils != null) {
                                // Returns the screen to portrait through orientationUtils, which
                                // the null check guards.
                                orientationUtils.backToProtVideo();
                            }
                        }

                        @Override
                        public void d(String url, Object... objects) {
                            super.d(url, objects);
                            // vg_finish is hidden again only by the replay click in onViewClicked.
                            vg_finish.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void s(String url, Object... objects) {
                            super.s(url, objects);
                            MyLogV2.e_general("onPlayError() called with: url = [" + url + "], objects = [" + objects + "]");
                        }
                    })
                    .setLockClickListener(new g() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            // A locked player turns automatic rotation off and an unlocked one
                            // turns it back on.
                            if (orientationUtils != null) {
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    })
                    .build(detailPlayer);

        // Called after build, so the dialog check runs against the player configured just above.
        detailPlayer.showWifiDialog();
    }

    @Override
    public void onNoNetwork() {
        // The guard covers calls that arrive before binding or after unbind.
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    @OnClick({R.id.tv_finish_replay, R.id.tv_finish_share,R.id.imv_back_land,R.id.tv_net_mobile,R.id.tv_net_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back_land:
                finishAndAnimation();
                break;
            //点击重新播放
            case R.id.tv_finish_replay:
                // The network overlays are hidden after replay only when the net type is 0 or 1 or
                // the player reports a playing state. vg_finish is hidden in every case. Example:
                // net type 2 with the player stopped leaves vg_net_mobile as it was.
                detailPlayer.replay();

                int currNetType = NetCheckUtil.getNetType(UIUtils.getContext());
                if (currNetType == 0 || currNetType == 1 || detailPlayer.isInPlayingState()) {
                    vg_net_error.setVisibility(View.INVISIBLE);
                    vg_net_mobile.setVisibility(View.INVISIBLE);
                }
                vg_finish.setVisibility(View.INVISIBLE);

                break;
            case R.id.tv_finish_share:
                share();
                break;
            case R.id.tv_net_error:
                // Retrying from the error overlay runs the wifi dialog check again and then
                // applies the same hide condition as replay.
                detailPlayer.showWifiDialog();
                int netType = NetCheckUtil.getNetType(UIUtils.getContext());
                if (netType == 0 || netType == 1 || detailPlayer.isInPlayingState()) {
                    vg_net_error.setVisibility(View.INVISIBLE);
                    vg_net_mobile.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.tv_net_mobile:
                // Playback resumes first, so isInPlayingState below can already be true and hide
                // both overlays.
                detailPlayer.resumePlay();
                int currentNetType = NetCheckUtil.getNetType(UIUtils.getContext());
                if (currentNetType == 0 || currentNetType == 1 || detailPlayer.isInPlayingState()) {
                    vg_net_error.setVisibility(View.INVISIBLE);
                    vg_net_mobile.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    private void share(){
        Intent intent = new Intent(this, ShareDialogActivity.class);
        // shareTitle and shareContent are empty strings until renderDetail fills them, so a share
        // made earlier sends empty text.
        intent.putExtra("share_url", ReadTypeUtil.appendReadType("http://share.example/ClassroomDetail?id=" +videoId, readType));
        intent.putExtra("content",shareContent);
        intent.putExtra("title",shareTitle);
        intent.putExtra("shareType4ExperienceId",videoId);
        intent.putExtra("shareType4Experience","41");
        startActivityBottomAnim(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs only when callback b has fired. A player that never became prepared is not
        // released here.
        if (prepared) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // The screen always goes back to portrait first. When d_2.a returns true for this
            // context, the press is consumed and the activity stays open.
            orientationUtils.backToProtVideo();
        }

        if (d_2.a((Context) this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The state is read before onVideoPause changes it. wasPlaying is true only when the state
        // equals 2.
        wasPlaying = detailPlayer.getCurrentPlayer().getCurrentState() == 2;
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        // Playback resumes only if it was playing when paused. paused is cleared either way.
        if (wasPlaying){
            detailPlayer.getCurrentPlayer().onVideoResume(false);
            super.onResume();
            paused = false;
        }else {
        super.onResume();
        paused = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes reach the player only after preparation and while the activity is
        // not paused, which matches the paused flag's rule.
        if (prepared && !paused) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Subscribe
    public void onMainThread(NetEvent event) {
        NetEvent.NetType netType = event.getNetType();
        MyLogV2.d_general("网络变化广播："+netType);
        // No network pauses playback and shows vg_net_error. Wifi runs the wifi dialog check and
        // hides both overlays. Mobile pauses playback and shows vg_net_mobile. Any type not listed
        // here changes nothing.
        switch (netType) {
            case NET_NONE:
                detailPlayer.onVideoPause();
                vg_net_error.setVisibility(View.VISIBLE);
                vg_net_mobile.setVisibility(View.INVISIBLE);
                break;
            case NET_WIFI:
                detailPlayer.showWifiDialog();
                vg_net_error.setVisibility(View.INVISIBLE);
                vg_net_mobile.setVisibility(View.INVISIBLE);
                break;
            case NET_MOBILE:
                detailPlayer.onVideoPause();
                vg_net_error.setVisibility(View.INVISIBLE);
                vg_net_mobile.setVisibility(View.VISIBLE);
                break;
        }
    }

    class DetailDataView extends UniversalViewImpl {
        @Override
        public void showData(int initiative, Object data) {
            // The cast assumes the presenter delivers an ExpertDetailBean.DataBean; any other type
            // throws ClassCastException here.
            renderDetail(initiative, (ExpertDetailBean.DataBean) data);
        }

        public void renderDetail(int initiative, ExpertDetailBean.DataBean detailBean) {
            // A response that arrives while the activity is finishing is dropped, so no views are
            // touched.
            if(isFinishing()) return;
            vgEmpty.hide();
            // Without info there is no share text, no cover and no playback, but the tabs are
            // still built.
            if(detailBean.getInfo() != null) {
                shareTitle = detailBean.getInfo().getSharetitle();
                shareContent = detailBean.getInfo().getShare_description();
                if(StringUtils.isEmpty(shareContent)){
                    shareContent = UIUtils.getString(R.string.share_default_title);
                }
                ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).build();
                ImageLoaderPresenter.getInstance(ExpertVideoDetailActivity.this).load(detailBean.getInfo().getImgsrc(),thumbImageView,imageLoaderBean);
                String url = detailBean.getInfo().getVideo_src_new();
                playVideo(url);
            }
            // Clearing first keeps a repeated load from stacking duplicate pages. A new adapter
            // replaces the old one.
            fragments.clear();
            fragments.add(FragmentFactory.createFragment(37, false, videoId, readType, detailBean));
            fragments.add(FragmentFactory.createFragment(38, false, videoId, readType, detailBean));
            fragments.add(FragmentFactory.createFragment(39, false, videoId, detailBean));

            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
            viewPager.setAdapter(pagerAdapter);
            // The limit equals the number of pages, here 3, so the pager keeps every page alive
            // instead of recreating it on swipe.
            viewPager.setOffscreenPageLimit(fragments.size());
            tabLayout.setModeScrollableLittleTabLeft();
            // The tabs are linked after the adapter is set, so they take their labels from titles.
            tabLayout.setupWithViewPager(viewPager);
        }

        @Override
        public void showError(String err) {
            // After the base handling, the failure is shown as a network error in vgEmpty, whose
            // reload click calls loadData again.
            super.showError(err);
            onNoNetwork();
        }
    }
}
