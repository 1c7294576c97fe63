/*
 * Lists the car series of one brand, grouped under headings, and returns the series the user taps.
 * init reads the id and name extras, sets the title and binds CarPickerAsk2Adapter to the shared
 * brands and carSerGroups lists. initEvent empties both lists and requests the series for brandId.
 * CarSerView appends the response to those lists, expands each group that has series and refreshes
 * the adapter. A child tap sends back that series' pserid, name and url with result code 200 and
 * closes the screen; group taps are consumed, so headings never collapse.
 */
package com.torlavel.more.fixer.ui.ask;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.Widght.vdoPinnedHeaderExpandableListView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.CarPickerAsk2Adapter;
import com.torlavel.more.fixer.api.OrderApi;
import com.torlavel.more.fixer.bean.CarPickerAsk2Bean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**选择车辆2 还有车款*/
public class CarPickerAsk2Activity extends BaseAppGeneralActivity implements ExpandableListView.OnGroupClickListener, vdoPinnedHeaderExpandableListView.OnHeaderUpdateListener {
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.lv_list2)
    vdoPinnedHeaderExpandableListView vdoPinnedHeaderExpandableListView;
    private String brandId; // 品牌ID
    private String brandName; // 品牌名称
    private List<CarPickerAsk2Bean.DataBean> brands = new ArrayList<>(); // 品牌列表
    private List<List<CarPickerAsk2Bean.DataBean.CarSerBean>> carSerGroups = new ArrayList<>(); // 车型列表
    private List<String> groupNames = new ArrayList<>(); // 组名列表
    private CarPickerAsk2Adapter carSerAdapter; // 车型列表适配器
    private UniversalPresenter serPresenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_car_two_picker);
    }

    /**
     * 初始化
     * */
    @Override
    public void init() {
        // brandId is sent unchanged with the request in initEvent; if the extra is missing, it
        // stays null.
        brandId = getIntent().getStringExtra("id");
        brandName = getIntent().getStringExtra("name");
        if (StringUtils.isNotEmpty(brandName)) {
            layoutTitle.setText(brandName);
        }
        // Removes the default expand arrow, since groups are kept open and cannot be toggled.
        vdoPinnedHeaderExpandableListView.setGroupIndicator(null);
        carSerAdapter = new CarPickerAsk2Adapter(this, brands, carSerGroups);
        vdoPinnedHeaderExpandableListView.setAdapter(carSerAdapter);
        vdoPinnedHeaderExpandableListView.setOnHeaderUpdateListener(this);
        vdoPinnedHeaderExpandableListView.setOnGroupClickListener(this,false);
        vdoPinnedHeaderExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Reads from brands rather than carSerGroups because carSerGroups skips brands
                // that have no series. Its indices can therefore fall behind the group positions.
                String pserid =  brands.get(groupPosition).getCarSer().get(childPosition).getPserid();
                String name =  brands.get(groupPosition).getCarSer().get(childPosition).getName();
                String url =  brands.get(groupPosition).getCarSer().get(childPosition).getUrl();
                Intent i = new Intent();
                i.putExtra("id", pserid);
                i.putExtra("name", name);
                i.putExtra("url", url);
                // The result has to be set before finishing for the caller to receive it.
                setResult(200, i);
                finishAndAnimationReverse();
                return false;
            }
        });
    }


    @Override
    public void initEvent() {
        // Clearing first is required because showCarSers appends and expands groups by response
        // index. Leftover entries would shift the groups and cause the wrong ones to be expanded.
        brands.clear();
        carSerGroups.clear();
        serPresenter = new UniversalPresenter(new CarSerView(), OrderApi.CarPickerPageRequest.class);
        serPresenter.receiveData(1, brandId);
    }


    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
        }
    }

    @Override
    public View getPinnedHeader() {
        // No header view is supplied, and updatePinnedHeader does nothing.
        return null;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {

    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true; // 分组不能点击，返回true拦截即可
    }


    /**车辆列表*/
    private class CarSerView extends UniversalViewImpl {
        @Override
        public void showData(int TAG, Object data) {
            List<CarPickerAsk2Bean.DataBean> carSers = (List<CarPickerAsk2Bean.DataBean>) data;
            showCarSers(TAG, carSers);
        }

        public void showCarSers(int TAG, List<CarPickerAsk2Bean.DataBean> carSers) {
            super.showData(TAG, carSers);
            //第一步 设置分组数据
            brands.addAll(carSers);
            //第二步 childs设置好数据
            for (int i = 0; i < carSers.size(); i++) {
                if (ListUtils.isNotEmpty(carSers.get(i).getCarSer())) {
                    // Only non-empty series lists are kept. For example, with groups A (2 series),
                    // B (none) and C (1), carSerGroups holds two lists, and C's list sits at index
                    // 1 while C is group 2.
                    carSerGroups.add(carSers.get(i).getCarSer());
                }
            }
            for(int i=0; i<carSers.size(); i++) {
                if (ListUtils.isNotEmpty(carSers.get(i).getCarSer())) {
                    // Index i is a position in the response. It matches the group position only
                    // because brands was empty before addAll.
                    vdoPinnedHeaderExpandableListView.expandGroup(i);
                }
            }
            carSerAdapter.notifyDataSetChanged();
        }

    }
}
