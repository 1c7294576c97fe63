/*
 * Robolectric tests of asking a question: choosing a car through the brand and series lists,
 * describing the problem, submitting, and what follows. Steps a technician would take on the
 * server side are made through GrabOrderTest.call. The main looper is advanced past the screen's
 * wait, so the outcome of the question being taken or left can be checked. The server's orders
 * table, read by asked, confirms each question's stored fields and state. Further cases cover the
 * checks before submitting, cancelling, a voucher once the free ask is gone, asking a named
 * technician, and the car picker.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlavel.more.fixer.ui.MyP2PMessageActivity;
import com.torlavel.more.fixer.ui.ask.AskActivity;
import com.torlavel.more.fixer.ui.ask.AskTimesActivity;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Asking a question from the ask screen, waiting for a technician, the chat once one takes it. */
public class AskTest extends AppTest {

    @Test
    public void aQuestionWithCarAndPictureIsGrabbedAndItsChatOpens() throws Exception {
        MineTabTest.logIn("u15001");
        Activity ask = QaAreaTest.ask(phone, "vg_use");
        // Picks brand row 4 and then series row 1; the next check shows this as 大众 迈腾.
        ask = phone.item(phone.item(phone.click(ask, "menu_car"), "car_listview", 4), "lv_list2", 1);
        assertTrue(texts(ask.getWindow().getDecorView()).contains("大众 迈腾"));
        Activity more = phone.click(ask, "tv_more");
        // The extra-details screen takes the mileage and the age, and its tv_ok2 returns to the
        // ask screen. The server stores the values with units added, so 50000 becomes 50000公里 and
        // 3 becomes 3年.
        ask = phone.click(phone.type(phone.type(more, "edt_car_long", "50000"), "edt_car_age", "3"), "tv_ok2");
        phone.pick("stubs/server/ad.png");
        ask = phone.type(phone.click(ask, "imv_img_add"), "edt_problem", "刹车时有金属摩擦声");
        ask = phone.click(ask, "tv_summit");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在等待技师接单"));
        JsonObject order = asked("u15001", "刹车时有金属摩擦声");
        assertEquals("大众 迈腾", order.get("car_name").getAsString());
        assertEquals("3年", order.get("car_age").getAsString());
        assertEquals("50000公里", order.get("car_long").getAsString());
        // The picture went through the server's upload path, so the order holds a URL that points
        // by key to a file on the server itself.
        assertTrue(order.get("url").getAsString().startsWith(server.url() + "c/upload.file?key="));
        // the grab list shows it to technicians; one takes it
        assertTrue(GrabOrderTest.call("c/order.newrob.list", "u1003", "page=1").toString().contains("刹车时有金属摩擦声"));
        // Technician u1003 takes the order by its number; a code of 200 means the server accepted
        // the grab.
        assertEquals(200, GrabOrderTest.call("c/order.rob", "u1003", "number=" + order.get("number").getAsString()).get("code").getAsInt());
        // when the wait is over the ask screen finds it taken and opens its chat
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS);
        phone.settle(ask);
        Activity chat = phone.follow(ask);
        assertEquals(MyP2PMessageActivity.class, chat.getClass());
        // The chat is opened with the technician's chat account, fixer1003 for u1003, and it
        // carries the order number.
        assertEquals("fixer1003", chat.getIntent().getStringExtra("account"));
        assertEquals(order.get("number").getAsString(), chat.getIntent().getStringExtra("orderNum"));
    }

    @Test
    public void aQuestionNobodyTakesIsWithdrawnAtTheEndOfTheWait() throws Exception {
        MineTabTest.logIn("u1001");
        Activity ask = submitted(QaAreaTest.ask(phone, "vg_use"), "车内有汽油味");
        // After 45 seconds with nobody taking the question, the screen shows a retry dialog, and
        // the server has already marked the order cancelled.
        Activity retry = phone.runOn(ask, 45);
        assertEquals(UniversialDialog.class, retry.getClass());
        assertTrue(texts(retry.getWindow().getDecorView()).contains("大神们都在帮别人修车，稍后再试下~"));
        assertEquals("cancelled", asked("u1001", "车内有汽油味").get("state").getAsString());
    }

    @Test
    public void aQuestionIsCheckedAsCoded() throws Exception {
        MineTabTest.logIn("u1004");
        // A repair question (vg_fix) goes through the checks in this order: car chosen,
        // description present, description of at least 5 characters, then the engine details field
        // of at least 5 characters. Each check stops the submit with its own toast.
        Activity ask = QaAreaTest.ask(phone, "vg_fix");
        int since = server.requests().size();
        phone.click(ask, "tv_summit");
        assertEquals("请选择您的车型", ShadowToast.getTextOfLatestToast());
        ask = phone.item(phone.item(phone.click(ask, "menu_car"), "car_listview", 4), "lv_list2", 2);
        phone.click(ask, "tv_summit");
        assertEquals("请填写故障描述", ShadowToast.getTextOfLatestToast());
        // "异响" is two characters, under the five-character minimum.
        phone.click(phone.type(ask, "edt_problem", "异响"), "tv_summit");
        assertEquals("故障描述不能少于5个字", ShadowToast.getTextOfLatestToast());
        phone.click(phone.type(ask, "edt_problem", "怠速时车身抖动明显"), "tv_summit");
        assertEquals("发动机型号等信息请输入至少5个字", ShadowToast.getTextOfLatestToast());
        // None of the refused submits sent an order-create request.
        assertFalse(OrdersTabTest.askedSince(since).contains("c/order.create"));
    }

    @Test
    public void aWaitingQuestionIsCancelledAndAVoucherAsksAgain() throws Exception {
        MineTabTest.logIn("u15002");
        Activity ask = submitted(QaAreaTest.ask(phone, "vg_use"), "空调出风有异味怎么办");
        // tv_ok on the waiting dialog withdraws the question.
        phone.click(ask, "tv_ok");
        assertEquals("cancelled", asked("u15002", "空调出风有异味怎么办").get("state").getAsString());

        // the free ask is used up: the second question goes out on a voucher
        Activity tickets = submitted(ask, "发动机舱有焦糊味");
        // Submitting now opens the voucher screen instead of the wait, and tv_use_quan spends a
        // voucher and starts the wait.
        assertEquals(AskTimesActivity.class, tickets.getClass());
        ask = phone.click(tickets, "tv_use_quan");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在等待技师接单"));
        assertEquals("new", asked("u15002", "发动机舱有焦糊味").get("state").getAsString());
        // coming back to ask while it waits: the screen offers to ask anew, which cancels it
        Activity again = phone.launch(new android.content.Intent(ask, AskActivity.class));
        // The launch comes back as the dialog itself, so the offer is shown before any ask form.
        assertEquals(UniversialDialog.class, again.getClass());
        assertTrue(texts(again.getWindow().getDecorView()).contains("您刚刚提交的问题正在匹配中"));
        phone.click(again, "tv_ok1");
        assertEquals("cancelled", asked("u15002", "发动机舱有焦糊味").get("state").getAsString());
    }

    @Test
    public void noAskLeftOpensTheTickets() throws Exception {
        MineTabTest.logIn("u1003");
        Activity ask = QaAreaTest.ask(phone, "vg_use");
        ask = phone.item(phone.item(phone.click(ask, "menu_car"), "car_listview", 4), "lv_list2", 1);
        Activity tickets = phone.click(phone.type(ask, "edt_problem", "雨天车内起雾严重"), "tv_summit");
        assertEquals(AskTimesActivity.class, tickets.getClass());
        // With no ask left, the voucher screen opens with absoultBuy false and a count of 0.
        assertFalse(tickets.getIntent().getBooleanExtra("absoultBuy", true));
        assertEquals("0", ((TextView) tickets.findViewById(R.id.tv_ask_times)).getText().toString());
    }

    @Test
    public void aTechnicianAskedByTokenIsListedAndOneMayNotAskOneself() throws Exception {
        MineTabTest.logIn("u1002");
        // as the technician's page opens it after a cancelled or ended question to him
        Activity ask = phone.launch(new android.content.Intent(app(), AskActivity.class).putExtra("tokens", "u1002"));
        assertEquals(android.view.View.VISIBLE, ask.findViewById(R.id.ll_fixer).getVisibility());
        assertTrue(texts(ask.findViewById(R.id.gv_fixer)).contains("李技师"));
        // u1002 is both the asker and the technician asked, so the submit is refused with the
        // self-ask toast.
        phone.click(submitted(ask, "变速箱换挡有冲击"), "tv_summit");
        assertEquals("您不能向自己提问，请修正重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCarPickerListsTheSeriesOfTheChosenBrand() throws Exception {
        MineTabTest.logIn("u1004");
        Activity brands = phone.click(QaAreaTest.ask(phone, "vg_use"), "menu_car");
        // Brand row 5 lists only that brand's makers and series, with no rows from the row-4
        // brand.
        Activity series = phone.item(brands, "car_listview", 5);
        String shown = texts(series.getWindow().getDecorView());
        assertTrue(shown, shown.contains("丰田") && shown.contains("一汽丰田") && shown.contains("广汽丰田") && shown.contains("丰田 凯美瑞"));
        assertFalse(shown, shown.contains("大众"));
        Activity ask = phone.item(series, "lv_list2", 3);
        assertEquals(AskActivity.class, ask.getClass());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("丰田 凯美瑞"));
    }

    /**
     * Picks the same car as the first test and submits the question, then returns whatever screen
     * the submit leads to: the wait, the vouchers or the same screen.
     */
    private Activity submitted(Activity ask, String question) throws Exception {
        ask = phone.item(phone.item(phone.click(ask, "menu_car"), "car_listview", 4), "lv_list2", 1);
        return phone.click(phone.type(ask, "edt_problem", question), "tv_summit");
    }

    /** The server's record of that user's question. */
    static JsonObject asked(String owner, String question) {
        // Returns the first order whose question and owner both match; records without a question
        // are skipped, and no match fails the test.
        for (com.google.gson.JsonElement order : server.records("orders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.has("question") && question.equals(o.get("question").getAsString()) && owner.equals(o.get("owner").getAsString())) {
                return o;
            }
        }
        throw new AssertionError("not asked: " + question);
    }
}
