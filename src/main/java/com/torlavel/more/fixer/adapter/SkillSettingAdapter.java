/*
 * Shows the chosen skills by name, each with a delete button. A click removes that skill from the
 * list held here, redraws the list and posts a SkillListChangedEvent on the default EventBus so
 * subscribers learn of the change.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.SkillSettingBean;
import com.torlavel.more.fixer.event.SkillListChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SkillSettingAdapter extends BaseMyAdapter<SkillSettingBean> {

    private Activity activity;
    /**
     * Same reference as the list given to the constructor; delete clicks change it in place, so
     * the caller's list shrinks too.
     */
    private List<SkillSettingBean> skills;

    public SkillSettingAdapter(Activity activity, List<SkillSettingBean> datas) {
        super(activity, datas, R.layout.item_skillinfo);
        this.activity = activity;
        skills = datas;
    }

    ImageView deleteButton;
    TextView name;

    @Override
    public void convert(BaseViewHolder holder, final SkillSettingBean bean, int position) {
        bindViews(holder);
        name.setText(bean.getName());
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the bean captured at bind time, matched by its equals, and only then
                // notifies and posts, so both see the shorter list.
                skills.remove(bean);
                notifyDataSetChanged();
                EventBus.getDefault().post(new SkillListChangedEvent());
            }
        });
    }

    private void bindViews(BaseViewHolder holder) {
        deleteButton = (ImageView) holder.getView(R.id.imv_cha);
        name = (TextView) holder.getView(R.id.tv_name);
    }
}
