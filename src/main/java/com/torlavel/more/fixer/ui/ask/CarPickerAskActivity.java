/*
 * Car brand picker for a question. A UniversalPresenter loads the brand list into carList,
 * CarPickerAdapter shows it, and a letter sidebar jumps through it. Tapping a brand opens the
 * series screen for a result. A reply with code 200 is passed straight back to this screen's
 * caller, and then this screen closes too.
 */
package com.torlavel.more.fixer.ui.ask;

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
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.CarPickerAdapter;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.CarPickerBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问选择车辆：品牌列表（字母索引），点品牌进入 CarPickerAsk2Activity 选车型。
 * The series picked there comes back with result 200 and "id", "name", "url", and is handed on
 * unchanged to the caller (AskActivity, request 112).
 */
public class CarPickerAskActivity extends BaseAppGeneralActivity {
    /**
     * Request code for the series screen; onActivityResult acts only on replies to this code.
     */
    private static final int REQUEST_SERIES = 100;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.car_listview)
    GeneralListView listView;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.tv_dialog)
    TextView tv_dialog;

    private CarPickerAdapter carAdapter;
    private List<CarPickerBean.DataBean> carList = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_car_picker_ask);
    }

    @Override
    public void init() {
        layoutTitle.setText("选择车型");
        layoutTitleRight.setVisibility(View.GONE);

        // carList goes to the adapter here, and each later load refills that same list in place
        // before calling notifyDataSetChanged.
        carAdapter = new CarPickerAdapter(this, carList);
        listView.setAdapter(carAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The brand id is the parent id of the cascade that CarPickerAsk2Activity loads.
                CarPickerBean.DataBean bean = carList.get(position);
                Intent intent = new Intent(CarPickerAskActivity.this, CarPickerAsk2Activity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                startActivityForResult(intent, REQUEST_SERIES);
            }
        });
        sidebar.setTextView(tv_dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter's first character is mapped to a list position; a result of
                // -1 is skipped, so the list stays where it is.
                int position = carAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        // Starts loading the brand list; the results come back through CarListView.showData.
        new UniversalPresenter(new CarListView(), FixerApi3.CarPickerModel.class).receiveData(1);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 reply with data counts as a pick. A back press or any other code leaves this
        // screen open so that another brand can be chosen.
        if (requestCode == REQUEST_SERIES && resultCode == 200 && data != null) {
            // The child's intent is passed on as it is, so the caller reads id, name and url
            // directly from it.
            setResult(200, data);
            finishAndAnimation();
        }
    }

    /**
     * 品牌列表（先缓存后网络，可能回调两次，每次整表替换）
     */
    private class CarListView extends UniversalViewImpl {
        @Override
        public void showData(int code, Object object) {
            // The object is cast to a List without a check; any object that is not a List throws
            // ClassCastException here.
            onCarListLoaded(code, (List<CarPickerBean.DataBean>) object);
        }

        public void onCarListLoaded(int code, List<CarPickerBean.DataBean> list) {
            // A reply that arrives after the screen has started finishing is dropped.
            if (isFinishing()) return;
            // The list is cleared before addAll so a second delivery replaces the rows instead of
            // doubling them: 30 cached brands followed by 32 from the network leave 32 rows, not
            // 62.
            carList.clear();
            carList.addAll(list);
            carAdapter.notifyDataSetChanged();
        }
    }
}
