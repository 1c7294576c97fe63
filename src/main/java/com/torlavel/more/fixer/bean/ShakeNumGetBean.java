/*
 * Response wrapper around BaseBean whose data reports how many shakes remain, today's use count,
 * the prize list and the reward fields.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class ShakeNumGetBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * remain_count has no initializer, so it begins at 0.
         */
        private int remain_count;
        /**
         * Starts as an empty string rather than null, so reading it before any value is set gives
         * "".
         */
        private String prize_list = "";

        //有无额外福利给到摇一摇
        private int reward_use = 0;
        /**
         * Starts at 0 until a value is set.
         */
        private int day_use_num = 0;
        /**
         * Daily rewards are kept as text and default to "0" rather than a number.
         */
        private String daily_rewards = "0";

        public int getReward_use() {
            return reward_use;
        }

        public void setReward_use(int reward_use) {
            this.reward_use = reward_use;
        }

        public int getDay_use_num() {
            return day_use_num;
        }

        public void setDay_use_num(int day_use_num) {
            this.day_use_num = day_use_num;
        }

        public String getDaily_rewards() {
            return daily_rewards;
        }

        public void setDaily_rewards(String daily_rewards) {
            this.daily_rewards = daily_rewards;
        }

        public int getRemain_count() {
            return remain_count;
        }

        public void setRemain_count(int remain_count) {
            this.remain_count = remain_count;
        }

        public String getPrize_list() {
            return prize_list;
        }

        public void setPrize_list(String prize_list) {
            this.prize_list = prize_list;
        }
    }
}
