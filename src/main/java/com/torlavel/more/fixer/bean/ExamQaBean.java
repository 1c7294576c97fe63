/*
 * One exam question with its options; everything is read-only except each option's checked flag,
 * which holds the current selection.
 */
package com.torlavel.more.fixer.bean;

import java.util.List;

public class ExamQaBean {
    private String analysis;
    private String answer;
    private String num;
    private List<OptionBean> option;
    private String subject;
    /**
     * This is false when unset, because nothing in this class assigns it.
     */
    private boolean singleCheck;

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public String getNum() {
        return num;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isSingleCheck() {
        return singleCheck;
    }

    public static class OptionBean {
        private String option;
        private String option_value;
        /**
         * Starts false and setChecked is the only writer, so the selection lives in these option
         * objects; a freshly built option starts unchecked again.
         */
        private boolean checked;

        public String getOption() {
            return option;
        }

        public String getOption_value() {
            return option_value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
