package com.torlavel.more.fixer.api;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.pritetra.lib_base.base_bean.PushTagReceiveBean;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.listener.OnIOSHttpLoaderCallBackImpl;
import com.pritetra.lib_base.base_mvp.listener.OnNetLoadedListener;
import com.pritetra.lib_base.base_utils.ChannelUtil;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MacUtil;
import com.pritetra.lib_base.base_utils.PhoneUtil;
import com.pritetra.lib_base.base_utils.RubyValidateUtil;
import com.pritetra.lib_base.base_utils.UserAgentUtil;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.AdBean;
import com.torlavel.more.fixer.bean.AliTokenBean;
import com.torlavel.more.fixer.bean.AppInitBean;
import com.torlavel.more.fixer.bean.BBSTitleBean;
import com.torlavel.more.fixer.bean.BbsMainBean;
import com.torlavel.more.fixer.bean.DiscoveryBean;
import com.torlavel.more.fixer.bean.QiniuTokenBean;
import com.torlavel.more.fixer.bean.TestRichTextBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Endpoint URLs and one request model per endpoint. Each model signs its parameters with
 * RubyValidateUtil.mergeSignHeaders and sends the user agent from UserAgentUtil. On code 200 it
 * hands the result to listener.onSuccess with the caller's request code; any other code goes to
 * showEmessage.
 */
public class ApiUrls {
    static final String adUrl = Constant.url_domain + "y/yijian.ad?";
    static final String deviceQueryUrl = Constant.url_domain + "c/device.query?";
    static final String qiniuTokenUrl = Constant.url_domain + "c/qiniu.token?";
    static final String aliTokenUrl = Constant.url_domain + "c/alysts.token?";
    /**
     * Same path as adUrl. DiscoveryModel casts the response to DiscoveryBean, where AdModel casts
     * it to AdBean.
     */
    static final String discoveryUrl = Constant.url_domain + "y/yijian.ad?";
    static final String experienceLoginUrl = Constant.url_domain + "c/experience.login?";
    static final String bbsCatlistUrl = Constant.url_domain + "s/bbs.catlist?";
    static final String bbsListUrl = Constant.url_domain + "s/bbs.list?";
    static final String articleInsertUrl = Constant.url_domain + "f/acticle.ins?";
    static final String datumAddinfoUrl = Constant.url_domain + "y/datum.addinfo?";
    static final String pushTagListUrl = Constant.url_domain + "s/pushtaglist.list?";
    static final String userDataCollectionUrl = Constant.url_domain + "c/currency.user.data.collection?";

    /**
     * 广告请求
     */
    public static class AdModel extends BaseNetModelImpl {

