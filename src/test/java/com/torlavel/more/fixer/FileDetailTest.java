/*
 * Follows a file from its detail screen through the download screen to the viewer for its kind.
 * fileDetail and download build the intents those screens are started with. Downloads land where
 * stored says: the app's files folder, under the MD5 of the URL plus the suffix. That lets tests
 * check the saved size and the path handed to an outside viewer. Likes, collections, a guest's tap
 * and an unknown id are checked through the screens' counters and askedSince.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pritetra.lib_base.base_utils.Constant;
import com.torlavel.more.fixer.ui.GifActivity;
import com.torlavel.more.fixer.ui.LargePicActivity;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.detail.FileDetailActivity;
import com.torlavel.more.fixer.ui.file.FileDownloadActivity;
import com.torlavel.more.fixer.ui.file.PdfActivity;
import com.torlavel.more.fixer.util.ImageCacheHelper;
import com.vdolrm.lrmutils.OtherUtils.Md5Util;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

import static com.torlavel.more.fixer.OrdersTabTest.askedSince;
import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A file's detail, download and preview, opened as the router opens it (the "id" extra). */
public class FileDetailTest extends AppTest {

    @Test
    public void aPdfIsDownloadedToStorageAndShownPageByPage() throws Exception {
        MineTabTest.logIn("u1001");
        // The cache folders must exist before a download writes into them.
        ImageCacheHelper.createCacheDirs();
        int since = server.requests().size();
        Activity detail = phone.launch(fileDetail("6001"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("帕萨特B8发动机维修手册（节选）.pdf") && shown.contains("602B") && shown.contains("12\n"));
        Activity download = phone.click(detail, "tv_open");
        assertEquals(FileDownloadActivity.class, download.getClass());
        Activity pdf = phone.click(download, "tv_download");
        assertEquals(PdfActivity.class, pdf.getClass());
        assertTrue(texts(pdf.getWindow().getDecorView()).contains("1/1"));
        // Both the detail request and the file itself must have been fetched since the launch.
        assertTrue(askedSince(since).containsAll(Arrays.asList("y/datum.ins", "files/6001.pdf")));
        // The stored file holds the 602 bytes the detail screen shows as its size.
        assertEquals(602, stored(server.url() + "files/6001.pdf", "pdf").length());
    }

    @Test
    public void eachKindOpensInItsViewerAndAStoredFileIsNotFetchedAgain() throws Exception {
        ImageCacheHelper.createCacheDirs();
        assertEquals(LargePicActivity.class, downloadAndOpen("6002.png", "迈腾保险丝盒位置图").getClass());
        assertEquals(GifActivity.class, downloadAndOpen("6003.gif", "正时链条安装动画").getClass());
        // office files go to the web core's reader (its stand-in hands them to the phone's viewer)
        Activity office = downloadAndOpen("6004.docx", "变速箱油更换作业指导");
        assertEquals(FileDownloadActivity.class, office.getClass());
        // phone.outside collects intents sent outside the app; the last one is the view request
        // for the stored docx.
        Intent viewer = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(stored(server.url() + "files/6004.docx", "docx").getAbsolutePath(), viewer.getData().getPath());

        // The gif was stored by the download above, so opening it again goes straight to its
        // viewer.
        int since = server.requests().size();
        Activity again = phone.launch(download("6003.gif", "正时链条安装动画"));
        assertEquals(GifActivity.class, again.getClass());
        // only its size is asked for (the screen's HEAD), not the file
        assertEquals(1, java.util.Collections.frequency(askedSince(since), "files/6003.gif"));
    }

    @Test
    public void aLikeAndACollectionAreKeptForTheUserAndCanBeUndone() throws Exception {
        MineTabTest.logIn("u1002");
        // Praise and then collect on one detail screen; each counter goes up by one, to 8 and 2.
        Activity detail = phone.click(phone.click(phone.launch(fileDetail("6003")), "vg_praise"), "vg_collect");
        assertEquals("8", ((TextView) detail.findViewById(R.id.tv_praise)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_collect)).getText().toString());

        Activity again = phone.launch(fileDetail("6003"));
        assertEquals("8", ((TextView) again.findViewById(R.id.tv_praise)).getText().toString());
        int since = server.requests().size();
        // The second screen loaded the liked state from the server, so tapping praise sends
        // c/likes.del and the counter drops from 8 to 7.
        phone.click(again, "vg_praise");
        assertTrue("liked as the server told", askedSince(since).contains("c/likes.del"));
        assertEquals("7", ((TextView) again.findViewById(R.id.tv_praise)).getText().toString());
    }

    @Test
    public void aGuestWhoOpensTheFileIsSentToLoginAndNothingIsFetched() throws Exception {
        Activity detail = phone.launch(fileDetail("6002"));
        // The count before the tap lets askedSince show that the file was never requested.
        int since = server.requests().size();
        assertEquals(LoginActivity.class, phone.click(detail, "tv_open").getClass());
        assertFalse(askedSince(since).contains("files/6002.png"));
    }

    @Test
    public void aFileTheServerDoesNotKnowShowsTheNetworkErrorAndReloads() throws Exception {
        Activity detail = phone.launch(fileDetail("6999"));
        // An unknown id shows the empty view with its reload button, and tapping reload asks for
        // the detail again.
        View page = detail.findViewById(R.id.vg_empty);
        assertTrue(texts(page).contains("重新加载"));
        int since = server.requests().size();
        page.findViewById(R.id.tv_reload).performClick();
        phone.settle(detail);
        assertTrue(askedSince(since).contains("y/datum.ins"));
    }

    /**
     * Starts the download screen, checks that the title shows, taps download and returns the
     * screen that opens.
     */
    private Activity downloadAndOpen(String name, String title) throws Exception {
        Activity download = phone.launch(download(name, title));
        assertTrue(texts(download.getWindow().getDecorView()).contains(title));
        return phone.click(download, "tv_download");
    }

    /** The download screen as the detail screen starts it. */
    private Intent download(String name, String title) {
        return new Intent(app(), FileDownloadActivity.class).putExtra("url", server.url() + "files/" + name).putExtra("title", title);
    }

    /** Where the app keeps a downloaded file. */
    private static File stored(String url, String suffix) {
        // The name is the MD5 of the full URL, so one URL always maps to one file.
        return new File(Constant.mulu_lrmutils_files, Md5Util.getMD5(url) + "." + suffix);
    }

    static Intent fileDetail(String id) {
        // Built from the Robolectric application rather than app() so that it is static and other
        // tests can call it.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FileDetailActivity.class).putExtra("id", id);
    }
}
