/*
 * Exercises the live room that LivePreActivity opens for an id. Viewers chat and draw red packets,
 * and the host deletes messages and forbids or frees their senders. A replay plays its video and
 * opens its files, the end of a live asks for an evaluation, and the portrait room has its own
 * input screen, goods, follow and red packet. Each check compares two sources: the server's
 * records ("live_chats", "draws", "live_evaluates") through said and last, and what the room
 * shows, through shown over the comment list. Most tests call laterStart before logging in, as the
 * existing comment says, and switch users by logging in again and relaunching the room.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.VideoView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.torlavel.more.fixer.bean.LiveDanmakuBean;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.live.LiveActivity;
import com.torlavel.more.fixer.ui.live.LivePreActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room as the live router opens it: player, chat, red packet, files; the host's moderation. */
public class LiveRoomTest extends AppTest {

    @Test
    public void aViewerWatchesChatsAndDrawsTheRedPacket() throws Exception {
        laterStart(); // the start fetches what the code request signs with
        MineTabTest.logIn("u1003");
        Activity room = phone.launch(live("8002"));
        assertEquals(LiveActivity.class, room.getClass());
        // The room's VideoView is found by type; a live stream is played from its m3u8 address,
        // while the replay test expects an mp4.
        assertTrue(shadowOf(find(room, VideoView.class)).getVideoURIString().endsWith("live/8002.m3u8"));
        assertTrue(shown(room).contains("欢迎大家来到直播间"));

        type(room, "edt_comment", "请问油压多少正常");
        // Sending is triggered by the enter action on the comment field; the server then holds the
        // text as a chat from this user in live 8002.
        phone.enter(room, "edt_comment");
        assertTrue(said("u1003", "8002").contains("请问油压多少正常"));
        // The comment reaches the list through the room's push, not only through the input.
        assertTrue("the room's push lists it", shown(room).contains("请问油压多少正常"));

        phone.click(room, "imv_redpackage");
        assertTrue(said("u1003", "8002").contains("抢到了10元现金红包"));
        // The newest draw record's id identifies which red packet was drawn; the portrait room's
        // packet is checked the same way.
        assertEquals("19511", last(server.records("draws")).get("id").getAsString());
    }

    @Test
    public void drawingTheRedPacketKeepsTheCommentBeingTyped() throws Exception {
        laterStart();
        MineTabTest.logIn("u1002");
        // User u1002 is taken through sign-up first, so the screen returned for 8002 is the
        // sign-up form and the room only opens after tv_ok.
        Activity signUp = phone.launch(live("8002"));
        type(signUp, "edt_realname", "李四");
        type(signUp, "edt_phonenumber", "13800000002");
        type(signUp, "edt_company", "李记汽修");
        phone.click(signUp, "tv_vercode");
        type(signUp, "edt_vercode", server.smsCode("13800000002"));
        // Opens the city chooser and confirms its default selection, which fills the form's city.
        phone.click(phone.click(signUp, "vg_city"), "btn_ok");
        Activity room = phone.click(signUp, "tv_ok");
        type(room, "edt_comment", "变速箱");
        phone.click(room, "imv_redpackage");
        assertTrue(said("u1002", "8002").contains("抢到了10元现金红包"));
        // The comment field still holds the unsent text after the draw posts its own message.
        assertEquals("变速箱", ((android.widget.TextView) room.findViewById(R.id.edt_comment)).getText().toString());
    }

    @Test
    public void theHostDeletesAMessageAndForbidsItsSender() throws Exception {
        laterStart();
        MineTabTest.logIn("u1004");
        Activity room = phone.launch(live("8002"));
        phone.click(phone.click(phone.hold(room, "lv_commant", 0), "tv_ok2"), "tv_ok2"); // 删除消息, 确认删除
        // After the host deletes it, this message no longer appears among u1001's chats stored for
        // live 8002.
        assertFalse(said("u1001", "8002").contains("老师好，变速箱打滑怎么判断？"));

        type(room, "edt_comment", "注意文明发言");
        phone.enter(room, "edt_comment");
        // Switching users works by logging in as the viewer and relaunching the room.
        MineTabTest.logIn("u1003");
        Activity viewer = phone.launch(live("8002"));
        type(viewer, "edt_comment", "我再说一句");
        phone.enter(viewer, "edt_comment");
        assertTrue(said("u1003", "8002").contains("我再说一句"));

        MineTabTest.logIn("u1004");
        room = phone.launch(live("8002"));
        ListView chat = (ListView) room.findViewById(R.id.lv_commant);
        // The viewer's message is the newest, so it sits in the last row; the next assertion
        // checks that its token is u1003.
        int row = chat.getCount() - 1;
        assertEquals("u1003", ((LiveDanmakuBean) chat.getItemAtPosition(row)).getToken());
        phone.click(phone.click(phone.hold(room, "lv_commant", row), "tv_ok1"), "tv_ok2"); // 禁言, 确认禁言
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());

