/*
 * Checks the headlines tab, the one laterStart() opens on: the channel tabs and entries, each
 * channel's own list, a shared file without a cover, taps on the hot brands, paging, the message
 * badge that needs a login, and recovery from a server outage. Tests read screens as visible text
 * through shown(), switch channels by clicking children of the indicator's first child, and reach
 * pager pages through page(), which searches every top fragment's child manager for the adapter's
 * tag. Server traffic is checked through server.requests(), often only the part recorded after a
 * noted size.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.ui.account.LoginActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The headlines tab. */
public class HeadlinesTest extends AppTest {

    @Test
    public void headlinesShowChannelsEntriesAndEachChannelsItems() throws Exception {
        // Only requests recorded after this size are checked, so those from before this start
        // don't count.
        int before = server.requests().size();
        Activity main = laterStart();
        String shown = shown(main.findViewById(R.id.stickynavlayout));
        for (String text : new String[]{"维修资料", "技师考试", "推荐", "资讯", "问答", "案例", "资料", "视频"}) {
            assertTrue(text, shown.contains(text));
        }
        List<String> asked = server.requests();
        assertTrue(asked.subList(before, asked.size()).containsAll(Arrays.asList("news/menu.list", "news/menu.branner", "news/menu.index")));

        ViewPager channels = main.findViewById(R.id.id_stickynavlayout_viewpager);
        String recommended = shown(page(channels, 0));
        assertTrue(recommended.contains("发动机故障灯亮起的五个常见原因"));
        // The indicator's first child holds the tab views; children 2 and 3 are the third and
        // fourth channels.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.id_stickynavlayout_indicator)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        phone.settle(main);
        assertEquals(2, channels.getCurrentItem());
        String qa = shown(page(channels, 2));
        assertTrue(qa.contains("怠速时方向盘抖动是什么原因？"));
        // The recommended page's text must be absent here, so each channel shows its own list.
        assertFalse(qa.contains("发动机故障灯亮起的五个常见原因"));
        tabs.getChildAt(3).performClick();
        phone.settle(main);
        String cases = shown(page(channels, 3));
        assertTrue(cases.contains("迈腾冷车启动抖动的排查过程"));
        assertFalse(cases.contains("发动机故障灯亮起的五个常见原因"));
    }

    @Test
    public void aSharedFileWithoutACoverShowsItsCarModel() throws Exception {
        Activity main = laterStart();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.id_stickynavlayout_indicator)).getChildAt(0);
        // Channel 4's list shows the car model text for an item that has no cover.
        tabs.getChildAt(4).performClick();
        phone.settle(main);
        assertTrue(shown(main.findViewById(R.id.id_stickynavlayout_viewpager)).contains("宝马 3系"));
    }

    @Test
    public void aTapOnTheHotBrandsAtopTheDataChannelOpensNothing() throws Exception {
        Activity main = laterStart();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.id_stickynavlayout_indicator)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        phone.settle(main);
        // phone.item returning main itself means the tap on row 0 of the list, the hot-brands
        // header, opened no screen.
        assertEquals(main, phone.item(main, "id_stickynavlayout_innerscrollview", 0));
    }

    @Test
    public void loadingMoreAsksForTheNextPage() throws Exception {
        Activity main = laterStart();
        ListView list = page((ViewPager) main.findViewById(R.id.id_stickynavlayout_viewpager), 0)
                .findViewById(R.id.id_stickynavlayout_innerscrollview);
        int items = list.getCount();
        int asked = Collections.frequency(server.requests(), "news/menu.index");
        // Sixty scrolls of 200 px, up to 12000 px, bring the list to its end before the pull.
        pullUp(list);
        phone.settle(main);
        assertEquals(asked + 1, Collections.frequency(server.requests(), "news/menu.index"));
        assertEquals("page 2 is empty: nothing added twice", items, list.getCount());
    }

    @Test
    public void messagesNeedALogin() throws Exception {
        int before = server.requests().size();
        Activity main = laterStart();
        // Without a uid the badge stays hidden and no c/tip.get request is made during start;
        // tapping vg_msg lands on LoginActivity.
        assertFalse(main.findViewById(R.id.tv_msg_num).isShown());
        assertFalse(server.requests().subList(before, server.requests().size()).contains("c/tip.get"));
        assertEquals(LoginActivity.class, phone.click(main, "vg_msg").getClass());
    }

    @Test
    public void aLoggedInUserSeesTheUnreadMessageCount() throws Exception {
        // With a uid set before start, the badge shows the unread count the server gives.
        UserUtil.setUid("u1001");
        UserUtil.setV310Later(true);
        Activity main = laterStart();
        TextView count = main.findViewById(R.id.tv_msg_num);
        assertTrue(count.isShown());
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void aServerOutageShowsTheNetworkErrorAndReloadRecovers() throws Exception {
        // The port is kept so the server restarts at the address the app uses; the finally
        // restarts it even when the start throws.
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        Activity main;
        try {
            main = laterStart();
        } finally {
            server = ApiServer.start(port);
        }
        View empty = main.findViewById(R.id.vg_empty);
        assertTrue(shown(empty).contains("网络请求失败"));
        // After reload the error text must be gone and the channel tabs filled again.
        phone.click(main, "tv_reload");
        assertFalse(shown(empty).contains("网络请求失败"));
        assertTrue(shown(main.findViewById(R.id.id_stickynavlayout_indicator)).contains("推荐"));
    }

    /**
     * The page the pager shows at index (found by the tag its FragmentPagerAdapter gives it in the
     * child manager of the fragment that hosts the pager).
     */
    static View page(ViewPager pager, int index) {
        FragmentActivity activity = (FragmentActivity) pager.getContext();
        // Each fragment of the activity's manager is tried, so the caller needs no knowledge of
        // which one hosts the pager; null comes back when none holds the tag.
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            Fragment page = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
            if (page != null) {
                return page.getView();
            }
        }
        return null;
    }

    private static String shown(View view) {
        // Depth-first walk of visible text: a null or non-VISIBLE view gives "", a TextView gives
        // its text and a newline, then children follow in order.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Scrolls the list to its end and pulls it up there (its parent is the pull-to-refresh view). */
    private static void pullUp(ListView list) {
        for (int i = 0; i < 60; i++) {
            list.scrollListBy(200);
        }
        View ptr = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        float y = ptr.getHeight() - 10;
        // Down 10 px above the bottom edge, two moves 150 and 300 px higher, and an up kept at 300
        // px by Math.min, 10 ms apart, make the upward drag.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], x, y - Math.min(i, 2) * 150, 0));
        }
    }
}
