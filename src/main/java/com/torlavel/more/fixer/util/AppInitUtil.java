/*
 * Caches the launch image, ads and navigation icons described by an app-init response, and reads
 * them back for display. saveAppInit hands the response to saveAppData, which downloads each image
 * into Constant.mulu_file_cache and, once a download succeeds, records the local path, link,
 * validity range and extra data in shared preferences under a group named by a TYPE value. Single
 * items use four keys (path, url_link, time, others); the two list types store one JSON array
 * string under "str". getCachedAd and getCachedAds read these back and pass every entry through
 * buildAdResult, which keeps it only if the file exists and the current time falls inside its
 * "start-end" range. An absent section overwrites its entry with empty strings at once, while a
 * failed download leaves the previous entry in place.
 */
package com.torlavel.more.fixer.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.pritetra.lib_base.base_mvp.presenter.DownloadPresenter;
import com.pritetra.lib_base.base_mvp.view.DownloadView;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_utils.TimeChangeUtilPatch;
import com.vdolrm.lrmutils.FileUtils.FileUtil;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.AdResultBean;
import com.torlavel.more.fixer.bean.AppInitBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 说明：缓存启动页、广告、导航图标等初始化数据
 */
public class AppInitUtil {
    private static AppInitUtil instance;

    /**
     * Lazily creates the single shared instance with double-checked locking: the outer check skips
     * the lock once the instance exists, and the inner check stops two threads that both saw null
     * from each creating one.
     */
    public static AppInitUtil getInstance() {
        if (instance == null) {
            synchronized (AppInitUtil.class) {
                if (instance == null) {
                    instance = new AppInitUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A null response is ignored, so every cached entry keeps its previous values.
     */
    public void saveAppInit(AppInitBean.DataBean response) {
        if (response == null) return;
        saveAppData(response);
    }

    /**
     * Each constant's name() is the shared-preferences group its data is stored in. ICONn_H and
     * ICONn_S hold the hide and show images of navigation entry n. USERCENTER_ADS and HOME_ADS are
     * list entries kept under KEY_STR; the others use the four single-item keys.
     */
    public enum TYPE {
        START, AD, USERCENTER_AD, ICON0_H, ICON0_S, ICON1_H, ICON1_S, ICON2_H, ICON2_S, ICON3_H, ICON3_S, ICON4_H, ICON4_S, USERCENTER_ADS, HOME_ADS

    }

    /**
     * 需要保存的
     */
    private static final String KEY_PATH = "path", KEY_URL_LINK = "url_link",
            KEY_TIME = "time", KEY_OTHERS = "others", KEY_STR = "str";

    /**
     * 从缓存中读取指定类型的广告，文件不存在或不在有效期内时返回null
     *
     * @return
     */
    public AdResultBean getCachedAd(TYPE type) {
        AdResultBean resultBean = null;
        // The switch has only a default branch, so every TYPE is read from the same four keys.
        // saveParams here never writes the two list types, so for them this finds only the ""
        // defaults and returns null.
        switch (type) {
            default:
                String path = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), type.name(), KEY_PATH, ""),
                        linkUrl = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), type.name(), KEY_URL_LINK, ""),
                        time = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), type.name(), KEY_TIME, ""),
                        others = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), type.name(), KEY_OTHERS, "");
                resultBean = buildAdResult(path, time, linkUrl, others);
                break;
        }
        return resultBean;
    }

    /**
     * Reads the JSON array that downloadImageList stores, where each element carries "path",
     * "linkUrl" and "time"; the "imgUrl" key is not read back, and each result gets an empty
     * others value.
     */
    public List<AdResultBean> getCachedAds(TYPE type) {
        String jsonList = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), type.name(), KEY_STR, "");
        if (StringUtils.isNotEmpty(jsonList)) {
            List<AdResultBean> resultBeans = new ArrayList<>();
            try {
                JSONArray jsonArray
                        = new JSONArray(jsonList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // Elements that are not JSON objects are skipped rather than failing the whole
                    // list.
                    if (jsonObject == null) continue;
                    String time = jsonObject.optString("time");
                    AdResultBean resultBean = buildAdResult(jsonObject.optString("path"), time,
                            jsonObject.optString("linkUrl"), "");
                    // Expired entries and entries whose file is gone are dropped, so the result
                    // can be shorter than the stored array, but it keeps the stored order.
                    if (resultBean != null) resultBeans.add(resultBean);
                }
            } catch (JSONException e) {
                // Only the JSONArray constructor can throw here, before any entry is added, so an
                // unparseable string yields an empty list.
                ThrowableExtension.printStackTrace(e);
            }
            return resultBeans;
        }
        // An empty or missing string returns a fresh empty list, never null.
        return new ArrayList<>();
    }

    private AdResultBean buildAdResult(String path, String time, String linkUrl, String others) {
        // A cleared entry (empty path or time) or a path whose file no longer exists fails here
        // and yields null.
        if (StringUtils.isNotEmpty(path) && StringUtils.isNotEmpty(time)
                && FileUtil.isFileExists(path)) {
            long currentTime = System.currentTimeMillis();
            // time must contain exactly one '-': "A-B" gives start A and end B, while a value like
            // "A-B-C" splits into three parts and is rejected.
            String[] times = time.split("-");
            if (times != null && times.length == 2) {
                String startTime = times[0], endTime = times[1];
                if (StringUtils.isNotEmpty(startTime) && StringUtils.isNotEmpty(endTime)) {
                    long str = TimeChangeUtilPatch.strToLong(startTime);
                    // 结束日期当天也算在有效期内
                    long etr = TimeChangeUtilPatch.strToLong(endTime) + 1000 * 60 * 60 * 24;
                    // A parsed value of 0 on either side rejects the entry. With start S and end E
                    // the entry is returned when S <= now < E + 86,400,000.
                    if (str != 0 && etr != 0 && currentTime >= str && currentTime < etr) {
                        // linkUrl and others are passed through unchecked and may be empty.
                        return new AdResultBean(path, linkUrl, others);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Handles each section independently: a present section starts its downloads and an absent one
     * is cleared, so data from an older response never survives a newer response that omits it.
     */
    private void saveAppData(AppInitBean.DataBean data) {
        AppInitBean.DataBean.StartBean start = data.getStart();
        AppInitBean.DataBean.AdBean ad = data.getAd();
        AppInitBean.DataBean.PersonAdBean person_ad = data.getPerson_ad();
        List<AppInitBean.DataBean.NavigationBean> navigation = data.getNavigation();
        List<AppInitBean.DataBean.PersonAdBean> person_ads = data.getPerson_ads();
        List<AppInitBean.DataBean.PersonAdBean> home_ad = data.getHome_ad();

        if (start != null) {
            downloadImage(TYPE.START, start.getStartimg(), start.getStarturl(), start.getStartime(), "");
        } else {
            saveParams(TYPE.START, "", "", "", "");
        }
        if (ad != null) {
            // For the splash ad, the minute value is stored in the others slot.
            downloadImage(TYPE.AD, ad.getAdtimg(), ad.getAdurl(), ad.getAdtime(), ad.getMinute());
        } else {
            saveParams(TYPE.AD, "", "", "", "");
        }
        if (person_ad != null) {
            downloadImage(TYPE.USERCENTER_AD, person_ad.getAdtimg(), person_ad.getAdurl(), person_ad.getAdtime(), "");
        } else {
            saveParams(TYPE.USERCENTER_AD, "", "", "", "");
        }
        // Icons are cached only when there are at least five navigation entries. Only entries 0 to
        // 4 are downloaded, but every entry takes part in the matching-time check below.
        if (navigation != null && navigation.size() >= 5) {
            Boolean areAllSame = true;
            for (int i = 0; i < navigation.size(); i++) {
                for (int j = i + 1; j < navigation.size(); j++) {
                    // Compares the adtime of each pair. The break leaves only the inner loop, but
                    // one mismatch is enough: times "a","a","b","a","a" set the flag false and all
                    // icons are cleared.
                    if (!navigation.get(i).getAdtime().equals(navigation.get(j).getAdtime())) {
                        areAllSame = false;
                        break;
                    }
                }
            }
            //所有导航的时间都相同
            if (areAllSame) {
                // All icons share one validity range, taken from the first entry.
                String time = navigation.get(0).getAdtime();
                // One JSON object per entry holds its show and hide colours; it is saved as the
                // others value of both of that entry's icons.
                JSONObject jsonObject0 = new JSONObject(),
                        jsonObject1 = new JSONObject(), jsonObject2 = new JSONObject(),
                        jsonObject3 = new JSONObject(), jsonObject4 = new JSONObject();
                try {
                    jsonObject0.put("showcolor", navigation.get(0).getShowcolor());
                    jsonObject0.put("hidecolor", navigation.get(0).getHidecolor());
                    jsonObject1.put("showcolor", navigation.get(1).getShowcolor());
                    jsonObject1.put("hidecolor", navigation.get(1).getHidecolor());
                    jsonObject2.put("showcolor", navigation.get(2).getShowcolor());
                    jsonObject2.put("hidecolor", navigation.get(2).getHidecolor());
                    jsonObject3.put("showcolor", navigation.get(3).getShowcolor());
                    jsonObject3.put("hidecolor", navigation.get(3).getHidecolor());
                    jsonObject4.put("showcolor", navigation.get(4).getShowcolor());
                    jsonObject4.put("hidecolor", navigation.get(4).getHidecolor());
                } catch (RuntimeException | JSONException e) {
                    // If a put fails, the object keeps whatever keys were already set and the
                    // downloads below still run.
                    ThrowableExtension.printStackTrace(e);
                }
                // Each entry yields two downloads, the hide image and the show image. The entry's
                // name goes in the link slot, so getCachedAd returns the name as the link URL for
                // icons.
                downloadImage(TYPE.ICON0_H, navigation.get(0).getHideimg(), navigation.get(0).getName(), time, jsonObject0.toString());
                downloadImage(TYPE.ICON0_S, navigation.get(0).getShowimg(), navigation.get(0).getName(), time, jsonObject0.toString());
                downloadImage(TYPE.ICON1_H, navigation.get(1).getHideimg(), navigation.get(1).getName(), time, jsonObject1.toString());
                downloadImage(TYPE.ICON1_S, navigation.get(1).getShowimg(), navigation.get(1).getName(), time, jsonObject1.toString());
                downloadImage(TYPE.ICON2_H, navigation.get(2).getHideimg(), navigation.get(2).getName(), time, jsonObject2.toString());
                downloadImage(TYPE.ICON2_S, navigation.get(2).getShowimg(), navigation.get(2).getName(), time, jsonObject2.toString());
                downloadImage(TYPE.ICON3_H, navigation.get(3).getHideimg(), navigation.get(3).getName(), time, jsonObject3.toString());
                downloadImage(TYPE.ICON3_S, navigation.get(3).getShowimg(), navigation.get(3).getName(), time, jsonObject3.toString());
                downloadImage(TYPE.ICON4_H, navigation.get(4).getHideimg(), navigation.get(4).getName(), time, jsonObject4.toString());
                downloadImage(TYPE.ICON4_S, navigation.get(4).getShowimg(), navigation.get(4).getName(), time, jsonObject4.toString());
            } else {
                // A time mismatch, like fewer than five entries in the branch below, wipes all ten
                // icon entries.
                clearIconCache();
            }
        } else {
            clearIconCache();
        }


        // Items with an empty image URL are skipped from both urls and jsonArray, so index i in
        // one still matches index i in the other; downloadImageList relies on this pairing.
        if (person_ads != null && person_ads.size() > 0) {
            List<String> urls = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            for (AppInitBean.DataBean.PersonAdBean bean : person_ads) {
                String url = bean.getAdtimg();
                if (StringUtils.isNotEmpty(url)) {
                    urls.add(url);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("imgUrl", bean.getAdtimg());
                        jsonObject.put("linkUrl", bean.getAdurl());
                        jsonObject.put("time", bean.getAdtime());
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    // The object is added even if a put failed, which keeps the two lists the same
                    // length.
                    jsonArray.put(jsonObject);
                }
            }
            // If every item had an empty URL, urls is empty and downloadImageList clears the
            // stored list.
            downloadImageList(TYPE.USERCENTER_ADS, urls, jsonArray.toString());
        } else {
            // An absent or empty list clears the stored string, so getCachedAds returns an empty
            // list.
            saveJsonList(TYPE.USERCENTER_ADS, "");
        }

        // The home ads use the same filtering and index pairing as the user-center list above.
        if (home_ad != null && home_ad.size() > 0) {
            List<String> urls = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            for (AppInitBean.DataBean.PersonAdBean bean : home_ad) {
                String url = bean.getAdtimg();
                if (StringUtils.isNotEmpty(url)) {
                    urls.add(url);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("imgUrl", bean.getAdtimg());
                        jsonObject.put("linkUrl", bean.getAdurl());
                        jsonObject.put("time", bean.getAdtime());
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    jsonArray.put(jsonObject);
                }
            }
            downloadImageList(TYPE.HOME_ADS, urls, jsonArray.toString());
        } else {
            saveJsonList(TYPE.HOME_ADS, "");
        }
    }

    /**
     * Empty path and time make getCachedAd return null for every icon type.
     */
    private void clearIconCache() {
        saveParams(TYPE.ICON0_H, "", "", "", "");
        saveParams(TYPE.ICON0_S, "", "", "", "");
        saveParams(TYPE.ICON1_H, "", "", "", "");
        saveParams(TYPE.ICON1_S, "", "", "", "");
        saveParams(TYPE.ICON2_H, "", "", "", "");
        saveParams(TYPE.ICON2_S, "", "", "", "");
        saveParams(TYPE.ICON3_H, "", "", "", "");
        saveParams(TYPE.ICON3_S, "", "", "", "");
        saveParams(TYPE.ICON4_H, "", "", "", "");
        saveParams(TYPE.ICON4_S, "", "", "", "");
    }

    /**
     * An empty URL clears the entry immediately. Otherwise the metadata travels in the callback
     * and is saved only on success, so a failed download keeps whatever was cached before.
     */
    private void downloadImage(TYPE type, String url, String linkUrl, String time, String others) {
        if (StringUtils.isNotEmpty(url)) {
            String path = Constant.mulu_file_cache;
            new DownloadPresenter(new SingleDownloadCallback(type, url, linkUrl, time, others)).download(type.name(), url, path, false);
        } else {
            saveParams(type, "", "", "", "");
        }
    }

    /**
     * Holds one item's metadata until its download finishes, then writes it together with the
     * downloaded path.
     */
    private class SingleDownloadCallback implements DownloadView {

        private TYPE type;
        private String imageUrl = "", linkUrl = "", time = "", others = "";

        public SingleDownloadCallback(TYPE type, String url, String linkUrl, String time, String others) {
            this.type = type;
            this.imageUrl = url;
            this.linkUrl = linkUrl;
            this.time = time;
            this.others = others;
        }

        @Override
        public void onDownloadSuccess(String path) {
            MyLogV2.d_download("下载成功：type=" + type + " ,path=" + path + ",url="
                    + imageUrl);
            // All four values are written together under this type, so path, link, time and extra
            // data always come from the same response.
            saveParams(type, path, linkUrl, time, others);
        }

        @Override
        public void onDownLoading(long total, long current, boolean isUploading) {
            // Integer division: a total of 1999 is shown as "1K".
            String totalStr = total / 1000 + "K";
            String currentStr = current / 1000 + "K";
            MyLogV2.i_download("下载中 onDownLoading() called with: total = ["
                    + totalStr + "], current = [" + currentStr + "], isUploading = [" + isUploading + "]"
                    + ",url=" + imageUrl);
        }

        @Override
        public void onDownloadError(String msg) {
            // Only logs, so the previously cached values for this type stay readable.
            MyLogV2.e_download("下载失败：type=" + type + " ,msg=" + msg + ",url="
                    + imageUrl);
        }

        @Override
        public void onDownLoadStart() {
            MyLogV2.i_download("下载开始");
        }
    }


    /**
     * Downloads every URL of a list and saves the JSON only when all of them succeed. Each
     * download gets its own slot list, so the order in which downloads finish does not matter; the
     * slots are joined in URL order once the merge completes.
     */
    private void downloadImageList(TYPE type, List<String> urls, String json) {
        if (urls != null && urls.size() > 0) {
            String path = Constant.mulu_file_cache;
            final List<String> paths = new ArrayList<>();
            final List<List<String>> slots = new ArrayList<>();
            Observable[] observables = new Observable[urls.size()];
            for (int i = 0; i < observables.length; i++) {
                // The index is copied into a final local so each callback downloads its own URL.
                final int index = i;
                final List<String> slot = new ArrayList<>();
                slots.add(slot);
                observables[i] = RxJavaUtil.getObservable(new RxJavaUtil.GetObservableCallBack() {
                    @Override
                    public void callBack(Subscriber<? super Object> subscriber) {
                        // The download starts only when RxJavaUtil invokes this callback with a
                        // subscriber, and the callback finishes that subscriber.
                        new DownloadPresenter(new ListDownloadCallback(type, urls.get(index), slot, subscriber)).download(type.name(), urls.get(index), path, false);
                    }
                }, false);
            }

            RxJavaUtil.mergeAsk(new RxJavaUtil.MergeCallBack() {
                @Override
                public void mergeCallBack() {
                    MyLogV2.d_net("请求完成-------mergeSuccess");
                    for (List<String> slot : slots) {
                        // Joining the slots in list order puts path i next to URL i whatever order
                        // the downloads finished in.
                        paths.addAll(slot);
                    }
                    // A failed download leaves its slot empty, so there are fewer paths than URLs
                    // and nothing is saved. For example, 3 URLs with 1 failure give 2 paths, and
                    // the previous list stays cached.
                    if (urls.size() != paths.size()) {
                        MyLogV2.e_net("有下载失败的");
                        return;
                    }
                    try {
                        // Element i of json was built from the same filtered loop as URL i, so
                        // paths.get(i) is that element's local file.
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null) {
                                // Adds the "path" key that getCachedAds reads back.
                                jsonObject.put(KEY_PATH, paths.get(i));
                            }
                        }
                        saveJsonList(type, jsonArray.toString());
                    } catch (JSONException |RuntimeException e) {
                        // The RuntimeException branch also catches an index error if json had more
                        // elements than paths; the stored list is then left unchanged.
                        ThrowableExtension.printStackTrace(e);
                    }
                }

                @Override
                public void mergeError() {
                    // Only logs; the stored list keeps its previous value.
                    MyLogV2.d_net("请求完成-------mergeError");
                }
            }, observables);
        } else {
            // No URLs clears the stored list.
            saveJsonList(type, "");
        }
    }

    /**
     * Both success and error complete the subscriber, so the merge always finishes. Only success
     * adds a path, to this download's own slot; the merge joins the slots in URL order.
     */
    private class ListDownloadCallback implements DownloadView {

        private TYPE type;
        /**
         * The slot list owned by downloadImageList for this one URL; only this callback adds to
         * it.
         */
        private List<String> paths;
        private Subscriber<? super Object> subscriber;
        private String url = "";

        public ListDownloadCallback(TYPE type, String url, List<String> paths, Subscriber<? super Object> subscriber) {
            this.type = type;
            this.url = url;
            this.paths = paths;
            this.subscriber = subscriber;
        }

        @Override
        public void onDownloadSuccess(String path) {
            MyLogV2.d_download("下载成功：type=" + type + " ,path=" + path + ",url="
                    + url);
            // The path is added before completing, so it is already in the slot when the merge
            // callback reads it.
            paths.add(path);
            if (subscriber != null) subscriber.onCompleted();
        }

        @Override
        public void onDownLoading(long total, long current, boolean isUploading) {
            String totalStr = total / 1000 + "K";
            String currentStr = current / 1000 + "K";
            MyLogV2.i_download("下载中 onDownLoading() called with: total = ["
                    + totalStr + "], current = [" + currentStr + "], isUploading = [" + isUploading + "]"
                    + ",url=" + url);
        }

        @Override
        public void onDownloadError(String msg) {
            MyLogV2.e_download("下载失败：type=" + type + " ,msg=" + msg + ",url="
                    + url);
            // Completes without adding a path, which leaves the slot empty; that empty slot is
            // what makes the merge skip saving.
            if (subscriber != null) subscriber.onCompleted();
        }

        @Override
        public void onDownLoadStart() {
            MyLogV2.i_download("下载开始");
        }
    }

    /**
     * Writes all four keys in the group named after the type; passing empty strings clears the
     * entry.
     */
    private void saveParams(TYPE type, String path, String url_link, String time, String others) {
        MyLogV2.d_net("泛型type=" + type.name());
        SharedPreferencesUtil.setParam(UIUtils.getContext(), type.name(), KEY_PATH, path);
        SharedPreferencesUtil.setParam(UIUtils.getContext(), type.name(), KEY_URL_LINK, url_link);
        SharedPreferencesUtil.setParam(UIUtils.getContext(), type.name(), KEY_TIME, time);
        // others is replaced with "" whenever StringUtils.isEmpty reports it empty, so null is
        // never written for it.
        others = StringUtils.isEmpty(others) ? "" : others;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), type.name(), KEY_OTHERS, others);
    }

    /**
     * Overwrites the whole list in one write; an empty string clears it.
     */
    private void saveJsonList(TYPE type, String json) {
        SharedPreferencesUtil.setParam(UIUtils.getContext(), type.name(), KEY_STR, json);
    }
}
