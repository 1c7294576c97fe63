/*
 * Binds each FixerAuthHigherBean.DataBean to an item_fixer_auth_higher row of a list. The base
 * adapter calls convert for each row, which casts the item and passes it to bindItem. bindItem
 * first refreshes the shared view fields from that row's holder. It then fills the title, the
 * status text and the visibility of the status image from the bean.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.FixerAuthHigherBean;
import com.torlavel.more.fixer.util.AuthTextUtil;

import java.util.List;

public class AuthHigherAdapter extends BaseMyAdapter {


    private Activity activity;

    public AuthHigherAdapter(Activity activity, List<FixerAuthHigherBean.DataBean> list) {
        super(activity, list, R.layout.item_fixer_auth_higher);

        this.activity = activity;
    }


    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {

        bindItem(holder, (FixerAuthHigherBean.DataBean) item, position);
    }

    /**
     * Shared by all rows and overwritten by initViews on every bind, so they refer to the current
     * row's views only during a bindItem call.
     */
    TextView titleView;
    TextView authView;
    ImageView authImage;
    TextView carNameView;
    private void initViews(BaseViewHolder holder){
        titleView = (TextView) holder.getView(R.id.tv_title);
        authView = (TextView) holder.getView(R.id.tv_auth);
        authImage = (ImageView) holder.getView(R.id.imv_auth);
        carNameView = (TextView) holder.getView(R.id.tv_carname);
    }

    public void bindItem(BaseViewHolder holder,FixerAuthHigherBean.DataBean bean, int position){
        initViews(holder);

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        titleView.setText("" + bean.getName());
        // When the bean reports it cannot be submitted, the status text is blanked; otherwise
        // AuthTextUtil maps is_access to the label.
        if (bean.cannotBeSummit()){
            authView.setText("");
        }else {
            authView.setText(AuthTextUtil.getVerifyStatusText(bean.getIs_access()));
        }
        // The image is visible only when canbeSummit is true. Otherwise it is GONE, so it takes no
        // space in the row.
        if (bean.canbeSummit()){
            authImage.setVisibility(View.VISIBLE);
        }else {
            authImage.setVisibility(View.GONE);
        }
    }

}
