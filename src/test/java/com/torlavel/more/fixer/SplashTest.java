/*
 * Covers the splash screen's storage permission step and its delayed hand-off to the main screen.
 * The tests answer the permission request by calling onRequestPermissionsResult directly, as the
 * user's answer would arrive. pass then advances real time and the main looper together in 50 ms
 * steps, because one test asserts elapsed wall-clock time. nextScreen skips started intents that
 * name no component, such as the permission request, to find the next screen actually started.
 */
package com.torlavel.more.fixer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.base.ShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen (storage permission, then the main screen after its delay). */
public class SplashTest extends AppTest {

    @Test
    public void storageIsAskedOnTheWayToMain() throws Exception {
        // Storage starts out denied, so the way to the main screen must pass through the
        // permission request.
        assertEquals(PackageManager.PERMISSION_DENIED, app().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(MainActivity.class, laterStart().getClass());
        // The splash must have been opened on the way to main, and afterwards the permission reads
        // as granted.
        assertTrue(phone.opened(ShowActivity.class));
        assertEquals(PackageManager.PERMISSION_GRANTED, app().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void mainOpensTwoSecondsAfterStorageIsGranted() throws Exception {
        Activity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
        long start = System.nanoTime();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        Intent next = null;
        // Polls in 50 ms steps for up to 100 rounds, about 5 seconds in all, until a started
        // screen is found.
        for (int round = 0; next == null && round < 100; round++) {
            pass(50);
            next = nextScreen();
        }
        // At least 2000 ms of real time must pass between granting storage and the start of the
        // main screen.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 2000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedStorageShowsAToastAndClosesTheSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
        answer(splash, PackageManager.PERMISSION_DENIED);
        // 2500 ms is past the two-second delay, so a main screen started late would still be
        // caught by nextScreen.
        pass(2500);
        assertEquals("已禁止使用存储权限，如需正常使用请在系统设置里打开", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(nextScreen());
    }

    /** Answers the splash's storage request as the user would. */
    private static void answer(Activity splash, int grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // The request must ask for write storage and then read storage, because the answer below
        // gives both the same result.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                asked.requestedPermissions);
        // Both requested permissions are answered with the same result, using the request code the
        // splash itself chose.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grant, grant});
    }

    /** The next screen started, passing over the permission request. */
    private static Intent nextScreen() {
        Intent next;
        // Drops started intents that have no component. The loop ends at the first intent that
        // names an activity, or returns null when none are left.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && next.getComponent() == null) {
        }
        return next;
    }

    /** Lets real and looper time pass together. */
    private static void pass(long millis) throws InterruptedException {
        // Rounds up to whole 50 ms steps: for example, pass(120) runs t=0, 50 and 100, which
        // sleeps and idles 150 ms in all.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}
