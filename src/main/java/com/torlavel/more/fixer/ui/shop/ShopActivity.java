/*
 * Shows a paged grid of shop items with the user's score above it. Pages come from a
 * UniversalPresenter into a shared item list that backs a ShopAdapter. The first load,
 * pull-to-refresh and both empty-view actions reset page to 1 before loadData, and load-more
 * raises page first. ShopDataView then replaces or appends items, or steps page back on error, and
 * updates the empty layout and the refresh widget. The score is checked on every resume, and three
 * score links send logged-out users to login.
 */
package com.torlavel.more.fixer.ui.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ShopAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ShopBean;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.FixerRequestManager;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.tv_score_title)
    TextView tv_score_title;

    /**
     * The grid adapter is built on this same list, so changes show after notifyDataSetChanged, and
     * the item click handler indexes into it.
     */
    private List<ShopBean.DataBeanX.DataBean> items = new ArrayList<>();
    /**
     * Page sent with the next request. It starts at 1, is raised by loadMore and is lowered again
     * by showError when a later page fails.
     */
    private int page = 1;
    private ShopAdapter adapter;

    private UniversalPresenter presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop);
    }

    @Override
    public void init() {
        layoutTitle.setText("");

        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                // Both empty-view actions restart from the first page, so the reply replaces the
                // list instead of appending to it.
                page = 1;
                loadData();
            }

            @Override
            public void onReloadClick() {
                page = 1;
                loadData();
            }
        });

        //通用刷新控件
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
                loadMore();
            }
        });
    }

    @Override
    public void initEvent() {
        adapter = new ShopAdapter(this, items);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShopActivity.this, ShopDetailActivity.class);
                // position matches the index in items because the adapter was built on the same
                // list.
                intent.putExtra("id", items.get(position).getId());
                startActivity(intent);
            }
        });

        FixerRequestManager.getInstance().loadForActivity(this);

        page = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新个人积分信息
        refreshScore();
    }

    private void refreshScore() {
        // Returns early when either view is null, as it is after the binder's unbind.
        if (tvScore == null || tv_score_title == null) {
            return;
        }
        if (UserUtil.isLogin()) {
            tv_score_title.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
            // Concatenating with "" passes a string to setText, so the score is shown as text
            // whatever type getMyscore returns.
            tvScore.setText("" + UserUtil.getMyscore());
        } else {
            tv_score_title.setVisibility(View.GONE);
            tvScore.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        // The presenter is created on the first load and reused, so every request reports back to
        // the same ShopDataView.
        if (presenter == null) {
            presenter = new UniversalPresenter(new ShopDataView(), FixerApi3.ShopListModel.class);
        }
        presenter.receiveData(page);
    }

    private void loadMore() {
        // With no items there is nothing to extend, so the refresh indicator is stopped and page
        // stays unchanged.
        if (items.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        // Page is advanced before the request, and showError steps it back on failure. For
        // example, at page 2 a load-more asks for 3, and an error returns page to 2 so the next
        // attempt asks for 3 again.
        page += 1;
        loadData();
    }

    private class ShopDataView extends UniversalViewImpl {

        @Override
        public void showData(int mod, Object data) {
            List<ShopBean.DataBeanX.DataBean> list = (List<ShopBean.DataBeanX.DataBean>) data;
            onDataReceived(mod, list);
        }

        public void onDataReceived(int mod, List<ShopBean.DataBeanX.DataBean> list) {
            // Replies that arrive while the activity is finishing are dropped, so no view is
            // touched.
            if (isFinishing()) {
                return;
            }
            // mod 1 replaces the list and any other value appends. For example, a refresh
            // returning 10 items after 20 were shown leaves 10, while a later page adds to the 20.
            if (mod == 1) {
                items.clear();
            }
            items.addAll(list);
            adapter.notifyDataSetChanged();
            updateEmptyView();

            if (ptrview != null) {
                // No-more-data is shown only when a later page came back empty while items are on
                // screen. For example, page 3 returns 0 items with 20 shown. An empty first page
                // just completes, and the empty layout takes over.
                if (mod > 1 && list.size() == 0 && items.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String errorMsg) {
            super.showError(errorMsg);
            if (isFinishing()) {
                return;
            }

            // Only a failed first page shows the network error. A failed later page keeps the grid
            // as it is and steps page back by one.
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

    private void updateEmptyView() {
        if (vgEmpty == null) return;
        // An empty list shows the custom empty image and text, and any item hides the empty
        // layout.
        if (items.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) return;
        vgEmpty.showNetError();
    }

    @OnClick({R.id.layout_title_left, R.id.tv_score_rule, R.id.tv_score_record, R.id.tv_score_everyday, R.id.tv_score_info})
    public void onViewClicked(View view) {
        // Back closes the screen, rule opens a fixed H5 page with sharing off, and record,
        // everyday and info each open their screen only after checkLogin passes.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_score_rule:
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", "http://skill.example/integral");
                intent.putExtra("title", "");
                intent.putExtra("needShare", false);
                intent.putExtra("h5_type", "h5_other");
                startActivity(intent);
                break;
            case R.id.tv_score_record:
                if (checkLogin()) {
                    Intent intent1 = new Intent(this, ShopRecordActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_score_everyday:
                if (checkLogin()) {
                    Intent intent2 = new Intent(this, ShopScoreEverydayActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_score_info:
                if (checkLogin()) {
                    Intent intent3 = new Intent(this, ShopScoreInfoActivity.class);
                    startActivity(intent3);
                }
                break;
        }
    }

    /**
     * Without a login it opens LoginActivity and returns false, so the caller does not start its
     * screen.
     */
    private boolean checkLogin() {
        if (!UserUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }
}
