/*
 * Wraps the article, topic, comment, like, report, video and recommendation endpoints as nested
 * loaders, each a BaseNetModelImpl built around an OnNetLoadedListener. A caller builds a loader
 * and calls receiveData with a request code and positional string args. The loader copies some
 * args into a parameter map: GET loaders merge that map into the URL with mergeHeadersByGet, and
 * POST loaders send it as request parameters. In every loader the same map also feeds
 * mergeSignHeaders, whose result travels to httpLoader with the user-agent string. The response
 * callback checks the parsed model, then either hands a result object and the original request
 * code to listener.onSuccess or calls showEmessage.
 */
package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.torlavel.more.fixer.bean.CaseRecommandBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentDelBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentPostBean;
import com.torlavel.more.fixer.bean.ChasingCarDetailRichTextBean;
import com.torlavel.more.fixer.bean.ChasingCarTopicDetailRichTextBean;
import com.torlavel.more.fixer.bean.VideoDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 追车相关接口的统一管理
 */
public class ChasingCarApi {
    public static final String TYPE_ONE = "1";

    public static final String TYPE_TWO = "2";

    public static final String TYPE_FIVE = "5";


    public static final String EMPTY_VALUE = "";

    /**
     * 文章详情接口地址
     */
    final static String articleDetailUrl = Constant.url_domain + "f/acticle.ins?";
    /**
     * 话题详情接口地址
     */
    final static String topicInfoUrl = Constant.url_domain + "y/topic.info?";
    /**
     * 评论列表接口地址
     */
    final static String articlePostListUrl = Constant.url_domain + "f/acticle.post.list?";
    /**
     * 我评论的评论列表接口地址
     */
    final static String myPostListUrl = Constant.url_domain + "f/acticle.post.mylist?";
    /**
     * 评论创建接口地址
     */
    final static String postCreateUrl = Constant.url_domain + "f/acticle.post.create?";
    /**
     * 点赞接口地址
     */
    final static String addLikeUrl = Constant.url_domain + "f/acticle.add.like?";
    /**
     * 删除点赞接口地址
     */
    final static String delLikeUrl = Constant.url_domain + "f/acticle.del.like?";

    /**
     * 评论 文章 删除
     */
    final static String commentDeleteUrl = Constant.url_domain + "f/acticle.del?";

    /**
     * 文章举报接口地址
     */
    final static String articleReportUrl = Constant.url_domain + "f/acticle.report?";

    /**
     * 视频详情接口
     */
    final static String videosInfoUrl = Constant.url_domain + "y/videos.ins?";

    /**
     * 为你推荐接口
     */
    final static String caseRecommendUrl = Constant.url_domain + "news/recommend.case?";

    /**********************************************************************************************************************
     * 文章详情富文本接口：GET  f/acticle.ins
     **********************************************************************************************************************/
    public static class ArticleDetailRichTextLoader extends BaseNetModelImpl {

        /**
         * Passes the listener to BaseNetModelImpl. receiveData below reports through the inherited
         * listener, so whatever is given here receives the result of each request made through
         * this loader instance.
         */
        public ArticleDetailRichTextLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * Only args[0] is read, so at least one arg is required; an empty args array throws
         * ArrayIndexOutOfBoundsException before any request is made. requestCode is never sent to
         * the server and is only handed back unchanged to onSuccess. It is final because the
         * anonymous callback captures it.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            // One map feeds both the URL query and the sign headers, so both are derived from the
            // same parameters. A parameter added here reaches both; one added only to the URL
            // would be missing from the sign headers.
            final HashMap<String, String> initParamsMap = new HashMap<>();
            initParamsMap.put("", args[0]);
            // Each base URL constant ends in "?", and mergeHeadersByGet returns the full request
            // URL built from that base and the parameter map; the result is the only URL passed to
            // getAsync.
            String url = RubyValidateUtil.mergeHeadersByGet(articleDetailUrl, initParamsMap);
            // The callback is a raw OnIOSHttpLoaderCallBackImpl, so both the Object and the
            // BaseBean onResponse overloads are overridden, and each one routes into
            // handleResponse. The user-agent and sign headers follow the callback as the last two
            // arguments.
            httpLoader.getAsync("文章详情富文本", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                // Both overloads cast to ChasingCarDetailRichTextBean. A model of any other type
                // would throw ClassCastException here, while a null model passes through the cast
                // as null and is left to the check in handleResponse.
                @Override
                public void onResponse(String result, String msg, Object localModel) {
                    handleResponse(result, msg, (ChasingCarDetailRichTextBean) localModel);
                }

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    handleResponse(result, msg, (ChasingCarDetailRichTextBean) localModel);
                }

