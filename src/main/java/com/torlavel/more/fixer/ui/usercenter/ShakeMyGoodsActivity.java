/*
 * Shows a paged prize list for the item id in the launching intent, fetching pages through a
 * lazily created UniversalPresenter and rendering them with ShakeGoodsAdapter. Pull-to-refresh and
 * empty-layout taps reset page to 1 and reload, while load-more advances page. GoodsResultView
 * merges each response into goodsList, then refreshes the adapter, the empty layout and the
 * refresh indicator. The page field is shared: the triggers set it before a request, and the error
 * callback rolls it back.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ShakeGoodsAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.ShakeInfoBean;
import com.torlavel.more.fixer.bean.ShakeMyGoodsBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇一摇 我的中奖记录
 */
public class ShakeMyGoodsActivity extends BaseAppGeneralActivity {

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;

    /**
     * Rows collected across pages; cleared only when a first page arrives.
     */
    private List<ShakeInfoBean> goodsList=new ArrayList<>();
    private ShakeGoodsAdapter adapter;
    /**
     * One-based page to request: 1 after any refresh, raised by loadMore, lowered again when a
     * later page fails.
     */
    private int page=1;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    private UniversalPresenter presenter;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    /**
     * Item id from the intent extra "id"; while it is empty, loadData sends nothing, so refresh
     * triggers before initEvent do nothing.
     */
    private String itemId="";

    @Override
    public void initView() {
        setContentView(R.layout.activity_shake_my_goods);
    }

    @Override
    public void init() {
        layoutTitle.setText("中奖记录");

        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page=1;
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
                loadMore();
            }
        });
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                page=1;
                loadData();
            }

            @Override
            public void onReloadClick() {
                page=1;
                loadData();
            }
        });

    }

    @Override
    public void initEvent() {
        itemId=getIntent().getStringExtra("id");
        adapter = new ShakeGoodsAdapter(this, goodsList);
        lv.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        if(StringUtils.isEmpty(itemId)){
            return;
        }
        // The presenter is created on the first load and reused for every later page.
        if (presenter == null) {
            presenter = new UniversalPresenter(new GoodsResultView(), FixerApi3.ShakeMyGoodsModel.class);
        }
        presenter.receiveData(page, itemId);
    }

    private void loadMore() {
        // With no rows there is nothing to page after, so the spinner is stopped and page stays
        // unchanged.
        if (goodsList.size() == 0) {
            ptrView.refreshComplete();
            return;
        }
        page++;
        loadData();
    }

    private class GoodsResultView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            // Unchecked cast: the presenter must deliver a List of DataBean, or this throws
            // ClassCastException.
            bindResult(page, (List<ShakeMyGoodsBean.DataBeanX.DataBean>) data);
        }

        /**
         * The page parameter hides the field, so merging follows the page handed to showData
         * rather than the field's current value.
         */
        public void bindResult(int page,List<ShakeMyGoodsBean.DataBeanX.DataBean> list) {
            if (isFinishing()) {
                return;
            }

            if (page == 1) {
                goodsList.clear();
            }
            goodsList.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Only a first page scrolls back to the top; appended pages keep the user's position.
            if (lv != null && goodsList.size()>0 && page == 1) {
                lv.smoothScrollToPosition(0);
            }
            updateEmptyView();
            if (ptrView != null) {
                // A later page with no rows on top of existing rows means the end was reached. For
                // example, page 3 returning 0 items over 20 shown rows gives the no-more-data
                // state, while an empty page 1 just completes.
                if (page > 1 && list.size() == 0 && goodsList.size()>0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            if (isFinishing()) {
                return;
            }
            // Only a failed first page swaps the screen to the network error; a failed load-more
            // keeps the rows already shown.
            if (page == 1) {
                onNoNetwork();
            }
            // Undoes loadMore's increment so the next pull-up retries the same page: page 2
            // failing sets page back to 1, and the next load-more asks for 2 again.
            if (page > 1) {
                page--;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }

    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    private void updateEmptyView(){
        if(vgEmpty==null){
            return;
        }
        // With no rows, the empty layout shows a custom image and message plus an action button
        // that closes this screen.
        if(goodsList.size()==0){
            vgEmpty.showCustom(R.drawable.empty_beatcar,"还没有奖品呢，快去砸车吧~");
            TextView actionBtn=vgEmpty.getActionBtn();
            if(actionBtn!=null){
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText("去砸车");
                actionBtn.setTextColor(UIUtils.getColor(R.color.txt_color_e4441b));
                actionBtn.setBackgroundResource(R.drawable.bg_round22_solidtranslate_strokee4441b);
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAndAnimation();
                    }
                });
            }
        }else{
            vgEmpty.hide();
        }
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }
}
