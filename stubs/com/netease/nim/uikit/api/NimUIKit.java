// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NimUIKit {
    private static Context context;
    private static volatile boolean initComplete;
    private static boolean earPhoneMode;
    private static final List<BaseAction> actions = new ArrayList<>();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new LinkedHashMap<>();

    private NimUIKit() {
    }

    /** Starts the kit for an app, whose entries and rows are registered after this (a new app starts with none). */
    public static void init(Context context) {
        actions.clear();
        viewHolders.clear();
        NimUIKit.context = context.getApplicationContext();
        initComplete = true;
    }

    public static boolean isInitComplete() {
        return initComplete;
    }

    /** Logs in with any account and token; the callback is answered on the main thread. */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        return NimCore.get().login(loginInfo, callback);
    }

    public static boolean isEarPhoneModeEnable() {
        return earPhoneMode;
    }

    public static void setEarPhoneModeEnable(boolean enable) {
        earPhoneMode = enable;
    }

    /** Adds an entry to the chat's input panel. */
    public static void registerAction(BaseAction action) {
        actions.add(action);
    }

    public static List<BaseAction> getActions() {
        return actions;
    }

    /** The row that shows messages with that kind of attachment. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attachment, viewHolder);
    }
}
