/*
 * Holds the technician-side network calls, each a static nested model class that builds the
 * request for one server endpoint from the URL constants defined here. A caller creates a model
 * with an OnNetLoadedListener and calls receiveData(requestCode, args...). The model copies values
 * from fixed positions in args into a HashMap, sends it as an asynchronous GET or POST, and gets
 * the extra request headers from RubyValidateUtil.mergeSignHeaders using that same map. The
 * response callback casts the parsed object to the endpoint's bean and passes the payload to
 * listener.onSuccess with the same requestCode when the code is 200; most other outcomes go to
 * showEmessage. On paged endpoints the requestCode is also the page number, and the tag and
 * car-brand models also read and refresh a local cache through BaseNetDBModel.
 */
package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_mvp.BaseNetDBModel;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.HttpLoader;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.torlavel.more.fixer.bean.AddressBean;
import com.torlavel.more.fixer.bean.BbsBean;
import com.torlavel.more.fixer.bean.CarPickerBean;
import com.torlavel.more.fixer.bean.ExamHomePageListBean;
import com.torlavel.more.fixer.bean.ExamListBean;
import com.torlavel.more.fixer.bean.ExamRecordBean;
import com.torlavel.more.fixer.bean.ExamResultBean;
import com.torlavel.more.fixer.bean.ExpertArticleBean;
import com.torlavel.more.fixer.bean.ExpertDetailBean;
import com.torlavel.more.fixer.bean.ExpertHomePageBean;
import com.torlavel.more.fixer.bean.ExpertInfoBean;
import com.torlavel.more.fixer.bean.ExpertVideoBean;
import com.torlavel.more.fixer.bean.FixerDetailBean;
import com.torlavel.more.fixer.bean.MessageDetailBean;
import com.torlavel.more.fixer.bean.MsgListBean;
import com.torlavel.more.fixer.bean.MyAnswerBean;
import com.torlavel.more.fixer.bean.MyBankCardAddBean;
import com.torlavel.more.fixer.bean.MyBankCardBean;
import com.torlavel.more.fixer.bean.MyCollectionContentBean;
import com.torlavel.more.fixer.bean.MyCommentBean;
import com.torlavel.more.fixer.bean.MyLikeExpertBean;
import com.torlavel.more.fixer.bean.MyWalletBean;
import com.torlavel.more.fixer.bean.OrderDetailBean;
import com.torlavel.more.fixer.bean.QaTypeBean;
import com.torlavel.more.fixer.bean.RedPointBean;
import com.torlavel.more.fixer.bean.ScoreEverydayListBean;
import com.torlavel.more.fixer.bean.ScoreInfoListBean;
import com.torlavel.more.fixer.bean.ScoreInfoRightListBean;
import com.torlavel.more.fixer.bean.ShakeMyGoodsBean;
import com.torlavel.more.fixer.bean.ShakeNumGetBean;
import com.torlavel.more.fixer.bean.ShakingBean;
import com.torlavel.more.fixer.bean.ShopBean;
import com.torlavel.more.fixer.bean.ShopDetailBean;
import com.torlavel.more.fixer.bean.ShopExchangeBean;
import com.torlavel.more.fixer.bean.ShopRecordBean;
import com.torlavel.more.fixer.bean.TagListBean;
import com.torlavel.more.fixer.bean.TixianBean;
import com.torlavel.more.fixer.bean.TixianListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技师端-接口类3
 */
public class FixerApi3 {

    /**
     * CarPickerModel uses this constant unchanged as its request url and as the key for its cache
     * query and update, with no parameters merged in, so the cache entry is stored under exactly
     * this string.
     */
    final static String brandParentUrl = Constant.url_domain + "c/currency.brand.parent?";//级联车型:父类
    /**
     * WithdrawModel merges the money parameter onto this endpoint with mergeHeadersByGet and sends
     * it as a GET query, not as a POST body.
     */
    final static String withdrawUrl = Constant.url_domain + "f/flowwater.dosave?";//提现
    /**
     * TixianListModel calls this endpoint with the fixed parameter is_js set to "1" and no page
     * value.
     */
    final static String withdrawListUrl = Constant.url_domain + "f/flowwater.flowoutlist?";//提现列表
    final static String addCarUrl = Constant.url_domain + "s/skill.add.car?";//添加车辆
    final static String saveFixerInfoUrl = Constant.url_domain + "s/skill.save.info?";//编辑资料
    /**
     * BindBankCardModel sends its seven values here as a GET query, including the code and card_id
     * parameters, so they are all carried in the url.
     */
    final static String bindBankCardUrl = Constant.url_domain + "f/flowwater.savebank?";//绑定银行卡
    final static String appealUrl = Constant.url_domain + "c/order.appeal?";//申诉
    final static String messageListUrl = Constant.url_domain + "c/message.list?";//消息列表
    /**
     * MessageListModel requests this index endpoint; it adds an m_type filter only when the caller
     * passes at least one argument.
     */
    final static String sysMessageIndexUrl = Constant.url_domain + "h/sys_message.index?";//系统消息列表
    /**
     * MessageDetailModel queries this endpoint with a single id parameter taken from args[0].
     */
    final static String sysMessageInsUrl = Constant.url_domain + "h/sys_message.ins?";//系统消息详情
    final static String readMessageUrl = Constant.url_domain + "h/sys_message.read?";//读消息
    final static String feedbackUrl = Constant.url_domain + "y/yijian.index?";//意见反馈
    final static String tagListUrl = Constant.url_domain + "s/tag.list?";//标签列表
    final static String addTagUrl = Constant.url_domain + "s/tag.add?";//添加标签
    final static String myAnswerUrl = Constant.url_domain + "c/order.my.ask?";//问答(我的问答列表)
    /**
     * Shared by the type "1" to "4" branches of MyAnswerCollectionModel; those branches send the
     * same type and page parameters and differ only in which bean the reply is read as.
     */
    final static String myFavoriteUrl = Constant.url_domain + "c/order.my.favorite?";//我的收藏（整合列表）
    /**
     * Requested only by the type "5" branch of MyAnswerCollectionModel, which builds a separate
     * map holding just the page and no type parameter.
     */
    final static String myFavoriteContentUrl = Constant.url_domain + "c/order.my.favorite2?";//我的收藏（内容）
    final static String addFavoriteUrl = Constant.url_domain + "c/favorite.add?";//添加收藏
    final static String cancelFavoriteUrl = Constant.url_domain + "c/favorite.del?";//取消收藏
    final static String orderDetailUrl = Constant.url_domain + "c/order.detail?";//订单详情
    final static String walletUrl = Constant.url_domain + "s/skill.money.bag?";//我的钱包
    final static String bankListUrl = Constant.url_domain + "f/flowwater.banklist?";//银行卡列表
    /**
     * RedPointModel calls this with type set to "center" and, when the argument count matches
     * redPointKeys, a JSON time object.
     */
    final static String redPointUrl = Constant.url_domain + "c/tip.get?";//红点显示标示
    final static String bbsCollectionUrl = Constant.url_domain + "s/bbs.collection.list?";//BBS收藏列表
    /**
     * BbsCollectionModel chooses between this thread list, the reply list below and the collection
     * list above from its first argument.
     */
    final static String bbsThreadUrl = Constant.url_domain + "s/bbs.thread.list?";//我的贴子-主题
    final static String bbsReplyUrl = Constant.url_domain + "s/bbs.reply.list?";//我的贴子-回复
    final static String fixerDetailUrl = Constant.url_domain + "u/user.skill.info?";//技师详情
    final static String orderSummaryUrl = Constant.url_domain + "c/order.summary.add?";//总结
    final static String addLikeUrl = Constant.url_domain + "c/likes.add?";//点赞
    final static String cancelLikeUrl = Constant.url_domain + "c/likes.del?";//取消点赞
    final static String addressListUrl = Constant.url_domain + "recipient/list?";//商城收货地址列表
    final static String addAddressUrl = Constant.url_domain + "recipient/add?";//商城添加收货地址
    /**
     * QaTypeModel passes this constant straight to getAsync without merging any parameters into
     * it; its empty map is used only for the headers.
     */
    final static String qaTypeUrl = Constant.url_domain + "c/order.create.desc?";//问题类型
    final static String shakeRemainUrl = Constant.url_domain + "activity/remain.info?";//剩余次数抽奖
    /**
     * ShakeDrawModel and ShakePrizeModel both send activity_id to this same endpoint; they differ
     * in what they hand to the listener on success.
     */
    final static String shakePrizeUrl = Constant.url_domain + "activity/add.prize?";//抽奖
    final static String shakeInfoUrl = Constant.url_domain + "activity/shake.info?";//我的摇一摇商品
    final static String changeMobileUrl = Constant.url_domain + "c/currency.up.mobile?";//更换手机
    final static String bbsPostReadUrl = Constant.url_domain + "s/bbs.postread?";//贴子已读
    final static String followedExpertsUrl = Constant.url_domain + "news/expert.mylike?";//我关注的用户列表
    final static String myFansUrl = Constant.url_domain + "news/expert.likeme?";//我的粉丝
    final static String followExpertUrl = Constant.url_domain + "news/expert.addlike?";//添加关注
    final static String unfollowExpertUrl = Constant.url_domain + "news/expert.dellike?";//删除关注
    final static String expertTopUrl = Constant.url_domain + "news/expert.top?";//专家头图
    final static String hotVideosUrl = Constant.url_domain + "news/expert.videos.list?";//热门视频(推荐)
    final static String expertInfoUrl = Constant.url_domain + "news/expert.info?";//专家详情
    final static String expertCourseUrl = Constant.url_domain + "news/expert.course?";//专家详情--课程列表
    final static String expertArticleUrl = Constant.url_domain + "news/expert.article?";//专家详情--文章列表
    final static String expertVideoInfoUrl = Constant.url_domain + "news/expert.videos.info?";//专家详情--课程
    final static String myCourseFavoriteUrl = Constant.url_domain + "c/my.favorite.course?";//我的收藏-课程列表
    /**
     * MyCommentModel requests this endpoint, so its comment list is read from this article list
     * path as a paged MyCommentBean.
     */
    final static String myArticleListUrl = Constant.url_domain + "f/acticle.my.list?";//我的文章列表(我的评论--待定)
    final static String mallListUrl = Constant.url_domain + "m/mall.list?";//商城列表
    final static String mallRecordUrl = Constant.url_domain + "m/mall.exchange.record?";//积分商城-记录列表
    final static String mallInfoUrl = Constant.url_domain + "m/mall.info?";//商品详情
    final static String mallExchangeUrl = Constant.url_domain + "m/mall.exchange?";//兑换(商城)
    final static String goodsListUrl = Constant.url_domain + "c/goods.detailed.list?";//积分明细--左
    /**
     * ScoreInfoRightModel sends an id here; ScoreInfoListModel fetches the left-hand list from the
     * endpoint above without parameters.
     */
    final static String goodsInfoUrl = Constant.url_domain + "c/goods.detailed.info?";//积分明细--右(id)
    final static String pointsUrl = Constant.url_domain + "c/goods.points?";//收支详情(积分)
    final static String examRecordUrl = Constant.url_domain + "e/exam.record?";//答题记录
    final static String examInfoUrl = Constant.url_domain + "e/exam.info?";//答题详情
    final static String examSubmitUrl = Constant.url_domain + "e/exam.conserve?";//答题提交
    /**
     * ExamHomePageModel pages through this list, sending requestCode as the page parameter.
     */
    final static String examListUrl = Constant.url_domain + "e/exam.list?";//答题列表(首页)


