/*
 * Sends the app's account, verification-code and technician-certification requests to the backend
 * and reports each outcome to an OnNetLoadedListener. Every nested model follows one pattern:
 * receiveData turns positional string params into a field map, signs that map with
 * RubyValidateUtil.mergeSignHeaders, and issues an async GET or POST through an HttpLoader. Its
 * callback checks that the parsed bean is not null, then calls listener.onSuccess(type, payload)
 * on code 200 and showEmessage otherwise. SkillInfoModel also reads and writes a local cache keyed
 * by request URL and user id. The only state the models share is the static endpoint strings built
 * from Constant.url_domain.
 */
package com.torlavel.more.fixer.api;

import android.text.TextUtils;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.BaseNetDBModel;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MacUtil;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.HttpLoader;
import com.pritetra.lib_base.base_utils.PhoneUtil;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.vdolrm.lrmutils.OtherUtils.Md5Util;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.AuthInfoBean;
import com.torlavel.more.fixer.bean.FixerAuthHigherBean;
import com.torlavel.more.fixer.bean.ThirdBindBean;
import com.torlavel.more.fixer.bean.VerCodeBean;
import com.torlavel.more.fixer.event.FinishEvent;
import com.torlavel.more.fixer.event.ForceLogoutEvent;
import com.torlavel.more.fixer.util.PushTagManager;

import java.util.HashMap;
import java.util.Map;

public class FixerApi {


    /**
     * Each endpoint is concatenated once, when the class is initialised, so a later change to
     * Constant.url_domain does not reach these strings. Those passed to mergeHeadersByGet end with
     * "?" so a query string can follow.
     */
    static final String skillInfoUrl = Constant.url_domain + "skill/skill/SkillInfo";
    static final String loginUrl = Constant.url_domain + "s/skill.login?";
    static final String registerUrl = Constant.url_domain + "s/skill.register?";
    static final String passwordUrl = Constant.url_domain + "s/skill.password?";
    static final String infoUrl = Constant.url_domain + "s/skill.info?";
    static final String authUrl = Constant.url_domain + "s/skill.auth?";
    static final String smsCodeUrl = Constant.url_domain + "c/currency.sms.code?";
    static final String thirdLoginUrl = Constant.url_domain + "s/skill.thrid.login?";
    static final String identiConfigUrl = Constant.url_domain + "y/identi.config?";
    static final String identiInfoUrl = Constant.url_domain + "y/identi.info?";
    static final String identiAddUrl = Constant.url_domain + "y/identi.add?";
    static final String bindingUrl = Constant.url_domain + "c/currency.upbinding?";
    static final String authInfoUrl = Constant.url_domain + "s/skill.auth.info?";
    static final String shopLoginUrl = Constant.url_domain + "shop/app/skill.login?";



    /**
     * Probes the skill info endpoint with a parameterless GET and hands the raw JSON text, not the
     * parsed bean, to the listener on code 200.
     */
    public static class SkillInfoProbeModel extends BaseNetModelImpl{

        public SkillInfoProbeModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // The map stays empty; it exists only so mergeSignHeaders can produce the signature
            // headers for the request.
            final HashMap<String, String> map = new HashMap<>();
            httpLoader.getAsync("test", skillInfoUrl, new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener){
                @Override
                public void onResponse(String url, String data, BaseBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        if (baseBean.getCode() == 200){
                            // data is the unparsed response string, so listeners of this model
                            // receive a String where most other models deliver a bean.
                            SkillInfoProbeModel.this.listener.onSuccess(type, data);
                        }else {
                            showEmessage(baseBean);
                        }
                    }
                }
            },  UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * Cache-then-network loader for the signed-in user's info. It owns its loader and listener
     * fields instead of the inherited httpLoader and listener that BaseNetModelImpl subclasses
     * use.
     */
    public static class SkillInfoModel extends BaseNetDBModel {
        /**
         * Separate loader instance used only by this model's network request.
         */
        public HttpLoader loader = new HttpLoader();
        /**
         * Receives both the cached result and the network result; a listener may therefore see
         * onSuccess twice for one receiveData call.
         */
        public OnNetLoadedListener resultListener;

        public SkillInfoModel(OnNetLoadedListener porterSideListener) {
            this.resultListener = porterSideListener;
        }

