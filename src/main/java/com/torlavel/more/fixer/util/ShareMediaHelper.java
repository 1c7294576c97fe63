/*
 * Maps the three supported Umeng platforms, WeChat, QQ and Sina Weibo, to the backend's string
 * codes and to the third-party user ids kept in UserUtil. getPlatformCode and toShareMedia convert
 * in opposite directions. The id getter and setter read or write the UserUtil field for the
 * matching platform. Any other platform or code gives "" or null, and the setter then does
 * nothing.
 */
package com.torlavel.more.fixer.util;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

/**
 * 分享平台工具。<p><p/>
 * 平台代码：2代表QQ，3代表微博，4代表微信。
 */
public class ShareMediaHelper {

    private static ShareMediaHelper instance;

    public static ShareMediaHelper getInstance() {
        if (instance == null) {
            synchronized (ShareMediaHelper.class) {
                if (instance == null) {
                    instance = new ShareMediaHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取平台代码。
     *
     * @param platform 平台
     * @return 平台代码
     */
    public String getPlatformCode(SHARE_MEDIA platform) {
        // Any other platform, or null, returns "".
        String code = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            code = "4";
        } else if (platform == SHARE_MEDIA.QQ) {
            code = "2";
        } else if (platform == SHARE_MEDIA.SINA) {
            code = "3";
        }

        return code;
    }

    /**
     * 获取平台用户ID。
     *
     * @param platform 平台
     * @return 平台用户ID
     */
    public String getPlatformUserId(SHARE_MEDIA platform) {
        String id = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            id = UserUtil.getThird_wechat();
        } else if (platform == SHARE_MEDIA.QQ) {
            id = UserUtil.getThird_qq();
        } else if (platform == SHARE_MEDIA.SINA) {
            id = UserUtil.getThird_sina();
        }

        return id;
    }


    /**
     * 设定平台用户ID。
     *
     * @param platformCode 平台代码
     * @param userId       平台用户ID
     */
    public void setPlatformUserId(String platformCode, String userId) {
        // Null or empty codes skip the switch, which would otherwise throw on a null string;
        // unknown codes match no case.
        if (StringUtils.isNotEmpty(platformCode)) {
            switch (platformCode) {
                case "4":
                    UserUtil.setThird_wechat(userId);
                    break;
                case "2":
                    UserUtil.setThird_qq(userId);
                    break;
                case "3":
                    UserUtil.setThird_sina(userId);
                    break;
            }
        }
    }


    /**
     * 转换代码为ShareMedia。
     *
     * @param platformCode 平台代码
     * @return ShareMedia平台
     */
    public SHARE_MEDIA toShareMedia(String platformCode) {
        // For example "4" gives WEIXIN, while "1", "" or null give null, which callers must
        // handle.
        SHARE_MEDIA media = null;
        if (StringUtils.isNotEmpty(platformCode)) {
            switch (platformCode) {
                case "4":
                    media = SHARE_MEDIA.WEIXIN;
                    break;
                case "3":
                    media = SHARE_MEDIA.SINA;
                    break;
                case "2":
                    media = SHARE_MEDIA.QQ;
                    break;
            }
        }

        return media;
    }
}
