/*
 * Runs the order-grabbing flow and decodes order numbers into owner id, time and type. robOrder
 * checks fixer authorization unless the user is a business account, then tryRobOrder validates the
 * number locally and sends the grab request, whose reply reaches RobOrderCallbackView. On a
 * timeout error that view hands the still-open progress dialog to OneOrderCallbackView, which
 * queries order status to learn whether the grab went through anyway. A won order ends in
 * onOrderRobbed, which opens the chat and sends a greeting; showNoRobDialog and onOrderRobbed post
 * the outcome as RobOrderResultEvent on EventBus.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.pritetra.lib_base.base_ui.UIDialog;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.OneOrderInfoBean;
import com.torlavel.more.fixer.bean.RobOrderBean;
import com.torlavel.more.fixer.bean.RobOrderSharePre;
import com.torlavel.more.fixer.event.RobOrderResultEvent;
import com.torlavel.more.fixer.api.OrderApi2.OrderStatusModel;
import com.torlavel.more.fixer.api.OrderApi2.RobOrderModel;
import com.torlavel.more.fixer.netease.myutils.ImChatHelper;
import com.torlavel.more.fixer.ui.MyP2PMessageActivity;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 抢单 / 订单号反解工具类
 *
 * 使用方式：
 * 1、抢单操作入口：RobOrderHelper.getInstance().robOrder(参数……);
 *
 * 2、反解相关入口：
 *    a) RobOrderHelper.getInstance().isValidOrderNumber() / .isValidOrderNumber(boolean) 校验订单有效性（限制时效）
 *    b) RobOrderHelper.getInstance().getOrderType() 获取订单类型
 *    c) RobOrderHelper.getInstance().formatOrderTime() 格式化订单发起时间
 */
public class RobOrderHelper {

    /**
     * 订单号位数（旧版）
     */
    private static final int ORDER_NUMBER_LENGTH = 47;

    /**
     * 订单有效持续时间（单位：秒s）
     */
    private static final long VALID_WINDOW_SECONDS = 1800L;

    /**
     * 抢单时的订单时间动态浮动时间（单位：秒s）
     */
    public static final long TIME_TOLERANCE_SECONDS = 45L;

    /**
     * Created lazily by getInstance with a double check under the class lock; the helper keeps no
     * per-order fields, since each request carries its data in its own callback view.
     */
    private static RobOrderHelper instance;

    public static RobOrderHelper getInstance() {
        if (instance == null) {
            synchronized (RobOrderHelper.class) {
                if (instance == null) {
                    instance = new RobOrderHelper();
                }
            }
        }
        return instance;
    }

    // ==================== 抢单 ====================

    /**
     * 抢单入口
     *
     * @param activity    当前Activity上下文
     * @param orderUuid   订单号
     * @param isBackOrder true-从列表发起，false-从对话框发起
     * @param isMyOrder   为true时直接按订单已过期处理
     */
    public void robOrder(final Activity activity, final String orderUuid, final String owerImId, final String fromType,
                         final boolean isBackOrder, final boolean isMyOrder, final String setPicPath, final String did, final String itemUid) {
        // A null or finishing activity cannot host the dialogs that follow, so the flow stops
        // without posting any result event.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Business accounts skip FixerAuthChecker; other users reach tryRobOrder only through
        // onAuthorized.
        if (UserUtil.isBusiness_account()) {
            // 直接抢单
            tryRobOrder(activity, orderUuid, owerImId, fromType, isBackOrder, isMyOrder, setPicPath, did, itemUid);
        } else {
            // 先检测，通过后再抢单
            FixerAuthChecker.getInstance().checkFixerAuth(activity, new FixerAuthChecker.AuthCallback() {
                @Override
                public void onAuthorized() {
                    // 抢单
                    tryRobOrder(activity, orderUuid, owerImId, fromType, isBackOrder, isMyOrder, setPicPath, did, itemUid);
                }
            });
        }
    }

