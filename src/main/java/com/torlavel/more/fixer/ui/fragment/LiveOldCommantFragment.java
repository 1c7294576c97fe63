/*
 * Shows a paged list of past chat messages for one live item, whose id is held in mContent.
 * initEvent wires the empty view, pull-to-refresh and long-press handlers, then loads page 1
 * through a UniversalPresenter whose CommentListView callback replaces the list for position 1 and
 * appends for later positions. A LiveDetailEvent with a different id resets paging and reloads.
 * Admins can long-press a message to start two confirmation dialogs handled in onActivityResult,
 * ending in a delete request whose DeleteResultView marks the matching row as deleted in place.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.LiveDanmakuAdapter;
import com.torlavel.more.fixer.api.LiveApi;
import com.torlavel.more.fixer.bean.LiveChatListBean;
import com.torlavel.more.fixer.bean.LiveDanmakuBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.bean.UniversialDialogBean;
import com.torlavel.more.fixer.event.LiveDetailEvent;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 旧数据 评论区
 */
public class LiveOldCommantFragment extends BaseMainFragment {

    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.lv_commant_old)
    ListView lv;

    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;

    /**
     * Backing list shared with danmakuAdapter; loads and delete marks change it and then notify
     * the adapter.
     */
    private List<LiveDanmakuBean> danmakuList = new ArrayList();
    private LiveDanmakuAdapter danmakuAdapter;

    /**
     * One-based page sent with each request: reset to 1 for a refresh, a retry or a new id, raised
     * by loadNextPage, and lowered again when a later page fails.
     */
    private int page=1;
    private Dialog progressDialog;
    /**
     * Built lazily on the first load and reused after that, so every page request reports to the
     * same CommentListView.
     */
    private UniversalPresenter commentPresenter;

    /**
     * Supplies the admin check for long-press deletion; while it is null no message can be
     * deleted.
     */
    private LiveDetailBean.DataBean liveDetail;

    public static BaseMainFragment newInstance(String content, Object... obs) {
        LiveOldCommantFragment newFragment = new LiveOldCommantFragment();
        newFragment.mContent = content;
        // obs[0] should be the live detail; a missing argument, a null array or a wrong type
        // throws a RuntimeException that is printed, leaving liveDetail null.
        try {
            newFragment.liveDetail=(LiveDetailBean.DataBean)obs[0];
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        // 可以在bundle里放些自己的数据
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        newFragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        MyLogV2.d_general("历史聊天列表初始化");
        return newFragment;
    }

    @Override
    public View getSuccessfulView() {
        MyLogV2.d_general("历史聊天列表创建");
        View rootView = UIUtils.inflate(R.layout.fragment_live_oldcommant);
        return rootView;
    }

    @Override
    public void initEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MyLogV2.d_general("历史聊天列表展示");
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        // The empty layout starts in its load state; updateEmptyState or showNetError switch it
        // later.
        vgEmpty.load();
        // Both the empty-view tap and the reload button restart from page 1, so a retry after a
        // failed first load replaces the list instead of appending.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                page = 1;
                loadComments();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadComments();
            }
        });


        // BOTH enables refresh and load-more; refresh restarts at page 1, while load-more goes
        // through loadNextPage, which will not page past an empty list.
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadComments();
            }

            @Override
            public void onPtrLoadMore() {
                loadNextPage();
            }
        });
        //弹幕列表
        danmakuAdapter = new LiveDanmakuAdapter(getActivity(), danmakuList, false);
        lv.setAdapter(danmakuAdapter);

        //长按消息
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int positon, long id) {
                //管理员才能删除，已删除或不可操作的消息除外
                if (liveDetail != null && UserUtil.isLogin()
                        && liveDetail.isAdmin()){
                    LiveDanmakuBean danmakuBean = danmakuList.get(positon);
                    if (danmakuBean.canbeAction()) {
                        //1. 弹窗确认是否删除、天加删除按钮
                        Bundle bundle = new Bundle();
                        // The message id rides in the dialog's extra bundle and is read back from
                        // the result's "others" bundle at each step, which is how request 181
                        // learns which message to delete.
                        bundle.putString("commant_id", danmakuBean.getId());
                        // This check runs after canbeAction, so a row must pass both to open the
                        // dialog; a deleted row keeps its place but cannot be deleted again.
                        if (danmakuBean.isHasBeenDelete()){
                            return false;
                        }
                        UniversialDialogBean dialogBean = new UniversialDialogBean().setTitle("操作")
                                .setContent(danmakuBean.getName() + ":" + danmakuBean.getContent())
                                .setArray_button(new String[]{"取消", "删除消息"})
                                .setOtherExtra(bundle)
                                .setStyle_button(new int[]{2, 4});
                        // Request code 180 matches the first branch of onActivityResult.
                        UniversialDialog.startForResultFromFragment(LiveOldCommantFragment.this, dialogBean, 180);
                        //2. 点击确认删除，记录id，更新删除状态
                        //3. 接口调用删除，调用成功修改删除状态为已删除
                        return true;
                    } else {
                        return false;
                    }
                }else {
                    return false;
                }

            }
        });

        page = 1;
        loadComments();
    }

    /**
     * Sends the current page and mContent; appendComments treats a result position of 1 as a fresh
     * first page.
     */
    private void loadComments() {
        if (commentPresenter == null) {
            commentPresenter = new UniversalPresenter(new CommentListView(), LiveApi.ReplayChatListModel.class);
        }
        commentPresenter.receiveData(page, mContent);
    }

    /**
     * With nothing loaded there is nothing to page after, so this only completes the pull action;
     * otherwise page goes up first, e.g. from 2 to 3, before the request.
     */
    private void loadNextPage() {
        if (danmakuList.size()==0){
            ptrview.refreshComplete();
            return;
        }
        page++;
        loadComments();
    }

    /**
     * 根据有没有消息更新界面
     */
    private void updateEmptyState() {
        // vgEmpty is null once the binder's unbind has run, so a late call here does nothing.
        if (vgEmpty == null) {
            return;
        }
        if (danmakuList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    /**
     * Receives comment pages and errors from commentPresenter and applies them to danmakuList, the
     * adapter and the refresh view.
     */
    private class CommentListView extends UniversalViewImpl {
        @Override
        public void showData(int position, Object obj) {
            List<LiveChatListBean.DataBeanX.DataBean> list = (List<LiveChatListBean.DataBeanX.DataBean>) obj;
            appendComments(position, list);
        }

        public void appendComments(int position, List<LiveChatListBean.DataBeanX.DataBean> list){
            // Results arriving after the activity is gone or finishing are dropped without
            // touching the list or views.
            if (getActivity() != null && !getActivity().isFinishing()) {
                // Position 1 replaces the list and any later position appends, so a refresh after
                // scrolling through three pages clears all earlier rows first.
                if (position == 1){
                    danmakuList.clear();
                }
                danmakuList.addAll(list);
                danmakuAdapter.notifyDataSetChanged();
                updateEmptyState();
                if (ptrview != null) {
                    // Only an empty later page with rows already shown ends paging; e.g. page 3
                    // returning 0 items after 40 rows calls the no-more-data variant, while an
                    // empty page 1 just completes and leaves the empty state showing.
                    if (position > 1 && list.size() == 0 && danmakuList.size()>0) {
                        ptrview.refreshCompleteWithNoMoreData();
                    } else {
                        ptrview.refreshComplete();
                    }
                }
            }
        }

        @Override
        public void showError(String msg) {
            // On page 1 the whole view switches to the network error; on a later page the rows
            // stay and page steps back, so a failed page 4 leaves page at 3 and the next load-more
            // asks for 4 again.
            super.showError(msg);
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (page == 1) {
                    showNetError();
                }
                if (page > 1) {
                    page--;
                }
                if (ptrview != null) {
                    ptrview.refreshComplete();
                }
            }
        }
    }

    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent, which checks isRegistered first so a repeat
        // call does not register twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any detail with a non-empty id replaces liveDetail, which changes who may delete, but only a
     * different id resets to page 1 and reloads.
     */
    @Subscribe
    public void onMainThread(LiveDetailEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LiveDetailBean.DataBean liveDetailBean = event.getLiveDetail();
        if (liveDetailBean != null && StringUtils.isNotEmpty(liveDetailBean.getId())) {
            this.liveDetail=liveDetailBean;
            MyLogV2.i_net("收到更新标题：" + liveDetailBean.getTitle());
            if (!mContent.equals(liveDetailBean.getId())) {
                mContent = liveDetailBean.getId();
                page = 1;
                loadComments();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with button tv_ok2 goes on; it opens a second confirmation that
        // carries the same bundle forward under request code 181, and any other button ends the
        // chain.
        if (requestCode == 180 && resultCode == 200) {
            //删除消息
            if (data != null) {
                int buttonId = data.getIntExtra("button_id", -1);
                Bundle bundle = data.getBundleExtra("others");
                switch (buttonId) {
                    case R.id.tv_ok2:   //再次确认删除
                        UniversialDialogBean universialDialogBean = new UniversialDialogBean().setTitle("重要提示")
                                .setContent("确定要删除此条消息吗？此操作不可恢复")
                                .setArray_button(new String[]{"取消", "确认删除"})
                                .setNeedCloseImv(false)
                                .setOtherExtra(bundle)
                                .setStyle_button(new int[]{2, 4});
                        UniversialDialog.startForResultFromFragment(this, universialDialogBean, 181);
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 181 && resultCode == 200) {
            if (data == null) {
                return;
            }
            //确认删除
            Bundle bundle = data.getBundleExtra("others");
            // Defaults to empty so a missing bundle or key falls through to the toast instead of
            // sending a request.
            String commantId="";
            if (bundle!=null){
                commantId = bundle.getString("commant_id", "");
            }
            int buttonId = data.getIntExtra("button_id", -1);
            switch (buttonId) {
                case R.id.tv_ok2:
                    if (StringUtils.isNotEmpty(commantId)) {
                        //显示progress dialog
                        progressDialog = UIDialog.dialogProgress(getActivity(), UIUtils.getString(R.string.upload_title), UIUtils.getString(R.string.upload_content));
                        // A fresh presenter per delete, with the message id as the request data.
                        UniversalPresenter deletePresenter = new UniversalPresenter(new DeleteResultView(), LiveApi.DeleteMessageModel.class);
                        deletePresenter.receiveData(1, commantId);
                    } else {
                        UIUtils.showToastSafe("id为空，操作失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the delete response; showData expects the deleted message's id as a String.
     */
    class DeleteResultView extends UniversalViewImpl {
        @Override
        public void showData(int position, Object obj) {
            String commantId = (String) obj;
            markDeleted(position,commantId);
        }

        public void markDeleted(int position, String commantId) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The progress dialog is dismissed before the id check, so it also closes when an
            // empty id comes back.
            dismissProgress();
            if (StringUtils.isEmpty(commantId)) {
                return;
            }

            // Scans from the last row backwards and marks only the first match; the row stays in
            // the list and the adapter is notified to show its new state.
            for (int i = danmakuList.size() - 1; i >= 0; i--) {
                LiveDanmakuBean bean = danmakuList.get(i);
                if (bean.getId().equals(commantId)) {
                    bean.setHasBeenDelete(true);
                    break;
                }
            }
            if (danmakuAdapter != null) {
                danmakuAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            dismissProgress();

        }
    }

    /**
     * Nulls the field after dismissing, so a second call does nothing; a RuntimeException from
     * dismiss is printed and ignored.
     */
    private void dismissProgress() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
