/*
 * Shows a paged list of BBS posts chosen by the mContent tag in a pull-to-refresh list and opens a
 * tapped post in H5Activity. initEvent wires refresh, load-more, empty-view and item clicks, then
 * starts the first load. loadData sends page and the tag to a lazily created BbsCollectionModel
 * presenter, and BbsDataView merges each result into bbsList. Read state is tracked two ways
 * depending on the tag: locally through BbsReadTracker for "bbs_collection", and by a server
 * request whose answer ServiceReadView writes back for "bbs_my2". The page counter is shared:
 * refresh resets it, load-more increments it, and a failed later page decrements it.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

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
import com.torlavel.more.fixer.adapter.BbsAdapter;
import com.torlavel.more.fixer.bean.BbsBean;
import com.torlavel.more.fixer.bean.BbsSingleBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.util.BbsReadTracker;
import com.torlavel.more.fixer.util.FixerRequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * BBS收藏Fragment
 */
public class CollectionBbsFragment extends BaseMainFragment {

    @Bind(R.id.lv)
    GeneralListView lv;

    @Bind(R.id.ptrview)
    GeneralPTRView ptrView;

    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;


    /**
     * Holds the 1-based number of the page last requested; page 1 replaces bbsList and higher
     * pages append to it.
     */
    private int page = 1;
    private List<BbsSingleBean> bbsList = new ArrayList<>();
    private BbsAdapter adapter;
    private UniversalPresenter presenter;


    @Override
    public View getSuccessfulView() {
        return UIUtils.inflate(R.layout.fragment_general_lv_divider1);
    }

    /**
     * Stores the tag both in mContent and in the arguments Bundle under "BaseFragment".
     */
    public static BaseMainFragment newInstance(String content) {
        CollectionBbsFragment fragment = new CollectionBbsFragment();
        fragment.mContent = content;
        Bundle arguments = new Bundle();
        arguments.putString("BaseFragment", content);
        fragment.setArguments(arguments);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                CollectionBbsFragment.this.show(6);
            }
        });

        // REFRESH_ONLY is passed here, yet the listener still routes onPtrLoadMore to loadMore.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.REFRESH_ONLY, new GeneralPTRView.OnPtrListener() {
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

        adapter = new BbsAdapter((BaseActivity) getActivity(), bbsList, mContent, false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap first fires request "14" through FixerRequestManager, whatever the
                // tag.
                FixerRequestManager.getInstance().loadData("14");

                // The tag decides the extra read tracking: "bbs_collection" marks the post read
                // locally and redraws when that completes, "bbs_my2" asks the server to mark it
                // read, and any other tag only opens the post.
                switch (mContent) {
                    case "bbs_collection":  //收藏
                        BbsSingleBean collectionBean = bbsList.get(position);
                        BbsReadTracker.getInstance().markRead(collectionBean, new BbsReadTracker.ReadCallback() {
                            @Override
                            public void onComplete() {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case "bbs_my2":
                        BbsSingleBean bbsBean = bbsList.get(position);
                        // The server call is made only for a logged-in user and a post that has a
                        // pid and is not yet flagged as read by the server, so later taps do not
                        // resend it. Each tap builds a new presenter, whose result goes to a
                        // ServiceReadView.
                        if(UserUtil.isLogin() && StringUtils.isNotEmpty(bbsBean.getPid()) && !bbsBean.isServiceRead()){
                            new UniversalPresenter(new ServiceReadView(), FixerApi3.BbsPostReadModel.class).receiveData(1, bbsBean.getPid());
                        }
                        break;
                }

                // The post opens right after the switch without waiting for either read call to
                // finish.
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", bbsList.get(position).getUrl());
                intent.putExtra("share_content", UIUtils.getString(R.string.share_bbs));
                intent.putExtra("needHideTitle", true);
                intent.putExtra("h5_type", "h5_bbs");
                startActivity(intent);
            }
        });


        loadData();
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // The presenter is created once, so all page results go to the same BbsDataView.
        if (presenter == null) {
            presenter = new UniversalPresenter(new BbsDataView(), FixerApi3.BbsCollectionModel.class);
        }
        presenter.receiveData(page, mContent);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // page is incremented with no check on the list; if the request fails, showError steps it
        // back, so 3 becomes 2 again.
        page++;
        loadData();
    }


    /**
     * 更新空状态布局
     */
    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (bbsList.size() == 0) {
            String reason;
            switch (mContent) { //数据为0时，根据tag显示
                case "bbs_collection":  //收藏
                    reason = UIUtils.getString(R.string.empty_collection);
                    break;
                default:
                    reason = UIUtils.getString(R.string.empty_content);
                    break;
            }
            vgEmpty.showCustom(R.drawable.vdo_empty, reason);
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


    /**
     * Receives page results and applies them to bbsList, the adapter, the empty layout and the
     * refresh container.
     */
    private class BbsDataView extends UniversalViewImpl {

        @Override
        public void showData(int page, Object data) {
            applyData(page, (List<BbsBean.DataBean>) data);
        }

        public void applyData(int page, final List<BbsBean.DataBean> data) {
            // Results are dropped when the activity is gone or finishing, or when ptrView is null.
            if (getActivity() == null || getActivity().isFinishing() || ptrView == null) {
                return;
            }

            //标记列表的已读状态
            if (mContent.equals("bbs_collection")) {
                // For the collection tag the incoming page goes to BbsReadTracker before it is
                // added; the callback only redraws the list, so read flags set there appear once
                // it completes.
                BbsReadTracker.getInstance().markReadList(data, new BbsReadTracker.ReadCallback() {
                    @Override
                    public void onComplete() {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            // Page 1 replaces the list; later pages append in arrival order.
            if (page == 1) {
                bbsList.clear();
            }
            bbsList.addAll(data);
            adapter.notifyDataSetChanged();
            updateEmptyState();
            if (ptrView != null) {
                // An empty later page on a non-empty list means the end has been reached, so the
                // container is told there is no more data; every other case, including an empty
                // first page, just ends the refresh. Example: page 3 returns 0 items while 40 are
                // shown, which calls refreshCompleteWithNoMoreData.
                if (page > 1 && data.size() == 0 && (bbsList.size() > 0)) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            // Only a failed first page shows the network-error view; for a later page the current
            // items stay and the page number is rolled back.
            if (CollectionBbsFragment.this.page == 1) {
                showNetError();
            }
            if (CollectionBbsFragment.this.page > 1) {
                CollectionBbsFragment.this.page--;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }

    /**
     * Receives the pid returned by the server read request and flags that post in bbsList. Because
     * showError does nothing, a failed request leaves the post unflagged and a later tap sends it
     * again.
     */
    class ServiceReadView extends UniversalViewImpl{
        @Override
        public void showData(int page, Object data) {
            markServiceRead(page, (String)data);
        }

        @Override
        public void showError(String msg) {

        }

        public void markServiceRead(int page, String pid){
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // Only the first post with a matching pid is flagged, then the adapter is redrawn so
            // the row shows its new read state.
            for(BbsSingleBean data : bbsList){
                if(data.getPid().equals(pid)){
                    data.setServiceRead(true);
                    break;
                }
            }

            adapter.notifyDataSetChanged();
        }
    }
}
