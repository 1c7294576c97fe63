// Stand-in for the old WeChat SDK (pay): WeChat takes each pay request and answers it, as WeChat does, by starting the
// app's pay entry screen (<app package>.wxapi.WXPayEntryActivity) with the answer. Its user pays nothing: the answer
// is "not paid", unless a test's own call sets a payer (no setting or start option does).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WXAPIFactory {
    private static final String ERR_CODE = "wechat.errCode";

    /** Requests the app sent, for tests. */
    public static final List<BaseReq> sentRequests = Collections.synchronizedList(new ArrayList<BaseReq>());

    /** Who pays in WeChat: none, unless a test's own call sets one. */
    public static Payer payer;

    /** Pays the request (and has WeChat's side tell the app's server); true once paid. */
    public interface Payer {
        boolean pay(PayReq req) throws Exception;
    }

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(final BaseReq req) {
                sentRequests.add(req);
                if (!(req instanceof PayReq)) {
                    return false;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        boolean paid;
                        try {
                            paid = payer != null && payer.pay((PayReq) req);
                        } catch (Exception e) {
                            paid = false;
                        }
                        String app = context.getPackageName();
                        context.startActivity(new Intent().setClassName(app, app + ".wxapi.WXPayEntryActivity")
                                .putExtra(ERR_CODE, paid ? 0 : -2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -2);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
