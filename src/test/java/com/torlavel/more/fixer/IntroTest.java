/*
 * Drives the first start of a fresh process through the privacy agreement and the intro pager.
 * Agreeing reaches the pager, paging to its last page reveals the start button, and that button
 * leads to Main. Declining asks once more and then ends the process, while choosing to read keeps
 * the agreement open. Each test checks the "isAlertAgreement"/"isAgreement" preference, which
 * stays true until the user agrees. Two helpers read the screen: shownPage finds the pager child
 * that is actually on screen, and refuse runs the two-step decline.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavel.more.fixer.ui.MainActivity;
import com.torlavel.more.fixer.ui.base.FeatureActivity;
import com.torlavel.more.fixer.ui.base.ShowActivity;
import com.torlavel.more.fixer.ui.dialog.AgreementDialog;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The intro pages and the privacy agreement of the first start. */
public class IntroTest extends AppTest {

    @Test
    public void agreeingThenPagingToTheLastPageLeadsToMain() throws Exception {
        // A new process has no prior start recorded, so the launch shows the agreement dialog
        // rather than the splash.
        newProcess();
        // Tapping tv_ok2 on the agreement accepts it and leaves the intro activity underneath in
        // front.
        Activity intro = phone.click(phone.launch(), "tv_ok2");
        assertEquals(FeatureActivity.class, intro.getClass());
        assertEquals(false, agreementPending());
        ViewPager pager = intro.findViewById(R.id.whatsnew_viewpager);
        View start = intro.findViewById(R.id.tv_start);
        // The expected text of each page in pager order; the start button must stay hidden until
        // the last one has been reached.
        String[] pages = {"汽修资讯 一手掌握", "技师论坛 交流经验", "在线抢单 解答问题"};
        for (int page = 0; page < pages.length; page++) {
            assertEquals(View.INVISIBLE, start.getVisibility());
            pager.setCurrentItem(page);
            // Idling the main looper lets the page change and its layout finish before shownPage
            // inspects child positions.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(pages[page], shownPage(pager));
        }
        assertEquals(View.VISIBLE, start.getVisibility());
        Activity screen = phone.click(intro, "tv_start");
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(phone.opened(ShowActivity.class));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void decliningAsksAgainAndThenQuitsTheApp() throws Exception {
        newProcess();
        Activity agreement = phone.launch();
        // A one-element array lets the anonymous SecurityManager record the exit status; -1 means
        // System.exit was never called.
        final int[] exit = {-1};
        SecurityManager before = System.getSecurityManager();
        // The checkPermission override does nothing, so installing this manager and every other
        // permission check goes through; only exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                // Throwing from checkExit stops System.exit from ending the JVM that runs the
                // tests.
                throw new SecurityException("exit " + status);
            }
        });
        Activity confirm;
        try {
            confirm = refuse(agreement, "tv_ok1");
        } finally {
            // Restoring in finally puts the previous manager back even if refuse throws, so later
            // tests do not run under the interceptor.
            System.setSecurityManager(before);
        }
        assertEquals("提示", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("仍不同意", ((TextView) confirm.findViewById(R.id.tv_ok1)).getText().toString());
        assertTrue(agreement.isFinishing());
        // Declining twice both kills the process through Process and calls System.exit with status
        // 0; both are observed here.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(0, exit[0]);
        assertEquals(true, agreementPending());
    }

    @Test
    public void choosingToReadTheAgreementKeepsItOpen() throws Exception {
        newProcess();
        Activity agreement = phone.launch();
        // tv_ok2 on the confirm dialog is the read-again choice, so nothing is finished or killed
        // and the agreement stays pending.
        refuse(agreement, "tv_ok2");
        assertFalse(agreement.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(true, agreementPending());
    }

    /** Taps 不同意, then the given button of the confirm dialog. */
    private Activity refuse(Activity agreement, String button) throws Exception {
        // Both buttons of the confirm dialog are reached the same way: 不同意 (tv_ok1) on the
        // agreement, then the chosen button on the resulting UniversialDialog.
        assertEquals(AgreementDialog.class, agreement.getClass());
        Activity confirm = phone.click(agreement, "tv_ok1");
        assertEquals(UniversialDialog.class, confirm.getClass());
        phone.click(confirm, button);
        return confirm;
    }

    /** The text of the page the pager shows (laid out at its position's offset). */
    private static String shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A laid-out page sits at its position times the pager width; for example, with item 2
            // and a width of 480 only the child whose left is 960 matches. Its second child is
            // taken as the title text.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return ((TextView) ((ViewGroup) page).getChildAt(1)).getText().toString();
            }
        }
        // Returns null if no child is at the current offset, for instance before the pager has
        // been laid out.
        return null;
    }

    private Object agreementPending() {
        // Defaults to true, so it reads as pending until something stores false.
        return SharedPreferencesUtil.getParam(app(), "isAlertAgreement", "isAgreement", true);
    }
}
