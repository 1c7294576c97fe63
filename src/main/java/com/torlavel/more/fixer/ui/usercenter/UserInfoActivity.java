/*
 * Lets the signed-in user edit their profile and manage third-party account links. initEvent fills
 * the rows from UserUtil and snapshots the original name, sex and age. Picker screens return new
 * values under request codes 101 and 102, and avatar uploads record the returned URL in avatarUrl.
 * Nothing is saved while editing: onDestroy compares the rows with the snapshot and sends one edit
 * request carrying only the changed values. Linking runs through ThirdPartyLoginManager
 * authorization or a bottom dialog, then bindThirdAccount sends the request and shows
 * progressDialog until ThirdBindView handles the outcome.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ThirdBindBean;
import com.torlavel.more.fixer.event.FinishPageEvent;
import com.torlavel.more.fixer.event.LoginStateEvent;
import com.torlavel.more.fixer.event.ScoreRefreshEvent;
import com.torlavel.more.fixer.event.ThirdBindEvent;
import com.torlavel.more.fixer.ui.account.FixerAuthHigherActivity;
import com.torlavel.more.fixer.ui.base.BaseAvatarChoiceActivity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.util.AuthTextUtil;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.FixerAuthChecker;
import com.torlavel.more.fixer.util.ShareMediaHelper;
import com.torlavel.more.fixer.util.ThirdPartyLoginManager;
import com.torlavel.more.fixer.util.UploadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Overrides BaseAvatarChoiceActivity's hooks getAvatarView, onImageSelected and
 * onCroppedImageSelected, and uses its inherited chooseFromGallery.
 */
public class UserInfoActivity extends BaseAvatarChoiceActivity {

