/*
 * Gives access to a SQLite database of icon pack mappings from a type and component to a drawable
 * name. On first open, the database is copied from the launcherIP.db asset into the app's
 * databases path. AppSettings holds the version last copied. The constructor compares it with
 * VERSION_DB and, when it is lower, deletes the file and copies the asset again. Inserts, lookups
 * and clearing all go through getDB, which reopens the database when no handle is held.
 */
package com.teldetix.ios.launcher.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.util.AppSettings;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class DatabaseManagerIP {

    private static DatabaseManagerIP instance;
    private static final String DB_NAME = "launcherIP.db";

    /**
     * synchronized, so concurrent first calls create only one instance, built with the application
     * context.
     */
    public static synchronized DatabaseManagerIP get(){
        if (instance == null){
            instance = new DatabaseManagerIP(BaseApplication.get());
        }

        return instance;
    }

    private String DB_PATH_FULL = "";
    private final String ICONPACK_TABLE_NAME = "iconpack";
    private final String ICONPACK_TYPE = "type";
    private final String ICONPACK_COMPONENT = "component";
    private final String ICONPACK_DRAWABLE = "drawable";
    /**
     * Written to AppSettings after each successful copy. The constructor replaces the database
     * when the stored value is below this one.
     */
    private final int VERSION_DB = 0;

    /**
     * The order matters: open first, copying the asset if the file is missing, then compare
     * versions. When the stored version is lower, it closes, deletes the database and journal, and
     * reopens, which copies the asset again and stores the new version.
     */
    public DatabaseManagerIP(Context context) {
        long tmpTime = System.currentTimeMillis();
        DB_PATH_FULL = context.getDatabasePath(DB_NAME).getAbsolutePath();
        Log.d("DatabaseManagerIP ---------- " + DB_PATH_FULL + " exit " + new File(DB_PATH_FULL).exists());
        openCurrentDB();

        if (sqLiteDatabase != null){
            int versionDB = AppSettings.get().versionDBIP();
            Log.d("check update DBIP " + versionDB + "  " + VERSION_DB);
            if (versionDB < VERSION_DB){
                Log.d("---------------------- update DBIP");
                sqLiteDatabase.close();
                deleteDBFile();
                openCurrentDB();
            }
        }

        Log.d("time init DatabaseManagerIP " + (System.currentTimeMillis() - tmpTime));
    }

    protected SQLiteDatabase sqLiteDatabase;

    /**
     * Reopens when no handle is held, for example after opening failed earlier.
     */
    public SQLiteDatabase getDB(){
        if (sqLiteDatabase == null){
            openCurrentDB();
        }
        return sqLiteDatabase;
    }

    /**
     * Opens read-write. NO_LOCALIZED_COLLATORS means the copied file does not need Android's
     * locale metadata table. A failure is only logged and leaves the field as it was.
     */
    private void openCurrentDB() {
        try {
            File f = new File(DB_PATH_FULL);
            if (!f.exists()){
                copyDB();
            }

            sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH_FULL, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (Exception e) {
            Log.e("open _db", e);
        }
    }

    private void deleteDBFile(){
        new File(DB_PATH_FULL).delete();
        // Builds the journal path by appending -journal to the name, so
        // .../databases/launcherIP.db becomes .../databases/launcherIP.db-journal.
        new File(DB_PATH_FULL.replace(DB_NAME, DB_NAME + "-journal")).delete();
    }

    /**
     * Streams the asset in 1 KB chunks. The version is recorded only after a full copy. On failure
     * it closes both streams and deletes the partial file, so the next open copies again rather
     * than opening a truncated file.
     */
    private void copyDB(){
        Log.d("copyDB ----------- " + DB_PATH_FULL);
        InputStream fileInputStream = null;
        OutputStream fileOutputStream = null;
        try {
            fileInputStream = BaseApplication.get().getAssets().open(DB_NAME);
            fileOutputStream = new FileOutputStream(DB_PATH_FULL);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            fileInputStream.close();
            AppSettings.get().versionDBIP(VERSION_DB);
        } catch (Exception e) {
            Log.e("copy db", e);
            closeQuietly(fileOutputStream);
            closeQuietly(fileInputStream);
            new File(DB_PATH_FULL).delete();
        }

    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Restores the shipped asset contents and drops every row inserted since then.
     */
    public void resetData() {
        getDB().close();
        deleteDBFile();
        openCurrentDB();
    }

    public void iconPackInsert(int type, String component, String drawable){
        ContentValues values = new ContentValues();
        values.put(ICONPACK_TYPE, type);
        values.put(ICONPACK_COMPONENT, component);
        values.put(ICONPACK_DRAWABLE, drawable);
        getDB().insert(ICONPACK_TABLE_NAME, null, values);
    }

    /**
     * Inserts all rows in one transaction with one compiled statement reused for each row. Entries
     * with an empty key or drawable are skipped, and type is always 1. If any insert throws,
     * setTransactionSuccessful is never reached, and endTransaction rolls back the whole batch.
     */
    public void iconPackInsert(HashMap<String, String> data){
        getDB().beginTransaction();
        SQLiteStatement stmt = null;
        try {
            stmt = getDB().compileStatement(
                    "INSERT INTO " + ICONPACK_TABLE_NAME +
                            " (" + ICONPACK_TYPE + ", " + ICONPACK_COMPONENT + ", " + ICONPACK_DRAWABLE + ") VALUES (?, ?, ?)");
            for (String key : data.keySet()) {
                String drawable = data.get(key);
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(drawable)){
                    continue;
                }
                int type = 1;
                stmt.bindLong(1, type);
                stmt.bindString(2, key);
                stmt.bindString(3, drawable);
                stmt.executeInsert();
                // Clears the bound values before the next row binds its own.
                stmt.clearBindings();
            }
            getDB().setTransactionSuccessful();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            getDB().endTransaction();
        }
    }

    /**
     * Returns the drawable of the first matching row, or an empty string when none matches.
     * String.valueOf turns a null component into the text "null".
     */
    public String iconPackGetDrawable(int type, String component){
        // component is bound as an argument so quotes in it cannot alter the query
        String query = "select * from " + ICONPACK_TABLE_NAME + " where " + ICONPACK_TYPE + " = " + type + " and "
                + ICONPACK_COMPONENT + " = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(component)});
        if (cursor != null){
            if (cursor.moveToFirst()) {
                String result = cursor.getString(cursor.getColumnIndex(ICONPACK_DRAWABLE));
                cursor.close();
                return result;
            }
            cursor.close();
        }
        return "";
    }

    public void iconPackClear(){
        // Deletes every row but keeps the table.
        getDB().delete(ICONPACK_TABLE_NAME, null, null);
    }

}
