/*
 * Checks the tip flow. PayDialog is launched with a technician's token and an amount is picked.
 * The WeChat button then opens PayMakeOrderActivity, which creates a goods order on the server,
 * asks it for a WeChat prepay, hands a PayReq to the WXAPIFactory test double and asks the server
 * for the result. WXAPIFactory.payer is static state seen by every test: with it unset, the first
 * attempt ends unpaid. The test then sets a payer that notifies the server and clears it in
 * finally. The other two tests check refusal when there is no technician token or no amount.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torlavel.more.fixer.ui.pay.PayDialog;
import com.torlavel.more.fixer.ui.pay.PayMakeOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tip paid to a technician, from the pay dialog as his page opens it, and WeChat's answer checked with the server. */
public class PayTest extends AppTest {

    @Test
    public void theOrderIsMadeOnTheServerWeChatAnswersAndTheOrderIsCheckedThere() throws Exception {
        MineTabTest.logIn("u1001");
        Activity dialog = phone.launch(new Intent(app(), PayDialog.class).putExtra("fixerToken", "u1002"));
        // Picks the amount at grid position 1. The order that results carries the goods token
        // "tip-5".
        phone.item(dialog, "gv_pay", 1);
        int since = server.requests().size();
        Activity pay = phone.click(dialog, "tv_pay_wechat");
        assertEquals(PayMakeOrderActivity.class, pay.getClass());
        // All three paths must have been asked by the time the pay screen shows.
        assertTrue(askedSince(since).containsAll(java.util.Arrays.asList("goods/create", "pay/wechat.go", "goods/pay.result")));
        // The most recent pay_orders record is the order this tap just made.
        com.google.gson.JsonObject order = server.records("pay_orders").get(server.records("pay_orders").size() - 1).getAsJsonObject();
        assertEquals("tip-5", order.get("goods_token").getAsString());
        assertEquals("u1002", order.get("skill_token").getAsString());
        PayReq sent = (PayReq) WXAPIFactory.sentRequests.get(WXAPIFactory.sentRequests.size() - 1);
        // The request handed to WeChat must carry the prepay id the server stored on that order.
        assertEquals(order.get("prepayid").getAsString(), sent.prepayId);
        // WeChat's answer: not paid, which the server confirms
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        // The failure panel is shown once the server reports the order unpaid.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.vg_fail).getVisibility());

        // only this test's own call pays: WeChat's side then tells the server
        WXAPIFactory.payer = req -> GrabOrderTest.call("pay/wechat.notify", "u1001", "prepayid=" + req.prepayId).get("code").getAsInt() == 200;
        try {
            dialog = phone.launch(new Intent(app(), PayDialog.class).putExtra("fixerToken", "u1002"));
            phone.item(dialog, "gv_pay", 1);
            pay = phone.click(dialog, "tv_pay_wechat");
            assertEquals(View.VISIBLE, pay.findViewById(R.id.vg_suc).getVisibility());
        } finally {
            // Clearing the payer here, even when an assert fails, keeps later tests from paying.
            WXAPIFactory.payer = null;
        }
    }

    @Test
    public void anOrderWithoutATechnicianIsRefusedAndTheLoadingCloses() throws Exception {
        MineTabTest.logIn("u1001");
        // Launched with a goods token but no technician token.
        phone.launch(new Intent(app(), PayMakeOrderActivity.class).putExtra("goodsToken", "tip-5"));
        assertEquals("参数错误，请返回重试", ShadowToast.getTextOfLatestToast());
        // After the refusal toast, the loading dialog must be closed, not left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noAmountChosenIsRefusedBeforeAnyOrder() throws Exception {
        MineTabTest.logIn("u1001");
        Activity dialog = phone.launch(new Intent(app(), PayDialog.class).putExtra("fixerToken", "u1002"));
        int since = server.requests().size();
        // With no amount picked, the click returns the same dialog instead of opening a new
        // screen.
        assertEquals(dialog, phone.click(dialog, "tv_pay_wechat"));
        assertEquals("请选择红包金额", ShadowToast.getTextOfLatestToast());
        // The check happens before any server request, so no goods order is created.
        assertFalse(askedSince(since).contains("goods/create"));
    }
}
