// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: the current date and time as text.
package com.vdolrm.lrmutils.TimeDateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeNowUtil {

    /** Today as "yyyy-MM-dd". */
    public static String getStringDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** The time of day as "HH:mm:ss". */
    public static String getStringTimeShort() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
