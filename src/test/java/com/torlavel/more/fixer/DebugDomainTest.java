package com.torlavel.more.fixer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.widget.RadioButton;

import com.pritetra.lib_base.base_utils.Constant;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.DebugActivity;
import com.torlavel.more.fixer.util.DebugDomainPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hidden domain screen (five taps on the login title). Its choice takes effect at the next
 * process start, when MyApplication sets Constant.url_domain, from which the API classes build
 * their URLs when first used. Robolectric keeps those classes (and their URLs) across tests in a
 * JVM, so the next start is checked where it decides: the Application's onCreate.
 */
public class DebugDomainTest extends AppTest {

    @Test
    public void theChosenDomainIsStoredAndTheNextStartUsesIt() throws Exception {
        Activity login = login();
        Activity debug = openDebug(login);
        assertEquals(DebugActivity.class, debug.getClass());
        phone.click(debug, "tv_debug");
        phone.click(debug, "tv_release_h5");
        debug.findViewById(R.id.tv_ok).performClick();
        phone.settle(debug);

        // restart: every screen closes, the launcher is started and the process ends (not the JVM)
        assertTrue(debug.isFinishing() && login.isFinishing());
        Intent next = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).getComponent(), next.getComponent());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(DebugDomainPrefs.TYPE_ONE, DebugDomainPrefs.getDomain(false));
        assertEquals(DebugDomainPrefs.TYPE_TWO, DebugDomainPrefs.getDomain(true));

        ((Application) app()).onCreate();
        assertEquals(server.url() + "debug/", Constant.url_domain);
    }

    @Test
    public void theScreenShowsTheStoredChoiceAndReleaseGoesBackToTheReleaseServer() throws Exception {
        DebugDomainPrefs.setDomain(true, false);
        Activity debug = openDebug(login());
        assertTrue(((RadioButton) debug.findViewById(R.id.tv_debug)).isChecked());
        assertFalse(((RadioButton) debug.findViewById(R.id.tv_debug_h5)).isChecked() || ((RadioButton) debug.findViewById(R.id.tv_release_h5)).isChecked());
        phone.click(debug, "tv_release");
        debug.findViewById(R.id.tv_ok).performClick();
        phone.settle(debug);
        // a group left unchosen stores nothing
        assertEquals(DebugDomainPrefs.TYPE_THREE, DebugDomainPrefs.getDomain(true));

        ((Application) app()).onCreate();
        assertEquals(server.url(), Constant.url_domain);
    }

    @Test
    public void onlyFiveTapsWithinThreeSecondsOpenTheScreen() throws Exception {
        Activity login = login();
        tapTitle(login, 4);
        assertNull(shadowOf((Application) app()).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        tapTitle(login, 4);
        // the first of the last five taps is more than three seconds old
        assertNull(shadowOf((Application) app()).peekNextStartedActivity());
        assertEquals(DebugActivity.class, phone.click(login, "tv_title").getClass());
    }

    /** The login screen, as a logged-out user reaches it from the contribute tab. */
    private Activity login() throws Exception {
        Activity login = phone.click(laterStart(), "lin_tougao");
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Taps the login title five times in quick succession; gives the screen then shown. */
    private Activity openDebug(Activity login) throws Exception {
        tapTitle(login, 4);
        return phone.click(login, "tv_title");
    }

    private static void tapTitle(Activity login, int times) {
        for (int i = 0; i < times; i++) {
            login.findViewById(R.id.tv_title).performClick();
        }
    }
}
