/*
 * Lists the experts the user follows, page by page, and keeps their like state in step with
 * LikeChangedEvent. loadData sends the current page to a lazily created UniversalPresenter. Its
 * ExpertLikeView callback fills the shared likes list or steps page back on error. Refresh and
 * taps on the empty view reset page to 1, and pull-up calls loadNextPage. Tapping a row opens
 * ExpertInfoActivity with the expert's token.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ExpertLikeAdapter;
import com.torlavel.more.fixer.bean.MyLikeExpertBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.event.LikeChangedEvent;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.ui.expert.ExpertInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我关注的专家
 */
@Deprecated
public class MyLikeExpertActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.lv)
    GeneralListView lv;
    @Bind(R.id.ptrview)
    GeneralPTRView ptrview;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    private UniversalPresenter presenter;
    private List<MyLikeExpertBean.DataBeanX.DataBean> likes = new ArrayList<>();
    private ExpertLikeAdapter adapter;
    /**
     * One-based number of the last requested page; it advances only in loadNextPage and goes back
     * down when that load fails.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mylike_expert);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的关注");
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
        ptrview.setOnPtrListener(GeneralPTRView.PTRTYPE.BOTH, new GeneralPTRView.OnPtrListener() {
            @Override
            public void onPtrRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onPtrLoadMore() {
                loadNextPage();
            }
        });

    }

    @Override
    public void initEvent() {
        // The adapter is given the likes list itself, so the code changes likes and then calls
        // notifyDataSetChanged to redraw.
        adapter = new ExpertLikeAdapter(this, likes,true);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLikeExpertBean.DataBeanX.DataBean bean = likes.get(position);
                Intent intent = new Intent(MyLikeExpertActivity.this, ExpertInfoActivity.class);
                // Only the token is passed on, under the extra key token.
                intent.putExtra("token", bean.getToken());
                startActivity(intent);
            }
        });

        page = 1;
        loadData();
    }

    private void loadData() {
        // Created once and reused for every page, with every answer coming back through the same
        // ExpertLikeView and FixerApi3.MyFollowExpertModel.
        if (presenter == null) {
            presenter = new UniversalPresenter(new ExpertLikeView(), FixerApi3.MyFollowExpertModel.class);
        }
        presenter.receiveData(page);
    }

    private void loadNextPage() {
        // An empty list has no next page, so the pull-up is ended without a request and page keeps
        // its value.
        if (likes.size() == 0) {
            ptrview.refreshComplete();
            return;
        }
        page++;
        loadData();
    }

    private void updateEmptyView() {
        if (vgEmpty == null) {
            return;
        }
        if (likes.size() == 0) {
            vgEmpty.showCustom(R.drawable.empty_search, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void onNoNetwork() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finishAndAnimation();
    }

    private class ExpertLikeView extends UniversalViewImpl {

        @Override
        @SuppressWarnings("unchecked")
        public void showData(int pageIndex, Object data) {
            // The cast throws ClassCastException if data is not a List; element types are not
            // checked here.
            appendData(pageIndex, (List<MyLikeExpertBean.DataBeanX.DataBean>) data);
        }

        public void appendData(int pageIndex, List<MyLikeExpertBean.DataBeanX.DataBean> list) {
            if (MyLikeExpertActivity.this.isFinishing()) {
                return;
            }
            // A first page replaces the list; any later page is added after it.
            if (pageIndex == 1) {
                likes.clear();
            }
            likes.addAll(list);
            adapter.notifyDataSetChanged();

            updateEmptyView();
            if (ptrview != null) {
                // Example: with 20 rows shown, page 2 comes back empty, so the footer shows no
                // more data. If page 1 is empty, the empty placeholder appears and refreshComplete
                // is called instead.
                if (pageIndex > 1 && list.size() == 0 && likes.size() > 0) {
                    ptrview.refreshCompleteWithNoMoreData();
                } else {
                    ptrview.refreshComplete();
                }
            }
        }

        @Override
        public void showError(String message) {
            super.showError(message);
            if (MyLikeExpertActivity.this.isFinishing()) {
                return;
            }
            // A failed first page shows the network error view. A failed later page only rolls
            // page back, for example from 2 to 1, so the next pull-up asks for page 2 again.
            if (page == 1) {
                onNoNetwork();
            }
            if (page > 1) {
                page--;
            }
            if (ptrview != null) {
                ptrview.refreshComplete();
            }
        }
    }
    @Subscribe
    public void onMainThread(LikeChangedEvent event){
        if (isFinishing()) {
            return;
        }
        // Only the first row whose token equals the event's token is updated, storing is_like as
        // "1" when liked and "0" otherwise. The list is redrawn even when no row matched.
        for (MyLikeExpertBean.DataBeanX.DataBean bean:likes){
            if(bean.getToken().equals(event.getToken())){
                bean.setIs_like(event.isLiked() ? "1" : "0");
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

}
