/*
 * Drives the technician authentication form from the orders tab's gate and checks what the server
 * stores. choosePicture answers the screen's pending gallery request with a file that picture
 * writes as a small PNG. user finds a stored user row by token. After the submit, the test
 * compares the uploaded card picture byte for byte with that file. It also checks that the gate
 * reports the review both on the tab and when tapped.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlavel.more.fixer.host.Start;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.account.FixerAuthActivity;
import com.torlavel.more.fixer.ui.dialog.AdDialog;
import com.torlavel.more.fixer.ui.fragment.OrderRobFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.on;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Technician authentication (the gate, the form with its pictures, the server's state). */
public class FixerAuthTest extends AppTest {

    @Test
    public void unverifiedTechnicianSendsTheFormAndIsThenUnderReview() throws Exception {
        // u1004 is this job's own unverified user, so that other tests keep u1001 unverified
        MineTabTest.logIn("u1004");
        // lin_qa opens the orders tab, and imv_switch there is the gate that opens the form for an
        // unverified user.
        Activity auth = phone.click(phone.click(laterStart(), "lin_qa"), "imv_switch");
        assertEquals(FixerAuthActivity.class, auth.getClass());
        phone.type(auth, "edt_realname", "赵四");
        // Each menu opens a list; item 2 of the years list is stored as "3-5年" and item 0 of the
        // type list as "机电维修".
        phone.item(phone.click(auth, "menu_year"), "lv", 2);
        phone.item(phone.click(auth, "menu_type"), "lv", 0);
        File card = picture("card.png");
        // The same picture fills all four slots.
        for (String slot : new String[]{"imv_card_1", "imv_card_2", "imv_book", "imv_photo"}) {
            choosePicture(phone, auth, slot, card);
        }
        Activity main = phone.click(auth, "tv_ok");
        // the new main screen may first show the popup ad the first start cached
        main = main instanceof AdDialog ? phone.click(main, "imv_close") : main;
        assertEquals(MainActivity.class, main.getClass());

        JsonObject me = user("u1004");
        // auth_status "2" is the value after which the gate answers that the documents are under
        // review.
        assertEquals("2", me.get("auth_status").getAsString());
        assertEquals("赵四", me.get("name").getAsString());
        assertEquals("3-5年", me.get("years").getAsString());
        assertEquals("机电维修", me.get("work_type").getAsString());
        // The stored card address is fetched and must hold exactly the bytes of the picked file.
        try (InputStream in = new URL(me.get("card_url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(card.toPath()), in.readAllBytes());
        }
        // the orders tab reads the user again and the gate now answers "under review"
        main = phone.click(main, "lin_qa");
        assertEquals("认证资料审核中，请耐心等待", ((TextView) on(main, OrderRobFragment.class, "tv_status_info")).getText().toString());
        phone.click(main, "imv_switch");
        assertEquals("认证资料审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteFormIsNotSent() throws Exception {
        MineTabTest.logIn("u1001");
        Activity auth = phone.launch(new Intent(app(), FixerAuthActivity.class));
        // The count before the empty submit lets askedSince show that no auth request went out.
        int since = server.requests().size();
        phone.click(auth, "tv_ok");
        assertEquals("请将资料补充完整", ShadowToast.getTextOfLatestToast());
        assertFalse(askedSince(since).contains("s/skill.auth"));
    }

    /** Taps the slot and, as the gallery app would, hands back the file. */
    static void choosePicture(Start.Session phone, Activity screen, String slot, File file) throws Exception {
        phone.click(screen, slot);
        // The tap started an activity for result; its request code is reused so the result reaches
        // the handler that asked for it.
        int requestCode = shadowOf(screen).getNextStartedActivityForResult().requestCode;
        // The result is RESULT_OK with the file's URI as data, and the settle lets the screen load
        // it.
        shadowOf(screen).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        phone.settle(screen);
    }

    static File picture(String name) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 ARGB bitmap is compressed to PNG at quality 100 in the app's cache
            // folder, replacing any file of the same name.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static JsonObject user(String token) {
        for (JsonElement user : server.records("users")) {
            if (token.equals(user.getAsJsonObject().get("token").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        // A token with no row fails the test instead of returning null.
        throw new AssertionError("no user " + token);
    }
}
