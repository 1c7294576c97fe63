/*
 * Groups the live-broadcast endpoint URLs with one network model per endpoint, each model
 * extending BaseNetModelImpl and wrapping the listener it is built with. A caller builds a model
 * and calls receiveData with a request code and positional String parameters. receiveData packs
 * those parameters into a HashMap, signs it with RubyValidateUtil.mergeSignHeaders, and starts an
 * asynchronous GET or POST through the inherited httpLoader. GET models fold the map into the URL
 * with mergeHeadersByGet, while POST models send the map as the body. In every callback, a
 * response with code 200 gives the listener's onSuccess a payload under the same request code, and
 * other codes hand the bean to showEmessage.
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
import com.torlavel.more.fixer.bean.LiveBeforeBean;
import com.torlavel.more.fixer.bean.LiveChatListBean;
import com.torlavel.more.fixer.bean.LiveChatListRealTimeBean;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.bean.LiveForbiddenBean;
import com.torlavel.more.fixer.bean.LiveListBean;
import com.torlavel.more.fixer.bean.PeipeiMultiContentRootBean;
import com.torlavel.more.fixer.bean.ShakingBean;
import com.torlavel.more.fixer.event.FinishEvent;
import com.torlavel.more.fixer.util.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static URL constants and static nested model classes, so nothing here keeps state
 * between models. Each model keeps just the listener it was built with, and that listener is
 * reached inside the callbacks as Outer.this.listener.
 */
public class LiveApi {

    /**
     * 获取直播信息接口
     */
    static final String liveInfoUrl = Constant.url_domain + "activity/live.info?";

    /**
     * 获取直播往期回顾接口
     */
    static final String liveBeforeUrl = Constant.url_domain + "activity/live.before?";

    /**
     * 获取直播互动内容接口
     */
    static final String liveInteractionUrl = Constant.url_domain + "activity/live.interaction?";

    /**
     * 直播抽奖接口
     */
    static final String addPrizeUrl = Constant.url_domain + "activity/add.prize?";

    /**
     * 发表直播互动接口
     */
    static final String addLiveInteractionUrl = Constant.url_domain + "activity/live.add.interaction?";

    /**
     * 直播列表接口
     */
    static final String liveListUrl = Constant.url_domain + "activity/live.list?";

    /**
     * 实时直播互动接口
     */
    static final String liveInteractionTopUrl = Constant.url_domain + "activity/live.interaction.top?";

    /**
     * 获取直播相关资料接口
     */
    static final String liveGetInformationUrl = Constant.url_domain + "activity/live.get.information?";

    /**
     * 发表直播内容小结接口
     */
    static final String addEvaluateUrl = Constant.url_domain + "activity/live.add.evaluate?";

    /**
     * 直播报名接口
     */
    static final String addEnrollUrl = Constant.url_domain + "activity/live.add.enroll?";

    /**
     * 删除直播互动信息接口
     */
    static final String deleteInteractionUrl = Constant.url_domain + "activity/live.del.interaction?";

    /**
     * 直播禁言和开放接口
     */
    static final String forbiddenUserUrl = Constant.url_domain + "activity/live.forbidden.user?";

    /**
     * 禁言
     */
    public static class ForbidUserModel extends BaseNetModelImpl {