    /**
     * 尝试抢单,内部调用
     */
    private void tryRobOrder(Activity activity, String orderUuid, String owerImId, String fromType, boolean isBackOrder, boolean isMyOrder, String setPicPath, String did, String itemUid) {

        // An empty order number goes straight to the not-grabbed dialog, without the expired
        // styling.
        if (TextUtils.isEmpty(orderUuid)) {
            showNoRobDialog(activity, orderUuid, false, "");
            return;
        }

        // 校验订单号是否在有效时间内
        if (!getInstance().isValidOrderNumber(orderUuid, false) || isMyOrder) {
            // Reached when the embedded time is outside the short window (45 seconds early to 50
            // seconds late, because false is passed) or when isMyOrder is set; both show the
            // expired dialog.
            showNoRobDialog(activity, orderUuid, true, "");
            return;
        }

        // 获取订单的用户uid
        String ownerUid = parseOrderNumber(orderUuid, true).getSessionId();
        // Comparing the decoded owner id with the logged-in uid stops a user grabbing their own
        // order before any request is sent.
        if (UserUtil.getUid().equals(ownerUid)) {
            // 防止自己抢自己
            showNoRobDialog(activity, orderUuid, false, "您不能抢自己的订单");
        } else {
            // From here the callback view owns the progress dialog: RobOrderCallbackView dismisses
            // it, or passes it to OneOrderCallbackView on timeout.
            Dialog dialog = UIDialog.dialogProgress(activity, "抢单中", "正在为您抢单，请稍候…");
            RobOrderCallbackView callbackView = new RobOrderCallbackView(dialog, activity, orderUuid, owerImId, fromType, isBackOrder, setPicPath, did, itemUid);
            new UniversalPresenter(callbackView, RobOrderModel.class).receiveData(1, orderUuid);
        }
    }

