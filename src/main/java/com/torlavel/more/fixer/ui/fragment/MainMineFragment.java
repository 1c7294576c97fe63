/*
 * Drives the user-center tab of the main screen: a login prompt or the user's profile, an advert
 * banner, red-dot badges and a set of entries that open other screens. initEvent fills the banner
 * from cached adverts and shows the locally stored user. setUserVisibleHint, onResume and onPause
 * keep two flags; only when both are true does updatePlayState start banner autoplay and call
 * refreshLoginState, which asks two UniversalPresenter instances for user data and red-point
 * counts. Results come back through the inner UserInfoView and RedPointView, which write userBean
 * and the badge views, while EventBus login and logout events re-run the refresh or reset the
 * profile.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.LunboLocalLoader;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.StartOtherAppUtil;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi.SkillInfoModel;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.AdResultBean;
import com.torlavel.more.fixer.bean.RedPointBean;
import com.torlavel.more.fixer.bean.SkillSettingBean;
import com.torlavel.more.fixer.event.LoginStateEvent;
import com.torlavel.more.fixer.event.LogoutEvent2;
import com.torlavel.more.fixer.main.MineRedPointNotifier;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.exam.ExamListActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.ui.shop.ShopActivity;
import com.torlavel.more.fixer.ui.usercenter.AddressActivity;
import com.torlavel.more.fixer.ui.usercenter.BeatCarActivity;
import com.torlavel.more.fixer.ui.usercenter.IdeaActivity;
import com.torlavel.more.fixer.ui.usercenter.MessageCenterActivity;
import com.torlavel.more.fixer.ui.usercenter.MyBbsActivity;
import com.torlavel.more.fixer.ui.usercenter.MyCommentActivity;
import com.torlavel.more.fixer.ui.usercenter.MyLikeExpertV2Activity;
import com.torlavel.more.fixer.ui.usercenter.RedPackageActivity;
import com.torlavel.more.fixer.ui.usercenter.SettingActivity;
import com.torlavel.more.fixer.ui.usercenter.UserInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.collection.MyCollectionActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.MyAnswerActivity;
import com.torlavel.more.fixer.ui.usercenter.skillsetting.SkillSettingActivity;
import com.torlavel.more.fixer.ui.usercenter.wallet.MyWalletActivity;
import com.torlavel.more.fixer.util.AppInitUtil;
import com.torlavel.more.fixer.util.AuthTextUtil;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.RedPointUtil;
import com.torlavel.more.fixer.util.ScreenSizes;
import com.torlavel.more.fixer.util.UpdateUtil;
import com.torlavel.more.fixer.widght.MenuItem;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The bound views are only usable after the layout from getSuccessfulView is inflated; several
 * callbacks below still check for null or a finishing activity, because presenter results and
 * events can arrive after that point.
 */
