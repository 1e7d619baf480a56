/*
 * Keeps the launcher's persistent state in one SQLite file that is first copied from the app's
 * assets and then read and written through one shared SQLiteDatabase handle. The constructor opens
 * that file. When the schema version stored in AppSettings is below VERSION_DB, it snapshots every
 * user table into a DBBackup, replaces the file with a fresh asset copy and replays the snapshot
 * into it. Every other method builds SQL from the column-name constants and goes through getDB(),
 * which reopens the file on demand. Home items are rows whose data column packs intents, folder
 * child ids or widget values into "__"-joined strings, and getSelection() unpacks them again.
 */
package com.teldetix.ios.launcher.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.model.ControlCenterDB;
import com.teldetix.ios.launcher.model.DBBackup;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.WeatherLocationDB;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallpaperDBItem;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * One instance is reached through get(), and all table groups share its single database handle.
 * The groups are home items, recent launches, app-library categories, hidden apps, weather
 * locations, control-center entries and wallpapers.
 */
public class DatabaseManager {

    /**
     * Created lazily by get() and never cleared in this class, so every caller of get() works on
     * the same handle and path.
     */
    private static DatabaseManager instance;

    /**
     * Declared synchronized so that two threads arriving while the field is still null cannot each
     * build a manager, each opening its own handle and possibly each running the upgrade in the
     * constructor.
     */
    public synchronized static DatabaseManager get() {
        if (instance == null) {
            instance = new DatabaseManager(BaseApplication.get());
        }
        return instance;
    }

    /**
     * Absolute path of launcher.db in the app's database directory. The constructor fills it once,
     * and openCurrentDB, copyDB and deleteDBFile all work from this value.
     */
    private String                  DB_PATH_FULL = "";
    /**
     * Used both as the asset name that copyDB opens and as the file name the copy is written to,
     * so the seed and the working file share one name.
     */
    private static final String     DB_NAME      = "launcher.db";
    /**
     * Shared handle behind every query. It stays null when the first open fails, and getDB() then
     * retries the open on its next call.
     */
    protected SQLiteDatabase sqLiteDatabase;

    /**
     * Upgrade example: a stored version of 23 against VERSION_DB 24 triggers backup, close,
     * delete, reopen and restore, so user rows survive while the schema comes from the new asset.
     * On a first run the file is missing, so openCurrentDB copies the asset and copyDB stores
     * VERSION_DB. The version check below then finds nothing to do.
     */
    public DatabaseManager(Context context) {
        long time = System.currentTimeMillis();
        DB_PATH_FULL = context.getDatabasePath(DB_NAME).getAbsolutePath();
        Log.d("DatabaseManager ---------- "+ DB_PATH_FULL +" exit "+(new File(DB_PATH_FULL)).exists());
        openCurrentDB();

        // With no open handle there is nothing to snapshot, so the version check is skipped
        // entirely for this construction.
        if (sqLiteDatabase!=null) {
            int version = AppSettings.get().versionDB();
            Log.d("check update DB " + version + "  " + VERSION_DB);
            if (version<VERSION_DB) {
                Log.d("---------------------- update DB");
                // The snapshot has to be taken before the file is closed and deleted, because
                // after deleteDBFile the old rows are gone. The handle is closed before deletion
                // so the file is not removed under an open connection. The reopen then finds no
                // file and copies the asset, and that copy stores VERSION_DB, so the upgrade does
                // not repeat on the next start.
                DBBackup dbBackup = getBackup();
                sqLiteDatabase.close();
                deleteDBFile();
                openCurrentDB();
                restore(dbBackup);
            }
        }
        Log.d("time init DataBaseManager " + (System.currentTimeMillis() - time));
    }

    /**
     * Lazy accessor used by every query. It retries openCurrentDB when the handle is null, but it
     * can still return null if that open fails again. Only alSaveCategories and the three weather
     * update methods check for that.
     */
    private SQLiteDatabase getDB() {
        if (sqLiteDatabase == null) {
            openCurrentDB();
        }
        return sqLiteDatabase;
    }

    /**
     * The asset is copied first when the file is missing, because openDatabase is called without
     * CREATE_IF_NECESSARY and would fail on a missing path. Any failure is only logged, and the
     * field keeps whatever value it had before.
     */
    private void openCurrentDB() {
        try {
            File file = new File(DB_PATH_FULL);
            if (!file.exists()) {
                copyDB();
            }
            // The flags are added rather than OR-ed, which gives the same result here because
            // OPEN_READWRITE is zero.
            sqLiteDatabase = SQLiteDatabase.openDatabase(DB_PATH_FULL, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS + SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception ex) {
            Log.e("open _db", ex);
        }
    }

    /**
     * Removes the database file and, next to it, the rollback journal named after the file plus
     * "-journal". No leftover journal is then paired with the next asset copy.
     */
    private void deleteDBFile() {
        (new File(DB_PATH_FULL)).delete();
        (new File(DB_PATH_FULL.replace(DB_NAME, DB_NAME + "-journal"))).delete();
    }

    // copy database from assets folder to local dir
    private void copyDB() {
        // Streams the bundled asset to DB_PATH_FULL in 1024-byte chunks.
        Log.d("copyDB ----------- " + DB_PATH_FULL);
        try {
            InputStream input = BaseApplication.get().getAssets().open(DB_NAME);
            OutputStream output = new FileOutputStream(DB_PATH_FULL);
            byte[]       buffer = new byte[1024];
            int          length;

            // read() returns -1 at end of stream, which ends the loop. A count of 0 would also end
            // it.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
            output.close();
            input.close();

            // The version is stored only after the whole file has been written, flushed and
            // closed. If any step throws, the exception is logged and the stored version keeps its
            // previous value.
            AppSettings.get().versionDB(VERSION_DB);
        } catch (Exception ex) {
            Log.e("copy db", ex);
        }
    }

    // table home
    private final String HOME_TABLE_NAME = "home";
    /**
     * Home table columns: one row per launcher item. x, y and page give its cell, and location and
     * state hold enum ordinals. data holds the packed payload written by createItem and updateItem
     * and parsed by getSelection.
     */
    private final String HOME_ID         = "id";
    private final String HOME_TYPE       = "type";
    private final String HOME_LABEL      = "label";
    private final String HOME_X_POS      = "x";
    private final String HOME_Y_POS      = "y";
    private final String HOME_DATA       = "data";
    private final String HOME_PAGE       = "page";
    private final String HOME_LOCATION   = "location";
    private final String HOME_STATE      = "state";

    // table recent
    private final String RECENT_TABLE_NAME = "recent";
    /**
     * Recent table columns: one row per recorded event. className holds "package/class", time
     * holds epoch milliseconds, hh holds the hour of day 0 to 23 and state holds a RecentState
     * ordinal.
     */
    private final String RECENT_ID         = "id";
    private final String RECENT_CLASS_NAME = "className";
    private final String RECENT_TIME       = "time";
    private final String RECENT_HH         = "hh";
    private final String RECENT_STATE      = "state";

    // table category

    private final String CATEGORY_TABLE_NAME       = "category";
    /**
     * Category table columns. nameDefault is the key that every lookup and update matches on.
     * name, position and state are what the user changes, and positionDefault is what the reset
     * paths copy back into position.
     */
    private final String CATEGORY_NAME_DEFAULT     = "nameDefault";
    private final String CATEGORY_NAME             = "name";
    private final String CATEGORY_POSITION_DEFAULT = "positionDefault";
    private final String CATEGORY_POSITION         = "position";
    private final String CATEGORY_ID               = "id";
    private final String CATEGORY_STATE            = "state";

    /**
     * categoryChild columns: one row per package. idDefault is set only when a row is inserted.
     * idUsing is the value alSaveApp changes and alResetDefault copies back from idDefault.
     */
    private final String CATEGORY_CHILD_TABLE_NAME  = "categoryChild";
    private final String CATEGORY_CHILD_PACKAGENAME = "packageName";
    private final String CATEGORY_CHILD_ID_DEFAULT  = "idDefault";
    private final String CATEGORY_CHILD_ID_USING    = "idUsing";

    // table hide_app

    private final String HIDE_APP_TABLE_NAME   = "hide_app";
    /**
     * hide_app columns. hideCheck only tests whether a matching row exists and never reads status.
     */
    private final String HIDE_APP_ID           = "id";
    private final String HIDE_APP_PACKAGE_NAME = "packageName";
    private final String HIDE_APP_CLASS_NAME   = "className";
    private final String HIDE_APP_STATUS       = "status";

    // table weather_locations

    private final String WEATHER_LOCATIONS_TABLE_NAME   = "weather_locations";
    /**
     * weather_locations columns. key is also the folder name under cacheDir/app/weather that holds
     * a location's cached files. position orders the list, and timeUpdate is the epoch
     * milliseconds of the last refresh.
     */
    private final String WEATHER_LOCATIONS_ID           = "id";
    private final String WEATHER_LOCATIONS_KEY          = "key";
    private final String WEATHER_LOCATIONS_POSITION     = "position";
    private final String WEATHER_LOCATIONS_TIME_UPDATE  = "timeUpdate";

    // table settings_widget

    private final String SETTINGS_WIDGET_TABLE_NAME = "settings_widget";
    /**
     * settings_widget columns. This class only copies them during backup and restore.
     */
    private final String SETTINGS_WIDGET_ITEM_ID    = "itemId";
    private final String SETTINGS_WIDGET_CONTENT    = "content";

    // table control_center

    private final String CONTROL_CENTER_TABLE_NAME = "control_center";
    /**
     * control_center columns. getControlCenters reads by column index, so the table must keep id,
     * name, position and status as its first four columns in that order.
     */
    private final String CONTROL_CENTER_ID         = "id";
    private final String CONTROL_CENTER_NAME       = "name";
    private final String CONTROL_CENTER_POSITION   = "position";
    private final String CONTROL_CENTER_STATUS     = "status";

    // table wallpaper

    private final String WALLPAPER_TABLE_NAME        = "wallpaper";
    /**
     * wallpaper columns. The wallpaper methods always read and write them as a whole row.
     */
    private final String WALLPAPER_ID                = "id";
    private final String WALLPAPER_HOME_STYLE        = "homeStyle";
    private final String WALLPAPER_HOME_COLOR        = "homeColor";
    private final String WALLPAPER_HOME_EMOJI        = "homeEmoji";
    private final String WALLPAPER_LS_STYLE          = "lsStyle";
    private final String WALLPAPER_LS_COLOR          = "lsColor";
    private final String WALLPAPER_LS_GRADIENT_COLOR = "lsGradientColor";
    private final String WALLPAPER_LS_BLUR           = "lsBlur";

    /**
     * Compared with AppSettings.versionDB() in the constructor. Raising it makes every install
     * with a lower stored version rebuild its file from the new asset and replay its data on the
     * next construction.
     */
    private final int VERSION_DB = 24; // current version db

    /**
     * Reads every row of each user table into a DBBackup. Each table has its own try block, so a
     * missing table or column in an older file loses only that table's rows, not the whole
     * snapshot. Control-center rows are collected here, but restore() does not write them back.
     */
    private DBBackup getBackup() {
        DBBackup backup = new DBBackup();

        try {
            Cursor cursor = getDB().rawQuery("select * from " + CATEGORY_TABLE_NAME, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // If a column is absent, getColumnIndex returns -1 and the read fails into
                        // the catch below. A schema change to this one table then costs only this
                        // table's rows.
                        String nameDefault     = cursor.getString(cursor.getColumnIndex(CATEGORY_NAME_DEFAULT));
                        String name            = cursor.getString(cursor.getColumnIndex(CATEGORY_NAME));
                        int    positionDefault = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION_DEFAULT));
                        int    position        = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION));
                        int    id              = cursor.getInt(cursor.getColumnIndex(CATEGORY_ID));
                        int    state           = cursor.getInt(cursor.getColumnIndex(CATEGORY_STATE));

