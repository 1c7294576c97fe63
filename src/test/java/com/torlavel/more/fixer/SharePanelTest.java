/*
 * Opens an article with ArticleDetailTest.open and shares it, both through the share panel and
 * through the article's own buttons. Each share is checked in what ShareAction.shares recorded, a
 * platform|title|link string. Panel shares are also checked in the intent phone.outside captured,
 * the points request sent to the server and the integral_log record it leaves. Copying must put
 * the link on the clipboard.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.ArticleDetailTest.open;
import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The share panel of a detail screen (and the points for sharing), handing the share to the platform's app. */
public class SharePanelTest extends AppTest {

    /** The screens go with the test: an article left open would take the next test's comment events (EventBus outlives a test). */
    @After
    public void closeScreens() {
        phone.close();
    }

    @Test
    public void thePanelSharesTheArticlesLinkToWechatForPointsAndCopiesIt() throws Exception {
        MineTabTest.logIn("u1001");
        Activity article = open(phone, "3001");
        Activity panel = phone.click(article, "imv_bottom_share");
        assertEquals(ShareDialogActivity.class, panel.getClass());
        // The panel's labels in order, one per line, as texts joins them.
        assertTrue(texts(panel.getWindow().getDecorView()).contains("微信\n朋友圈\nQQ\nQQ空间\n微博\n复制链接\n取消"));

        // The request count before the share, so askedSince sees only the points request the share
        // makes.
        int since = server.requests().size();
        phone.click(panel, "imv_share_wechat");
        String link = "http://portal.example/inforDetail?id=3001";
        String shared = ShareAction.shares.get(ShareAction.shares.size() - 1);
        assertTrue(shared, shared.startsWith("WEIXIN|冷车启动困难的排查思路|" + link) && shared.contains("从油、电、气三方面排查冷车启动困难"));
        android.content.Intent sent = phone.outside.get(phone.outside.size() - 1);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT).contains(link));
        assertTrue("points for the share made", askedSince(since).contains("c/s.integral.share"));
        com.google.gson.JsonArray points = server.records("integral_log");
        // The newest points record has type 40, the type this share writes.
        assertEquals("40", points.get(points.size() - 1).getAsJsonObject().get("type").getAsString());

        phone.click(panel, "imv_share_copy");
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must start with the link and may have more text after it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(link));
        // Cancel closes the panel and returns to the article.
        assertEquals(article, phone.click(panel, "tv_cancel"));
    }

    @Test
    public void theArticlesOwnWechatButtonsShareWithoutThePanel() throws Exception {
        Activity article = open(phone, "3001");
        // The index the next recorded share will take, so the assert reads exactly the share this
        // click makes.
        int shares = ShareAction.shares.size();
        // The moments button shares straight from the article as WEIXIN_CIRCLE, with no login, and
        // returns the article itself rather than a panel.
        assertEquals(article, phone.click(article, "vg_moment"));
        assertTrue(ShareAction.shares.get(shares).startsWith("WEIXIN_CIRCLE|冷车启动困难的排查思路|http://portal.example/inforDetail?id=3001"));
    }
}
