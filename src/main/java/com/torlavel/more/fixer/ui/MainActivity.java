/*
 * Hosts the app's main screen: five fragment pages in a ViewPager that cannot be swiped, switched
 * by a bottom bar of five tab containers and by the "type" extra of new intents. Each tab's page
 * index is its position in mainTypes, which also fixes the order in which initEvent adds
 * fragments. On page selection the bar is restyled, with server icons and colours if all ten are
 * cached in AppInitUtil, otherwise with built-in drawables. EventBus subscribers toggle the order
 * and profile red dots and trigger logouts.
 */
package com.torlavel.more.fixer.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_eventbuss.LoginNoEffectEvent;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.DpiUtil;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.ZhengzeUtil;
import com.pritetra.lib_base.base_widght.NoScrollViewPager;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.AdResultBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.core.ActionHolder;
import com.torlavel.more.fixer.core.BoolConsumerHolder;
import com.torlavel.more.fixer.core.BoolSupplierHolder;
import com.torlavel.more.fixer.event.ForceLogoutEvent;
import com.torlavel.more.fixer.event.JumpToTabEvent;
import com.torlavel.more.fixer.event.LogoutEvent;
import com.torlavel.more.fixer.event.TabRefreshEvent;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.netease.myutils.IMNotificationHandler;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppDoubleClickExitActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.AdDialog;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.util.AppInitUtil;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ConnectionChangeReceiver;
import com.torlavel.more.fixer.util.DebouncedClickListener;
import com.torlavel.more.fixer.util.FixerRequestManager;
import com.torlavel.more.fixer.util.HotFixHelper;
import com.torlavel.more.fixer.util.LocationHelper;
import com.torlavel.more.fixer.util.NewbieGuideHelper;
import com.torlavel.more.fixer.util.NotificationPermissionHelper;
import com.torlavel.more.fixer.util.PopupAdManager;
import com.torlavel.more.fixer.util.PushTagManager;
import com.torlavel.more.fixer.util.UpdateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页，底部五个选项卡：头条、技工、抢单、投稿、我的
 */
public class MainActivity extends BaseAppDoubleClickExitActivity implements BoolSupplierHolder.BoolSupplier, BoolConsumerHolder.BoolConsumer {

    /**
     * Swiping is turned off in initEvent, so pages change only through setCurrentItem calls from
     * taps, new intents and the home-index extra.
     */
    @Bind(R.id.view_pager_main)
    NoScrollViewPager viewPager;   //选项卡VIewpager
    @Bind(R.id.imv_qa)
    ImageView imvQa;
    @Bind(R.id.tv_qa)
    TextView tvQa;
    @Bind(R.id.lin_qa)
    LinearLayout linQa;

    @Bind(R.id.imv_toutiao)
    ImageView imvToutiao;
    @Bind(R.id.tv_toutiao)
    TextView tvToutiao;
    @Bind(R.id.lin_toutiao)
    LinearLayout linToutiao;

    @Bind(R.id.imv_bbs)
    ImageView imvBbs;
    @Bind(R.id.tv_bbs)
    TextView tvBbs;
    @Bind(R.id.lin_bbs)
    LinearLayout linBbs;

    @Bind(R.id.imv_tougao)
    ImageView imvTougao;
    @Bind(R.id.tv_tougao)
    TextView tvTougao;

    @Bind(R.id.imv_mine)
    ImageView imvMine;
    @Bind(R.id.tv_mine)
    TextView tvMine;
    @Bind(R.id.lin_mine)
    LinearLayout linMine;
    /**
     * Red dot on the profile tab. It is shown only by onResult when the supplied flag is true and
     * a user is logged in.
     */
    @Bind(R.id.view_point_mine)
    View viewPointMine;
    /**
     * Red dot on the order tab. It is set by the ParseShowMakeOrderBean subscriber and hidden on
     * logout, on selecting the order page, and in onResume when logged out.
     */
    @Bind(R.id.view_point_qa)
    View viewPointQa;

