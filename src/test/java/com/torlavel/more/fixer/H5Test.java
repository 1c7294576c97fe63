/*
 * Checks H5Activity pages opened from the headline tab's grid entries: the URL loaded, the text
 * the page renders with a logged-in session, the JavaScript bridges the pages call, and how links
 * are routed either to app screens or kept in the page. phone.link(page, n) follows the page's nth
 * link and the tests compare the screen it gives back; back() returns to the page afterwards.
 * webView() finds the WebView in a screen's view tree for Robolectric's shadow and for phone.page,
 * which gives the page's text items.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.detail.CaseDetailActivity;
import com.torlavel.more.fixer.ui.detail.VideoDetailV2Activity;
import com.torlavel.more.fixer.ui.usercenter.HotQaActivity;
import com.torlavel.more.fixer.ui.usercenter.QaAreaV2Activity;

import org.junit.Test;

import java.util.Arrays;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 pages from the headline entries, their bridges, and the in-app links they hand to the router. */
public class H5Test extends AppTest {

    @Test
    public void anEntryPageLoadsWithTheSessionCookiesAndItsPictureOpensThePhotoViewer() throws Exception {
        // Logs in through the login screen with phone and password instead of MineTabTest.logIn,
        // so the page is loaded after a real login.
        Activity login = phone.click(phone.click(laterStart(), "lin_mine"), "tv_login");
        LoginTest.type(login, "edt_phone", "13800000001");
        LoginTest.type(login, "edt_password", "123456");
        Activity main = phone.click(phone.click(login, "tv_login"), "lin_toutiao");
        Activity page = phone.item(main, "gv_content", 0);
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("http://skill.app.example/activity/fixData/index.html", shadowOf((WebView) webView(page)).getLastLoadedUrl());
        // The first two text items of the page must include the user's name, taken from the
        // session cookie.
        assertEquals("the page greets the user from the session cookie", Arrays.asList("维修资料", "张师傅"), phone.page(webView(page)).subList(0, 2));

        Activity photos = phone.link(page, 4);
        assertEquals(PhotoViewActivity.class, photos.getClass());
        // The viewer gets the picture as an absolute URL on the test server, first in urlsOrPaths.
        assertTrue(photos.getIntent().getStringArrayListExtra("urlsOrPaths").get(0).startsWith(server.url() + "img/ad.png"));
    }

    @Test
    public void inAppLinksOpenTheirScreensAndOtherLinksLoadInThePage() throws Exception {
        Activity page = phone.item(laterStart(), "gv_content", 0);
        // Link 0 is a case: as a guest it leads to LoginActivity, and after MineTabTest.logIn the
        // same link opens CaseDetailActivity with id 4001.
        Activity login = phone.link(page, 0);
        assertEquals("a case asks a guest to log in", LoginActivity.class, login.getClass());
        page = back(login);

        MineTabTest.logIn("u1001");
        Activity detail = phone.link(page, 0);
        assertEquals(CaseDetailActivity.class, detail.getClass());
        assertEquals("4001", detail.getIntent().getStringExtra("id"));
        page = back(detail);
        Activity video = phone.link(page, 1);
        assertEquals(VideoDetailV2Activity.class, video.getClass());
        assertEquals("5001", video.getIntent().getStringExtra("id"));
        page = back(video);
        // Link 7 calls closePage, so the screen in front afterwards is the main activity.
        Activity main = phone.link(page, 7);
        assertEquals("closePage closes the page", "MainActivity", main.getClass().getSimpleName());

        Activity qa = phone.item(main, "gv_content", 1);
        Activity hot = phone.link(qa, 0);
        assertEquals(HotQaActivity.class, hot.getClass());
        qa = back(hot);
        Activity area = phone.link(qa, 4);
        assertEquals(QaAreaV2Activity.class, area.getClass());
        qa = back(area);
        // A link that matches no app screen returns the same H5 screen, and the WebView's last
        // loaded URL becomes that link.
        assertEquals("a page of no app screen loads in the page", qa, phone.link(qa, 3));
        assertEquals("http://skill.app.example/registerRule", shadowOf((WebView) webView(qa)).getLastLoadedUrl());
        assertEquals("用户协议", phone.page(webView(qa)).get(0));
    }

    @Test
    public void theVideoPagesFullScreenBridgeTurnsThePhone() throws Exception {
        Activity screen = phone.launch(VideoDetailTest.video("5001"));
        phone.item(screen, "gridview", 0);
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.webview)).getJavascriptInterface("onClick");
        // The bridge method is called on its own thread, as WebView calls JavaScript interfaces
        // off the main thread; setAccessible allows the reflective call, and join waits for it
        // before the orientation is read.
        Thread core = new Thread(() -> {
            try {
                java.lang.reflect.Method fullscreen = bridge.getClass().getMethod("fullscreen");
                fullscreen.setAccessible(true);
                fullscreen.invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        core.start();
        core.join();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }

    private Activity back(Activity screen) throws Exception {
        // settle runs before follow so the back press has finished before the screen in front is
        // taken.
        screen.onBackPressed();
        phone.settle(screen);
        return phone.follow(screen);
    }

    static android.view.View webView(Activity screen) {
        return find(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree has
     * none.
     */
    private static android.view.View find(android.view.View view) {
        if (view instanceof WebView) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
