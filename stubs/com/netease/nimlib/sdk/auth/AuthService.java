// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    int getKickedClientType();

    void logout();
}
