/*
 * Lets the user pick a province and a city from two linked wheels and returns both names to the
 * caller. init styles the picker and installs a listener that keeps selectedProvince and
 * selectedCity current. initEvent asks CityLoader for the data, feeds provinces and their city
 * lists to the picker and preselects the first pair. OK returns the names under "value1" and
 * "value2" with result code 200 and refuses if either is empty; cancel or a tap on the root closes
 * without a result.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.CityBean;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.CityLoader;
import com.zyyoona7.picker.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */

public class CityBottomActivity extends BaseAppGeneralActivity {


    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.btn_ok)
    TextView btnOk;
    @Bind(R.id.pickerview)
    OptionsPickerView<CityBean> pickerView;
    @Bind(R.id.view_root)
    RelativeLayout viewRoot;
    /**
     * Provinces in load order; entry i of cityListGroups holds the cities of entry i here, the
     * pairing setLinkageData relies on.
     */
    private List<CityBean> cityList = new ArrayList<>();
    private List<List<CityBean>> cityListGroups = new ArrayList<>();
    /**
     * Both names start empty, so OK is refused until loading or a wheel change fills them.
     */
    private String selectedProvince = "";
    private String selectedCity = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_city_bottom);
    }

    @Override
    public void windowFeature() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void init() {
        pickerView.setTextSize(16, true);
        pickerView.setShowDivider(true);
        pickerView.setDividerColor(UIUtils.getColor(R.color.line_color_deep));
        pickerView.setDividerHeight(1.0f, false);
        pickerView.setTextBoundaryMargin(UIUtils.dip2px(18), true);
        pickerView.setLineSpacing(UIUtils.dip2px(5), true);
        pickerView.setRefractRatio(0.95f);
        //滚轮监听
        pickerView.setOnOptionsSelectedListener(new com.zyyoona7.picker.a.b<CityBean>() {
            @Override
            public void a(int option1, @Nullable CityBean wheel1,
                          int option2, @Nullable CityBean wheel2, int option3, @Nullable CityBean threeWheels) {
                // The province is recorded when the first wheel holds an item. The city is cleared
                // when the second wheel is empty, so OK stays refused.
                if (wheel1 != null) {
                    selectedProvince = wheel1.getName();
                    selectedCity = wheel2 != null ? wheel2.getName() : "";
                }
            }
        });
    }

    @Override
    public void initEvent() {
        // Nothing is shown until onLoaded runs. onEmpty leaves the lists and the selection as they
        // were and only shows a toast.
        CityLoader.getInstance().loadCities(new CityLoader.CityLoadCallback() {
            @Override
            public void onLoaded(List<CityBean> cities) {
                // Clearing first keeps a repeated load from doubling the entries.
                cityList.clear();
                cityList.addAll(cities);
                cityListGroups.clear();
                for (CityBean provinceBeanList : cityList) {
                    // Each province's own city list becomes the second wheel's items when that
                    // province is selected; province 0's list is group 0.
                    cityListGroups.add(provinceBeanList.getCityList());
                }
                pickerView.setLinkageData(cityList, cityListGroups);
                // An empty province list, or a first province whose city list is empty or null,
                // throws here. The catch prints the trace, and any name not yet assigned keeps its
                // earlier value.
                try {
                    selectedProvince = cityList.get(0).getName();
                    selectedCity = cityListGroups.get(0).get(0).getName();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmpty() {
                UIUtils.showToastSafe("地区读取失败，请返回重试");
            }
        });
    }

    @Override
    public void onReceive(ParseShowMakeOrderBean bean) {

    }

    @Override
    public void onBackPressed() {
        onBackPressedTopAnim();
    }


    @OnClick({R.id.btn_cancel, R.id.btn_ok, R.id.view_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // For example, a province with no cities leaves selectedCity as "", so OK shows a
                // toast instead of closing.
                if (StringUtils.isEmpty(selectedProvince) || StringUtils.isEmpty(selectedCity)) {
                    UIUtils.showToastSafe("请选择地区");
                    return;
                }
                MyLogV2.d_general("wheel1选择 " + selectedProvince);
                MyLogV2.d_general("wheel2选择 " + selectedCity);
                Intent intent = new Intent();
                intent.putExtra("value1", selectedProvince);
                intent.putExtra("value2", selectedCity);
                // Callers check result code 200, then read value1 for the province and value2 for
                // the city.
                setResult(200, intent);
                finishAndAnimationFromTop();
                break;
            // Cancel and the root tap share one exit that sets no result.
            case R.id.btn_cancel:
            case R.id.view_root:
                finishAndAnimationFromTop();
                break;
        }
    }
}
