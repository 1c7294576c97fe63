/*
 * Decides from two server flag strings and the login state in UserUtil whether enrolment is
 * allowed; one lazily created shared instance serves all callers.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

/**
 * 检查是否可以报名
 *
 */
public class EnrollChecker {
    private static EnrollChecker instance;

    public static EnrollChecker getInstance() {
        if (instance == null) {
            synchronized (EnrollChecker.class) {
                if (instance == null) {
                    instance = new EnrollChecker();
                }
            }
        }
        return instance;
    }

    public boolean isEnrollEligible(String isEnroll, String myEnroll) {
        MyLogV2.i_net("is_enroll=" + isEnroll + ", my_enroll=" + myEnroll);
        // Needs is_enroll present and not "0"; then a logged-out user always passes, and a
        // logged-in one passes unless my_enroll is exactly "1". For example, ("1", "1") while
        // logged in gives false, and ("1", null) gives true.
        return isEnrolledValid(isEnroll) &&
                (UserUtil.isNotLogin() || !isEnrollFlagSet(myEnroll));
    }

    private boolean isEnrolledValid(String isEnroll) {
        if (StringUtils.isEmpty(isEnroll)) {
            return false;
        }
        return !isEnroll.equals("0");
    }

    private boolean isEnrollFlagSet(String myEnroll) {
        if (StringUtils.isEmpty(myEnroll)) {
            return false;
        }
        return myEnroll.equals("1");
    }
}
