/*
 * Lists the user's comments page by page. loadData asks a lazily created UniversalPresenter for
 * the current page. Its CommentView callback either adds the result to the shared comments list or
 * rolls the page back on error. Pull-to-refresh and the empty view's buttons reset page to 1, and
 * pull-up calls loadNextPage. Tapping a row opens H5Activity on the comment's link with its read
 * type appended.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.MyCommentAdapter;
import com.torlavel.more.fixer.bean.MyCommentBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.ReadTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论页面
 */
public class MyCommentActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    private UniversalPresenter presenter;
    private List<MyCommentBean.DataBeanX.DataBean> comments = new ArrayList<>();
    private MyCommentAdapter adapter;

    /**
     * One-based number of the last requested page; showError steps it back so that a failed
     * load-more is retried with the same number.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_general_lv);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的评论");
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                page = 1;
                loadData();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadData();
            }
        });
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadData();

            }

            @Override
            public void onPtrLoadMore() {
                loadNextPage();
            }
        });
    }

    @Override
    public void initEvent() {

        adapter = new MyCommentAdapter(this, comments);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyCommentBean.DataBeanX.DataBean bean = comments.get(position);
                String read_type = bean.getRead_type();
                String link = bean.getLink();
                Intent intent = new Intent(MyCommentActivity.this, H5Activity.class);
                // The link is passed through ReadTypeUtil.appendReadType with the item's
                // read_type, then handed to H5Activity under the extra key url.
                intent.putExtra("url", ReadTypeUtil.appendReadType(link, read_type));
                startActivity(intent);
            }
        });

        page = 1;
        loadData();
    }

    private void loadData() {
        // The presenter is created on first use and then reused, so every load goes through the
        // same CommentView and FixerApi3.MyCommentModel.
        if (presenter == null) {
            presenter = new UniversalPresenter(new CommentView(), FixerApi3.MyCommentModel.class);
        }
        presenter.receiveData(page);
    }

    private void loadNextPage() {
        // With nothing loaded there is no next page to ask for, so the pull-up spinner is simply
        // stopped and page stays unchanged.
        if (comments.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        page++;
        loadData();
    }

    /**
     * Shows the empty placeholder when there are no comments and hides it otherwise; it returns
     * early once unbind has cleared vgEmpty.
     */
    private void updateEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        if (comments.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }

    private class CommentView extends UniversalViewImpl {
        /**
         * The cast throws ClassCastException if data is not a List; the element type is not
         * checked here.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void showData(int pageIndex, Object data) {
            appendData(pageIndex, (List<MyCommentBean.DataBeanX.DataBean>) data);
        }

        public void appendData(int pageIndex, List<MyCommentBean.DataBeanX.DataBean> list) {
            // Results that arrive after the activity has started finishing are dropped, so the
            // list and views are left untouched.
            if (MyCommentActivity.this.isFinishing()) {
                return;
            }
            // Page 1 replaces the list, so a refresh drops the old rows; later pages are added
            // after the existing ones.
            if (pageIndex == 1) {
                comments.clear();
            }
            comments.addAll(list);
            adapter.notifyDataSetChanged();

            updateEmptyView();
            if (ptrview != null) {
                // Example: with 40 rows shown, page 3 returns an empty list, so the footer reports
                // no more data. An empty page 1 instead takes the plain refreshComplete branch,
                // and the empty placeholder appears.
                if (pageIndex > 1 && list.size() == 0 && comments.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            if (MyCommentActivity.this.isFinishing()) {
                return;
            }
            // Only a failed first page shows the network error view. A failed page 3 moves page
            // back to 2, so the next pull-up requests page 3 again.
            if (page == 1) {
                onNoNetwork();
            }
            if (page > 1) {
                page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }
}
