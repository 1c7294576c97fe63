/*
 * Exercises the orders tab's grab list, serving area, history page and receive switch against the
 * test server, both logged out and for seeded users. Each test checks the screens as well as which
 * server paths were requested. The static helpers are shared with other tests: askedSince slices
 * the server's request log from a remembered size, page searches the fragment tree level by level,
 * on finds a view by id name inside such a fragment, and texts flattens the visible text under a
 * view. A test records the log size before acting, so askedSince returns only the requests its own
 * actions caused.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.torlavel.more.fixer.ui.account.FixerAuthActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.fragment.MainOrderFragment;
import com.torlavel.more.fixer.ui.fragment.OrderHistoryFragment;
import com.torlavel.more.fixer.ui.fragment.OrderRobFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab (grab-order list, serving orders, history, receive switch). */
public class OrdersTabTest extends AppTest {

    @Test
    public void loggedOutSeesTheGrabListAndIsAskedToLogIn() throws Exception {
        // Taken before the tab opens, so the path checks below see only this test's requests.
        int since = server.requests().size();
        Activity main = phone.click(laterStart(), "lin_qa");
        // Even without a login, the grab list shows at least three seeded orders.
        assertTrue(((ListView) on(main, OrderRobFragment.class, "lv_orders")).getAdapter().getCount() >= 3);
        String rob = texts(page(main, OrderRobFragment.class).getView());
        assertTrue(rob, rob.contains("冷车启动后发动机有哒哒声，热车后消失") && rob.contains("去登录") && rob.contains("0元"));
        showHistory(main);
        assertTrue(texts(page(main, OrderHistoryFragment.class).getView()).contains("暂无历史订单"));
        List<String> asked = askedSince(since);
        // Logged out, the tab requests only the grab list. The serving-order and history paths
        // must not be called.
        assertTrue(asked.contains("c/order.newrob.list") && !asked.contains("c/order.goings") && !asked.contains("c/order.my.ask"));

        // Tapping the receive switch while logged out leads to the login screen.
        phone.click(main, "imv_switch");
        assertTrue(phone.opened(LoginActivity.class));
    }

    @Test
    public void loggedInSeesServingOrdersBalanceAndHistory() throws Exception {
        MineTabTest.logIn("u1001");
        int since = server.requests().size();
        Activity main = phone.click(laterStart(), "lin_qa");
        // horizontal_sv is visible for a logged-in user.
        assertEquals(View.VISIBLE, on(main, OrderRobFragment.class, "horizontal_sv").getVisibility());
        String rob = texts(page(main, OrderRobFragment.class).getView());
        // For u1001, the grab page shows the balance, the order count and the prompt to
        // authenticate.
        assertTrue(rob, rob.contains("368.50元") && rob.contains("3单") && rob.contains("去认证"));
        showHistory(main);
        assertEquals(10, ((ListView) on(main, OrderHistoryFragment.class, "lv")).getAdapter().getCount());
        assertTrue(texts(page(main, OrderHistoryFragment.class).getView()).contains("张师傅"));
        // containsAll checks only that each path was asked at least once, in any order.
        assertTrue(askedSince(since).containsAll(Arrays.asList("c/order.goings", "s/skill.info", "c/order.my.ask")));
    }

    @Test
    public void switchSendsAnUnauthenticatedUserToAuthentication() throws Exception {
        MineTabTest.logIn("u1001");
        Activity main = phone.click(laterStart(), "lin_qa");
        // the prompt is the start of the authentication screen (its own job; not followed here)
        main.findViewById(R.id.imv_switch).performClick();
        // Because the click is made directly and the next started activity is read from the
        // shadow, the authentication screen is only checked as requested, never run.
        phone.settle(main);
        assertEquals(FixerAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void authenticatedUserOpensReceivingAndTheServerIsTold() throws Exception {
        MineTabTest.logIn("u1002");
        Activity main = phone.click(laterStart(), "lin_qa");
        // For u1002 the switch opens a confirmation dialog rather than the authentication screen.
        Activity dialog = phone.click(main, "imv_switch");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("开启接单"));
        phone.click(dialog, "tv_ok1");
        // as the system does: the dialog's result goes back to the screen that asked for it
        shadowOf(main).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Settling lets the result handler send its request to the server before the records are
        // read.
        phone.settle(main);
        List<String> sent = new ArrayList<>();
        // Collects u1002's receive values in record order. The last one is the current state, and
        // if there is none, sent.get throws and fails the test.
        for (JsonElement record : server.records("receive_switch")) {
            if ("u1002".equals(record.getAsJsonObject().get("sid").getAsString())) {
                sent.add(record.getAsJsonObject().get("receive").getAsString());
            }
        }
        assertEquals("1", sent.get(sent.size() - 1));
        // Besides the server record, JPushUtil's local flag must also show receiving opened.
        assertTrue(com.pritetra.lib_base.base_business.JPushUtil.getInstance().isOrderOpened());
    }

    /** Taps the orders tab's second page, "历史订单". */
    private void showHistory(Activity main) throws InterruptedException {
        ((TabLayout) on(main, MainOrderFragment.class, "tabLayout_order")).getTabAt(1).select();
        // Settling lets the history page finish its load before callers make their assertions.
        phone.settle(main);
    }

    /**
     * Returns the requests logged at or after index since, in log order. With since 4 and 7
     * requests logged, it gives the last three.
     */
    static List<String> askedSince(int since) {
        List<String> all = server.requests();
        return all.subList(since, all.size());
    }

    /** The first fragment of that type on the screen, a tab's own pages (in its child manager) included. */
    static Fragment page(Activity main, Class<? extends Fragment> type) {
        // The work list grows while it is scanned: each fragment that does not match appends its
        // children. The search therefore runs level by level and reaches tab pages held in a child
        // manager.
        List<Fragment> fragments = new ArrayList<>(((FragmentActivity) main).getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment)) {
                return fragment;
            }
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        // If no fragment of that type is found anywhere, the test fails with the type's simple
        // name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View on(Activity main, Class<? extends Fragment> type, String idName) {
        // The id name is resolved through resources at run time. A name not in the package
        // resolves to id 0.
        return page(main, type).getView().findViewById(main.getResources().getIdentifier(idName, "id", main.getPackageName()));
    }

    /** The texts a user sees under a view, one per line. */
    static String texts(View view) {
        // A view that is invisible or gone adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView contributes its own text plus a newline, and other views start empty. The
        // children of a ViewGroup are then appended depth-first, so a title above a button gives
        // "title\nbutton\n".
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
