/*
 * Lets the user write an answer to a question passed in through the intent, choose one category
 * tag, and submit both. initEvent fills the header from intent extras and asks a presenter for the
 * tag list; TagTypeView converts that list and showTags renders it as a single-choice cloud.
 * Submitting validates the form, shows a progress dialog and sends the number, text and tag name
 * through a second presenter, whose results arrive in UploadResultView. Leaving with typed text
 * goes through a confirmation dialog whose answer returns in onActivityResult.
 */
package com.torlavel.more.fixer.ui.usercenter.myanswer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.EditTextCharacterLimitUtilsPach;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.QaTypeBean;
import com.torlavel.more.fixer.bean.TagCloudCheckedBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.AnswerSubmittedEvent;
import com.torlavel.more.fixer.event.ListRefreshEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.widght.TagCloudCheckedView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerThoughtsActivity extends BaseAppGeneralActivity {


    /**
     * This limit is passed to the edit-text helper together with the tvNumber counter view.
     */
    private static final int MAX_CONTENT_LENGTH = 200;
    private String thoughtsNumber = "";     //思否编号
    private String from = "";     //来源
    private Dialog progressDialog;
    /**
     * Set only by the tag click listener. Null means no tag is chosen, which blocks submitting.
     */
    private TagCloudCheckedBean selectedTag;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.edt_content)
    EditText edtContent;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_carName)
    TextView tvCarName;
    @Bind(R.id.tv_car_msg)
    TextView tvCarMsg;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.imv_pic)
    ImageView imvPic;
    @Bind(R.id.tag_view)
    TagCloudCheckedView tagView;
    @Bind(R.id.tv_stringTime)
    TextView tvTime;

    @Override
    public void initView() {
        setContentView(R.layout.activity_answer_thoughts);
    }

    @Override
    public void init() {

        layoutTitle.setText("");

    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        thoughtsNumber = intent.getStringExtra("number");
        String question = intent.getStringExtra("question");
        String carName = intent.getStringExtra("carname");
        String carAge = intent.getStringExtra("carage");
        String carMile = intent.getStringExtra("carlong");
        String imgUrl = intent.getStringExtra("");
        String stringTime = intent.getStringExtra("time");
        // Each missing or empty display value becomes an empty string, so the setText calls below
        // never receive null.
        if (StringUtils.isEmpty(question)) question = "";
        if (StringUtils.isEmpty(carName)) carName = "";
        if (StringUtils.isEmpty(carAge)) carAge = "";
        if (StringUtils.isEmpty(carMile)) carMile = "";
        if (StringUtils.isEmpty(imgUrl)) imgUrl = "";

        if (StringUtils.isEmpty(stringTime)) stringTime = "";
        tvTime.setText(stringTime);
        tvCarName.setText(carName);
        tvContent.setText(question);
        // With carAge "3" and carMile "5" this shows "3/5". When both are missing, only the slash
        // remains.
        tvCarMsg.setText(carAge + "/" + carMile);
        // With no image URL the picture view is hidden and takes no space. Otherwise it is shown
        // and loaded with a thumbnail URL derived from imgUrl.
        if (StringUtils.isEmpty(imgUrl)) {
            imvPic.setVisibility(View.GONE);
        } else {
            imvPic.setVisibility(View.VISIBLE);
            ImageLoaderBean build = new ImageLoaderBean.Builder()
                    .isFit(false).build();
            ImageLoaderPresenter.getInstance(this).load(PicUrlUtil.parseThumbUrl(imgUrl, UIUtils.dip2px(100)), imvPic, build);
        }


        EditTextCharacterLimitUtilsPach.controlEdit(edtContent, tvNumber, MAX_CONTENT_LENGTH, false);

        BbsTracker.getInstance().trackOrderFrom(this, from, thoughtsNumber);


        //分类tag获取
        new UniversalPresenter(new TagTypeView(), FixerApi3.QaTypeModel.class)
                .receiveData(1);

    }

    /**
     * Reads the editor fresh on every call and trims it, so input made only of whitespace counts
     * as empty and the length checks measure only the trimmed text.
     */
    private String getContent() {
        return edtContent.getText().toString().trim();
    }


    @OnClick({R.id.layout_title_left, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                confirmExit();
                break;
            case R.id.tv_ok:

                // The checks run in order and stop at the first failure: blank text, then fewer
                // than 10 characters, then no tag. For example, "  good day " trims to 8
                // characters and is rejected by the second check.
                if (StringUtils.isEmpty(getContent())) {
                    UIUtils.showToastSafe("请输入文字内容");
                    return;
                }
                if (getContent().length() < 10) {
                    UIUtils.showToastSafe("内容不能小于10个字");
                    return;
                }
                if (selectedTag == null) {
                    UIUtils.showToastSafe("");
                    return;
                }
                BbsTracker.getInstance().trackOrderView(this, thoughtsNumber);


                //提交答案上传
                progressDialog = UIDialog.dialogProgress(this,
                        UIUtils.getString(R.string.upload_title),
                        UIUtils.getString(R.string.upload_content));

                // The dialog is stored before the request starts, so dismissProgress can close it
                // on a result or an error. selectedTag cannot be null here because of the check
                // above.
                new UniversalPresenter(new UploadResultView(), FixerApi3.OrderSummaryModel.class)
                        .receiveData(1, thoughtsNumber, getContent(), selectedTag.getName());
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing once the activity is finishing, which leaves that case to onDestroy. Otherwise
     * it closes a showing dialog and clears the reference, so a second call does nothing.
     */
    private void dismissProgress() {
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

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void confirmExit() {
        // Any non-blank text opens the confirmation dialog with request code 100; with nothing
        // typed, the screen closes at once.
        if (getContent().length() > 0) {

            UniversialDialog.startForResult(this, new UniversialDialogBean()
                    .setTitle("写了这么多，是要放弃吗？")
                    .setContent("")
                    .setNeedCloseImv(false)
                    .setOutSideTouchFinish(true)
                    .setArray_button(new String[]{"", ""})
                    .setStyle_button(new int[]{1, 2}), 100);


        } else {
            finishAndAnimation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to the code-100 request from confirmExit with result code 200 is handled.
        // Within it, only the tv_ok2 button closes the screen; any other button or missing data
        // leaves the user on the form.
        if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                int buttonId = data.getIntExtra("button_id", -1);
                switch (buttonId) {
                    case R.id.tv_ok2:
                        finishAndAnimation();
                        break;
                }
            }
        }
    }

    /**
     * Tags are single-choice. Clicking a checked tag unchecks it and clears selectedTag. Clicking
     * an unchecked tag first unchecks all the others and then checks it. For example, with A
     * checked, clicking B leaves only B checked with selectedTag = B, and clicking B again leaves
     * no tag checked.
     */
    private void showTags(final List<TagCloudCheckedBean> tags) {

        tagView.setTags(tags);
        tagView.setOnTagClickListener(new TagCloudCheckedView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                if (position < 0 || position >= tags.size()) return;
                TagCloudCheckedBean tagBean = tags.get(position);
                if (tagBean.isChecked()) {
                    tagBean.setChecked(false);
                    selectedTag = null;
                } else {
                    for (TagCloudCheckedBean bean : tags) {
                        if (bean.isChecked()) {
                            bean.setChecked(false);
                            selectedTag = null;
                        }
                    }
                    tagBean.setChecked(true);
                    selectedTag = tagBean;
                }
                tagView.refresh();
            }
        });
    }

    /**
     * Receives the category list requested at the end of initEvent. showData casts the result to a
     * list of TypeBean, so the presenter must deliver that type.
     */
    private class TagTypeView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object data) {
            convertTypes(requestCode, (List<QaTypeBean.DataBean.TypeBean>) data);
        }

        public void convertTypes(int requestCode, List<QaTypeBean.DataBean.TypeBean> bean) {
            List<TagCloudCheckedBean> tags = new ArrayList<>();
            for (QaTypeBean.DataBean.TypeBean type : bean) {
                TagCloudCheckedBean tag = new TagCloudCheckedBean();
                tag.setId(type.getId());
                tag.setName(type.getTitle());
                // The server's checked flag is copied onto the tag, but selectedTag is set only by
                // clicks, not from this flag.
                tag.setChecked(type.isChecked());
                tags.add(tag);
            }
            showTags(tags);
        }
    }

    private class UploadResultView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object data) {
            onUploadSuccess(requestCode, (Boolean) data);
        }

        public void onUploadSuccess(int requestCode, Boolean success) {

            // A result that arrives after the screen has begun finishing is dropped. Otherwise the
            // dialog closes, two events announce the answer and ask lists to refresh, and the
            // screen closes. The answer text in the event is read from the editor at this moment.
            if (isFinishing()) return;
            dismissProgress();
            BbsTracker.getInstance().trackOrderType(AnswerThoughtsActivity.this, thoughtsNumber, "");


            EventBus.getDefault().post(new AnswerSubmittedEvent(thoughtsNumber, getContent()));
            EventBus.getDefault().post(new ListRefreshEvent());
            finishAndAnimation();


        }

        @Override
        public void showError(String error) {
            // On failure the dialog closes but the screen stays open with its text, so the user
            // can submit again.
            super.showError(error);
            dismissProgress();
            BbsTracker.getInstance().trackOrderType(AnswerThoughtsActivity.this, thoughtsNumber, "");


        }
    }
}
