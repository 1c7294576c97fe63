/*
 * Walks the repair data screens: the car picker's letter bar, a brand's series and their
 * documents, the home's hot brands, and the older brand screen opening a file detail. touchLetter
 * sends one touch-down to the side bar at the height of a letter's slot, then settles so the list
 * can scroll. Documents open either a web page that links to the file detail by id or the file
 * detail itself.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.detail.FileDetailActivity;
import com.torlavel.more.fixer.ui.file.fixdata.FixDataActivity;
import com.torlavel.more.fixer.ui.file.fixdata.FixDataBrandDetailActivity;
import com.torlavel.more.fixer.ui.file.fixdata.FixDataBrandDetailV2Activity;
import com.torlavel.more.fixer.ui.file.fixdata.FixDataCarPickerActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repair data — hot brands and latest data, the car picker by letter, series and their documents. */
public class FixDataTest extends AppTest {

    @Test
    public void pickingABrandByLetterShowsItsSeriesAndASeriesItsDocuments() throws Exception {
        MineTabTest.logIn("u1001");
        // as the "more" of the headlines' data channel opens it
        Activity picker = phone.launch(new Intent(app(), FixDataCarPickerActivity.class));
        ListView cars = picker.findViewById(R.id.car_listview);
        // The picker lists 14 rows.
        assertEquals(14, cars.getCount());
        touchLetter(picker, "J");
        // After J is touched the first visible row is past 0 and row 9 is in view.
        assertTrue("the list scrolls on to the first J brand", cars.getFirstVisiblePosition() > 0 && cars.getLastVisiblePosition() >= 9);
        // tv_dialog shows the letter that was touched.
        assertEquals("J", ((android.widget.TextView) picker.findViewById(R.id.tv_dialog)).getText().toString());

        int since = server.requests().size();
        // Opening a brand asks for its series, and picking a series asks for that series'
        // documents, which the askedSince check below confirms.
        Activity brand = phone.item(picker, "car_listview", 6);     // 大众
        assertEquals(FixDataBrandDetailV2Activity.class, brand.getClass());
        String shown = texts(brand.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一汽-大众\n迈腾\n速腾\n上汽大众\n帕萨特"));
        brand = phone.item(brand, "lv_left", 1);                    // 迈腾
        shown = texts(brand.findViewById(R.id.lv_right));
        // Only 迈腾's documents are listed, not 帕萨特's.
        assertTrue(shown, shown.contains("迈腾保险丝盒位置图") && shown.contains("变速箱油更换作业指导") && !shown.contains("帕萨特B8"));
        assertTrue(askedSince(since).containsAll(Arrays.asList("news/case.brand.child", "news/case.child.info")));
        Activity page = phone.item(brand, "lv_right", 1);
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("正时链条安装动画", phone.page(H5Test.webView(page)).get(0));
        // phone.link follows the page's first link, and the screen it opens gets the file id 6003.
        assertEquals("6003", phone.link(page, 0).getIntent().getStringExtra("id"));
    }

    @Test
    public void aLetterWithoutBrandsLeavesTheList() throws Exception {
        Activity picker = phone.launch(new Intent(app(), FixDataCarPickerActivity.class));
        touchLetter(picker, "J");
        // The position after J is kept so that touching Z, a letter without brands, can be shown
        // to leave the list where it was.
        int atJ = ((ListView) picker.findViewById(R.id.car_listview)).getFirstVisiblePosition();
        touchLetter(picker, "Z");
        assertTrue(atJ > 0);
        assertEquals(atJ, ((ListView) picker.findViewById(R.id.car_listview)).getFirstVisiblePosition());
    }

    @Test
    public void theRepairDataHomeShowsHotBrandsAndLatestDataAndOpensABrand() throws Exception {
        // as the router opens it
        Activity home = phone.launch(new Intent(app(), FixDataActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("大众") && shown.contains("宝马") && shown.contains("宝马N20发动机正时安装资料"));
        // Item 3 of the hot brands grid is 宝马, and its series list starts with the maker and then
        // 宝马3系.
        Activity brand = phone.item(home, "gridview", 3);           // 宝马
        assertEquals(FixDataBrandDetailV2Activity.class, brand.getClass());
        assertTrue(texts(brand.getWindow().getDecorView()).contains("华晨宝马\n宝马3系"));
    }

    @Test
    public void aDocumentOfTheFirstBrandScreenOpensTheFileDetail() throws Exception {
        Activity brand = phone.launch(new Intent(app(), FixDataBrandDetailActivity.class).putExtra("id", "1"));
        // Item 4 of the left list is 帕萨特, whose first document opens the file detail with id 6001.
        brand = phone.item(brand, "lv_left", 4);                    // 帕萨特
        Activity file = phone.item(brand, "lv_right", 0);
        assertEquals(FileDetailActivity.class, file.getClass());
        assertEquals("6001", file.getIntent().getStringExtra("id"));
    }

    private void touchLetter(Activity picker, String letter) throws Exception {
        View bar = picker.findViewById(R.id.sidebar);
        // The bar is split into 27 equal slots, A to Z and #, and the touch goes to the middle of
        // the letter's slot: J is index 9, so on a 540-pixel bar each slot is 20 and y = 20 × 9.5
        // = 190.
        float y = bar.getHeight() / 27f * ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the bar's horizontal middle, with no matching up event.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        phone.settle(picker);
    }
}
