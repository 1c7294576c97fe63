/*
 * Runs a question-by-question exam. It reads the exam id and scoring options from the launching
 * intent, loads the questions through a presenter, and puts one fragment per question into a pager
 * that cannot be swiped. The title bar's right button then steps through the questions. The
 * fragments report selections as events, each selection is checked against the question's key, and
 * wrong answers are counted. An optional countdown sets the shared timeUp flag. submit() turns the
 * counts, elapsed seconds and credit into a request, and its result view opens the result screen
 * and closes this one.
 */
package com.torlavel.more.fixer.ui.exam;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.CountDownTimer;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.NoScrollViewPager;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ExamListBean;
import com.torlavel.more.fixer.bean.ExamQaBean;
import com.torlavel.more.fixer.bean.ExamResultBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.event.AnswerEvent;
import com.torlavel.more.fixer.event.AnswerChangedEvent;
import com.torlavel.more.fixer.event.AnswerLockedEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.util.ClickFilter;
import com.torlavel.more.fixer.ui.fragment.FragmentFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 考试详情页面
 */

public class ExamDetailActivity extends BaseAppGeneralActivity implements CountDownTimer.OnCountDownListenerSupplement {
    @Bind(R.id.layout_title)
    TextView            layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView           layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView            layoutTitleRight;
    @Bind(R.id.vg_empty)
    EmptyLayout         vgEmpty;
    @Bind(R.id.tv_time)
    TextView            tvTime;
    @Bind(R.id.tv_num)
    TextView            tvNum;
    @Bind(R.id.tv_num_all)
    TextView            tvNumAll;
    @Bind(R.id.viewpager)
    NoScrollViewPager   viewpager;
    @Bind(R.id.tv_type)
    TextView            tvType;
    
    private FragmentPagerAdapter pagerAdapter;
    private List<String>   pageTitles       = new ArrayList<>();
    private List<Fragment> fragments        = new ArrayList<>();
    /**
     * Empty until initEvent reads the "id" extra. Both the load request and the submit request are
     * keyed on it.
     */
    private String                  examId    = "";
    /**
     * Questions in pager order. currentIndex indexes into this list, and the right button's labels
     * compare against its size.
     */
    private List<ExamQaBean>        questions = new ArrayList<>();
    /**
     * Null until the first successful load. submit() and showQuestion() read the total, the
     * per-question score and the time limit from it.
     */
    private ExamListBean.DataBean   examData  = null;
    /**
     * Index of the question being answered. It moves only in advance(), not in the page listener.
     */
    private int                     currentIndex;
    // 当前题目用户选中的答案
    private String userAnswer = "";
    // 当前题目已答错，等待点击进入下一题
    private boolean answered  = false;
    // 错误题数，用于计算得分
    private int     wrongCount;
    /**
     * Wall-clock millis taken when the questions arrive. submit() subtracts it to get elapsed
     * seconds.
     */
    private long startTime = 0L;
    /**
     * Taken from the exam's time_long. A value of zero or less means no timer is built and time is
     * marked up at once.
     */
    private long timeLimit = 0L;
    /**
     * Written by updateTimer. While true, the right button submits directly without checking the
     * current answer.
     */
    private boolean timeUp = false;
    private CountDownTimer countDownTimer;
    // 等待dialog
    private Dialog progressDialog;
    // 每道题的基础积分数量
    private int singleScore = 0;
    // 是否已经答过了这套题
    private boolean hasAnswered = false;
    
    @Override
    public void initView() {
        setContentView(R.layout.activity_exam_detail);
    }
    
    @Override
    public void init() {
        layoutTitle.setText("");
        layoutTitleRight.setText("确定");
        layoutTitleRight.setTextColor(getResources().getColor(R.color.main_color));
        // Swiping is off, so pages change only through advance(), which keeps currentIndex in step
        // with the visible question.
        viewpager.setScrollble(false);
        // Shows the loading state. The empty layout's click and reload callbacks both retry the
        // load.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadExam();
            }
            
