/*
 * Logs in as u16001 and opens settings from the mine tab. It clears the cache and checks the
 * toast, then logs out and checks that the mine tab shows its login area again.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.view.View;

import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.fragment.MainMineFragment;
import com.torlavel.more.fixer.ui.usercenter.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.OrdersTabTest.on;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings clear the cache and log out back to the logged-out mine tab. */
public class SettingsTest extends AppTest {

    @Test
    public void cacheIsClearedAndLogoutLeavesTheMineTabLoggedOut() throws Exception {
        MineTabTest.logIn("u16001");
        Activity settings = phone.click(phone.click(laterStart(), "lin_mine"), "imv_setting");
        assertEquals(SettingActivity.class, settings.getClass());
        assertTrue(texts(settings.getWindow().getDecorView()).contains("退出登录"));
        // Clearing the cache opens no screen; the completion toast is the only sign it ran.
        phone.click(settings, "menu_cache");
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());

        // The logout takes the same two clicks, tv_ok then tv_ok2, as the push alias test, and
        // lands on the main screen.
        Activity main = phone.click(phone.click(settings, "tv_ok"), "tv_ok2");
        assertFalse(UserUtil.isLogin());
        // vg_login is read from the MainMineFragment inside main, so the fragment must already
        // show its logged-out state.
        assertEquals(View.VISIBLE, on(main, MainMineFragment.class, "vg_login").getVisibility());
    }
}
