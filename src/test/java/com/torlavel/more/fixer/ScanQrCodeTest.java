/*
 * Routes the scanQrCode link with a picture queued by phone.pick and checks both outcomes. A
 * picture holding a code asks for the camera, gets it, and leads to an H5 page with the code's
 * URL. A picture with no code stays on CaptureActivity with a toast, and back returns to the start
 * screen.
 */
package com.torlavel.more.fixer;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.SubUrlUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The router's scan link asks for the camera, the scan screen reads a QR picture and its page opens. */
public class ScanQrCodeTest extends AppTest {

    @Test
    public void aScannedQrCodeOpensItsPage() throws Exception {
        Activity main = laterStart();
        // The camera starts out denied, so the grant checked below can only come from the request
        // the scan link makes.
        assertEquals(PackageManager.PERMISSION_DENIED, app().checkSelfPermission(Manifest.permission.CAMERA));
        // Queued before the link is handled, so the scan screen reads this file as its picture.
        phone.pick("stubs/server/qr.png");
        assertTrue(SubUrlUtil.getInstance().handleUrl(main, "http://skill.site.example/scanQrCode", -1, false, true, false, null));
        Activity page = phone.follow(main);
        assertEquals("the camera was asked for and allowed", PackageManager.PERMISSION_GRANTED, app().checkSelfPermission(Manifest.permission.CAMERA));
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("http://skill.app.example/inforDetail?id=3001", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void aPictureWithoutACodeIsRefusedAndBackClosesTheScan() throws Exception {
        Activity main = laterStart();
        phone.pick("stubs/server/ad.png");
        SubUrlUtil.getInstance().handleUrl(main, "http://skill.site.example/scanQrCode", -1, false, true, false, null);
        Activity scan = phone.follow(main);
        assertEquals(CaptureActivity.class, scan.getClass());
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());
        // Back on the scan screen, then settle, so that following it lands on main again.
        scan.onBackPressed();
        phone.settle(scan);
        assertEquals(main, phone.follow(scan));
    }
}
