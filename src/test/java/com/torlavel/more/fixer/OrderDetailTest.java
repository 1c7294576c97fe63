/*
 * Tests the order detail screen and ShensuActivity. The order detail is checked for a seeded
 * complaint order, a freshly ended chat order and an owner's rating. ShensuActivity is checked as
 * an appeal, as a signature editor from my answers, and as a repair-data request from the
 * headlines. Orders are made and ended through ChatTest.served and GrabOrderTest.call. Server
 * state is checked through server.records and GrabOrderTest.order, and toasts through ShadowToast.
 * The detail helper opens an order's detail from a freshly started main activity with the number
 * and a fixed car name.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.ShensuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order's detail, with the chat of a freshly ended one, and the appeal screen (a complaint appealed, and its other uses). */
public class OrderDetailTest extends AppTest {

    /** Opens the order's detail as a history row does. */
    private Activity detail(String number) throws Exception {
        Activity main = laterStart();
        // The carName extra is why the car name asserted in the technician test appears on the
        // screen.
        main.startActivity(new Intent(main, OrderDetailActivity.class).putExtra("number", number).putExtra("carName", "马自达 阿特兹"));
        return phone.follow(main);
    }

    @Test
    public void technicianSeesTheComplaintAndTheChatLog() throws Exception {
        MineTabTest.logIn("u1002");
        // Seeded order O20261214005 carries a complaint against technician u1002.
        Activity detail = detail("O20261214005");
        String shown = OrdersTabTest.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李技师") && shown.contains("马自达 阿特兹") && shown.contains("总结：刹车盘变形"));
        // The embedded newline means the complaint reason and its detail must appear together in
        // one text.
        assertTrue(shown, shown.contains("投诉内容：回复不及时\n等了很久才回复") && shown.contains("申诉"));
        assertTrue(shown, shown.contains("多半是刹车盘变形，量一下端面跳动"));
    }

    @Test
    public void aFreshlyEndedOrderShowsItsQuestionAndTheChatTheImServiceCarried() throws Exception {
        // served sets up an order between owner u13004 and technician u1002 and returns its
        // number.
        String number = ChatTest.served("u13004", "u1002", "空调出风口有异味");
        MineTabTest.logIn("u1002");
        // The first cell of the Q&A tab's grid opens the chat for that order.
        Activity chat = phone.item(phone.click(laterStart(), "lin_qa"), "gridview", 0);
        phone.type(chat, "editTextMessage", "先检查空调滤芯");
        phone.click(chat, "buttonSendMessage");
        // The owner's reply is saved into the IM service's local store as an incoming text
        // message. This gives the chat log messages in both directions.
        IMMessage answer = new IMMessage("owner13004", SessionTypeEnum.P2P, MsgTypeEnum.text, "owner13004", System.currentTimeMillis());
        answer.setDirect(MsgDirectionEnum.In);
        answer.setContent("滤芯很脏，换了就好");
        NIMClient.getService(MsgService.class).saveMessageToLocal(answer, true);
        // The owner ends the order through the API, and code 200 means the end was accepted.
        assertEquals(200, GrabOrderTest.call("c/order.end", "u13004", "number=" + number + "&mark=").get("code").getAsInt());
        chat.startActivity(new Intent(chat, OrderDetailActivity.class).putExtra("number", number));
        String shown = OrdersTabTest.texts(phone.follow(chat).getWindow().getDecorView());
        assertTrue(shown, shown.contains("空调出风口有异味") && shown.contains("先检查空调滤芯") && shown.contains("滤芯很脏，换了就好"));
    }

