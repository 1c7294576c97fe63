/*
 * Drives a login through the mine tab and a logout through settings, and checks what
 * JPushInterface holds after each step. After login the alias must be Md5Util's digest of the
 * user's token and the tags must include the server's skill and city tags. After logout the alias
 * must be empty and the tag set empty.
 */
package com.torlavel.more.fixer;

import android.app.Activity;

import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.OtherUtils.Md5Util;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The push alias and tags at login (from the mine tab) and logout (from settings). */
public class PushAliasTest extends AppTest {

    @Test
    public void loginSetsTheUsersAliasAndTheServersTagsAndLogoutClearsThem() throws Exception {
        Activity main = laterStart();
        Activity login = phone.click(phone.click(main, "lin_mine"), "tv_login");
        phone.type(login, "edt_phone", "13800000002");
        phone.type(login, "edt_password", "123456");
        main = phone.click(login, "tv_login");
        assertTrue(UserUtil.isLogin());
        // The alias must equal the digest of the token u1002, so setting the raw token would fail
        // this check.
        assertEquals(Md5Util.getMD5("u1002"), JPushInterface.alias);
        // The tag set is passed as the failure message, so a missing tag shows what was actually
        // set.
        assertTrue(JPushInterface.tags.toString(), JPushInterface.tags.containsAll(Arrays.asList("skill_all", "city_110100")));

        Activity settings = phone.click(phone.click(main, "lin_mine"), "imv_setting");
        // Two clicks in order finish the logout: tv_ok on settings, then tv_ok2 on the screen that
        // opens; the returned screen is not needed because only global state is checked.
        phone.click(phone.click(settings, "tv_ok"), "tv_ok2");
        assertFalse(UserUtil.isLogin());
        assertEquals("", JPushInterface.alias);
        assertEquals(new HashSet<String>(), JPushInterface.tags);
    }
}
