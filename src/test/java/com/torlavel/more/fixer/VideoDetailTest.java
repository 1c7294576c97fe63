/*
 * Opens the video screen with the id and readtype extras that video() builds. It checks loading,
 * playback, suggestions, leaving the screen and the VIP case. The phone is on mobile data, so
 * playback starts only after the dialog's positive button is tapped. Tapping a suggestion reloads
 * the same activity instead of starting another one, and an H5 video plays in a WebView in place
 * of the player. Requests are counted before each action, so askedSince sees only the calls that
 * action made.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.detail.VideoDetailV2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video, opened as VideoDetailLauncher opens it (the "id" and "readtype" extras). */
public class VideoDetailTest extends AppTest {

    @Test
    public void aVideoPlaysAfterTheMobileDataQuestionAndShowsItsInfoSuggestionsAndComments() throws Exception {
        MineTabTest.logIn("u1001");
        int since = server.requests().size();
        Activity screen = phone.launch(video("5001"));
        // Opening the screen requests the video info plus two comment lists.
        assertTrue(askedSince(since).containsAll(Arrays.asList("y/videos.ins", "f/acticle.post.mylist", "f/acticle.post.list")));
        String shown = texts(screen.getWindow().getDecorView());
        // The trailing line break ties each count to the end of its text line in the dump, so a
        // number is matched as a whole count.
        assertTrue(shown, shown.contains("节气门清洗实操") && shown.contains("36\n") && shown.contains("9\n")
                && shown.contains("评论 2") && shown.contains("火花塞更换实操") && shown.contains("高压共轨喷油器检测"));
        assertTrue("the phone is on mobile data", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("当前不是WiFi网络，继续播放将消耗流量"));

        // button1 is the positive button of the mobile-data dialog, and confirming it starts the
        // player on the server's mp4 for this id.
        phone.click(screen, "android:id/button1");
        assertEquals(server.url() + "video/5001.mp4", shadowOf(player(screen)).getVideoURIString());

        since = server.requests().size();
        phone.click(screen, "iv_good");
        assertTrue(askedSince(since).contains("c/likes.add"));
        // A fresh launch of the same video must show the like count raised from 36 to 37.
        assertTrue("liked, on the next visit", texts(phone.launch(video("5001")).getWindow().getDecorView()).contains("37\n"));
    }

    @Test
    public void aSuggestionLoadsInTheSameScreenAndAnH5VideoPlaysInTheWebPage() throws Exception {
        Activity screen = phone.launch(video("5001"));
        // Suggestion 0 loads in the same activity, and its title replaces the first video's title
        // in the info area.
        assertEquals(screen, phone.item(screen, "gridview", 0));
        assertTrue(texts(screen.findViewById(R.id.vg_info_title)).contains("火花塞更换实操"));
        WebView page = screen.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.vg_player).getVisibility());
        String shown = texts(screen.getWindow().getDecorView());
        // The comment list is replaced: the suggestion's single comment is shown, and the first
        // video's comment is gone.
        assertTrue(shown, shown.contains("评论 1") && shown.contains("火花塞扭力按手册来") && !shown.contains("清洗后怠速稳多了"));
        assertEquals("火花塞更换实操", phone.page(page).get(0));
        // Following link 0 in the web page plays that video, which turns the screen to landscape.
        phone.link(screen, 0);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }

    @Test
    public void theScreenIsLeftAfterASuggestion() throws Exception {
        Activity below = phone.launch(video("5002"));
        Activity screen = phone.launch(video("401"));
        // Each load asks about mobile data again, so the suggestion's load needs its own confirm
        // on button1.
        phone.click(screen, "android:id/button1");
        phone.click(phone.item(screen, "gridview", 0), "android:id/button1");
        // A single back leaves the screen even after a suggestion was loaded into it, returning to
        // the screen below and destroying this one.
        phone.back(screen);
        phone.settle(screen);
        assertEquals(below, phone.follow(screen));
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void aVipSuggestionSendsAGuestToLoginInstead() throws Exception {
        Activity screen = phone.launch(video("5001"));
        int since = server.requests().size();
        // Suggestion 1 is a VIP video: a guest is sent to login, and no info request is made for
        // it.
        assertEquals(LoginActivity.class, phone.item(screen, "gridview", 1).getClass());
        assertFalse(askedSince(since).contains("y/videos.ins"));
    }

    static Intent video(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoDetailV2Activity.class).putExtra("id", id).putExtra("readtype", "0");
    }

    /**
     * Returns the first VideoView among detail_player's direct children, and fails the test if
     * there is none.
     */
    private static VideoView player(Activity screen) {
        ViewGroup player = screen.findViewById(R.id.detail_player);
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof VideoView) {
                return (VideoView) player.getChildAt(i);
            }
        }
        throw new AssertionError("no video view in the player");
    }
}
