/*
 * Wraps seven order-related endpoints as BaseNetModelImpl subclasses whose receiveData copies
 * positional params into a string map and fires one async request through httpLoader. GET calls
 * with fields merge the map into the URL via mergeHeadersByGet, the create and evaluate calls POST
 * the map as the body instead, and every call signs the same map into headers via
 * mergeSignHeaders. Six of the callbacks are raw OnIOSHttpLoaderCallBackImpl, so both onResponse
 * overloads are overridden and cast into one typed handler. Each handler runs the base onResponse,
 * checks checkResponseIsNotNull, then passes a payload to listener.onSuccess with the caller's
 * requestId or hands the bean to showEmessage.
 */
package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.bean.AskCreateOrderBean;
import com.torlavel.more.fixer.bean.AskFindFixerBean;
import com.torlavel.more.fixer.bean.AskFixersBean;
import com.torlavel.more.fixer.bean.AskTimesBean;
import com.torlavel.more.fixer.bean.CarPickerAsk2Bean;
import com.torlavel.more.fixer.bean.EvaluateBean;
import com.torlavel.more.fixer.bean.QaTypeBean;
import com.torlavel.more.fixer.util.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderApi {

    /**
     * Only orderDescUrl and askListUrl are fetched bare; the other GET endpoints get their query
     * from mergeHeadersByGet, and createOrderUrl and evaluateOrderUrl are posted to unchanged.
     */
    static final String orderDescUrl = Constant.url_domain + "c/order.create.desc?";
    static final String brandChildUrl = Constant.url_domain + "c/currency.brand.child?";
    static final String askListUrl = Constant.url_domain + "goods/ask.list?";
    static final String createOrderUrl = Constant.url_domain + "c/order.create?";
    static final String cancelOrderUrl = Constant.url_domain + "c/order.cancel?";
    static final String skillsInfoUrl = Constant.url_domain + "u/user.skills.info?";
    static final String evaluateOrderUrl = Constant.url_domain + "c/order.ealuate?";


    public static class QaTypeRequest extends BaseNetModelImpl {
        public QaTypeRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            // No fields are added, so the GET hits orderDescUrl unchanged and the sign headers
            // cover an empty map.
            HashMap<String, String> headerMap = new HashMap<>();
            // The callback has no type argument, so the loader may call either overload; both
            // funnel into handleQaTypeResponse, which assumes the response is a QaTypeBean and
            // throws ClassCastException if it is any other type.
            httpLoader.getAsync("快速提问类型", orderDescUrl, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    handleQaTypeResponse(urlkey, call, (QaTypeBean) response);
                }

                @Override
                public void onResponse(String urlkey, String call, Object response) {
                    handleQaTypeResponse(urlkey, call, (QaTypeBean) response);
                }

                public void handleQaTypeResponse(String urlkey, String call, QaTypeBean response){
                    // The base onResponse runs before checkResponseIsNotNull, so it sees every
                    // response, including ones this handler later rejects.
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        int code = response.getCode();
                        QaTypeBean.DataBean bean = response.getData();
                        // Missing data or a null getOther() goes to showEmessage even when the
                        // code is 200, so onSuccess only receives a non-null getOther() value.
                        if (bean == null || bean.getOther() == null) {
                            showEmessage(response);
                            return;
                        }
                        if (code == 200) {
                            QaTypeRequest.this.listener.onSuccess(requestId, bean.getOther());
                        } else {
                            showEmessage(response);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(headerMap));
        }
    }


    public static class CarPickerPageRequest extends BaseNetModelImpl {
        public CarPickerPageRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            HashMap<String, String> parmas = new HashMap<>();
            // params[0] is sent as "id" in both the query and the signed headers, so at least one
            // param is required.
            parmas.put("id", params[0]);
            String url = RubyValidateUtil.mergeHeadersByGet(brandChildUrl, parmas);
            httpLoader.getAsync("车型列表第二页", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    handleCarPickerResponse(urlkey, call, (CarPickerAsk2Bean) response);
                }

                @Override
                public void onResponse(String urlkey, String call, Object response) {
                    handleCarPickerResponse(urlkey, call, (CarPickerAsk2Bean) response);
                }

                public void handleCarPickerResponse(String urlkey, String call, CarPickerAsk2Bean response){
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        List<CarPickerAsk2Bean.DataBean> bean = response.getData();
                        // A null list is replaced by an empty one, so a 200 response with no data
                        // still reaches onSuccess as an empty list rather than an error.
                        if (bean == null) {
                            bean = new ArrayList<>();
                        }
                        int code = response.getCode();
                        // Because the list was defaulted above, only a non-200 code leads to
                        // showEmessage here.
                        if (null == bean || !(code == 200)) {
                            showEmessage(response);
                            return;
                        }
                        CarPickerPageRequest.this.listener.onSuccess(requestId, bean);
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }


    public static class AskTicketsRequest extends BaseNetModelImpl {
        public AskTicketsRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            // The map stays empty: askListUrl is fetched without a query and the signature covers
            // no fields.
            HashMap<String, String> parmas = new HashMap<>();

            httpLoader.getAsync("问答券信息", askListUrl, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    handleAskTimesResponse(urlkey, call, (AskTimesBean) response);
                }

                @Override
                public void onResponse(String urlkey, String call, Object response) {
                    handleAskTimesResponse(urlkey, call, (AskTimesBean) response);
                }

                public void handleAskTimesResponse(String urlkey, String call, AskTimesBean response){
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        int code = response.getCode();
                        List<AskTimesBean.DataBean> bean = response.getData();
                        // As in the car list handler, a missing list becomes an empty one, so the
                        // listener always receives a List on code 200.
                        if (bean == null) {
                            bean = new ArrayList<>();
                        }
                        if (code == 200) {
                            AskTicketsRequest.this.listener.onSuccess(requestId, bean);
                        } else {
                            showEmessage(response);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }


    public static class AskFixersRequest extends BaseNetModelImpl {
        public AskFixersRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            HashMap<String, String> parmas = new HashMap<>();
            // params[0] is sent as the single "sids" value; any joining of several values must
            // already be done by the caller.
            parmas.put("sids", params[0]);
            String url = RubyValidateUtil.mergeHeadersByGet(skillsInfoUrl, parmas);
            httpLoader.getAsync("快速提问技师信息", url, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    handleFixersResponse(urlkey, call, (AskFixersBean) response);
                }

                @Override
                public void onResponse(String urlkey, String call, Object response) {
                    handleFixersResponse(urlkey, call, (AskFixersBean) response);
                }

                public void handleFixersResponse(String urlkey, String call, AskFixersBean response){
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        int code = response.getCode();
                        List<AskFindFixerBean> bean = response.getData();
                        // Null data becomes an empty list, so a 200 with no entries is reported as
                        // success with zero items.
                        if (bean == null) {
                            bean = new ArrayList<>();
                        }
                        if (code == 200) {
                            AskFixersRequest.this.listener.onSuccess(requestId, bean);
                        } else {
                            showEmessage(response);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }


    public static class CreateOrderRequest extends BaseNetModelImpl {
        public CreateOrderRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            // receiveData needs fifteen params in the fixed order below (indices 0 to 14); a
            // shorter array throws ArrayIndexOutOfBoundsException before anything is sent.
            HashMap<String, String> parmas = new HashMap<>();
            parmas.put("pserid", params[0]);
            // Only params[1] passes through UrlUtils.sanitizeUrl before it is stored; every other
            // value goes into the map as given.
            parmas.put("question", UrlUtils.sanitizeUrl(params[1]));
            parmas.put("age", params[2]);
            parmas.put("longs", params[3]);
            parmas.put("url", params[4]);
            parmas.put("otype", params[5]);
            parmas.put("qtype", params[6]);

            parmas.put("tokens", params[7]);
            parmas.put("tag", params[8]);
            parmas.put("real_token", params[9]);
            // For indices 10 to 12, a value that StringUtils.isEmpty reports as empty is stored as
            // "", so these three keys are always present in the posted body and the signature.
            parmas.put("position_x", StringUtils.isEmpty(params[10]) ? "" : params[10]);
            parmas.put("position_y", StringUtils.isEmpty(params[11]) ? "" : params[11]);
            parmas.put("postion_city", StringUtils.isEmpty(params[12]) ? "" : params[12]);

            parmas.put("car_information", params[13]);
            parmas.put("fault_code", params[14]);
            // This is a POST: the map is passed as the body argument rather than merged into
            // createOrderUrl, and the same map is also signed into the headers.
            httpLoader.postAsync("创建订单", createOrderUrl, new OnIOSHttpLoaderCallBackImpl(listener) {


                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    handleCreateOrderResponse(urlkey, call, (AskCreateOrderBean) response);
                }

                @Override
                public void onResponse(String urlkey, String call, Object response) {
                    handleCreateOrderResponse(urlkey, call, (AskCreateOrderBean) response);
                }

                public void handleCreateOrderResponse(String urlkey, String call, AskCreateOrderBean response){
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        AskCreateOrderBean.DataBean bean = response.getData();
                        int code = response.getCode();
                        // A 200 response without a data object is treated as a failure, so
                        // onSuccess only receives a non-null AskCreateOrderBean.DataBean.
                        if (bean == null || code != 200) {
                            showEmessage(response);
                            return;
                        }
                        CreateOrderRequest.this.listener.onSuccess(requestId, bean);
                    }
                }
            }, parmas, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }


    public static class CancelOrderRequest extends BaseNetModelImpl {
        public CancelOrderRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            HashMap<String, String> parmas = new HashMap<>();
            // Needs two params: params[0] as "number" and params[1] as "type", both added to the
            // query and the signed headers.
            parmas.put("number", params[0]);
            parmas.put("type", params[1]);
            String url = RubyValidateUtil.mergeHeadersByGet(cancelOrderUrl, parmas);
            // Unlike the other callbacks here, this one is typed to BaseBean, so only the BaseBean
            // overload is overridden, no cast is needed, and success reports just true.
            httpLoader.getAsync("取消订单", url, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        int code = response.getCode();
                        if (code == 200) {
                            CancelOrderRequest.this.listener.onSuccess(requestId, true);
                        } else {
                            showEmessage(response);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }

    public static class EvaluateOrderRequest extends BaseNetModelImpl {
        public EvaluateOrderRequest(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestId, String... params) {
            // Five params are required, in this order: number, num, msg, tag and type; they are
            // posted as the body and signed, not added to the URL.
            HashMap<String, String> parmas = new HashMap<>();
            parmas.put("number", params[0]);
            parmas.put("num", params[1]);
            parmas.put("msg", params[2]);
            parmas.put("tag", params[3]);
            parmas.put("type", params[4]);

            httpLoader.postAsync("评价订单", evaluateOrderUrl, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String urlkey, String call, BaseBean response) {
                    handleEvaluateResponse(urlkey, call, (EvaluateBean) response);
                }

                @Override
                public void onResponse(String urlkey, String call, Object response) {
                    handleEvaluateResponse(urlkey, call, (EvaluateBean) response);
                }

                public void handleEvaluateResponse(String urlkey, String call, EvaluateBean response){
                    super.onResponse(urlkey, call, response);
                    if (checkResponseIsNotNull(response)) {
                        List<EvaluateBean.DataBean> beans = response.getData();
                        // A missing data list becomes an empty one, so a 200 response always
                        // delivers a List of EvaluateBean.DataBean to the listener.
                        if (beans == null) {
                            beans = new ArrayList<>();
                        }
                        int code = response.getCode();
                        if (code == 200) {
                            EvaluateOrderRequest.this.listener.onSuccess(requestId, beans);
                        } else {
                            // A non-200 code reaches only showEmessage; the listener is not
                            // called.
                            showEmessage(response);
                            return;
                        }
                    }
                }
            }, parmas, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(parmas));
        }
    }

}
