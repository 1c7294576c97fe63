/*
 * Remembers which messages the user has seen. For each message type it keeps a comma-joined id
 * string in the "msg_read" SharedPreferences file, under the key type + "ids". recordUnreadAsRead
 * collects unread ids from a list and appends them through saveReadIds. saveReadIds then calls
 * applyReadState, which flags every stored id found in the list as read. hasUnreadMessages
 * compares a list against the same stored string without changing anything.
 */
package com.torlavel.more.fixer.util;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.MsgListBean;

import java.util.Arrays;
import java.util.List;

public class MsgReadHelper {
    private static MsgReadHelper instance;

    public static MsgReadHelper getInstance() {
        if (instance == null) {
            synchronized (MsgReadHelper.class) {
                if (instance == null) {
                    instance = new MsgReadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Example: beans 7 (unread), 8 (read) and 9 (unread) build "7,9,", and the trailing comma is
     * cut to give "7,9". When no bean is unread, nothing is saved.
     */
    public void recordUnreadAsRead(List<MsgListBean.DataBean> list, String type) {
        if (list == null || list.size() == 0) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (MsgListBean.DataBean bean : list) {
            if (!bean.isReaded()) {
                sb.append(bean.getId() + ",");
            }
        }
        String recordStr = sb.toString();
        if (StringUtils.isNotEmpty(recordStr)) {
            recordStr = recordStr.substring(0, recordStr.length() - 1);
        }
        if (StringUtils.isNotEmpty(recordStr)) {
            saveReadIds(recordStr, type, list);
        }
    }

    /**
     * Appends to the stored string with a comma; for example, "3,4" plus "7,9" gives "3,4,7,9".
     * Ids are not de-duplicated, which matching tolerates because only presence counts.
     */
    public void saveReadIds(String ids, String type, List<MsgListBean.DataBean> list) {
        String localStr = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "msg_read", type + "ids", "");
        if (StringUtils.isNotEmpty(localStr)) {
            localStr += ("," + ids);
        } else {
            localStr = ids;
        }
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "msg_read", type + "ids", localStr);
        applyReadState(type, list);
    }

    /**
     * list must be non-null. Ids are compared with equals, and each stored id marks only the first
     * bean with that id.
     */
    public void applyReadState(String type, List<MsgListBean.DataBean> list) {
        String localStr = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "msg_read", type + "ids", "");
        if (StringUtils.isNotEmpty(localStr)) {
            // A string without a comma holds a single id, so it is matched directly without
            // splitting.
            if (localStr.contains(",")) {
                String[] readIds = localStr.split(",");
                for (String id : readIds) {
                    for (MsgListBean.DataBean bean : list) {
                        if (bean.getId().equals(id)) {
                            bean.setReaded(true);
                            break;
                        }
                    }
                }
            } else {
                for (MsgListBean.DataBean bean : list) {
                    if (bean.getId().equals(localStr)) {
                        bean.setReaded(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns false only when every id in the list is already stored. It returns true when the
     * stored string is empty.
     */
    public boolean hasUnreadMessages(String remoteType, List<MsgListBean.DataBean> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        String localStr = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "msg_read", remoteType + "ids", "");
        boolean noUnread = false;
        if (StringUtils.isNotEmpty(localStr)) {
            // With stored "3,4,7", a list of 3 and 7 gives false, while a list of 3 and 8 gives
            // true.
            if (localStr.contains(",")) {
                List<String> localIds = Arrays.asList(localStr.split(","));
                noUnread = true;
                for (MsgListBean.DataBean bean : list) {
                    if (!localIds.contains(bean.getId())) {
                        noUnread = false;
                        break;
                    }
                }
                return !noUnread;
            } else {
                // With a single stored id, any list longer than one entry counts as unread. A
                // one-item list counts as read only if its id equals that stored id.
                if (list.size() > 1) {
                    return true;
                }
                if (list.get(0).getId().equals(localStr)) {
                    return false;
                }
            }
        }
        return true;
    }
}
