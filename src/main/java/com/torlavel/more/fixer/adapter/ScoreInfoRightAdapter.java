/*
 * Lists score changes, showing each entry's name and its total, signed and coloured by whether the
 * entry adds or takes away points. Each bind looks up the row's views into adapter fields and
 * fills them straight away.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.ScoreInfoRightListBean;

import java.util.List;

public class ScoreInfoRightAdapter extends BaseMyAdapter<ScoreInfoRightListBean.DataBean> {

    private Activity activity;

    public ScoreInfoRightAdapter(Activity activity, List<ScoreInfoRightListBean.DataBean> datas) {
        super(activity, datas, R.layout.item_score_info_right);
        this.activity = activity;

    }

    TextView title, score;
    ViewGroup root;

    @Override
    public void convert(BaseViewHolder holder, ScoreInfoRightListBean.DataBean bean, int position) {
        bindViews(holder);
        title.setText(bean.getName());

        boolean isPositive = false;
        // Only a type of exactly "1" counts as a gain; a null, empty or any other type is shown as
        // a deduction.
        if (StringUtils.isNotEmpty(bean.getType()) && bean.getType().equals("1")) {
            isPositive = true;
        }

        // E.g. a total of 10 shows "+10" in the assist colour for type "1" and "-10" in green
        // otherwise.
        String p = isPositive ? "+" : "-";
        score.setText(p + bean.getTotal());
        if (isPositive) {
            score.setTextColor(UIUtils.getColor(R.color.main_color_assist));
        } else {
            score.setTextColor(UIUtils.getColor(R.color.main_color_green));
        }
    }

    private void bindViews(BaseViewHolder holder) {
        title = (TextView) holder.getView(R.id.tv_title);
        score = (TextView) holder.getView(R.id.tv_score);
        root = (ViewGroup) holder.getView(R.id.vg_root);
    }
}
