/*
 * Binds search result skill entries into item_fixer_recommand rows. Each row shows an avatar
 * thumbnail, the name, the skill text with a fallback, the score, an authentication badge and an
 * optional level image. convert delegates to bindData, which first calls bindViews to point the
 * view fields at the current row's views and then fills them.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.SearchSkillBean;

import java.util.List;

/**
 * 首页搜索技术列表
 */
public class FixerRecommendAdapter extends BaseMyAdapter<SearchSkillBean.DataBean.ListBean> {
    private Activity activity;
    /**
     * These view fields belong to whichever row is being bound, because bindViews reassigns all of
     * them at the start of each bindData call.
     */
    ImageView avatarView;
    TextView nameView;
    TextView skillView;
    TextView scoreView;
    ImageView authView;
    ImageView levelView;

    @Override
    public void convert(BaseViewHolder holder, SearchSkillBean.DataBean.ListBean groupDetailBean, int pos) {
        bindData(holder, groupDetailBean, pos);
    }

    public FixerRecommendAdapter(Activity activity, List<SearchSkillBean.DataBean.ListBean> item) {
        super(activity, item, R.layout.item_fixer_recommand);
        this.activity = activity;
    }

    private void bindViews(BaseViewHolder holder) {
        avatarView = (ImageView) holder.getView(R.id.imv_avatar);
        nameView = (TextView) holder.getView(R.id.tv_name);
        skillView = (TextView) holder.getView(R.id.tv_shanchang);
        scoreView = (TextView) holder.getView(R.id.tv_number);
        authView = (ImageView) holder.getView(R.id.imv_zheng);
        levelView = (ImageView) holder.getView(R.id.imv_level);
    }

    public void bindData(BaseViewHolder holder, final SearchSkillBean.DataBean.ListBean data, int position) {
        bindViews(holder);
        ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).isSquareAvatar(true).build();
        // The icon URL is passed through parseThumbUrl with 60dp converted to pixels as the size
        // argument, and the result is loaded as a square avatar.
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(data.getIcon(), UIUtils.dip2px(60)), avatarView, bean);
        nameView.setText(data.getName());
        // When the skill text is empty, the fallback text is shown after the label instead.
        skillView.setText("擅长："+(StringUtils.isEmpty(data.getShanchang()) ? "未设置" : data.getShanchang()));
        // Appending "" turns the score into a String, so setText receives text rather than a
        // number that would be read as a resource id.
        scoreView.setText(data.getScore() + "");
        //是否认证
        authView.setVisibility(StringUtils.isNotEmpty(data.getAuth_status()) && data.getAuth_status().equals("3") ? View.VISIBLE : View.GONE);
        // Both branches set the level view's visibility, so a visibility left on these views by an
        // earlier bind never carries over.
        if(StringUtils.isEmpty(data.getBanzi_img())){
            levelView.setVisibility(View.GONE);
        }else {
            levelView.setVisibility(View.VISIBLE);
            // The level image is loaded without a placeholder and resized to the banzi_img_h
            // dimension.
            ImageLoaderBean bean1 = new ImageLoaderBean.Builder().isFit(false).isPlaceHolder(false).resizeH(UIUtils.getDimens(R.dimen.banzi_img_h)).build();
            ImageLoaderPresenter.getInstance(activity).load(data.getBanzi_img(), levelView, bean1);
        }
    }


}
