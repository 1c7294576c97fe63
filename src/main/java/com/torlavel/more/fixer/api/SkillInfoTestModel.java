/*
 * Requests skill info from a fixed address with an empty parameter map. It treats response code 0
 * as success and passes the callback's request string, rather than the parsed bean, to onSuccess.
 */
package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;

import java.util.HashMap;

public class SkillInfoTestModel extends BaseNetModelImpl {
    public SkillInfoTestModel(OnNetLoadedListener listener) {
        super(listener);
    }

    /**
     * params is never read and the url is a fixed literal rather than being built by
     * mergeHeadersByGet. The signed headers still come from the empty map.
     */
    @Override
    public void receiveData(final int page, String... params) {
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "http://203.0.113.10:8090/api.php?r=skill/skill/SkillInfo";
        String describe = "test";
        httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
            @Override
            public void onResponse(String requestTag, String request, BaseBean responseData) {
                super.onResponse(requestTag, request, responseData);
                if (!checkResponseIsNotNull(responseData)) {
                    return;
                }
                int code = responseData.getCode();
                // Success here is code 0, unlike the 200 expected by the search models. Any other
                // code goes to showEmessage.
                if (code == 0) {
                    SkillInfoTestModel.this.listener.onSuccess(page, request);
                } else {
                    showEmessage(responseData);
                }
            }
        }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
    }
}
