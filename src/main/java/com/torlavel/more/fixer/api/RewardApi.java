/*
 * Wraps the reward and payment endpoints as small network models. Each nested class turns its page
 * and params arguments into a string map and hands it to the shared httpLoader. Queries for the
 * skill list, tip amounts and payment result use a GET with the map merged into the URL; order and
 * WeChat pay calls use a POST with the map as body. Every model signs the same map into headers.
 * Each response passes through an anonymous callback whose overloads cast the bean and funnel into
 * one handler, which calls the listener's onSuccess with the caller's page on code 200 and
 * showEmessage otherwise.
 */
package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.torlavel.more.fixer.bean.PayByWechatBean;
import com.torlavel.more.fixer.bean.PayMakeOrderBean;
import com.torlavel.more.fixer.bean.PayMeListBean;
import com.torlavel.more.fixer.bean.PayMoneyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description：奖励/打赏
 */
public class RewardApi {

    /**
     * Each endpoint joins Constant.url_domain with a path ending in '?'. The goods list, pay
     * result and skill list addresses go through mergeHeadersByGet; the create and pay addresses
     * are posted as they stand.
     */
    static final String goodsListUrl = Constant.url_domain + "goods/list?";
    static final String goodsCreateUrl = Constant.url_domain + "goods/create?";
    static final String wechatPayUrl = Constant.url_domain + "pay/wechat.go?";
    static final String payResultUrl = Constant.url_domain + "goods/pay.result?";
    static final String skillListUrl = Constant.url_domain + "c/tops.skill.list?";
    static final String askCreateUrl = Constant.url_domain + "goods/ask.create?";
    static final String askWechatPayUrl = Constant.url_domain + "pay/wechat.ask.go?";

    /**
     * 红包打赏列表
     */
    public static class RewardListModel extends BaseNetModelImpl {

