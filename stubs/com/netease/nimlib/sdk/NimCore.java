// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's one service object behind NIMClient.getService: the logged-in account and its
 * status, and the messages of all sessions, kept in memory in the order they were stored.
 */
public final class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
    private MsgAttachmentParser attachmentParser;
    private static final NimCore INSTANCE = new NimCore();

    private final List<IMMessage> messages = new ArrayList<>();
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private volatile String account;
    private volatile StatusCode status = StatusCode.UNLOGIN;

    private NimCore() {
    }

    public static NimCore get() {
        return INSTANCE;
    }

    public String getAccount() {
        return account;
    }

    public StatusCode getStatus() {
        return status;
    }

    /** Any account and token are accepted; the account becomes the current one. */
    public AbortableFuture<LoginInfo> login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        // Any account and token are taken and the status goes straight to LOGINED with no server
        // check, unlike the SDK, which checks the token with its server before it reports a login.
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        if (callback != null) {
            // answered later on the main thread, as the SDK does, so the caller holds the future first
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(info);
                }
            });
        }
        return new DoneFuture<>(info);
    }

    private void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> observer : statusObservers) {
            observer.onEvent(code);
        }
    }

    @Override
    public int getKickedClientType() {
        // A fixed 0 in this stub, whereas the SDK gives the client type of the device that kicked
        // this login out.
        return 0;
    }

    @Override
    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        register(statusObservers, observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        register(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        register(msgStatusObservers, observer, register);
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The message is marked success at once and nothing goes over the network, unlike the SDK,
        // which sends it to its server and reports the result later through the status observers.
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.success);
        if (attachmentParser != null && message.getAttachment() != null) {
            // a custom attachment crosses the wire as its text and is read back by the app's parser
            message.setAttachment(attachmentParser.parse(message.getAttachment().toJson(true)));
        }
        store(message, true);
        carry(message);
        return new DoneFuture<>(null);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() == MsgStatusEnum.sending) {
            message.setStatus(MsgStatusEnum.unread);
        }
        store(message, notify);
        if (message.getDirect() == MsgDirectionEnum.In) {
            carry(message);
        }
        return new DoneFuture<>(null);
    }

    /**
     * A message from another account arrives (the host hands it in): kept unread, the observers
     * told, and a status-bar notification posted as NIMClient's settings say.
     */
    public void receive(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.unread);
        store(message, true);
        carry(message);
        NIMClient.notifyReceived(message);
    }

    private void store(IMMessage message, boolean notify) {
        synchronized (messages) {
            if (!messages.contains(message)) {
                messages.add(message);
            }
        }
        if (!notify) {
            return;
        }
        if (message.getDirect() == MsgDirectionEnum.In) {
            List<IMMessage> received = Collections.singletonList(message);
            for (Observer<List<IMMessage>> observer : receiveObservers) {
                observer.onEvent(received);
            }
        }
        for (Observer<IMMessage> observer : msgStatusObservers) {
            observer.onEvent(message);
        }
    }

    private List<IMMessage> sessionMessages(String account, SessionTypeEnum sessionType) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == sessionType && message.getSessionId() != null
                        && message.getSessionId().equals(account)) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        List<IMMessage> session = sessionMessages(anchor.getSessionId(), anchor.getSessionType());
        int at = session.indexOf(anchor);
        if (at < 0) {
            // an anchor that is not stored marks a time; time 0 stands for now
            at = 0;
            while (at < session.size() && (anchor.getTime() == 0 ? direction == QueryDirectionEnum.QUERY_OLD
                    : session.get(at).getTime() < anchor.getTime())) {
                at++;
            }
            if (direction == QueryDirectionEnum.QUERY_NEW) {
                at--;
            }
        }
        List<IMMessage> result;
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            result = new ArrayList<>(session.subList(Math.max(0, at - limit), at));
        } else {
            result = new ArrayList<>(session.subList(at + 1, Math.min(session.size(), at + 1 + limit)));
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return new DoneFuture<>(result);
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<IMMessage> session = sessionMessages(account, sessionType);
        return session.isEmpty() ? null : session.get(session.size() - 1);
    }

    private static int unread(List<IMMessage> list) {
        int count = 0;
        for (IMMessage message : list) {
            if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() == MsgStatusEnum.unread) {
                count++;
            }
        }
        return count;
    }

    @Override
    public RecentContact queryRecentContact(final String account, SessionTypeEnum sessionType) {
        List<IMMessage> session = sessionMessages(account, sessionType);
        if (session.isEmpty()) {
            return null;
        }
        final int unread = unread(session);
        final long time = session.get(session.size() - 1).getTime();
        return new RecentContact() {
            @Override
            public String getContactId() {
                return account;
            }

            @Override
            public int getUnreadCount() {
                return unread;
            }

            @Override
            public long getTime() {
                return time;
            }
        };
    }

    @Override
    public int getTotalUnreadCount() {
        synchronized (messages) {
            return unread(messages);
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        for (IMMessage message : sessionMessages(account, sessionType)) {
            if (message.getDirect() == MsgDirectionEnum.In && message.getStatus() == MsgStatusEnum.unread) {
                message.setStatus(MsgStatusEnum.read);
            }
        }
    }

    /**
     * The IM service keeps the texts it carries between two accounts: each is handed on to the API server
     * replacement (setting fixer.api.url), which keeps it with the order served between the two.
     */
    private void carry(IMMessage message) {
        // The SDK sends nothing from the client to an app's own server; this stub sends an HTTP
        // GET for each P2P text only when the system property fixer.api.url is set, and an
        // IOException is only printed.
        String server = System.getProperty("fixer.api.url");
        if (server == null || message.getMsgType() != com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.text || message.getSessionType() != SessionTypeEnum.P2P) {
            return;
        }
        String to = message.getDirect() == MsgDirectionEnum.In ? account : message.getSessionId();
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server + "im/message?from="
                    + java.net.URLEncoder.encode(String.valueOf(message.getFromAccount()), "UTF-8") + "&to=" + java.net.URLEncoder.encode(String.valueOf(to), "UTF-8")
                    + "&type=TEXT&text=" + java.net.URLEncoder.encode(String.valueOf(message.getContent()), "UTF-8")).openConnection();
            connection.getInputStream().close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** A call that has already completed: a callback set on it is answered at once. */
    private static final class DoneFuture<T> implements AbortableFuture<T> {
        private final T result;

        DoneFuture(T result) {
            this.result = result;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            // The callback runs inside setCallback itself, unlike the SDK, whose callbacks come
            // later on the main thread.
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public boolean abort() {
            return false;
        }
    }
}