        public AdModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(int i, String... strings) {
            HashMap<String, String> paramsMap = new HashMap<>();
            // strings must hold the cid as its first element; an empty array throws
            // ArrayIndexOutOfBoundsException here.
            String cid = strings[0];
            paramsMap.put("cid", cid);
            // Put every parameter into paramsMap before this line. The URL is built from the map
            // here, and mergeSignHeaders reads the same map only when getAsync's arguments are
            // evaluated.
            String adRequestUrl = RubyValidateUtil.mergeHeadersByGet(adUrl, paramsMap);
            httpLoader.getAsync("广告", adRequestUrl,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        // Both overloads cast and forward to handleBean, so the result is handled
                        // the same way whichever one the loader calls. A bean of another type
                        // throws ClassCastException at the cast.
                        @Override
                        public void onResponse(String stringUrl, String url, BaseBean bean) {
                            AdBean retBean = (AdBean) bean;
                            handleBean(stringUrl, url, retBean);
                        }

                        @Override
                        public void onResponse(String stringUrl, String url, Object o) {
                            AdBean retBean = (AdBean) o;
                            handleBean(stringUrl, url, retBean);
                        }

                        public void handleBean(String stringUrl, String url, AdBean retBean) {
                            // super here is OnIOSHttpLoaderCallBackImpl, so this runs the base
                            // handling without going back through the overrides above. It cannot
                            // recurse into handleBean.
                            super.onResponse(stringUrl, url, retBean);
                            // When this check fails nothing is passed to the listener.
                            if (checkResponseIsNotNull(retBean)) {
                                int code = retBean.getCode();
                                List<AdBean.DataBean> data = retBean.getData();
                                // A 200 response with no data still reaches the listener as an
                                // empty list, never null.
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                if (code == 200) {
                                    // i is the caller's request code, echoed back unchanged.
                                    AdModel.this.listener.onSuccess(i, data);
                                } else {
                                    // Any code other than 200 only shows the error message;
                                    // onSuccess is not called.
                                    showEmessage(retBean);
                                }
                            }
                        }
                    },
                    UserAgentUtil.getHttpUA(),
                    RubyValidateUtil.mergeSignHeaders(paramsMap)
            );
        }
    }

    /**
     * Sends device details and stores two values from the reply in SharedPreferences. The first
     * entry of sec goes under "vdoInitOther"/"sec", and the hot-fix flag under
     * "vdoHotFix"/"allow".
     */
    public static class AppInitModel extends BaseNetModelImpl {
        public AppInitModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(int i, String... strings) {
            // The IMEI is read outside the try below, so only the phone-state and channel lookups
            // fall back to "unknown".
            String imei = PhoneUtil.getIMEI(UIUtils.getContext());

            // These defaults are sent when the lookup throws or phoneBean is null. A throw from
            // the channel lookup leaves factory and model with the values already read, and only
            // channel stays "unknown".
            String factory = "unknown";
            String mobileModel = "unknown";
            String channel = "unknown";
            try {
                com.vdolrm.lrmutils.OtherUtils.PhoneUtil.PhoneBean phoneBean = com.vdolrm.lrmutils.OtherUtils.PhoneUtil.getPhoneState(UIUtils.getContext());
                if (phoneBean != null) {
                    factory = phoneBean.getPhonepinpai();
                    mobileModel = phoneBean.getPhoneModel();
                }
                channel = ChannelUtil.getUmengChannel(UIUtils.getContext());
            } catch (RuntimeException e) {
                // The failure is only logged; the request is still sent with whatever values were
                // gathered.
                e.printStackTrace();
            }
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("factory", factory);
            paramsMap.put("mobile_model", mobileModel);
            paramsMap.put("identifier", imei);
            paramsMap.put("mac", MacUtil.getMac(UIUtils.getContext()));
            paramsMap.put("channel", channel);
            // This is a POST: paramsMap goes as the request body instead of into the URL. The
            // signature headers are built from the same map.
            httpLoader.postAsync("初始化接口", deviceQueryUrl,
                    new OnIOSHttpLoaderCallBackImpl(listener) {
                        @Override
                        public void onResponse(String stringUrl, String url, BaseBean bean) {
                            AppInitBean initBean = (AppInitBean) bean;
                            handleBean(stringUrl, url, initBean);
                        }

                        @Override
                        public void onResponse(String stringUrl, String url, Object object) {
                            AppInitBean initBean = (AppInitBean) object;
                            handleBean(stringUrl, url, initBean);
                        }

                        public void handleBean(String stringUrl, String url, AppInitBean initBean) {
                            super.onResponse(stringUrl, url, initBean);
                            if (checkResponseIsNotNull(initBean)) {
                                int code = initBean.getCode();
                                AppInitBean.DataBean dataBean = initBean.getData();
                                if (code == 200) {
                                    if (dataBean != null) {
                                        String[] sec = dataBean.getSec();
                                        // Only the first element of sec is stored. A null or empty
                                        // array, or an empty first string, leaves the value stored
                                        // before in place.
                                        if (sec != null && sec.length > 0) {
                                            String secOne = sec[0];
                                            if (StringUtils.isNotEmpty(secOne)) {
                                                SharedPreferencesUtil.setParam(UIUtils.getContext(), "vdoInitOther", "sec", secOne);
                                            }
                                        }

                                        // Written on every 200 response that carries data. When
                                        // dataBean is null the stored flag keeps its earlier
                                        // value.
                                        boolean allowHotFix = dataBean.allowHotFix();
                                        SharedPreferencesUtil.setParam(UIUtils.getContext(), "vdoHotFix", "allow", allowHotFix);
                                    }
                                    // Reached on code 200 even when dataBean is null, so the
                                    // listener has to accept null.
                                    AppInitModel.this.listener.onSuccess(i, dataBean);
                                } else {
                                    showEmessage(initBean);
                                }
                            }
                        }
                    },
                    paramsMap,
                    UserAgentUtil.getHttpUA(),
                    RubyValidateUtil.mergeSignHeaders(paramsMap)
            );
        }
    }

    /**
     * Requests qiniuTokenUrl with no parameters and hands the bean's data to the listener.
     */
    public static class QiniuTokenModel extends BaseNetModelImpl {


        public QiniuTokenModel(OnNetLoadedListener listener) {
            super(listener);
        }

        @Override
        public void receiveData(int i, String... strings) {
            HashMap<String, String> paramsMap = new HashMap<>();
            // The map stays empty, so neither the URL nor the signature carries request
            // parameters, and strings is ignored.
            String qiniuTokenRequestUrl = RubyValidateUtil.mergeHeadersByGet(qiniuTokenUrl, paramsMap);
            httpLoader.getAsync("获取七牛token", qiniuTokenRequestUrl, new OnIOSHttpLoaderCallBackImpl(listener) {
                @Override
                public void onResponse(String stringUrl, String url, BaseBean bean) {
                    QiniuTokenBean tokenBean = (QiniuTokenBean) bean;
                    handleBean(stringUrl, url, tokenBean);
                }

                @Override
                public void onResponse(String stringUrl, String url, Object o) {
                    QiniuTokenBean qiniuTokenBean = (QiniuTokenBean) o;
                    handleBean(stringUrl, url, qiniuTokenBean);
                }

                public void handleBean(String stringUrl, String url, QiniuTokenBean qiniuTokenBean) {
                    super.onResponse(stringUrl, url, qiniuTokenBean);
                    if (checkResponseIsNotNull(qiniuTokenBean)) {
                        if (qiniuTokenBean.getCode() == 200) {
                            // The data is passed on without a null check, unlike the list
                            // endpoints, which substitute an empty list.
                            QiniuTokenModel.this.listener.onSuccess(i, qiniuTokenBean.getData());
                        } else {
                            showEmessage(qiniuTokenBean);
                        }
                    }
                }
            },
                    UserAgentUtil.getHttpUA(),
                    RubyValidateUtil.mergeSignHeaders(paramsMap)
            );
        }
    }

        /**
         * Same shape as QiniuTokenModel, against aliTokenUrl.
         */
        public static class AliTokenModel extends BaseNetModelImpl {


            public AliTokenModel(OnNetLoadedListener listener) {
                super(listener);
            }

            @Override
            public void receiveData(int i, String... strings) {
                HashMap<String, String> paramsMap = new HashMap<>();
                String aliTokenRequestUrl = RubyValidateUtil.mergeHeadersByGet(aliTokenUrl, paramsMap);
                httpLoader.getAsync("获取阿里token", aliTokenRequestUrl, new OnIOSHttpLoaderCallBackImpl(listener) {
                    @Override
                    public void onResponse(String stringUrl, String url, BaseBean bean) {
                        AliTokenBean tokenBean = (AliTokenBean) bean;
                        handleBean(stringUrl, url, tokenBean);
                    }

                    @Override
                    public void onResponse(String stringUrl, String url, Object o) {
                        AliTokenBean aliTokenBean = (AliTokenBean) o;
                        handleBean(stringUrl, url, aliTokenBean);
                    }

                    public void handleBean(String stringUrl, String url, AliTokenBean aliTokenBean) {
                        super.onResponse(stringUrl, url, aliTokenBean);
                        if (checkResponseIsNotNull(aliTokenBean)) {
                            if (aliTokenBean.getCode() == 200) {
                                // Passed on without a null check, as in QiniuTokenModel.
                                AliTokenModel.this.listener.onSuccess(i, aliTokenBean.getData());
                            } else {
                                showEmessage(aliTokenBean);
                            }
                        }
                    }
                },
                        UserAgentUtil.getHttpUA(),
                        RubyValidateUtil.mergeSignHeaders(paramsMap)
                );
            }
        }

        public static class DiscoveryModel extends BaseNetModelImpl {
            public DiscoveryModel(OnNetLoadedListener listener) {
                super(listener);
            }

            @Override
            public void receiveData(int i, String... strings) {
                HashMap<String, String> paramsMap = new HashMap<>();
                // Same request shape as AdModel, with cid as the only parameter.
                String cid = strings[0];
                paramsMap.put("cid", cid);
                String discoveryRequestUrl = RubyValidateUtil.mergeHeadersByGet(discoveryUrl, paramsMap);
                httpLoader.getAsync("发现页", discoveryRequestUrl,
                        new OnIOSHttpLoaderCallBackImpl(listener) {
                            @Override
                            public void onResponse(String stringUrl, String url, BaseBean bean) {
                                DiscoveryBean retBean = (DiscoveryBean) bean;
                                handleBean(stringUrl, url, retBean);
                            }

                            @Override
                            public void onResponse(String stringUrl, String url, Object o) {
                                DiscoveryBean retBean = (DiscoveryBean) o;
                                handleBean(stringUrl, url, retBean);
                            }

                            public void handleBean(String stringUrl, String url, DiscoveryBean retBean) {
                                super.onResponse(stringUrl, url, retBean);
                                if (checkResponseIsNotNull(retBean)) {
                                    if (retBean.getCode() == 200) {
                                        // Null data becomes an empty list, so the listener never
                                        // gets null on success.
                                        List<DiscoveryBean.DataBean> data = retBean.getData();
                                        if (data == null) {
                                            data = new ArrayList<>();
                                        }
                                        DiscoveryModel.this.listener.onSuccess(i, data);
                                    } else {
                                        showEmessage(retBean);
                                    }
                                }
                            }
                        },
                        UserAgentUtil.getHttpUA(),
                        RubyValidateUtil.mergeSignHeaders(paramsMap)
                );
            }
        }

        /**
         * Requests bbsCatlistUrl with no parameters; strings is ignored.
         */
        public static class BbsTitleModel extends BaseNetModelImpl {
            public BbsTitleModel(OnNetLoadedListener listener) {
                super(listener);
            }

            @Override
            public void receiveData(int i, String... strings) {
                HashMap<String, String> paramsMap = new HashMap<>();
                String bbsCatlistRequestUrl = RubyValidateUtil.mergeHeadersByGet(bbsCatlistUrl, paramsMap);
                httpLoader.getAsync("bbs-title", bbsCatlistRequestUrl,
                        new OnIOSHttpLoaderCallBackImpl(listener) {
                            @Override
                            public void onResponse(String stringUrl, String url, BaseBean bean) {
                                BBSTitleBean retBean = (BBSTitleBean) bean;
                                handleBean(stringUrl, url, retBean);
                            }

                            @Override
                            public void onResponse(String stringUrl, String url, Object o) {
                                BBSTitleBean retBean = (BBSTitleBean) o;
                                handleBean(stringUrl, url, retBean);
                            }

                            public void handleBean(String stringUrl, String url, BBSTitleBean retBean) {
                                super.onResponse(stringUrl, url, retBean);
                                if (checkResponseIsNotNull(retBean)) {
                                    if (retBean.getCode() == 200) {
                                        // Passed on without a null check.
                                        BBSTitleBean.DataBean data = retBean.getData();
                                        BbsTitleModel.this.listener.onSuccess(i, data);
                                    } else {
                                        showEmessage(retBean);
                                    }
                                }
                            }
                        },
                        UserAgentUtil.getHttpUA(),
                        RubyValidateUtil.mergeSignHeaders(paramsMap)
                );
            }
        }

        /**
         * Loads one page of bbsListUrl for the given fid.
         */
        public static class BbsListModel extends BaseNetModelImpl {
            public BbsListModel(OnNetLoadedListener listener) {
                super(listener);
            }

            @Override
            public void receiveData(int requestCode, String... strings) {
                HashMap<String, String> paramsMap = new HashMap<>();
                String fid = strings[0];
                paramsMap.put("fid", fid);
                // The request code doubles as the page number, e.g. requestCode 3 is sent as page
                // "3". The same value comes back in onSuccess.
                paramsMap.put("page", "" + requestCode);
                // strings[1] is never sent to the server; it is only attached to the returned
                // data. Callers must therefore pass at least two strings, or this line throws
                // ArrayIndexOutOfBoundsException.
                final String pullToRefresh = strings[1];
                String bbsListRequestUrl = RubyValidateUtil.mergeHeadersByGet(bbsListUrl, paramsMap);
                httpLoader.getAsync("bbs-list", bbsListRequestUrl,
                        new OnIOSHttpLoaderCallBackImpl(listener) {
                            @Override
                            public void onResponse(String stringUrl, String url, BaseBean bean) {
                                BbsMainBean retBean = (BbsMainBean) bean;
                                handleBean(stringUrl, url, retBean);
                            }

                            @Override
                            public void onResponse(String stringUrl, String url, Object o) {
                                BbsMainBean retBean = (BbsMainBean) o;
                                handleBean(stringUrl, url, retBean);
                            }

                            public void handleBean(String stringUrl, String url, BbsMainBean retBean) {
                                super.onResponse(stringUrl, url, retBean);
                                if (checkResponseIsNotNull(retBean)) {
                                    if (retBean.getCode() == 200) {
                                        BbsMainBean.DataBeanX data = retBean.getData();
                                        // When the data comes back null the pull-to-refresh flag
                                        // is dropped, and the listener receives null.
                                        if (data != null) {
                                            data.setPullToRefresh(pullToRefresh);
                                        }
                                        BbsListModel.this.listener.onSuccess(requestCode, data);
                                    } else {
                                        showEmessage(retBean);
                                    }
                                }
                            }
                        },
                        UserAgentUtil.getHttpUA(),
                        RubyValidateUtil.mergeSignHeaders(paramsMap)
                );
            }
        }

        /**
         * 测试富文本
         */
        public static class RichTextTestModel extends BaseNetModelImpl {

            public RichTextTestModel(OnNetLoadedListener listener) {
                super(listener);
            }

            @Override
            public void receiveData(int i, String... strings) {
                HashMap<String, String> paramsMap = new HashMap<>();
                // The article id is fixed and strings is ignored, so every call fetches the same
                // entry.
                paramsMap.put("aid", "1014");
                String adRequestUrl = RubyValidateUtil.mergeHeadersByGet(articleInsertUrl, paramsMap);
                httpLoader.getAsync("测试富文本", adRequestUrl,
                        new OnIOSHttpLoaderCallBackImpl(listener) {
                            @Override
                            public void onResponse(String stringUrl, String url, BaseBean bean) {
                                TestRichTextBean retBean = (TestRichTextBean) bean;
                                handleBean(stringUrl, url, retBean);
                            }

                            @Override
                            public void onResponse(String stringUrl, String url, Object o) {
                                TestRichTextBean retBean = (TestRichTextBean) o;
                                handleBean(stringUrl, url, retBean);
                            }

                            public void handleBean(String stringUrl, String url, TestRichTextBean retBean) {
                                super.onResponse(stringUrl, url, retBean);
                                if (checkResponseIsNotNull(retBean)) {
                                    int code = retBean.getCode();
                                    TestRichTextBean.DataBean data = retBean.getData();
                                    if (code == 200) {
                                        RichTextTestModel.this.listener.onSuccess(i, data);
                                    } else {
                                        showEmessage(retBean);
                                    }
                                }
                            }
                        },
                        UserAgentUtil.getHttpUA(),
                        RubyValidateUtil.mergeSignHeaders(paramsMap)
                );
            }
        }

        /**
         * 资料需求
         */
        public static class ProfileSubmitModel extends BaseNetModelImpl {

            public ProfileSubmitModel(OnNetLoadedListener listener) {
                super(listener);
            }

            @Override
            public void receiveData(int i, String... strings) {
                HashMap<String, String> paramsMap = new HashMap<>();
                // strings[0] is required; it travels in the query string of a GET request.
                paramsMap.put("content", strings[0]);
                String adRequestUrl = RubyValidateUtil.mergeHeadersByGet(datumAddinfoUrl, paramsMap);
                httpLoader.getAsync("资料需求", adRequestUrl,
                        new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                            @Override
                            public void onResponse(String stringUrl, String url, BaseBean retBean) {
                                super.onResponse(stringUrl, url, retBean);
                                if (checkResponseIsNotNull(retBean)) {
                                    if (retBean.getCode() == 200) {
                                        // Success carries only true; nothing from the response
                                        // beyond its code is passed on.
                                        ProfileSubmitModel.this.listener.onSuccess(i, true);
                                    } else {
                                        showEmessage(retBean);
                                    }
                                }
                            }
                        },
                        UserAgentUtil.getHttpUA(),
                        RubyValidateUtil.mergeSignHeaders(paramsMap)
                );
            }
        }

        /**
         * 获取推送标签
         */
        public static class PushTagModel extends BaseNetModelImpl {
            public PushTagModel(OnNetLoadedListener listener) {
                super(listener);
            }

            @Override
            public void receiveData(int requestCode, String... strings) {
                HashMap<String, String> paramsMap = new HashMap<>();
                // Empty map, as in QiniuTokenModel; strings is ignored.
                String pushTagListRequestUrl = RubyValidateUtil.mergeHeadersByGet(pushTagListUrl, paramsMap);
                httpLoader.getAsync("推送标签获取", pushTagListRequestUrl,
                        new OnIOSHttpLoaderCallBackImpl(listener) {
                            @Override
                            public void onResponse(String stringUrl, String url, BaseBean bean) {
                                PushTagReceiveBean retBean = (PushTagReceiveBean) bean;
                                handleBean(stringUrl, url, retBean);
                            }

                            @Override
                            public void onResponse(String stringUrl, String url, Object o) {
                                PushTagReceiveBean retBean = (PushTagReceiveBean) o;
                                handleBean(stringUrl, url, retBean);
                            }

                            public void handleBean(String stringUrl, String url, PushTagReceiveBean retBean) {
                                super.onResponse(stringUrl, url, retBean);
                                if (checkResponseIsNotNull(retBean)) {
                                    if (retBean.getCode() == 200) {
                                        // As with the other list endpoints, a missing list becomes
                                        // an empty one.
                                        List<PushTagReceiveBean.DataBean> data = retBean.getData();
                                        if (data == null) {
                                            data = new ArrayList<>();
                                        }
                                        PushTagModel.this.listener.onSuccess(requestCode, data);
                                    } else {
                                        showEmessage(retBean);
                                    }
                                }
                            }
                        },
                        UserAgentUtil.getHttpUA(),
                        RubyValidateUtil.mergeSignHeaders(paramsMap)
                );
            }
        }

        /**
         * 数据上传, 位置
         */
        public static class LocationUploadModel extends BaseNetModelImpl {

            public LocationUploadModel(OnNetLoadedListener listener) {
                super(listener);
            }

            @Override
            public void receiveData(int requestCode, String... strings) {
                HashMap<String, String> paramsMap = new HashMap<>();
                // Four strings are required in this order: x, y, province, city. Fewer throws
                // ArrayIndexOutOfBoundsException.
                paramsMap.put("position_x", strings[0]);
                paramsMap.put("position_y", strings[1]);
                paramsMap.put("position_province", strings[2]);
                paramsMap.put("position_city", strings[3]);
                // Sent as a POST body, unlike the GET models above, with the signature headers
                // built from the same map.
                httpLoader.postAsync("位置upload", userDataCollectionUrl,
                        new OnIOSHttpLoaderCallBackImpl<BaseBean>(listener) {
                            @Override
                            public void onResponse(String stringUrl, String url, BaseBean retBean) {
                                super.onResponse(stringUrl, url, retBean);
                                if (checkResponseIsNotNull(retBean)) {
                                    if (retBean.getCode() == 200) {
                                        // As in ProfileSubmitModel, success reports only true.
                                        LocationUploadModel.this.listener.onSuccess(requestCode, true);
                                    } else {
                                        showEmessage(retBean);
                                    }
                                }
                            }
                        },
                        paramsMap,
                        UserAgentUtil.getHttpUA(),
                        RubyValidateUtil.mergeSignHeaders(paramsMap)
                );
            }
        }
    }
