/*
 * Logs in as u1001 and opens my collection from the mine tab. It checks one seeded title on each
 * of three tabs: the first tab's Q&A list, page 1's course list and page 4's thread list.
 * OrdersTabTest.on locates each list inside its fragment.
 */
package com.torlavel.more.fixer;

import android.app.Activity;

import com.torlavel.more.fixer.ui.fragment.CollectionBbsFragment;
import com.torlavel.more.fixer.ui.fragment.CollectionCourseFragment;
import com.torlavel.more.fixer.ui.fragment.CollectionQaFragment;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.on;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertTrue;

/** My collection, from the mine tab: the orders, courses and threads the user collected. */
public class MyCollectionTest extends AppTest {

    @Test
    public void theTabsListWhatTheUserCollected() throws Exception {
        MineTabTest.logIn("u1001");
        // Both clicks are chained: the first reaches the mine tab and the second opens the
        // collection screen.
        Activity collection = phone.click(phone.click(laterStart(), "lin_mine"), "tv_mycollection");
        assertTrue(texts(on(collection, CollectionQaFragment.class, "lv")).contains("刹车时方向盘抖动，换了刹车片还是抖"));
        phone.page(collection, "viewpager", 1);
        assertTrue(texts(on(collection, CollectionCourseFragment.class, "lv")).contains("变速箱阀体清洗实操"));
        // Pages 2 and 3 are not checked here.
        phone.page(collection, "viewpager", 4);
        assertTrue(texts(on(collection, CollectionBbsFragment.class, "lv")).contains("求助：凯美瑞混动仪表报故障灯"));
    }
}
