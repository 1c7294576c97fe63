package com.torlavel.more.fixer.util;

import android.content.Context;

import com.pritetra.lib_base.base_business.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each attempt to take an order (taken when targetImId is set, missed otherwise) to the
 * analytics.
 */
public class RobOrderStatistics {

    private static final String EVENT_ID = "rob_order";

    private static RobOrderStatistics instance;

    public static RobOrderStatistics getInstance() {
        if (instance == null) {
            synchronized (RobOrderStatistics.class) {
                if (instance == null) {
                    instance = new RobOrderStatistics();
                }
            }
        }
        return instance;
    }

    private RobOrderStatistics() {
    }

    /**
     * @param from       "列表" (order list) or "对话框" (new-order dialog)
     * @param ownerImId  IM id of the order's owner
     * @param fromType   how the order reached the fixer
     * @param targetImId IM id of the chat opened for the taken order, empty when missed
     */
    public void report(Context context, String from, String ownerImId, String fromType, String targetImId,
                       String orderNumber, String picPath, String did, String itemUid) {
        Map<String, String> params = new HashMap<>();
        params.put("sid", "" + UserUtil.getUid());
        params.put("from", from);
        params.put("owner_im_id", ownerImId);
        params.put("from_type", fromType);
        params.put("target_im_id", targetImId);
        params.put("oid", orderNumber);
        params.put("pic", picPath);
        params.put("did", did);
        params.put("item_uid", itemUid);
        params.put("result", targetImId == null || targetImId.isEmpty() ? "0" : "1");
        AnalyticsHelper.reportEvent(context, EVENT_ID, params);
    }
}
