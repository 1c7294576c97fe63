package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.vdo.RemoteExtensionUtil;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torlavel.more.fixer.ui.MyP2PMessageActivity;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J79: tapping the IM notification of an order's message opens that order's chat. */
public class ImNotificationTest extends AppTest {

    @Test
    public void notificationTapOpensTheOrdersChat() throws Exception {
        String number = ChatTest.served("u13001", "u1002", "变速箱漏油");
        MineTabTest.logIn("u1002");
        IMMessage message = new IMMessage("owner13001", SessionTypeEnum.P2P, MsgTypeEnum.text, "owner13001", System.currentTimeMillis());
        message.setDirect(MsgDirectionEnum.In);
        message.setContent("师傅在吗？");
        RemoteExtensionUtil.setRemoteExtension(message, number, false, false);
        ArrayList<IMMessage> tapped = new ArrayList<>();
        tapped.add(message);
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "isFirstStartApp", "isfirst", false);
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "isAlertAgreement", "isAgreement", false);
        newProcess();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity chat = phone.launch(launch.putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, tapped));
        assertTrue(chat instanceof MyP2PMessageActivity);
        assertEquals(number, chat.getIntent().getStringExtra("orderNum"));
        assertEquals("owner13001", chat.getIntent().getStringExtra("account"));
    }
}
