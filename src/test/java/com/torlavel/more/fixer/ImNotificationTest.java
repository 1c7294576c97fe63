package com.torlavel.more.fixer;

import android.app.Activity;

import com.torlavel.more.fixer.ui.MyP2PMessageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tapping the IM notification of an order's message opens that order's chat. */
public class ImNotificationTest extends AppTest {

    @Test
    public void notificationTapOpensTheOrdersChat() throws Exception {
        String number = ChatTest.served("u13001", "u1002", "变速箱漏油");
        MineTabTest.logIn("u1002");
        // the orders tab logs the technician into IM, which takes the app's notification settings
        Activity main = phone.im(phone.click(laterStart(), "lin_qa"), "u13001", "师傅在吗？");
        Activity chat = phone.notification(main);
        assertTrue(chat instanceof MyP2PMessageActivity);
        assertEquals(number, chat.getIntent().getStringExtra("orderNum"));
        assertEquals("owner13001", chat.getIntent().getStringExtra("account"));
    }
}
