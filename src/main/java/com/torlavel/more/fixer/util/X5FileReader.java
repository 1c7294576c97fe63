package com.torlavel.more.fixer.util;

import android.app.Activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

import java.util.HashMap;

public class X5FileReader {

    private static X5FileReader instance;

    public static X5FileReader getInstance() {
        if (instance == null) {
            synchronized (X5FileReader.class) {
                if (instance == null) {
                    instance = new X5FileReader();
                }
            }
        }
        return instance;
    }

    public void initX5() {
        try {
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean flag) {
                    MyLogV2.d_general("是否使用X5内核：" + flag);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            QbSdk.initX5Environment(UIUtils.getContext().getApplicationContext(), cb);
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void openFile(Activity activity, String filePath, final ReaderCloseCallback callback) {
        HashMap<String, String> bundle = new HashMap<String, String>();
        bundle.put("style", "0");
        bundle.put("local","false");
        bundle.put("topBarBgColor", "" + UIUtils.getColor(R.color.bg_title_color));

        try {
            String res = "" + QbSdk.openFileReader(activity, filePath, bundle, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    handleResult(value);
                }

                public void handleResult(String result) {
                    MyLogV2.d_general("" + result);
                    if (StringUtils.isNotEmpty(result)
                            && (result.equalsIgnoreCase("fileReaderClosed") || result.equalsIgnoreCase("TbsReaderDialogClosed"))) {
                        callback.onClosed();
                    }
                }
            });
            MyLogV2.d_general("" + res);
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public interface ReaderCloseCallback {
        void onClosed();
    }

}
