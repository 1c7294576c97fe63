/*
 * Loads data for the repair app's news, brand, car-type, Q&A, document and case screens, with one
 * nested loader class per request. Each loader's receiveData puts its query keys into a HashMap
 * and builds a GET URL from a fixed endpoint and that map; the two follow actions post the map
 * instead. The request goes through httpLoader with the user agent and a signed copy of the same
 * map. The typed anonymous callback runs the base onResponse, checks the parsed bean, and then
 * either hands the unwrapped payload and the same page number to listener.onSuccess or calls
 * showEmessage. Several loaders call one endpoint with the same keys and differ only in the bean
 * class the reply is parsed into, so the loader the caller picks decides how the same reply is
 * read.
 */
package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.torlavel.more.fixer.bean.BrandAreaDetailBean;
import com.torlavel.more.fixer.bean.BrandAreaFunctionBean;
import com.torlavel.more.fixer.bean.BrandAreaListBean;
import com.torlavel.more.fixer.bean.BrandAreaProductBean;
import com.torlavel.more.fixer.bean.CarDetailHeaderBean;
import com.torlavel.more.fixer.bean.CarDetailTitleBean;
import com.torlavel.more.fixer.bean.CarPickerBean;
import com.torlavel.more.fixer.bean.CaseDetailBean;
import com.torlavel.more.fixer.bean.FileDetailBean;
import com.torlavel.more.fixer.bean.FixDataBrandLeftBean;
import com.torlavel.more.fixer.bean.FixDataBrandRightBean;
import com.torlavel.more.fixer.bean.FixDataHotBean;
import com.torlavel.more.fixer.bean.HotPdfBean;
import com.torlavel.more.fixer.bean.LiveListBean;
import com.torlavel.more.fixer.bean.MyAskBean;
import com.torlavel.more.fixer.bean.MyBrandWatchBean;
import com.torlavel.more.fixer.bean.PeipeiMultiContentRootBean;
import com.torlavel.more.fixer.bean.QaAreaBean;
import com.torlavel.more.fixer.bean.QaAreaFixerBean;
import com.torlavel.more.fixer.bean.QaBean;
import com.torlavel.more.fixer.bean.SkillInfoContentBean;
import com.torlavel.more.fixer.bean.SkillInfoQaBean;
import com.torlavel.more.fixer.bean.ToutiaoBannerBean;
import com.torlavel.more.fixer.bean.ToutiaoCaseBean;
import com.torlavel.more.fixer.bean.ToutiaoContentBean;
import com.torlavel.more.fixer.bean.ToutiaoFileBean;
import com.torlavel.more.fixer.bean.ToutiaoQaBean;
import com.torlavel.more.fixer.bean.ToutiaoRecommendBean;
import com.torlavel.more.fixer.bean.ToutiaoTitleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only constants and loaders. Each endpoint string is package-private, is built once at
 * class load by appending a path to Constant.url_domain, and ends in a question mark. Each loader
 * is a public static nested class, so it can be created without an outer instance and declares no
 * fields of its own.
 */
public class FixerApi2 {

    /**
     * String values for the type key. They match the codes listed beside the type entry of
     * CarTypeContentLoader, so a caller can pass one of these as that loader's second parameter
     * instead of a literal.
     */
    public static final String typeThreeCode = "3";//资讯
    public static final String typeFourCode = "4";//案例
    public static final String typeFiveCode = "5";//资料
    public static final String typeTwoCode = "2";//视频

    //热门资料
    static final String datumListUrl = Constant.url_domain + "y/datum.dlist?";

    static final String findIndexUrl = Constant.url_domain + "f/find.index?cid=38?";

    //根据案例编号查询案例详情
    static final String searchCasesUrl = Constant.url_domain + "h/search.cases_ins?";

    //热门资料-详情
    static final String datumInsUrl = Constant.url_domain + "y/datum.ins?";

    //头条-title
    static final String newsMenuListUrl = Constant.url_domain + "news/menu.list?";

    //头条-banner
    static final String newsMenuBannerUrl = Constant.url_domain + "news/menu.branner?";

    //news/index
    static final String newsMenuIndexUrl = Constant.url_domain + "news/menu.index?";

    //车型主页-top
    static final String carTypeTopUrl = Constant.url_domain + "y/cartype.top?";

    //车型主页-title
    static final String carTypeTabUrl = Constant.url_domain + "y/cartype.tab?";

    //车型主页-list
    static final String carTypeHomepageUrl = Constant.url_domain + "y/cartype.homepage?";

    //热门品牌
    static final String caseRecommendUrl = Constant.url_domain + "news/case.recommend?";

    //维修资料-最新最热
    static final String caseListUrl = Constant.url_domain + "news/case.list?";

    //维修资料-全部品牌
    static final String caseBrandUrl = Constant.url_domain + "news/case.brand?";

    //维修资料-左-子分类
    static final String caseBrandChildUrl = Constant.url_domain + "news/case.brand.child?";

    //维修资料-右-list
    static final String caseChildInfoUrl = Constant.url_domain + "news/case.child.info?";

    //问答专区
    static final String yijianHomeUrl = Constant.url_domain + "y/yijian.shouye?";

    //问答专区-明星技师
    static final String starSkillUrl = Constant.url_domain + "s/star.skill?";

    //我的提问
    static final String myAskUrl = Constant.url_domain + "c/order.my.ask?";

    //品牌专区-列表
    static final String makeListUrl = Constant.url_domain + "b/make.list?";

    //品牌专区-详情
    static final String makeInfoUrl = Constant.url_domain + "b/make.info?";

    //品牌专区-关注
    static final String makeAddLikeUrl = Constant.url_domain + "b/make.addlike?";

    //品牌专区-取消关注
    static final String makeDelLikeUrl = Constant.url_domain + "b/make.dellike?";

    //品牌专区-内容
    static final String makeNewsUrl = Constant.url_domain + "b/make.news?";

    //品牌专区-我关注的品牌
    static final String makeMyLikeUrl = Constant.url_domain + "b/make.mylike?";

    //技师主页-内容
    static final String skillCidListUrl = Constant.url_domain + "news/skill.cid.list?";

    /**
     * 技师主页-直播
     */
    public static class LiveListLoader extends BaseNetModelImpl {

