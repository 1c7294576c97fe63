/*
 * Wraps each search endpoint in its own BaseNetModelImpl subclass. Each receiveData fills a
 * parameter map, builds a GET url and signed headers from that map, and starts an asynchronous
 * request through the inherited httpLoader. Each anonymous OnIOSHttpLoaderCallBackImpl first hands
 * the response to its superclass and stops if checkResponseIsNotNull rejects it. It then either
 * reports the payload with the requested page to the model's OnNetLoadedListener through
 * onSuccess, or passes the response to showEmessage. Six models share the classified endpoint and
 * differ only in the cid sent and the bean parsed; the others cover hot lists, keyword suggestions
 * and the combined search.
 */
package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.torlavel.more.fixer.bean.HotCaseBean;
import com.torlavel.more.fixer.bean.HotQaBean;
import com.torlavel.more.fixer.bean.SearchBbsBean;
import com.torlavel.more.fixer.bean.SearchBean;
import com.torlavel.more.fixer.bean.SearchCaseBean;
import com.torlavel.more.fixer.bean.SearchContentBean;
import com.torlavel.more.fixer.bean.SearchHotBean;
import com.torlavel.more.fixer.bean.SearchLenovoBean;
import com.torlavel.more.fixer.bean.SearchPdfBean;
import com.torlavel.more.fixer.bean.SearchQaBean;
import com.torlavel.more.fixer.bean.SearchSkillBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索模块接口
 */
public class SearchModels {

    /**
     * Base address for keyword suggestions, used by SearchLenovoModel with a single brand_name
     * parameter and no paging.
     */
    static final String URL_LENOVO = Constant.url_domain + "h/search.brandass?";

    /**
     * Base address of the combined search used by SearchSimpleModel, which delivers the whole data
     * object instead of a list.
     */
    static final String URL_SEARCH = Constant.url_domain + "h/search.index?";

    /**
     * Base address used by SearchMoreModel to page through one kind of result from the combined
     * search.
     */
    static final String URL_MORE = Constant.url_domain + "h/search.smore?";

    /**
     * Base address used by SearchHotModel, which sends an empty parameter map.
     */
    static final String URL_HOT_SEARCH = Constant.url_domain + "h/search.hotsearch?";

    /**
     * Base address used by HotQaModel, which pages with a parameter named page rather than
     * current_page or newpage.
     */
    static final String URL_ASK_LIST = Constant.url_domain + "c/order.ask.list?";

    /**
     * Base address used by HotCaseModel, which pages with newpage and sends no keyword.
     */
    static final String URL_CASES = Constant.url_domain + "h/search.cases?";

    /**
     * Shared by the six classified-search models, which all send keyname, cid, current_page and
     * every_page here.
     */
    static final String URL_CLASSIFY = Constant.url_domain + "h/search.classfiy?";

    // １=问答,２=技师,３=案例,４＝帖子,5＝文章，6=视频,7=资料,8＝课堂
    public static final String TYPE_QA = "1";
    /**
     * These values match the cid literals written directly in SearchQaModel ("1"),
     * SearchSkillModel ("2"), SearchCaseModel ("3"), SearchBbsModel ("4") and SearchPdfModel
     * ("7"); those models do not refer to the constants.
     */
    public static final String TYPE_SKILL = "2";
    public static final String TYPE_CASE = "3";
    public static final String TYPE_BBS = "4";
    public static final String TYPE_ARTICLE = "5";
    public static final String TYPE_VIDEO = "6";
    public static final String TYPE_DATA = "7";
    public static final String TYPE_COURSE = "8";

    /**
     * 分类搜索接口：关键字 keyname、搜索类型 cid（1问答 2技师 3案例 4帖子 5文章 6视频 7资料 8课堂）
     */
    public static class SearchContentModel extends BaseNetModelImpl {
        public SearchContentModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params[0] is the keyword and params[1] the cid, so both must be supplied; with fewer
         * arguments indexing throws ArrayIndexOutOfBoundsException before any request is made.
         * page is final so the anonymous callback can capture it and hand it back in onSuccess,
         * which lets the listener tie results to the page it asked for.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("keyname", params[0]);
            hashMap.put("cid", params[1]);    // 1问答 2技师 3案例 4帖子 5文章 6视频 7资料 8课堂
            // The page is sent as a decimal string, so page 3 gives current_page "3"; every_page
            // fixes the page size at ten results.
            hashMap.put("current_page", page + "");
            hashMap.put("every_page", "10");
            // The url here and the signed headers passed at the end of getAsync both come from
            // this same map. A parameter put after this line would reach the headers but not the
            // url, so every put must come first.
            String url = RubyValidateUtil.mergeHeadersByGet(URL_CLASSIFY, hashMap);

