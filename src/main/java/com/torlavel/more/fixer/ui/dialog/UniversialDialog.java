/*
 * Shows a configurable prompt as a dialog-style activity and reports back to the caller which
 * control closed it. The static start methods copy a UniversialDialogBean into intent extras
 * through putDialogExtras. initEvent reads the same keys back, shows or hides the title, content,
 * tip, up to two buttons and the close icon, and applies the button styles. Back and button taps
 * set result code 200 with the others bundle and the id of the view used, except in login-out
 * mode; an outside touch closes with no result set.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.fragment.BaseBottomSheetDialogFragment;

/**
 * description :通用提示框
 */
public class UniversialDialog extends BaseAppGeneralActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_ok1)
    TextView tvOk1;
    @Bind(R.id.tv_ok2)
    TextView tvOk2;
    @Bind(R.id.view_ok)
    View view_ok;
    @Bind(R.id.imv_close)
    ImageView imv_close;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.v_space_button)
    View v_space_button;

    /**
     * Button captions and style codes read in initEvent; index 0 belongs to tvOk1 and index 1 to
     * tvOk2.
     */
    private String[] okButtonTexts;
    private int[] okButtonStyles;

    /**
     * Keys shared by putDialogExtras and initEvent; a caller reading the result uses EXTRA_OTHERS
     * and EXTRA_BUTTON_ID.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_TIP = "";
    public static final String EXTRA_OK_BUTTON_LIST = "okbuttonlist";
    public static final String EXTRA_OK_BUTTON_STYLE = "okbuttonstyle";
    public static final String EXTRA_OTHERS = "others";
    public static final String EXTRA_BUTTON_ID = "button_id";
    public static final String EXTRA_LOGIN_OUT = "login_out";
    public static final String EXTRA_TOUCH_FINISH = "touch_finish";
    public static final String EXTRA_BACK_TOUCH_FINISH = "back_touch_finish";
    public static final String EXTRA_NEED_CLOSE_IMV = "needCloseImv";


    private String title = "";
    private String content = "";
    private String tip = "";
    //===扩展区================
    private Bundle othersBundle;
    //为 true 时点击按钮跳转登录页
    private boolean loginOut = false;
    //======================
    //点击外围是否消失
    private boolean touchFinish = false;
    //点击返回键是否消失
    private boolean backTouchFinish = true;
    //是否需要关闭 imv
    private boolean needCloseImv = true;


    /**
     * Launches the dialog for a result from an activity: BaseActivity hosts get their no-animation
     * start, and any other activity gets the plain framework call. The result arrives in that
     * activity's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, UniversialDialogBean dialogBean, int requestCode) {
        Intent intent = new Intent(activity, UniversialDialog.class);
        //设置
        putDialogExtras(dialogBean, intent);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityForResultNoAnim(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same as startForResult, but the launch goes through the fragment's own start method so the
     * fragment receives the result.
     */
    public static void startForResultFromFragment(BaseMainFragment fragment, UniversialDialogBean dialogBean, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), UniversialDialog.class);
        //设置
        putDialogExtras(dialogBean, intent);
        fragment.startActivityForResultNoAnim(intent, requestCode);
    }

    public static void startForResultFromSheet(BaseBottomSheetDialogFragment fragment, UniversialDialogBean dialogBean, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), UniversialDialog.class);
        //设置
        putDialogExtras(dialogBean, intent);
        fragment.startActivityDirectForResult(intent, requestCode);
    }


    //把固定的 传递 转化为 dialog的intent
    private static void putDialogExtras(UniversialDialogBean dialogBean, Intent intent) {
        // A null bean is replaced by a default one, so every extra is still written and initEvent
        // sees the bean's default values.
        if (dialogBean == null) {
            dialogBean = new UniversialDialogBean();
        }
        intent.putExtra(EXTRA_TITLE, dialogBean.getTitle());
        intent.putExtra(EXTRA_CONTENT, dialogBean.getContent());
        intent.putExtra(EXTRA_OK_BUTTON_LIST, dialogBean.getArray_button());
        intent.putExtra(EXTRA_OK_BUTTON_STYLE, dialogBean.getStyle_button());
        intent.putExtra(EXTRA_OTHERS, dialogBean.getOtherExtra());
        intent.putExtra(EXTRA_TOUCH_FINISH, dialogBean.isOutSideTouchFinish());
        intent.putExtra(EXTRA_BACK_TOUCH_FINISH, dialogBean.isBackTouchFinish());
        intent.putExtra(EXTRA_NEED_CLOSE_IMV, dialogBean.isNeedCloseImv());
        intent.putExtra(EXTRA_TIP, dialogBean.getTip());
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_universial_dialog);
    }

    @Override
    public void initEvent() {
        // Reads every setting from the intent, overwriting the field initializers. Absent boolean
        // extras fall back to the same defaults the fields start with: outside touch false, back
        // true, close icon true.
        Intent intent = getIntent();
        //获取数据
        okButtonTexts = intent.getStringArrayExtra(EXTRA_OK_BUTTON_LIST);
        okButtonStyles = intent.getIntArrayExtra(EXTRA_OK_BUTTON_STYLE);
        title = intent.getStringExtra(EXTRA_TITLE);
        content = intent.getStringExtra(EXTRA_CONTENT);
        tip = intent.getStringExtra(EXTRA_TIP);
        touchFinish = intent.getBooleanExtra(EXTRA_TOUCH_FINISH, false);
        backTouchFinish = intent.getBooleanExtra(EXTRA_BACK_TOUCH_FINISH, true);
        othersBundle = intent.getBundleExtra(EXTRA_OTHERS);
        loginOut = intent.getBooleanExtra(EXTRA_LOGIN_OUT, false);
        needCloseImv = intent.getBooleanExtra(EXTRA_NEED_CLOSE_IMV, true);

        //防止 空
        if (okButtonTexts == null) {
            okButtonTexts = new String[0];
        }
        if (okButtonStyles == null) {
            okButtonStyles = new int[0];
        }

        if (okButtonTexts.length > 0) {
            view_ok.setVisibility(View.VISIBLE);

            // Two or more captions show both buttons and the spacer; captions past index 1 are
            // ignored.
            if (okButtonTexts.length != 1) {
                tvOk1.setVisibility(View.VISIBLE);
                tvOk2.setVisibility(View.VISIBLE);
                v_space_button.setVisibility(View.VISIBLE);
                tvOk1.setText(okButtonTexts[0]);
                tvOk2.setText(okButtonTexts[1]);

                // A single style code styles both buttons alike, and a second code then overrides
                // tvOk2. So styles {2} give both buttons style 2, while {2, 1} give tvOk1 style 2
                // and tvOk2 style 1.
                if (okButtonStyles.length > 0) {
                    setButtonStyle(tvOk1, okButtonStyles[0]);
                    setButtonStyle(tvOk2, okButtonStyles[0]);
                }

                if (okButtonStyles.length > 1) {
                    setButtonStyle(tvOk1, okButtonStyles[0]);
                    setButtonStyle(tvOk2, okButtonStyles[1]);
                }
            } else {
                tvOk1.setVisibility(View.VISIBLE);
                tvOk2.setVisibility(View.GONE);
                v_space_button.setVisibility(View.GONE);

                tvOk1.setText(okButtonTexts[0]);
                if (okButtonStyles.length > 0) {
                    setButtonStyle(tvOk1, okButtonStyles[0]);
                }
            }
        } else {
            // With no captions the whole button area is hidden.
            view_ok.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(tip)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        } else {
            tvTip.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
        if (needCloseImv) {
            imv_close.setVisibility(View.VISIBLE);
        } else {
            imv_close.setVisibility(View.INVISIBLE);
        }
        // Touching outside finishes the activity without setResult, so the caller then receives
        // RESULT_CANCELED rather than 200.
        setFinishOnTouchOutside(touchFinish);
    }

    /**
     * 确定按钮样式
     *
     * @param style 2 白底描边主色字，3 白底描边灰字，4 红底白字，其他 主色底白字
     */
    private void setButtonStyle(TextView textView, int style) {
        if (textView == null) {
            return;
        }
        // Codes 2 and 3 share the stroked white background and differ only in text color. Any code
        // other than 2, 3 or 4, such as 1 or 0, falls to the main-color default.
        switch (style) {
            case 2:
                textView.setBackgroundResource(R.drawable.selector_color_white_strokee6e6e6);
                textView.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.selector_color_white_strokee6e6e6);
                textView.setTextColor(getResources().getColor(R.color.txt_color_999999));
                break;
            case 4:
                textView.setBackgroundResource(R.drawable.selector_color_red);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;
            default:
                textView.setBackgroundResource(R.drawable.selector_color_main);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                break;

        }
    }

    @Override
    public void onReceive(ParseShowMakeOrderBean orderBean) {

    }

    @Override
    public void onBackPressed() {
        // With backTouchFinish false the back key is swallowed and the dialog stays open.
        // Otherwise it reports as if the close icon were tapped, so callers handle back and close
        // alike.
        if (backTouchFinish) {
            Intent data = new Intent();
            data.putExtra(EXTRA_OTHERS, othersBundle);
            data.putExtra(EXTRA_BUTTON_ID, R.id.imv_close);
            setResult(200, data);
            finishNoAnimation();
        }
    }


    @OnClick({R.id.tv_ok1, R.id.tv_ok2, R.id.imv_close})
    public void onClick(View v) {
        // In login-out mode any of the three controls opens LoginActivity and finishes with no
        // result set, so the caller gets RESULT_CANCELED.
        if (loginOut) {
            //需要退出登录，跳转登录页
            Intent intent1 = new Intent(this, LoginActivity.class);
            intent1.putExtra("isLoginOut", true);
            intent1.putExtra("reOldPage", false);
            startActivityNoAnim(intent1);
            finishAndAnimation();
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_OTHERS, othersBundle);
            // The clicked view id (tv_ok1, tv_ok2 or imv_close) tells the caller which control was
            // used.
            data.putExtra(EXTRA_BUTTON_ID, v.getId());
            setResult(200, data);
            finishNoAnimation();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide transition replaces the default exit animation, and
        // only when VersionUtil reports at least 5.
        if (VersionUtil.getAndroidVerson() >= 5) {
            //位移动画
            overridePendingTransition(R.anim.vdo_in_from_translate1, R.anim.vdo_out_to_translate0);
        }
    }
}
