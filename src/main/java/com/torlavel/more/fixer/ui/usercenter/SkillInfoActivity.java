/*
 * Shows a technician's profile page. It reads the technician's sid from the launching intent, asks
 * a presenter for the profile, and fills the header, stats, signature, tag line and a tab pager
 * built from the profile's menu. The inner view classes are presenter callbacks that write back
 * into shared fields such as fixerDetail, status, orderNo and imId, which later clicks and dialog
 * results read. The ask button fetches the user's serving orders and, from the first order's
 * status, opens the ask screen, a chat, or a confirmation dialog; that dialog's result, handled in
 * onActivityResult, ends or cancels the order. A new intent carrying another sid reloads the page
 * in place.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.api.OrderApi;
import com.torlavel.more.fixer.api.OrderApi2;
import com.torlavel.more.fixer.bean.AskFindFixerBean;
import com.torlavel.more.fixer.bean.FixerDetailBean;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.netease.myutils.ImChatHelper;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.ask.AskActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.ui.pay.PayDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.HtmlImageUtil;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SkillInfoActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right_l)
    ImageView layoutTitleRightL;
    @Bind(R.id.layout_title_right_r)
    ImageView layoutTitleRightR;

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_banzi_lv)
    ImageView ivBanziLv;
    @Bind(R.id.tv_shanchang)
    TextView tvShanchang;

    @Bind(R.id.tv_question_num)
    TextView tvQuestionNum;
    @Bind(R.id.tv_days_num)
    TextView tvDaysNum;
    @Bind(R.id.tv_good_num)
    TextView tvGoodNum;
    @Bind(R.id.tv_praise_num)
    TextView tvPraiseNum;

    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_no_sign)
    TextView tvNoSign;

    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.imv_sign_edit)
    ImageView imv_sign_edit;

    @Bind(R.id.vg_shanchang)
    ViewGroup vgShanchang;
    @Bind(R.id.tv_auth)
    TextView tvAuth;
    @Bind(R.id.imv_card)
    ImageView imvCard;
    @Bind(R.id.tv_ask)
    TextView tvAsk;

    @Bind(R.id.id_stickynavlayout_indicator)
    CustomTabLayout tabLayout;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.stickynavlayout)
    StickyNavLayoutV2 stickynavlayout;
    @Bind(R.id.id_stickynavlayout_topview)
    ViewGroup viewHeader;
    @Bind(R.id.view_root_title)
    ViewGroup viewRootTitle;

    /**
     * Rebuilt on every successful profile load; the old adapter is replaced, not updated.
     */
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Collects orders from the profile's my_order block. A load with actionTag 1 clears it first;
     * any other tag appends.
     */
    private List<QaBean> orderList = new ArrayList<>();
    /**
     * Page number sent with the profile request. A retry, a reload and a new sid reset it to 1,
     * and an error steps it back when it is above 1.
     */
    private int page = 1;
    /**
     * The technician token from the intent. It is used as the profile request argument, the share
     * link parameter, and the pay and ask extras. OrdersView also compares it against an order's
     * technician.
     */
    private String sid = "";
    /**
     * Full-size avatar url kept for the photo viewer. It stays empty until a profile loads, so an
     * avatar tap before then does nothing.
     */
    private String icon = "";
    /**
     * Read from the intent. It controls the ask button's visibility and is also passed to question
     * tabs.
     */
    private boolean showAsk = false;
    /**
     * The last loaded profile. Its name, icon and token prefill the ask screen when the user has
     * no serving order.
     */
    private FixerDetailBean.DataBeanX fixerDetail;
    private UniversalPresenter presenter;
    /**
     * Profile status from the last load, read by OrdersView when the user has no serving order. It
     * stays empty until a profile has loaded.
     */
    private String status = "";
    /**
     * Number of the first serving order found by the ask flow. requestEndOrder and
     * requestCancelOrder send it, so they act on whichever order that lookup returned.
     */
    private String orderNo = "";
    /**
     * Progress dialog shown during order requests; dismissProgress closes it and clears the field.
     */
    private Dialog dialog;
    /**
     * Chat id of the technician on the open order, or empty. It is used to send the end-of-service
     * tip.
     */
    private String imId = "";

    /**
     * fragments and tabTitles are parallel lists: index i of each belongs to the same menu entry.
     * Both are cleared together on each load.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();



    /**
     * Only inflates the layout; the bound fields resolve against this view hierarchy.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_skillinfo);
    }

    /**
     * Sets the fixed parts of the screen and puts the empty layout into its loading state. The
     * data itself arrives later through FixerDetailView. Both empty-layout callbacks restart the
     * request from page 1.
     */
    @Override
    public void init() {
        layoutTitle.setText(UIUtils.getString(R.string.title_skill));
        layoutTitleRightL.setVisibility(View.VISIBLE);
        layoutTitleRightL.setImageResource(R.drawable.order_detail_pay);
        layoutTitleRightR.setVisibility(View.VISIBLE);
        layoutTitleRightR.setImageResource(R.drawable.title_share);
        imv_sign_edit.setVisibility(View.INVISIBLE);
        tvNoSign.setText(UIUtils.getString(R.string.nosign_other));

        // Shows loading until updateEmptyState hides it or onNoNetwork switches it to the
        // network-error state.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                page = 1;
                loadFixerDetail();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadFixerDetail();
            }
        });

        imvCard.setVisibility(View.GONE);

        // Fades the title in as the page scrolls. Alpha is the scroll offset divided by how far
        // the header can move before it reaches the title bar. With a 600 px header and a 100 px
        // title bar, t = 250 gives 250/500 = 0.5. Past 500 the alpha is held at 1, and it is set
        // only when not already 1.
        stickynavlayout.setOnScrollListener(new StickyNavLayoutV2.OnScrollListener() {
            @Override
            public void onScroll(int l, int t) {
                if (t <= viewHeader.getHeight() - viewRootTitle.getHeight()) {
                    float a = (float) t / (float) (viewHeader.getHeight() - viewRootTitle.getHeight());
                    layoutTitle.setAlpha(a);
                } else if (layoutTitle.getAlpha() != 1) {
                    layoutTitle.setAlpha(1);
                }
            }
        });
        // Starts fully transparent, so the title appears only once the header is scrolled.
        layoutTitle.setAlpha(0);
    }

    /**
     * Reads sid and showAsk from the launching intent, then issues the first profile request with
     * them.
     */
    @Override
    public void initEvent() {
        Intent intent = getIntent();
        sid = intent.getStringExtra("sid");
        showAsk = intent.getBooleanExtra("showAsk", false);

        tvAsk.setVisibility(showAsk ? View.VISIBLE : View.GONE);

        loadFixerDetail();
    }

    /**
     * Creates the presenter once and reuses it, so every reload reports to the same
     * FixerDetailView. Each call sends the current page and sid, so callers must set those first.
     */
    private void loadFixerDetail() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new FixerDetailView(), FixerApi3.FixerDetailModel.class);
        }
        presenter.receiveData(page, sid);
    }

    /**
     * Fills the header and stats from one profile. An empty banzi image hides its view. The skill
     * text is converted from my_car and rendered as HTML with an image getter, so it may contain
     * inline images.
     */
    private void bindFixerDetail(FixerDetailBean.DataBeanX data) {


        tvName.setText(data.getName());
        String banziImg = data.getBanzi_img();
        if (StringUtils.isEmpty(banziImg)) {
            ivBanziLv.setVisibility(View.GONE);
        } else {
            ivBanziLv.setVisibility(View.VISIBLE);
            ImageLoaderBean bean = (new ImageLoaderBean.Builder()).isFit(false).isPlaceHolder(false)
                    .resizeH(UIUtils.getDimens(R.dimen.banzi_img_h)).build();
            ImageLoaderPresenter.getInstance(this).load(banziImg, ivBanziLv, bean);
        }

        String my_car = data.getMy_car();
        String shanchang = UserUtil.shanchangConvert(my_car);
        // Spaces between converted items become slashes, so "A B" shows as "A/B". An empty result
        // hides the whole row.
        shanchang = shanchang.replaceAll(" ", "/");
        if (StringUtils.isEmpty(shanchang)) {
            vgShanchang.setVisibility(View.GONE);
        } else {
            vgShanchang.setVisibility(View.VISIBLE);
            tvShanchang.setText(Html.fromHtml(shanchang, new HtmlImageUtil.HtmlImageGetter(tvShanchang), null));
        }


        // Appending "" turns each count into a String, so setText always receives text and never
        // an int resource id.
        tvGoodNum.setText(data.getEvaluation() + "");
        tvQuestionNum.setText(data.getGrab_num() + "");
        tvDaysNum.setText(data.getIn_one_months() + "");
        tvPraiseNum.setText(data.getLike_num() + "");


        // With no self-introduction, the placeholder text set in init is shown instead.
        if (StringUtils.isEmpty(data.getSayme())) {
            tvSign.setVisibility(View.GONE);
            tvNoSign.setVisibility(View.VISIBLE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
            tvNoSign.setVisibility(View.GONE);
            tvSign.setText(data.getSayme());
        }

        // The avatar view loads a thumbnail sized to 60 dp, while the full icon url is kept for
        // the photo viewer.
        ImageLoaderBean beanHead = (new ImageLoaderBean.Builder()).isFit(false).isSquareAvatar(true).build();
        ImageLoaderPresenter.getInstance(this).load(PicUrlUtil.parseThumbUrl(data.getIcon(), UIUtils.dip2px(60)),
                ivHead, beanHead);
        icon = data.getIcon();

        List<String> identiTags = data.getIdenti_tag();
        // A null or empty tag list hides the auth line.
        if (identiTags != null && identiTags.size() > 0) {
            tvAuth.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (String tag : identiTags) {
                sb.append(tag);
                sb.append(" | ");
            }

            // Drops the trailing separator. Tags A and BC join to "A | BC | ", which becomes "A |
            // BC", six characters long.
            String tag = sb.substring(0, sb.length() - " | ".length());
            try {
                SpannableString spannableString = new SpannableString(tag);
                int start = 0;
                for (int i = 0; i < identiTags.size(); i++) {
                    String s = identiTags.get(i);
                    // The span starts where this tag was placed in the joined text. Every tag
                    // but the last also gets the grey style on the " | " that follows it.
                    spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_txtcolor_2c2c2c), start, start + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (i < identiTags.size() - 1) {
                        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_txtcolor_999999), start + s.length(), start + s.length() + " | ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    // Moves past this tag and its separator, so in the example start goes 0 → 4 →
                    // 9. The last value is never used, so the trimmed final separator never
                    // produces an out-of-range span.
                    start += s.length() + " | ".length();
                }
                tvAuth.setText(spannableString, TextView.BufferType.SPANNABLE);
            } catch (RuntimeException e) {
                ThrowableExtension.printStackTrace(e);
                tvAuth.setText(tag);
            }
        } else {
            tvAuth.setVisibility(View.GONE);
        }

    }


    /**
     * Callback for the profile request. showData casts the payload and hands it to
     * onFixerDetailLoaded.
     */
    private class FixerDetailView extends UniversalViewImpl {

        @Override
        public void showData(int actionTag, Object object) {
            FixerDetailBean.DataBeanX bean = (FixerDetailBean.DataBeanX) object;
            onFixerDetailLoaded(actionTag, bean);
        }

        public void onFixerDetailLoaded(int actionTag, FixerDetailBean.DataBeanX fixer) {
            // Skips all UI work once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            // A null profile keeps the previous screen contents and only hides the loading view.
            if (fixer == null) {
                if (actionTag == 1) {
                    orderList.clear();
                }
                updateEmptyState();
                return;
            }

            // Stored before binding so the ask flow later sees this profile and its status.
            fixerDetail = fixer;
            status = fixer.getStatus();

            bindFixerDetail(fixer);

            // A null order list is replaced with an empty one so the clear-then-append below runs
            // the same way.
            List<FixerDetailBean.DataBeanX.DataBean> data = fixer.getMy_order().getData();
            if (data == null) {
                data = new ArrayList<>();
            }
            if (actionTag == 1) {
                orderList.clear();
            }
            orderList.addAll(data);

            List<FixerDetailBean.DataBeanX.MenuBean> menu = fixer.getMenu();
            if (menu == null) {
                menu = new ArrayList<>();
            }

            // Each menu entry becomes one tab, and the entry's flags choose which fragment kind is
            // created. Question tabs also receive showAsk. Entries with neither flag get the third
            // kind.
            fragments.clear();
            tabTitles.clear();
            for (FixerDetailBean.DataBeanX.MenuBean bean : menu) {
                if (bean.isQa()) {
                    tabTitles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(60, false,
                            sid + "", bean.getC_id(), showAsk, false));
                } else if (bean.isLive()) {
                    tabTitles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(62, false,
                            sid + "", bean.getC_id()));
                } else {
                    tabTitles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(61, false,
                            sid + "", bean.getC_id()));
                }
            }

            // FragmentPagerAdapter tags fragments by item id. With the default position-based id,
            // a reload would get the old fragment at that position back from the fragment manager.
            // The identity hash gives each new fragment object its own id.
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments) {
                @Override
                public long getItemId(int position) {
                    return System.identityHashCode(fragments.get(position));
                }
            };
            viewPager.setAdapter(pagerAdapter);
            // Keeps every tab's page alive, so switching tabs does not recreate pages.
            viewPager.setOffscreenPageLimit(fragments.size());
            tabLayout.setModeScrollableLittleTabLeft();
            tabLayout.setupWithViewPager(viewPager);

            // Hides loading, and shows the pager only when the menu produced tabs.
            updateEmptyState();
        }

        /**
         * When the first page fails, shows the network error with its retry. For later pages it
         * steps page back, so a retry asks for the same page again.
         */
        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            if (isFinishing()) {
                return;
            }
            if (page == 1) {
                onNoNetwork();
            }
            if (page > 1) {
                page--;
            }
        }
    }


    /**
     * The null check covers calls that arrive after the views are unbound.
     */
    @Override
    public void onNoNetwork() {
        if (vgEmpty == null)
            return;

        vgEmpty.showNetError();
    }


    /**
     * Both null checks guard against calls after unbind.
     */
    private void updateEmptyState() {
        if (vgEmpty == null || viewPager == null) {
            return;
        }
        if (fragments.size() == 0) {
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
        }
        vgEmpty.hide();
    }



    /**
     * Single handler for the five clickable views, chosen by view id.
     */
    @OnClick({R.id.layout_title_left, R.id.layout_title_right_l, R.id.layout_title_right_r,
            R.id.iv_head, R.id.tv_ask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            // Opens the full image, not the thumbnail. Does nothing until a profile has supplied
            // an icon.
            case R.id.iv_head:
                if (StringUtils.isEmpty(icon)) {
                    return;
                }
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(icon);
                Intent intentIcon = new Intent(this, PhotoViewActivity.class);
                intentIcon.putStringArrayListExtra("urlsOrPaths", urlList);
                startActivity(intentIcon);
                break;
            // Requires login; without it, opens the login screen and stops. Otherwise logs the
            // click and opens the pay screen with the technician token.
            case R.id.layout_title_right_l:
                if (UserUtil.isNotLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                BbsTracker.getInstance().trackSidOidFromClick(this,
                        "技师主页", sid, "");
                Intent intentPay = new Intent(this, PayDialog.class);
                intentPay.putExtra("fixerToken", sid);
                startActivityBottomAnim(intentPay);
                break;
            // Share title and text come from string resources, and the link carries sid as its
            // token parameter.
            case R.id.layout_title_right_r:
                Intent intentShare = new Intent(this, ShareDialogActivity.class);
                intentShare.putExtra("title", UIUtils.getString(R.string.share_default_title));
                intentShare.putExtra("content", UIUtils.getString(R.string.share_default_content));
                intentShare.putExtra("share_url", "http://skill.app.example/skillHomePage?token=" + sid);
                startActivityBottomAnim(intentShare);
                break;
            // Requires login. Then shows progress and requests the user's serving orders;
            // OrdersView closes the dialog and decides what happens next.
            case R.id.tv_ask:
                if (UserUtil.isNotLogin()) {
                    Intent intentLogin = new Intent(this, LoginActivity.class);
                    startActivity(intentLogin);
                    return;
                }
                dialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                UniversalPresenter presenter = new UniversalPresenter(new OrdersView(), OrderApi2.ServingOrdersModel.class);
                presenter.receiveData(1, "1");
                break;
        }
    }


    /**
     * Handles the serving-order lookup started by the ask button.
     */
    private class OrdersView extends UniversalViewImpl {
        @Override
        public void showData(int actionTag, Object object) {
            List<MyServiceOrdersBean.DataBean> list = (List<MyServiceOrdersBean.DataBean>) object;
            onOrdersLoaded(actionTag, list);
        }

        public void onOrdersLoaded(int actionTag, List<MyServiceOrdersBean.DataBean> list) {

            MyLogV2.d_net("status=" + status);
            dismissProgress();
            // With no serving order, a profile status of "1" opens the ask screen for this
            // technician, and any other status shows a notice. An empty status means no profile
            // has loaded, so the user is told to go back and retry.
            if (list.size() == 0) {
                if (StringUtils.isEmpty(status)) {
                    UIUtils.showToastSafe("数据获取失败，请返回重试");
                    return;
                }
                if (status.equals("1")) {
                    ArrayList<AskFindFixerBean> fixers = new ArrayList<>();
                    AskFindFixerBean fixer = new AskFindFixerBean();
                    fixer.setName(fixerDetail.getName());
                    fixer.setIcon(fixerDetail.getIcon());
                    fixer.setToken(fixerDetail.getToken());
                    fixers.add(fixer);
                    Intent intent = new Intent(SkillInfoActivity.this, AskActivity.class);
                    intent.putExtra("fixers", fixers);
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("技师被关进小黑屋了，暂时不能向TA咨询");
                }
                return;
            } else {

                // Only the first order is used. Its number is kept so that order can be ended or
                // cancelled later.
                orderNo = list.get(0).getNumber();

                // This local status is the order's own, and it shadows the profile status field
                // used above.
                String status = list.get(0).getStatus();
                // An order status of "2" or "1" opens a dialog with request code 101, whose
                // confirm result cancels this order.
                if (status.equals("2") || status.equals("1")) {
                    UniversialDialogBean bean = new UniversialDialogBean()
                            .setTitle("您刚刚提交的问题正在匹配中")
                            .setContent("确定要向他咨询吗")
                            .setNeedCloseImv(false)
                            .setArray_button(new String[]{"向他咨询", "继续等待"})
                            .setStyle_button(new int[]{1, 2});
                    UniversialDialog.startForResult(SkillInfoActivity.this, bean, 101);
                    return;
                }

                // For status "3", the chat opens directly when the order's technician is this
                // page's sid. If the technician differs or there is no technician info, a dialog
                // with request code 100 appears instead, whose confirm result ends the order. Any
                // other status only closes the progress.
                if (list.get(0).getStatus().equals("3")) {
                    MyServiceOrdersBean.DataBean.SkillInfoBean skillInfo = list.get(0).getSkill_info();
                    if (skillInfo != null) {
                        String sid = skillInfo.getToken();
                        // Stored for the tip message sent after ending the order, and cleared
                        // below when there is no technician info.
                        imId = skillInfo.getIm_id();
                        // The local sid is the order's technician token, compared with the page's
                        // own through SkillInfoActivity.this.
                        if (sid.equals(SkillInfoActivity.this.sid)) {
                            //  进入云信发消息界面
                            ImChatHelper.getInstance().openP2pChat(SkillInfoActivity.this, imId, orderNo, "技师主页");
                        } else {
                            UniversialDialogBean bean = new UniversialDialogBean()
                                    .setTitle("您有未结束对话正在进行中")
                                    .setContent("确定要向他咨询吗")
                                    .setNeedCloseImv(false)
                                    .setArray_button(new String[]{"向他咨询", "不用了"})
                                    .setStyle_button(new int[]{1, 2});
                            UniversialDialog.startForResult(SkillInfoActivity.this, bean, 100);
                        }
                    } else {
                        imId = "";
                        UniversialDialogBean bean = new UniversialDialogBean()
                                .setTitle("您有未结束对话正在进行中")
                                .setContent("确定要向他咨询吗")
                                .setNeedCloseImv(false)
                                .setArray_button(new String[]{"向他咨询", "不用了"})
                                .setStyle_button(new int[]{1, 2});
                        UniversialDialog.startForResult(SkillInfoActivity.this, bean, 100);
                    }
                }
            }
        }

        /**
         * Closes the progress dialog on failure so the screen is not left blocked.
         */
        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            dismissProgress();
        }
    }

    /**
     * 切换技师咨询
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Stores the new intent so getIntent returns it. The page reloads only when both the old
        // and new sid are non-empty and differ; the same sid keeps the page as is. showAsk is not
        // re-read here.
        if (intent != null) {
            setIntent(intent);
            String newSid = intent.getStringExtra("sid");
            MyLogV2.d_net("技师主页：onNewIntent newSid=" + newSid);
            if (StringUtils.isNotEmpty(newSid) && StringUtils.isNotEmpty(sid) && !newSid.equals(sid)) {
                sid = newSid;
                page = 1;
                loadFixerDetail(); //   更新数据
            }
        }
    }

    /**
     * Closes the progress dialog and clears the field, so repeat calls do nothing. Skipped while
     * the activity is finishing.
     */
    private void dismissProgress() {
        if (isFinishing()) {
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Both dialogs report result 200 along with the pressed button id, and only tv_ok1 acts. Code
     * 100 ends the current order and 101 cancels it. With the -1 default, a missing button extra
     * does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            if (data != null && data.getIntExtra("button_id", -1) == R.id.tv_ok1) {
                //   结束订单
                requestEndOrder();
            }
        } else if (requestCode == 101 && resultCode == 200) {
            if (data != null && data.getIntExtra("button_id", -1) == R.id.tv_ok1) {
                //   取消当前订单
                requestCancelOrder();
            }
        }
    }


    /**
     * 结束订单
     */
    private void requestEndOrder() {
        // loading
        dialog = UIDialog.dialogProgress(SkillInfoActivity.this,
                UIUtils.getString(R.string.upload_title),
                UIUtils.getString(R.string.upload_content));

        // Sends the orderNo from the last lookup; EndOrderView handles the outcome.
        UniversalPresenter presenter = new UniversalPresenter(new EndOrderView(),
                OrderApi2.FinishOrderModel.class);
        presenter.receiveData(1, orderNo, "1");
    }

    /**
     * On success, closes the progress dialog and, if a chat id is known, sends a tip into that
     * chat. It then opens the ask screen with this technician's token.
     */
    private class EndOrderView extends UniversalViewImpl {
        @Override
        public void showData(int actionTag, Object object) {
            Boolean finish = (Boolean) object;
            onEndOrder(actionTag, finish);
        }

        public void onEndOrder(int actionTag, Boolean finish) {
            dismissProgress();

            UIUtils.showToastSafe("成功结束订单");
            if (StringUtils.isNotEmpty(imId)) {
                ImChatHelper.getInstance().sendTipMessage(imId, "车主已结束对话，服务结束", orderNo, false);
            }

            Intent intent = new Intent(SkillInfoActivity.this, AskActivity.class);
            intent.putExtra("tokens", sid);
            startActivity(intent);
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            dismissProgress();
        }
    }

    /**
     * 取消当前订单
     */
    private void requestCancelOrder() {
        // loading
        dialog = UIDialog.dialogProgress(SkillInfoActivity.this,
                UIUtils.getString(R.string.upload_title),
                UIUtils.getString(R.string.upload_content));

        UniversalPresenter presenter = new UniversalPresenter(new CancelAskView(),
                OrderApi.CancelOrderRequest.class);
        // Cancels the order whose number was saved by the last order lookup (type "" as a plain cancel).
        presenter.receiveData(1, orderNo, "");
    }

    /**
     * Same flow as EndOrderView, run after a cancel and without the chat tip.
     */
    private class CancelAskView extends UniversalViewImpl {
        @Override
        public void showData(int actionTag, Object object) {
            Boolean order = (Boolean) object;
            onCancelAsk(actionTag, order);
        }

        public void onCancelAsk(int actionTag, Boolean order) {
            dismissProgress();

            UIUtils.showToastSafe("取消成功");
            Intent intent = new Intent(SkillInfoActivity.this, AskActivity.class);
            intent.putExtra("tokens", sid);
            startActivity(intent);
        }

        /**
         * Closes the progress dialog when the cancel request fails.
         */
        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            dismissProgress();
        }
    }



}
