/*
 * Drives the forum tab of the main screen through the phone helper and checks it against the test
 * server: the category tabs and the posts each category lists, the login gate on writing a post,
 * opening a post in H5Activity, loading more past the end, and recovery after the server was down.
 * Each test starts with laterStart() and a tap on lin_bbs. Screens are read as plain text through
 * shown(), and pager pages are reached through page(). Request counts taken from server.requests()
 * before and after an action show what the app asked for.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.fragment.Main3FragmentBbs;

import org.junit.Test;

import java.util.Collections;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum tab. */
public class ForumTest extends AppTest {

    @Test
    public void forumListsItsCategoriesAndThePostsOfTheChosenOne() throws Exception {
        Activity main = phone.click(laterStart(), "lin_bbs");
        String categories = shown(main.findViewById(R.id.tabLayout));
        for (String name : new String[]{"全部", "维修交流", "求助问答", "技师闲聊"}) {
            assertTrue(name, categories.contains(name));
        }
        ViewPager forums = main.findViewById(R.id.viewpager_bbs);
        // Page 0 is the first category tab; its header line carries the topic count the server
        // reports for it.
        assertTrue(shown(page(forums, 0)).contains("全部主题：5个"));

        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2).performClick();
        // The asserts run after settle, so the page switch and the list request the click starts
        // have taken effect.
        phone.settle(main);
        assertEquals(2, forums.getCurrentItem());
        String posts = shown(page(forums, 2));
        assertTrue(posts.contains("全部主题：2个"));
        assertTrue(posts.contains("求助：雅阁行驶中偶发熄火"));
        // A post from another category must be absent, which shows page 2 holds a list filtered by
        // its category.
        assertFalse(posts.contains("分享一个发动机异响的判断方法"));

        // Catlist requests are counted before leaving for the headlines tab and coming back; an
        // equal count and the kept pager item show the return neither re-asks nor resets.
        int asked = Collections.frequency(server.requests(), "s/bbs.catlist");
        phone.click(phone.click(main, "lin_toutiao"), "lin_bbs");
        assertEquals("the chosen category stays", 2, forums.getCurrentItem());
        assertEquals(asked, Collections.frequency(server.requests(), "s/bbs.catlist"));
    }

    @Test
    public void writingAPostNeedsALogin() throws Exception {
        Activity main = phone.click(laterStart(), "lin_bbs");
        assertTrue(main.findViewById(R.id.imv_send_bbs).isShown());
        // With no uid set, the send button lands on LoginActivity instead of the writing page.
        assertEquals(LoginActivity.class, phone.click(main, "imv_send_bbs").getClass());

        // Setting the uid and V310Later makes the same tap open H5Activity with h5_type
        // h5_bbs_send.
        UserUtil.setUid("u1001");
        UserUtil.setV310Later(true);
        Activity page = phone.click(main, "imv_send_bbs");
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("h5_bbs_send", page.getIntent().getStringExtra("h5_type"));
    }

    @Test
    public void aPostOpensInTheWebPage() throws Exception {
        Activity main = phone.click(laterStart(), "lin_bbs");
        ListView list = page((ViewPager) main.findViewById(R.id.viewpager_bbs), 0).findViewById(R.id.lv);
        // Row 1 of page 0's list is clicked; the started intent is read from the application's
        // shadow, not from a returned screen.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("h5_bbs", opened.getStringExtra("h5_type"));
    }

    @Test
    public void loadingMoreAfterTheLastPageAddsNothing() throws Exception {
        Activity main = phone.click(laterStart(), "lin_bbs");
        ListView list = page((ViewPager) main.findViewById(R.id.viewpager_bbs), 0).findViewById(R.id.lv);
        int items = list.getCount();
        int asked = Collections.frequency(server.requests(), "s/bbs.list");
        pullUp(list);
        phone.settle(main);
        // Exactly one more list request goes out, yet the row count is unchanged, because nothing
        // comes back past the last page.
        assertEquals(asked + 1, Collections.frequency(server.requests(), "s/bbs.list"));
        assertEquals(items, list.getCount());
    }

    @Test
    public void aServerOutageShowsTheNetworkErrorAndReloadRecovers() throws Exception {
        // The port is kept so the server can be restarted at the address the app already uses; the
        // finally restarts it even if launching throws, so later steps still reach a server.
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        Activity main;
        try {
            main = phone.click(laterStart(), "lin_bbs");
        } finally {
            server = ApiServer.start(port);
        }
        View empty = main.findViewById(R.id.vg_empty_bbs_outside);
        assertTrue(shown(empty).contains("网络请求失败"));
        // Reload is clicked inside the error view; after settle its error text must be gone and
        // the category tabs filled again.
        empty.findViewById(R.id.tv_reload).performClick();
        phone.settle(main);
        assertFalse(shown(empty).contains("网络请求失败"));
        assertTrue(shown(main.findViewById(R.id.tabLayout)).contains("维修交流"));
    }

    /** The page the pager shows at index (found by the tag its FragmentPagerAdapter gives it in the forum tab's child manager). */
    private static View page(ViewPager pager, int index) {
        Activity activity = (Activity) pager.getContext();
        // OrdersTabTest.page gives the Main3FragmentBbs instance, whose child manager keeps the
        // pager's pages under the tag android:switcher:<pager id>:<index>; an index with no
        // fragment yet makes getView() throw NullPointerException.
        return OrdersTabTest.page(activity, Main3FragmentBbs.class).getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index).getView();
    }

    private static String shown(View view) {
        // A null or non-VISIBLE view yields nothing, so a hidden subtree is skipped whole.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Depth first: a TextView's text plus a newline, then each child's text in order. Example:
        // a visible layout holding a TextView "a" and a GONE TextView "b" gives "a\n".
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Scrolls the list to its end and pulls it up there (its parent is the pull-to-refresh view). */
    private static void pullUp(ListView list) {
        // Twenty scrolls of 200 px move the list up to 4000 px toward its end before the pull.
        for (int i = 0; i < 20; i++) {
            list.scrollListBy(200);
        }
        View ptr = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        float y = ptr.getHeight() - 10;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Offsets from the start point are 0, 150, 300 and 300 px, 10 ms apart: a down 10 px
            // above the bottom edge, two moves upward, and Math.min keeps the up at the last
            // move's point.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, y - Math.min(i, 2) * 150, 0));
        }
    }
}
