/*
 * Shows one remote file, given by the URL and title in the intent, downloads it through
 * DownloadPresenter into a fixed folder, and then hands the local path to a viewer chosen by the
 * URL suffix. initEvent reads the extras and builds the presenter with an inner listener. It then
 * starts the download at once, opens a copy that was already downloaded, or shows the download
 * button. Meanwhile a background task fetches the remote size for the title line. The listener
 * updates the progress bar and text, and on success calls openFile, which finishes this screen
 * once a viewer takes over.
 */
package com.torlavel.more.fixer.ui.file;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.DownloadPresenter;
import com.pritetra.lib_base.base_mvp.view.DownloadView;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.DataCleanManagerUtils;
import com.pritetra.lib_base.base_utils.MoneyUtil;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.UrlFileSuffixUtil;
import com.vdolrm.lrmutils.NetUtils.NetCheckUtil;
import com.vdolrm.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.GifActivity;
import com.torlavel.more.fixer.ui.LargePicActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.FileReaderHelper;

/**
 * @desc 文件下载
 */
public class FileDownloadActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.imv_avatar)
    ImageView imvAvatar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bar)
    ProgressBar bar;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_download)
    TextView tvDownload;

    /**
     * Created in initEvent before any download or cache check; onDestroy cancels its request.
     */
    private DownloadPresenter presenter;
    private String downloadDir = Constant.mulu_lrmutils_files;//下载文件夹

    String defaultUrl = "http://images.example/databank/8c4123214c54d6e125bab8095f85c632";
    private String fileUrl = "";
    private String fileTitle = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_file_download);
    }

    @Override
    public void init() {
        layoutTitle.setText("文件预览");
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        fileUrl = intent.getStringExtra("url");
        fileTitle = intent.getStringExtra("title");
        // The presenter must exist before the branch below, which uses it for both the download
        // and the cache lookup; the listener keeps its own copy of the url for log lines.
        presenter = new DownloadPresenter(new DownloadListener2(fileUrl));

        // When getNetType reports type 1 the download starts at once; for any other type a copy
        // already in downloadDir is looked for first, and the download button appears only when
        // none is found.
        if (NetCheckUtil.getNetType(UIUtils.getContext()) == 1) {
            tvDownload.setVisibility(View.GONE);
            startDownload();
        } else {
            String fileLocalPath = presenter.isExitsTheDownloadFile(fileUrl, downloadDir, true);
            if (StringUtils.isNotEmpty(fileLocalPath)) {
                tvDownload.setVisibility(View.GONE);
                openFile(fileLocalPath);
            } else {
                tvDownload.setVisibility(View.VISIBLE);
            }
        }

        // A final copy so the anonymous callback can read the url.
        final String url=fileUrl;
        // onBackGround's result is passed to onLoadOver, which puts it under the file name in
        // tvTitle; errors are ignored, leaving tvTitle unchanged.
        RxJavaUtil.threadLoad(url, new RxJavaUtil.RxThreadLoadCallBack() {
            @Override
            public Object onBackGround() {return loadFileSize();}

            @Override
            public void onLoadOver(Object fileSize) {showFileSize((String) fileSize);}

            @Override
            public void onLoadError(Throwable e) {}

            public String loadFileSize() {
                // A null or empty url yields "0" without a network call, and a RuntimeException
                // from the length request also yields "0".
                if (StringUtils.isEmpty(url)) return "0";
                String size = ""; //文件大小
                try {
                    long length = OkHttpClientManager.getFileLength(url);
                    size = DataCleanManagerUtils.getFormatSize(length);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    size = "0";
                }
                return size;
            }

            public void showFileSize(String size) {
                MyLogV2.d_general("文件大小："+size);
                tvTitle.setText(UrlFileSuffixUtil.getFileName(fileTitle, url) +
                        "\n" + size);

            }
        });

        // The icon comes from the first suffix test that matches, checked in this order.
        if (UrlFileSuffixUtil.isPdfSuffix(fileUrl)) {
            imvAvatar.setImageResource(R.drawable.file_pdf);
        } else if (UrlFileSuffixUtil.isWordSuffix(fileUrl)) {
            imvAvatar.setImageResource(R.drawable.file_word);
        } else if (UrlFileSuffixUtil.isExcelSuffix(fileUrl)) {
            imvAvatar.setImageResource(R.drawable.file_default);
        } else if (UrlFileSuffixUtil.isPptSuffix(fileUrl)) {
            imvAvatar.setImageResource(R.drawable.file_ppt);
        }else if (UrlFileSuffixUtil.isPicSuffix(fileUrl)) {
            imvAvatar.setImageResource(R.drawable.file_pic);
        } else {
            imvAvatar.setImageResource(R.drawable.file_default);
        }

    }


    /*---------------------------------------------------文件下载------------------------------------------*/
    private void startDownload() {
        // Hiding the button keeps it from being tapped again while the download runs.
        tvDownload.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);

        // With no url the progress views still appear, but nothing is requested.
        if (StringUtils.isNotEmpty(fileUrl)) {
            presenter.download("file", fileUrl, downloadDir, true);
        }
    }

    /**
     * Sets progress to full, then routes by the URL suffix rather than the path. PDF, GIF and
     * large-view pictures open in in-app screens that get the path as the "path" extra, and this
     * activity finishes. The checks run in that order, so the first match wins.
     */
    private void openFile(String path) {
        bar.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        tvProgress.setText("加载成功，正在打开…");
        bar.setProgress(100);
        if (UrlFileSuffixUtil.isPdfSuffix(fileUrl)) {//pdf打开
            Intent intent = new Intent(FileDownloadActivity.this, PdfActivity.class);
            intent.putExtra("path", path);
            startActivity(intent);
            finishAndAnimationReverse();
        } else if (UrlFileSuffixUtil.isGifSuffix(fileUrl)) {//gif打开
            Intent intent = new Intent(FileDownloadActivity.this, GifActivity.class);
            intent.putExtra("path", path);
            startActivity(intent);
            finishAndAnimationReverse();
        }else if (UrlFileSuffixUtil.isPicLargeViewSuffix(fileUrl)) {//图片查看打开
            Intent intent = new Intent(FileDownloadActivity.this, LargePicActivity.class);
            intent.putExtra("path", path);
            startActivity(intent);
            finishAndAnimationReverse();
        } else {
            //第三方打开
            FileReaderHelper.getInstance().openFile(FileDownloadActivity.this, path, new FileReaderHelper.ReaderCloseCallback() {
                @Override
                public void onReaderClose() {
                    // Runs when the external reader closes: finishes this screen without animation
                    // unless it is already finishing, and only prints a RuntimeException.
                    try {
                        if (isFinishing()) return;
                        finishNoAnimation();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /*------------------------------------------------------------------------------------------------*/

    @OnClick({R.id.layout_title_left, R.id.tv_download})
    public void onViewClicked(View view) {
        // Both bound views share this handler; the id chooses between going back and starting a
        // manual download.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_download:
                startDownload();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initEvent created the presenter.
        if (presenter != null) presenter.cancelRequest();
    }


    /**
     * Receives the presenter's download callbacks and updates this activity's views; url is kept
     * only for log lines.
     */
    private class DownloadListener2 implements DownloadView {

        private String url = "";

        public DownloadListener2(String url) {
            this.url = url;
        }

        @Override
        public void onDownloadSuccess(String path) {
            MyLogV2.d_download("下载成功： path=" + path + ",url=" + url);
            // Skips opening once the screen is already finishing.
            if (isFinishing()) return;
            openFile(path);
        }

        @Override
        public void onDownLoading(long total, long current, boolean isUploading) {
            MyLogV2.i_download("下载中 onDownLoading() called with: total = [" +
                    total / 1000 + "K], current = [" + current / 1000 + "K], isUploading = [" + isUploading + "]," +
                    "url=" + url);

            // Units divide by 1000, not 1024. For example, total 2,500,000 and current 1,000,000
            // give totalm 2.5, so the MB branch shows 1.0 and 2.5 rounded to scale 1; any total
            // under 1,000,000 stays in KB.
            double totald = total / 1000d;//转成kb
            double totalm = totald / 1000d;//转成M
            double currentd = current / 1000d;
            double currentm = currentd / 1000d;

            if (totalm < 1) {
                String total_kb = MoneyUtil.roundByScale(totald, 1);
                String current_kb = MoneyUtil.roundByScale(currentd, 1);
                tvProgress.setText("正在加载..." + "（" + current_kb + "KB/" + total_kb + "KB）");
            } else {
                String total_m = MoneyUtil.roundByScale(totalm, 1);
                String current_m = MoneyUtil.roundByScale(currentm, 1);
                tvProgress.setText("正在加载..." + "（" + current_m + "MB/" + total_m + "MB）");
            }

            // Percent is computed from the raw byte counts: 1,000,000 of 2,500,000 gives 40.
            int progress = (int) ((double) current / (double) total * 100.0);
            bar.setProgress(progress);
        }

        @Override
        public void onDownLoadStart() {
            MyLogV2.i_download("下载开始");
        }

        @Override
        public void onDownloadError(String msg) {
            MyLogV2.e_download("下载失败：msg=" + msg + ",url=" + url);
            // Brings the button back for a retry, hides the bar, and keeps tvProgress visible for
            // the failure message.
            tvDownload.setVisibility(View.VISIBLE);
            bar.setVisibility(View.GONE);
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText("下载失败，请重试");
        }

    }
}
