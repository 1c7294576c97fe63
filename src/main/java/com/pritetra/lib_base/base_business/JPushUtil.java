/*
 * Keeps the device's JPush alias and tags in step with the user's stored push state. The methods
 * share three SharedPreferences entries: the order-receive state (1 on, -1 off, 0 unset), a flag
 * recording that the alias was set, and a comma-joined list of skill tags. Each tag update builds
 * the whole tag set from scratch: one of the openOrder/closeOrder tags, the filtered skill tags
 * and any extra tags passed in, which then go to JPushInterface.setTags. Results arrive in
 * callbacks, which store the order state or alias flag, notify listeners or post an EventBus
 * event.
 */
package com.pritetra.lib_base.base_business;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_bean.PushTagReceiveBean;
import com.pritetra.lib_base.base_eventbuss.JPushTagSucByLoginOrSkillEvent;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.NetCheckUtilV2;
import com.pritetra.lib_base.base_utils.ZhengzeUtil;
import com.vdolrm.lrmutils.OtherUtils.Md5Util;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class JPushUtil {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static JPushUtil instance;

    /**
     * Stored by init and read only by the no-argument clearAliasAndTag, which falls back to
     * UIUtils.getContext() while this is null.
     */
    private Context context;

    private JPushUtil() {
    }

    public Set<String> mergeExtendsSet(LoginBean.DataBean dataBean) {
        return new HashSet<>();
    }

    /**
     * The second null check inside the class lock keeps two threads racing on the first call from
     * each creating an instance.
     */
    public static JPushUtil getInstance() {
        if (instance == null) {
            synchronized (JPushUtil.class) {
                if (instance == null) {
                    instance = new JPushUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Turns on JPush debug logging when MyLogV2.debug is set, starts the SDK, then resumes push
     * through the application context so push stopped earlier is enabled again.
     */
    public void init(Context context) {
        this.context = context;
        JPushInterface.setDebugMode(MyLogV2.debug);
        JPushInterface.init(context);
        JPushInterface.resumePush(context.getApplicationContext());
    }

    private static final String TAG = "JPushUtil";

    /**
     * Set before the alias request and cleared in its callback whatever the result code, so only
     * one alias request is in flight at a time.
     */
    private boolean isSettingAlias = false;

    /**
     * 设置别名（sid 的 MD5，失败时用 sid 本身）
     *
     * @param context
     * @param sid
     */
    public void setAlias(Context context, final String sid) {
        // A call made while a request is pending is dropped, not queued, so its sid is never used.
        if (isSettingAlias) {
            return;
        }
        isSettingAlias = true;
        String aliasMD5 = Md5Util.getMD5(sid);
        // Falls back to the raw sid when Md5Util yields an empty string.
        if (StringUtils.isEmpty(aliasMD5)) {
            aliasMD5 = sid;
        }
        MyLogV2.d_push("设置别名：" + aliasMD5 + ",sid=" + sid);
        JPushInterface.setAlias(context, aliasMD5, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                isSettingAlias = false;
                MyLogV2.d_push("设置别名:gotResult() called with: " + "i = [" + i + "], s = [" + s + "], set = [" + set + "],sid=" + sid);
                // Only code 0 stores the success flag; any other code leaves it false, so setTag
                // and checkTagWithOld request the alias again on their next call.
                if (i == 0) {
                    //设置别名成功
                    saveAliasSuc(true);
                }
            }
        });

    }

    /**
     * 设置标签：接单状态、已保存的技能标签和附加标签
     *
     * @param tempExtendsSets
     */
    public void setTag(Context context, final boolean add, final String sid, final boolean updateStatus, Set<String> tempExtendsSets, final OnSaveSucListener listener) {
        // The tag set sent here is the order tag chosen by add, the stored skill tags and the
        // extras. For example, with add true, stored "a,b" and extras {x}, it is {openOrder, x}
        // plus whatever non-empty values tagFilter returns for a and b.
        MyLogV2.d_push("手动设置标签:" + add);
        if (context == null) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        // With no network the listener gets onError and no request is made.
        if (NetCheckUtilV2.isNotCollected()) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        final Set<String> set = new HashSet<>();
        // 是否开启接单
        if (add) {
            // 接单
            set.add(TAG_ORDER_RECEIVE_ON);
        } else {
            // 拒单
            set.add(TAG_ORDER_RECEIVE_OFF);
        }

        // A RuntimeException while reading or filtering stored tags is only printed; the tags
        // gathered so far are still sent.
        try {
            String skillss = loadAllPushTag();
            if (StringUtils.isNotEmpty(skillss)) {
                String[] skills = skillss.split(",");
                String str = "";
                for (String s : skills) {
                    str = ZhengzeUtil.tagFilter(s);
                    if (StringUtils.isNotEmpty(str)) {
                        set.add(str);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // Extras are added last, and any tag already present collapses because the set is a
        // HashSet.
        if (tempExtendsSets != null) {
            try {
                set.addAll(tempExtendsSets);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        JPushInterface.setTags(context, set, new TagAliasCallback() {
            @Override
            public void gotResult(final int code, final String s, final Set<String> set) {
                MyLogV2.d_push("设置标签:gotResult() called with: " + "i = [" + code + "], s = [" + s + "], set = [" + set + "]");
                // The buffer is used only to build the log line.
                final StringBuffer buffer = new StringBuffer();
                for (String s1 : set) {
                    buffer.append(s1 + ",");
                }
                MyLogV2.d_push("设置标签:" + buffer.toString());

                if (updateStatus) {
                    // Only a result code of 0 with updateStatus set changes the stored order
                    // state, as 1 for add and -1 for not add. The listener below gets onSuccess
                    // only for a result code of 0, and onError otherwise.
                    if (code == 0) {
                        saveTag(add ? 1 : -1);
                    }
                }
                if (listener != null) {
                    if (code == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onError();
                    }
                }

            }
        });
        // The alias is requested as soon as setTags has been called, without waiting for its
        // result, and only when sid is non-empty and no alias success is stored.
        if (!TextUtils.isEmpty(sid) && !isAliasSuc()) {
            setAlias(context, sid);
        }
    }

    //更新技能标签
    public void setSkillTag(final List<String> list, Set<String> tempExtendsSets) {
        // Uses the application context from UIUtils, since this method takes none.
        final Context context = UIUtils.getContext();
        final StringBuffer buffer = new StringBuffer();
        final Set<String> set = new HashSet<>();
        // The order tag reflects the stored state; this method never changes that state.
        if (isOrderOpened()) {
            // 接单
            set.add(TAG_ORDER_RECEIVE_ON);
        } else {
            set.add(TAG_ORDER_RECEIVE_OFF);
        }

        if (list != null && list.size() > 0) {
            String str = "";
            for (String label : list) {
                str = ZhengzeUtil.tagFilter(label);
                if (StringUtils.isNotEmpty(str)) {
                    set.add(str);
                    // Only filtered skill tags go into the buffer, so the stored list never holds
                    // the order tag or the extras.
                    buffer.append(str + ",");
                }
            }
        }
        // 存储全部tag
        try {
            String alltagsStr = "";
            if (buffer.length() > 0) {
                // Drops the trailing comma, e.g. "a,b," becomes "a,b"; an empty or null list
                // stores "", which clears the saved skills.
                alltagsStr = buffer.substring(0, buffer.length() - 1);
            }
            // The list is saved before setTags reports back, so it changes even if the request
            // then fails.
            saveAllPushTag(alltagsStr);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        if (tempExtendsSets != null) {
            try {
                set.addAll(tempExtendsSets);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        JPushInterface.setTags(context, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                MyLogV2.d_push("设置技能标签:gotResult() called with: " + "i = [" + i + "], s = [" + s + "], set = [" + set + "]");
                // The event is posted for every result code, failures included.
                EventBus.getDefault().post(new JPushTagSucByLoginOrSkillEvent());
            }
        });
    }

    /**
     * @param isAdd    是否添加直播标签
     * @param finalTag 直播标签内容
     */
    public void updateLiveTag(final boolean isAdd, final String finalTag, final OnLiveTagListener onLiveTagListener) {
        // Sends the live tag, the order tag and the stored skill tags; no extras set is taken, so
        // extra tags sent by setTag or setSkillTag are not part of this set.
        final Set<String> set = new HashSet<>();
        if (isAdd && StringUtils.isNotEmpty(finalTag)) {
            set.add(ZhengzeUtil.tagFilter(finalTag));
        }
        if (isOrderOpened()) {
            set.add(TAG_ORDER_RECEIVE_ON);
        } else {
            set.add(TAG_ORDER_RECEIVE_OFF);
        }

        try {
            String skillss = loadAllPushTag();
            if (StringUtils.isNotEmpty(skillss)) {
                String[] skills = skillss.split(",");
                String str = "";
                for (String s : skills) {
                    str = ZhengzeUtil.tagFilter(s);
                    if (StringUtils.isNotEmpty(str)) {
                        set.add(str);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        JPushInterface.setTags(UIUtils.getContext(), set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                MyLogV2.d_push("直播标签:gotResult() called with: " + "i = [" + i + "], s = [" + s + "], set = [" + set + "]");
                // The listener is told for every result code, before the failure check below.
                if (onLiveTagListener != null)
                    onLiveTagListener.onLiveTagOver();

                // The toast depends on finalTag being non-empty, not on isAdd, so a failed request
                // that removes a live tag also shows it.
                if (StringUtils.isNotEmpty(finalTag)) {
                    if (i != 0) {
                        try {
                            UIUtils.showToastSafe("互动消息初始化失败，请返回重试");
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * 清除别名和所有标签
     */
    public void clearAliasAndTag() {
        clearAliasAndTag(context);
    }

    /**
     * 清除别名和所有标签
     */
    public void clearAliasAndTag(Context context) {
        // Local state is reset before the context check, so it is cleared even when no request can
        // be sent.
        saveTag(0);
        saveAliasSuc(false);
        saveAllPushTag("");//清空技能标签
        if (context == null) {
            context = UIUtils.getContext();
        }
        if (context == null){return;}
        // An empty alias with an empty tag set asks JPush to drop both.
        JPushInterface.setAliasAndTags(context, "", new HashSet<String>(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                MyLogV2.d_push("清除所有标签:gotResult() called with: " + "i = [" + i + "], s = [" + s + "], set = [" + set + "]");
            }
        });
    }


    /**
     * 保存tag拒单接单
     */
    private void saveTag(int i) {
        // Stores 1 for receiving orders, -1 for refusing, 0 for unset after clearAliasAndTag.
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "pushtag", "order_receive_v2", i);
        MyLogV2.d_push("saveTag 设置标签：" + (i == 1 ? "开启接单" : (i == -1 ? "关闭接单" : "未设置")));
    }

    /**
     * 获取tag拒单接单
     *
     * @return
     */
    private int loadTag() {
        // Returns 0 when nothing was ever saved; the cast expects the value to have been stored as
        // an int by saveTag.
        int i = (int) SharedPreferencesUtil.getParam(UIUtils.getContext(), "pushtag", "order_receive_v2", 0);
        MyLogV2.d_push("loadTag 抢单状态：" + (i == 1 ? "开启接单" : (i == -1 ? "关闭接单" : "未设置")));
        return i;
    }

    private void saveAliasSuc(boolean suc) {
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "pushalias", "suc", suc);
    }

    /**
     * Returns false until an alias request has succeeded.
     */
    private boolean isAliasSuc() {
        return (boolean) SharedPreferencesUtil.getParam(UIUtils.getContext(), "pushalias", "suc", false);
    }

    private static final String TAG_ORDER_NOMOUTH = "nonewlast";
    private static final String TAG_ORDER_MOUTH = "newlast";
    private static final String TAG_ORDER_GOODPRICE = "goodskill";
    private static final String TAG_ORDER_NOGOODPRICE = "nogoodskill";
    private static final String TAG_ORDER_ALL = "newuser";
    private static final String TAG_ORDER_NOALL = "nonewuser";

    /**
     * Exactly one of these two goes into each tag set built by setTag, setSkillTag and
     * updateLiveTag.
     */
    private static final String TAG_ORDER_RECEIVE_ON = "openOrder";
    private static final String TAG_ORDER_RECEIVE_OFF = "closeOrder";

    /**
     * 是否开启接单
     */
    public boolean isOrderOpened() {
        return loadTag() == 1;
    }

    /**
     * 是否关闭接单
     */
    public boolean isOrderCloseed() {
        return loadTag() == -1;
    }

    /**
     * 是否未设置接单状态
     */
    public boolean isOrderNoSet() {
        return loadTag() == 0;
    }


    /**
     * 保存所有push tag
     */
    private void saveAllPushTag(String s) {
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "jpush_skilltag", "allpushtag", s);
    }

    /**
     * 获取所有skilltag
     */
    public String loadAllPushTag() {
        // Returns the comma-joined, already filtered skill tags written by setSkillTag, or "" if
        // none were saved.
        return (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "jpush_skilltag", "allpushtag", "");
    }

    /**
     * Compares the server's labels with the stored skill tags and pushes new tags only when they
     * differ. Both lists are sorted so order does not matter: labels [b, a] filtered to [a, b]
     * against stored "a,b" match, and nothing is sent. Duplicates still count, so [a, a] differs
     * from [a]. Stored tags are not filtered again because setSkillTag saved them filtered.
     */
    public void checkTagWithOld(List<PushTagReceiveBean.DataBean> userlabels) {

        try {
            //新标签判断
            ArrayList<String> newTags = new ArrayList<>();
            if (userlabels != null && userlabels.size() > 0) {
                String tag = "";
                for (PushTagReceiveBean.DataBean userlabel : userlabels) {
                    tag = ZhengzeUtil.tagFilter(userlabel.getLabel());
                    if (StringUtils.isNotEmpty(tag)) {
                        newTags.add(tag);
                    }
                }
            }
            Collections.sort(newTags);
            ArrayList<String> oldTags = new ArrayList<>();
            String alltagsStr = JPushUtil.getInstance().loadAllPushTag();
            if (StringUtils.isNotEmpty(alltagsStr)) {
                String[] pre = alltagsStr.split(",");
                for (String s : pre) {
                    if (StringUtils.isNotEmpty(s)) {
                        oldTags.add(s);
                    }
                }
                Collections.sort(oldTags);
            }
            //对比新旧标签
            if (!newTags.equals(oldTags)) {
                // setSkillTag also saves the new list, so the next comparison against the same
                // labels finds no change.
                JPushUtil.getInstance().setSkillTag(newTags, JPushUtil.getInstance().mergeExtendsSet(null));
                MyLogV2.d_push("老技能标签：" + Arrays.toString(oldTags.toArray()));
                MyLogV2.d_push("新技能标签：" + Arrays.toString(newTags.toArray()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The alias is retried separately from the tag comparison, only for a logged-in user with
        // no stored alias success, using the uid as sid.
        if (UserUtil.isLogin()) {
            if (!isAliasSuc()) {
                JPushUtil.getInstance().setAlias(UIUtils.getContext(), UserUtil.getUid());
            }
        }
    }

    /**
     * Used by setTag: onSuccess only for result code 0; onError for any other code and also when
     * the context is null or there is no network.
     */
    public interface OnSaveSucListener {
        void onSuccess();

        void onError();
    }

    /**
     * Called once per updateLiveTag request, whatever its result code.
     */
    public interface OnLiveTagListener {
        void onLiveTagOver();
    }


}
