/*
 * Opens the Q&A area from the intent that qaArea builds and checks two things: the question-type
 * pager, whose pages each list one type's questions, and the second pager of star technicians. It
 * also checks where the ask button leads, both logged in and logged out. The helpers list, ask and
 * qaArea are static, so other tests can reach a page's list or the ask screen the same way.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torlavel.more.fixer.host.Start;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.ask.AskActivity;
import com.torlavel.more.fixer.ui.usercenter.QaAreaV2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Q&A area, opened as the router opens it (SubUrlUtil.openQaArea). */
public class QaAreaTest extends AppTest {

    @Test
    public void areaListsQuestionsByTypeAndStarTechniciansAndLeadsToAsking() throws Exception {
        MineTabTest.logIn("u1004");
        Activity area = phone.launch(qaArea());
        assertEquals(3, list(area, R.id.viewpager_qa, 0).getAdapter().getCount());
        // a question type's page lists the questions of that type
        ((ViewPager) area.findViewById(R.id.viewpager_qa)).setCurrentItem(2);
        // settle lets the page change and its loading finish before the list on that page is read.
        phone.settle(area);
        assertEquals(1, list(area, R.id.viewpager_qa, 2).getAdapter().getCount());
        assertTrue(texts(list(area, R.id.viewpager_qa, 2)).contains("自动挡起步时有明显冲击感"));
        // the star technicians' page
        ((ViewPager) area.findViewById(R.id.viewpager)).setCurrentItem(1);
        phone.settle(area);
        ListView stars = list(area, R.id.viewpager, 1);
        assertEquals(2, stars.getAdapter().getCount());
        assertTrue(texts(stars).contains("李技师") && texts(stars).contains("认证技师 | 十二年经验"));
        // the ask button shows on the first page
        Activity ask = phone.click(phone.click(phone.page(area, "viewpager", 0), "imv_ask"), "vg_fix");
        assertEquals(AskActivity.class, ask.getClass());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("专业提问"));
    }

    @Test
    public void loggedOutAskingOpensLogin() throws Exception {
        Activity area = phone.launch(qaArea());
        // With no login, the same button goes straight to LoginActivity instead of to the type
        // choice.
        assertEquals(LoginActivity.class, phone.click(area, "imv_ask").getClass());
    }

    /** The list on page N of that pager. */
    static ListView list(Activity area, int pager, int page) {
        // Assumes a FragmentPagerAdapter whose fragment view holds a ListView with id lv; a
        // fragment's getView is null until its view is created, so the page must already be shown.
        android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) area.findViewById(pager)).getAdapter()).getItem(page);
        return (ListView) fragment.getView().findViewById(R.id.lv);
    }

    /** The ask screen as the Q&A area's ask-type choice opens it (vg_use quick, vg_fix professional). */
    static Activity ask(Start.Session phone, String type) throws Exception {
        // type is the id clicked after imv_ask, for example vg_use or vg_fix; the caller must be
        // logged in, since logged out imv_ask opens login instead.
        return phone.click(phone.click(phone.launch(qaArea()), "imv_ask"), type);
    }

    static Intent qaArea() {
        // NEW_TASK is set because the intent is started from the application context rather than
        // from an activity.
        return new Intent(RuntimeEnvironment.getApplication(), QaAreaV2Activity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
