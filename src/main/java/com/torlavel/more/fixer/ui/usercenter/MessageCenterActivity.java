/*
 * Loads the message list into a pull-to-refresh list and keeps it in step with the server's read
 * flags. Loading and marking read go through two presenters, each made on first use.
 * MessageListView replaces the shared messages list in place and chooses between the list, the
 * empty picture and the network error. ReadView counts pendingReads down so that a burst of read
 * requests ends in a single reload. The callbacks check isFinishing and null views because answers
 * can arrive after the screen has closed.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.MessageCenterAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.MsgListBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages (h/sys_message.index). Opening a message marks it read on the server
 * (h/sys_message.read) and shows its link, or else its detail page; the right title action marks
 * every unread message read. The list is asked for again after marking, so the dots follow the
 * server.
 */
public class MessageCenterActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;

    /**
     * The adapter holds this same list, so it is changed in place only.
     */
    private final List<MsgListBean.DataBean> messages = new ArrayList<>();
    private MessageCenterAdapter adapter;
    private UniversalPresenter listPresenter;
    private UniversalPresenter readPresenter;
    /**
     * Read requests still unanswered; the list is asked for again when the last one answers.
     */
    private int pendingReads;

    @Override
    public void initView() {
        setContentView(R.layout.activity_message_center);
    }

    @Override
    public void init() {
        layoutTitle.setText(R.string.scra_msg_title);
        // The right title slot is turned on here as the mark-all-read action handled in
        // onViewClicked.
        layoutTitleRight.setVisibility(View.VISIBLE);
        layoutTitleRight.setText(R.string.scra_msg_all_read);
        layoutTitleRight.setTextColor(getResources().getColor(R.color.main_color));

        vgEmpty.load();
        // Both the empty view and its reload button simply ask for the list again.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadMessages();
            }

            @Override
            public void onReloadClick() {
                loadMessages();
            }
        });
    }

    @Override
    public void initEvent() {
        // Load-more only ends the indicator, since every load replaces the whole list.
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                loadMessages();
            }

            @Override
            public void onPtrLoadMore() {
                ptrview.refreshComplete();
            }
        });

        adapter = new MessageCenterAdapter(this, messages);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes messages directly, the same list the adapter shows.
                openMessage(messages.get(position));
            }
        });

        loadMessages();
    }

    private void loadMessages() {
        // Made on first use and reused for refreshes, retries and the reloads after marking read.
        if (listPresenter == null) {
            listPresenter = new UniversalPresenter(new MessageListView(), FixerApi3.MessageListModel.class);
        }
        listPresenter.receiveData(1);
    }

    private void openMessage(MsgListBean.DataBean message) {
        // Any is_read other than 1 counts as unread. The read request is sent and the page opens
        // at once without waiting for the answer, and the reload that follows updates the list.
        if (message.getIs_read() != 1) {
            markRead(message.getId());
        }
        String toUrl = message.getTo_url();
        // The literal "null" counts as no link.
        if (StringUtils.isNotEmpty(toUrl) && !toUrl.equals("null")) {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("url", toUrl);
            intent.putExtra("h5_type", "h5_msg");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MessageCenterDetailActivity.class);
            intent.putExtra("id", "" + message.getId());
            startActivity(intent);
        }
    }

    private void markAllRead() {
        // Ids are gathered first so the requests are sent without walking messages, which a
        // reload's showData clears and refills. With no unread message nothing is sent and the
        // list is not reloaded.
        List<String> unread = new ArrayList<>();
        for (MsgListBean.DataBean message : messages) {
            if (message.getIs_read() != 1) {
                unread.add(message.getId());
            }
        }
        for (String id : unread) {
            markRead(id);
        }
    }

    private void markRead(String id) {
        if (readPresenter == null) {
            readPresenter = new UniversalPresenter(new ReadView(), FixerApi3.ReadMessageModel.class);
        }
        // The count goes up before the request goes out, so it is at least 1 when the answer
        // arrives, even if the answer comes at once.
        pendingReads++;
        readPresenter.receiveData(1, id, UserUtil.getUid());
    }

    private void readAnswered() {
        // Example: three unread messages and mark-all-read set pendingReads to 3. The answers
        // bring it to 2, 1 and then 0, and only the last one reloads. The floor at 0 keeps a stray
        // answer from making the count negative.
        if (pendingReads > 0) {
            pendingReads--;
        }
        if (pendingReads == 0 && !isFinishing()) {
            loadMessages();
        }
    }

    private class ReadView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            readAnswered();
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            // A failed read still counts down, so one error does not block the reload for the
            // others.
            readAnswered();
        }
    }

    private class MessageListView extends UniversalViewImpl {
        @Override
        public void showData(int tag, Object data) {
            // adapter is checked too, guarding against an answer that arrives while it is still
            // unset.
            if (isFinishing() || adapter == null) {
                return;
            }
            // data is taken as the full list. Clearing and refilling in place keeps the adapter's
            // reference valid.
            messages.clear();
            messages.addAll((List<MsgListBean.DataBean>) data);
            adapter.notifyDataSetChanged();
            refreshEmptyView();
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if (isFinishing()) {
                return;
            }
            // The network error view takes over only when nothing is shown; a failed refresh keeps
            // the old list.
            if (messages.size() == 0) {
                onNoNetwork();
            }
            // The pull indicator is ended on both success and error, so it never stays spinning.
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

    private void refreshEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        // An empty answer shows the empty-message picture and text, and any message hides that
        // overlay.
        if (messages.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_message, UIUtils.getString(R.string.empty_message));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        // Views can be null after unbind, so a late callback does nothing.
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                markAllRead();
                break;
        }
    }
}
