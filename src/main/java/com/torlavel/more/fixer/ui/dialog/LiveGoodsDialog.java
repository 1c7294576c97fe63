/*
 * Bottom sheet listing goods for a live item. Goods carried on the item are converted and listed
 * first, then pages of related content, fetched through one reused presenter, are appended after
 * them. Every refresh path clears the list, rebuilds the local goods, resets page to 1 and
 * requests again. Tapping a row opens it through ToutiaoContentTypeUtil. Only a first-page failure
 * shows the network error view; later failures step the page back.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopNestedScrollView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.LiveApi.RelatedDataModel;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.bean.PeipeiMultiContentRootBean;
import com.torlavel.more.fixer.util.PeipeiContentTypeUtil;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsDialog extends LiveBaseBottomSheetDialog {

    private EmptyLayout emptyLayout;
    private GeneralPTRView ptrView;
    private ListView listView;
    private ListenerAndTopNestedScrollView scrollView;
    private int page = 1;

    private List<BaseMultiContentBean> goods = new ArrayList<>();
    private ArticleListAdapter adapter;
    /**
     * Created on the first request and reused, so every page result goes through the same
     * GoodsCallback.
     */
    private UniversalPresenter presenter;

    public LiveGoodsDialog(@NonNull BaseActivity activity, LiveDetailBean.DataBean bean) {
        super(activity, bean);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_livefs_file, null);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.vg_empty);
        ptrView = (GeneralPTRView) view.findViewById(R.id.ptrview);
        listView = (ListView) view.findViewById(R.id.lv);
        scrollView = (ListenerAndTopNestedScrollView) view.findViewById(R.id.sv);
        scrollView.setOutSide(true);
        // Must be attached here because the base constructor reads this view's parent right after
        // the method returns.
        setContentView(view);
        return view;
    }

    @Override
    protected void onContentReady() {
        //设置要监听的对象对象和监听接口
        emptyLayout.load();
        emptyLayout.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                // The list is rebuilt from the item before page 1 is fetched, so fetched content
                // lands after the item's own goods.
                loadGoods();
                page = 1;
                requestGoods();
            }

            @Override
            public void onReloadClick() {
                loadGoods();
                page = 1;
                requestGoods();
            }
        });
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.LOADMORE_ONEY, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                loadGoods();
                page = 1;
                requestGoods();
            }

            @Override
            public void onPtrLoadMore() {
                loadMoreGoods();
            }
        });

        adapter = new ArticleListAdapter(activity, goods);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseMultiContentBean bean = goods.get(position);
                ToutiaoContentTypeUtil.openContent(activity, bean);
            }
        });
        // Same start-over sequence as every refresh path: local goods first, then page 1.
        loadGoods();
        page = 1;
        requestGoods();
    }

    private void loadGoods(){
        // The list is cleared and the adapter notified before the null check, so a missing item
        // still leaves an empty list.
        goods.clear();
        adapter.notifyDataSetChanged();

        if(bean == null){
            return;
        }
        List<LiveDetailBean.DataBean.GoodsBean> _goods = bean.getGoods();
        // Null or empty goods add nothing. Each good is converted to the shared multi-content type
        // so the adapter can list it beside fetched content.
        if(_goods != null && _goods.size() > 0){
            for (LiveDetailBean.DataBean.GoodsBean good : _goods){
                BaseMultiContentBean goodsBean = good.changeLiveGoodsToMultiBean();
                goods.add(goodsBean);
            }
            adapter.notifyDataSetChanged();
        }
        MyLogV2.d_net("直播商品数量为" + goods.size());
    }

    private void requestGoods(){
        if(bean == null){
            refreshEmptyState();
            return;
        }
        if(presenter == null){
            presenter = new UniversalPresenter(new GoodsCallback(), RelatedDataModel.class);
        }
        // Sends whatever page the caller set beforehand.
        presenter.receiveData(page, bean.getId());
    }

    private void loadMoreGoods(){
        // Local goods count here too, so load-more is allowed once the item had goods even before
        // any page arrived.
        if(goods.size() == 0){
            ptrView.refreshComplete();
            return;
        }
        // Advanced before the request. GoodsCallback.showError steps it back on failure.
        page++;
        requestGoods();
    }

    private void refreshEmptyState(){
        if(emptyLayout == null) return;
        if(goods.size() == 0){
            emptyLayout.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        }else{
            emptyLayout.hide();
        }
    }

    private void showNetError(){
        if(emptyLayout == null){
            return;
        }
        emptyLayout.showNetError();
    }

    private class GoodsCallback extends UniversalViewImpl<PeipeiMultiContentRootBean.DataBeanX>{
        @Override
        public void showData(int message, PeipeiMultiContentRootBean.DataBeanX dataBeanX) {
            onGoodsPageLoaded(message, dataBeanX);
        }

        public void onGoodsPageLoaded(int message, PeipeiMultiContentRootBean.DataBeanX databeanXX){
            // Results that arrive after the activity is gone are ignored.
            if(activity == null || activity.isFinishing() || ptrView == null){
                return;
            }
            // A null payload is treated like an empty page.
            if(databeanXX == null){
                //没有数据时
                if(message > 1 && goods.size() > 0){
                    ptrView.refreshCompleteWithNoMoreData();
                }else{
                    ptrView.refreshComplete();
                }
                adapter.notifyDataSetChanged();
                refreshEmptyState();
            }else{
                List<PeipeiMultiContentRootBean.DataBeanX.DataBean> contents = databeanXX.getData();
                // Null data is replaced by an empty list so the addAll and size checks below still
                // work.
                if(contents == null){
                    contents = new ArrayList<>();
                }
                PeipeiContentTypeUtil.applyContentTypes(contents, true, false);
                goods.addAll(contents);
                adapter.notifyDataSetChanged();
                refreshEmptyState();

                if(ptrView != null){
                    // For example, message 2 with no new items while goods holds 5 marks the end.
                    // When message is 1, the pull is simply completed.
                    if(message > 1 && contents.size() == 0 && goods.size() > 0){
                        ptrView.refreshCompleteWithNoMoreData();
                    }else{
                        ptrView.refreshComplete();
                    }
                }
            }
        }

        @Override
        public void showError(String error) {
            super.showError(error);
            if(activity == null || activity.isFinishing()){
                return;
            }
            // A first-page failure replaces the list with the error view. A later failure keeps
            // the shown items and rolls page back, for example 3 to 2.
            if(page == 1){
                showNetError();
            }
            if(page > 1){
                page--;
            }
            if(ptrView != null){
                ptrView.refreshComplete();
            }
        }
    }
}
