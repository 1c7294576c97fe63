/*
 * Checks which screen each position of the main headline list opens. These are H5 pages with their
 * url extra and first text, a video with its id, detail records reached through a page's first
 * link, the title bar's live page, and an order from the Q&A channel. The last test applies
 * PeipeiContentTypeUtil's code mapping to beans and reads the results through
 * ToutiaoContentTypeUtil. back presses Back, settles, and returns the screen followed after it.
 */
package com.torlavel.more.fixer;

import android.app.Activity;

import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.detail.VideoDetailV2Activity;
import com.torlavel.more.fixer.ui.usercenter.OrderDetailActivity;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil.CONTENTTYPE;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each item type of the headline pages opens the screen its code names. */
public class ContentRoutingTest extends AppTest {
    /**
     * The id name of the headline list, by which phone.item picks rows by position.
     */
    private static final String LIST = "id_stickynavlayout_innerscrollview";

    @Test
    public void eachRecommendedItemTypeOpensItsScreen() throws Exception {
        Activity main = laterStart();
        // Each entry holds a list position, the expected url extra, and the page's expected first
        // text.
        String[][] pages = {
                {"9", "http://skill.app.example/inforDetail?id=3001&read_type=0", "冷车启动困难的排查思路"},
                {"10", "http://user.app.example/newCase?appid=10001&id=4001&read_type=0", "帕萨特怠速抖动的排查过程"},
                {"11", "http://user.app.example/activity/articleAndCase/data.html?appid=10001&id=6001&read_type=0", "帕萨特B8发动机维修手册（节选）"},
                {"13", "http://skill.app.example/ClassroomDetail?id=10001&read_type=0", "自动变速箱换挡冲击诊断"}};
        for (String[] item : pages) {
            Activity page = phone.item(main, LIST, Integer.parseInt(item[0]));
            assertEquals(H5Activity.class, page.getClass());
            assertEquals(item[1], page.getIntent().getStringExtra("url"));
            assertEquals(item[2], phone.page(H5Test.webView(page)).get(0));
            // Each item is opened from the main list, so the test goes back before the next
            // position.
            main = back(page);
        }
        Activity video = phone.item(main, LIST, 12);
        assertEquals(VideoDetailV2Activity.class, video.getClass());
        assertEquals("5001", video.getIntent().getStringExtra("id"));
    }

    @Test
    public void eachHeadlineOpensItsOwnRecordThroughItsPage() throws Exception {
        MineTabTest.logIn("u1001");
        Activity main = laterStart();
        // Each pair is a list position and a text its detail must show; the detail is the page's
        // first link, so two Backs return to the list.
        String[][] rows = {{"0", "发动机故障灯亮起的五个常见原因"}, {"3", "迈腾冷车启动抖动的排查过程"}, {"6", "本田CVT变速箱电路图"}};
        for (String[] row : rows) {
            Activity page = phone.item(main, LIST, Integer.parseInt(row[0]));
            Activity detail = phone.link(page, 0);
            String shown = OrdersTabTest.texts(detail.getWindow().getDecorView()) + phone.page(H5Test.webView(detail));
            // detail != page proves the link opened another screen instead of loading in the same
            // one.
            assertTrue(shown, detail != page && shown.contains(row[1]));
            main = back(back(detail));
        }
        Activity video = phone.item(main, LIST, 7);
        assertTrue(OrdersTabTest.texts(video.findViewById(R.id.vg_info_title)).contains("三分钟学会读取故障码"));
    }

    @Test
    public void theLiveChannelBecomesTheTitleBarsLivePage() throws Exception {
        Activity main = laterStart();
        Activity page = phone.click(main, "layout_title_right_l");
        assertEquals(H5Activity.class, page.getClass());
        assertEquals("http://skill.app.example/activity/live/liveList.html", page.getIntent().getStringExtra("url"));
        assertEquals("直播", phone.page(H5Test.webView(page)).get(0));
    }

    @Test
    public void aQuestionOfTheQaChannelOpensItsOrder() throws Exception {
        MineTabTest.logIn("u1001");
        Activity main = laterStart();
        // The indicator's first child holds the tab views; child 2 is the Q&A channel, matching
        // pager page 2 read below.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.id_stickynavlayout_indicator)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        phone.settle(main);
        android.support.v4.view.ViewPager channels = main.findViewById(R.id.id_stickynavlayout_viewpager);
        android.widget.ListView questions = HeadlinesTest.page(channels, 2).findViewById(R.id.id_stickynavlayout_innerscrollview);
        // Builds the row at position 0 and fires the list's item click on it, with no real touch.
        questions.performItemClick(questions.getAdapter().getView(0, null, questions), 0, 0);
        phone.settle(main);
        Activity order = phone.follow(main);
        assertEquals(OrderDetailActivity.class, order.getClass());
        assertTrue(OrdersTabTest.texts(order.getWindow().getDecorView()).contains("多半是发动机脚垫老化"));
    }

    @Test
    public void theShopAndBrandCodesAreMappedOntoTheHeadlineTypes() {
        List<BaseMultiContentBean> beans = new ArrayList<>();
        // applyContentTypes rewrites each bean's menu and child codes in place, so the types are
        // read from the beans afterwards and not from these pairs.
        int[][] codes = {{1, 0}, {3, 1}, {3, 2}, {2, 0}, {4, 0}, {5, 0}, {9, 0}};
        for (int[] code : codes) {
            BaseMultiContentBean bean = new BaseMultiContentBean();
            bean.setMenu_type(code[0]);
            bean.setChild_type(code[1]);
            beans.add(bean);
        }
        PeipeiContentTypeUtil.applyContentTypes(beans, false, true);
        List<CONTENTTYPE> types = new ArrayList<>();
        for (BaseMultiContentBean bean : beans) {
            types.add(ToutiaoContentTypeUtil.getContentType(bean.getMenu_type(), bean.getChild_type()));
        }
        assertEquals(Arrays.asList(CONTENTTYPE.NEWS, CONTENTTYPE.VIDEO, CONTENTTYPE.EXPERT, CONTENTTYPE.FILES,
                CONTENTTYPE.CASE, CONTENTTYPE.LIVE, CONTENTTYPE.NEWS), types);

        // The first call rewrote the second bean's codes, so they are set back to 3 and 1.
        // Applying with the flags swapped to that one-element sublist then gives VIDEO_SMALL where
        // it gave VIDEO before.
        beans.get(1).setMenu_type(3);
        beans.get(1).setChild_type(1);
        PeipeiContentTypeUtil.applyContentTypes(beans.subList(1, 2), true, false);
        assertEquals("small style", CONTENTTYPE.VIDEO_SMALL, ToutiaoContentTypeUtil.getContentType(beans.get(1).getMenu_type(), beans.get(1).getChild_type()));
    }

    private Activity back(Activity screen) throws Exception {
        // The screen that Back leads to is taken from phone.follow once the screen has settled.
        screen.onBackPressed();
        phone.settle(screen);
        return phone.follow(screen);
    }
}
