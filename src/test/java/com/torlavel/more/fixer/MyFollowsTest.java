/*
 * Tests the follows screen. A non-expert user unfollows an expert and a brand from the first rows
 * of their lists, and the server's expert_follows and brand_follows tables must then hold no entry
 * with that user's sid. Reopening the screen checks that the unfollowed expert is gone. A second
 * test has an expert open the third tab and see their fans. The row helper prefers the list's
 * laid-out first child so that clicks reach a view the list actually shows.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.torlavel.more.fixer.ui.fragment.MyLikeFansFragment;
import com.torlavel.more.fixer.ui.fragment.MyLikeFocusBrandFragment;
import com.torlavel.more.fixer.ui.fragment.MyLikeFocusFragment;
import com.torlavel.more.fixer.ui.usercenter.MyLikeExpertV2Activity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.on;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Followed experts and brands, unfollowed from their rows; an expert also sees the fans. */
public class MyFollowsTest extends AppTest {

    @Test
    public void followedExpertsAndBrandsAreListedAndUnfollowed() throws Exception {
        MineTabTest.logIn("u16001");
        Activity likes = phone.click(phone.click(laterStart(), "lin_mine"), "tv_mylike");
        assertEquals(MyLikeExpertV2Activity.class, likes.getClass());
        // not an expert: no fans tab
        assertEquals(2, ((ViewPager) likes.findViewById(R.id.viewpager)).getAdapter().getCount());
        ListView experts = (ListView) on(likes, MyLikeFocusFragment.class, "lv");
        assertTrue(texts(experts), texts(experts).contains("孙专家"));
        // Clicking tv_liked on the first expert row unfollows that expert. The settle lets the
        // request complete before the server table is read.
        row(experts).findViewById(R.id.tv_liked).performClick();
        phone.settle(likes);
        assertFalse(follows("expert_follows", "u16001"));

        // tabLayout item 1 switches to the followed brands tab.
        phone.item(likes, "tabLayout", 1);
        ListView brands = (ListView) on(likes, MyLikeFocusBrandFragment.class, "lv");
        assertTrue(texts(brands), texts(brands).contains("远驰诊断") && texts(brands).contains("已关注"));
        row(brands).findViewById(R.id.tv_watch).performClick();
        phone.settle(likes);
        assertFalse(follows("brand_follows", "u16001"));

        likes.onBackPressed();
        // follow returns to the main screen. Opening the follows screen again forces a fresh
        // expert list.
        likes = phone.click(phone.follow(likes), "tv_mylike");
        assertFalse(texts(on(likes, MyLikeFocusFragment.class, "lv")).contains("孙专家"));
    }

    @Test
    public void anExpertSeesWhoFollowsThem() throws Exception {
        MineTabTest.logIn("u16002");
        // Tab index 2 exists only for an expert user, because the non-expert test above sees just
        // two tabs.
        Activity likes = phone.item(phone.click(phone.click(laterStart(), "lin_mine"), "tv_mylike"), "tabLayout", 2);
        String fans = texts(on(likes, MyLikeFansFragment.class, "lv"));
        assertTrue(fans, fans.contains("赵师傅"));
        assertFalse(fans, fans.contains("孙专家"));
    }

    private static View row(ListView list) {
        // If the list has not laid out a child yet, a fresh row is built from the adapter. A click
        // on that row still runs its own listeners.
        return list.getChildAt(0) != null ? list.getChildAt(0) : list.getAdapter().getView(0, null, list);
    }

    private static boolean follows(String table, String sid) {
        // The method returns true if any record in the given table has this sid. An empty table
        // gives false.
        for (JsonElement mark : server.records(table)) {
            if (sid.equals(mark.getAsJsonObject().get("sid").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
