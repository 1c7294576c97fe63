/*
 * Full-screen comment input for a live item that takes the live id and any earlier draft from the
 * starting Intent and reports back only through EventBus. Pressing Enter sends a
 * LiveCommentSendEvent and closes when the user is logged in and the trimmed text is not empty.
 * Leaving by Back or by tapping the root view posts a LiveCommentDraftEvent with the trimmed text
 * instead, so the caller can restore it next time.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.event.LiveCommentDraftEvent;
import com.torlavel.more.fixer.event.LiveCommentSendEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveFsInputActivity extends BaseAppGeneralActivity {

    @Bind(R.id.edt_comment)
    EditText edtComment;//评论

    /**
     * Overwritten in initEvent by the commentContent extra, which is null when that extra is
     * absent.
     */
    private String initialComment="";//输入框内容
    private String liveId="";

    @Override
    public void initView() {
        setContentView(R.layout.activity_dialog_livefs_input);
    }

    @Override
    public void windowFeature() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
        }
    }

    @Override
    public void init() {
        // Together with the next line, this lets the text wrap over as many lines as it needs
        // instead of scrolling sideways.
        edtComment.setMaxLines(Integer.MAX_VALUE);//放开最大行数
        edtComment.setHorizontallyScrolling(false);//禁止横向滚动
        edtComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed on both key down and key up, so no newline is inserted, while
                // the submit runs only on ACTION_UP, once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        submitComment();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        liveId = intent.getStringExtra("id");
        initialComment = intent.getStringExtra("commentContent");
        if (StringUtils.isNotEmpty(initialComment)) {
            edtComment.setText(initialComment);
            // Places the cursor after the restored draft so that typing continues at its end.
            edtComment.setSelection(initialComment.length());
        }
    }

    @Override
    public void onBackPressed() {
        // Empty or whitespace-only text posts no draft event.
        if (StringUtils.isNotEmpty(edtComment.getText().toString().trim())) {
            EventBus.getDefault().post(new LiveCommentDraftEvent(edtComment.getText().toString().trim()));
        }
        onBackPressedTopAnim();
    }


    @OnClick({R.id.view_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_root:
                if (StringUtils.isNotEmpty(edtComment.getText().toString().trim())) {
                    EventBus.getDefault().post(new LiveCommentDraftEvent(edtComment.getText().toString().trim()));
                }
                finishAndAnimationFromTop();
                break;
        }
    }

    @Override
    @Subscribe
    public void onReceive(ParseShowMakeOrderBean bean) {
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        if (checkLogin()) {
            String commentContent =edtComment.getText().toString().trim();
            // Whitespace-only input is ignored and the screen stays open.
            if (StringUtils.isNotEmpty(commentContent)) {
                EventBus.getDefault().post(new LiveCommentSendEvent(liveId,commentContent));
                finishAndAnimationFromTop();
            }
        }
    }

    /**
     * 检查登录,没有则去登录
     * @return true:已登录，false:未登录
     */
    private boolean checkLogin() {
        // On false the login screen opens over this one, and the typed text stays in the field for
        // a retry.
        if (!UserUtil.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }
}
