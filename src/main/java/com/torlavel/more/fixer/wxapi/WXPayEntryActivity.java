package com.torlavel.more.fixer.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torlavel.more.fixer.util.ListenerHolder;

/**
 * 微信支付结果: WeChat hands its answer to a pay request here; the pay screen that waits for it
 * (ListenerHolder) then asks the server for the order's state.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ListenerHolder.Listener listener = ListenerHolder.getListener();
        if (listener != null) {
            listener.onEvent();
        }
        finish();
    }
}
