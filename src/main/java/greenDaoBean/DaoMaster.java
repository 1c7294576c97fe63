/*
 * Defines the SQLite schema for a key/value cache: a single NET_CACHE table whose text KEY is the
 * primary key and whose VALUE may be null. The OpenHelper subclasses build it through
 * createAllTables when the database file is first made. DevOpenHelper's upgrade path drops the
 * table and rebuilds it, so every cached row is lost whenever SCHEMA_VERSION rises.
 */
package greenDaoBean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database's schema (in greenDAO 2's generated form): one table that keeps each cached API
 * answer under its key.
 */
public class DaoMaster {
    public static final int SCHEMA_VERSION = 1;
    public static final String DB_NAME = "fixer-db";
    public static final String TABLE_NET_CACHE = "NET_CACHE";

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the statement throws if the table already exists; onCreate passes
        // false because SQLiteOpenHelper calls it only for a newly created database.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + TABLE_NET_CACHE
                + " (KEY TEXT PRIMARY KEY NOT NULL, VALUE TEXT)");
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + TABLE_NET_CACHE);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }
    }

    /** Drops all tables on an upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // IF EXISTS keeps the upgrade from failing when the table was never made; onCreate
            // then rebuilds it empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
