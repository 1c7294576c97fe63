package com.torlavel.more.fixer;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.torlavel.more.fixer.ui.usercenter.myanswer.MyAnswerActivity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My page shows the user's profile and, in the tabs of the user's menu, the user's own questions and content. */
public class MyPageTest extends AppTest {

    @Test
    public void theTabsListTheUsersOwnRecords() throws Exception {
        MineTabTest.logIn("u16003");
        Activity page = phone.click(phone.click(laterStart(), "lin_mine"), "tv_myanswer");
        assertEquals(MyAnswerActivity.class, page.getClass());
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周师傅") && shown.contains("底盘异响找我") && shown.contains("88"));
        ViewPager tabs = page.findViewById(R.id.id_stickynavlayout_viewpager);
        assertEquals(3, tabs.getAdapter().getCount());
        // the menu's c_id "6" is a Q&A tab: the user's answers
        assertTrue(texts(OrdersTabTest.on(page, com.torlavel.more.fixer.ui.fragment.SkillInfoQaFragment.class, "id_stickynavlayout_innerscrollview")).contains("卡罗拉过减速带底盘咯噔响"));

        // the page asks with an empty token: the server answers the request's user's records
        page = phone.item(page, "id_stickynavlayout_indicator", 1);
        shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("底盘异响的五个常见来源"));
        assertFalse(shown, shown.contains("丰田混动车型保养要点"));
    }
}
