/*
 * Shows one screen that switches between three panels: rating the service, complaining with reason
 * checkboxes and free text, and choosing a tip amount to pay. init reads the intent extras and
 * decides whether the complaint link appears and which panel starts. initListeners wires the
 * rating bar, text counters, focus resizing and checkboxes. initEvent loads the tip amounts into
 * the grid. onViewClicked swaps panels by flipping viewMode and sends requests through
 * UniversalPresenter. The nested view classes receive the responses, then set result 200 with
 * refresh data or fill the amount grid.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.TextWatcherForLimitLength;
import com.pritetra.lib_base.base_utils.TimeChangeUtilPatch;
import com.vdolrm.lrmutils.OtherUtils.SoftKeyBoardUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.PayAmountAdapter;
import com.torlavel.more.fixer.api.RewardApi;
import com.torlavel.more.fixer.api.LiveApi.AddEvaluateModel;
import com.torlavel.more.fixer.api.OrderApi.EvaluateOrderRequest;
import com.torlavel.more.fixer.bean.EvaluateBean;
import com.torlavel.more.fixer.bean.PayMoneyBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.pay.PayMakeOrderActivity;
import com.torlavel.more.fixer.widght.RatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs as an activity. finishAndAnimationFromTop and the result code 200 tell the caller that it
 * closed.
 */
