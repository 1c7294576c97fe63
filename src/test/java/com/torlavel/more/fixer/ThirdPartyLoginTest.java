/*
 * Checks third-party login from the login screen, and the register screen that binds an unknown
 * third-party account to a phone number. With no platform app installed, tapping the platform icon
 * sends no login request and leaves the user logged out. Binding goes through the normal SMS code
 * steps, with the code read from the test server. It logs the user in and stores the third-party
 * id on the new user record.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.account.RegisterActivity;

import org.junit.Test;

import static com.torlavel.more.fixer.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Third-party login; no platform app is installed, and an unknown account goes to register. */
public class ThirdPartyLoginTest extends AppTest {

    @Test
    public void withoutTheAppNothingIsAskedAndTheLoginScreenStays() throws Exception {
        Activity login = phone.click(phone.click(laterStart(), "lin_mine"), "tv_login");
        int since = server.requests().size();
        // The tap leaves the user on the login screen.
        assertEquals(LoginActivity.class, phone.click(login, "imv_wechat").getClass());
        // Only requests made after the tap are searched for the third-party login call.
        assertFalse(server.requests().subList(since, server.requests().size()).contains("s/skill.thrid.login"));
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void aBoundPhoneLogsInByItsThirdPartyId() throws Exception {
        laterStart();
        // the register screen as an unknown third-party account reaches it (ThirdPartyLoginManager)
        Intent bind = new Intent(app(), RegisterActivity.class).putExtra("bind", true)
                .putExtra("wid", "wx-union-77").putExtra("wsource", "4");
        // The "bind" extra puts the register screen in binding mode, with wid as the third-party
        // id and wsource as its source, exactly as that screen receives them.
        Activity register = phone.launch(bind);
        type(register, "edt_phone", "13800000002");
        phone.click(register, "tv_vercode");
        // server.smsCode returns the code that the server issued for this number after the send
        // tap.
        type(register, "edt_vercode", server.smsCode("13800000002"));
        phone.click(register, "tv_register");
        assertTrue(UserUtil.isLogin());
        // The bound account is the second users record, and it holds the third-party id in
        // third_chat.
        assertEquals("wx-union-77", server.records("users").get(1).getAsJsonObject().get("third_chat").getAsString());
    }
}
