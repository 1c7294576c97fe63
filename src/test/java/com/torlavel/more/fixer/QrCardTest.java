/*
 * Opens the QR card screen for a logged-in technician and reads the QR bitmap back with ZXing. The
 * code must hold the home-page link carrying the user's token. The card is then saved and shared.
 * The share is checked in two places: the last entry ShareAction.shares recorded, and the last
 * intent phone.outside captured, which must target the com.tencent.mm package and carry a
 * non-empty picture file.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torlavel.more.fixer.ui.usercenter.QrCodeShareActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The QR card of a certified technician, opened as their page opens it; the share hands the picture to WeChat. */
public class QrCardTest extends AppTest {

    @Test
    public void theCardsCodeReadsAsTheUsersLinkAndTheCardIsSavedAndShared() throws Exception {
        MineTabTest.logIn("u1002");
        Activity card = phone.launch(new Intent(RuntimeEnvironment.getApplication(), QrCodeShareActivity.class));
        assertTrue(texts(card.getWindow().getDecorView()).contains("李技师"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.imv_qrcode)).getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row, as RGBLuminanceSource expects; a 300 by 300 bitmap
        // gives 90000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it;
        // decode throws when no code is found, which fails the test.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("http://skill.app.example/skillHomePage?token=u1002", read);

        phone.click(card, "tv_share_save");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fixer");
        // The toast names the full folder the card went to: the public Pictures directory plus
        // fixer.
        assertEquals("图片已保存到" + saved, ShadowToast.getTextOfLatestToast());
        assertTrue(saved.list().length > 0);
        phone.click(card, "tv_share_wechat");
        String shared = ShareAction.shares.get(ShareAction.shares.size() - 1);
        // The entry starts with the platform and must not end in a null field.
        assertTrue(shared, shared.startsWith("WEIXIN|") && !shared.endsWith("|null"));
        Intent sent = phone.outside.get(phone.outside.size() - 1);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(new File(((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }
}
