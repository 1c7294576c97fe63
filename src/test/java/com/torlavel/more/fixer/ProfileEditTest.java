/*
 * Edits a seeded user's profile in UserInfoActivity (the age picker, the nickname screen and an
 * avatar from a picked picture) and checks that leaving the screen saves to the server and
 * refreshes the mine tab. The second test opens a picker, cancels it and leaves, and expects no
 * s/skill.save.info request.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.torlavel.more.fixer.ui.fragment.MainMineFragment;
import com.torlavel.more.fixer.ui.usercenter.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static com.torlavel.more.fixer.FixerAuthTest.picture;
import static com.torlavel.more.fixer.FixerAuthTest.user;
import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.page;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The profile edit (age, name, avatar) is saved when the screen closes and seen on the mine tab. */
public class ProfileEditTest extends AppTest {

    @Test
    public void changesAreSavedOnLeavingAndShownOnTheMineTab() throws Exception {
        MineTabTest.logIn("u16001");
        Activity info = phone.click(phone.click(laterStart(), "lin_mine"), "vg_userinfo");
        assertEquals(UserInfoActivity.class, info.getClass());
        // Confirms the age picker without moving it, and the age saved on leaving is checked
        // below.
        phone.click(phone.click(info, "vg_age"), "btn_ok");
        Activity name = phone.click(info, "vg_name");
        phone.type(name, "edt_text", "钱");
        phone.click(name, "tv_ok");
        // A one-character nickname is refused, since names must be 2 to 8 characters.
        assertEquals("请输入2-8位昵称", ShadowToast.getTextOfLatestToast());
        phone.type(name, "edt_text", "钱大师");
        phone.click(name, "tv_ok");
        // The picture is queued before the avatar tap that asks for one.
        phone.pick(picture("face.png").getPath());
        phone.click(info, "imv_avatar");
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());

        // Nothing is saved until the screen is left; the server is read only after following back.
        info.onBackPressed();
        Activity main = phone.follow(info);
        JsonObject me = user("u16001");
        assertEquals("90后", me.get("age").getAsString());
        assertEquals("钱大师", me.get("name").getAsString());
        // Sex and self-description are not edited here, and must keep their seeded values through
        // the save.
        assertEquals("男", me.get("sex").getAsString());
        assertEquals("擅长日系车电路", me.get("sayme").getAsString());
        // the cropped picture, uploaded to the server, which serves it back
        try (InputStream in = new URL(me.get("icon").getAsString()).openStream()) {
            assertNotNull(android.graphics.BitmapFactory.decodeStream(in));
        }
        // The mine tab shows the new name after returning.
        assertTrue(texts(page(main, MainMineFragment.class).getView()).contains("钱大师"));
    }

    @Test
    public void leavingWithoutAChangeSavesNothing() throws Exception {
        MineTabTest.logIn("u1004");
        Activity info = phone.launch(new Intent(app(), UserInfoActivity.class));
        phone.click(phone.click(info, "vg_sex"), "btn_cancel");
        // Taken after the cancelled picker, so only what leaving sends is checked.
        int since = server.requests().size();
        info.onBackPressed();
        phone.follow(info);
        assertFalse(askedSince(since).contains("s/skill.save.info"));
    }
}
