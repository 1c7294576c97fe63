/*
 * Base adapter for comment lists hosted by a BaseActivity, a BaseMainFragment or a
 * BaseBottomSheetDialogFragment. Each constructor stores only its own host, and every navigating
 * method uses the first non-null host in the order fragment, activity, sheet. Submitting runs
 * checkLogin first, then a UniversalPresenter whose private view class posts a CommentLikeEvent on
 * the default EventBus when data arrives.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.torlavel.more.fixer.api.ChasingCarApi;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.event.CommentDeleteEvent;
import com.torlavel.more.fixer.event.CommentLikeEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.ui.fragment.BaseBottomSheetDialogFragment;
import com.torlavel.more.fixer.util.ActivityJumper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 评论父类,处理评论与回复
 */

public abstract class BaseCommentAdapter<T> extends BaseMyAdapter<T> {

    /**
     * Only the host passed to the constructor is set; the other two stay null, and nothing else in
     * this class assigns them.
     */
    private BaseMainFragment fragment;
    private BaseActivity activity;
    private Dialog progressDialog;
    private BaseBottomSheetDialogFragment sheetFragment;

    public BaseCommentAdapter(BaseActivity activity, List<T> data, int item) {
        super(activity, data, item);
        this.activity = activity;
    }

    public BaseCommentAdapter(BaseMainFragment fragment, List<T> data, int item) {
        super(fragment.getActivity(), data, item);
        this.fragment = fragment;
    }

    public BaseCommentAdapter(final BaseBottomSheetDialogFragment sheetFragment, List<T> data, int item) {
        super(sheetFragment.getActivity(), data, item);
        this.sheetFragment = sheetFragment;
    }

    /**
     * Runs only when the user is logged in; the presenter receives request id 1 followed by the
     * text, object id and parent id, and its result reaches SubmitCommentView.
     */
    public void submitCarComment(String object_id, String parent_id, String contentStr) {
        if (checkLogin()) {
            new UniversalPresenter(new SubmitCommentView(), ChasingCarApi.AddLikeLoader.class)
                .receiveData(1, contentStr, object_id, parent_id);
        }
    }

    /**
     * Same flow as submitCarComment, but with the other loader class and SubmitReplyView, whose
     * event carries false instead of true.
     */
    public void submitFollowComment(String object, String tid, String comment) {
        if (checkLogin()) {
            new UniversalPresenter(new SubmitReplyView(), ChasingCarApi.DeleteLikeLoader.class)
                .receiveData(1, comment, object, tid);
        }
    }

    /**
     * Posts to the default EventBus only after the login check passes; no presenter or network
     * call is involved.
     */
    public void postCommentEvent(String id, String fid, String message) {
        if (checkLogin()) {
            EventBus.getDefault().post(new CommentDeleteEvent(id, fid, message));
        }
    }

    /**
     * Resolves a BaseActivity from the host and passes it to ActivityJumper with the final flag
     * false. A host activity that is not a BaseActivity throws ClassCastException, which the catch
     * logs instead of propagating.
     */
    public void showTip(int actionType, String object_id) {
        try {
            BaseActivity activity = null;
            if (fragment != null) {
                activity = (BaseActivity) fragment.getActivity();
            } else if (this.activity != null) {
                activity = this.activity;
            } else if (sheetFragment != null) {
                activity = (BaseActivity) sheetFragment.getActivity();
            }
            ActivityJumper.getInstance().jumpByTypeWithAsk(activity, actionType, object_id, false);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论-----------------------------------------------------------
     */
    public void openCommentDialog(String bbsType, String tid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bbsType);
        bundle.putString("content", tid);
        // The bundle travels under the extra others, with bbsType stored as id and tid as content;
        // all three hosts use request code 107, so the result comes back with that code whichever
        // host started it.
        Intent intent = new Intent(getContextActivity(), DialogBottomActivity.class);
        intent.putExtra("type", "comment1");
        intent.putExtra("others", bundle);
        if (fragment != null) {
            fragment.startActivityForResultBottomAnim(intent, 107);
        } else if (activity != null) {
            activity.startActivityForResultBottomAnim(intent, 107);
        } else if (sheetFragment != null) {
            sheetFragment.startActivityForResultWithBottomAnim(intent, 107);
        }
    }

    /**
     * Receives the presenter result for submitCarComment; showData casts the payload to
     * ChasingCarCommentCreateBean, so a payload of any other type throws ClassCastException.
     */
    private class SubmitCommentView extends UniversalViewImpl {
        @Override
        public void showData(int id, Object data) {
            onCommentCreated(id, (ChasingCarCommentCreateBean) data);
        }

        public void onCommentCreated(int id, ChasingCarCommentCreateBean data) {
            dismissProgress();
            // true marks a result that came through submitCarComment.
            EventBus.getDefault().post(new CommentLikeEvent(true, data));
        }

        /**
         * Keeps the base error handling, then closes the progress dialog just as on success.
         */
        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    private class SubmitReplyView extends UniversalViewImpl {
        @Override
        public void showData(int id, Object data) {
            onCommentCreated(id, (ChasingCarCommentCreateBean) data);
        }

        public void onCommentCreated(int id, ChasingCarCommentCreateBean data) {
            dismissProgress();
            // false marks a result that came through submitFollowComment.
            EventBus.getDefault().post(new CommentLikeEvent(false, data));
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            dismissProgress();
        }
    }

    /**
     * Returns true when logged in; otherwise it opens LoginActivity through the host and returns
     * false, so each caller skips its action without any further message.
     */
    private boolean checkLogin() {
        if (UserUtil.isLogin()) {
            return true;
        }

        Intent intent = new Intent(getContextActivity(), LoginActivity.class);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else if (activity != null) {
            activity.startActivity(intent);
        } else if (sheetFragment != null) {
            sheetFragment.startActivity(intent);
        }

        return false;
    }

    private void dismissProgress() {
        // Returns early when the host activity is gone or finishing, so a callback arriving after
        // the screen closes does not touch its dialog; the field is cleared afterwards, so a
        // second call does nothing.
        if (getContextActivity() == null || getContextActivity().isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Uses the same host order as the other methods; returns null when no host is set, and for
     * fragment hosts whatever their getActivity returns.
     */
    public Activity getContextActivity() {
        if (fragment != null) {
            return fragment.getActivity();
        }
        if (activity != null) {
            return activity;
        }
        if (sheetFragment != null) {
            return sheetFragment.getActivity();
        }
        return null;
    }
}
