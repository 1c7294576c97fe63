/*
 * Shows the details of one live session, taken from a LiveDetailBean.DataBean, above a list of
 * related entries fetched through a UniversalPresenter. newInstance stores the id in mContent
 * along with the optional data. getSuccessfulView registers for EventBus and inflates the layout,
 * and initEvent sets up the listeners, fills the header with bindData and starts loadData. Results
 * come back through the inner LiveBeforeView, which fills contentList behind the adapter and
 * switches the empty layout. A LiveDetailEvent replaces the data and rebinds the header, and it
 * also reloads the list when the id changes; onDestroy unregisters from EventBus.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.ArticleListAdapter;
import com.torlavel.more.fixer.api.LiveApi;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.bean.LiveBeforeBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.event.LiveDetailEvent;
import com.torlavel.more.fixer.ui.live.LiveBeforeActivity;
import com.torlavel.more.fixer.ui.live.LivePreActivity;
import com.torlavel.more.fixer.util.ActivityJumper;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveInfoFragment extends BaseLiveFragment {
    @Bind(R.id.vg_empty)
    EmptyLayout vgEmpty;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.imv_avatar)
    ImageView imvAvatar;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.sv)
    ListenerAndTopScrollView scrollView;
    @Bind(R.id.expandview)
    CollapsibleLineTextView expandview;
    @Bind(R.id.tv_collapse)
    TextView tv_collapse;
    @Bind(R.id.vg_tag)
    LinearLayout vg_tag;
    @Bind(R.id.expandview_author)
    CollapsibleLineTextView expandviewAuthor;
    @Bind(R.id.tv_collapse_author)
    TextView tv_collapse_author;
    @Bind(R.id.vg_guest)
    ViewGroup vg_guest;
    @Bind(R.id.lin_guest)
    LinearLayout lin_guest;
    @Bind(R.id.line_guest)
    View line_guest;
    @Bind(R.id.imv_expand)
    ImageView imvExpand;
    @Bind(R.id.vg_lived_info)
    ViewGroup vg_lived_info;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_date)
    TextView tvDate;

    private ArticleListAdapter adapter;
    private UniversalPresenter presenter;
    private LiveDetailBean.DataBean liveData;

    /**
     * Controls the vg_lived_info block: true hides it, false shows it. It stays true unless
     * newInstance receives false.
     */
    private boolean showLiveInfo = true;

    /**
     * Shared with the adapter, so it is changed in place and then followed by
     * notifyDataSetChanged; item clicks index into it by list position.
     */
    private List<BaseMultiContentBean> contentList = new ArrayList<>();
    /**
     * visibleGuests holds the guests currently inflated into lin_guest, either the first one or
     * all of allGuests.
     */
    private List<LiveDetailBean.DataBean.GuestBean> visibleGuests = new ArrayList<>();
    private List<LiveDetailBean.DataBean.GuestBean> allGuests = new ArrayList<>();

    /**
     * Page requested by loadData. It starts at 1, and showError steps it back by one when it is
     * above 1.
     */
    private int pageIndex = 1;

    /**
     * True means the next arrow tap shows every guest. bindData sets it to true after rendering
     * only the first guest, and each tap flips it.
     */
    private boolean guestsExpanded = true;

    /**
     * content   详情id
     * args 参数
     * 0:liveData
     * 1 : showLiveInfo
     */
    public static BaseMainFragment newInstance(String mContent, Object... args) {
        LiveInfoFragment fragment = new LiveInfoFragment();
        fragment.mContent = mContent;
        // args is read by position. Too few entries, a wrong type or a null second entry (unboxing
        // fails) throws a RuntimeException, which is printed and ignored. That leaves liveData
        // null and showLiveInfo true, or only showLiveInfo at its default when the first entry was
        // read.
        try {
            fragment.liveData = (LiveDetailBean.DataBean) args[0];
            fragment.showLiveInfo = (Boolean) args[1];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // Only the id goes into the arguments bundle, under the key BaseFragment; liveData and
        // showLiveInfo exist only on this instance.
        Bundle args_ = new Bundle();
        args_.putString("BaseFragment", mContent);
        fragment.setArguments(args_);
        MyLog.d("创建fragment " + mContent);
        return fragment;
    }

    @Override
    public View getSuccessfulView() {
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeat call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return UIUtils.inflate(R.layout.fragment_live_info);
    }

    @Override
    public void initEvent() {
        MyLogV2.i_net("Fragment init");
        // The call to show(6) is deferred through RxJavaUtil.delayLoad instead of running inline,
        // apart from the list load started at the end of this method.
        RxJavaUtil.delayLoad(200, new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                LiveInfoFragment.this.show(6);
            }
        });
        vgEmpty.load();
        // Both the empty-view tap and the reload button repeat loadData with the current pageIndex
        // and mContent.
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
        scrollView.setOutSide(true);

        // The adapter keeps this same contentList instance, so later clear or addAll calls on it
        // are what the ListView shows.
        adapter = new ArticleListAdapter((BaseActivity) getActivity(), contentList);
        adapter.setUseName(true);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight onto contentList because no header views are added to the
                // ListView. The chosen entry's id is passed to LivePreActivity, and then
                // finishNoAnimation is called.
                BaseMultiContentBean contentBean = contentList.get(position);

                Intent intent = new Intent(getActivity(), LivePreActivity.class);
                intent.putExtra("id", contentBean.getId());
                startActivity(intent);
                finishNoAnimation();
            }
        });
        // Each collapse link is shown while its text reports isCollapse true and hidden otherwise.
        // Tapping the link calls setExpanded(false) on that text.
        expandview.setOnCollapseListener(new CollapsibleLineTextView.OnCollapseListener() {
            @Override
            public void onCllapse(boolean isCollapse) {
                tv_collapse.setVisibility(isCollapse ? View.VISIBLE : View.GONE);
            }
        });
        expandviewAuthor.setOnCollapseListener(new CollapsibleLineTextView.OnCollapseListener() {
            @Override
            public void onCllapse(boolean isCollapse) {
                tv_collapse_author.setVisibility(isCollapse ? View.VISIBLE : View.GONE);
            }
        });
        // bindData uses whatever liveData newInstance stored. If that was null, the header stays
        // unfilled until a LiveDetailEvent supplies data.
        bindData();
        loadData();
    }

    /**
     * Fills the header from liveData and does nothing when liveData is null. Each optional text or
     * image sets its visibility in both branches, so a later call with new data resets every view
     * it touches.
     */
    private void bindData() {
        if (liveData != null) {
            tvTitle.setText("" + liveData.getTitle());
            String description = liveData.getDescription();
            if (StringUtils.isEmpty(description)) {
                expandview.setVisibility(View.GONE);
            } else {
                expandview.setVisibility(View.VISIBLE);
                expandview.setFullString("" + liveData.getDescription());
            }
            String brand_description = liveData.getBrand_description();
            if (StringUtils.isEmpty(brand_description)) {
                expandviewAuthor.setVisibility(View.GONE);
                // Without a brand description the tag block centers its content; with one, the
                // content is centered horizontally and aligned to the top.
                vg_tag.setGravity(Gravity.CENTER);
            } else {
                expandviewAuthor.setVisibility(View.VISIBLE);
                expandviewAuthor.setFullString("" + brand_description);
                vg_tag.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            }

            String brand_name = liveData.getBrand_name();
            if (StringUtils.isNotEmpty(brand_name)) {
                tvCar.setVisibility(View.VISIBLE);
                tvCar.setText(brand_name);
            } else {
                tvCar.setVisibility(View.GONE);
                tvCar.setText("");
            }
            String brand_img = liveData.getBrand_img();
            // The literal string "null" is treated like a missing image URL, here and for guest
            // images.
            if (StringUtils.isEmpty(brand_img) || brand_img.equals("null")) {
                imvAvatar.setVisibility(View.GONE);
            } else {
                imvAvatar.setVisibility(View.VISIBLE);
                ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).build();
                // The URL goes through parseThumbUrl with 45dp converted to pixels before loading,
                // with fitting turned off.
                ImageLoaderPresenter.getInstance(getActivity()).load(PicUrlUtil.parseThumbUrl(brand_img, UIUtils.dip2px(45)), imvAvatar, bean);
            }

            // The whole tag block is hidden only when brand name, image and description are all
            // missing.
            if (StringUtils.isEmpty(brand_name)&&(StringUtils.isEmpty(brand_img) || brand_img.equals("null"))&&StringUtils.isEmpty(brand_description)){
                vg_tag.setVisibility(View.GONE);
            }else {
                vg_tag.setVisibility(View.VISIBLE);
            }

            allGuests.clear();
            List<LiveDetailBean.DataBean.GuestBean> guestBeans = liveData.getGuest();
            // A null guest list is treated as empty, so the else branch below hides every guest
            // view.
            if (guestBeans == null) {
                guestBeans = new ArrayList<>();
            }
            allGuests.addAll(guestBeans);
            if (allGuests.size() > 0) {
                vg_guest.setVisibility(View.VISIBLE);
                lin_guest.setVisibility(View.VISIBLE);
                line_guest.setVisibility(View.VISIBLE);
                // With several guests the arrow appears and only the first guest is rendered.
                // guestsExpanded is then true, so the next tap expands. Example: 3 guests show 1
                // row, a tap shows 3 rows, and another tap shows 1 row.
                if (allGuests.size() > 1) {
                    imvExpand.setVisibility(View.VISIBLE);
                    renderGuests(false);
                    guestsExpanded = true;
                } else {
                    imvExpand.setVisibility(View.GONE);
                    renderGuests(true);
                }
            } else {
                vg_guest.setVisibility(View.GONE);
                lin_guest.setVisibility(View.GONE);
                line_guest.setVisibility(View.GONE);
                imvExpand.setVisibility(View.GONE);
            }

            // showLiveInfo true hides this block and false shows it. The viewer count and time are
            // set either way.
            vg_lived_info.setVisibility(showLiveInfo ? View.GONE : View.VISIBLE);
            tvPeople.setText("观看人数：" + liveData.getRead());
            tvDate.setText(liveData.getLive_time());
        }
    }

    /**
     * Rebuilds lin_guest from scratch. toShow true inflates every guest and sets the down arrow;
     * false inflates only the first guest and sets the up arrow. Removing all child views first
     * keeps repeated calls from stacking duplicate rows.
     */
    private void renderGuests(boolean toShow) {
        visibleGuests.clear();
        lin_guest.removeAllViews();
        if (toShow) {
            visibleGuests.addAll(allGuests);
            imvExpand.setImageResource(R.drawable.vdo_jiantou_down);
        } else {
            // The size check lets this branch run on an empty guest list without an index error.
            if (allGuests.size() > 0) {
                visibleGuests.add(allGuests.get(0));
            }
            imvExpand.setImageResource(R.drawable.vdo_jiantou_up);
        }
        for (LiveDetailBean.DataBean.GuestBean b : visibleGuests) {
            // Each row is inflated without a parent and added to lin_guest at the end of the loop;
            // its views and listeners belong to that row only.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_guest, null);
            ImageView imv_guest_pic = (ImageView) inflate.findViewById(R.id.imv_guest_pic);
            TextView tv_guest_name = (TextView) inflate.findViewById(R.id.tv_guest_name);
            TextView tv_collapse_guest = (TextView) inflate.findViewById(R.id.tv_collapse_guest);
            CollapsibleLineTextView expandview_guest = (CollapsibleLineTextView) inflate.findViewById(R.id.expandview_guest);

            String img = b.getImg();
            if (StringUtils.isEmpty(img) || img.equals("null")) {
                imv_guest_pic.setVisibility(View.GONE);
            } else {
                imv_guest_pic.setVisibility(View.VISIBLE);
                ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).build();
                ImageLoaderPresenter.getInstance(getContext()).load(PicUrlUtil.parseThumbUrl(img, UIUtils.dip2px(45)), imv_guest_pic, bean);
            }
            tv_guest_name.setText(b.getName());
            String description = b.getDescription();
            if (StringUtils.isEmpty(description)) {
                expandview_guest.setVisibility(View.GONE);
            } else {
                expandview_guest.setFullString(description);
                expandview_guest.setVisibility(View.VISIBLE);
            }

            // Each guest row wires its own collapse link in the same way as the header texts,
            // capturing that row's views.
            expandview_guest.setOnCollapseListener(new CollapsibleLineTextView.OnCollapseListener() {
                @Override
                public void onCllapse(boolean isCollapse) {
                    tv_collapse_guest.setVisibility(isCollapse ? View.VISIBLE : View.GONE);
                }
            });
            tv_collapse_guest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandview_guest.setExpanded(false);
                }
            });

            lin_guest.addView(inflate);
        }
    }

    /**
     * The presenter is created on the first call and reused after that. Each call asks for page
     * pageIndex of the entries for the id in mContent, and results go to LiveBeforeView.
     */
    private void loadData() {
        if (presenter == null)
            presenter = new UniversalPresenter(new LiveBeforeView(), LiveApi.BeforeLiveListModel.class);
        presenter.receiveData(pageIndex, mContent);
    }

    /**
     * All seven click ids bound in the binder land here, and the view id selects the action.
     */
    @OnClick({R.id.imv_share, R.id.tv_collapse, R.id.tv_more, R.id.tv_share, R.id.tv_collapse_author, R.id.vg_tag, R.id.imv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_expand:
                // Renders all guests when guestsExpanded is true and only the first otherwise,
                // then flips the flag for the next tap.
                if (guestsExpanded) {
                    renderGuests(true);
                } else {
                    renderGuests(false);
                }
                guestsExpanded = !guestsExpanded;
                break;
            case R.id.tv_more:
                startActivity(new Intent(getActivity(), LiveBeforeActivity.class));
                break;
            case R.id.imv_share:
            // Both share controls pass the current liveData, which is still null if none was
            // supplied, together with showLiveInfo.
            case R.id.tv_share:
                startLiveShare(liveData,showLiveInfo,false);
                break;
            case R.id.tv_collapse:
                expandview.setExpanded(false);
                break;
            case R.id.tv_collapse_author:
                expandviewAuthor.setExpanded(false);
                break;
            // The brand block opens a screen chosen by ActivityJumper from brand_type and b_id;
            // nothing happens when liveData is null.
            case R.id.vg_tag:
                if (liveData != null) {
                    String brand_type = liveData.getBrand_type();
                    String b_id = liveData.getB_id();
                    ActivityJumper.getInstance().jumpByType((BaseActivity) getActivity(), brand_type, b_id);
                }
                break;
        }
    }

    /**
     * Receives the presenter's callbacks and writes into the enclosing fragment's list and views.
     */
    private class LiveBeforeView extends UniversalViewImpl {
        @Override
        public void showData(int requestId, Object data) {
            // The presenter's result object is cast to the list type that onDataLoaded expects.
            onDataLoaded(requestId, (List<LiveBeforeBean.DataBean>) data);
        }

        public void onDataLoaded(int requestId, List<LiveBeforeBean.DataBean> list) {
            // Results that arrive after the activity is gone or finishing are dropped, so no views
            // are touched.
            if (LiveInfoFragment.this.getActivity() == null || LiveInfoFragment.this.getActivity().isFinishing())
                return;

            // Every item is passed to markAsLiveSmall before it reaches the adapter.
            for (LiveBeforeBean.DataBean dataBean : list) {
                ToutiaoContentTypeUtil.markAsLiveSmall(dataBean);
            }

            // requestId 1 replaces the list, and any other id appends to it. Example: 10 items on
            // request 1, then request 2 with 5 items, shows 15.
            if (requestId == 1) {
                contentList.clear();
            }

            contentList.addAll(list);
            adapter.notifyDataSetChanged();

            updateEmptyView();
        }

        @Override
        public void showError(String msg) {
            super.showError(msg);
            if (LiveInfoFragment.this.getActivity() == null || LiveInfoFragment.this.getActivity().isFinishing())
                return;

            // On the first page the failure shows the network error view. On a later page
            // pageIndex is stepped back by one, for example from 3 to 2.
            if (pageIndex == 1) {
                LiveInfoFragment.this.showNetError();
            }
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }


    /**
     * vgEmpty is null once the binder's unbind has run, so a late callback skips the update. An
     * empty list shows the custom empty image and text; otherwise the empty layout is hidden.
     */
    private void updateEmptyView() {
        if (vgEmpty == null)
            return;
        if (contentList.size() == 0) {
            vgEmpty.showCustom(R.drawable.vdo_empty, UIUtils.getString(R.string.empty_recommand));
        } else {
            vgEmpty.hide();
        }
    }

    @Override
    public void showNetError() {
        // Same null guard as updateEmptyView, for errors reported after the views were unbound.
        if (vgEmpty == null)
            return;
        vgEmpty.showNetError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogV2.i_net("Fragment destroy");
        // Mirrors the guarded registration in getSuccessfulView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The event is ignored once the activity is gone or finishing, or when the new data has no id.
     */
    @Subscribe
    public void onMainThread(LiveDetailEvent event) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        LiveDetailBean.DataBean data = event.getData();
        if (data != null && StringUtils.isNotEmpty(data.getId())) {
            MyLogV2.i_net("收到更新标题：" + data.getTitle());
            // The list is reloaded only when an id was already known and differs from the new one.
            // With no earlier data, or with the same id, only the header is rebound. Example:
            // current id a and event id b set mContent to b and reload; event id a only rebinds.
            if (liveData != null && StringUtils.isNotEmpty(liveData.getId()) && !liveData.getId().equals(data.getId())) {
                mContent = data.getId();
                loadData();
            }

            // liveData is replaced for every accepted event, so the share and brand clicks use the
            // latest data.
            liveData = data;
            bindData();
        }
    }
}
