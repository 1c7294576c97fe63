/*
 * Calls the case page's JavaScript bridge directly, as the page's script would, to open
 * PhotoViewActivity with a list of picture URLs and a starting index. The first test checks the
 * title's position counter, paging, and saving through the long-press menu. The second checks that
 * a tap on the picture closes the viewer.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;

import org.junit.Test;

import java.io.File;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo viewer, with the pictures of a case's body (its page hands them over on a tap). */
public class PhotoViewTest extends AppTest {

    @Test
    public void thePicturesPageAndOneIsSavedThroughTheBottomMenu() throws Exception {
        Activity caseScreen = phone.launch(CaseDetailTest.caseDetail("4001"));
        // Both entries are the same picture served by the test server, which is enough to test the
        // counter.
        String picture = server.url() + "img/ad.png";
        ((JavascriptInterface2PhotoView) shadowOf((android.webkit.WebView) caseScreen.findViewById(R.id.webview))
                .getJavascriptInterface("imagelistner")).openImage("", new String[]{picture, picture}, "1");
        // openImage's last argument is the start index, so "1" opens on the second of two
        // pictures.
        Activity viewer = phone.follow(caseScreen);
        assertEquals(PhotoViewActivity.class, viewer.getClass());
        TextView title = viewer.findViewById(R.id.layout_title);
        assertEquals("2/2", title.getText().toString());
        // Paging back to index 0 updates the counter to "1/2".
        phone.page(viewer, "viewpager", 0);
        assertEquals("1/2", title.getText().toString());

        // A long press on the pager opens the bottom menu with its save item.
        Activity menu = phone.hold(viewer, "viewpager");
        assertEquals(DialogBottomActivity.class, menu.getClass());
        assertTrue(texts(menu.getWindow().getDecorView()).contains("保存图片"));
        // Choosing item 0 closes the menu and returns to the viewer.
        assertEquals(viewer, phone.item(menu, "lv", 0));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fixer");
        // Settles the viewer up to 20 times until the public Pictures folder's "fixer" directory
        // holds a file.
        for (int i = 0; i < 20 && (folder.list() == null || folder.list().length == 0); i++) {
            phone.settle(viewer);
        }
        // Exactly one picture is saved for one choice.
        assertEquals(1, folder.list().length);
    }

    @Test
    public void aTapOnThePictureClosesTheViewer() throws Exception {
        Activity caseScreen = phone.launch(CaseDetailTest.caseDetail("4001"));
        ((JavascriptInterface2PhotoView) shadowOf((android.webkit.WebView) caseScreen.findViewById(R.id.webview))
                .getJavascriptInterface("imagelistner")).openImage("", new String[]{server.url() + "img/ad.png"}, "0");
        // Here index "0" opens on the only picture.
        Activity viewer = phone.follow(caseScreen);
        ((ViewPager) viewer.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        // The tap finishes the viewer and goes back to the case screen.
        assertEquals(caseScreen, phone.follow(viewer));
    }
}
