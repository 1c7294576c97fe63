/*
 * Shows a live item's comments in a bottom sheet and carries out the copy, report and delete
 * actions picked from menus that are opened for a result. The detail bean travels through the
 * fragment arguments into onCreate, then into the LiveCommentDialog built in onCreateDialog. Menu
 * choices come back through onActivityResult: request 107 handles the first comment menu and then
 * the report-reason menu that it opens, and request 1004 handles the delete confirmation. Network
 * calls go through UniversalPresenter with one private view class each, and the shared
 * progressDialog field is shown before each call and closed by dismissProgress when that view gets
 * data or an error.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.vdolrm.lrmutils.OtherUtils.ClipboardManagerUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.ChasingCarApi;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.fragment.BaseBottomSheetDialogFragment;

public class LiveFsCommentFragment extends BaseBottomSheetDialogFragment {

    /**
     * Kept so that a successful delete can update the shown list; it stays null when building the
     * dialog in onCreateDialog throws.
     */
    private LiveCommentDialog commentDialog;

    /**
     * Read back from the arguments in onCreate, so it survives the fragment being recreated; it is
     * null if no arguments were set.
     */
    protected LiveDetailBean.DataBean detailBean;

    /**
     * One progress dialog shared by the report and delete requests; each new request overwrites
     * the reference.
     */
    private Dialog progressDialog;

    /**
     * Use this instead of the constructor: the bean must go through the arguments Bundle under the
     * key bean, which onCreate reads back.
     */
    public static LiveFsCommentFragment newInstance(LiveDetailBean.DataBean detailBean) {
        LiveFsCommentFragment fragment = new LiveFsCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean",detailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailBean = (LiveDetailBean.DataBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // If the dialog constructor throws, the user gets a toast and an empty BottomSheetDialog,
        // so the framework still has a dialog to show; commentDialog keeps its null value in that
        // case.
        try {
            commentDialog=new LiveCommentDialog(this,detailBean);
            return commentDialog;
        } catch (RuntimeException e) {
            e.printStackTrace();
            UIUtils.showToastSafe("打开失败，请重试");
            return new BottomSheetDialog(getContext(), getTheme());
        }
    }

    private void dismissProgress() {
        // Skips all work once the host activity is gone or finishing, so no window call runs on a
        // closing activity; the reference is then left as it is.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared so that a later call does not try to dismiss the same dialog again.
            progressDialog = null;
        }
    }

    /**举报*/
    private class ReportResultView extends UniversalViewImpl {

        /**
         * Receives the report result as a Boolean; the success toast is shown after the progress
         * dialog closes.
         */
        @Override
        public void showData(int dataType, Object data) {
            handleReportResult(dataType, (Boolean) data);
        }

        public void handleReportResult(int dataType,Boolean isSuccess){
            dismissProgress();
            UIUtils.showToastSafe("举报成功");
        }

        @Override
        public void showError(String errorTips) {
            super.showError(errorTips);
            dismissProgress();
        }
    }

    /**
     * Handles the reply to the delete request started for request code 1004: on data it closes the
     * progress dialog and asks the comment dialog, if one was built, to remove the returned
     * comment bean.
     */
    private class CommentCreateView extends UniversalViewImpl{

        @Override
        public void showData(int dataType, Object data) {
            handleCommentCreated(dataType, (ChasingCarCommentCreateBean) data);
        }

        public void handleCommentCreated(int dataType, ChasingCarCommentCreateBean bean) {
            dismissProgress();
            if (commentDialog != null) {
                commentDialog.removeComment(bean);
            }
        }

        /**
         * The base view shows the error, and the progress dialog is closed as well so it does not
         * stay on screen after a failure.
         */
        @Override
        public void showError(String errorTips) {
            super.showError(errorTips);
            dismissProgress();
        }
    }


    /**
     * Only a resultCode of 200 is handled; other result codes, other request codes and a null
     * Intent are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 107 is reused for two menus: the type extra comment1 marks the copy/report menu,
        // and comment2 marks the report-reason menu that the report choice opens.
        if (requestCode == 107 && resultCode == 200) {
            if (data != null) {
                String type = data.getStringExtra("type");
                String value = data.getStringExtra("value");
                final Bundle others = data.getBundleExtra("others");

                switch (type) {
                    case "comment1":
                        if (StringUtils.isNotEmpty(value)) {
                            // The choice is matched by its displayed string resource, so the menu
                            // must return exactly the text of chasingcar_comment_copy or
                            // chasingcar_comment_report.
                            if (value.equals(UIUtils.getString(R.string.chasingcar_comment_copy))) {
                                if (others != null) {
                                    String copyContent = others.getString("content", "");
                                    if (ClipboardManagerUtil.copyToClipboard(getActivity(), copyContent)) {
                                        UIUtils.showToastSafe("已复制到剪贴板");
                                    } else {
                                        UIUtils.showToastSafe("复制失败");
                                    }
                                } else {
                                    UIUtils.showToastSafe("复制失败");
                                }
                            } else if (value.equals(UIUtils.getString(R.string.chasingcar_comment_report))) {
                                // Without a login this opens the login screen and stops; the
                                // report menu is not reopened after the user logs in.
                                if (checkLogin()) {
                                    if (others != null && getActivity() != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", others.getString("id", ""));
                                        Intent intent = new Intent(getActivity(), DialogBottomActivity.class);
                                        intent.putExtra("type", "comment2");
                                        intent.putExtra("others", bundle);
                                        // Opens the reason menu with the same request code 107, so
                                        // its answer comes back into this method under type
                                        // comment2, with the comment id in others.
                                        startActivityForResultWithBottomAnim(intent, 107);
                                    } else {
                                        UIUtils.showToastSafe("举报失败");
                                    }
                                }
                            }
                        }
                        break;
                    case "comment2":
                        if (others != null && StringUtils.isNotEmpty(value)) {
                            // Here value is the chosen report reason; receiveData gets 1, the
                            // comment id (an empty string if it is missing) and that reason.
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title),
                                    UIUtils.getString(R.string.upload_content));
                            new UniversalPresenter(new ReportResultView(),
                                    ChasingCarApi.ArticleReportLoader.class).receiveData(1,others.getString("id",""), value);
                        } else {
                            UIUtils.showToastSafe("举报失败");
                        }
                        break;
                }
            }
        } else if (requestCode == 1004 && resultCode == 200) {
            if (data != null) {
                // A button id of -1 means the extra was absent; it matches no case, so nothing
                // happens.
                int buttonId = data.getIntExtra("button_id", -1);
                switch (buttonId) {
                    // The delete call needs currentId, pid and rid from others; missing keys are
                    // sent as empty strings, and without the bundle no request is made.
                    case R.id.tv_ok2://删除评论
                        Bundle others2 = data.getBundleExtra("others");
                        if (others2 != null) {
                            progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title),
                                    UIUtils.getString(R.string.upload_content));
                            new UniversalPresenter(new CommentCreateView(),
                                    ChasingCarApi.CommentDeleteLoader.class).receiveData(1,
                                    others2.getString("currentId",""),
                                    others2.getString("pid",""),others2.getString("rid",""));
                        }
                        break;
                }
            }
        }
    }

    /**
     * 检查登录,没有则去登录
     * @return true:已登录，false:未登录
     */
    private boolean checkLogin() {
        // Returns false whenever the user is not logged in; the login screen opens only when a
        // host activity exists, and otherwise a toast is shown.
        if (!UserUtil.isLogin()) {
            if (getActivity() == null)  {
                UIUtils.showToastSafe("操作失败，请返回重试");
                return false;
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            return false;
        }
        return true;
    }

}
