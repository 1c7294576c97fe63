// Stand-in for the NetEase IM UI kit (nim uikit, with the app maker's vdo additions): only the members the app calls.
package com.netease.nim.uikit.business.session.module.list;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.vdo.OrderDetailPicClickEvent;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Shows the caller's message list (read at each bind, so the caller edits it and calls
 * notifyDataSetChanged): one text bubble per message, incoming ones on the left, outgoing ones on
 * the right, tips centred. Tapping a picture posts OrderDetailPicClickEvent.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter {
    private final List<IMMessage> data;
    private final Container container;

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        this.data = data;
        this.container = container;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float dp = parent.getResources().getDisplayMetrics().density;
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        TextView bubble = new TextView(parent.getContext());
        bubble.setPadding((int) (10 * dp), (int) (6 * dp), (int) (10 * dp), (int) (6 * dp));
        bubble.setMaxWidth((int) (260 * dp));
        row.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IMMessage message = data.get(position);
        TextView bubble = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bubble.getLayoutParams();
        if (message.getMsgType() == MsgTypeEnum.tip) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
            bubble.setBackgroundColor(Color.TRANSPARENT);
            bubble.setTextColor(Color.GRAY);
        } else {
            boolean in = message.getDirect() == MsgDirectionEnum.In;
            params.gravity = in ? Gravity.START : Gravity.END;
            bubble.setBackgroundColor(in ? Color.WHITE : Color.rgb(0xC8, 0xE6, 0xFF));
            bubble.setTextColor(Color.BLACK);
        }
        bubble.setLayoutParams(params);
        bubble.setText(describe(message));
        if (message.getAttachment() instanceof ImageAttachment) {
            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> extension = message.getRemoteExtension();
                    Object id = extension == null ? null : extension.get("msgId");
                    EventBus.getDefault().post(new OrderDetailPicClickEvent(id == null ? null : String.valueOf(id)));
                }
            });
        } else {
            bubble.setOnClickListener(null);
        }
    }

    private static String describe(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof ImageAttachment) {
            return "[图片]";
        } else if (attachment instanceof AudioAttachment) {
            return "[语音] " + ((AudioAttachment) attachment).getDuration() / 1000 + "\"";
        } else if (attachment instanceof VideoAttachment) {
            return "[视频]";
        } else if (attachment instanceof LocationAttachment) {
            String address = ((LocationAttachment) attachment).getAddress();
            return "[位置] " + (address == null ? "" : address);
        } else if (attachment != null) {
            return "[自定义消息]";
        }
        return message.getContent() == null ? "" : message.getContent();
    }
}
