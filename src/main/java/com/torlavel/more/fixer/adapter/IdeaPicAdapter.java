/*
 * Shows picture paths for a post being composed as local-file thumbnails, each with a delete
 * button. Pressing delete only posts a DelMyPostSendPicEvent carrying the row position on the
 * default EventBus, so removal is left to whatever subscribes to that event. An entry equal to
 * ImageCacheHelper's add-photo path is treated as the add slot, and its delete button is hidden.
 */
package com.torlavel.more.fixer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_eventbuss.DelMyPostSendPicEvent;
import com.pritetra.lib_base.base_mvp.presenter.ImageLoaderPresenter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseMyAdapter;
import com.vdolrm.lrmutils.Adapter.LVAdapter.BaseViewHolder;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.util.ImageCacheHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IdeaPicAdapter extends BaseMyAdapter<String> {
    private Activity activity;
    ImageView picView;
    RelativeLayout rootView;
    ImageView deleteView;
    private int picWidth;
    /**
     * After the constructor runs, this field refers to the caller's own list object, not to the
     * initial empty ArrayList.
     */
    private List<String> picList = new ArrayList<>();
    @Override
    public void convert(BaseViewHolder holder, String groupDetailBean, int pos) {
        bindData(holder, groupDetailBean, pos);
    }

    public IdeaPicAdapter(Activity activity, List<String> item) {
        super(activity, item, R.layout.item_idea);
        this.activity = activity;
        // 68dp converted to pixels; bindData passes it as the resize width for every thumbnail.
        picWidth = UIUtils.dip2px(68);
        picList = item;
    }

    private void bindViews(BaseViewHolder holder) {
        picView = (ImageView) holder.getView(R.id.imv_pic);
        rootView = (RelativeLayout) holder.getView(R.id.view_root);
        deleteView = (ImageView) holder.getView(R.id.imv_del);
    }

    public void bindData(BaseViewHolder holder, final String data, final int position) {
        //设置图片
        bindViews(holder);
        // Paths are loaded as local files, uncompressed and without a placeholder, scaled to
        // picWidth.
        ImageLoaderBean bean = new ImageLoaderBean.Builder().isFit(false).isLocialFile(true)
                .isCompress(false).isPlaceHolder(false).resizeW(picWidth).build();
        ImageLoaderPresenter.getInstance(activity).load(data, picView, bean);
        // A new listener is set on every bind, so the click always reports the position captured
        // in this bind.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DelMyPostSendPicEvent(position));
            }
        });
        // INVISIBLE rather than GONE keeps the button's space, so the add slot lays out like the
        // other cells while its button cannot be seen.
        if(StringUtils.isNotEmpty(data) && data.equals(ImageCacheHelper.getAddPhotoPicPath())){
            deleteView.setVisibility(View.INVISIBLE);
        }else {
            deleteView.setVisibility(View.VISIBLE);
        }
    }
}
