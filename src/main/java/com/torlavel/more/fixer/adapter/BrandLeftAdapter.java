/*
 * Fills an expandable list whose groups are plain strings and whose children are CarSerBean
 * entries. The base class receives the child and group layouts, in that order, through super. It
 * calls convertChild and convertParent, which cast and forward to bindChild and bindParent. A
 * child row shows a name and an image loaded through ImageLoaderPresenter. Its background marks
 * whether the entry is checked.
 */
package com.torlavel.more.fixer.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_ui.BaseExpandableAdapterForList;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.FixDataBrandLeftBean;

import java.util.List;

/**
 * 可展开列表适配器
 */
public class BrandLeftAdapter extends BaseExpandableAdapterForList {

    private Context context;


    public BrandLeftAdapter(Context context, List<String> groups,
                            List<List<FixDataBrandLeftBean.DataBean.CarSerBean>> children) {
        super(context, groups, children, R.layout.layout_fixdata_brand_left_child, R.layout.layout_fixdata_brand_left_group);

        this.context = context;
    }

    @Override
    public void convertChild(BaseViewHolder holder, Object child, int groupPosition, int childPosition) {

        bindChild(holder, (FixDataBrandLeftBean.DataBean.CarSerBean) child, groupPosition, childPosition);
    }

    @Override
    public void convertParent(BaseViewHolder holder, Object parent, int groupPosition, boolean isExpanded) {

        bindParent(holder, (String) parent, groupPosition, isExpanded);
    }

    public void bindChild(BaseViewHolder holder,FixDataBrandLeftBean.DataBean.CarSerBean childBean, int groupPosition, int childPosition){
        // A null child returns before any view is touched, so the row keeps whatever it last
        // showed.
        if (childBean == null)
            return;

        TextView tv_subtitle = (TextView) holder.getView(R.id.tv_subtitle);
        ImageView imv_avatar = (ImageView) holder.getView(R.id.imv_avatar);
        ViewGroup vg_root = (ViewGroup) holder.getView(R.id.vg_root);


        tv_subtitle.setText(childBean.getName());
        // A new options object with isFit(false) is built on every bind and passed, with the URL
        // and target view, to the shared loader instance.
        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(context).load(childBean.getUrl(), imv_avatar, imageLoaderBean);

        // Both branches set a color, so a view that showed a checked item is reset to the normal
        // color when it shows an unchecked one.
        if (childBean.isChecked()){
            vg_root.setBackgroundColor(UIUtils.getColor(R.color.list_pressed_color));
        }else {
            vg_root.setBackgroundColor(UIUtils.getColor(R.color.list_nopress_color));
        }
    }

    public void bindParent(BaseViewHolder holder,String parentBean, int i, boolean b){
        // A null group title returns early. The position and expanded-state arguments do not
        // change what is shown.
        if (parentBean == null)
            return;

        TextView tv_title = (TextView) holder.getView(R.id.tv_title);

        tv_title.setText(parentBean);
    }

}
