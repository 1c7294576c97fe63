/*
 * Collects a technician's qualification data (real name, years of repair work, work type, an
 * optional 4S store name and phone, and four images) and submits it. On start it shows a progress
 * dialog and fetches saved data through UniversalPresenter, filling the fields, loading remote
 * images and marking those slots as filled. Tapping an image slot records it in currentType and
 * opens the gallery; the chosen file is uploaded and the returned URL stored in that slot's URL
 * field, while the delete buttons clear a slot. The confirm button checks that every required
 * value and URL is present before sending everything through a second presenter, after which
 * MainActivity opens and this screen finishes.
 */
package com.torlavel.more.fixer.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.AuthInfoBean;
import com.torlavel.more.fixer.api.FixerApi.AuthInfoFetchModel;
import com.torlavel.more.fixer.api.FixerApi.SkillAuthSubmitModel;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.base.BaseAvatarChoiceActivity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.UploadUtils;
import com.torlavel.more.fixer.widght.MenuItem;

/**
 * 技师认证页面
 */
public class FixerAuthActivity extends BaseAvatarChoiceActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.edt_realname)
    EditText edtRealname;
    @Bind(R.id.imv_card_1)
    ImageView imvCard1;
    @Bind(R.id.imv_card_2)
    ImageView imvCard2;
    @Bind(R.id.imv_book)
    ImageView imvBook;
    @Bind(R.id.imv_photo)
    ImageView imvPhoto;
    @Bind(R.id.edt_4sname)
    EditText edt4sname;
    @Bind(R.id.edt_4stel)
    EditText edt4stel;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.imv_del1)
    ImageView imv_del1;
    @Bind(R.id.imv_del2)
    ImageView imv_del2;
    @Bind(R.id.imv_del3)
    ImageView imv_del3;
    @Bind(R.id.imv_del4)
    ImageView imv_del4;
    @Bind(R.id.menu_year)
    MenuItem menuYear;
    @Bind(R.id.menu_type)
    MenuItem menuType;
    //已上传图片的地址
    private String cardUrl = "", cardBackUrl = "", skillUrl = "", realIconUrl = "";
    //本地选择的图片路径，已有远程图片时为 temp
    private String card1Path = "", card2Path = "", bookPath = "", photoPath = "";
    /**
     * Slot that the next chosen image and its upload result belong to; onViewClicked sets it
     * before opening the gallery, and getAvatarView, onImageSelected and the upload callback read
     * it.
     */
    private TYPE currentType = TYPE.CARD1;


    /**
     * Holds whichever progress dialog was created last by the fetch, an upload or the submit;
     * dismissProgress and onDestroy dismiss it and null the reference.
     */
    private Dialog progressDialog;
    /**
     * Set from the needGoToMain extra; when true, leaving the screen through exitPage opens
     * MainActivity before finishing.
     */
    private boolean goToMain = false;

    // <editor-fold desc="生命周期">
    @Override
    public void initView() {
        setContentView(R.layout.activity_fixer_auth);
    }

    @Override
    public void init() {
        layoutTitle.setText("资质认证");
        // Both menus start with a label and 0; their right-hand text, later set from the picker or
        // from saved data, is what getYear and getWorkType read.
        menuYear.setMenuInfo("修车年限", 0);
        menuType.setMenuInfo("所属工种", 0);
        menuType.setNoLine();
    }

    @Override
    public ImageView getAvatarView() {
        // Maps currentType to its image view: CARD1 to imvCard1, CARD2 to imvCard2, BOOK to
        // imvBook, PHOTO to imvPhoto, with the default branch falling back to imvCard1.
        ImageView imageView = null;
        switch (currentType) {
            case CARD1: {
                imageView = imvCard1;
                break;
            }
            case CARD2: {
                imageView = imvCard2;
                break;
            }
            case BOOK: {
                imageView = imvBook;
                break;
            }
            case PHOTO: {
                imageView = imvPhoto;
                break;
            }
            default:
                imageView = imvCard1;
                break;
        }
        return imageView;
    }

    @Override
    public void onImageSelected(String path) {
        // Stores the local path in the slot named by currentType, so that refreshImages shows that
        // slot's delete button, then uploads the same file.
        MyLogV2.d_general("PATH=" + path);
        switch (currentType) {
            case CARD1: {
                card1Path = path;
                break;
            }
            case CARD2: {
                card2Path = path;
                break;
            }
            case BOOK: {
                bookPath = path;
                break;
            }
            case PHOTO: {
                photoPath = path;
                // Cropping is switched on only when the photo slot is tapped, and goes back off
                // once that slot's image arrives.
                useCropping = false;
                break;
            }
        }
        refreshImages();
        // Dismissed by either upload callback through dismissProgress.
        progressDialog = UIDialog.dialogProgress(this,
                UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content_file));
        UploadUtils.upload(path, new UploadUtils.UploadCallback() {
            @Override
            public void onSuccess(UploadUtils.UploadResult result) {
                dismissProgress();
                // The slot is read from currentType when the callback runs; the URL stored here is
                // what the confirm check and submitAuth use.
                switch (currentType) {
                    case CARD1: {
                        cardUrl = result.url;
                        break;
                    }
                    case CARD2: {
                        cardBackUrl = result.url;
                        break;
                    }
                    case BOOK: {
                        skillUrl = result.url;
                        break;
                    }
                    case PHOTO: {
                        realIconUrl = result.url;
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // After a failure the slot's URL keeps its previous value (empty for a new slot)
                // while its path and delete button stay, so a new slot still fails the confirm
                // check.
                super.onFailure(message);
                dismissProgress();
            }
        });

    }

    @Override
    public void onCroppedImageSelected(String path) {
        // Only logs; the stored path and the upload come from onImageSelected.
        MyLogV2.d_general("PATH2=" + path);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Defaults to false when the starting intent has no needGoToMain extra.
        goToMain = getIntent().getBooleanExtra("needGoToMain", false);
        circleAvatar = false;
        useCropping = false;
        // Every path is still empty here, so all four slots show the placeholder and hide their
        // delete buttons until saved data arrives.
        refreshImages();
        // Shown while the saved data loads; AuthInfoView dismisses it on data or on error.
        progressDialog = UIDialog.dialogProgress(this,
                UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        new UniversalPresenter(new AuthInfoView(), AuthInfoFetchModel.class).receiveData(1);
    }

    private void loadImage(String url, ImageView imv) {
        // An empty URL is skipped, leaving the slot's placeholder in place.
        if (StringUtils.isEmpty(url)) return;
        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(FixerAuthActivity.this).
                load(url, imv, imageLoaderBean);
    }
    // </editor-fold>

    @OnClick({R.id.menu_year, R.id.menu_type, R.id.layout_title_left, R.id.imv_card_1, R.id.imv_card_2,
            R.id.imv_book, R.id.imv_photo, R.id.tv_ok, R.id.imv_del1, R.id.imv_del2, R.id.imv_del3, R.id.imv_del4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left: {
                exitPage();
                break;
            }
            case R.id.imv_card_1: {
                // The three document slots are picked without cropping; only the photo slot turns
                // useCropping on.
                useCropping = false;
                currentType = TYPE.CARD1;
                chooseFromGallery();
                break;
            }
            case R.id.imv_card_2: {
                useCropping = false;
                currentType = TYPE.CARD2;
                chooseFromGallery();
                break;
            }
            case R.id.imv_book: {
                useCropping = false;
                currentType = TYPE.BOOK;
                chooseFromGallery();
                break;
            }
            case R.id.imv_photo: {
                useCropping = true;
                currentType = TYPE.PHOTO;
                chooseFromGallery();
                break;
            }
            case R.id.tv_ok: {
                // Real name, year, work type and all four uploaded URLs are required, while the 4S
                // store name and phone may be empty. A slot whose upload has not yet returned
                // still has an empty URL and blocks submission.
                if (StringUtils.isEmpty(getRealName())
                        || StringUtils.isEmpty(getWorkType())
                        || StringUtils.isEmpty(getYear())
                        || StringUtils.isEmpty(cardUrl)
                        || StringUtils.isEmpty(cardBackUrl)
                        || StringUtils.isEmpty(realIconUrl)
                        || StringUtils.isEmpty(skillUrl)) {
                    UIUtils.showToastSafe("请将资料补充完整");
                    return;
                }
                submitAuth();
                break;
            }
            case R.id.imv_del1: {
                // Clearing both path and URL makes refreshImages restore the placeholder and hide
                // this delete button, and makes the confirm check fail until a new upload
                // completes.
                card1Path = "";
                cardUrl = "";
                refreshImages();
                break;
            }
            case R.id.imv_del2: {
                card2Path = "";
                cardBackUrl = "";
                refreshImages();
                break;
            }
            case R.id.imv_del3: {
                bookPath = "";
                skillUrl = "";
                refreshImages();
                break;
            }
            case R.id.imv_del4: {
                photoPath = "";
                realIconUrl = "";
                refreshImages();
                break;
            }
            case R.id.menu_year: {
                // Both menus use request code 101; onActivityResult tells them apart by the type
                // extra that comes back in the result.
                Intent intent = new Intent(this, DialogBottomActivity.class);
                intent.putExtra("type", "auth_year");
                startActivityForResultBottomAnim(intent, 101);
                break;
            }
            case R.id.menu_type: {
                Intent intent = new Intent(this, DialogBottomActivity.class);
                intent.putExtra("type", "auth_type");
                startActivityForResultBottomAnim(intent, 101);
                break;
            }
        }
    }

    private void submitAuth() {
        // A fresh progress dialog is shown for the submit and dismissed by AuthSubmitView; the
        // model receives the values by position, so the argument order below must stay as it is.
        progressDialog = UIDialog.dialogProgress(this,
                UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
        new UniversalPresenter(new AuthSubmitView(), SkillAuthSubmitModel.class).receiveData(1,
                getRealName(),//姓名
                cardUrl,//身份证正面url
                cardBackUrl,//身份证反面url
                skillUrl,//技能证书url
                get4sName(),//4s的名字
                get4sTel(),
                realIconUrl,
                getYear(),//维修年限
                getWorkType()
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to the UMShareAPI share SDK before this screen handles its own
        // request codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 200, not RESULT_OK, marks a picker choice; the type extra is auth_year or
        // auth_type, and value becomes the matching menu's right-hand text.
        if (requestCode == 101 && resultCode == 200) {
            if (data != null) {
                String type = data.getStringExtra("type");
                String value = data.getStringExtra("value");
                switch (type) {
                    case "auth_year": {
                        menuYear.setTextRight(value);
                        break;
                    }
                    case "auth_type": {
                        menuType.setTextRight(value);
                        break;
                    }
                }
            }
        } else if (requestCode == 102 && resultCode == 200) {
            if (data != null) {
                int id = data.getIntExtra("button_id", -1);
                switch (id) {
                    case R.id.tv_ok2: {
                        submitAuth();
                        break;
                    }
                }
            }
        }
    }

    private String getRealName() {
        // Trimmed, so a name made only of spaces counts as empty in the confirm check.
        return edtRealname.getText().toString().trim();
    }

    private String getYear() {
        return menuYear.getTextRightContent();
    }

    private String getWorkType() {
        return menuType.getTextRightContent();
    }

    private String get4sName() {
        return edt4sname.getText().toString().trim();
    }

    private String get4sTel() {
        return edt4stel.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    private void exitPage() {
        // The title's back button and the system back key both come here; with goToMain set,
        // MainActivity is started first, and this screen finishes either way.
        if (goToMain) {
            Intent intent2 = new Intent(this, MainActivity.class);
            startActivity(intent2);
            finishAndAnimation();
        } else {
            finishAndAnimation();
        }
    }

    private void dismissProgress() {
        // Does nothing once the activity is finishing, leaving the dialog to onDestroy; otherwise
        // dismisses a showing dialog and drops the reference, so a second call does nothing.
        if (isFinishing()) return;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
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
    }

    private void refreshImages() {
        // A non-empty path, either a local file or the temp marker for a remote image, keeps the
        // slot's current picture and shows its delete button; an empty path resets the picture to
        // the placeholder and hides the button.
        if (StringUtils.isEmpty(card1Path)) {
            imvCard1.setImageResource(R.drawable.bg_auth);
            imv_del1.setVisibility(View.GONE);
        } else {
            imv_del1.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(card2Path)) {
            imvCard2.setImageResource(R.drawable.bg_auth);
            imv_del2.setVisibility(View.GONE);
        } else {
            imv_del2.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(bookPath)) {
            imvBook.setImageResource(R.drawable.bg_auth);
            imv_del3.setVisibility(View.GONE);
        } else {
            imv_del3.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(photoPath)) {
            imvPhoto.setImageResource(R.drawable.bg_auth);
            imv_del4.setVisibility(View.GONE);
        } else {
            imv_del4.setVisibility(View.VISIBLE);
        }
    }

    private void refreshDeleteButtons() {
        // Same visibility rule as refreshImages but driven by the URL fields; called after saved
        // data loads, when each slot's path and URL are empty or non-empty together.
        if (StringUtils.isEmpty(cardUrl)) {
            imv_del1.setVisibility(View.GONE);
        } else {
            imv_del1.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(cardBackUrl)) {
            imv_del2.setVisibility(View.GONE);
        } else {
            imv_del2.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(skillUrl)) {
            imv_del3.setVisibility(View.GONE);
        } else {
            imv_del3.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(realIconUrl)) {
            imv_del4.setVisibility(View.GONE);
        } else {
            imv_del4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The four image slots, each tied to one image view, path field, URL field and delete button,
     * for example BOOK to imvBook, bookPath, skillUrl and imv_del3.
     */
    private enum TYPE {
        CARD1,
        CARD2,
        BOOK,
        PHOTO
    }

    class AuthInfoView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object data) {
            // Casts without checking, so the fetch model must deliver an AuthInfoBean.DataBean
            // here.
            onAuthInfoLoaded(requestCode, (AuthInfoBean.DataBean) data);
        }

        public void onAuthInfoLoaded(int requestCode, AuthInfoBean.DataBean infoBean) {
            // Skipped when the screen is already closing.
            if (isFinishing()) return;
            dismissProgress();
            String realName = infoBean.getName();
            edtRealname.setText(realName);
            edt4sname.setText(infoBean.getStore_name());
            edt4stel.setText(infoBean.getStore_phone());
            menuYear.setTextRight(infoBean.getYears());
            menuType.setTextRight(infoBean.getWork_type());
            try {
                // Puts the cursor at the end of the name but no further than 4: a 3-character name
                // gets position 3, a 6-character name position 4. A null name throws here and is
                // caught, and the images still load.
                if (realName.length() > 0) {
                    if (realName.length() <= 4) {
                        edtRealname.setSelection(realName.length());
                    } else {
                        edtRealname.setSelection(4);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }


            //加载图像
            loadImage(infoBean.getCard_url(), imvCard1);
            loadImage(infoBean.getCard_back_url(), imvCard2);
            loadImage(infoBean.getSkill_url(), imvBook);
            loadImage(infoBean.getReal_icon(), imvPhoto);

            // Saved URLs count as already uploaded, so the confirm check can pass without picking
            // the images again.
            cardUrl = infoBean.getCard_url();
            cardBackUrl = infoBean.getCard_back_url();
            skillUrl = infoBean.getSkill_url();
            realIconUrl = infoBean.getReal_icon();

            // temp is a marker, not a file: it makes the path non-empty so that later
            // refreshImages calls keep the loaded remote picture instead of resetting it.
            card1Path = StringUtils.isEmpty(cardUrl) ? "" : "temp";
            card2Path = StringUtils.isEmpty(cardBackUrl) ? "" : "temp";
            bookPath = StringUtils.isEmpty(skillUrl) ? "" : "temp";
            photoPath = StringUtils.isEmpty(realIconUrl) ? "" : "temp";

            refreshDeleteButtons();
        }

        @Override
        public void showError(String message) {
            // A failed fetch only closes the dialog; the form stays empty and can still be filled
            // in.
            dismissProgress();
        }
    }

    private class AuthSubmitView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object data) {
            onSubmitSuccess(requestCode, (Boolean) data);
        }

        public void onSubmitSuccess(int requestCode, Boolean isSuccess) {
            // Leads to MainActivity whatever goToMain holds, unlike exitPage.
            if (isFinishing()) return;
            dismissProgress();
            BbsTracker.getInstance().trackHomeView(FixerAuthActivity.this);
            UIUtils.showToastSafe("您的资料已经提交，请等待后台审核");
            Intent intent2 = new Intent(FixerAuthActivity.this, MainActivity.class);
            startActivityNoAnim(intent2);
            finishAndAnimation();
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            // After a failed submit the form keeps all its values, so confirm can be pressed
            // again.
            dismissProgress();
        }
    }
}
