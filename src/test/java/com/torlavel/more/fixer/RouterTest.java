/*
 * Calls SubUrlUtil.handleUrl directly, with the flags its callers pass, and checks where each URL
 * lands. The cases are login and permission gates, the download and case screens, URLs that are
 * only recognised, pages that open only for banners, and links followed from a service page. route
 * wraps one call, settles the screen and returns the screen that follows it. The redirect test
 * registers this instance on EventBus so on can collect the ParseLiveDetailBean that a live-room
 * URL posts.
 */
package com.torlavel.more.fixer;

import android.app.Activity;

import com.torlavel.more.fixer.bean.parseBean.ParseLiveDetailBean;
import com.torlavel.more.fixer.ui.account.FixerAuthActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.detail.CaseDetailActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;
import com.torlavel.more.fixer.ui.file.FileDownloadActivity;
import com.torlavel.more.fixer.ui.usercenter.ShakeActivity;
import com.torlavel.more.fixer.util.SubUrlUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The router's URL cases, called as its callers call it (H5 pages: justReceiveOrder; banners: onlyHanderH5). */
public class RouterTest extends AppTest {
    /**
     * Filled only while this instance is registered on the bus; the redirect test reads the first
     * entry.
     */
    private final List<ParseLiveDetailBean> lives = new ArrayList<>();

    @Subscribe
    public void on(ParseLiveDetailBean bean) {
        lives.add(bean);
    }

    @Test
    public void targetsAskForLoginAndReadPermissionAsCoded() throws Exception {
        Activity main = laterStart();
        // Logged out, a file URL with a query string opens login rather than the download.
        assertEquals("a file link needs a login", LoginActivity.class, route(main, "http://skill.site.example/files/6001.pdf?x=1", false, true).getClass());

        MineTabTest.logIn("u1001");
        // Logged in and on another host name, the same file opens the download screen, which
        // receives the URL exactly as given.
        Activity download = route(main, "http://pskill.site.example/files/6001.pdf", false, true);
        assertEquals("the whole URL goes to the download", FileDownloadActivity.class, download.getClass());
        assertEquals("http://pskill.site.example/files/6001.pdf", download.getIntent().getStringExtra("url"));
        // The download is finished and followed so it is out of the way before main routes again.
        download.finish();
        phone.follow(download);

        // u1001 is not certified, so a case with read_type=2 opens certification along with the
        // no-permission toast.
        assertEquals("a V case for a technician not certified", FixerAuthActivity.class,
                route(main, "http://buser.site.example/newCase?id=4001&read_type=2", false, true).getClass());
        assertEquals("您没有查看权限", ShadowToast.getTextOfLatestToast());
        assertEquals("https and the other host names of the same server match", CaseDetailActivity.class,
                route(main, "https://skill.site.example/caseDetail?id=4001", false, true).getClass());
    }

    @Test
    public void aRedirectIsOnlyRecognisedWhenNotHandledAndOtherLinksOpenAsPagesOnlyForBanners() throws Exception {
        Activity main = laterStart();
        EventBus.getDefault().register(this);
        try {
            // With the fifth argument false, both URLs are recognised and return true, yet no
            // screen opens.
            assertTrue(SubUrlUtil.getInstance().handleUrl(main, "http://skill.site.example/hotAnswer", -1, false, false, false, null));
            assertTrue(SubUrlUtil.getInstance().handleUrl(main, "http://skill.site.example/activity/live/liveDetail.html?id=8001", -1, false, false, false, null));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNull("nothing opens", shadowOf((android.app.Application) app()).peekNextStartedActivity());
        assertEquals("but a live room is handed to the open live screen", "8001", lives.get(0).get("id"));

        // An unknown host passed with handle true is not claimed and opens nothing; only when
        // route passes onlyH5 true does it open in H5Activity with the same URL.
        assertFalse(SubUrlUtil.getInstance().handleUrl(main, "http://www.other.example/page", -1, false, true, false, null));
        assertNull(shadowOf((android.app.Application) app()).peekNextStartedActivity());
        Activity page = route(main, "http://www.other.example/page", true, false);
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("http://www.other.example/page", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void theServicePageOpensTheUsersOwnLotteryAndAnExpertBySid() throws Exception {
        MineTabTest.logIn("u1004");
        // Item 0 of gv_content on the start screen is followed by link 8 to reach the service
        // page; links 26 and 19 on that page are followed below.
        Activity page = phone.link(phone.item(laterStart(), "gv_content", 0), 8);
        Activity shake = phone.link(page, 26);
        assertEquals(ShakeActivity.class, shake.getClass());
        // The shake link carries no id, so the id 17500 it opens with is u1004's own lottery.
        assertEquals("a shake link without an id opens the user's own lottery", "17500", shake.getIntent().getStringExtra("id"));
        // The shake screen is closed and followed away before the next link on the page is
        // followed.
        shake.finish();
        phone.follow(shake);
        Activity expert = phone.link(page, 19);
        assertEquals(ExpertInfoActivity.class, expert.getClass());
        assertTrue(OrdersTabTest.texts(expert.getWindow().getDecorView()).contains("二十年变速箱维修经验"));
    }

    /**
     * Fixes the other arguments at -1, false and null, then settles the screen so that follow sees
     * the screen the call started.
     */
    private Activity route(Activity screen, String url, boolean onlyH5, boolean handle) throws Exception {
        SubUrlUtil.getInstance().handleUrl(screen, url, -1, onlyH5, handle, false, null);
        phone.settle(screen);
        return phone.follow(screen);
    }
}
