/*
 * Stores and reads debug domain choices as ints in the "vdo_debug" preferences, with separate keys
 * for H5 and non-H5. setDomain only ever writes TYPE_ONE or TYPE_TWO. With only setDomain writing,
 * getDomain returns TYPE_THREE until the first write to that key, or when the read throws.
 */
package com.torlavel.more.fixer.util;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class DebugDomainPrefs {

    public static final int TYPE_ONE = 1, TYPE_TWO = 2, TYPE_THREE = 3;

    public static void setDomain(boolean isType_one, boolean isH5) {
        if (isH5) {
            SharedPreferencesUtil.setParam(UIUtils.getContext(),
                    "vdo_debug",
                    "domain_h5_int",
                    isType_one ? DebugDomainPrefs.TYPE_ONE : DebugDomainPrefs.TYPE_TWO);
        } else {
            SharedPreferencesUtil.setParam(UIUtils.getContext(),
                    "vdo_debug",
                    "domain_int",
                    isType_one ? DebugDomainPrefs.TYPE_ONE : DebugDomainPrefs.TYPE_TWO);
        }
    }

    /**
     * 一共3个值
     */
    public static int getDomain(boolean isH5) {
        int domain = DebugDomainPrefs.TYPE_THREE;
        try {
            if (isH5) {
                // The cast expects getParam to return an Integer for an int default. A
                // RuntimeException from the read, such as a ClassCastException, is caught and
                // TYPE_THREE is kept.
                domain = (int) SharedPreferencesUtil.getParam(UIUtils.getContext(),
                        "vdo_debug",
                        "domain_h5_int",
                        DebugDomainPrefs.TYPE_THREE);
            } else {
                domain = (int) SharedPreferencesUtil.getParam(UIUtils.getContext(),
                        "vdo_debug",
                        "domain_int",
                        DebugDomainPrefs.TYPE_THREE);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return domain;
    }
}
