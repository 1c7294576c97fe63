/*
 * Tests the change-of-mobile screen. A fresh account is registered directly on the test server
 * over HTTP and logged in, and the screen is reached from the mine tab. The screen first verifies
 * a code sent to the current mobile, which reveals the new-number field. It then verifies a code
 * sent to the new mobile, after which the session ends and the login screen opens. register must
 * run before openPhoneChange so that the screen belongs to the new account. The user and get
 * helpers read the server's users table and issue plain GET requests.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.usercenter.PhoneNumChangeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Changing the phone number (code of the current number, then of the new one, then login again). */
public class PhoneChangeTest extends AppTest {
    /**
     * Sent as pwd when registering. The test later logs in with "123456", which the server must
     * accept for this account.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    @Test
    public void bothCodesMoveTheAccountAndTheNewNumberLogsIn() throws Exception {
        register("13900000101");
        Activity change = openPhoneChange();
        // The first code proves the current mobile.
        codeAndConfirm(change, "13900000101");
        // After that step, the new-number field is shown. In the second test, a wrong code leaves
        // it GONE.
        assertEquals(View.VISIBLE, change.findViewById(R.id.edt_phone).getVisibility());
        type(change, R.id.edt_phone, "13900000102");
        // The second code goes to the new mobile, and confirming it leaves the change screen for
        // login.
        Activity login = codeAndConfirm(change, "13900000102");

        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogin());
        // user matches on the "mobile" field, so finding the record under the new number, with
        // "phone" updated too, shows the account itself moved.
        assertEquals("13900000102", user("13900000102").get("phone").getAsString());

        type(login, R.id.edt_phone, "13900000102");
        type(login, R.id.edt_password, "123456");
        phone.click(login, "tv_login");
        assertTrue(UserUtil.isLogin());
        // The session's uid is the account's token on the server.
        assertEquals(user("13900000102").get("token").getAsString(), UserUtil.getUid());
    }

    @Test
    public void aWrongCodeOrAUsedNumberIsRefusedAsTheServerSays() throws Exception {
        register("13900000103");
        Activity change = openPhoneChange();
        phone.click(change, "tv_vercode");
        String code = server.smsCode("13900000103");
        // Types a code that is sure to differ from the one issued: "111111" if the server sent
        // "000000", otherwise "000000".
        type(change, R.id.edt_vercode, "000000".equals(code) ? "111111" : "000000");
        phone.click(change, "tv_ok");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, change.findViewById(R.id.edt_phone).getVisibility());
        // the code button counts down; the code sent stays good
        assertFalse(change.findViewById(R.id.tv_vercode).isClickable());
        type(change, R.id.edt_vercode, code);
        phone.click(change, "tv_ok");
        // Once the right code is accepted, the code button is expected to be clickable again.
        assertTrue(change.findViewById(R.id.tv_vercode).isClickable());

        // the server refuses a number that is already an account's before looking at its code
        type(change, R.id.edt_phone, "13800000001");
        phone.click(change, "tv_vercode");
        type(change, R.id.edt_vercode, "123456");
        phone.click(change, "tv_ok");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        // The refused change leaves both accounts as they were: the new one still exists under its
        // own mobile, and 13800000001 still belongs to u1001.
        assertTrue(user("13900000103") != null && user("13800000001").get("token").getAsString().equals("u1001"));
    }

    /** A new user of the server (its SMS code, then s/skill.register), logged in. */
    private static void register(String mobile) throws Exception {
        get("c/currency.sms.code?mobile=" + mobile + "&type=2");
        // Asking for the SMS code first gives server.smsCode a code for the register call. The
        // token in the answer's data identifies the new user.
        JsonObject user = get("s/skill.register?mobile=" + mobile + "&pwd=" + MD5_123456 + "&code=" + server.smsCode(mobile)).getAsJsonObject("data");
        MineTabTest.logIn(user.get("token").getAsString());
    }

    /** Mine tab → user info → mobile row. */
    private Activity openPhoneChange() throws Exception {
        Activity main = phone.click(laterStart(), "lin_mine");
        // Opens user info from the mine tab, then its mobile row.
        Activity change = phone.click(phone.click(main, "vg_userinfo"), "vg_mobile");
        assertEquals(PhoneNumChangeActivity.class, change.getClass());
        return change;
    }

    /** Asks for a code, types the one the server sent to that mobile and confirms. */
    private Activity codeAndConfirm(Activity change, String mobile) throws Exception {
        phone.click(change, "tv_vercode");
        // Uses the latest code the server holds for that mobile.
        type(change, R.id.edt_vercode, server.smsCode(mobile));
        return phone.click(change, "tv_ok");
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static JsonObject user(String mobile) {
        // Returns the first users record whose mobile matches, or null if there is none.
        for (JsonElement user : server.records("users")) {
            if (mobile.equals(user.getAsJsonObject().get("mobile").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject get(String path) throws Exception {
        // Reads the whole body as UTF-8 and parses it as a JSON object, and the stream is closed
        // on every path. A body that is not a JSON object throws.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