    private FragmentPagerAdapter pagerAdapter;    //ViewPager配套的Adapter
    /**
     * Page i of the adapter is fragments.get(i), so this list must be filled in the same order as
     * mainTypes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ConnectionChangeReceiver connectionReceiver;      //网络变化广播接收器
    /**
     * Read from the "homeindex" launch extra; when true the pager is put on page 0.
     */
    private boolean isHomeIndex = false;     // 是否是首页下标

    private enum MAINTYPE {
        TOUTIAO, BBS, QA, TOUGAO, MINE
    }

    /**
     * Each tab's page index is found by binary search over this array. That works only because the
     * entries follow the enum's declaration order, which is how enums compare:
     * binarySearch(mainTypes, MAINTYPE.QA) returns 2. Reordering the array or the enum without the
     * other makes these searches return wrong or negative indexes.
     */
    private static final MAINTYPE[] mainTypes = {
            MAINTYPE.TOUTIAO,   //第0个
            MAINTYPE.BBS,       //第1个
            MAINTYPE.QA,        //第2个
            MAINTYPE.TOUGAO,  //第3个
            MAINTYPE.MINE};      //第4个

    /**
     * 构造：加载布局
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
    }

    /**
     * 构造：点击监听
     */
    @Override
    public void init() {
        //首页
        linToutiao.setOnClickListener(new DebouncedClickListener() {
            // These DebouncedClickListener instances are the only click handling for the headline
            // and technician tabs. A double tap also posts a TabRefreshEvent carrying this tab's
            // number.
            @Override
            public void onDoubleClick(View v) {
                super.onDoubleClick(v);
                //双击事件
                EventBus.getDefault().post(new TabRefreshEvent(1));
            }

            @Override
            public void onSingleClick(View v) {
                // Switches to page 0 with no scroll animation; onPageSelected then restyles the
                // bar.
                viewPager.setCurrentItem(Arrays.binarySearch(mainTypes, MAINTYPE.TOUTIAO), false);
            }
        });
        //技工
        linBbs.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDoubleClick(View v) {
                super.onDoubleClick(v);
                EventBus.getDefault().post(new TabRefreshEvent(2));
            }

            @Override
            public void onSingleClick(View view) {
                viewPager.setCurrentItem(Arrays.binarySearch(mainTypes, MAINTYPE.BBS), false);
            }
        });
    }


    /**
     * 构造：EventBus注册， 添加五个Fragment,初始化各项监听...
     */
    @Override
    public void initEvent() {
        //注册网络变化广播
        registerConnectionReceiver();
        // EventBus throws when a subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The five adds follow mainTypes order: headline, technician, order, contribution,
        // profile. Each numeric kind passed to FragmentFactory must stay at its position.
        fragments.add(FragmentFactory.createFragment(2, true));
        fragments.add(FragmentFactory.createFragment(3, true));
        fragments.add(FragmentFactory.createFragment(1, true));
        fragments.add(FragmentFactory.createFragment(25, true));
        fragments.add(FragmentFactory.createFragment(4, true));
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), null, fragments);
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
            // A limit of 5 covers all other pages, so switching tabs does not destroy and recreate
            // fragments.
            viewPager.setOffscreenPageLimit(mainTypes.length);
            viewPager.addOnPageChangeListener(new PageChangeListener());
            viewPager.setScrollble(false);
        }
        initNetworkMonitor();
        IMLoginUtil.getInstance().observeOnlineStatus2(this);
        NotificationPermissionHelper.getInstance().showNotificationPrompt(this, true);

        // 启动参数带有网页地址时打开网页
        String title = getIntent().getStringExtra("h5_title");
        String url = getIntent().getStringExtra("h5_url");
        // The web page opens only for a non-empty extra that ZhengzeUtil accepts as an http URL.
        // The URL is tracked first, then shown in H5Activity as type h5_ad.
        if (StringUtils.isNotEmpty(url) && ZhengzeUtil.isHttpUrl(url)) {
            BbsTracker.getInstance().trackUrl(MainActivity.this, url);
            Intent intent = new Intent(MainActivity.this, H5Activity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("h5_type", "h5_ad");
            startActivity(intent);
        }

        isHomeIndex = getIntent().getBooleanExtra("homeindex", false);
        if (isHomeIndex && viewPager != null) {
            viewPager.setCurrentItem(0, false);
        }

        // 弹窗广告
        AdResultBean adBean = AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.AD);
        // The cached ad's others field is passed to PopupAdManager as the minute value. When
        // PopupAdManager calls onShow, AdDialog opens with the picture and link, an empty title
        // and no transition animation.
        if (adBean != null) {
            final AdResultBean adResult = adBean;
            String minute = adResult.getOthers();
            MyLogV2.d_general("弹窗广告：minute=" + minute);
            PopupAdManager.getInstance().showWhenDue(this, minute, new PopupAdManager.PopupAdListener() {
                @Override
                public void onShow() {
                    Intent intent = new Intent(MainActivity.this, AdDialog.class);
                    intent.putExtra("url_pic", adResult.getPath());
                    intent.putExtra("url_link", adResult.getUrl_link());
                    intent.putExtra("title", "");
                    startActivityNoAnim(intent);
                }
            });
        }
        // Makes this activity the BoolConsumer (onResult) and BoolSupplier (test), so other code
        // can ask whether the order page is showing and can drive the profile dot.
        BoolConsumerHolder.setConsumer(this);
        BoolSupplierHolder.setSupplier(this);
        if(!UserUtil.getV310Later()){
            IMLoginUtil.getInstance().logoutAndNavigate(this, false, false);
        }

        FixerRequestManager.getInstance().loadForActivity(this);
        DpiUtil.check();
        // 选项卡图标都已缓存时使用下发的图标
        boolean isCachedIcon = checkAllIconsCached();
        if (isCachedIcon) {
            applyNormalIcons();
            int startPos = 0;
            // If viewPager is null, the NullPointerException is caught here and startPos stays 0.
            try{
                startPos = viewPager.getCurrentItem();
                MyLogV2.d_general("startPos="+startPos);
            }catch(RuntimeException re){
                re.printStackTrace();
            }
            // ViewPager does not report its starting page through onPageSelected, so the initial
            // tab is highlighted here. applyNormalIcons must run first so that only this tab looks
            // selected.
            activateTab(startPos);
            // Starts fetching the five selected icons ahead of the first tab switch.
            checkIconsLoaded();
        }
        BbsTracker.getInstance().trackVersion(this);

        NewbieGuideHelper.getInstance().showRobOrderGuide(this, linQa);

        PushTagManager.getInstance().requestPushTags();

        HotFixHelper.getInstance().loadHotFixPatch();

        afterInitEvent();

    }

    /**
     * The update check and afterUpdateCheck run whether or not the permission was granted.
     */
    @Override
    public void onPhoneStatePermissionResult(boolean granted) {
        UpdateUtil.getInstance().checkUpdate(UpdateUtil.TYPE.INIT, null);
        afterUpdateCheck();
    }

    @Override
    public void onLocationPermissionResult(boolean granted) {
        if (granted) {
            LocationHelper.getInstance().startLocation();
        }
    }

    /**
     * BoolConsumer callback. The profile dot is shown only when ret is true and a user is logged
     * in; otherwise it is made INVISIBLE, which keeps its layout space.
     */
    @Override
    public void onResult(boolean ret) {
        if (viewPointMine != null) {
            viewPointMine.setVisibility(ret && UserUtil.isLogin() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent){
        // setIntent makes later getIntent calls see the new extras. initNetworkMonitor then hands
        // the activity to the notification handler again.
        setIntent(intent);
        initNetworkMonitor();
        //根据 type 切换选项卡
        String type = intent.getStringExtra("type");
        // The four toutiao_ sub-types switch to the headline page and post JumpToTabEvent with the
        // type. "order", "toutiao" and "bbs" only switch pages, and any other type is ignored.
        if (StringUtils.isNotEmpty(type)) {
            if (type.equals("toutiao_qa") || type.equals("toutiao_case") ||
                    type.equals("toutiao_files") || type.equals("toutiao_article")) {
                // A RuntimeException from the page switch or the post is printed and swallowed
                // here.
                try {
                    int index = Arrays.binarySearch(mainTypes, MAINTYPE.TOUTIAO);
                    viewPager.setCurrentItem(index, false);
                    EventBus.getDefault().post(new JumpToTabEvent(type));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else if (type.equals("order")) {
                viewPager.setCurrentItem(Arrays.binarySearch(mainTypes, MAINTYPE.QA), false);
            } else if (type.equals("toutiao")) {
                viewPager.setCurrentItem(Arrays.binarySearch(mainTypes, MAINTYPE.TOUTIAO), false);
            } else if (type.equals("bbs")) {
                viewPager.setCurrentItem(Arrays.binarySearch(mainTypes, MAINTYPE.BBS), false);
            }
        }
    }

    /**
     * Passes this activity to IMNotificationHandler.handleNotifyIntent. It is called from
     * initEvent and again from each onNewIntent.
     */
    private void initNetworkMonitor() {
        IMNotificationHandler.getInstance().handleNotifyIntent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initEvent. The EventBus check skips unregistering a
        // subscriber that is not registered.
        unregisterConnectionReceiver();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //执行定位销毁
        LocationHelper.getInstance().destroyLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only hides the dots when logged out; showing them again is left to the event subscriber
        // and onResult.
        if(!UserUtil.isLogin()){
            if (viewPointQa != null) {
                viewPointQa.setVisibility(View.INVISIBLE);
            }
            if(viewPointMine != null){
                viewPointMine.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Keeps the new receiver in connectionReceiver so that onDestroy unregisters the same
     * instance.
     */
    private void registerConnectionReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectionReceiver = new ConnectionChangeReceiver();
        registerReceiver(connectionReceiver, filter);
    }

    private void unregisterConnectionReceiver() {
        unregisterReceiver(connectionReceiver);
    }


    /**
     * Becomes true once all five selected icons have non-empty cached paths. From then on
     * checkIconsLoaded returns without fetching again.
     */
    private boolean allIconsLoaded = false;

    /**
     * Draws every tab unselected from the normal (_H) cached beans; activateTab then overrides the
     * one selected tab.
     */
    private void applyNormalIcons() {
        applyTabIcon(AppInitUtil.TYPE.ICON0_H, imvToutiao, tvToutiao, false);
        applyTabIcon(AppInitUtil.TYPE.ICON1_H, imvBbs, tvBbs, false);
        applyTabIcon(AppInitUtil.TYPE.ICON2_H, imvQa, tvQa, false);
        applyTabIcon(AppInitUtil.TYPE.ICON3_H, imvTougao, tvTougao, false);
        applyTabIcon(AppInitUtil.TYPE.ICON4_H, imvMine, tvMine, false);
    }

    /**
     * Highlights only the tab at pos with its selected (_S) cached icon and colour, and bounces
     * it. An index outside 0..4 matches no branch and nothing changes.
     */
    private void activateTab(int pos) {
        if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.TOUTIAO)) {        //首页
            applyTabIcon(AppInitUtil.TYPE.ICON0_S, imvToutiao, tvToutiao, true);
            startTabAnimation(imvToutiao);
        } else if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.BBS)) {  //技工
            applyTabIcon(AppInitUtil.TYPE.ICON1_S, imvBbs, tvBbs, true);
            startTabAnimation(imvBbs);
        } else if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.QA)) {       //抢单
            applyTabIcon(AppInitUtil.TYPE.ICON2_S, imvQa, tvQa, true);
            startTabAnimation(imvQa);
        } else if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.TOUGAO)) {       //投稿
            applyTabIcon(AppInitUtil.TYPE.ICON3_S, imvTougao, tvTougao, true);
            startTabAnimation(imvTougao);
        } else if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.MINE)) {       //我的
            applyTabIcon(AppInitUtil.TYPE.ICON4_S, imvMine, tvMine, true);
            startTabAnimation(imvMine);
        }
    }

    /**
     * Fallback when server icons are not fully cached: every tab goes back to its built-in normal
     * drawable and text colour before selectTabStyle marks one.
     */
    private void resetTabStyles() {
        imvQa.setImageResource(R.drawable.maintab_1_normal);
        imvToutiao.setImageResource(R.drawable.maintab_2_normal);
        imvBbs.setImageResource(R.drawable.maintab_3_normal);
        imvTougao.setImageResource(R.drawable.maintab_tougao_normal);
        imvMine.setImageResource(R.drawable.maintab_4_normal);
        tvQa.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
        tvToutiao.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
        tvBbs.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
        tvTougao.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
        tvMine.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
    }

    /**
     * Built-in counterpart of activateTab: it uses the pressed drawables and the selected text
     * colour, and an unmatched pos changes nothing.
     */
    private void selectTabStyle(int pos) {
        if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.TOUTIAO)) {        //首页
            imvToutiao.setImageResource(R.drawable.maintab_2_pressed);
            tvToutiao.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
            startTabAnimation(imvToutiao);
        } else if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.BBS)) {            //技工
            imvBbs.setImageResource(R.drawable.maintab_3_pressed);
            tvBbs.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
            startTabAnimation(imvBbs);
        } else if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.QA)) {                //抢单
            imvQa.setImageResource(R.drawable.maintab_1_pressed);
            tvQa.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
            startTabAnimation(imvQa);
        } else if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.TOUGAO)) {                //投稿
            imvTougao.setImageResource(R.drawable.maintab_tougao_pressed);
            tvTougao.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
            startTabAnimation(imvTougao);
        } else if (pos == Arrays.binarySearch(mainTypes, MAINTYPE.MINE)) {                //我的
            imvMine.setImageResource(R.drawable.maintab_4_pressed);
            tvMine.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
            startTabAnimation(imvMine);
        }
    }

    /**
     * The OvershootInterpolator runs past the animation's end value and settles back. With
     * fillAfter false, the view returns to its untransformed state when the animation ends. A null
     * view is ignored.
     */
    private void startTabAnimation(View v) {
        if (v == null) {
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_main_page);
        anim.setFillAfter(false);
        // 设置一个OvershootInterpolator对象
        anim.setInterpolator(new OvershootInterpolator());
        v.startAnimation(anim);
    }

    /**
     * All five preloadIcon calls run before the check, so every available icon is fetched even
     * when an earlier one is missing.
     */
    private void checkIconsLoaded() {
        if (allIconsLoaded) {
            return;
        }
        boolean s0 = preloadIcon(AppInitUtil.TYPE.ICON0_S);
        boolean s1 = preloadIcon(AppInitUtil.TYPE.ICON1_S);
        boolean s2 = preloadIcon(AppInitUtil.TYPE.ICON2_S);
        boolean s3 = preloadIcon(AppInitUtil.TYPE.ICON3_S);
        boolean s4 = preloadIcon(AppInitUtil.TYPE.ICON4_S);
        if (s0 && s1 && s2 && s4 && s3) {
            allIconsLoaded = true;
        }
        return;
    }

    /**
     * Asks ImageLoaderPresenter to fetch the cached icon's path. Returns true only when a bean
     * with a non-empty path exists; a false result leaves allIconsLoaded unset, so a later page
     * selection tries again.
     */
    private boolean preloadIcon(AppInitUtil.TYPE type) {
        boolean ret = false;
        AdResultBean bean = AppInitUtil.getInstance().getCachedAd(type);
        if (bean != null) {
            String path = bean.getPath();
            if (StringUtils.isNotEmpty(path)) {
                ImageLoaderPresenter.getInstance(this).fetch(path, true);
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Applies one cached bean to a tab: path is the icon, url_link is the label and others is JSON
     * holding showcolor and hidecolor as hex without '#'. For example, others
     * {"showcolor":"FF6600"} with isSelect true gives Color.parseColor("#FF6600"), while an empty
     * colour falls back to the resource colour. A null bean changes nothing, an empty path keeps
     * the current image, and an empty label hides the text view (GONE).
     */
    private void applyTabIcon(AppInitUtil.TYPE type, ImageView imv, TextView tv, boolean isSelect) {
        // 显示icon图片
        AdResultBean bean = AppInitUtil.getInstance().getCachedAd(type);
        if (bean != null) {
            String path = bean.getPath();
            String txt = bean.getUrl_link();
            String others = bean.getOthers();
            if (StringUtils.isNotEmpty(path)) {  //设置图标
                // The icon path is loaded as a local file, without fitting and without a
                // placeholder.
                ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).isLocialFile(true).isPlaceHolder(false).build();
                ImageLoaderPresenter.getInstance(this).load(path, imv, loaderBean);
            }
            if (tv != null) {   //设置文字
                if (StringUtils.isNotEmpty(txt)) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(txt);
                    // 设置文字颜色
                    if (StringUtils.isNotEmpty(others)) {
                        try {
                            JSONObject json = new JSONObject(others);
                            String showcolor = json.optString("showcolor", "");
                            String hidecolor = json.optString("hidecolor", "");
                            if (isSelect) {
                                tv.setTextColor(StringUtils.isEmpty(showcolor) ? getResources().getColor(R.color.bottomtable_selectedtxtcolor) : Color.parseColor("#" + showcolor));
                            } else {
                                tv.setTextColor(StringUtils.isEmpty(hidecolor) ? getResources().getColor(R.color.bottomtable_txtcolor) : Color.parseColor("#" + hidecolor));
                            }
                        } catch (RuntimeException | JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (isSelect) {
                            tv.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                        } else {
                            tv.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
                        }
                    }
                } else {
                    tv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Result of the last checkAllIconsCached call: -1 before any check, then 1 if all ten icons
     * were cached and 0 otherwise.
     */
    private int iconState = -1;

    /**
     * Needs both the selected (_S) and normal (_H) beans for all five tabs, so one missing bean
     * makes the whole bar use built-in drawables. The two log lines time this lookup.
     */
    private boolean checkAllIconsCached() {
        boolean ret = false;
        boolean allCached = false;
        MyLogV2.d_general("时间1:" + System.currentTimeMillis());
        if (AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON0_S) != null && AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON0_H) != null &&
                AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON1_H) != null && AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON1_S) != null &&
                AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON2_H) != null && AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON2_S) != null &&
                AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON3_H) != null && AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON3_S) != null &&
                AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON4_H) != null && AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.ICON4_S) != null) {
            allCached = true;
        }
        MyLogV2.d_general("时间2:" + System.currentTimeMillis() + "b=" + allCached);
        if (allCached) {
            ret = true;
        }
        iconState = ret ? 1 : 0;
        return ret;
    }

    /**
     * Handles the three tabs the ViewBinder wires to this method. The profile and order tabs
     * switch pages. The contribution tab never switches pages: it opens LoginActivity when logged
     * out, otherwise the contribution page in H5Activity with needShare and enablePtr false.
     */
    @OnClick({R.id.lin_mine, R.id.lin_qa,R.id.lin_tougao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_mine:
                viewPager.setCurrentItem(Arrays.binarySearch(mainTypes, MAINTYPE.MINE), false);
                break;
            case R.id.lin_qa:
                viewPager.setCurrentItem(Arrays.binarySearch(mainTypes, MAINTYPE.QA), false);
                break;
            case R.id.lin_tougao:
                //是否登陆
                if (!UserUtil.isLogin()) {
                    //没有登陆，进入登录页
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                else {
                    //已登录，进入投稿页
                    BbsTracker.getInstance().trackCartView(this);
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("url", "http://portal.example/activity/contribute/utf8-php/index.html");
                    intent.putExtra("needShare", false);
                    intent.putExtra("h5_type", "h5_tougao");
                    intent.putExtra("enablePtr", false);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 returning result 200 is handled, and a null data intent is
        // ignored. App settings open only when the returned button_id is tv_ok1.
        if (requestCode == 100 && resultCode == 200) {
            if (data == null) {
                return;
            }
            int buttonId = data.getIntExtra("button_id", -1);
            if (buttonId == R.id.tv_ok1) {
                NotificationPermissionHelper.getInstance().openAppSettings(MainActivity.this);
            }
        }
    }

    /**
     * Runs on the UI thread because it changes view visibility. The order dot becomes visible only
     * if a user is logged in and the order page is not current; otherwise it is set invisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)     //UI线程执行
    public void onReceived(ParseShowMakeOrderBean bean) {
        if (isFinishing() || viewPager == null || viewPointQa == null) {
            return;
        }
        int pointStatus = View.INVISIBLE;
        if (viewPager.getCurrentItem() != Arrays.binarySearch(mainTypes, MAINTYPE.QA)) {           //处于接单列表不显示.
            if (UserUtil.isLogin()) { //登录才显示
                pointStatus = View.VISIBLE;
            }
        }
        viewPointQa.setVisibility(pointStatus);
    }

    /**
     * Uses EventBus's default posting mode, so it runs on whichever thread posts the LogoutEvent.
     */
    @Subscribe
    public void onReceive(LogoutEvent le) { //隐藏抢单红点
        if (isFinishing() || viewPointQa == null) {
            return;
        }
        int pointStatus = View.INVISIBLE;
        viewPointQa.setVisibility(pointStatus);
    }


    /**
     * 当前是否处于抢单页
     */
    @Override
    public boolean test() {
        // BoolSupplier answer: true only when the pager exists and shows page 2, the order tab.
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == Arrays.binarySearch(mainTypes, MAINTYPE.QA)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Subscribe
    public void onReceive(LoginNoEffectEvent lnee) {
        if (isFinishing()) { //当前销毁或销毁中
            return;
        }
        // Unlike the ForceLogoutEvent handler below, this path records a tracking click before
        // logging out.
        BbsTracker.getInstance().trackFromClick(this,"异常");
        IMLoginUtil.getInstance().logout2(this, true);
    }

    @Subscribe
    public void onReceive(ForceLogoutEvent fle) {
        if (isFinishing()) { //当前销毁或销毁中
            return;
        }
        IMLoginUtil.getInstance().logout2(this, true);
    }

    /**
     * ViewPager-Fragment切换
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // Icon caching is re-checked on every selection, so the bar switches to server icons
            // as soon as all ten are cached. The cached branch redraws all five tabs and then
            // highlights i. The fallback branch resets the bar and highlights i with built-in
            // resources.
            MyLog.d("选中页面" + i);
            boolean isCachedIcon = checkAllIconsCached();
            if (isCachedIcon) {
                checkIconsLoaded();
                applyNormalIcons();
                activateTab(i);
            } else {
                resetTabStyles();
                selectTabStyle(i);
            }

            if(i == Arrays.binarySearch(mainTypes, MAINTYPE.TOUTIAO)){
                BbsTracker.getInstance().trackHomeEnter(MainActivity.this);
            }else if(i == Arrays.binarySearch(mainTypes, MAINTYPE.BBS)){
                BbsTracker.getInstance().trackCategoryView(MainActivity.this);
            }else if(i == Arrays.binarySearch(mainTypes, MAINTYPE.QA)){
                BbsTracker.getInstance().trackOrderConfirm(MainActivity.this);
                // Entering the order page clears its red dot and runs the ActionHolder action, if
                // one is set.
                if (viewPointQa != null) {
                    viewPointQa.setVisibility(View.INVISIBLE);
                }
                if (ActionHolder.getAction() != null) {
                    ActionHolder.getAction().perform();
                }
            }else if(i == Arrays.binarySearch(mainTypes, MAINTYPE.TOUGAO)){
                //投稿页无操作
            }else if(i == Arrays.binarySearch(mainTypes, MAINTYPE.MINE)){
                BbsTracker.getInstance().trackProfileView(MainActivity.this);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
