/*
 * Shows a paged forum topic list with pull-to-refresh, load-more, an empty/error layout and a
 * header that shows the total topic count. initEvent wires the views and starts the first request;
 * loadData lazily creates a UniversalPresenter, and its results arrive in the inner
 * BbsListDataView, which merges them into bbsList, the list the adapter reads. The page field is
 * shared by the request side and the callbacks: refresh and retry reset it to 1, load-more
 * increments it, and a failed later page rolls it back.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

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
import com.torlavel.more.fixer.adapter.BbsAdapter;
import com.torlavel.more.fixer.api.ApiUrls;
import com.torlavel.more.fixer.bean.BbsMainBean;
import com.torlavel.more.fixer.bean.BbsSingleBean;
import com.torlavel.more.fixer.event.ListRefreshEvent2;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsReadTracker;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.util.FixerRequestManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区列表界面
 */

public class BbsMainListFragment extends BaseMainFragment {

  @Bind(R.id.lv) GeneralListView lv;
  @Bind(R.id.ptrview) GeneralPTRView ptrView;
  @Bind(R.id.vg_empty_bbs) EmptyLayout vgEmpty;
  TextView totalNumView;

  private UniversalPresenter presenter;
  private BbsAdapter adapter;
  private List<BbsSingleBean> bbsList = new ArrayList<>();
  private int page = 1;
  private String category = "";

  /**
   * category is read from the first vararg. A missing or non-String argument throws a runtime
   * exception that is caught, which leaves the empty default. Unlike content, category is kept
   * only in the field and not in the arguments Bundle.
   */
  public static BaseMainFragment newInstance(String content, Object... args) {
    BbsMainListFragment fragment = new BbsMainListFragment();
    fragment.mContent = content;
    Bundle args2 = new Bundle();
    args2.putString("BaseFragment", content);
    fragment.setArguments(args2);
    MyLog.d("创建fragment " + content);
    try {
      fragment.category = (String) args[0];
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    return fragment;
  }

  @Override public View getSuccessfulView() {
    return UIUtils.inflate(R.layout.fragment_main_bbs);
  }

  @Override public void initEvent() {
    // EventBus rejects registering the same subscriber twice, so this check lets initEvent run
    // more than once without that error.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
      @Override public void loadOver() {
        show(6);
      }
    });

    ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
      @Override public void onPtrRefresh() {
        page = 1;
        loadData(true);
      }

