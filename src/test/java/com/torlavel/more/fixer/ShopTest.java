/*
 * Drives the points shop through the phone helper against the test server. A logged-in technician
 * exchanges goods and then sees the exchange record. A balance the server finds too low is
 * refused, and so is an uncertified user. Each test logs in first through MineTabTest.logIn,
 * because the exchange is tied to the current user's token. Server records are then read back
 * directly to check balances and stock after the screens have acted.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.shop.ShopActivity;
import com.torlavel.more.fixer.ui.shop.ShopDetailActivity;
import com.torlavel.more.fixer.ui.shop.ShopRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The points shop, opened from the mine tab's entry. */
public class ShopTest extends AppTest {

    @Test
    public void goodsAreExchangedForPointsAndTheRecordIsListed() throws Exception {
        // Technician u1002 is logged in; the balance check at the end reads this same token's
        // server record through pointsOf.
        MineTabTest.logIn("u1002");
        Activity shop = phone.launch(new Intent(app(), ShopActivity.class));
        String shown = texts(shop.getWindow().getDecorView());
        assertTrue(shown, shown.contains("维修手套一副"));
        // Tapping row 1 of the goods grid must open the detail screen for that item.
        Activity detail = phone.item(shop, "gv", 1);
        assertEquals(ShopDetailActivity.class, detail.getClass());
        Activity confirm = phone.click(detail, "tv_ok_jifen");
        // The request count is taken before the confirm tap, so askedSince only reports calls made
        // by that tap.
        int since = server.requests().size();
        Activity done = phone.click(confirm, "tv_ok2");
        assertTrue(askedSince(since).contains("m/mall.exchange"));
        assertTrue(texts(done.getWindow().getDecorView()).contains("兑换成功"));
        // The phone's cached score must equal the server's integral_exchange after the exchange,
        // so the app must have refreshed its local count from the server's answer.
        assertEquals(String.valueOf(Integer.parseInt(pointsOf("u1002")) ), UserUtil.getMyscore());

        Activity records = phone.launch(new Intent(app(), ShopRecordActivity.class));
        assertTrue(texts(records.getWindow().getDecorView()).contains("提问券一张"));
    }

    @Test
    public void theServerRefusesTooFewPointsAndAnUncertifiedUserIsStopped() throws Exception {
        MineTabTest.logIn("u1002");
        UserUtil.setMyscore("99999"); // the phone's count is stale: only the server knows
        Activity detail = phone.launch(new Intent(app(), ShopDetailActivity.class).putExtra("id", "19003"));
        Activity confirm = phone.click(detail, "tv_ok_jifen");
        phone.click(confirm, "tv_ok2");
        assertEquals("积分不足，无法兑换该商品", ShadowToast.getTextOfLatestToast());
        // Stock on the third mall_goods record is still 3, so the refused exchange left the
        // server's goods untouched.
        assertEquals("3", server.records("mall_goods").get(2).getAsJsonObject().get("num").getAsString());

        MineTabTest.logIn("u1004");
        detail = phone.launch(new Intent(app(), ShopDetailActivity.class).putExtra("id", "19002"));
        int since = server.requests().size();
        // Getting the same detail screen back means the uncertified user is stopped before any
        // confirmation opens, and the check below shows no exchange request was sent.
        assertEquals(detail, phone.click(detail, "tv_ok_jifen"));
        assertEquals("您不是认证技师，不能兑换商品", ShadowToast.getTextOfLatestToast());
        assertFalse(askedSince(since).contains("m/mall.exchange"));
    }

    /**
     * Scans the users records for the matching token and returns its integral_exchange as a
     * string, or null when no record matches, in which case the caller's parseInt throws.
     */
    private static String pointsOf(String token) {
        for (com.google.gson.JsonElement user : server.records("users")) {
            if (token.equals(user.getAsJsonObject().get("token").getAsString())) {
                return user.getAsJsonObject().get("integral_exchange").getAsString();
            }
        }
        return null;
    }
}
