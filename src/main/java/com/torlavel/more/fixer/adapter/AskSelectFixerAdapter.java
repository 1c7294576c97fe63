/*
 * Backs a list of selected fixers, each row showing a thumbnail avatar, a name and a close button
 * that removes that fixer. The base adapter is built on the same list it is given, which is also
 * kept in fixers, so each close click removes from the caller's list and then requests a redraw.
 * The row views are fetched from the holder into shared fields on every bind, so those fields
 * always point at the row being bound. The close button is hidden when exactly one fixer remains.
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
import com.torlavel.more.fixer.bean.AskFindFixerBean;

import java.util.HashMap;
import java.util.List;

public class AskSelectFixerAdapter extends BaseMyAdapter {
    ImageView avatar;
    TextView nameText;
    ImageView closeButton;

    public AskSelectFixerAdapter(Activity activity, List<AskFindFixerBean> f) {
        // The list is handed to the base adapter and also kept in fixers, so a close click that
        // removes from fixers changes the list the caller passed in.
        super(activity, f, R.layout.item_ask_select_fixer);
        this.activity = activity;
        this.fixers = f;
    }

    private static HashMap<Integer, Boolean> checkedMap;

    @Override
    public void convert(BaseViewHolder holder, Object o, int position) {
        AskFindFixerBean bean = (AskFindFixerBean) o;
        bindData(holder, bean, position);
    }

    /**
     * Runs on every bind, so avatar, nameText and closeButton hold the current row's views only
     * until the next row is bound.
     */
    private void bindViews(BaseViewHolder holder) {
        avatar = (ImageView) holder.getView(R.id.iv_header);
        closeButton = (ImageView) holder.getView(R.id.iv_close);
        nameText = (TextView) holder.getView(R.id.tv_name);
        // The close button is only shown while more than one fixer is listed, so the close buttons
        // alone never take the list below one entry.
        if(fixers.size()==1){
            closeButton.setVisibility(View.GONE);
        }else{
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    public void bindData(BaseViewHolder holder, final AskFindFixerBean bean, final int position) {
        bindViews(holder);

        ImageLoaderBean imageLoaderBean = new ImageLoaderBean.Builder()
                .isFit(false)
                .isSquareAvatar(true)
                .build();
        // The avatar is requested as a thumbnail sized to 60 dp converted to pixels.
        ImageLoaderPresenter.getInstance(activity).load(PicUrlUtil.parseThumbUrl(bean.getIcon(), UIUtils.dip2px(60)), avatar, imageLoaderBean);
        nameText.setText(bean.getName());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the index this row had when it was bound.
                fixers.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    private Activity activity;
    private List<AskFindFixerBean> fixers;
}
