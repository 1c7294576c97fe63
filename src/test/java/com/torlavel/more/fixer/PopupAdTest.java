/*
 * Checks the popup ad that AppInitUtil caches from the app-init answer. The ad is shown as
 * AdDialog over MainActivity once an ad is cached and its interval in minutes has passed since the
 * last_show_time stored in the popup_ad preferences. Tests either let a first start fetch and
 * cache the server's ad, or hand AppInitUtil a built answer through cachePopupAd, then start again
 * with newProcess. The close button returns to MainActivity, and a tap on the picture opens its
 * link in H5Activity.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.torlavel.more.fixer.bean.AppInitBean;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.dialog.AdDialog;
import com.torlavel.more.fixer.util.AppInitUtil;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The popup ad from the app-init answer, shown over MainActivity when it is due. */
public class PopupAdTest extends AppTest {

    /** The phone has its storage mounted (the app caches pictures there). */
    @Test
    public void cachedAdPopsUpOverMainOnTheNextStartAndCloses() throws Exception {
        Activity main = laterStart();
        // The first start fetches and caches the ad in the background. The test settles up to five
        // times until AppInitUtil reports it cached.
        for (int i = 0; i < 5 && AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.AD) == null; i++) {
            phone.settle(main);
        }
        // No ad is shown on the start that only cached it.
        assertFalse(phone.opened(AdDialog.class));

        newProcess();
        // The next start goes through the launch screen, and tv_jump skips its start ad to reach
        // the popup.
        Activity screen = phone.click(phone.launch(), "tv_jump");
        assertEquals(AdDialog.class, screen.getClass());
        phone.settle(screen);
        // The dialog's picture is loaded from the cache.
        assertNotNull(((ImageView) view(screen, "imv_avatar")).getDrawable());
        assertEquals(MainActivity.class, phone.click(screen, "imv_close").getClass());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adIsNotShownAgainBeforeItsMinutesHavePassed() throws Exception {
        cachePopupAd("");
        // Last shown 59 minutes ago against a 60-minute interval, so the ad is not yet due.
        SharedPreferencesUtil.setParam(app(), "popup_ad", "last_show_time", System.currentTimeMillis() - 59 * 60_000L);
        assertEquals(MainActivity.class, laterStart().getClass());
        // MainActivity starts nothing further.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Moving the last show to 61 minutes ago makes the ad due on the next start.
        SharedPreferencesUtil.setParam(app(), "popup_ad", "last_show_time", System.currentTimeMillis() - 61 * 60_000L);
        newProcess();
        // the first start cached the server's start ad too: skip it
        assertEquals(AdDialog.class, phone.click(phone.launch(), "tv_jump").getClass());
    }

    @Test
    public void tapOnThePictureOpensItsLinkAndClosesTheAd() throws Exception {
        // Caching the ad with a link makes its picture tappable to that link.
        cachePopupAd("http://promo.example/popup");
        Activity dialog = laterStart();
        assertEquals(AdDialog.class, dialog.getClass());
        // The tap opens H5Activity with the ad's URL and finishes the dialog.
        Activity page = phone.click(dialog, "imv_avatar");
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("http://promo.example/popup", page.getIntent().getStringExtra("url"));
        assertTrue(dialog.isFinishing());
    }

    /** Hands an app-init answer with only a popup ad (every 60 minutes) to AppInitUtil and waits until it is cached. */
    private void cachePopupAd(String link) throws InterruptedException {
        // The answer holds only a popup ad, with a validity range, the test server's picture, the
        // given link and a 60-minute interval.
        String json = "{\"ad\":{\"adtime\":\"2026.01.01-2099.12.31\",\"adtimg\":\"" + server.url()
                + "img/ad.png\",\"adurl\":\"" + link + "\",\"minute\":\"60\"}}";
        AppInitUtil.getInstance().saveAppInit(new Gson().fromJson(json, AppInitBean.DataBean.class));
        // Waits up to 100 passes of 50 ms (five seconds), running the main looper each pass, until
        // the "AD" preferences hold a non-empty "time".
        for (int i = 0; i < 100 && SharedPreferencesUtil.getParam(app(), "AD", "time", "").equals(""); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Finds a view by id name, resolved at run time through the screen's resources.
     */
    private static android.view.View view(Activity screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }
}
