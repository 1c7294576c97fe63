package com.torlavel.more.fixer.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class PackageChecker {

    private static final String fixerPackage = "com.torlavel.more.fixer";
    private static final String breakerPackage = "com.torlavel.more.breaker";

    public static boolean isFixerApp() {
        try {
            String packName = UIUtils.getContext().getPackageName();
            if (packName.equals(fixerPackage)) {
                return true;
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    public static boolean isBreakerApp() {
        try {
            String packName = UIUtils.getContext().getPackageName();
            if (packName.equals(breakerPackage)) {
                return true;
            }
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return false;
    }

    public static String getAppVariant() {
        if (isFixerApp()) {
            return "fixer";
        } else if (isBreakerApp()){
            return "breaker";
        } else {
            return "unknown";
        }
    }
}
