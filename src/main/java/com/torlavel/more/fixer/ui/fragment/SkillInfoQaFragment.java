/*
 * Shows a paged list of Q&A entries for one user, loaded through a UniversalPresenter with
 * FixerApi2.SkillInfoQaLoader and rendered by the inner QaDataView into qaList, which backs a
 * QaListAdapter. The page field is shared by pull-to-refresh, load-more, the empty-layout clicks
 * and the error path, which steps it back after a failed later page. EventBus events and a result
 * from another activity update matching entries in place by order number, but only when the list
 * belongs to the logged-in user. newInstance supplies the arguments, initEvent reads them,
 * registers with EventBus, wires the listeners and starts the first load, and onDestroy
 * unregisters.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.bean.SkillInfoQaBean;
import com.torlavel.more.fixer.event.AppealResultEvent;
import com.torlavel.more.fixer.event.AnswerSubmittedEvent;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;
import com.torlavel.more.fixer.util.RedPointUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SkillInfoQaFragment extends BaseMainFragment {

    private QaListAdapter adapter;
    private UniversalPresenter presenter;
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    /**
     * Passed to the adapter in initEvent and afterwards only changed in place, by renderPage and
     * by the event and result handlers, which find entries by getNumber().
     */
    private List<QaBean> qaList = new ArrayList<>();
    /**
     * Pages start at 1. Refresh and the empty-layout clicks reset it to 1, load-more increments it
     * before requesting, and showError steps it back after a failed later page.
     */
    private int page = 1;
    private String uid = "";
    private boolean showOperate = false;
    private boolean readOnly = false;

    /**
     * args are positional: uid at index 0, showOperate at 1 and readOnly at 2. A missing index or
     * a wrong or null boolean throws a RuntimeException, which is caught and printed, so that
     * field keeps its default. For example, newInstance(c, 42) gives uid "42" with both flags
     * false, and a null first argument becomes the text "null".
     */
    public static BaseMainFragment newInstance(String mContent, Object... args) {
        SkillInfoQaFragment f = new SkillInfoQaFragment();
        f.mContent = mContent;
        try {
            f.uid = String.valueOf(args[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            f.showOperate = (boolean) args[1];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            f.readOnly = (boolean) args[2];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // mContent and the three extras go into the arguments bundle.
        Bundle args2 = new Bundle();
        args2.putString("BaseFragment", f.mContent);
        args2.putString("uid", f.uid);
        args2.putBoolean("showOperate", f.showOperate);
        args2.putBoolean("readOnly", f.readOnly);
        // Keeping these as arguments lets initEvent restore them when the system recreates the
        // fragment without newInstance, where the fields would start at their defaults.
        f.setArguments(args2);
        MyLog.d("创建fragment "+f.mContent);
        return f;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_sticky_lv_divider1);
    }

    @Override
    public void initEvent() {
        Bundle args = getArguments();
        if (args != null) {
            // Each key falls back to the field's current value when it is absent.
            uid = args.getString("uid", uid);
            showOperate = args.getBoolean("showOperate", showOperate);
            readOnly = args.getBoolean("readOnly", readOnly);
        }
        // EventBus throws if the same subscriber registers twice, so a repeated initEvent must
        // check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
                loadNextPage();
            }
        });
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                page = 1;
                loadData();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadData();
            }
        });
        // The adapter gets qaList itself, and every later change to qaList is followed by
        // notifyDataSetChanged.
        adapter = new QaListAdapter((BaseActivity) getActivity(), qaList);
        adapter.setShowAsk(showOperate);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The position indexes qaList directly, and the opened OrderDetailActivity
                // receives that entry's order number and car name.
                intent.putExtra("number", qaList.get(position).getNumber());
                intent.putExtra("carName", qaList.get(position).getCar_name());
                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
        // The presenter is created once and reused. Each call requests the current page for
        // mContent and uid, and the reply arrives at QaDataView.showData or showError.
        if (presenter == null) {
            presenter = new UniversalPresenter(new QaDataView(), FixerApi2.SkillInfoQaLoader.class);
        }
        presenter.receiveData(page, mContent, uid);
    }

    private void loadNextPage() {
        page++;
        loadData();
    }

    /**
     * An empty list shows the empty drawable with the empty_answer text; otherwise the layout is
     * hidden.
     */
    private void updateEmptyView() {
        if (vgEmpty == null) return;
        if (qaList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_answer));
        } else {
            vgEmpty.hide();
        }
    }

    private class QaDataView extends UniversalViewImpl {

        @Override
        public void showData(int page, Object obj) {
            renderPage(page, (List<SkillInfoQaBean.DataBeanX.DataBean>) obj);
        }

        public void renderPage(int page, List<SkillInfoQaBean.DataBeanX.DataBean> dataList) {
            // Results that arrive after the activity is finishing, or after the views are cleared,
            // are dropped.
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (ptrView == null) return;

            // Page 1 replaces the list and later pages append to it. For example, page 1 with 10
            // items followed by page 2 with 5 leaves 15 entries.
            if (page == 1) {
                qaList.clear();
            }
            qaList.addAll(dataList);
            adapter.notifyDataSetChanged();

            updateEmptyView();
            if (ptrView != null) {
                if (page > 1 && dataList.size() == 0 && qaList.size() > 0) {
                    ptrView.refreshComplete();
                } else {
                    ptrView.refreshComplete();
                }
            }

            // Only a first page of the user's own list marks the TOUSU red point read. The list
            // counts as the user's own when mContent is empty or equals the logged-in uid, and
            // isLogin is checked before getUid is called.
            if (page == 1 && (StringUtils.isEmpty(mContent)
                    || (UserUtil.isLogin() && UserUtil.getUid().equals(mContent)))) {
                RedPointUtil.getInstance().markRead(RedPointUtil.TYPE.TOUSU);
            }
        }

        @Override
        public void showError(String errMsg) {
            super.showError(errMsg);
            // showError receives no page number, so it uses the field. A failure on page 1 shows
            // the network error in the empty layout. A later failure moves back one page, so if
            // page 3 fails, page returns to 2 and the next load-more asks for 3 again.
            if (page == 1) {
                SkillInfoQaFragment.this.showNetError();
            }
            if (page > 1) {
                page--;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }

    @Override
    public void showNetError() {
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initEvent, so no events reach the destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMainThread(final AppealResultEvent appealEvent) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) return;
            // Uses the same ownership gate as renderPage: events are ignored while the list shows
            // another user's entries.
            if (StringUtils.isNotEmpty(mContent)) {
                if (!(UserUtil.isLogin() && UserUtil.getUid().equals(mContent))) {
                    return;
                }
            }
            String number = appealEvent.getOrderNumber();
            if (StringUtils.isEmpty(number)) return;
            // Only the first entry with that number is marked with evaluate_appeal 1 and
            // evaluate_appeal_result 2. A RuntimeException, for example from an entry whose number
            // is null, is printed and ignored by the catch.
            for (QaBean qaBean : qaList) {
                if (qaBean.getNumber().equals(number)) {
                    qaBean.setEvaluate_appeal(1);
                    qaBean.setEvaluate_appeal_result(2);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onMainThread(final AnswerSubmittedEvent appealEvent) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (StringUtils.isNotEmpty(mContent)) {
                if (!(UserUtil.isLogin() && UserUtil.getUid().equals(mContent))) {
                    return;
                }
            }
            String number = appealEvent.getOrderNumber();
            if (StringUtils.isEmpty(number)) return;
            for (QaBean qaBean : qaList) {
                if (qaBean.getNumber().equals(number)) {
                    // Copies the summary carried by the event onto the first matching entry; the
                    // rest of the handler mirrors the appeal handler above.
                    qaBean.setSummary(appealEvent.getSummary());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // updates the evaluation state of the returned order
            case 10981:
                // Only result code 200 with non-null data is handled, and the list must pass the
                // same ownership gate as the event handlers.
                if (resultCode == 200) {
                    if (data == null) return;
                    if (StringUtils.isNotEmpty(mContent)) {
                        if (!(UserUtil.isLogin() && UserUtil.getUid().equals(mContent))) {
                            return;
                        }
                    }
                    // refreshType 0 sets is_evaluate to 1 and stores starNum when present, while 1
                    // sets it to 2. Any other value, including the -1 default, changes nothing,
                    // and the loop keeps scanning without a break.
                    int type = data.getIntExtra("refreshType", -1);
                    String orderNum = data.getStringExtra("orderNum");
                    String starNum = data.getStringExtra("starNum");
                    if (StringUtils.isEmpty(orderNum)) return;
                    for (QaBean qaBean : qaList) {
                        if (qaBean.getNumber().equals(orderNum)) {
                            if (type == 0) {
                                qaBean.setIs_evaluate(1);
                                if (StringUtils.isNotEmpty(starNum)) {
                                    qaBean.setEvaluate_num(starNum);
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            } else if (type == 1) {
                                qaBean.setIs_evaluate(2);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
}
