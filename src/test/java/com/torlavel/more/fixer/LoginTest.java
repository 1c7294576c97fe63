/*
 * Covers login from the mine tab of a logged-out later start, by password, by SMS code and in
 * enterprise mode. A successful password login leads back to Main and logs in to the IM service.
 * It sets a cookie carrying the IM id and sends the login, push-tag and integral requests, and the
 * mine tab then shows the user. Failed attempts stay on the login screen and show the server's
 * message or a hint for the empty field. The type helper is static and is shared with the live
 * tests.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.webkit.CookieManager;
import android.widget.EditText;

import com.netease.nimlib.sdk.NimCore;
import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.fragment.MainMineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.page;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Password and SMS-code login, user and enterprise mode, and the chain after it. */
public class LoginTest extends AppTest {

    /** The login screen, opened from the mine tab as a logged-out user does. */
    private Activity loginScreen() throws Exception {
        // A logged-out later start opens Main; the mine tab's login entry then leads to the login
        // screen.
        Activity login = phone.click(phone.click(laterStart(), "lin_mine"), "tv_login");
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /**
     * Looks up the view id by its name in the app package and sets the text directly, without key
     * events; a name with no matching id makes findViewById return null, and the cast and setText
     * then throw.
     */
    static void type(Activity screen, String idName, String text) {
        ((EditText) screen.findViewById(screen.getResources().getIdentifier(idName, "id", screen.getPackageName()))).setText(text);
    }

    @Test
    public void passwordLoginRunsTheChainAndTheMineTabShowsTheUser() throws Exception {
        Activity login = loginScreen();
        // The request count before typing lets askedSince check only the login chain's requests.
        int since = server.requests().size();
        type(login, "edt_phone", "13800000001");
        type(login, "edt_password", "123456");
        Activity main = phone.click(login, "tv_login");
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(UserUtil.isLogin());
        assertEquals("fixer1001", NimCore.get().getAccount());
        // The login sets a cookie for the skill host that carries the IM account id.
        assertTrue(CookieManager.getInstance().getCookie("http://skill.app.example/login").contains("imid=fixer1001"));
        assertTrue(askedSince(since).containsAll(java.util.Arrays.asList("s/skill.login", "s/pushtaglist.list", "c/s.integral.login")));
        String shown = texts(page(main, MainMineFragment.class).getView());
        assertTrue(shown, shown.contains("张师傅"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndEmptyFieldsTheirHints() throws Exception {
        Activity login = loginScreen();
        // With both fields empty, the first check that fails is the phone number.
        phone.click(login, "tv_login");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, "edt_phone", "13800000001");
        type(login, "edt_password", "654321");
        // A wrong password keeps the login screen in front and shows the server's message.
        assertEquals(login, phone.click(login, "tv_login"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogin());
        // Switching to SMS mode moves the empty-field check to the code, so its hint appears next.
        phone.click(login, "tv_type_sms");
        phone.click(login, "tv_login");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLoginTakesTheCodeSentToThatPhone() throws Exception {
        Activity login = loginScreen();
        phone.click(login, "tv_type_sms");
        type(login, "edt_phone", "13800000002");
        type(login, "edt_vercode", "123456");
        phone.click(login, "tv_login");
        // A code typed before any code was requested is refused locally.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        phone.click(login, "tv_vercode");
        String code = server.smsCode("13800000002");
        // Chooses a code that is certain to differ from the one sent: 222222 if the real code is
        // 111111, otherwise 111111.
        type(login, "edt_vercode", code.equals("111111") ? "222222" : "111111");
        phone.click(login, "tv_login");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(login, "edt_vercode", code);
        assertEquals(MainActivity.class, phone.click(login, "tv_login").getClass());
        assertEquals("u1002", UserUtil.getUid());
    }

    @Test
    public void enterpriseModeLogsInAServiceAccountOnly() throws Exception {
        Activity login = loginScreen();
        // tv_subtitle switches the screen to enterprise mode, in which the ordinary user u1001 is
        // reported as not registered.
        phone.click(login, "tv_subtitle");
        type(login, "edt_phone", "13800000001");
        type(login, "edt_password", "123456");
        phone.click(login, "tv_login");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        type(login, "edt_phone", "13800000003");
        // Phone 13800000003 belongs to a service account, so the login leaves the login screen and
        // marks the account as a business account.
        assertNotEquals(login, phone.click(login, "tv_login"));
        assertEquals("u1003", UserUtil.getUid());
        assertTrue(UserUtil.isBusiness_account());
    }
}
