/*
 * Response wrapper carrying two ShakeInfoBean records: data, which adds remaining-count and
 * daily-use fields, and reward_list.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class ShakingBean extends BaseBean {

    private DataBean data;
    private RewardListBean reward_list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public RewardListBean getReward_list() {
        return reward_list;
    }

    public void setReward_list(RewardListBean reward_list) {
        this.reward_list = reward_list;
    }

    /**
     * Adds nothing to ShakeInfoBean, so reward_list exposes exactly the same fields and checks,
     * such as isBingo and hasAddress.
     */
    public static class RewardListBean extends ShakeInfoBean {

    }

    public static class DataBean extends ShakeInfoBean {

        /**
         * Both counters default to 0 until set, alongside every inherited prize field.
         */
        private int remain_count = 0;
        private int day_use_num = 0;

        public int getRemain_count() {
            return remain_count;
        }

        public void setRemain_count(int remain_count) {
            this.remain_count = remain_count;
        }

        public int getDay_use_num() {
            return day_use_num;
        }

        public void setDay_use_num(int day_use_num) {
            this.day_use_num = day_use_num;
        }

    }

}
