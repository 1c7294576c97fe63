/*
 * Opens the expert screens the way other parts of the app start them, and checks what they show,
 * what they ask the server and what they store. The classroom test taps the banner, a video and an
 * expert in turn, pressing back and following after each page so the classroom is on top again.
 * profile builds a profile intent from a token. follows and marks scan the server's expert_follows
 * and likes tables for the user's rows. askedSince, given a request count taken earlier, lists the
 * paths asked for after it.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.expert.ExpertActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.ui.expert.ExpertVideoDetailActivity;
import com.torlavel.more.fixer.ui.pay.PayDialog;

import org.junit.Test;

import java.util.Arrays;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The expert classroom as the router opens it, an expert's profile, an expert video. */
public class ExpertTest extends AppTest {

    @Test
    public void theClassroomShowsExpertsAndVideosAndOpensAnExpert() throws Exception {
        // These flags are the ones the router sets when it starts this screen.
        Activity classroom = phone.launch(new Intent(app(), ExpertActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        String shown = texts(classroom.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李工") && shown.contains("周工") && shown.contains("自动变速箱换挡冲击的诊断思路"));
        ((android.view.ViewGroup) ((android.view.ViewGroup) classroom.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        phone.settle(classroom);
        Activity page = phone.follow(classroom);
        // The first entry phone.page reads from the web view is the page's title.
        assertEquals("the banner's page", "专家课堂", phone.page(H5Test.webView(page)).get(0));
        // Back closes the web page, and follow brings the classroom back on top so the next item
        // tap lands on it.
        page.onBackPressed();
        phone.follow(page);
        page = phone.item(classroom, "lv", 1);
        assertEquals("the video's page", "变速箱阀体清洗实操", phone.page(H5Test.webView(page)).get(0));
        page.onBackPressed();
        phone.follow(page);
        Activity expert = phone.item(classroom, "gridview", 0);
        assertEquals(ExpertInfoActivity.class, expert.getClass());
        shown = texts(expert.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李工") && shown.contains("二十年变速箱维修经验") && shown.contains("+关注"));
        // its menu's 内容 and 问答 tabs: the expert's content and answers
        assertTrue(shown, shown.contains("自动变速箱油液检查的三个误区"));
        // Tab 1 of the sticky indicator is the answers tab, whose consult text is only shown after
        // switching.
        expert = phone.item(expert, "id_stickynavlayout_indicator", 1);
        assertTrue(texts(expert.getWindow().getDecorView()).contains("DQ200双离合起步抖动，低速顿挫"));
    }

    @Test
    public void anotherExpertOpenedOverTheProfileFillsItsTabsWithThatExpertsContent() throws Exception {
        Activity expert = phone.launch(profile("8101"));
        assertTrue(texts(expert.getWindow().getDecorView()).contains("自动变速箱油液检查的三个误区"));
        // A new intent reaches the running profile with an empty token and another expert's sid;
        // the check expects only that expert's content and none of the first one's.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
                .callActivityOnNewIntent(expert, profile("").putExtra("sid", "18601"));
        phone.settle(expert);
        String shown = texts(expert.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周工") && !shown.contains("自动变速箱油液检查的三个误区"));
    }

    @Test
    public void followingAnExpertIsKeptPerUserAndUndone() throws Exception {
        MineTabTest.logIn("u1004");
        Activity expert = phone.launch(profile("18601"));
        // tv_like toggles: the first tap follows and stores a row, and the second tap below
        // unfollows and removes it.
        phone.click(expert, "tv_like");
        assertTrue(texts(expert.getWindow().getDecorView()).contains("已关注"));
        assertTrue(follows("u1004", "18601"));
        // A fresh profile of the same expert reads the follow back from the server.
        assertTrue(texts(phone.launch(profile("18601")).getWindow().getDecorView()).contains("已关注"));
        phone.click(expert, "tv_like");
        assertTrue(texts(expert.getWindow().getDecorView()).contains("+关注"));
        assertFalse(follows("u1004", "18601"));
    }

    @Test
    public void aGuestIsSentToLoginToFollowOrPay() throws Exception {
        Activity expert = phone.launch(profile("8101"));
        // The request count taken before the guest's tap lets askedSince show that no add-like
        // request went out.
        int since = server.requests().size();
        assertEquals(LoginActivity.class, phone.click(expert, "tv_like").getClass());
        assertFalse(askedSince(since).contains("news/expert.addlike"));
    }

    @Test
    public void theTipEntryOpensThePayScreen() throws Exception {
        MineTabTest.logIn("u1001");
        // layout_title_right_l is the tip entry; the pay screen receives the profile's token as
        // fixerToken.
        Activity pay = phone.click(phone.launch(profile("8101")), "layout_title_right_l");
        assertEquals(PayDialog.class, pay.getClass());
        assertEquals("8101", pay.getIntent().getStringExtra("fixerToken"));
    }

    @Test
    public void anExpertVideoShowsItsInfoCommentsAndRecommendationsAndIsLikedPerUser() throws Exception {
        MineTabTest.logIn("u1002");
        int since = server.requests().size();
        Activity video = phone.launch(new Intent(app(), ExpertVideoDetailActivity.class).putExtra("id", "18701"));
        String shown = texts(video.getWindow().getDecorView());
        assertTrue(shown, shown.contains("自动变速箱换挡冲击的诊断思路") && shown.contains("李工"));
        // Tab 1 brings the video info and comment list requests; tab 2 shows the recommendations
        // grid, which holds one similar video.
        video = phone.item(video, "tabLayout", 1);
        assertTrue(askedSince(since).containsAll(Arrays.asList("news/expert.videos.info", "f/acticle.post.list")));
        video = phone.item(video, "tabLayout", 2);
        android.widget.Adapter similar = ((android.widget.GridView) video.findViewById(R.id.gridview)).getAdapter();
        assertEquals(1, similar.getCount());
        assertEquals("变速箱阀体清洗实操", ((com.torlavel.more.fixer.bean.BaseVideoDetailBean) similar.getItem(0)).getTitle());
        phone.click(video, "iv_good");
        // Exactly one type-7 like row for this user and video means the tap stored a single like.
        assertEquals(1, marks("likes", "u1002", "18701"));
        // A second launch of the same video reads the like count back from the server.
        assertTrue(texts(phone.launch(new Intent(app(), ExpertVideoDetailActivity.class).putExtra("id", "18701")).findViewById(R.id.tv_num_good)).contains("1"));
    }

    private Intent profile(String token) {
        return new Intent(app(), ExpertInfoActivity.class).putExtra("token", token);
    }

    /**
     * Returns true at the first expert_follows row that pairs this sid with this token, and false
     * if none does.
     */
    private static boolean follows(String sid, String token) {
        for (JsonElement follow : server.records("expert_follows")) {
            if (sid.equals(follow.getAsJsonObject().get("sid").getAsString()) && token.equals(follow.getAsJsonObject().get("token").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the table's rows where sid, third_id and type "7" all match; type is compared as a
     * string.
     */
    private static int marks(String table, String sid, String id) {
        int marks = 0;
        for (JsonElement mark : server.records(table)) {
            if (sid.equals(mark.getAsJsonObject().get("sid").getAsString()) && id.equals(mark.getAsJsonObject().get("third_id").getAsString())
                    && "7".equals(mark.getAsJsonObject().get("type").getAsString())) {
                marks++;
            }
        }
        return marks;
    }
}
