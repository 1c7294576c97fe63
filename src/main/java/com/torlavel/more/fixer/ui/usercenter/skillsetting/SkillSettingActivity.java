/*
 * Shows the chosen cars (at most 3) and skill tags (at most 15), lets the user change them in two
 * picker screens, and saves both on exit. The lists first arrive in the launching intent and are
 * later reloaded from each picker's result through loadCars and loadTags. Both lists back the
 * adapters, so each reload is followed by notifyDataSetChanged and a counter refresh. onDestroy
 * hands each list to UniversalPresenter with FixerApi3's AddCarModel or AddTagModel unless it was
 * empty both on entry and on exit, and SkillSaveView then posts refresh events.
 */
package com.torlavel.more.fixer.ui.usercenter.skillsetting;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.adapter.SkillSettingAdapter;
import com.torlavel.more.fixer.bean.SkillSettingBean;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.event.LoginStateEvent;
import com.torlavel.more.fixer.event.ScoreRefreshEvent;
import com.torlavel.more.fixer.event.RefreshSkillCountEvent;
import com.torlavel.more.fixer.ui.account.FixerAuthHigherActivity;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.util.BbsTracker;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

public class SkillSettingActivity extends BaseAppGeneralActivity {


    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.lv_pinpai)
    GeneralInnerListView lvPinpai;
    @Bind(R.id.tv_num_pinpai)
    TextView tvNumPinpai;
    @Bind(R.id.tv_add_pinpai)
    TextView tvAddPinpai;

    @Bind(R.id.lv_tag)
    GeneralInnerListView lvTag;
    @Bind(R.id.tv_num_tag)
    TextView tvNumTag;
    @Bind(R.id.tv_add_tag)
    TextView tvAddTag;

    @Bind(R.id.scrollview)
    ListenerAndTopScrollView scrollview;
    @Bind(R.id.vg_auth2)
    ViewGroup vg_auth2;

    private SkillSettingAdapter carAdapter;
    private SkillSettingAdapter tagAdapter;

    /**
     * Never reassigned, because the adapters are built on these references; the loaders clear and
     * refill them in place.
     */
    private ArrayList<SkillSettingBean> carList = new ArrayList<>();
    private ArrayList<SkillSettingBean> tagList = new ArrayList<>();

    /**
     * Both flags are set once in initEvent after the intent's lists load, and onDestroy compares
     * them with the final sizes to decide whether to skip a save.
     */
    private boolean carListWasEmpty = false;         //进入页面时，汽车列表是否为空
    private boolean tagListWasEmpty = false;         //进入页面时，标签列表是否为空

    @Override
    public void initView() {
        setContentView(R.layout.activity_skill_setting);
    }


    @Override
    public void init() {
        layoutTitle.setText("技能设置");

        scrollview.setOutSide(true);
    }

    @Override
    public void initEvent() {

        // The adapters must exist before loadCars and loadTags run below, because both call
        // notifyDataSetChanged on them.
        carAdapter = new SkillSettingAdapter(this, carList);
        lvPinpai.setAdapter(carAdapter);

        tagAdapter = new SkillSettingAdapter(this, tagList);
        lvTag.setAdapter(tagAdapter);

        Intent intent = getIntent();
        loadCars(intent);
        loadTags(intent);

        // Taken after loading, so the flags reflect what the caller passed in; e.g. entering with
        // no cars and leaving with none skips the car save.
        carListWasEmpty = carList.size() == 0;
        tagListWasEmpty = tagList.size() == 0;

        // The vg_auth2 entry shows only when UserUtil.isV() returns true.
        if (UserUtil.isV()) {
            vg_auth2.setVisibility(View.VISIBLE);
        } else {
            vg_auth2.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.layout_title_left, R.id.tv_add_pinpai, R.id.tv_add_tag, R.id.vg_auth2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_add_pinpai:            //添加汽车
                //bbstracker
                BbsTracker.getInstance().trackTypeSelect(this, "car_" + 0);
                // The picker gets the current cars and must answer request 101 with result code
                // 200 and a list_car extra, or onActivityResult ignores its answer.
                Intent intent = new Intent(this, CarPickerActivity.class);
                intent.putExtra("list_car", carList);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_add_tag:               //添加技能标签
                //bbstracker
                BbsTracker.getInstance().trackTypeSelect(this, "skill_" + 0);
                intent = new Intent(this, SkillTagActivity.class);
                intent.putExtra("list_tag", tagList);
                // Request 102 pairs this launch with the tag branch in onActivityResult;
                // SkillTagActivity returns list_tag with result code 200 on confirm.
                startActivityForResult(intent, 102);
                break;
            case R.id.vg_auth2:                 //升级认证
                BbsTracker.getInstance().trackFromShare(this, "技能设置页");
                intent = new Intent(SkillSettingActivity.this, FixerAuthHigherActivity.class);
                intent.putExtra("from", "技能设置页");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 200 with non-null data reloads a list; a cancelled picker or any other
        // code leaves the lists as they were.
        if (requestCode == 101 && resultCode == 200) {
            if (data != null) {
                loadCars(data);
            }
        } else if (requestCode == 102 && resultCode == 200) {
            if (data != null) {
                loadTags(data);
            }
        }
    }

    /**
     * 加载已选汽车
     */
    private void loadCars(Intent data) {
        // A missing list keeps the current cars. The count and add button are refreshed
        // either way. Cars are kept sorted.
        ArrayList<SkillSettingBean> tempList = (ArrayList<SkillSettingBean>) data.getSerializableExtra("list_car");
        if (tempList != null) {
            this.carList.clear();
            this.carList.addAll(tempList);

            // Sorted by SkillSettingBean's natural order, so the shown and saved car order does
            // not depend on the order the picker returned.
            Collections.sort(carList);
            carAdapter.notifyDataSetChanged();
        }
        updateCarCount();
    }

    /**
     * 加载已选标签
     */
    private void loadTags(Intent data) {
        // Same rule as for cars: a missing list keeps the current tags. Tags keep the
        // order the picker returned.
        ArrayList<SkillSettingBean> tempList = (ArrayList<SkillSettingBean>) data.getSerializableExtra("list_tag");
        if (tempList != null) {
            this.tagList.clear();
            this.tagList.addAll(tempList);

            tagAdapter.notifyDataSetChanged();
        }
        updateTagCount();
    }

    /**
     * 更新已选车型数量
     */
    private void updateCarCount() {
        // At 3 cars the add button becomes INVISIBLE rather than GONE, so it keeps its space. For
        // example, 2 cars shows "(2/3)" with the button, and 3 cars shows "(3/3)" without it.
        if (carList.size() < 3) {
            tvAddPinpai.setVisibility(View.VISIBLE);
        } else {
            tvAddPinpai.setVisibility(View.INVISIBLE);
        }
        tvNumPinpai.setText("(" + carList.size() + "/3)");
    }

    /**
     * 更新已选标签数量
     */
    private void updateTagCount() {
        // Same rule with a limit of 15, matching the cap SkillTagActivity enforces.
        if (tagList.size() < 15) {
            tvAddTag.setVisibility(View.VISIBLE);
        } else {
            tvAddTag.setVisibility(View.INVISIBLE);
        }
        tvNumTag.setText("(" + tagList.size() + "/15)");
    }


    /**
     * 接口回调类
     */
    private class SkillSaveView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object data) {
            // The presenter's result is cast to Boolean and passed on, but onSaved posts the
            // events whatever its value.
            onSaved(requestCode, (Boolean) data);
        }

        public void onSaved(int requestCode, Boolean data) {
            try {
                // Runs once per save, so when both lists are saved each event is posted twice.
                EventBus.getDefault().post(new LoginStateEvent());
                EventBus.getDefault().post(new ScoreRefreshEvent());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the last car still saves, sending an empty array, because only a list that is
        // empty on both entry and exit is skipped.
        if (carListWasEmpty && carList.size() == 0) {
            //进入和离开时都为空，无需保存
        } else {
            JSONArray array = new JSONArray();

            StringBuffer sb = new StringBuffer();
            try {
                // Each car becomes an object with pserid set to its id and car_name to its name. A
                // failure stops the loop, but the array built so far is still sent below.
                for (SkillSettingBean bean : carList) {
                    JSONObject jobj = new JSONObject();
                    jobj.put("pserid", bean.getId());
                    jobj.put("car_name", bean.getName());
                    array.put(jobj);

                    sb.append(bean.getName() + ",");
                }
            } catch (RuntimeException | JSONException e) {
                e.printStackTrace();
            }

            new UniversalPresenter(new SkillSaveView(), FixerApi3.AddCarModel.class).receiveData(1, array.toString());

            //bbstracker 技能设置离开页面
            try {
                if (sb.length() > 0) {
                    // Drops the trailing comma: cars A and B build "A,B," and are tracked as
                    // "A,B".
                    String cars = sb.substring(0, sb.length() - 1);
                    BbsTracker.getInstance().trackCarSelect(this, cars);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        if (tagListWasEmpty && tagList.size() == 0) {
            //进入和离开时都为空，无需保存
        } else {
            StringBuffer sb = new StringBuffer();
            // Tags are saved as ids only, comma-joined in picker order. For example, ids 4 and 9
            // give "4,9" once the trailing comma is cut, and an emptied list sends "".
            for (SkillSettingBean bean : tagList) {
                sb.append(bean.getId() + ",");
            }
            String tags = sb.toString();
            if (StringUtils.isNotEmpty(tags)) {
                tags = tags.substring(0, tags.length() - 1);
            }
            new UniversalPresenter(new SkillSaveView(), FixerApi3.AddTagModel.class).receiveData(1, tags);

            //bbstracker 标签离开页面
            try {
                BbsTracker.getInstance().trackSkillSelect(this, tags);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新UI
     */
    @Subscribe
    public void onMainThread(RefreshSkillCountEvent event) {
        // Recomputes the counters and add-button visibility from the current list sizes; the lists
        // and adapters are not touched.
        updateCarCount();
        updateTagCount();
    }

}
