/*
 * Drives the wallet screens through the phone helper as logged-in users and checks what they show
 * against the server replacement's data. The first test reads the balances, records and bound card
 * of a user who already has them. The second binds a card through the add screen, where a
 * mismatched card number and then a wrong SMS code are refused before the right code passes. It
 * then withdraws the whole balance. The third skips the screens, calls the withdraw presenter
 * directly with too large an amount, and checks that the server kept the balance.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.usercenter.wallet.BankCardActivity;
import com.torlavel.more.fixer.ui.usercenter.wallet.BankCardAddActivity;
import com.torlavel.more.fixer.ui.usercenter.wallet.MyWalletActivity;
import com.torlavel.more.fixer.ui.usercenter.wallet.WithdrawRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet from the mine tab, withdrawals and the bank card. */
public class WalletTest extends AppTest {

    @Test
    public void walletShowsTheServersMoneyLogRecordsAndCard() throws Exception {
        MineTabTest.logIn("u1002");
        Activity wallet = phone.click(phone.click(laterStart(), "lin_mine"), "tv_mywallet");
        assertEquals(MyWalletActivity.class, wallet.getClass());
        String shown = texts(wallet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1586.00") && shown.contains("1024.00") && shown.contains("订单O20261210017收入"));
        Activity records = phone.click(wallet, "tv_money_all");
        assertEquals(WithdrawRecordActivity.class, records.getClass());
        assertTrue(texts(records.getWindow().getDecorView()).contains("已到账"));
        // The records screen now finishes, so following it brings the wallet back, and its title's
        // right button opens the card screen.
        records.onBackPressed();
        Activity card = phone.click(phone.follow(records), "layout_title_right");
        assertEquals(BankCardActivity.class, card.getClass());
        assertTrue(texts(card.getWindow().getDecorView()).contains("6222020200112233445"));
    }

    @Test
    public void withdrawingFirstBindsACardWithItsCodeThenTakesTheBalance() throws Exception {
        MineTabTest.logIn("u1003");
        Activity wallet = phone.click(phone.click(laterStart(), "lin_mine"), "tv_mywallet");
        Activity add = phone.click(wallet, "tv_ok");
        assertEquals(BankCardAddActivity.class, add.getClass());
        phone.type(add, "edt_realname", "王经理");
        phone.type(add, "edt_phonenumber", "13800000003");
        phone.click(add, "tv_vercode");
        // Types a code sure to differ from the one the server sent: if that code is "000000",
        // "111111" is typed, else "000000".
        phone.type(add, "edt_vercode", "000000".equals(server.smsCode("13800000003")) ? "111111" : "000000");
        phone.type(add, "edt_kaihuhang", "招商银行");
        phone.type(add, "edt_cardnumber1", "6225880011112222");
        phone.type(add, "edt_cardnumber2", "6225880011113333");
        phone.click(add, "tv_ok");
        assertEquals("两次输入的卡号不一致", ShadowToast.getTextOfLatestToast());
        phone.type(add, "edt_cardnumber2", "6225880011112222");
        // A wrong code keeps the add screen open rather than returning to the wallet.
        assertEquals(add, phone.click(add, "tv_ok"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A fresh code is asked for, and the server's latest one is typed so the binding passes.
        phone.click(add, "tv_vercode");
        phone.type(add, "edt_vercode", server.smsCode("13800000003"));
        wallet = phone.click(add, "tv_ok");
        assertEquals(MyWalletActivity.class, wallet.getClass());

        Activity confirm = phone.click(wallet, "tv_ok");
        // The confirm screen names the whole available balance and the card just bound.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("将 1024.00 元提现到 招商银行（6225880011112222）"));
        wallet = phone.click(confirm, "tv_ok2");
        assertEquals("0.00", ((android.widget.TextView) wallet.findViewById(R.id.tv_money_able)).getText().toString());
        assertEquals(1, ((ListView) wallet.findViewById(R.id.lv)).getAdapter().getCount());
        phone.click(wallet, "tv_ok");
        // With 0.00 left, the same button only shows a toast.
        assertEquals("暂无可提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        MineTabTest.logIn("u1002");
        // A one-slot array lets the anonymous view below store the message it receives.
        String[] error = {null};
        // 1024.01 is one cent over the 1024.00 that the first test shows this user can withdraw.
        new UniversalPresenter(new UniversalViewImpl() {
            @Override
            public void showError(String message) {
                error[0] = message;
            }
        }, FixerApi3.WithdrawModel.class).receiveData(1, "1024.01");
        // The sleep gives the request time to be answered, and idling the main looper runs the
        // callback that sets the error; the wait has no time limit.
        while (error[0] == null) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals("提现金额超出可提现余额", error[0]);
        // Reads the server's stored users to confirm that the refused withdrawal left this user's
        // balance untouched.
        for (JsonElement user : server.records("users")) {
            if ("u1002".equals(user.getAsJsonObject().get("token").getAsString())) {
                assertEquals("1024.00", user.getAsJsonObject().get("balance").getAsString());
            }
        }
    }
}
