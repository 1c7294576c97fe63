/*
 * Robolectric tests of the article screen, launched with an article id and readtype "0". They
 * check which API paths a logged-in reader and a guest trigger, and that reading records points.
 * They check that a like and a collection persist through the server into the next open, and that
 * a second tap undoes them with delete requests. The last cases check that the body's JavaScript
 * bridges start the photo viewer and the author page, and that an unknown id shows the empty page.
 * Helpers read server records, image resource ids and typed views.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.detail.ArticleDetailActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.util.JavascriptInterface2PhotoView;
import com.torlavel.more.fixer.util.JsBridge;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.torlavel.more.fixer.CaseDetailTest.pageFinished;
import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article (and the points for reading it), opened as the router opens it (SubUrlUtil.openArticleDetail: "id", "readtype"). */
public class ArticleDetailTest extends AppTest {

    /** The screens go with the test: an article left open would take the next test's comment events (EventBus outlives a test). */
    @After
    public void closeScreens() {
        phone.close();
    }

    @Test
    public void anArticleShowsItsBodyAndCommentsAndALikeAndACollectionAreSeenByTheNextRead() throws Exception {
        // Logging in first makes the screen send the reader-only requests: the points request and
        // the mylist request.
        MineTabTest.logIn("u1001");
        int since = server.requests().size();
        Activity screen = open(phone, "3001");
        assertTrue(askedSince(since).containsAll(Arrays.asList("f/acticle.ins", "c/s.integral.read", "f/acticle.post.mylist", "f/acticle.post.list")));
        // The points record is matched on its raw JSON text, so the field name and quoting must
        // match how the server serialises records.
        assertTrue("reading earns points", mine("integral_log", "u1001").contains("\"type\":\"42\""));
        // The body is loaded as data into the WebView, and the shadow keeps the last such load for
        // this check.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("进气温度传感器"));
        String shown = texts(screen.getWindow().getDecorView());
        // The whole shown text is the assertion message, so a failure shows what was on screen.
        assertTrue(shown, shown.contains("21\n") && shown.contains("评论 ") && shown.contains("冷车难启动我遇到过") && shown.contains("水温传感器失准"));

        phone.click(screen, "vg_praise");
        phone.click(screen, "imv_bottom_collect");
        // The count goes from 21 to 22 on the open screen right after the like tap.
        assertEquals("22", this.<TextView>view(screen, R.id.tv_praise).getText().toString());

        // Reopening fetches the article again, so 22 and the filled icons show that the server
        // kept both the like and the collection.
        screen = open(phone, "3001");
        assertEquals("22", this.<TextView>view(screen, R.id.tv_praise).getText().toString());
        assertEquals(R.drawable.icon_ask_isgood, drawn(screen, R.id.imv_bottom_praise));
        assertEquals(R.drawable.icon_ask_iscollection, drawn(screen, R.id.imv_bottom_collect));

        since = server.requests().size();
        phone.click(screen, "imv_bottom_praise");
        phone.click(screen, "imv_bottom_collect");
        // On an article that is already liked and collected, the same buttons send delete requests
        // instead of add requests.
        assertTrue(askedSince(since).containsAll(Arrays.asList("c/likes.del", "c/favorite.del")));
        screen = open(phone, "3001");
        // The third open shows the count back at 21 and the collect icon in its unset drawable.
        assertEquals("21", this.<TextView>view(screen, R.id.tv_praise).getText().toString());
        assertEquals(R.drawable.icon_ask_collection_5e5e5e, drawn(screen, R.id.imv_bottom_collect));
    }

    @Test
    public void aGuestReadsWithoutPointsAndIsSentToLoginToLikeOrCollect() throws Exception {
        int since = server.requests().size();
        Activity screen = open(phone, "3001");
        // A guest's read sends neither the points request nor the mylist request, but still loads
        // the public comment list.
        assertFalse(askedSince(since).contains("c/s.integral.read"));
        assertFalse(askedSince(since).contains("f/acticle.post.mylist"));
        assertTrue(askedSince(since).contains("f/acticle.post.list"));

        since = server.requests().size();
        assertEquals(LoginActivity.class, phone.click(screen, "imv_bottom_praise").getClass());
        // The collect tap also opens a screen, which is closed with back before checking that
        // neither add request went out.
        phone.follow(backFrom(phone.click(screen, "imv_bottom_collect")));
        assertFalse(askedSince(since).contains("c/likes.add"));
        assertFalse(askedSince(since).contains("c/favorite.add"));
    }

    @Test
    public void theBodysBridgesOpenThePhotoViewerAndTheAuthor() throws Exception {
        Activity screen = open(phone, "3001");
        WebView body = screen.findViewById(R.id.webview);
        ((JavascriptInterface2PhotoView) shadowOf(body).getJavascriptInterface("imagelistner")).openImage("冷车启动", new String[]{server.url() + "img/ad.png"}, "0");
        Intent photos = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(0, photos.getIntExtra("pos", -1));

        ((JsBridge) shadowOf(body).getJavascriptInterface("authorlistener")).authorClick();
        Intent author = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpertInfoActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("8101", author.getStringExtra("token"));
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsTheEmptyPage() throws Exception {
        // An id the server has no record of makes the screen show its empty view with a reload
        // label.
        Activity screen = phone.launch(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", "3999").putExtra("readtype", "0"));
        assertTrue(texts(screen.findViewById(R.id.vg_empty)).contains("重新加载"));
    }

    /** Opens the article as SubUrlUtil.openArticleDetail does, and lets the web core finish its body. */
    static Activity open(com.torlavel.more.fixer.host.Start.Session phone, String id) throws Exception {
        Activity screen = phone.launch(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", id).putExtra("readtype", "0"));
        // The page-finished step runs before settle, so any work the screen starts once the body
        // has loaded is also done before the caller checks anything.
        pageFinished(screen.findViewById(R.id.webview));
        phone.settle(screen);
        return screen;
    }

    /**
     * Joins, as JSON text, every record of the named server table whose sid equals the given user;
     * an empty result means there are none. A record without a sid throws.
     */
    static String mine(String table, String sid) {
        StringBuilder out = new StringBuilder();
        for (JsonElement record : server.records(table)) {
            if (sid.equals(record.getAsJsonObject().get("sid").getAsString())) {
                out.append(record);
            }
        }
        return out.toString();
    }

    static Activity backFrom(Activity screen) {
        // Presses back and returns the same screen, so the caller can hand it straight to follow.
        screen.onBackPressed();
        return screen;
    }

    <T> T view(Activity screen, int id) {
        // This is an unchecked cast to whatever type the caller names, so a wrong type fails only
        // where the result is used.
        return (T) screen.findViewById(id);
    }

    static int drawn(Activity screen, int id) {
        // Returns the resource id that the ImageView's current drawable was created from, so icons
        // can be compared as R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
