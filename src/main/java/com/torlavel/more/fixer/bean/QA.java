/*
 * Deprecated question-and-answer record with public fields, including the nested answerer and
 * asker records. Helpers turn the int and string flags into booleans. QaList wraps a single QA
 * under info.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

@Deprecated
public class QA extends BaseBean {

    public String id;
    public String ask;
    public String answer;
    public Fixer skillInfo;
    public Breaker userInfo;

    public String stringTime;
    public int isCollect;

    public String shareMeta; //分享描述
    public String shareTitle; //总结分享标题
    public String shareImg; //分享图片
    public String shareUrl; //分享链接

    /**
     * 相关case
     */
    public int caseId;
    public String carLogo;
    public String carName;
    public String orderNum;
    public String recordNum;

    public String askType; //问题类别 1车 2非车
    public String answerType; //回答类别 1图文回答，2图片回答，3语音回答
    public String askTime;
    public String answerTime;

    /**
     * Only the value 1 counts as collected; 0, 2 and -1 all give false.
     */
    public boolean isCollect() {
        return isCollect == 1;
    }

    /**
     * A positive caseId means a linked case; 0 or a negative value means none.
     */
    public boolean isRelatedToCase() {
        return caseId > 0;
    }

    public static class Fixer {
        public String icon;
        public String bodies;
        public String nickname;
        public String isV;
        public String starLevel; //星级
        public String banziLevel; //斑子级别
        public String title; //头衔

        /**
         * The constant is placed on the left of equals, so a null isV gives false instead of
         * throwing.
         */
        public boolean isVIP() {
            return "1".equals(isV);
        }
    }

    public static class Breaker {
        public String icon;
        public String nickname;
    }

    public static class QaList {
        public QA info;
    }
}
