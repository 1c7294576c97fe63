/*
 * Tests that tapping a car name in a Q&A row opens the car-type detail screen, and that a row
 * without a car type opens nothing. The first test checks the server paths the detail screen
 * requests, the text of its sticky navigation layout, and that its second pager page holds case
 * content apart from the first page's question.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.torlavel.more.fixer.ui.detail.CarDetailActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A car type's page, from the car name of a Q&A row. */
public class CarDetailTest extends AppTest {

    @Test
    public void theCarNameOfAQaRowOpensTheCarTypeWithItsTabsAndPages() throws Exception {
        // The hot Q&A list from HotQaTest supplies the rows whose car names are tapped.
        Activity list = phone.launch(HotQaTest.hotQa());
        // The request count before the click lets askedSince judge only what the detail screen
        // asks for.
        int since = server.requests().size();
        Activity car = phone.click(list, "tv_carName");
        assertEquals(CarDetailActivity.class, car.getClass());
        assertTrue(askedSince(since).containsAll(Arrays.asList("y/cartype.top", "y/cartype.tab", "y/cartype.homepage")));
        String shown = texts(car.findViewById(R.id.stickynavlayout));
        assertTrue(shown, shown.contains("大众 帕萨特") && shown.contains("问答") && shown.contains("案例")
                && shown.contains("视频") && shown.contains("帕萨特冷车启动后怠速高是否正常？"));

        // Page 1 must show the case title and not the question from page 0, so the pages hold
        // separate content.
        ViewPager pages = car.findViewById(R.id.id_stickynavlayout_viewpager);
        pages.setCurrentItem(1);
        phone.settle(car);
        String cases = texts(((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView());
        assertTrue(cases, cases.contains("帕萨特怠速抖动的排查过程") && !cases.contains("帕萨特冷车启动后怠速高是否正常？"));
    }

    @Test
    public void aRowWithoutACarTypeOpensNothing() throws Exception {
        Activity list = phone.launch(HotQaTest.hotQa());
        ListView rows = list.findViewById(R.id.lv);
        // The third row (index 2) is built straight from the adapter and taken as one without a
        // car type, so its tap leaves the list as the followed screen.
        View thirdRow = rows.getAdapter().getView(2, null, rows);
        thirdRow.findViewById(R.id.tv_carName).performClick();
        assertEquals(list, phone.follow(list));
        assertFalse(phone.opened(CarDetailActivity.class));
    }
}
