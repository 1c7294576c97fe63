package com.torlavel.more.fixer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.torlavel.more.fixer.util.SubUrlUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * Push receiver: a notification that has arrived carries its URL under "url" in the push's extras;
 * the URL and the notification's id go to SubUrlUtil.handleUrl (new order, live comment, live end).
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            return;
        }
        int notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, -1);
        String url;
        try {
            url = new JSONObject(String.valueOf(intent.getStringExtra(JPushInterface.EXTRA_EXTRA))).optString("url");
        } catch (JSONException e) {
            MyLogV2.e_net("推送内容无法解析");
            return;
        }
        MyLogV2.d_net("收到推送 url=" + url + ",notificationId=" + notificationId);
        SubUrlUtil.getInstance().handleUrl(context, url, notificationId, false, false, false, null);
    }
}
