/*
 * Lays out a grid of up to three picture tiles per line, each sized from the screen width, with
 * rounded corners chosen by the tile's place. The constructor computes one tile size for every
 * row, bindViews applies it to the recycled view, and fillItem picks the corner style and loads
 * the URL.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

import java.util.ArrayList;
import java.util.List;

public class MultiPicAdapter extends BaseMyAdapter {

    private Activity activity;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private List<String> picUrls = new ArrayList<>();

    public MultiPicAdapter(Activity activity, List<String> list) {
        super(activity, list, R.layout.item_multicontent_newspic);
        this.activity = activity;
        // This keeps the constructor's list reference; its size decides the corner styles in
        // fillItem.
        this.picUrls = list;
        // Three tiles share the width left after two screen borders and two 6dp gaps; for example,
        // with 1080px, a 30px border and an 18px gap, the result is (1080 - 60 - 36) / 3 = 328.
        itemWidth = (UIUtils.getScreenWidth(activity) - UIUtils.getDimens(R.dimen.screen_border) * 2 - UIUtils.dip2px(6) * 2) / 3;
        // The height keeps a 117:74 ratio, so 328 * 74 / 117 = 207 after integer division.
        itemHeight = itemWidth * 74 / 117;
    }

    RoundImageView picView;

    private void bindViews(BaseViewHolder vh) {
        picView = (RoundImageView) vh.getView(R.id.imv_pic);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        picView.setLayoutParams(lp);
    }

    public void fillItem(BaseViewHolder vh, String item, int position) {
        bindViews(vh);
        // One picture is rounded all round, two are split into a left and a right tile, and three
        // or more follow the column position%3, where 0 is left, 2 is right and 1 is middle; for
        // example, position 4 gives 1, which is middle.
        if(picUrls.size()==1){
            picView.setBeOnly();
        }else if(picUrls.size()==2){
            if(position==0){
                picView.setBeLeft();
            }else {
                picView.setBeRight();
            }
        }else {
            if(position%3==0){
                picView.setBeLeft();
            }else if(position%3==2){
                picView.setBeRight();
            }else {
                picView.setBeMiddle();
            }
        }
        ImageLoaderBean loaderBean = new ImageLoaderBean.Builder().isFit(false).build();
        ImageLoaderPresenter.getInstance(activity).load(item, picView, loaderBean);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        fillItem(helper, (String) item, position);
    }

}
