/*
 * Robolectric tests of the brand areas. The list screen opens a brand area that shows its own tabs
 * and news, and following a brand is stored per user on the server and undone by a second tap. A
 * guest's follow goes to login without sending a request. A product category lists its kinds, and
 * each kind's articles open in a web page. Helpers build the area intent by id and look up follows
 * in the server's brand_follows table.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.brand.BrandAreaDetailActivity;
import com.torlavel.more.fixer.ui.brand.BrandAreaListActivity;
import com.torlavel.more.fixer.ui.brand.BrandAreaProductDetailActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The brand areas as the router opens their list, a brand area with its tabs, a product category. */
public class BrandAreaTest extends AppTest {

    @Test
    public void theListOpensABrandAreaWithItsTabs() throws Exception {
        Activity list = phone.launch(new Intent(app(), BrandAreaListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("远驰诊断") && shown.contains("维修头条"));
        Activity brand = phone.item(list, "lv", 0);
        assertEquals(BrandAreaDetailActivity.class, brand.getClass());
        shown = texts(brand.getWindow().getDecorView());
        // The last check makes sure an article that is not this area's is kept out of its first
        // tab.
        assertTrue(shown, shown.contains("远驰诊断专区") && shown.contains("+关注") && shown.contains("资讯")
                && shown.contains("产品") && shown.contains("服务") && shown.contains("视频")
                && shown.contains("远驰X7诊断仪新版软件发布") && !shown.contains("刹车片磨损极限怎么判断"));
    }

    @Test
    public void followingIsKeptPerUserAndUndone() throws Exception {
        MineTabTest.logIn("u1002");
        Activity brand = phone.launch(area("18402"));
        // The first tap follows the brand: the text turns to 已关注 and the server keeps a record for
        // this user and area.
        phone.click(brand, "tv_watch");
        assertTrue(texts(brand.getWindow().getDecorView()).contains("已关注"));
        assertTrue(follows("u1002", "18402"));
        assertTrue("the server says so on the next visit", texts(phone.launch(area("18402")).getWindow().getDecorView()).contains("已关注"));
        // Tapping again on the first screen unfollows, which removes the server record and
        // restores the button text.
        phone.click(brand, "tv_watch");
        assertTrue(texts(brand.getWindow().getDecorView()).contains("+关注"));
        assertFalse(follows("u1002", "18402"));
    }

    @Test
    public void aGuestWhoFollowsIsSentToLoginAndNothingIsSent() throws Exception {
        Activity brand = phone.launch(area("18401"));
        int since = server.requests().size();
        // The guest's tap opens login before any follow request is sent.
        assertEquals(LoginActivity.class, phone.click(brand, "tv_watch").getClass());
        assertFalse(askedSince(since).contains("b/make.addlike"));
    }

    @Test
    public void aProductCategoryShowsItsKindsAndAKindItsProducts() throws Exception {
        // Selecting tab 1 switches the area to its product tab, whose grid is tapped next.
        Activity brand = phone.item(phone.launch(area("18401")), "tabLayout", 1);
        Activity products = phone.item(brand, "gv", 0);             // 诊断设备 on the product tab
        assertEquals(BrandAreaProductDetailActivity.class, products.getClass());
        String shown = texts(products.getWindow().getDecorView());
        assertTrue(shown, shown.contains("诊断设备") && shown.contains("电脑诊断仪") && shown.contains("示波器") && !shown.contains("换油机"));
        // Choosing kind 0 in the left list fills the right list with that kind's articles only.
        products = phone.item(products, "lv_left", 0);
        shown = texts(products.findViewById(R.id.lv_right));
        assertTrue(shown, shown.contains("远驰X7诊断仪新版软件发布") && shown.contains("远驰X5诊断仪使用说明") && !shown.contains("示波器入门"));
        Activity article = phone.item(products, "lv_right", 1);      // the article's page, as coded
        assertEquals(H5Activity.class, article.getClass());
        // The article opens in the web screen through a URL carrying its id, and the page's first
        // text is its title.
        assertTrue(article.getIntent().getStringExtra("url").contains("id=18503"));
        assertEquals("远驰X5诊断仪使用说明", phone.page(H5Test.webView(article)).get(0));
    }

    private Intent area(String id) {
        // The area is chosen by its id alone.
        return new Intent(app(), BrandAreaDetailActivity.class).putExtra("id", id);
    }

    /**
     * True when brand_follows holds a record with this user's sid and this area id; a record
     * missing either field makes the lookup throw.
     */
    private static boolean follows(String sid, String id) {
        for (JsonElement follow : server.records("brand_follows")) {
            if (sid.equals(follow.getAsJsonObject().get("sid").getAsString()) && id.equals(follow.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