        @Override
        public void receiveData(final int type, String... params) {
            // Despite its name, zoneId ends up holding the full signed GET URL, which serves both
            // as the cache key prefix and as the URL fetched.
            String zoneId = null;

            final HashMap<String, String> map = new HashMap<>();
            // params[0] is required; calling receiveData with no params throws
            // ArrayIndexOutOfBoundsException here.
            map.put("type",params[0]);
            zoneId = RubyValidateUtil.mergeHeadersByGet(infoUrl,map);

            // cached responses are keyed by request url plus the user id
            final String dbKey = zoneId + "sid=" + UserUtil.getUid();
            MyLogV2.d_net("dbKey=" + dbKey);
            // A cached LoginBean is delivered only when its code is 200 and its data is present. A
            // cache miss or a stale failure stays silent, and the network request below is issued
            // regardless.
            query(dbKey, LoginBean.class, new OnDBQuaryCallBack() {
                @Override
                public void queryOver(Object object) {
                    LoginBean bean = (LoginBean) object;
                    if (bean != null) {
                        int code = bean.getCode();
                        LoginBean.DataBean dataBean = bean.getData();
                        if (dataBean != null && code == 200) {
                            MyLogV2.d_net("skillInfo 数据库读取 bean=" + dataBean);
                            SkillInfoModel.this.resultListener.onSuccess(type, dataBean);
                        }
                    }
                }
            });

            // The GET goes to the already signed URL in zoneId, while the signature headers are
            // computed again from the same one-entry map.
            loader.getAsync("skillInfo", zoneId, new OnIOSHttpLoaderCallBackImpl<LoginBean>(resultListener) {

                @Override
                public void onResponse(final String url, final String data, LoginBean o) {
                    super.onResponse(url, data, o);
                    if (checkResponseIsNotNull(o)) {

                        LoginBean bean = o;

                        int code = bean.getCode();
                        LoginBean.DataBean dataBean = bean.getData();
                        if (dataBean != null && code == 200) {

                            // Only successful replies are written to the cache, so an error reply
                            // never replaces a good cached entry under dbKey.
                            SkillInfoModel.this.addOrUpdate(dbKey, data);
                            // The listener is notified before the push tags are requested and
                            // before the user info is stored. Code that runs in onSuccess
                            // therefore cannot rely on UserUtil already holding this reply's data.
                            SkillInfoModel.this.resultListener.onSuccess(type, dataBean);
                            PushTagManager.getInstance().requestPushTags();
                            // dbKey was built from the uid held before this save, so if the reply
                            // changes the uid, the entry is filed under the previous id.
                            UserUtil.saveUserInfo(dataBean);


                        } else {
                            showEmessage(o);
                        }

                    }
                }
            }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));

        }

    }

    public static class LoginModel extends BaseNetModelImpl{
        public LoginModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // params: [0] mobile, [1] plain password (may be empty), [2] code. All three indexes
            // must exist even when the password is empty.
            final HashMap<String, String> map = new HashMap<>();
            map.put("mobile",params[0]);
            // An empty password is sent as an empty pwd field instead of being hashed, so the
            // server never receives the MD5 of an empty string.
            if (StringUtils.isEmpty(params[1])){
                map.put("pwd","");
            }else{
                map.put("pwd", Md5Util.getMD5(params[1]));
            }

            map.put("code",params[2]);

            // The same map serves as the POST body and as the input to mergeSignHeaders, so the
            // body and the signature are built from identical fields.
            httpLoader.postAsync("login",loginUrl,new OnIOSHttpLoaderCallBackImpl<LoginBean>(listener){
                @Override
                public void onResponse(String url, String data, LoginBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        LoginBean bean = baseBean;

                        int code = bean.getCode();
                        LoginBean.DataBean dataBean = bean.getData();

                        if (dataBean != null && code == 200) {
                            LoginModel.this.listener.onSuccess(type,dataBean);
                        } else {
                            showEmessage(baseBean);
                        }

                    }
                }
            },map,UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    //服务商登录
    public static class EnterpriseLoginModel extends BaseNetModelImpl{
        public EnterpriseLoginModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // Same flow as LoginModel, but posting to shopLoginUrl with a type field. params: [0]
            // mobile, [1] type, [2] plain password (may be empty, sent empty), [3] code; all four
            // indexes must exist.
            final HashMap<String, String> map = new HashMap<>();
            map.put("mobile",params[0]);
            map.put("type",params[1]);
            if (StringUtils.isEmpty(params[2])){
                map.put("pwd","");
            }else{
                map.put("pwd", Md5Util.getMD5(params[2]));
            }

            map.put("code",params[3]);

            httpLoader.postAsync("企业登录",shopLoginUrl,new OnIOSHttpLoaderCallBackImpl<LoginBean>(listener){
                @Override
                public void onResponse(String url, String data, LoginBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        LoginBean bean = baseBean;

                        int code = bean.getCode();
                        LoginBean.DataBean dataBean = bean.getData();

                        if (dataBean != null && code == 200){
                            EnterpriseLoginModel.this.listener.onSuccess(type,dataBean);
                        }else {
                            showEmessage(baseBean);
                        }


                    }
                }
            },map,UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    public static class ThirdPartyLoginModel extends BaseNetModelImpl{
        public ThirdPartyLoginModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // params: [0] wid, [1] wsource, [2] access_token; note the order differs from
            // ThirdBindModel, which takes wsource first.
            final HashMap<String, String> map = new HashMap<>();
            map.put("wid",params[0]);
            map.put("wsource",params[1]);
            map.put("access_token",params[2]);


            httpLoader.postAsync("三方登录",thirdLoginUrl,new OnIOSHttpLoaderCallBackImpl<LoginBean>(listener){
                @Override
                public void onResponse(String url, String data, LoginBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        LoginBean bean = baseBean;

                        LoginBean.DataBean dataBean = bean.getData();
                        int code = bean.getCode();
                        // The caller's type argument is ignored: the outcome itself is encoded as
                        // the type. For example, {code:200, data:{...}} gives onSuccess(1, data),
                        // and {code:800000, data:null} gives onSuccess(2, null), so listeners must
                        // allow a null bean for type 2.
                        if (dataBean != null && code == 200) {
                            ThirdPartyLoginModel.this.listener.onSuccess(1,dataBean);
                        }else if (code == 800000){
                            ThirdPartyLoginModel.this.listener.onSuccess(2,dataBean);
                        }else{
                            showEmessage(baseBean);
                        }
                    }
                }
            },map,UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    /**
     * Asks the external QQ OAuth "me" endpoint for the ids behind an access token and hands the
     * raw reply text to the listener.
     */
    public static class QqIdFetchModel extends BaseNetModelImpl{
//        https://graph.qq.com/oauth2.0/me?access_token=YOUR_ACCESS_TOKEN&unionid=1
        public QqIdFetchModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            final HashMap<String, String > map = new HashMap<>();
            map.put("access_token",params[0]);

            // The token is appended to the URL as given, with no encoding, so params[0] must
            // already be URL-safe. The signature headers built from the map are sent to the
            // external host as well.
            httpLoader.getAsync("QQ_ID获取","https://graph.qq.com/oauth2.0/me" + "?access_token=" + params[0] + "&unionid=1",new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener){
                @Override
                public void onResponse(String url, String data, BaseBean baseBean) {
                    // Nothing is delivered from here: the reply is not JSON, so parsing into
                    // BaseBean fails and the result arrives in onErrorGsonException instead.
                    super.onResponse(url, data, baseBean);

                }

                // the response is not JSON, so the raw body arrives through the Gson error path
                @Override
                public void onErrorGsonException(String url, String data, Exception e) {
                    super.onErrorGsonException(url, data, e);
                    MyLogV2.d_net("QQIdGet下 onResponse: " + data);
                    // The raw body is forwarded unparsed, and the caller must extract the ids from
                    // it. An empty body reaches neither onSuccess nor onError from this method.
                    if (!TextUtils.isEmpty(data)){

                        if(StringUtils.isNotEmpty(data)){
                            QqIdFetchModel.this.listener.onSuccess(type,data);
                        }else{
                            QqIdFetchModel.this.listener.onError("获取失败");
                        }


                    }
                }
            },UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    public static class ThirdBindModel extends BaseNetModelImpl{
        public ThirdBindModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // params: [0] wsource, [1] wid. One endpoint handles adding, updating and removing a
            // third-party binding, as decided by the server from these fields.
            final HashMap<String, String> map = new HashMap<>();
            map.put("wsource",params[0]);
            map.put("wid",params[1]);

            httpLoader.postAsync("三方-添加、更新、删除绑定",bindingUrl,new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener){
                @Override
                public void onResponse(String url, String data, BaseBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){

                        int code = baseBean.getCode();
                        if (code == 200){

                            // The bean returned to the listener is rebuilt from the request params
                            // rather than read from the reply, which carries only a code here.
                            ThirdBindBean thirdBindBean = new ThirdBindBean();
                            thirdBindBean.setWid(params[1]);
                            thirdBindBean.setWsource(params[0]);

                            ThirdBindModel.this.listener.onSuccess(type,thirdBindBean);

                        }else{
                            showEmessage(baseBean);
                        }


                    }
                }
            },map,UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    public static class RegisterModel extends BaseNetModelImpl{
        public RegisterModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // params [0] mobile, [1] password and [2] code are required. Unlike login, the
            // password is always hashed, so an empty one becomes the MD5 of "".
            final HashMap<String, String> map = new HashMap<>();
            map.put("mobile",params[0]);
            map.put("pwd",Md5Util.getMD5(params[1]));
            map.put("code",params[2]);
            // Optional trailing params default to empty strings. For example, params ("m","p","c")
            // sends wid="", wsource="" and channel="", while a fourth and fifth param fill wid and
            // wsource.
            map.put("wid", params.length > 3 ? params[3] : "");
            map.put("wsource",params.length > 4 ? params[4] : "");
            map.put("channel", params.length > 5 ? params[5] : "");

            httpLoader.postAsync("register",registerUrl,new OnIOSHttpLoaderCallBackImpl<LoginBean>(listener){
                @Override
                public void onResponse(String url, String data, LoginBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        LoginBean bean = baseBean;

                        int code = bean.getCode();
                        LoginBean.DataBean dataBean = bean.getData();

                        if (dataBean != null && code == 200) {
                            RegisterModel.this.listener.onSuccess(type,dataBean);
                        }else {
                            showEmessage(baseBean);
                        }


                    }
                }
            },map,UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }


    public static class ForgetPasswordModel extends BaseNetModelImpl{
        public ForgetPasswordModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // params: [0] mobile, [1] new plain password (hashed before sending), [2] code. On
            // code 200 the listener receives Boolean true rather than a bean.
            final HashMap<String, String> map = new HashMap<>();
            map.put("mobile",params[0]);
            map.put("pwd",Md5Util.getMD5(params[1]));
            map.put("code",params[2]);

            httpLoader.postAsync("忘记密码",passwordUrl,new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener){
                @Override
                public void onResponse(String url, String data, BaseBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        if (baseBean.getCode() == 200) {
                            ForgetPasswordModel.this.listener.onSuccess(type,true);
                        }else{
                            showEmessage(baseBean);
                        }

                    }
                }
            },map,UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    public static class VerCodeModel extends BaseNetModelImpl{

        public VerCodeModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {

            // params [0] mobile and [1] type are required; [2] wid, [3] wsource and [4] live_id
            // default to "". The device IMEI and MAC are always added from the application
            // context.
            final HashMap<String, String> map = new HashMap<>();
            map.put("mobile",params[0]);
            map.put("type",params[1]);
            map.put("wid",params.length > 2 ? params[2] : "");
            map.put("wsource",params.length > 3 ? params[3] : "");
            map.put("live_id",params.length > 4 ? params[4] : "");
            map.put("imei", PhoneUtil.getIMEI(UIUtils.getContext()));
            map.put("mac", MacUtil.getMac(UIUtils.getContext()));

            // The headers must be built before the channel is read, because the channel comes from
            // the signed header map rather than from the params. A missing or empty channel
            // becomes "unknown".
            Map<String,String> headerMap = RubyValidateUtil.mergeSignHeaders(map);
            String channel = headerMap.get("channel");
            if (StringUtils.isEmpty(channel)){
                channel = "unknown";
            }
            // The sec value must have been stored earlier under the "vdoInitOther" preferences;
            // without it the listener gets onError and no request is sent.
            String sec = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(),"vdoInitOther","sec","");
            if (StringUtils.isEmpty(sec)){
                listener.onError("验证码相关操作初始化失败，请退出重试");
                return;
            }
            // codesign is computed from sec, the mobile and the channel, and added after
            // mergeSignHeaders has run. It is therefore an extra header that is not part of the
            // map being signed.
            String codesign = RubyValidateUtil.getVerCodeSign(sec,params[0], channel);
            headerMap.put("codesign", codesign);
            httpLoader.postAsync("验证码",smsCodeUrl,new OnIOSHttpLoaderCallBackImpl<VerCodeBean>(listener) {
                @Override
                public void onResponse(String url, String data, VerCodeBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)) {
                        VerCodeBean verCodeBean = baseBean;

                        int code = baseBean.getCode();
                        // On code 200 the listener gets verCodeBean.getData(), which may be null
                        // since it is not checked.
                        if (code  == 200) {
                            VerCodeModel.this.listener.onSuccess(type,verCodeBean.getData());
                        }else if (code == 777){
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ForceLogoutEvent());
                            showEmessage(verCodeBean);
                        }else if (code == 700005){
                            showEmessage(verCodeBean);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new FinishEvent());
                        }
                        else{
                            showEmessage(verCodeBean);
                        }
                    }
                }
            }, map, UserAgentUtil.getHttpUA(),headerMap);
        }


    }

    public static class SkillAuthSubmitModel extends BaseNetModelImpl{
        public SkillAuthSubmitModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type,String... params) {

            // Nine positional params [0]–[8] are required in this exact order: name, card_url,
            // card_back_url, skill_url, store_name, store_phone, real_icon, years, work_type.
            // Passing fewer throws ArrayIndexOutOfBoundsException before any request is made.
            final HashMap<String, String> map = new HashMap<>();
            map.put("name",params[0]);
            map.put("card_url",params[1]);
            map.put("card_back_url",params[2]);
            map.put("skill_url",params[3]);
            map.put("store_name",params[4]);
            map.put("store_phone",params[5]);
            map.put("real_icon",params[6]);
            map.put("years",params[7]);
            map.put("work_type",params[8]);
            httpLoader.postAsync("技师认证",authUrl,new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener){
                @Override
                public void onResponse(String url, String data, BaseBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        if (baseBean.getCode() == 200) {
                            // The reply body is not inspected beyond its code; success is reported
                            // as Boolean true.
                            SkillAuthSubmitModel.this.listener.onSuccess(type,true);
                        }else {
                            showEmessage(baseBean);
                        }


                    }
                }
            },map,UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    public static class SubmitHigherAuthModel extends BaseNetModelImpl{
        public SubmitHigherAuthModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type,String... params) {

            // Four required params: [0] identi_type, [1] identi_img, [2] identi_des, [3]
            // parent_id. Success is reported as Boolean true.
            final HashMap<String, String> map = new HashMap<>();
            map.put("identi_type",params[0]);
            map.put("identi_img",params[1]);
            map.put("identi_des",params[2]);
            map.put("parent_id",params[3]);

            httpLoader.postAsync("提交进阶认证",identiAddUrl,new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener){
                @Override
                public void onResponse(String url, String data, BaseBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        if (baseBean.getCode() == 200) {
                            SubmitHigherAuthModel.this.listener.onSuccess(type,true);
                        }else {
                            showEmessage(baseBean);
                        }


                    }
                }
            },map,UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    public static class HigherAuthListModel extends BaseNetModelImpl{
        public HigherAuthListModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // No params are read. The empty map only drives the GET URL built by mergeHeadersByGet
            // and the signature headers.
            final HashMap<String, String> map = new HashMap<>();

            String url = RubyValidateUtil.mergeHeadersByGet(identiConfigUrl,map);
            httpLoader.getAsync("进阶认证列表",url,new OnIOSHttpLoaderCallBackImpl<FixerAuthHigherBean>(listener){
                @Override
                public void onResponse(String url, String data, FixerAuthHigherBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        FixerAuthHigherBean higherAuthBean = baseBean;

                        int code = baseBean.getCode();
                        if (code == 200){
                            // The whole FixerAuthHigherBean is passed on, not its data part, and
                            // code 200 alone is enough even if the data is null.
                            HigherAuthListModel.this.listener.onSuccess(type,higherAuthBean);
                        }else{
                            showEmessage(baseBean);
                        }
                    }
                }
            },UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }

    /**
     * 获取认证资料
     */
    public static class AuthInfoFetchModel extends BaseNetModelImpl{
        public AuthInfoFetchModel(OnNetLoadedListener porterSideListener) {
            super(porterSideListener);
        }

        @Override
        public void receiveData(final int type, String... params) {
            // Takes no params, with the same empty-map GET signing as HigherAuthListModel.
            final HashMap<String, String> map = new HashMap<>();
            String url = RubyValidateUtil.mergeHeadersByGet(authInfoUrl,map);

            httpLoader.getAsync("获取技师认证资料",url,new OnIOSHttpLoaderCallBackImpl<AuthInfoBean>(listener){
                @Override
                public void onResponse(String url, String data, AuthInfoBean baseBean) {
                    super.onResponse(url, data, baseBean);
                    if (checkResponseIsNotNull(baseBean)){
                        AuthInfoBean authInfoBean = baseBean;

                        int code = baseBean.getCode();
                        AuthInfoBean.DataBean dataBean = authInfoBean.getData();
                        // Unlike HigherAuthListModel, a code-200 reply without data is treated as
                        // an error and goes to showEmessage; only the DataBean reaches the
                        // listener.
                        if (dataBean != null && code == 200){
                            AuthInfoFetchModel.this.listener.onSuccess(type,dataBean);
                        }else{
                            showEmessage(baseBean);
                        }
                    }
                }
            },UserAgentUtil.getHttpUA(),RubyValidateUtil.mergeSignHeaders(map));
        }


    }
}
