/*
 * Translates content beans from one numbering of menu_type and child_type into the numbering read
 * by ToutiaoContentTypeUtil. getContentType decodes the incoming pair into a local CONTENTTYPE,
 * and the isX helpers test that result. applyContentTypes then rewrites each bean in place through
 * the ToutiaoContentTypeUtil mark methods. The two numberings disagree (here menu_type 2 is FILES,
 * there it is QA), so a list must pass through applyContentTypes only once.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;

import java.util.List;

/**
 * 内容类型工具
 */
public class PeipeiContentTypeUtil {
    /**
     * 内容类型
     */
    public enum CONTENTTYPE {
        //文章、视频、案例、资料、课堂、直播、其他
        NEWS, VIDEO, CASE, FILES, EXPERT, LIVE, OTHERS
    }

    /**
     * 获取内容类型
     */
    public static CONTENTTYPE getContentType(int menu_type, int child_type) {
        // child_type matters only when menu_type is 3, where 2 means EXPERT and any other value
        // means VIDEO; every unlisted menu_type, including 0 and negatives, yields OTHERS.
        if (menu_type == 1) {
            return CONTENTTYPE.NEWS;
        } else if (menu_type == 3) {
            if (child_type == 2) {
                return CONTENTTYPE.EXPERT;
            } else {
                return CONTENTTYPE.VIDEO;
            }
        } else if (menu_type == 2) {
            return CONTENTTYPE.FILES;
        } else if (menu_type == 4) {
            return CONTENTTYPE.CASE;
        } else if (menu_type == 5) {
            return CONTENTTYPE.LIVE;
        } else {
            return CONTENTTYPE.OTHERS;
        }
    }

    public static boolean isNews(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.NEWS;
    }

    public static boolean isVideo(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.VIDEO;
    }

    public static boolean isCase(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.CASE;
    }

    public static boolean isFiles(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.FILES;
    }

    public static boolean isLive(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.LIVE;
    }

    public static boolean isExpert(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.EXPERT;
    }

    /**
     * 更改内容类型
     *
     * @param beans      集合
     * @param smallStyle 视频、直播、专家课堂是否设为小图样式
     * @param nullToNews 如果类型无法识别是否当做文章类型
     */
    public static void applyContentTypes(List<? extends BaseMultiContentBean> beans, boolean smallStyle, boolean nullToNews) {
        // Elements must be non-null, since the log line reads each bean before any null check is
        // reached. A second pass corrupts the data: a bean with menu_type 3 and child_type 2
        // decodes as EXPERT and is marked 4/2, and on a rerun menu_type 4 decodes here as CASE and
        // is rewritten to 3/1.
        for (BaseMultiContentBean bean : beans) {
            MyLogV2.d("base_menutype", "id=" + bean.getId() + ",menutype=" + bean.getMenu_type() + ",childtype=" + bean.getChild_type());
            // The types are mutually exclusive, so branch order does not change the outcome; each
            // isX call decodes the pair again.
            if (isNews(bean.getMenu_type(), bean.getChild_type())) {
                ToutiaoContentTypeUtil.markAsNews(bean);
                MyLogV2.d("base_menutype", "设为了文章");
            } else if (isCase(bean.getMenu_type(), bean.getChild_type())) {
                ToutiaoContentTypeUtil.markAsCase(bean);
                MyLogV2.d("base_menutype", "设为了案例");
            } else if (isFiles(bean.getMenu_type(), bean.getChild_type())) {
                ToutiaoContentTypeUtil.markAsFiles(bean);
                MyLogV2.d("base_menutype", "设为了资料");
            } else if (isVideo(bean.getMenu_type(), bean.getChild_type())) {
                // smallStyle picks the small-card menu types 12, 13 or 11 for video, classroom and
                // live; those setters change only menu_type and leave child_type as received.
                if (smallStyle) {
                    ToutiaoContentTypeUtil.markAsVideoSmall(bean);
                } else {
                    ToutiaoContentTypeUtil.markAsVideo(bean);
                }
                MyLogV2.d("base_menutype", "设为了视频");
            } else if (isExpert(bean.getMenu_type(), bean.getChild_type())) {
                if (smallStyle) {
                    ToutiaoContentTypeUtil.markAsExpertSmall(bean);
                } else {
                    ToutiaoContentTypeUtil.markAsExpert(bean);
                }
                MyLogV2.d("base_menutype", "设为了课堂");
            } else if (isLive(bean.getMenu_type(), bean.getChild_type())) {
                if (smallStyle) {
                    ToutiaoContentTypeUtil.markAsLiveSmall(bean);
                } else {
                    ToutiaoContentTypeUtil.markAsLive(bean);
                }
                MyLogV2.d("base_menutype", "设为了直播");
            } else {
                // When nullToNews is false, unrecognised beans keep their original numbers and may
                // decode as another type in the target numbering, e.g. menu_type 7 with child_type
                // 0 stays and later decodes there as BOOK.
                if (nullToNews) {
                    ToutiaoContentTypeUtil.markAsNews(bean);
                    MyLogV2.d("base_menutype", "设为了默认文章");
                }
            }
        }
    }
}
