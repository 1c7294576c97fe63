/*
 * Shows the forum as a tabbed pager of list pages, with one tab per forum section fetched from the
 * server plus a default section first. The title request goes through UniversalPresenter with
 * BbsDataView as the callback. bindTitles stores the post address, builds titles, forums and
 * fragments in matching order, and wires up the pager and tab strip. A non-empty postUrl doubles
 * as the loaded marker, so loadIfVisible and ForumRefreshEvent fetch titles again only while it is
 * empty. ForumCountEvent rewrites a tab label with a count suffix in full-width brackets, and the
 * page listener strips that suffix before tracking.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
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
import com.torlavel.more.fixer.api.ApiUrls;
import com.torlavel.more.fixer.bean.BBSTitleBean;
import com.torlavel.more.fixer.event.ForumCountEvent;
import com.torlavel.more.fixer.event.ForumRefreshEvent;
import com.torlavel.more.fixer.ui.account.LoginActivity;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.search.SearchActivity;
import com.torlavel.more.fixer.util.BbsTracker;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.torlavel.more.fixer.widght.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页 3 bbs
 */
public class Main3FragmentBbs extends BaseMainFragment {
    @Bind(R.id.tabLayout)
    CustomTabLayout tabLayout;
    @Bind(R.id.viewpager_bbs)
    ViewPager       viewPager;
    private UniversalPresenter presenter;
    private FragmentPagerAdapter                  pagerAdapter;
    /**
     * A single listener instance lets bindTitles remove it before adding it, so repeated binds
     * never stack duplicates.
     */
    private final BbsPageListener pageListener = new BbsPageListener();
    /**
     * fragments, titles and forums stay index-aligned: position i in each refers to the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String>   titles    = new ArrayList<>();
    /**
     * Send-post address from the last title response; it stays empty until a response sets it.
     */
    private String postUrl = "";

    private List<BBSTitleBean.DataBean.FnameBean> forums = new ArrayList<>();
    private int     pageIndex = 0;
    private boolean resumed   = false;
    private boolean visibleToUser = false;

    @Bind(R.id.imv_send_bbs)
    ImageView    imv_send_bbs;
    @Bind(R.id.vg_empty_bbs_outside)
    EmptyLayout  vgEmpty;

    public static BaseMainFragment newInstance(String content) {
        Main3FragmentBbs fragment = new Main3FragmentBbs();
        fragment.mContent = content;
        Bundle args = new Bundle();
        args.putString("BaseFragment", content);
        fragment.setArguments(args);
        MyLog.d("创建fragment " + content);

        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main_3_bbs, null);