    @Test
    public void theOwnerRatesFromTheDetailWhichThenShowsTheRating() throws Exception {
        String number = ChatTest.served("u13001", "u1002", "机油消耗快");
        // The order is ended before the owner logs in, so the detail opens in its finished state.
        assertEquals(200, GrabOrderTest.call("c/order.end", "u13001", "number=" + number + "&mark=").get("code").getAsInt());
        MineTabTest.logIn("u13001");
        // The evaluate status button on the detail opens the rating screen.
        Activity evaluation = phone.click(detail(number), "imv_evaluate_status");
        // the finger on the fourth star's right half
        phone.touch(evaluation, "rb_star", 90);
        Activity back = phone.click(evaluation, "btn_submit");
        // Submitting returns to the detail activity.
        assertTrue(back instanceof OrderDetailActivity);
        // After a rating, the evaluate button is hidden and the rating bar is shown.
        assertEquals(View.GONE, back.findViewById(R.id.imv_evaluate_status).getVisibility());
        assertEquals(View.VISIBLE, back.findViewById(R.id.ratingbar).getVisibility());
    }

    @Test
    public void technicianAppealsTheComplaint() throws Exception {
        MineTabTest.logIn("u1002");
        Activity appeal = phone.click(detail("O20261214005"), "tv_shensu");
        assertTrue(appeal instanceof ShensuActivity);
        phone.click(appeal, "tv_ok");
        // Submitting with no text is refused with a toast.
        assertEquals("请输入文字内容", ShadowToast.getTextOfLatestToast());
        phone.type(appeal, "edt_content", "车主未按建议检查刹车盘");
        Activity back = phone.click(appeal, "tv_ok");
        // The appeal is recorded on the server order as evaluate_appeal 1.
        assertEquals(1, GrabOrderTest.order("O20261214005").get("evaluate_appeal").getAsInt());
        assertTrue(back instanceof OrderDetailActivity);
        // opened again, the appeal is done
        back.startActivity(new Intent(back, OrderDetailActivity.class).putExtra("number", "O20261214005"));
        Activity again = phone.follow(back);
        assertEquals(View.VISIBLE, again.findViewById(R.id.vg_shensu).getVisibility());
        // The appeal section stays visible while its button is disabled.
        assertTrue(!again.findViewById(R.id.tv_shensu).isEnabled());
    }

    @Test
    public void fromMyAnswersTheSameScreenEditsTheSignature() throws Exception {
        MineTabTest.logIn("u1002");
        Activity answers = phone.click(phone.click(laterStart(), "lin_mine"), "tv_myanswer");
        Activity sign = phone.click(answers, "imv_sign_edit");
        assertTrue(sign instanceof ShensuActivity);
        phone.type(sign, "edt_content", "专注大众车系十二年");
        Activity back = phone.click(sign, "tv_ok");
        // The same MyAnswerActivity instance comes back, and it shows the new signature.
        assertEquals(answers, back);
        assertTrue(OrdersTabTest.texts(back.getWindow().getDecorView()).contains("专注大众车系十二年"));
        // The server's record for u1002 holds the new sayme, and the name field is unchanged.
        for (com.google.gson.JsonElement user : server.records("users")) {
            if ("u1002".equals(user.getAsJsonObject().get("token").getAsString())) {
                assertEquals("专注大众车系十二年", user.getAsJsonObject().get("sayme").getAsString());
                assertEquals("李技师", user.getAsJsonObject().get("name").getAsString());
            }
        }
    }

    @Test
    public void fromTheHeadlinesItAsksForRepairData() throws Exception {
        MineTabTest.logIn("u1002");
        // the add button shows on the headlines' 资料 tab
        Activity demand = phone.click(phone.item(laterStart(), "id_stickynavlayout_indicator", 4), "imv_add");
        assertTrue(demand instanceof ShensuActivity);
        phone.type(demand, "edt_content", "手册");
        phone.click(demand, "tv_ok");
        // The two-character entry is under the minimum of 5 characters, so it is rejected with a
        // toast and no record is written.
        assertEquals("内容不能小于5个字", ShadowToast.getTextOfLatestToast());
        phone.type(demand, "edt_content", "请上传迈腾变速箱维修手册");
        phone.click(demand, "tv_ok");
        assertEquals("您的需求已经成功提交", ShadowToast.getTextOfLatestToast());
        // Index 0 is checked, which expects datum_requests to have been empty before this submit.
        assertEquals("请上传迈腾变速箱维修手册", server.records("datum_requests").get(0).getAsJsonObject().get("content").getAsString());
    }
}
