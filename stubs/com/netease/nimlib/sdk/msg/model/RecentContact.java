// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk.msg.model;

/** A session as the message store sees it: its peer, its unread count and the time of its last message. */
public interface RecentContact {
    String getContactId();

    int getUnreadCount();

    long getTime();
}
