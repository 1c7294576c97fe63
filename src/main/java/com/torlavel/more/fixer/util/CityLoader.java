/*
 * Loads the city list from the city.json asset through RxJavaUtil.threadLoad. The onBackGround
 * step reads and parses the file with Gson. onLoadOver then passes the result to the caller's
 * callback. The callback gets onLoaded only for a non-empty list; an empty list, a null list or a
 * load error all go to onEmpty.
 */
package com.torlavel.more.fixer.util;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.bean.CityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityLoader {

    private static CityLoader instance;

    public static CityLoader getInstance() {
        if (instance == null) {
            synchronized (CityLoader.class) {
                if (instance == null) {
                    instance = new CityLoader();
                }
            }
        }
        return instance;
    }

    /**
     * callback may be null; the results are then discarded.
     */
    public void loadCities(CityLoadCallback callback) {
        RxJavaUtil.threadLoad("city.json", new RxJavaUtil.RxThreadLoadCallBack() {
            @Override
            public Object onBackGround() {
                return loadCityList();
            }

            @Override
            public void onLoadOver(Object o) {
                // The unchecked cast works because onBackGround returns the List built by
                // loadCityList.
                dispatchLoaded((List<CityBean>) o);
            }

            public List<CityBean> loadCityList() {
                StringBuilder sb = new StringBuilder();
                BufferedReader reader = null;
                List<CityBean> list = new ArrayList<>();
                try {
                    AssetManager manager = UIUtils.getContext().getAssets();
                    InputStream in = manager.open("city.json");
                    reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined without separators, which is harmless for JSON where
                        // line breaks are only whitespace between tokens.
                        sb.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // If opening or reading failed, the builder holds nothing or only part of the
                // file. Gson returns null for empty input, so the empty list is kept. Malformed
                // partial JSON makes fromJson throw out of this method instead.
                String json = sb.toString();
                Gson gson = new Gson();
                List<CityBean> mlist = gson.fromJson(json, new TypeToken<List<CityBean>>() {
                }.getType());
                if (mlist != null) list = mlist;
                return list;
            }

            public void dispatchLoaded(List<CityBean> list) {
                if (callback != null) {
                    // A file that parses to [] is reported through onEmpty, just like missing
                    // data.
                    if (list == null || list.size() == 0) {
                        callback.onEmpty();
                    } else {
                        callback.onLoaded(list);
                    }
                }
            }

            @Override
            public void onLoadError(Throwable e) {
                if (callback != null) {
                    // Errors are reported as onEmpty too, so callers cannot tell a failed load
                    // from an empty list.
                    callback.onEmpty();
                }
            }
        });
    }

    public interface CityLoadCallback {

        void onEmpty();

        void onLoaded(List<CityBean> list);
    }

}
