/*
 * Drives the car owner's side once a consult has been served. Each test gets a served order from
 * ChatTest.served and passes it to endConsult. That helper logs the owner in, opens the order's
 * chat, ends the consult, checks that the server marks the order "ended", and returns the
 * evaluation dialog. Each test then rates, complains or tips from that dialog. It reads the order
 * back through GrabOrderTest.order to check the fields the submit wrote.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.view.View;

import com.torlavel.more.fixer.netease.myutils.ImChatHelper;
import com.torlavel.more.fixer.ui.MyP2PMessageActivity;
import com.torlavel.more.fixer.ui.dialog.EvaluateDialog;
import com.torlavel.more.fixer.ui.pay.PayMakeOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The car owner ends the consult, rates the answer, complains or tips. */
public class EvaluateTest extends AppTest {

    /** The owner ends the consult in the order's chat (opened as the ask screen opens it); answers the evaluation. */
    private Activity endConsult(String owner, String number) throws Exception {
        // The login comes before laterStart so that the main screen starts as this owner.
        MineTabTest.logIn(owner);
        Activity main = laterStart();
        // The chat is opened straight through the chat helper from the main screen, with the fixer
        // account and the order number; phone.follow then picks up the screen that call started.
        ImChatHelper.getInstance().openP2pChat(main, "fixer1002", number, "提问");
        Activity chat = phone.follow(main);
        assertTrue(chat instanceof MyP2PMessageActivity);
        // The end button's label must be shown before it is tapped, so a chat without it fails
        // here rather than at the click.
        assertTrue(OrdersTabTest.texts(chat.getWindow().getDecorView()).contains("结束咨询"));
        // tv_end opens a confirm screen, and tv_ok2 there ends the order and opens the evaluation
        // dialog, so the state check comes after the second click.
        Activity confirm = phone.click(chat, "tv_end");
        Activity evaluation = phone.click(confirm, "tv_ok2");
        assertEquals("ended", GrabOrderTest.order(number).get("state").getAsString());
        assertTrue(evaluation instanceof EvaluateDialog);
        return evaluation;
    }

    @Test
    public void ownerEndsTheConsultAndRatesTheAnswer() throws Exception {
        String number = ChatTest.served("u13001", "u1002", "机油消耗快");
        Activity evaluation = endConsult("u13001", number);
        // The submit button is hidden until a rating is given, so it only appears after the touch
        // below.
        assertEquals(View.GONE, evaluation.findViewById(R.id.btn_submit).getVisibility());
        // the finger on the fourth star's right half (stars of 20 dp, 4 dp apart)
        phone.touch(evaluation, "rb_star", 90);
        phone.type(evaluation, "et_other_say", "解答很专业");
        Activity back = phone.click(evaluation, "btn_submit");
        // In these tests is_evaluate reads "1" after a rating, "2" after a complaint and stays "0"
        // when the submit is refused.
        assertEquals("1", GrabOrderTest.order(number).get("is_evaluate").getAsString());
        assertEquals(4, GrabOrderTest.order(number).get("star").getAsInt());
        assertEquals("解答很专业", GrabOrderTest.order(number).get("evaluate_msg").getAsString());
        // Submitting closes the dialog and does not return to the chat screen.
        assertFalse(back instanceof MyP2PMessageActivity);
    }

    @Test
    public void aRatingBelowOneStarIsRefused() throws Exception {
        String number = ChatTest.served("u13002", "u1002", "怠速偏高");
        Activity evaluation = endConsult("u13002", number);
        // half a star is sent as "0" stars
        phone.touch(evaluation, "rb_star", 1);
        phone.click(evaluation, "btn_submit");
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves is_evaluate at "0", so no rating was stored.
        assertEquals("0", GrabOrderTest.order(number).get("is_evaluate").getAsString());
    }

    @Test
    public void ownerComplains() throws Exception {
        String number = ChatTest.served("u13003", "u1002", "刹车异响");
        Activity evaluation = endConsult("u13003", number);
        // tv_complain switches the dialog to its complaint form; tag_4 picks a reason and
        // btn_submit1 submits that form, which stores the tag's text as evaluate_tag.
        phone.click(evaluation, "tv_complain");
        phone.click(evaluation, "tag_4");
        phone.click(evaluation, "btn_submit1");
        assertEquals("2", GrabOrderTest.order(number).get("is_evaluate").getAsString());
        assertEquals("回复不及时", GrabOrderTest.order(number).get("evaluate_tag").getAsString());
    }

    @Test
    public void aTipReachesThePayStep() throws Exception {
        String number = ChatTest.served("u13004", "u1002", "胎压灯常亮");
        Activity evaluation = endConsult("u13004", number);
        // tv_pay shows the tip choices inside the same dialog, so the price is read from the
        // evaluation's own views.
        phone.click(evaluation, "tv_pay");
        assertTrue(OrdersTabTest.texts(evaluation.getWindow().getDecorView()).contains("¥5.00"));
        // The choice at index 1 is the one sent on as goods token "tip-5".
        phone.item(evaluation, "gv_pay", 1);
        Activity pay = phone.click(evaluation, "tv_pay_wechat");
        assertTrue(pay instanceof PayMakeOrderActivity);
        assertEquals("tip-5", pay.getIntent().getStringExtra("goodsToken"));
        // fixerToken names the fixer who served the order, u1002 in ChatTest.served above.
        assertEquals("u1002", pay.getIntent().getStringExtra("fixerToken"));
        // WeChat answers "not paid", and the server confirms it
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }
}
