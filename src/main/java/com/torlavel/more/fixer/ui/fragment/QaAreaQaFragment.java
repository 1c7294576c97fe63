/*
 * Builds a tabbed question area from one request for page 1 of category "0", which returns both
 * the list of question types and that category's rows. QaTypeDataView turns each type into a tab
 * title and a child fragment from FragmentFactory. The tab whose id is "0" gets the rows that were
 * already loaded, and every other tab gets an empty list. fragments, titles and questionTypes are
 * rebuilt together on each success, and empty-view taps or reload simply run the same request
 * again.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.vdolrm.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.QaAreaBean;
import com.torlavel.more.fixer.widght.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答版块 的 fragment
 */
public class QaAreaQaFragment extends BaseMainFragment {


    @Bind(R.id.tabLayout)
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager_qa)
    ViewPager viewpager;
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;


    /**
     * fragments, titles and questionTypes are parallel lists, so index i in each one belongs to
     * the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private List<QaAreaBean.DataBean.QuestionTypeListBean> questionTypes = new ArrayList<>();
    private UniversalPresenter presenter;


    public static BaseMainFragment newInstance(String content) {
        QaAreaQaFragment fragment = new QaAreaQaFragment();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_qaarea_qa, null);
    }

    @Override
    public void initEvent() {

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });

        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                loadData();
            }

            @Override
            public void onReloadClick() {
                loadData();
            }
        });
        loadData();
    }

    /**
     * Category "0" here matches the tab id check in applyData, which is the only tab that gets the
     * rows from this response.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UniversalPresenter(new QaTypeDataView(), FixerApi2.QaAreaLoader.class);
        }
        // 这里固定 pageNo == 1， 用作请求 答题类型列表 的分类。
        presenter.receiveData(1, "0");
    }


    /**
     * Shows the error state in vgEmpty, unless the views have already been unbound.
     */
    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }


    /**
     * The empty state depends on the number of tabs rather than on rows, so a response with no
     * question types shows the placeholder.
     */
    private void updateEmptyState() {
        if (vgEmpty == null) {
            return;
        }
        if (fragments.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_content));
        } else {
            vgEmpty.hide();
        }
    }


    private class QaTypeDataView extends UniversalViewImpl {

        @Override
        public void showData(int page, Object obj) {
            applyData(page, (QaAreaBean.DataBean) obj);
        }

        public void applyData(int page, QaAreaBean.DataBean bean) {
            // viewpager is null after unbind, so a result that comes after the view is dropped.
            if (getActivity() == null || getActivity().isFinishing() || viewpager == null) {
                return;
            }
            // Missing lists are treated as empty, so a null olist gives the "0" tab an empty list.
            List<QaAreaBean.DataBean.QuestionTypeListBean> data_list = bean.getQuestion_type_list();
            if (data_list == null) {
                data_list = new ArrayList<>();
            }

            List<QaAreaBean.DataBean.OlistBean> olist = bean.getOlist();
            if (olist == null) {
                olist = new ArrayList<>();
            }


            questionTypes.clear();
            questionTypes.addAll(data_list);

            // All three lists are cleared before refilling, so a reload replaces the tabs instead
            // of adding duplicates.
            fragments.clear();
            titles.clear();
            for (QaAreaBean.DataBean.QuestionTypeListBean questionBean : questionTypes) {
                titles.add(questionBean.getCname());
            }
            // The loop runs over titles but reads questionTypes at the same index, which is sound
            // because titles was just filled with one entry per type.
            for (int i = 0; i < titles.size(); i++) {
                String tabID = questionTypes.get(i).getId();
                // A missing id becomes an empty string, so the equals call below never sees null,
                // and that tab gets an empty list.
                if (StringUtils.isEmpty(tabID)) {
                    tabID = "";
                }
                // tab id 为 0 时 数据已经请求回来 ，直接传进去了。
                if (tabID.equals("0")) {
                    fragments.add(FragmentFactory.createFragment(49, false, tabID, olist));
                } else {
                    // 其它需要 重新请求 数据。
                    fragments.add(FragmentFactory.createFragment(49, false, tabID, new ArrayList<QaAreaBean.DataBean.OlistBean>()));
                }
            }

            // A new adapter is created on every success instead of updating the old one.
            pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), titles, fragments);
            viewpager.setAdapter(pagerAdapter);
            // With a limit equal to the tab count, every page stays alive. With zero tabs,
            // ViewPager raises any limit below 1 to 1.
            viewpager.setOffscreenPageLimit(fragments.size());
            // 居左方式
            tabLayout.setModeScrollableLittleTabLeft();
            // Linked after setAdapter so the tabs are built from the pages of the new adapter.
            tabLayout.setupWithViewPager(viewpager);

            updateEmptyState();

        }

        @Override
        public void showError(String msg) {
            // Every failure shows the network error, because there is no page counter to roll
            // back, and tapping reload calls loadData again.
            super.showError(msg);
            QaAreaQaFragment.this.showNetError();
        }
    }


}
