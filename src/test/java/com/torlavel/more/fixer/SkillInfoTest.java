/*
 * Opens a technician's profile screen with the sid and showAsk extras that skillInfo builds. It
 * checks the header text, the three tabs and what the ask button does when asking is open, when
 * the technician is refused, and when the viewer is logged out. A third test reaches the same
 * screen from the mine tab's fans list instead, and there the ask button is hidden. Each tab
 * switch is followed by phone.settle, so that the selected tab's content is loaded before its text
 * is read.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torlavel.more.fixer.bean.AskFindFixerBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.ask.AskActivity;
import com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A technician's page, opened as a question list opens it (ActivityJumper: sid, showAsk), from the users' records. */
public class SkillInfoTest extends AppTest {

    @Test
    public void pageShowsTheTechnicianAndTabsAndAskingWithNoOpenOrderStartsAQuestionToHim() throws Exception {
        MineTabTest.logIn("u1004");
        // Viewer u1004 opens the page of technician u1002.
        Activity page = phone.launch(skillInfo("u1002"));
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李技师") && shown.contains("大众/丰田") && shown.contains("认证技师 | 大众品牌认证")
                && shown.contains("速腾仪表盘EPC灯亮，加速无力"));
        ViewPager tabs = page.findViewById(R.id.id_stickynavlayout_viewpager);
        // The profile has exactly three tabs; indices 1 and 2 are each checked for their own
        // content below.
        assertEquals(3, tabs.getAdapter().getCount());
        tabs.setCurrentItem(1);
        phone.settle(page);
        assertTrue(texts(page.getWindow().getDecorView()).contains("丰田混动车型保养要点"));
        tabs.setCurrentItem(2);
        phone.settle(page);
        assertTrue(texts(page.getWindow().getDecorView()).contains("汽车电路排故直播"));

        Activity ask = phone.click(page, "tv_ask");
        assertEquals(AskActivity.class, ask.getClass());
        // The ask screen receives the chosen technician as the first entry of its serializable
        // "fixers" list, and its token must match the sid of the profile page.
        List<?> fixers = (List<?>) ask.getIntent().getSerializableExtra("fixers");
        assertEquals("u1002", ((AskFindFixerBean) fixers.get(0)).getToken());
    }

    @Test
    public void aTechnicianNotTakingQuestionsIsRefusedAndALoggedOutUserLogsInFirst() throws Exception {
        MineTabTest.logIn("u1004");
        // The page of u1001 shows that technician's signature, and this technician is expected to
        // refuse questions.
        Activity page = phone.launch(skillInfo("u1001"));
        assertEquals("专注大众、丰田车系十年", ((android.widget.TextView) page.findViewById(R.id.tv_sign)).getText().toString());
        // Getting the same activity back means the tap opened nothing, and only the toast reports
        // the refusal.
        assertEquals(page, phone.click(page, "tv_ask"));
        assertEquals("技师被关进小黑屋了，暂时不能向TA咨询", ShadowToast.getTextOfLatestToast());

        com.pritetra.lib_base.base_business.UserUtil.exit();
        // After UserUtil.exit the same tap leads to the login screen instead.
        assertEquals(LoginActivity.class, phone.click(page, "tv_ask").getClass());
    }

    @Test
    public void anExpertOpensAFansPageFromTheMineTab() throws Exception {
        MineTabTest.logIn("u16002");
        // Taps the mine tab, then the my-likes entry, then item 2 of that screen's tab layout,
        // which shows the fans list.
        Activity likes = phone.item(phone.click(phone.click(laterStart(), "lin_mine"), "tv_mylike"), "tabLayout", 2);
        android.widget.ListView fans = (android.widget.ListView) OrdersTabTest.on(likes, com.torlavel.more.fixer.ui.fragment.MyLikeFansFragment.class, "lv");
        int row = 0;
        // Builds each row's view from the adapter and stops at the first one whose text shows the
        // fan's name.
        while (!texts(fans.getAdapter().getView(row, null, fans)).contains("钱师傅")) {
            row++;
        }
        // Clicks the found row at its own position; settle and follow then pick up the screen that
        // the click started.
        fans.performItemClick(fans.getAdapter().getView(row, null, fans), row, row);
        phone.settle(likes);
        Activity page = phone.follow(likes);
        assertEquals(SkillInfoActivity.class, page.getClass());
        assertEquals("u16001", page.getIntent().getStringExtra("sid"));
        assertTrue(texts(page.getWindow().getDecorView()).contains("擅长日系车电路"));
        // When the page is reached from the fans list, with sid u16001, the ask button is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.tv_ask).getVisibility());
    }

    /**
     * Builds the profile intent for a technician token with showAsk set to true, as a question
     * list would open it.
     */
    static Intent skillInfo(String sid) {
        return new Intent(RuntimeEnvironment.getApplication(), SkillInfoActivity.class)
                .putExtra("sid", sid).putExtra("showAsk", true);
    }
}