            @Override
            public void onReloadClick() {
                loadExam();
            }
        });
    }
    
    @Override
    public void initEvent() {
        Intent aBundle = getIntent();
        // The three extras are the exam id, the credit per right answer, and whether this exam was
        // taken before. The last one makes submit send a credit of "0".
        examId = aBundle.getStringExtra("id");
        singleScore = aBundle.getIntExtra("jifen_single", 0);
        hasAnswered = aBundle.getBooleanExtra("hasAnswered", false);
        if (StringUtils.isNotEmpty(examId)) {
            loadExam();
        } else {
            UIUtils.showToastSafe("id为空，请返回重试");
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        }
    }
    
    /**
     * 加载试题列表
     */
    private void loadExam() {
        // The request passes request code 1 and the exam id to the detail model. The reply arrives
        // in ExamDataView.showData, and a failure arrives in showError.
        new UniversalPresenter(new ExamDataView(), FixerApi3.ExamDetailModel.class).receiveData(1,
                examId);
    }
    
    class ExamDataView extends UniversalViewImpl {
        @Override
        public void showData(int requestcode, Object data) {
            onExamLoaded(requestcode, (ExamListBean.DataBean) data);
        }
        
        public void onExamLoaded(int requestcode, ExamListBean.DataBean data) {
            // A reply can come after the screen is closing; views are then left untouched.
            if (isFinishing()) {
                return;
            }
            vgEmpty.hide();
            // Elapsed time is measured from when the questions arrive, not from when the screen
            // opened.
            startTime = System.currentTimeMillis();
            examData = data;
            List<ExamListBean.DataBean.ListBean> examList = data.getList();
            // A missing or empty list leaves the previous questions in place, and the pages are
            // rebuilt from them.
            if (examList != null && examList.size() > 0) {
                questions.clear();
                questions.addAll(examList);
            }
            // 创建并添加Fragment
            fragments.clear();
            pageTitles.clear();
            for (ExamQaBean questionBean : questions) {
                pageTitles.add("" + questionBean.getNum());
                // Each question gets its own fragment from the factory, and its page title is the
                // question's number.
                fragments.add(FragmentFactory.createFragment(43, false, "", questionBean));
            }
            pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), pageTitles, fragments);
            viewpager.setAdapter(pagerAdapter);
            // Keeping every page alive means no question fragment is torn down and recreated as
            // the pager moves.
            viewpager.setOffscreenPageLimit(fragments.size());
            viewpager.addOnPageChangeListener(new PageChangeListener());
            // The page listener fires only on later page changes, so the first question's header
            // is filled here directly.
            showQuestion(0);
            // Only exams with a deadline show the timer.
            if (data.hasDeadLine()) {
                tvTime.setVisibility(View.VISIBLE);
                timeLimit = data.getTime_long();
                startCountDown();
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
        
        @Override
        public void showError(String message) {
            super.showError(message);
            // A failed load switches the empty layout to its network-error state, and its reload
            // click calls loadExam again.
            onNoNetwork();
        }
    }
    
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
        }
        
        @Override
        public void onPageSelected(int position) {
            // The position comes from the pager. It refreshes the header and resets the selection,
            // but leaves currentIndex alone.
            MyLog.d("选中页面" + position);
            // 切换完毕 显示当前题目
            showQuestion(position);
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
        
        }
    }
    
    @OnClick({ R.id.layout_title_left, R.id.layout_title_right })
    public void onViewClicked(View view) {
        // Repeat taps are dropped, so a single burst of taps cannot both lock a wrong answer and
        // skip past it.
        if (ClickFilter.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_title_left:
                showExitDialog();
                break;
            case R.id.layout_title_right:
                // Once time is up, the selection is ignored and the exam is submitted under the
                // time-up rule.
                if (timeUp) {
                    // 如果时间到了
                    submit(true);
                } else {
                    // 如果时间没到
                    if (StringUtils.isEmpty(userAnswer)) {
                        UIUtils.showToastSafe("请选择您的答案");
                        break;
                    }
                    // This is the second tap after a wrong answer. That answer was already
                    // counted, so this tap only moves on and clears the flag.
                    if (answered) {
                        // 已经回答过了 则继续
                        advance();
                        answered = false;
                        break;
                    }
                    // 答对了
                    if (isAnswerCorrect()) {
                        // A correct answer moves straight on. On the last question, advance()
                        // submits.
                        advance();
                    } else {
                        // 答错了
                        wrongCount++;
                        // 当前是最后一题
                        if (currentIndex == questions.size() - 1) {
                            layoutTitleRight.setText("提交");
                        } else {
                            layoutTitleRight.setText("下一题");
                        }
                        // With answered set, the next tap takes the branch above instead of
                        // checking again. The locked event is posted for the question fragments to
                        // react to.
                        answered = true;
                        // 给Fragment发送事件 判定 或者滑动禁锁
                        EventBus.getDefault().post(new AnswerLockedEvent());
                    }
                }
                break;
        }
    }
    
    /**
     * 提交
     *
     * @param timeUp
     */
    private void submit(boolean timeUp) {
        // When the user is not logged in, the login screen opens and nothing is sent. The counts
        // and timer state are kept as they are.
        if (UserUtil.isNotLogin()) {
            startActivity(new Intent(ExamDetailActivity.this, LoginActivity.class));
            return;
        }
        // 提交统计
        int jump = 0;
        // Questions after the current one were never reached and count as wrong. With 10 questions
        // and currentIndex 6, jump is 10 - 7 = 3. The current question itself is not in jump.
        if (currentIndex < questions.size() - 1) {
            jump = questions.size() - (currentIndex + 1);
        }
        MyLogV2.d_net("当前错题数" + wrongCount + ",未达数" + jump);
        // This local shadows the field, so the extra counts apply to this request only.
        int wrongCount = this.wrongCount + jump;
        // 如果时间到了
        if (timeUp) {
            // 当前题未作答或答错且未计入则错误数+1
            if (!answered && !isAnswerCorrect()) {
                // This branch runs when the current question is neither locked as wrong nor
                // correct, including an empty selection, so it is added once. A locked wrong
                // answer is already in the field's count.
                MyLogV2.d_net("时间到，当前题未作答或答错，错误数+1");
                wrongCount++;
            } else {
                MyLogV2.d_net("时间到，当前题答对了");
            }
        }
        // The right count comes from the exam's total, not from questions.size().
        int rightCount = examData.getTotal_num() - wrongCount;
        // This is a percentage truncated to an int: 3 right out of 4 gives 0.75 * 100 = 75.
        int score_jinghao = (int) (rightCount / (float) examData.getTotal_num() * 100);
        int score = 0;
        // The per-question score string is parsed as a float first, then as an int. score stays 0
        // if both throw. For 8 right at "2.5", score is (int) 20.0 = 20.
        try {
            score = (int) (rightCount * Float.parseFloat(examData.getScore()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            try {
                score = rightCount * Integer.parseInt(examData.getScore());
            } catch (RuntimeException e1) {
                e1.printStackTrace();
            }
        }
        // Elapsed seconds, truncated. When the exam has a limit, the value is capped at that
        // limit.
        long time = (long) ((System.currentTimeMillis() - startTime) / 1000.0f);
        if (examData.getTime_long() > 0) {
            time = Math.min(examData.getTime_long(), time);
        }
        // A negative span means the wall clock went back during the exam. The request is then sent
        // with zero right, every question wrong, zero scores and 9999 seconds.
        if (time < 0) {
            MyLogV2.e_net("答题中修改了系统时间 违规");
            time = 9999;
            wrongCount = examData.getTotal_num();
            UIUtils.showToastSafe("检测到违规操作，本次答题计0分");
            
            rightCount = 0;
            score = 0;
            score_jinghao = 0;
        }
        // The dialog stays up until ExamResultView dismisses it, on success or on error.
        progressDialog = UIDialog.dialogProgress(this, UIUtils.getString(R.string.upload_title),
                UIUtils.getString(R.string.upload_content));
        
        // Fields are sent as strings in this order: id, wrong, right, percentage, score, seconds,
        // credit. Credit is singleScore times rightCount, so 8 right at 5 each sends "40".
        new UniversalPresenter(new ExamResultView(), FixerApi3.ExamSubmitModel.class)
                .receiveData(1, examId, "" + wrongCount,
                        "" + rightCount, "" + score_jinghao,
                        "" + score, "" + time, hasAnswered ? "0" : ("" + singleScore * rightCount));
    }
    
    /**
     * 是否答对了
     *
     * @return
     */
    private boolean isAnswerCorrect() {
        // An empty selection is never correct. This is what lets the time-up rule count an
        // unanswered question as wrong.
        if (StringUtils.isNotEmpty(userAnswer)) {
            // This assumes currentIndex is inside questions, which advance() keeps by moving only
            // within bounds.
            ExamQaBean currentQuestion = questions.get(currentIndex);
            String answer = currentQuestion.getAnswer();
            if (currentQuestion.isSingleCheck()) {
                //单选
                if (answer.equals(userAnswer)) {
                    return true;
                }
            } else {
                //多选
                if (answer.length() == userAnswer.length()) {
                    String[] anss = userAnswer.split(",");
                    for (String an : anss) {
                        if (!answer.contains(an)) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * 显示当前题目
     *
     * @param position
     */
    private void showQuestion(int position) {
        // Header values come from examData's list and total. A position past the list, or a view
        // that is not bound, is skipped.
        if (examData != null) {
            if (tvNum != null) {
                // 显示当前题号
                if (examData.getList() != null && position < examData.getList().size()) {
                    tvNum.setText("" + examData.getList().get(position).getNum());
                }
            }
            if (tvNumAll != null) {
                tvNumAll.setText("/" + examData.getTotal_num());
            }
        }
        // 显示当前题目类型
        if (tvType != null && position < questions.size()) {
            ExamQaBean qaBean = questions.get(position);
            tvType.setText(qaBean.isSingleCheck() ? "单选题" : "多选题");
        }
        // 当前无人选中
        userAnswer = "";
        // 继续 重置改为不显示
        layoutTitleRight.setVisibility(View.INVISIBLE);
    }
    
    /**
     * 下一题
     */
    private void advance() {
        // Moving the pager fires onPageSelected, which clears the selection and hides the button
        // for the new question. On the last question there is nowhere to move, so the exam is
        // submitted without the time-up rule.
        if (viewpager != null) {
            // 当前所在位置应小于题目长度
            if (currentIndex < questions.size() - 1) {
                currentIndex++;
                viewpager.setCurrentItem(currentIndex, true);
            } else if (currentIndex == questions.size() - 1) {
                // 最后一题 则提交
                submit(false);
            }
        }
    }
    
    //======================================================================
    //                       事件接收
    //======================================================================
    @Subscribe
    public void onMainThread(AnswerChangedEvent event) {
        // The question fragments post this with the current selection. With @Subscribe's default
        // mode it runs on the posting thread, whatever the method's name suggests.
        if (isFinishing()) {
            return;
        }
        // 用户当前选择的答案
        userAnswer = event.getAnswer();
        if (StringUtils.isEmpty(userAnswer)) {
            layoutTitleRight.setVisibility(View.INVISIBLE);
        } else {
            layoutTitleRight.setVisibility(View.VISIBLE);
            // Any non-empty choice shows the button. It reads submit on the last question and
            // confirm otherwise.
            if (currentIndex == questions.size() - 1) {
                layoutTitleRight.setText("提交");
            } else {
                layoutTitleRight.setText("确定");
            }
        }
    }
    //======================================================================
    //                       倒计时
    //======================================================================
    
    /**
     * 开始倒计时
     */
    private void startCountDown() {
        try {
            // With a positive limit, any earlier timer is stopped, and a new one is built from
            // timeLimit with this activity as listener and started. The display is then drawn once
            // straight away.
            if (timeLimit > 0) {
                // If no timer existed, stopCountDown draws the paused state and sets timeUp. The
                // updateTimer call just after this resets timeUp to false.
                stopCountDown();
                countDownTimer = new CountDownTimer(timeLimit, 1, this);
                countDownTimer.start();
                updateTimer(timeLimit, false, false);
            } else {
                stopCountDown();
                // Without a limit, time counts as finished at once, so the submit button and
                // time-up dialog appear.
                updateTimer(0, true, false);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Stopping a live timer only drops it. When none is running, the paused state is drawn
     * instead, which also sets timeUp.
     */
    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        } else {
            updateTimer(0, false, true);
        }
    }
    
    @Override
    public void onCountDownTick(long millisUntilFinished) {
        MyLogV2.d_general("正在倒计时，剩余时间:" + millisUntilFinished);
        // Each tick redraws with the remaining value and keeps timeUp false.
        updateTimer(millisUntilFinished, false, false);
    }
    
    @Override
    public void onCountDownFinish() {
        MyLogV2.d_general("倒计时结束");
        // Finishing sets timeUp and opens the time-up dialog. Cancelling sets timeUp without the
        // dialog.
        updateTimer(0, true, false);
    }
    
    @Override
    public void onCountDownCancel() {
        MyLogV2.d_general("倒计时取消");
        updateTimer(0, false, true);
    }
    
    @Override
    public void onCountDownStart() {
        MyLogV2.d_general("倒计时开始");
    }
    
    /**
     * 更新倒计时显示
     *
     * @param millisUntilFinished
     * @param timeUp
     */
    private synchronized void updateTimer(long millisUntilFinished, boolean timeUp, boolean pause) {
        // Skipped while finishing, which also keeps the dialog from opening on a closing screen.
        if (isFinishing()) {
            return;
        }
        if (!timeUp && !pause) {
            this.timeUp = false;
            // The value is split by 60 and each part is zero-padded: 125 gives minute 2 and second
            // 5, shown as "02:05".
            long minute = millisUntilFinished / 60;
            long second = millisUntilFinished % 60;
            // 更新界面值
            if (tvTime != null) {
                tvTime.setText((minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
            }
        } else {
            // Both the paused and the finished states set timeUp, so after either one the right
            // button submits directly. Only a finish shows the button and opens the dialog.
            this.timeUp = true;
            if (tvTime != null) {
                tvTime.setText("00:00");
            }
            // 如果时间到了 则显示完成
            if (timeUp) {
                layoutTitleRight.setVisibility(View.VISIBLE);
                layoutTitleRight.setText("提交");
                showTimeUpDialog();
            }
        }
    }
    
    /**
     * 关闭等待框
     */
    private void dismissProgress() {
        if (isFinishing()) {
            return;
        }
        // The reference is dropped after dismissing, so a second call does nothing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
    
    /**
     * 显示考试结果界面
     */
    class ExamResultView extends UniversalViewImpl {
        @Override
        public void showData(int requestcode, Object data) {
            showResult(requestcode, (ExamResultBean) data);
        }
        
        public void showResult(int requestcode, ExamResultBean data) {
            if (isFinishing()) {
                return;
            }
            // On success, the wait dialog closes and an AnswerEvent carrying the exam id is
            // posted. The server's counts, score and time go to the result screen together with
            // the local credit settings. This screen then closes without animation.
            dismissProgress();
            EventBus.getDefault().post(new AnswerEvent(examId));
            Intent aBundle = new Intent(ExamDetailActivity.this, ExamResultActivity.class);
            aBundle.putExtra("id", examId);
            aBundle.putExtra("num_wrong", data.getNum_wrong());
            aBundle.putExtra("num_right", data.getNum_right());
            aBundle.putExtra("score", data.getScore());
            aBundle.putExtra("time", data.getTime());
            aBundle.putExtra("jifen_single", singleScore);
            aBundle.putExtra("hasAnswered", hasAnswered);
            startActivity(aBundle);
            finishNoAnimation();
        }
        
        @Override
        public void showError(String message) {
            super.showError(message);
            // An error only closes the wait dialog. The exam state is kept, so submit can run
            // again.
            dismissProgress();
        }
    }
    
    @Override
    public void onNoNetwork() {
        // If the empty layout is not bound, nothing is shown.
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any running timer is dropped when the screen is destroyed.
        stopCountDown();
    }
    
    @Override
    public void onBackPressed() {
        // Back does not leave directly. Like the title-bar left button, it asks for confirmation
        // first.
        showExitDialog();
    }
    
    /**
     * 显示退出确认对话框
     */
    private void showExitDialog() {
        // Request code 100 marks this dialog in onActivityResult. Its first button is the exit
        // choice.
        UniversialDialog
                .startForResult(this, new UniversialDialogBean().setTitle("确定要退出当前答题吗？")
                        .setContent("退出后答题记录将不会保存")
                        .setArray_button(new String[]{ "退出", "继续答题" })
                        .setNeedCloseImv(false)
                        .setStyle_button(new int[]{ 2, 1 }), 100);
    }
    
    private void showTimeUpDialog() {
        // Request code 101. The dialog is set not to finish on an outside touch or on back, and
        // its only button is submit.
        UniversialDialog.startForResult(this,
                new UniversialDialogBean().setTitle("答题时间到")
                        .setContent("请提交您的答题结果")
                        .setArray_button(new String[]{ "提交" })
                        .setNeedCloseImv(false)
                        .setOutSideTouchFinish(false)
                        .setBackTouchFinish(false)
                        .setStyle_button(new int[]{ 1 }), 101);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both dialogs report a button press as result code 200, with the pressed button in
        // button_id. tv_ok1 is the first button: exit for 100, submit for 101.
        if (requestCode == 100 && resultCode == 200) {
            // 确认退出答题中
            if (intent != null) {
                if (intent.getIntExtra("button_id", -1) == R.id.tv_ok1) {
                    //退出
                    finishAndAnimation();
                }
            }
        } else if (requestCode == 101 && resultCode == 200) {
            // 时间到 提交
            if (intent != null) {
                // Submitting from this dialog uses the time-up rule, so the current question is
                // counted.
                if (intent.getIntExtra("button_id", -1) == R.id.tv_ok1) {
                    //提交
                    submit(true);
                }
            }
        }
    }
}
