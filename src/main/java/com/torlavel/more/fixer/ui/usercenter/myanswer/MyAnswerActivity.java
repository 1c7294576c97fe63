/*
 * Shows the signed-in user's profile page: header details read from UserUtil, a skill line styled
 * per tag, and a tabbed pager with one fragment per menu entry. initView inflates the layout, init
 * sets up the title bar and the scroll-driven title fade, and initEvent fills the header and
 * builds the pager; the latter two read view fields that must already be bound. onViewClicked
 * routes title, avatar, card and signature-edit taps to other screens, and onActivityResult writes
 * an edited signature back into tvSign. fragments and titles are shared by initEvent and
 * updatePagerVisibility.
 */
package com.torlavel.more.fixer.ui.usercenter.myanswer;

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

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;
import com.torlavel.more.fixer.ui.usercenter.QrCodeShareActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.HtmlImageUtil;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right_l)
    ImageView layoutTitleRightL;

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
    @Bind(R.id.vg_shanchang)
    ViewGroup vgShanchang;
    @Bind(R.id.tv_auth)
    TextView tvAuth;
    @Bind(R.id.imv_card)
    ImageView imvCard;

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

    private FragmentPagerAdapter pagerAdapter;
    /**
     * Filled in parallel by initEvent: titles.get(i) labels the tab of fragments.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_answer);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的主页");
        layoutTitleRightL.setImageResource(R.drawable.title_share);
        layoutTitleRightL.setVisibility(View.VISIBLE);
        // The card button is shown only when a share URL exists and UserUtil.isV() holds;
        // onViewClicked checks the same pair again before opening the QR screen.
        if (StringUtils.isNotEmpty(UserUtil.getShare_url()) && UserUtil.isV()) imvCard.setVisibility(View.VISIBLE);

        stickynavlayout.setOnScrollListener(new StickyNavLayoutV2.OnScrollListener() {
            @Override
            public void onScroll(int xOff, int yOff) {
                // The title fades in over the distance the header scrolls before meeting the title
                // bar. Example: header 600 px and title bar 100 px give a range of 500, so yOff
                // 250 sets alpha 0.5; once yOff passes 500 the alpha is pinned at 1, and the
                // getAlpha check skips repeat calls.
                if (yOff <= viewHeader.getHeight() - viewRootTitle.getHeight()) {
                    float alpha = ((float) yOff / (viewHeader.getHeight() - viewRootTitle.getHeight()));
                    layoutTitle.setAlpha(alpha);
                } else if (layoutTitle.getAlpha() != 1) {
                    layoutTitle.setAlpha(1);
                }
            }
        });
        // Starts fully transparent so the title only appears as the header scrolls away under the
        // listener above.
        layoutTitle.setAlpha(0);
    }

    @Override
    public void initEvent() {
        String name = UserUtil.getName();
        tvName.setText(name);

        final String banzi_img = UserUtil.getBanzi_img();
        if (StringUtils.isEmpty(banzi_img)) ivBanziLv.setVisibility(View.GONE);
        else {
            ivBanziLv.setVisibility(View.VISIBLE);
            ImageLoaderBean bean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .isPlaceHolder(false)
                    .resizeH(UIUtils.getDimens(R.dimen.banzi_img_h))
                    .build();
            ImageLoaderPresenter
                    .getInstance(this)
                    .load(banzi_img, ivBanziLv, bean);
        }

        // Spaces in the speciality string become slashes, e.g. "A B" becomes "A/B", and the result
        // is parsed as HTML so image tags are fetched through HtmlImageGetter for tvShanchang.
        String shanchang = UserUtil.getShanchang().replaceAll(" ", "/");
        if (StringUtils.isEmpty(shanchang)) vgShanchang.setVisibility(View.GONE);
        else {
            vgShanchang.setVisibility(View.VISIBLE);
            tvShanchang.setText(Html.fromHtml(shanchang, new HtmlImageUtil.HtmlImageGetter(tvShanchang), null));
        }

        tvGoodNum.setText(UserUtil.getGoodprice());
        tvQuestionNum.setText(UserUtil.getNumAnswersAll());
        tvDaysNum.setText(UserUtil.getNumAnswersMonth());
        // Concatenating with an empty string turns the like count into text, so setText shows the
        // value whatever its type.
        tvPraiseNum.setText("" + UserUtil.getLikeNum());

        // tvSign and tvNoSign are toggled as a pair so exactly one of them is visible.
        if (StringUtils.isEmpty(UserUtil.getSign())) {
            tvSign.setVisibility(View.GONE);
            tvNoSign.setVisibility(View.VISIBLE);
        } else {
            tvSign.setVisibility(View.VISIBLE);
            tvNoSign.setVisibility(View.GONE);
            tvSign.setText(UserUtil.getSign());
        }

        List<String> skillTag = UserUtil.getSkillTag();
        if (skillTag != null && skillTag.size() > 0) {
            tvAuth.setVisibility(View.VISIBLE);

            // Tags are joined with " | " and the trailing separator is cut off, e.g. ["A", "BC"]
            // gives "A | BC" of length 6.
            StringBuffer sb = new StringBuffer();
            for (String tag : skillTag) {
                sb.append(tag);
                sb.append(" | ");
            }
            String text = sb.substring(0, sb.length() - " | ".length());

            try {
                SpannableString styledText = new SpannableString(text);
                int start = 0;
                // start walks the same layout as the joined text: each tag gets the dark style and
                // the separator after it the grey one. For "A | BC", "A" spans 0–1, " | " spans
                // 1–4, start becomes 4, "BC" spans 4–6, and since 6 is not below length 6 no
                // separator span follows the last tag.
                for (String tag : skillTag) {
                    styledText.setSpan(new TextAppearanceSpan(this, R.style.style_txtcolor_2c2c2c), start, start + tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (start + tag.length() < text.length())
                        styledText.setSpan(new TextAppearanceSpan(this, R.style.style_txtcolor_999999), start + tag.length(), start + tag.length() + " | ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start += tag.length() + " | ".length();
                }
                tvAuth.setText(styledText, TextView.BufferType.SPANNABLE);

            } catch (RuntimeException e) {
                // If styling throws, the plain joined text is shown so the tags still appear,
                // unstyled.
                e.printStackTrace();
                tvAuth.setText(text);
            }
        } else tvAuth.setVisibility(View.GONE);

        ImageLoaderBean mImageBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true)
                .build();
        // The avatar URL goes through parseThumbUrl with 60 dp converted to pixels and is loaded
        // with the square-avatar option.
        ImageLoaderPresenter
                .getInstance(this)
                .load(PicUrlUtil.parseThumbUrl(UserUtil.getPic(), UIUtils.dip2px(60)), ivHead, mImageBean);


        List<LoginBean.DataBean.MenuBean> menuList = UserUtil.getMenuList();
        if (menuList != null && menuList.size() > 0) {
            // Lists are cleared first so a repeated initEvent call rebuilds the tabs instead of
            // appending duplicates.
            fragments.clear();
            titles.clear();
            for (LoginBean.DataBean.MenuBean bean : menuList) {
                // Each menu entry yields one tab; isQa is checked before isLive to pick the
                // fragment variant, any other entry falls to the third variant, and all are keyed
                // by the entry's c_id.
                if (bean.isQa()) {
                    titles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(60, false, "", bean.getC_id(), false, true));
                } else if (bean.isLive()) {
                    titles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(62, false, "", bean.getC_id()));
                } else {
                    titles.add(bean.getName());
                    fragments.add(FragmentFactory.createFragment(61, false, "", bean.getC_id()));
                }

            }

            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
            viewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the page count, so every tab's fragment is kept alive
            // rather than recreated when swiped away.
            viewPager.setOffscreenPageLimit(fragments.size());

            tabLayout.setModeScrollableLittleTabLeft();

            tabLayout.setupWithViewPager(viewPager);
        }

        // Runs in both branches; with no menu entries on a first call, fragments stays empty and
        // the pager is hidden.
        updatePagerVisibility();

    }

    private void updatePagerVisibility() {
        // Guards against a null pager, the state unbind leaves the field in.
        if (viewPager == null) return;
        if (fragments.size() == 0) viewPager.setVisibility(View.GONE);
        else viewPager.setVisibility(View.VISIBLE);
    }


    public
    @OnClick({R.id.layout_title_left, R.id.layout_title_right_l, R.id.iv_head, R.id.imv_sign_edit, R.id.imv_card})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            // Opens the editor with the current signature and request code 101; onActivityResult
            // only accepts a reply with that code and result 200.
            case R.id.imv_sign_edit:
                BbsTracker.getInstance().trackSettingsView(this);
                Intent intent = new Intent(this, ShensuActivity.class);
                intent.putExtra("type", "sign");
                intent.putExtra("content", getSignText());
                startActivityForResult(intent, 101);
                break;
            case R.id.layout_title_right_l:
                // Users who are not logged in go to login; otherwise the share dialog gets default
                // texts and a share URL built from the user's uid.
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    intent = new Intent(this, ShareDialogActivity.class);
                    intent.putExtra("title", UIUtils.getString(R.string.share_default_title));
                    intent.putExtra("content", UIUtils.getString(R.string.share_default_content));
                    intent.putExtra("share_url", "http://share.example/skillHomePage?token=" + UserUtil.getUid());
                    startActivityBottomAnim(intent);
                }
                break;
            case R.id.iv_head:
                // Nothing opens without a real avatar URL; otherwise the viewer gets a one-element
                // list, and the cast to ArrayList holds because urls is created as one.
                if (StringUtils.isEmpty(UserUtil.getRealAvatar())) return;
                List<String> urls = new ArrayList<>();
                urls.add(UserUtil.getRealAvatar());
                intent = new Intent(this, PhotoViewActivity.class);
                intent.putStringArrayListExtra("urlsOrPaths", (ArrayList<String>) urls);
                startActivity(intent);
                break;
            case R.id.imv_card://名片
                if (StringUtils.isNotEmpty(UserUtil.getShare_url()) && UserUtil.isV()) {
                    startActivity(new Intent(this, QrCodeShareActivity.class));
                }
                break;
        }
    }

    /*
* 内容
* */
    private String getSignText() {
        // Reads back what tvSign currently shows, trimmed, so the editor starts from the signature
        // last displayed, including one set by onActivityResult.
        return tvSign.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 200) {
            if (data == null) return; //返回数据不对，不刷新
            //刷新个性签名
            String sign = data.getStringExtra("content");
            // An empty returned signature leaves the current display untouched, so this path never
            // re-shows tvNoSign.
            if (StringUtils.isNotEmpty(sign)) {
                tvSign.setVisibility(View.VISIBLE);
                tvNoSign.setVisibility(View.GONE);
                tvSign.setText(sign);
            }
        }
    }
}
