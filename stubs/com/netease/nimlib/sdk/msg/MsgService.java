// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Stores an outgoing message (status success) and tells the MsgServiceObserve observers. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores a message as it is (an incoming one counts as received); notify tells the observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** Up to limit stored messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) the anchor. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** The newest stored message of the session, or null. */
    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    /** The session's unread count and last time, or null when it has no message. */
    RecentContact queryRecentContact(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** The parser that turns a custom message's attachment text into its attachment. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
