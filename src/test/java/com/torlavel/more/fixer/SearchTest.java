/*
 * Drives the search screen: typing in the title field and pressing enter opens the result screen.
 * Its pager is checked for matching and non-matching content, for paging, and for the history kept
 * across both screens. askedSince looks only at the server requests made after a counted point,
 * which is how the tests tell whether a search request was sent at all.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torlavel.more.fixer.ui.search.SearchActivity;
import com.torlavel.more.fixer.ui.search.SearchResultV2Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search, as the headlines' search box opens it. */
public class SearchTest extends AppTest {

    @Test
    public void aWordFindsTheMatchingContentAndIsKeptInTheHistory() throws Exception {
        Activity search = phone.launch(new Intent(app(), SearchActivity.class));
        assertTrue(texts(search.getWindow().getDecorView()).contains("变速箱"));
        phone.type(search, "layout_title_edt", "迈腾");
        Activity result = phone.enter(search, "layout_title_edt");
        assertEquals(SearchResultV2Activity.class, result.getClass());
        String shown = texts(result.findViewById(R.id.viewpager));
        assertTrue(shown, shown.contains("迈腾冷车启动抖动的排查过程"));
        // Content that does not contain the word must stay out of the results.
        assertFalse(shown, shown.contains("冬季蓄电池保养要点"));
        // the end of the list asks for the next page (none here, so the list stays as it is)
        int since = server.requests().size();
        phone.pull(result, "lv", true);
        assertTrue(askedSince(since).contains("h/search.classfiy"));
        // There is no next page, so the pager text must match the text from before the pull.
        assertEquals(shown, texts(result.findViewById(R.id.viewpager)));

        // a search from the result screen is in the history as soon as the search screen is back
        phone.type(result, "layout_title_edt", "变速箱");
        phone.enter(result, "layout_title_edt");
        // The second search is made on the result screen; back then returns to the original search
        // screen, whose history must list the newer word first.
        result.onBackPressed();
        assertEquals(search, phone.follow(result));
        assertEquals(View.VISIBLE, search.findViewById(R.id.vg_history).getVisibility());
        String history = texts(search.findViewById(R.id.lv_history));
        assertTrue(history, history.startsWith("变速箱") && history.contains("迈腾"));
    }

    @Test
    public void anEmptySearchIsRefusedAndTypingSuggestsMatchingBrands() throws Exception {
        Activity search = phone.launch(new Intent(app(), SearchActivity.class));
        int since = server.requests().size();
        // Enter with an empty field stays on the search screen, shows the empty-word toast and
        // sends no search request.
        assertEquals(search, phone.enter(search, "layout_title_edt"));
        assertEquals(app().getString(R.string.scra_search_empty_word), ShadowToast.getTextOfLatestToast());
        assertFalse(askedSince(since).contains("h/search.classfiy"));

        // One character is enough for brand suggestions in lv_lenovo, which lists only the brands
        // that match.
        phone.type(search, "layout_title_edt", "奥");
        String suggested = texts(search.findViewById(R.id.lv_lenovo));
        assertTrue(suggested, suggested.contains("奥迪") && !suggested.contains("宝马"));
    }

    @Test
    public void aTechnicianIsFoundWithHisScore() throws Exception {
        Activity search = phone.launch(new Intent(app(), SearchActivity.class));
        phone.type(search, "layout_title_edt", "李记");
        // Page 6 of the result pager holds technicians; on finds the lv list inside that fragment.
        Activity result = phone.page(phone.enter(search, "layout_title_edt"), "viewpager", 6);
        String shown = texts(OrdersTabTest.on(result, com.torlavel.more.fixer.ui.fragment.SearchResultSkillFragment.class, "lv"));
        assertTrue(shown, shown.contains("李技师") && shown.contains("5.0"));
    }
}
