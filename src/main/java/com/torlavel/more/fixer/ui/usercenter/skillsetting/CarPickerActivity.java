/*
 * Lets the user pick car brands from a list loaded from the server. In single-select mode one
 * brand is returned at once; otherwise up to three are returned on confirm. initEvent reads the
 * mode, already authenticated brand ids and prior selections from the intent, then requests the
 * list. CarListCallback fills carList and marks entries that match a prior selection. Item taps
 * update selectedSkills and each bean's checked flag, which the adapter renders. The side bar
 * jumps the list to the first entry for a touched letter. Results go back with code 200.
 */
package com.torlavel.more.fixer.ui.usercenter.skillsetting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.CarPickerAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.CarPickerBean;
import com.torlavel.more.fixer.bean.SkillSettingBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：车型选择界面
 *
 */

public class CarPickerActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.car_listview)
    GeneralListView listView;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.tv_dialog)
    TextView tv_dialog;
    /**
     * carList is handed to the adapter by reference in init, so it must be cleared and refilled in
     * place, never reassigned.
     */
    private CarPickerAdapter carAdapter;
    private UniversalPresenter carListPresenter;
    private List<CarPickerBean.DataBean> carList = new ArrayList<>();
    /**
     * In multi-select mode this holds at most three picks and is returned under "list_car".
     * Membership is tested with equals against freshly built SkillSettingBean objects.
     */
    private ArrayList<SkillSettingBean> selectedSkills = new ArrayList<>();
    private boolean singleSelect = false;
    /**
     * Ids of brands already authenticated, checked only in single-select mode to block picking
     * them again.
     */
    private ArrayList<String> selectedCarTypes = new ArrayList<>();
    @Bind(R.id.tv_subtitle)
    TextView tv_subtitle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_car_picker);
    }

    @Override
    public void init() {
        layoutTitle.setText("选择车型");
        layoutTitleRight.setVisibility(View.VISIBLE);
        layoutTitleRight.setText("确定");
        // initEvent hides this confirm text in single-select mode, where an item tap returns the
        // choice at once.
        layoutTitleRight.setTextColor(getResources().getColor(R.color.main_color));

        carAdapter = new CarPickerAdapter(this, carList);
        listView.setAdapter(carAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarPickerBean.DataBean bean = carList.get(position);
                // In single-select mode a tap either rejects an already authenticated brand with a
                // toast or returns its id and name at once with code 200. selectedSkills is not
                // touched.
                if (singleSelect) {
                    boolean authenticated = false;
                    // 判断是否已经认证过了，如果已经认证了就不给他认证了
                    for (String str : selectedCarTypes) {
                        if (str.equals(bean.getId())) {
                            authenticated = true;
                            break;
                        }
                    }
                    if (authenticated) {
                        UIUtils.showToastSafe("您已认证过“" + bean.getName() + "”，无需重复认证");
                    } else {//没有认证就选择去认证
                        Intent data = new Intent();
                        data.putExtra("single_car_id", bean.getId());
                        data.putExtra("single_car_name", bean.getName());
                        setResult(200, data);
                        finishAndAnimation();
                    }
                } else {
                    if (bean.isChecked()) {
                        bean.setChecked(false);
                        //取消勾选，从集合中移除
                        SkillSettingBean skillSettingBean = new SkillSettingBean();
                        skillSettingBean.setId(bean.getId());
                        skillSettingBean.setName(bean.getName());
                        selectedSkills.remove(skillSettingBean);

                    } else {//加入集合
                        // The cap is checked before adding. With 3 picks, tapping an unchecked
                        // brand only shows the toast, while tapping a checked one drops the count
                        // to 2.
                        if (selectedSkills.size() < 3) {
                            bean.setChecked(true);
                            SkillSettingBean skillSettingBean = new SkillSettingBean();
                            skillSettingBean.setId(bean.getId());
                            skillSettingBean.setName(bean.getName());
                            selectedSkills.add(skillSettingBean);
                        } else {
                            UIUtils.showToastSafe("您最多可添加3个擅长品牌");
                        }
                    }
                    carAdapter.notifyDataSetChanged();
                    // The subtitle counter is refreshed after every multi-select tap, including a
                    // rejected fourth pick.
                    tv_subtitle.setText("选择品牌（" + selectedSkills.size() + "/3)");
                }
            }
        });
        sidebar.setTextView(tv_dialog);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = carAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        singleSelect = intent.getBooleanExtra("single", false);
        // A missing "cartype" extra yields null, which is replaced by an empty list so the loop in
        // the item handler can still iterate.
        selectedCarTypes = intent.getStringArrayListExtra("cartype");
        if (selectedCarTypes == null) {
            selectedCarTypes = new ArrayList<>();
        }

        ArrayList<SkillSettingBean> list = (ArrayList<SkillSettingBean>) intent.getSerializableExtra("list_car");
        if (list == null) {
            list = new ArrayList<>();
        }
        // Prior selections are copied into the existing list rather than assigned. The subtitle
        // below counts them, so two passed in shows "(2/3)".
        selectedSkills.clear();
        selectedSkills.addAll(list);

        //拉取列表
        carListPresenter = new UniversalPresenter(new CarListCallback(), FixerApi3.CarPickerModel.class);
        carListPresenter.receiveData(1);

        if (singleSelect) {
            layoutTitleRight.setVisibility(View.GONE);
            // Single-select mode hides the confirm button, since the item tap returns the choice.
            tv_subtitle.setText("选择品牌（0/1）");
        } else {
            tv_subtitle.setText("选择品牌（" + selectedSkills.size() + "/3)");
        }
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                Intent intent = new Intent();
                // The whole selection list is returned on confirm, including an empty list when
                // nothing is picked.
                intent.putExtra("list_car", selectedSkills);
                setResult(200, intent);
                finishAndAnimation();
                break;
        }
    }

    /**
     * 接口回调：车型列表
     */
    private class CarListCallback extends UniversalViewImpl {
        @Override
        public void showData(int resultTipTitle, Object object) {
            onCarListLoaded(resultTipTitle, (List<CarPickerBean.DataBean>) object);
        }

        public void onCarListLoaded(int code, List<CarPickerBean.DataBean> list) {
            // A response that arrives after the screen starts closing is ignored.
            if (isFinishing()) return;
            carList.clear();
            carList.addAll(list);
            carAdapter.notifyDataSetChanged();
            // Each loaded car is checked when a SkillSettingBean built from its id and name equals
            // an entry in selectedSkills. The second notifyDataSetChanged shows those flags.
            for (CarPickerBean.DataBean carbean : carList) {
                SkillSettingBean bean = new SkillSettingBean();
                bean.setId(carbean.getId());
                bean.setName(carbean.getName());
                if (selectedSkills.contains(bean)) {
                    carbean.setChecked(true);
                } else {
                    carbean.setChecked(false);
                }
            }
            carAdapter.notifyDataSetChanged();
        }
    }
}
