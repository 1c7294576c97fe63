/*
 * Tests the comments under article 3001. It covers writing a comment, seeing it after a reopen and
 * deleting it, refusing empty input and guests, replies and likes, copy and report from a row's
 * menu, and which taps open a user page. reopen loads the article afresh from the server, and row
 * and firstComment read views of the first comment row.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.detail.ArticleSendCommendActivity;
import com.torlavel.more.fixer.ui.dialog.DialogBottomActivity;
import com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity;

import com.torlavel.more.fixer.host.Start;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.ArticleDetailTest.open;
import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The comments under a detail screen (here the article's), as its rows and editor work them. */
public class CommentsTest extends AppTest {

    /** The screens go with the test: an article left open would take the next test's comment events (EventBus outlives a test). */
    @After
    public void closeScreens() {
        // Runs after each test, whatever its outcome.
        phone.close();
    }

    @Test
    public void aCommentWrittenIsListedByTheNextReadAndItsWriterDeletesIt() throws Exception {
        // The writer u1001 later sees 删除 on the new comment's tv_done, the delete action shown
        // only after the reopen here.
        MineTabTest.logIn("u1001");
        Activity screen = open(phone, "3001");
        Activity editor = phone.click(screen, "tv_comment");
        assertEquals(ArticleSendCommendActivity.class, editor.getClass());
        phone.type(editor, "edt_comment", "先查燃油泵保压");
        int since = server.requests().size();
        // Sending returns to the article, which lists the new comment at the top at once, before
        // any reload.
        assertEquals(screen, phone.click(editor, "tv_send"));
        assertTrue(askedSince(since).contains("f/acticle.post.create"));
        assertEquals("先查燃油泵保压", firstComment(screen));

        screen = reopen(phone, screen);
        assertEquals("先查燃油泵保压", firstComment(screen));
        assertEquals("删除", this.<TextView>row(screen, R.id.tv_done).getText().toString());
        // The first row's tv_done opens a confirm dialog. Its tv_ok2 sends the delete, after which
        // the text is gone both on screen and after a reopen.
        Activity confirm = phone.click(screen, "lv_comment.tv_done");
        since = server.requests().size();
        phone.click(confirm, "tv_ok2");
        assertTrue(askedSince(since).contains("f/acticle.del"));
        assertFalse(texts(screen.getWindow().getDecorView()).contains("先查燃油泵保压"));
        assertFalse(texts(reopen(phone, screen).getWindow().getDecorView()).contains("先查燃油泵保压"));
    }

    @Test
    public void anEmptyCommentIsRefusedAndAGuestIsSentToLogin() throws Exception {
        Activity screen = open(phone, "3001");
        Activity editor = phone.click(screen, "tv_comment");
        int since = server.requests().size();
        // As a guest, sending opens login.
        assertEquals(LoginActivity.class, phone.click(editor, "tv_send").getClass());

        MineTabTest.logIn("u1001");
        // The editor is launched on its own, with no article behind it, since only its input check
        // is tested.
        editor = phone.launch(new android.content.Intent(app(), ArticleSendCommendActivity.class));
        // Blank input counts as empty: a toast shows and the editor stays. since was taken before
        // the guest attempt, so neither attempt created a post.
        phone.type(editor, "edt_comment", "   ");
        assertEquals(editor, phone.click(editor, "tv_send"));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(askedSince(since).contains("f/acticle.post.create"));
    }