    /**
     * Filled and cleared by UserInfoActivity$$ViewBinder; null before binding and after unbinding.
     */
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.imv_avatar)
    ImageView imvAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_auth)
    TextView tvAuth;
    @Bind(R.id.imv_auth)
    ImageView imvAuth;
    /**
     * Shown only when UserUtil.isV() is true, otherwise GONE; tapping it opens
     * FixerAuthHigherActivity.
     */
    @Bind(R.id.vg_auth2)
    ViewGroup vg_auth2;
    @Bind(R.id.tv_third_wechat)
    TextView tvThirdWechat;
    @Bind(R.id.tv_third_qq)
    TextView tvThirdQq;
    @Bind(R.id.tv_third_sina)
    TextView tvThirdSina;
    /**
     * This view, vg_realname and vgName switch together on UserUtil.isVNo(). When it is true, the
     * arrow and the editable vgName show and vg_realname is GONE. Otherwise the reverse holds,
     * with the arrow INVISIBLE.
     */
    @Bind(R.id.imv_avatar_jiantou)
    ImageView imv_avatar_jiantou;
    @Bind(R.id.vg_realname)
    ViewGroup vg_realname;
    @Bind(R.id.tv_realname)
    TextView tv_realname;
    @Bind(R.id.vg_name)
    ViewGroup vgName;

    /**
     * Obtained once in initEvent and passed to every authorize call, for both first binding and
     * rebinding.
     */
    private UMShareAPI shareApi;
    /**
     * Created by bindThirdAccount and released by dismissProgress, which ThirdBindView calls on
     * both result and error.
     */
    private Dialog progressDialog;

    /**
     * Empty means no new avatar. An upload callback sets it, and only onDestroy sends it, so if
     * several uploads complete, the URL from the last callback is the one saved.
     */
    private String avatarUrl = "";
    /**
     * Values read from UserUtil in initEvent. The getChanged methods return empty while a row
     * still equals these, so unchanged fields go out as empty strings.
     */
    private String originalAge = "";
    private String originalSex = "";
    private String originalName = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void init() {
        layoutTitle.setText("编辑资料");
        // INVISIBLE rather than GONE, so the button keeps its space in the title bar.
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitleRight.setText("保存");
        layoutTitleRight.setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initEvent() {
        super.initEvent();
        circleAvatar = false;
        shareApi = UMShareAPI.get(this);
        // Snapshot taken before any row can be edited; onDestroy's change detection compares the
        // final row text against these.
        originalAge = UserUtil.getAge();
        originalSex = UserUtil.getSex();
        originalName = UserUtil.getName();
        tvName.setText(UserUtil.getName());
        // Both name views get the same text; isVNo() below decides which one is visible.
        tv_realname.setText(UserUtil.getName());
        tvPhone.setText(UserUtil.getMobile());
        // An empty sex or age shows the default_wheel placeholder in the lighter cccccc color.
        // getChangedSex and getChangedAge treat that placeholder as no value, so it is never sent.
        tvSex.setText(StringUtils.isEmpty(UserUtil.getSex()) ?
                UIUtils.getString(R.string.default_wheel) : UserUtil.getSex());
        tvAge.setText(StringUtils.isEmpty(UserUtil.getAge()) ?
                UIUtils.getString(R.string.default_wheel) : UserUtil.getAge());
        tvSex.setTextColor(StringUtils.isEmpty(UserUtil.getSex()) ?
                UIUtils.getColor(R.color.txt_color_cccccc) : UIUtils.getColor(R.color.txt_color_999999));
        tvAge.setTextColor(StringUtils.isEmpty(UserUtil.getAge()) ?
                UIUtils.getColor(R.color.txt_color_cccccc) : UIUtils.getColor(R.color.txt_color_999999));
        tvAuth.setText(AuthTextUtil.getAuthStatusText(UserUtil.getIsV()));
        // Status codes 1, 4 and 5 show the auth badge. For example, "4" makes it VISIBLE, while
        // "2" leaves it INVISIBLE but still taking space.
        if (UserUtil.getIsV().equals("1") || UserUtil.getIsV().equals("4") || UserUtil.getIsV().equals("5")) {
            imvAuth.setVisibility(View.VISIBLE);
        } else {
            imvAuth.setVisibility(View.INVISIBLE);
        }
        ImageLoaderBean imageLoaderBeanAvatar = new ImageLoaderBean.Builder().isFit(false).isSquareAvatar(true).build();
        ImageLoaderPresenter.getInstance(this).load(UserUtil.getPic(), imvAvatar, imageLoaderBeanAvatar);
        if (UserUtil.isV()) {
            vg_auth2.setVisibility(View.VISIBLE);
        } else {
            vg_auth2.setVisibility(View.GONE);
        }
        // isVNo() also gates the avatar click and getChangedName, so a user for whom it is false
        // can change neither avatar nor name on this screen.
        if (UserUtil.isVNo()) {
            imv_avatar_jiantou.setVisibility(View.VISIBLE);
            vg_realname.setVisibility(View.GONE);
            vgName.setVisibility(View.VISIBLE);
        } else {
            imv_avatar_jiantou.setVisibility(View.INVISIBLE);
            vg_realname.setVisibility(View.VISIBLE);
            vgName.setVisibility(View.GONE);
        }
        updateThirdPartyStatus();
    }

    @Override
    public ImageView getAvatarView() {
        return imvAvatar;
    }

    @Override
    public void onImageSelected(String path) {
        MyLogV2.d_general("upload() called with: path = [" + path + "]");
        UploadUtils.upload(path, new UploadUtils.UploadCallback() {
            @Override
            public void onUploadResult(UploadUtils.UploadResult result) {
                avatarUrl = result.url;
                UIUtils.showToastSafe("头像上传成功");
            }
        });
    }

    @Override
    public void onCroppedImageSelected(String path) {
        MyLogV2.d_general("uploadFromSingleCamera() called with: path = [" + path + "]");
        UploadUtils.upload(path, new UploadUtils.UploadCallback() {
            @Override
            public void onUploadResult(UploadUtils.UploadResult result) {
                avatarUrl = result.url;
                UIUtils.showToastSafe("头像上传成功");
            }
        });
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right, R.id.imv_avatar, R.id.vg_third_wechat,
            R.id.vg_third_sina, R.id.vg_third_qq, R.id.vg_sex,
            R.id.vg_age, R.id.vg_auth, R.id.vg_auth2,
            R.id.vg_mobile, R.id.vg_name})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.imv_avatar:
                if (UserUtil.isVNo()) {
                    chooseFromGallery();
                }
                break;
            case R.id.vg_third_wechat:
                bindThirdParty(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.vg_third_qq:
                bindThirdParty(SHARE_MEDIA.QQ);
                break;
            case R.id.vg_third_sina:
                bindThirdParty(SHARE_MEDIA.SINA);
                break;
            case R.id.vg_sex:
                intent = new Intent(UserInfoActivity.this, WheelBottomActivity.class);
                intent.putExtra("type", "sex");
                startActivityForResultBottomAnim(intent, 101);
                break;
            case R.id.vg_age:
                intent = new Intent(UserInfoActivity.this, WheelBottomActivity.class);
                intent.putExtra("type", "age");
                startActivityForResultBottomAnim(intent, 101);
                break;
            case R.id.vg_auth:
                FixerAuthChecker.getInstance().checkFixerAuth(this, new FixerAuthChecker.AuthCallback() {
                    @Override
                    public void onAuthorized() {

                    }
                });
                break;
            case R.id.vg_auth2:
                // Records the entry source, then passes the same label to the auth screen as the
                // "from" extra.
                BbsTracker.getInstance().trackFromShare(this, "个人资料页");
                intent = new Intent(this, FixerAuthHigherActivity.class);
                intent.putExtra("from", "个人资料页");
                startActivity(intent);
                break;
            case R.id.vg_mobile:
                startActivity(new Intent(this, PhoneNumChangeActivity.class));
                break;
            case R.id.vg_name:
                // Passes type 3 and the current trimmed name. The edited name comes back under
                // request 102 as the "text" extra.
                intent = new Intent(this, AddressSingleAddActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("oldText", getNameText());
                startActivityForResult(intent, 102);
                break;
        }
    }

    /**
     * Chooses bind or unbind by whether ShareMediaHelper holds a user id for the platform. An
     * empty id starts authorization. Otherwise a bottom dialog opens with the platform code in an
     * "others" bundle; its result returns under 101 with type "bind", and onActivityResult reads
     * wsource from that same bundle.
     */
    private void bindThirdParty(SHARE_MEDIA platform) {
        String thirdId = ShareMediaHelper.getInstance().getPlatformUserId(platform);
        String thirdType = ShareMediaHelper.getInstance().getPlatformCode(platform);
        if (StringUtils.isEmpty(thirdId)) {//绑定
            try {
                // A RuntimeException from authorization is logged and swallowed, leaving the
                // screen unchanged.
                ThirdPartyLoginManager.getInstance().authorize(UserInfoActivity.this, shareApi, platform, true);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {//解绑
            Bundle bundle = new Bundle();
            bundle.putString("wsource", thirdType);
            Intent intent = new Intent(UserInfoActivity.this, DialogBottomActivity.class);
            intent.putExtra("type", "bind");
            intent.putExtra("others", bundle);
            startActivityForResultBottomAnim(intent, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, before the app's own checks, so the UMeng SDK receives
        // the results of the authorization it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The picker screens report success with resultCode 200, not RESULT_OK. Any other code,
        // including a cancel, leaves the rows unchanged.
        if (requestCode == 101 && resultCode == 200) {
            if (data != null) {
                String type = data.getStringExtra("type");
                String value = data.getStringExtra("value");
                switch (type) {
                    case "age":
                        // Only the row text changes here. It counts as an edit only if onDestroy
                        // finds it different from originalAge.
                        tvAge.setText(value);
                        tvAge.setTextColor(getResources().getColor(R.color.txt_color_999999));
                        break;
                    case "sex":
                        tvSex.setText(value);
                        tvSex.setTextColor(getResources().getColor(R.color.txt_color_999999));
                        break;
                    // Handles the bottom dialog. bind_change re-runs authorization for the
                    // platform named by wsource, and bind_cancel sends an unbind. For example,
                    // bind_cancel calls bindThirdAccount("", wsource) with an empty user id.
                    case "bind"://解绑、换绑
                        Bundle bundle = data.getBundleExtra("others");
                        String wsource = "";
                        // If the bundle is missing, wsource stays empty and bindThirdAccount
                        // returns without sending a request.
                        if (bundle != null) {
                            wsource = bundle.getString("wsource", "");
                        }
                        if (StringUtils.isNotEmpty(value)) {
                            if (value.equals(UIUtils.getString(R.string.bind_change))) {
                                try {
                                    SHARE_MEDIA media = ShareMediaHelper.getInstance().toShareMedia(wsource);
                                    // If toShareMedia returns null, authorization is skipped
                                    // without any message.
                                    if (media != null) {
                                        ThirdPartyLoginManager.getInstance().authorize(UserInfoActivity.this, shareApi, media, true);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            } else if (value.equals(UIUtils.getString(R.string.bind_cancel))) {
                                bindThirdAccount("", wsource);
                            }
                        }
                        break;
                }
            }
        } else if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                int nextButtonId = data.getIntExtra("button_id", -1);
                Bundle bundle = data.getBundleExtra("others");
                if (bundle != null) {
                    bundle.getString("wsource", "");
                }
                switch (nextButtonId) {
                    default:
                        break;
                }
            }
        } else if (requestCode == 102 && resultCode == 200) {
            if (data != null) {
                String text = data.getStringExtra("text");
                // Empty returned text is ignored, so the name row is never blanked.
                if (StringUtils.isNotEmpty(text)) {
                    tvName.setText(text);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Saves on exit instead of on a button. If avatar, sex, age or name changed, one request
        // carries all of them, with an empty string for each unchanged field. For example, with
        // originalAge "20", the age row showing "25" and nothing else touched, the call is
        // receiveData(1, "", "", "25", "", ""). The fifth argument is always empty.
        if (StringUtils.isNotEmpty(avatarUrl) || StringUtils.isNotEmpty(getChangedAge())
                || StringUtils.isNotEmpty(getChangedSex()) || StringUtils.isNotEmpty(getChangedName())) {
            UniversalPresenter universalPresenter = new UniversalPresenter(new UpdateResultView(), FixerApi3.EditFixerProfileModel.class);
            universalPresenter.receiveData(1, avatarUrl, getChangedSex(), getChangedAge(), "", getChangedName());
        }
        // after the save: the base class unbinds the views the save reads
        super.onDestroy();
    }

    private String getNameText() {
        // Trimmed current name, passed to the name editor as oldText.
        return tvName.getText().toString().trim();
    }

    private String getChangedName() {
        // Returns "" when the name is not editable (isVNo false), empty, or equal to originalName
        // after trimming. For example, original "Ann" and row "Ann " give "".
        if (!UserUtil.isVNo()) {
            return "";
        }
        String value = tvName.getText().toString().trim();
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        if (value.equals(originalName)) {
            return "";
        } else {
            return value;
        }
    }

    private String getChangedAge() {
        // Returns the trimmed row text, or "" if it is empty, still the default_wheel placeholder,
        // or equal to originalAge.
        String value = tvAge.getText().toString().trim();
        if (StringUtils.isEmpty(value) || value.equals(UIUtils.getString(R.string.default_wheel))) {
            return "";
        }
        if (value.equals(originalAge)) {
            return "";
        } else {
            return value;
        }
    }

    private String getChangedSex() {
        // Same rules as getChangedAge, applied to the sex row and originalSex.
        String value = tvSex.getText().toString().trim();
        if (StringUtils.isEmpty(value) || value.equals(UIUtils.getString(R.string.default_wheel))) {
            return "";
        }
        if (value.equals(originalSex)) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * No threadMode is given, so EventBus uses POSTING and this runs on whichever thread posts the
     * ThirdBindEvent. It starts the bind request with the authorized user id.
     */
    @Subscribe
    public void onMainThread(ThirdBindEvent event) {
        bindThirdAccount(event.getUserId(), event.getWsource());
    }

    private void updateThirdPartyStatus() {
        // Each platform row shows nobind in cccccc when UserUtil has no id for it, otherwise
        // binded in 999999.
        tvThirdWechat.setText(StringUtils.isEmpty(UserUtil.getThird_wechat()) ?
                UIUtils.getString(R.string.nobind) : UIUtils.getString(R.string.binded));
        tvThirdQq.setText(StringUtils.isEmpty(UserUtil.getThird_qq()) ?
                UIUtils.getString(R.string.nobind) : UIUtils.getString(R.string.binded));
        tvThirdSina.setText(StringUtils.isEmpty(UserUtil.getThird_sina()) ?
                UIUtils.getString(R.string.nobind) : UIUtils.getString(R.string.binded));
        tvThirdWechat.setTextColor(StringUtils.isEmpty(UserUtil.getThird_wechat()) ?
                UIUtils.getColor(R.color.txt_color_cccccc) : UIUtils.getColor(R.color.txt_color_999999));
        tvThirdQq.setTextColor(StringUtils.isEmpty(UserUtil.getThird_qq()) ?
                UIUtils.getColor(R.color.txt_color_cccccc) : UIUtils.getColor(R.color.txt_color_999999));
        tvThirdSina.setTextColor(StringUtils.isEmpty(UserUtil.getThird_sina()) ?
                UIUtils.getColor(R.color.txt_color_cccccc) : UIUtils.getColor(R.color.txt_color_999999));
    }

    private void dismissProgress() {
        // Leaves the dialog alone while the activity is finishing. Otherwise it dismisses the
        // dialog if showing and drops the reference, so a repeat call does nothing.
        if (this.isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    private void bindThirdAccount(String userId, String wsource) {
        // An empty wsource returns before any dialog or request. An empty userId is passed
        // through, which is how bind_cancel sends its unbind.
        if (StringUtils.isEmpty(wsource)) {
            return;
        }
        progressDialog = UIDialog.dialogProgress(this,
                UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        UniversalPresenter universalPresenter = new UniversalPresenter(new ThirdBindView(), FixerApi.ThirdBindModel.class);
        universalPresenter.receiveData(1, wsource, userId);
    }

    @Subscribe
    public void onMainThread(FinishPageEvent event) {
        finishAndAnimation();
    }

    /**
     * Handles the profile edit response. The Boolean is cast but never inspected, so the
     * login-state and score refresh events are posted whether the save returned true or false.
     */
    private class UpdateResultView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object bean) {
            onUpdateResult(requestCode, (Boolean) bean);
        }

        public void onUpdateResult(int requestCode, final Boolean result) {
            // A RuntimeException thrown while posting is logged and not rethrown.
            try {
                EventBus.getDefault().post(new LoginStateEvent());
                EventBus.getDefault().post(new ScoreRefreshEvent());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the response to the bind or unbind request sent by bindThirdAccount.
     */
    private class ThirdBindView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object bean) {
            onBindResult(requestCode, (ThirdBindBean) bean);
        }

        public void onBindResult(int requestCode, ThirdBindBean bean) {
            dismissProgress();
            String wid = bean.getWid();
            String wsource = bean.getWsource();
            // An empty wid is reported as an unbind, any other value as a bind. wid is then stored
            // in ShareMediaHelper under wsource, and the rows are redrawn from UserUtil.
            if (StringUtils.isEmpty(wid)) {
                UIUtils.showToastSafe("解绑成功");
            } else {
                UIUtils.showToastSafe("绑定成功");
            }
            ShareMediaHelper.getInstance().setPlatformUserId(wsource, wid);
            updateThirdPartyStatus();
        }

        @Override
        public void showError(String errorMsg) {
            // On failure only the progress dialog is closed; the link rows stay as they were.
            super.showError(errorMsg);
            dismissProgress();
        }
    }
}
