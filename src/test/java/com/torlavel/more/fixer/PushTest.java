/*
 * Feeds push URLs into the running app with phone.push and checks what each one does. For a
 * logged-in user, a receiveOrder push lights the Q&A red dot and a hint bar that opens the
 * new-order dialog. For a guest or an order the app drops, it posts no notification and shows no
 * dot. For the live-room pushes, the test instance registers on the default EventBus, and its two
 * on methods collect the beans in arrival order into events.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.torlavel.more.fixer.bean.parseBean.ParseLiveDanmakuBean;
import com.torlavel.more.fixer.bean.parseBean.ParseLiveEndBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes reach the router through the push receiver (the host delivers them as the push service does). */
public class PushTest extends AppTest {
    /**
     * Filled only while this instance is registered on the bus; JUnit makes a new instance for
     * each test method, so every test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(ParseLiveDanmakuBean bean) {
        events.add(bean);
    }

    @Subscribe
    public void on(ParseLiveEndBean bean) {
        events.add(bean);
    }

    @Test
    public void aNewOrderPushShowsTheRedDotAndTheHintBarWhichOpensTheNewOrderDialog() throws Exception {
        MineTabTest.logIn("u1002");
        // Stored in the pushtag preferences before the app is started, so it is in place by the
        // time the push arrives.
        com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil.setParam(app(), "pushtag", "order_receive_v2", 1);
        Activity main = laterStart();
        View dot = main.findViewById(R.id.view_point_qa);
        assertFalse(dot.isShown());
        main = phone.push(main, "http://pservice.site.example/receiveOrder?ordernum={ordernum}&question=刹车异响&car_name=大众 速腾&user_name=车主老李");
        assertTrue(dot.isShown());
        assertTrue(main.getWindow().getDecorView().findViewById(R.id.vg_new_order_hint).isShown());
        phone.click(main, "vg_new_order_hint");
        String dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The question, car and owner values sent in the push URL must all be shown in the dialog
        // the hint bar opens.
        assertTrue(dialog, dialog.contains("刹车异响") && dialog.contains("大众 速腾") && dialog.contains("车主老李"));
    }

    @Test
    public void anOrderPushForAGuestOrAnExpiredOrderOnlyTakesItsNotificationAway() throws Exception {
        Activity main = laterStart();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A push while logged out: no notification may remain and the dot stays hidden.
        main = phone.push(main, "http://pservice.site.example/receiveOrder?ordernum={ordernum}");
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(main.findViewById(R.id.view_point_qa).isShown());

        MineTabTest.logIn("u1002");
        // Logged in this time, but this order number must still end with no notification and no
        // dot.
        main = phone.push(main, "http://pservice.site.example/receiveOrder?ordernum=000000000000000100000170000000001c00000000000000000000");
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(main.findViewById(R.id.view_point_qa).isShown());
    }

    @Test
    public void liveCommentAndLiveEndPushesPostTheirEventsWithTheirValues() throws Exception {
        Activity main = laterStart();
        // Registered only around the pushes and unregistered in finally, so the default bus, which
        // outlives the test, never keeps this instance if a push throws.
        EventBus.getDefault().register(this);
        try {
            // The content value is percent-encoded and must reach the bean decoded, as the assert
            // below expects.
            phone.push(main, "http://pservice.site.example/liveComment?id=8001&content=%E8%80%81%E5%B8%88%E5%A5%BD");
            // An & rather than ? comes before id here, and the live-end bean must still carry id
            // 8001.
            phone.push(main, "http://pservice.site.example/Livebroadcast&id=8001");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly two events, in push order: the comment bean first and then the end bean, so the
        // casts below depend on that order.
        assertEquals(2, events.size());
        assertEquals("老师好", ((ParseLiveDanmakuBean) events.get(0)).get("content"));
        assertEquals("8001", ((ParseLiveEndBean) events.get(1)).get("id"));
    }

    @Test
    public void aPushValueWithAStrayPercentSignIsKeptAsSent() throws Exception {
        Activity main = laterStart();
        EventBus.getDefault().register(this);
        try {
            // A lone % is not a valid escape; the content must come through unchanged as 100%
            // rather than failing or being dropped.
            phone.push(main, "http://pservice.site.example/liveComment?id=8001&content=100%");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("100%", ((ParseLiveDanmakuBean) events.get(0)).get("content"));
    }
}
