/*
 * Shows the user's remaining answer-voucher count and, when buying is needed, a grid of voucher
 * packages; the selected package is paid for through PayMakeOrderActivity. init reads absoultBuy
 * into buyRequired and binds AskQuanAdapter to the shared vouchers list. When buying is required,
 * init also shows the purchase widgets and requests the package list, which VouchersView receives.
 * loadVouchers requests the remaining count from init, from every onResume and on each
 * OrderPaidEvent. AskTimesView writes that count and, when buying is optional, chooses between the
 * has-vouchers layout and the purchase layout.
 */
package com.torlavel.more.fixer.ui.ask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseGeneralActivity;
import com.pritetra.lib_base.base_widght.InnerGridView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.AskQuanAdapter;
import com.torlavel.more.fixer.api.OrderApi;
import com.torlavel.more.fixer.bean.AskTimesBean;
import com.torlavel.more.fixer.bean.QaTypeBean;
import com.torlavel.more.fixer.event.OrderPaidEvent;
import com.torlavel.more.fixer.ui.pay.PayMakeOrderActivity;
import com.torlavel.more.fixer.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**问答券页面*/
public class AskTimesActivity extends BaseGeneralActivity {
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.tv_ask_times)
    TextView tvAskTimes;
    @Bind(R.id.quan_gridview)
    InnerGridView quanGridview;
    @Bind(R.id.tv_use_quan)
    TextView tv_use_quan;
    @Bind(R.id.rl_ask_quan)
    RelativeLayout rlAskQuan;
    private UniversalPresenter answerPresenter; // 剩余问答券数量
    /**
     * VouchersView refills this list in place, and the grid's click handler indexes it by
     * position, so a tapped position always refers to the list's current order.
     */
    List<AskTimesBean.DataBean> vouchers = new ArrayList<>();
    List<String> voucherTitles = new ArrayList<>();
    private AskQuanAdapter voucherAdapter;
    /**
     * Stays null until a package list arrives or the user taps an entry. While it is null, the pay
     * button does nothing.
     */
    private AskTimesBean.DataBean selectedVoucher;//选择的askTimesBean
    @Bind(R.id.btn_pay_wechat)
    TextView btnPayWechat;
    @Bind(R.id.tv_no_quan_des)
    TextView tv_no_quan_des;
    @Bind(R.id.ll_have_quan)
    LinearLayout ll_have_quan;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ask_times);
    }

    /**
     * Defaults to true when the absoultBuy extra is missing, so the purchase layout is the
     * default. When it is false, AskTimesView picks the layout from the remaining count.
     */
    private boolean buyRequired = true;

    @Override
    public void initEvent() {

    }

    @Override
    public void init() {
        layoutTitle.setText("问答券");
        buyRequired = getIntent().getBooleanExtra("absoultBuy", true);
        voucherAdapter = new AskQuanAdapter(this, vouchers, voucherTitles);
        quanGridview.setAdapter(voucherAdapter);
        quanGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every check before marking the tapped entry, so at most one entry is
                // checked. The tapped entry also becomes the package the pay button orders.
                for (AskTimesBean.DataBean bean : vouchers) {
                    bean.setChecked(false);
                }
                vouchers.get(position).setChecked(true);
                selectedVoucher = vouchers.get(position);
                // The label places getGoods_title between the fixed pay prefix and the 元 suffix.
                // The same title is later sent as the money extra.
                btnPayWechat.setText("微信支付" + selectedVoucher.getGoods_title() + "元");
                voucherAdapter.notifyDataSetChanged();
            }
        });
        // Only in this case are the purchase widgets shown and the package list requested; the
        // result arrives in VouchersView.showVouchers.
        if (buyRequired) {
            ll_have_quan.setVisibility(View.GONE);
            btnPayWechat.setVisibility(View.VISIBLE);
            tv_no_quan_des.setVisibility(View.VISIBLE);
            rlAskQuan.setVisibility(View.VISIBLE);
            UniversalPresenter voucherListPresenter = new UniversalPresenter(new VouchersView(), OrderApi.AskTicketsRequest.class);
            voucherListPresenter.receiveData(1);
        }
        //加载数据
        loadVouchers();
    }

    /**获取剩余问答券数量*/
    private void loadVouchers() {
        // Each call creates a new presenter, so every call from init, onResume or a payment event
        // issues its own request for the count.
        answerPresenter = new UniversalPresenter(new AskTimesView(), OrderApi.QaTypeRequest.class);
        answerPresenter.receiveData(1);
    }

    @OnClick({R.id.layout_title_left, R.id.tv_use_quan, R.id.btn_pay_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_use_quan:
                setResult(200);
                finishAndAnimation();
                break;
            case R.id.btn_pay_wechat:
                if (selectedVoucher == null) return;
                // Ordering needs both a selection and a non-empty price. A selection whose price
                // is empty only shows the choose-a-voucher toast.
                if (!StringUtils.isEmpty(selectedVoucher.getGoods_price())) {
                    Intent goodsIntent = new Intent(AskTimesActivity.this, PayMakeOrderActivity.class);
                    goodsIntent.putExtra("goodsToken", selectedVoucher.getGoods_token());//套餐的token
                    goodsIntent.putExtra("money", selectedVoucher.getGoods_title());
                    goodsIntent.putExtra("pay_type", "wechat");
                    goodsIntent.putExtra("buyTips", true);//购买提示
                    goodsIntent.putExtra("goodsTitle", selectedVoucher.getGoods_title());
                    startActivity(goodsIntent);
                } else {
                    UIUtils.showToastSafe("请选择购买券");
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadVouchers();
    }

    /**
     * Re-requests the count whenever an OrderPaidEvent is delivered, so a completed payment
     * updates the shown number without leaving the screen.
     */
    @Subscribe
    public void onMainThread(final OrderPaidEvent event) {
        loadVouchers();
    }

    /**提问券列表数据*/
    private class VouchersView extends UniversalViewImpl {
        @Override
        public void showData(int TAG, Object data) {
            // This cast is unchecked: any data other than a list of DataBean throws
            // ClassCastException here.
            List<AskTimesBean.DataBean> vouchers = (List<AskTimesBean.DataBean>) data;
            showVouchers(TAG, vouchers);
        }

        public void showVouchers(int TAG, List<AskTimesBean.DataBean> vouchers) {
            if (isFinishing()) return;
            // A null or empty result keeps the previous list and selection. A non-empty result
            // replaces the list and preselects its first entry. For example, three packages leave
            // the first one checked and selectedVoucher pointing at it.
            if (ListUtils.isNotEmpty(vouchers)) {
                AskTimesActivity.this.vouchers.clear();
                AskTimesActivity.this.vouchers.addAll(vouchers);
                if (AskTimesActivity.this.vouchers.size() > 0) {
                    selectedVoucher = AskTimesActivity.this.vouchers.get(0);
                    AskTimesActivity.this.vouchers.get(0).setChecked(true);
                }
            }
            voucherAdapter.notifyDataSetChanged();
        }
    }


    /**剩余问答券数量数据*/
    private class AskTimesView extends UniversalViewImpl {
        @Override
        public void showData(int TAG, Object data) {
            QaTypeBean.DataBean.OtherBean otherBean = (QaTypeBean.DataBean.OtherBean) data;
            showAskTimes(TAG, otherBean);
        }

        public void showAskTimes(int TAG, QaTypeBean.DataBean.OtherBean otherBean) {
            super.showData(TAG, otherBean);
            if (isFinishing()) return;
            if (otherBean != null) {
                // Concatenating with an empty string turns the number into text, so setText
                // receives a CharSequence. The int overload of setText would instead treat the
                // value as a resource ID.
                tvAskTimes.setText("" + otherBean.getAnswer_voucher());
                //不必购买时 按剩余券数切换布局
                if (!buyRequired) {
                    // A count of 1 or more shows ll_have_quan and hides the purchase widgets. A
                    // count of zero or less shows the purchase widgets instead.
                    if (otherBean.getAnswer_voucher() > 0) {
                        ll_have_quan.setVisibility(View.VISIBLE);
                        btnPayWechat.setVisibility(View.GONE);
                        tv_no_quan_des.setVisibility(View.GONE);
                        rlAskQuan.setVisibility(View.GONE);
                    } else {
                        ll_have_quan.setVisibility(View.GONE);
                        btnPayWechat.setVisibility(View.VISIBLE);
                        tv_no_quan_des.setVisibility(View.VISIBLE);
                        rlAskQuan.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

}
