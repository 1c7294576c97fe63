/*
 * Sends a service provider's order requests to the server and hands the parsed results back to the
 * caller. Each nested model extends BaseNetModelImpl and is built with an OnNetLoadedListener. Its
 * receiveData turns the string parameters into a map, which both shapes the request and is passed
 * to RubyValidateUtil.mergeSignHeaders, so the sign headers come from the very parameters sent.
 * Each response callback calls super.onResponse, skips a null bean and treats code 200 as success
 * by calling listener.onSuccess with the caller's tag. Any other code goes to showEmessage
 * instead.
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
import com.torlavel.more.fixer.bean.AllOrderBean;
import com.torlavel.more.fixer.bean.MyServiceOrdersBean;
import com.torlavel.more.fixer.bean.OneOrderInfoBean;
import com.torlavel.more.fixer.bean.RobOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  订单相关api
 **/

public class OrderApi2 {

    /**
     * Each endpoint is the shared domain plus a path ending in '?', so parameters can follow it.
     * urlOrderStatus and urlServingOrders hold the same path; only the parameters sent (number, or
     * an optional mark) tell the two requests apart.
     */
    static final String urlRob = Constant.url_domain+"c/order.rob?";//抢单接口
    static final String urlOrderStatus = Constant.url_domain+"c/order.goings?";//单个订单状态详情
    static final String urlNewRobList = Constant.url_domain+"c/order.newrob.list?";//全部订单
    static final String urlServingOrders = Constant.url_domain+"c/order.goings?";//正在服务订单
    static final String urlReceive = Constant.url_domain+"c/order.receive?";//抢单开关接口
    static final String urlEnd = Constant.url_domain+"c/order.end?";//结束订单接口


