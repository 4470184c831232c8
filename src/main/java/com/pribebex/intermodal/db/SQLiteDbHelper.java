package com.pribebex.intermodal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pribebex.intermodal.tools.SharedPreferencesUtils;

/**
 * The logged-in users, one row per user id. init runs once from the Application.
 */
public class SQLiteDbHelper extends SQLiteOpenHelper {
    private static SQLiteDbHelper helper;
    private final Context context;

    private SQLiteDbHelper(Context context) {
        super(context, "intermodal.db", null, 1);
        this.context = context;
    }

    public static void init(Context context) {
        helper = new SQLiteDbHelper(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (id TEXT PRIMARY KEY, token TEXT, account TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the user, replacing an earlier row of the same id, and remembers its account for the
     * next opening of the login page.
     */
    public static void addUser(DBUser user) {
        ContentValues values = new ContentValues();
        values.put("id", user.id);
        values.put("token", user.token);
        values.put("account", user.account);
        helper.getWritableDatabase().insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        SharedPreferencesUtils.setLoginAccount(helper.context, user.account);
    }
}
