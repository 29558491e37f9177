/*
 * Stores conversation peers' profiles in one SQLite table keyed by IM account, through a shared
 * helper built on the application context. getInstance creates the helper lazily. onCreate makes
 * the table the first time the database file is opened. The inner ConversationDataDao reads a row
 * by account, or writes rows with replace-on-conflict and batches a list into one transaction. It
 * is an inner class, so each of its calls goes through its owning helper's connection.
 */
package com.evdatra.liangyuan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.bean.db.ConversationBean;

import java.util.List;

/**
 * The app's SQLite database: the stored profiles of conversation peers.
 */
public class DbManager extends SQLiteOpenHelper {

    private static DbManager instance;
    private final Context context;
    private final ConversationDataDao conversationDataDao = new ConversationDataDao();

    private DbManager(Context context) {
        // The file is "liangyuan.db" at schema version 1. SQLiteOpenHelper compares this version
        // with the stored one to decide between onCreate and onUpgrade.
        super(context, "liangyuan.db", null, 1);
        this.context = context;
    }

    public static synchronized DbManager getInstance() {
        // A new helper is built on the first call, and again whenever MyApplication.getInstance()
        // returns a different object from the context the cached helper holds.
        if (instance == null || instance.context != MyApplication.getInstance()) {
            instance = new DbManager(MyApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on im_account is what lets update's CONFLICT_REPLACE overwrite an
        // existing row for the same account instead of adding a second one.
        db.execSQL("CREATE TABLE conversation (im_account TEXT PRIMARY KEY, user_id INTEGER, nick_name TEXT, avatar TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ConversationDataDao getConversationDataDao() {
        return conversationDataDao;
    }

    /** The peers' profiles, one per IM account. */
    public class ConversationDataDao {

        public ConversationBean queryOne(String imAccount) {
            // A null account returns before querying, because Android's SQLite binding rejects
            // null bind arguments.
            if (imAccount == null) {
                return null;
            }
            try (Cursor cursor = getReadableDatabase().rawQuery(
                    "SELECT im_account, user_id, nick_name, avatar FROM conversation WHERE im_account = ?", new String[]{imAccount})) {
                // No matching row yields null. The try-with-resources closes the cursor on this
                // path too.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                ConversationBean bean = new ConversationBean();
                // Column indexes 0 to 3 follow the column order of the SELECT above.
                bean.setIm_account(cursor.getString(0));
                bean.setUser_id(cursor.getInt(1));
                bean.setNick_name(cursor.getString(2));
                bean.setAvatar(cursor.getString(3));
                return bean;
            }
        }

        /** Stores the profile, replacing the one of the same IM account. */
        public void update(ConversationBean bean) {
            ContentValues values = new ContentValues();
            values.put("im_account", bean.getIm_account());
            values.put("user_id", bean.getUser_id());
            values.put("nick_name", bean.getNick_name());
            values.put("avatar", bean.getAvatar());
            // On a duplicate account the old row is deleted and the new one inserted, so every
            // column takes the bean's value, nulls included. For example, stored (a1, 7, "x", url)
            // updated with (a1, 7, "y", null) becomes (a1, 7, "y", null).
            getWritableDatabase().insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void addAll(List<ConversationBean> beans) {
            // A null list writes nothing. An empty list commits an empty transaction.
            if (beans == null) {
                return;
            }
            SQLiteDatabase db = getWritableDatabase();
            // Each update inside the loop runs on this same connection, so all inserts commit
            // together. If one throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back the whole batch.
            db.beginTransaction();
            try {
                for (ConversationBean bean : beans) {
                    update(bean);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
