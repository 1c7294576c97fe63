// Stand-in for the iFlytek speech SDK: told when a recognizer is ready (0 means success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
