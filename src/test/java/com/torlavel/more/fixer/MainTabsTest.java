/*
 * Robolectric tests for the main screen's bottom tabs, driven through the shared phone helper.
 * Each test starts the main activity with laterStart and then acts on it by clicking views by id
 * name, calling performClick, delivering new intents or pressing back. It then checks the main
 * ViewPager's current page, scroll positions, the activity that was started, or the latest toast.
 * Login state comes from UserUtil, which the contribute test sets itself, and page lookup comes
 * from OrdersTabTest.page.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.fragment.Main3FragmentBbs;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's five tabs. */
public class MainTabsTest extends AppTest {

    @Test
    public void tabsSwitchPagesAndADoubleTapBringsTheListsBackToTop() throws Exception {
        Activity main = laterStart();
        ViewPager pager = main.findViewById(R.id.view_pager_main);
        // The tab order maps lin_bbs to 1, lin_qa to 2 and lin_mine to 4, and lin_toutiao goes
        // back to 0. None of these clicks reaches page 3.
        assertEquals(0, pager.getCurrentItem());
        phone.click(main, "lin_bbs");
        assertEquals(1, pager.getCurrentItem());
        phone.click(main, "lin_qa");
        assertEquals(2, pager.getCurrentItem());
        phone.click(main, "lin_mine");
        assertEquals(4, pager.getCurrentItem());
        phone.click(main, "lin_toutiao");
        assertEquals(0, pager.getCurrentItem());

        View sticky = main.findViewById(R.id.stickynavlayout);
        // The offset of 40 is set directly so the single tap below can be shown to leave it
        // untouched.
        sticky.scrollTo(0, 40);
        phone.click(main, "lin_toutiao");
        assertEquals("a single tap keeps the place", 40, sticky.getScrollY());
        View tab = main.findViewById(R.id.lin_toutiao);
        // Two performClick calls in a row, with no settle between them, make the double tap. The
        // settle afterwards lets the posted scroll-back run before the offset is read.
        tab.performClick();
        tab.performClick();
        phone.settle(main);
        assertEquals(0, sticky.getScrollY());

        phone.click(main, "lin_bbs");
        // The tag "android:switcher:<pager id>:0" is the one a FragmentPagerAdapter gives to the
        // first page of viewpager_bbs. This is how the first post list's ListView is reached.
        ListView posts = OrdersTabTest.page(main, Main3FragmentBbs.class).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_bbs + ":0").getView().findViewById(R.id.lv);
        posts.scrollListBy(300);
        // This check proves the scroll actually moved the list, so the reset to position 0
        // asserted below means something.
        assertTrue(posts.getFirstVisiblePosition() > 0);
        tab = main.findViewById(R.id.lin_bbs);
        tab.performClick();
        tab.performClick();
        phone.settle(main);
        assertEquals(0, posts.getFirstVisiblePosition());
    }

    @Test
    public void contributeTabAsksForALoginFirst() throws Exception {
        Activity main = laterStart();
        // With nobody logged in, the contribute tab opens LoginActivity instead of a page.
        assertEquals(LoginActivity.class, phone.click(main, "lin_tougao").getClass());

        // A uid and the v3.10 flag are enough to make the next click open the H5 contribute
        // screen.
        UserUtil.setUid("u1001");
        UserUtil.setV310Later(true);
        Activity page = phone.click(main, "lin_tougao");
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("h5_tougao", page.getIntent().getStringExtra("h5_type"));
        // The main pager stays on page 0 because the contribute tab starts a separate activity.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager_main)).getCurrentItem());
    }

    @Test
    public void aNotificationTypeChoosesTheTabAndTheHeadlinesChannel() throws Exception {
        Activity main = laterStart();
        ViewPager pager = main.findViewById(R.id.view_pager_main);
        ViewPager channels = main.findViewById(R.id.id_stickynavlayout_viewpager);
        Instrumentation instrumentation = new Instrumentation();

        // callActivityOnNewIntent hands the intent to the running activity, as a notification tap
        // would. Type "order" selects page 2.
        instrumentation.callActivityOnNewIntent(main, new Intent(main, MainActivity.class).putExtra("type", "order"));
        assertEquals(2, pager.getCurrentItem());
        instrumentation.callActivityOnNewIntent(main, new Intent(main, MainActivity.class).putExtra("type", "toutiao_case"));
        // The settle is needed before the inner headlines pager's current channel can be read.
        phone.settle(main);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("案例", channels.getAdapter().getPageTitle(channels.getCurrentItem()));
        // An unrecognised type leaves the pager where the previous intent put it, which is 0.
        instrumentation.callActivityOnNewIntent(main, new Intent(main, MainActivity.class).putExtra("type", "unknown"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        Activity main = laterStart();
        main.onBackPressed();
        // The idle runs the posted toast so that getTextOfLatestToast can see it. The first back
        // only warns and does not finish the activity.
        ShadowLooper.idleMainLooper();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
