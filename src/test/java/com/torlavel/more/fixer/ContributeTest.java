package com.torlavel.more.fixer;

import android.app.Activity;

import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.fragment.MainMineFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The contribute page from the tab and my contributions from the mine tab, asked from the server replacement.
 * (The app sets its session cookies for .app.example; these pages' hosts are not under it, so as coded they
 * are asked without them.)
 */
public class ContributeTest extends AppTest {

    @Test
    public void contributeAndMyContributionsLoadFromTheServer() throws Exception {
        MineTabTest.logIn("u1001");
        Activity main = laterStart();
        Activity page = phone.click(main, "lin_tougao");
        assertEquals(H5Activity.class, page.getClass());
        assertEquals(Arrays.asList("我要投稿", "标题、正文和图片写好后提交，审核通过后在头条发表。", "[0] 我的投稿"), phone.page(H5Test.webView(page)));

        main = phone.click(back(page), "lin_mine");
        // the mine tab's row (the tab bar's label shares its id)
        Thread.sleep(300);
        OrdersTabTest.on(main, MainMineFragment.class, "tv_tougao").performClick();
        phone.settle(main);
        Activity mine = phone.follow(main);
        assertEquals("h5_tougao", mine.getIntent().getStringExtra("h5_type"));
        assertEquals(Arrays.asList("我的投稿", "还没有投稿", "[0] 去投稿"), phone.page(H5Test.webView(mine)));
        // its link loads the contribute page in the same view
        assertEquals(mine, phone.link(mine, 0));
        assertEquals("我要投稿", phone.page(H5Test.webView(mine)).get(0));
    }

    private Activity back(Activity screen) throws Exception {
        screen.onBackPressed();
        phone.settle(screen);
        return phone.follow(screen);
    }
}
