/*
 * Drives the history page of the orders tab through the simulated phone against the test server.
 * The first test counts the ended orders seeded for u1001, opens the history tab, and checks that
 * rows arrive ten per page, that the like and collect icons update a row and write marks on the
 * server, and that a refresh reloads those marks. The second test checks the empty text for a
 * technician with no ended orders. The row helper reads QaBean items from the list adapter, and
 * marked scans the server's mark tables.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.ui.fragment.OrderHistoryFragment;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The technician's order history on the orders tab: paging, like and collect on a row. */
public class OrderHistoryTest extends AppTest {

    @Test
    public void theHistoryPagesAndARowIsLikedAndCollectedForTheUser() throws Exception {
        MineTabTest.logIn("u1001");
        // Counts the server's orders whose state is "ended" and whose tech is u1001; this is the
        // size the history list should reach once every page is loaded.
        int ended = 0;
        for (JsonElement order : server.records("orders")) {
            ended += order.getAsJsonObject().get("state").getAsString().equals("ended") && order.getAsJsonObject().has("tech")
                    && order.getAsJsonObject().get("tech").getAsString().equals("u1001") ? 1 : 0;
        }
        // The count must exceed one page of ten and fit in two, so one pull-up loads the rest and
        // a second pull-up finds nothing more.
        assertTrue("seeded: more than a page", ended > 10 && ended <= 20);
        // Opens the orders tab from the later-start screen and selects its tab at index 1, the
        // history page.
        Activity main = phone.item(phone.click(laterStart(), "lin_qa"), "tabLayout_order", 1);
        ListView rows = page(main, OrderHistoryFragment.class).getView().findViewById(R.id.lv);
        assertEquals(10, rows.getAdapter().getCount());
        String first = row(rows, 0).getId();
        // Keeps the first row's id and like text so the undo at the end can be checked against
        // them.
        String likes = row(rows, 0).getVdoLikesed();
        // An empty like count is read as zero, so one like must then show "1". A count of "7" must
        // show "8".
        int liked = row(rows, 0).getLikesed().isEmpty() ? 0 : Integer.parseInt(row(rows, 0).getLikesed());

        // The asserts that follow read row 0, so these taps are expected to land on the first
        // row's like and collect icons.
        phone.click(main, "lv.iv_good");
        phone.click(main, "lv.iv_collection");
        assertTrue(row(rows, 0).isVdoLike() && row(rows, 0).isVdoCollection());
        assertEquals(String.valueOf(liked + 1), row(rows, 0).getVdoLikesed());
        // On the server, the like is a "likes" record of type "1" and the collect is a "favorites"
        // record of type "2", each for u1001 and this row's id.
        assertTrue(marked("likes", first, "1") && marked("favorites", first, "2"));

        // A pull-up (true) asks for the next page. With 11 to 20 ended orders, this brings the
        // list to the full count.
        phone.pull(main, "lv", true);
        assertEquals(ended, rows.getAdapter().getCount());
        // Marks where the request log stands, so the check below sees only the second pull's
        // requests.
        int since = server.requests().size();
        phone.pull(main, "lv", true);
        assertTrue(askedSince(since).contains("c/order.my.ask"));
        assertEquals("a page past the end adds nothing", ended, rows.getAdapter().getCount());

        // A pull-down (false) reloads from the first page, so the list drops back to ten rows.
        phone.pull(main, "lv", false);
        assertEquals(10, rows.getAdapter().getCount());
        assertTrue("the server's marks, read again", row(rows, 0).isVdoLike() && row(rows, 0).isVdoCollection());
        // A second tap on the like icon undoes it. The row's like text returns to the value read
        // before the first tap, and the server's record is gone.
        phone.click(main, "lv.iv_good");
        assertFalse(row(rows, 0).isVdoLike());
        assertEquals(likes, row(rows, 0).getVdoLikesed());
        assertFalse(marked("likes", first, "1"));
    }

    @Test
    public void aTechnicianWithNoEndedOrdersSeesTheEmptyHistory() throws Exception {
        MineTabTest.logIn("u1004");
        Activity main = phone.item(phone.click(laterStart(), "lin_qa"), "tabLayout_order", 1);
        // A user with no ended orders gets the empty-history text rather than rows.
        assertTrue(OrdersTabTest.texts(page(main, OrderHistoryFragment.class).getView()).contains("暂无历史订单"));
    }

    /**
     * The history adapter's items are QaBean, so the cast holds for any position below getCount.
     */
    private static QaBean row(ListView rows, int position) {
        return (QaBean) rows.getAdapter().getItem(position);
    }

    /** Whether u1001 has that mark on the server. */
    private static boolean marked(String table, String id, String type) {
        // Returns true on the first record whose sid is u1001 and whose third_id and type match.
        // Returns false if the table has no such record.
        for (JsonElement mark : server.records(table)) {
            if (mark.getAsJsonObject().get("sid").getAsString().equals("u1001") && mark.getAsJsonObject().get("third_id").getAsString().equals(id)
                    && mark.getAsJsonObject().get("type").getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }
}