            // The raw cid is embedded in the description given to getAsync; cid "3" gives "搜索-3"
            // followed by the legend.
            String describe = "搜索-" + params[1] + "(1=问答 2=技师 3=案例 4=帖子 5=文章 6=视频 7=资料 8=课堂)";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchContentBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchContentBean responseData) {
                    // The superclass handler runs before any check, so it receives every response,
                    // including ones rejected on the next line.
                    super.onResponse(requestTag, request, responseData);
                    // When the check fails this handler returns without calling onSuccess or
                    // showEmessage.
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    // Only code 200 counts as success; any other value, including other 2xx codes,
                    // is routed to showEmessage.
                    if (code == 200) {
                        SearchContentBean.DataBean data = responseData.getData();
                        // A 200 with no data object is still reported through onSuccess, with an
                        // empty list, so the listener gets a callback for this page.
                        if (data == null) {
                            SearchContentModel.this.listener.onSuccess(page, new ArrayList<SearchContentBean.DataBean.ListBean>());
                        } else {
                            List<SearchContentBean.DataBean.ListBean> list = data.getList();
                            // A data object whose list is absent is handled the same way, so
                            // onSuccess receives a non-null list for a 200 response.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            SearchContentModel.this.listener.onSuccess(page, list);
                        }
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }


    /**
     * pdf搜索
     */
    public static class SearchPdfModel extends BaseNetModelImpl {
        public SearchPdfModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only params[0] is read, so one argument is enough; the cid is fixed, making the response
         * parse as SearchPdfBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("keyname", params[0]);
            // Fixed cid "7" is the 资料 category from the legend above.
            hashMap.put("cid", "7");
            hashMap.put("current_page", page + "");
            hashMap.put("every_page", "10");
            String url = RubyValidateUtil.mergeHeadersByGet(URL_CLASSIFY, hashMap);

            // A fixed description, unlike SearchContentModel, since the cid never varies here.
            String describe = "搜索-PDF";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchPdfBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchPdfBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    if (code == 200) {
                        SearchPdfBean.DataBean data = responseData.getData();
                        // As with the other classified searches, a 200 with null data is delivered
                        // as an empty page.
                        if (data == null) {
                            SearchPdfModel.this.listener.onSuccess(page, new ArrayList<SearchPdfBean.DataBean.ListBean>());
                        } else {
                            List<SearchPdfBean.DataBean.ListBean> list = data.getList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            SearchPdfModel.this.listener.onSuccess(page, list);
                        }
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }


    /**
     * 社区搜索
     */
    public static class SearchBbsModel extends BaseNetModelImpl {
        public SearchBbsModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same request and response flow as SearchContentModel, with the cid fixed and only
         * params[0] required.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("keyname", params[0]);
            // Fixed cid "4" is the 帖子 category, parsed as SearchBbsBean.
            hashMap.put("cid", "4");
            hashMap.put("current_page", page + "");
            hashMap.put("every_page", "10");
            String url = RubyValidateUtil.mergeHeadersByGet(URL_CLASSIFY, hashMap);

            String describe = "搜索-BBS";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchBbsBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchBbsBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    if (code == 200) {
                        SearchBbsBean.DataBean data = responseData.getData();
                        // A missing data object or list becomes an empty list, so a 200 always
                        // reaches onSuccess with a list.
                        if (data == null) {
                            SearchBbsModel.this.listener.onSuccess(page, new ArrayList<SearchBbsBean.DataBean.ListBean>());
                        } else {
                            List<SearchBbsBean.DataBean.ListBean> list = data.getList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            SearchBbsModel.this.listener.onSuccess(page, list);
                        }
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }

    /**
     * 案例搜索
     */
    public static class SearchCaseModel extends BaseNetModelImpl {
        public SearchCaseModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same flow as the other classified searches; only params[0] is read, and results parse as
         * SearchCaseBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("keyname", params[0]);
            // Fixed cid "3" is the 案例 category.
            hashMap.put("cid", "3");
            hashMap.put("current_page", page + "");
            hashMap.put("every_page", "10");
            String url = RubyValidateUtil.mergeHeadersByGet(URL_CLASSIFY, hashMap);

            String describe = "搜索-案例";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchCaseBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchCaseBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    if (code == 200) {
                        SearchCaseBean.DataBean data = responseData.getData();
                        // Null data or a null list turns into an empty list before onSuccess.
                        if (data == null) {
                            SearchCaseModel.this.listener.onSuccess(page, new ArrayList<SearchCaseBean.DataBean.ListBean>());
                        } else {
                            List<SearchCaseBean.DataBean.ListBean> list = data.getList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            SearchCaseModel.this.listener.onSuccess(page, list);
                        }
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }


    /**
     * 技师搜索
     */
    public static class SearchSkillModel extends BaseNetModelImpl {
        public SearchSkillModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same flow as the other classified searches; only params[0] is read, and results parse as
         * SearchSkillBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("keyname", params[0]);
            // Fixed cid "2" is the 技师 category.
            hashMap.put("cid", "2");
            hashMap.put("current_page", page + "");
            hashMap.put("every_page", "10");
            String url = RubyValidateUtil.mergeHeadersByGet(URL_CLASSIFY, hashMap);

            String describe = "搜索-技师";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchSkillBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchSkillBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    if (code == 200) {
                        SearchSkillBean.DataBean data = responseData.getData();
                        // Null data or a null list turns into an empty list before onSuccess.
                        if (data == null) {
                            SearchSkillModel.this.listener.onSuccess(page, new ArrayList<SearchSkillBean.DataBean.ListBean>());
                        } else {
                            List<SearchSkillBean.DataBean.ListBean> list = data.getList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            SearchSkillModel.this.listener.onSuccess(page, list);
                        }
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }


    /**
     * 问答搜索
     */
    public static class SearchQaModel extends BaseNetModelImpl {
        public SearchQaModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same flow as the other classified searches; only params[0] is read, and results parse as
         * SearchQaBean.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("keyname", params[0]);
            // Fixed cid "1" is the 问答 category.
            hashMap.put("cid", "1");
            hashMap.put("current_page", page + "");
            hashMap.put("every_page", "10");
            String url = RubyValidateUtil.mergeHeadersByGet(URL_CLASSIFY, hashMap);

            String describe = "搜索-问答";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchQaBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchQaBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    if (code == 200) {
                        SearchQaBean.DataBean data = responseData.getData();
                        // Null data or a null list turns into an empty list before onSuccess.
                        if (data == null) {
                            SearchQaModel.this.listener.onSuccess(page, new ArrayList<SearchQaBean.DataBean.ListBean>());
                        } else {
                            List<SearchQaBean.DataBean.ListBean> list = data.getList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            SearchQaModel.this.listener.onSuccess(page, list);
                        }
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }

    /**
     * 热门案例接口
     */
    public static class HotCaseModel extends BaseNetModelImpl {
        public HotCaseModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * No keyword is sent and params is never read, so this may be called with no extra
         * arguments; page is final for capture by the callback.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            // Paging uses newpage and no page size is sent, so page 2 sends newpage "2" and the
            // server decides how many items come back.
            hashMap.put("newpage", page + "");
            String url = RubyValidateUtil.mergeHeadersByGet(URL_CASES, hashMap);
            String describe = "热门案例";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<HotCaseBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, HotCaseBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    if (code == 200) {
                        // Here getData returns the list directly rather than a wrapper, so one
                        // null check covers the missing case.
                        List<HotCaseBean.DataBean> data = responseData.getData();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        HotCaseModel.this.listener.onSuccess(page, data);
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }

    /**
     * 热门问题接口
     */
    public static class HotQaModel extends BaseNetModelImpl {
        public HotQaModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params is never read; the request carries a fixed type and the page number.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            // type is always sent as "2"; page is sent under the name page, e.g. page 1 gives page
            // "1".
            hashMap.put("type", "2");
            hashMap.put("page", page + "");
            String url = RubyValidateUtil.mergeHeadersByGet(URL_ASK_LIST, hashMap);
            String describe = "热门问题";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<HotQaBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, HotQaBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    if (code == 200) {
                        // The list sits one level deeper than in the other models: DataBeanX wraps
                        // it under its own getData.
                        HotQaBean.DataBeanX data = responseData.getData();
                        if (data != null) {
                            // A null at either level yields an empty list, so a 200 always reaches
                            // onSuccess with a list.
                            List<HotQaBean.DataBeanX.DataBean> list = data.getData();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            HotQaModel.this.listener.onSuccess(page, list);
                        } else {
                            HotQaModel.this.listener.onSuccess(page, new ArrayList<HotQaBean.DataBeanX.DataBean>());
                        }
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }

    /**
     * 搜索更多
     */
    public static class SearchMoreModel extends BaseNetModelImpl {
        public SearchMoreModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params[0] is sent as s_key and params[2] selects which list to return, so at least three
         * arguments are required; indexing a shorter array throws ArrayIndexOutOfBoundsException.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("s_key", params[0]);
            hashMap.put("newpage", page + "");
            // Copied into a final local so the anonymous callback can read it when the response
            // arrives.
            final String type = params[2];
            String url = RubyValidateUtil.mergeHeadersByGet(URL_MORE, hashMap);

            // The description carries the kind, so type "qa" gives "搜索更多 qa".
            String describe = "搜索更多 " + type;
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    if (code == 200) {
                        SearchBean.DataBean data = responseData.getData();
                        if (data != null) {
                            // Declared as a raw List so one variable can hold either the order
                            // list or the case list, which have different element types.
                            List list;
                            switch (type) {
                                // "qa" reads getOrder and "case" reads getCaseX; each null list
                                // becomes an empty list before onSuccess.
                                case "qa":
                                    list = data.getOrder();
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    SearchMoreModel.this.listener.onSuccess(page, list);
                                    break;
                                case "case":
                                    list = data.getCaseX();
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    SearchMoreModel.this.listener.onSuccess(page, list);
                                    break;
                            }
                        } else {
                            // With no data object an empty list is sent whatever type was
                            // requested. It is typed as OrderBean, but being empty it carries no
                            // elements of either kind.
                            SearchMoreModel.this.listener.onSuccess(page, new ArrayList<SearchBean.DataBean.OrderBean>());
                        }
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }

    /**
     * 搜索接口
     */
    public static class SearchSimpleModel extends BaseNetModelImpl {
        public SearchSimpleModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Sends the keyword as s_key with is_js fixed at "1" and the page as newpage; only
         * params[0] is read.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("s_key", params[0]);
            hashMap.put("is_js", "1");
            hashMap.put("newpage", page + "");
            String url = RubyValidateUtil.mergeHeadersByGet(URL_SEARCH, hashMap);
            String describe = "搜索";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    // The data object is read before the code check. On a 200 it is passed to
                    // onSuccess as-is and may be null, because this model does not substitute an
                    // empty value.
                    SearchBean.DataBean data = responseData.getData();
                    if (code == 200) {
                        SearchSimpleModel.this.listener.onSuccess(page, data);
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }

    /**
     * 联想关键词
     */
    public static class SearchLenovoModel extends BaseNetModelImpl {
        public SearchLenovoModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Only params[0] is sent, as brand_name; page is not sent to the server and is only handed
         * back in onSuccess.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("brand_name", params[0]);
            String url = RubyValidateUtil.mergeHeadersByGet(URL_LENOVO, hashMap);
            String describe = "搜索联想";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchLenovoBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchLenovoBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    // The list is normalised before the code is checked, and only the 200 branch
                    // uses it, so a 200 with no data still delivers an empty list.
                    List<SearchLenovoBean.DataBean> list = responseData.getData();
                    if(list == null) {
                        list = new ArrayList();
                    }
                    if (code == 200) {
                        SearchLenovoModel.this.listener.onSuccess(page, list);
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }


    /**
     * 热搜词
     */
    public static class SearchHotModel extends BaseNetModelImpl {
        public SearchHotModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * The parameter map stays empty, so the url and the signed headers are built from no
         * parameters; page is only handed back in onSuccess.
         */
        @Override
        public void receiveData(final int page, String... params) {
            HashMap<String, String> hashMap = new HashMap<>();
            String url = RubyValidateUtil.mergeHeadersByGet(URL_HOT_SEARCH, hashMap);
            String describe = "热搜词";
            httpLoader.getAsync(describe, url, new OnIOSHttpLoaderCallBackImpl<SearchHotBean>(listener) {
                @Override
                public void onResponse(String requestTag, String request, SearchHotBean responseData) {
                    super.onResponse(requestTag, request, responseData);
                    if (!checkResponseIsNotNull(responseData)) {
                        return;
                    }
                    int code = responseData.getCode();
                    // A null data list becomes an empty list before the code check; only the 200
                    // branch uses it.
                    List<SearchHotBean.DataBean> data = responseData.getData();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (code == 200) {
                        SearchHotModel.this.listener.onSuccess(page, data);
                    } else {
                        showEmessage(responseData);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(hashMap));
        }
    }

}
