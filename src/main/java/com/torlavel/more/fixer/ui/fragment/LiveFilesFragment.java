/*
 * Shows the goods of one live session followed by pages of related material, and keeps that list
 * in step with live-detail updates. goodsList is the single list the adapter reads. loadGoods
 * rebuilds its head from liveDetail, and LiveGoodsDataView appends each page that the shared
 * UniversalPresenter returns for page and mContent. Every reload runs loadGoods, sets page to 1
 * and calls requestData in that order, because showGoods never clears the list. A LiveDetailEvent
 * on the default EventBus replaces liveDetail and mContent and restarts that sequence.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.LiveApi;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.bean.PeipeiMultiContentRootBean;
import com.torlavel.more.fixer.event.LiveDetailEvent;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveFilesFragment extends BaseMainFragment {
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    private ArticleListAdapter adapter;
    private List<BaseMultiContentBean> goodsList = new ArrayList<>();
    private int page = 1;
    private LiveDetailBean.DataBean liveDetail;

    private UniversalPresenter presenter;

    /**
     * liveDetail is taken from obj[0]. A missing argument, a null array or a value of another type
     * raises a RuntimeException, which is caught, so liveDetail stays null and the list starts
     * with no goods.
     */
    public static BaseMainFragment createFragment(String mContent, Object... obj) {
        LiveFilesFragment fragment = new LiveFilesFragment();
        fragment.mContent = mContent;
        try {
            fragment.liveDetail = (LiveDetailBean.DataBean) obj[0];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();
        bundle.putString("BaseFragment", mContent);
        fragment.setArguments(bundle);

        MyLog.d("创建fragment " + mContent);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
    }

    @Override
    public void initEvent() {
        // The isRegistered check keeps a repeated initEvent from registering twice, which EventBus
        // rejects with an exception. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(0x06);
            }
        });

        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadGoods();
                page = 1;
                requestData();
            }

            @Override
            public void onReloadClick() {
                loadGoods();
                page = 1;
                requestData();
            }
        });

        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                loadGoods();
                page = 1;
                requestData();
            }

            @Override
            public void onPtrLoadMore() {
                loadMore();
            }
        });

        adapter = new ArticleListAdapter((BaseActivity) getActivity(), goodsList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BaseMultiContentBean bean = goodsList.get(i);
                ToutiaoContentTypeUtil.openContent((BaseActivity) getActivity(), bean);
            }
        });

        loadGoods();
        page = 1;
        requestData();
    }

    /**
     * The list is cleared and the adapter notified at once, so old rows vanish while the next
     * request runs. With no liveDetail the list stays empty until showGoods appends. Each goods
     * bean goes through changeLiveGoodsToMultiBean so it can share the list with related items.
     */
    private void loadGoods() {
        goodsList.clear();
        adapter.notifyDataSetChanged();

        if (liveDetail == null) {
            return;
        }
        List<LiveDetailBean.DataBean.GoodsBean> list = liveDetail.getGoods();
        if (list != null && list.size() > 0) {
            for (LiveDetailBean.DataBean.GoodsBean bean : list) {
                goodsList.add(bean.changeLiveGoodsToMultiBean());
            }
            adapter.notifyDataSetChanged();
        }
        MyLogV2.d_net("直播商品数量为" + goodsList.size());
    }

    private void requestData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new LiveGoodsDataView(), LiveApi.RelatedDataModel.class);
        }
        presenter.receiveData(page, mContent);
    }

    /**
     * Load-more is refused while goodsList is empty and only stops the indicator, so paging never
     * moves past page 1 before anything is shown.
     */
    private void loadMore() {
        if (goodsList.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        page++;
        requestData();
    }

    /**
     * Goods alone are enough to hide the empty placeholder, even when the related request returns
     * nothing.
     */
    private void updateEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        if (goodsList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //直播详情 查询到了
    @Subscribe
    public void onMainThread(LiveDetailEvent event) {
        // Events after the activity is gone are dropped, and so are details with a null or empty
        // id, so mContent is never switched to an empty id.
        if (getActivity() != null && !getActivity().isFinishing()) {
            LiveDetailBean.DataBean bean = event.getLiveDetail();
            if (bean == null || !StringUtils.isNotEmpty(bean.getId())) {
                return;
            }
            liveDetail = bean;
            loadGoods();

            MyLogV2.i_net("相关资料页 收到更新标题：" + bean.getTitle());
            //更新一下id 之后的请求 都是用新id在来加载
            mContent = bean.getId();
            // The page resets so that the new id is fetched from its first page, since loadGoods
            // above has already removed the old rows.
            page = 1;
            requestData();
        }
    }

    private class LiveGoodsDataView extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            PeipeiMultiContentRootBean.DataBeanX dataBeanX = (PeipeiMultiContentRootBean.DataBeanX) data;
            showGoods(page, dataBeanX);
        }

        /**
         * Here page is the result's own page, not the fragment field. Page 1 does not clear the
         * list; this relies on loadGoods having cleared it first. A null body, or an empty later
         * page on a non-empty list, ends paging. For example, page 3 with no items after 25 rows
         * stops load-more, while page 1 with nothing and no goods shows the empty placeholder.
         */
        public void showGoods(int page, PeipeiMultiContentRootBean.DataBeanX dataBeanX) {
            if (getActivity() == null || getActivity().isFinishing() || ptrview == null) {
                return;
            }
            if (dataBeanX == null) {
                if (page > 1 && goodsList.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
                adapter.notifyDataSetChanged();
                updateEmptyView();
                return;
            }

            List<PeipeiMultiContentRootBean.DataBeanX.DataBean> list = dataBeanX.getData();
            if (list == null) {
                list = new ArrayList<>();
            }
            PeipeiContentTypeUtil.applyContentTypes(list, true, false);
            goodsList.addAll(list);
            adapter.notifyDataSetChanged();
            updateEmptyView();
            if (ptrview != null) {
                if (page > 1 && list.size() == 0 && goodsList.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String e) {
            // A failed first page shows the network-error view. A failed later page rolls page
            // back by one, so the same page is asked for again, and the indicator stops either
            // way.
            super.showError(e);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (LiveFilesFragment.this.page == 1) {
                showNetError();
            }
            if (LiveFilesFragment.this.page > 1) {
                LiveFilesFragment.this.page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }

}