public class EvaluateDialog extends BaseAppGeneralActivity {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.iv_pay_rule)
    ImageView iv_pay_rule;
    @Bind(R.id.tv_complain)
    TextView tvComplain;
    @Bind(R.id.tv_evaluate_tousu)
    TextView tv_evaluate_tousu;
    @Bind(R.id.rb_star)
    RatingBar rbStar;
    @Bind(R.id.btn_submit)
    TextView btnSubmit;
    @Bind(R.id.btn_submit1)
    TextView btn_submit1;
    @Bind(R.id.view_root)
    RelativeLayout viewRoot;
    @Bind(R.id.et_other_say)
    EditText et_other_say;
    @Bind(R.id.et_other_say1)
    EditText et_other_say1;
    @Bind(R.id.tv_limit)
    TextView tv_limit;
    @Bind(R.id.tv_limit1)
    TextView tv_limit1;
    @Bind(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @Bind(R.id.ll_tousu)
    LinearLayout ll_tousu;
    @Bind(R.id.tag_1)
    CheckBox tag_1;
    @Bind(R.id.tag_2)
    CheckBox tag_2;
    @Bind(R.id.tag_3)
    CheckBox tag_3;
    @Bind(R.id.tag_4)
    CheckBox tag_4;
    @Bind(R.id.tag_5)
    CheckBox tag_5;
    @Bind(R.id.ll_pay)
    LinearLayout ll_pay;
    @Bind(R.id.tv_pay_wechat)
    TextView tv_pay_wechat;
    @Bind(R.id.gv_pay)
    GridView gv_pay;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_goback_complain)
    TextView tv_goback_complain;
    @Bind(R.id.tv_star_info)
    TextView tv_star_info;
    @Bind(R.id.tv_info)
    TextView tv_info;
    /**
     * Both focus listeners share this field, and each focus change overwrites it with the params
     * of the box that gained focus.
     */
    LinearLayout.LayoutParams layoutParams;
    /**
     * Only submitEvaluation assigns this field, once per evaluation or complaint submission.
     */
    UniversalPresenter presenter;

    private String orderNum = "";
    private String complainReasons = "";//投诉理由
    private String remarkText = "";
    //评分星数
    private String starNum = "";
    private List<String> reasonList = new ArrayList<>();
    /**
     * This flag decides which panel the tv_complain toggle switches to, and which refreshType and
     * toast EvaluateResultView reports.
     */
    private int viewMode = 0;//0代表评价，1代表投诉
    private String orderTime = "";
    private PayAmountAdapter payAdapter;
    private List<PayMoneyBean.DataBean> payMoneyList = new ArrayList<>();
    /**
     * Stays null until a grid item is tapped. The pay button refuses to continue while it is null.
     */
    private PayMoneyBean.DataBean selectedPay;
    private boolean onlyPay = false;
    /**
     * Set true only when the order falls inside the complaint window. Any rating change clears it,
     * which keeps the complaint link hidden when the user toggles back.
     */
    private boolean complainable = false;
    private String fixerToken = "";
    private String liveId = "";

    /**
     * Only inflates the layout. The bound fields are used afterwards in init and initEvent.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_evaluate_dialog);
    }

    /**
     * Requests portrait orientation only when it is not already requested, so no redundant
     * orientation change is made.
     */
    @Override
    public void windowFeature() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderNum");
        orderTime = intent.getStringExtra("order_time");
        onlyPay = intent.getBooleanExtra("onlyPay", false);
        fixerToken = intent.getStringExtra("fixerToken");
        liveId = intent.getStringExtra("live_id");
        MyLogV2.i_net("传到评价页的技师token=" + fixerToken);
        initListeners();
        // An order time of "-1" always allows a complaint. Any other non-empty value is parsed and
        // checked against a five-day window.
        if (StringUtils.isNotEmpty(orderTime)) {
            if (orderTime.equals("-1")) {
                tvComplain.setVisibility(View.VISIBLE);
                complainable = true;
            } else {
                long strToLong2 = TimeChangeUtilPatch.strToLong2(orderTime);
                long timeMillis = System.currentTimeMillis();
                // 5*24*60*60*1000 = 432000000 ms, which fits in an int before being added to the
                // long. An order at time t is complainable only while now lies strictly between t
                // and t+432000000.
                if (timeMillis < strToLong2 + 5 * 24 * 60 * 60 * 1000
                        && timeMillis > strToLong2) {
                    tvComplain.setVisibility(View.VISIBLE);
                    complainable = true;
                } else {
                    tvComplain.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            tvComplain.setVisibility(View.INVISIBLE);
        }

        // Opening straight into pay mode also hides the back-to-complaint link, because
        // showPayMode reads onlyPay.
        if (onlyPay) {
            showPayMode();
        }

        // Runs last so a live-stream rating overrides the earlier decisions: the complaint link is
        // hidden and tipping cannot be reached.
        if (StringUtils.isNotEmpty(liveId)) {
            tv_info.setText("看完这场直播您的感受");
            tvComplain.setVisibility(View.INVISIBLE);
            tv_pay.setVisibility(View.GONE);
        }

    }

    /**
     * Must run before any user input, since it resets the rating to zero and installs every
     * listener that reveals the submit buttons.
     */
    private void initListeners() {
        rbStar.setClickable(true);
        rbStar.setStar(0.0f);
        //星星改变监听接口
        rbStar.setStepSize(RatingBar.StepSize.Half);//每次半颗星步长
        rbStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float count) {
                Log.e("RatingBar", "RatingBar-Count=" + count);
                et_other_say.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                tvComplain.setVisibility(View.INVISIBLE);
                complainable = false;
                // The cast truncates, so 3.5 becomes "3" and 0.5 becomes "0". A value of 0 falls
                // to the default label and leaves the label text empty.
                int countInt = (int) count;
                starNum = Integer.toString(countInt);
                // Live-stream ratings and service ratings use different label sets for the same
                // star counts.
                if (StringUtils.isNotEmpty(liveId)) {
                    switch (countInt) {
                        case 1:
                            tv_star_info.setText("没意思");
                            break;
                        case 2:
                            tv_star_info.setText("一般般");
                            break;
                        case 3:
                            tv_star_info.setText("有帮助");
                            break;
                        case 4:
                            tv_star_info.setText("还不错");
                            break;
                        case 5:
                            tv_star_info.setText("非常棒");
                            break;
                        default:
                            tv_star_info.setText("");
                            break;
                    }
                } else {
                    switch (countInt) {
                        case 1:
                            tv_star_info.setText("不满意");
                            break;
                        case 2:
                            tv_star_info.setText("一般般");
                            break;
                        case 3:
                            tv_star_info.setText("不错");
                            break;
                        case 4:
                            tv_star_info.setText("满意");
                            break;
                        case 5:
                            tv_star_info.setText("非常棒");
                            break;
                        default:
                            tv_star_info.setText("");
                            break;
                    }
                }

            }
        });
        //监听文本变化
        et_other_say.addTextChangedListener(new TextWatcherForLimitLength(et_other_say) {
            // Shows the running count against the 60-character limit that getLimitedLength
            // returns, for example "12/60".
            @Override
            public void onLengthChanged(int textLength) {
                tv_limit.setText(textLength + "/60");
            }

            @Override
            public int getLimitedLength() {
                return 60;
            }
        });
        et_other_say1.addTextChangedListener(new TextWatcherForLimitLength(et_other_say1){
            @Override
            public void onLengthChanged(int textLength) {
                tv_limit1.setText(textLength + "/60");
            }

            @Override
            public int getLimitedLength() {
                return 60;
            }
        });
        // On focus, the box grows to 307x85 dp. Nothing shrinks it back when focus is lost.
        et_other_say.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("EditText获取焦点", "onFocusChange: ");
                    tv_limit.setVisibility(View.VISIBLE);
                    // The cast requires the edit box's parent to be a LinearLayout, otherwise it
                    // throws ClassCastException.
                    layoutParams = (LinearLayout.LayoutParams) et_other_say.getLayoutParams();
                    layoutParams.width = UIUtils.dip2px(307);
                    layoutParams.height = UIUtils.dip2px(85);
                    et_other_say.setLayoutParams(layoutParams);
                } else {
                    Log.e("EditText失去焦点", "onFocusChange: ");
                }
            }
        });
        // The complaint box grows to 307x90 dp and also reveals its submit button, so typing alone
        // can lead to a submission.
        et_other_say1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("et_other_say1获取焦点", "onFocusChange: ");
                    tv_limit1.setVisibility(View.VISIBLE);
                    layoutParams = (LinearLayout.LayoutParams) et_other_say1.getLayoutParams();
                    layoutParams.width = UIUtils.dip2px(307);
                    layoutParams.height = UIUtils.dip2px(90);
                    et_other_say1.setLayoutParams(layoutParams);
                    btn_submit1.setVisibility(View.VISIBLE);
                } else {
                    Log.e("et_other_say1失去焦点", "onFocusChange: ");
                }
            }
        });

        //checkbox监听
        tag_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Checking or unchecking any tag reveals the complaint submit button. It is never
            // hidden again, even if every tag is unchecked.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSubmitButton();
            }
        });
        tag_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSubmitButton();
            }
        });
        tag_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSubmitButton();
            }
        });
        tag_4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSubmitButton();
            }
        });
        tag_5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showSubmitButton();
            }
        });
    }

    private void showSubmitButton() {
        btn_submit1.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the grid from payMoneyList. The list starts empty and is later filled in place by
     * PayMoneyListView.
     */
    @Override
    public void initEvent() {
        reasonList.add("专业水平差");
        reasonList.add("没解决问题");
        reasonList.add("服务态度差");
        reasonList.add("回复不及时");
        reasonList.add("沟通不了");
        payAdapter = new PayAmountAdapter(this, payMoneyList);
        gv_pay.setAdapter(payAdapter);
        // Keeps exactly one amount checked: all items are cleared, then the tapped one is marked
        // and remembered in selectedPay.
        gv_pay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PayMoneyBean.DataBean dataBean : payMoneyList) {
                    dataBean.setChecked(false);
                }
                payMoneyList.get(position).setChecked(true);
                selectedPay = payMoneyList.get(position);
                payAdapter.notifyDataSetChanged();
            }
        });
        //获取红包金额表
        if (StringUtils.isEmpty(liveId)) {
            // Tip amounts are requested only for service orders, since live-stream ratings hide
            // the pay entry.
            new UniversalPresenter(new PayMoneyListView(), RewardApi.TipAmountModel.class).receiveData(1);
        }
    }

    /**
     * Each bound clickable id is dispatched here, and the case chosen depends on the id of the
     * clicked view.
     */
    @OnClick({R.id.iv_close, R.id.tv_complain, R.id.btn_submit, R.id.iv_pay_rule, R.id.btn_submit1, R.id.tv_pay, R.id.tv_pay_wechat, R.id.tv_goback_complain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                setResult(200, new Intent());
                finishAndAnimationFromTop();
                break;
            // Setting viewMode to 1 and then falling through makes the toggle below flip it to 0.
            // Returning from pay mode therefore always lands on the evaluation panel.
            case R.id.tv_goback_complain:
                viewMode = 1;
            case R.id.tv_complain:
                ll_pay.setVisibility(View.GONE);
                // Restores the complaint link's visibility that showPayMode hid, according to the
                // window check and any later rating.
                if (complainable) {
                    tvComplain.setVisibility(View.VISIBLE);
                } else {
                    tvComplain.setVisibility(View.INVISIBLE);
                }

                tv_pay.setVisibility(View.VISIBLE);
                tv_goback_complain.setVisibility(View.GONE);
                // Each tap alternates the panels: 0 to 1 shows the complaint form, and 1 to 0
                // shows the rating form again.
                if (viewMode == 0) {
                    viewMode = 1;
                    //切换到投诉界面
                    tv_evaluate_tousu.setText("投诉");
                    iv_pay_rule.setVisibility(View.GONE);
                    ll_evaluate.setVisibility(View.GONE);
                    ll_tousu.setVisibility(View.VISIBLE);
                    tvComplain.setText("返回评价");
                } else if (viewMode == 1) {
                    viewMode = 0;
                    tv_evaluate_tousu.setText("评价");
                    iv_pay_rule.setVisibility(View.GONE);
                    ll_evaluate.setVisibility(View.VISIBLE);
                    ll_tousu.setVisibility(View.GONE);
                    tvComplain.setText("投诉");
                }
                break;
            case R.id.btn_submit:
                // A non-empty liveId selects the live-stream rating request, which needs a
                // logged-in user. Otherwise the order evaluation is sent as type "1".
                if (StringUtils.isNotEmpty(liveId)) {
                    //直播评价
                    if (UserUtil.isNotLogin()) {
                        // Returns without submitting. The user must tap submit again after logging
                        // in.
                        startActivity(new Intent(EvaluateDialog.this, LoginActivity.class));
                        return;
                    }
                    String comment = et_other_say.getText().toString().trim();
                    // The reply goes to SubmitResultView, which only toasts and closes without
                    // setting a result.
                    new UniversalPresenter(new SubmitResultView(), AddEvaluateModel.class).receiveData(1, liveId, starNum, comment);

                } else {
                    //技师评价
                    complainReasons = "";
                    remarkText = et_other_say.getText().toString().trim();
                    submitEvaluation(starNum, complainReasons, remarkText, "1");
                }

                break;
            // A complaint carries no star count, so starNum is cleared before the request and is
            // returned empty in the result intent.
            case R.id.btn_submit1:
                starNum = "";
                complainReasons = "";
                // Each checked tag appends a comma and its reason. With tags 2 and 4 checked, the
                // string is ",reason2,reason4" before trimming.
                if (tag_1.isChecked()) complainReasons = ",专业水平差";
                if (tag_2.isChecked()) complainReasons = complainReasons + ",没解决问题";
                if (tag_3.isChecked()) complainReasons = complainReasons + ",服务态度差";
                if (tag_4.isChecked()) complainReasons = complainReasons + ",回复不及时";
                if (tag_5.isChecked()) complainReasons = complainReasons + ",沟通不了";
                // Drops the leading comma so that the reasons are joined only by commas.
                if (StringUtils.isNotEmpty(complainReasons)) {
                    complainReasons = complainReasons.substring(1);
                }
                Log.e("====", "onViewClicked: " + complainReasons);
                remarkText = et_other_say1.getText().toString().trim();
                // With no tag checked the remark must be non-empty and at least 5 characters. With
                // any tag checked, a remark of any length, including empty, is accepted.
                if (complainReasons.equals("") && remarkText.equals("")) {
                    UIUtils.showToastSafe("选择一个理由吧");
                } else if (complainReasons.equals("") && remarkText.length() < 5) {
                    UIUtils.showToastSafe("输入内容不能少于5个字");
                    return;
                } else {
                    submitEvaluation(starNum, complainReasons, remarkText, "2");
                }
                break;
            // Opens the tip agreement as a web page, with sharing turned off and the app name
            // prefixed to the title.
            case R.id.iv_pay_rule:
                //红包协议
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("needShare", false);//不分享
                intent.putExtra("url", "http://skill.app.example/activity/agreement/skillTip.html");
                intent.putExtra("title", getResources().getString(R.string.app_name) + "打赏协议");
                startActivity(intent);
                break;
            case R.id.tv_pay:
                showPayMode();
                // A failure to hide the keyboard is printed and ignored, so the switch to pay mode
                // still happens.
                try {
                    SoftKeyBoardUtil.hideTheKeyBorad(et_other_say);
                    SoftKeyBoardUtil.hideTheKeyBorad(et_other_say1);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                break;
            // The payment screen receives the chosen amount's goods token and price, the
            // technician token and the service order number.
            case R.id.tv_pay_wechat:
                if (selectedPay == null) {
                    UIUtils.showToastSafe("请选择红包金额");
                    return;
                }
                MyLogV2.i_net("要打赏的技师token=" + fixerToken);
                Intent intent1 = new Intent(this, PayMakeOrderActivity.class);
                intent1.putExtra("goodsToken", selectedPay.getGoods_token());
                intent1.putExtra("fixerToken", fixerToken);
                intent1.putExtra("money", selectedPay.getGoods_price());
                intent1.putExtra("pay_type", "wechat");
                intent1.putExtra("serviceOrderNumber", orderNum);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Shows only the pay panel and hides the rating and complaint panels together with the
     * complaint link.
     */
    private void showPayMode() {
        //切换到支付页面
        tv_evaluate_tousu.setText("红包打赏");
        iv_pay_rule.setVisibility(View.VISIBLE);
        tvComplain.setVisibility(View.INVISIBLE);
        ll_evaluate.setVisibility(View.GONE);
        ll_tousu.setVisibility(View.GONE);
        ll_pay.setVisibility(View.VISIBLE);
        tv_pay.setVisibility(View.GONE);
        // When the screen was opened only for paying, there is no panel to return to, so the back
        // link is hidden.
        tv_goback_complain.setVisibility(onlyPay ? View.GONE : View.VISIBLE);
    }


    /**
     * 提交评价或投诉
     *
     * @param starNum         总体评分
     * @param complainReasons 投诉理由
     * @param remarkText      备注说明
     * @param type            "1"为评价，"2"为投诉
     */
    private void submitEvaluation(String starNum, String complainReasons, String remarkText, String type) {
        //请求服务器数据
        presenter = new UniversalPresenter(new EvaluateResultView(), EvaluateOrderRequest.class);
        // The request type ("1" evaluate, "2" complain) travels with the other values. The
        // response goes to EvaluateResultView.
        presenter.receiveData(1, orderNum, starNum, remarkText, complainReasons, type);
    }

    /**
     * Sets the same result code as the close button, with no refreshType extra, before closing
     * normally.
     */
    @Override
    public void onBackPressed() {
        setResult(200, new Intent());
        super.onBackPressed();
    }

    /**
     * Handles the live-stream rating response. The data is cast to String.
     */
    class SubmitResultView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object data) {
            onSubmitSuccess(requestCode, (String) data);
        }

        public void onSubmitSuccess(int requestCode, String data) {
            // Skips the toast and the close animation if the activity is already closing.
            if (isFinishing()) return;
            UIUtils.showToastSafe("感谢您的评价");
            finishAndAnimationFromTop();
        }
    }

    /**
     * Reports a successful evaluation or complaint back to the caller and closes the screen.
     */
    private class EvaluateResultView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object data) {
            onSubmitResult(requestCode, (List<EvaluateBean.DataBean>) data);
        }

        public void onSubmitResult(int requestCode, List<EvaluateBean.DataBean> data) {
            super.showData(requestCode, data);
            // refreshType mirrors viewMode: 0 after an evaluation, 1 after a complaint. It stays
            // -1 only if viewMode holds some other value.
            int refreshType = -1;
            if (viewMode == 0) {
                refreshType = 0;
                UIUtils.showToastSafe("感谢您的评价");
            } else if (viewMode == 1) {
                refreshType = 1;
                UIUtils.showToastSafe("投诉成功");
            }
            Intent intent = new Intent();
            intent.putExtra("refreshType", refreshType);
            intent.putExtra("orderNum", orderNum);
            intent.putExtra("starNum", starNum);
            // The caller receives code 200 with refreshType, orderNum and starNum. starNum is
            // empty after a complaint.
            setResult(200, intent);
            finishAndAnimationFromTop();
        }

    }

    /**
     * Receives the tip amount list for the grid.
     */
    private class PayMoneyListView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object data) {
            onPayMoneyLoaded(requestCode, (List<PayMoneyBean.DataBean>) data);
        }

        public void onPayMoneyLoaded(int requestCode, List<PayMoneyBean.DataBean> data) {
            // The list is refilled in place instead of reassigned, so the field keeps the same
            // object that was handed to PayAmountAdapter in initEvent. Any previous selection
            // flags come from the new data.
            payMoneyList.clear();
            payMoneyList.addAll(data);
            payAdapter.notifyDataSetChanged();
        }

    }
}
