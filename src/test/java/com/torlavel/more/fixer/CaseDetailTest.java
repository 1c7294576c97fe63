/*
 * Tests the repair-case screen launched with an "id" extra. It checks the requests made and the
 * web body, then the counters, recommendations and comments shown once the page has finished. It
 * also checks that a like persists to the next visit, that a guest is sent to login instead, and
 * that an unknown id gives the reload view. caseDetail builds the launch intent, and pageFinished
 * drives the web view client's finish callback.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.detail.CaseDetailActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A repair case, opened as the router opens it (SubUrlUtil.openCaseDetail: the "id" extra). */
public class CaseDetailTest extends AppTest {

    @Test
    public void aCaseShowsItsBodyThenCountersRecommendationsAndComments() throws Exception {
        // Logged in, so the like below is sent instead of opening login.
        MineTabTest.logIn("u1001");
        int since = server.requests().size();
        Activity screen = phone.launch(caseDetail("4001"));
        assertTrue(askedSince(since).containsAll(Arrays.asList("h/search.cases_ins", "news/recommend.case",
                "f/acticle.post.mylist", "f/acticle.post.list")));
        WebView body = screen.findViewById(R.id.webview);
        // The body is read from the HTML last passed to loadDataWithBaseURL, which the Robolectric
        // shadow records instead of rendering.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("第三缸缺火"));
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("帕萨特怠速抖动的排查过程") && shown.contains("李工修车") && shown.contains("865浏览"));

        // Counters, recommendations and comments are only expected after onPageFinished, so the
        // texts are read again once it has run.
        pageFinished(body);
        phone.settle(screen);
        shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("17\n") && shown.contains("评论 3") && shown.contains("为你推荐")
                && shown.contains("迈腾热车熄火后难启动的原因"));

        since = server.requests().size();
        phone.click(screen, "vg_praise");
        assertTrue(askedSince(since).contains("c/likes.add"));
        // A fresh launch reads the like back from the server: the count goes from 17 to 18 and the
        // praise text takes the main color.
        Activity again = phone.launch(caseDetail("4001"));
        pageFinished(again.findViewById(R.id.webview));
        phone.settle(again);
        android.widget.TextView praise = again.findViewById(R.id.tv_praise);
        assertEquals("liked, on the next visit", "18", praise.getText().toString());
        assertEquals(app().getColor(R.color.main_color), praise.getCurrentTextColor());
    }

    @Test
    public void aGuestWhoLikesIsSentToLoginAndNothingIsSent() throws Exception {
        // No logIn here, so the user is a guest.
        Activity screen = phone.launch(caseDetail("4001"));
        pageFinished(screen.findViewById(R.id.webview));
        int since = server.requests().size();
        assertEquals(LoginActivity.class, phone.click(screen, "imv_bottom_praise").getClass());
        assertFalse(askedSince(since).contains("c/likes.add"));
    }

    @Test
    public void aCaseTheServerDoesNotKnowShowsTheNetworkErrorAndReloads() throws Exception {
        // The test takes 4999 as an id the server has no case for, so the empty view with its
        // reload button shows instead of a body.
        Activity screen = phone.launch(caseDetail("4999"));
        View page = screen.findViewById(R.id.vg_empty);
        assertTrue(texts(page).contains("重新加载"));
        int since = server.requests().size();
        page.findViewById(R.id.tv_reload).performClick();
        phone.settle(screen);
        assertTrue(askedSince(since).contains("h/search.cases_ins"));
    }

    static Intent caseDetail(String id) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CaseDetailActivity.class).putExtra("id", id);
    }

    /** The web core has shown the page (the host's web view loads nothing). */
    static void pageFinished(WebView view) {
        // Calls the client registered on the shadow with a null URL, so whatever the screen does
        // on page finish runs without a real load.
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
    }
}
