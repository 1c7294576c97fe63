package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

/**
 * Wraps two counters in other and a list of type entries, each with an id, a title and a checked
 * flag.
 */
public class QaTypeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OtherBean other;
        private List<TypeBean> type;

        public OtherBean getOther() {
            return other;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public static class OtherBean {
            /**
             * answer_voucher and ask_num are ints that default to 0 when never filled.
             */
            private int answer_voucher;
            private int ask_num;

            public int getAnswer_voucher() {
                return answer_voucher;
            }

            public int getAsk_num() {
                return ask_num;
            }
        }

        public static class TypeBean {
            private String id;
            private String title;
            /**
             * checked has no setter, so it keeps the value the entry was filled with, false by
             * default; selection can't be changed through this class.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isChecked() {
                return checked;
            }
        }
    }
}
