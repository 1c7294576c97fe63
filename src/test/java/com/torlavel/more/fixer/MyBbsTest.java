/*
 * Tests the my-threads and my-replies screen, whose ViewPager holds one list per tab. Request
 * counting checks that each tab loads its own list. Opening a reply opens an H5 page and reports
 * it read with s/bbs.postread, and its unread dot clears on return. An already-read reply and a
 * thread are checked to send no read report. The private helpers reach each tab's ListView by its
 * child index in the pager and render rows fresh from the adapter.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.usercenter.MyBbsActivity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My threads and my replies, from the mine tab. */
public class MyBbsTest extends AppTest {

    @Test
    public void myThreadsAndRepliesShowAndAnOpenedReplyIsMarkedRead() throws Exception {
        MineTabTest.logIn("u1001");
        Activity main = phone.click(laterStart(), "lin_mine");
        // The count is taken after the main screen is open, so only the my-threads screen's
        // requests are checked.
        int since = server.requests().size();
        Activity mine = phone.click(main, "tv_mybbs");
        assertEquals(MyBbsActivity.class, mine.getClass());
        assertTrue(askedSince(since).contains("s/bbs.thread.list"));
        String shown = rows(mine, 0);
        assertTrue(shown, shown.contains("大众EA888机油消耗大的几种原因") && shown.contains("分享：思域CVT顿挫的处理经验"));
        // The excluded title belongs to another user's thread, so this shows the list is filtered
        // to the user.
        assertFalse("another's thread", shown.contains("凯美瑞"));

        phone.page(mine, "viewpager", 1);
        // The reply list is requested once the second page is shown.
        assertTrue(askedSince(since).contains("s/bbs.reply.list"));
        shown = rows(mine, 1);
        assertTrue(shown, shown.contains("先查一下曲轴位置传感器的插头") && shown.contains("回复我：查了，插头有点松，紧了再试试"));
        assertFalse("another's reply", shown.contains("膨胀阀"));
        assertEquals(View.VISIBLE, unreadDot(mine, 0));

        // The count is taken again so that only the requests caused by opening the reply are
        // examined.
        since = server.requests().size();
        Activity post = phone.item(mine, "lv", 0);
        assertEquals(H5Activity.class, post.getClass());
        // The first page text of the opened post's WebView is its thread title.
        assertEquals("求助：雅阁行驶中偶发熄火", phone.page(H5Test.webView(post)).get(0));
        assertTrue(askedSince(since).contains("s/bbs.postread"));
        post.onBackPressed();
        phone.follow(post);
        // The dot is read after returning, so the list has refreshed with the read state.
        assertEquals(View.GONE, unreadDot(mine, 0));
    }

    @Test
    public void aReplyAlreadyReadAndAThreadAreNotReportedRead() throws Exception {
        MineTabTest.logIn("u1001");
        Activity mine = phone.launch(new android.content.Intent(app(), MyBbsActivity.class));
        int since = server.requests().size();
        // Row 0 of the first tab is a thread, and opening a thread must not send a read report.
        Activity post = phone.item(mine, "lv", 0);
        post.onBackPressed();
        phone.follow(post);
        phone.page(mine, "viewpager", 1);
        // Row 1 of the replies tab is a reply that is already read.
        phone.item(mine, "lv", 1);
        assertFalse(askedSince(since).contains("s/bbs.postread"));
    }

    /** The texts of the rows of that tab's list. */
    private static String rows(Activity mine, int index) {
        // The page is chosen by child index, which assumes the pager holds both tabs' views in tab
        // order.
        ListView list = page(mine, index).findViewById(R.id.lv);
        StringBuilder out = new StringBuilder();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            out.append(texts(list.getAdapter().getView(row, null, list)));
        }
        return out.toString();
    }

    private static View page(Activity mine, int index) {
        return ((ViewPager) mine.findViewById(R.id.viewpager)).getChildAt(index);
    }

    /**
     * This always reads the replies tab (index 1) and builds the row fresh with a null
     * convertView.
     */
    private static int unreadDot(Activity mine, int row) {
        ListView replies = page(mine, 1).findViewById(R.id.lv);
        return replies.getAdapter().getView(row, null, replies).findViewById(R.id.imv_dot).getVisibility();
    }
}
