package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.baseproject.utils.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.vdolrm.lrmutils.OtherUtils.Md5Util;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

public class WeChatPayHelper {

    private static IWXAPI wxApi;

    private static final String logTag = "wechatpay";

    public static void pay(Activity activity, String prepayId, String nonceStr) {
        if (TextUtils.isEmpty(prepayId) ||
                TextUtils.isEmpty(nonceStr) ||
                activity == null) {
            return;
        }

        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(activity, "");
        }
        wxApi.registerApp("");

        PayReq request = new PayReq();
        request.appId = "";
        request.partnerId = UIUtils.getString(R.string._wechat_shanghu_id);
        request.prepayId= prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = "" + System.currentTimeMillis() / 1000;
        request.packageValue = "Sign=WXPay";

        String stringA = "appid=" + request.appId +
                "&noncestr=" + request.nonceStr +
                "&package=" + request.packageValue +
                "&partnerid=" + request.partnerId +
                "&prepayid=" + request.prepayId  +
                "&timestamp=" + request.timeStamp;

        Logger.d(logTag, "" + stringA);

        String stringSignTemp = stringA + "&key=" + UIUtils.getString(R.string._wechat_const_key);
        // 日志中不输出密钥
        Logger.d(logTag, "stringSignTemp = " + stringA + "&key=***");

        String sign = Md5Util.getMD5(stringSignTemp);
        Logger.d(logTag, "" + sign);

        if (TextUtils.isEmpty(sign)) {
            Toast.makeText(activity, "调用失败,请更换其他支付方式或稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            sign = sign.toUpperCase();
            Logger.d(logTag, "sign = " + sign);

            request.sign = sign;

            boolean result = wxApi.sendReq(request);
            Logger.d(logTag, "" + result);
            if (!result) {
                UIUtils.showToastSafe("请先下载安装微信");
            }
        }
    }

}
