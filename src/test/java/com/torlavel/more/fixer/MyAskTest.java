/*
 * Covers the my-questions list, reached from the Q&A area's title button or launched directly. One
 * test checks a seeded question and the order detail it opens. The other creates a fresh order
 * through GrabOrderTest.call and expects it to be listed. The static number helper maps a seeded
 * order id to the order number the app passes around.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.torlavel.more.fixer.ui.usercenter.MyAskActivity;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;
import com.torlavel.more.fixer.ui.usercenter.QaAreaActivity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My questions, from the first Q&A area's title button (nothing in the app opens that screen). */
public class MyAskTest extends AppTest {

    @Test
    public void myQuestionsListWhatIAskedAndOpenItsOrder() throws Exception {
        MineTabTest.logIn("u1002");
        // QaAreaActivity is launched directly with a plain intent rather than reached by clicks.
        Activity area = phone.launch(new Intent(app(), QaAreaActivity.class));
        Activity mine = phone.click(area, "layout_title_right");
        assertEquals(MyAskActivity.class, mine.getClass());
        ListView rows = mine.findViewById(R.id.lv);
        // The seeded user u1002 has exactly one question row.
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(texts(rows).contains("空调不制冷，压缩机不吸合"));
        Activity order = phone.item(mine, "lv", 0);
        assertEquals(OrderDetailActivity.class, order.getClass());
        // The detail must receive the number of seeded order 15101, not its id.
        assertEquals(number("15101"), order.getIntent().getStringExtra("number"));
    }

    @Test
    public void aQuestionWaitingOrTakenIsListedToo() throws Exception {
        MineTabTest.logIn("u15002");
        // The created order's number is read from the response's data.number so that the order can
        // be cancelled at the end.
        String number = GrabOrderTest.call("c/order.create", "u15002", "question=%E5%90%8E%E5%A4%87%E7%AE%B1%E6%89%93%E4%B8%8D%E5%BC%80&otype=1")
                .getAsJsonObject("data").get("number").getAsString();
        Activity mine = phone.launch(new Intent(app(), MyAskActivity.class));
        assertTrue(texts(mine.findViewById(R.id.lv)).contains("后备箱打不开"));
        // The cancel runs only if the assertion above passes.
        GrabOrderTest.call("c/order.cancel", "u15002", "number=" + number + "&type=");
    }

    static String number(String id) {
        // This is a linear scan of the seeded orders by their id field. The first match wins.
        for (JsonElement order : server.records("orders")) {
            if (id.equals(order.getAsJsonObject().get("id").getAsString())) {
                return order.getAsJsonObject().get("number").getAsString();
            }
        }
        // A missing seed order fails the test with its id, instead of producing a null number.
        throw new AssertionError("no order " + id);
    }
}
