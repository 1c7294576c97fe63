/*
 * Shows skill tag groups, each with a name, a marker for single-choice groups and a cloud of
 * checkable tags. Every bind rebuilds the cloud's tag beans from the group's child beans; a tag
 * click updates those beans, adds or removes a matching skill in the shared skills list, copies
 * the checked states back to the children and refreshes the cloud. The skills list is held by
 * reference, so picks made here change the caller's list, which is capped at 15.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.SkillSettingBean;
import com.torlavel.more.fixer.bean.TagCloudCheckedBean;
import com.torlavel.more.fixer.bean.TagListBean;
import com.torlavel.more.fixer.widght.TagCloudCheckedView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SkillTagAdapter extends BaseMyAdapter<TagListBean.DataBean> {

    private Activity activity;
    private ArrayList<SkillSettingBean> skills;

    public SkillTagAdapter(Activity activity, List<TagListBean.DataBean> datas, ArrayList<SkillSettingBean> skills) {
        super(activity, datas, R.layout.item_skilltag);
        this.activity = activity;
        this.skills = skills;
    }

    TextView singleCheck, name;
    TagCloudCheckedView tags;

    @Override
    public void convert(BaseViewHolder holder, final TagListBean.DataBean item, int position) {
        bindViews(holder);

        name.setText(item.getName());
        if (item.getType() == 1) {
            singleCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so names line up whether or not
            // a group is single-choice.
            singleCheck.setVisibility(View.INVISIBLE);
        }

        final List<TagListBean.DataBean.ChildsBean> childs = item.getChilds();
        // Rebuilt on every bind from childsBean.isChecked(). Toggles made in the click handler
        // are copied back to the child beans and kept in skills.
        final List<TagCloudCheckedBean> tagBeans = new ArrayList<>();
        for (TagListBean.DataBean.ChildsBean childsBean : childs) {
            TagCloudCheckedBean bean = new TagCloudCheckedBean();
            bean.setId(childsBean.getId());
            bean.setName(childsBean.getName());
            bean.setChecked(childsBean.isChecked());
            tagBeans.add(bean);
        }
        tags.setTags(tagBeans);
        tags.setOnTagClickListener(new TagCloudCheckedView.OnTagClickListener() {
            @Override
            public void onTagClick(int titlePosition) {
                if (titlePosition >= 0 && titlePosition < tagBeans.size()) {
                    TagCloudCheckedBean bean = tagBeans.get(titlePosition);
                    if (bean.isChecked()) {
                        bean.setChecked(false);
                        SkillSettingBean skillBean = new SkillSettingBean();
                        skillBean.setId(bean.getId());
                        skillBean.setName(bean.getName());
                        // Removal works by equals on a fresh bean with the same id and name, so it
                        // depends on how SkillSettingBean compares.
                        skills.remove(skillBean);
                    } else {
                        // The cap is checked before any unchecking below, so with 15 skills chosen
                        // a new pick is refused even in a single-choice group where the count
                        // would stay the same.
                        if (skills.size() < 15) {
                            // Single-choice groups: uncheck the other tags first
                            if (item.getType() == 1) {
                                // E.g. with A checked, clicking B unchecks A and drops it from
                                // skills, then checks and adds B, leaving the count unchanged.
                                for (TagCloudCheckedBean b : tagBeans) {
                                    if (b.isChecked()) {
                                        b.setChecked(false);
                                        SkillSettingBean skillBean = new SkillSettingBean();
                                        skillBean.setId(b.getId());
                                        skillBean.setName(b.getName());
                                        skills.remove(skillBean);
                                    }
                                }
                            }
                            bean.setChecked(true);
                            SkillSettingBean skillBean = new SkillSettingBean();
                            skillBean.setId(bean.getId());
                            skillBean.setName(bean.getName());
                            skills.add(skillBean);
                        } else {
                            UIUtils.showToastSafe("您最多可添加15个技能标签");
                        }
                    }

                    // tagBeans was filled in the same order as childs, so index i pairs each tag
                    // with its child; without this copy the next bind would restore the old
                    // states.
                    for (int i = 0; i < tagBeans.size(); i++) {
                        childs.get(i).setChecked(tagBeans.get(i).isChecked());
                    }
                    tags.refreshTags();
                }
            }
        });
    }

    private void bindViews(BaseViewHolder holder) {
        singleCheck = (TextView) holder.getView(R.id.tv_singlecheck);
        tags = (TagCloudCheckedView) holder.getView(R.id.tag);
        name = (TextView) holder.getView(R.id.tv_name);
    }
}
