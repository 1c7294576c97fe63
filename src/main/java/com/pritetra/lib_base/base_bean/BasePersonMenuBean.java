/*
 * Holds one menu entry as an id code and a display name, and classifies the entry by comparing the
 * id code with fixed strings.
 */
package com.pritetra.lib_base.base_bean;

import com.vdolrm.lrmutils.OtherUtils.StringUtils;

public class BasePersonMenuBean {
    private String c_id = "";
    private String name = "";

    public boolean isLive() {
        return StringUtils.isNotEmpty(c_id) && c_id.equals("5");
    }

    /**
     * True when the id matches either code checked below, "6" or "7".
     */
    public boolean isQa() {
        return isQaAsk() || isQaAnswer();
    }

    public boolean isQaAnswer() {
        return StringUtils.isNotEmpty(c_id) && c_id.equals("6");
    }

    public boolean isQaAsk() {
        return StringUtils.isNotEmpty(c_id) && c_id.equals("7");
    }

    public String getC_id() {
        if (StringUtils.isEmpty(c_id))
            return "";
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }
}
