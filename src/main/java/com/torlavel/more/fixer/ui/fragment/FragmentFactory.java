/*
 * Builds BaseMainFragment instances for the app's tabbed screens from integer tab codes, and can
 * record each one it builds in a static map. Callers pass a TAB_ constant to createFragment. The
 * switch picks the fragment class and decides whether to hand it the caller's value and extra
 * args, or a fixed tag string. When caching is requested and value is null or empty, the result is
 * stored in fragmentCache under its type code, and clearCache empties that map. createFragment
 * only writes to the map, so every call returns a newly built fragment.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.text.TextUtils;

import com.pritetra.lib_base.base_ui.BaseMainFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {
    /**
     * Static, so it lives as long as the class and is shared by every caller in the process. It is
     * keyed by tab type code, and it can hold null for a code the switch does not handle.
     */
    private static Map<Integer, BaseMainFragment> fragmentCache = new HashMap<>();

    /**
     * These tab type codes serve both as switch cases and as cache keys. They are not contiguous:
     * values such as 5, 14, 17, 18, 21 and 22 have no case, so createFragment returns null for
     * them.
     */
    public static final int TAB_MAIN_ORDER = 1;
    public static final int TAB_MAIN_TOUTIAO = 2;
    public static final int TAB_MAIN_BBS = 3;
    public static final int TAB_MAIN_MINE = 4;
    public static final int TAB_COLLECTION_QA = 6;
    public static final int TAB_COLLECTION_BBS = 7;
    public static final int TAB_BBS_MY_FIRST = 8;
    public static final int TAB_BBS_MY_SECOND = 9;
    public static final int TAB_MESSAGE_CENTER_FIRST = 10;
    public static final int TAB_MESSAGE_CENTER_SECOND = 11;
    public static final int TAB_SEARCH_QA = 12;
    public static final int TAB_SEARCH_SKILL = 13;
    public static final int TAB_SEARCH_BBS = 15;
    public static final int TAB_BBS_MAIN_LIST = 16;
    public static final int TAB_TOUTIAO_CONTENT = 19;
    public static final int TAB_TOUTIAO_RECOMMEND = 20;
    public static final int TAB_TOUTIAO_QA = 23;
    public static final int TAB_TOUTIAO_CONTENT_SECOND = 24;
    public static final int TAB_MAIN_TOUGAO = 25;
    public static final int TAB_SEARCH_CONTENT = 26;
    public static final int TAB_COLLECTION_CONTENT = 27;

    public static final int TAB_CAR_DETAIL_QA = 28;
    public static final int TAB_CAR_DETAIL_CONTENT = 29;

    public static final int TAB_ORDER_ROB = 30;
    public static final int TAB_ORDER_HISTORY = 31;
    public static final int TAB_FIX_DATA_HOMEPAGE_LIST = 32;
    public static final int TAB_FIX_DATA_HOMEPAGE_LIST_SECOND = 33;
    public static final int TAB_EXPERT_COURSE_LIST = 34;
    public static final int TAB_EXPERT_ARTICLE_LIST = 35;
    public static final int TAB_EXPERT_QA_LIST = 36;
    public static final int TAB_EXPERT_VIDEO_INFO = 37;
    public static final int TAB_EXPERT_VIDEO_COMMENT = 38;
    public static final int TAB_EXPERT_VIDEO_RECOMMEND = 39;
    public static final int TAB_COLLECTION_COURSE = 40;
    public static final int TAB_MY_LIKE_FOCUS = 41;
    public static final int TAB_MY_LIKE_FANS = 42;
    public static final int TAB_EXAM_DETAIL = 43;
    public static final int TAB_LIVE_COMMENT = 44;
    public static final int TAB_LIVE_INFO = 45;
    public static final int TAB_LIVE_OLD_COMMENT = 46;
    public static final int TAB_LIVE_MSG_BOARD = 47;
    public static final int TAB_LIVE_FILES = 48;
    public static final int TAB_QA_AREA = 49;
    public static final int TAB_BRAND_AREA = 50;
    public static final int TAB_BRAND_FUNCTION = 51;
    public static final int TAB_BRAND_PRODUCT = 52;
    public static final int TAB_BRAND_VIDEO = 53;
    public static final int TAB_MY_LIKE_FOCUS_BRAND = 54;
    public static final int TAB_SCORE_EVERYDAY = 55;
    public static final int TAB_SCORE_BASIC = 56;
    public static final int TAB_LIVE_PDF_FILE = 57;
    public static final int TAB_QA_AREA_QA = 58;
    public static final int TAB_QA_AREA_FIXER = 59;
    public static final int TAB_SKILL_INFO_QA = 60;
    public static final int TAB_SKILL_INFO_CONTENT = 61;
    public static final int TAB_SKILL_INFO_LIVE = 62;

    /**
     * 消息中心相关标记 tab
     */
    public static final String MESSAGE_TAB_FIRST = "1";
    /**
     * Tag handed to MessageCenterFragment for TAB_MESSAGE_CENTER_SECOND, while "1" above goes with
     * TAB_MESSAGE_CENTER_FIRST.
     */
    public static final String MESSAGE_TAB_SECOND = "2";
    /**
     * BBS我的相关tab
     */
    public static final String BBS_MY_TAB_FIRST = "bbs_my1";
    /**
     * Together with BBS_MY_TAB_FIRST and BBS_COLLECTION_TAB, this is one of three tags that let a
     * single CollectionBbsFragment class serve codes 7, 8 and 9.
     */
    public static final String BBS_MY_TAB_SECOND = "bbs_my2";

    /**
     * BBS收藏标识
     */
    public static final String BBS_COLLECTION_TAB = "bbs_collection";

    /**
     * 清除fragment缓存
     */
    public static void clearCache() {
        // Removes every stored fragment reference. It does not change what createFragment returns,
        // because that method never reads the map.
        if (fragmentCache != null) {
            fragmentCache.clear();
        }
    }


    /**
     * 以空参数创建指定类型的fragment
     */
    public static BaseMainFragment createFragment(int type, boolean cache) {
        // Passes an empty value and no extra args, so args arrives as an empty array and, with
        // cache true, the result always qualifies for storing. Example:
        // createFragment(TAB_MAIN_MINE, true) builds MainMineFragment with tag "main4" and stores
        // it under key 4.
        return createFragment(type, cache, "");
    }

    /**
     * Each case either ignores value and passes a fixed tag, or forwards value, plus args where
     * that fragment's factory accepts them. args is passed on as the same array the caller
     * supplied.
     */
    public static BaseMainFragment createFragment(int type, boolean cache, String value, Object... args) {
        // Stays null when type matches no case. That null is then returned and, if the caching
        // rule holds, stored as well.
        BaseMainFragment fragment = null;
        switch (type) {
            case TAB_MAIN_ORDER:
                fragment = MainOrderFragment.newInstance("main1");
                break;
            case TAB_MAIN_TOUTIAO:
                fragment = Main2FragmentToutiao.newInstance("main2");
                break;
            case TAB_MAIN_BBS:
                fragment = Main3FragmentBbs.newInstance("main3");
                break;
            case TAB_MAIN_MINE:
                fragment = MainMineFragment.newInstance("main4");
                break;
            // Fixed-tag cases such as this one ignore value. A non-empty value passed here still
            // prevents caching, even though it has no effect on the fragment.
            case TAB_COLLECTION_QA:
                fragment = CollectionQaFragment.newInstance("qa");
                break;
            // Codes 7, 8 and 9 all build CollectionBbsFragment and differ only in the tag constant
            // they pass.
            case TAB_COLLECTION_BBS:
                fragment = CollectionBbsFragment.newInstance(BBS_COLLECTION_TAB);
                break;
            case TAB_BBS_MY_FIRST:
                fragment = CollectionBbsFragment.newInstance(BBS_MY_TAB_FIRST);
                break;
            case TAB_BBS_MY_SECOND:
                fragment = CollectionBbsFragment.newInstance(BBS_MY_TAB_SECOND);
                break;
            case TAB_MESSAGE_CENTER_FIRST:
                fragment = MessageCenterFragment.newInstance(MESSAGE_TAB_FIRST);
                break;
            case TAB_MESSAGE_CENTER_SECOND:
                fragment = MessageCenterFragment.newInstance(MESSAGE_TAB_SECOND);
                break;
            // Search cases forward value unchanged, so a search fragment built with a non-empty
            // value is never stored in the cache.
            case TAB_SEARCH_QA:
                fragment = SearchResultQaFragment.newInstance(value);
                break;
            case TAB_SEARCH_SKILL:
                fragment = SearchResultSkillFragment.newInstance(value);
                break;
            case TAB_SEARCH_BBS:
                fragment = SearchResultBbsFragment.newInstance(value);
                break;
            case TAB_BBS_MAIN_LIST:
                fragment = BbsMainListFragment.newInstance(value, args);
                break;
            case TAB_TOUTIAO_CONTENT:
                fragment = ToutiaoContentFragment.newInstance(value, args);
                break;
            case TAB_TOUTIAO_RECOMMEND:
                fragment = ToutiaoRecommendFragment.newInstance(value, args);
                break;
            case TAB_TOUTIAO_QA:
                fragment = ToutiaoQaFragment.newInstance(value, args);
                break;
            // Builds the same class with the same arguments as TAB_TOUTIAO_CONTENT, so the two
            // codes differ only as cache keys.
            case TAB_TOUTIAO_CONTENT_SECOND:
                fragment = ToutiaoContentFragment.newInstance(value, args);
                break;
            case TAB_MAIN_TOUGAO:
                fragment = MainTougaoFragment.newInstance("main_tougao");
                break;
            case TAB_SEARCH_CONTENT:
                fragment = SearchResultContentFragment.newInstanceWithType(value, args);
                break;
            case TAB_COLLECTION_CONTENT:
                fragment = CollectionContentFragment.newInstance(value);
                break;
            case TAB_CAR_DETAIL_QA:
                fragment = CarDetailQaFragment.newInstance(value, args);
                break;
            case TAB_CAR_DETAIL_CONTENT:
                fragment = CarDetailContentFragment.newInstance(value, args);
                break;
            case TAB_ORDER_ROB:
                fragment = OrderRobFragment.newInstance(value, args);
                break;
            case TAB_ORDER_HISTORY:
                fragment = OrderHistoryFragment.newInstance("order_history");
                break;
            case TAB_FIX_DATA_HOMEPAGE_LIST:
                // Built through createFragment rather than newInstance. This code and
                // TAB_FIX_DATA_HOMEPAGE_LIST_SECOND give equivalent fragments for the same value.
                fragment = FixDataHomepageListFragment.createFragment(value);
                break;
            case TAB_FIX_DATA_HOMEPAGE_LIST_SECOND:
                fragment = FixDataHomepageListFragment.createFragment(value);
                break;
            case TAB_EXPERT_ARTICLE_LIST:
                fragment = ExpertArticleListFragment.newInstance(value);
                break;
            case TAB_EXPERT_COURSE_LIST:
                fragment = ExpertCourseListFragment.newInstance(value);
                break;
            case TAB_EXPERT_QA_LIST:
                fragment = ExpertQaListFragment.newInstance(value);
                break;
            case TAB_EXPERT_VIDEO_INFO:
                fragment = ExpertVideoInfoFragment.newInstance(value, args);
                break;
            case TAB_EXPERT_VIDEO_COMMENT:
                fragment = ExpertVideoCommantFragment.newInstance(value, args);
                break;
            case TAB_EXPERT_VIDEO_RECOMMEND:
                fragment = ExpertVideoRecommandFragment.newInstance(value, args);
                break;
            case TAB_COLLECTION_COURSE:
                fragment = CollectionCourseFragment.newInstance("course");
                break;
            case TAB_MY_LIKE_FOCUS:
                fragment = MyLikeFocusFragment.newInstance(value);
                break;
            case TAB_MY_LIKE_FANS:
                fragment = MyLikeFansFragment.newInstance(value);
                break;
            case TAB_EXAM_DETAIL:
                fragment = ExamDetailFragment.newInstance(value, args);
                break;
            case TAB_LIVE_COMMENT:
                fragment = LiveCommantFragment.newInstance(value, args);
                break;
            case TAB_LIVE_INFO:
                fragment = LiveInfoFragment.newInstance(value, args);
                break;
            case TAB_LIVE_OLD_COMMENT:
                fragment = LiveOldCommantFragment.newInstance(value, args);
                break;
            case TAB_LIVE_MSG_BOARD:
                fragment = LiveMsgBoardFragment.newInstance(value, args);
                break;
            case TAB_LIVE_FILES:
                // LiveFilesFragment is also built through a createFragment method, and receives
                // both value and args.
                fragment = LiveFilesFragment.createFragment(value, args);
                break;
            case TAB_QA_AREA:
                fragment = QaAreaFragment.newInstance(value, args);
                break;
            case TAB_BRAND_AREA:
                fragment = BrandAreaFragment.newInstance(value, args);
                break;
            case TAB_BRAND_FUNCTION:
                fragment = BrandAreaFunctionFragment.newInstance(value,args);
                break;
            case TAB_BRAND_PRODUCT:
                fragment = BrandAreaProductFragment.newInstance(value,args);
                break;
            case TAB_BRAND_VIDEO:
                fragment = BrandAreaVideoFragment.newInstance(value,args);
                break;
            case TAB_MY_LIKE_FOCUS_BRAND:
                fragment = MyLikeFocusBrandFragment.newInstance(value);
                break;
            case TAB_SCORE_EVERYDAY:
                fragment = ScoreEverydayFragment.newInstance(value);
                break;
            case TAB_SCORE_BASIC:
                fragment = ScoreBasicFragment.newInstance(value);
                break;
            case TAB_LIVE_PDF_FILE:
                fragment = LivePdfFileFragment.newInstance(value, args);
                break;
            case TAB_QA_AREA_QA:
                fragment = QaAreaQaFragment.newInstance(value);
                break;
            case TAB_QA_AREA_FIXER:
                fragment = QaAreaFixerFragment.newInstance(value);
                break;
            case TAB_SKILL_INFO_QA:
                fragment = SkillInfoQaFragment.newInstance(value, args);
                break;
            case TAB_SKILL_INFO_CONTENT:
                fragment = SkillInfoContentFragment.newInstance(value, args);
                break;
            case TAB_SKILL_INFO_LIVE:
                fragment = SkillInfoLiveFragment.newInstance(value, args);
                break;
            // Unmatched codes leave fragment null and throw nothing, so the caller gets null back.
            default:

        }

        // 只缓存不带参数创建的fragment
        if (cache && TextUtils.isEmpty(value)) {
            fragmentCache.put(type, fragment);
        }

        // Returns the new fragment whether or not it was stored, and this may be null for
        // unmatched type codes.
        return fragment;
    }
}
