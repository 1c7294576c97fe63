/*
 * Checks grabbing car owners' questions as orders: from the orders tab list, from the dialog of a
 * pushed order, and from the hint bar inside a running chat. Orders are created straight on the
 * test server with ask(), which calls c/order.create over HTTP with the owner as sid; the tab is
 * then refreshed and row() finds the new order's list position by its number. Results are read
 * from the app's screens and dialogs and from the server's stored orders through order(), and
 * call() lets a test act as a second technician. The acting technician is logged in with
 * MineTabTest.logIn before laterStart().
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.torlavel.more.fixer.bean.AllOrderBean;
import com.torlavel.more.fixer.ui.MyP2PMessageActivity;
import com.torlavel.more.fixer.ui.account.FixerAuthActivity;
import com.torlavel.more.fixer.ui.fragment.OrderRobFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Grabbing an order from the orders tab. */
public class GrabOrderTest extends AppTest {

    @Test
    public void authenticatedTechnicianGrabsAnOrderAndItsChatOpens() throws Exception {
        MineTabTest.logIn("u1002");
        Activity main = phone.click(laterStart(), "lin_qa");
        String number = ask(main, "u13001", "发动机故障灯亮，加速无力");
        Activity shown = phone.item(main, "lv_orders", row(main, number));
        // Opening the row shows a dialog whose text must include the asked question.
        assertTrue(OrdersTabTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发动机故障灯亮，加速无力"));
        Activity chat = phone.click(shown, "tv_rob");
        assertTrue(chat instanceof MyP2PMessageActivity);
        // After the grab the server record is in state serving with u1002 as tech, and the last
        // P2P message to owner13001 ends with the greeting.
        assertEquals("serving", order(number).get("state").getAsString());
        assertEquals("u1002", order(number).get("tech").getAsString());
        String greeting = NIMClient.getService(MsgService.class).queryLastMessage("owner13001", SessionTypeEnum.P2P).getContent();
        assertTrue(greeting, greeting.endsWith("技师李技师为您服务"));
    }

    @Test
    public void aSecondGrabIsRefused() throws Exception {
        MineTabTest.logIn("u1002");
        Activity main = phone.click(laterStart(), "lin_qa");
        // asked by a technician (an id of odd length in the order number)
        String number = ask(main, "u1004", "倒车影像黑屏");
        Activity screen = phone.item(main, "lv_orders", row(main, number));
        // another technician is first
        assertEquals(200, call("c/order.rob", "u1001", "number=" + number).get("code").getAsInt());
        phone.click(screen, "tv_rob");
        String refusal = OrdersTabTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refusal, refusal.contains("订单已被其他技师抢走"));
        // The refusal leaves the first grabber on the record.
        assertEquals("u1001", order(number).get("tech").getAsString());
    }

    @Test
    public void anUnauthenticatedTechnicianIsSentToAuthentication() throws Exception {
        MineTabTest.logIn("u1004");
        Activity main = phone.click(laterStart(), "lin_qa");
        String number = ask(main, "u13003", "方向盘跑偏");
        // For u1004 the tap on tv_rob lands on FixerAuthActivity, and the state stays new, so no
        // grab was recorded.
        Activity screen = phone.click(phone.item(main, "lv_orders", row(main, number)), "tv_rob");
        assertTrue(screen instanceof FixerAuthActivity);
        assertEquals("new", order(number).get("state").getAsString());
    }

    @Test
    public void aPushedOrderIsGrabbedFromItsDialog() throws Exception {
        MineTabTest.logIn("u1002");
        // The pushtag preference order_receive_v2 is set to 1 before the app starts; both push
        // tests do this before a push arrives.
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "pushtag", "order_receive_v2", 1);
        Activity main = phone.click(laterStart(), "lin_qa");
        phone.ask("u13004", "发动机抖动");
        // phone.push returns the screen to use next, so main is replaced with it before tv_rob is
        // tapped.
        main = phone.push(main, "http://pservice.site.example/receiveOrder?ordernum={ordernum}&question=发动机抖动&user_name=车主孙先生");
        assertTrue(OrdersTabTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发动机抖动"));
        Activity chat = phone.click(main, "tv_rob");
        assertTrue(chat instanceof MyP2PMessageActivity);
        // The chat is opened with the IM account of the owner who asked.
        assertEquals("owner13004", chat.getIntent().getStringExtra("account"));
    }

