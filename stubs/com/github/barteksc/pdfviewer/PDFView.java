// Replacement for the barteksc PDF viewer (its native renderer can't load on a desktop JVM): pages drawn by android.graphics.pdf.PdfRenderer in a scrolling list; where the platform has no PdfRenderer (Robolectric) the pages counted in the file are shown blank.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.b.f;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private final ListView list;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private ScrollHandle scrollHandle;
    private OnPageChangeListener pageChangeListener;
    private int currentPage = -1;
    /** Pages counted in the file when there is no renderer. */
    private int blankPages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages are stacked as bitmaps in a ListView, with no pinch or double-tap zoom, unlike the
        // library's own zoomable canvas view.
        list = new ListView(context);
        list.setDivider(null);
        list.setBackgroundColor(Color.LTGRAY);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollHandle == null) {
                    return;
                }
                if (scrollState == SCROLL_STATE_IDLE) {
                    scrollHandle.hideDelayed();
                } else {
                    scrollHandle.show();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount == 0) {
                    return;
                }
                if (scrollHandle != null) {
                    scrollHandle.setScroll(totalItemCount <= visibleItemCount ? 0f
                            : firstVisibleItem / (float) (totalItemCount - visibleItemCount));
                }
                pageShown(firstVisibleItem);
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** = fromFile(File) */
    public Configurator a(File file) {
        return fromFile(file);
    }

    public int getPageCount() {
        return renderer == null ? blankPages : renderer.getPageCount();
    }

    /**
     * A failure here is only printed, because this stub's Configurator has no error listener,
     * unlike the library's onError.
     */
    private void load(Configurator configurator) {
        recycle();
        scrollHandle = configurator.scrollHandle;
        pageChangeListener = configurator.pageChangeListener;
        try {
            descriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            // A broken file (the view stays empty), or a platform without a PDF renderer (blank pages).
            e.printStackTrace();
            recycle();
            blankPages = countPages(configurator.file);
            if (blankPages == 0) {
                return;
            }
        }
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
        }
        list.setAdapter(new PageAdapter());
        pageShown(0);
    }

    private void pageShown(int page) {
        if (page == currentPage || getPageCount() == 0) {
            return;
        }
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page, getPageCount());
        }
    }

    private void recycle() {
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
            scrollHandle = null;
        }
        list.setAdapter(null);
        currentPage = -1;
        blankPages = 0;
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            descriptor = null;
        }
    }

    /** Frees the document once the view has left the window (after the detach pass, so no child is removed during it). */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isAttachedToWindow()) {
                    recycle();
                }
            }
        });
    }

    /** The number of page objects in a PDF file (0 when it is none). */
    private static int countPages(File file) {
        try {
            String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) {
                return 0;
            }
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
            int pages = 0;
            while (page.find()) {
                pages++;
            }
            return pages;
        } catch (IOException e) {
            return 0;
        }
    }

    private class PageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            if (renderer == null) {
                Bitmap blank = Bitmap.createBitmap(width, Math.round(width * 1.414f), Bitmap.Config.ARGB_8888);
                blank.eraseColor(Color.WHITE);
                view.setImageBitmap(blank);
                return view;
            }
            // Each page is rendered on the UI thread every time its row is built, with no cache,
            // whereas the library renders pages in the background.
            PdfRenderer.Page page = renderer.openPage(position);
            try {
                int height = Math.max(1, Math.round(width * page.getHeight() / (float) page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                view.setImageBitmap(bitmap);
            } finally {
                page.close();
            }
            return view;
        }
    }

    /** What to load and how; load() shows it. */
    public class Configurator {
        private final File file;
        private ScrollHandle scrollHandle;
        private OnPageChangeListener pageChangeListener;
        private boolean settingD;
        private boolean settingH;
        private boolean settingF;
        private boolean settingI;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            this.scrollHandle = handle;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }

        /** = scrollHandle(ScrollHandle) */
        public Configurator a(ScrollHandle handle) {
            return scrollHandle(handle);
        }

        /** = onPageChange(listener) */
        public Configurator a(final f listener) {
            return onPageChange(listener == null ? null : new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    listener.a(page, pageCount);
                }
            });
        }

        /** = load() */
        public void b() {
            load();
        }

        /** One of four boolean settings of the shrunk chain (swipe, double tap, annotations, antialiasing...); kept only. */
        public Configurator d(boolean enabled) {
            this.settingD = enabled;
            return this;
        }

        /** One of four boolean settings of the shrunk chain; kept only. */
        public Configurator h(boolean enabled) {
            this.settingH = enabled;
            return this;
        }

        /** One of four boolean settings of the shrunk chain; kept only. */
        public Configurator f(boolean enabled) {
            this.settingF = enabled;
            return this;
        }

        /** One of four boolean settings of the shrunk chain; kept only. */
        public Configurator i(boolean enabled) {
            this.settingI = enabled;
            return this;
        }
    }
}
