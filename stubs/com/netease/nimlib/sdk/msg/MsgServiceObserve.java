// Stand-in for the NetEase IM SDK (nimlib): a local, in-memory replacement with only the members the app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    /** Told of incoming messages as they are stored. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Told of each message that is sent, stored or changes status. */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
