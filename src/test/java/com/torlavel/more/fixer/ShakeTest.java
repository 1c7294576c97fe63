/*
 * Plays the beat-car game from the mine tab and the shake game launched as the router opens it,
 * for a user whose draws the server holds in order. Each draw's result dialog is read with
 * shownOver and closed with tv_ok. balance reads a user's balance straight from the server's user
 * records, to check that the cash prize was credited. The beat-car test uses all three draws of
 * the day, then covers the address prompt for a posted prize, the out-of-draws dialog and the
 * prize record list.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.torlavel.more.fixer.ui.dialog.BeatCarTipDialog;
import com.torlavel.more.fixer.ui.usercenter.AddressActivity;
import com.torlavel.more.fixer.ui.usercenter.BeatCarActivity;
import com.torlavel.more.fixer.ui.usercenter.ShakeActivity;
import com.torlavel.more.fixer.ui.usercenter.ShakeMyGoodsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The beat-car game from the mine tab and the shake game, drawn by the server's records. */
public class ShakeTest extends AppTest {

    @Test
    public void beatingDrawsTheServersOutcomesUntilNoneIsLeft() throws Exception {
        MineTabTest.logIn("u1004");
        Activity game = phone.click(phone.click(laterStart(), "lin_mine"), "tv_shake");
        assertEquals(BeatCarActivity.class, game.getClass());
        assertTrue(texts(game.getWindow().getDecorView()).contains("今日剩余3次"));

        // Draws come in the order the server holds them: cash, nothing, then a tool set.
        phone.click(game, "tv_beat");
        assertTrue(shownOver().contains("5元现金红包"));
        assertTrue(texts(game.getWindow().getDecorView()).contains("今日奖励1"));
        phone.click(game, "tv_ok");
        assertEquals("已存入“我的钱包”", ShadowToast.getTextOfLatestToast());
        // Once tv_ok is pressed, the 5元 cash prize shows in the server balance as 5.00.
        assertEquals("5.00", balance("u1004"));
        phone.click(game, "tv_beat");
        assertTrue(shownOver().contains("很遗憾啥也没抢到"));
        phone.click(game, "tv_ok");
        phone.click(game, "tv_beat");
        assertTrue(shownOver().contains("汽修工具套装"));
        // a prize to be sent: the user, who has no address yet, is asked for one
        Activity ask = phone.click(game, "tv_ok");
        assertEquals(BeatCarTipDialog.class, ask.getClass());
        Activity address = phone.click(ask, "tv_ok2");
        assertEquals(AddressActivity.class, address.getClass());
        // Back from the address screen returns to the game screen, whose remaining count now reads
        // zero.
        game = phone.click(address, "layout_title_left");

        assertTrue(texts(game.getWindow().getDecorView()).contains("今日剩余0次"));
        // Toasts are reset so the count below covers only the fourth beat.
        ShadowToast.reset();
        Activity noTime = phone.click(game, "tv_beat");
        assertTrue(texts(noTime.getWindow().getDecorView()).contains("今天的次数用完了"));
        assertEquals("only the app's own dialog tells it", 0, ShadowToast.shownToastCount());
        Activity prizes = phone.click(phone.click(noTime, "tv_ok1"), "tv_record");
        assertEquals(ShakeMyGoodsActivity.class, prizes.getClass());
        // Two entries, one for each of the two draws that won something.
        assertEquals(2, ((ListView) prizes.findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void shakingThePhoneDraws() throws Exception {
        MineTabTest.logIn("u1004");
        laterStart();
        // as the router opens it for a shake page (SubUrlUtil.openShake)
        Activity shake = phone.launch(new Intent(RuntimeEnvironment.getApplication(), ShakeActivity.class).putExtra("id", "17600"));
        // Three shakes in a row: a coupon, then nothing, then the no-draws-left text shown in the
        // screen itself.
        phone.shake(shake);
        assertTrue(shownOver().contains("问答券1张"));
        phone.click(shake, "tv_ok");
        phone.shake(shake);
        assertTrue(shownOver().contains("很遗憾啥也没抢到"));
        phone.click(shake, "tv_ok");
        phone.shake(shake);
        assertTrue(texts(shake.getWindow().getDecorView()).contains(shake.getString(R.string.scrc_shake_no_time)));
    }

    private static String shownOver() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Scans the server's users for the token; returns null when no user has it.
     */
    private static String balance(String token) {
        for (JsonElement user : server.records("users")) {
            if (token.equals(user.getAsJsonObject().get("token").getAsString())) {
                return user.getAsJsonObject().get("balance").getAsString();
            }
        }
        return null;
    }
}