public class MainMineFragment extends BaseMainFragment{

    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.imv_avatar)
    ImageView imvAvatar;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.vg_userinfo)
    LinearLayout vgUserinfo;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_jiedan)
    TextView tv_jiedan;
    @Bind(R.id.tv_jingyan)
    TextView tvJingyan;
    @Bind(R.id.tv_goodprice)
    TextView tvGoodprice;
    @Bind(R.id.vg_login_user)
    LinearLayout vgLoginUser;
    @Bind(R.id.vg_login)
    LinearLayout vgLogin;
    @Bind(R.id.menu_share)
    MenuItem menuShare;
    @Bind(R.id.menu_breaker)
    MenuItem menuBreaker;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.vg_bg)
    ViewGroup vgBg;
    @Bind(R.id.imv_point_myanswer)
    ImageView imv_point_myanswer;
    @Bind(R.id.imv_point_msg)
    ImageView imv_point_msg;
    @Bind(R.id.imv_point_mybbs)
    ImageView imv_point_mybbs;
    @Bind(R.id.imv_point_redpackage)
    ImageView imv_point_redpackage;
    @Bind(R.id.imv_point_tougao)
    ImageView imv_point_tougao;
    @Bind(R.id.tv_shake)
    TextView tvShake;
    @Bind(R.id.imv_level)
    ImageView imvLevel;
    @Bind(R.id.card_banner)
    CardView card_banner;
    @Bind(R.id.tv_myexpert)
    TextView tv_myexpert;


    /**
     * Created lazily on the first logged-in refresh and reused afterwards, so each refresh sends a
     * new request through the same presenter and UserInfoView.
     */
    private UniversalPresenter userPresenter;
    /**
     * Created lazily like userPresenter; its results go to RedPointView, which toggles the five
     * badge views.
     */
    private UniversalPresenter redPointPresenter;
    /**
     * Latest user profile, set from UserUtil's stored bean or from a server result, and set to
     * null on LogoutEvent2; the click handlers read it for the expert check, skill lists and the
     * shake activity id.
     */
    private LoginBean.DataBean userBean;
    /**
     * Filled in initEvent and read by BannerClickListener, so banner position i maps to ads.get(i)
     * only because the image list is built from it in the same order.
     */
    private List<AdResultBean> ads =new ArrayList<>();
    private int pageIndex=0;

    /**
     * Set in onResume and cleared in onPause; together with isVisibleToUser it decides whether the
     * banner plays and whether login state is refreshed.
     */
    private boolean isResumed=false;
    /**
     * Tracks the last visibility hint, which tells the tab is really shown since the fragment can
     * be resumed while another tab is on screen.
     */
    private boolean isVisibleToUser=false;

    /**
     * Stores the content both in the mContent field and under the "BaseFragment" argument key, so
     * the value is also kept in the fragment's arguments.
     */
    public static BaseMainFragment newInstance(String content) {
        MainMineFragment fragment = new MainMineFragment();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        fragment.setArguments(args);
        MyLog.d("创建fragment "+content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_main_mine);
    }

    @Override
    public void initEvent() {
        // The isRegistered guard stops a second registration from throwing if initEvent runs again
        // for the same instance; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Deferred through RxJavaUtil.delayLoad, so show(6) runs in the callback after the delay
        // instead of during setup.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        refreshLayout();

        // Labels and icons for the two custom MenuItem entries are set in code rather than taken
        // from the layout.
        menuShare.setMenuInfo("分享给好友", R.drawable.mine_share);
        menuBreaker.setMenuInfo("我是车主", R.drawable.mine_breaker);

        //banner
        ads.clear();
        // Only adverts cached for the user-center type are used; no network request is made here,
        // so an empty cache hides the banner card until the fragment is set up again.
        ads.addAll(AppInitUtil.getInstance().getCachedAds(AppInitUtil.TYPE.USERCENTER_ADS));
        if (ads != null && ads.size() > 0) {
            card_banner.setVisibility(View.VISIBLE);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            ArrayList<String> list = new ArrayList<>();
            // Paths are added in the same order as ads, which is what lets OnBannerClick look up
            // the clicked advert by position.
            for (AdResultBean bean : ads) {
                list.add(bean.getPath());
            }
            banner.setImages(list).setImageLoader(new LunboLocalLoader()).setOnBannerListener(new BannerClickListener()).start();
        } else {
            // With no adverts the whole card is GONE, so it takes no layout space.
            card_banner.setVisibility(View.GONE);
        }


        //指定服务器地址下nickname标红
        if (tvNickname!=null && Constant.url_domain.equals("http://pservice.example/")) {
            // Red nickname text marks that the app is pointed at that particular server address.
            tvNickname.setTextColor(Color.parseColor("#ff0000"));
        }

        try {
            // The banner height is forced to ScreenSizes' icon size for this activity; if that
            // lookup or the layout params throw a RuntimeException, the trace is printed and the
            // layout's own height stays.
            int h = ScreenSizes.getInstance().getIconSize(getActivity());
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height = h;
            banner.setLayoutParams(params);
        }catch (RuntimeException e){
            e.printStackTrace();
        }

        //加载用户信息
        loadCachedUser();


        // Runs the update check in the MINE context with a null second argument each time
        // initEvent runs.
        UpdateUtil.getInstance().checkUpdate(UpdateUtil.TYPE.MINE,null);
    }


    /**
     * Opens the tapped advert's link in H5Activity, after the login check and a bounds check on
     * position.
     */
    class BannerClickListener implements OnBannerListener {

        @Override
        public void OnBannerClick(int position) {
            // checkLogin comes first, so a logged-out tap opens LoginActivity and nothing else;
            // the position < ads.size() test guards against a banner index beyond the list.
            if (checkLogin() && ads != null && ads.size()>0 && position<ads.size()) {
                AdResultBean bean = ads.get(position);
                // Adverts without a link are ignored, so tapping them does nothing even when
                // logged in.
                if (bean != null && StringUtils.isNotEmpty(bean.getUrl_link())) {

                    //埋点
                    BbsTracker.getInstance().trackIndexUrlClick(getActivity(), "" + position, bean.getUrl_link());


                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", bean.getUrl_link());
                    // The advert page is opened with sharing turned off and the "h5_ad" type.
                    intent.putExtra("needShare", false);
                    intent.putExtra("h5_type", "h5_ad");

                    startActivity(intent);
                }
            }
        }
    }




    /**
     * A visible hint before the view is created only records the flag: the bound views do not
     * exist yet, so playback and the refresh wait for onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // refreshLayout is called on every visible hint, before the created-view check.
            refreshLayout();
            // Both branches set the flag, but only a created view goes on to updatePlayState;
            // otherwise playback waits for onResume to read the flag.
            if (isOnCreatedViewFinished()) {
                this.isVisibleToUser=true;
                updatePlayState();
            } else {
                this.isVisibleToUser=true;
            }
        } else {
            // Hiding the tab always stops autoplay, whether or not the fragment is still resumed.
            this.isVisibleToUser=false;
            updatePlayState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming a hidden tab leaves the banner stopped, because updatePlayState also needs
        // isVisibleToUser.
        this.isResumed=true;
        updatePlayState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the flag first so updatePlayState takes the stop branch.
        this.isResumed=false;
        updatePlayState();
    }

    private void updatePlayState() {
        MyLogV2.d_general("我的："+"resumeOrNot isResume="+this.isResumed+",isVisible="+this.isVisibleToUser);
        // Example: the tab is visible but the activity is paused (isResumed false), so the banner
        // stops; on resume both flags are true, autoplay restarts and the login state and server
        // data are fetched again.
        if (isResumed && isVisibleToUser) {
            startBannerPlay();
            // Each return to the visible, resumed tab re-requests user data and red points, so the
            // header and badges follow changes made on other screens.
            refreshLoginState();
        } else {
            stopBannerPlay();
        }
    }

    //banner自动播放启动
    private void startBannerPlay() {
        // banner may be null if the views were not bound yet, since onPause and visibility hints
        // can fire outside the view's life.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }


    //banner自动播放停止
    private void stopBannerPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }


    private void handleMessage(String id) {

    }

    private void refreshLayout() {

    }



    /**
     * 登录状态实时刷新
     */
    private void refreshLoginState() {
        // Logged-in users see the profile block and the login prompt turns INVISIBLE, keeping its
        // space in the layout.
        if (UserUtil.isLogin()) {//已登录
            vgLoginUser.setVisibility(View.VISIBLE);
            vgLogin.setVisibility(View.INVISIBLE);
            if (userPresenter == null) {
                userPresenter = new UniversalPresenter(new UserInfoView(), SkillInfoModel.class);
            }
            // The request is sent on every call; the result reaches UserInfoView.showData, which
            // replaces userBean and redraws the header.
            userPresenter.receiveData(1, "");

            if (redPointPresenter==null) {
                redPointPresenter=new UniversalPresenter(new RedPointView(),FixerApi3.RedPointModel.class);
            }
            // The locally stored red-point values for TOUSU, REDPAY and TOUGAO are sent with the
            // request; RedPointView.updateRedPoints then shows or hides the badges from the
            // returned counts.
            redPointPresenter.receiveData(1,RedPointUtil.getInstance().getRedPointValue(RedPointUtil.TYPE.TOUSU),RedPointUtil.getInstance().getRedPointValue(RedPointUtil.TYPE.REDPAY),RedPointUtil.getInstance().getRedPointValue(RedPointUtil.TYPE.TOUGAO));

        } else {
            vgLoginUser.setVisibility(View.INVISIBLE);
            vgLogin.setVisibility(View.VISIBLE);

            // On logout all five badges and the expert entry are hidden directly, without a server
            // call; the external notifier in updateRedPointState is not told here.
            imv_point_myanswer.setVisibility(View.GONE);
            imv_point_msg.setVisibility(View.GONE);
            imv_point_redpackage.setVisibility(View.GONE);
            imv_point_tougao.setVisibility(View.GONE);
            imv_point_mybbs.setVisibility(View.GONE);
            tv_myexpert.setVisibility(View.GONE);
        }
    }

    /**
     * 先加载本地数据
     */
    private void loadCachedUser() {
        // Shown before any server result arrives, and again as a fallback when the user request
        // fails; a null stored bean leaves the views as they are.
        LoginBean.DataBean user = UserUtil.getUserBean();
        if (user != null) {
            userBean = user;
            updateUserViews();
        }
    }


    //点击事件
    @OnClick({R.id.tv_login,R.id.vg_userinfo,R.id.imv_setting,R.id.tv_msg,R.id.tv_myexpert
    ,R.id.tv_myanswer, R.id.tv_mywallet,R.id.tv_mylike,R.id.tv_skillsetting,R.id.tv_mycollection,R.id.tv_qa
    ,R.id.tv_mybbs,R.id.tv_idea,R.id.menu_share,R.id.tv_redpackage,R.id.tv_tougao,R.id.menu_breaker
    ,R.id.tv_mycomment,R.id.tv_address,R.id.tv_read,R.id.imv_level,R.id.vg_level,R.id.tv_shake,R.id.tv_shop,R.id.tv_exam})
    public void onViewClicked(View view) {
        // Only the tv_msg case uses this shared variable; the other cases build their own Intent.
        Intent i = null;
        switch (view.getId()) {
            // Most cases below run through checkLogin, which opens LoginActivity and skips the
            // action when logged out; tv_shop, tv_read, tv_qa, imv_setting, menu_share and
            // menu_breaker open without that check.
            case R.id.tv_exam:
                if (checkLogin()) {
                    Intent examIntent=new Intent(getActivity(), ExamListActivity.class);
                    startActivity(examIntent);
                }
                break;
            case R.id.tv_shop:
                Intent shopIntent=new Intent(getActivity(), ShopActivity.class);
                startActivity(shopIntent);
                break;
            case R.id.tv_mycomment:
                if (checkLogin()) {
                    Intent commentIntent=new Intent(getActivity(), MyCommentActivity.class);
                    startActivity(commentIntent);
                }
                break;
            case R.id.tv_read:
                BbsTracker.getInstance().trackRequiredReadView(getActivity());
                Intent readIntent = new Intent(getActivity(), H5Activity.class);
                readIntent.putExtra("url", "http://skill.example/activity/agreement/skillRequiredRead.html");
                readIntent.putExtra("h5_type", "h5_other");
                readIntent.putExtra("needShare", false);
                startActivity(readIntent);
                break;
            case R.id.tv_idea:
                if (checkLogin()) {
                    BbsTracker.getInstance().trackMessageView(getActivity());
                    Intent ideaIntent = new Intent(getActivity(), IdeaActivity.class);
                    startActivity(ideaIntent);
                }
                break;
            case R.id.tv_address:
                if (checkLogin()) {
                    BbsTracker.getInstance().trackLoginView(getActivity());
                    Intent addressIntent = new Intent(getActivity(), AddressActivity.class);
                    startActivity(addressIntent);
                }
                break;
            case R.id.tv_mybbs:
                if (checkLogin()) {
                    Intent mybbsIntent=new Intent(getActivity(), MyBbsActivity.class);
                    startActivity(mybbsIntent);
                }
                break;
            case R.id.tv_tougao:
                if (checkLogin()) {
                    BbsTracker.getInstance().trackBannerView(getActivity());
                    // The TOUGAO red point is marked read before the page opens, and
                    // getRedPointValue for that type is what refreshLoginState later sends with
                    // the red-point request.
                    RedPointUtil.getInstance().markRead(RedPointUtil.TYPE.TOUGAO);
                    Intent tougaoIntent = new Intent(getActivity(), H5Activity.class);
                    tougaoIntent.putExtra("url", "http://skill.example/activity/contribute/my.html");
                    tougaoIntent.putExtra("needShare", false);
                    tougaoIntent.putExtra("h5_type", "h5_tougao");
                    startActivity(tougaoIntent);
                }
                break;
            case R.id.tv_myanswer:
                if (checkLogin()) {
                    BbsTracker.getInstance().trackWalletView(getActivity());
                    Intent myansIntent=new Intent(getActivity(), MyAnswerActivity.class);
                    startActivity(myansIntent);
                }
                break;
            case R.id.tv_myexpert:
                if (checkLogin()) {
                    // The expert check passes if either the loaded userBean or UserUtil says
                    // expert, so a stale or null bean does not block it; non-experts get no
                    // reaction.
                    if ((userBean!=null && userBean.isExpert()) || UserUtil.isExpert()) {
                        Intent expertIntent=new Intent(getActivity(),ExpertInfoActivity.class);
                        // The user's uid is passed under the "token" key for ExpertInfoActivity.
                        expertIntent.putExtra("token",UserUtil.getUid());
                        startActivity(expertIntent);
                    }
                }
                break;
            case R.id.tv_mycollection:
                if (checkLogin()) {
                    BbsTracker.getInstance().trackCollectView(getActivity());
                    Intent collIntent=new Intent(getActivity(), MyCollectionActivity.class);
                    startActivity(collIntent);
                }
                break;
            case R.id.tv_qa:
                BbsTracker.getInstance().trackReportView(getActivity());
                Intent qaIntent = new Intent(getActivity(), H5Activity.class);
                qaIntent.putExtra("url", "http://skill.example/activity/agreement/faq.html");
                qaIntent.putExtra("h5_type", "h5_other");
                qaIntent.putExtra("needShare", false);
                startActivity(qaIntent);
                break;
            case R.id.tv_redpackage:
                if (checkLogin()) {
                    Intent redpackageIntent = new Intent(getActivity(), RedPackageActivity.class);
                    startActivity(redpackageIntent);
                }
                break;
            case R.id.tv_mywallet:
                if (checkLogin()) {
                    BbsTracker.getInstance().trackFeedbackView(getActivity());
                    Intent wIntent = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(wIntent);
                }
                break;
            case R.id.tv_mylike:
                if (checkLogin()) {
                    Intent likeIntent = new Intent(getActivity(), MyLikeExpertV2Activity.class);
                    // The empty branch is deliberate in effect: experts open the screen without
                    // extras, and only non-experts get "noFans" set to true.
                    if ((userBean != null && userBean.isExpert()) || UserUtil.isExpert()) {
                    } else {
                        likeIntent.putExtra("noFans",true);
                    }
                    startActivity(likeIntent);
                }
                break;
            case R.id.tv_login:
                // The only call with true: an explicit tap on the login label passes zhudong=true,
                // while every checkLogin gate passes false.
                requireLogin(true);
                break;
            case R.id.vg_userinfo:
                if (checkLogin()) {
                    Intent infoIntent=new Intent(getActivity(),UserInfoActivity.class);
                    startActivity(infoIntent);
                }
                break;
            case R.id.imv_setting:
                BbsTracker.getInstance().trackNewsView(getActivity());
                Intent setIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(setIntent);
                try {
                    // Queries JPush for its tags and alias after opening settings; a
                    // RuntimeException from JPush is printed so the settings screen still opens.
                    JPushInterface.getAllTags(getActivity(), 2);
                    JPushInterface.getAlias(getActivity(), 3);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_msg:
                if (checkLogin()) {
                    BbsTracker.getInstance().trackChatView(getActivity());
                    i = new Intent(getActivity(), MessageCenterActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.tv_skillsetting:
                if (checkLogin()) {
                    // The lists stay empty when userBean is null or has no cars or tags, so
                    // SkillSettingActivity always gets two non-null lists.
                    List<SkillSettingBean> carList=new ArrayList<SkillSettingBean>();
                    if (userBean!=null) {
                        List<LoginBean.DataBean.MyCarBean> my_car = userBean.getMy_car();
                        if (my_car != null && my_car.size()>0) {
                            for (LoginBean.DataBean.MyCarBean bean:my_car) {
                                SkillSettingBean s=new SkillSettingBean();
                                // Each car is mapped to a SkillSettingBean with pserid as id and
                                // car_name as name; tags below map id and name directly.
                                s.setId(bean.getPserid());
                                s.setName(bean.getCar_name());
                                carList.add(s);
                            }
                        }
                    }

                    List<SkillSettingBean> tagList=new ArrayList<SkillSettingBean>();
                    if (userBean!=null) {
                        List<LoginBean.DataBean.TagListBean> tag_list = userBean.getTag_list();
                        if (tag_list != null && tag_list.size()>0) {
                            for (LoginBean.DataBean.TagListBean bean:tag_list) {
                                SkillSettingBean s=new SkillSettingBean();
                                s.setId(bean.getId());
                                s.setName(bean.getName());
                                tagList.add(s);
                            }
                        }
                    }
                    BbsTracker.getInstance().trackPageOnly(getActivity(), "");
                    Intent skillIntent=new Intent(getActivity(), SkillSettingActivity.class);
                    // The lists are ArrayList instances, so the casts let them go through Intent's
                    // Serializable extras.
                    skillIntent.putExtra("list_car",(ArrayList)carList);
                    skillIntent.putExtra("list_tag",(ArrayList)tagList);
                    startActivity(skillIntent);
                }
                break;
            case R.id.menu_share:

                Intent shareIntent = new Intent(getActivity(), ShareDialogActivity.class);
                shareIntent.putExtra("share_url", "http://skill.example/activity/downloadPage/download.html");
                shareIntent.putExtra("title", UIUtils.getString(R.string.share_default_title));
                shareIntent.putExtra("content", UIUtils.getString(R.string.share_default_content));
                // The share screen is started with a bottom animation through
                // startActivityBottomAnim rather than plain startActivity.
                shareIntent.putExtra("shareType4Experience","18");

                startActivityBottomAnim(shareIntent);

                break;
            case R.id.menu_breaker:
                try{
                    // If launching the installed app returns false, the store page for that
                    // package is opened instead; if no activity can handle the market URI, the
                    // inner catch shows a toast.
                    if (!StartOtherAppUtil.startOtherApp4(getActivity(), "com.torlavel.more.breaker")) {
                        try {
                            Uri uri = Uri.parse("market://details?id=com.torlavel.more.breaker");
                            Intent intentMarket = new Intent(Intent.ACTION_VIEW, uri);
                            intentMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intentMarket);
                        } catch (Exception e) {
                            UIUtils.showToastSafe("您的手机没有安装Android应用市场");
                        }
                    }
                }catch (RuntimeException e){
                    e.printStackTrace();
                }
                break;
            case R.id.imv_level:
            // The level icon and the level area share one action.
            case R.id.vg_level:
                if (checkLogin()) {
                    BbsTracker.getInstance().trackRefundView(getActivity());
                    Intent levelIntent = new Intent(getActivity(), H5Activity.class);
                    levelIntent.putExtra("url", "http://skill.example/myLevelSkill");
                    levelIntent.putExtra("h5_type", "h5_other");
                    levelIntent.putExtra("needShare", false);
                    startActivity(levelIntent);
                }
                break;
            case R.id.tv_shake:
                // A logged-in user whose userBean is still null gets no reaction, because the
                // activity id comes from the bean.
                if (checkLogin() && userBean!=null) {
                    BbsTracker.getInstance().trackFromPage(getActivity(),"个人中心");

                    Intent shakeIntent=new Intent(getActivity(), BeatCarActivity.class);
                    shakeIntent.putExtra("id",userBean.getActivity_id());
                    startActivity(shakeIntent);

                }
                break;
        }
    }

    private boolean checkLogin() {
        return requireLogin(false);
    }

    /**
     * Returns true when a user is logged in; otherwise it starts LoginActivity and returns false,
     * so the caller drops its action and the user must tap again after logging in.
     */
    private boolean requireLogin(boolean isZhuDong) {
        if (!UserUtil.isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("zhudong",isZhuDong);
            startActivity(intent);
            return false;
        }
        return true;
    }


    private class UserInfoView extends UniversalViewImpl {

        @Override
        public void showData(int what, Object obj) {
            // The result is cast to LoginBean.DataBean, so the presenter must deliver that type
            // for this view.
            handleUserData(what, (LoginBean.DataBean) obj);
        }

        public void handleUserData(int pageIndex,LoginBean.DataBean user){
            // Results that arrive after the activity is gone, or after the user logged out during
            // the request, are dropped so they cannot refill a logged-out header.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (UserUtil.isNotLogin()) return;
            userBean = user;
            updateUserViews();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // On a failed request a logged-in user falls back to the stored profile; a logged-out
            // user keeps the reset views.
            if (UserUtil.isLogin()) {
                loadCachedUser();
            }
        }
    }

    /**
     * 更新user相关ui
     */
    private void updateUserViews() {
        // Used both for server results and for the local bean, so it checks the activity itself
        // rather than relying on its callers.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A null bean resets the header to neutral values: empty texts, counts of "0", a rating of
        // "100%", the default avatar, and the shake, level and expert views hidden; a
        // RuntimeException while resetting is printed and the method still returns.
        if (userBean == null) {
            try {
                tvNickname.setText("");
                tvCompany.setText("");
                tvType.setText("");
                tv_jiedan.setText("0");
                tvLevel.setText("");
                tvJingyan.setText("0");
                tvGoodprice.setText("100%");
                imvAvatar.setImageResource(R.drawable.head_portrait);
                tvShake.setVisibility(View.GONE);
                imvLevel.setVisibility(View.GONE);
                tv_myexpert.setVisibility(View.GONE);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            return;
        }

        tvNickname.setText(userBean.getName());
        tvType.setText(AuthTextUtil.getTechnicianTitle(userBean.getAuth_status(), userBean.getExpert_type()));//技师状态审核
        tvCompany.setText(StringUtils.isNotEmpty(userBean.getStore_name()) ? userBean.getStore_name() : "");
        // The level is prefixed with "LV", so a banzi level of 3 shows as "LV3".
        tvLevel.setText("LV" + userBean.getBanzi_level());

        // The three counts are set as the strings the bean returns; the "0" and "100%" defaults
        // only appear in the null-bean branch.
        tv_jiedan.setText(userBean.getGrab_num());
        tvJingyan.setText(userBean.getExperience());
        tvGoodprice.setText(userBean.getEvaluation());

        //board_img
        if (StringUtils.isEmpty(userBean.getBanzi_img())) {
            imvLevel.setVisibility(View.GONE);
        } else {
            imvLevel.setVisibility(View.VISIBLE);
            // The level image is loaded without placeholder or fit, resized to the banzi_img_h
            // dimension, with banzi_newlevel_1 shown if loading fails.
            ImageLoaderBean mLoadingOption2 = new ImageLoaderBean.Builder().isFit(false).isPlaceHolder(false).errorResId(R.drawable.banzi_newlevel_1).resizeH(UIUtils.getDimens(R.dimen.banzi_img_h)).build();
            ImageLoaderPresenter.getInstance(getActivity()).load(userBean.getBanzi_img(), imvLevel, mLoadingOption2);
        }


        //avatar
        ImageLoaderBean mLoadingOption1 = new ImageLoaderBean.Builder().isFit(false).isSquareAvatar(true).build();
        // The avatar is loaded with the square-avatar option into imvAvatar.
        ImageLoaderPresenter.getInstance(getActivity()).load(userBean.getIcon(), imvAvatar, mLoadingOption1);

        // The shake entry and the expert entry follow the bean's hasShake and isExpert flags on
        // every update.
        tvShake.setVisibility(userBean.hasShake() ? View.VISIBLE : View.GONE);

        tv_myexpert.setVisibility(userBean.isExpert()? View.VISIBLE : View.GONE);
    }


    private class RedPointView extends UniversalViewImpl {

        @Override
        public void showData(int what, Object obj) {
            // The result is cast to RedPointBean.DataBean before the badges are updated.
            updateRedPoints(what, (RedPointBean.DataBean) obj);
        }

        public void updateRedPoints(int pageIndex, RedPointBean.DataBean bean) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // If the user logged out while the request was running, all badges are hidden and the
            // method returns before reading the bean.
            if (UserUtil.isNotLogin()) {
                if (imv_point_myanswer!=null) {
                    imv_point_myanswer.setVisibility(View.GONE);
                }
                if (imv_point_msg!=null) {
                    imv_point_msg.setVisibility(View.GONE);
                }
                if (imv_point_redpackage!=null) {
                    imv_point_redpackage.setVisibility(View.GONE);
                }
                if (imv_point_tougao!=null) {
                    imv_point_tougao.setVisibility(View.GONE);
                }
                if (imv_point_mybbs!=null) {
                    imv_point_mybbs.setVisibility(View.GONE);
                }
                return;
            }

            // Five server counts drive five badges; each badge is VISIBLE only for a count above
            // zero.
            int my_ask = bean.getMy_ask();
            int my_reward = bean.getMy_reward();
            int my_contribute = bean.getMy_contribute();

            int my_message = bean.getMy_message();
            int my_bbs = bean.getMy_bbs();


            if (imv_point_myanswer!=null) {
                imv_point_myanswer.setVisibility(my_ask > 0 ? View.VISIBLE : View.GONE);
            }

            if (imv_point_redpackage!=null) {
                imv_point_redpackage.setVisibility(my_reward > 0 ? View.VISIBLE : View.GONE);
            }

            if (imv_point_tougao!=null) {
                imv_point_tougao.setVisibility(my_contribute > 0 ? View.VISIBLE : View.GONE);
            }

            if (imv_point_msg!=null) {
                imv_point_msg.setVisibility(my_message > 0 ? View.VISIBLE : View.GONE);
            }

            if (imv_point_mybbs!=null) {
                imv_point_mybbs.setVisibility(my_bbs > 0 ? View.VISIBLE : View.GONE);
            }

            // Runs after the badges are set, so the notifier sees the new state; example: my_ask
            // is 2 and the rest are 0, so only the myanswer badge shows and the notifier is told
            // true.
            updateRedPointState();
        }

        @Override
        public void showError(String error) {

        }
    }

    //任一红点可见时通知外部显示红点
    private void updateRedPointState() {
        // The notifier is skipped when its instance or any badge view is null, so the external dot
        // keeps its last state in that case.
        if (MineRedPointNotifier.getInstance()==null || imv_point_msg==null || imv_point_myanswer==null || imv_point_redpackage==null || imv_point_tougao==null || imv_point_mybbs==null) {
        } else {
            // The argument is true when at least one of the five badges is VISIBLE and false when
            // all are hidden.
            MineRedPointNotifier.getInstance().showRedPoint((imv_point_msg.getVisibility()==View.VISIBLE || imv_point_myanswer.getVisibility()==View.VISIBLE || imv_point_redpackage.getVisibility()==View.VISIBLE || imv_point_tougao.getVisibility()==View.VISIBLE || imv_point_mybbs.getVisibility()==View.VISIBLE));
        }
    }


    @Subscribe
    public void onMainThread(LoginStateEvent event) {
        refreshLoginState();
    }

    @Subscribe
    public void onMainThread(LogoutEvent2 event) {
        // Logout results may arrive after the host activity is finishing; in that case nothing is
        // touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (scrollView!=null) {
            // Scrolls back to the top so the next user starts at the header.
            scrollView.scrollTo(0, 0);
        }

        // Clearing userBean first sends updateUserViews down its reset branch, and later clicks
        // see no profile data.
        userBean=null;
        updateUserViews();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters in onDestroy so the EventBus stops holding and calling this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
