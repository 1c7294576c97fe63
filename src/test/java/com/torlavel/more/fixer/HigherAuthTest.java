/*
 * Checks the advanced certification list and its submit screen, logged in as u1002 or u1001: the
 * state each item shows, a brand certification sent with a proof picture and a chosen car, what
 * the server stores for it, and the state the list shows afterwards. It also checks the content
 * field when pasting at its limit, and that an item not open to the user ignores taps. Proof
 * pictures come from FixerAuthTest.picture and are chosen with choosePicture.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlavel.more.fixer.ui.account.FixerAuthHigherActivity;
import com.torlavel.more.fixer.ui.account.FixerAuthHigherSummitActivity;
import com.torlavel.more.fixer.ui.usercenter.skillsetting.CarPickerActivity;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.torlavel.more.fixer.FixerAuthTest.choosePicture;
import static com.torlavel.more.fixer.FixerAuthTest.picture;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Advanced certification (the list, a brand certification with its proof, the state the server keeps). */
public class HigherAuthTest extends AppTest {

    @Test
    public void brandCertificationIsSentAndThenUnderReview() throws Exception {
        MineTabTest.logIn("u1002");
        Activity list = phone.launch(new Intent(app(), FixerAuthHigherActivity.class));
        String shown = texts(list.getWindow().getDecorView());
        // Texts come one per line, so the newlines tie each state to its item; the expert item has
        // an empty line where a state would be.
        assertTrue(shown, shown.contains("品牌专修认证\n未认证\n") && shown.contains("高级技师认证\n未认证\n") && shown.contains("专家认证\n\n"));
        Activity summit = phone.item(list, "lv", 0);
        assertEquals(FixerAuthHigherSummitActivity.class, summit.getClass());
        File proof = picture("proof.png");
        choosePicture(phone, summit, "imv_card_1", proof);
        Activity picker = phone.click(summit, "vg_car");
        assertEquals(CarPickerActivity.class, picker.getClass());
        // Row 5 of the car list is picked; the record's parent_id is later checked as 6.
        phone.item(picker, "car_listview", 5);
        // tv_ok sends the form and returns to the list screen.
        assertEquals(list, phone.click(summit, "tv_ok"));

        JsonArray sent = server.records("identi_add");
        // The last identi_add record is taken as this submission and must carry u1002, type 1 and
        // parent 6.
        JsonObject mine = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("u1002", mine.get("sid").getAsString());
        assertEquals("1", mine.get("identi_type").getAsString());
        assertEquals("6", mine.get("parent_id").getAsString());
        // The stored identi_img URL must serve back exactly the proof file's bytes.
        try (InputStream in = new URL(mine.get("identi_img").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(proof.toPath()), in.readAllBytes());
        }
        Activity again = phone.launch(new Intent(app(), FixerAuthHigherActivity.class));
        assertTrue(texts(again.getWindow().getDecorView()).contains("品牌专修认证\n审核中\n"));
    }

    @Test
    public void pastingAtTheLimitDropsThePastedTextNotWhatWasTyped() throws Exception {
        MineTabTest.logIn("u1002");
        Activity summit = phone.item(phone.launch(new Intent(app(), FixerAuthHigherActivity.class)), "lv", 0);
        EditText content = summit.findViewById(R.id.edt_content);
        // The typed text is 200 characters, taken as the field's limit; inserting XY at the start
        // must leave it unchanged, so the paste is dropped instead of the end being cut.
        String typed = "a".repeat(199) + "z";
        content.setText(typed);
        content.getText().insert(0, "XY");
        assertEquals(typed, content.getText().toString());
    }

    @Test
    public void anItemNotOpenToTheUserIgnoresTaps() throws Exception {
        MineTabTest.logIn("u1001");
        Activity list = phone.launch(new Intent(app(), FixerAuthHigherActivity.class));
        // For u1001, phone.item returning the list itself means the tap on row 2 opened no screen.
        assertEquals(list, phone.item(list, "lv", 2));
    }
}