      @Override public void onPtrLoadMore() {
        loadNextPage();
      }
    });

    vgEmpty.load();
    vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
      @Override public void onEmptyViewClick() {
        page = 1;
        loadData(false);
      }

      @Override public void onReloadClick() {
        page = 1;
        loadData(false);
      }
    });

    // The adapter is given bbsList itself, so later clear/addAll calls show up after
    // notifyDataSetChanged.
    adapter =
        new BbsAdapter((BaseActivity) getActivity(), bbsList, mContent, StringUtils.isEmpty(mContent));
    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 减去列表头
        final int pos = position - 1;
        if (pos < 0 || pos >= bbsList.size()) {
          return;
        }
        BbsSingleBean bbsSingleBean = bbsList.get(pos);
        BbsTracker.getInstance()
            .trackCategoryId(getActivity(), category, bbsSingleBean.getTid() + "");
        FixerRequestManager.getInstance().loadData("14");
        // Once the read mark completes, the adapter is refreshed so the row can redraw in its read
        // state.
        BbsReadTracker.getInstance().markRead(bbsSingleBean, new BbsReadTracker.ReadCallback() {
          @Override public void onComplete() {
            if(adapter != null) {
              adapter.notifyDataSetChanged();
            }
          }
        });
        Intent intent = new Intent(getActivity(), H5Activity.class);
        intent.putExtra("url", bbsSingleBean.getUrl() + "&only=YOUR_ONLY_KEY");
        intent.putExtra("share_content", UIUtils.getString(R.string.share_bbs));
        intent.putExtra("needHideTitle", true);
        intent.putExtra("h5_type", "h5_bbs");
        startActivity(intent);
      }
    });
    final View bbsHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_bbs, null);
    totalNumView = (TextView) bbsHeader.findViewById(R.id.tv_totalnum);
    lv.addHeaderView(bbsHeader);

    loadData(false);
  }

  /**
   * The presenter is created once and reused; needPTR is sent as the text "true" or "false" along
   * with the page and content.
   */
  private void loadData(boolean needPTR) {
    if (presenter == null) {
      presenter = new UniversalPresenter(new BbsListDataView(), ApiUrls.BbsListModel.class);
    }
    presenter.receiveData(page, mContent, needPTR + "");
  }

  private void loadNextPage() {
    // With nothing loaded there is no next page to fetch, so the pull indicator is just stopped
    // and page stays unchanged.
    if (bbsList.size() == 0) {
      ptrView.refreshComplete();
      return;
    }
    page++;
    loadData(false);
  }

  private void updateEmptyView() {
    if (vgEmpty == null) {
      return;
    }
    if (bbsList.size() == 0) {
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

  private class BbsListDataView extends UniversalViewImpl {

    @Override public void showData(int msg, Object object) {
      onBbsDataLoaded(msg, (BbsMainBean.DataBeanX) object);
    }

    public void onBbsDataLoaded(int flag, BbsMainBean.DataBeanX requestData) {
      // Results that arrive after the host activity is gone, or after the views are unbound, are
      // dropped.
      if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
        return;
      }
      if(requestData != null && totalNumView != null) {
        totalNumView.setText("全部主题：" + requestData.getTotal() + "个");
      }
      // A null response or a null data list becomes an empty list, so the read marking, the merge
      // and the empty view still run.
      List<BbsMainBean.DataBeanX.DataBean> requestDataList =
          (requestData == null ? null : requestData.getData());
      if (requestDataList == null) {
        requestDataList = new ArrayList<>();
      }
      BbsReadTracker.getInstance().markReadList(requestDataList, new BbsReadTracker.ReadCallback() {
        @Override public void onComplete() {
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
        }
      });
      // A flag of 1 replaces the list; any other value appends to it.
      if (flag == 1) {
        bbsList.clear();
      }
      bbsList.addAll(requestDataList);
      if(adapter != null) {
        adapter.notifyDataSetChanged();
      }
      updateEmptyView();
      if (ptrView != null) {
        // The no-more-data footer is shown only when a later page comes back empty while rows
        // already exist, e.g. flag 3 with 0 new items and 40 rows shown. Every other case just
        // ends the refresh.
        if (flag > 1 && requestDataList.size() == 0 && bbsList.size() > 0) {
          ptrView.refreshCompleteWithNoMoreData();
        } else {
          ptrView.refreshComplete();
        }
      }
    }

    @Override public void showError(String content) {
      super.showError(content);
      if (getActivity() == null || getActivity().isFinishing()) {
        return;
      }
      // Here page is the fragment's field. A failed first page shows the network error. A failed
      // later page is rolled back, e.g. from 3 to 2, so the next load-more requests page 3 again.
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

  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Scrolls only when the event asks for it and this fragment is both the visible page and
   * resumed, so hidden or paused instances ignore the broadcast.
   */
  @Subscribe public void onMainThread(ListRefreshEvent2 event) {
    if (event.isScrollToTop() && userVisible && resumed && getActivity() != null && !getActivity().isFinishing()
        && lv != null) {
      lv.setSelection(0);
    }
  }

  private boolean userVisible = false;
  private boolean resumed = false;

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      userVisible = true;
    } else {
      userVisible = false;
    }
  }

  @Override public void onResume() {
    super.onResume();
    resumed = true;
  }

  @Override public void onPause() {
    super.onPause();
    resumed = false;
  }
}
