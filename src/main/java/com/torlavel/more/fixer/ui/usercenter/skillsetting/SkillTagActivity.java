/*
 * Lets the user pick up to 15 skill tags from loaded groups and hands the choice back to the
 * caller. initEvent copies the caller's list_tag into selectedTags and requests the groups through
 * UniversalPresenter. TagListView then checks each tag that selectedTags holds an equal
 * SkillSettingBean for, and builds one row per group. Each tap edits both that row's checked list
 * and selectedTags. Confirm returns selectedTags with result code 200, while back returns nothing.
 */
package com.torlavel.more.fixer.ui.usercenter.skillsetting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.api.FixerApi3;
import com.torlavel.more.fixer.bean.SkillSettingBean;
import com.torlavel.more.fixer.bean.TagCloudCheckedBean;
import com.torlavel.more.fixer.bean.TagListBean;
import com.torlavel.more.fixer.ui.base.BaseAppGeneralActivity;
import com.torlavel.more.fixer.widght.TagCloudCheckedView;

import java.util.ArrayList;
import java.util.List;

public class SkillTagActivity extends BaseAppGeneralActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.vg_root)
    LinearLayout vg_root;


    /**
     * The single source of the returned selection. Entries are matched by SkillSettingBean's
     * equals, and new picks are appended, so the result keeps tap order.
     */
    private ArrayList<SkillSettingBean> selectedTags = new ArrayList<>();
    private List<TagListBean.DataBean> tagGroups = new ArrayList<>();


    @Override
    public void initView() {
        setContentView(R.layout.activity_skill_tag);
    }


    @Override
    public void init() {
        layoutTitle.setText("技能标签");

        layoutTitleRight.setVisibility(View.VISIBLE);
        layoutTitleRight.setText("确定");
        layoutTitleRight.setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        // The caller must supply list_tag; SkillSettingActivity puts its tagList here when it
        // opens this screen.
        ArrayList<SkillSettingBean> tempList = (ArrayList<SkillSettingBean>) intent.getSerializableExtra("list_tag");
        selectedTags.clear();
        for (SkillSettingBean bean : tempList) {
            selectedTags.add(bean);
        }
        tvSubtitle.setText("选择标签（" + selectedTags.size() + "/15)");

        // Rows are built only when this request's data arrives, in TagListView.showData.
        new UniversalPresenter(new TagListView(), FixerApi3.TagListModel.class).receiveData(1);
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            // Returns under the same list_tag key that SkillSettingActivity reads in loadTags.
            case R.id.layout_title_right:
                Intent intent = new Intent();
                intent.putExtra("list_tag", selectedTags);
                setResult(200, intent);
                finishAndAnimation();
                break;
        }
    }

    /**
     * 接口回调类
     */
    private class TagListView extends UniversalViewImpl {
        @Override
        public void showData(int requestCode, Object data) {
            onTagsLoaded(requestCode, (List<TagListBean.DataBean>) data);
        }

        public void onTagsLoaded(int requestCode, List<TagListBean.DataBean> data) {
            // A reply that arrives after the screen has started closing is ignored, so no rows are
            // built for a finishing activity.
            if (SkillTagActivity.this.isFinishing()) {
                return;
            }

            tagGroups.clear();
            tagGroups.addAll(data);

            // First pass: sets each loaded tag's checked flag from selectedTags, rebuilding a
            // SkillSettingBean from its id and name so it can be compared by equals.
            for (TagListBean.DataBean group : tagGroups) {
                List<TagListBean.DataBean.ChildsBean> tags = group.getChilds();
                for (TagListBean.DataBean.ChildsBean tag : tags) {
                    SkillSettingBean settingBean = new SkillSettingBean();
                    settingBean.setId(tag.getId());
                    settingBean.setName(tag.getName());

                    if (selectedTags.contains(settingBean)) {
                        tag.setChecked(true);
                    } else {
                        tag.setChecked(false);
                    }
                }
            }

            // Cleared first, so a repeated reply replaces the rows instead of adding a second set.
            vg_root.removeAllViews();
            for (final TagListBean.DataBean group : tagGroups) {
                View view = LayoutInflater.from(SkillTagActivity.this).inflate(R.layout.item_skilltag, null, false);
                final TextView tv_singlecheck = (TextView) view.findViewById(R.id.tv_singlecheck);
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                final TagCloudCheckedView tag = (TagCloudCheckedView) view.findViewById(R.id.tag);

                name.setText(group.getName());
                // Type 1 marks a single-choice group. The hint view shows, and the click handler
                // below keeps at most one tag checked in the group.
                if (group.getType() == 1) {
                    tv_singlecheck.setVisibility(View.VISIBLE);
                } else {
                    tv_singlecheck.setVisibility(View.INVISIBLE);
                }

                List<TagListBean.DataBean.ChildsBean> tags = group.getChilds();
                // Per-row copy used by this row's view and listener. Later taps change only these
                // beans and selectedTags, not the loaded ChildsBean objects.
                final List<TagCloudCheckedBean> checkedTags = new ArrayList<>();
                for (TagListBean.DataBean.ChildsBean bean : tags) {
                    TagCloudCheckedBean checkedBean = new TagCloudCheckedBean();
                    checkedBean.setId(bean.getId());
                    checkedBean.setName(bean.getName());
                    checkedBean.setChecked(bean.isChecked());
                    checkedTags.add(checkedBean);
                }
                tag.setTags(checkedTags);

                tag.setOnTagClickListener(new TagCloudCheckedView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position) {
                        // Positions outside this row's list are ignored.
                        if (position >= 0 && position < checkedTags.size()) {
                            TagCloudCheckedBean checkedBean = checkedTags.get(position);
                            if (checkedBean.isChecked()) {
                                //取消选择
                                checkedBean.setChecked(false);
                                SkillSettingBean settingBean = new SkillSettingBean();
                                settingBean.setId(checkedBean.getId());
                                settingBean.setName(checkedBean.getName());
                                // Removal relies on equals, because the bean is a fresh object
                                // built from the tapped tag's id and name.
                                selectedTags.remove(settingBean);
                            } else {
                                //选择新标签
                                if (selectedTags.size() < 15) {
                                    //单选分组：先取消本组已选标签
                                    if (group.getType() == 1) {
                                        // In a single-choice group, any checked tag is removed
                                        // from selectedTags before the new one is added, so a swap
                                        // keeps the count; e.g. with 3 selected, swapping inside
                                        // the group leaves 3.
                                        for (TagCloudCheckedBean otherBean : checkedTags) {
                                            if (otherBean.isChecked()) {
                                                otherBean.setChecked(false);
                                                SkillSettingBean settingBean = new SkillSettingBean();
                                                settingBean.setId(otherBean.getId());
                                                settingBean.setName(otherBean.getName());
                                                selectedTags.remove(settingBean);
                                            }
                                        }
                                    }
                                    checkedBean.setChecked(true);
                                    SkillSettingBean settingBean = new SkillSettingBean();
                                    settingBean.setId(checkedBean.getId());
                                    settingBean.setName(checkedBean.getName());
                                    selectedTags.add(settingBean);
                                } else {
                                    // With 15 already selected, every new pick is refused here,
                                    // including a swap inside a single-choice group.
                                    UIUtils.showToastSafe("您最多可添加15个技能标签");
                                }
                            }
                            // Redraws the row and the counter after each tap on a valid position,
                            // even a refused one; e.g. unchecking one of 15 shows "(14/15)".
                            tag.notifyTagsChanged();
                            tvSubtitle.setText("选择标签（" + selectedTags.size() + "/15)");
                        }
                    }
                });

                vg_root.addView(view);
            }
        }
    }
}
