/*
 * Opens the feedback screen from the mine tab. An empty submit must be refused without adding a
 * row to the server's feedback table. The test then picks a picture, types text and submits, and
 * checks that the last row holds the text, the user's phone and sid, and an uploaded picture
 * address.
 */
package com.torlavel.more.fixer;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlavel.more.fixer.ui.usercenter.IdeaActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback from the mine tab, with a picture. */
public class FeedbackTest extends AppTest {

    @Test
    public void emptyTextIsRefusedThenTextAndAnUploadedPictureAreSent() throws Exception {
        MineTabTest.logIn("u1004");
        Activity main = phone.click(laterStart(), "lin_mine");
        Activity idea = phone.click(main, "tv_idea");
        assertEquals(IdeaActivity.class, idea.getClass());
        // The row count before the empty submit lets the check after it show that nothing was
        // sent.
        int sent = server.records("feedback").size();
        phone.click(idea, "tv_ok");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.records("feedback").size());

        // phone.pick sets the file the next gallery request hands back; tapping grid item 0 then
        // adds it.
        phone.pick("stubs/server/ad.png");
        phone.item(idea, "gv", 0);
        phone.type(idea, "edt_content", "搜索结果有时加载很慢");
        // A successful submit closes the screen and returns to the main screen.
        assertEquals(main, phone.click(idea, "tv_ok"));
        JsonArray feedback = server.records("feedback");
        JsonObject last = feedback.get(feedback.size() - 1).getAsJsonObject();
        assertEquals("搜索结果有时加载很慢", last.get("content").getAsString());
        assertEquals("13800000004", last.get("phone").getAsString());
        assertEquals("u1004", last.get("sid").getAsString());
        // The picture must have gone through the upload endpoint, so its stored address starts
        // with that endpoint's URL.
        assertTrue(last.get("imgmore").getAsString(), last.get("imgmore").getAsString().startsWith(server.url() + "c/upload.file?key="));
    }
}
