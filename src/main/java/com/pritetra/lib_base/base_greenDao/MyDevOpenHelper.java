/*
 * Database open helper whose upgrade does nothing, so existing tables and data stay as they are,
 * while a downgrade drops every generated table and recreates the schema.
 */
package com.pritetra.lib_base.base_greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import greenDaoBean.DaoMaster;

/**
 *           * @describe ======自定义升级类======
 *           <p>
 */

public class MyDevOpenHelper extends DaoMaster.DevOpenHelper {
         public MyDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
                  super(context, name, factory);

         }

         @Override
         public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         }

         @Override
         public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                  // The true flag is ifExists, so tables that are absent are skipped; onCreate
                  // then rebuilds the schema with empty tables.
                  DaoMaster.dropAllTables(db,true);
                  onCreate(db);
         }
}
