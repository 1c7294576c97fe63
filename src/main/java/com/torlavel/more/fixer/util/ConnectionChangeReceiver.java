/*
 * Listens for broadcasts and, on each one, reads the mobile and Wi-Fi NetworkInfo from
 * ConnectivityManager. It reports the state twice: it posts a NetEvent on the default EventBus and
 * calls the matching method of every NetChangeCallBack that MyApplication returns. Each connected
 * outcome first posts a ForumRefreshEvent.
 */
package com.torlavel.more.fixer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pritetra.lib_base.base_utils.NetChangeCallBack;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.torlavel.more.fixer.MyApplication;
import com.torlavel.more.fixer.event.ForumRefreshEvent;
import com.torlavel.more.fixer.event.NetEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * description：网络变化接收器
 *
 */

public class ConnectionChangeReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service nothing is posted and no callback runs.
        if (connectivityManager == null) return;
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // "No network" is reported only when both infos exist and neither is connected. If either
        // info is null, the code takes the connected branch even though nothing may be connected.
        if (mobNetInfo != null && wifiNetInfo != null && !mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
            MyLog.d("base_net", "网络不可以用");
            EventBus.getDefault().post(new NetEvent(NetEvent.NetType.NET_NONE));
            // MyApplication.getInstance() must return a MyApplication, or this cast throws.
            for (NetChangeCallBack callBack : ((MyApplication) MyApplication.getInstance()).getNetChangeCallBacks()) {
                callBack.netNoConnection();
            }
        } else {
            //发送论坛刷新的事件
            EventBus.getDefault().post(new ForumRefreshEvent());
            // Mobile is checked first, so when both networks are connected only the mobile state
            // is reported.
            if (mobNetInfo != null && mobNetInfo.isConnected()) {
                MyLog.i("base_net", "网络可以用 移动网络");
                EventBus.getDefault().post(new NetEvent(NetEvent.NetType.NET_MOBILE));
                for (NetChangeCallBack callBack : ((MyApplication) MyApplication.getInstance()).getNetChangeCallBacks()) {
                    callBack.netConnection_mobile();
                }
            } else if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                MyLog.i("base_net", "网络可以用 wifi ");
                EventBus.getDefault().post(new NetEvent(NetEvent.NetType.NET_WIFI));
                for (NetChangeCallBack callBack : ((MyApplication) MyApplication.getInstance()).getNetChangeCallBacks()) {
                    callBack.netConnection_wifi();
                }
            }
        }
    }
}
