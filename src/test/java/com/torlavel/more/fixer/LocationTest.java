/*
 * Checks what Main does with the phone's location fix at a later start. Logged in, the fix sets
 * the current city and is uploaded under the user's sid. Logged out, the fix is kept in the
 * "fixer_location" preferences and uploaded once the user logs in. With no fix, the current city
 * is cleared and no upload is sent. The fake AMap location is reset after each test, and the
 * uploaded helper scans the server's "locations" records for a user.
 */
package com.torlavel.more.fixer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.util.AppConstants;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The phone's fix at the start of Main, uploaded for a logged-in user, kept until login otherwise. */
public class LocationTest extends AppTest {

    @After
    public void noFix() {
        // Resetting the fake fix after each test keeps it from reaching a later test's start.
        AMapLocationClient.setTestLocation(null);
    }

    @Test
    public void aFixIsUploadedForTheLoggedInUser() throws Exception {
        MineTabTest.logIn("u1002");
        // The first coordinate is stored as position_y and the second as position_x: 31.2304 and
        // 121.4737 here.
        AMapLocationClient.setTestLocation(new AMapLocation(31.2304, 121.4737, "中国", "上海市", "上海市"));
        laterStart();
        assertEquals("上海市", AppConstants.currentCity);
        JsonObject sent = uploaded("u1002");
        assertEquals("121.4737", sent.get("position_x").getAsString());
        assertEquals("31.2304", sent.get("position_y").getAsString());
        assertEquals("上海市", sent.get("position_city").getAsString());
    }

    @Test
    public void loggedOutTheFixIsKeptAndUploadedAtLogin() throws Exception {
        AMapLocationClient.setTestLocation(new AMapLocation(30.5728, 104.0668, "中国", "四川省", "成都市"));
        android.app.Activity main = laterStart();
        assertEquals("成都市", SharedPreferencesUtil.getParam(app(), "fixer_location", "city", ""));
        // Before login, nothing has been uploaded for u1004, so uploaded returns null.
        assertEquals(null, uploaded("u1004"));
        android.app.Activity login = phone.click(phone.click(main, "lin_mine"), "tv_login");
        phone.type(login, "edt_phone", "13800000004");
        phone.type(login, "edt_password", "123456");
        // A successful password login sends the kept fix; the province (四川省) of the stored fix
        // appears in the upload.
        phone.click(login, "tv_login");
        assertTrue(UserUtil.isLogin());
        assertEquals("四川省", uploaded("u1004").get("position_province").getAsString());
    }

    @Test
    public void noFixClearsTheCurrentPlaceAndSendsNothing() throws Exception {
        MineTabTest.logIn("u1001");
        // A stale city is seeded so the test can show that a start with no fix clears it to an
        // empty string.
        AppConstants.currentCity = "北京市";
        int asked = server.requests().size();
        laterStart();
        assertEquals("", AppConstants.currentCity);
        // Only requests sent during this start are searched, and none of them is the location
        // upload.
        assertTrue(!server.requests().subList(asked, server.requests().size()).contains("c/currency.user.data.collection"));
    }

    /** The last location the server got from that user, or null. */
    private static JsonObject uploaded(String sid) {
        // Keeps overwriting the result, so the newest matching record wins; it stays null if no
        // record has that sid.
        JsonObject last = null;
        for (JsonElement record : server.records("locations")) {
            if (sid.equals(record.getAsJsonObject().get("sid").getAsString())) {
                last = record.getAsJsonObject();
            }
        }
        return last;
    }
}
