/*
 * Renders sticker messages in the chat list as a single image. The view is looked up and
 * width-capped once in inflateContentView. bindContentView then turns each message's
 * StickerAttachment into an image URI and loads it with Glide.
 */
package com.torlavel.more.fixer.netease.session.sticker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.emoji.StickerManager;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.netease.session.extension.StickerAttachment;

public class StickerViewHolder extends MsgViewHolderBase {

    private ImageView imageView;

    public StickerViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected void inflateContentView() {
        imageView = (ImageView) findViewById(R.id.message_item_sticker_image);
        // Caps the width at the same maximum edge used by thumbnail message views.
        imageView.setMaxWidth(MsgViewHolderThumbBase.getImageMaxEdge());
    }

    @Override
    protected void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        // Returns without loading anything when the message has no attachment.
        if (attachment == null) {
            return;
        }
        
        // 加载失败时显示默认图
        Glide.with(context).load(StickerManager.getInstance().getStickerUri(attachment.getCatalog(), attachment.getChartlet()))
                        .apply(new RequestOptions().error(R.drawable.nim_default_img_failed).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
    }

    @Override
    protected int getContentResId() {
        // The layout must contain message_item_sticker_image, which inflateContentView looks up.
        return R.layout.nim_message_item_sticker;
    }

    /**
     * Zero is returned for both sides, so no bubble drawable id is supplied for left or right
     * messages.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
