// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: device brand and model.
package com.vdolrm.lrmutils.OtherUtils;

import android.content.Context;
import android.os.Build;

public class PhoneUtil {

    public static PhoneBean getPhoneState(Context context) {
        return new PhoneBean(Build.BRAND, Build.MODEL);
    }

    public static class PhoneBean {
        private final String phonepinpai;
        private final String phoneModel;

        PhoneBean(String phonepinpai, String phoneModel) {
            this.phonepinpai = phonepinpai;
            this.phoneModel = phoneModel;
        }

        /** The brand. */
        public String getPhonepinpai() {
            return phonepinpai;
        }

        public String getPhoneModel() {
            return phoneModel;
        }
    }
}
