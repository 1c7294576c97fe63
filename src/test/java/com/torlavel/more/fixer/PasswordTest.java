/*
 * Walks the forgot-password screen and the password-change screen from settings against the test
 * server, reading the SMS code the server issued for the mobile. The first test checks that a
 * wrong code is refused, that the right code returns to login, and that afterwards only the new
 * password logs in. The second test checks that a change made from settings ends the session and
 * shows the login screen.
 */
package com.torlavel.more.fixer;

import android.app.Activity;

import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.account.ForgetPwdActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A forgotten password set anew by SMS code; the new one logs in, the old one no longer. */
public class PasswordTest extends AppTest {

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        // The mobile is typed on the login screen before opening the forgot screen.
        Activity login = phone.click(phone.click(laterStart(), "lin_mine"), "tv_login");
        type(login, "edt_phone", "13800000002");
        Activity forget = phone.click(login, "tv_forget");
        assertEquals(ForgetPwdActivity.class, forget.getClass());
        type(forget, "edt_password", "newpass88");
        phone.click(forget, "tv_vercode");
        // Types a code that is sure to differ from the one issued: "111111" if the server sent
        // "000000", otherwise "000000".
        type(forget, "edt_vercode", "000000".equals(server.smsCode("13800000002")) ? "111111" : "000000");
        phone.click(forget, "tv_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(forget, "edt_vercode", server.smsCode("13800000002"));
        assertEquals(LoginActivity.class, phone.click(forget, "tv_ok").getClass());

        // The account's earlier password is now refused, and the failed attempt leaves no session.
        type(login, "edt_password", "123456");
        phone.click(login, "tv_login");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogin());
        type(login, "edt_password", "newpass88");
        assertEquals(MainActivity.class, phone.click(login, "tv_login").getClass());
        assertTrue(UserUtil.isLogin());
    }

    @Test
    public void changedFromSettingsItLogsOutToTheLoginScreen() throws Exception {
        MineTabTest.logIn("u1002");
        Activity settings = phone.click(phone.click(laterStart(), "lin_mine"), "imv_setting");
        Activity change = phone.click(settings, "menu_pwd");
        // The change screen fills in the logged-in user's mobile with its middle four digits
        // masked.
        assertEquals("138****0002", ((android.widget.EditText) change.findViewById(R.id.edt_phone)).getText().toString());
        type(change, "edt_password", "settings99");
        phone.click(change, "tv_vercode");
        // The code is read for the masked mobile's full number, the one the server sent it to.
        type(change, "edt_vercode", server.smsCode("13800000002"));
        assertEquals(LoginActivity.class, phone.click(change, "tv_ok").getClass());
        assertFalse(UserUtil.isLogin());
    }
}
