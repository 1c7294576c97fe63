/*
 * Fills an expandable list of car groups and their series. The base adapter receives parallel
 * group and child lists plus the child and header layouts, then calls convertParent and
 * convertChild with raw objects. These are cast and passed on to bindParent and bindChild. Headers
 * show the group name, and children show the series name and a thumbnail.
 */
package com.torlavel.more.fixer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_ui.BaseExpandableAdapterForList;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.CarPickerAsk2Bean;

import java.util.List;

public class CarPickerAsk2Adapter extends BaseExpandableAdapterForList {
    private BaseActivity activity;

    public CarPickerAsk2Adapter(BaseActivity activity, List<CarPickerAsk2Bean.DataBean> groups, List<List<CarPickerAsk2Bean.DataBean.CarSerBean>> children) {
        super(activity, groups, children, R.layout.item_car_picker_ask2_child, R.layout.item_car_picker_ask2_header);
        this.activity = activity;
    }

    @Override
    public void convertChild(BaseViewHolder holder, Object childModel, int groupPosition, int childPosition) {
        // The cast requires every entry in the children lists to be a CarSerBean, or it throws
        // ClassCastException on bind.
        bindChild(holder, (CarPickerAsk2Bean.DataBean.CarSerBean) childModel, groupPosition, childPosition);
    }

    @Override
    public void convertParent(BaseViewHolder holder, Object parentModel, int groupPosition, boolean isExpand) {
        bindParent(holder, (CarPickerAsk2Bean.DataBean) parentModel, groupPosition, isExpand);
    }

    public void bindChild(BaseViewHolder holder, CarPickerAsk2Bean.DataBean.CarSerBean bean, int groupPosition, int childPosition) {
        // A null child returns early, so a recycled child view keeps whatever it showed from its
        // last bind.
        if (bean == null) {
            return;
        }
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView imvPhoto = holder.getView(R.id.iv_photo);

        tvTitle.setText(bean.getName());
        ImageLoaderBean build = new ImageLoaderBean.Builder().isFit(false).build();
        // The image URL is rewritten by PicUrlUtil for a height of 70dp converted to pixels, so
        // the thumbnail request matches the row's display height.
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrlByH(bean.getUrl(), UIUtils.dip2px(70)), imvPhoto, build);
    }

    public void bindParent(BaseViewHolder holder, CarPickerAsk2Bean.DataBean bean, int groupPosition, boolean selfExpaned) {
        // The header shows only the group name, whatever the expand state.
        TextView tvHeader = holder.getView(R.id.iv_car_header);
        tvHeader.setText(bean.getName());
    }
}
