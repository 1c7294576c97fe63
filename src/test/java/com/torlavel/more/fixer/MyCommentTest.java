/*
 * Logs in as u16001, opens my comments from the mine tab, and checks that it lists exactly one
 * comment. That comment is the user's own, shown with its author and the title it was written on.
 * A comment from the same discussion by someone else must be absent from the whole window's text.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.widget.ListView;

import com.torlavel.more.fixer.ui.usercenter.MyCommentActivity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My comments lists the user's own comments only. */
public class MyCommentTest extends AppTest {

    @Test
    public void onlyTheUsersOwnCommentsAreListed() throws Exception {
        MineTabTest.logIn("u16001");
        Activity mine = phone.click(phone.click(laterStart(), "lin_mine"), "tv_mycomment");
        assertEquals(MyCommentActivity.class, mine.getClass());
        // The count of 1 shows that comments by other users are left out of the adapter, not just
        // hidden.
        assertEquals(1, ((ListView) mine.findViewById(R.id.lv)).getAdapter().getCount());
        String shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("水温传感器这一步很关键，收藏了。") && shown.contains("钱师傅") && shown.contains("冷车启动困难的排查思路"));
        // The whole decor view is searched, so the other user's text must appear nowhere on the
        // screen.
        assertFalse(shown, shown.contains("冷车难启动我遇到过"));
    }
}
