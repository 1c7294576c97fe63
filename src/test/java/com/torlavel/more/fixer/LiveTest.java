/*
 * Checks how LivePreActivity routes a live id and how sign-up works. 8002 needs sign-up before the
 * room, 8003 is a replay, 8004 opens full screen and 8999 shows the before-live screen. The list
 * screen shows four rows. A sign-up that reaches the server sends both the enrol and the live-info
 * requests and stores the user, live and region. An incomplete form is refused before any request.
 * The vertical live keeps an unsent comment as a draft and shows its description on replay.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.torlavel.more.fixer.ui.live.LiveActivity;
import com.torlavel.more.fixer.ui.live.LiveBeforeActivity;
import com.torlavel.more.fixer.ui.live.LiveFullScreenActivity;
import com.torlavel.more.fixer.ui.live.LiveListActivity;
import com.torlavel.more.fixer.ui.live.LivePreActivity;
import com.torlavel.more.fixer.ui.live.LiveSignUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.LoginTest.type;
import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A live opened as the router opens it (LivePreActivity with its id): sign-up first where the live asks for it. */
public class LiveTest extends AppTest {

    @Test
    public void aLiveThatAsksForSignUpTakesItThenOpensTheRoom() throws Exception {
        laterStart(); // the start fetches what the code request signs with
        MineTabTest.logIn("u1001");
        Activity signUp = phone.launch(live("8002"));
        assertEquals(LiveSignUpActivity.class, signUp.getClass());
        type(signUp, "edt_realname", "张三");
        type(signUp, "edt_phonenumber", "13800000001");
        type(signUp, "edt_company", "张记汽修");
        phone.click(signUp, "tv_vercode");
        type(signUp, "edt_vercode", server.smsCode("13800000001"));
        Activity city = phone.click(signUp, "vg_city");
        phone.click(city, "btn_ok");
        // The chosen city label can contain spaces, so they are removed before comparing with
        // 北京北京.
        assertEquals("北京北京", ((android.widget.TextView) signUp.findViewById(R.id.tv_city)).getText().toString().replace(" ", ""));
        // The request count taken before submitting limits askedSince to requests caused by the
        // sign-up.
        int since = server.requests().size();
        Activity room = phone.click(signUp, "tv_ok");
        assertTrue(askedSince(since).containsAll(java.util.Arrays.asList("activity/live.add.enroll", "activity/live.info")));
        // The newest "live_enrolls" record is the one this sign-up stored; the three fields are
        // joined so that a single comparison checks them all.
        com.google.gson.JsonObject enrolled = server.records("live_enrolls").get(server.records("live_enrolls").size() - 1).getAsJsonObject();
        assertEquals("u1001 8002 北京北京", enrolled.get("sid").getAsString() + " " + enrolled.get("live_id").getAsString() + " " + enrolled.get("region").getAsString());
        assertEquals(LiveActivity.class, room.getClass());
    }

    @Test
    public void theLivesStateDecidesTheScreenAndTheListGroupsThem() throws Exception {
        assertEquals(LiveActivity.class, phone.launch(live("8003")).getClass());
        // The extra defaults to true here, so reading false shows that routing marked 8003 as a
        // replay.
        assertFalse(phone.launch(live("8003")).getIntent().getBooleanExtra("isLive", true));
        assertEquals(LiveFullScreenActivity.class, phone.launch(live("8004")).getClass());
        assertEquals(LiveBeforeActivity.class, phone.launch(live("8999")).getClass());

        Activity list = phone.launch(new Intent(app(), LiveListActivity.class));
        android.widget.ListAdapter rows = ((android.widget.ListView) list.findViewById(R.id.lv)).getAdapter();
        // The list adapter holds four rows, and one of them is the gearbox live.
        assertEquals(4, rows.getCount());
        assertTrue(texts(list.getWindow().getDecorView()).contains("变速箱故障诊断直播"));
    }

    @Test
    public void aSignUpWithAnEmptyFieldIsRefused() throws Exception {
        MineTabTest.logIn("u1002");
        Activity signUp = phone.launch(live("8002"));
        type(signUp, "edt_realname", "李四");
        type(signUp, "edt_phonenumber", "13800000002");
        int since = server.requests().size();
        // Company, code and city are still empty, so the tap is refused with a toast and no enrol
        // request goes out.
        phone.click(signUp, "tv_ok");
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        assertFalse(askedSince(since).contains("activity/live.add.enroll"));
    }

    @Test
    public void aCommentLeftWithTheBackKeyComesBackAsADraft() throws Exception {
        MineTabTest.logIn("u1001");
        Activity room = phone.launch(live("8004"));
        Activity input = phone.click(room, "tv_comment");
        phone.type(input, "edt_comment", "请问油压多少正常");
        // Leaving the input screen with back keeps the typed text; reopening the input from the
        // screen that follow returns shows it again.
        phone.back(input);
        input = phone.click(phone.follow(input), "tv_comment");
        assertEquals("请问油压多少正常", ((android.widget.TextView) input.findViewById(R.id.edt_comment)).getText().toString());
    }

    @Test
    public void theReplayOfAVerticalLiveShowsItsDescription() throws Exception {
        // Reuses the intent that routing built for 8004 and only switches isLive to false, which
        // opens the replay view with its description.
        Activity room = phone.launch(new Intent(phone.launch(live("8004")).getIntent()).putExtra("isLive", false));
        assertTrue(texts(room.getWindow().getDecorView()).contains("竖屏直播：底盘异响排查，技师在线讲解与答疑。"));
    }

    private Intent live(String id) {
        return new Intent(app(), LivePreActivity.class).putExtra("id", id);
    }
}
