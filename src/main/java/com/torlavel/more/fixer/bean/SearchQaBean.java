/*
 * Response wrapper whose data holds a list of ListBean, each an unchanged subclass of QaBean, so
 * entries expose only QaBean members.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class SearchQaBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends QaBean {
        }
    }
}