        public RewardListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * The page is the only query parameter and the only model input that reaches the server as
         * a page. For example, page 3 is sent as "3" and the same 3 is handed back to onSuccess.
         */
        @Override
        public void receiveData(int page, String... params) {
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("page", page + "");
            // The same map feeds both the URL and mergeSignHeaders, so any new parameter must be
            // put into it before the URL is built, or the query and the signature would disagree.
            String url = RubyValidateUtil.mergeHeadersByGet(skillListUrl, requestMap);

            // Both onResponse overloads forward their arguments in order to handleResponse. The
            // cast assumes the loader delivered a PayMeListBean.
            httpLoader.getAsync("红包打赏列表", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String url, String response, Object baseBeanImpl) {
                    handleResponse(url, response, (PayMeListBean) baseBeanImpl);
                }

                @Override
                public void onResponse(String extra, String url, BaseBean baseBeanImpl) {
                    handleResponse(extra, url, (PayMeListBean) baseBeanImpl);
                }

                public void handleResponse(String url, String response, PayMeListBean baseBeanImpl) {
                    // Base handling runs first, then checkResponseIsNotNull gates the rest. A
                    // missing bean therefore reaches neither onSuccess nor showEmessage here.
                    super.onResponse(url, response, baseBeanImpl);
                    if (checkResponseIsNotNull(baseBeanImpl)) {
                        int code = baseBeanImpl.getCode();
                        PayMeListBean.DataBeanX data = baseBeanImpl.getData();
                        // Unlike the POST models, success does not require non-null data, so the
                        // listener can receive a null DataBeanX together with code 200.
                        if (code == 200) {
                            RewardListModel.this.listener.onSuccess(page, data);
                        } else {
                            showEmessage(baseBeanImpl);
                        }
                    }
                }

            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(requestMap));

        }

    }

    /**
     * 支付结果查询
     */
    public static class PayResultModel extends BaseNetModelImpl {

        public PayResultModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(int page, String... params) {
            HashMap<String, String> requestMap = new HashMap<>();
            // params[0] is the order number and must be present; an empty params array throws
            // before any request is made.
            requestMap.put("order_number", params[0]);
            String url = RubyValidateUtil.mergeHeadersByGet(payResultUrl, requestMap);

            // The callback is typed as plain BaseBean because only the code is read here and no
            // payload is passed on.
            httpLoader.getAsync("支付结果查询", url, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                @Override
                public void onResponse(String url, String response, BaseBean baseBeanImpl) {

                    super.onResponse(url, response, baseBeanImpl);
                    if (checkResponseIsNotNull(baseBeanImpl)) {
                        int code = baseBeanImpl.getCode();
                        if (code == 200) {
                            // On success the listener gets back the queried order number from
                            // params rather than any response data.
                            PayResultModel.this.listener.onSuccess(page, params[0]);
                        } else {
                            showEmessage(baseBeanImpl);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(requestMap));

        }

    }

    /**
     * 问答券支付-微信
     */
    public static class AskCouponWechatPayModel extends BaseNetModelImpl {

        public AskCouponWechatPayModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Sends the order number by POST to the question-coupon WeChat endpoint. Apart from that
         * address and the log label, the flow matches WechatPayModel.
         */
        @Override
        public void receiveData(int page, String... params) {
            HashMap<String, String> requestMap = new HashMap<>();
            // The order number is both the POST body and the input to mergeSignHeaders, since the
            // same map is passed twice.
            requestMap.put("order_number", params[0]);

            httpLoader.postAsync("问答券支付-微信", askWechatPayUrl, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, Object baseBeanImpl) {
                    handleResponse(url, response, (PayByWechatBean) baseBeanImpl);
                }

                @Override
                public void onResponse(String extra, String url, BaseBean baseBeanImpl) {
                    handleResponse(extra, url, (PayByWechatBean) baseBeanImpl);
                }

                // The cast assumes the loader parsed a PayByWechatBean.
                public void handleResponse(String extra, String url, PayByWechatBean baseBeanImpl) {
                    super.onResponse(extra, url, baseBeanImpl);
                    if (checkResponseIsNotNull(baseBeanImpl)) {
                        PayByWechatBean.DataBean data = baseBeanImpl.getData();
                        int code = baseBeanImpl.getCode();
                        // Both code 200 and non-null data are needed. A 200 without data is routed
                        // to showEmessage, so the listener never gets a null DataBean.
                        if (data != null && code == 200) {
                            AskCouponWechatPayModel.this.listener.onSuccess(page, data);
                        } else {
                            showEmessage(baseBeanImpl);
                        }
                    }
                }
            }, requestMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(requestMap));

        }

    }

    /**
     * 微信支付
     */
    public static class WechatPayModel extends BaseNetModelImpl {

        public WechatPayModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params[0] must hold the order number to be paid through WeChat; the resulting
         * PayByWechatBean data is passed to the listener.
         */
        @Override
        public void receiveData(int page, String... params) {
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("order_number", params[0]);

            httpLoader.postAsync("支付-微信", wechatPayUrl, new OnIOSHttpLoaderCallBackImpl(listener) {

                @Override
                public void onResponse(String url, String response, Object baseBeanImpl) {
                    handleResponse(url, response, (PayByWechatBean) baseBeanImpl);
                }

                @Override
                public void onResponse(String extra, String url, BaseBean baseBeanImpl) {
                    handleResponse(extra, url, (PayByWechatBean) baseBeanImpl);
                }

                // The cast assumes the loader delivered a PayByWechatBean.
                public void handleResponse(String extra, String url, PayByWechatBean baseBeanImpl) {
                    super.onResponse(extra, url, baseBeanImpl);
                    if (checkResponseIsNotNull(baseBeanImpl)) {
                        PayByWechatBean.DataBean data = baseBeanImpl.getData();
                        int code = baseBeanImpl.getCode();
                        // Requiring non-null data alongside code 200 keeps onSuccess from ever
                        // receiving a null DataBean.
                        if (data != null && code == 200) {
                            WechatPayModel.this.listener.onSuccess(page, data);
                        } else {
                            showEmessage(baseBeanImpl);
                        }
                    }
                }
            }, requestMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(requestMap));

        }

    }

    /**
     * 问答券下单
     */
    public static class AskCouponOrderModel extends BaseNetModelImpl {

        public AskCouponOrderModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * Creates a question-coupon order from one goods token in params[0]. Unlike OrderModel, no
         * skill token is sent.
         */
        @Override
        public void receiveData(int page, String... params) {
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("goods_token", params[0]);

            httpLoader.postAsync("问答券下单", askCreateUrl,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String url, String response,
                                               Object baseBeanImpl) {
                            handleResponse(url, response, (PayMakeOrderBean) baseBeanImpl);
                        }

                        @Override
                        public void onResponse(String extra, String url, BaseBean baseBeanImpl) {
                            handleResponse(extra, url, (PayMakeOrderBean) baseBeanImpl);
                        }

                        public void handleResponse(String extra, String url, PayMakeOrderBean baseBeanImpl) {
                            super.onResponse(extra, url, baseBeanImpl);
                            if (checkResponseIsNotNull(baseBeanImpl)) {
                                PayMakeOrderBean.DataBean data = baseBeanImpl.getData();
                                int code = baseBeanImpl.getCode();
                                // On a 200 with data, the listener receives the PayMakeOrderBean
                                // data; any other code, or missing data, goes to showEmessage.
                                if (data != null && code == 200) {
                                    AskCouponOrderModel.this.listener.onSuccess(page, data);
                                } else {
                                    showEmessage(baseBeanImpl);
                                }
                            }
                        }

                    }, requestMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(requestMap));

        }

    }

    /**
     * 下单
     */
    public static class OrderModel extends BaseNetModelImpl {

        public OrderModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * params must hold at least two entries, goods token first and skill token second. Fewer
         * entries throw when indexing, before the request is sent.
         */
        @Override
        public void receiveData(int page, String... params) {
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("goods_token",params[0]);
            requestMap.put("skill_token",params[1]);

            httpLoader.postAsync("下单", goodsCreateUrl,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String url, String response,
                                               Object baseBeanImpl) {
                            handleResponse(url, response, (PayMakeOrderBean) baseBeanImpl);
                        }

                        @Override
                        public void onResponse(String extra, String url, BaseBean baseBeanImpl) {
                            handleResponse(extra, url, (PayMakeOrderBean) baseBeanImpl);
                        }

                        // Same handling as AskCouponOrderModel: the cast assumes a
                        // PayMakeOrderBean, and success needs both code 200 and non-null data.
                        public void handleResponse(String extra, String url, PayMakeOrderBean baseBeanImpl) {
                            super.onResponse(extra, url, baseBeanImpl);
                            if (checkResponseIsNotNull(baseBeanImpl)) {
                                PayMakeOrderBean.DataBean data = baseBeanImpl.getData();
                                int code = baseBeanImpl.getCode();
                                if (data != null && code == 200) {
                                    OrderModel.this.listener.onSuccess(page, data);
                                } else {
                                    showEmessage(baseBeanImpl);
                                }
                            }
                        }

                    }, requestMap, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(requestMap));

        }

    }

    /**
     * 打赏金额
     */
    public static class TipAmountModel extends BaseNetModelImpl {

        public TipAmountModel(OnNetLoadedListener listener) {
            super(listener);
        }

        /**
         * page and params are not sent to the server; page is only echoed back to onSuccess.
         */
        @Override
        public void receiveData(int page, String... params) {
            HashMap<String, String> requestMap = new HashMap<>();
            // The map is empty because the amount list takes no parameters, yet it is still merged
            // into the URL and signed like the others.
            String url = RubyValidateUtil.mergeHeadersByGet(goodsListUrl, requestMap);

            httpLoader.getAsync("打赏金额获取", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String url, String response, Object baseBeanImpl) {
                    handleResponse(url, response, (PayMoneyBean) baseBeanImpl);
                }

                @Override
                public void onResponse(String extra, String url, BaseBean baseBeanImpl) {
                    handleResponse(extra, url, (PayMoneyBean) baseBeanImpl);
                }

                // The cast assumes the loader delivered a PayMoneyBean.
                public void handleResponse(String url, String response, PayMoneyBean baseBeanImpl) {
                    super.onResponse(url, response, baseBeanImpl);
                    if (checkResponseIsNotNull(baseBeanImpl)) {
                        int code = baseBeanImpl.getCode();
                        List<PayMoneyBean.DataBean> data = baseBeanImpl.getData();
                        // Null data is replaced with an empty list, so on code 200 the listener
                        // always receives a non-null list. On other codes the list is left unused.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (code == 200) {
                            TipAmountModel.this.listener.onSuccess(page, data);
                        } else {
                            showEmessage(baseBeanImpl);
                        }
                    }
                }

            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(requestMap));

        }

    }

}
