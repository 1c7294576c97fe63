/*
 * Tests for the mine tab's user info, red points and menu rows, for a logged-in user, a logged-out
 * user and a token the server has dropped. Counting server requests before an action and passing
 * the count to OrdersTabTest.askedSince limits the check to the calls that action caused. The
 * static logIn helper, which other test classes also call, finds a seeded user record by token. It
 * saves that record through UserUtil and blocks until the save callback fires.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.fragment.MainMineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.on;
import static com.torlavel.more.fixer.OrdersTabTest.page;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab (user info, red points, menu rows). */
public class MineTabTest extends AppTest {

    @Test
    public void loggedInSeesTheServersUserInfoAndRedPoints() throws Exception {
        logIn("u1001");
        // The count is taken before the screen opens, so askedSince sees only the requests the
        // mine tab made.
        int since = server.requests().size();
        Activity main = phone.click(laterStart(), "lin_mine");
        String shown = texts(page(main, MainMineFragment.class).getView());
        // The shown text is passed as the failure message, so a failed match prints everything
        // that was on the page.
        assertTrue(shown, shown.contains("张师傅") && shown.contains("张记汽修") && shown.contains("LV3") && shown.contains("132"));
        assertTrue(askedSince(since).containsAll(Arrays.asList("s/skill.info", "c/tip.get")));
        assertEquals(View.VISIBLE, on(main, MainMineFragment.class, "imv_point_msg").getVisibility());
        assertEquals(View.GONE, on(main, MainMineFragment.class, "imv_point_myanswer").getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_point_mine).getVisibility());
        // the skill-setting row hands the user's skill tags to its screen (its own job; not followed here)
        main.findViewById(R.id.tv_skillsetting).performClick();
        phone.settle(main);
        // getNextStartedActivity returns the intent the row click started. Its list_tag extra
        // holds the seeded user's three skill tags.
        assertEquals(3, ((List<?>) shadowOf(main).getNextStartedActivity().getSerializableExtra("list_tag")).size());
    }

    @Test
    public void loggedOutSeesTheLoginEntryAndRowsAskForLogin() throws Exception {
        int since = server.requests().size();
        Activity main = phone.click(laterStart(), "lin_mine");
        assertFalse(askedSince(since).contains("s/skill.info"));
        assertEquals(View.VISIBLE, on(main, MainMineFragment.class, "vg_login").getVisibility());
        // The logged-in block is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, on(main, MainMineFragment.class, "vg_login_user").getVisibility());
        Activity login = phone.click(main, "tv_mywallet");
        assertEquals(LoginActivity.class, login.getClass());
        // The default of true makes this assert fail if the zhudong extra is missing. It passes
        // only when the extra is explicitly false.
        assertFalse(login.getIntent().getBooleanExtra("zhudong", true));
    }

    @Test
    public void aLoginTheServerNoLongerKnowsIsLoggedOut() throws Exception {
        logIn("u1001");
        // Replacing the uid with a token the seeded server does not have makes the login stale.
        UserUtil.setUid("u-gone");
        assertEquals(LoginActivity.class, phone.click(laterStart(), "lin_mine").getClass());
        // Opening the mine tab with that token leads to LoginActivity and clears the login.
        assertFalse(UserUtil.isLogin());
    }

    /**
     * Stores the seeded user with this token as the app's login success path does (LoginHelper:
     * the v3.10 flag, then UserUtil.saveUserInfo), waiting until it is saved.
     */
    static void logIn(String token) throws InterruptedException {
        // Every user whose token matches is saved. If no user matches, nothing is stored and the
        // method returns quietly.
        for (JsonElement user : server.records("users")) {
            if (token.equals(user.getAsJsonObject().get("token").getAsString())) {
                UserUtil.setV310Later(true);
                // A one-element array is used so the lambda can set the flag while the local
                // variable stays effectively final.
                boolean[] saved = {false};
                UserUtil.saveUserInfo(new Gson().fromJson(user, LoginBean.DataBean.class), () -> saved[0] = true);
                // The loop polls every 20 ms and idles the main looper, so that callbacks posted
                // to the main thread can run. It never ends if the save callback is never called.
                while (!saved[0]) {
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper();
                }
            }
        }
    }
}
