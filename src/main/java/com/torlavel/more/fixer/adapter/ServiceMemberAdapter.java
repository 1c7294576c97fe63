/*
 * Lists service orders with the member's avatar, name and a new-item dot. Each bind first fetches
 * the row's views into shared fields, then fills them from the order's user_info. When user_info
 * is present its name is shown and a 40 dp thumbnail is loaded with the default square avatar as
 * placeholder and error image; when it is null the name is cleared and the default image is set
 * directly. The dot shows only for orders whose isNew is true.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;

import java.util.List;

public class ServiceMemberAdapter extends BaseMyAdapter {

    ImageView picImage;
    LinearLayout rootLayout;
    TextView nameText;
    ImageView dotImage;
    public ServiceMemberAdapter(Activity activity, List<MyServiceOrdersBean.DataBean> list) {
        super(activity, list, R.layout.item_service_member);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        MyServiceOrdersBean.DataBean bean= (MyServiceOrdersBean.DataBean) o;
        bindData(holder, bean, position);
    }

    /**
     * Runs on every bind, so the shared fields always refer to the current row's views.
     */
    private void bindViews(BaseViewHolder holder){
        picImage = (ImageView) holder.getView(R.id.imv_pic);
        rootLayout= (LinearLayout) holder.getView(R.id.view_root);
        nameText= (TextView) holder.getView(R.id.tv_name);
        dotImage= (ImageView) holder.getView(R.id.imv_dot);
    }

    public void bindData(BaseViewHolder holder, final MyServiceOrdersBean.DataBean bean, int position){
        bindViews(holder);

        MyServiceOrdersBean.DataBean.UserInfoBean userInfoBean=bean.getUser_info();
        // Without user_info, the name is cleared and the default avatar is shown.
        if (userInfoBean!=null){
            nameText.setText(userInfoBean.getName());
            // The default avatar covers both the time while loading and a failed load.
            ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                    .isFit(false)
                    .placeHolderResId(R.drawable.default_picasso_squareavatar_user)
                    .errorResId(R.drawable.default_picasso_squareavatar_user)
                    .build();
            ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(userInfoBean.getIcon(),UIUtils.dip2px(40)),picImage,imageLoaderBean);
        }else{
            nameText.setText("");
            // Any load tied to picImage is cancelled before the default is set, since the view may
            // be reused from a row that had a user.
            ImageLoaderPresenter.getInstance(activity).cancelRequest(picImage);
            picImage.setImageResource(R.drawable.default_picasso_squareavatar_user);
        }
        // The dot view is GONE for orders that are not new.
        if (bean.isNew()){
            dotImage.setVisibility(View.VISIBLE);
        }else{
            dotImage.setVisibility(View.GONE);
        }
    }

    private Activity activity;
}
