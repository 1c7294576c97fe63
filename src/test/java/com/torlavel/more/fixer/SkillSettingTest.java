/*
 * Edits a technician's skill settings from the mine tab. Brands are chosen in CarPickerActivity
 * and tags in the tag picker. The settings screen's counters update as soon as a picker is
 * confirmed, but the choice reaches the server only when the settings screen is left with back.
 * FixerAuthTest.user reads the server's user record to check what was saved, after phone.follow
 * has let the app finish leaving the screen.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.torlavel.more.fixer.ui.usercenter.skillsetting.CarPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.FixerAuthTest.user;
import static org.junit.Assert.assertEquals;

/** Up to three brands are picked, a fourth is refused, and the choice is saved on leaving; so are the skill tags. */
public class SkillSettingTest extends AppTest {

    @Test
    public void threeCarsAreSavedAndAFourthIsRefused() throws Exception {
        MineTabTest.logIn("u16003");
        Activity skills = phone.click(phone.click(laterStart(), "lin_mine"), "tv_skillsetting");
        Activity picker = phone.click(skills, "tv_add_pinpai");
        assertEquals(CarPickerActivity.class, picker.getClass());
        // Taps the first four rows, and the fourth tap is refused with a toast because at most
        // three brands are allowed.
        for (int row = 0; row < 4; row++) {
            phone.item(picker, "car_listview", row);
        }
        assertEquals("您最多可添加3个擅长品牌", ShadowToast.getTextOfLatestToast());
        // The title bar's right button confirms the picker, and the settings counter then reads 3
        // of 3.
        phone.click(picker, "layout_title_right");
        assertEquals("(3/3)", ((TextView) skills.findViewById(R.id.tv_num_pinpai)).getText().toString());

        // Leaving the settings screen is what sends the brands to the server, so the record is
        // read only after back and follow.
        skills.onBackPressed();
        phone.follow(skills);
        JsonArray cars = user("u16003").getAsJsonArray("my_car");
        assertEquals(3, cars.size());
        // Only the first saved brand's name is checked, along with the total of three.
        assertEquals("奥迪", cars.get(0).getAsJsonObject().get("car_name").getAsString());
    }

    @Test
    public void aPickedTagIsSavedAndShownOnTheNextVisit() throws Exception {
        MineTabTest.logIn("u16003");
        Activity mine = phone.click(laterStart(), "lin_mine");
        Activity skills = phone.click(mine, "tv_skillsetting");
        Activity picker = phone.click(skills, "tv_add_tag");
        // Each child of vg_root is one tag group, and the "tag" view group inside the first child
        // holds that group's tags.
        ViewGroup firstGroup = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.vg_root)).getChildAt(0).findViewById(R.id.tag);
        // One tap on child 1 yields two saved tags and a count of 2 of 15, so u16003 must already
        // have had one tag picked.
        firstGroup.getChildAt(1).performClick();
        phone.click(picker, "layout_title_right");
        skills.onBackPressed();
        phone.follow(skills);
        JsonArray tags = user("u16003").getAsJsonArray("tag_list");
        assertEquals("发动机 变速箱", tags.get(0).getAsJsonObject().get("name").getAsString() + " " + tags.get(1).getAsJsonObject().get("name").getAsString());
        // Opening settings again from the same mine screen must show the saved count.
        skills = phone.click(mine, "tv_skillsetting");
        assertEquals("(2/15)", ((TextView) skills.findViewById(R.id.tv_num_tag)).getText().toString());
    }

    @Test
    public void unpickingTheOnlyTagClearsTheSavedTags() throws Exception {
        MineTabTest.logIn("u16001");
        Activity skills = phone.click(phone.click(laterStart(), "lin_mine"), "tv_skillsetting");
        Activity picker = phone.click(skills, "tv_add_tag");
        ViewGroup firstGroup = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.vg_root)).getChildAt(0).findViewById(R.id.tag);
        // Child 0 is u16001's only picked tag, so tapping it unpicks it. The counter drops to 0 of
        // 15 and the saved tag_list becomes empty.
        firstGroup.getChildAt(0).performClick();
        phone.click(picker, "layout_title_right");
        assertEquals("(0/15)", ((TextView) skills.findViewById(R.id.tv_num_tag)).getText().toString());
        skills.onBackPressed();
        phone.follow(skills);
        assertEquals(0, user("u16001").getAsJsonArray("tag_list").size());
    }
}
