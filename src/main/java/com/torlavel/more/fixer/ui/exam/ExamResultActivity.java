/*
 * Shows the outcome of a finished exam from the launching intent's extras: counts of right and
 * wrong answers, the score, the time taken and any points awarded. initEvent fills the views and
 * chooses between a single OK button and a back/retake pair. onViewClicked either closes the
 * screen or reopens the exam through ExamDetailActivity. examId, jifenSingle and hasAnswered are
 * kept in fields so the retake click can pass them on.
 */
package com.torlavel.more.fixer.ui.exam;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

public class ExamResultActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.tv_num_right)
    TextView tvNumRight;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_num_wrong)
    TextView tvNumWrong;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_jifen)
    TextView tvJifen;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.vg_two)
    ViewGroup vgTwo;
    @Bind(R.id.vg_jifen)
    ViewGroup vgJifen;
    @Bind(R.id.tv_jifen_ed)
    TextView tvJifenEd;


    /**
     * Overwritten from the extras in initEvent and read again by the retake branch of
     * onViewClicked.
     */
    private String examId = "";
    private int jifenSingle = 0;
    private boolean hasAnswered = false;

    @Override
    public void initView() {
        // This layout must contain every id the view binder requires, or binding fails.
        setContentView(R.layout.activity_exam_result);
    }

    @Override
    public void init() {
        layoutTitle.setText("");
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        examId = intent.getStringExtra("id");
        String noRightNum = intent.getStringExtra("num_wrong");
        String rightNum = intent.getStringExtra("num_right");
        String score = intent.getStringExtra("score");
        String needTime = intent.getStringExtra("time");
        jifenSingle = intent.getIntExtra("jifen_single", 0);
        hasAnswered = intent.getBooleanExtra("hasAnswered", false);

        // A positive per-question value selects the back/retake pair; zero, which is also the
        // result when the extra is absent, shows only the OK button.
        if (jifenSingle > 0) {
            tvOk.setVisibility(View.GONE);
            vgTwo.setVisibility(View.VISIBLE);
        } else {
            tvOk.setVisibility(View.VISIBLE);
            vgTwo.setVisibility(View.GONE);
        }

        int rightMax = 0;
        // Example: rightNum "8" with jifenSingle 5 gives 40. A null or non-numeric count throws
        // NumberFormatException, which is caught, so rightMax stays 0 and the points group is
        // hidden below.
        try {
            rightMax = Integer.parseInt(rightNum) * jifenSingle;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The extras are concatenated as received, so a missing string extra is displayed as the
        // text null.
        tvScore.setText("得分" + (" " + score) + "分");
        tvNumRight.setText(rightNum + "道");
        tvNumWrong.setText("错题数" + (" " + noRightNum) + "道");

        // Points earned; already answered exams earn nothing
        if (rightMax > 0) {
            vgJifen.setVisibility(View.VISIBLE);
            // A repeated attempt still shows the points row, with +0 and the already-earned marker
            // made visible instead of the amount.
            if (hasAnswered) {
                tvJifen.setText("+0");
                tvJifenEd.setVisibility(View.VISIBLE);
            } else {
                tvJifen.setText("+" + rightMax);
                tvJifenEd.setVisibility(View.GONE);
            }
        } else {
            vgJifen.setVisibility(View.GONE);
        }

        try {
            // Example: "125" seconds gives min 2 and sec 5, displayed as 02:05; minutes above 99
            // print with more digits.
            long needTimeL = Long.parseLong(needTime);
            long min = needTimeL / 60;
            long sec = needTimeL % 60;
            tvTime.setText("用时" + " " + (min < 10 ? "0" + min : min)
                    + ":" + (sec < 10 ? "0" + sec : sec));
        } catch (RuntimeException e) {
            // An unparseable value, including a missing extra, is shown raw with a seconds suffix
            // instead of the mm:ss form.
            e.printStackTrace();
            tvTime.setText("用时" + " " + (needTime) + "秒");
        }
    }

    @OnClick({R.id.layout_title_left, R.id.tv_ok, R.id.tv_two_back, R.id.tv_two_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title arrow, OK and back buttons all do the same thing: they leave the screen
            // with finishAndAnimation.
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_ok:
                finishAndAnimation();
                break;
            case R.id.tv_two_back:
                finishAndAnimation();
                break;
            case R.id.tv_two_again:
                // Retake reopens the same exam at the same points rate but sets hasAnswered to
                // true, then calls finishAndAnimation as the other branches do.
                Intent intent = new Intent(this, ExamDetailActivity.class);
                intent.putExtra("id", examId);
                intent.putExtra("jifen_single", jifenSingle);
                intent.putExtra("hasAnswered", true);
                startActivity(intent);
                finishAndAnimation();
                break;
        }
    }
}
