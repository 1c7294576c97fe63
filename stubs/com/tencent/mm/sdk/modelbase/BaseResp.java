// Stand-in for the old WeChat SDK: WeChat's answer to a request (errCode 0: done; -2: the user did not go on).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
