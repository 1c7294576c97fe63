/*
 * Shows a paged grid of brand area products, fetched through a UniversalPresenter and kept in one
 * items list that the grid adapter shares. newInstance records a content id plus optional category
 * and extra ids in the arguments, and initEvent reads them back, hooks up refresh, empty-view
 * retry and item taps, then requests page 1. ProductDataView passes each result through
 * PeipeiContentTypeUtil before storing it, replacing the list on page 1 and appending on later
 * pages, and a failed later page winds the page counter back. Category items open
 * BrandAreaProductDetailActivity, and other items go to ToutiaoContentTypeUtil.openContent.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.BrandAreaProductGridAdapter;
import com.torlavel.more.fixer.bean.BrandAreaProductBean;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.ui.brand.BrandAreaProductDetailActivity;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandAreaProductFragment extends BaseMainFragment {

    @Bind(R.id.gv)
    GeneralGridView gv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private BrandAreaProductGridAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and appended in place rather than replaced.
     */
    private List<BrandAreaProductBean.DataBean> items = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1; reset to 1 by refresh or retry, raised by
     * loadNextPage and lowered again when a later page fails.
     */
    private int page = 1;
    private UniversalPresenter presenter;
    private String categoryId = "";
    /**
     * Like categoryId, it stays empty unless newInstance receives it, and it is sent with every
     * request.
     */
    private String extraId = "";

    public static BaseMainFragment newInstance(String id, Object... args) {
        BrandAreaProductFragment fragment = new BrandAreaProductFragment();
        fragment.mContent = id;
        // The arguments are read in order. With only one argument, categoryId is set, the read of
        // args[1] throws and is caught, and extraId stays empty; with none, both stay empty.
        try {
            fragment.categoryId = (String) args[0];
            fragment.extraId = (String) args[1];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Both ids also go into the arguments Bundle, which outlives the fields if the fragment is
        // recreated.
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", id);
        bundle.putString("categoryId", fragment.categoryId);
        bundle.putString("extraId", fragment.extraId);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + id);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_brandarea_product);
    }

    @Override
    public void initEvent() {
        Bundle args = getArguments();
        // Each read uses the current field as its default, so a missing key leaves the value from
        // newInstance in place.
        if (args != null) {
            categoryId = args.getString("categoryId", categoryId);
            extraId = args.getString("extraId", extraId);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                BrandAreaProductFragment.this.show(6);
            }
        });
        // A refresh always starts over at page 1.
        this.ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                BrandAreaProductFragment.this.page = 1;
                BrandAreaProductFragment.this.loadData();
            }

            @Override
            public void onPtrLoadMore() {
                BrandAreaProductFragment.this.loadNextPage();
            }
        });
        this.vgEmpty.load();
        // Tapping the empty view and tapping reload both do a full reload from page 1.
        this.vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                BrandAreaProductFragment.this.page = 1;
                BrandAreaProductFragment.this.loadData();
            }

            @Override
            public void onReloadClick() {
                BrandAreaProductFragment.this.page = 1;
                BrandAreaProductFragment.this.loadData();
            }
        });

        // The adapter holds the same items list, so a data change needs only notifyDataSetChanged.
        this.adapter = new BrandAreaProductGridAdapter((BaseActivity) getActivity(), this.items);
        gv.setAdapter(this.adapter);
        this.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BrandAreaProductBean.DataBean item = BrandAreaProductFragment.this.items.get(position);
                // A category item opens the detail screen with this fragment's content id, the
                // item's pid, the fragment's category id and the item's title. Any other item is
                // handed to ToutiaoContentTypeUtil together with the hosting activity.
                if (item.isCategory()) {
                    Intent intent = new Intent(BrandAreaProductFragment.this.getActivity(), BrandAreaProductDetailActivity.class);
                    intent.putExtra("id", BrandAreaProductFragment.this.mContent);
                    intent.putExtra("pid", item.getPid());
                    intent.putExtra("cid", BrandAreaProductFragment.this.categoryId);
                    intent.putExtra("title", item.getTitle());
                    BrandAreaProductFragment.this.startActivity(intent);
                } else {
                    ToutiaoContentTypeUtil.openContent((BaseActivity) BrandAreaProductFragment.this.getActivity(), item);
                }
            }
        });

        // The first request uses page 1 from the field's initial value.
        loadData();
    }

    private void loadData() {
        // The presenter is created once and reused; each request sends the page, the content id,
        // the category id and the extra id, in that order.
        if (this.presenter == null) {
            this.presenter = new UniversalPresenter(new ProductDataView(), FixerApi2.BrandAreaProductLoader.class);
        }
        this.presenter.receiveData(this.page, this.mContent, this.categoryId, this.extraId);
    }

    private void loadNextPage() {
        // The page is raised before the request so the loader receives the new number; showError
        // undoes this if that page fails.
        this.page++;
        loadData();
    }

    /**
     * 根据数据是否为空显示空白页面
     */
    private void updateEmptyView() {
        // vgEmpty is null after unbind, so results that arrive late change nothing.
        if (this.vgEmpty == null) {
            return;
        }
        // An empty list shows the custom empty image and text, and one or more items hide the
        // layout.
        if (this.items.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if (this.vgEmpty == null) {
            return;
        }
        this.vgEmpty.showNetError();
    }

    private class ProductDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object object) {
            // The untyped presenter result is cast unchecked to the product bean list.
            renderData(page, (List<BrandAreaProductBean.DataBean>) object);
        }

        /**
         * Works from the page number delivered with the result, not from the fragment's field.
         */
        public void renderData(int page, List<BrandAreaProductBean.DataBean> result) {
            // Fragment已经被释放，或正在被释放
            if (BrandAreaProductFragment.this.getActivity() == null
                    || BrandAreaProductFragment.this.getActivity().isFinishing() || ptrView == null) {
                return;
            }
            // Applied to the incoming page before it is merged, so the items list only ever holds
            // entries that went through this call.
            PeipeiContentTypeUtil.applyContentTypes(result, false, true);

            // Example: page 1 with 10 results replaces the list with those 10, and page 2 with 10
            // more appends them for 20 in total.
            if (page == 1) {
                items.clear();
            }
            items.addAll(result);
            adapter.notifyDataSetChanged();
            updateEmptyView();

            if (ptrView != null) {
                // 没有更多数据了
                if (page > 1 && result.size() == 0 && items.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);

            // This checks the fragment's field. A failed page 1 shows the network-error view,
            // while a failed later page keeps the current items and drops the field by one, so a
            // failed page 4 leaves it at 3 and the next load requests 4 again.
            if (BrandAreaProductFragment.this.page == 1) {
                BrandAreaProductFragment.this.showNetError();
            }
            if (BrandAreaProductFragment.this.page > 1) {
                BrandAreaProductFragment.this.page--;
            }

            // The refresh indicator is always stopped, whichever page failed.
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }

}