        public LiveListLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Requires params[0] as the token and params[1] as c_id. With fewer than two strings, the
         * varargs array access throws ArrayIndexOutOfBoundsException before any request is built.
         * page is final so the anonymous callback can still read it when the reply arrives later.
         */
        @Override
        public void receiveData(final int page, String... params) {
            // The same map is used twice: it is merged into the GET URL, and it goes through
            // mergeSignHeaders for the last argument of getAsync. Both therefore see the same
            // three keys. HashMap keeps no insertion order, so the order of the put calls carries
            // no meaning.
            HashMap<String, String> headers = new HashMap<>();
            // Concatenating with an empty string turns the int into its decimal text, so page 2 is
            // sent as "2". The same int, not the text, is handed back to onSuccess so the caller
            // can tell which page a result belongs to.
            headers.put("page", page + "");
            headers.put("token", params[0]);
            headers.put("c_id", params[1]);

            // SkillInfoContentLoader and SkillInfoQaLoader call this endpoint with the same three
            // keys. Only the bean class in the callback differs, so here the reply is read as a
            // LiveListBean.
            String url = RubyValidateUtil.mergeHeadersByGet(skillCidListUrl, headers);
            // The first argument is a text label for the request. The callback is typed with
            // LiveListBean, and its onResponse receives the URL, the raw result text and a bean of
            // that class.
            httpLoader.getAsync("技师主页-直播", url, new OnIOSHttpLoaderCallBackImpl<LiveListBean>(listener) {

                @Override
                public void onResponse(String url, String results, LiveListBean liveListBean) {
                    // The base onResponse runs first, before any check in this method. Whatever it
                    // does with the raw result therefore happens even when this method later
                    // reports an error.
                    super.onResponse(url, results, liveListBean);
                    // If the bean fails the null check, the final else still calls showEmessage
                    // with that bean. Most other loaders in this class take no further step on
                    // that path.
                    if (checkResponseIsNotNull(liveListBean)) {
                        int code = liveListBean.getCode();
                        LiveListBean.DataBean data = liveListBean.getData();
                        // Data is tested before the code. A 200 reply with no data object goes to
                        // showEmessage, and so does a non-200 reply that has data. Only code 200
                        // together with non-null data reaches onSuccess.
                        if(data != null) {
                            if (code == 200) {
                                // The outer-class qualifier names the loader's listener from
                                // inside the anonymous callback. The whole DataBean is passed on,
                                // not a list.
                                LiveListLoader.this.listener.onSuccess(page, data);
                            } else
                                showEmessage(liveListBean);
                        } else {
                            showEmessage(liveListBean);
                        }
                    } else {
                        showEmessage(liveListBean);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 技师主页-内容
     */
    public static class SkillInfoContentLoader extends BaseNetModelImpl {

        public SkillInfoContentLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Sends exactly the same request as LiveListLoader. A caller picks this loader to have the
         * reply parsed as SkillInfoContentBean and unwrapped down to its item list.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");
            headers.put("token", params[0]);
            headers.put("c_id", params[1]);

            String url = RubyValidateUtil.mergeHeadersByGet(skillCidListUrl, headers);
            httpLoader.getAsync("技师主页-内容", url, new OnIOSHttpLoaderCallBackImpl<SkillInfoContentBean>(listener) {

                @Override
                public void onResponse(String url, String results, SkillInfoContentBean bean) {
                    super.onResponse(url, results, bean);
                    if (checkResponseIsNotNull(bean)) {
                        int code = bean.getCode();
                        SkillInfoContentBean.DataBeanX data = bean.getData();
                        if(data != null) {
                            // The items sit one level below the outer data object. A missing list
                            // is replaced by an empty ArrayList, so a 200 reply with no items
                            // reaches onSuccess as an empty page rather than as null.
                            List<SkillInfoContentBean.DataBeanX.DataBean> list = data.getData();
                            if(list == null)
                                list = new ArrayList<>();
                            // The code is only tested after the list is prepared, so the
                            // empty-list default matters only for code 200. Any other code goes to
                            // showEmessage, and the prepared list is dropped.
                            if (code == 200) {
                                SkillInfoContentLoader.this.listener.onSuccess(page, list);
                            } else
                                showEmessage(bean);
                        } else {
                            showEmessage(bean);
                        }
                    } else {
                        showEmessage(bean);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }


    /**
     * 技师主页-问答
     */
    public static class SkillInfoQaLoader extends BaseNetModelImpl {

        public SkillInfoQaLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same endpoint and keys as the live and content loaders, again with params[0] as token
         * and params[1] as c_id. The reply is parsed as SkillInfoQaBean and unwrapped in the same
         * two steps: data, then the inner data list.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");
            headers.put("token", params[0]);
            headers.put("c_id", params[1]);

            String url = RubyValidateUtil.mergeHeadersByGet(skillCidListUrl, headers);
            httpLoader.getAsync("技师主页-问答", url, new OnIOSHttpLoaderCallBackImpl<SkillInfoQaBean>(listener) {

                @Override
                public void onResponse(String url, String results, SkillInfoQaBean bean) {
                    super.onResponse(url, results, bean);
                    if (checkResponseIsNotNull(bean)) {
                        int code = bean.getCode();
                        SkillInfoQaBean.DataBeanX data = bean.getData();
                        if(data != null) {
                            List<SkillInfoQaBean.DataBeanX.DataBean> list = data.getData();
                            // An empty list stands in for a missing one. For example, a reply with
                            // code 200 and a data object but no list calls onSuccess with the page
                            // and a list of size zero.
                            if(list == null)
                                list = new ArrayList<>();
                            if (code == 200) {
                                SkillInfoQaLoader.this.listener.onSuccess(page, list);
                            } else
                                showEmessage(bean);
                        } else {
                            showEmessage(bean);
                        }
                    } else {
                        showEmessage(bean);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 品牌专区-视频列表
     */
    public static class BrandVideoListLoader extends BaseNetModelImpl {

        public BrandVideoListLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Needs params[0] as id, params[1] as c_id and params[2] as pid; fewer than three strings
         * throws before the request. BrandAreaProductLoader sends the same four keys to this
         * endpoint, and BrandAreaFunctionLoader sends the same keys without pid.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");
            headers.put("id", params[0]);
            headers.put("c_id", params[1]);
            headers.put("pid", params[2]);

            String url = RubyValidateUtil.mergeHeadersByGet(makeNewsUrl, headers);
            httpLoader.getAsync("品牌专区-视频列表", url, new OnIOSHttpLoaderCallBackImpl<PeipeiMultiContentRootBean>(listener) {

                @Override
                public void onResponse(String url, String results, PeipeiMultiContentRootBean positionDataBean) {
                    super.onResponse(url, results, positionDataBean);
                    // If the bean fails the null check, this method takes no further step: there
                    // is no showEmessage call and no onSuccess call.
                    if (checkResponseIsNotNull(positionDataBean)) {

                        PeipeiMultiContentRootBean.DataBeanX dataBean = positionDataBean.getData();
                        if (dataBean != null) {
                            List<PeipeiMultiContentRootBean.DataBeanX.DataBean> dataBeanList = dataBean.getData();
                            // A data object whose item list is null yields an empty page on a 200
                            // reply. A null data object goes to showEmessage whatever the code.
                            if(dataBeanList == null) {
                                dataBeanList = new ArrayList<>();
                            }
                            if (positionDataBean.getCode() == 200) {
                                BrandVideoListLoader.this.listener.onSuccess(page, dataBeanList);
                            } else {
                                showEmessage(positionDataBean);
                            }
                        } else {
                            showEmessage(positionDataBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 品牌专区-我关注的品牌
     */
    public static class MyBrandWatchLoader extends BaseNetModelImpl {

        public MyBrandWatchLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only the page is put into the map. No token or id key is added here, and params is not
         * read, so callers may pass no strings at all.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(makeMyLikeUrl, headers);
            httpLoader.getAsync("品牌专区-我关注的品牌", url, new OnIOSHttpLoaderCallBackImpl<MyBrandWatchBean>(listener) {

                @Override
                public void onResponse(String url, String results, MyBrandWatchBean myBrandWatchBean) {
                    super.onResponse(url, results, myBrandWatchBean);
                    if (checkResponseIsNotNull(myBrandWatchBean)) {

                        MyBrandWatchBean.DataBeanX dataBean = myBrandWatchBean.getData();
                        if (dataBean != null) {
                            List<MyBrandWatchBean.DataBeanX.DataBean> dataBeanList = dataBean.getData();
                            if(dataBeanList == null) {
                                dataBeanList = new ArrayList<>();
                            }
                            // The code is tested after the null list has been replaced, so a 200
                            // reply without items gives onSuccess an empty list. A non-200 reply
                            // goes to showEmessage even when items are present.
                            if (myBrandWatchBean.getCode() == 200) {
                                MyBrandWatchLoader.this.listener.onSuccess(page, dataBeanList);
                            } else {
                                showEmessage(myBrandWatchBean);
                            }
                        } else {
                            showEmessage(myBrandWatchBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 品牌专区-内容列表
     */
    public static class BrandAreaProductLoader extends BaseNetModelImpl {

        public BrandAreaProductLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same three params as the video loader: id, c_id, pid. The request is identical to
         * BrandVideoListLoader's, but the reply is parsed as BrandAreaProductBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");
            headers.put("id", params[0]);
            headers.put("c_id", params[1]);
            headers.put("pid", params[2]);

            String url = RubyValidateUtil.mergeHeadersByGet(makeNewsUrl, headers);
            // The label appends params[1], the c_id, so a c_id of "7" gives a label ending in ":
            // 7" and each content tab gets its own label.
            httpLoader.getAsync("品牌专区-内容列表: " + params[1], url, new OnIOSHttpLoaderCallBackImpl<BrandAreaProductBean>(listener) {

                @Override
                public void onResponse(String url, String results, BrandAreaProductBean brandAreaProductBean) {
                    super.onResponse(url, results, brandAreaProductBean);
                    if (checkResponseIsNotNull(brandAreaProductBean)) {

                        // Here getData returns the item list directly, with no wrapper object.
                        // There is therefore a single null default and no separate branch for
                        // missing data.
                        List<BrandAreaProductBean.DataBean> dataBeanList = brandAreaProductBean.getData();
                        if(dataBeanList == null) {
                            dataBeanList = new ArrayList<>();
                        }
                        if (brandAreaProductBean.getCode() == 200) {
                            BrandAreaProductLoader.this.listener.onSuccess(page, dataBeanList);
                        } else {
                            showEmessage(brandAreaProductBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 品牌专区-功能区
     */
    public static class BrandAreaFunctionLoader extends BaseNetModelImpl {

        public BrandAreaFunctionLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Sends id from params[0] and c_id from params[1] but no pid, so two strings are enough.
         * The reply is read as BrandAreaFunctionBean, whose data is a flat list.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");
            headers.put("id", params[0]);
            headers.put("c_id", params[1]);

            String url = RubyValidateUtil.mergeHeadersByGet(makeNewsUrl, headers);
            httpLoader.getAsync("品牌专区-功能区", url, new OnIOSHttpLoaderCallBackImpl<BrandAreaFunctionBean>(listener) {

                @Override
                public void onResponse(String url, String results, BrandAreaFunctionBean brandAreaFunctionBean) {
                    super.onResponse(url, results, brandAreaFunctionBean);
                    if (checkResponseIsNotNull(brandAreaFunctionBean)) {

                        List<BrandAreaFunctionBean.DataBean> dataBeanList = brandAreaFunctionBean.getData();
                        if(dataBeanList == null) {
                            dataBeanList = new ArrayList<>();
                        }
                        // A 200 reply reaches onSuccess with the list or with an empty one. Any
                        // other code goes to showEmessage. A null bean stops here without notice.
                        if (brandAreaFunctionBean.getCode() == 200) {
                            BrandAreaFunctionLoader.this.listener.onSuccess(page, dataBeanList);
                        } else {
                            showEmessage(brandAreaFunctionBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 品牌专区-取消关注
     */
    public static class CancelBrandFollowLoader extends BaseNetModelImpl {

        public CancelBrandFollowLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params[0] is the brand id. The page argument is not sent and is only echoed back to
         * onSuccess.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);

            // This is a POST and not a GET. The map goes to postAsync once as it is and once
            // through mergeSignHeaders, while the URL is the bare endpoint with no merged query.
            httpLoader.postAsync("品牌专区-取消关注", makeDelLikeUrl,
                new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String results, BaseBean brandFollowBean) {
                    // Parsed as BaseBean, since only the response code is read.
                    super.onResponse(url, results, brandFollowBean);
                    if (checkResponseIsNotNull(brandFollowBean)) {

                        if (brandFollowBean.getCode() == 200) {
                            // false is the follow state after a successful cancel.
                            // BrandFollowLoader sends true on the same path, so a listener shared
                            // by both can tell from the flag which action finished.
                            CancelBrandFollowLoader.this.listener.onSuccess(page, false);
                        } else {
                            showEmessage(brandFollowBean);
                        }
                    }
                }

            }, headers, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 品牌专区-关注
     */
    public static class BrandFollowLoader extends BaseNetModelImpl {

        public BrandFollowLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Mirrors CancelBrandFollowLoader: it posts only the id from params[0], to the add
         * endpoint instead of the delete endpoint.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);

            httpLoader.postAsync("品牌专区-关注", makeAddLikeUrl,
                new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String results, BaseBean brandFollowBean) {
                    super.onResponse(url, results, brandFollowBean);
                    if (checkResponseIsNotNull(brandFollowBean)) {

                        if (brandFollowBean.getCode() == 200) {
                            // true marks the brand as followed. Any code other than 200 goes to
                            // showEmessage, and onSuccess is not called.
                            BrandFollowLoader.this.listener.onSuccess(page, true);
                        } else {
                            showEmessage(brandFollowBean);
                        }
                    }
                }
            }, headers, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 品牌专区-详情
     */
    public static class BrandAreaDetailLoader extends BaseNetModelImpl {

        public BrandAreaDetailLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * A detail request keyed only by the id in params[0]. page is not sent, but it is still
         * returned with the result.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);

            String url = RubyValidateUtil.mergeHeadersByGet(makeInfoUrl, headers);
            httpLoader.getAsync("品牌专区详情", url, new OnIOSHttpLoaderCallBackImpl<BrandAreaDetailBean>(listener) {

                @Override
                public void onResponse(String url, String results, BrandAreaDetailBean brandAreaDetailBean) {
                    super.onResponse(url, results, brandAreaDetailBean);
                    if (checkResponseIsNotNull(brandAreaDetailBean)) {

                        // Data is tested before the code. A missing data object and a non-200 code
                        // both end in showEmessage, and only a 200 reply with a data object
                        // reaches onSuccess.
                        BrandAreaDetailBean.DataBean dataBean = brandAreaDetailBean.getData();
                        if (dataBean != null) {
                            if (brandAreaDetailBean.getCode() == 200) {
                                BrandAreaDetailLoader.this.listener.onSuccess(page, dataBean);
                            } else {
                                showEmessage(brandAreaDetailBean);
                            }
                        } else {
                            showEmessage(brandAreaDetailBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 品牌专区-列表
     */
    public static class BrandAreaListLoader extends BaseNetModelImpl {

        public BrandAreaListLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only the page is sent; params is not read.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(makeListUrl, headers);
            httpLoader.getAsync("品牌专区列表", url, new OnIOSHttpLoaderCallBackImpl<BrandAreaListBean>(listener) {

                @Override
                public void onResponse(String url, String results, BrandAreaListBean brandAreaBean) {
                    super.onResponse(url, results, brandAreaBean);
                    if (checkResponseIsNotNull(brandAreaBean)) {

                        BrandAreaListBean.DataBeanX dataBean = brandAreaBean.getData();
                        if (dataBean != null) {
                            if (brandAreaBean.getCode() == 200) {
                                // The whole DataBeanX wrapper goes to the listener rather than an
                                // item list. The caller therefore unwraps the items itself and
                                // handles a null list itself.
                                BrandAreaListLoader.this.listener.onSuccess(page, dataBean);
                            } else {
                                showEmessage(brandAreaBean);
                            }
                        } else {
                            showEmessage(brandAreaBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 我的提问
     */
    public static class MyAskLoader extends BaseNetModelImpl {

        public MyAskLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params is not read. The page plus a fixed mark go into the query.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");
            // mark is always "1"; callers cannot change it through this loader.
            headers.put("mark", "1");

            String url = RubyValidateUtil.mergeHeadersByGet(myAskUrl, headers);
            httpLoader.getAsync("我的提问", url, new OnIOSHttpLoaderCallBackImpl<MyAskBean>(listener) {

                @Override
                public void onResponse(String url, String results, MyAskBean myAskBean) {
                    super.onResponse(url, results, myAskBean);
                    if (checkResponseIsNotNull(myAskBean)) {

                        MyAskBean.DataBeanX pfBean = myAskBean.getData();
                        if (pfBean != null) {
                            // The items are typed as the standalone QaBean class rather than as a
                            // class nested in MyAskBean. A null list becomes empty before the code
                            // is tested.
                            List<QaBean> list = pfBean.getData();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (myAskBean.getCode() == 200) {
                                MyAskLoader.this.listener.onSuccess(page, list);
                            } else {
                                showEmessage(myAskBean);
                            }
                        } else {
                            showEmessage(myAskBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 问答专区-明星技师
     */
    public static class StarSkillQaLoader extends BaseNetModelImpl {

        public StarSkillQaLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only the page is sent; params is not read.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(starSkillUrl, headers);
            httpLoader.getAsync("问答专区-明星技师", url, new OnIOSHttpLoaderCallBackImpl<QaAreaFixerBean>(listener) {

                @Override
                public void onResponse(String url, String results, QaAreaFixerBean qaAreaHeaderBean) {
                    super.onResponse(url, results, qaAreaHeaderBean);
                    if (checkResponseIsNotNull(qaAreaHeaderBean)) {

                        QaAreaFixerBean.DataBeanX pfBean = qaAreaHeaderBean.getData();
                        if (pfBean != null) {
                            // The code is read only inside the branch that has a data object. A
                            // reply with no data object goes to showEmessage before its code is
                            // looked at.
                            int code = qaAreaHeaderBean.getCode();
                            List<QaAreaFixerBean.DataBeanX.DataBean> list = pfBean.getData();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (code == 200) {
                                StarSkillQaLoader.this.listener.onSuccess(page, list);
                            } else {
                                showEmessage(qaAreaHeaderBean);
                            }
                        } else {
                            showEmessage(qaAreaHeaderBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }

    /**
     * 问答专区
     */
    public static class QaAreaLoader extends BaseNetModelImpl {

        public QaAreaLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params[0] is sent as cid, together with the page.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("cid", params[0]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(yijianHomeUrl, headers);
            httpLoader.getAsync("问答专区", url, new OnIOSHttpLoaderCallBackImpl<QaAreaBean>(listener) {

                @Override
                public void onResponse(String url, String results, QaAreaBean qaAreaBean) {
                    super.onResponse(url, results, qaAreaBean);
                    if (checkResponseIsNotNull(qaAreaBean)) {

                        QaAreaBean.DataBean pfBean = qaAreaBean.getData();
                        if (pfBean != null) {
                            if (qaAreaBean.getCode() == 200) {
                                // The whole DataBean is passed on, not a list. A missing data
                                // object or a non-200 code both end in showEmessage.
                                QaAreaLoader.this.listener.onSuccess(page, pfBean);
                            } else {
                                showEmessage(qaAreaBean);
                            }
                        } else {
                            showEmessage(qaAreaBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 维修资料-右-list
     */
    public static class FixDataBrandRightLoader extends BaseNetModelImpl {

        public FixDataBrandRightLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params[0] is sent as pserid, the same key the car-type loaders use, together with the
         * page.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("pserid", params[0]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(caseChildInfoUrl, headers);
            httpLoader.getAsync("维修资料-right", url, new OnIOSHttpLoaderCallBackImpl<FixDataBrandRightBean>(listener) {

                @Override
                public void onResponse(String url, String results, FixDataBrandRightBean fixDataBrandRightBean) {
                    super.onResponse(url, results, fixDataBrandRightBean);
                    if (checkResponseIsNotNull(fixDataBrandRightBean)) {

                        FixDataBrandRightBean.DataBeanX pfBean = fixDataBrandRightBean.getData();
                        if (pfBean != null) {
                            List<FixDataBrandRightBean.DataBeanX.DataBean> list = pfBean.getData();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (fixDataBrandRightBean.getCode() == 200) {
                                FixDataBrandRightLoader.this.listener.onSuccess(page, list);
                            } else {
                                showEmessage(fixDataBrandRightBean);
                            }
                        } else {
                            // A missing data object is reported as an empty page through onSuccess
                            // without reading the code. A reply with no data therefore never shows
                            // an error here; only a reply that has data and a non-200 code does.
                            FixDataBrandRightLoader.this.listener.onSuccess(page, new ArrayList<FixDataBrandRightBean.DataBeanX.DataBean>());
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }

    /**
     * 维修资料-左-子分类
     */
    public static class FixDataBrandLeftLoader extends BaseNetModelImpl {

        public FixDataBrandLeftLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only pbid from params[0] is put into the map. The page is not part of the request and is
         * only echoed back with the result.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("pbid", params[0]);

            String url = RubyValidateUtil.mergeHeadersByGet(caseBrandChildUrl, headers);
            httpLoader.getAsync("维修资料-left", url, new OnIOSHttpLoaderCallBackImpl<FixDataBrandLeftBean>(listener) {

                @Override
                public void onResponse(String url, String results, FixDataBrandLeftBean fixDataBrandLeftBeanList) {
                    super.onResponse(url, results, fixDataBrandLeftBeanList);
                    if (checkResponseIsNotNull(fixDataBrandLeftBeanList)) {

                        List<FixDataBrandLeftBean.DataBean> list = fixDataBrandLeftBeanList.getData();
                        if(list == null) {
                            list = new ArrayList<>();
                        }
                        // The data is a flat list, defaulted to empty. A 200 reply always reaches
                        // onSuccess, and other codes go to showEmessage.
                        if (fixDataBrandLeftBeanList.getCode() == 200) {
                            FixDataBrandLeftLoader.this.listener.onSuccess(page, list);
                        } else {
                            showEmessage(fixDataBrandLeftBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 维修资料-全部品牌
     */
    public static class CarPickerLoader extends BaseNetModelImpl {

        public CarPickerLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Sends only the page; params is not read.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(caseBrandUrl, headers);
            httpLoader.getAsync("维修资料-全部品牌", url, new OnIOSHttpLoaderCallBackImpl<CarPickerBean>(listener) {

                @Override
                public void onResponse(String url, String results, CarPickerBean carPickerBeanList) {
                    super.onResponse(url, results, carPickerBeanList);
                    if (checkResponseIsNotNull(carPickerBeanList)) {

                        // The flat list is read and defaulted to empty before the code test. A 200
                        // reply with no items therefore gives onSuccess an empty list.
                        List<CarPickerBean.DataBean> carPickerBeanList2 = carPickerBeanList.getData();
                        if(carPickerBeanList2 == null) {
                            carPickerBeanList2 = new ArrayList<>();
                        }
                        if (carPickerBeanList.getCode() == 200) {
                            CarPickerLoader.this.listener.onSuccess(page, carPickerBeanList2);
                        } else {
                            showEmessage(carPickerBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 维修资料-最新最热
     */
    public static class ToutiaoLatestHotLoader extends BaseNetModelImpl {

        public ToutiaoLatestHotLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params[0] is sent as id, together with the page. The reply is parsed as
         * ToutiaoContentBean, the same bean that CarTypeContentLoader and
         * ToutiaoMixedContentLoader use.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(caseListUrl, headers);
            httpLoader.getAsync("维修资料-最新最热", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoContentBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoContentBean toutiaoContentBean) {
                    super.onResponse(url, results, toutiaoContentBean);
                    if (checkResponseIsNotNull(toutiaoContentBean)) {

                        ToutiaoContentBean.DataBeanX pfBean = toutiaoContentBean.getData();
                        if (pfBean != null) {
                            List<ToutiaoContentBean.DataBeanX.DataBean> list = pfBean.getData();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (toutiaoContentBean.getCode() == 200) {
                                ToutiaoLatestHotLoader.this.listener.onSuccess(page, list);
                            } else {
                                showEmessage(toutiaoContentBean);
                            }
                        } else {
                            // As in FixDataBrandRightLoader, a null data object becomes an empty
                            // page without the code being read. Only a present data object
                            // combined with a non-200 code goes to showEmessage.
                            ToutiaoLatestHotLoader.this.listener.onSuccess(page, new ArrayList<ToutiaoContentBean.DataBeanX.DataBean>());
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }

    /**
     * 维修资料-热门品牌
     */
    public static class FixDataHotLoader extends BaseNetModelImpl {

        public FixDataHotLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * The map stays empty, so no query keys are merged from this loader and the signed headers
         * come from an empty map. params and page are not sent.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();

            String url = RubyValidateUtil.mergeHeadersByGet(caseRecommendUrl, headers);
            httpLoader.getAsync("维修资料-热门品牌", url, new OnIOSHttpLoaderCallBackImpl<FixDataHotBean>(listener) {

                @Override
                public void onResponse(String url, String results, FixDataHotBean fixDataHotBeanList) {
                    super.onResponse(url, results, fixDataHotBeanList);
                    if (checkResponseIsNotNull(fixDataHotBeanList)) {

                        List<FixDataHotBean.DataBean> list = fixDataHotBeanList.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // A 200 reply reaches onSuccess with the list, or with an empty one if the
                        // list is null.
                        if (fixDataHotBeanList.getCode() == 200) {
                            FixDataHotLoader.this.listener.onSuccess(page, list);
                        } else {
                            showEmessage(fixDataHotBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 头条-banner数据
     */
    public static class ToutiaoBannerLoader extends BaseNetModelImpl {

        public ToutiaoBannerLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Builds the request from an empty map, so nothing from params or page goes into it.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();

            String url = RubyValidateUtil.mergeHeadersByGet(newsMenuBannerUrl, headers);
            httpLoader.getAsync("头条-banner", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoBannerBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoBannerBean toutiaoBannerBeanList) {
                    super.onResponse(url, results, toutiaoBannerBeanList);
                    if (checkResponseIsNotNull(toutiaoBannerBeanList)) {

                        ToutiaoBannerBean.DataBean list = toutiaoBannerBeanList.getData();
                        // Code and data are tested together, so both a 200 reply with null data
                        // and any non-200 reply go to showEmessage. A single DataBean is passed
                        // on, not a list.
                        if (toutiaoBannerBeanList.getCode() == 200 && list != null) {
                            ToutiaoBannerLoader.this.listener.onSuccess(page, list);
                        } else {
                            showEmessage(toutiaoBannerBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 车型主页-list
     */
    public static class CarTypeContentLoader extends BaseNetModelImpl {

        public CarTypeContentLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params[0] is pserid and params[1] is the type, whose values the constants at the top of
         * the class hold. CarTypeQaLoader calls the same endpoint with the same keys but parses
         * the reply as ToutiaoQaBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("pserid", params[0]);
            headers.put("type", params[1]);//3资讯，2视频，4案例，5资料
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(carTypeHomepageUrl, headers);
            // The label embeds the type. For example, type "4" gives a label ending in "：4。", so
            // each tab's request is labelled separately.
            httpLoader.getAsync("车型主页-列表-(资讯3、视频2、案例4、资料5)：" + params[1] + "。", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoContentBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoContentBean toutiaoContentBeanList) {
                    super.onResponse(url, results, toutiaoContentBeanList);
                    if (checkResponseIsNotNull(toutiaoContentBeanList)) {

                        ToutiaoContentBean.DataBeanX pfBean = toutiaoContentBeanList.getData();
                        if (pfBean != null) {
                            List<ToutiaoContentBean.DataBeanX.DataBean> list = pfBean.getData();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (toutiaoContentBeanList.getCode() == 200) {
                                CarTypeContentLoader.this.listener.onSuccess(page, list);
                            } else {
                                showEmessage(toutiaoContentBeanList);
                            }
                        } else {
                            // A null data object gives onSuccess an empty list without the code
                            // being tested. Only a reply that has data and a non-200 code reaches
                            // showEmessage.
                            CarTypeContentLoader.this.listener.onSuccess(page, new ArrayList<ToutiaoContentBean.DataBeanX.DataBean>());
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }

    /**
     * 车型主页-问答-list
     */
    public static class CarTypeQaLoader extends BaseNetModelImpl {

        public CarTypeQaLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Takes the same pserid and type params as CarTypeContentLoader, and so needs two strings.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("pserid", params[0]);
            headers.put("type", params[1]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(carTypeHomepageUrl, headers);
            httpLoader.getAsync("车型主页-列表-问答", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoQaBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoQaBean bannerBeanList) {
                    super.onResponse(url, results, bannerBeanList);
                    if (checkResponseIsNotNull(bannerBeanList)) {

                        // Here the code is tested first. A non-200 reply goes to showEmessage
                        // whatever its data. For a 200 reply, a missing data object and a missing
                        // list both become an empty page, so every 200 reply reaches onSuccess.
                        if (bannerBeanList.getCode() == 200) {
                            ToutiaoQaBean.DataBeanX pfBean = bannerBeanList.getData();
                            if (pfBean == null) {
                                CarTypeQaLoader.this.listener.onSuccess(page, new ArrayList<ToutiaoQaBean.DataBeanX.DataBean>());
                            } else {
                                List<ToutiaoQaBean.DataBeanX.DataBean> list = pfBean.getData();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                CarTypeQaLoader.this.listener.onSuccess(page, list);
                            }
                        } else {
                            showEmessage(bannerBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }

    /**
     * 车型主页-title
     */
    public static class CarDetailTitleLoader extends BaseNetModelImpl {

        public CarDetailTitleLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only pserid from params[0] is sent; the page is only echoed back.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("pserid", params[0]);

            String url = RubyValidateUtil.mergeHeadersByGet(carTypeTabUrl, headers);
            httpLoader.getAsync("车型主页-title", url, new OnIOSHttpLoaderCallBackImpl<CarDetailTitleBean>(listener) {

                @Override
                public void onResponse(String url, String results, CarDetailTitleBean carDetailTitleBeanList) {
                    super.onResponse(url, results, carDetailTitleBeanList);
                    if (checkResponseIsNotNull(carDetailTitleBeanList)) {

                        List<CarDetailTitleBean.DataBean> list = carDetailTitleBeanList.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // A 200 reply reaches onSuccess with the list, defaulted to empty; other
                        // codes go to showEmessage.
                        if (carDetailTitleBeanList.getCode() == 200) {
                            CarDetailTitleLoader.this.listener.onSuccess(page, list);
                        } else {
                            showEmessage(carDetailTitleBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }

    /**
     * 车型主页-header
     */
    public static class CarDetailHeaderLoader extends BaseNetModelImpl {

        public CarDetailHeaderLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only pserid from params[0] is sent to the top-section endpoint.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("pserid", params[0]);

            String url = RubyValidateUtil.mergeHeadersByGet(carTypeTopUrl, headers);
            httpLoader.getAsync("车型主页-header", url, new OnIOSHttpLoaderCallBackImpl<CarDetailHeaderBean>(listener) {

                @Override
                public void onResponse(String url, String results, CarDetailHeaderBean carDetailHeaderBean) {
                    super.onResponse(url, results, carDetailHeaderBean);
                    if (checkResponseIsNotNull(carDetailHeaderBean)) {

                        CarDetailHeaderBean.DataBean list = carDetailHeaderBean.getData();
                        // As in the banner loader, the code and non-null data are required
                        // together. Missing data on a 200 reply is therefore shown as an error
                        // rather than passed on as null.
                        if (carDetailHeaderBean.getCode() == 200 && list != null) {
                            CarDetailHeaderLoader.this.listener.onSuccess(page, list);
                        } else {
                            showEmessage(carDetailHeaderBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 头条-问答
     */
    public static class ToutiaoQaLoader extends BaseNetModelImpl {

        public ToutiaoQaLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * ToutiaoFileLoader, ToutiaoCaseLoader, ToutiaoRecommendLoader and
         * ToutiaoMixedContentLoader call this endpoint with the same id and page keys. The bean
         * class in each callback decides how the reply is read.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(newsMenuIndexUrl, headers);
            httpLoader.getAsync("头条-问答", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoQaBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoQaBean bannerBeanList) {
                    super.onResponse(url, results, bannerBeanList);
                    if (checkResponseIsNotNull(bannerBeanList)) {

                        // The code is tested first. On a 200 reply, a null data object or a null
                        // list becomes an empty page, so on 200 onSuccess is always called.
                        if (bannerBeanList.getCode() == 200) {
                            ToutiaoQaBean.DataBeanX pfBean = bannerBeanList.getData();
                            if (pfBean == null) {
                                ToutiaoQaLoader.this.listener.onSuccess(page, new ArrayList<ToutiaoQaBean.DataBeanX.DataBean>());
                            } else {
                                List<ToutiaoQaBean.DataBeanX.DataBean> list = pfBean.getData();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                ToutiaoQaLoader.this.listener.onSuccess(page, list);
                            }
                        } else {
                            showEmessage(bannerBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }

    /**
     * 头条-资料
     */
    public static class ToutiaoFileLoader extends BaseNetModelImpl {

        public ToutiaoFileLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same endpoint and keys as ToutiaoQaLoader; params[0] is sent as id. The reply is parsed
         * as ToutiaoFileBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(newsMenuIndexUrl, headers);
            httpLoader.getAsync("头条-资料", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoFileBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoFileBean bannerBeanList) {
                    super.onResponse(url, results, bannerBeanList);
                    if (checkResponseIsNotNull(bannerBeanList)) {

                        // Same ordering as the Q&A loader: a non-200 reply goes to showEmessage,
                        // and a 200 reply reaches onSuccess with the list or an empty one.
                        if (bannerBeanList.getCode() == 200) {
                            ToutiaoFileBean.DataBeanX pfBean = bannerBeanList.getData();
                            if (pfBean == null) {
                                ToutiaoFileLoader.this.listener.onSuccess(page, new ArrayList<ToutiaoFileBean.DataBeanX.DataBean>());
                            } else {
                                List<ToutiaoFileBean.DataBeanX.DataBean> list = pfBean.getData();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                ToutiaoFileLoader.this.listener.onSuccess(page, list);
                            }
                        } else {
                            showEmessage(bannerBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }

    /**
     * 头条-案例
     */
    public static class ToutiaoCaseLoader extends BaseNetModelImpl {

        public ToutiaoCaseLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same endpoint and keys as ToutiaoQaLoader; the reply is parsed as ToutiaoCaseBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(newsMenuIndexUrl, headers);
            httpLoader.getAsync("头条-案例", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoCaseBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoCaseBean bannerBeanList) {
                    super.onResponse(url, results, bannerBeanList);
                    if (checkResponseIsNotNull(bannerBeanList)) {

                        // The code is tested before the data, so a 200 reply with no data object
                        // gives an empty case list instead of an error.
                        if (bannerBeanList.getCode() == 200) {
                            ToutiaoCaseBean.DataBeanX pfBean = bannerBeanList.getData();
                            if (pfBean == null) {
                                ToutiaoCaseLoader.this.listener.onSuccess(page, new ArrayList<ToutiaoCaseBean.DataBeanX.DataBean>());
                            } else {
                                List<ToutiaoCaseBean.DataBeanX.DataBean> list = pfBean.getData();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                ToutiaoCaseLoader.this.listener.onSuccess(page, list);
                            }
                        } else {
                            showEmessage(bannerBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }

    }


    /**
     * 头条-推荐
     */
    public static class ToutiaoRecommendLoader extends BaseNetModelImpl {

        public ToutiaoRecommendLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same endpoint and keys as the other headline loaders; the reply is parsed as
         * ToutiaoRecommendBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(newsMenuIndexUrl, headers);
            httpLoader.getAsync("头条-推荐", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoRecommendBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoRecommendBean toutiaoRecommendBean) {
                    super.onResponse(url, results, toutiaoRecommendBean);
                    if (checkResponseIsNotNull(toutiaoRecommendBean)) {

                        ToutiaoRecommendBean.DataBeanX pfBean = toutiaoRecommendBean.getData();
                        if (pfBean != null) {
                            if (toutiaoRecommendBean.getCode() == 200) {
                                // The whole DataBeanX is passed on, not a list, so the caller
                                // reads its parts itself.
                                ToutiaoRecommendLoader.this.listener.onSuccess(page, pfBean);
                            } else {
                                showEmessage(toutiaoRecommendBean);
                            }
                        } else {
                            // A missing data object is passed to onSuccess as null without the
                            // code being read, so the listener must accept a null payload. The
                            // list loaders substitute an empty list instead.
                            ToutiaoRecommendLoader.this.listener.onSuccess(page, null);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 头条-资讯、视频、案例、资料
     */
    public static class ToutiaoMixedContentLoader extends BaseNetModelImpl {

        public ToutiaoMixedContentLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same endpoint and keys as the headline Q&A loader. The reply is parsed as
         * ToutiaoContentBean, the same bean the car-type list uses.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(newsMenuIndexUrl, headers);
            httpLoader.getAsync("头条-content(资讯、视频、案例、资料)", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoContentBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoContentBean toutiaoMixedContentBeanList) {
                    super.onResponse(url, results, toutiaoMixedContentBeanList);
                    if (checkResponseIsNotNull(toutiaoMixedContentBeanList)) {

                        ToutiaoContentBean.DataBeanX pfBean = toutiaoMixedContentBeanList.getData();
                        if (pfBean != null) {
                            List<ToutiaoContentBean.DataBeanX.DataBean> list = pfBean.getData();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (toutiaoMixedContentBeanList.getCode() == 200) {
                                ToutiaoMixedContentLoader.this.listener.onSuccess(page, list);
                            } else {
                                showEmessage(toutiaoMixedContentBeanList);
                            }
                        } else {
                            // A null data object becomes an empty page without the code being
                            // tested. Only data combined with a non-200 code goes to showEmessage.
                            ToutiaoMixedContentLoader.this.listener.onSuccess(page, new ArrayList<ToutiaoContentBean.DataBeanX.DataBean>());
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 头条-title
     */
    public static class ToutiaoTitleLoader extends BaseNetModelImpl {

        public ToutiaoTitleLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Uses an empty map: params and page are not sent.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();

            String url = RubyValidateUtil.mergeHeadersByGet(newsMenuListUrl, headers);
            httpLoader.getAsync("头条-title", url, new OnIOSHttpLoaderCallBackImpl<ToutiaoTitleBean>(listener) {

                @Override
                public void onResponse(String url, String results, ToutiaoTitleBean toutiaoTitleBeanList) {
                    super.onResponse(url, results, toutiaoTitleBeanList);
                    if (checkResponseIsNotNull(toutiaoTitleBeanList)) {

                        List<ToutiaoTitleBean.DataBean> list = toutiaoTitleBeanList.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The title list is defaulted to empty before the code test, so a 200
                        // reply without titles gives onSuccess an empty list.
                        if (toutiaoTitleBeanList.getCode() == 200) {
                            ToutiaoTitleLoader.this.listener.onSuccess(page, list);
                        } else {
                            showEmessage(toutiaoTitleBeanList);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 资料详情
     */
    public static class FileDetailLoader extends BaseNetModelImpl {

        public FileDetailLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only the document id from params[0] is sent.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);

            String url = RubyValidateUtil.mergeHeadersByGet(datumInsUrl, headers);
            httpLoader.getAsync("资料详情", url, new OnIOSHttpLoaderCallBackImpl<FileDetailBean>(listener) {

                @Override
                public void onResponse(String url, String results, FileDetailBean fileDetailBean) {
                    super.onResponse(url, results, fileDetailBean);
                    if (checkResponseIsNotNull(fileDetailBean)) {

                        if (fileDetailBean.getCode() == 200) {
                            FileDetailBean.DataBean dataBean = fileDetailBean.getData();
                            if(dataBean != null) {
                                // Only the info part of the data object is passed on. getInfo's
                                // result is not checked, so if it returns null the listener
                                // receives null.
                                FileDetailLoader.this.listener.onSuccess(page, dataBean.getInfo());
                            } else {
                                showEmessage(fileDetailBean);
                            }
                        } else {
                            showEmessage(fileDetailBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 案例详情
     */
    public static class CaseDetailLoader extends BaseNetModelImpl {

        public CaseDetailLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only the case id from params[0] is sent.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("id", params[0]);

            String url = RubyValidateUtil.mergeHeadersByGet(searchCasesUrl, headers);
            httpLoader.getAsync("案例详情", url, new OnIOSHttpLoaderCallBackImpl<CaseDetailBean>(listener) {

                @Override
                public void onResponse(String url, String results, CaseDetailBean caseDetailBean) {
                    super.onResponse(url, results, caseDetailBean);
                    if (checkResponseIsNotNull(caseDetailBean)) {

                        // The code is tested first and the data second. A non-200 reply and a 200
                        // reply without data both go to showEmessage, and only a present data
                        // object reaches onSuccess.
                        if (caseDetailBean.getCode() == 200) {
                            CaseDetailBean.DataBean dataBean = caseDetailBean.getData();
                            if(dataBean != null) {
                                CaseDetailLoader.this.listener.onSuccess(page, dataBean);
                            } else {
                                showEmessage(caseDetailBean);
                            }
                        } else {
                            showEmessage(caseDetailBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }

    /**
     * 热门资料
     */
    public static class HotPdfLoader extends BaseNetModelImpl {

        public HotPdfLoader(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only the page is sent; params is not read.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("page", page + "");

            String url = RubyValidateUtil.mergeHeadersByGet(datumListUrl, headers);
            httpLoader.getAsync("资料库", url, new OnIOSHttpLoaderCallBackImpl<HotPdfBean>(listener) {

                @Override
                public void onResponse(String url, String results, HotPdfBean hotPdfBean) {
                    super.onResponse(url, results, hotPdfBean);
                    if (checkResponseIsNotNull(hotPdfBean)) {

                        // The code is tested first. A 200 reply without a data object goes to
                        // showEmessage, while a 200 reply whose data has a null list gives
                        // onSuccess an empty list.
                        if (hotPdfBean.getCode() == 200) {
                            HotPdfBean.DataBeanX dataBean = hotPdfBean.getData();
                            if(dataBean != null) {
                                List<HotPdfBean.DataBeanX.DataBean> list = dataBean.getData();
                                if(list == null) {
                                    list = new ArrayList<>();
                                }
                                HotPdfLoader.this.listener.onSuccess(page, list);
                            } else {
                                showEmessage(hotPdfBean);
                            }
                        } else {
                            showEmessage(hotPdfBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headers));
        }
    }
}
