/*
 * Shows an expert's profile page: name, bio, labels, avatar, follow button, counters, and a tabbed
 * pager built from the server's menu list. initView sets the layout. init prepares the title bar,
 * the empty/loading layout and the scroll-driven title fade. initEvent reads the expert token and
 * calls loadData, which hands an ExpertDataView to a UniversalPresenter. That view's callback
 * fills the header and rebuilds the tabs. Follow and unfollow requests report to LikeResultView,
 * which updates the shared liked and fansCount state and redraws through updateLikeViews.
 * onNewIntent reloads the page when a different expert id arrives.
 */
package com.torlavel.more.fixer.ui.expert;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ExpertInfoBean;
import com.torlavel.more.fixer.event.LikeChangedEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.ui.pay.PayDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.ClickFilter;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpertInfoActivity
        extends BaseAppGeneralActivity {

    @Bind(R.id.imv_avatar)
    RoundImageView  imvAvatar;
    @Bind(R.id.tv_name)
    TextView        tvName;
    @Bind(R.id.tv_like)
    TextView        tvLike;
    @Bind(R.id.tv_auth)
    TextView        tvAuth;
    @Bind(R.id.tv_info)
    TextView        tvInfo;
    @Bind(R.id.view_header)
    LinearLayout    viewHeader;
    @Bind(R.id.id_stickynavlayout_topview)
    RelativeLayout  idStickynavlayoutTopview;
    @Bind(R.id.id_stickynavlayout_indicator)
    CustomTabLayout tabLayout;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager       viewPager;
    @Bind(R.id.stickynavlayout)
    StickyNavLayoutV2 stickynavlayout;
    @Bind(R.id.view_root_title)
    ViewGroup       viewRootTitle;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.layout_title)
    TextView    layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView   layoutTitleLeft;
    @Bind(R.id.layout_title_right_l)
    ImageView   layoutTitleRightL;
    @Bind(R.id.layout_title_right_r)
    ImageView   layoutTitleRightR;

    private Dialog                     loadingDialog;
    /**
     * Holds the expert id from the "token" extra; onNewIntent may replace it with a differing
     * "sid" extra. When it is empty, loadData shows a toast instead of making a request.
     */
    private String                     expertToken = "";
    private FragmentPagerAdapter                          pagerAdapter;
    /**
     * Increases by one on every successful load and supplies the upper 32 bits of each page id.
     * This makes the ids of a rebuilt adapter differ from those of the previous adapter.
     */
    private int                        pagerGeneration = 0;
    /**
     * fragments and titles stay in step: entry i of titles labels the tab for entry i of
     * fragments. Both lists are cleared and refilled on each load, and these same list objects are
     * passed to the adapter.
     */
    private List<Fragment>             fragments   = new ArrayList<>();
    private List<String>               titles      = new ArrayList<>();
    /**
     * Set from is_like on load, then flipped after each successful follow or unfollow result.
     */
    private boolean                    liked       = false;
    /**
     * The value -100 means the server sent a like count, so likesCount is shown instead. Any other
     * value is a fan count that changes by one per follow result.
     */
    private int                        fansCount   = 0;
    private String                     likesCount  = "";
    private String                     avatarUrl   = "";
    @Bind(R.id.tv_num_fans)
    TextView                           tvNumFans;
    @Bind(R.id.tv_num_focus)
    TextView                           tvNumFocus;
    @Bind(R.id.tv_num_praise)
    TextView                           tvNumPraise;
    @Bind(R.id.tv_num_pay)
    TextView                           tvNumPay;

    @Override
    public void initView() {
        setContentView(R.layout.activity_expertinfo);
    }

    /**
     * The empty layout starts in its loading state. A tap on either its empty view or its reload
     * button repeats loadData.
     */
    @Override
    public void init() {
        layoutTitle.setText(UIUtils.getString(R.string.title_expert_info));
        layoutTitleRightL.setImageResource(R.drawable.order_detail_pay);
        layoutTitleRightR.setImageResource(R.drawable.title_share);
        vgEmpty.load();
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
        stickynavlayout.setOnScrollListener(new StickyNavLayoutV2.OnScrollListener() {
            @Override
            public void onScroll(int currentScrollY, int maxScrollY) {
                // Title opacity follows how far the header can scroll under the title bar. For
                // example, with a 600px header and a 100px title bar the range is 500. A
                // maxScrollY of 250 gives alpha 0.5, and anything above 500 pins alpha at 1.
                if (maxScrollY <= viewHeader.getHeight() - viewRootTitle.getHeight()) {
                    float scarel = (float) maxScrollY /
                                            (float) (viewHeader.getHeight() - viewRootTitle.getHeight());
                    layoutTitle.setAlpha(scarel);
                }
                else {
                    if (layoutTitle.getAlpha() != 1) {
                        layoutTitle.setAlpha(1);
                    }
                }
            }
        });
        // The title starts fully transparent, so it only appears as the header scrolls away.
        layoutTitle.setAlpha(0);
    }

    @Override
    public void initEvent() {
        expertToken = getIntent().getStringExtra("token");
        loadData();
    }

    /**
     * Transaction id 1 is passed through to ExpertDataView, whose callback does not read it. With
     * no token, the empty layout is hidden so the loading state does not stay on screen.
     */
    private void loadData() {
        if (StringUtils.isNotEmpty(expertToken)) {
            new UniversalPresenter(
                    new ExpertDataView(), FixerApi3.ExpertInfoModel.class)
                    .receiveData(1, expertToken);

        } else {
            UIUtils.showToastSafe("token为空，请返回重试");
            vgEmpty.hide();
        }

    }

    /**
     * Receives the result of a follow or unfollow request. The Boolean data is true for a follow
     * and false for an unfollow.
     */
    class LikeResultView
            extends UniversalViewImpl<Boolean> {
        @Override
        public void showData(int transcationId, Boolean data) {
            onLikeResult(transcationId, data);
        }

        public void onLikeResult(int transcationId, Boolean data) {

            // Returning here keeps a late response from touching the views of a closing screen.
            if (isFinishing()) {
                return;
            }

            dismissLoading();
            // liked is toggled rather than set from data, because the request just sent always
            // reverses the current state. The event carries data and the token so other listeners
            // can update their own follow state.
            liked = !liked;
            EventBus.getDefault().post(new LikeChangedEvent(data, expertToken));

            // For example, 10 fans followed by a true result gives 11. The -100 sentinel is left
            // unchanged, so its display keeps using likesCount.
            if (fansCount != -100) {
                //-100 返回的点赞数
                //0-n 返回的粉丝数
                if (data) {
                    fansCount++;
                } else {
                    fansCount--;
                }
            }


            updateLikeViews();
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            dismissLoading();
        }
    }

    /**
     * Returns false when the token is empty or nobody is logged in. Otherwise it returns whether
     * the logged-in user's uid equals the expert token.
     */
    private boolean isSelfExpert() {
        //自己的token与sid是一个值
        if (StringUtils.isEmpty(expertToken) || UserUtil.isNotLogin()) {
            return false;
        }

        return UserUtil.getUid().equals(expertToken);
    }

    /**
     * Receives the profile data and redraws the whole page from it. Each load replaces the like
     * state, the counters, the avatar and the complete tab set.
     */
    class ExpertDataView
            extends UniversalViewImpl<ExpertInfoBean.DataBean> {
        @Override
        public void showData(int transcationId, ExpertInfoBean.DataBean data) {
            onDataLoaded(transcationId, data);
        }

        public void onDataLoaded(int transcationId, ExpertInfoBean.DataBean data) {
            if (isFinishing()) {
                return;
            }

            // INVISIBLE keeps the pay icon's space in the layout, so the share icon does not shift
            // on the user's own page.
            if (isSelfExpert()) {
                //是自己的主页，不允许打赏
                layoutTitleRightL.setVisibility(View.INVISIBLE);
            } else {
                layoutTitleRightL.setVisibility(View.VISIBLE);
            }
            layoutTitleRightR.setVisibility(View.VISIBLE);
            tvName.setText(data.getName());
            if (StringUtils.isNotEmpty(data.getRemark())) {
                tvInfo.setText(data.getRemark());
            } else {
                tvInfo.setText("暂无简介");
            }
            // Labels are joined with " | " separators. An empty or null label list hides the label
            // line completely.
            List<String> label = data.getLabel();
            if (label != null && label.size() > 0) {
                tvAuth.setVisibility(View.VISIBLE);
                StringBuffer buffer = new StringBuffer();
                for (String str : label) {
                    buffer.append(str);
                    buffer.append(" | ");
                }

                // The trailing separator is removed; for example, "A | BC | " becomes "A | BC".
                String fullText = buffer.substring(0, buffer.length() - " | ".length());

                try {
                    SpannableString span = new SpannableString(fullText);
                    //标签为黑色字，竖线为灰色
                    int index = 0;
                    for (int i = 0; i < label.size(); i++) {
                        String str = label.get(i);
                        // The span starts where this label was placed in the joined text.
                        span.setSpan(new TextAppearanceSpan(ExpertInfoActivity.this,
                                                            R.style.style_txtcolor_2c2c2c), index,
                                     index + str.length(),
                                     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // No separator follows the last label.
                        if (i < label.size() - 1) {
                            span.setSpan(new TextAppearanceSpan(ExpertInfoActivity.this,
                                                                R.style.style_txtcolor_999999),
                                         index + str.length(),
                                         index + str.length() + " | ".length(),
                                         Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // index moves past the label and its separator together. For labels "A"
                        // and "BC", the spans cover 0–1 in black, 1–4 in grey, and then 4–6 in
                        // black.
                        index += str.length() + " | ".length();
                    }

                    tvAuth.setText(span, TextView.BufferType.SPANNABLE);
                } catch (RuntimeException exp) {
                    // A null label appends as "null" but makes str.length() throw, and the
                    // plain joined text is shown instead.
                    exp.printStackTrace();
                    tvAuth.setText(fullText);
                }

            } else {
                tvAuth.setVisibility(View.GONE);
            }
            // Only the exact string "1" counts as followed; an empty or any other value means not
            // followed.
            liked = StringUtils.isNotEmpty(data.getIs_like()) && data.getIs_like().equals("1");
            fansCount = data.getVdoLikeNum();
            likesCount = data.getLikes();

            updateLikeViews();

            // The focus, praise and pay counters are shown exactly as the server sends them. Only
            // the fan count goes through updateLikeViews.
            tvNumFocus.setText(data.getLike_others());
            tvNumPraise.setText(data.getLikesed());
            tvNumPay.setText(data.getMoney());

            //加载头像
            ImageLoaderBean builder = new ImageLoaderBean.Builder().isFit(false).isSquareAvatar(true).build();
            // The header loads a thumbnail sized to 60dp in pixels. The full icon URL is kept in
            // avatarUrl for the photo viewer that opens on tap.
            ImageLoaderPresenter.getInstance(ExpertInfoActivity.this).load(PicUrlUtil.parseThumbUrl(data.getIcon(), UIUtils.dip2px(60)), imvAvatar, builder);
            avatarUrl = data.getIcon();
            // Clearing both lists first keeps tabs from an earlier load from surviving a reload.
            titles.clear();
            fragments.clear();

            //取菜单列表
            List<ExpertInfoBean.DataBean.MenuBean> menu = data.getMenu();
            // A null menu is treated as empty. That produces no tabs, and updatePagerVisibility
            // then hides the pager.
            if (menu == null) {
                menu = new ArrayList<>();
            }

            // isQa is checked before isLive, so a bean flagged as both becomes a type-60 tab with
            // two extra false flags. Beans with neither flag use type 61.
            for (ExpertInfoBean.DataBean.MenuBean bean : menu) {
                if (bean.isQa()) {
                    titles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(60,
                                                                 false,
                                                                 expertToken + "",
                                                                 bean.getC_id(),
                                                                 false,
                                                                 false));
                } else if (bean.isLive()) {
                    titles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(62,
                                                                 false,
                                                                 expertToken + "",
                                                                 bean.getC_id()));
                } else {
                    titles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(61,
                                                                 false,
                                                                 expertToken + "",
                                                                 bean.getC_id()));
                }
            }

            // Generation 1 gives a base of 4294967296, so position 2 has id 4294967298.
            // FragmentPagerAdapter looks up existing fragments by item id, so fresh ids stop it
            // from reusing fragments left over from a previous load.
            final long itemIdBase = ((long) (++pagerGeneration)) << 32;
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles,
                                                        fragments) {
                @Override
                public long getItemId(int position) {
                    return itemIdBase + position;
                }
            };
            viewPager.setAdapter(pagerAdapter);
            // Keeping every page alive avoids recreating tabs when the user switches between them.
            // An empty list falls back to ViewPager's minimum limit of one.
            viewPager.setOffscreenPageLimit(fragments.size());
            tabLayout.setModeScrollableLittleTabLeft();
            // The tab layout is linked only after the adapter is set, so the tabs take the new
            // titles.
            tabLayout.setupWithViewPager(viewPager);

            updatePagerVisibility();

        }

        /**
         * On failure, the network-error state is shown; its reload click calls loadData again.
         */
        @Override
        public void showError(String message) {
            super.showError(message);
            onNoNetwork();
        }
    }

    /**
     * The follow button is hidden on the user's own page and otherwise styled by liked. The fan
     * counter chooses among a positive count, the -100 sentinel, and everything else.
     */
    private void updateLikeViews() {
        if (isSelfExpert()) {
            tvLike.setVisibility(View.GONE);
        } else {
            tvLike.setVisibility(View.VISIBLE);
            if (liked) {
                tvLike.setText("已关注");
                tvLike.setTextColor(UIUtils.getColor(R.color.txt_color_999999));
                tvLike.setBackgroundResource(R.drawable.bg_round22_solidtranslate_stroke999999);
            } else {
                tvLike.setText("+关注");
                tvLike.setTextColor(UIUtils.getColor(R.color.main_color));
                tvLike.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokemain);

            }
        }

        if (fansCount > 0) {
            tvNumFans.setText("" + fansCount);
        } else if (fansCount == -100) {
            tvNumFans.setText("" + likesCount);
        } else {
            // Zero and negative counts both display "0". For example, a count of 0 followed by an
            // unfollow result becomes -1, which still displays "0".
            tvNumFans.setText("0");
        }
    }

    /**
     * The null check covers calls that arrive after the views have been unbound.
     */
    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    /**
     * The empty layout is hidden whether or not any tabs were created. Only the pager's visibility
     * depends on the tab count.
     */
    private void updatePagerVisibility() {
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
     * ClickFilter drops rapid repeated taps before the switch dispatches on the view id. Only the
     * five ids listed here reach the switch.
     */
    @OnClick({R.id.imv_avatar,
              R.id.tv_like,
              R.id.layout_title_right_l,
              R.id.layout_title_right_r,
              R.id.layout_title_left})
    public void onViewClicked(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.imv_avatar:
                // Tapping the avatar does nothing until a load has stored a non-empty avatar URL.
                if (StringUtils.isEmpty(avatarUrl)) {
                    return;
                }
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(avatarUrl);
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putStringArrayListExtra("urlsOrPaths", urlList);
                startActivity(intent);
                break;
            // Logged-out users are sent to login instead. Otherwise the unfollow or follow model
            // is chosen from the current liked state, and the result arrives in LikeResultView.
            case R.id.tv_like:
                //未登录时跳转到login
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                if (liked) {
                    new UniversalPresenter(
                            new LikeResultView(), FixerApi3.UnfollowExpertModel.class)
                            .receiveData(1, expertToken);
                } else {
                    new UniversalPresenter(
                            new LikeResultView(), FixerApi3.FollowExpertModel.class)
                            .receiveData(1, expertToken);
                }
                break;
            case R.id.layout_title_right_l:
                // Paying also requires login. The click is tracked with the expert token before
                // the pay dialog opens, with that token passed as fixerToken.
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                BbsTracker.getInstance().trackSidOidFromClick(this, "专家主页", expertToken, "");

                intent = new Intent(this, PayDialog.class);
                intent.putExtra("fixerToken", expertToken);
                startActivityBottomAnim(intent);
                break;
            case R.id.layout_title_right_r:
                intent = new Intent(this, ShareDialogActivity.class);
                // The shared link carries the expert token as its sid query parameter.
                intent.putExtra("share_url", "http://skill.example/expertHomePage?sid=" + expertToken);
                intent.putExtra("content", UIUtils.getString(R.string.share_expertinfo_content));
                intent.putExtra("title", UIUtils.getString(R.string.share_expertinfo_title));
                startActivityBottomAnim(intent);
                break;
        }
    }

    /**
     * Returns quietly if the activity is finishing or no dialog is held. Otherwise it dismisses a
     * showing dialog and drops the reference.
     */
    private void dismissLoading() {
        if (isFinishing()) {
            return;
        }

        if (loadingDialog == null) {
            return;
        }

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // setIntent makes later getIntent calls see the new extras.
        setIntent(intent);
        String newSid = intent.getStringExtra("sid");
        MyLogV2.d_net("专家主页：onNewIntent newSid=" + newSid);
        // A reload happens only if the new sid is non-empty, a token is already set, and the two
        // differ. For example, receiving the same sid again does not reload.
        if (StringUtils.isNotEmpty(newSid) &&
            StringUtils.isNotEmpty(expertToken) &&
            !newSid.equals(expertToken)) {
            expertToken = newSid;
            loadData();
        }
    }
}