    /**
     * RedPointModel pairs these keys with its args by position: args[0] goes under ask, args[1]
     * under reward and args[2] under contribute. Reordering this array or changing its length
     * changes which value each key carries and how many args the model requires before it sends a
     * time object.
     */
    public final static String[] redPointKeys = {"ask", "reward", "contribute"};//本地红点时间keys

    /**
     * 答题列表(首页)
     */
    public static class ExamHomePageModel extends BaseNetModelImpl {

        /**
         * Passes the listener to the base constructor; the callbacks below reach it as
         * ExamHomePageModel.this.listener when reporting a result.
         */
        public ExamHomePageModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * requestCode is both the page number sent to the server and the code echoed to onSuccess,
         * so a caller loading page 3 passes 3 and later receives onSuccess(3, list) for that page;
         * args is not read.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // Concatenating with "" turns the int into the String the parameter map holds, for
            // example requestCode 1 becomes "1".
            params.put("page", "" + requestCode);
            // The same params map is used twice, merged into the GET url here and passed again to
            // mergeSignHeaders below, so the url and the header set are built from identical
            // parameters.
            final String url = RubyValidateUtil.mergeHeadersByGet(examListUrl, params);

            // The callback is created without a type argument and overrides both onResponse
            // overloads, so whichever one the loader invokes, the result reaches the single
            // handler below.
            httpLoader.getAsync("答题首页列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    // The cast assumes the parsed object is an ExamHomePageListBean; any other
                    // runtime type would throw ClassCastException inside the callback.
                    handleExamHomePage(url, response, (ExamHomePageListBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExamHomePage(url, response, (ExamHomePageListBean) o);
                }

                public void handleExamHomePage(String url, String response, ExamHomePageListBean data) {
                    // The base callback's onResponse runs first, before any check on the bean, so
                    // it sees every response including failed ones.
                    super.onResponse(url, response, data);

                    // When checkResponseIsNotNull returns false the handler does nothing more, so
                    // neither onSuccess nor showEmessage is called from this method.
                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // The page list sits two levels down: the bean's data object wraps a
                        // second data field holding the actual items.
                        ExamHomePageListBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            List<ExamHomePageListBean.DataBeanX.DataBean> list = data2.getData();
                            // A missing list is replaced with an empty ArrayList, so on code 200
                            // the listener receives an empty page instead of null, which a caller
                            // can read as the end of the list.
                            if (list == null) list = new ArrayList<>();
                            if (code == 200) {
                                ExamHomePageModel.this.listener.onSuccess(requestCode, list);
                            } else {
                                // Reached when the wrapper is present but the code is not 200; a
                                // list that arrived alongside the error code is discarded.
                                showEmessage(data);
                            }
                        } else {
                            // A null wrapper goes to showEmessage whatever the code is, so even a
                            // 200 reply without a data object is reported through the message
                            // path.
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 答题提交
     */
    public static class ExamSubmitModel extends BaseNetModelImpl {

        public ExamSubmitModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Expects seven args in this order: id, wrong count, right count, accuracy rate, score,
         * time used and integral. Fewer than seven throws ArrayIndexOutOfBoundsException while the
         * map is being filled, before any request is sent.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("id", args[0]);
            params.put("error_number", args[1]);
            params.put("right_number", args[2]);
            params.put("accuracy_rate", args[3]);
            params.put("score", args[4]);
            params.put("use_time", args[5]);
            params.put("integral", args[6]);

            // Sent as a POST: params is passed both as the request body and to mergeSignHeaders,
            // so body and headers come from the same map. The callback is typed BaseBean, so only
            // the common response code is inspected.
            httpLoader.postAsync("答题提交", examSubmitUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    // If checkResponseIsNotNull rejects the reply, no result object is built and
                    // the listener is not called from here.
                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The server reply is not read for results; the ExamResultBean is
                            // rebuilt from the caller's own args. For args with wrong "2", right
                            // "8", score "80" and time "120", the listener gets score 80, right 8,
                            // wrong 2 and time 120, while the accuracy rate and integral are not
                            // copied.
                            ExamResultBean examResultBean = new ExamResultBean();
                            examResultBean.setScore(args[4]);
                            examResultBean.setNum_right(args[2]);
                            examResultBean.setNum_wrong(args[1]);
                            examResultBean.setTime(args[5]);
                            // Delivered only after a 200 code, so a screen showing the result can
                            // rely on the submission having been accepted.
                            ExamSubmitModel.this.listener.onSuccess(requestCode, examResultBean);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 答题详情
     */
    public static class ExamDetailModel extends BaseNetModelImpl {

        public ExamDetailModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the exam id, sent as the id query parameter; requestCode is not sent and only
         * comes back in onSuccess.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("id", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(examInfoUrl, params);

            httpLoader.getAsync("答题详情", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    // Cast to ExamListBean, whose single DataBean is the exam detail rather than a
                    // page of items.
                    handleExamDetail(url, response, (ExamListBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExamDetail(url, response, (ExamListBean) o);
                }

                public void handleExamDetail(String url, String response, ExamListBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ExamListBean.DataBean data2 = data.getData();
                        // Unlike the paged models there is no empty fallback here: a missing
                        // DataBean goes to showEmessage, and on 200 the DataBean itself is
                        // delivered.
                        if (data2 != null) {
                            if (code == 200) {
                                ExamDetailModel.this.listener.onSuccess(requestCode, data2);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 答题记录
     */
    public static class ExamRecordModel extends BaseNetModelImpl {

        public ExamRecordModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Paged the same way as ExamHomePageModel: requestCode becomes the page parameter and is
         * echoed back with the list.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(examRecordUrl, params);

            httpLoader.getAsync("答题记录", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleExamRecord(url, response, (ExamRecordBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExamRecord(url, response, (ExamRecordBean) o);
                }

                public void handleExamRecord(String url, String response, ExamRecordBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ExamRecordBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // The record list is unwrapped from ExamRecordBean's nested data
                            // object, mirroring the home page list layout.
                            List<ExamRecordBean.DataBeanX.DataBean> list = data2.getData();
                            // Null is swapped for an empty list before the code check, so a 200
                            // reply with no records still reaches onSuccess.
                            if (list == null) list = new ArrayList<>();
                            if (code == 200) {
                                ExamRecordModel.this.listener.onSuccess(requestCode, list);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 积分(或余额)兑换
     */
    public static class ShopExchangeModel extends BaseNetModelImpl {

        public ShopExchangeModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the item id and args[1] the exchange type; neither is validated here, and
         * what the type values mean is left to the server.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("id", args[0]);
            params.put("type", args[1]);

            // A POST with a raw callback: unlike the other POST models, which only read BaseBean's
            // code, this one overrides both overloads so it can read the ShopExchangeBean payload.
            httpLoader.postAsync("积分(或余额)兑换", mallExchangeUrl, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleExchange(url, response, (ShopExchangeBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExchange(url, response, (ShopExchangeBean) o);
                }

                public void handleExchange(String url, String response, ShopExchangeBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ShopExchangeBean.DataBean data2 = data.getData();
                        // The DataBean must be non-null before the code is looked at; a 200 reply
                        // without data is still shown as a message.
                        if (data2 != null) {
                            if (code == 200) {
                                // Only the inner DataBean is passed on, so the listener sees the
                                // exchange result without the response envelope.
                                ShopExchangeModel.this.listener.onSuccess(requestCode, data2);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 商品详情
     */
    public static class ShopDetailModel extends BaseNetModelImpl {

        public ShopDetailModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the item id for the detail request; no page is sent.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("id", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(mallInfoUrl, params);

            httpLoader.getAsync("商品详情", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleShopDetail(url, response, (ShopDetailBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleShopDetail(url, response, (ShopDetailBean) o);
                }

                public void handleShopDetail(String url, String response, ShopDetailBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ShopDetailBean.DataBean data2 = data.getData();
                        // A null DataBean goes to showEmessage even when the code is 200, so the
                        // listener is only called with a non-null item.
                        if (data2 != null) {
                            if (code == 200) {
                                ShopDetailModel.this.listener.onSuccess(requestCode, data2);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 积分商城兑换记录
     */
    public static class ShopRecordModel extends BaseNetModelImpl {

        public ShopRecordModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * requestCode is the page of exchange records requested and the code returned with that
         * page.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(mallRecordUrl, params);

            httpLoader.getAsync("商城兑换记录", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleShopRecord(url, response, (ShopRecordBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleShopRecord(url, response, (ShopRecordBean) o);
                }

                public void handleShopRecord(String url, String response, ShopRecordBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ShopRecordBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // Records are read from the nested data list inside ShopRecordBean's
                            // DataBeanX wrapper.
                            List<ShopRecordBean.DataBeanX.DataBean> list = data2.getData();
                            // An absent list becomes empty, so a 200 reply for a page past the
                            // last one produces an empty list instead of null.
                            if (list == null) list = new ArrayList<>();
                            if (code == 200) {
                                ShopRecordModel.this.listener.onSuccess(requestCode, list);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 商城列表
     */
    public static class ShopListModel extends BaseNetModelImpl {

        public ShopListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Uses requestCode as the page number for the shop list, the same paging rule as
         * ShopRecordModel.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(mallListUrl, params);

            httpLoader.getAsync("商城列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleShopList(url, response, (ShopBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleShopList(url, response, (ShopBean) o);
                }

                public void handleShopList(String url, String response, ShopBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ShopBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // The list is pulled from the inner data field of ShopBean.DataBeanX
                            // before the code check.
                            List<ShopBean.DataBeanX.DataBean> data1 = data2.getData();
                            if (data1 == null) {
                                // Replacing null with an empty ArrayList means onSuccess on code
                                // 200 always carries a non-null list.
                                data1 = new ArrayList<>();
                            }
                            if (code == 200) {
                                ShopListModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的评论列表
     */
    public static class MyCommentModel extends BaseNetModelImpl {

        public MyCommentModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Requests myArticleListUrl and reads the reply as MyCommentBean, so this comment list and
         * that endpoint must keep the same JSON layout.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            // Only the page parameter is merged in; the user is not identified by any argument
            // here, so anything identifying the caller must come from the headers.
            final String url = RubyValidateUtil.mergeHeadersByGet(myArticleListUrl, params);

            httpLoader.getAsync("我的评论", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleMyComment(url, response, (MyCommentBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleMyComment(url, response, (MyCommentBean) o);
                }

                public void handleMyComment(String url, String response, MyCommentBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        MyCommentBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // The comment items are the inner data list of
                            // MyCommentBean.DataBeanX; a missing list becomes empty below.
                            List<MyCommentBean.DataBeanX.DataBean> data1 = data2.getData();
                            if (data1 == null) {
                                data1 = new ArrayList<>();
                            }
                            if (code == 200) {
                                MyCommentModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的贴子--回复--读
     */
    public static class BbsPostReadModel extends BaseNetModelImpl {

        public BbsPostReadModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the post id sent as pid; args is final because the callback reads args[0]
         * again after the reply.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("pid", args[0]);

            // Marked read with a POST; the same params map serves as body and as input to
            // mergeSignHeaders.
            httpLoader.postAsync("我的贴子-回复-读", bbsPostReadUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The pid is echoed back on success so the caller can mark that post
                            // as read locally without parsing the reply.
                            BbsPostReadModel.this.listener.onSuccess(requestCode, args[0]);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的收藏-课程列表
     */
    public static class MyCourseFavoriteModel extends BaseNetModelImpl {

        public MyCourseFavoriteModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Paged by requestCode, like the other favourite and expert lists.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(myCourseFavoriteUrl, params);

            httpLoader.getAsync("我的收藏-课程列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    // Parsed as ExpertVideoBean, the same bean ExpertCourseModel and
                    // ExpertHotVideoModel use, so all three lists share one item type.
                    handleMyCourseFavorite(url, response, (ExpertVideoBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleMyCourseFavorite(url, response, (ExpertVideoBean) o);
                }

                public void handleMyCourseFavorite(String url, String response, ExpertVideoBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ExpertVideoBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // The course entries sit in the inner data list; when it is null an
                            // empty list is delivered instead.
                            List<ExpertVideoBean.DataBeanX.DataBean> data1 = data2.getData();
                            if (data1 == null) {
                                data1 = new ArrayList<>();
                            }
                            if (code == 200) {
                                MyCourseFavoriteModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 专家-课程详情
     */
    public static class ExpertVideoInfoModel extends BaseNetModelImpl {

        public ExpertVideoInfoModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the course id; the reply is a single ExpertDetailBean rather than a list.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("id", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(expertVideoInfoUrl, params);

            httpLoader.getAsync("专家-课程详情", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleExpertVideoInfo(url, response, (ExpertDetailBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExpertVideoInfo(url, response, (ExpertDetailBean) o);
                }

                public void handleExpertVideoInfo(String url, String response, ExpertDetailBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ExpertDetailBean.DataBean data2 = data.getData();
                        // The detail is forwarded only when both the DataBean is present and the
                        // code is 200; either missing sends the bean to showEmessage.
                        if (data2 != null) {
                            if (code == 200) {
                                ExpertVideoInfoModel.this.listener.onSuccess(requestCode, data2);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 专家-文章列表
     */
    public static class ExpertArticleModel extends BaseNetModelImpl {

        public ExpertArticleModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is sent as the token parameter that selects the expert, and requestCode as the
         * page of that expert's articles.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // The token here is a request parameter chosen by the caller, separate from whatever
            // the sign headers carry.
            params.put("token", args[0]);
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(expertArticleUrl, params);

            httpLoader.getAsync("专家主页-专家资料-文章列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleExpertArticle(url, response, (ExpertArticleBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExpertArticle(url, response, (ExpertArticleBean) o);
                }

                public void handleExpertArticle(String url, String response, ExpertArticleBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ExpertArticleBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // Article items come from the inner list of
                            // ExpertArticleBean.DataBeanX, defaulting to an empty list when
                            // absent.
                            List<ExpertArticleBean.DataBeanX.DataBean> data1 = data2.getData();
                            if (data1 == null) {
                                data1 = new ArrayList<>();
                            }
                            if (code == 200) {
                                ExpertArticleModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 专家-课程列表
     */
    public static class ExpertCourseModel extends BaseNetModelImpl {

        public ExpertCourseModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same parameter layout as ExpertArticleModel: args[0] is the expert token and requestCode
         * the page.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("token", args[0]);
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(expertCourseUrl, params);

            httpLoader.getAsync("专家主页-专家资料-课程列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    // The course list reuses ExpertVideoBean, so its item fields match the hot
                    // video and favourite course lists.
                    handleExpertCourse(url, response, (ExpertVideoBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExpertCourse(url, response, (ExpertVideoBean) o);
                }

                public void handleExpertCourse(String url, String response, ExpertVideoBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ExpertVideoBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // A null inner list becomes empty, letting the caller detect the last
                            // page by an empty result on code 200.
                            List<ExpertVideoBean.DataBeanX.DataBean> data1 = data2.getData();
                            if (data1 == null) {
                                data1 = new ArrayList<>();
                            }
                            if (code == 200) {
                                ExpertCourseModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 专家-信息
     */
    public static class ExpertInfoModel extends BaseNetModelImpl {

        public ExpertInfoModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the expert token; there is no page, so requestCode only travels back to the
         * listener.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("token", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(expertInfoUrl, params);

            httpLoader.getAsync("专家主页-专家资料", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleExpertInfo(url, response, (ExpertInfoBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExpertInfo(url, response, (ExpertInfoBean) o);
                }

                public void handleExpertInfo(String url, String response, ExpertInfoBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // The expert profile is the single DataBean; without it the response goes
                        // to showEmessage whatever the code is.
                        ExpertInfoBean.DataBean data2 = data.getData();
                        if (data2 != null) {
                            if (code == 200) {
                                ExpertInfoModel.this.listener.onSuccess(requestCode, data2);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 热门视频(推荐)
     */
    public static class ExpertHotVideoModel extends BaseNetModelImpl {

        public ExpertHotVideoModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * requestCode pages through the recommended videos and returns unchanged with each page.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(hotVideosUrl, params);

            httpLoader.getAsync("专家主页-热门视频", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleHotVideos(url, response, (ExpertVideoBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleHotVideos(url, response, (ExpertVideoBean) o);
                }

                public void handleHotVideos(String url, String response, ExpertVideoBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ExpertVideoBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // The video list is unwrapped from the nested data and replaced with
                            // an empty list when missing.
                            List<ExpertVideoBean.DataBeanX.DataBean> data1 = data2.getData();
                            if (data1 == null) {
                                data1 = new ArrayList<>();
                            }
                            if (code == 200) {
                                ExpertHotVideoModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 专家主页-banner和专家推荐
     */
    public static class ExpertHomeModel extends BaseNetModelImpl {

        public ExpertHomeModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * No parameters are sent; mergeHeadersByGet and mergeSignHeaders both receive the empty
         * map, and requestCode is only echoed back.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            final String url = RubyValidateUtil.mergeHeadersByGet(expertTopUrl, params);

            httpLoader.getAsync("专家主页-banner和专家推荐", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleExpertHome(url, response, (ExpertHomePageBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleExpertHome(url, response, (ExpertHomePageBean) o);
                }

                public void handleExpertHome(String url, String response, ExpertHomePageBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // The DataBean carries the banner and recommendation data together, so one
                        // callback serves both parts of the page.
                        ExpertHomePageBean.DataBean data2 = data.getData();
                        if (data2 != null) {
                            if (code == 200) {
                                ExpertHomeModel.this.listener.onSuccess(requestCode, data2);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的关注-取消关注
     */
    public static class UnfollowExpertModel extends BaseNetModelImpl {

        public UnfollowExpertModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the token of the expert to stop following, sent in a POST body.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("token", args[0]);

            httpLoader.postAsync("我关注的专家-取消关注", unfollowExpertUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // Delivers false where FollowExpertModel delivers true, so one
                            // listener shared by both can tell the outcomes apart by the value.
                            UnfollowExpertModel.this.listener.onSuccess(requestCode, false);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的关注-关注
     */
    public static class FollowExpertModel extends BaseNetModelImpl {

        public FollowExpertModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the token of the expert to follow, sent in a POST body.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("token", args[0]);

            httpLoader.postAsync("我关注的专家-关注", followExpertUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // true is the only payload; the reply body beyond its code is not
                            // read.
                            FollowExpertModel.this.listener.onSuccess(requestCode, true);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的粉丝
     */
    public static class MyFansModel extends BaseNetModelImpl {

        public MyFansModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * requestCode is the page of fans requested and is returned with that page.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(myFansUrl, params);

            httpLoader.getAsync("我的粉丝", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    // Fans are parsed into MyLikeExpertBean, the same bean the followed-experts
                    // list uses, so both lists share one item type.
                    handleMyFans(url, response, (MyLikeExpertBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleMyFans(url, response, (MyLikeExpertBean) o);
                }

                public void handleMyFans(String url, String response, MyLikeExpertBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        MyLikeExpertBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            List<MyLikeExpertBean.DataBeanX.DataBean> data1 = data2.getData();
                            // A missing fan list becomes empty before the code check.
                            if (data1 == null) data1 = new ArrayList<>();
                            if (code == 200) {
                                MyFansModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我关注的专家
     */
    public static class MyFollowExpertModel extends BaseNetModelImpl {

        public MyFollowExpertModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Pages through the followed experts with requestCode as the page number.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(followedExpertsUrl, params);

            httpLoader.getAsync("我关注的专家", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleMyFollowExperts(url, response, (MyLikeExpertBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleMyFollowExperts(url, response, (MyLikeExpertBean) o);
                }

                public void handleMyFollowExperts(String url, String response, MyLikeExpertBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        MyLikeExpertBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            List<MyLikeExpertBean.DataBeanX.DataBean> data1 = data2.getData();
                            // Null is replaced by an empty list so the caller can stop paging on
                            // an empty 200 reply.
                            if (data1 == null) data1 = new ArrayList<>();
                            if (code == 200) {
                                MyFollowExpertModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 砸车
     */
    public static class ShakeDrawModel extends BaseNetModelImpl {

        public ShakeDrawModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the activity id; the request goes to shakePrizeUrl, the same endpoint
         * ShakePrizeModel calls.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("activity_id", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(shakePrizeUrl, params);

            httpLoader.getAsync("砸车", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleShakeDraw(url, response, (ShakingBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleShakeDraw(url, response, (ShakingBean) o);
                }

                public void handleShakeDraw(String url, String response, ShakingBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // Unlike ShakePrizeModel, the code is checked without looking at the
                        // DataBean, and the whole ShakingBean is passed on, so the listener must
                        // handle a null data field itself.
                        if (code == 200) {
                            ShakeDrawModel.this.listener.onSuccess(requestCode, data);
                        } else if (code == 406000) {
                            ShakeDrawModel.this.listener.onError("noTime");
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 更换手机号
     */
    public static class ChangeMobileModel extends BaseNetModelImpl {

        public ChangeMobileModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Expects three args in order: code, old mobile number and new mobile number; none are
         * checked before the POST.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("code", args[0]);
            params.put("old_mobile", args[1]);
            params.put("new_mobile", args[2]);

            httpLoader.postAsync("更换手机号", changeMobileUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // Success carries only true; the new number is not echoed back, so the
                            // caller keeps args[2] itself if it needs it.
                            ChangeMobileModel.this.listener.onSuccess(requestCode, true);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的摇一摇活动
     */
    public static class ShakeMyGoodsModel extends BaseNetModelImpl {

        public ShakeMyGoodsModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the activity id and requestCode the page of goods won in that activity.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("activity_id", args[0]);
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(shakeInfoUrl, params);

            httpLoader.getAsync("我的摇一摇", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleShakeMyGoods(url, response, (ShakeMyGoodsBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleShakeMyGoods(url, response, (ShakeMyGoodsBean) o);
                }

                public void handleShakeMyGoods(String url, String response, ShakeMyGoodsBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ShakeMyGoodsBean.DataBeanX data2 = data.getData();
                        if (data2 != null) {
                            // The goods list is the inner data of ShakeMyGoodsBean.DataBeanX and
                            // becomes empty when missing.
                            List<ShakeMyGoodsBean.DataBeanX.DataBean> data1 = data2.getData();
                            if (data1 == null) data1 = new ArrayList<>();
                            if (code == 200) {
                                ShakeMyGoodsModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 摇一摇-抽奖
     */
    public static class ShakePrizeModel extends BaseNetModelImpl {

        public ShakePrizeModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Sends the activity id to the prize endpoint; the reply is a ShakingBean as in
         * ShakeDrawModel.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("activity_id", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(shakePrizeUrl, params);

            httpLoader.getAsync("摇一摇-抽奖", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleShakePrize(url, response, (ShakingBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleShakePrize(url, response, (ShakingBean) o);
                }

                public void handleShakePrize(String url, String response, ShakingBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ShakingBean.DataBean data2 = data.getData();
                        // The code is checked before the data: a 200 without a DataBean goes to
                        // showEmessage, and 406000 is sent to onError with "noTime" whether data
                        // is present or not.
                        if (code == 200) {
                            if (data2 != null) {
                                // Only the inner DataBean is delivered, unlike ShakeDrawModel
                                // which passes the full bean.
                                ShakePrizeModel.this.listener.onSuccess(requestCode, data2);
                            } else {
                                showEmessage(data);
                            }
                        } else if (code == 406000) {
                            ShakePrizeModel.this.listener.onError("noTime");
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 摇一摇-获取次数
     */
    public static class ShakeRemainModel extends BaseNetModelImpl {

        public ShakeRemainModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the activity id whose remaining count is requested.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("activity_id", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(shakeRemainUrl, params);

            httpLoader.getAsync("摇一摇-获取次数", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleShakeRemain(url, response, (ShakeNumGetBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleShakeRemain(url, response, (ShakeNumGetBean) o);
                }

                public void handleShakeRemain(String url, String response, ShakeNumGetBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        ShakeNumGetBean.DataBean data2 = data.getData();
                        // The count object must be non-null; a 200 reply without it is treated
                        // like an error code and shown as a message.
                        if (data2 != null) {
                            if (code == 200) {
                                ShakeRemainModel.this.listener.onSuccess(requestCode, data2);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 问题类型
     */
    public static class QaTypeModel extends BaseNetModelImpl {

        public QaTypeModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * The map stays empty, so mergeSignHeaders gets no parameters, and the request url is the
         * raw constant rather than a merged one.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            final String url = FixerApi3.qaTypeUrl;

            httpLoader.getAsync("问题类型", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleQaType(url, response, (QaTypeBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleQaType(url, response, (QaTypeBean) o);
                }

                public void handleQaType(String url, String response, QaTypeBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        QaTypeBean.DataBean data1 = data.getData();
                        if (data1 != null) {
                            // The problem types come from the type list inside QaTypeBean's
                            // DataBean, not from a data list as in the paged models.
                            List<QaTypeBean.DataBean.TypeBean> list = data1.getType();
                            if (list == null) {
                                // An absent type list becomes empty, so the listener gets an empty
                                // list instead of null on code 200.
                                list = new ArrayList<>();
                            }
                            if (code == 200) {
                                QaTypeModel.this.listener.onSuccess(requestCode, list);
                            } else {
                                showEmessage(data);
                            }
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 商城收货地址添加
     */
    public static class AddressAddModel extends BaseNetModelImpl {

        public AddressAddModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Needs four args: name, mobile and address are sent, while args[3] is never sent and is
         * only read once a 200 reply arrives.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("recipient_name", args[0]);
            params.put("recipient_mobile", args[1]);
            params.put("recipient_address", args[2]);

            httpLoader.postAsync("收货地址-添加", addAddressUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // args[3] is parsed with Boolean.parseBoolean, so "true" in any letter
                            // case gives true and any other value gives false; this flag is what
                            // the listener receives.
                            AddressAddModel.this.listener.onSuccess(requestCode, Boolean.parseBoolean(args[3]));
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 商城收货地址列表
     */
    public static class AddressListModel extends BaseNetModelImpl {

        public AddressListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // No parameters are sent; both the GET url and the headers are built from the empty
            // map.
            final String url = RubyValidateUtil.mergeHeadersByGet(addressListUrl, params);

            httpLoader.getAsync("收货地址", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleAddressList(url, response, (AddressBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleAddressList(url, response, (AddressBean) o);
                }

                public void handleAddressList(String url, String response, AddressBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        AddressBean.DataBean data1 = data.getData();
                        int code = data.getCode();
                        // Data and code are tested together, so a 200 reply with no DataBean is
                        // reported through showEmessage.
                        if (data1 != null && code == 200) {
                            // The whole DataBean goes to the listener, which reads the address
                            // list from it.
                            AddressListModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 点赞
     */
    public static class LikeAddModel extends BaseNetModelImpl {

        public LikeAddModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the liked item's third_id and args[1] its type; args is final so the callback
         * can echo args[0].
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("third_id", args[0]);
            params.put("type", args[1]);

            httpLoader.postAsync("点赞", addLikeUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The item id is returned on success so the caller can update that
                            // item's like state.
                            LikeAddModel.this.listener.onSuccess(requestCode, args[0]);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 取消点赞
     */
    public static class LikeCancelModel extends BaseNetModelImpl {

        public LikeCancelModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same parameters as LikeAddModel, third_id and type, sent to the cancel endpoint instead.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("third_id", args[0]);
            params.put("type", args[1]);

            httpLoader.postAsync("取消点赞", cancelLikeUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // Echoes the item id like LikeAddModel; a listener shared by both
                            // models cannot tell add from cancel by the payload alone.
                            LikeCancelModel.this.listener.onSuccess(requestCode, args[0]);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 总结
     */
    public static class OrderSummaryModel extends BaseNetModelImpl {

        public OrderSummaryModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Expects order number, summary text and question type in args[0] to args[2], posted as
         * number, summary and qtype.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("number", args[0]);
            params.put("summary", args[1]);
            params.put("qtype", args[2]);

            httpLoader.postAsync("总结", orderSummaryUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The listener only learns that the summary was accepted; nothing from
                            // the reply body is forwarded.
                            OrderSummaryModel.this.listener.onSuccess(requestCode, true);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 技师主页
     */
    public static class FixerDetailModel extends BaseNetModelImpl {

        public FixerDetailModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Sends requestCode as page and args[0] as sid, so the technician page and its paged
         * content come from one call.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            params.put("sid", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(fixerDetailUrl, params);

            httpLoader.getAsync("技师主页", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleFixerDetail(url, response, (FixerDetailBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleFixerDetail(url, response, (FixerDetailBean) o);
                }

                public void handleFixerDetail(String url, String response, FixerDetailBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        FixerDetailBean.DataBeanX data2 = data.getData();
                        int code = data.getCode();

                        // A null DataBeanX or a non-200 code both fall to showEmessage; only a
                        // complete detail reaches the listener.
                        if (data2 != null && code == 200) {
                            FixerDetailModel.this.listener.onSuccess(requestCode, data2);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * BBS收藏列表
     */
    public static class BbsCollectionModel extends BaseNetModelImpl {

        public BbsCollectionModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] selects the list, and the map stays empty, so no page is sent and requestCode is
         * only echoed back.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            final String url;
            final String name;
            // Switching on a String calls its hashCode, so a null args[0] throws
            // NullPointerException here.
            switch (args[0]) {
                //我的贴子
                case "bbs_my1":
                    name = "我的贴子-主题";
                    url = RubyValidateUtil.mergeHeadersByGet(bbsThreadUrl, params);
                    break;
                case "bbs_my2":
                    name = "我的贴子-回复";
                    url = RubyValidateUtil.mergeHeadersByGet(bbsReplyUrl, params);
                    break;
                //我的收藏
                case "bbs_collection":
                // "bbs_collection" and any unrecognised value both fall through to the collection
                // list, so a mistyped key silently loads favourites.
                default:
                    name = "我的收藏-BBS";
                    url = RubyValidateUtil.mergeHeadersByGet(bbsCollectionUrl, params);
                    break;
            }

            // name is only the label passed to the loader; it changes per branch while the handler
            // stays the same.
            httpLoader.getAsync(name, url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleBbsCollection(url, response, (BbsBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleBbsCollection(url, response, (BbsBean) o);
                }

                public void handleBbsCollection(String url, String response, BbsBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // All three lists are read as BbsBean with a top-level data list, so the
                        // thread, reply and collection endpoints must share that layout.
                        List<BbsBean.DataBean> data1 = data.getData();
                        // A null list is swapped for an empty one before the code check.
                        if (data1 == null) data1 = new ArrayList<>();
                        if (code == 200) {
                            BbsCollectionModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 消息详情
     */
    public static class MessageDetailModel extends BaseNetModelImpl {

        public MessageDetailModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // args[0] is the message id queried from the system message endpoint.
            params.put("id", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(sysMessageInsUrl, params);

            httpLoader.getAsync("消息详情", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleMessageDetail(url, response, (MessageDetailBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleMessageDetail(url, response, (MessageDetailBean) o);
                }

                public void handleMessageDetail(String url, String response, MessageDetailBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        MessageDetailBean.DataBean data1 = data.getData();
                        // Only the code decides the branch; on 200 the DataBean is passed even if
                        // it is null, so the listener must check it.
                        if (code == 200) {
                            MessageDetailModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 红点显示
     */
    public static class RedPointModel extends BaseNetModelImpl {

        public RedPointModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // type is fixed to "center" for every call of this model.
            params.put("type", "center");

            // The time object is sent only when the caller passes exactly three args, one per
            // redPointKeys entry; any other count logs an error and the request still goes out
            // without a time parameter.
            if (args.length == redPointKeys.length) {
                JSONObject timeParam = new JSONObject();
                // With args "100", "200" and "300" the object maps ask to "100", reward to "200"
                // and contribute to "300".
                for (int i = 0; i < args.length; i++) {
                    try {
                        timeParam.put(redPointKeys[i], args[i]);
                    } catch (RuntimeException | JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The JSON object is serialised to text and sent as one query parameter named
                // time.
                params.put("time", timeParam.toString());
            } else {
                MyLogV2.e_net("红点: time数量与key的数量不符");
            }

            final String url = RubyValidateUtil.mergeHeadersByGet(redPointUrl, params);

            httpLoader.getAsync("红点", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleRedPoint(url, response, (RedPointBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleRedPoint(url, response, (RedPointBean) o);
                }

                public void handleRedPoint(String url, String response, RedPointBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        RedPointBean.DataBean data1 = data.getData();
                        // Both conditions must hold; a 200 reply without a DataBean is treated as
                        // an error.
                        if (code == 200 && data1 != null) {
                            RedPointModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 银行卡列表
     */
    public static class BankCardModel extends BaseNetModelImpl {

        public BankCardModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // The card list takes no parameters; both the url and the headers come from an empty
            // map.
            final String url = RubyValidateUtil.mergeHeadersByGet(bankListUrl, params);

            httpLoader.getAsync("我的银行卡", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleBankCards(url, response, (MyBankCardBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleBankCards(url, response, (MyBankCardBean) o);
                }

                public void handleBankCards(String url, String response, MyBankCardBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        MyBankCardBean.DataBean data1 = data.getData();
                        // On 200 the DataBean is forwarded without a null check, so a reply
                        // without data reaches the listener as null.
                        if (code == 200) {
                            BankCardModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的钱包
     */
    public static class WalletModel extends BaseNetModelImpl {

        public WalletModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // The wallet summary takes no parameters; requestCode only identifies the result for
            // the caller.
            final String url = RubyValidateUtil.mergeHeadersByGet(walletUrl, params);

            httpLoader.getAsync("我的钱包", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleWallet(url, response, (MyWalletBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleWallet(url, response, (MyWalletBean) o);
                }

                public void handleWallet(String url, String response, MyWalletBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        MyWalletBean.DataBean data1 = data.getData();
                        // Like BankCardModel, the code alone decides success, so a null wallet
                        // DataBean is passed through to the listener.
                        if (code == 200) {
                            WalletModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 订单详情
     */
    public static class OrderDetailModel extends BaseNetModelImpl {

        public OrderDetailModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // args[0] is the order number, sent as the number parameter.
            params.put("number", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(orderDetailUrl, params);

            httpLoader.getAsync("订单详情", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleOrderDetail(url, response, (OrderDetailBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleOrderDetail(url, response, (OrderDetailBean) o);
                }

                public void handleOrderDetail(String url, String response, OrderDetailBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        OrderDetailBean.DataBean data1 = data.getData();

                        // A null DataBean is not filtered, so on 200 the listener may receive null
                        // for an order the server did not return.
                        if (code == 200) {
                            OrderDetailModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 取消收藏
     */
    public static class CancelCollectionModel extends BaseNetModelImpl {

        public CancelCollectionModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the favourite's third_id and args[1] its type, posted to the delete endpoint.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("third_id", args[0]);
            params.put("type", args[1]);

            httpLoader.postAsync("取消收藏", cancelFavoriteUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The item id comes back on success so the caller can drop the
                            // favourite from its list.
                            CancelCollectionModel.this.listener.onSuccess(requestCode, args[0]);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 添加收藏
     */
    public static class AddCollectionModel extends BaseNetModelImpl {

        public AddCollectionModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Same parameters as CancelCollectionModel, sent to the add endpoint.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("third_id", args[0]);
            params.put("type", args[1]);

            httpLoader.postAsync("添加收藏", addFavoriteUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // Echoes args[0] like the cancel model, so a listener shared by both
                            // sees only the id, not which action it was.
                            AddCollectionModel.this.listener.onSuccess(requestCode, args[0]);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 我的收藏（内容）
     */
    public static class MyAnswerCollectionModel extends BaseNetModelImpl {

        public MyAnswerCollectionModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] chooses the favourite type and requestCode is the page; the type string decides
         * both the bean and, for "5", the endpoint.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("type", args[0]);
            params.put("page", "" + requestCode);
            // This url carries both type and page and is used by the "1" to "4" branches; branch
            // "5" builds its own url.
            final String url = RubyValidateUtil.mergeHeadersByGet(myFavoriteUrl, params);

            //问答(我的问答列表)
            if (args[0].equals("1")) {
                httpLoader.getAsync("我的收藏-问答", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                    @Override
                    public void onResponse(String url, String response, BaseBean baseBean) {
                        handleMyAnswerCollection(url, response, (MyAnswerBean) baseBean);
                    }

                    @Override
                    public void onResponse(String url, String response, Object o) {
                        handleMyAnswerCollection(url, response, (MyAnswerBean) o);
                    }

                    public void handleMyAnswerCollection(String url, String response, MyAnswerBean data) {
                        super.onResponse(url, response, data);

                        if (checkResponseIsNotNull(data)) {
                            int code = data.getCode();
                            // Type "1" is read as MyAnswerBean and its DataBeanX is delivered on
                            // 200 without a null check.
                            MyAnswerBean.DataBeanX data1 = data.getData();
                            if (code == 200) {
                                MyAnswerCollectionModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        }
                    }
                }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
            }
            //文章、案例、资料
            else if (args[0].equals("2") || args[0].equals("3") || args[0].equals("4")) {
                // The label mixes in the type value for the loader, for example type "3" gives a
                // label naming the case list.
                httpLoader.getAsync("我的收藏-" + args[0] + "(问答1 文章2 案例3 资料4)", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                    @Override
                    public void onResponse(String url, String response, BaseBean baseBean) {
                        handleMyCollectionContent(url, response, (MyCollectionContentBean) baseBean);
                    }

                    @Override
                    public void onResponse(String url, String response, Object o) {
                        handleMyCollectionContent(url, response, (MyCollectionContentBean) o);
                    }

                    public void handleMyCollectionContent(String url, String response, MyCollectionContentBean data) {
                        super.onResponse(url, response, data);

                        if (checkResponseIsNotNull(data)) {
                            int code = data.getCode();
                            // Types "2", "3" and "4" share MyCollectionContentBean; the DataBeanX
                            // goes out on 200 even when null.
                            MyCollectionContentBean.DataBeanX data1 = data.getData();
                            if (code == 200) {
                                MyAnswerCollectionModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        }
                    }
                }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
            }
            //收藏-内容
            else if (args[0].equals("5")) {
                // params2 holds only the page, so branch "5" sends no type parameter, and the sign
                // headers are built from this map, not from params.
                final HashMap<String, String> params2 = new HashMap<>();
                params2.put("page", "" + requestCode);
                // The content favourites come from myFavoriteContentUrl, a different endpoint from
                // the other branches.
                final String url2 = RubyValidateUtil.mergeHeadersByGet(myFavoriteContentUrl, params2);
                httpLoader.getAsync("我的收藏-内容", url2, new OnIOSHttpLoaderCallBackImpl(listener) {
                    @Override
                    public void onResponse(String url, String response, BaseBean baseBean) {
                        handleMyCollectionContent(url, response, (MyCollectionContentBean) baseBean);
                    }

                    @Override
                    public void onResponse(String url, String response, Object o) {
                        handleMyCollectionContent(url, response, (MyCollectionContentBean) o);
                    }

                    public void handleMyCollectionContent(String url, String response, MyCollectionContentBean data) {
                        super.onResponse(url, response, data);

                        if (checkResponseIsNotNull(data)) {
                            int code = data.getCode();
                            MyCollectionContentBean.DataBeanX data1 = data.getData();
                            if (code == 200) {
                                MyAnswerCollectionModel.this.listener.onSuccess(requestCode, data1);
                            } else {
                                showEmessage(data);
                            }
                        }
                    }
                }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params2));
            } else {
                // Any other type value sends no request and reports "暂无数据" straight to onError,
                // synchronously inside receiveData.
                listener.onError("暂无数据");
            }
        }
    }

    /**
     * 我的回答
     */
    public static class MyAnswerModel extends BaseNetModelImpl {

        public MyAnswerModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * requestCode is the page of the user's own answers.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("page", "" + requestCode);
            final String url = RubyValidateUtil.mergeHeadersByGet(myAnswerUrl, params);

            httpLoader.getAsync("我的回答", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleMyAnswers(url, response, (MyAnswerBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleMyAnswers(url, response, (MyAnswerBean) o);
                }

                public void handleMyAnswers(String url, String response, MyAnswerBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // The DataBeanX is passed on 200 without an empty fallback, so the
                        // listener receives null when the server omits data.
                        MyAnswerBean.DataBeanX data1 = data.getData();
                        if (code == 200) {
                            MyAnswerModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 标签设置
     */
    public static class AddTagModel extends BaseNetModelImpl {

        public AddTagModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is posted as ids; its format is not checked here.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("ids", args[0]);

            httpLoader.postAsync("添加标签", addTagUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The listener gets true only; the reply body is not read.
                            AddTagModel.this.listener.onSuccess(requestCode, true);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 标签列表
     */
    public static class TagListModel extends BaseNetDBModel {

        /**
         * This model keeps its own public HttpLoader and listener fields, since its constructor
         * does not pass the listener to a base constructor.
         */
        public HttpLoader tagLoader = new HttpLoader();
        public OnNetLoadedListener tagListener;

        public TagListModel(OnNetLoadedListener listener) {
            this.tagListener = listener;
        }

        /**
         * Two sources can answer one call: the local cache query and the network request, and each
         * may call onSuccess with the same requestCode, so the listener can receive the tag list
         * twice.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // url is both the network address and the cache key; the query below and addOrUpdate
            // later use this same variable.
            final String url = RubyValidateUtil.mergeHeadersByGet(tagListUrl, params);

            // The cached TagListBean is handed over as soon as the query completes; the shown code
            // does not fix whether this happens before or after the network reply.
            query(url, TagListBean.class, new OnDBQuaryCallBack() {
                @Override
                public void queryOver(Object o) {
                    handleTagQuery((TagListBean) o);
                }

                public void handleTagQuery(TagListBean data) {
                    // An empty cache or a cached bean without data produces no callback at all,
                    // not an error.
                    if (data != null) {
                        List<TagListBean.DataBean> data1 = data.getData();
                        if (data1 != null) {
                            tagListener.onSuccess(requestCode, data1);
                        }
                    }
                }
            });

            // The network request is started right after the cache query, without waiting for it.
            tagLoader.getAsync("标签列表", url, new OnIOSHttpLoaderCallBackImpl(tagListener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleTagList(url, response, (TagListBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleTagList(url, response, (TagListBean) o);
                }

                public void handleTagList(String responseUrl, String response, TagListBean data) {
                    super.onResponse(responseUrl, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // The fresh list is taken from the top-level data field and made empty
                        // when null.
                        List<TagListBean.DataBean> data1 = data.getData();
                        if (data1 == null) {
                            data1 = new ArrayList<>();
                        }
                        if (code == 200) {
                            // Fresh data is delivered before the cache is updated, so a failing
                            // cache write cannot delay the listener.
                            tagListener.onSuccess(requestCode, data1);
                            //更新缓存
                            addOrUpdate(url, response);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 提现列表
     */
    public static class TixianListModel extends BaseNetModelImpl {

        public TixianListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * The list takes no page; is_js is fixed to "1" for every call.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("is_js", "1");
            final String url = RubyValidateUtil.mergeHeadersByGet(withdrawListUrl, params);

            httpLoader.getAsync("提现列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleTixianList(url, response, (TixianListBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleTixianList(url, response, (TixianListBean) o);
                }

                public void handleTixianList(String url, String response, TixianListBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // Withdrawal entries are a top-level data list, replaced by an empty list
                        // when missing.
                        List<TixianListBean.DataBean> data1 = data.getData();
                        if (data1 == null) {
                            data1 = new ArrayList<>();
                        }
                        if (code == 200) {
                            TixianListModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 意见反馈
     */
    public static class FeedbackModel extends BaseNetModelImpl {

        public FeedbackModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Expects phone, content and image list in args[0] to args[2]; user_type is fixed to "1".
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("phone", args[0]);
            params.put("content", args[1]);
            params.put("user_type", "1");
            params.put("imgmore", args[2]);
            // All feedback values, including the content text, are merged into a GET url, so long
            // content makes the url grow to match.
            final String url = RubyValidateUtil.mergeHeadersByGet(feedbackUrl, params);

            httpLoader.getAsync("意见反馈", url, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The server's message string is forwarded on success, so the caller
                            // can show exactly what the server returned.
                            FeedbackModel.this.listener.onSuccess(requestCode, baseBean.getMessage());
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 读消息
     */
    public static class ReadMessageModel extends BaseNetModelImpl {

        public ReadMessageModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * args[0] is the message id and args[1] the sid; args is final because args[0] is echoed
         * later.
         */
        @Override
        public void receiveData(final int requestCode, final String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("id", args[0]);
            params.put("sid", args[1]);
            // appid is a fixed value sent with every read request; the caller cannot change it.
            params.put("appid", "10001");
            final String url = RubyValidateUtil.mergeHeadersByGet(readMessageUrl, params);

            httpLoader.getAsync("读消息", url, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The message id comes back so the caller can mark that entry as read.
                            ReadMessageModel.this.listener.onSuccess(requestCode, args[0]);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 消息列表
     */
    public static class MessageListModel extends BaseNetModelImpl {

        public MessageListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // m_type is added only when at least one arg is given, so calling with no args fetches
            // the list without a type filter.
            if (args.length > 0) {
                params.put("m_type", args[0]);
            }
            final String url = RubyValidateUtil.mergeHeadersByGet(sysMessageIndexUrl, params);

            httpLoader.getAsync("消息列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleMessageList(url, response, (MsgListBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleMessageList(url, response, (MsgListBean) o);
                }

                public void handleMessageList(String url, String response, MsgListBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // Messages are a top-level data list; no page parameter is sent, so
                        // requestCode is only echoed.
                        List<MsgListBean.DataBean> data1 = data.getData();
                        if (data1 == null) {
                            data1 = new ArrayList<>();
                        }
                        if (code == 200) {
                            MessageListModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 申诉
     */
    public static class AppealModel extends BaseNetModelImpl {

        public AppealModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Posts the order number from args[0] and the appeal text from args[1].
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("number", args[0]);
            params.put("content", args[1]);

            httpLoader.postAsync("申诉", appealUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // Success delivers true; the reply body is not forwarded.
                            AppealModel.this.listener.onSuccess(requestCode, true);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 绑定银行卡
     */
    public static class BindBankCardModel extends BaseNetModelImpl {

        public BindBankCardModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Expects seven args: card holder name, phone, bank name, card number, update flag, code
         * and card id, in that order.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("cname", args[0]);
            params.put("cphone", args[1]);
            params.put("bname", args[2]);
            params.put("bcode", args[3]);
            params.put("isupdate", args[4]);
            params.put("code", args[5]);
            params.put("card_id", args[6]);
            final String url = RubyValidateUtil.mergeHeadersByGet(bindBankCardUrl, params);

            httpLoader.getAsync("绑定银行卡", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleBindBankCard(url, response, (MyBankCardAddBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleBindBankCard(url, response, (MyBankCardAddBean) o);
                }

                public void handleBindBankCard(String url, String response, MyBankCardAddBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // On 200 the whole MyBankCardAddBean is delivered, not an inner DataBean,
                        // so the listener reads code and payload from the envelope.
                        if (code == 200) {
                            BindBankCardModel.this.listener.onSuccess(requestCode, data);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 编辑技师资料
     */
    public static class EditFixerProfileModel extends BaseNetModelImpl {

        public EditFixerProfileModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Expects five args in the order icon, sex, age, self description and name, all posted
         * together.
         */
        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("icon", args[0]);
            params.put("sex", args[1]);
            params.put("age", args[2]);
            params.put("sayme", args[3]);
            params.put("name", args[4]);

            httpLoader.postAsync("编辑技师资料", saveFixerInfoUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            // The listener gets true only; the saved profile is not returned and
                            // must be reloaded if needed.
                            EditFixerProfileModel.this.listener.onSuccess(requestCode, true);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 添加车辆
     */
    public static class AddCarModel extends BaseNetModelImpl {

        public AddCarModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // All car details travel in a single param value; this model does not build or check
            // its contents.
            params.put("param", args[0]);

            httpLoader.postAsync("添加车辆", addCarUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    super.onResponse(url, response, baseBean);

                    if (checkResponseIsNotNull(baseBean)) {
                        int code = baseBean.getCode();
                        if (code == 200) {
                            AddCarModel.this.listener.onSuccess(requestCode, true);
                        } else {
                            showEmessage(baseBean);
                        }
                    }
                }
            }, params, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 提现
     */
    public static class WithdrawModel extends BaseNetModelImpl {

        public WithdrawModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // args[0] is the amount, sent as money in the GET query.
            params.put("money", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(withdrawUrl, params);

            httpLoader.getAsync("提现", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleWithdraw(url, response, (TixianBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleWithdraw(url, response, (TixianBean) o);
                }

                public void handleWithdraw(String url, String response, TixianBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        if (code == 200) {
                            // The server's message text is delivered on success instead of the
                            // TixianBean payload.
                            WithdrawModel.this.listener.onSuccess(requestCode, data.getMessage());
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 车型列表
     */
    public static class CarPickerModel extends BaseNetDBModel {

        /**
         * Keeps its own loader and listener like TagListModel, with the same two-source delivery.
         */
        public HttpLoader pickerLoader = new HttpLoader();
        public OnNetLoadedListener pickerListener;

        public CarPickerModel(OnNetLoadedListener listener) {
            this.pickerListener = listener;
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            // params stays empty and is used only for mergeSignHeaders; the cache key and request
            // url are the raw brandParentUrl.
            final HashMap<String, String> params = new HashMap<>();

            // A cached brand list is delivered when present; nothing happens when the cache is
            // empty or holds no data list.
            query(brandParentUrl, CarPickerBean.class, new OnDBQuaryCallBack() {
                @Override
                public void queryOver(Object o) {
                    handlePickerQuery((CarPickerBean) o);
                }

                public void handlePickerQuery(CarPickerBean data) {
                    if (data != null) {
                        List<CarPickerBean.DataBean> data1 = data.getData();
                        if (data1 != null) {
                            pickerListener.onSuccess(requestCode, data1);
                        }
                    }
                }
            });

            // The network request starts right after the cache query, so the listener can get the
            // cached list and then the fresh one for the same requestCode.
            pickerLoader.getAsync("车型列表", brandParentUrl, new OnIOSHttpLoaderCallBackImpl(pickerListener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleCarPickerList(url, response, (CarPickerBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleCarPickerList(url, response, (CarPickerBean) o);
                }

                public void handleCarPickerList(String url, String response, CarPickerBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        List<CarPickerBean.DataBean> data1 = data.getData();
                        int code = data.getCode();
                        // The list and the code must both be valid before delivery and caching;
                        // otherwise the bean goes to showEmessage and the cache is left unchanged.
                        if (data1 != null && code == 200) {
                            pickerListener.onSuccess(requestCode, data1);

                            // The raw response is cached under brandParentUrl only after a
                            // successful delivery, so the next query returns this list.
                            addOrUpdate(brandParentUrl, response);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 积分明细--左
     */
    public static class ScoreInfoListModel extends BaseNetModelImpl {

        public ScoreInfoListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // No parameters are sent for the left-hand list; requestCode is only echoed back.
            final String url = RubyValidateUtil.mergeHeadersByGet(goodsListUrl, params);

            httpLoader.getAsync("积分明细", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleScoreInfoList(url, response, (ScoreInfoListBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleScoreInfoList(url, response, (ScoreInfoListBean) o);
                }

                public void handleScoreInfoList(String url, String response, ScoreInfoListBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // Items are ScoreInfoListBean.DataBeanX entries in the top-level data
                        // field, defaulting to an empty list.
                        List<ScoreInfoListBean.DataBeanX> list = data.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (code == 200) {
                            ScoreInfoListModel.this.listener.onSuccess(requestCode, list);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 积分明细--右
     */
    public static class ScoreInfoRightModel extends BaseNetModelImpl {

        public ScoreInfoRightModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // args[0] is the id selected in the left-hand list; the detail list for that id comes
            // back.
            params.put("id", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(goodsInfoUrl, params);

            httpLoader.getAsync("积分明细-right", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleScoreInfoRight(url, response, (ScoreInfoRightListBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleScoreInfoRight(url, response, (ScoreInfoRightListBean) o);
                }

                public void handleScoreInfoRight(String url, String response, ScoreInfoRightListBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // A null detail list becomes empty, so selecting an entry without details
                        // yields an empty list on 200.
                        List<ScoreInfoRightListBean.DataBean> data1 = data.getData();
                        if (data1 == null) {
                            data1 = new ArrayList<>();
                        }
                        if (code == 200) {
                            ScoreInfoRightModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }

    /**
     * 每日积分列表
     */
    public static class ScoreEverydayModel extends BaseNetModelImpl {

        public ScoreEverydayModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, String... args) {
            final HashMap<String, String> params = new HashMap<>();
            // args[0] is passed as is_day; this model does not check its value.
            params.put("is_day", args[0]);
            final String url = RubyValidateUtil.mergeHeadersByGet(pointsUrl, params);

            httpLoader.getAsync("每日积分列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, BaseBean baseBean) {
                    handleScoreEveryday(url, response, (ScoreEverydayListBean) baseBean);
                }

                @Override
                public void onResponse(String url, String response, Object o) {
                    handleScoreEveryday(url, response, (ScoreEverydayListBean) o);
                }

                public void handleScoreEveryday(String url, String response, ScoreEverydayListBean data) {
                    super.onResponse(url, response, data);

                    if (checkResponseIsNotNull(data)) {
                        int code = data.getCode();
                        // Daily entries come from the top-level data list and are replaced by an
                        // empty list when absent.
                        List<ScoreEverydayListBean.DataBean> data1 = data.getData();
                        if (data1 == null) {
                            data1 = new ArrayList<>();
                        }
                        if (code == 200) {
                            ScoreEverydayModel.this.listener.onSuccess(requestCode, data1);
                        } else {
                            showEmessage(data);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(params));
        }
    }
}
