/*
 * Binds each FixDataHotBean.DataBean to an item_fixdata_hot row. convert casts the item and calls
 * bindItem, which looks up the row's views. bindItem then shows the bean's name and loads its URL
 * into the picture view through the shared ImageLoaderPresenter, using the activity as the
 * loader's context.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.FixDataHotBean;

import java.util.List;

public class HotAdapter extends BaseMyAdapter {


    private Activity activity;

    public HotAdapter(Activity activity, List<FixDataHotBean.DataBean> list) {
        super(activity, list, R.layout.item_fixdata_hot);

        this.activity = activity;
    }


    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {

        bindItem(holder, (FixDataHotBean.DataBean) item, position);
    }

    /**
     * Written by initViews on every bind and shared by all rows.
     */
    ImageView picView;
    LinearLayout rootView;
    TextView nameView;
    private void initViews(BaseViewHolder holder){
        picView = (ImageView) holder.getView(R.id.imv_pic);
        rootView = (LinearLayout) holder.getView(R.id.view_root);
        nameView = (TextView) holder.getView(R.id.tv_name);
    }

    public void bindItem(BaseViewHolder holder,FixDataHotBean.DataBean bean, int position){
        initViews(holder);

        nameView.setText(bean.getName());
        // Options are rebuilt on each bind with isFit(false) and handed to the loader together
        // with the URL and target view.
        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(bean.getUrl(), picView, imageLoaderBean);

    }

}