                // This is not an override but a shared helper, so the success and error rules for
                // this endpoint exist once whichever overload was called.
                public void handleResponse(String result, String msg, ChasingCarDetailRichTextBean localModel) {
                    // The base callback's onResponse always runs first, before any listener call
                    // made below.
                    super.onResponse(result, msg, localModel);
                    // When this check fails the method ends silently: neither onSuccess nor
                    // showEmessage is called from here.
                    if (checkResponseIsNotNull(localModel)) {
                        int code = localModel.getCode();
                        ChasingCarDetailRichTextBean.DataBean richTextBean = localModel.getData();
                        // Success needs both a 200 code and a non-null data object. A 200 with no
                        // data is reported through showEmessage, just like any other code.
                        if (code == 200 && richTextBean != null) {
                            // Qualified with the loader's own this, so the enclosing loader's
                            // listener is used from inside the anonymous callback. Only the inner
                            // data bean is delivered, not the whole response wrapper.
                            ArticleDetailRichTextLoader.this.listener.onSuccess(requestCode, richTextBean);
                        } else {
                            showEmessage(localModel);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA()
                    , RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }

    }

    /**********************************************************************************************************************
     * 话题详情富文本接口：GET   y/topic.info
     **********************************************************************************************************************/
    public static class TopicDetailRichTextLoader extends BaseNetModelImpl {

        public TopicDetailRichTextLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * Same one-arg shape as the article loader: args[0] is the only parameter, and requestCode
         * is only echoed back to onSuccess.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> initParamsMap = new HashMap<>();
            initParamsMap.put("", args[0]);
            String url = RubyValidateUtil.mergeHeadersByGet(topicInfoUrl, initParamsMap);
            httpLoader.getAsync("话题详情富文本", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String result, String msg, Object localModel) {
                    handleResponse(result, msg, (ChasingCarTopicDetailRichTextBean) localModel);
                }

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    handleResponse(result, msg, (ChasingCarTopicDetailRichTextBean) localModel);
                }


                // Unwraps one level further than the article loader: the listener receives
                // data.getInfo() rather than the data object.
                public void handleResponse(String result, String msg, ChasingCarTopicDetailRichTextBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {
                        int code = localModel.getCode();
                        ChasingCarTopicDetailRichTextBean.DataBean data = localModel.getData();
                        // The first gate needs code 200 and a non-null data object; anything else
                        // falls to the outer showEmessage.
                        if (code == 200 && data != null) {
                            ChasingCarTopicDetailRichTextBean.DataBean.InfoBean infoBean = data.getInfo();
                            // The second gate: a 200 response whose info is null is still an
                            // error, so onSuccess is never called with a null InfoBean.
                            if (infoBean != null) {
                                TopicDetailRichTextLoader.this.listener.onSuccess(requestCode, infoBean);
                            } else {
                                showEmessage(localModel);
                            }
                        } else {
                            showEmessage(localModel);
                        }
                    }
                }


            }, UserAgentUtil.getHttpUA()
                    , RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }

    }

    /**********************************************************************************************************************
     * 评论列表：GET  f/acticle.post.list
     **********************************************************************************************************************/
    public static class CommentListLoader extends BaseNetModelImpl {

        public CommentListLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * requestCode doubles as the page number. It is written into the page parameter and also
         * returned to onSuccess, so asking for page 3 means passing 3 and getting the list back
         * under request code 3. Both args[0] and args[1] are read, so at least two args are
         * required.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            HashMap<String, String> initParamsMap = new HashMap<>();

            initParamsMap.put("", args[0]);
            initParamsMap.put("", args[1]);
            // Concatenating with "" turns the int into its decimal string: 3 becomes "3". A zero
            // or negative request code is sent exactly as given.
            initParamsMap.put("page", "" + requestCode);

            String url = RubyValidateUtil.mergeHeadersByGet(articlePostListUrl, initParamsMap);
            httpLoader.getAsync("", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String result, String msg, Object localModel) {
                    handleResponse(result, msg, (ChasingCarCommentBean) localModel);
                }

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    handleResponse(result, msg, (ChasingCarCommentBean) localModel);
                }

                public void handleResponse(String result, String msg, ChasingCarCommentBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {
                        int code = localModel.getCode();
                        ChasingCarCommentBean.DataBeanXX dataBeanXX = localModel.getData();
                        // A missing outer data object is treated as an error whatever the code is,
                        // so showEmessage runs even when the code is 200.
                        if (dataBeanXX != null) {
                            List<ChasingCarCommentBean.DataBeanXX.DataBeanX> dataBeanXES = dataBeanXX.getData();
                            // A null inner list is replaced with a new empty ArrayList. With code
                            // 200 the listener therefore receives an empty list rather than null
                            // when the server sends no entries.
                            if (dataBeanXES == null) {
                                dataBeanXES = new ArrayList<>();
                            }
                            // The code is checked only after the list has been normalised. For a
                            // non-200 code the list is built but dropped, and only showEmessage
                            // runs.
                            if (code == 200) {
                                CommentListLoader.this.listener.onSuccess(requestCode, dataBeanXES);
                            } else {
                                showEmessage(localModel);
                            }
                        } else {
                            showEmessage(localModel);
                        }
                    }
                }

            }, UserAgentUtil.getHttpUA()
                    , RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }

    }

    /**********************************************************************************************************************
     * 评论 列表（我评论的）：GET  f/acticle.post.mylist
     **********************************************************************************************************************/
    public static class MyCommentListLoader extends BaseNetModelImpl {

        public MyCommentListLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * Same two-arg shape as the comment list, but no page parameter is added, so here
         * requestCode only labels the response handed to onSuccess.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            HashMap<String, String> initParamsMap = new HashMap<>();

            initParamsMap.put("", args[0]);
            initParamsMap.put("", args[1]);

            String url = RubyValidateUtil.mergeHeadersByGet(myPostListUrl, initParamsMap);
            httpLoader.getAsync("评论列表(我评论的)", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String result, String msg, Object localModel) {
                    handleResponse(result, msg, (ChasingCarCommentBean) localModel);
                }

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    handleResponse(result, msg, (ChasingCarCommentBean) localModel);
                }

                public void handleResponse(String result, String msg, ChasingCarCommentBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {
                        int code = localModel.getCode();
                        ChasingCarCommentBean.DataBeanXX dataBeanXX = localModel.getData();
                        // Same rules as the comment list: a null outer data object is an error, a
                        // null inner list becomes an empty list, and only code 200 reaches
                        // onSuccess.
                        if (dataBeanXX != null) {
                            List<ChasingCarCommentBean.DataBeanXX.DataBeanX> dataBeanXES = dataBeanXX.getData();
                            if (dataBeanXES == null) {
                                dataBeanXES = new ArrayList<>();
                            }
                            if (code == 200) {
                                MyCommentListLoader.this.listener.onSuccess(requestCode, dataBeanXES);
                            } else {
                                showEmessage(localModel);
                            }
                        } else {
                            showEmessage(localModel);
                        }
                    }
                }

            }, UserAgentUtil.getHttpUA()
                    , RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }

    }

    /**********************************************************************************************************************
     * 评论创建：POST   f/acticle.post.create
     **********************************************************************************************************************/
    public static class CommentCreateLoader extends BaseNetModelImpl {

        public CommentCreateLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * args is final because the callback reads args[1] through args[4] after the response
         * arrives. At least six args are required, since args[5] is read. args[4] is never put
         * into the request and is only copied into the result bean.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {

            HashMap<String, String> initParamsMap = new HashMap<>();

            initParamsMap.put("", args[0]);
            // args[1] is sent as pid and comes back in the result as pid.
            initParamsMap.put("pid", args[1]);
            // args[2] is sent here and comes back in the result through setRid.
            initParamsMap.put("", args[2]);
            // args[3] is sent as content and is also copied into the result bean as content.
            initParamsMap.put("content", args[3]);
            initParamsMap.put("", args[5]);

            // POST: the bare URL is used and initParamsMap goes as the request parameters, placed
            // after the callback and before the user-agent and sign headers.
            httpLoader.postAsync("", postCreateUrl, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String result, String msg, Object localModel) {
                    handleResponse(result, msg, (ChasingCarCommentPostBean) localModel);
                }

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    handleResponse(result, msg, (ChasingCarCommentPostBean) localModel);
                }

                public void handleResponse(String result, String msg, ChasingCarCommentPostBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {

                        int code = localModel.getCode();

                        // On 200 the listener gets a ChasingCarCommentCreateBean built from two
                        // sources: the id comes from the response data, while pid, rid, content
                        // and bname are copied from the request args. Any other code goes to
                        // showEmessage and nothing is built.
                        if (code == 200) {
                            ChasingCarCommentCreateBean carCommentCreateBean = new ChasingCarCommentCreateBean();
                            carCommentCreateBean.setId(localModel.getData());
                            carCommentCreateBean.setPid(args[1]);
                            carCommentCreateBean.setRid(args[2]);
                            carCommentCreateBean.setContent(args[3]);
                            carCommentCreateBean.setBname(args[4]);
                            CommentCreateLoader.this.listener.onSuccess(requestCode, carCommentCreateBean);
                        } else {
                            showEmessage(localModel);
                        }
                    }
                }
            }, initParamsMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }

    }

    /**********************************************************************************************************************
     * 添加点赞：POST   f/acticle.add.like
     **********************************************************************************************************************/
    public static class AddLikeLoader extends BaseNetModelImpl {

        public AddLikeLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * Only args[0] is sent, yet the callback reads args[1] and args[2]. Callers must therefore
         * pass at least three args, or the success path throws ArrayIndexOutOfBoundsException
         * after the server has accepted the like.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {

            HashMap<String, String> initParamsMap = new HashMap<>();

            initParamsMap.put("", args[0]);

            // This callback is typed with BaseBean, so only the BaseBean overload is overridden
            // and no cast to a specific bean is needed.
            httpLoader.postAsync("", addLikeUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>
                    (listener) {
                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {

                        int code = localModel.getCode();

                        // Beyond the code, nothing from the response is used. The pid and rid from
                        // the request args are copied into a ChasingCarCommentCreateBean, so the
                        // listener learns which item the call applied to.
                        if (code == 200) {
                            ChasingCarCommentCreateBean carCommentCreateBean = new ChasingCarCommentCreateBean();
                            carCommentCreateBean.setPid(args[1]);
                            carCommentCreateBean.setRid(args[2]);

                            AddLikeLoader.this.listener.onSuccess(requestCode, carCommentCreateBean);
                        } else {
                            showEmessage(localModel);
                        }
                    }
                }
            }, initParamsMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }
    }

    /**********************************************************************************************************************
     * 删除点赞：POST   f/acticle.del.like
     **********************************************************************************************************************/
    public static class DeleteLikeLoader extends BaseNetModelImpl {

        public DeleteLikeLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * Mirrors AddLikeLoader: args[0] is the only parameter sent, and args[1] and args[2] must
         * exist for the success path.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {

            HashMap<String, String> initParamsMap = new HashMap<>();


            initParamsMap.put("", args[0]);

            httpLoader.postAsync("", delLikeUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>
                    (listener) {

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {

                        int code = localModel.getCode();

                        // On 200 the result holds only pid and rid from the request, not any
                        // server data; other codes go to showEmessage.
                        if (code == 200) {
                            ChasingCarCommentCreateBean carCommentCreateBean = new ChasingCarCommentCreateBean();
                            carCommentCreateBean.setPid(args[1]);
                            carCommentCreateBean.setRid(args[2]);

                            DeleteLikeLoader.this.listener.onSuccess(requestCode, carCommentCreateBean);

                        } else {
                            showEmessage(localModel);
                        }
                    }
                }
            }, initParamsMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }
    }


    /**********************************************************************************************************************
     * 评论删除：POST   f/acticle.del
     **********************************************************************************************************************/
    public static class CommentDeleteLoader extends BaseNetModelImpl {

        public CommentDeleteLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * Three args are needed. args[0] is sent, and args[1] and args[2] are read back in the
         * callback.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {

            HashMap<String, String> initParamsMap = new HashMap<>();

            initParamsMap.put("", args[0]);

            httpLoader.postAsync("", commentDeleteUrl, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String result, String msg, Object localModel) {
                    // The raw callback forces both overloads; each casts to
                    // ChasingCarCommentDelBean, so a model of another type throws
                    // ClassCastException.
                    handleResponse(result, msg, (ChasingCarCommentDelBean) localModel);
                }

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    handleResponse(result, msg, (ChasingCarCommentDelBean) localModel);
                }

                public void handleResponse(String result, String msg, ChasingCarCommentDelBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {
                        int code = localModel.getCode();


                        // Only code 200 builds a result; otherwise showEmessage runs and the
                        // listener gets no onSuccess.
                        if (code == 200) {
                            ChasingCarCommentCreateBean carCommentCreateBean = new ChasingCarCommentCreateBean();
                            carCommentCreateBean.setPid(args[1]);
                            carCommentCreateBean.setRid(args[2]);
                            // The response data is stored as comment_num, so the listener receives
                            // the server-supplied value together with the pid and rid taken from
                            // the request.
                            carCommentCreateBean.setComment_num(localModel.getData());

                            CommentDeleteLoader.this.listener.onSuccess(requestCode, carCommentCreateBean);

                        } else {
                            showEmessage(localModel);
                        }
                    }
                }

            }, initParamsMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }
    }


    /**********************************************************************************************************************
     * 文章举报：POST   f/acticle.report
     **********************************************************************************************************************/
    public static class ArticleReportLoader extends BaseNetModelImpl {

        public ArticleReportLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * At least two args are required: args[0] goes in first, and args[1] is sent as content.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            HashMap<String, String> initParamsMap = new HashMap<>();
            initParamsMap.put("", args[0]);
            initParamsMap.put("content", args[1]);

            httpLoader.postAsync("", articleReportUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>
                    (listener) {

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {

                        int code = localModel.getCode();
                        if (code == 200) {
                            // No response data is read. Success is reported as Boolean true, and
                            // any non-200 code goes to showEmessage.
                            ArticleReportLoader.this.listener.onSuccess(requestCode, true);
                        } else {
                            showEmessage(localModel);
                        }

                    }
                }
            }, initParamsMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(initParamsMap));
        }
    }

    /**********************************************************************************************************************
     * 视频详情:GET   y/videos.ins
     **********************************************************************************************************************/
    public static class VideoDetailLoader extends BaseNetModelImpl {

        public VideoDetailLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * One arg is read and sent as the only query parameter; requestCode is only echoed back to
         * onSuccess.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            HashMap<String, String> initParamsMap = new HashMap<>();

            initParamsMap.put("", args[0]);
            String url = RubyValidateUtil.mergeHeadersByGet(videosInfoUrl, initParamsMap);

            httpLoader.getAsync("", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String result, String msg, Object localModel) {
                    handleResponse(result, msg, (VideoDetailBean) localModel);

                }

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    handleResponse(result, msg, (VideoDetailBean) localModel);
                }

                public void handleResponse(String result, String msg, VideoDetailBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {
                        VideoDetailBean.DataBean dataBean = localModel.getData();
                        int code = localModel.getCode();
                        // The same rule as the article loader, written in the negative: a null
                        // data object or any code other than 200 goes to showEmessage, and only
                        // the remaining case delivers the data bean.
                        if (dataBean == null || code != 200) {
                            showEmessage(localModel);
                        } else {
                            VideoDetailLoader.this.listener.onSuccess(requestCode, dataBean);
                        }
                    }

                }
            }, UserAgentUtil.getHttpUA()
                    , RubyValidateUtil.mergeSignHeaders(initParamsMap));


        }
    }


    /**********************************************************************************************************************
     * 为你推荐:GET   news/recommend.case
     **********************************************************************************************************************/
    public static class CaseRecommendLoader extends BaseNetModelImpl {

        public CaseRecommendLoader(OnNetLoadedListener mOnNetLoadedListener) {
            super(mOnNetLoadedListener);
        }

        /**
         * One arg is required. It becomes the single query parameter, and requestCode is only
         * passed back with the list.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            HashMap<String, String> initParamsMap = new HashMap<>();
            initParamsMap.put("", args[0]);
            String url = RubyValidateUtil.mergeHeadersByGet(caseRecommendUrl, initParamsMap);

            httpLoader.getAsync("", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String result, String msg, Object localModel) {
                    handleResponse(result, msg, (CaseRecommandBean) localModel);
                }

                @Override
                public void onResponse(String result, String msg, BaseBean localModel) {
                    handleResponse(result, msg, (CaseRecommandBean) localModel);
                }

                public void handleResponse(String result, String msg, CaseRecommandBean localModel) {
                    super.onResponse(result, msg, localModel);
                    if (checkResponseIsNotNull(localModel)) {

                        int code = localModel.getCode();
                        // The list comes straight from getData, with no outer wrapper to unwrap,
                        // unlike the comment list loaders.
                        List<CaseRecommandBean.DataBean> dataBeanList = localModel.getData();
                        // A null list is replaced with an empty ArrayList, so a 200 response with
                        // no entries delivers an empty list to onSuccess rather than null.
                        if (dataBeanList == null) {
                            dataBeanList = new ArrayList<CaseRecommandBean.DataBean>();
                        }
                        // The code check comes after normalisation: a non-200 code discards the
                        // list and calls showEmessage instead.
                        if (code == 200) {
                            CaseRecommendLoader.this.listener.onSuccess(requestCode, dataBeanList);
                        } else {
                            showEmessage(localModel);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA()
                    , RubyValidateUtil.mergeSignHeaders(initParamsMap));


        }
    }
}
