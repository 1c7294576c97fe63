package com.torlavel.more.fixer.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.event.FixerChangeEvent;
import com.torlavel.more.fixer.ui.dialog.VoiceBeginDialog;
import com.torlavel.more.fixer.ui.dialog.VoiceErrorDialog;
import com.torlavel.more.fixer.util.speech.RecognizerJsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class VoiceInputHelper {

    private static VoiceInputHelper instance;

    public static VoiceInputHelper getInstance() {
        if (instance == null) {
            synchronized (VoiceInputHelper.class) {
                if (instance == null) {
                    instance = new VoiceInputHelper();
                }
            }
        }
        return instance;
    }

    private SpeechRecognizer recognizer;
    private VoiceBeginDialog beginDialog;
    private VoiceErrorDialog errorDialog;
    private EditText targetEditText;

    private VoiceInputHelper() {
        recognizer = SpeechRecognizer.createRecognizer(UIUtils.getContext(), initListener);
    }

    boolean isPressing = false;
    @SuppressLint("ClickableViewAccessibility")
    public void bindVoiceButton(Activity activity, final Button button, final EditText editText) {
        beginDialog = new VoiceBeginDialog(activity);
        errorDialog = new VoiceErrorDialog(activity);
        this.targetEditText = editText;

        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.d("base_net", "down");
                    if (!EasyPermissions.hasPermissions(v.getContext(), Manifest.permission.RECORD_AUDIO)) {
                        EventBus.getDefault().post(new FixerChangeEvent());
                        return false;
                    }
                    isPressing = true;
                    startRecognition();
                    button.setBackgroundResource(R.drawable.tiwen_voice_pressed);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("base_net", "cancel or up");
                    isPressing = false;
                    stopRecognition();
                    button.setBackgroundResource(R.drawable.tiwen_voice);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isPressing = true;
                } else {
                    Log.d("base_net", "other");
                }
                return false;
            }
        });
    }

    private void startRecognition() {
        if (null == recognizer) {
            return;
        }
        resultBuffer.setLength(0);
        configureRecognizer();

        if (recognizerDisabled) {
            Log.d("base_net", UIUtils.getString(R.string.text_begin));
        } else {
            int code = recognizer.startListening(recognizerListener);
            if (code != 0) {
                Log.d("base_net", "" + code);
            } else {
                Log.d("base_net", UIUtils.getString(R.string.text_begin));
            }
        }
    }

    private void stopRecognition() {
        if (null == recognizer) {
            return;
        }

        recognizer.stopListening();
    }

    private StringBuffer resultBuffer = new StringBuffer();
    boolean translateMode = false;

    private void configureRecognizer() {
        if (null == recognizer) {
            return;
        }
        // 清空参数
        recognizer.setParameter("params", null);
        // 设置听写引擎
        recognizer.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");

        if (translateMode) {
            recognizer.setParameter("", "1");
            recognizer.setParameter("addcap", "translate");
            recognizer.setParameter("", "its");
        }
        // 设置语言
        String lag = "mandarin";
        if(lag.equals("")) {
            recognizer.setParameter("language", "");
            recognizer.setParameter("accent", null);
            if (translateMode) {
                recognizer.setParameter("orilang", "");
                recognizer.setParameter("translang", "");
            }
        } else{
            recognizer.setParameter("language", "");
            recognizer.setParameter("accent", lag);
            if (translateMode) {
                recognizer.setParameter("orilang", "");
                recognizer.setParameter("translang", "");
            }
        }
        recognizer.setParameter("", "3000");
        recognizer.setParameter("", "3000");
        recognizer.setParameter("", "1");
        // 设置音频保存格式和路径
        recognizer.setParameter("audio_format", "wav");
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "");
    }

    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != 0) { // 初始化失败
                UIUtils.showToastSafe("" + code);
            }
        }
    };

    private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            if (translateMode) {
                showTranslation(result);
            } else {
                appendResult(result);
            }
        }

        @Override
        public void onError(SpeechError error) {
            if (translateMode && error.getErrorCode() == 14002) {
                Log.d("base_net", error.getPlainDescription(true) + "\n" + "请确认是否已开通翻译功能");
            } else {
                Log.d("base_net", error.getPlainDescription(true));
            }
        }
    };

    private void appendResult(RecognizerResult result) {
        String ret = RecognizerJsonParser.parseResult(result.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("");
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

        HashMap<String, String> rsltMap = new LinkedHashMap<String, String>();
        rsltMap.put(sn, ret);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : rsltMap.keySet()) {
            resultBuffer.append(rsltMap.get(key));
        }
        if (targetEditText != null) {
            String input = targetEditText.getText().toString().trim();
            targetEditText.setText(input + resultBuffer.toString());
            targetEditText.setSelection(targetEditText.length());
        }
    }

    private void showTranslation(RecognizerResult result) {
        String asr = RecognizerJsonParser.parseTranslation(result.getResultString(), "");
        String trans = RecognizerJsonParser.parseTranslation(result.getResultString(), "");
        if (!TextUtils.isEmpty(asr) && !TextUtils.isEmpty(trans)) {

            if (targetEditText != null) {
                targetEditText.setText("" + trans + "" + asr);
            }
        } else {
            Log.d("base_net", "解析结果失败，请确认是否已开通翻译功能。");
        }
    }

    boolean recognizerDisabled = false;
    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            Log.d("base_net", "");

            onSpeechBegin();
            showBeginDialog();
        }

        @Override
        public void onError(SpeechError error) {
            if (translateMode && error.getErrorCode() == 14002) {
                Log.d("base_net", error.getPlainDescription(true) + "\n" + "请确认是否已开通翻译功能");
            } else {
                Log.d("base_net", error.getPlainDescription(true));

                int errorCode = error.getErrorCode();
                if (errorCode == 20006) {
                    UIUtils.showToastSafe("");
                } else if (errorCode == 10118) {
                    showErrorDialog();
                } else {
                    UIUtils.showToastSafe(error.getPlainDescription(true));
                }
            }
            dismissBeginDialog();
        }

        @Override
        public void onEndOfSpeech() {
            Log.d("base_net", "");

            onSpeechEnd();
            dismissBeginDialog();
            dismissErrorDialog();
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            Log.d("base_net", "获取到结果：" + result.getResultString());
            if (translateMode) {
                showTranslation(result);
            } else {
                appendResult(result);
            }
            if (!isPressing) {
                dismissBeginDialog();
                dismissErrorDialog();
            }
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    private void onSpeechBegin() {

    }

    private void onSpeechEnd() {

    }

    public void destroy() {
        try {
            if (null != recognizer) {
                recognizer.cancel();
                recognizer.destroy();
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }

        resetDialogs();
    }

    private void showBeginDialog() {
        try {
            if (beginDialog != null) {
                beginDialog.show();
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void dismissBeginDialog() {
        try {
            if (beginDialog != null) {
                beginDialog.dismiss();
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void showErrorDialog() {
        try {
            if (errorDialog != null) {
                errorDialog.show();
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void dismissErrorDialog() {
        try {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void resetDialogs() {
        dismissBeginDialog();
        dismissErrorDialog();

        beginDialog = null;
        errorDialog = null;
    }
}
