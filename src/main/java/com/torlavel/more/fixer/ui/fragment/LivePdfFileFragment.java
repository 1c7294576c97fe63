/*
 * Shows a handout document for a live item. It downloads the file at the detail's pdf url into a
 * local directory through DownloadPresenter and, on success, renders it in the PDFView when the
 * url has a pdf suffix or hands it to X5FileReader otherwise. When the detail is missing or has no
 * url, the empty state shows and no downloader exists. A LiveDetailEvent with a different id
 * cancels the current download and starts over with the new url.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.b.f;
import com.pritetra.lib_base.base_mvp.presenter.DownloadPresenter;
import com.pritetra.lib_base.base_mvp.view.DownloadView;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.UrlFileSuffixUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.event.LiveDetailEvent;
import com.torlavel.more.fixer.util.X5FileReader;
import com.torlavel.more.fixer.widght.VdoPdfScrollHandle;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 讲义 文档
 * vdo_empty,empty_content
 */
public class LivePdfFileFragment extends BaseMainFragment {
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.pdfView)
    PDFView pdfView;

    @Bind(R.id.tv_page)
    TextView tvPage;

    @Bind(R.id.tv_see)
    TextView tv_see;//打开文档

    //缓存到本地的地址
    private String saveDir = Constant.mulu_lrmutils_files;

    private LiveDetailBean.DataBean liveDetail;

    /**
     * Only created for a non-empty url; downloadFile relies on it being null to do nothing.
     */
    private DownloadPresenter downloadPresenter;

    /**
     * Read in initEvent from liveDetail, and again when a LiveDetailEvent brings a different id.
     */
    private String pdfUrl = "";

    /**
     * Set only for a non-pdf file so tv_see can reopen it; for a pdf it stays empty and
     * openWithExternalApp returns at once.
     */
    private String localPath = "";

    public static BaseMainFragment newInstance(String content, Object... obs) {
        LivePdfFileFragment newFragment = new LivePdfFileFragment();
        newFragment.mContent = content;
        // obs[0] should be the live detail; a missing, null or wrong-typed argument is printed and
        // liveDetail stays null.
        try {
            newFragment.liveDetail=(LiveDetailBean.DataBean)obs[0];
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        // 可以在bundle里放些自己的数据
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", content);
        newFragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return newFragment;
    }

    @Override
    public View getSuccessfulView() {
        View rootView = UIUtils.inflate(R.layout.fragment_live_pdffile);
        return rootView;
    }

    @Override
    public void initEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        vgEmpty.load();
        // Both retry paths rerun downloadFile with the current url and presenter.
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                downloadFile();
            }

            @Override
            public void onReloadClick() {
                downloadFile();
            }
        });

        // Either no detail was passed to newInstance or its pdf url is empty; both show the empty
        // state.
        if (liveDetail == null) {
            if (vgEmpty != null) {
                vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
            }
        } else {
            pdfUrl = liveDetail.getPdf_file();
            if (StringUtils.isEmpty(pdfUrl)) {
                if (vgEmpty != null) {
                    vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
                }
            } else {
                // The url given to PdfDownloadView is used only in its log lines.
                downloadPresenter = new DownloadPresenter(new PdfDownloadView(pdfUrl));
                downloadFile();
            }
        }
    }

    private void downloadFile() {
        // 没有文档地址时不会创建下载器
        if (downloadPresenter == null) {
            return;
        }
        downloadPresenter.download("file", pdfUrl, saveDir, true);
    }

    private class PdfDownloadView implements DownloadView {
        private String url = "";

        public PdfDownloadView(String url) {
            this.url = url;
        }

        @Override
        public void onDownloadSuccess(String path) {
            MyLogV2.d_download("下载成功： path=" + path + ",url=" + url);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            showDownloadedFile(path);
        }

        @Override
        public void onDownLoading(long total, long current, boolean isUploading) {
            // Integer division by 1000, so a total of 2500999 logs as 2500K.
            MyLogV2.i_download("下载中 onDownLoading() called with: total = [" + total / 1000 + "K], current = [" + current / 1000 + "K], isUploading = [" + isUploading + "],url=" + url);
        }

        @Override
        public void onDownloadError(String msg) {
            MyLogV2.e_download("下载失败：msg=" + msg + ",url=" + url);
            showNetError();
        }

        @Override
        public void onDownLoadStart() {
            MyLogV2.i_download("下载开始");
        }
    }

    private void showDownloadedFile(String path) {
        if (vgEmpty != null) {
            vgEmpty.hide();
        }
        File file = new File(path);
        if (file.exists()) {
            // The suffix test uses pdfUrl, not the downloaded path.
            if (UrlFileSuffixUtil.isPdfSuffix(pdfUrl)) {
                pdfView.a(file)
                        .d(true)
                        .h(true)
                        .f(true)
                        .i(true)
                        .a(new VdoPdfScrollHandle(getActivity()))
                        .a(new f() {
                            @Override
                            public void a(int page, int pageCount) {
                                MyLogV2.d_general("当前页" + page + ",count=" + pageCount);
                                tvPage.setVisibility(View.VISIBLE);
                                // Shows page plus one, so a page value of 0 with 12 pages reads
                                // "1/12"; tvPage becomes visible on the first callback.
                                tvPage.setText((page + 1) + "/" + pageCount);
                            }
                        })
                        .b();

            } else {
                //非pdf文件，交给文件阅读器打开
                tv_see.setVisibility(View.VISIBLE);
                localPath = path;
                openWithExternalApp();
            }
        } else {
            UIUtils.showToastSafe("文件不存在，请返回重试！");
        }
    }

    private void openWithExternalApp() {
        if (StringUtils.isEmpty(localPath)) {
            return;
        }
        X5FileReader.getInstance().openFile(getActivity(), localPath, new X5FileReader.ReaderCloseCallback() {
            @Override
            public void onClosed() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (downloadPresenter != null) {
            // Cancels any request the presenter still holds once the fragment is destroyed.
            downloadPresenter.cancelRequest();
        }
    }

    @Subscribe
    public void onMainThread(LiveDetailEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LiveDetailBean.DataBean liveDetailBean = event.getLiveDetail();
        if (liveDetailBean != null && StringUtils.isNotEmpty(liveDetailBean.getId())) {
            this.liveDetail = liveDetailBean;
            MyLogV2.i_net("收到更新标题：" + liveDetailBean.getTitle());
            // Only a different id starts a download, using the pdf url of the new detail.
            if (!mContent.equals(liveDetailBean.getId())) {
                mContent = liveDetailBean.getId();
                pdfUrl = liveDetailBean.getPdf_file();
                // The old presenter is cancelled before it is replaced or cleared.
                if (downloadPresenter != null) {
                    downloadPresenter.cancelRequest();
                }
                if (StringUtils.isEmpty(pdfUrl)) {
                    // Clearing the presenter keeps the retry buttons from downloading the previous
                    // url.
                    downloadPresenter = null;
                    if (vgEmpty != null) {
                        vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
                    }
                } else {
                    downloadPresenter = new DownloadPresenter(new PdfDownloadView(pdfUrl));
                    downloadFile();
                }
            }
        }
    }

    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @OnClick(R.id.tv_see)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_see) {
            openWithExternalApp();
        }
    }
}
