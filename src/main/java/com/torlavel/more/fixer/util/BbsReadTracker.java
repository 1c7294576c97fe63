/*
 * Records which posts have been read by keeping their tids in one comma-joined string under key
 * "ids" in the "bbs_read" preferences file. markRead appends one tid and flags that bean.
 * markReadList flags each bean in a list whose tid appears in the stored string. clearReadRecords
 * wipes the file. markRead calls back after storing; markReadList calls back whenever the stored
 * string is non-empty, even if no bean matched.
 */
package com.torlavel.more.fixer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.BbsSingleBean;

import java.util.List;

/**
 * 帖子已读记录。
 */
public class BbsReadTracker {
    private static BbsReadTracker instance;
    private static final String READ_PREF_NAME = "bbs_read";

    public static BbsReadTracker getInstance() {
        if (instance == null) {
            synchronized (BbsReadTracker.class) {
                if (instance == null) instance = new BbsReadTracker();
            }
        }
        return instance;
    }

    /**
     * 标记单条已读
     */
    public void markRead(BbsSingleBean bbs, ReadCallback cb) {
        // An already-read bean returns early, so the same bean does not append its tid twice, and
        // the callback is not run in that case.
        if (bbs == null || bbs.isReaded()) {
            return;
        }

        String tid = bbs.getTid();
        String oldRead = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), READ_PREF_NAME, "ids", "");
        // Example: stored "12,15" plus tid "20" gives "12,15,20". An empty store gives just "20",
        // with no leading comma.
        String newRead = StringUtils.isNotEmpty(oldRead) ? oldRead + "," + tid : tid;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), READ_PREF_NAME, "ids", newRead);
        bbs.setReaded(true);
        cb.onComplete();
    }

    /**
     * 按已保存的记录批量标记已读
     */
    public void markReadList(List<? extends BbsSingleBean> list, ReadCallback cb) {
        String readIds = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), READ_PREF_NAME, "ids", "");
        if (StringUtils.isNotEmpty(readIds)) {
            // A string without a comma holds a single tid. Splitting it would yield that one
            // element, so both branches flag the same beans.
            if (!readIds.contains(",")) {
                // 单条
                for (BbsSingleBean b : list) {
                    if (b.getTid().equals(readIds)) {
                        b.setReaded(true);
                        break;
                    }
                }
            } else {
                // 多条
                String[] ids = readIds.split(",");
                for (String id : ids) {
                    // Each stored id flags at most the first bean with that tid; the break leaves
                    // later duplicates in the list unmarked. The cost grows with ids times list
                    // size.
                    for (BbsSingleBean b : list) {
                        if (b.getTid().equals(id)) {
                            b.setReaded(true);
                            break;
                        }
                    }
                }
            }
            cb.onComplete();
        }
    }

    /**
     * 清除所有已读记录
     */
    public void clearReadRecords() {
        try {
            SharedPreferences sp = UIUtils.getContext().getSharedPreferences(READ_PREF_NAME, Context.MODE_PRIVATE);
            if (sp != null) {
                // commit writes synchronously and removes every key in the file, not only "ids".
                sp.edit().clear().commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ReadCallback {
        void onComplete();
    }
}
