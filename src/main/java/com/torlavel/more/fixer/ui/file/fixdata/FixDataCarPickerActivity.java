/*
 * Lists cars for the repair-document section and lets the user jump through the list by initial
 * letter. initEvent requests page 1 once through a UniversalPresenter whose CarDataView replaces
 * cityItems. Tapping an entry opens FixDataBrandDetailV2Activity with the entry's pbid as its "id"
 * extra, and the sidebar scrolls to the first entry for a touched letter.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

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
import com.torlavel.more.fixer.api.FixerApi2;
import com.torlavel.more.fixer.bean.CarPickerBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.SideBar;

import java.util.ArrayList;
import java.util.List;

public class FixDataCarPickerActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.tv_dialog)
    TextView tv_dialog;
    @Bind(R.id.car_listview)
    GeneralListView listView;

    private UniversalPresenter presenter;
    private CarPickerAdapter adapter;
    /**
     * Backs CarPickerAdapter directly; it is cleared and refilled in place so the adapter keeps
     * working on the same list.
     */
    private List<CarPickerBean.DataBean> cityItems = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_fixdata_car_picker);
    }

    @Override
    public void init() {
        layoutTitle.setText("维修资料");
        layoutTitleRight.setVisibility(View.VISIBLE);

        adapter = new CarPickerAdapter(this, cityItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarPickerBean.DataBean bean = cityItems.get(position);
                Intent intent = new Intent(FixDataCarPickerActivity.this, FixDataBrandDetailV2Activity.class);
                // pbid becomes the brand id that the detail screen reads from the "id" extra.
                intent.putExtra("id", bean.getPbid());
                startActivity(intent);
            }
        });
        sidebar.setTextView(tv_dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, so the list stays where it is;
                // otherwise setSelection moves the first entry for that letter into view.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        presenter = new UniversalPresenter(new CarDataView(), FixerApi2.CarPickerLoader.class);
        presenter.receiveData(1);
    }

    private class CarDataView extends UniversalViewImpl {
        @Override
        public void showData(int pageIndex, Object object) {
            showCars(pageIndex, (List<CarPickerBean.DataBean>) object);
        }

        public void showCars(int pageIndex, List<CarPickerBean.DataBean> dataBeanList) {
            // Ignores results once the activity is finishing.
            if (isFinishing()) return;

            // Every load replaces the whole list; there is no paging, and only the page 1 request
            // is made.
            cityItems.clear();
            cityItems.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.layout_title_left})
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, and it finishes the screen via finishAndAnimation.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
        }
    }
}
