/*
 * Shows one points-mall item and lets the user exchange it for points or account balance.
 * initEvent reads the item id and view-only flag, and loadData asks the detail model for the item.
 * DetailDataView then fills the name, prices, rich text and banner, and uses computeExchangeType
 * to choose which exchange buttons or refusal text appear. An exchange click rechecks login,
 * certification and funds and opens a confirmation dialog; onActivityResult turns a confirmation
 * into exchange, whose ExchangeResultView caches the new score and balance and opens a success
 * dialog that closes the screen or leads to the address page. Prices, stock and the physical flag
 * are written by bindDetail and read by the later click and result paths, so those paths depend on
 * a finished load.
 */
package com.torlavel.more.fixer.ui.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_eventbuss.RichTextLoadOverEvent;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.LunboLoader;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_utils.SoupUtils;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.MyWebViewClient;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ShopDetailBean;
import com.torlavel.more.fixer.bean.ShopExchangeBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.OrderCreatedEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.ui.usercenter.AddressActivity;
import com.torlavel.more.fixer.util.ClickFilter;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;
import com.torlavel.more.fixer.util.ScreenSizes;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 积分兑换商品的详情
 */

public class ShopDetailActivity extends BaseAppGeneralActivity {
    /**
     * The annotated view fields are filled by the view binder after setContentView and are nulled
     * when it unbinds.
     */
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right_l)
    ImageView layoutTitleRightL;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_old_praise)
    TextView tvOldPraise;
    @Bind(R.id.wv_content)
    WebView wvContent;
    @Bind(R.id.wv_tip)
    WebView wvTip;
    @Bind(R.id.tv_ok_yue)
    TextView tvOkYue;
    @Bind(R.id.tv_ok_jifen)
    TextView tvOkJifen;
    @Bind(R.id.tv_ok_cannot)
    TextView tvOkCannot;
    @Bind(R.id.vg_ok)
    ViewGroup vgOk;
    @Bind(R.id.vg_title_content)
    ViewGroup vgTitleContent;
    @Bind(R.id.vg_title_tips)
    ViewGroup vgTitleTips;

    /**
     * Read from the "id" extra in initEvent and sent with both the detail request and the exchange
     * request; it becomes null if the extra is absent.
     */
    private String shopId = "";
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    /**
     * When the "onlyShow" extra is true, bindDetail hides both the button group and the refusal
     * text, leaving a read-only page.
     */
    private boolean showOnly = false;
    /**
     * Set from the loaded detail; while it is empty, tapping share does nothing.
     */
    private String shareUrl = "";

    /**
     * Both prices stay raw server strings and are parsed only in computeExchangeType, which is
     * where a non-numeric price is handled.
     */
    private String scorePrice = "";
    private String balancePrice = "";

    /**
     * Full-size image URLs; the banner shows thumbnails built from them, while a banner tap opens
     * the viewer on these originals.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private boolean isPhysical = false;//商品是否是物理商品
    /**
     * Starts true and turns false only when the stock count parses to zero or less; an empty or
     * unparseable count leaves the previous value.
     */
    private boolean inStock = true;//是否有货

    private boolean supportBalanceExchange = true;//是否支持用余额兑换

    //兑换状态
    private enum TYPE {CANBYALL, CANBYBALANCE, CANBYSCORE, CANNOT, EMPTY, CANNOTONLYSUPPORTSCORE}

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    public void init() {
        layoutTitle.setText("商品详情");
        layoutTitleRightL.setImageResource(R.drawable.title_share);

        banner.setIndicatorGravity(6);
        banner.setBannerStyle(1);

        //设置Banner初始高度
        try {
            // Setting the banner height to the screen width makes it square; if this fails, the
            // error is logged and the height declared in the layout stays.
            int screenWIDTH = ScreenSizes.getInstance().getScreenWidth(this);
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            layoutParams.height = screenWIDTH;
            banner.setLayoutParams(layoutParams);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        //load
        vgEmpty.load();
        // load() puts the empty layout into its loading state. Both the empty-view tap and the
        // reload button re-run loadData, and that is how the page recovers after showNetError.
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
        // Extras are read here rather than in init, and loadData runs only after shopId is set.
        shopId = intent.getStringExtra("id");
        showOnly = intent.getBooleanExtra("onlyShow", false);

        loadData();
    }

    private void loadData() {
        // Each call builds a fresh presenter and view with request id 1 and the shop id. Success
        // comes back through DetailDataView.showData and failure through showError.
        new UniversalPresenter(new DetailDataView(),
                FixerApi3.ShopDetailModel.class)
                .receiveData(1, shopId);
    }

    class DetailDataView extends UniversalViewImpl {
        @Override
        public void showData(int requestID, Object data) {
            // The cast assumes the detail model delivers a ShopDetailBean.DataBean.
            bindDetail(requestID, (ShopDetailBean.DataBean) data);
        }

        @Override
        public void showError(String errMsg) {
            super.showError(errMsg);
            // After the base error handling, onNoNetwork switches the empty layout to its
            // network-error state, which offers a reload.
            onNoNetwork();
        }

        public void bindDetail(int requestID, ShopDetailBean.DataBean data) {
            // A response can arrive after the user has left; in that case views and state are left
            // untouched.
            if (isFinishing())
                return;

            vgEmpty.hide();

            // The share button becomes visible only once a detail has loaded, which is also when
            // shareUrl is assigned.
            layoutTitleRightL.setVisibility(View.VISIBLE);

            shareUrl = data.getShareurl();

            // A goods type of 1 marks a physical item; handleExchangeResult later uses this flag
            // to decide whether to mention a shipping address.
            isPhysical = (1 == data.getGoods_type());//商品是否是物理商品
            supportBalanceExchange = data.isSupportBalanceExchange();

            MyLogV2.d_net("id=" + shopId + "," + (isPhysical ? "实物" : "虚拟物品"));

            scorePrice = data.getGoods_price();//所需要的积分
            balancePrice = data.getPrice();
            String num = data.getNum();
            try {
                if (StringUtils.isNotEmpty(num)) {
                    // For num "0" inStock becomes false and the page shows the sold-out text, and
                    // for "3" it is true. An empty num skips the update, and "abc" is logged and
                    // skipped.
                    int number = Integer.parseInt(num);
                    inStock = number > 0;//是否有货
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }


            tvName.setText(data.getTitle());
            tvScore.setText(data.getGoods_price() + "积分");
            tvOldPraise.setText("" + data.getOriginal_price());


            //状态按钮设置
            if (showOnly) {
                vgOk.setVisibility(View.GONE);
                tvOkCannot.setVisibility(View.GONE);
            } else {
                // The type is computed from the current login state and the cached score and
                // balance, compared with the prices stored just above.
                TYPE type = computeExchangeType();

                // CANBYALL shows both buttons and the single-method types show only the matching
                // one. The refusal types hide the group and put a reason in tvOkCannot; the final
                // else is reached only for EMPTY and shows the sold-out text.
                if (type == TYPE.CANBYALL) {
                    tvOkYue.setVisibility(View.VISIBLE);
                    tvOkJifen.setVisibility(View.VISIBLE);
                    vgOk.setVisibility(View.VISIBLE);
                    tvOkCannot.setVisibility(View.GONE);
                } else if (type == TYPE.CANBYSCORE) {
                    vgOk.setVisibility(View.VISIBLE);
                    tvOkCannot.setVisibility(View.GONE);

                    tvOkYue.setVisibility(View.GONE);
                    tvOkJifen.setVisibility(View.VISIBLE);
                } else if (type == TYPE.CANBYBALANCE) {
                    vgOk.setVisibility(View.VISIBLE);
                    tvOkCannot.setVisibility(View.GONE);

                    tvOkJifen.setVisibility(View.GONE);
                    tvOkYue.setVisibility(View.VISIBLE);
                } else if (type == TYPE.CANNOT) {
                    vgOk.setVisibility(View.GONE);
                    tvOkCannot.setVisibility(View.VISIBLE);
                    tvOkCannot.setText("余额和积分均不足，无法兑换该商品");
                } else if (type == TYPE.CANNOTONLYSUPPORTSCORE) {
                    vgOk.setVisibility(View.GONE);
                    tvOkCannot.setVisibility(View.VISIBLE);
                    tvOkCannot.setText("积分不足，无法兑换该商品");
                } else {
                    vgOk.setVisibility(View.GONE);
                    tvOkCannot.setVisibility(View.VISIBLE);
                    tvOkCannot.setText("抢完了");
                }
            }


            String content = data.getDetails();
            if (StringUtils.isNotEmpty(content)) {
                // JavaScript is enabled and the photo bridge is registered as "imagelistner"
                // before the HTML loads, so script in the content can call into
                // JavascriptInterface2PhotoView. The content is loaded with a null base URL.
                WebSettings settings1 = wvContent.getSettings();
                if (settings1 != null) {
                    settings1.setJavaScriptEnabled(true);
                }
                wvContent.addJavascriptInterface(new JavascriptInterface2PhotoView(ShopDetailActivity.this), "imagelistner");
                wvContent.loadDataWithBaseURL(null, SoupUtils.getNewContent(content), "text/html", "UTF-8", null);
                wvContent.setWebViewClient(new MyWebViewClient(wvContent));
            }

            String tip = data.getNotes();
            // The notes web view is set up the same way as the details one and is skipped entirely
            // when the notes are empty.
            if (StringUtils.isNotEmpty(tip)) {
                WebSettings settings2 = wvTip.getSettings();
                if (settings2 != null) {
                    settings2.setJavaScriptEnabled(true);
                }
                wvTip.addJavascriptInterface(new JavascriptInterface2PhotoView(ShopDetailActivity.this), "imagelistner");
                wvTip.loadDataWithBaseURL(null, SoupUtils.getNewContent(tip), "text/html", "UTF-8", null);
                wvTip.setWebViewClient(new MyWebViewClient(wvTip));
            }

            //banner
            List<String> imgs = data.getImages();
            // A null or empty image list hides the banner instead of starting it with nothing to
            // show.
            if (imgs != null && imgs.size() > 0) {
                banner.setVisibility(View.VISIBLE);

                // Clearing first means a reload replaces the list that BannerClickListener indexes
                // into, rather than appending to it.
                imageUrls.clear();
                imageUrls.addAll(imgs);

                //banner
                ArrayList<String> urls = new ArrayList<>();
                for (String url : imageUrls) {
                    // Each banner thumbnail is derived from the full URL and sized to the screen
                    // width; the index of a thumbnail matches its original in imageUrls.
                    String thumb = PicUrlUtil.parseThumbUrl(url, UIUtils.getScreenWidth(ShopDetailActivity.this));
                    urls.add(thumb);
                }
                banner.setImages(urls)
                        .setImageLoader(new LunboLoader())
                        .setOnBannerListener(new BannerClickListener())
                        .isAutoPlay(false)
                        .start();
            } else {
                banner.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 计算当前可用的兑换方式
     */
    private TYPE computeExchangeType() {
        // Stock is checked first, so a sold-out item reports EMPTY even to a logged-out user.
        // Logged-out users get buttons without a funds check, and the click handler sends them to
        // login.
        if (!inStock) {
            return TYPE.EMPTY;
        }

        if (UserUtil.isNotLogin()) {//未登录
            if (supportBalanceExchange) {
                return TYPE.CANBYALL;
            } else {
                return TYPE.CANBYSCORE;
            }
        }

        // needScore and needBalance are 1 when the user's amount covers the price and 0 otherwise.
        // For example, a score of "120" against a price of "100" gives 1, and "80" gives 0. If
        // parsing fails, the value stays 1, so an unknown amount counts as enough.
        int needScore = 1;
        try {
            String myscore1 = UserUtil.getMyscore();
            MyLogV2.d_net("myScore=" + myscore1);
            needScore = Integer.parseInt(myscore1) >=
                    Integer.parseInt(scorePrice) ? 1 : 0;
        } catch (RuntimeException e) {
            needScore = 1;
            e.printStackTrace();
        }

        int needBalance = 1;
        try {
            String myBalance = UserUtil.getBalance();
            MyLogV2.d_net("myBalance=" + myBalance);
            // Balance is compared as a double, so "9.50" against "9.5" counts as enough.
            needBalance = Double.parseDouble(myBalance) >= Double.parseDouble(balancePrice) ? 1 : 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // With balance allowed, the four outcomes cover every pair of flags; score is preferred
        // over balance when only one is affordable.
        if (supportBalanceExchange) {
            if (needScore != 0 && needBalance != 0) {
                return TYPE.CANBYALL;
            } else if (needScore != 0) {
                return TYPE.CANBYSCORE;
            } else if (needBalance != 0) {
                return TYPE.CANBYBALANCE;
            } else {
                return TYPE.CANNOT;
            }
        } else {
            // When balance exchange is off, the balance check is ignored, and only the score
            // decides between CANBYSCORE and the score-only refusal.
            if (needScore != 0) {
                return TYPE.CANBYSCORE;
            } else {
                return TYPE.CANNOTONLYSUPPORTSCORE;
            }
        }
    }

    @OnClick({R.id.tv_ok_yue, R.id.tv_ok_jifen, R.id.layout_title_left, R.id.layout_title_right_l})
    public void onViewClicked(View view) {
        // Clicks that arrive too soon after the previous one are dropped, on top of the binder's
        // own debouncing.
        if (ClickFilter.isFastClick()) {
            return;
        }


        switch (view.getId()) {
            case R.id.tv_ok_yue://余额兑换
            {
                // Login is checked before funds because computeExchangeType reports CANBYALL for
                // any logged-out user.
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                // A user whose certification check fails is refused with a toast before any funds
                // check.
                if (UserUtil.isVNo()) {
                    UIUtils.showToastSafe("您不是认证技师，不能兑换商品");
                    return;
                }

                // The type is recomputed instead of relying on which buttons are visible, since
                // the cached score or balance may have changed since bindDetail.
                TYPE type = computeExchangeType();
                MyLogV2.d_net("type2=" + type);
                if (type != TYPE.CANBYALL && type != TYPE.CANBYBALANCE) {//余额不足
                    UIUtils.showToastSafe("余额不足，无法兑换该商品");
                    return;
                }


                // Button labels and styles are parallel arrays, cancel then confirm;
                // onActivityResult acts only when the returned button id is tv_ok2.
                UniversialDialogBean bean = new UniversialDialogBean()
                        .setTitle("您确定要兑换吗？")
                        .setContent("兑换之后不可撤回")
                        .setArray_button(new String[]{"取消", "确定"})
                        .setNeedCloseImv(false)
                        .setStyle_button(new int[]{2, 1});

                // The request code is what tells onActivityResult to submit exchange(2) for
                // balance rather than exchange(1) for points.
                UniversialDialog.startForResult(this, bean,
                        REQUEST_CODE_ASK_EXCHANGE_BALANCE);
                break;
            }
            case R.id.tv_ok_jifen://积分兑换
            {
                if (UserUtil.isNotLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                if (UserUtil.isVNo()) {
                    UIUtils.showToastSafe("您不是认证技师，不能兑换商品");
                    return;
                }

                TYPE type = computeExchangeType();
                MyLogV2.d_net("type1=" + type);
                if (type != TYPE.CANBYALL && type != TYPE.CANBYSCORE) {//积分不足
                    UIUtils.showToastSafe("积分不足，无法兑换该商品");
                    return;
                }


                UniversialDialogBean bean = new UniversialDialogBean()
                        .setTitle("您确定要兑换吗？")
                        .setContent("兑换之后不可撤回")
                        .setArray_button(new String[]{"取消", "确定"})
                        .setNeedCloseImv(false)
                        .setStyle_button(new int[]{2, 1});

                UniversialDialog.startForResult(this, bean,
                        REQUEST_CODE_ASK_EXCHANGE_JIFEN);

                break;
            }
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right_l:
            {
                // Share opens only once a share URL has arrived with the detail.
                if (StringUtils.isEmpty(shareUrl))
                    return;

                Intent intent = new Intent(this, ShareDialogActivity.class);
                intent.putExtra("share_url", shareUrl);
                intent.putExtra("content", UIUtils.getString(R.string.share_shopdetail_content));
                intent.putExtra("title", UIUtils.getString(R.string.share_shopdetail_title));
                startActivityBottomAnim(intent);

                break;
            }

        }
    }

    /**
     * Request codes link each dialog to its branch in onActivityResult: 100 and 104 are the two
     * confirmations, and 101, 102 and 103 are the three success dialogs.
     */
    private static final int REQUEST_CODE_ASK_EXCHANGE_JIFEN = 100;
    private static final int REQUEST_CODE_ASK_EXCHANGE_BALANCE = 104;

    private static final int REQUEST_CODE_GOTOFINISH = 101;//实物兑换成功，已有地址
    private static final int REQUEST_CODE_GOTO_ADDRESS = 102;//填写地址
    private static final int REQUEST_CODE_NOTADDRESS = 103;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch needs result code 200 and a matching button id in the returned intent; any
        // other code, a null intent or the default id of -1 leaves the screen as it is.
        if (requestCode == REQUEST_CODE_ASK_EXCHANGE_JIFEN
                && resultCode == 200) {//积分兑换
            if (data != null) {
                int button_id = data.getIntExtra("button_id", -1);
                switch (button_id) {
                    case R.id.tv_ok2:
                        exchange(1);
                        break;
                }
            }
        } else if (requestCode == REQUEST_CODE_ASK_EXCHANGE_BALANCE
                && resultCode == 200) {//余额兑换
            if (data != null) {
                int button_id = data.getIntExtra("button_id", -1);
                switch (button_id) {
                    case R.id.tv_ok2:
                        exchange(2);//余额兑换
                        break;
                }
            }
        } else if (requestCode == REQUEST_CODE_GOTOFINISH
                && resultCode == 200) {//兑换成功后的处理
            if (data != null) {
                int button_id = data.getIntExtra("button_id", -1);
                switch (button_id) {
                    case R.id.tv_ok1://确定
                        finishAndAnimation();
                        break;
                }
            }
        } else if (requestCode == REQUEST_CODE_GOTO_ADDRESS
                && resultCode == 200) {//兑换成功，还没填写地址
            if (data != null) {
                int button_id = data.getIntExtra("button_id", -1);
                switch (button_id) {
                    case R.id.tv_ok1:
                        // The address page is started before this screen finishes, so the user
                        // lands there instead of going back.
                        startActivity(new Intent(this, AddressActivity.class));//去填写
                        finishNoAnimation();
                        break;
                }
            }
        } else if (requestCode == REQUEST_CODE_NOTADDRESS
                && resultCode == 200) {//虚拟物体兑换成功
            if (data != null) {
                int button_id = data.getIntExtra("button_id", -1);
                switch (button_id) {
                    case R.id.tv_ok1:
                        finishAndAnimation();
                        break;
                }
            }
        }
    }

    /**
     * 提交兑换（1：积分，2：余额）
     */
    private void exchange(int exchangeType) {
        // The progress dialog is kept in a field so that dismissProgress, or onDestroy, can close
        // it when the request returns.
        progressDialog =
                UIDialog.dialogProgress(this,
                        UIUtils.getString(R.string.upload_title),
                        UIUtils.getString(R.string.upload_content));

        // The exchange type is sent as a string, "1" for points and "2" for balance, together with
        // the shop id.
        new UniversalPresenter(new ExchangeResultView(),
                FixerApi3.ShopExchangeModel.class)
                .receiveData(1, shopId, "" + exchangeType);
    }

    private Dialog progressDialog;

    /**
     * The reference is cleared after dismissing, so a second call does nothing.
     */
    private void dismissProgress() {
        if (isFinishing())
            return;

        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }

    //兑换结果
    class ExchangeResultView extends UniversalViewImpl {
        @Override
        public void showData(int requestID, Object data) {
            handleExchangeResult(requestID, (ShopExchangeBean.DataBean) data);
        }

        @Override
        public void showError(String errMsg) {
            super.showError(errMsg);
            // On error only the progress dialog is closed and the buttons stay as they were, so
            // the user can try again.
            dismissProgress();
        }

        public void handleExchangeResult(int requestID, ShopExchangeBean.DataBean data) {
            if (isFinishing()) {
                return;
            }

            dismissProgress();

            // The response carries the user's new score and balance. Non-empty values overwrite
            // the cached ones, which computeExchangeType reads on the next check.
            String integral_exchange = data.getIntegral_exchange();
            String price = data.getPrice();

            if (StringUtils.isNotEmpty(integral_exchange)) {
                UserUtil.setMyscore(integral_exchange);
            }
            if (StringUtils.isNotEmpty(price)) {
                UserUtil.setBalance(price);
            }

            // Physical items get a shipping message that depends on whether an address exists;
            // virtual items get a plain success dialog.
            if (isPhysical) {
                MyLogV2.d_net(data.hasAddress() ? "有地址" : "无地址");
                if (data.hasAddress()) {
                    UniversialDialogBean bean = new UniversialDialogBean()
                            .setTitle("兑换成功")
                            .setContent("我们会在5个工作日内按照您在个人中心-收货地址中填写的地址邮寄，如有疑问，请联系客服")
                            .setArray_button(new String[]{"确定"})
                            .setNeedCloseImv(false)
                            .setStyle_button(new int[]{1});
                            UniversialDialog.startForResult(ShopDetailActivity.this, bean, REQUEST_CODE_GOTOFINISH);
                } else {
                    UniversialDialogBean bean = new UniversialDialogBean()
                            .setTitle("兑换成功")
                            .setContent("您还没有填写地址，请到个人中心-收货地址填写邮寄地址")
                            .setArray_button(new String[]{"确定"})
                            .setNeedCloseImv(false)
                            .setStyle_button(new int[]{1});
                    UniversialDialog.startForResult(ShopDetailActivity.this,
                            bean, REQUEST_CODE_GOTO_ADDRESS);
                }
            } else {
                UniversialDialogBean bean = new UniversialDialogBean()
                        .setTitle("兑换成功")
                        .setContent("")
                        .setArray_button(new String[]{"确定"})
                        .setNeedCloseImv(false)
                        .setStyle_button(new int[]{1});
                UniversialDialog.startForResult(ShopDetailActivity.this,
                        bean, REQUEST_CODE_NOTADDRESS);
            }
        }
    }

    class BannerClickListener implements OnBannerListener {

        @Override
        public void OnBannerClick(int position) {
            // Positions beyond the stored URL list are ignored, so a stale banner can't index past
            // imageUrls.
            if (position < imageUrls.size()) {
                Intent intent = new Intent(ShopDetailActivity.this, PhotoViewActivity.class);
                intent.putStringArrayListExtra("urlsOrPaths", imageUrls);
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void startBannerPlay() {
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    private void stopBannerPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void onDestroy() {
        // A progress dialog still showing is dismissed here, since dismissProgress skips it once the
        // screen is finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();

        // Each web view is emptied and destroyed to release it, and its field is nulled so later
        // code can't touch a destroyed WebView.
        if (wvContent != null) {
            wvContent.removeAllViews();
            wvContent.destroy();
            wvContent = null;
        }

        if (wvTip != null) {
            wvTip.removeAllViews();
            wvTip.destroy();
            wvTip = null;
        }
    }

    @Override
    public void onNoNetwork() {
        // vgEmpty may already be null here, for example after the views have been unbound.
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    /**
     * Shows the content and tips headings once a rich-text load reports completion; nothing
     * happens if the screen is finishing.
     */
    @Subscribe
    public void onMainThread(RichTextLoadOverEvent event) {
        if (isFinishing())
            return;

        vgTitleContent.setVisibility(View.VISIBLE);
        vgTitleTips.setVisibility(View.VISIBLE);
    }

    /**
     * A new order triggers a reload, so stock, prices and button states are rebuilt from fresh
     * data.
     */
    @Subscribe
    public void onMainThread(OrderCreatedEvent event) {//重新加载
        loadData();
    }
}
