package com.torlavel.more.fixer.netease.myutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.vdo.RemoteExtensionUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;
import com.torlavel.more.fixer.event.MessageRefreshEvent;
import com.torlavel.more.fixer.ui.MyP2PMessageActivity;
import com.torlavel.more.fixer.util.AppConstants;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * Order chats: opens the chat of an order, sends text, image and tip messages into it (each
 * carrying the order number), and works out unread and reply-timeout states from the message
 * store.
 */
public class ImChatHelper {

    /**
     * A free order may be ended once the other side has not answered for this long.
     */
    private static final long REPLY_TIMEOUT_MS = 5 * 60 * 1000;

    private static ImChatHelper instance;

    public interface TimeoutCallback {
        void onTimeoutResult(boolean timeOut);
    }

    public static ImChatHelper getInstance() {
        if (instance == null) {
            synchronized (ImChatHelper.class) {
                if (instance == null) {
                    instance = new ImChatHelper();
                }
            }
        }
        return instance;
    }

    private ImChatHelper() {
    }

    private MsgService msgService() {
        return NIMClient.getService(MsgService.class);
    }

    /**
     * Opens the chat with imId about the order. The session's order number is remembered for
     * notifications of this session.
     *
     * @param from where the chat was opened from (logged)
     */
    public void openP2pChat(Context context, String imId, String orderNumber, String from) {
        if (context == null || StringUtils.isEmpty(imId)) {
            return;
        }
        if (orderNumber != null) {
            AppConstants.stringCache.put(imId, orderNumber);
        }
        MyLogV2.d_im("open chat " + imId + " order=" + orderNumber + " from=" + from);
        Intent intent = new Intent(context, MyP2PMessageActivity.class);
        intent.putExtra("account", imId);
        intent.putExtra("orderNum", orderNumber == null ? "" : orderNumber);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends a text message of the order.
     *
     * @param enablePush whether the other side gets a push notification
     */
    public void sendTextMsg(String imId, String text, String orderNumber, boolean enablePush) {
        sendTextMessage(imId, text, enablePush, orderNumber, true, false);
    }

    /**
     * Sends a text message of the order.
     *
     * @param enablePush  whether the other side gets a push notification
     * @param notify      whether open screens are told about the new message
     * @param localOnly   true keeps the message in this device's store without sending it
     */
    public void sendTextMessage(String imId, String text, boolean enablePush, String orderNumber, boolean notify, boolean localOnly) {
        if (StringUtils.isEmpty(imId) || StringUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(imId, SessionTypeEnum.P2P, text);
        send(message, orderNumber, enablePush, notify, localOnly);
    }

    /**
     * Sends a picture of the order.
     */
    public void sendImageMessage(String imId, File imageFile, String orderNumber, boolean enablePush) {
        if (StringUtils.isEmpty(imId) || imageFile == null || !imageFile.exists()) {
            return;
        }
        IMMessage message = MessageBuilder.createImageMessage(imId, SessionTypeEnum.P2P, imageFile, imageFile.getName());
        send(message, orderNumber, enablePush, true, false);
    }

    /**
     * Puts a tip (system line, e.g. "the chat was ended") into the order's chat.
     */
    public void sendTipMessage(String imId, String text, String orderNumber, boolean enablePush) {
        if (StringUtils.isEmpty(imId) || StringUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTipMessage(imId, SessionTypeEnum.P2P);
        message.setContent(text);
        send(message, orderNumber, enablePush, true, false);
    }

    private void send(IMMessage message, String orderNumber, boolean enablePush, boolean notify, boolean localOnly) {
        try {
            RemoteExtensionUtil.setRemoteExtension(message, orderNumber, false, false);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enablePush = enablePush;
            message.setConfig(config);
            if (localOnly) {
                msgService().saveMessageToLocal(message, notify);
            } else {
                msgService().sendMessage(message, false);
            }
        } catch (RuntimeException e) {
            MyLogV2.e_im("send message failed " + e.getMessage());
        }
    }

    /**
     * Marks each serving order whose chat holds unread messages and redraws the list.
     */
    public void refreshOrderUnreadState(Activity activity, List<MyServiceOrdersBean.DataBean> orders, final BaseAdapter adapter) {
        if (activity == null || activity.isFinishing() || orders == null || orders.isEmpty()) {
            return;
        }
        for (MyServiceOrdersBean.DataBean order : orders) {
            if (order == null || order.getUser_info() == null || StringUtils.isEmpty(order.getUser_info().getIm_id())) {
                continue;
            }
            RecentContact contact = msgService().queryRecentContact(order.getUser_info().getIm_id(), SessionTypeEnum.P2P);
            if (contact != null) {
                order.setNew(contact.getUnreadCount() > 0);
            }
        }
        if (adapter != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The total unread count changed: while orders are being served their unread marks are
     * refreshed.
     */
    public void postUnreadCount(int count, List<MyServiceOrdersBean.DataBean> orders) {
        MyLogV2.d_im("unread count=" + count);
        if (orders == null || orders.isEmpty()) {
            return;
        }
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    /**
     * Answers whether the other side has left the order's chat unanswered for five minutes: the
     * last message is ours and at least that old. The time of our last unanswered message is
     * kept in AppConstants.longCache under sessionId + orderNumber.
     */
    public void checkReplyTimeout(String sessionId, String orderNumber, TimeoutCallback callback) {
        boolean timeOut = false;
        String key = sessionId + orderNumber;
        IMMessage last = StringUtils.isEmpty(sessionId) ? null : msgService().queryLastMessage(sessionId, SessionTypeEnum.P2P);
        if (last != null && last.getDirect() == MsgDirectionEnum.Out) {
            AppConstants.longCache.put(key, last.getTime());
            timeOut = System.currentTimeMillis() - last.getTime() >= REPLY_TIMEOUT_MS;
        } else {
            AppConstants.longCache.remove(key);
        }
        if (callback != null) {
            callback.onTimeoutResult(timeOut);
        }
    }
}