    /**完成订单(结束订单)*/
    public static class FinishOrderModel extends BaseNetModelImpl {
        public FinishOrderModel(OnNetLoadedListener netLoadedListener) {
            super(netLoadedListener);
        }
        @Override
        public void receiveData(final int tag, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            map.put("number",params[0]);
            map.put("mark",params[1]);
            // For GET requests the map goes into the URL itself. The same map is passed again
            // below to build the sign headers.
            String requestUrl = RubyValidateUtil.mergeHeadersByGet(urlEnd, map);
            httpLoader.getAsync("结束订单", requestUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                @Override
                public void onResponse(String url, String result, BaseBean bean) {
                    super.onResponse(url, result, bean);
                    // If the bean is null, nothing more happens in this callback, so neither
                    // onSuccess nor showEmessage is called here.
                    if (checkResponseIsNotNull(bean)) {
                        int code = bean.getCode();
                        if (code == 200) {
                            // On success the listener gets a constant true, not data from the
                            // response body.
                            FinishOrderModel.this.listener.onSuccess(tag,true);
                        } else {
                            showEmessage(bean);
                        }
                    }
                }
            }, UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**服务商抢单开关操作*/
    public static class ReceiveSwitchModel extends BaseNetModelImpl {
        public ReceiveSwitchModel(OnNetLoadedListener netLoadedListener) {
            super(netLoadedListener);
        }
        @Override
        public void receiveData(final int tag, final String... params) {
            // params[0] carries the new switch state. It is the only parameter, and it is read
            // without a length check.
            HashMap<String, String> map = new HashMap<>();
            map.put("receive",params[0]);
            // This is the only request here sent by POST: the map is passed as the request body
            // rather than merged into the URL, and it still feeds the sign headers.
            httpLoader.postAsync("抢单开关", urlReceive, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                @Override
                public void onResponse(String url, String result, BaseBean bean) {
                    super.onResponse(url, result, bean);
                    if (checkResponseIsNotNull(bean)) {
                        int code = bean.getCode();
                        if (code == 200) {
                            // The value reported is worked out from the request's own argument,
                            // not the response. For example, "1" reports true (switched on), while
                            // "0" or any other string reports false.
                            ReceiveSwitchModel.this.listener.onSuccess(tag,params[0].equals("1"));
                        } else {
                            showEmessage(bean);
                        }
                    }
                }
            },map, UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }
    }


    /**服务商获取正在服务的订单列表*/
    public static class ServingOrdersModel extends BaseNetModelImpl{

        public ServingOrdersModel(OnNetLoadedListener loadedListener){
            super(loadedListener);
        }

        @Override
        public void receiveData(int tag, String... params) {
            HashMap<String,String> map = new HashMap<>();
            // The mark is optional. It is added only when params is non-null, has at least one
            // element and that element is not empty. Otherwise the map stays empty and the request
            // carries no business parameters.
            if (params != null && params.length > 0 && StringUtils.isNotEmpty(params[0])) map.put("mark",params[0]);
            String requestUrl = RubyValidateUtil.mergeHeadersByGet(urlServingOrders,map);
            httpLoader.getAsync("正在服务的订单", requestUrl, new OnIOSHttpLoaderCallBackImpl<MyServiceOrdersBean>(listener) {
                @Override
                public void onResponse(String url, String result, MyServiceOrdersBean bean) {
                    super.onResponse(url, result, bean);
                    if(checkResponseIsNotNull(bean)){
                        int code = bean.getCode();
                        // The data list is read before the code is checked, but it is only passed
                        // on when the code is 200.
                        List<MyServiceOrdersBean.DataBean> data = bean.getData();
                        // A missing list is replaced with an empty ArrayList, so on success the
                        // listener gets an empty list and never null.
                        if(data == null) data = new ArrayList<>();
                        if(code == 200){
                            ServingOrdersModel.this.listener.onSuccess(tag,data);
                        }else{
                            showEmessage(bean);//错误提示
                        }
                    }
                }
            },UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }
    }


    /**服务商获取全部订单列表*/
    public static class AllOrdersModel extends BaseNetModelImpl{

        public AllOrdersModel(OnNetLoadedListener loadedListener){
            super(loadedListener);
        }

        @Override
        public void receiveData(int tag, String... params) {
            // Any params passed in are ignored. The request always goes out with an empty map, and
            // the sign headers are built from that empty map.
            HashMap<String,String> map = new HashMap<>();
            String requestUrl = RubyValidateUtil.mergeHeadersByGet(urlNewRobList,map);
            httpLoader.getAsync("全部订单", requestUrl, new OnIOSHttpLoaderCallBackImpl<AllOrderBean>(listener) {
                @Override
                public void onResponse(String url, String result, AllOrderBean bean) {
                    super.onResponse(url, result, bean);
                    if(checkResponseIsNotNull(bean)){
                        int code = bean.getCode();
                        List<AllOrderBean.DataBean> data = bean.getData();
                        // Same null-to-empty rule as the serving-orders list: a 200 response with
                        // no data gives an empty list.
                        if(data == null) data = new ArrayList<>();
                        if(code == 200){
                            AllOrdersModel.this.listener.onSuccess(tag,data);
                        }else{
                            showEmessage(bean);//错误提示
                        }
                    }
                }
            },UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }
    }


    /**获取单个订单状态详情*/
    public static class OrderStatusModel extends BaseNetModelImpl{

        public OrderStatusModel(OnNetLoadedListener loadedListener){
            super(loadedListener);
        }

        @Override
        public void receiveData(int tag, String... params) {
            HashMap<String,String> map = new HashMap<>();
            // params[0] must hold the order number. That value is the request's only parameter.
            map.put("number",params[0]);
            String requestUrl = RubyValidateUtil.mergeHeadersByGet(urlOrderStatus,map);
            httpLoader.getAsync("单个订单状态信息", requestUrl, new OnIOSHttpLoaderCallBackImpl<OneOrderInfoBean>(listener) {
                @Override
                public void onResponse(String url, String result, OneOrderInfoBean bean) {
                    super.onResponse(url, result, bean);
                    if(checkResponseIsNotNull(bean)){
                        int code = bean.getCode();
                        List<OneOrderInfoBean.DataBean> data = bean.getData();
                        // The detail comes back as a list of DataBean, not a single object. When
                        // the server sends none, the listener gets an empty list on success.
                        if(data == null) data = new ArrayList<>();
                        if(code == 200){
                            OrderStatusModel.this.listener.onSuccess(tag,data);
                        }else{
                            showEmessage(bean);//错误提示
                        }
                    }
                }
            },UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**服务商抢单*/
    public static class RobOrderModel extends BaseNetModelImpl {
        public RobOrderModel(OnNetLoadedListener loadedListener) {
            super(loadedListener);
        }
        @Override
        public void receiveData(int tag, String... params) {
            HashMap<String, String> map = new HashMap<>();
            // params[0] is the number of the order to grab. It is the only value sent, and it is
            // read without a length check.
            map.put("number",params[0]);
            String requestUrl = RubyValidateUtil.mergeHeadersByGet(urlRob,map);
            httpLoader.getAsync("抢单", requestUrl, new OnIOSHttpLoaderCallBackImpl<RobOrderBean>(listener) {
                @Override
                public void onResponse(String url, String result, RobOrderBean bean) {
                    super.onResponse(url, result, bean);
                    if (checkResponseIsNotNull(bean)){
                        int code = bean.getCode();
                        // Unlike the list models, this response carries a single DataBean and gets
                        // no empty default.
                        RobOrderBean.DataBean data = bean.getData();
                        // Success needs both code 200 and non-null data. A 200 response with no
                        // data is handled like an error and goes to showEmessage, so onSuccess
                        // never receives null here.
                        if (data != null && code == 200){
                            RobOrderModel.this.listener.onSuccess(tag,data);
                        }else{
                            showEmessage(bean);
                        }
                    }
                }
            },UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }
    }



}
