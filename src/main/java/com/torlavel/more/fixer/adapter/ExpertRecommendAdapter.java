/*
 * Shows recommended experts, one row each, with a name and a square avatar. convert casts each
 * item and bindItem sets the name. It then asks PicUrlUtil for a thumbnail URL sized to the avatar
 * and loads it through ImageLoaderPresenter.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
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
import com.torlavel.more.fixer.bean.ExpertHomePageBean;

import java.util.List;

public class ExpertRecommendAdapter extends BaseMyAdapter {
    private Activity activity;

    public ExpertRecommendAdapter(Activity activity, List<ExpertHomePageBean.DataBean.ExpertListBean> datas) {
        super(activity, datas, R.layout.item_expert_recommand);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder vh, Object data, int position) {
        bindItem(vh,(ExpertHomePageBean.DataBean.ExpertListBean) data, position);
    }

    /**
     * bindViews reassigns these on every bind, so they always refer to the row currently being
     * filled.
     */
    ImageView avatarImage;
    LinearLayout rootLayout;
    TextView nameText;

    private void bindViews(BaseViewHolder vh) {
        avatarImage = (ImageView) vh.getView(R.id.imv_pic);
        rootLayout = (LinearLayout) vh.getView(R.id.view_root);
        nameText = (TextView) vh.getView(R.id.tv_name);
    }

    public void bindItem(BaseViewHolder vh, final ExpertHomePageBean.DataBean.ExpertListBean bean, int position) {
        bindViews(vh);
        nameText.setText(bean.getName());
        ImageLoaderBean build = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true)
                .build();
        // The thumbnail size passed to parseThumbUrl is 40 dp converted to pixels by
        // UIUtils.dip2px. This asks for an image sized for the 40 dp avatar rather than the
        // full-size icon.
        ImageLoaderPresenter.getInstance(activity).load(
                PicUrlUtil.parseThumbUrl(bean.getIcon(), UIUtils.dip2px(40)), avatarImage, build);
    }
}
