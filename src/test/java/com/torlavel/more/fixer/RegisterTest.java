/*
 * Registers through the login screen's register link. registerScreen fills in the phone, the
 * password and the SMS code the server issued for that number, and each test then submits. A new
 * number ends on a dialog whose confirm closes registration and leaves the user logged in under
 * the token the server stored. A number the server already has stays on the screen with a toast
 * and no login.
 */
package com.torlavel.more.fixer;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.account.RegisterActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register with phone, SMS code and password, then logged in as the code goes on. */
public class RegisterTest extends AppTest {

    private Activity registerScreen(String mobile) throws Exception {
        Activity login = phone.click(phone.click(laterStart(), "lin_mine"), "tv_login");
        Activity register = phone.click(login, "tv_register");
        assertEquals(RegisterActivity.class, register.getClass());
        type(register, "edt_phone", mobile);
        type(register, "edt_password", "abc12345");
        // The code is requested before it is read back, so server.smsCode has one for this mobile.
        phone.click(register, "tv_vercode");
        type(register, "edt_vercode", server.smsCode(mobile));
        return register;
    }

    @Test
    public void aNewPhoneRegistersAndIsLoggedIn() throws Exception {
        Activity register = registerScreen("13900000008");
        Activity dialog = phone.click(register, "tv_register");
        assertEquals(UniversialDialog.class, dialog.getClass());
        phone.click(dialog, "tv_ok1");
        assertTrue(register.isFinishing());
        assertTrue(UserUtil.isLogin());
        JsonElement created = null;
        // Scans every stored user for the new mobile; if none matches, created stays null and the
        // assert below throws a NullPointerException.
        for (JsonElement user : server.records("users")) {
            if ("13900000008".equals(user.getAsJsonObject().get("mobile").getAsString())) {
                created = user;
            }
        }
        assertEquals(created.getAsJsonObject().get("token").getAsString(), UserUtil.getUid());
    }

    @Test
    public void aPhoneTheServerKnowsIsRefused() throws Exception {
        Activity register = registerScreen("13800000001");
        // Submitting returns the same register screen, so nothing new opened.
        assertEquals(register, phone.click(register, "tv_register"));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogin());
    }
}
