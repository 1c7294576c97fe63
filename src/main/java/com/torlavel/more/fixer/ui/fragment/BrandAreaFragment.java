/*
 * Shows a paged list of brand-area items for one brand id and sort type, with pull-to-refresh, an
 * empty/error layout and item clicks that open each entry. newInstance stores the brand id and
 * sort type both in fields and in the arguments Bundle, and initEvent re-reads them before it
 * builds the views and issues the first request. Requests go through a lazily created
 * UniversalPresenter. The inner BrandAreaListView turns each response into content beans, passes
 * them through PeipeiContentTypeUtil and merges them into dataList, which the adapter displays.
 */
package com.torlavel.more.fixer.ui.fragment;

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
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.BrandAreaProductBean;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌专区
 */

public class BrandAreaFragment extends BaseMainFragment {
  @Bind(R.id.lv) GeneralListView lv;
  @Bind(R.id.ptrview) GeneralPTRView ptrView;
  @Bind(R.id.vg_empty) EmptyLayout vgEmpty;
  private UniversalPresenter presenter;
  private ArticleListAdapter adapter;
  private List<BaseMultiContentBean> dataList = new ArrayList<>();
  private int page = 1;
  private String brandId = "";
  private String sortType = "";

  public static BaseMainFragment newInstance(String content, Object... args) {
    BrandAreaFragment fragment = new BrandAreaFragment();
    fragment.mContent = content;
    // Missing or non-String varargs throw inside the try and are caught, and whatever was assigned
    // before the failure stays; e.g. a single argument sets brandId and leaves sortType empty.
    try {
      fragment.brandId = (String) args[0];
      fragment.sortType = (String) args[1];
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    Bundle args2 = new Bundle();
    args2.putString("BaseFragment", content);
    args2.putString("brandId", fragment.brandId);
    args2.putString("sortType", fragment.sortType);
    fragment.setArguments(args2);
    MyLog.d("创建fragment " + content);
    return fragment;
  }

  @Override public View getSuccessfulView() {
    return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
  }

  @Override public void initEvent() {
    Bundle args = getArguments();
    // Bundle values take precedence over the fields, and getString falls back to the current field
    // value when a key is absent.
    if (args != null) {
      brandId = args.getString("brandId", brandId);
      sortType = args.getString("sortType", sortType);
    }
    RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
      @Override public void loadOver() {
        show(6);
      }
    });
    ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
      @Override public void onPtrRefresh() {
        page = 1;
        loadData();
      }

      @Override public void onPtrLoadMore() {
        loadNextPage();
      }
    });

    vgEmpty.load();
    vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
      @Override public void onEmptyViewClick() {
        page = 1;
        loadData();
      }

      @Override public void onReloadClick() {
        page = 1;
        loadData();
      }
    });

    adapter = new ArticleListAdapter((BaseActivity) getActivity(), dataList);
    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is used directly as a dataList index; this list adds no header view.
        BaseMultiContentBean contentBean = dataList.get(position);
        ToutiaoContentTypeUtil.openContent((BaseActivity) getActivity(), contentBean);
      }
    });
    if (StringUtils.isEmpty(brandId)) {
      brandId = "";
    }
    loadData();
  }

  private void loadData() {
    if (presenter == null) {
      presenter =
          new UniversalPresenter(new BrandAreaListView(), FixerApi2.BrandAreaProductLoader.class);
    }
    // brandId and sortType are passed to the loader after page and content, in that order.
    presenter.receiveData(page, mContent, brandId, sortType);
  }

  private void loadNextPage() {
    page++;
    loadData();
  }

  private class BrandAreaListView extends UniversalViewImpl {

    @Override public void showData(int msg, Object object) {
      onBrandDataLoaded(msg, (List<BrandAreaProductBean.DataBean>) object);
    }

    /**
     * The page parameter here is the presenter's result code and shadows the field; a value of 1
     * replaces dataList, and other values append to it.
     */
    public void onBrandDataLoaded(int page, List<BrandAreaProductBean.DataBean> requestData) {
      if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
        return;
      }
      List<BaseMultiContentBean> cheapDealList = new ArrayList<>();
      // Items without info are skipped, so a page of 20 with 2 missing info adds 18 rows.
      for (BrandAreaProductBean.DataBean dataBean : requestData) {
        if(dataBean.getInfo() != null) {
          cheapDealList.add(dataBean.getInfo());
        }
      }
      PeipeiContentTypeUtil.applyContentTypes(cheapDealList, false, false);
      if (page == 1) {
        dataList.clear();
      }
      dataList.addAll(cheapDealList);
      adapter.notifyDataSetChanged();
      updateEmptyView();
      if (ptrView != null) {
        // Only a later, empty page with rows already shown marks no more data; other results just
        // end the refresh.
        if (page > 1 && cheapDealList.size() == 0 && dataList.size() > 0) {
          ptrView.refreshCompleteWithNoMoreData();
        } else {
          ptrView.refreshComplete();
        }
      }
    }

    @Override public void showError(String content) {
      super.showError(content);
      // In showError, page is the field. A failed first page shows the network error, and a failed
      // later page is stepped back so that the next load-more asks for it again.
      if (page == 1) {
        showNetError();
      }
      if (page > 1) {
        page--;
      }
      if (ptrView != null) {
        ptrView.refreshComplete();
      }
    }
  }

  private void updateEmptyView() {
    if (vgEmpty == null) {
      return;
    }
    if (dataList.size() == 0) {
      //加载内容为空
      vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
    } else {
      vgEmpty.hide();
    }
  }

  @Override public void showNetError() {
    if (vgEmpty == null) {
      return;
    }
    vgEmpty.showNetError();
  }
}
