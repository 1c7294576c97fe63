/*
 * Lists paged skill search results for the keyword in mContent, and reloads them when a
 * SearchKeywordEvent brings a new keyword. initEvent wires the handlers and calls loadData, which
 * builds a UniversalPresenter over SearchModels.SearchSkillModel once and requests page pageNo.
 * SkillResultView then replaces or extends the items list that FixerRecommendAdapter shows. pageNo
 * resets to 1 on refresh, on empty-view taps and on new keywords, rises in loadMore, and falls
 * back after a failed later page.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.pritetra.lib_base.base_business.UserUtil;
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
import com.torlavel.more.fixer.adapter.FixerRecommendAdapter;
import com.torlavel.more.fixer.bean.SearchSkillBean;
import com.torlavel.more.fixer.api.SearchModels;
import com.torlavel.more.fixer.event.SearchKeywordEvent;
import com.torlavel.more.fixer.ui.usercenter.SkillInfoActivity;
import com.torlavel.more.fixer.ui.usercenter.myanswer.MyAnswerActivity;
import com.torlavel.more.fixer.util.BbsTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultSkillFragment extends BaseMainFragment {

  @Bind(R.id.lv) GeneralListView lv;
  @Bind(R.id.ptrview) GeneralPTRView ptrView;
  @Bind(R.id.vg_empty) EmptyLayout vgEmpty;
  private FixerRecommendAdapter adapter;
  /**
   * Shared with the adapter: page-1 results replace its contents and later pages append, so it
   * holds every result loaded for the current keyword.
   */
  private List<SearchSkillBean.DataBean.ListBean> items;
  private int pageNo;
  private UniversalPresenter presenter;

  public SearchResultSkillFragment() {
    items = new ArrayList<>();
    pageNo = 1;
  }

  public static BaseMainFragment newInstance(String content) {
    SearchResultSkillFragment fragment = new SearchResultSkillFragment();
    fragment.mContent = content;
    Bundle bundle = new Bundle();
    bundle.putString("BaseFragment", content);
    fragment.setArguments(bundle);
    MyLog.d("创建fragment " + content);
    return fragment;
  }

  @Override public View getSuccessfulView() {
    // The guard keeps a rebuilt view from registering twice, which EventBus would reject.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    return LayoutInflater.from(getContext())
        .inflate(R.layout.fragment_general_lv_divider1, null, false);
  }

  @Override public void initEvent() {
    RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
      @Override public void loadOver() {
        show(6);
      }
    });
    ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY,
        new GeneralPTRView.OnPtrListener() {
          @Override public void onPtrRefresh() {
            pageNo = 1;
            loadData();
          }

          @Override public void onPtrLoadMore() {
            loadMore();
          }
        });
    vgEmpty.load();
    vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
      @Override public void onEmptyViewClick() {
        pageNo = 1;
        loadData();
      }

      @Override public void onReloadClick() {
        pageNo = 1;
        loadData();
      }
    });

    adapter = new FixerRecommendAdapter((BaseActivity) getActivity(), items);
    lv.setAdapter(adapter);
    // The tap is tracked with the keyword and the entry's name and token. If a logged-in user's
    // uid equals that token, the entry is the user's own and MyAnswerActivity opens; otherwise
    // SkillInfoActivity opens with the token as "sid". The login check runs first, so getUid is
    // compared only for a logged-in user.
    lv.setOnItemClickListener((parent, view, position, id) -> {
      SearchSkillBean.DataBean.ListBean item = items.get(position);

      BbsTracker.getInstance()
          .trackPublishTitle(getActivity(), "技师", mContent, item.getName(), item.getToken());

      if (UserUtil.isLogin() && UserUtil.getUid().equals(item.getToken())) {
        Intent intent = new Intent(getActivity(), MyAnswerActivity.class);
        startActivity(intent);
      } else {
        Intent intent = new Intent(getActivity(), SkillInfoActivity.class);
        intent.putExtra("sid", item.getToken());
        startActivity(intent);
      }
    });

    loadData();
  }

  private void loadData() {
    if (StringUtils.isEmpty(mContent)) {
      return;
    }
    // Built once and reused, so every page for every keyword reports back through the same
    // SkillResultView.
    if (presenter == null) {
      presenter = new UniversalPresenter(new SkillResultView(),
          SearchModels.SearchSkillModel.class);
    }
    presenter.receiveData(pageNo, mContent);
  }

  /**
   * An empty list has no next page, so it only ends the pull indicator. Otherwise it requests the
   * following page, for example page 2 after page 1.
   */
  private void loadMore() {
    if (items.size() == 0) {
      ptrView.refreshComplete();
      return;
    }
    pageNo++;
    loadData();
  }

  private void refreshEmptyView() {
    if (vgEmpty == null) {
      return;
    }
    if (items.size() == 0) {
      vgEmpty.showCustom(R.drawable.empty_search,
          UIUtils.getString(R.string.empty_search));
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

  @Override public void onDestroy() {
    super.onDestroy();

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * A new keyword restarts at page 1. When hasInitEvent() is false, only the keyword and page are
   * stored for the next loadData call.
   */
  @Subscribe public void onMainThread(SearchKeywordEvent event) {
    pageNo = 1;
    mContent = event.getKeyword();
    if (hasInitEvent()) {
      loadData();
    }
  }


  private class SkillResultView extends UniversalViewImpl {

    @Override public void showData(int pageNo, Object data) {
      onDataLoaded(pageNo, (List) data);
    }

    /**
     * The pageNo parameter is the page the presenter reports. Page 1 clears items first and later
     * pages append, so two pages of 10 leave 20 items. Unlike the question-and-answer list, there
     * are no adapter expand states to reset here.
     */
    public void onDataLoaded(int pageNo, List<SearchSkillBean.DataBean.ListBean> list) {
      if (getActivity() == null || getActivity().isFinishing()) return;
      if (pageNo == 1) {
        items.clear();
      }

      items.addAll(list);

      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
      if (lv != null && items.size() > 0 && pageNo == 1) {
        lv.smoothScrollToPosition(0);
      }

      refreshEmptyView();
      if (ptrView != null) {
        if (pageNo > 1 && list.size() == 0 && items.size() > 0) {
          ptrView.refreshComplete();
        } else {
          ptrView.refreshComplete();
        }
      }
    }

    /**
     * Only a failed first page shows the network-error view. A failed later page keeps the loaded
     * items and moves pageNo back, for example from 3 to 2, so the next load-more retries that
     * page.
     */
    @Override public void showError(String msg) {
      super.showError(msg);
      if (getActivity() == null || getActivity().isFinishing()) return;
      if (pageNo == 1) {
        showNetError();
      }
      if (pageNo > 1) pageNo--;
      if (ptrView != null) ptrView.refreshComplete();
    }
  }
}
