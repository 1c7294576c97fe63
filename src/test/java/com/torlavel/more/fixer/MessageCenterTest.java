/*
 * Logs in as u16001, opens the message center from the mine tab and follows the read state of the
 * messages. It opens the first message and comes back, presses the title's right button, then
 * returns to the main screen. The dots helper turns each row's unread-dot visibility into a string
 * such as "[0, 4]", so a whole list can be checked with one assert.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torlavel.more.fixer.ui.fragment.MainMineFragment;
import com.torlavel.more.fixer.ui.usercenter.MessageCenterActivity;
import com.torlavel.more.fixer.ui.usercenter.MessageCenterDetailActivity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.on;
import static org.junit.Assert.assertEquals;

/** The message center lists the server's messages; opening one or "all read" marks them read, and the mine tab's red point goes. */
public class MessageCenterTest extends AppTest {

    @Test
    public void readMessagesLoseTheirDotsAndTheMineTabItsRedPoint() throws Exception {
        MineTabTest.logIn("u16001");
        Activity main = phone.click(laterStart(), "lin_mine");
        assertEquals(View.VISIBLE, on(main, MainMineFragment.class, "imv_point_msg").getVisibility());
        Activity center = phone.click(main, "tv_msg");
        assertEquals(MessageCenterActivity.class, center.getClass());
        // The numbers are View visibility constants: VISIBLE is 0, INVISIBLE is 4 and GONE is 8.
        // So both rows start with their dot shown.
        assertEquals("[0, 0]", dots(center));

        Activity detail = phone.item(center, "lv", 0);
        assertEquals(MessageCenterDetailActivity.class, detail.getClass());
        assertEquals("技师认证审核提醒", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        detail.onBackPressed();
        phone.follow(detail);
        // After the detail is closed, only row 0 turned INVISIBLE, giving "[4, 0]".
        assertEquals("[4, 0]", dots(center));

        phone.click(center, "layout_title_right");
        // The title's right button marks every row read, giving "[4, 4]".
        assertEquals("[4, 4]", dots(center));
        center.onBackPressed();
        main = phone.follow(center);
        // Back on the main screen, the mine tab's message point has gone.
        assertEquals(View.GONE, on(main, MainMineFragment.class, "imv_point_msg").getVisibility());
    }

    /** The visibility of each row's unread dot. */
    private static String dots(Activity center) {
        ListView list = center.findViewById(R.id.lv);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called with a null convertView, so each row is built fresh from the
            // adapter's current data and not from stale on-screen children.
            shown.append(i == 0 ? "[" : ", ").append(list.getAdapter().getView(i, null, list).findViewById(R.id.imv_dot).getVisibility());
        }
        return shown.append("]").toString();
    }
}