        /**
         * The listener given here is stored by the base class, and the response callback later
         * reports the built LiveForbiddenBean through it.
         */
        public ForbidUserModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", params[0]);// 0-禁言
            map.put("live_id", params[1]);
            map.put("token", params[2]);
            // The map is sent as the POST body and is also passed to mergeSignHeaders, which is
            // evaluated after all three puts above. Any new parameter must be put into the map
            // before this call, or it will be sent without being covered by the signature headers.
            httpLoader.postAsync("直播(管理员)禁言", forbiddenUserUrl,
                    new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            // The base callback sees the response first, and only after that do
                            // the model's own checks on the bean run.
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                if (bean.getCode() == 200) {
                                    // The result is built from the request parameters, not from
                                    // the response body, because on success the server's bean
                                    // carries nothing the caller needs here.
                                    LiveForbiddenBean bean1 = new LiveForbiddenBean();
                                    bean1.setToken(params[2]);
                                    // For example, params {"0", "12", "abc"} gives forbiddened
                                    // true and token "abc", while type "1" gives false. Calling
                                    // "0".equals keeps a null type from throwing.
                                    bean1.setForbiddened("0".equals(params[0]));
                                    ForbidUserModel.this.listener.onSuccess(requestCode, bean1);
                                } else {
                                    // Any code other than 200 goes to showEmessage, and the
                                    // listener gets no onSuccess call for that request.
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, map, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 删除弹幕
     */
    public static class DeleteMessageModel extends BaseNetModelImpl {

        public DeleteMessageModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            // Only params[0] is read, so any extra elements are ignored.
            map.put("id", params[0]);// id
            httpLoader.postAsync("直播(管理员)删除消息", deleteInteractionUrl,
                    new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                if (bean.getCode() == 200) {
                                    // The id that was sent is echoed back instead of response
                                    // data, so the caller can match and remove that message from
                                    // its own list.
                                    DeleteMessageModel.this.listener.onSuccess(requestCode, params[0]);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, map, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 发布直播小结
     */
    public static class AddEvaluateModel extends BaseNetModelImpl {

        public AddEvaluateModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            // Three parameters are needed, in the order id, stars, content. They are sent as
            // given, with no range check on the star rating.
            map.put("id", params[0]);// 直播表id
            map.put("stars", params[1]);// 星级评分
            map.put("content", params[2]);// 内容
            httpLoader.postAsync("直播发表总结", addEvaluateUrl,
                    new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                if (bean.getCode() == 200) {
                                    // The listener gets back the live id from the request, not
                                    // anything taken from the server's reply.
                                    AddEvaluateModel.this.listener.onSuccess(requestCode, params[0]);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, map, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 直播报名
     */
    public static class EnrollModel extends BaseNetModelImpl {

        public EnrollModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            // Six parameters are required in this fixed order: live_id, name, mobile, company,
            // region, code. A missing one throws before the POST starts.
            map.put("live_id", params[0]);// 直播表id
            map.put("name", params[1]);
            map.put("mobile", params[2]);
            map.put("company", params[3]);
            map.put("region", params[4]);
            map.put("code", params[5]);
            httpLoader.postAsync("直播报名", addEnrollUrl,
                    new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                int code = bean.getCode();
                                if (code == 200) {
                                    // The listener gets back the live id that was sent.
                                    EnrollModel.this.listener.onSuccess(requestCode, params[0]);
                                } else if (code == 700005) {
                                    showEmessage(bean);
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new FinishEvent());
                                } else{
                                    // Every other failure code only reaches showEmessage, and no
                                    // event is posted.
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, map, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 直播相关资料
     */
    public static class RelatedDataModel extends BaseNetModelImpl {

        public RelatedDataModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void receiveData(final int requestCode, final String... params) {
            // This is a raw HashMap, which is why the method suppresses unchecked warnings. Its
            // values are still all Strings.
            HashMap map = new HashMap<>();
            map.put("id", params[0]);// 直播表id
            // The request code doubles as the page number. For example, requestCode 3 sends page
            // "3", and the listener gets 3 back, so the caller can tell which page has arrived.
            map.put("page", requestCode + "");// 要搜索第几页的数据
            // For GET requests the map is merged into the URL, and the same map is signed for the
            // headers below.
            String url = RubyValidateUtil.mergeHeadersByGet(liveGetInformationUrl, map);
            httpLoader.getAsync("直播相关资料", url,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            handleRelatedData(tag, url, (PeipeiMultiContentRootBean) bean);
                        }

                        @Override
                        public void onResponse(String tag, String url, Object response) {
                            handleRelatedData(tag, url, (PeipeiMultiContentRootBean) response);
                        }

                        public void handleRelatedData(String tag, String url, PeipeiMultiContentRootBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                int code = bean.getCode();
                                PeipeiMultiContentRootBean.DataBeanX data = bean.getData();
                                // Success needs both code 200 and a non-null data object. A 200
                                // response with no data goes to showEmessage instead of reaching
                                // the listener.
                                if (code == 200 && data != null) {
                                    RelatedDataModel.this.listener.onSuccess(requestCode, data);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 实时直播评论列表
     */
    public static class RealTimeChatListModel extends BaseNetModelImpl {

        public RealTimeChatListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", params[0]);// 直播表id
            // The is_remove flag is always sent as "1", so only the live id comes from the caller.
            map.put("is_remove", "1");
            String url = RubyValidateUtil.mergeHeadersByGet(liveInteractionTopUrl, map);
            httpLoader.getAsync("实时最新评论列表", url,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            handleRealTimeChatList(tag, url, (LiveChatListRealTimeBean) bean);
                        }

                        @Override
                        public void onResponse(String tag, String url, Object response) {
                            handleRealTimeChatList(tag, url, (LiveChatListRealTimeBean) response);
                        }

                        public void handleRealTimeChatList(String tag, String url, LiveChatListRealTimeBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                int code = bean.getCode();
                                List<LiveChatListRealTimeBean.DataBean> data = bean.getData();
                                // A missing list is replaced with an empty one, so on code 200 the
                                // listener never receives null.
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                // The code is checked only after the null check, so that
                                // substitution has no effect on failure responses.
                                if (code == 200) {
                                    RealTimeChatListModel.this.listener.onSuccess(requestCode, data);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 直播列表
     */
    public static class LiveListModel extends BaseNetModelImpl {

        public LiveListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void receiveData(final int requestCode, final String... params) {
            // The map stays empty, so the URL and signature come only from what mergeHeadersByGet
            // and mergeSignHeaders add themselves. params is not read at all.
            HashMap<String, String> map = new HashMap<>();
            String url = RubyValidateUtil.mergeHeadersByGet(liveListUrl, map);
            httpLoader.getAsync("直播列表", url,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            handleLiveList(tag, url, (LiveListBean) bean);
                        }

                        @Override
                        public void onResponse(String tag, String url, Object response) {
                            handleLiveList(tag, url, (LiveListBean) response);
                        }

                        public void handleLiveList(String tag, String url, LiveListBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                int code = bean.getCode();
                                LiveListBean.DataBean data = bean.getData();
                                // Both a 200 code and a non-null data object are needed, as in
                                // RelatedDataModel.
                                if (code == 200 && data != null) {
                                    LiveListModel.this.listener.onSuccess(requestCode, data);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 添加直播弹幕
     */
    public static class AddInteractionModel extends BaseNetModelImpl {

        public AddInteractionModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            // Three parameters are needed, in the order id, content, type.
            map.put("id", params[0]);// 直播表id
            // The content is passed through UrlUtils.sanitizeUrl before it goes into the map, so
            // both the body and the signature use the sanitized text rather than the raw input.
            map.put("content", UrlUtils.sanitizeUrl(params[1]));// 内容
            map.put("type", params[2]);// 类型
            httpLoader.postAsync("发表直播互动", addLiveInteractionUrl,
                    new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                if (bean.getCode() == 200) {
                                    // Only the live id is echoed to the listener. The posted
                                    // content is not returned, so the caller must keep its own
                                    // copy to display.
                                    AddInteractionModel.this.listener.onSuccess(requestCode, params[0]);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, map, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 直播抽奖活动
     */
    public static class RedPacketModel extends BaseNetModelImpl {

        public RedPacketModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void receiveData(final int requestCode, final String... params) {
            // Two parameters are needed, live_id then activity_id. The request is a GET, so both
            // go into the URL.
            HashMap<String, String> map = new HashMap<>();
            map.put("live_id", params[0]);// 直播表id
            map.put("activity_id", params[1]);// 直播活动id
            String url = RubyValidateUtil.mergeHeadersByGet(addPrizeUrl, map);
            httpLoader.getAsync("直播抢红包", url,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            handleRedPacket(tag, url, (ShakingBean) bean);
                        }

                        @Override
                        public void onResponse(String tag, String url, Object response) {
                            handleRedPacket(tag, url, (ShakingBean) response);
                        }

                        public void handleRedPacket(String tag, String url, ShakingBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                if (bean.getCode() == 200) {
                                    // Unlike most models here, the whole ShakingBean is passed on
                                    // rather than its data field, so the listener gets the full
                                    // response.
                                    RedPacketModel.this.listener.onSuccess(requestCode, bean);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 获取直播评论列表
     */
    public static class ReplayChatListModel extends BaseNetModelImpl {

        public ReplayChatListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap map = new HashMap<>();
            map.put("id", params[0]);// 直播表id
            // As in RelatedDataModel, the request code is sent as the page number and is handed
            // back to the listener with the result.
            map.put("page", requestCode + "");// 要搜索第几页的数据
            String url = RubyValidateUtil.mergeHeadersByGet(liveInteractionUrl, map);
            httpLoader.getAsync("录播评论列表", url,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            handleReplayChatList(tag, url, (LiveChatListBean) bean);
                        }

                        @Override
                        public void onResponse(String tag, String url, Object response) {
                            handleReplayChatList(tag, url, (LiveChatListBean) response);
                        }

                        public void handleReplayChatList(String tag, String url, LiveChatListBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                int code = bean.getCode();
                                LiveChatListBean.DataBeanX data = bean.getData();
                                // A missing outer data object is treated as a failure whatever the
                                // code is, so it goes to showEmessage even when the code is 200.
                                if (data != null) {
                                    List<LiveChatListBean.DataBeanX.DataBean> data1 = data.getData();
                                    // A missing inner list becomes an empty one. For example, code
                                    // 200 with data present and a null list gives
                                    // onSuccess(requestCode, []), while code 200 with data null
                                    // gives showEmessage.
                                    if (data1 == null) {
                                        data1 = new ArrayList<>();
                                    }
                                    if (code == 200) {
                                        ReplayChatListModel.this.listener.onSuccess(requestCode, data1);
                                    } else {
                                        showEmessage(bean);
                                    }
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 获取往期推荐
     */
    public static class BeforeLiveListModel extends BaseNetModelImpl {

        public BeforeLiveListModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            // Only the live id is sent, and the server picks which past broadcasts to return for
            // it.
            map.put("id", params[0]);// 直播表id
            String url = RubyValidateUtil.mergeHeadersByGet(liveBeforeUrl, map);
            httpLoader.getAsync("直播推荐（往期回顾）", url,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            handleBeforeLiveList(tag, url, (LiveBeforeBean) bean);
                        }

                        @Override
                        public void onResponse(String tag, String url, Object response) {
                            handleBeforeLiveList(tag, url, (LiveBeforeBean) response);
                        }

                        public void handleBeforeLiveList(String tag, String url, LiveBeforeBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                int code = bean.getCode();
                                List<LiveBeforeBean.DataBean> data = bean.getData();
                                // A null list is replaced with an empty one, so a 200 response
                                // with no past items reaches the listener as an empty list.
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                if (code == 200) {
                                    BeforeLiveListModel.this.listener.onSuccess(requestCode, data);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

    /**
     * 获取直播详情
     */
    public static class LiveDetailModel extends BaseNetModelImpl {

        public LiveDetailModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void receiveData(final int requestCode, final String... params) {
            HashMap<String, String> map = new HashMap<>();
            // Here the order is type first and id second, the reverse of the other models, where
            // the live id is params[0].
            map.put("type", params[0]);// 类型
            map.put("id", params[1]);// 直播id
            String url = RubyValidateUtil.mergeHeadersByGet(liveInfoUrl, map);
            httpLoader.getAsync("直播详情", url,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String tag, String url, BaseBean bean) {
                            handleLiveDetail(tag, url, (LiveDetailBean) bean);
                        }

                        @Override
                        public void onResponse(String tag, String url, Object response) {
                            handleLiveDetail(tag, url, (LiveDetailBean) response);
                        }

                        public void handleLiveDetail(String tag, String url, LiveDetailBean bean) {
                            super.onResponse(tag, url, bean);
                            if (checkResponseIsNotNull(bean)) {
                                int code = bean.getCode();
                                LiveDetailBean.DataBean data = bean.getData();
                                // Success needs code 200, a data object, and a non-empty id. A 200
                                // response whose data has a blank id goes to showEmessage rather
                                // than handing the caller a detail it cannot identify.
                                if (code == 200 && data != null
                                        && StringUtils.isNotEmpty(data.getId())) {
                                    LiveDetailModel.this.listener.onSuccess(requestCode, data);
                                } else {
                                    showEmessage(bean);
                                }
                            }
                        }
                    }, UserAgentUtil.getHttpUA(), RubyValidateUtil.mergeSignHeaders(map));
        }
    }

}
