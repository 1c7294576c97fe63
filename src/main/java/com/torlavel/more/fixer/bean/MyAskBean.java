/*
 * Wraps entries at getData().getData() that are QaBean objects directly, not a subclass.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class MyAskBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<QaBean> data;

        public List<QaBean> getData() {
            return data;
        }
    }
}