    /**
     * 抢单结果处理
     *
     * @param activity     当前Activity上下文
     * @param targetImId   订单用户云信id，为空表示未抢到
     * @param orderNumber  订单号
     * @param isBackOrder  true-从列表发起，false-从对话框发起
     * @param robOrderBean 抢单后的订单数据
     */
    private void onOrderRobbed(Activity activity, String targetImId, String owerImId, String fromType, String orderNumber,
                               String setPicPath, String did, String itemUid, boolean isBackOrder, RobOrderBean.DataBean robOrderBean) {
        // An empty im id means the grab was lost: the statistic is reported with an empty target,
        // and the failure dialog, which also posts the false result event, is shown.
        if (TextUtils.isEmpty(targetImId)) { // ImId获取不到，抢单失败
            RobOrderStatistics.getInstance().report(activity, isBackOrder ? "列表" : "对话框", owerImId, fromType, "", orderNumber, setPicPath, did, itemUid);
            showNoRobDialog(activity, orderNumber, false, "");
        } else { // id不为空，抢单成功
            // The success event is posted before the statistic, the save and the chat navigation.
            EventBus.getDefault().post(new RobOrderResultEvent(orderNumber, true));
            RobOrderStatistics.getInstance().report(activity, isBackOrder ? "列表" : "对话框", owerImId, fromType, targetImId, orderNumber, setPicPath, did, itemUid);

            // When the reply came through OneOrderCallbackView, this bean holds only the fields
            // copied from the order-status item.
            RobOrderSharePre.save(robOrderBean);

            // 在聊天界面抢单成功时关闭当前界面
            if (activity != null && !activity.isFinishing() && activity instanceof MyP2PMessageActivity) {
                // Grabbing from inside a chat screen closes that screen before openP2pChat starts
                // the chat with the order owner.
                try {
                    activity.finish();
                } catch (RuntimeException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            ImChatHelper.getInstance().openP2pChat(activity, targetImId, orderNumber, "抢单进入");

            // 发送抢单后消息:xxx技师为您服务
            StringBuffer buffer = new StringBuffer();
            // The greeting is app name, then 技师, then the user's name when logged in, then 为您服务;
            // the app name is left out when the activity is already finishing, which includes the
            // chat-screen case just above, since finish() makes isFinishing true.
            if (activity != null && !activity.isFinishing()) {
                buffer.append(activity.getResources().getString(R.string.app_name));
            }
            buffer.append("技师");
            if (UserUtil.isLogin()) {
                buffer.append(UserUtil.getName());
            }
            StringBuffer serviceText = buffer.append("为您服务");
            ImChatHelper.getInstance().sendTextMsg(targetImId, serviceText.toString(), orderNumber, true);
        }
    }

    /**
     * 未抢到弹窗
     *
     * @param activity  当前Activity上下文
     * @param orderUuid 订单号
     * @param isOutTime 是否已过期
     * @param noRobMsg  提示文案，为空时使用默认文案
     */
    private void showNoRobDialog(Activity activity, String orderUuid, boolean isOutTime, String noRobMsg) {
        // With no usable activity the method returns before the dialog and before the failure
        // event, so this attempt posts no RobOrderResultEvent.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_norob, null);
        TextView tvContent = viewDialog.findViewById(R.id.tv_content);
        ImageView aviImg = viewDialog.findViewById(R.id.avi);

        // 弹窗文案
        if (tvContent != null) {
            // isOutTime always wins with the expired text; otherwise the given message is shown,
            // or the default taken-by-another text when it is empty, as when showError passes an
            // empty server message.
            noRobMsg = isOutTime ? "订单已过期" : StringUtils.isEmpty(noRobMsg) ? "订单被抢了" : noRobMsg;
            tvContent.setText(noRobMsg);
            tvContent.setTextColor(UIUtils.getColor(isOutTime ? R.color.txt_color_999999 : R.color.txt_color_2c2c2c));
        }

        // 弹窗图片
        if (aviImg != null) {
            aviImg.setImageResource(isOutTime ? R.drawable.noorder_outtime : R.drawable.noorder_other);
        }

        // The failure event is posted after the dialog, for every caller that gets this far.
        UIDialog.dialogFromView(activity, viewDialog, 1, null);

        // 通知抢单失败
        EventBus.getDefault().post(new RobOrderResultEvent(orderUuid, false));
    }

    // ==================== 业务相关 ====================

    /**
     * 根据订单号-校验是否有效
     *
     * @param orderUuid 订单号
     * @return true-有效，false-无效
     */
    public boolean isValidOrderNumber(String orderUuid) {
        // The one-argument form uses the full window: valid from 45 seconds before to 1805 seconds
        // after the embedded time.
        return isValidOrderNumber(orderUuid, true);
    }

    /**
     * 根据订单号-校验是否有效
     *
     * @param orderUuid    订单号
     * @param isTimeEnable 为true时使用完整有效时长，否则只允许浮动时间
     * @return true-有效，false-无效
     */
    public boolean isValidOrderNumber(String orderUuid, boolean isTimeEnable) {
        // A number that cannot be decoded yields an empty time, which isTimeValid treats as zero
        // and so rejects.
        OrderNumberInfo parseObj = parseOrderNumber(orderUuid, isTimeEnable);
        return parseObj.isTimeValid();
    }

    /**
     * 根据订单号-格式化出订单时间
     *
     * @param orderUuid 订单号
     * @return 订单时间(yyyy-MM-dd HH:mm:ss 格式)，无法解析时返回原始时间串
     */
    public String formatOrderTime(String orderUuid) {
        // The validity flag is irrelevant here because only the time string is used;
        // formatTimestamp already handles non-numeric text, and this catch returns the raw string
        // for any other runtime failure.
        String time = parseOrderNumber(orderUuid, false).getTime();
        try {
            return formatTimestamp(time);
        } catch (RuntimeException e) {
            ThrowableExtension.printStackTrace(e);
            return time;
        }
    }

    /**
     * 根据订单号-获取订单类型
     *
     * @param orderUuid 订单号
     * @return 订单类型，订单号为空时返回"1"
     */
    public String getOrderType(String orderUuid) {
        // Handled here because parseOrderNumber would otherwise return the empty default type.
        if (StringUtils.isEmpty(orderUuid)) {
            return "1";
        }
        // A decode failure returns an empty string here, not "1".
        return parseOrderNumber(orderUuid, false).getType();
    }

    // ==================== 私有方法 ====================

    /**
     * 解析订单号（旧版，固定长度）
     */
    @Deprecated
    private OrderNumberInfo parseOrderNumberLegacy(String orderUuid, boolean isTimeEnable) {
        // Any length other than 47 returns the empty default object.
        if (TextUtils.isEmpty(orderUuid) || orderUuid.length() != ORDER_NUMBER_LENGTH) {
            return new OrderNumberInfo();
        }

        // Fixed layout: session id is characters 26-41 followed by 0-15, time is 18-22 followed by
        // 42-46, and character 23 is the type.
        String subSessionId1 = orderUuid.substring(26, 42);
        String subSessionId2 = orderUuid.substring(0, 16);
        String sessionId = subSessionId1 + subSessionId2;

        String subTime1 = orderUuid.substring(18, 23);
        String subTime2 = orderUuid.substring(42, 47);
        String time = subTime1 + subTime2;

        String type = orderUuid.substring(23, 24);

        MyLogV2.d_general("sid=" + sessionId + ",time=" + time + ",type=" + type);

        OrderNumberInfo parseObj = new OrderNumberInfo();
        parseObj.setSessionId(sessionId);
        parseObj.setTime(time);
        parseObj.setType(type);
        parseObj.setEnabled(isTimeEnable);

        return parseObj;
    }

    /**
     * 解析订单号（新版，支持动态长度）
     * 结构：id前半段 + 5位占位 + 时间前5位 + 1位类型 + id后半段 + 时间后5位
     */
    private OrderNumberInfo parseOrderNumber(String orderUuid, boolean isTimeEnable) {
        if (TextUtils.isEmpty(orderUuid)) {
            return new OrderNumberInfo();
        }

        int timeLength = 5;
        // Removes 5 pad characters, 10 time digits and 1 type character and splits the rest evenly
        // between the two id halves. For 48 characters: (48-16)/2 = 16, so the id is chars 27-42
        // then 0-15, the time chars 21-25 then 43-47, and the type char 26. An odd length drops
        // the last character: 47 gives 15 and char 46 is ignored.
        int orderItemLength = (orderUuid.length() - 5 - 10 - 1) / 2;

        // Integer division truncates toward zero, so only lengths up to 14 land here; length 15
        // gives 0 and then fails in substring, which the catch below handles.
        if (orderItemLength < 0) {
            MyLogV2.e_general("反解错误，订单号位数不符");
            return new OrderNumberInfo();
        }

        try {
            int timeStart = orderItemLength + 5;
            int typeStart = timeStart + timeLength;
            int secondPartStart = typeStart + 1;
            int secondPartEnd = secondPartStart + orderItemLength;

            String sessionId = orderUuid.substring(secondPartStart, secondPartEnd)
                    + orderUuid.substring(0, orderItemLength);

            String time = orderUuid.substring(timeStart, typeStart)
                    + orderUuid.substring(secondPartEnd, secondPartEnd + timeLength);

            String type = orderUuid.substring(typeStart, secondPartStart);

            MyLogV2.d_general("sid=" + sessionId + ",time=" + time + ",type=" + type);

            OrderNumberInfo parseObj = new OrderNumberInfo();
            parseObj.setSessionId(sessionId);
            parseObj.setTime(time);
            parseObj.setType(type);
            parseObj.setEnabled(isTimeEnable);

            return parseObj;
        } catch (RuntimeException e) {
            // Any index failure falls back to the default object: empty id, time and type, with
            // enabled left true, so its time is always rejected.
            ThrowableExtension.printStackTrace(e);
            MyLogV2.e_general("反解错误，截取失败");
            return new OrderNumberInfo();
        }
    }

    /**
     * 格式化时间
     */
    private String formatTimeMillis(long timeMillis) {
        // Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal.getTime());
    }

    /**
     * 将秒级时间戳格式化为 yyyy-MM-dd HH:mm:ss，无法解析时原样返回
     */
    private String formatTimestamp(String exactUuid) {
        if (TextUtils.isEmpty(exactUuid)) {
            return "";
        }

        String str;
        Calendar calendar = Calendar.getInstance();
        Date date;

        try {
            // Appending three zeros turns seconds into milliseconds, so "60" becomes 60000, one
            // minute past the epoch; non-numeric text, or digits too long for a long, make
            // parseLong throw and the input is returned unchanged.
            date = new Date(Long.parseLong(exactUuid + "000"));
            calendar.setTime(date);
        } catch (NumberFormatException e) {
            return exactUuid;
        }

        // Calendar fields 11, 12, 13, 1, 2 and 5 are HOUR_OF_DAY, MINUTE, SECOND, YEAR, MONTH and
        // DAY_OF_MONTH; MONTH is zero-based, hence the +1, and every part except the year is
        // padded to two digits.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        int second = calendar.get(13);
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);

        String monthStr = month < 10 ? "0" + month : month + "";
        String dayStr = day < 10 ? "0" + day : day + "";
        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        String secondStr = second < 10 ? "0" + second : second + "";

        str = year + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minuteStr + ":" + secondStr;
        return str;
    }

    // ==================== 内部类 ====================

    /**
     * 订单号解析出来的内容对象
     */
    private class OrderNumberInfo {
        /**
         * Fields start empty so a failed decode gives empty strings instead of nulls; enabled
         * defaults to the full window.
         */
        private String time = "";
        private String sessionId = "";
        private String type = "";
        // 是否使用完整有效时长
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSessionId() {
            if (StringUtils.isEmpty(sessionId)) {
                return "";
            }
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isTimeValid() {
            // Whole seconds, matching the seconds timestamp embedded in the order number.
            long now = System.currentTimeMillis() / 1000L;
            long timeL = 0;
            try {
                // An empty or non-numeric time leaves timeL at 0, so sub becomes roughly the
                // current epoch seconds and falls outside either window.
                timeL = Long.parseLong(time);
            } catch (RuntimeException e) {
                ThrowableExtension.printStackTrace(e);
            }
            long sub = now - timeL;
            MyLogV2.d_general("本地校验：now=" + now + ",timeL=" + timeL + ",sub=" + sub);
            // Valid range is -45 <= sub <= 1805 when enabled, else -45 <= sub <= 50. Example: a
            // stamp 100 seconds old gives sub 100, accepted by the full window but rejected by the
            // short one tryRobOrder uses; a stamp 60 seconds ahead gives -60 and is rejected by
            // both.
            if (sub < -RobOrderHelper.TIME_TOLERANCE_SECONDS || sub > (enabled ? RobOrderHelper.VALID_WINDOW_SECONDS + 5 : RobOrderHelper.TIME_TOLERANCE_SECONDS + 5)) {
                MyLogV2.d_general("本地校验：订单号无效");
                return false;
            }
            MyLogV2.d_general("本地校验：订单号有效 计时基数：" + (enabled ? RobOrderHelper.VALID_WINDOW_SECONDS : RobOrderHelper.TIME_TOLERANCE_SECONDS));
            return true;
        }
    }

    /**
     * 抢单回调view
     */
    private class RobOrderCallbackView extends UniversalViewImpl {

        Dialog dialog;
        Activity activity;
        String orderNumber;
        String owerImId;
        String fromType;
        boolean isBackOrder;
        String setPicPath;
        String did;
        String itemUid;

        public RobOrderCallbackView(Dialog dialog, Activity activity, String orderNumber, String owerImId, String fromType, boolean isBackOrder, String set_pic_path, String did, String uid) {
            this.dialog = dialog;
            this.activity = activity;
            this.orderNumber = orderNumber;
            this.owerImId = owerImId;
            this.fromType = fromType;
            this.isBackOrder = isBackOrder;
            this.setPicPath = set_pic_path;
            this.did = did;
            this.itemUid = uid;
        }

        @Override
        public void showData(int requestCode, Object result) {
            onRobResult(requestCode, (RobOrderBean.DataBean) result);
        }

        public void onRobResult(int requestCode, RobOrderBean.DataBean data) {
            // Dismissed before the activity check so the dialog closes even when the screen is
            // finishing; an empty im id in data is treated as a lost grab by onOrderRobbed.
            dialog.dismiss();

            if (activity == null || activity.isFinishing()) {
                return;
            }

            onOrderRobbed(activity, data.getIm_id(), owerImId, fromType, orderNumber, setPicPath, did, itemUid, isBackOrder, data);
        }

        @Override
        public void showError(String msg) {
            // Every error first reports a failed statistic with an empty target, including a
            // timeout that OneOrderCallbackView may later resolve as a win, which then reports
            // again from onOrderRobbed.
            RobOrderStatistics.getInstance().report(activity, isBackOrder ? "列表" : "对话框", owerImId, fromType, "", orderNumber, setPicPath, did, itemUid);

            // Timeout keeps the progress dialog open and checks the order status; no network
            // closes it with a toast; any other message, even an empty one, closes it and shows
            // the not-grabbed dialog.
            if (StringUtils.isNotEmpty(msg) && (msg.equals(UIUtils.getString(R.string.noNet)) || msg.equals(UIUtils.getString(R.string.errorTimeOut)))) {
                if (msg.equals(UIUtils.getString(R.string.errorTimeOut))) {
                    MyLogV2.e_net("抢单连接超时，调用going接口查看");
                    // 抢单超时时调用going接口查看，判断实际是否抢到
                    UniversalPresenter presenter = new UniversalPresenter(new OneOrderCallbackView(dialog, activity, orderNumber, owerImId, fromType, isBackOrder, setPicPath, did, itemUid), OrderStatusModel.class);
                    // The same order number goes to the order-status model, and its reply reaches
                    // OneOrderCallbackView.
                    presenter.receiveData(1, orderNumber);
                } else {
                    dialog.dismiss();
                    UIUtils.showToastSafe(msg);
                }
            } else {
                dialog.dismiss();
                showNoRobDialog(activity, orderNumber, false, msg);
            }
        }
    }

    /**
     * going订单列表回调
     */
    private class OneOrderCallbackView extends UniversalViewImpl {

        Dialog dialog;
        Activity activity;
        String orderNumber;
        String owerImId;
        String fromType;
        boolean isBackOrder;
        String setPicPath;
        String did;
        String itemUid;

        public OneOrderCallbackView(Dialog dialog, Activity activity, String orderNumber, String owerImId, String fromType, boolean isBackOrder, String set_pic_path, String did, String uid) {
            this.dialog = dialog;
            this.activity = activity;
            this.orderNumber = orderNumber;
            this.owerImId = owerImId;
            this.fromType = fromType;
            this.isBackOrder = isBackOrder;
            this.setPicPath = set_pic_path;
            this.did = did;
            this.itemUid = uid;
        }

        @Override
        public void showData(int requestCode, Object result) {
            handleOrderList(requestCode, (List) result);
        }

        public void handleOrderList(int requestCode, List<OneOrderInfoBean.DataBean> result) {
            // Wrapped in a try so a RuntimeException from dismissing cannot stop the result
            // handling below.
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                ThrowableExtension.printStackTrace(e);
            }

            if (activity == null || activity.isFinishing()) {
                return;
            }

            // Takes the first item whose number equals this order number; an empty order number
            // never matches.
            OneOrderInfoBean.DataBean matchedBean = null;
            // 查找当前订单号
            for (OneOrderInfoBean.DataBean infoBean : result) {
                if (StringUtils.isNotEmpty(orderNumber) && orderNumber.equals(infoBean.getNumber())) {
                    matchedBean = infoBean;
                    break;
                }
            }

            // A match with user info counts as a win: a RobOrderBean.DataBean is rebuilt from the
            // item's type, owner im id, number and prices so onOrderRobbed can save it like a
            // direct reply.
            if (matchedBean != null && matchedBean.getUser_info() != null) {
                MyLogV2.d_net("抢单连接超时，调用going接口查看-实际抢到了");
                // 拼抢单后的数据
                RobOrderBean.DataBean data = new RobOrderBean.DataBean();
                data.setOrder_type(matchedBean.getOrder_type());
                data.setIm_id(matchedBean.getUser_info().getIm_id());
                data.setNumber(matchedBean.getNumber());
                data.setService_price(matchedBean.getService_price());
                data.setPlat_price(matchedBean.getPlat_price());

                RobOrderHelper.this.onOrderRobbed(activity, matchedBean.getUser_info().getIm_id(), owerImId, this.fromType, orderNumber, setPicPath, did, this.itemUid, isBackOrder, data);
            } else { // 仍然走没抢到逻辑
                MyLogV2.e_net("抢单连接超时，调用going接口查看-实际没抢到此单");
                // Without a match only the timeout toast appears; showNoRobDialog is not called,
                // so no RobOrderResultEvent is posted.
                UIUtils.showToastSafe(UIUtils.getString(R.string.errorTimeOut));
            }
        }

        @Override
        public void showError(String msg) {
            // When the status check also fails, the message goes to the base view's showError and
            // the progress dialog is closed; no result event is posted.
            super.showError(msg);
            MyLogV2.e_net("抢单连接超时，调用going接口查看-也连接超时");
            try {
                dialog.dismiss();
            } catch (RuntimeException e2) {
                ThrowableExtension.printStackTrace(e2);
            }
        }
    }
}
