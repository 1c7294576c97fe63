/*
 * Binds each FixDataBrandRightBean.DataBeanX.DataBean to an item_fixdata_right row. convert casts
 * the item and calls bindItem, which refreshes the view fields from the holder. It then sets the
 * title, a tag icon and the row background. The icon appears when ReadTypeUtil judges the bean's
 * read_type to be a VIP type. The background switches between the pressed and normal list colors
 * according to the bean's checked flag.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.FixDataBrandRightBean;
import com.torlavel.more.fixer.util.ReadTypeUtil;

import java.util.List;

public class BrandRightAdapter extends BaseMyAdapter {


    private Activity activity;

    public BrandRightAdapter(Activity activity, List<FixDataBrandRightBean.DataBeanX.DataBean> list) {
        super(activity, list, R.layout.item_fixdata_right);

        this.activity = activity;
    }


    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {

        bindItem(holder, (FixDataBrandRightBean.DataBeanX.DataBean) item, position);
    }

    /**
     * Reassigned by initViews on each bind, so they point at the row currently being bound.
     */
    TextView nameView;
    ImageView authIcon;
    ViewGroup rootView;
    private void initViews(BaseViewHolder holder){
        nameView = (TextView) holder.getView(R.id.tv_name);
        authIcon = (ImageView) holder.getView(R.id.imv_auth_tag);
        rootView = (ViewGroup) holder.getView(R.id.vg_root);
    }

    public void bindItem(BaseViewHolder holder,FixDataBrandRightBean.DataBeanX.DataBean bean, int position){
        initViews(holder);

        nameView.setText(bean.getTitle());
        // Visibility is set in both branches, so a view that showed the icon for an earlier item
        // hides it for a non-VIP one.
        if (ReadTypeUtil.isVipReadType(bean.getRead_type())){
            authIcon.setVisibility(View.VISIBLE);
        }else {
            authIcon.setVisibility(View.GONE);
        }

        // Checked rows get list_pressed_color and all others list_nopress_color, which gives the
        // selected entry its highlight.
        if (bean.isChecked()){
            rootView.setBackgroundColor(UIUtils.getColor(R.color.list_pressed_color));
        }else {
            rootView.setBackgroundColor(UIUtils.getColor(R.color.list_nopress_color));
        }
    }

}
