/*
 * Checks how the app reports network changes to callbacks registered on MyApplication's
 * NetChangeCallBacks list. Each test starts the main activity, adds listeners that append "wifi",
 * "mobile" or "none" to the heard field, and then calls network. That helper sets the shadow
 * ConnectivityManager's mobile and wifi infos, sends CONNECTIVITY_ACTION and idles the main
 * looper, so every callback has run before the heard list is compared. Destroying the main
 * activity first shows that nothing is reported afterwards.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pritetra.lib_base.base_utils.NetChangeCallBack;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The connectivity receiver MainActivity registers tells the application's callbacks. */
public class NetChangeTest extends AppTest {
    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aNetworkChangeReachesEveryRegisteredCallback() throws Exception {
        laterStart();
        listen();
        // Two registered listeners each hear one wifi change, so the expected list holds "wifi"
        // twice.
        listen();
        network(false, true);
        assertEquals(Arrays.asList("wifi", "wifi"), heard);
    }

    @Test
    public void noNetworkIsToldAndMobileGoesBeforeWifi() throws Exception {
        laterStart();
        listen();
        network(false, false);
        // With both networks connected only "mobile" is heard, so mobile is checked before wifi.
        network(true, true);
        assertEquals(Arrays.asList("none", "mobile"), heard);
    }

    @Test
    public void noneIsToldOnceTheMainScreenIsGone() throws Exception {
        Activity main = laterStart();
        listen();
        // Once the main activity is destroyed, the broadcast below reaches no listener and the
        // list stays empty.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        network(false, true);
        assertEquals(Collections.emptyList(), heard);
    }

    private void listen() {
        ((MyApplication) app()).getNetChangeCallBacks().add(new NetChangeCallBack() {
            @Override
            public void netConnection_wifi() {
                heard.add("wifi");
            }

            @Override
            public void netConnection_mobile() {
                heard.add("mobile");
            }

            @Override
            public void netNoConnection() {
                heard.add("none");
            }
        });
    }

    /** The phone's networks change to these, and the system says so. */
    private void network(boolean mobile, boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are set on every call, so a state from an earlier call never carries over.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    private static NetworkInfo info(int type, boolean connected) {
        // The arguments are the detailed state, the type, subtype 0, available true, and the
        // coarse state matching connected.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
