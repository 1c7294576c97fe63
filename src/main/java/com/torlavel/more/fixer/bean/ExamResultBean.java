/*
 * Mutable holder for one exam result: right and wrong counts, score and time, all kept as Strings
 * with a getter and a setter each. Nothing converts them, so a caller wanting arithmetic must
 * parse them and handle null for fields never set.
 */
package com.torlavel.more.fixer.bean;
public class ExamResultBean {
    private String num_right;
    private String num_wrong;
    private String score;
    private String time;

    public String getNum_right() {
        return num_right;
    }

    public void setNum_right(String num_right) {
        this.num_right = num_right;
    }

    public String getNum_wrong() {
        return num_wrong;
    }

    public void setNum_wrong(String num_wrong) {
        this.num_wrong = num_wrong;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
