/*
 * Tests the contribute tab: a logged-in user gets the H5 contribute page, and a guest gets the
 * login screen.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.webkit.WebView;

import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The contribute tab. */
public class ContributeTabTest extends AppTest {

    @Test
    public void loggedInOpensTheContributePage() throws Exception {
        MineTabTest.logIn("u1001");
        Activity page = phone.click(laterStart(), "lin_tougao");
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("h5_tougao", page.getIntent().getStringExtra("h5_type"));
        // H5Activity's webView field is private, so it is read by reflection; its URL must end
        // with the contribute index page path.
        java.lang.reflect.Field field = H5Activity.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView web = (WebView) field.get(page);
        assertTrue(web.getUrl(), web.getUrl().endsWith("/contribute/utf8-php/index.html"));
    }

    @Test
    public void loggedOutIsSentToLogin() throws Exception {
        // Without logIn the tap leads to login.
        Activity page = phone.click(laterStart(), "lin_tougao");
        assertEquals(LoginActivity.class, page.getClass());
    }
}
