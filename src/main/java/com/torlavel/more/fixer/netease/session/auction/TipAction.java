/*
 * Adds a chat input action that, when tapped, sends a tip message with fixed test text to the
 * current session's account and session type, with push notification turned off.
 */
package com.torlavel.more.fixer.netease.session.auction;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torlavel.more.fixer.R;

public class TipAction extends BaseAction {
    public TipAction() {
        // Passes the launcher drawable and app-name string to BaseAction.
        super(R.drawable.ic_launcher, R.string.app_name);
    }

    @Override
    public void onClick() {
        IMMessage tip = MessageBuilder.createTipMessage(getAccount(), getSessionType());
        tip.setContent("一条Tip测试消息");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false; // 不推送
        tip.setConfig(config);
        sendMessage(tip);
    }
}
