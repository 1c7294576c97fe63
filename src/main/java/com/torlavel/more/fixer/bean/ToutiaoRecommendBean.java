/*
 * Response wrapper with three levels: data holds a ListBean object, which in turn holds the list
 * of entries, so callers read getData().getList().getData().
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ToutiaoRecommendBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Adds nothing to BaseMultiContentBean.
             */
            public static class DataBean extends BaseMultiContentBean {
            }
        }
    }
}
