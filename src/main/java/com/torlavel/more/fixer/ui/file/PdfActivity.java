/*
 * Displays a local PDF whose path arrives in the "path" extra, with a scroll handle and a page
 * label kept in step with the viewer. initEvent loads the file only if it exists; otherwise it
 * shows a toast and the screen stays open. The back icon finishes the screen.
 */
package com.torlavel.more.fixer.ui.file;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.VdoPdfScrollHandle;

import java.io.File;

/**
 * @desc pdf文件预览
 */
public class PdfActivity extends BaseAppGeneralActivity{

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.pdfView)
    PDFView pdfView;
    @Bind(R.id.tv_page)
    TextView tvPage;

    private String filePath="";

    @Override
    public void initView() {setContentView(R.layout.activity_pdf);}


    @Override
    public void init() {
        layoutTitle.setText("文件预览");
    }

    @Override
    public void initEvent() {
        filePath=getIntent().getStringExtra("path");
        // The path extra must be non-null, because new File(null) throws NullPointerException.
        File file=new File(filePath);
        if(file.exists()){
            pdfView.fromFile(file)
                    .scrollHandle(new VdoPdfScrollHandle(PdfActivity.this))
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            MyLogV2.d_general("当前页"+page+",count="+pageCount);
                            // The label shows page plus one, so page 0 of 5 reads 1/5.
                            tvPage.setText((page+1)+"/"+pageCount);
                        }
                    })
                    .load();
        }else{
            UIUtils.showToastSafe("文件不存在，请返回重试！");
        }
    }


    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }


}