    @Test
    public void aReplyGoesUnderItsCommentAndACommentIsLikedAndUnliked() throws Exception {
        MineTabTest.logIn("u1004");
        Activity screen = open(phone, "3001");
        // For u1004 the first row's tv_done is a reply action, and the hint names the comment's
        // writer; the reply is then listed in that row's inner list, before and after a reopen.
        Activity editor = phone.click(screen, "lv_comment.tv_done");
        assertEquals("回复 李技师", ((TextView) editor.findViewById(R.id.edt_comment)).getHint().toString());
        phone.type(editor, "edt_comment", "我也换过水温传感器");
        phone.click(editor, "tv_send");
        assertTrue(texts(row(screen, R.id.lv_inner_comment)).contains("我也换过水温传感器"));
        screen = reopen(phone, screen);
        assertTrue(texts(row(screen, R.id.lv_inner_comment)).contains("我也换过水温传感器"));
        // A like raises the row's count from 3 to 4 and survives a reopen; a second tap sends the
        // unlike request and brings it back to 3.
        phone.click(screen, "lv_comment.vg_praise");
        assertEquals("4", this.<TextView>row(screen, R.id.tv_praise).getText().toString());
        screen = reopen(phone, screen);
        assertEquals("4", this.<TextView>row(screen, R.id.tv_praise).getText().toString());
        int since = server.requests().size();
        phone.click(screen, "lv_comment.vg_praise");
        assertTrue(askedSince(since).contains("f/acticle.del.like"));
        assertEquals("3", this.<TextView>row(screen, R.id.tv_praise).getText().toString());
    }

    @Test
    public void aCommentIsCopiedOrReportedFromItsMenu() throws Exception {
        MineTabTest.logIn("u1001");
        Activity screen = open(phone, "3001");
        // The row's more button opens the bottom dialog; item 0 copies the text, and item 1 opens
        // the report reasons.
        Activity menu = phone.click(screen, "lv_comment.imv_more");
        assertEquals(DialogBottomActivity.class, menu.getClass());
        assertTrue(texts(menu.getWindow().getDecorView()).contains("复制\n举报\n取消"));
        phone.item(menu, "lv", 0);
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the first row's comment text.
        assertEquals(firstComment(screen), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu = phone.click(screen, "lv_comment.imv_more");
        Activity reasons = phone.item(menu, "lv", 1);
        assertTrue(texts(reasons.getWindow().getDecorView()).contains("广告\n吹牛\n人身攻击\n其他"));
        int since = server.requests().size();
        phone.item(reasons, "lv", 0);
        assertTrue(askedSince(since).contains("f/acticle.report"));
        // The server's reports record must hold the chosen reason.
        assertTrue(server.records("reports").toString().contains("广告"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnACommentersAvatarOpensHisPageAndOnAPlainUsersNameNothing() throws Exception {
        MineTabTest.logIn("u1001");
        Activity screen = open(phone, "3001");
        // A tap on a reply's name leaves the article in front, while the row avatar opens
        // SkillInfoActivity with u1002 as its sid extra.
        assertEquals(screen, phone.click(screen, "lv_inner_comment.tv_name"));
        Activity page = phone.click(screen, "lv_comment.imv_avatar");
        assertEquals(SkillInfoActivity.class, page.getClass());
        assertEquals("u1002", page.getIntent().getStringExtra("sid"));
    }

    /** Closes the article (a screen left open would take the comment events too) and opens it again. */
    static Activity reopen(Start.Session phone, Activity screen) throws Exception {
        // finish alone leaves the controller registered in the session. Reflection removes it from
        // the private controllers map and drives it through pause, stop and destroy before the
        // article is opened again.
        screen.finish();
        java.lang.reflect.Field controllers = Start.Session.class.getDeclaredField("controllers");
        controllers.setAccessible(true);
        ((java.util.Map<Activity, ActivityController<?>>) controllers.get(phone)).remove(screen).pause().stop().destroy();
        return open(phone, "3001");
    }

    static String firstComment(Activity screen) {
        // row's generic type follows the cast, here TextView.
        return ((TextView) row(screen, R.id.tv_content)).getText().toString();
    }

    /** That view in the first comment row. */
    static <T> T row(Activity screen, int id) {
        // The cast is unchecked, so a wrong type only fails where the caller uses the result.
        return (T) screen.findViewById(R.id.lv_comment).findViewById(id);
    }
}
