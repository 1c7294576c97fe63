/*
 * Shows a dialog-styled activity whose title, content, tip, up to two buttons and close icon are
 * all set from launch intent extras. The static start methods pack a LogoutAccountDialogBean into
 * those extras. The second button sends a request through UniversalPresenter using
 * LogoutAccountModel. LogoutResultView then calls onLogoutSucceeded, which hands off to
 * IMLoginUtil, or onLogoutFailed, which shows a toast and finishes. The close icon and the back
 * key finish with result code 200 and hand the caller's KEY_OTHERS bundle back.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.LogoutAccountDialogBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.netease.myutils.IMLoginUtil;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.fragment.BaseBottomSheetDialogFragment;
import com.yzq.logger.Logger;

public class LogoutAccountDialog extends BaseAppGeneralActivity {
    public final static String KEY_TITLE = "title";//标题
    public final static String KEY_CONTENT = "content";//内容
    public final static String KEY_TIP = "tip";//提示
    public final static String KEY_OK_BUTTON_LIST = "okbuttonlist";//按钮列表
    public final static String KEY_OK_BUTTON_STYLE = "okbuttonstyle";//按钮样式
    public final static String KEY_OTHERS = "others";//其他值

    /**
     * Result extra naming the view that ended the dialog; both the close icon and a back press
     * report R.id.imv_close.
     */
    public final static String KEY_BUTTON_ID = "button_id";

    public final static String KEY_LOGIN_OUT = "login_out";//是否要注销

    /**
     * 设置是否点外面可以dismiss
     */
    public final static String KEY_TOUCH_FINISH = "touch_finish";
    /**
     * When false, onBackPressed ignores the back key, so only a button or the close icon can end
     * the dialog.
     */
    public final static String KEY_BACK_TOUCH_FINISH = "back_touch_finish";

    /**
     * 是否显示close图标
     */
    public final static String KEY_NEED_CLOSE_IMV = "needCloseImv";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ok1)
    TextView tvOk1;
    @BindView(R.id.tv_ok2)
    TextView tvOk2;
    @BindView(R.id.view_ok)
    View view_ok;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.v_space_button)
    View v_space_button;

    /**
     * initEvent replaces these arrays with empty ones when the extras are absent, so later code
     * only has to check lengths.
     */
    private String[] okButtonList;
    private int[] okButtonStyles;
    private Bundle otherExtras;

    private boolean loginOut = false;

    private String titleText = "";

    private String contentText = "";

    private String tipText = "";

    private boolean needCloseImv = true;

    /**
     * Starting values only; initEvent overwrites both from the intent, using the same false and
     * true defaults.
     */
    private boolean touchFinish = false;
    private boolean backTouchFinish = true;

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        // The bound view fields that initEvent changes come from this layout, so it has to be set
        // before initEvent runs.
        setContentView(R.layout.activity_universial_dialog);

    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        okButtonList = intent.getStringArrayExtra(KEY_OK_BUTTON_LIST);
        okButtonStyles = intent.getIntArrayExtra(KEY_OK_BUTTON_STYLE);
        titleText = intent.getStringExtra(KEY_TITLE);
        contentText = intent.getStringExtra(KEY_CONTENT);
        tipText = intent.getStringExtra(KEY_TIP);
        touchFinish = intent.getBooleanExtra(KEY_TOUCH_FINISH, false);
        backTouchFinish = intent.getBooleanExtra(KEY_BACK_TOUCH_FINISH, true);
        otherExtras = intent.getBundleExtra(KEY_OTHERS);
        loginOut = intent.getBooleanExtra(KEY_LOGIN_OUT, false);
        needCloseImv = intent.getBooleanExtra(KEY_NEED_CLOSE_IMV, true);
        // Empty arrays stand in for missing extras, so the length checks below never read a null
        // array.
        if (okButtonList == null) {
            okButtonList = new String[0];
        }
        if (okButtonStyles == null) {
            okButtonStyles = new int[0];
        }
        if (okButtonList.length > 0) {
            view_ok.setVisibility(View.VISIBLE);
            // With a single label, only tvOk1 is shown and the spacer between the buttons is
            // hidden.
            if (okButtonList.length == 1) {
                tvOk1.setVisibility(View.VISIBLE);
                tvOk2.setVisibility(View.GONE);
                v_space_button.setVisibility(View.GONE);
                tvOk1.setText(okButtonList[0]);
                if (okButtonStyles.length > 0) {
                    int style = okButtonStyles[0];
                    applyButtonStyle(tvOk1, style);
                }
            } else {
                // With two or more labels, the first two fill tvOk1 and tvOk2, and any further
                // labels are not shown.
                tvOk1.setVisibility(View.VISIBLE);
                tvOk2.setVisibility(View.VISIBLE);
                v_space_button.setVisibility(View.VISIBLE);
                tvOk1.setText(okButtonList[0]);
                tvOk2.setText(okButtonList[1]);
                // With one style entry, both buttons take okButtonStyles[0]. With two or more, the
                // block below gives tvOk2 okButtonStyles[1]. For example, {2, 4} makes tvOk1
                // white-stroked and tvOk2 red, while {4} makes both red. With no styles, the
                // layout's own look stays.
                if (okButtonStyles.length > 0) {
                    int style = okButtonStyles[0];
                    applyButtonStyle(tvOk1, style);
                    style = okButtonStyles[0];
                    applyButtonStyle(tvOk2, style);
                }
                if (okButtonStyles.length > 1) {
                    int style = okButtonStyles[0];
                    applyButtonStyle(tvOk1, style);
                    style = okButtonStyles[1];
                    applyButtonStyle(tvOk2, style);
                }
            }
        } else {
            view_ok.setVisibility(View.GONE);
        }

        // An empty title or content text is removed with GONE, so the layout closes the gap.
        if (StringUtils.isNotEmpty(titleText)) {
            tvTitle.setText(titleText);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(contentText)) {
            tvContent.setText(contentText);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(tipText)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tipText);
        } else {
            tvTip.setVisibility(View.GONE);
        }

        if (needCloseImv) {
            imv_close.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space reserved, so the rest of the
            // layout does not shift.
            imv_close.setVisibility(View.INVISIBLE);
        }

        setFinishOnTouchOutside(touchFinish);

    }

    @Override
    public void onReceive(ParseShowMakeOrderBean date) {

    }

    /**
     * The close icon is routed here as well; like a back press it returns the caller's extra
     * bundle with its own id and closes the dialog.
     */
    @OnClick({R.id.tv_ok1, R.id.tv_ok2, R.id.imv_close})
    public void onClick(View v) {
        Logger.l("点确定了");
        switch (v.getId()) {
            // The first button closes the dialog without sending any request, and sets no result
            // here.
            case R.id.tv_ok1:
                Logger.l("点取消了");
                finishNoAnimation();
                break;
            // The second button only starts the request; the dialog is left open until
            // LogoutResultView reports back.
            case R.id.tv_ok2:
                Logger.l("点确定了");
                requestLogout();
                break;
            case R.id.imv_close: {
                Intent intent = new Intent();
                intent.putExtra(KEY_OTHERS, otherExtras);
                intent.putExtra(KEY_BUTTON_ID, R.id.imv_close);
                setResult(200, intent);
                finishNoAnimation();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (backTouchFinish) {
            Intent intent = new Intent();
            intent.putExtra(KEY_OTHERS, otherExtras);
            intent.putExtra(KEY_BUTTON_ID, R.id.imv_close);
            setResult(200, intent);
            finishNoAnimation();
        }
    }

    /**
     * 注销请求
     */
    private void requestLogout() {
        // Each call builds a new presenter bound to LogoutAccountModel; receiveData(0) sends
        // request code 0, and the answer comes back on LogoutResultView.
        UniversalPresenter universalPresenter = new UniversalPresenter(new LogoutResultView(), com.torlavel.more.fixer.mvp.model.LogoutAccountModel.class);
        universalPresenter.receiveData(0);
    }

    private void onLogoutFailed() {
        // Calls finish() directly, so the overridden finish below adds its transition.
        ToastUtils.show(this, "注销失败，请稍后重试");
        finish();
    }

    private void onLogoutSucceeded() {
        // The dialog does not finish itself here; what happens next is up to IMLoginUtil.
        IMLoginUtil.getInstance().logoutAndNavigate(this, true, false);
    }

    /**
     * The Boolean payload is never read, so any showData call counts as success.
     */
    private class LogoutResultView extends UniversalViewImpl<Boolean> {
        @Override
        public void showData(int requestCode, Boolean data) {
            Logger.l("showData");
            onLogoutSucceeded();
        }

        @Override
        public void showError(String error) {
            Logger.l("showError");
            onLogoutFailed();
        }
    }

    public static void startForResult(Activity activity, LogoutAccountDialogBean bean,
                                      int requestCode) {
        Intent intent = new Intent(activity, LogoutAccountDialog.class);
        putBeanExtras(bean, intent);
        // A BaseActivity caller gets its no-animation start; any other Activity uses the platform
        // startActivityForResult.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityForResultNoAnim(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startFromFragment(BaseMainFragment fragment, LogoutAccountDialogBean bean,
                                         int requestCode) {
        // The intent is built from the fragment's activity, but starting it goes through the
        // fragment's own helper.
        Intent intent = new Intent(fragment.getActivity(), LogoutAccountDialog.class);
        putBeanExtras(bean, intent);
        fragment.startActivityForResultNoAnim(intent, requestCode);
    }

    public static void startFromBottomSheet(BaseBottomSheetDialogFragment fragment,
                                            LogoutAccountDialogBean bean, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), LogoutAccountDialog.class);
        putBeanExtras(bean, intent);
        fragment.startActivityDirectForResult(intent, requestCode);
    }

    private static void putBeanExtras(LogoutAccountDialogBean bean, Intent intent) {
        // A null bean is replaced by a default one, so every key that initEvent reads is still
        // written.
        if (bean == null) {
            bean = new LogoutAccountDialogBean();
        }
        intent.putExtra(LogoutAccountDialog.KEY_TITLE, bean.getTitle());
        intent.putExtra(LogoutAccountDialog.KEY_CONTENT, bean.getContent());
        intent.putExtra(LogoutAccountDialog.KEY_OK_BUTTON_LIST, bean.getArray_button());
        intent.putExtra(LogoutAccountDialog.KEY_OK_BUTTON_STYLE, bean.getStyle_button());
        intent.putExtra(LogoutAccountDialog.KEY_OTHERS, bean.getOtherExtra());
        intent.putExtra(LogoutAccountDialog.KEY_TOUCH_FINISH, bean.isOutSideTouchFinish());
        intent.putExtra(LogoutAccountDialog.KEY_BACK_TOUCH_FINISH, bean.isBackTouchFinish());
        intent.putExtra(LogoutAccountDialog.KEY_NEED_CLOSE_IMV, bean.isNeedCloseImv());
        intent.putExtra(LogoutAccountDialog.KEY_TIP, bean.getTip());
    }

    /**
     * Maps a style code to a background and text colour: 4 gives red with white text, 2 gives
     * white-stroked with main-colour text, and 3 gives white-stroked with grey text. Any other
     * value, 0 and 1 included, gives the main selector with white text. A null view is ignored.
     */
    private void applyButtonStyle(TextView tvOk1, int style) {
        if (tvOk1 == null) {
            return;
        }
        switch (style) {
            default:
                tvOk1.setBackgroundResource(R.drawable.selector_color_main);
                tvOk1.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 4:
                tvOk1.setBackgroundResource(R.drawable.selector_color_red);
                tvOk1.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 2:
                tvOk1.setBackgroundResource(R.drawable.selector_color_white_strokee6e6e6);
                tvOk1.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 3:
                tvOk1.setBackgroundResource(R.drawable.selector_color_white_strokee6e6e6);
                tvOk1.setTextColor(getResources().getColor(R.color.txt_color_999999));
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The slide transition is added only when VersionUtil reports 5 or higher; otherwise the
        // platform's default exit animation applies.
        if (VersionUtil.getAndroidVerson() >= 5) {
            overridePendingTransition(R.anim.vdo_in_from_translate1, R.anim.vdo_out_to_translate0);
        }
    }
}
