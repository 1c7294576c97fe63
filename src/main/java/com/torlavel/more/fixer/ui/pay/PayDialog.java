/*
 * Shows a portrait-only grid of tip amounts for an order and passes the chosen amount to
 * PayMakeOrderActivity for payment. initEvent reads the order number and fixerToken from the
 * launching intent and attaches PayAmountAdapter to the grid over the shared payItems list. It
 * then asks UniversalPresenter for the amount list, which PayListView copies into that same list
 * in place. A grid tap marks one item checked and keeps it in selectedPay, and the pay button
 * needs that selection before it opens the order screen. The screen closes from the close icon,
 * the root layout, or a PayDialogCloseEvent posted by the order screen.
 */
package com.torlavel.more.fixer.ui.pay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.PayAmountAdapter;
import com.torlavel.more.fixer.bean.PayMoneyBean;
import com.torlavel.more.fixer.api.RewardApi;
import com.torlavel.more.fixer.event.PayDialogCloseEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PayDialog extends BaseAppGeneralActivity{

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_pay_rule)
    ImageView ivPayRule;
    @Bind(R.id.gv_pay)
    GeneralGridView gv_pay;
    @Bind(R.id.tv_pay_wechat)
    TextView tvPayWechat;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.view_root)
    RelativeLayout viewRoot;

    private String  fixerToken = "";//技师token
    private String orderNum = "";//订单号



    @Override
    public void initView() {
        setContentView(R.layout.dialog_pay_list);

    }

    @Override
    public void windowFeature() {
        // The check means setRequestedOrientation is called only when the screen is not already
        // locked to portrait.
        if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private PayAmountAdapter adapter;
    /**
     * The adapter is built over this exact list, so refreshes must change it in place rather than
     * assign a new list.
     */
    private List<PayMoneyBean.DataBean> payItems = new ArrayList<>();
    /**
     * Stays null until the first grid tap, and the pay button checks for that.
     */
    private PayMoneyBean.DataBean selectedPay;//选中的支付选项

    @Override
    public void initEvent() {

        Intent aintent = getIntent();
        // Both values are forwarded unchanged to PayMakeOrderActivity and the tracker; if the
        // launcher omits them, getStringExtra leaves null here instead of the empty defaults.
        orderNum = aintent.getStringExtra("orderNum");
        fixerToken = aintent.getStringExtra("fixerToken");
        adapter = new PayAmountAdapter(this, payItems);
        gv_pay.setAdapter(adapter);
        //-----添加item点击事件-----
        gv_pay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Unchecking every item first keeps at most one checked: tapping position 2 after
                // position 0 leaves only item 2 checked.
                for(Iterator iterator = payItems.iterator(); iterator.hasNext();){
                    PayMoneyBean.DataBean bean = (PayMoneyBean.DataBean) iterator.next();
                    bean.setChecked(false);
                }

                PayMoneyBean.DataBean bean = payItems.get(position);
                bean.setChecked(true);
                selectedPay = payItems.get(position);
                adapter.notifyDataSetChanged();
                BbsTracker.getInstance().trackSidOidSum(PayDialog.this,selectedPay.getGoods_price() ,fixerToken,orderNum);

            }
        });

        // Request code 1 comes back to PayListView, which passes it on but does not use it; the
        // grid stays empty until that view receives data.
        new UniversalPresenter(new PayListView(), RewardApi.TipAmountModel.class)
                .receiveData(1);

    }

    @OnClick({R.id.iv_close, R.id.iv_pay_rule, R.id.tv_pay_wechat, R.id.view_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finishAndAnimationFromTop();
                break;
            case R.id.iv_pay_rule:
                Intent aintent = new Intent(PayDialog.this,H5Activity.class);
                aintent.putExtra("needShare",false);
                aintent.putExtra("url","http://pay.example/activity/agreement/skillTip.html");
                aintent.putExtra("title",getResources().getString(R.string.app_name)+"打赏协议");
                aintent.putExtra("h5_type","h5_other");
                startActivity(aintent);
                break;
            case R.id.tv_pay_wechat:
                // Without a grid tap there is nothing to pay for, so the button only shows a toast
                // and the screen stays open.
                if(selectedPay == null) {
                    UIUtils.showToastSafe("请选择红包金额");
                    return;
                }
                MyLogV2.i_net("要打赏的技师token="+fixerToken);
                //打点
                BbsTracker.getInstance().trackSidOidSumType(PayDialog.this,selectedPay.getGoods_price(),fixerToken,orderNum,"微信支付");

                // These extra keys must match the ones PayMakeOrderActivity reads. No buyTips
                // extra is set, so that screen takes its tip order path, which needs a non-empty
                // fixerToken.
                Intent pintent = new Intent(PayDialog.this, PayMakeOrderActivity.class);
                pintent.putExtra("goodsToken", selectedPay.getGoods_token());
                pintent.putExtra("fixerToken",fixerToken);
                pintent.putExtra("money", selectedPay.getGoods_price());
                pintent.putExtra("pay_type", "wechat");
                pintent.putExtra("ordernumber", orderNum);
                pintent.putExtra("goodsTitle", selectedPay.getGoods_title());
                startActivity(pintent);
                break;
            case R.id.view_root:
                finishAndAnimationFromTop();
                break;
            default:
                break;
        }
    }

    private class PayListView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object obj) {
            // The presenter hands over an untyped object; the cast assumes the tip amount model
            // delivers a list of PayMoneyBean.DataBean.
            List<PayMoneyBean.DataBean> list = (List<PayMoneyBean.DataBean>) obj;
            refreshList(requestCode, list);
        }

        public void refreshList(int requestCode, List<PayMoneyBean.DataBean> list) {
            // Clear followed by addAll keeps the adapter's list reference and replaces all earlier
            // items.
            payItems.clear();
            payItems.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() {

    }
    @Subscribe
    public void onMainThread(PayDialogCloseEvent event) {
        finishAndAnimationFromTop();
    }

    @Override
    public void onBackPressed() {
        // Back uses the base class's top-animated exit, the same style as the close paths.
        onBackPressedTopAnim();
    }
}
