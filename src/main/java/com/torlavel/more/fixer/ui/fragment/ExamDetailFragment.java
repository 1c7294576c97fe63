/*
 * Displays one exam question taken from the ExamQaBean given to newInstance. The question body is
 * rendered as HTML in a WebView, the options in a list, and the answer and analysis in a panel
 * that becomes visible once answers are locked. Tapping an option updates the checked flags and
 * posts an AnswerChangedEvent with the selected option values joined by commas. Over EventBus, an
 * AnswerLockedEvent freezes the options and reveals the analysis, and a RichTextLoadOverEvent
 * makes the option list visible. The WebView is paused or resumed from two flags that onResume,
 * onPause and setUserVisibleHint keep in step.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.pritetra.lib_base.base_eventbuss.RichTextLoadOverEvent;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.SoupUtils;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.pritetra.lib_base.base_widght.MyWebViewClient;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ExamOptionAdapter;
import com.torlavel.more.fixer.bean.ExamQaBean;
import com.torlavel.more.fixer.event.AnswerChangedEvent;
import com.torlavel.more.fixer.event.AnswerLockedEvent;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamDetailFragment extends BaseMainFragment {

    @Bind(R.id.wv_title)
    WebView wv_title;
    @Bind(R.id.lv_option)
    ListView lvOption;
    @Bind(R.id.vg_analysis)
    ViewGroup vgAnalysis;
    @Bind(R.id.tv_analysis)
    TextView tvAnalysis;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    @Bind(R.id.scrollview)
    ListenerAndTopScrollView scrollView;

    private List<ExamQaBean.OptionBean> options = new ArrayList<>();
    private ExamOptionAdapter optionAdapter;
    private ExamQaBean exam;

    /**
     * Once set to true it is never cleared, so the option click handler ignores every later tap.
     */
    private boolean answerLocked = false;

    /**
     * The WebView runs only while both flags are true; see syncWebViewState.
     */
    private boolean resumed = false;
    private boolean visibleToUser = false;

    public static BaseMainFragment newInstance(String content, Object[] o) {
        ExamDetailFragment fragment = new ExamDetailFragment();
        fragment.mContent = content;
        // o[0] must be an ExamQaBean. exam lives only in this field and not in the arguments
        // bundle, and when it is null initEvent leaves the WebView and option list unset.
        fragment.exam = (ExamQaBean) o[0];
        //设置参数
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_exam);
    }

    @Override
    public void initEvent() {
        // The check avoids EventBus's exception for registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RxJavaUtil.delayLoad(100, new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        scrollView.setOutSide(true);
        if (exam != null) {

            if (wv_title.getSettings() != null) {
                wv_title.getSettings().setJavaScriptEnabled(true);
            }
            // JavaScript has to be enabled for page script to reach this object, which is exposed
            // under the name imagelistner exactly as spelled.
            wv_title.addJavascriptInterface(new JavascriptInterface2PhotoView(getContext()), "imagelistner");
            wv_title.loadDataWithBaseURL(null, SoupUtils.getNewContent(exam.getSubject()), "text/html", "UTF-8", null);
            wv_title.setWebViewClient(new MyWebViewClient(wv_title));


            tvAnswer.setText("正确答案：" + exam.getAnswer());
            tvAnalysis.setText(exam.getAnalysis());

            List<ExamQaBean.OptionBean> optionBeans = exam.getOption();
            // A null or empty option list leaves options as it was, so the adapter gets an empty
            // list on first setup.
            if (optionBeans != null && optionBeans.size() > 0) {
                options.clear();
                options.addAll(optionBeans);
            }
            optionAdapter = new ExamOptionAdapter(getActivity(), options, exam.getAnswer());
            lvOption.setAdapter(optionAdapter);
            lvOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (answerLocked) {
                        return;
                    }
                    ExamQaBean.OptionBean option = options.get(position);
                    // Single choice: with A checked, tapping C clears every option and then checks
                    // C, giving "C". Multiple choice: tapping C with A checked gives "A,C", and
                    // tapping A again gives "C".
                    if (exam.isSingleCheck()) {
                        for (ExamQaBean.OptionBean o : options) {
                            o.setChecked(false);
                        }
                        option.setChecked(true);
                    } else {
                        option.setChecked(!option.isChecked());
                    }
                    optionAdapter.notifyDataSetChanged();

                    EventBus.getDefault().post(new AnswerChangedEvent(getSelectedAnswers()));
                }
            });
        }
    }

    /**
     * Example: if the checked options return "A" and "C", the buffer holds "A,C," and the trailing
     * comma is cut to give "A,C". If nothing is checked, the result is "".
     */
    private String getSelectedAnswers() {
        StringBuffer sb = new StringBuffer();
        for (ExamQaBean.OptionBean o : options) {
            if (o.isChecked()) {
                sb.append(o.getOption() + ",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleToUser = true;
            syncWebViewState();
        } else {
            visibleToUser = false;
            syncWebViewState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        syncWebViewState();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        syncWebViewState();
    }

    // 同步h5页面的暂停/恢复状态
    private void syncWebViewState() {
        // If wv_title is null, either before binding or after onDestroy, the call throws
        // NullPointerException, a RuntimeException. The catch logs it instead of crashing.
        if (resumed && visibleToUser) {
            try {
                wv_title.onResume();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            try {
                wv_title.onPause();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Nulling the field after destroy makes any later syncWebViewState call fall into its
        // catch rather than use a destroyed WebView.
        if (wv_title != null) {
            wv_title.removeAllViews();
            wv_title.destroy();
            wv_title = null;
        }
    }

    /**
     * Every registered ExamDetailFragment receives this event; only the question shown locks and
     * shows its analysis.
     */
    @Subscribe
    public void onMainThread(AnswerLockedEvent event) {
        // A fragment that is not currently visible keeps answerLocked false and its analysis
        // hidden.
        if (getActivity() == null || !visibleToUser) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        answerLocked = true;
        if (optionAdapter != null) {
            optionAdapter.setMultiSelect(answerLocked);
            optionAdapter.notifyDataSetChanged();
        }
        if (vgAnalysis != null) {
            vgAnalysis.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onMainThread(RichTextLoadOverEvent event) {
        // The event's contents are not checked, so one post makes the option list visible in every
        // registered fragment whose activity is still alive.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (lvOption != null) {
            lvOption.setVisibility(View.VISIBLE);
        }
    }
}
