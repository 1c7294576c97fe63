package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Context;

import com.torlavel.more.fixer.host.Start;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.lang.reflect.Field;

import server.ApiServer;

/**
 * Runs the app as the start command does: against the API server replacement, with the same host
 * (a phone that allows what is asked, of the same size) driving the screens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xhdpi")
public abstract class AppTest {
    protected static ApiServer server;
    protected final Start.Session phone = new Start.Session();

    /** Each test class starts from the records routes.json seeds, whatever ran before it in this JVM. */
    @BeforeClass
    public static void startServer() throws IOException {
        if (server != null) {
            server.reset();
        } else {
            server = ApiServer.start(0);
            System.setProperty("fixer.api.url", server.url());
            System.setProperty("fixer.api.debug.url", server.url() + "debug/");
        }
    }

    /** Each test starts as a new install does: nobody logged in (the user's fields are kept in statics). */
    @Before
    public void loggedOut() {
        com.pritetra.lib_base.base_business.UserUtil.exit();
    }

    /** Each test's clock starts anew, so the app's static time of the last tap (ClickFilter) does too. */
    @Before
    public void noTapYet() throws ReflectiveOperationException {
        Field last = com.torlavel.more.fixer.util.ClickFilter.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** As after a process start: no screen of the app has been shown yet (MyLifecycleHandler's static counts). */
    @Before
    public void noScreenYet() throws ReflectiveOperationException {
        for (String count : new String[]{"resumed", "paused"}) {
            Field field = com.pritetra.lib_base.base_utils.MyLifecycleHandler.class.getDeclaredField(count);
            field.setAccessible(true);
            field.setInt(null, 0);
        }
    }

    /** As after a process start: the WeChat handle, made once with the first screen that pays, is made anew. */
    @Before
    public void noWeChatHandleYet() throws ReflectiveOperationException {
        Field api = com.torlavel.more.fixer.util.WeChatPayHelper.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        api.set(null, null);
    }

    @org.junit.After
    public void quiet() throws InterruptedException {
        phone.quiet();
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** As after a process start: the splash screen's once-per-process flag is set again. */
    protected static void newProcess() throws ReflectiveOperationException {
        Field first = com.torlavel.more.fixer.ui.base.WelcomeActivity.class.getDeclaredField("firstLaunch");
        first.setAccessible(true);
        first.setBoolean(null, true);
    }

    /** A start after the intro was seen and the agreement accepted. */
    protected Activity laterStart() throws Exception {
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "isFirstStartApp", "isfirst", false);
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "isAlertAgreement", "isAgreement", false);
        newProcess();
        return phone.launch();
    }
}
