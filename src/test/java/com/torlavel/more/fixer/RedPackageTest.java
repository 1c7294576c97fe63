/*
 * Opens the red-packet list from the mine tab for two users. One user has two packets totalling
 * 28.88, with each giver's name and giver type on its row. The other has none and sees 0.00 with
 * the empty-list text.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.widget.ListView;

import com.torlavel.more.fixer.ui.usercenter.RedPackageActivity;

import org.junit.Test;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The red packets the user was given, from the mine tab. */
public class RedPackageTest extends AppTest {

    @Test
    public void theUsersRewardsAndTheirTotalAreListed() throws Exception {
        MineTabTest.logIn("u1002");
        Activity packets = phone.click(phone.click(laterStart(), "lin_mine"), "tv_redpackage");
        assertEquals(RedPackageActivity.class, packets.getClass());
        String shown = texts(packets.getWindow().getDecorView());
        assertTrue(shown, shown.contains("你获得的红包总额为：28.88元") && shown.contains("车主孙先生") && shown.contains("¥8.88"));
        ListView rows = packets.findViewById(R.id.lv);
        // Two packets plus one extra adapter item, so the packet rows checked below are at
        // positions 1 and 2.
        assertEquals(2 + 1, rows.getAdapter().getCount());
        // each giver labelled as what they are: the car owner 车主, the technician 技师
        assertEquals("车主孙先生 车主", texts(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_title)).trim() + " " + texts(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_type)).trim());
        assertEquals("张师傅 技师", texts(rows.getAdapter().getView(2, null, rows).findViewById(R.id.tv_title)).trim() + " " + texts(rows.getAdapter().getView(2, null, rows).findViewById(R.id.tv_type)).trim());
    }

    @Test
    public void someoneGivenNoneSeesAnEmptyList() throws Exception {
        MineTabTest.logIn("u1001");
        Activity packets = phone.click(phone.click(laterStart(), "lin_mine"), "tv_redpackage");
        String shown = texts(packets.getWindow().getDecorView());
        assertTrue(shown, shown.contains("你获得的红包总额为：0.00元") && shown.contains("暂无内容"));
    }
}
