/*
 * Shows one category of messages, chosen by mContent, in a pull-to-refresh list with an
 * empty-state layout. requestMessages sends the page number and category to a presenter.
 * MessageListView replaces the list with the reply, updates the empty view and applies the saved
 * read state from MsgReadHelper. Tapping an item opens a web page for category "1" or a detail
 * screen otherwise, marks the item read, and for category "2" may post a RedPointEvent. The
 * fragment receives AllReadEvent from its registration in initEvent until onDestroy.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.MessageCenterAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.MsgListBean;
import com.torlavel.more.fixer.event.AllReadEvent;
import com.torlavel.more.fixer.event.RedPointEvent;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.usercenter.MessageCenterDetailActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.MsgReadHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageCenterFragment extends BaseMainFragment {

    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    private List<MsgListBean.DataBean> messages = new ArrayList<>();
    private MessageCenterAdapter adapter;
    private UniversalPresenter presenter;
    /**
     * Page sent with each request; refreshes reset it to 1 and loadNextPage increments it.
     */
    private int page = 1;

    public static BaseMainFragment newInstance(String c) {
        MessageCenterFragment mBaseFragment = new MessageCenterFragment();
        mBaseFragment.mContent = c;

        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", c);
        mBaseFragment.setArguments(bundle);
        MyLog.d("创建fragment " + c);

        return mBaseFragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_messagecenter);
    }

    @Override
    public void initEvent() {

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        // A refresh restarts from page 1; load-more advances the page.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                requestMessages();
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
                requestMessages();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                requestMessages();
            }
        });
        adapter = new MessageCenterAdapter(getActivity(), messages);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into messages, which works because the adapter was
                // built on this same list object.
                BbsTracker.getInstance().trackPageOnly(getActivity(),messages.get(position).getId()+"");
                switch (mContent) {
                    case "1":
                        String to_url = messages.get(position).getTo_url();
                        // Category "1" opens H5Activity only when to_url is non-empty and is not
                        // the literal text "null"; otherwise the tap opens nothing. Other
                        // categories open the detail screen by message id.
                        if (StringUtils.isNotEmpty(to_url) && !to_url.equals("null")) {
                            Intent intent = new Intent(getActivity(), H5Activity.class);
                            intent.putExtra("url", to_url);
                            intent.putExtra("h5_type", "h5_msg");
                            startActivity(intent);
                        }
                        break;
                    default:
                        Intent intent = new Intent(getActivity(), MessageCenterDetailActivity.class);
                        intent.putExtra("id", "" + messages.get(position).getId());
                        startActivity(intent);
                        break;
                }

                //点击后未读消息变为已读
                MsgListBean.DataBean message = messages.get(position);
                // Only unread messages are saved as read, and the list then redraws that item.
                if (!message.isReaded()) {
                    MsgReadHelper.getInstance().saveReadIds(message.getId(), mContent, messages);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                // For category "2", the red point check runs on every tap, including taps on
                // messages that were already read.
                if (StringUtils.isNotEmpty(mContent) && mContent.equals("2"))
                    postUnreadEvent();
            }
        });

        requestMessages();
    }

    private void requestMessages() {
        // One presenter is created lazily and reused for every page.
        if (presenter == null)
            presenter = new UniversalPresenter(new MessageListView(), FixerApi3.MessageListModel.class);
        presenter.receiveData(page, mContent);
    }

    private void loadNextPage() {
        page++;
        requestMessages();
    }

    private class MessageListView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object obj) {
            onMessagesLoaded(requestCode, (List<MsgListBean.DataBean>) obj);
        }

        @Override
        public void showError(String errorInfo) {
            // After the base handling, the network error view is shown and the refresh spinner is
            // stopped, unless the activity is gone.
            super.showError(errorInfo);
            if (getActivity() == null || getActivity().isFinishing())
                return;
            showNetError();
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }

        public void onMessagesLoaded(int requestCode, List<MsgListBean.DataBean> list) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Each reply replaces the whole list: clear, then addAll.
            messages.clear();
            messages.addAll(list);
            adapter.notifyDataSetChanged();

            updateEmptyView();
            if (ptrView != null) {
                ptrView.refreshComplete();
            }

            // Read state is applied after the first notify, so the second notify redraws the items
            // with it.
            MsgReadHelper.getInstance().applyReadState(mContent, messages);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    private void updateEmptyView() {
        if (vgEmpty == null)
            return;
        // An empty reply shows the empty-message image and text; any item hides the empty layout.
        if (messages.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_message, UIUtils.getString(R.string.empty_message));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if (vgEmpty == null)
            return;
        vgEmpty.showNetError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMainThread(AllReadEvent event) {
        // Every unread message in this category is recorded as read, and the list redraws.
        MsgReadHelper.getInstance().recordUnreadAsRead(messages, mContent);
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts RedPointEvent only for category "2" with a non-empty list, and only when MsgReadHelper
     * finds no unread message left, for example after the last unread one is tapped.
     */
    private void postUnreadEvent() {
        if (StringUtils.isNotEmpty(mContent) && mContent.equals("2") &&
                messages != null && messages.size() > 0) {
            if (!MsgReadHelper.getInstance().hasUnreadMessages("2", messages))
                EventBus.getDefault().post(new RedPointEvent());
        }
    }
}
