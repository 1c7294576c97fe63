/*
 * Order list response: a BaseBean whose data is a list of DataBean orders. Each DataBean carries
 * the order's user, car and question fields, turns itself into a ParseShowMakeOrderBean key map,
 * and can run its own countdown. countDown starts a CountDownTimer from the bean's time. The
 * timer's listener feeds each tick into updateCountDownTime, which stores the remaining value in
 * timeLeave and asks the bound adapter to refresh this order's row. Orders are equal when their
 * number matches, so hashed collections treat two beans for the same order as one.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_adapter.BasePartRefreshMyAdapter;
import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_utils.CountDownTimer;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.bean.parseBean.ParseShowMakeOrderBean;
import com.torlavel.more.fixer.util.RobOrderHelper;

import java.util.List;

public class AllOrderBean extends BaseBean {

    /**
     * Null until setData is called; getData returns this list itself.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name = ""; //user_name
        private String icon = "";//user_avatar
        private String car_url = "";
        private String car_name = "";
        /**
         * Order number: it is the key for the order type lookup and the only field equals and
         * hashCode look at.
         */
        private String number = "";
        private String question = "";
        private String order_type = "";
        private String car_long = "";
        private String car_age = "";
        private String image = "";
        /**
         * Starting value for countDown. Zero or less puts the order straight into the finished
         * state.
         */
        private long time = 0;
        private String postion_city = "";

        private String car_information = "";
        private String fault_code = "";

        /**
         * Remaining value written by updateCountDownTime on each tick and reset to 0 on finish or
         * cancel. changeToShowPushBean sends this value, not time.
         */
        private long timeLeave = 0;
        /**
         * Set on the first countDown call, so the timer is started at most once per bean; later
         * calls only update the adapter and position.
         */
        private boolean countDown = false;

        /**
         * transient keeps the adapter and the timer out of Java serialization; both are runtime
         * links set by countDown.
         */
        private transient BasePartRefreshMyAdapter adapter;
        /**
         * Row index used for the single-row refresh in updateCountDownTime.
         */
        private int position = 0;
        private transient CountDownTimer countDownTimer;

        private boolean handTimeOut = false;   // 手动计时超时

        public boolean isSpecialQa(){
            return StringUtils.isNotEmpty(car_information);
        }

        /**
         * Copies the fields into string keys. qtype goes through getOrder_type, so an order with
         * no recorded type is sent as "1". time carries timeLeave as text, e.g. 42000 becomes
         * "42000", and handtimeout becomes "true" or "false".
         */
        public ParseShowMakeOrderBean changeToShowPushBean(){
            ParseShowMakeOrderBean result = new ParseShowMakeOrderBean();
            result.put("user_avatar", icon);
            result.put("user_name", name);
            result.put("car_icon", car_url);
            result.put("question", question);
            result.put("car_name", car_name);
            result.put("ordernum", number);
            result.put("url", image);
            result.put("qtype", getOrder_type());
            result.put("longs", car_long);
            result.put("age", car_age);
            result.put("time", timeLeave + "");
            result.put("handtimeout", handTimeOut + "");
            result.put("postion_city", postion_city);
            result.put("car_information", car_information);
            result.put("fault_code", fault_code);
            return result;
        }

        public String getCar_information() {
            // Substitutes an empty string whenever StringUtils.isEmpty reports the value as empty;
            // getFault_code below follows the same rule.
            if (StringUtils.isEmpty(car_information))
                return "";
            else
                return car_information;
        }

        public void setCar_information(String car_information) {
            this.car_information = car_information;
        }

        public String getFault_code() {
            if (StringUtils.isEmpty(fault_code))
                return "";
            else
                return fault_code;
        }

        public void setFault_code(String fault_code) {
            this.fault_code = fault_code;
        }

        public String getPostion_city() {
            return postion_city;
        }

        public void setPostion_city(String postion_city) {
            this.postion_city = postion_city;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCar_url() {
            return car_url;
        }

        public void setCar_url(String car_url) {
            this.car_url = car_url;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        // 订单类型取自按订单号记录的类型，未记录时默认为"1"
        public String getOrder_type() {
            String orderType = RobOrderHelper.getInstance().getOrderType(number);
            if (StringUtils.isEmpty(orderType))
                return "1";
            else
                return orderType;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getCar_long() {
            return car_long;
        }

        public void setCar_long(String car_long) {
            this.car_long = car_long;
        }

        public String getCar_age() {
            return car_age;
        }

        public void setCar_age(String car_age) {
            this.car_age = car_age;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getTimeLeave() {
            return timeLeave;
        }

        public boolean isHandTimeOut() {
            return handTimeOut;
        }

        public void setHandTimeOut(boolean handTimeOut) {
            this.handTimeOut = handTimeOut;
        }

        /**
         * Stores the adapter and position on every call, so refreshes go to the row index given
         * most recently; the timer itself starts only on the first call.
         */
        public void countDown(BasePartRefreshMyAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;

            if (!countDown) {
                countDown = true;

                try {

                    // With time 30, a timer is started and timeLeave is set to 30 before the first
                    // tick. With 0 or a negative value, no timer is made and timeLeave becomes 0
                    // as finished.
                    long time = this.time;

                    if (time > 0) {
                        // Any existing timer is stopped before a new one is created, so two timers
                        // never write to the same bean.
                        stopCountDown();
                        countDownTimer = new CountDownTimer(time, 1, new MyCountDownListener());
                        countDownTimer.start();
                        updateCountDownTime(time, false, false);
                    } else {
                        stopCountDown();
                        updateCountDownTime(0, true, false);
                    }
                } catch (RuntimeException e){
                    e.printStackTrace();
                }
            }

        }

        /**
         * Does nothing when no timer exists. It leaves countDown true, so a later countDown call
         * will not restart the timer.
         */
        public void stopCountDown(){
            if (countDownTimer != null){
                countDownTimer.stop();
                countDownTimer = null;
            }
        }

        /**
         * synchronized on the bean, so writes to timeLeave and the refresh calls coming from
         * countDown and from the listener do not interleave.
         */
        private synchronized void updateCountDownTime(long time, boolean finish, boolean cancel){
            if (finish || cancel){
                timeLeave = 0;
            }else {
                long minute = time/60;
                long seconds = time%60;
                timeLeave = time;
            }

            // Refreshes only this row when position is inside the adapter's count, e.g. position 3
            // of 10 rows. If the list has shrunk so that position 12 exceeds a count of 10, the
            // whole list is refreshed instead. Without an adapter, only timeLeave changes.
            if (adapter != null){
                if (position < adapter.getCount()){
                    adapter.notifyDataSetChanged(position);
                }else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Routes timer events into updateCountDownTime: a tick passes the remaining value, finish
         * and cancel both clear timeLeave, and start only logs.
         */
        private class MyCountDownListener implements CountDownTimer.OnCountDownListenerSupplement{

            @Override
            public void onCountDownTick(long millisUntilFinished) {
                MyLogV2.d_general("正在倒计时，剩余时间:" + millisUntilFinished);
                updateCountDownTime(millisUntilFinished, false, false);
            }

            @Override
            public void onCountDownFinish() {
                MyLogV2.d_general("倒计时结束");
                updateCountDownTime(0, true, false);
            }

            @Override
            public void onCountDownCancel() {
                MyLogV2.d_general("倒计时取消");
                updateCountDownTime(0, false, true);
            }

            @Override
            public void onCountDownStart() {
                MyLogV2.d_general("倒计时开始");
            }
        }

        /**
         * Two orders are equal when their number strings are equal or both null; every other field
         * is ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (getClass() != o.getClass()) return false;
            DataBean other = (DataBean) o;
            if (number == null) {
                if (other.number != null) return false;
            } else if (!number.equals(other.number)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses only number, like equals: the result is 31 + number.hashCode(), or 31 when
            // number is null, so equal beans hash alike.
            final int prime = 31;
            int result = 1;
            result = prime * result + ((number == null) ? 0 : number.hashCode());
            return result;
        }
    }
}
