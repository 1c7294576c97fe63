/*
 * Tests the IM chat a technician opens on an order he serves, and the summary written after ending
 * one. served posts an owner's question and has the technician take it on the server.
 * openFromServingList finds that order's row by number in the orders tab's serving grid and opens
 * it. The tests send and read messages through the NIM MsgService, seed an older outgoing message
 * to decide whether the end button shows, and read the order's state and summary back from the
 * server.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;
import com.torlavel.more.fixer.netease.session.extension.CustomAttachParser;
import com.torlavel.more.fixer.netease.session.extension.StickerAttachment;
import com.torlavel.more.fixer.ui.MyP2PMessageActivity;
import com.torlavel.more.fixer.ui.fragment.OrderRobFragment;
import com.torlavel.more.fixer.ui.usercenter.myanswer.AnswerThoughtsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** IM chat of an order, and the answer summary after it ends. */
public class ChatTest extends AppTest {

    /**
     * Fetched from NIMClient on each use instead of being held in a field.
     */
    private static MsgService im() {
        return NIMClient.getService(MsgService.class);
    }

    /** A car owner's order taken by that technician on the server. */
    static String served(String owner, String tech, String question) throws Exception {
        // GrabOrderTest.ask posts the question as the owner and gives its order number; the rob
        // call must answer 200 for the order to count as taken.
        String number = GrabOrderTest.ask(owner, question);
        assertEquals(200, GrabOrderTest.call("c/order.rob", tech, "number=" + number).get("code").getAsInt());
        return number;
    }

    /** Opens the chat of that order from the serving row of the orders tab. */
    private Activity openFromServingList(String number) throws Exception {
        // From the app's later start, lin_qa leads to the orders tab, whose OrderRobFragment holds
        // the serving grid.
        Activity main = phone.click(laterStart(), "lin_qa");
        GridView serving = (GridView) OrdersTabTest.on(main, OrderRobFragment.class, "gridview");
        // Rows are matched by order number, not position, since the grid can hold other served
        // orders; with no match the test fails naming the number.
        for (int i = 0; i < serving.getAdapter().getCount(); i++) {
            if (number.equals(((MyServiceOrdersBean.DataBean) serving.getAdapter().getItem(i)).getNumber())) {
                return phone.item(main, "gridview", i);
            }
        }
        throw new AssertionError("not serving: " + number);
    }

    @Test
    public void technicianChatsOnAServedOrder() throws Exception {
        String number = served("u13004", "u1002", "空调出风口有异味");
        MineTabTest.logIn("u1002");
        Activity chat = openFromServingList(number);
        assertTrue(chat instanceof MyP2PMessageActivity);
        String shown = OrdersTabTest.texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("车主孙先生|") && shown.contains("剩余时间：29:"));
        phone.type(chat, "editTextMessage", "先检查空调滤芯");
        phone.click(chat, "buttonSendMessage");
        // The sent text is read back as the last P2P message in the owner13004 session, the
        // account this test pairs with user u13004.
        IMMessage sent = im().queryLastMessage("owner13004", SessionTypeEnum.P2P);
        assertEquals("先检查空调滤芯", sent.getContent());
        // the owner answers with a sticker: a custom message crosses as its text and is read back by the app's parser
        StickerAttachment sticker = (StickerAttachment) new CustomAttachParser().parse("{\"type\":3,\"data\":{\"catalog\":\"ajmd\",\"chartlet\":\"ajmd001\"}}");
        im().sendMessage(MessageBuilder.createCustomMessage("owner13004", SessionTypeEnum.P2P, sticker), false);
        IMMessage received = im().queryLastMessage("owner13004", SessionTypeEnum.P2P);
        assertEquals("ajmd001", ((StickerAttachment) received.getAttachment()).getChartlet());
        phone.settle(chat);
        assertTrue(OrdersTabTest.texts(chat.getWindow().getDecorView()).contains("[自定义消息]"));
    }

    @Test
    public void technicianEndsAFreeOrderLeftUnansweredAndWritesTheSummary() throws Exception {
        String number = served("u13003", "u1002", "发动机舱有异响");
        // our last message, six minutes old and unanswered
        IMMessage asked = new IMMessage("owner13003", SessionTypeEnum.P2P, MsgTypeEnum.text, "fixer1002", System.currentTimeMillis() - 6 * 60 * 1000);
        asked.setContent("请问异响在什么转速出现？");
        im().saveMessageToLocal(asked, false);
        MineTabTest.logIn("u1002");
        Activity chat = openFromServingList(number);
        // With that message past the wait, the end button shows. The confirm dialog's tv_ok2 ends
        // the order and opens an income screen, whose own tv_ok2 opens the summary screen.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_end).getVisibility());
        Activity confirm = phone.click(chat, "tv_end");
        Activity income = phone.click(confirm, "tv_ok2");
        assertEquals("ended", GrabOrderTest.order(number).get("state").getAsString());
        assertTrue(OrdersTabTest.texts(income.getWindow().getDecorView()).contains("感谢您的解答"));
        Activity summary = phone.click(income, "tv_ok2");
        assertTrue(summary instanceof AnswerThoughtsActivity);
        phone.type(summary, "edt_content", "异响来自正时皮带张紧轮，更换后消除");
        ((ViewGroup) summary.findViewById(R.id.tag_view)).getChildAt(0).performClick();
        phone.click(summary, "tv_ok");
        assertEquals("异响来自正时皮带张紧轮，更换后消除", GrabOrderTest.order(number).get("summary").getAsString());
        assertEquals("发动机", GrabOrderTest.order(number).get("qtype").getAsString());
    }

    @Test
    public void theEndButtonStaysHiddenWhileTheOwnerIsNotLate() throws Exception {
        String number = served("u13002", "u1002", "雨刮器不回位");
        // Only one minute old (60 * 1000 ms), against six in the test above, so the end button
        // stays GONE.
        IMMessage asked = new IMMessage("owner13002", SessionTypeEnum.P2P, MsgTypeEnum.text, "fixer1002", System.currentTimeMillis() - 60 * 1000);
        asked.setContent("雨刮电机换过吗？");
        im().saveMessageToLocal(asked, false);
        MineTabTest.logIn("u1002");
        Activity chat = openFromServingList(number);
        assertEquals(View.GONE, chat.findViewById(R.id.tv_end).getVisibility());
        // Ending through the server with an empty mark still succeeds, so the hidden button only
        // gates the screen, not the server call.
        assertEquals(200, GrabOrderTest.call("c/order.end", "u1002", "number=" + number + "&mark=").get("code").getAsInt());
        // an ended order cannot be ended again
        assertEquals(400, GrabOrderTest.call("c/order.end", "u1002", "number=" + number + "&mark=").get("code").getAsInt());
    }
}
