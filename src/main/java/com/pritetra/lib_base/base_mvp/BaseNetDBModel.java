package com.pritetra.lib_base.base_mvp;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.pritetra.lib_base.base_greenDao.MyDevOpenHelper;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.torlavel.more.fixer.api.OnDBQuaryCallBack;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import greenDaoBean.DaoMaster;

/**
 * A request model that keeps the last answer of a request in a local database, so a screen can
 * show it before the network answers. Subclasses keep their own loader and listener.
 */
public abstract class BaseNetDBModel extends BaseNetModelImpl {

    private static final String TABLE = DaoMaster.TABLE_NET_CACHE;
    private static MyDevOpenHelper helper;

    public BaseNetDBModel() {
        super(null);
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new MyDevOpenHelper(UIUtils.getContext(), DaoMaster.DB_NAME, null);
        }
        return helper.getWritableDatabase();
    }

    /**
     * Reads the answer stored under key off the main thread and hands it, parsed into clazz, to
     * callBack on the main thread (null when nothing is stored or it does not parse).
     */
    public void query(final String key, final Class<?> clazz, final OnDBQuaryCallBack callBack) {
        RxJavaUtil.threadLoad(key, new RxJavaUtil.RxThreadLoadCallBack<Object>() {
            @Override
            public Object onBackGround() {
                String json = null;
                Cursor cursor = db().query(TABLE, new String[]{"VALUE"}, "KEY = ?", new String[]{key}, null, null, null);
                try {
                    if (cursor.moveToFirst()) {
                        json = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
                if (json == null) return null;
                try {
                    return new Gson().fromJson(json, clazz);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onLoadOver(Object o) {
                if (callBack != null) callBack.queryOver(o);
            }

            @Override
            public void onLoadError(Throwable e) {
                if (callBack != null) callBack.queryOver(null);
            }
        });
    }

    /** Stores (or replaces) the answer json under key, off the main thread. */
    public void addOrUpdate(final String key, final String json) {
        RxJavaUtil.threadLoadNoReturn(new RxJavaUtil.RxThreadLoadCallBack<Void>() {
            @Override
            public Void onBackGround() {
                ContentValues values = new ContentValues();
                values.put("KEY", key);
                values.put("VALUE", json);
                db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                return null;
            }

            @Override
            public void onLoadOver(Void aVoid) {
            }

            @Override
            public void onLoadError(Throwable e) {
            }
        });
    }
}
