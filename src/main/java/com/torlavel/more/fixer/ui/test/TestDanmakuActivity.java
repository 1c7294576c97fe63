/*
 * Test screen for VdoDanmakuView. The title back button, a clear button and a send button all go
 * through onViewClicked. Send pushes the trimmed text of edt, or a timestamped fallback, into the
 * danmaku view. The lifecycle overrides pause and resume the view only once it reports prepared,
 * and release it on destroy.
 */
package com.torlavel.more.fixer.ui.test;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.TimeDateUtils.TimeNowUtil;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.VdoDanmakuView;

public class TestDanmakuActivity extends BaseAppGeneralActivity {


    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.danmaku_view)
    VdoDanmakuView mDanmakuView;
    @Bind(R.id.edt)
    EditText edt;
    @Bind(R.id.tv_clear)
    TextView tvClear;

    @Override
    public void initView() {
        // The ids that the @Bind fields name must all be present in this layout.
        setContentView(R.layout.activity_test_danmaku);
    }

    @Override
    public void init() {
        
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.layout_title_left, R.id.tv_clear, R.id.tv_send})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_clear:
                edt.setText("");
                break;
            case R.id.tv_send:
                // Whitespace-only input trims to empty and falls into the fallback below, so a
                // blank send still posts "test " followed by the current short time string.
                String content = edt.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    content = "test " + TimeNowUtil.getStringTimeShort();
                }
                mDanmakuView.addDanmaku(true, true, content);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MyLogV2.d_general("pause pre?" + mDanmakuView.isPrepared());
        // Pause is skipped until the view reports it is prepared; resume below uses the same
        // check.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogV2.d_general("resume pre?" + mDanmakuView.isPrepared()+",pau?"+mDanmakuView.isPaused());
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is released and the field cleared, so any later null check on mDanmakuView
        // skips it.
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
