package com.torlavel.more.fixer.ui.detail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.event.CommentContentEvent;
import com.torlavel.more.fixer.event.CommentSubmitEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Comment input over the screen that opened it. "replyArticle" true comments on the content
 * itself (the unsent "commentContent" draft is shown again); false replies to the comment given
 * by "reply_pid", "reply_rid" and "reply_bname". It reports back through EventBus: a
 * CommentSubmitEvent on send, and the article draft as a CommentContentEvent when closed unsent.
 */
public class ArticleSendCommendActivity extends BaseAppGeneralActivity {

    @Bind(R.id.edt_comment)
    EditText edtComment;

    private boolean replyArticle = true;
    private String replyPid = "";
    private String replyRid = "";
    private String replyName = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_article_send_commend);
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        replyArticle = intent.getBooleanExtra("replyArticle", true);
        if (replyArticle) {
            String draft = intent.getStringExtra("commentContent");
            if (StringUtils.isNotEmpty(draft)) {
                edtComment.setText(draft);
                edtComment.setSelection(draft.length());
            }
        } else {
            replyPid = emptyIfNull(intent.getStringExtra("reply_pid"));
            replyRid = emptyIfNull(intent.getStringExtra("reply_rid"));
            replyName = emptyIfNull(intent.getStringExtra("reply_bname"));
            if (StringUtils.isNotEmpty(replyName)) {
                edtComment.setHint(getString(R.string.scrc_comment_reply_hint, replyName));
            }
        }
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    @Subscribe
    public void onReceive(ParseShowMakeOrderBean bean) {
    }

    @OnClick({R.id.view_root, R.id.tv_send, R.id.vg_title, R.id.imv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_root:
            case R.id.imv_close:
                close();
                break;
            case R.id.tv_send:
                submitComment();
                break;
            case R.id.vg_title:
                // Taps on the input panel itself do not close it.
                break;
        }
    }

    /**
     * Closes unsent; the article draft is handed back so it can be shown again next time.
     */
    private void close() {
        if (replyArticle) {
            EventBus.getDefault().post(new CommentContentEvent(edtComment.getText().toString()));
        }
        finishAndAnimationFromTop();
    }

    private void submitComment() {
        if (!UserUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String content = edtComment.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            UIUtils.showToastSafe(UIUtils.getString(R.string.scrc_comment_empty));
            return;
        }
        EventBus.getDefault().post(new CommentSubmitEvent(content, replyPid, replyRid, replyName, replyArticle));
        finishAndAnimationFromTop();
    }
}
