/*
 * Maps a content bean's menu_type and child_type to a CONTENTTYPE and opens the matching screen
 * for it. getContentType is the single decoder: every isX helper compares its result, and each
 * markAs method writes a pair that decodes back to the named type. openContent reads the pair from
 * the bean and picks the first matching branch. That branch starts an H5Activity page, delegates
 * to VideoDetailLauncher or ShoppingJumper, or opens the live pre-screen or the notice image.
 * PeipeiContentTypeUtil feeds beans into this numbering through the markAs methods.
 */
package com.torlavel.more.fixer.util;

import android.content.Intent;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.BaseMultiContentBean;
import com.torlavel.more.fixer.ui.base.H5Activity;
import com.torlavel.more.fixer.ui.base.PhotoViewActivity;
import com.torlavel.more.fixer.ui.live.BaseLiveActivity;
import com.torlavel.more.fixer.ui.live.LivePreActivity;

import java.util.ArrayList;

/**
 * 内容类型工具
 */
public class ToutiaoContentTypeUtil {

    /**
     * 内容类型
     */
    public enum CONTENTTYPE {
        NEWS, VIDEO, CASE, FILES, BOOK, QA, SHOW, RECOMMEND, EXPERT, OTHERS, LIVE_SMALL, LIVE, VIDEO_SMALL, EXPERT_SMALL, LIVE_GOODS
    }

    /**
     * 获取内容类型
     */
    public static CONTENTTYPE getContentType(int menu_type, int child_type) {
        // child_type is consulted only for menu_type 4 (2 gives EXPERT, else VIDEO), 7 (1 gives
        // SHOW, 0 gives BOOK, else OTHERS) and 3 (1 gives CASE, 2 gives FILES, else OTHERS). Menu
        // types 11 to 15 ignore child_type. Example: 3/5 decodes as OTHERS, not CASE.
        if (menu_type == 1) {
            return CONTENTTYPE.NEWS;
        } else if (menu_type == 4) {
            if (child_type == 2) {
                return CONTENTTYPE.EXPERT;
            } else {
                return CONTENTTYPE.VIDEO;
            }
        } else if (menu_type == 2) {
            return CONTENTTYPE.QA;
        } else if (menu_type == 7) {
            if (child_type == 1) {
                return CONTENTTYPE.SHOW;
            } else if (child_type == 0) {
                return CONTENTTYPE.BOOK;
            } else {
                return CONTENTTYPE.OTHERS;
            }
        } else if (menu_type == 3) {
            if (child_type == 1) {
                return CONTENTTYPE.CASE;
            } else if (child_type == 2) {
                return CONTENTTYPE.FILES;
            } else {
                return CONTENTTYPE.OTHERS;
            }
        } else if (menu_type == 6) {
            return CONTENTTYPE.RECOMMEND;
        } else if (menu_type == 11) {
            return CONTENTTYPE.LIVE_SMALL;
        } else if (menu_type == 12) {
            return CONTENTTYPE.VIDEO_SMALL;
        } else if (menu_type == 13) {
            return CONTENTTYPE.EXPERT_SMALL;
        } else if (menu_type == 14) {
            return CONTENTTYPE.LIVE;
        } else if (menu_type == 15) {
            return CONTENTTYPE.LIVE_GOODS;
        } else {
            return CONTENTTYPE.OTHERS;
        }
    }

    /**
     * Each isX helper runs the full decoder, so a bean tested against several types is decoded
     * once per test.
     */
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

    public static boolean isQa(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.QA;
    }

    public static boolean isShow(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.SHOW;
    }

    public static boolean isBook(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.BOOK;
    }

    public static boolean isRecommend(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.RECOMMEND;
    }

    public static boolean isExpert(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.EXPERT;
    }

    public static boolean isLiveSmall(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.LIVE_SMALL;
    }

    public static boolean isLive(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.LIVE;
    }

    public static boolean isVideoSmall(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.VIDEO_SMALL;
    }

    public static boolean isExpertSmall(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.EXPERT_SMALL;
    }

    public static boolean isLiveGoods(int menu_type, int child_type) {
        return getContentType(menu_type, child_type) == CONTENTTYPE.LIVE_GOODS;
    }

    /**
     * Each mark method does nothing on a null bean. The pairs written round-trip through
     * getContentType: menu_type 1 gives NEWS whatever child_type holds.
     */
    public static void markAsNews(BaseMultiContentBean bean) {
        if (bean != null) {
            bean.setMenu_type(1);
        }
    }

    public static void markAsVideo(BaseMultiContentBean bean) {
        if (bean != null) {
            // child_type must be set too, because an inherited child_type of 2 would otherwise
            // decode menu_type 4 as EXPERT.
            bean.setMenu_type(4);
            bean.setChild_type(1);
        }
    }

