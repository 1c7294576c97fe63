/*
 * Exercises the start ad carried in the app-init answer. AppInitUtil caches the ad together with
 * its picture, and the next launch shows AdActivity with a countdown before the main screen. The
 * first test gets the ad through a real start followed by a fresh process. The other tests store a
 * chosen date range and link through cacheStartAd and then start the app. An ad whose date range
 * has already passed gives no cached ad, so the app goes straight to the main screen.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlavel.more.fixer.bean.AppInitBean;
import com.torlavel.more.fixer.ui.AdActivity;
import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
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

/** The start ad from the app-init answer, cached with its picture and shown on the next start. */
public class StartAdTest extends AppTest {

    /** The phone has its storage mounted (the app caches pictures there). */
    @Test
    public void nextStartShowsTheCachedAdWithItsCountdownThenMain() throws Exception {
        Activity main = laterStart();
        // The ad is cached asynchronously, so up to five settle rounds wait for getCachedAd to
        // stop returning null.
        for (int i = 0; i < 5 && AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.START) == null; i++) {
            phone.settle(main);
        }
        assertEquals(MainActivity.class, main.getClass());
        // The app-init answer that carries the ad comes from the device query request.
        assertTrue(server.requests().contains("c/device.query"));
        assertNotNull(AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.START));

        // A new process makes the next launch read the ad from the cache, as a cold start would.
        newProcess();
        Activity ad = phone.launch();
        assertEquals(AdActivity.class, ad.getClass());
        // The skip label shows a countdown between 1 and 4.
        assertTrue(text(ad, "tv_jump").matches("跳过 [1-4]"));
        assertEquals(View.VISIBLE, view(ad, "imv_bg").getVisibility());
        // Two settle rounds let the countdown run out, after which main is started with no h5_url
        // extra.
        phone.settle(ad);
        phone.settle(ad);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("h5_url"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void tapOnThePictureOpensMainWithTheAdLink() throws Exception {
        // A range reaching far into the future keeps the ad valid whenever the test runs.
        cacheStartAd("2026.01.01-2099.12.31", "http://promo.example/ad");
        Activity ad = laterStart();
        assertEquals(AdActivity.class, ad.getClass());
        // Tapping the picture starts the main screen and opens the web page, passing the ad's link
        // as "url".
        Activity page = phone.click(ad, "imv_bg");
        assertEquals(H5Activity.class, page.getClass());
        assertTrue(phone.opened(MainActivity.class));
        assertEquals("http://promo.example/ad", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void skipOpensMainAtOnceWithoutTheLink() throws Exception {
        cacheStartAd("2026.01.01-2099.12.31", "http://promo.example/ad");
        Activity ad = laterStart();
        // Skip opens the main screen at once, and without the ad's link.
        Activity main = phone.click(ad, "tv_jump");
        assertEquals(MainActivity.class, main.getClass());
        assertNull(main.getIntent().getStringExtra("h5_url"));
    }

    @Test
    public void adOutsideItsDatesIsNotShown() throws Exception {
        // With a date range that lies wholly in the past, getCachedAd returns null and AdActivity
        // never opens.
        cacheStartAd("2025.01.01-2025.12.31", "");
        assertNull(AppInitUtil.getInstance().getCachedAd(AppInitUtil.TYPE.START));
        Activity screen = laterStart();
        assertEquals(MainActivity.class, screen.getClass());
        assertFalse(phone.opened(AdActivity.class));
    }

    /** Hands an app-init answer with only a start ad to AppInitUtil and waits until it is cached. */
    private void cacheStartAd(String dates, String link) throws InterruptedException {
        // Builds an answer with only a "start" block: startime holds a "from-to" range, startimg
        // points at a picture on the test server, and starturl holds the link.
        String json = "{\"start\":{\"startime\":\"" + dates + "\",\"startimg\":\"" + server.url()
                + "img/ad.png\",\"starturl\":\"" + link + "\"}}";
        AppInitUtil.getInstance().saveAppInit(new Gson().fromJson(json, AppInitBean.DataBean.class));
        // Polls up to 100 times at 50 ms each, about 5 seconds, until the START preference's
        // "time" is no longer empty, which marks the ad as cached.
        for (int i = 0; i < 100 && SharedPreferencesUtil.getParam(app(), "START", "time", "").equals(""); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Looks a view up by its id name through the resources, so the tests can refer to views by
     * layout id strings.
     */
    private static View view(Activity screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private static String text(Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }
}
