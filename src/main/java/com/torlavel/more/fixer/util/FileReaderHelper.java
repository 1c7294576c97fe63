package com.torlavel.more.fixer.util;

import android.app.Activity;

/**
 * Opens a downloaded document (office, pdf, text…) in the in-app file reader and tells the caller
 * when the reader is closed.
 */
public class FileReaderHelper {

    private static FileReaderHelper instance;

    public interface ReaderCloseCallback {
        void onReaderClose();
    }

    public static FileReaderHelper getInstance() {
        if (instance == null) {
            synchronized (FileReaderHelper.class) {
                if (instance == null) {
                    instance = new FileReaderHelper();
                }
            }
        }
        return instance;
    }

    private FileReaderHelper() {
    }

    public void openFile(Activity activity, String path, final ReaderCloseCallback callback) {
        X5FileReader.getInstance().openFile(activity, path, new X5FileReader.ReaderCloseCallback() {
            @Override
            public void onClosed() {
                if (callback != null) {
                    callback.onReaderClose();
                }
            }
        });
    }
}
