/*
 * Turns HTTP loader outcomes into user-facing error text for an OnNetLoadedListener. Transport
 * exceptions, unparsable bodies and plain errors each map to a string resource or a server
 * message, which is passed to listener.onError. A response whose code is 200001 is instead
 * broadcast on EventBus as a LoginNoEffectEvent. The showEmessage and checkResponseIsNotNull
 * helpers give subclasses the same reporting for empty or failed responses.
 */
package com.pritetra.lib_base.base_mvp.listener;

import com.pritetra.lib_base.R;
import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_eventbuss.LoginNoEffectEvent;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.UnicodeUtil;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.NetUtils.NetCheckUtil;
import com.vdolrm.lrmutils.OpenSourceUtils.net.http.OSIHttpLoaderCallBack;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OnIOSHttpLoaderCallBackImpl<T extends BaseBean> extends OSIHttpLoaderCallBack<T> {

    private OnNetLoadedListener listener;

    public OnIOSHttpLoaderCallBackImpl(OnNetLoadedListener listener) {
        this.listener = listener;
    }
    @Override
    public void onException(String tag, Exception e) {
        MyLogV2.e_net_long(tag + " e=" + e.getMessage() + ",class=" + e.getClass() + MyLog.printSimpleBaseInfo());
        e.printStackTrace();
        // Logging happens before this check, so exceptions are recorded even when there is no
        // listener.
        if (listener == null) return;
        // Connectivity is checked first, so with no network a timeout is reported as the
        // no-network message rather than errorTimeOut.
        if (!NetCheckUtil.isNetworkConnected(UIUtils.getContext())) {
            listener.onError(UIUtils.getString(R.string.noNet));
            return;
        }

        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            listener.onError(UIUtils.getString(R.string.errorTimeOut));
        } else {
            listener.onError(UIUtils.getString(R.string.neterror));
        }
    }

    @Override
    public void onErrorGsonException(String tag, String strResponse, Exception e) {
        MyLogV2.e_net_long(tag + "response= e=" + e.getMessage() + ", response=" + strResponse + ", decode(response)=" + UnicodeUtil.decodeUnicode(strResponse) + ",基础信息=" + MyLog.printSimpleBaseInfo());
        e.printStackTrace();
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            int code = jsonObject.optInt("code");
            // A body that says 200 but could not be mapped to T gets the generic
            // errorEcodeErrorGson text. A missing code reads as 0 through optInt and goes to the
            // server-message branch.
            if (code == 200) {
                String errorGsonMessage = UIUtils.getString(R.string.errorEcodeErrorGson);
                if (listener != null) listener.onError(errorGsonMessage);
            } else {
                String errorGsonMessage = jsonObject.optString("message");
                if (StringUtils.isNotEmpty(errorGsonMessage)) {

                } else {
                    // An empty or missing message field falls back to the same generic text.
                    errorGsonMessage = UIUtils.getString(R.string.errorEcodeErrorGson);
                }
                if (listener != null) listener.onError(errorGsonMessage);
            }

        } catch (JSONException | RuntimeException e1) {
            e1.printStackTrace();
            // Text that cannot be parsed as a JSON object ends up here and is reported with the
            // errorTimeOut string.
            if (listener != null)
                listener.onError(UIUtils.getString(R.string.errorTimeOut));
        }


    }

    @Override
    public void onError(String tag, String errorMsg) {
        MyLogV2.e_net_long(tag + " errorMsg=" + errorMsg + MyLog.printSimpleBaseInfo());
        if (listener != null) {
            listener.onError(errorMsg);
        }
    }

    @Override
    public void onResponse(String tag, String strResponse, T response) {
        MyLogV2.d_net(tag + "strResponse=" + UnicodeUtil.decodeUnicode(strResponse));
        try {
            // A null response throws here and is caught below, so nothing is posted. No listener
            // callback is made in any case.
            if (response.getCode() == 200001) {
                //登录失效
                EventBus.getDefault().post(new LoginNoEffectEvent());
                return;
            }
        }catch (RuntimeException e){
            e.printStackTrace();
        }
    }
    public void showEmessage(T response) {
        showEmessage(response, UIUtils.getString(R.string.noData));
    }
    public void showEmessage(T response,String nullTip) {
        // A null response always reports noData; nullTip is used only when a non-null response has
        // an empty message.
        if (response == null) {
            if (listener != null)
                listener.onError(UIUtils.getString(R.string.noData));
            return;
        }
        String msgDesc = response.getMessage();
        if (StringUtils.isNotEmpty(msgDesc)) {
            if (listener != null)
                listener.onError(msgDesc);
        } else {
            if (listener != null)
                listener.onError(nullTip);
        }
    }

    /**
     * Returns false and reports noData for a null response, so callers can return early without
     * their own error reporting.
     */
    public boolean checkResponseIsNotNull(T response) {
        if (response != null) {
            return true;
        }
        MyLogV2.e_net("response = null");
        if (listener != null) {
            listener.onError(UIUtils.getString(R.string.noData));
        }
        return false;
    }
}
