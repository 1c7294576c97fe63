/*
 * Robolectric tests of the address screen reached from the mine tab. One test saves an address,
 * reopens the screen to find the fields filled, clears it through the title's confirm screen, and
 * then finds the form empty. The other test steps through the validation toasts and checks that no
 * save request reached the server.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.widget.TextView;

import com.torlavel.more.fixer.ui.usercenter.AddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shipping address from the mine tab. */
public class AddressTest extends AppTest {

    @Test
    public void savedAddressShowsNextTimeAndClearingEmptiesIt() throws Exception {
        MineTabTest.logIn("u1004");
        Activity main = phone.click(laterStart(), "lin_mine");
        Activity address = phone.click(main, "tv_address");
        assertEquals(AddressActivity.class, address.getClass());
        // A user who has not saved an address starts with an empty form, so the filled fields seen
        // later can only come from the save.
        assertEquals("", field(address, R.id.edt_name));
        phone.type(address, "edt_name", "赵四");
        phone.type(address, "edt_mobile", "13800000004");
        phone.type(address, "edt_address", "北京市朝阳区建国路88号");
        // Saving closes the address screen and lands back on the main screen that opened it.
        assertEquals(main, phone.click(address, "tv_ok"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        address = phone.click(main, "tv_address");
        assertEquals("北京市朝阳区建国路88号", field(address, R.id.edt_address));
        assertEquals("赵四", field(address, R.id.edt_name));
        // The title's right button opens a confirm screen; its tv_ok2 clears the address and also
        // returns to the main screen.
        Activity confirm = phone.click(address, "layout_title_right");
        assertEquals(main, phone.click(confirm, "tv_ok2"));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(phone.click(main, "tv_address"), R.id.edt_name));
    }

    @Test
    public void anEmptyFieldAShortNameAndAShortAddressAreRefused() throws Exception {
        MineTabTest.logIn("u1004");
        Activity address = phone.click(phone.click(laterStart(), "lin_mine"), "tv_address");
        // The request count is taken before the attempts, so the last check looks only at what
        // these refused saves sent.
        int asked = server.requests().size();
        phone.type(address, "edt_name", "赵四");
        phone.type(address, "edt_mobile", "13800000004");
        phone.click(address, "tv_ok");
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        // With every field filled, a two-character address is refused as not detailed enough.
        phone.type(address, "edt_address", "北京");
        phone.click(address, "tv_ok");
        assertEquals("请输入详细的收货地址", ShadowToast.getTextOfLatestToast());
        // A one-character name with a six-character address is refused by the name rule.
        phone.type(address, "edt_name", "赵");
        phone.type(address, "edt_address", "北京市朝阳区");
        phone.click(address, "tv_ok");
        assertEquals("姓名不能少于2个字", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.requests().subList(asked, server.requests().size()).contains("recipient/add"));
    }

    /**
     * Reads the text shown in a TextView, EditText included, of the given screen.
     */
    private static String field(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