    public static void markAsCase(BaseMultiContentBean bean) {
        if (bean != null) {
            // Case and files share menu_type 3, so child_type 1 or 2 is what separates them; an
            // old child_type left in place could decode as OTHERS.
            bean.setMenu_type(3);
            bean.setChild_type(1);
        }
    }

    public static void markAsFiles(BaseMultiContentBean bean) {
        if (bean != null) {
            bean.setMenu_type(3);
            bean.setChild_type(2);
        }
    }

    public static void markAsExpert(BaseMultiContentBean bean) {
        if (bean != null) {
            bean.setMenu_type(4);
            bean.setChild_type(2);
        }
    }

    public static void markAsLiveSmall(BaseMultiContentBean bean) {
        if (bean != null) {
            // Menu types 11 to 15 decode regardless of child_type, so only menu_type is written.
            bean.setMenu_type(11);
        }
    }

    public static void markAsVideoSmall(BaseMultiContentBean bean) {
        if (bean != null) {
            bean.setMenu_type(12);
        }
    }

    public static void markAsExpertSmall(BaseMultiContentBean bean) {
        if (bean != null) {
            bean.setMenu_type(13);
        }
    }

    public static void markAsLive(BaseMultiContentBean bean) {
        if (bean != null) {
            bean.setMenu_type(14);
        }
    }

    public static void markAsLiveGoods(BaseMultiContentBean bean) {
        if (bean != null) {
            bean.setMenu_type(15);
        }
    }

