/*
 * Lists the user's questions page by page and opens an order detail when an item is tapped.
 * loadPage sends pageIndex to a UniversalPresenter backed by FixerApi2.MyAskLoader, and the
 * results come back through QaListCallback. That callback either replaces qaList (page 1) or
 * appends to it, refreshes the adapter and updates the empty view. Pull-to-refresh, the empty-view
 * buttons and load-more all work through the shared pageIndex. A failure rolls pageIndex back so
 * the same page is asked for again. onActivityResult updates the evaluation state of one listed
 * order in place.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.QaListAdapter;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyAskActivity extends BaseAppGeneralActivity {
    @Bind(R.id.lv) GeneralListView lv;
    @Bind(R.id.layout_title) TextView layoutTitle;
    @Bind(R.id.layout_title_left) ImageView layoutTitleLeft;
    @Bind(R.id.ptrview) GeneralPTRView ptrView;
    @Bind(R.id.vg_empty) EmptyLayout vgEmpty;

    /**
     * The adapter holds this same list, so changes here show up after notifyDataSetChanged.
     */
    private List<QaBean> qaList = new ArrayList<>();
    private QaListAdapter adapter;
    private UniversalPresenter presenter;
    /**
     * Page numbers start at 1. Page 1 means a full reload and replaces the list contents.
     */
    private int pageIndex = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_general_lv);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的提问");
    }

    @Override
    public void initEvent() {
        adapter = new QaListAdapter(this, qaList);
        adapter.setShowAsk(true);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyAskActivity.this, OrderDetailActivity.class);
                // position indexes qaList directly, which matches because the adapter was built on
                // the same list.
                intent.putExtra("number", qaList.get(position).getNumber());
                intent.putExtra("carName", qaList.get(position).getCar_name());
                startActivity(intent);
            }
        });

        //首次加载数据
        loadPage();

        // BOTH turns on pull-down refresh, which starts again from page 1, and pull-up load-more.
        ptrView.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                pageIndex = 1;
                loadPage();
            }

            @Override
            public void onPtrLoadMore() {
                loadNextPage();
            }
        });

        // This puts the empty view into its loading state until the first callback shows content,
        // the empty message or a network error.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                pageIndex = 1;
                loadPage();
            }

            @Override
            public void onReloadClick() {
                pageIndex = 1;
                loadPage();
            }
        });
    }

    /**
     * pageIndex is raised before the request. If the request fails, showError lowers it again.
     */
    private void loadNextPage() {
        pageIndex++;
        loadPage();
    }

    private void loadPage() {
        // Each load makes a new presenter and callback, and only the latest one is kept in the
        // field.
        presenter = new UniversalPresenter(new QaListCallback(), FixerApi2.MyAskLoader.class);
        presenter.receiveData(pageIndex);
    }

    private class QaListCallback extends UniversalViewImpl {
        @Override
        public void showData(int page, Object data) {
            onDataLoaded(page, (List<QaBean>) data);
        }

        public void onDataLoaded(int page, List<QaBean> data) {
            if (isFinishing()) {
                return;
            }

            // When a user is logged in, items with an empty user token get the current uid.
            for (QaBean item : data) {
                if(UserUtil.isLogin() && StringUtils.isEmpty(item.getUser_token())) {
                    item.setUser_token(UserUtil.getUid());
                }
            }

            // For example, a refresh delivers page 1, which wipes the old rows. Page 2 appends
            // after them.
            if (page == 1) {
                qaList.clear();
            }
            qaList.addAll(data);
            adapter.notifyDataSetChanged();

            updateEmptyState();

            if (ptrView != null) {
                // For example, page 3 comes back empty while rows are already shown, so load-more
                // reports that there is nothing more. An empty page 1 just completes, and
                // updateEmptyState shows the empty message.
                if (page > 1 && data.size() == 0 && qaList.size() > 0) {
                    ptrView.refreshCompleteWithNoMoreData();
                } else {
                    ptrView.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);

            if (isFinishing()) {
                return;
            }
            // For example, if page 1 fails the network-error view is shown. If page 3 fails,
            // pageIndex goes back to 2, so the next load-more asks for 3 again.
            if (pageIndex == 1) {
                onNoNetwork();
            }
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (ptrView != null) {
                ptrView.refreshComplete();
            }
        }
    }

    private void updateEmptyState() {
        if (vgEmpty == null)
            return;
        // An empty list shows the empty icon and message; any rows hide the overlay.
        if (qaList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        if (vgEmpty == null)
            return;
        vgEmpty.showNetError();
    }

    @OnClick(R.id.layout_title_left) public void onViewClicked() {
        finishAndAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code and result code are handled; every other result is ignored.
        if (requestCode == 10981 && resultCode == 200) {
            if (data != null) {
                // refreshType 0 marks the order as evaluated (1) and stores the star count. Type 1
                // sets the flag to 2. The default of -1 changes nothing.
                int refreshType = data.getIntExtra("refreshType", -1);
                String number = data.getStringExtra("orderNum");
                String starNum = data.getStringExtra("starNum");
                // Without an order number no row can be matched, so nothing is updated.
                if (StringUtils.isEmpty(number)) {
                    return;
                }
                //是否刷新评价
                for (QaBean qaBean : qaList) {
                    if (qaBean.getNumber().equals(number)) { //找到该订单并刷新
                        if (refreshType == 0) {
                            qaBean.setIs_evaluate(1);
                            if (StringUtils.isNotEmpty(starNum)) {
                                qaBean.setEvaluate_num(starNum);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else if (refreshType == 1) {
                            qaBean.setIs_evaluate(2);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Only the first row with a matching number is updated, and then the
                        // method returns.
                        return;
                    }
                }
            }
        }
    }
}
