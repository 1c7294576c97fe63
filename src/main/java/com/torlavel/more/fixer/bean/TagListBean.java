/*
 * Response wrapper whose data is a list of named groups, each with an int type and a list of
 * ChildsBean entries.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class TagListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ChildsBean> childs;
        private String name;
        private int type;

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        /**
         * The only mutable part of this tree: setChecked lets callers toggle selection in place,
         * while id and name stay read-only.
         */
        public static class ChildsBean {
            private String id;
            private String name;
            /**
             * Primitive boolean, so it starts false when the response omits it.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