        return view;
    }

    @Override
    public void initEvent() {

        // Registered here and unregistered in onDestroy; the guard avoids EventBus's error on
        // double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
        prepareView();

        // The empty layout starts in its loading state, and both its empty tap and its reload tap
        // retry the title request.
        vgEmpty.load();
        vgEmpty.setListener(new EmptyLayout.OnEmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                requestTitles();

            }
            @Override
            public void onReloadClick() {
                requestTitles();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every branch calls loadIfVisible, which does nothing unless resumed and visibleToUser
        // are both true.
        if (isVisibleToUser) {
            prepareView();
            if (isOnCreatedViewFinished()) {
                this.visibleToUser = true;
                loadIfVisible();
            }else{
                this.visibleToUser = false;
                loadIfVisible();
            }
        }else{
            this.visibleToUser = false;
            loadIfVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        loadIfVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With resumed now false, this call never requests anything.
        resumed = false;
        loadIfVisible();
    }

    /**
     * 加载
     */
    private void loadIfVisible(){
        if (resumed && visibleToUser) {
            requestTitlesIfNeeded();
        }
    }

    /**
     * A response with an empty post address leaves postUrl empty, so the titles are fetched again
     * on the next visible resume.
     */
    private void requestTitlesIfNeeded() {
        if(StringUtils.isEmpty(postUrl)){
            requestTitles();
        }
    }

    @OnClick({R.id.imv_search, R.id.imv_send_bbs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_search:
                Intent intent0 = new Intent(getActivity(), SearchActivity.class);
                intent0.putExtra("type", "bbs");
                startActivity(intent0);
                break;
            case R.id.imv_send_bbs:
                // The send tap does nothing until the titles have supplied a post address; a
                // logged-out user is sent to LoginActivity instead.
                if (StringUtils.isNotEmpty(postUrl)) {
                    boolean isLogin = UserUtil.isLogin();
                    if (isLogin) {
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        // The fixed query parameter is removed before it is appended, so it
                        // appears exactly once whether or not postUrl already had it.
                        intent.putExtra("url", postUrl.replace("&only=18e21498fb313dcaff5ace2028e56f98","") + "&only=18e21498fb313dcaff5ace2028e56f98");
                        intent.putExtra("h5_type", "h5_bbs_send");
                        startActivity(intent);

                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
                break;
        }
    }


    private void requestTitles() {
        // The presenter is built on the first request and reused for every retry after that.
        if (presenter == null) {
            presenter = new UniversalPresenter(new BbsDataView(), ApiUrls.BbsTitleModel.class);
        }
        presenter.receiveData(1);
    }


    @Override
    public void showNetError() {
        if (vgEmpty == null) {
            return;
        }
        vgEmpty.showNetError();
    }

    /**
     * Shows the empty picture and text when there are no tab fragments; otherwise hides the empty
     * layout.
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

    private class BbsDataView extends UniversalViewImpl {

        @Override
        public void showData(int tag, Object o) {
            bindTitles(tag, (BBSTitleBean.DataBean) o);
        }

        public void bindTitles(int tag, BBSTitleBean.DataBean data) {
            // A response that arrives after the activity is gone or finishing is dropped, as is a
            // null response.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (data == null) {
                return;
            }

            // The send icon is shown just when a post address came back.
            postUrl = data.getPost();
            if ( StringUtils.isNotEmpty(postUrl) ) {
                imv_send_bbs.setVisibility(View.VISIBLE);
            } else {
                imv_send_bbs.setVisibility(View.GONE);
            }

            data.getCount();

            List<BBSTitleBean.DataBean.FnameBean> fnameBeanList = data.getFname();
            // A null section list is treated as empty, so the pager still gets the default tab.
            if (fnameBeanList == null) {
                fnameBeanList = new ArrayList<>();
            }

            // 首位插入默认分区
            forums.clear();
            forums.addAll(fnameBeanList);
            BBSTitleBean.DataBean.FnameBean fnameBeanservice = new BBSTitleBean.DataBean.FnameBean();
            fnameBeanservice.setFid("");
            fnameBeanservice.setName(UIUtils.getString(R.string.main_bbs_default_title));
            // The default section has an empty fid and sits at index 0. Example: three sections
            // from the server give four tabs, with the default first.
            forums.add(0, fnameBeanservice);

            // Tab 分页
            fragments.clear();
            titles.clear();

            for (BBSTitleBean.DataBean.FnameBean bean : forums) {
                titles.add(bean.getName());
            }

            for (int i = 0; i < titles.size(); i++) {
                // Each tab page is built by FragmentFactory from its section's fid and name, in
                // the same order as titles.
                Fragment fragment = FragmentFactory.createFragment(16, false, forums.get(i).getFid()+"", forums.get(i).getName()+"");
                fragments.add(fragment);
            }

            // Each response installs a new adapter, so the pager rebuilds with the new sections.
            pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), titles, fragments);

            viewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the tab count, so every section page stays alive once
            // created; with four tabs the limit is 4.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.addOnPageChangeListener(pageListener);
            tabLayout.setModeScrollableLittleTabLeft();
            tabLayout.setupWithViewPager(viewPager);

            updateEmptyState();
        }

        @Override
        public void showError(String e) {
            // An error switches the empty layout to its network-error state, whose reload tap
            // retries the request.
            super.showError(e);
            showNetError();
        }
    }

    @Subscribe
    public void onMainThread(ForumRefreshEvent event) {
        // Refresh events are ignored once titles have loaded with a post address.
        requestTitlesIfNeeded();
    }

    @Subscribe
    public void onMainThread(ForumCountEvent event) {
        String fid = event.getFid();
        String count = event.getCount();
        // If no section has the event's fid, tabPos stays 0 and the default tab is updated; an
        // event with an empty fid also matches the default tab.
        int tabPos = 0;
        //索引
        for (BBSTitleBean.DataBean.FnameBean bean : forums) {
            if (bean.getFid().equals(fid)) {
                tabPos = forums.indexOf(bean);
                break;
            }
        }
        //更新
        TabLayout.Tab tab = tabLayout.getTabAt(tabPos);
        if (tab != null) {
            // Example: a tab "Tips（3）" with count "5" becomes "Tips（5）"; with count "0" or empty
            // it becomes "Tips".
            String title = tab.getText() == null ? "" : tab.getText().toString();
            tab.setText(stripCount(title) + formatCount(count));
        }
    }

    private String formatCount(String count) {
        // A count of "0" or an empty count adds no suffix.
        return StringUtils.isNotEmpty(count) && !count.equals("0") ? "（" + count + "）" : "";
    }

    private String stripCount(String title) {
        if (StringUtils.isEmpty(title)) {
            return "";
        }
        // Everything from the first full-width opening bracket onward is cut, provided a closing
        // bracket also appears somewhere in the title.
        if (title.contains("（") && title.contains("）")) {
            return title.substring(0, title.indexOf("（"));
        }
        return title;
    }


    @Override
    public void onDestroy() {
        // Unregisters the subscriber that initEvent registered.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void prepareView() {

    }


    class BbsPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            MyLog.d("选中页面" + position);
            try {
                // Positions past the end of the titles list are ignored; the title loses any count
                // suffix before BbsTracker records it as the type filter.
                if(position >= titles.size()){
                    return;
                }
                String title=titles.get(position);
                if(StringUtils.isNotEmpty(title)){
                    if(title.contains("（")){
                        title=title.substring(0,title.indexOf("（"));
                    }
                    BbsTracker.getInstance().trackTypeFilter(getActivity(),title);
                }
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }
    }

}
