package com.torlavel.more.fixer.util;

import android.os.Handler;
import android.os.Message;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;

import java.security.SecureRandom;
import java.util.HashMap;

/**
 * 语音验证码
 */
public class VoiceCodeManager {

    private static VoiceCodeManager instance;

    public static VoiceCodeManager getInstance() {
        if (instance == null) {
            synchronized (VoiceCodeManager.class) {
                if (instance == null) {
                    instance = new VoiceCodeManager();
                }
            }
        }
        return instance;
    }

    public static void sendVoiceCode() {
        new UniversalPresenter(
                new VoiceCodeView()
                , VoiceCodeModel.class
        )
                .receiveData(1);
    }

    private VoiceCodeTimer timer;

    /**
     * Starts the resending timer once; later calls leave the running one as it is.
     */
    public synchronized void startCodeTimer() {
        if (timer != null) {
            return;
        }
        timer = new VoiceCodeTimer();
        timer.sendEmptyMessage(1);
    }

    private static class VoiceCodeView extends UniversalViewImpl {

        @Override
        public void showData(int requestCode, Object resultData) {
            showCode(requestCode, (String) resultData);
        }

        public void showCode(int requestCode, String data) {
        }
    }

    public static class VoiceCodeModel extends BaseNetModelImpl {
        private String apiUrl = "https://voice.yunpian.com/v2/voice/send.json";

        public VoiceCodeModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(int requestCode, String ... data) {

            HashMap<String, String> mParams = new HashMap<String, String>();
            mParams.put("apikey", "");
            mParams.put("mobile", "");
            // 四位验证码，范围 1000-8999
            final String tempCode = String.valueOf(new SecureRandom().nextInt(8000) + 1000);
            mParams.put("code", tempCode);

            httpLoader.postAsync("voice_sns", apiUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                @Override
                public void onResponse(String loaderName, String response, BaseBean parsedObj) {
                    super.onResponse(loaderName, response, parsedObj);
                    // The code sent goes to the view (showCode), to be checked against what the
                    // user enters.
                    if (checkResponseIsNotNull(parsedObj)) {
                        VoiceCodeModel.this.listener.onSuccess(requestCode, tempCode);
                    }
                }
            }, mParams, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(mParams));
        }
    }

    private static class VoiceCodeTimer extends Handler{

        @Override
        public void handleMessage(Message msg) {
            MyLogV2.d_net("");
            VoiceCodeManager.sendVoiceCode();
            // 随机等待 1 到 4 小时后再次发送
            double hours = Math.random() * 3.0 + 1.0;
            RxJavaUtil.delayLoad((int) (60 * 60 * 1000 * hours), new RxJavaUtil.RxCallBack() {
                @Override
                public void loadOver() {
                    sendEmptyMessage(1);
                }
            });
        }
    }
}