                        // The CategoryItem constructor takes position before positionDefault, the
                        // reverse of the order in which they are read above.
                        CategoryItem item = new CategoryItem(nameDefault, name, position, positionDefault, id, state);
                        backup.getCategories().add(item);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("getBackup category", ex);
        }

        try {
            Cursor cursor = getDB().rawQuery("select * from " + CATEGORY_CHILD_TABLE_NAME, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String packageName = cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_PACKAGENAME));
                        String idDefault   = cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_ID_DEFAULT));
                        String idUsing     = cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_ID_USING));

                        // idUsing is kept in the snapshot, and restore() writes it back. resetData
                        // ignores it and writes idDefault instead.
                        backup.getCategoryChilds().add(new DBBackup.DBCategoryChild(packageName, idDefault, idUsing));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("getBackup category child", ex);
        }

        try {
            Cursor cursor = getDB().rawQuery("select * from " + CONTROL_CENTER_TABLE_NAME, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int    id        = cursor.getInt(cursor.getColumnIndex(CONTROL_CENTER_ID));
                        int    position  = cursor.getInt(cursor.getColumnIndex(CONTROL_CENTER_POSITION));
                        int    status    = cursor.getInt(cursor.getColumnIndex(CONTROL_CENTER_STATUS));
                        String name      = cursor.getString(cursor.getColumnIndex(CONTROL_CENTER_NAME));

                        // The ControlCenterDB constructor takes id, position, status and then
                        // name. getControlCenters passes them in the same order but reads them by
                        // column index.
                        backup.getControlCenterDbItems().add(new ControlCenterDB(id, position, status, name));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("getBackup category child", ex);
        }

        try {
            Cursor cursor = getDB().rawQuery("select * from "+HIDE_APP_TABLE_NAME, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String packageName = cursor.getString(cursor.getColumnIndex(HIDE_APP_PACKAGE_NAME));
                        String className   = cursor.getString(cursor.getColumnIndex(HIDE_APP_CLASS_NAME));
                        int  state         = cursor.getInt(cursor.getColumnIndex(HIDE_APP_STATUS));

                        backup.getHideApps().add(new DBBackup.DBHideApp(packageName, className, state));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("getBackup hide app", ex);
        }

        try {
            Cursor cursor = getDB().rawQuery("select * from "+HOME_TABLE_NAME, null);

            if (cursor!=null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Home ids are kept because folder rows store their children's ids in
                        // data. restore() writes the ids back unchanged so those references still
                        // resolve in the new file.
                        int id = cursor.getInt(cursor.getColumnIndex(HOME_ID));
                        String type     = cursor.getString(cursor.getColumnIndex(HOME_TYPE));
                        String label        = cursor.getString(cursor.getColumnIndex(HOME_LABEL));
                        String data         = cursor.getString(cursor.getColumnIndex(HOME_DATA));
                        int x               = cursor.getInt(cursor.getColumnIndex(HOME_X_POS));
                        int y               = cursor.getInt(cursor.getColumnIndex(HOME_Y_POS));
                        int page            = cursor.getInt(cursor.getColumnIndex(HOME_PAGE));
                        int location        = cursor.getInt(cursor.getColumnIndex(HOME_LOCATION));
                        int state           = cursor.getInt(cursor.getColumnIndex(HOME_STATE));

                        backup.getHomes().add(new DBBackup.DBHome(id, type, label, x, y, data, page, location, state));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }

        } catch (Exception ex) {
            Log.e("getBackup home", ex);
        }

        try {
            Cursor cursor = getDB().rawQuery("select * from "+RECENT_TABLE_NAME, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String className = cursor.getString(cursor.getColumnIndex(RECENT_CLASS_NAME));
                        int  hh          = cursor.getInt(cursor.getColumnIndex(RECENT_HH));
                        // time is read as a long because it holds epoch milliseconds, which do not
                        // fit in an int.
                        long time        = cursor.getLong(cursor.getColumnIndex(RECENT_TIME));
                        int  state       = cursor.getInt(cursor.getColumnIndex(RECENT_STATE));

                        backup.getRecents().add(new DBBackup.DBRecent(className, time, hh, state));
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("getBackup recent", ex);
        }

        try {
            Cursor cursor = getDB().rawQuery("select * from "+SETTINGS_WIDGET_TABLE_NAME, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Settings rows are tied to a home item id only through itemId. Since
                        // restore() keeps home ids, the link survives the rebuild.
                        int    itemId  = cursor.getInt(cursor.getColumnIndex(SETTINGS_WIDGET_ITEM_ID));
                        String content = cursor.getString(cursor.getColumnIndex(SETTINGS_WIDGET_CONTENT));

                        DBBackup.DBSettingsWidget dbSettingsWidget = new DBBackup.DBSettingsWidget(itemId, content);
                        backup.getSettingsWidgets().add(dbSettingsWidget);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("getBackup weather locations", ex);
        }

        // Reuses wallpaperGetAll(). Any failure is dropped silently, and the snapshot then simply
        // holds no wallpapers.
        try {
            backup.getWallpaperDBItems().addAll(wallpaperGetAll());
        } catch (Exception ignored) {}

        try {
            // Weather rows keep their ids here, and restore() matches on those ids when it writes
            // them back.
            Cursor cursor = getDB().rawQuery("select * from "+WEATHER_LOCATIONS_TABLE_NAME, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        int    id         = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_ID));
                        String key        = cursor.getString(cursor.getColumnIndex(WEATHER_LOCATIONS_KEY));
                        int    position   = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_POSITION));
                        long   timeUpdate = cursor.getLong(cursor.getColumnIndex(WEATHER_LOCATIONS_TIME_UPDATE));

                        WeatherLocationDB dbLocations = new WeatherLocationDB(id, key, position, timeUpdate);
                        backup.getWeatherLocations().add(dbLocations);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("getBackup weather locations", ex);
        }

        return backup;
    }

    /**
     * Resets the app-library categories and their app assignments. It snapshots the current rows,
     * recreates the file from the asset, and writes back only categories and category children.
     * Every other table ends up as it is in the fresh asset copy, and copyDB stores the version
     * again.
     */
    public void resetData() {
        DBBackup dbBackup = getBackup();
        getDB().close();
        deleteDBFile();
        openCurrentDB();

        // A category that exists in the fresh copy is updated and any other is inserted. Both
        // paths take the name from nameDefault, the position from positionDefault and force state
        // to 1, so renames and reordering are dropped while the snapshot's id is kept. Example: a
        // category with default name "Games" renamed to "My Games" comes back as "Games".
        for (CategoryItem item : dbBackup.getCategories()) {
            String query = "select * from "+CATEGORY_TABLE_NAME+" WHERE "+CATEGORY_NAME_DEFAULT+" = ?";
            Cursor cursor = getDB().rawQuery(query, new String[]{item.getNameDefault()});

            if (cursor!=null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put(CATEGORY_NAME, item.getNameDefault());
                values.put(CATEGORY_POSITION, item.getPositionDefault());
                values.put(CATEGORY_ID, item.getId());
                values.put(CATEGORY_STATE, 1);
                getDB().update(CATEGORY_TABLE_NAME, values, CATEGORY_NAME_DEFAULT+" = ?", new String[]{item.getNameDefault()});
            } else {
                ContentValues values = new ContentValues();
                values.put(CATEGORY_NAME_DEFAULT, item.getNameDefault());
                values.put(CATEGORY_NAME, item.getNameDefault());
                values.put(CATEGORY_POSITION_DEFAULT, item.getPositionDefault());
                values.put(CATEGORY_POSITION, item.getPositionDefault());
                values.put(CATEGORY_ID, item.getId());
                values.put(CATEGORY_STATE, 1);
                getDB().insert(CATEGORY_TABLE_NAME, null, values);
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        // Every app returns to its default category, because idUsing is written from idDefault and
        // not from the snapshot's idUsing.
        for (DBBackup.DBCategoryChild item : dbBackup.getCategoryChilds()) {
            ContentValues values = new ContentValues();
            values.put(CATEGORY_CHILD_PACKAGENAME, item.getPackageName());
            values.put(CATEGORY_CHILD_ID_DEFAULT, item.getIdDefault());
            values.put(CATEGORY_CHILD_ID_USING, item.getIdDefault());
            getDB().insert(CATEGORY_CHILD_TABLE_NAME, null, values);
        }
    }

    /**
     * Replays a snapshot into a freshly copied file. Home, recent, category-child, hide-app,
     * settings-widget and wallpaper rows are inserted without checking what the asset already
     * holds. Categories are matched by nameDefault and weather locations by id, and each is
     * updated when present and inserted otherwise.
     */
    private void restore(DBBackup dbBackup) {
        Log.d("------- restore DB");

        // Ids are written explicitly so that folder data strings, which list child ids, still
        // point at the right rows.
        for (DBBackup.DBHome item : dbBackup.getHomes()) {
            ContentValues values = new ContentValues();
            values.put(HOME_ID, item.getId());
            values.put(HOME_TYPE, item.getType());
            values.put(HOME_LABEL, item.getLabel());
            values.put(HOME_X_POS, item.getX());
            values.put(HOME_Y_POS, item.getY());
            values.put(HOME_DATA, item.getData());
            values.put(HOME_PAGE, item.getPage());
            values.put(HOME_LOCATION, item.getLocation());
            values.put(HOME_STATE, item.getState());
            getDB().insert(HOME_TABLE_NAME, null, values);
        }

        // Recent rows get new ids. Only className, time, hh and state carry over.
        for (DBBackup.DBRecent item : dbBackup.getRecents()) {
            ContentValues values = new ContentValues();
            values.put(RECENT_CLASS_NAME, item.getClassName());
            values.put(RECENT_TIME, item.getTime());
            values.put(RECENT_HH, item.getHh());
            values.put(RECENT_STATE, item.getState());
            getDB().insert(RECENT_TABLE_NAME, null, values);
        }

        // Unlike resetData, the user's own name, position and state are restored here. A category
        // missing from the new asset is inserted with its default name and position but with the
        // user's state.
        for (CategoryItem item : dbBackup.getCategories()) {
            String query = "select * from "+CATEGORY_TABLE_NAME+" WHERE "+CATEGORY_NAME_DEFAULT+" = ?";
            Cursor cursor = getDB().rawQuery(query, new String[]{item.getNameDefault()});

            if (cursor!=null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put(CATEGORY_NAME, item.getName());
                values.put(CATEGORY_POSITION, item.getPosition());
                values.put(CATEGORY_ID, item.getId());
                values.put(CATEGORY_STATE, item.getState());
                getDB().update(CATEGORY_TABLE_NAME, values, CATEGORY_NAME_DEFAULT+" = ?", new String[]{item.getNameDefault()});
            } else {
                ContentValues values = new ContentValues();
                values.put(CATEGORY_NAME_DEFAULT, item.getNameDefault());
                values.put(CATEGORY_NAME, item.getNameDefault());
                values.put(CATEGORY_POSITION_DEFAULT, item.getPositionDefault());
                values.put(CATEGORY_POSITION, item.getPositionDefault());
                values.put(CATEGORY_ID, item.getId());
                values.put(CATEGORY_STATE, item.getState());
                getDB().insert(CATEGORY_TABLE_NAME, null, values);
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        for (DBBackup.DBCategoryChild item : dbBackup.getCategoryChilds()) {
            ContentValues values = new ContentValues();
            values.put(CATEGORY_CHILD_PACKAGENAME, item.getPackageName());
            values.put(CATEGORY_CHILD_ID_DEFAULT, item.getIdDefault());
            values.put(CATEGORY_CHILD_ID_USING, item.getIdUsing());
            getDB().insert(CATEGORY_CHILD_TABLE_NAME, null, values);
        }

        for (DBBackup.DBHideApp item : dbBackup.getHideApps()) {
            ContentValues values = new ContentValues();
            values.put(HIDE_APP_PACKAGE_NAME, item.getPackageName());
            values.put(HIDE_APP_CLASS_NAME, item.getClassName());
            values.put(HIDE_APP_STATUS, item.getStatus());
            getDB().insert(HIDE_APP_TABLE_NAME, null, values);
        }

        for (WeatherLocationDB item : dbBackup.getWeatherLocations()) {
            // Matching by id means a row the fresh copy already holds with the same id is updated
            // in place rather than inserted a second time.
            String query = "select * from "+WEATHER_LOCATIONS_TABLE_NAME+" WHERE "+WEATHER_LOCATIONS_ID+" = \""+item.getId()+"\"";
            Cursor cursor = getDB().rawQuery(query, null);

            if (cursor!=null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put(WEATHER_LOCATIONS_KEY, item.getKey());
                values.put(WEATHER_LOCATIONS_POSITION, item.getPosition());
                values.put(WEATHER_LOCATIONS_TIME_UPDATE, item.getTimeUpdate());
                getDB().update(WEATHER_LOCATIONS_TABLE_NAME, values, WEATHER_LOCATIONS_ID+" = \""+item.getId()+"\"", null);
            } else {
                ContentValues values = new ContentValues();
                values.put(WEATHER_LOCATIONS_ID, item.getId());
                values.put(WEATHER_LOCATIONS_KEY, item.getKey());
                values.put(WEATHER_LOCATIONS_POSITION, item.getPosition());
                values.put(WEATHER_LOCATIONS_TIME_UPDATE, item.getTimeUpdate());
                getDB().insert(WEATHER_LOCATIONS_TABLE_NAME, null, values);
            }

            if (cursor!=null) {
                cursor.close();
            }
        }

        for (DBBackup.DBSettingsWidget item : dbBackup.getSettingsWidgets()) {
            ContentValues values = new ContentValues();
            values.put(SETTINGS_WIDGET_ITEM_ID, item.getItemId());
            values.put(SETTINGS_WIDGET_CONTENT, item.getContent());
            getDB().insert(SETTINGS_WIDGET_TABLE_NAME, null, values);
        }

        // wallpaperInsert gives each row a new id and writes that id back into the backed-up item.
        for (WallpaperDBItem item : dbBackup.getWallpaperDBItems()) {
            wallpaperInsert(item);
        }
    }

    /**
     * items manager
     */

    public void saveItemAsync(final Item item) {
        // Hands saveItem to Tasks.call under the name "saveItemAsync". The same Item object is
        // captured, not a copy of it.
        Tasks.call("saveItemAsync", () -> saveItem(item));
    }

    /**
     * Children of a non-empty folder are saved before the folder itself. A new child only gets its
     * row id from createItem's insert, and the folder's data string is built from the children's
     * ids. Saving the folder first would record the ids from before those inserts.
     */
    public void saveItem(Item item) {
        if (item.getType() == Constant.ItemType.FOLDER && !item.getChildItems().isEmpty()) {
            // Iterates over a copy, so a change to the folder's own list during the loop does not
            // break the iteration.
            ArrayList<Item> copyItems = new ArrayList<>(item.getChildItems());
            for (Item child : copyItems) {
                // Each child is forced into the Folder location. A Visible child becomes InFolder,
                // so queries that ask for Visible, such as getDesktop and getDock, do not also
                // show it outside the folder. Children in any other state keep that state.
                child.setLocation(Constant.ItemLocation.Folder);
                if (child.getState() == Constant.ItemState.Visible) {
                    child.setState(Constant.ItemState.InFolder);
                }
                saveItemDB(child);
            }
        }
        saveItemDB(item);
    }

    /**
     * Upsert by id. A missing cursor or zero matching rows leads to an insert, which also gives
     * the item its id. Otherwise every column except type is overwritten.
     */
    private void saveItemDB(Item item) {
        String query  = "select * from "+HOME_TABLE_NAME+" WHERE "+HOME_ID+" = " + item.getId();
        Cursor cursor = getDB().rawQuery(query, null);

        if (cursor==null || cursor.getCount()==0) {
            createItem(item);
        } else {
            updateItem(item);
        }

        if (cursor!=null) {
            cursor.close();
        }
    }

    /**
     * Inserts a new home row and writes the generated row id back into the item.
     * SQLiteDatabase.insert returns -1 on failure, so the item then carries -1, which getItem(int)
     * answers with null.
     */
    private void createItem(Item item) {
        ContentValues values = new ContentValues();
        values.put(HOME_TYPE, item.getType().toString());
        values.put(HOME_LABEL, item.getLabelIT());
        values.put(HOME_X_POS, item.getX());
        values.put(HOME_Y_POS, item.getY());

        // Packs data by type, and getSelection reverses it. APP stores the intent string. SHORTCUT
        // stores "value__intent", or just the intent when the value is empty. FOLDER stores each
        // child id followed by "__", so children 5 and 9 give "5__9__". WIDGET and WGC store
        // "widget__spanX__spanY__intent". Any other type leaves data out of the insert.
        switch (item.getType()) {
            case APP: {
                values.put(HOME_DATA, Tool.getIntentAsString(item.getIntent()));
                break;
            }

            case SHORTCUT: {
                // The "__" separator is only added when a shortcut value exists. getSelection
                // tells the two forms apart by looking for "__".
                String data = !TextUtils.isEmpty(item.getShortcutValue()) ? item.getShortcutValue()+"__" : "";
                data += Tool.getIntentAsString(item.getIntent());
                values.put(HOME_DATA, data);
                break;
            }

            case FOLDER: {
                String id = "";
                ArrayList<Item> copyItems = new ArrayList<>(item.getChildItems());
                for (Item itemSub : copyItems) {
                    // Null entries in the child list are skipped, so they add nothing to the id
                    // string.
                    if (itemSub!=null) {
                        id += itemSub.getId()+"__";
                    }
                }
                values.put(HOME_DATA, id);
                break;
            }

            case WIDGET:
            case WGC:
                values.put(HOME_DATA, item.getWidgetValue()+"__"+item.getSpanX()+"__"+item.getSpanY()+"__"+Tool.getIntentAsString(item.getIntent()));
                break;
        }

        // Location and state are stored as ordinals, and getSelection turns them back into
        // constants by index. Reordering ItemLocation or ItemState would therefore remap every
        // existing row.
        values.put(HOME_PAGE, item.getPage());
        values.put(HOME_LOCATION, item.getLocation().ordinal());
        values.put(HOME_STATE, item.getState().ordinal());

        item.setId((int) getDB().insert(HOME_TABLE_NAME, null, values));
    }

    /**
     * Uses the same data packing as createItem, but leaves the type column untouched. An update
     * therefore never changes an item's stored type.
     */
    private void updateItem(Item item) {
        ContentValues values = new ContentValues();
        values.put(HOME_LABEL, item.getLabelIT());
        values.put(HOME_X_POS, item.getX());
        values.put(HOME_Y_POS, item.getY());

        switch (item.getType()) {
            case APP: {
                values.put(HOME_DATA, Tool.getIntentAsString(item.getIntent()));
                break;
            }

            case SHORTCUT: {
                String data = !TextUtils.isEmpty(item.getShortcutValue()) ? item.getShortcutValue()+"__" : "";
                data += Tool.getIntentAsString(item.getIntent());
                values.put(HOME_DATA, data);
                break;
            }

            case FOLDER: {
                String id = "";
                ArrayList<Item> copyItems = new ArrayList<>(item.getChildItems());
                for (Item itemSub : copyItems) {
                    if (itemSub!=null) {
                        id += itemSub.getId()+"__";
                    }
                }
                values.put(HOME_DATA, id);
                break;
            }

            case WIDGET:
            case WGC:
                values.put(HOME_DATA, item.getWidgetValue()+"__"+item.getSpanX()+"__"+item.getSpanY()+"__"+Tool.getIntentAsString(item.getIntent()));
                break;
        }

        values.put(HOME_PAGE, item.getPage());
        values.put(HOME_LOCATION, item.getLocation().ordinal());
        values.put(HOME_STATE, item.getState().ordinal());

        getDB().update(HOME_TABLE_NAME, values, HOME_ID+" = " + item.getId(), null);
    }

    /**
     * Writes only the label column through Tasks.call and leaves position, data and state alone.
     * It matches by id, so an item without a row changes nothing.
     */
    public void updateItemLabel(final Item item) {
        Tasks.call(() -> {
            ContentValues values = new ContentValues();
            values.put(HOME_LABEL, item.getLabelIT());
            getDB().update(HOME_TABLE_NAME, values, HOME_ID+" = " + item.getId(), null);
        });
    }

    /**
     * With checkChild true, a folder's children are deleted first, recursively, and then the
     * folder row itself. Both overloads below pass false. WIDGET rows also release their widget
     * through WidgetManager using the stored widget value. WGC rows take no such step.
     */
    public void deleteItem(Item item, boolean checkChild) {
        if (checkChild && item.getType() == Constant.ItemType.FOLDER) {
            ArrayList<Item> copyItems = new ArrayList<>(item.getChildItems());
            for (Item child : copyItems) {
                deleteItem(child, checkChild);
            }
        }

        getDB().delete(HOME_TABLE_NAME, HOME_ID+" = ?", new String[]{String.valueOf(item.getId())});
        if (item.getType() == Constant.ItemType.WIDGET) {
            WidgetManager.get().removeWidget(item.getWidgetValue());
        }
    }

    /**
     * Uses getAllItems(true), so hidden and in-folder rows are removed too. Folders are skipped,
     * and a folder's children are reached as rows of their own. A folder's data string may then
     * still list a deleted child id, and getSelection drops that id because getItem returns null
     * for it.
     */
    public void deleteItem(String packageName) {
        ArrayList<Item> copy = getAllItems(true);
        for (Item item : copy) {
            if (item.getType() != Constant.ItemType.FOLDER && item.getPackageName().equals(packageName)) {
                deleteItem(item, false);
            }
        }
    }

    /**
     * Works like the package overload, but both package and class must match, so other activities
     * of the same package keep their items.
     */
    public void deleteItem(App app) {
        ArrayList<Item> copy = getAllItems(true);
        for (Item item : copy) {
            if (item.getType() != Constant.ItemType.FOLDER && item.getPackageName().equals(app.getPackageName()) && item.getClassName().equals(app.getClassName())) {
                deleteItem(item, false);
            }
        }
    }

    /**
     * With all true, every row is returned, including hidden and in-folder ones. With false, only
     * Visible rows are returned. Each row goes through getSelection, so loading a folder also runs
     * one query per child and may re-save misplaced children.
     */
    public ArrayList<Item> getAllItems(boolean all) {
        String query = "select * from "+HOME_TABLE_NAME;

        if (!all) {
            query += " WHERE "+HOME_STATE+" = " + Constant.ItemState.Visible.ordinal();
        }

        Cursor           cursor = getDB().rawQuery(query, null);
        ArrayList<Item> items  = new ArrayList<>();

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                do {
                    items.add(getSelection(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return items;
    }

    /**
     * Returns only Visible rows whose location is the SM ordinal. Folder children are left out
     * because they are stored as InFolder.
     */
    public ArrayList<Item> getSM() {
        Cursor           cursor = getDB().rawQuery("select * from "+HOME_TABLE_NAME+" WHERE "+HOME_LOCATION+" = " + Constant.ItemLocation.SM.ordinal() + " AND "+HOME_STATE+" = " + Constant.ItemState.Visible.ordinal(), null);
        ArrayList<Item> items  = new ArrayList<>();

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                do {
                    items.add(getSelection(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return items;
    }

    /**
     * Visible desktop rows on exactly the given page. A page with no rows gives an empty list.
     */
    public ArrayList<Item> getDesktop(int page) {
        String query = "select * from "+HOME_TABLE_NAME+" WHERE "+HOME_LOCATION+" = " + Constant.ItemLocation.Desktop.ordinal() + " AND "+HOME_STATE+" = " + Constant.ItemState.Visible.ordinal() + " AND "+HOME_PAGE+" = " + page;
        Cursor           cursor = getDB().rawQuery(query, null);
        ArrayList<Item> items  = new ArrayList<>();

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                do {
                    items.add(getSelection(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return items;
    }

    /**
     * The complement of getDesktop: visible desktop rows on every page except the given one.
     */
    public ArrayList<Item> getDesktopException(int page) {
        String query = "select * from "+HOME_TABLE_NAME+" WHERE "+HOME_LOCATION+" = " + Constant.ItemLocation.Desktop.ordinal() + " AND "+HOME_STATE+" = " + Constant.ItemState.Visible.ordinal() + " AND "+HOME_PAGE+" != " + page;
        Cursor           cursor = getDB().rawQuery(query, null);
        ArrayList<Item> items  = new ArrayList<>();

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                do {
                    items.add(getSelection(cursor));
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return items;
    }

    /**
     * Highest page number among desktop rows of any state. It stays 0 when the cursor yields no
     * row to read.
     */
    public int getMaxPageDesktop() {
        int max = 0;

        String query = "select max("+HOME_PAGE+") from "+HOME_TABLE_NAME+" where "+HOME_LOCATION+" = " + Constant.ItemLocation.Desktop.ordinal();
        Cursor cursor = getDB().rawQuery(query, null);

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                max = cursor.getInt(0);
            }
            cursor.close();
        }

        return max;
    }

    /**
     * Convenience form that always saves the placed item.
     */
    public boolean addItemAutoDB(Item item) {
        return addItemAutoDB(item, true);
    }

    /**
     * Places the item in the cell after the last filled one on the highest desktop page. The query
     * orders that page's rows by y and then x, both descending, so the first row is the last cell
     * in reading order. Empty cells earlier on the page are not reused. It returns false only when
     * the query gives no cursor.
     */
    public boolean addItemAutoDB(Item item, boolean save) {
        String query = "SELECT "+HOME_PAGE+", "+HOME_X_POS+", "+HOME_Y_POS+" FROM "+HOME_TABLE_NAME+" where "+HOME_LOCATION+" = " + Constant.ItemLocation.Desktop.ordinal() + " and "+HOME_PAGE+" = (select max("+HOME_PAGE+")" + " from "+HOME_TABLE_NAME+" where "+HOME_LOCATION+" = " + Constant.ItemLocation.Desktop.ordinal() + ") ORDER by "+HOME_Y_POS+" desc, "+HOME_X_POS+" desc";
        Cursor cursor = getDB().rawQuery(query, null);

        if (cursor!=null) {
            // With no desktop rows at all, page, i and j stay 0, so after the increment below the
            // first item goes to (1,0) on page 0.
            int page = 0;
            int i = 0;
            int j = 0;

            if (cursor.moveToFirst()) {
                page = cursor.getInt(0);
                i    = cursor.getInt(1);
                j    = cursor.getInt(2);
            }

            cursor.close();

            int maxCol = AppSettings.get().desktopColumnCount();
            int maxRow = AppSettings.get().desktopRowCount();
            // Example with 4 columns and 6 rows. A last cell of (1,2) on page 2 gives (2,2) on
            // page 2. A last cell of (3,5) gives i 4, which wraps to column 0. Row 6 then wraps to
            // row 0 and the page becomes 3, so the item lands at (0,0) on page 3.
            i++;

            if (i >= maxCol) {
                i = 0;
                j++;

                if (j >= maxRow) {
                    j = 0;
                    page++;
                }
            }

            item.setX(i);
            item.setY(j);
            item.setPage(page);

            // With save false, the item only receives its x, y and page. The caller is then
            // responsible for writing it.
            if (save)
                saveItem(item);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Places the item after the last filled cell of the given page and always saves it. i starts
     * at -1, so an empty page yields (0,0). When the page is full, the method calls itself with
     * page + 1, moving on one page at a time until a page has room.
     */
    public boolean addItemAutoDB(Item item, int page) {
        String query = "SELECT "+HOME_PAGE+", "+HOME_X_POS+", "+HOME_Y_POS+" FROM "+HOME_TABLE_NAME+" where "+HOME_LOCATION+" = " + Constant.ItemLocation.Desktop.ordinal() + " and "+HOME_PAGE+" = " + page + " ORDER by "+HOME_Y_POS+" desc, "+HOME_X_POS+" desc";
        Cursor cursor = getDB().rawQuery(query, null);

        if (cursor != null) {
            int i = -1;
            int j = 0;

            if (cursor.moveToFirst()) {
                // Reassigning page from the row changes nothing, because the query already
                // restricts rows to this page.
                page = cursor.getInt(0);
                i    = cursor.getInt(1);
                j    = cursor.getInt(2);
            }

            cursor.close();

            int maxCol = AppSettings.get().desktopColumnCount();
            int maxRow = AppSettings.get().desktopRowCount();
            i++;

            if (i >= maxCol) {
                i = 0;
                j++;

                // Example with 4 columns and 6 rows: a last cell of (3,5) wraps to column 0 and
                // row 6, so the search moves on to the next page. An empty next page gives (0,0)
                // there.
                if (j>=maxRow) {
                    page++;
                    return addItemAutoDB(item, page);
                }
            }

            item.setX(i);
            item.setY(j);
            item.setPage(page);

            saveItem(item);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Visible rows in the Dock location, in whatever order SQLite returns them. Callers must sort
     * by x or y if they need order.
     */
    public ArrayList<Item> getDock() {
        Cursor           cursor = getDB().rawQuery("select * from "+HOME_TABLE_NAME+" WHERE "+HOME_LOCATION+" = "+Constant.ItemLocation.Dock.ordinal()+" AND "+HOME_STATE+" = "+Constant.ItemState.Visible.ordinal(), null);
        ArrayList<Item> items  = new ArrayList<>();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    items.add(getSelection(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return items;
    }

    /**
     * Returns the first FOLDER row whose label equals name, or null. String.valueOf turns a null
     * name into the text "null", which is then searched for.
     */
    public Item getFolderItem(String name) {
        Item item = null;
        String query = "select * from "+HOME_TABLE_NAME+" WHERE "+HOME_LABEL+" = ? AND "+HOME_TYPE+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(name), Constant.ItemType.FOLDER.toString()});

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                item = getSelection(cursor);
            }
            cursor.close();
        }

        return item;
    }

    /**
     * -1 is answered with null without a query. Because getSelection calls this method for each
     * folder child, a folder inside a folder is loaded recursively.
     */
    public Item getItem(int id) {
        if (id==-1) {
            return null;
        }

        Item item = null;

        String query = "select * from "+HOME_TABLE_NAME+" WHERE "+HOME_ID+" = " + id;
        Cursor cursor = getDB().rawQuery(query, null);

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                item = getSelection(cursor);
            }
            cursor.close();
        }

        return item;
    }

    /**
     * Matches rows whose data equals the intent's string form exactly. That finds APP rows and
     * shortcuts stored without a value. Folders, widgets and shortcuts with a value store other
     * text and never match. Any exception is logged and counts as not found.
     */
    public boolean checkItem(Intent intent) {
        try {
            boolean exits    = false;
            String  query = "select * from "+HOME_TABLE_NAME+" WHERE "+HOME_DATA+" = ?";
            Cursor  cursor = getDB().rawQuery(query, new String[]{String.valueOf(Tool.getIntentAsString(intent))});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    exits = true;
                }
                cursor.close();
            }

            return exits;
        } catch (Exception ex) {
            Log.e("checkItem", ex);
        }

        return false;
    }

    /**
     * Uses the same exact data match as checkItem but returns the first matching row as an Item.
     * It returns null when nothing matches or the query throws.
     */
    public Item getItem(Intent intent) {
        Item item   = null;
        try {
            String query  = "select * from "+HOME_TABLE_NAME+" WHERE "+HOME_DATA+" = ?";
            Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(Tool.getIntentAsString(intent))});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    item = getSelection(cursor);
                }
                cursor.close();
            }

            return item;
        } catch (Exception ex) {
            Log.e("getItem", ex);
        }

        return item;
    }

    /**
     * Uses the same exact data match, but reads only the label column. It returns null when no row
     * matches.
     */
    public String getLabelItem(Intent intent) {
        String label = null;
        try {
            String query  = "select "+HOME_LABEL+" from "+HOME_TABLE_NAME+" WHERE "+HOME_DATA+" = ?";
            Cursor cursor = getDB().rawQuery(query, new String[]{String.valueOf(Tool.getIntentAsString(intent))});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    label = cursor.getString(cursor.getColumnIndex(HOME_LABEL));
                }
                cursor.close();
            }

            return label;
        } catch (Exception ex) {
            Log.e("getLabelItem", ex);
        }

        return label;
    }

    /**
     * Rebuilds an Item from the cursor's current row. The cursor must sit on a home row read with
     * all columns, because every column is looked up by name. The type column must hold an
     * ItemType constant name, since valueOf throws on anything else.
     */
    private Item getSelection(Cursor cursor) {
        Item item = new Item();
        item.setId(cursor.getInt(cursor.getColumnIndex(HOME_ID)));
        item.setType(Constant.ItemType.valueOf(cursor.getString(cursor.getColumnIndex(HOME_TYPE))));
        item.setLabel(cursor.getString(cursor.getColumnIndex(HOME_LABEL)));
        item.setX(cursor.getInt(cursor.getColumnIndex(HOME_X_POS)));
        item.setY(cursor.getInt(cursor.getColumnIndex(HOME_Y_POS)));

        String data = cursor.getString(cursor.getColumnIndex(HOME_DATA));

        switch (item.getType()) {
            case APP:
                item.setIntent(Tool.getIntentFromString(data));
                break;

            case SHORTCUT:
                // "value__intent" gives the shortcut value from the first part and the intent from
                // the second. Data without "__" is treated as the intent alone.
                if (data.contains("__")) {
                    String[] split = data.split("__");
                    item.setShortcutValue(split[0]);
                    if (split.length > 1) {
                        item.setIntent(Tool.getIntentFromString(split[1]));
                    }
                } else {
                    item.setIntent(Tool.getIntentFromString(data));
                }
                break;

            case FOLDER:
                // Data such as "5__9__" splits into "5" and "9", because split drops trailing
                // empty strings. An empty data string gives one empty part, which the isEmpty
                // check skips. Each id costs one getItem query, and children with no row or in
                // HiddenHome state are left out.
                String[] split = data.split("__");

                for (String aSplit : split) {
                    if (!aSplit.isEmpty()) {
                        Item subItem = getItem(Integer.parseInt(aSplit));
                        if (subItem != null && subItem.getState() != Constant.ItemState.HiddenHome) {
                            // A child is kept unchanged only when it is in the Folder location
                            // with page not -1, and x and y are each not -1 and below 3.
                            if (subItem.getLocation() == Constant.ItemLocation.Folder && subItem.getX() != -1 && subItem.getY() != -1 && subItem.getPage() != -1 && subItem.getX() < 3 && subItem.getY() < 3) {
                                item.getChildItems().add(subItem);
                            } else {
                                // child with an invalid folder position: reset it and store it again
                                subItem.setLocation(Constant.ItemLocation.Folder);
                                subItem.setState(Constant.ItemState.InFolder);
                                subItem.setX(-1);
                                subItem.setY(-1);
                                subItem.setPage(-1);

                                item.addChildItem(subItem);
                                // Reading a folder can therefore write to the table. saveItem
                                // updates the child's existing row by id, and the InFolder state
                                // set above is kept because saveItem only converts Visible
                                // children.
                                saveItem(subItem);
                            }
                        }
                    }
                }
                break;

            case WIDGET:
            case WGC:
                // Needs at least three numeric parts, otherwise indexing or parseInt throws and
                // the whole read fails. A fourth part, the intent, is read only when present.
                String[] dataSplit = data.split("__");
                item.setWidgetValue(Integer.parseInt(dataSplit[0]));
                item.setSpanX(Integer.parseInt(dataSplit[1]));
                item.setSpanY(Integer.parseInt(dataSplit[2]));
                if (dataSplit.length>3) {
                    item.setIntent(Tool.getIntentFromString(dataSplit[3]));
                }
                break;
        }

        // Page, location and state are set after the type-specific part. Location and state are
        // indexes into the enum's values, so a stored number outside that range throws.
        item.setPage(cursor.getInt(cursor.getColumnIndex(HOME_PAGE)));
        item.setLocation(Constant.ItemLocation.values()[cursor.getInt(cursor.getColumnIndex(HOME_LOCATION))]);
        item.setState(Constant.ItemState.values()[cursor.getInt(cursor.getColumnIndex(HOME_STATE))]);

        return item;
    }

    /**
     * recent manager
     */

    public void addRecentApp(App app, Constant.RecentState state) {
        // Builds the "package/class" key that getSuggestionApps and getRecentAddedApps later split
        // on "/".
        addRecentApp(app.getPackageName()+"/"+app.getClassName(), state);
    }

    /**
     * Records one row per call through Tasks.call. The row holds the current epoch milliseconds,
     * the hour of day parsed from the "HH" format (14:05 gives 14) and the RecentState ordinal.
     */
    public void addRecentApp(final String className, final Constant.RecentState state) {
        Tasks.call(() -> {
            ContentValues values = new ContentValues();
            values.put(RECENT_CLASS_NAME, className);
            values.put(RECENT_TIME, System.currentTimeMillis());
            values.put(RECENT_HH, Integer.parseInt(BaseUtils.getTime(System.currentTimeMillis(), "HH")));
            values.put(RECENT_STATE, state.ordinal());

            getDB().insert(RECENT_TABLE_NAME, null, values);
        });
    }

    /**
     * Suggests up to size apps. It first takes the class names recorded most often in the current
     * hour and the hours on either side, filtered by state when state is not null. It then fills
     * up with other apps from AppManager in that list's order. Apps AppManager cannot find, hidden
     * apps and duplicates are skipped.
     */
    public ArrayList<App> getSuggestionApps(int size, Constant.RecentState state) {
        ArrayList<App> apps = new ArrayList<>();
        int hour = Integer.parseInt(BaseUtils.getTime(System.currentTimeMillis(), "HH"));
        // The neighbouring hours wrap around midnight. At hour 0 the window is 23, 0 and 1, and at
        // hour 23 it is 22, 23 and 0.
        int hour_p = hour > 0 ? hour - 1 : 23;
        int hour_n = hour < 23 ? hour + 1 : 0;

        // Grouping by className and ordering by count(*) descending puts the most frequent entry
        // first. Only className is read from each group. In the state branch the three hour tests
        // are wrapped in parentheses so the state condition applies to all of them. Without the
        // parentheses, "and" would bind only to the last hour.
        String   query  = state != null ? "select *, count(*) from "+RECENT_TABLE_NAME+" where ("+RECENT_HH+" = " + hour + " or "+RECENT_HH+" = " + hour_p + " or "+RECENT_HH+" = " + hour_n + ") and "+RECENT_STATE+" = "+state.ordinal()+" group by "+RECENT_CLASS_NAME+" order by count(*) desc" : "select *, count(*) from "+RECENT_TABLE_NAME+" where "+RECENT_HH+" = " + hour + " or "+RECENT_HH+" = " + hour_p + " or "+RECENT_HH+" = " + hour_n + " group by "+RECENT_CLASS_NAME+" order by count(*) desc";
        Cursor cursor = getDB().rawQuery(query, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Checked before each row, so at most size apps come from the recent table.
                    // With size 0, nothing is added.
                    if (apps.size() >= size) {
                        break;
                    }

                    String   result = cursor.getString(cursor.getColumnIndex(RECENT_CLASS_NAME));
                    // split[1] requires a "/" in the stored key. A key without one makes the index
                    // throw.
                    String[] split  = result.split("/");
                    App      app    = AppManager.get().findApp(split[0], split[1]);

                    if (app != null && !apps.contains(app) && !app.hideCheck()) {
                        apps.add(app);
                    }
                } while (cursor.moveToNext());
            }
        }

        // The fill-up only runs when recents gave fewer than size apps. It walks a copy of
        // AppManager's list, so changes to that list meanwhile do not disturb the loop.
        if (apps.size() < size) {
            ArrayList<App> appsList = new ArrayList<>(AppManager.get().getAllApps());
            for (App app : appsList) {
                if (!apps.contains(app) && !app.hideCheck()) {
                    apps.add(app);
                }
               // Checked after adding, so the fill-up stops exactly at size.
               if (apps.size() >= size) {
                    break;
                }
            }
        }

        // The cursor is closed only after both phases, because it stays open while the fill-up
        // runs.
        if (cursor!=null) {
            cursor.close();
        }
        return apps;
    }

    /**
     * Returns the newest ADD-state entries first, deduplicated and limited to size. Unlike
     * getSuggestionApps there is no fill-up, so fewer than size apps can come back.
     */
    public ArrayList<App> getRecentAddedApps(int size) {
        ArrayList<App> apps = new ArrayList<>();
        String   query  = "select * from "+RECENT_TABLE_NAME+" where "+RECENT_STATE+" = " + Constant.RecentState.ADD.ordinal() + " order by "+RECENT_TIME+" desc";
        Cursor cursor = getDB().rawQuery(query, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    if (apps.size() >= size) {
                        break;
                    }

                    String   result = cursor.getString(cursor.getColumnIndex(RECENT_CLASS_NAME));
                    String[] split  = result.split("/");
                    App      app    = AppManager.get().findApp(split[0], split[1]);

                    if (app != null && !apps.contains(app) && !app.hideCheck()) {
                        apps.add(app);
                    }
                } while (cursor.moveToNext());
            }
        }

        if (cursor!=null)
            cursor.close();
        return apps;
    }

    /**
     * app library
     */

    public void alAddCategory(String nameDefault) {
        // Adds a category only if no row has this nameDefault yet. Existing rows, even renamed
        // ones, are left as they are.
        String query = "select * from "+CATEGORY_TABLE_NAME+" WHERE "+CATEGORY_NAME_DEFAULT+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{nameDefault});

        if (cursor==null || !cursor.moveToFirst()) {
            if (cursor!=null) {
                cursor.close();
            }
            // The new position is one past the largest position among rows whose id is not 1000.
            // Positions 0 to 11 give 12, and both position and positionDefault take that value.
            // The id is set to -10 and state to 1. max stays 1000 only when the cursor is missing
            // or yields no row.
            cursor = getDB().rawQuery("select max("+CATEGORY_POSITION+") from "+CATEGORY_TABLE_NAME+" where "+CATEGORY_ID+" != 1000", null);
            int max = 1000;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    max = cursor.getInt(0)+1;
                }
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put(CATEGORY_NAME_DEFAULT, nameDefault);
            values.put(CATEGORY_NAME, nameDefault);
            values.put(CATEGORY_POSITION_DEFAULT, max);
            values.put(CATEGORY_POSITION, max);
            values.put(CATEGORY_ID, -10);
            values.put(CATEGORY_STATE, 1);
            getDB().insert(CATEGORY_TABLE_NAME, null, values);
        }
        // On the path where a matching row was found, this closes the lookup cursor that the
        // branch above never touched.
        if (cursor!=null) {
            cursor.close();
        }
    }

    /**
     * Looks up a category by id and returns its default name, or "" when no row matches. If
     * several rows share an id, the first one returned is used.
     */
    public String alGetCategoryNameDefault(int id) {
        String query = "select "+CATEGORY_NAME_DEFAULT+" from "+ CATEGORY_TABLE_NAME+" where "+CATEGORY_ID+" = " + id;
        Cursor cursor = getDB().rawQuery(query, null);
        String result = "";

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Returns the current, possibly user-edited name for a default name, or "" when no row
     * matches.
     */
    public String alGetCategoryName(String nameDefault) {
        String query = "select "+CATEGORY_NAME+" from "+ CATEGORY_TABLE_NAME+" where "+CATEGORY_NAME_DEFAULT+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{nameDefault});
        String result = "";

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Upsert keyed on package name. An existing row only changes idUsing, which preserves
     * idDefault for alResetDefault. A new row stores the same value in both columns.
     */
    public void alSaveApp(String packageName, String idUsing) {
        String query = "select * from "+CATEGORY_CHILD_TABLE_NAME+" where "+CATEGORY_CHILD_PACKAGENAME+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{packageName});

        if (cursor!=null && cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put(CATEGORY_CHILD_ID_USING, idUsing);
            getDB().update(CATEGORY_CHILD_TABLE_NAME, values, CATEGORY_CHILD_PACKAGENAME+" = ?", new String[]{packageName});
        } else {
            ContentValues values = new ContentValues();
            values.put(CATEGORY_CHILD_PACKAGENAME, packageName);
            values.put(CATEGORY_CHILD_ID_DEFAULT, idUsing);
            values.put(CATEGORY_CHILD_ID_USING, idUsing);
            getDB().insert(CATEGORY_CHILD_TABLE_NAME, null, values);
        }

        if (cursor!=null) {
            cursor.close();
        }
    }

    /**
     * Returns the category id the package currently uses, or "" when the package has no row.
     */
    public String alGetIdUsing(String packageName) {
        String query = "select "+CATEGORY_CHILD_ID_USING+" from "+CATEGORY_CHILD_TABLE_NAME+" where "+CATEGORY_CHILD_PACKAGENAME+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{packageName});

        String result = "";

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Returns {position, positionDefault} for the category, or {1000, 1000} when no row matches.
     */
    public int[] alGetPosition(String nameDefault) {
        int[] intsReturn = new int[]{1000, 1000};
        String query  = "select * from "+CATEGORY_TABLE_NAME+" where "+CATEGORY_NAME_DEFAULT+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{nameDefault});

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                intsReturn[0] = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION));
                intsReturn[1] = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION_DEFAULT));
            }

            cursor.close();
        }

        return intsReturn;
    }

    /**
     * Returns every category in ascending position order. This is the order alSaveCategories
     * expects back when it renumbers positions.
     */
    public ArrayList<CategoryItem> alGetCategories() {
        ArrayList<CategoryItem> categoryItems = new ArrayList<>();

        String   query  = "select * from "+CATEGORY_TABLE_NAME+" order by "+CATEGORY_POSITION+" asc";
        Cursor cursor = getDB().rawQuery(query, null);

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                do {
                    String nameDefault     = cursor.getString(cursor.getColumnIndex(CATEGORY_NAME_DEFAULT));
                    String name            = cursor.getString(cursor.getColumnIndex(CATEGORY_NAME));
                    int    positionDefault = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION_DEFAULT));
                    int    position        = cursor.getInt(cursor.getColumnIndex(CATEGORY_POSITION));
                    int    id              = cursor.getInt(cursor.getColumnIndex(CATEGORY_ID));
                    int    state           = cursor.getInt(cursor.getColumnIndex(CATEGORY_STATE));

                    categoryItems.add(new CategoryItem(nameDefault, name, position, positionDefault, id, state));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return categoryItems;
    }

    /**
     * Each category's position becomes its index in the list, so [A, B, C] gives 0, 1 and 2. Name
     * and state come from the item. Rows are matched by nameDefault, and positionDefault and id
     * are never changed here. An item whose nameDefault has no row changes nothing.
     */
    public void alSaveCategories(ArrayList<CategoryItem> items) {
        for (int i=0; i<items.size(); i++) {
            CategoryItem item = items.get(i);

            ContentValues values = new ContentValues();
            values.put(CATEGORY_POSITION, i);
            values.put(CATEGORY_NAME, item.getName());
            values.put(CATEGORY_STATE, item.getState());
            if (getDB()!=null)
                getDB().update(CATEGORY_TABLE_NAME, values, CATEGORY_NAME_DEFAULT+" = ?", new String[]{item.getNameDefault()});
        }
    }

    /**
     * Puts every category back to its default position and name with state 1, then sends every app
     * back to its default category. Unlike resetData, it works in place and keeps the file.
     */
    public void alResetDefault() {
        ArrayList<CategoryItem> items = alGetCategories();
        for (CategoryItem item : items) {
            ContentValues values = new ContentValues();
            values.put(CATEGORY_POSITION, item.getPositionDefault());
            values.put(CATEGORY_NAME, item.getNameDefault());
            values.put(CATEGORY_STATE, 1);
            getDB().update(CATEGORY_TABLE_NAME, values, CATEGORY_NAME_DEFAULT+" = ?", new String[]{item.getNameDefault()});
        }

        // Each child row's idUsing is set from its own idDefault, matched by package name while
        // the cursor walks the table.
        Cursor cursor = getDB().rawQuery("select * from "+CATEGORY_CHILD_TABLE_NAME, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    values.put(CATEGORY_CHILD_ID_USING, cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_ID_DEFAULT)));
                    getDB().update(CATEGORY_CHILD_TABLE_NAME, values, CATEGORY_CHILD_PACKAGENAME+" = ?", new String[]{cursor.getString(cursor.getColumnIndex(CATEGORY_CHILD_PACKAGENAME))});
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
    }

    /**
     * Returns the state of the category with this id, or 1 when no row matches.
     */
    public int alGetState(int id) {
        int state = 1;
        Cursor cursor;
        String query = "select "+CATEGORY_STATE+" from "+ CATEGORY_TABLE_NAME+" where "+CATEGORY_ID+" = " + id;
        cursor = getDB().rawQuery(query, null);

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                state = cursor.getInt(0);
            }
            cursor.close();
        }

        return state;
    }

    /**
     * Returns the state of the category with this default name, or 1 when no row matches.
     */
    public int alGetState(String nameDefault) {
        int state = 1;
        Cursor cursor;
        String query = "select "+CATEGORY_STATE+" from "+ CATEGORY_TABLE_NAME+" where "+CATEGORY_NAME_DEFAULT+" = ?";
        cursor = getDB().rawQuery(query, new String[]{nameDefault});

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                state = cursor.getInt(0);
            }

            cursor.close();
        }

        return state;
    }

    /**
     * hide app manager
     */

    public boolean hideCheck(String packageName, String className) {
        // Returns true when at least one row matches both package and class. Duplicate rows make
        // no difference, because only the count is tested.
        String query  = "select * from "+HIDE_APP_TABLE_NAME+" where "+HIDE_APP_PACKAGE_NAME+" = ? and "+HIDE_APP_CLASS_NAME+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{packageName, className});

        if (cursor!=null) {
            if (cursor.getCount()>0) {
                cursor.close();
                return true;
            }

            cursor.close();
        }

        return false;
    }

    /**
     * Returns true when any row has this package, whatever its class.
     */
    public boolean hideCheck(String packageName) {
        String query  = "select * from "+HIDE_APP_TABLE_NAME+" where "+HIDE_APP_PACKAGE_NAME+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{packageName});

        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                cursor.close();
                return true;
            }

            cursor.close();
        }

        return false;
    }

    /**
     * Inserts without checking for an existing row and leaves status unset. Repeated calls create
     * duplicates, which hideCheck ignores and deleteHideApp removes together.
     */
    public void addHideApp(String packageName, String className) {
        ContentValues values = new ContentValues();
        values.put(HIDE_APP_PACKAGE_NAME, packageName);
        values.put(HIDE_APP_CLASS_NAME, className);
        getDB().insert(HIDE_APP_TABLE_NAME, null, values);
    }

    /**
     * Deletes every row matching both package and class, including duplicates.
     */
    public void deleteHideApp(String packageName, String className) {
        getDB().delete(HIDE_APP_TABLE_NAME, HIDE_APP_PACKAGE_NAME+" = ? and "+HIDE_APP_CLASS_NAME+" = ?", new String[]{packageName, className});
    }


    /**
     * weather manager
     */

    public ArrayList<WeatherLocationDB> weatherLocationsDB() {
        // Returns locations in ascending position order, keeping only those whose cached
        // location.txt exists under cacheDir/app/weather/<key>. Rows without that file are deleted
        // from the table as they are found.
        ArrayList<WeatherLocationDB> locations = new ArrayList<>();

        Cursor   cursor = getDB().rawQuery("select * from "+WEATHER_LOCATIONS_TABLE_NAME+" order by "+WEATHER_LOCATIONS_POSITION+" asc", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int    id         = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_ID));
                    String key        = cursor.getString(cursor.getColumnIndex(WEATHER_LOCATIONS_KEY));
                    int    position   = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_POSITION));
                    long   timeUpdate = cursor.getLong(cursor.getColumnIndex(WEATHER_LOCATIONS_TIME_UPDATE));

                    WeatherLocationDB dbLocations = new WeatherLocationDB(id, key, position, timeUpdate);

                    File file = new File(BaseApplication.get().getCacheDir().getPath()+"/app/weather/"+key+"/location.txt");

                    if (file.exists())
                        locations.add(dbLocations);
                    else
                        weatherDeleteLocation(dbLocations);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return locations;
    }

    /**
     * Reads one location by id, or returns null when no row matches.
     */
    public WeatherLocationDB weatherLocationDB(long id) {
        String     query    = "select * from "+WEATHER_LOCATIONS_TABLE_NAME+" where "+WEATHER_LOCATIONS_ID+" = " + id;
        Cursor   cursor   = getDB().rawQuery(query, null);
        WeatherLocationDB dbLocations = null;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int    id1        = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_ID));
                String key        = cursor.getString(cursor.getColumnIndex(WEATHER_LOCATIONS_KEY));
                int    position   = cursor.getInt(cursor.getColumnIndex(WEATHER_LOCATIONS_POSITION));
                long   timeUpdate = cursor.getLong(cursor.getColumnIndex(WEATHER_LOCATIONS_TIME_UPDATE));

                dbLocations = new WeatherLocationDB(id1, key, position, timeUpdate);
            }
            cursor.close();
        }
        return dbLocations;
    }

    /**
     * Changes only the key of the row with id -1, which is the same row weatherDeleteLocation
     * refuses to delete.
     */
    public void weatherUpdateCurrent(String newCurrent) {
        ContentValues value = new ContentValues();
        value.put(WEATHER_LOCATIONS_KEY, newCurrent);
        if (getDB() != null)
            getDB().update(WEATHER_LOCATIONS_TABLE_NAME, value, WEATHER_LOCATIONS_ID+" = -1", null);
    }

    /**
     * Returns -1 without inserting when the key already exists. Otherwise it returns the new row
     * id from insert, which is also -1 if the insert fails.
     */
    public long weatherAddLocation(WeatherManager.WeatherLocation weatherLocation) {
        String query  = "select * from "+WEATHER_LOCATIONS_TABLE_NAME+" where "+WEATHER_LOCATIONS_KEY+" = ?";
        Cursor cursor = getDB().rawQuery(query, new String[]{weatherLocation.Key});

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursor.close();
                return -1;
            } else {
                cursor.close();
            }
        }

        ContentValues values = new ContentValues();
        values.put(WEATHER_LOCATIONS_KEY, weatherLocation.Key);
        // The new location goes one past the current highest position. timeUpdate 0 makes
        // weatherCheckUpdate see it as due immediately, since the elapsed time is then the whole
        // epoch.
        values.put(WEATHER_LOCATIONS_POSITION, weatherMaxPosition()+1);
        values.put(WEATHER_LOCATIONS_TIME_UPDATE, 0);

        return getDB().insert(WEATHER_LOCATIONS_TABLE_NAME, null, values);
    }

    /**
     * Returns the largest position across all weather rows, or 0 when the cursor yields no row.
     */
    private int weatherMaxPosition() {
        int      max    = 0;
        Cursor cursor = getDB().rawQuery("select max("+WEATHER_LOCATIONS_POSITION+") from "+WEATHER_LOCATIONS_TABLE_NAME, null);
        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                max = cursor.getInt(0);
            }
            cursor.close();
        }
        return max;
    }

    /**
     * The row with id -1 is never deleted through this method.
     */
    public void weatherDeleteLocation(WeatherLocationDB weatherLocation) {
        if (weatherLocation.getId()==-1) {
            return;
        }

        getDB().delete(WEATHER_LOCATIONS_TABLE_NAME, WEATHER_LOCATIONS_ID+" = ?", new String[]{String.valueOf(weatherLocation.getId())});
    }

    /**
     * Reports whether a location needs a refresh. It returns true when the row or its key is
     * missing, when any of the four cached files under cacheDir/app/weather/<key> is missing, or
     * when the last refresh is older than the configured interval.
     */
    public boolean weatherCheckUpdate(long id) {
        long   timeUpdate = 0;
        String key        = "";

        String   query    = "select * from "+WEATHER_LOCATIONS_TABLE_NAME+" where "+WEATHER_LOCATIONS_ID+" = " + id;
        Cursor cursor   = getDB().rawQuery(query, null);
        if (cursor!=null) {
            if (cursor.moveToFirst()) {
                timeUpdate = cursor.getLong(cursor.getColumnIndex(WEATHER_LOCATIONS_TIME_UPDATE));
                key        = cursor.getString(cursor.getColumnIndex(WEATHER_LOCATIONS_KEY));
            }
            cursor.close();
        }

        if (TextUtils.isEmpty(key)) {
            Log.d("check update weather: key null");
            return true;
        } else {
            if (!new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + key + "/location.txt").exists()) {
                Log.d("check update weather: location.txt empty");
                return true;
            }
            if (!new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + key + "/current.txt").exists()) {
                Log.d("check update weather: current.txt empty");
                return true;
            }
            if (!new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + key + "/hourly24.txt").exists()) {
                Log.d("check update weather: hourly24.txt empty");
                return true;
            }
            // The age test applies only once all four files exist. 1000L makes the product a long,
            // so a setting of 2 gives 3,600,000 ms, or one hour. Settings above 1193, which would
            // pass the int limit of 2,147,483,647, do not overflow.
            if (!new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + key + "/daily10.txt").exists()) {
                Log.d("check update weather: daily10.txt empty");
                return true;
            } else {
                // update interval is counted in half hours
                if ((System.currentTimeMillis() - timeUpdate) >= AppSettings.get().weatherUpdateTime()*1000L*60*30) {
                    Log.d("check update weather: thời gian");
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Stores the refresh time for the row with this id. weatherCheckUpdate measures the interval
     * from this value.
     */
    public void weatherTimeUpdate(long id, long timeUpdate) {
        ContentValues value = new ContentValues();
        value.put(WEATHER_LOCATIONS_TIME_UPDATE, timeUpdate);
        if (getDB() != null)
            getDB().update(WEATHER_LOCATIONS_TABLE_NAME, value, WEATHER_LOCATIONS_ID+" = " + id, null);
    }

    /**
     * Matches by key, not id, so every row with that key gets the new position.
     */
    public void weatherUpdatePosition(WeatherLocationDB dbLocations, int position) {
        ContentValues value = new ContentValues();
        value.put(WEATHER_LOCATIONS_POSITION, position);
        if (getDB() != null)
            getDB().update(WEATHER_LOCATIONS_TABLE_NAME, value, WEATHER_LOCATIONS_KEY+" = ?", new String[]{dbLocations.getKey()});
    }

    /**
     * control center manager
     */

    public ArrayList<ControlCenterDB> getControlCenters(boolean state) {
        // Reads entries whose status is 1 when state is true and 0 otherwise, in ascending
        // position order. Any exception is logged and whatever was collected so far is returned.
        ArrayList<ControlCenterDB> controlCenterItems = new ArrayList<>();
        try {
            String   query        = "SELECT * FROM "+CONTROL_CENTER_TABLE_NAME+" WHERE "+CONTROL_CENTER_STATUS+" = " + (state ? 1 : 0) + " order by "+CONTROL_CENTER_POSITION+" asc";
            Cursor cursor       = getDB().rawQuery(query, null);

            if (cursor!=null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Columns are read by index: 0 as id, 1 as name, 2 as position and 3 as
                        // status. They are then passed in the constructor's order of id, position,
                        // status and name.
                        ControlCenterDB dbItem = new ControlCenterDB(cursor.getInt(0), cursor.getInt(2), cursor.getInt(3), cursor.getString(1));
                        // Rows with ids 17, 18, 19 and 20 are left out of the result.
                        if (dbItem.getId()!=17&&dbItem.getId()!=18&&dbItem.getId()!=19&&dbItem.getId()!=20)
                            controlCenterItems.add(dbItem);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception ex) {
            Log.e("getControlCenters", ex);
        }
        return controlCenterItems;
    }

    /**
     * Each entry's position becomes its index in the list, found with indexOf, along with its name
     * and status. Rows are matched by id, and an id without a row changes nothing.
     */
    public void saveControlCenters(ArrayList<ControlCenterDB> list) {
        for (ControlCenterDB item : list) {
            ContentValues values = new ContentValues();
            values.put(CONTROL_CENTER_NAME, item.getName());
            values.put(CONTROL_CENTER_POSITION, list.indexOf(item));
            values.put(CONTROL_CENTER_STATUS, item.getStatus());
            getDB().update(CONTROL_CENTER_TABLE_NAME, values, "id="+item.getId(), null);
        }
    }

    /**
     * Wallpaper manager
     */

    public ArrayList<WallpaperDBItem> wallpaperGetAll() {
        // Returns every wallpaper row in table order, or an empty list when the table is empty.
        Cursor cursor = getDB().rawQuery("select * from "+WALLPAPER_TABLE_NAME, null);
        ArrayList<WallpaperDBItem> arrayList = new ArrayList<>();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int id              = cursor.getInt(cursor.getColumnIndex(WALLPAPER_ID));
                    int homeStyle       = cursor.getInt(cursor.getColumnIndex(WALLPAPER_HOME_STYLE));
                    int homeColor       = cursor.getInt(cursor.getColumnIndex(WALLPAPER_HOME_COLOR));
                    String homeEmoji    = cursor.getString(cursor.getColumnIndex(WALLPAPER_HOME_EMOJI));
                    int lsStyle         = cursor.getInt(cursor.getColumnIndex(WALLPAPER_LS_STYLE));
                    int lsColor         = cursor.getInt(cursor.getColumnIndex(WALLPAPER_LS_COLOR));
                    int lsGradientColor = cursor.getInt(cursor.getColumnIndex(WALLPAPER_LS_GRADIENT_COLOR));
                    int lsBlur          = cursor.getInt(cursor.getColumnIndex(WALLPAPER_LS_BLUR));

                    WallpaperDBItem item = new WallpaperDBItem(id, homeStyle, homeColor, homeEmoji, lsStyle, lsColor, lsGradientColor, lsBlur);
                    arrayList.add(item);
                } while (cursor.moveToNext());
            }
        }

        if (cursor != null) cursor.close();
        return arrayList;
    }

    /**
     * Inserts without an id, so SQLite assigns one. That id, or -1 from a failed insert, is
     * written into the item and returned.
     */
    public int wallpaperInsert(WallpaperDBItem item) {
        ContentValues values = new ContentValues();
        values.put(WALLPAPER_HOME_STYLE, item.getHomeStyle());
        values.put(WALLPAPER_HOME_COLOR, item.getHomeColor());
        values.put(WALLPAPER_HOME_EMOJI, item.getHomeEmoji());
        values.put(WALLPAPER_LS_STYLE, item.getLsStyle());
        values.put(WALLPAPER_LS_COLOR, item.getLsColor());
        values.put(WALLPAPER_LS_GRADIENT_COLOR, item.getLsGradientColor());
        values.put(WALLPAPER_LS_BLUR, item.getLsBlur());
        int key = (int) getDB().insert(WALLPAPER_TABLE_NAME, null, values);
        item.setId(key);
        Log.d("wallpaperInsert "+item);
        return key;
    }

    /**
     * Overwrites every stored column of the row whose id matches the item's id.
     */
    public void wallpaperUpdate(WallpaperDBItem item) {
        ContentValues values = new ContentValues();
        values.put(WALLPAPER_HOME_STYLE, item.getHomeStyle());
        values.put(WALLPAPER_HOME_COLOR, item.getHomeColor());
        values.put(WALLPAPER_HOME_EMOJI, item.getHomeEmoji());
        values.put(WALLPAPER_LS_STYLE, item.getLsStyle());
        values.put(WALLPAPER_LS_COLOR, item.getLsColor());
        values.put(WALLPAPER_LS_GRADIENT_COLOR, item.getLsGradientColor());
        values.put(WALLPAPER_LS_BLUR, item.getLsBlur());
        getDB().update(WALLPAPER_TABLE_NAME, values, WALLPAPER_ID+" = \""+item.getId()+"\"", null);
    }

    /**
     * Deletes the row whose id matches the item's id. An id with no row changes nothing.
     */
    public void wallpaperDelete(WallpaperDBItem item) {
        getDB().delete(WALLPAPER_TABLE_NAME, WALLPAPER_ID+" = ?", new String[]{String.valueOf(item.getId())});
    }
}
