/*
 * Renders grouped score entries as an expandable list: each group header shows its year-month text
 * and each child shows its month-day text. A child's background, vertical padding and divider
 * depend on its place in its group, so the children of one group stack into a single rounded
 * block. The group size is read from the parent bean's own data list, not from the children list
 * handed to the base class.
 */
package com.torlavel.more.fixer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseExpandableAdapterForList;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ScoreInfoListBean;

import java.util.List;

public class ScoreInfoExpandableAdapter extends BaseExpandableAdapterForList<ScoreInfoListBean.DataBeanX, ScoreInfoListBean.DataBeanX.DataBean> {
    private BaseActivity activity;
    /**
     * Vertical padding in pixels, given only to the top of a group's first child and the bottom of
     * its last child.
     */
    private int padding = 0;
    private List<ScoreInfoListBean.DataBeanX> parents;
    private List<List<ScoreInfoListBean.DataBeanX.DataBean>> children;

    public ScoreInfoExpandableAdapter(BaseActivity activity, List<ScoreInfoListBean.DataBeanX> parents, List<List<ScoreInfoListBean.DataBeanX.DataBean>> children) {
        super(activity, parents, children, R.layout.item_score_info_child, R.layout.item_score_info_header);
        this.parents = parents;
        this.children = children;
        padding = UIUtils.dip2px(5);
    }

    @Override
    public void convertChild(BaseViewHolder holder, ScoreInfoListBean.DataBeanX.DataBean item, int pPostion, int postion) {
        if (item == null) {
            return;
        }
        TextView title = (TextView) holder.getView(R.id.tv_title);
        ViewGroup rootView = (ViewGroup) holder.getView(R.id.vg_root);
        ViewGroup realRootView = (ViewGroup) holder.getView(R.id.vg_real_root);
        View lineView = holder.getView(R.id.v_line);

        title.setText(item.getMonth_day());

        // Stays -1 when the parent or its data list is missing; then postion == sonsize - 1 never
        // holds, so every child after the first gets the square middle style.
        int sonsize = -1;
        if (parents != null && pPostion >= 0 && pPostion < parents.size()) {
            ScoreInfoListBean.DataBeanX parent = parents.get(pPostion);
            if (parent != null) {
                List<ScoreInfoListBean.DataBeanX.DataBean> data = parent.getData();
                if (data != null) {
                    sonsize = data.size();
                }
            }
        }

        // Round the corners of the first and last child so a group looks like one card
        if (postion == 0) {
            // A lone child is both first and last: fully rounded, padded above and below, with no
            // divider under it.
            if (sonsize == 1) {
                rootView.setBackgroundResource(R.drawable.bg_round5_solidffffff_stroke0);
                realRootView.setPadding(realRootView.getPaddingLeft(), padding, realRootView.getPaddingRight(), padding);
                lineView.setVisibility(View.GONE);
            } else {
                // First of several children: rounded on top only, padded above, with the divider
                // shown to separate it from the next child.
                rootView.setBackgroundResource(R.drawable.bg_round5_top_solidffffff_stroke0);
                realRootView.setPadding(realRootView.getPaddingLeft(), padding, realRootView.getPaddingRight(), 0);
                lineView.setVisibility(View.VISIBLE);
            }
        } else if (postion == sonsize - 1) {
            // Last child, e.g. position 2 of 3: rounded at the bottom, padded below, with no
            // divider since nothing follows.
            rootView.setBackgroundResource(R.drawable.bg_round5_bottom_solidffffff_stroke0);
            realRootView.setPadding(realRootView.getPaddingLeft(), 0, realRootView.getPaddingRight(), padding);
            lineView.setVisibility(View.GONE);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_round0_solidffffff_stroke0);
            realRootView.setPadding(realRootView.getPaddingLeft(), 0, realRootView.getPaddingRight(), 0);
            lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convertParent(BaseViewHolder holder, ScoreInfoListBean.DataBeanX item, int postion, boolean isExpanded) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        title.setText(item.getYear_month());
    }
}
