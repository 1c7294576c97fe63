/*
 * Robolectric tests of the voucher screen. A user with one free ask and no vouchers sees the
 * counts in the badge dialog and the three packs. For that user the WeChat pay button creates an
 * order and goes to payment, and because no payment is made the voucher count stays at 0. A user
 * who holds vouchers is offered to use one instead, and the pay button is hidden.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.torlavel.more.fixer.ui.ask.AskTimesActivity;
import com.torlavel.more.fixer.ui.pay.PayMakeOrderActivity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The question vouchers, bought from the ask screen's voucher badge. */
public class AskTicketsTest extends AppTest {

    @Test
    public void badgeShowsTheCountsAndBuyingOpensPaymentForTheChosenPack() throws Exception {
        MineTabTest.logIn("u1004");
        Activity ask = QaAreaTest.ask(phone, "vg_use");
        // The badge on the ask screen shows the free asks left today, which is 1 for u1004.
        assertEquals("1", ((android.widget.TextView) ask.findViewById(R.id.tv_tiwen_num)).getText().toString());
        Activity dialog = phone.click(ask, "iv_tiwen_quan");
        String counts = texts(dialog.getWindow().getDecorView());
        assertTrue(counts, counts.contains("今日免费：1") && counts.contains("问答券：0"));
        Activity tickets = phone.click(dialog, "tv_ok1");
        assertEquals(AskTimesActivity.class, tickets.getClass());
        GridView packs = tickets.findViewById(R.id.quan_gridview);
        assertEquals(3, packs.getAdapter().getCount());
        assertTrue(texts(packs).contains("5张"));
        // With no vouchers held, the use-a-voucher row is hidden.
        assertEquals(View.GONE, tickets.findViewById(R.id.ll_have_quan).getVisibility());
        // Choosing pack 1 sets the pay button's text to that pack's price.
        tickets = phone.item(tickets, "quan_gridview", 1);
        assertTrue(texts(tickets.getWindow().getDecorView()).contains("微信支付39元"));
        int since = server.requests().size();
        // The pay tap creates a goods order and starts the WeChat pay request, and the payment
        // screen receives the goods token.
        Activity pay = phone.click(tickets, "btn_pay_wechat");
        assertEquals(PayMakeOrderActivity.class, pay.getClass());
        assertEquals("15302", pay.getIntent().getStringExtra("goodsToken"));
        // a voucher buy goes to WeChat, whose user pays nothing: nothing is bought
        assertTrue(OrdersTabTest.askedSince(since).containsAll(java.util.Arrays.asList("goods/ask.create", "pay/wechat.ask.go")));
        assertEquals("订单未支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The voucher count is read from the order-create description for u1004 and is still 0.
        assertEquals(0, GrabOrderTest.call("c/order.create.desc", "u1004", "").getAsJsonObject("data").getAsJsonObject("other").get("answer_voucher").getAsInt());
    }

    @Test
    public void aUserWithVouchersIsOfferedToUseOne() throws Exception {
        MineTabTest.logIn("u1002");
        Activity ask = QaAreaTest.ask(phone, "vg_use");
        // With absoultBuy false the screen opens to use a voucher as well as to buy one; u1002
        // holds 2.
        Activity tickets = phone.launch(new android.content.Intent(ask, AskTimesActivity.class).putExtra("absoultBuy", false));
        assertEquals("2", ((android.widget.TextView) tickets.findViewById(R.id.tv_ask_times)).getText().toString());
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.ll_have_quan).getVisibility());
        assertEquals(View.GONE, tickets.findViewById(R.id.btn_pay_wechat).getVisibility());
    }
}