    @Test
    public void anOrderPushedDuringAChatIsGrabbedFromTheHintBar() throws Exception {
        // A served order for u13002 and u1002 is set up first so a chat with owner13002 can be
        // opened before the new order is pushed.
        String serving = ChatTest.served("u13002", "u1002", "转向助力沉重");
        MineTabTest.logIn("u1002");
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "pushtag", "order_receive_v2", 1);
        Activity main = phone.click(laterStart(), "lin_qa");
        com.torlavel.more.fixer.netease.myutils.ImChatHelper.getInstance().openP2pChat(main, "owner13002", serving, "头像");
        Activity chat = phone.follow(main);
        phone.ask("u13003", "远光灯不亮");
        chat = phone.push(chat, "http://pservice.site.example/receiveOrder?ordernum={ordernum}&question=远光灯不亮");
        // The push lands on the chat screen; tapping its vg_new_order_hint bar opens the new
        // order's dialog.
        phone.click(chat, "vg_new_order_hint");
        assertTrue(OrdersTabTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("远光灯不亮"));
        Activity next = phone.click(chat, "tv_rob");
        // the chat it was grabbed in closes; the new order's chat opens
        assertTrue(chat.isFinishing());
        assertEquals("owner13003", next.getIntent().getStringExtra("account"));
    }

    /** The row of that order in the grab list. */
    static int row(Activity main, String number) {
        // Scans the grab list's adapter in OrderRobFragment, comparing each DataBean's number; a
        // missing order fails the test instead of returning an index, e.g. when the refresh did
        // not bring it in.
        ListView list = (ListView) OrdersTabTest.on(main, OrderRobFragment.class, "lv_orders");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (number.equals(((AllOrderBean.DataBean) list.getAdapter().getItem(i)).getNumber())) {
                return i;
            }
        }
        throw new AssertionError("order not listed: " + number);
    }

    /**
     * A car owner asks a question (as the ask screen does) and the orders tab is refreshed; answers the
     * new order's number. (The app lets an order be grabbed for 50 seconds after it was asked.)
     */
    String ask(Activity main, String owner, String question) throws Exception {
        // The order is created on the server before tv_refresh is tapped, so the refreshed list
        // already holds it.
        String number = ask(owner, question);
        phone.click(main, "tv_refresh");
        return number;
    }

    static String ask(String owner, String question) throws Exception {
        // The question and the fixed car name are URL-encoded as UTF-8 because they hold non-ASCII
        // text; otype is always 1, and the number is read from data.number of the reply.
        return call("c/order.create", owner, "question=" + URLEncoder.encode(question, "UTF-8") + "&otype=1&car_name="
                + URLEncoder.encode("丰田 卡罗拉", "UTF-8")).getAsJsonObject("data").get("number").getAsString();
    }

    static JsonObject order(String number) {
        // Linear search of the server's orders records by number; fails the test when none
        // matches, and the tests call it again after each action to read the current record.
        for (JsonElement order : server.records("orders")) {
            if (number.equals(order.getAsJsonObject().get("number").getAsString())) {
                return order.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + number);
    }

    /** A call to the server as the user with that token. */
    static JsonObject call(String path, String sid, String query) throws Exception {
        // The query is appended as given, so callers encode values themselves; the user goes in
        // the sid header, and getInputStream throws IOException on an HTTP error status, so only
        // successful replies are parsed.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path + "?" + query).openConnection();
        connection.setRequestProperty("sid", sid);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
