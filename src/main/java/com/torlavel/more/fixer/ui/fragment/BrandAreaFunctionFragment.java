/*
 * Shows a grid of function entries for one brand area, loaded page by page through a
 * UniversalPresenter into an items list that the grid adapter shares. newInstance stores the
 * content id and an optional category id in the arguments, and initEvent reads them back, wires
 * refresh, empty-view retry and item taps, then requests the first page. FunctionDataView receives
 * each result, replacing the list on page 1 and appending on later pages, and on error steps the
 * page counter back so a later next-page load asks for the same page again. Tapping an entry that
 * has a URL opens it in H5Activity.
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
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.BrandAreaFunctionAdapter;
import com.torlavel.more.fixer.bean.BrandAreaFunctionBean;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.ui.base.H5Activity;

import java.util.ArrayList;
import java.util.List;

public class BrandAreaFunctionFragment extends BaseMainFragment {

    @Bind(R.id.gv)
    GeneralGridView gv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;

    private BrandAreaFunctionAdapter adapter;
    /**
     * The adapter is built over this same list, so it is only cleared and appended in place, never
     * reassigned.
     */
    private List<BrandAreaFunctionBean.DataBean> items = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1; refresh and retry reset it to 1,
     * loadNextPage raises it before requesting, and a failed later page lowers it again.
     */
    private int page = 1;
    private UniversalPresenter presenter;
    /**
     * Stays empty unless newInstance receives a first argument; it is sent with every request.
     */
    private String categoryId = "";

    public static BaseMainFragment newInstance(String id, Object... args) {
        BrandAreaFunctionFragment fragment = new BrandAreaFunctionFragment();
        fragment.mContent = id;
        // A missing first argument or one that is not a String throws here and is caught, so
        // categoryId keeps its empty default.
        try {
            fragment.categoryId = (String) args[0];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Both ids also go into the arguments Bundle, which survives recreation of the fragment,
        // unlike the fields set above.
        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", id);
        bundle.putString("categoryId", fragment.categoryId);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + id);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_brandarea_function);
    }

    @Override
    public void initEvent() {
        Bundle args = getArguments();
        if (args != null) {
            // The current value is the default, so a Bundle without the key leaves categoryId
            // unchanged.
            categoryId = args.getString("categoryId", categoryId);
        }
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                BrandAreaFunctionFragment.this.show(6);
            }
        });
        // A refresh always restarts from page 1 rather than reloading the current page.
        this.ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                BrandAreaFunctionFragment.this.page = 1;
                BrandAreaFunctionFragment.this.loadData();
            }

            @Override
            public void onPtrLoadMore() {
                BrandAreaFunctionFragment.this.loadNextPage();
            }
        });
        this.vgEmpty.load();
        // Tapping the empty view and tapping reload both do the same full reload from page 1.
        this.vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                BrandAreaFunctionFragment.this.page = 1;
                BrandAreaFunctionFragment.this.loadData();
            }

            @Override
            public void onReloadClick() {
                BrandAreaFunctionFragment.this.page = 1;
                BrandAreaFunctionFragment.this.loadData();
            }
        });

        // Because the adapter reads the shared items list, renderData only needs
        // notifyDataSetChanged after changing it.
        this.adapter = new BrandAreaFunctionAdapter((BaseActivity) getActivity(), this.items);
        gv.setAdapter(this.adapter);
        this.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes items directly; an entry with an empty URL ignores the
                // tap, and the others open H5Activity with their URL, their title and the h5_other
                // type.
                BrandAreaFunctionBean.DataBean item = BrandAreaFunctionFragment.this.items.get(position);
                if (StringUtils.isEmpty(item.getUrl())) {
                    return;
                }
                Intent intent = new Intent(BrandAreaFunctionFragment.this.getActivity(), H5Activity.class);
                intent.putExtra("url", item.getUrl());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("h5_type", "h5_other");
                BrandAreaFunctionFragment.this.startActivity(intent);
            }
        });

        // The first request uses page 1 from the field's initial value.
        loadData();
    }

    private void loadData() {
        // The presenter is created on first use and reused for every later request; each request
        // carries the page, the content id and the category id.
        if (this.presenter == null) {
            this.presenter = new UniversalPresenter(new FunctionDataView(), FixerApi2.BrandAreaFunctionLoader.class);
        }
        this.presenter.receiveData(this.page, this.mContent, this.categoryId);
    }

    private void loadNextPage() {
        // The page is advanced before the request so the loader receives the new number; showError
        // undoes this if that page fails.
        this.page++;
        loadData();
    }

    /**
     * 根据数据是否为空显示空白页面
     */
    private void updateEmptyView() {
        // vgEmpty is null after unbind, so a result that arrives late changes nothing here.
        if (this.vgEmpty == null) {
            return;
        }
        // An empty list shows the custom empty image and text; any item at all hides the layout.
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

    private class FunctionDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object object) {
            // The presenter hands over an untyped object, which is cast unchecked to the bean list
            // the loader returns.
            renderData(page, (List<BrandAreaFunctionBean.DataBean>) object);
        }

        /**
         * Uses the page number delivered with the result, not the fragment's page field.
         */
        public void renderData(int page, List<BrandAreaFunctionBean.DataBean> result) {
            // Fragment已经被释放，或正在被释放
            if (BrandAreaFunctionFragment.this.getActivity() == null
                    || BrandAreaFunctionFragment.this.getActivity().isFinishing() || ptrView == null) {
                return;
            }
            // Example: page 1 with 8 results replaces the list with those 8, and page 2 with 8
            // more appends them for 16 in total.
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

            // This checks the fragment's page field. A failed first page shows the network-error
            // view, while a failed later page keeps the shown items and steps back, so a failed
            // page 3 leaves the field at 2 and the next load asks for 3 again.
            if (BrandAreaFunctionFragment.this.page == 1) {
                BrandAreaFunctionFragment.this.showNetError();
            }
            if (BrandAreaFunctionFragment.this.page > 1) {
                BrandAreaFunctionFragment.this.page--;
            }

            // The refresh indicator is stopped after any error, whichever page failed.
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }

    }

}