        MineTabTest.logIn("u1003");
        viewer = phone.launch(live("8002"));
        type(viewer, "edt_comment", "为什么");
        phone.enter(viewer, "edt_comment");
        // While forbidden, the viewer's send is refused with this toast.
        assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());

        MineTabTest.logIn("u1004");
        room = phone.launch(live("8002"));
        // The same long-press on the last row now offers lifting the ban through tv_ok1.
        row = ((ListView) room.findViewById(R.id.lv_commant)).getCount() - 1;
        phone.click(phone.click(phone.hold(room, "lv_commant", row), "tv_ok1"), "tv_ok2"); // 解除禁言, 解除禁言
        assertEquals("解除禁言成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplayPlaysItsVideoAndItsFileOpensThePdfPage() throws Exception {
        // No login is made here, so opening the replay does not depend on a user.
        Activity room = phone.launch(live("8003"));
        assertTrue(shadowOf(find(room, VideoView.class)).getVideoURIString().endsWith("live/8003.mp4"));
        // Files sit on the pager's second page (index 1); the first item of its list opens the H5
        // page for the file.
        phone.page(room, "viewpager", 1);
        Activity file = phone.item(room, "lv", 0);
        assertEquals(H5Activity.class, file.getClass());
        assertTrue(file.getIntent().getStringExtra("url").contains("activity/articleAndCase/data.html?appid=10001&id=6001"));
    }

    @Test
    public void theLivesEndAsksForAnEvaluationThatTheServerKeeps() throws Exception {
        laterStart();
        MineTabTest.logIn("u1003");
        Activity room = phone.launch(live("8002"));
        // A push carrying this address ends the live and brings up the evaluation dialog.
        Activity evaluate = phone.push(room, "http://pservice.site.example/Livebroadcast&id=8002");
        assertEquals(com.torlavel.more.fixer.ui.dialog.EvaluateDialog.class, evaluate.getClass());
        phone.touch(evaluate, "rb_star", 90);
        type(evaluate, "et_other_say", "讲得很清楚");
        phone.click(evaluate, "btn_submit");
        com.google.gson.JsonObject kept = last(server.records("live_evaluates"));
        // The stored user, live id and comment are joined with spaces so that a single comparison
        // checks all three.
        assertEquals("u1003 8002 讲得很清楚", kept.get("sid").getAsString() + " " + kept.get("id").getAsString() + " " + kept.get("content").getAsString());
    }

    /** The portrait room sends a comment from its input screen. */
    @Test
    public void thePortraitRoomSendsACommentFromItsInputScreen() throws Exception {
        laterStart();
        MineTabTest.logIn("u1003");
        Activity room = phone.launch(live("8004"));
        Activity input = phone.click(room, "tv_comment");
        type(input, "edt_comment", "请问是左前吗");
        phone.enter(input, "edt_comment");
        assertTrue(said("u1003", "8004").contains("请问是左前吗"));
        assertTrue("the room's push lists it", shown(room).contains("请问是左前吗"));
    }

    /** The portrait room's goods and files, its brand's follow (kept by the server) and its red packet. */
    @Test
    public void thePortraitRoomListsItsGoodsFollowsItsBrandAndDrawsItsRedPacket() throws Exception {
        laterStart();
        MineTabTest.logIn("u1003");
        Activity room = phone.launch(live("8004"));
        phone.click(room, "imv_right_file");
        // The goods list appears in a dialog, so the latest dialog's view tree is searched for the
        // item's name.
        assertTrue(com.torlavel.more.fixer.OrdersTabTest.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("底盘衬套压装工具套装"));
        Activity file = phone.item(room, "lv", 1);
        assertTrue(file.getIntent().getStringExtra("url").contains("activity/articleAndCase/data.html?appid=10001&id=6001"));

        phone.click(room, "tv_top_watch");
        // Relaunching the room reads the follow state again, so 已关注 shows that the follow was
        // kept.
        assertEquals("已关注", ((android.widget.TextView) phone.launch(live("8004")).findViewById(R.id.tv_top_watch)).getText().toString());
        phone.click(room, "imv_right_redpackage");
        assertEquals("19611", last(server.records("draws")).get("id").getAsString());
    }

    private Intent live(String id) {
        // Rooms are opened through LivePreActivity with the live id, which chooses the screen to
        // show.
        return new Intent(app(), LivePreActivity.class).putExtra("id", id);
    }

    /**
     * Collects the content of every "live_chats" record whose token and live_id match, in record
     * order; it is empty if there are none.
     */
    private static java.util.List<String> said(String token, String live) {
        java.util.List<String> said = new java.util.ArrayList<>();
        for (JsonElement each : server.records("live_chats")) {
            if (token.equals(each.getAsJsonObject().get("token").getAsString()) && live.equals(each.getAsJsonObject().get("live_id").getAsString())) {
                said.add(each.getAsJsonObject().get("content").getAsString());
            }
        }
        return said;
    }

    /**
     * Reads the content of each row of the comment list, from the top, as the room shows it.
     */
    private static java.util.List<String> shown(Activity room) {
        ListView chat = (ListView) room.findViewById(R.id.lv_commant);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < chat.getCount(); i++) {
            shown.add(((LiveDanmakuBean) chat.getItemAtPosition(i)).getContent());
        }
        return shown;
    }

    private static com.google.gson.JsonObject last(JsonArray records) {
        // Throws on an empty array, because get(-1) is out of range.
        return records.get(records.size() - 1).getAsJsonObject();
    }

    /**
     * Searches the window's view tree breadth-first from the decor view and returns the first view
     * of the type in that order, or null if none is found.
     */
    private static <T extends android.view.View> T find(Activity screen, Class<T> type) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }
}