    public static void openContent(BaseActivity activity, BaseMultiContentBean bean) {
        // A null bean, or a missing or finishing activity, opens nothing. Types with no branch
        // below (QA, SHOW, BOOK, RECOMMEND and OTHERS) also fall through without any action.
        if (activity == null || activity.isFinishing() || bean == null) {
            return;
        }
        int menu_type = bean.getMenu_type();
        int child_type = bean.getChild_type();
        // Logs the raw pair before dispatching, which shows which numbers led to a given screen or
        // to no action.
        MyLogV2.d_net("menu_type=" + menu_type + ",child_type=" + child_type);
        if (ToutiaoContentTypeUtil.isNews(menu_type, child_type)) {//文章
            Intent intent = new Intent(activity, H5Activity.class);
            // The detail address already carries ?id=, so appendReadType joins read_type with &,
            // and an empty read type becomes 0. Example: id 42 with read type "1" ends in
            // ?id=42&read_type=1. Access is not checked through canRead here; the value is only
            // passed on in the address.
            intent.putExtra("url", ReadTypeUtil.appendReadType("http://skill.service.example/inforDetail?id=" + bean.getId(), bean.getRead_type()));
            // The expert and case branches set the same four extras, and only the url and h5_type
            // values differ.
            intent.putExtra("needHideTitle", true);
            intent.putExtra("h5_type", "h5_article_news");
            intent.putExtra("shareType4ExperienceId", bean.getId());
            activity.startActivity(intent);
        } else if (ToutiaoContentTypeUtil.isExpert(menu_type, child_type) || ToutiaoContentTypeUtil.isExpertSmall(menu_type, child_type)) {
            //专家课堂
            Intent intent = new Intent(activity, H5Activity.class);
            // Both the regular and small classroom types open the same classroom page.
            intent.putExtra("url", ReadTypeUtil.appendReadType("http://skill.service.example/ClassroomDetail?id=" + bean.getId(), bean.getRead_type()));
            intent.putExtra("needHideTitle", true);
            intent.putExtra("h5_type", "h5_expert");
            intent.putExtra("shareType4ExperienceId", bean.getId());
            activity.startActivity(intent);
        } else if (ToutiaoContentTypeUtil.isVideo(menu_type, child_type) || ToutiaoContentTypeUtil.isVideoSmall(menu_type, child_type)) {
            //视频
            VideoDetailLauncher.getInstance().openVideoDetail(activity, bean.getId(), bean.getRead_type());
        } else if (ToutiaoContentTypeUtil.isCase(menu_type, child_type)) {
            //案例
            Intent intent = new Intent(activity, H5Activity.class);
            intent.putExtra("url", ReadTypeUtil.appendReadType("http://user.service.example/newCase?appid=10001&id=" + bean.getId(), bean.getRead_type()));
            intent.putExtra("needHideTitle", true);
            intent.putExtra("h5_type", "h5_case");
            intent.putExtra("shareType4ExperienceId", bean.getId());
            activity.startActivity(intent);
        } else if (ToutiaoContentTypeUtil.isFiles(menu_type, child_type)) {
            //资料
            Intent intent = new Intent(activity, H5Activity.class);
            intent.putExtra("url", ReadTypeUtil.appendReadType("http://user.service.example/activity/articleAndCase/data.html?appid=10001&id=" + bean.getId(), bean.getRead_type()));
            // The files page is the only H5 branch that sends no shareType4ExperienceId extra.
            intent.putExtra("needHideTitle", true);
            intent.putExtra("h5_type", "h5_pdf");
            activity.startActivity(intent);
        } else if (ToutiaoContentTypeUtil.isLiveSmall(menu_type, child_type) || ToutiaoContentTypeUtil.isLive(menu_type, child_type)) {//直播
            // Live state is checked in the order unLive, living, lived. Only a live that has not
            // started is handled differently; the other three cases all open LivePreActivity with
            // the bean id.
            if (bean.isUnLive()) {
                /**
                 * 未开始的直播
                 */
                if (StringUtils.isEmpty(bean.getNotice_img())) {
                    // Without a notice image there is nothing to show, so only a toast appears.
                    UIUtils.showToastSafe("直播未开始，敬请期待！");
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    // PhotoViewActivity receives a one-element list holding the notice image.
                    list.add(bean.getNotice_img());
                    Intent intent = new Intent(activity, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("urlsOrPaths", list);
                    intent.putExtra("title", "示例App直播预告");
                    // The shared address depends on isFullScreenLive: the vertical-screen detail
                    // page takes only the id, while the regular one also adds type=0.
                    intent.putExtra("share_url", bean.isFullScreenLive() ? "http://skill.service.example/activity/live/liveDetailVerticalScreen.html?id=" + bean.getId() : "http://skill.service.example/activity/live/liveDetail.html?id=" + bean.getId() + "&type=0");
                    intent.putExtra("share_title", bean.getTitle());
                    intent.putExtra("share_content", bean.getShare_description());
                    intent.putExtra("needClickPicFinish", false);
                    activity.startActivity(intent);
                }
            } else if (bean.isLiving()) {
                /**
                 * 正在直播
                 */
                Intent intent = new Intent(activity, LivePreActivity.class);
                // Only the id travels to LivePreActivity; the live state is not passed.
                intent.putExtra("id", bean.getId());
                activity.startActivity(intent);
                // When called from a BaseLiveActivity, that screen is finished without animation
                // after the new one starts, so the new live screen replaces it instead of stacking
                // on top.
                if (activity instanceof BaseLiveActivity) {
                    MyLogV2.d_general("关闭了 activity:" + activity.getLocalClassName());
                    activity.finishNoAnimation();
                }
            } else if (bean.isLived()) {
                /**
                 * 已经直播完了
                 */
                Intent intent = new Intent(activity, LivePreActivity.class);
                intent.putExtra("id", bean.getId());
                activity.startActivity(intent);
                if (activity instanceof BaseLiveActivity) {
                    MyLogV2.d_general("关闭了 activity:" + activity.getLocalClassName());
                    activity.finishNoAnimation();
                }
            } else {
                /**
                 * 没有状态
                 */
                Intent intent = new Intent(activity, LivePreActivity.class);
                intent.putExtra("id", bean.getId());
                activity.startActivity(intent);
                if (activity instanceof BaseLiveActivity) {
                    MyLogV2.d_general("关闭了 activity:" + activity.getLocalClassName());
                    activity.finishNoAnimation();
                }
            }
        } else if (ToutiaoContentTypeUtil.isLiveGoods(menu_type, child_type)) {
            /**
             * 直播带货
             */
            if (bean.isLiveGoodsTaobao()) {
                // isLiveGoodsDetail, isLiveGoodsShop and isLiveGoodsActivity pick a product, shop
                // or web opener; any other sub-kind falls back to openUrl.
                if (bean.isLiveGoodsDetail()) {
                    // Every ShoppingJumper call receives the same bean.getUrl(); only the chosen
                    // opener differs.
                    ShoppingJumper.getInstance().openTaobaoProduct(activity, bean.getUrl());
                } else if (bean.isLiveGoodsShop()) {
                    ShoppingJumper.getInstance().openTaobaoShop(activity, bean.getUrl());
                } else if (bean.isLiveGoodsActivity()) {
                    ShoppingJumper.getInstance().openTaobaoBrowser(activity, bean.getUrl());
                } else {
                    ShoppingJumper.getInstance().openUrl(activity, bean.getUrl());
                }
            } else if (bean.isLiveGoodsJd()) {
                if (bean.isLiveGoodsDetail()) {
                    ShoppingJumper.getInstance().openJdProduct(activity, bean.getUrl());
                } else if (bean.isLiveGoodsShop()) {
                    ShoppingJumper.getInstance().openJdShop(activity, bean.getUrl());
                } else if (bean.isLiveGoodsActivity()) {
                    ShoppingJumper.getInstance().openJdWeb(activity, bean.getUrl());
                } else {
                    ShoppingJumper.getInstance().openUrl(activity, bean.getUrl());
                }
            } else {
                // A live-goods bean that matches neither platform flag is opened as a plain URL.
                ShoppingJumper.getInstance().openUrl(activity, bean.getUrl());
            }
        }
    }
}
