/*
 * Collects a proof image, an optional description and, when the caller asks for it, one car brand,
 * then submits them as an advanced certification request. Picking an image through the
 * BaseAvatarChoiceActivity flow uploads it at once and stores the returned URL. The confirm button
 * refuses to submit until that URL exists and, when needcartype is true, a car has been chosen. On
 * success it posts AuthStatusEvent carrying authType so the list screen refreshes, then closes.
 */
package com.torlavel.more.fixer.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.EditTextCharacterLimitUtilsPach;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.event.AuthStatusEvent;
import com.torlavel.more.fixer.api.FixerApi.SubmitHigherAuthModel;
import com.torlavel.more.fixer.ui.base.BaseAvatarChoiceActivity;
import com.torlavel.more.fixer.ui.usercenter.skillsetting.CarPickerActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.UploadUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FixerAuthHigherSummitActivity extends BaseAvatarChoiceActivity {

	@Bind(R.id.layout_title_left)
	ImageView layoutTitleLeft;
	@Bind(R.id.layout_title)
	TextView layoutTitle;
	@Bind(R.id.imv_card_1)
	ImageView imvCard1;
	@Bind(R.id.imv_del1)
	ImageView imvDel1;
	@Bind(R.id.tv_ok)
	TextView tvOk;
	@Bind(R.id.edt_content)
	EditText edtContent;
	@Bind(R.id.tv_number)
	TextView tvNumber;
	@Bind(R.id.vg_car)
	ViewGroup vgCar;
	@Bind(R.id.tv_car)
	TextView tvCar;

	/**
	 * Remote URL returned by UploadUtils. It stays empty until an upload succeeds and is the value
	 * sent as proof.
	 */
	private String uploadedPath = "";
	/**
	 * Local path of the picked image. It only decides whether the placeholder or the delete icon
	 * is shown.
	 */
	private String imagePath = "";
	private String authType = "";
	private String authName = "";
	private String fromPage = "";
	private static final int MAX_INPUT_LENGTH = 200;
	/**
	 * Holds one progress dialog at a time. dismissProgress clears it, so a second call does
	 * nothing.
	 */
	private Dialog progressDialog;
	private boolean needCarType = false;
	private ArrayList<String> carTypes = new ArrayList<>();
	/**
	 * Set only from the car picker result. Submission requires it only when needCarType is true;
	 * otherwise it is sent empty.
	 */
	private String selectedCarId = "";

	@Override
	public void initView() {
		setContentView(R.layout.activity_fixer_auth_higher_summit);
	}

	@Override
	public void init() {
		layoutTitle.setText("进阶认证");
	}

	@Override
	public void initEvent() {
		super.initEvent();
		Intent intent = getIntent();
		authType = intent.getStringExtra("type");
		authName = intent.getStringExtra("name");
		fromPage = intent.getStringExtra("from");
		needCarType = intent.getBooleanExtra("needcartype", false);
		// getStringArrayListExtra returns null when the extra is missing, so the null case is
		// replaced with an empty list before it is handed to the picker.
		carTypes = intent.getStringArrayListExtra("cartype");
		if (null == carTypes) {
			carTypes = new ArrayList<>();
		}
		circleAvatar = false;
		useCropping = false;

		refreshCardState();
		// Links the description field to the counter tvNumber with a 200-character limit.
		EditTextCharacterLimitUtilsPach.controlEdit(edtContent, tvNumber, MAX_INPUT_LENGTH, false);
		if (needCarType) {
			vgCar.setVisibility(View.VISIBLE);
		} else {
			vgCar.setVisibility(View.GONE);
		}
	}

	private String getContentText() {
		return edtContent.getText().toString().trim();
	}

	@Override
	public ImageView getAvatarView() {
		return imvCard1;
	}

	@Override
	public void onImageSelected(String path) {
		MyLogV2.d_general("PATH=" + path);
		// imagePath changes at once, but submit checks uploadedPath, which is set only when the
		// upload succeeds. A failed upload leaves uploadedPath empty.
		imagePath = path;
		uploadedPath = "";
		refreshCardState();
		// upload image
		progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
				UIUtils.getString(R.string.upload_content_file));
		// Both callbacks close the progress dialog, but only onSuccess fills uploadedPath. After a
		// failure the user must pick the image again.
		UploadUtils.upload(path, new UploadUtils.UploadCallback() {
			@Override
			public void onSuccess(UploadUtils.UploadResult upRst) {
				dismissProgress();
				uploadedPath = upRst.url;
			}

			@Override
			public void onFailure(String errorMsg) {
				super.onFailure(errorMsg);
				dismissProgress();
			}
		});
	}

	@Override
	public void onCroppedImageSelected(String path) {
		MyLogV2.d_general("PATH2=" + path);
	}

	@OnClick({R.id.layout_title_left, R.id.imv_card_1, R.id.imv_del1, R.id.tv_ok, R.id.vg_car})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_title_left:
				finishAndAnimation();
				break;
			case R.id.imv_card_1:
				this.chooseFromGallery();
				break;
			case R.id.imv_del1:
				// Clearing both paths both restores the placeholder and blocks submission until a
				// new image is uploaded.
				this.imagePath = "";
				this.uploadedPath = "";
				refreshCardState();
				break;
			case R.id.tv_ok:
				// The proof check runs first, so with neither proof nor car chosen only the proof
				// toast appears.
				if (StringUtils.isEmpty(uploadedPath)) {
					UIUtils.showToastSafe("请上传证明材料");
					return;
				}

				if (needCarType && StringUtils.isEmpty(selectedCarId)) {
					UIUtils.showToastSafe("请选择汽车品牌");
					return;
				}

				this.progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
						UIUtils.getString(R.string.upload_content));
				// A new presenter is created for each submission. The arguments are, in order,
				// authType, the uploaded URL, the trimmed description and selectedCarId. Tracking
				// fires as soon as the request is issued, not when it succeeds.
				UniversalPresenter presenter = new UniversalPresenter(new SubmitResultView(), SubmitHigherAuthModel.class);
				presenter.receiveData(1, authType, uploadedPath, getContentText(),selectedCarId);
				BbsTracker.getInstance().trackTypeFrom(this, fromPage, authName);
				break;
			case R.id.vg_car:
				Intent intent = new Intent(this, CarPickerActivity.class);
				intent.putExtra("single", true);
				intent.putStringArrayListExtra("cartype", carTypes);
				// Request code 101 is matched in onActivityResult. The picker gets the car types
				// from the list screen and is asked for a single choice.
				startActivityForResult(intent, 101);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 200 is accepted, so a picker that returns Activity.RESULT_OK (-1) would
		// be ignored.
		if (requestCode == 101 && resultCode == 200 && data != null) {
			// The id is taken as returned, while the label changes only when a non-empty name
			// comes back, so an empty name leaves the previous label.
			selectedCarId = data.getStringExtra("single_car_id");
			String selectCarName = data.getStringExtra("single_car_name");
			if (StringUtils.isNotEmpty(selectCarName)) {
				tvCar.setText(selectCarName);
			}
		}
	}

	private void dismissProgress() {
		// Dialogs are not touched once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
	}

	private class SubmitResultView extends UniversalViewImpl {

		@Override
		public void showData(int tag, Object data) {
			// The Boolean value itself is never inspected: any showData call counts as a
			// successful submission.
			Boolean result = (Boolean) data;
			onSubmitted(tag, result);
		}

		public void onSubmitted(int tag, Boolean result) {
			if (FixerAuthHigherSummitActivity.this.isFinishing()) {
				return;
			}
			dismissProgress();
			BbsTracker.getInstance().trackMineView(FixerAuthHigherSummitActivity.this);
			// The event carries authType, which the list screen compares with each row's key to
			// mark that row.
			EventBus.getDefault().post(new AuthStatusEvent(FixerAuthHigherSummitActivity.this.authType));
			UIUtils.showToastSafe("您的资料已经提交，请等待后台审核");
			FixerAuthHigherSummitActivity.this.finishAndAnimation();
		}

		/**
		 * On error the dialog closes and the screen stays open, with the uploaded URL kept for a
		 * retry.
		 */
		@Override
		public void showError(String errorMsg) {
			super.showError(errorMsg);
			dismissProgress();
		}
	}

	/**
	 * An empty path restores the bg_auth placeholder and hides the delete icon. A non-empty path
	 * only reveals the delete icon, because the preview image is not loaded here.
	 */
	private void refreshCardState() {
		if (StringUtils.isEmpty(imagePath)) {
			imvCard1.setImageResource(R.drawable.bg_auth);
			imvDel1.setVisibility(View.GONE);
		} else {
			imvDel1.setVisibility(View.VISIBLE);
		}
	}
}
