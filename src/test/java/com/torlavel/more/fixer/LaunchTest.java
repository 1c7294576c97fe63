/*
 * Checks where each kind of launch lands. A fresh process goes to the agreement over the intro,
 * while a later start goes through the splash to Main. A launch intent carrying the IM
 * notification extra still reaches Main, whether the list holds one message or none. The tests
 * that carry the IM extra first store both first-start flags as done, so that the launch skips the
 * intro.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.base.FeatureActivity;
import com.torlavel.more.fixer.ui.dialog.AgreementDialog;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Launch routing. */
public class LaunchTest extends AppTest {

    @Test
    public void firstStartOpensTheIntroAndItsAgreement() throws Exception {
        // Starting a new process with no stored flags makes this count as the first start.
        newProcess();
        Activity screen = phone.launch();
        assertEquals(AgreementDialog.class, screen.getClass());
        assertTrue(phone.opened(FeatureActivity.class));
    }

    @Test
    public void laterStartGoesThroughTheSplashToMain() throws Exception {
        Activity screen = laterStart();
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(phone.opened(com.torlavel.more.fixer.ui.base.ShowActivity.class));
    }

    @Test
    public void imNotificationReachesMainWithIt() throws Exception {
        // Marks the first start as already done and the agreement as accepted before the new
        // process starts, so routing takes the later-start path.
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "isFirstStartApp", "isfirst", false);
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "isAlertAgreement", "isAgreement", false);
        newProcess();
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(MessageBuilder.createTextMessage("u2002", SessionTypeEnum.P2P, "师傅在吗"));
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The IM notification extra holds a list of messages; the test builds a list of one P2P
        // text message.
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        Activity screen = phone.launch(intent);
        assertEquals(MainActivity.class, screen.getClass());
        // Main receives the message under the same key as a single IMMessage rather than as the
        // list, so its session id can be read directly.
        IMMessage handed = (IMMessage) screen.getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        assertEquals("u2002", handed.getSessionId());
    }

    @Test
    public void anImNotificationWithoutMessagesStillReachesMain() throws Exception {
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "isFirstStartApp", "isfirst", false);
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "isAlertAgreement", "isAgreement", false);
        newProcess();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // An empty list under the same key must not stop routing; the launch still ends on Main.
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<IMMessage>());
        assertEquals(MainActivity.class, phone.launch(intent).getClass());
    }
}
