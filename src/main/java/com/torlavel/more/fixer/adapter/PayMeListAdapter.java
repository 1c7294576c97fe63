/*
 * Renders a leaderboard row for each payer: rank, thumbnail avatar, name, reward count, reward
 * amount and a role label. convert casts the item and hands it to bindData, which first refreshes
 * the shared view fields from the holder and then fills them. The first three positions show a
 * rank image in place of a number, and every later row shows its 1-based position. The role label
 * text and its background are chosen by whether is_auth equals 1.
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
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.PayMeListBean;

import java.util.List;

public class PayMeListAdapter extends BaseMyAdapter {

    TextView titleText;
    TextView numText;
    TextView typeText;
    TextView timeText;
    TextView moneyText;
    ImageView avatar;
    ImageView rankImage;

    public PayMeListAdapter(Activity activity, List<PayMeListBean.DataBeanX.ListBean.DataBean> list) {
        super(activity, list, R.layout.item_redpackage);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        PayMeListBean.DataBeanX.ListBean.DataBean bean = (PayMeListBean.DataBeanX.ListBean.DataBean) o;
        bindData(holder, bean, position);
    }

    /**
     * Fetches the row's views into the shared fields; bindData relies on this running first.
     */
    private void bindViews(BaseViewHolder holder) {
        titleText = (TextView) holder.getView(R.id.tv_title);
        numText = (TextView) holder.getView(R.id.tv_num);
        typeText = (TextView) holder.getView(R.id.tv_type);
        timeText = (TextView) holder.getView(R.id.tv_time);
        moneyText = (TextView) holder.getView(R.id.tv_money);
        avatar = (ImageView) holder.getView(R.id.imv_avatar);
        rankImage = (ImageView) holder.getView(R.id.imv_num);
    }

    public void bindData(BaseViewHolder holder, PayMeListBean.DataBeanX.ListBean.DataBean bean, int position) {
        bindViews(holder);

        // Positions 0, 1 and 2 use a rank image; the number view stays INVISIBLE so the row keeps
        // its width.
        if (position < 3) {
            numText.setVisibility(View.INVISIBLE);
            rankImage.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    rankImage.setImageResource(R.drawable.toplist_1);
                    break;
                case 1:
                    rankImage.setImageResource(R.drawable.toplist_2);
                    break;
                case 2:
                    rankImage.setImageResource(R.drawable.toplist_3);
                    break;
            }
        } else {
            numText.setVisibility(View.VISIBLE);
            rankImage.setVisibility(View.INVISIBLE);
            numText.setText("" + (position + 1));
        }

        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true)
                .build();
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(bean.getIcon(), UIUtils.dip2px(60)), avatar, imageLoaderBean);

        // Concatenating with an empty string turns a null name into the text "null".
        titleText.setText("" + bean.getName());
        // Reward count with the "次" suffix, then the amount with a "¥" prefix.
        timeText.setText(bean.getReward_num() + "次");
        moneyText.setText("¥" + bean.getReward_money());
        // An is_auth of exactly 1 selects "车主" with its own background; every other value selects
        // "技师".
        if(bean.getIs_auth()==1){
            typeText.setText("车主");
            typeText.setBackgroundResource(R.drawable.bg_round22_solidff913d_stroke0);
        }else{
            typeText.setText("技师");
            typeText.setBackgroundResource(R.drawable.bg_round22_solidmaincolor_stroke0);
        }
    }

    private Activity activity;
}
