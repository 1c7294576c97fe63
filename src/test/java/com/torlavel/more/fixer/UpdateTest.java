/*
 * Checks the update prompt against the version published in the test server's app-init answer.
 * Tests raise that version through the fixer.update.version and fixer.update.force system
 * properties. A newer optional version shows its dialog only once the mine tab opens, and
 * committing downloads the package and hands it to the installer. A forced version shows the
 * dialog at start, without its cancel button. The @After method clears both properties, so each
 * test starts with a published version equal to the app's.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.allenliu.versionchecklib.v2.ui.UIActivity;
import com.torlavel.more.fixer.ui.usercenter.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The update check against the version the app-init answer publishes. */
public class UpdateTest extends AppTest {

    @After
    public void samePublishedVersion() {
        // This runs after every test, including failed ones, so a raised version never leaks into
        // the next test.
        System.clearProperty("fixer.update.version");
        System.clearProperty("fixer.update.force");
    }

    @Test
    public void aNewerVersionShowsTheDialogOnTheMineTabAndItsPackageGoesToTheInstaller() throws Exception {
        System.setProperty("fixer.update.version", "2");
        Activity main = laterStart();
        assertFalse(phone.opened(UIActivity.class));
        Activity dialog = phone.click(main, "lin_mine");
        assertEquals(UIActivity.class, dialog.getClass());
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复了已知问题，提升了稳定性"));
        assertEquals(main, phone.click(dialog, "versionchecklib_version_dialog_commit"));
        // Settles up to 100 times while the download runs, until an intent sent outside the app
        // appears.
        for (int i = 0; i < 100 && phone.outside.isEmpty(); i++) {
            phone.settle(main);
        }
        // The last intent sent outside the app is the install request.
        Intent install = phone.outside.get(phone.outside.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream served = new URL(server.url() + "download/fixer.apk").openStream()) {
            // The file named in the install intent must match, byte for byte, the package the
            // server serves.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        }
    }

    @Test
    public void aForcedVersionShowsTheDialogFromMainWithoutItsCancel() throws Exception {
        System.setProperty("fixer.update.version", "3");
        // With the force property set as well, the dialog appears straight from the main start
        // rather than waiting for the mine tab.
        System.setProperty("fixer.update.force", "2");
        Activity dialog = laterStart();
        assertEquals(UIActivity.class, dialog.getClass());
        View cancel = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_cancel);
        assertEquals(View.GONE, cancel.getVisibility());
    }

    @Test
    public void theSameVersionIsUpToDateOnlyWhenAskedFromSettings() throws Exception {
        Activity main = phone.click(laterStart(), "lin_mine");
        Activity settings = phone.click(main, "imv_setting");
        assertEquals(SettingActivity.class, settings.getClass());
        // Asking from settings keeps the settings screen, shows the up-to-date toast and never
        // opens the update dialog.
        assertEquals(settings, phone.click(settings, "menu_version"));
        assertEquals("您使用的是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.opened(UIActivity.class));
    }
}
