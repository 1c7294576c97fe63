/*
 * Checks the requests and side effects that a later start triggers through MainActivity, against
 * the test server and the AMap and JPush test doubles. Each test records the server's request
 * count before the start, so that only the requests of that start are examined. A logged-in start
 * sends the user-specific requests, applies the push tags and uploads the location fix. A
 * logged-out start stores the fix in preferences instead. With no fix, nothing is uploaded and the
 * current city is cleared. The fake location is reset after every test, so a fix does not carry
 * over.
 */
package com.torlavel.more.fixer;


import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.util.AppConstants;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The work MainActivity starts at launch, against stubs/server. */
public class LaunchWorkTest extends AppTest {

    @After
    public void noFix() {
        // Clearing the fake fix after each test keeps one test's location from reaching the next
        // start.
        AMapLocationClient.setTestLocation(null);
    }

    @Test
    public void loggedInStartSendsTheLaunchRequestsAndUsesTheAnswers() throws Exception {
        logIn();
        AMapLocationClient.setTestLocation(new AMapLocation(39.13, 117.2, "中国", "天津市", "天津市"));
        // Requests already on the server from earlier steps are excluded by slicing from this
        // index.
        int from = server.requests().size();
        phone.settle(laterStart());

        // The sublist covers only the requests sent while this start settled; the assertion
        // message prints them if any are missing.
        List<String> sent = server.requests().subList(from, server.requests().size());
        assertTrue(sent.toString(), sent.containsAll(List.of("c/device.query", "s/pushtaglist.list",
                "c/s.integral.login", "c/currency.user.data.collection")));
        // The tags come from the push-tag list answer and are applied to the JPush stub.
        assertTrue(JPushInterface.tags.containsAll(List.of("skill_all", "city_110100")));
        // The sign-in record and the last location record both carry the uid of the seeded user.
        assertEquals("u1001", last("sign_ins").get("sid").getAsString());
        JsonObject location = last("locations");
        assertEquals("天津市", location.get("position_city").getAsString());
        // The location's second constructor argument appears as position_x: 117.2 here.
        assertEquals("117.2", location.get("position_x").getAsString());
        assertEquals("u1001", location.get("sid").getAsString());
        assertEquals("天津市", AppConstants.currentCity);
    }

    @Test
    public void loggedOutStartKeepsTheFixForLaterAndAsksNothingForAUser() throws Exception {
        AMapLocationClient.setTestLocation(new AMapLocation(31.23, 121.47, "中国", "上海市", "上海市"));
        int from = server.requests().size();
        phone.settle(laterStart());

        List<String> sent = server.requests().subList(from, server.requests().size());
        assertTrue(sent.contains("c/device.query"));
        assertFalse(sent.contains("s/pushtaglist.list"));
        assertFalse(sent.contains("c/s.integral.login"));
        assertFalse(sent.contains("c/currency.user.data.collection"));
        // When logged out, the city and the longitude (121.47 here) are kept in the
        // "fixer_location" preferences instead of being uploaded.
        assertEquals("上海市", SharedPreferencesUtil.getParam(app(), "fixer_location", "city", ""));
        assertEquals("121.47", SharedPreferencesUtil.getParam(app(), "fixer_location", "lon", ""));
    }

    @Test
    public void withoutAFixNothingIsUploadedAndNoCityIsKept() throws Exception {
        logIn();
        // A stale city is seeded so the test can show that a start without a fix resets it to an
        // empty string.
        AppConstants.currentCity = "旧城";
        int from = server.requests().size();
        phone.settle(laterStart());

        List<String> sent = server.requests().subList(from, server.requests().size());
        // The integral login still goes out because the user is logged in; only the location
        // upload is missing.
        assertTrue(sent.contains("c/s.integral.login"));
        assertFalse(sent.contains("c/currency.user.data.collection"));
        assertEquals("", AppConstants.currentCity);
    }

    /** Stores the seeded user as the app's login does (LoginHelper's success path). */
    private void logIn() throws InterruptedException {
        // Uses the first record in the server's "users" table as the login answer.
        UserUtil.setV310Later(true);
        UserUtil.saveUserInfo(new Gson().fromJson(server.records("users").get(0), LoginBean.DataBean.class));
        // Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each time until
        // UserUtil reports a login. If the login never completes, it returns without failing.
        for (int i = 0; i < 100 && !UserUtil.isLogin(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static JsonObject last(String table) {
        // Takes the newest record of the table; an empty table makes get(-1) throw.
        return server.records(table).get(server.records(table).size() - 1).getAsJsonObject();
    }
}
