/*
 * Opens HotQaActivity with the intent from hotQa() and checks that it makes exactly one
 * c/order.ask.list request, lists three questions, and opens row 0 in OrderDetailActivity with
 * that order's number and its technician's name.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.torlavel.more.fixer.ui.usercenter.HotQaActivity;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The hot questions, opened as the router opens them (SubUrlUtil.openHotQa). */
public class HotQaTest extends AppTest {

    @Test
    public void hotQuestionsListAndARowOpensItsOrder() throws Exception {
        MineTabTest.logIn("u1001");
        // Counting before launch shows the launch adds exactly one list request.
        int asked = Collections.frequency(server.requests(), "c/order.ask.list");
        Activity list = phone.launch(hotQa());
        assertEquals(asked + 1, Collections.frequency(server.requests(), "c/order.ask.list"));
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("问答库") && shown.contains("帕萨特冷车怠速抖动，热车后好转，先查哪里？"));
        assertEquals(3, ((ListView) list.findViewById(R.id.lv)).getAdapter().getCount());
        Activity order = phone.item(list, "lv", 0);
        assertEquals(OrderDetailActivity.class, order.getClass());
        assertEquals("Q20261214001", order.getIntent().getStringExtra("number"));
        // The technician's name must appear as its own line in the detail screen.
        assertTrue(texts(order.getWindow().getDecorView()).contains("周师傅\n"));
    }

    static Intent hotQa() {
        // NEW_TASK lets the intent start from the application context, and CLEAR_TOP drops screens
        // above an instance that is already running.
        return new Intent(RuntimeEnvironment.getApplication(), HotQaActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
