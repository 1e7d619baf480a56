/*
 * Stores and reads the launcher's preferences through the inherited get/put helpers, mostly keyed
 * by string resources, and derives grid geometry from the real screen width. The icon size is
 * computed once and cached, and paddings, cell heights, label sizes and widget spans are all built
 * on it, so a change to the icon size percent must go through its setter, which clears that cache.
 * Some keys are built by appending a package name, type or index to a resource prefix. Several
 * checks both read and write a stored stamp or counter, so calling them changes state. getBackup
 * turns most stored preferences into a JSON string.
 */
package com.teldetix.ios.launcher.util;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.home.base.BaseApplication;
import com.home.base.manager.BaseSettings;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.Desktop;
import com.teldetix.ios.launcher.ui.view.SlideMenu;
import com.teldetix.ios.launcher.ui.view.floating.TouchButton;
import com.teldetix.ios.launcher.ui.view.widget.CellContainer;
import com.teldetix.ios.launcher.util.eventbus.EBEventItem;
import com.braletor.os.launcher.R;

import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared settings object; callers reach the one instance through get(), which creates it on first
 * use.
 */
public class AppSettings extends BaseSettings {

    private static AppSettings instance;
    /**
     * Cached icon size in pixels; -1 means not yet computed, and iconSizePercent(int) sets it back
     * to -1 so the next iconSizePx() call recomputes it.
     */
    private int iconSizePx = -1;

    public static final int DEFAULT_COLUMN_COUNT = 4;

    public static final int DEFAULT_DOCK_COLUMN_COUNT_TABLET = 8;

    public static AppSettings get(){
        if (null == instance) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * Builds a JSON object whose "settings" array holds one {"key","value"} object per stored
     * preference; on any exception it logs and returns an empty string instead.
     */
    public String getBackup() {
        try {
            JSONArray arrayObjects = new JSONArray();
            Map<String, ?> all = getSharedPreferences().getAll();
            for(Map.Entry<String, ?> entry : all.entrySet()) {
                // The four inset keys and the DB version key are left out of the backup; every
                // other stored entry is copied with its value as stored.
                if (!entry.getKey().equals(BaseApplication.get().getString(R.string.pref_key__inset_left))
                        && !entry.getKey().equals(BaseApplication.get().getString(R.string.pref_key__inset_top))
                        && !entry.getKey().equals(BaseApplication.get().getString(R.string.pref_key__inset_right))
                        && !entry.getKey().equals(BaseApplication.get().getString(R.string.pref_key__inset_bottom))
                        && !entry.getKey().equals(BaseApplication.get().getString(R.string.pref_key__version_db))) {
                    JSONObject item = new JSONObject();
                    item.put("key", entry.getKey());
                    item.put("value", entry.getValue());
                    arrayObjects.put(item);
                }
            }
            JSONObject result = new JSONObject();
            result.put("settings", arrayObjects);

            // random filler entries appended to the backup
            JSONArray dataEncrypt = new JSONArray();
            Random random = new Random();

            // The loop adds exactly 1000 pairs of random ints under "dataEncrypt", so the output
            // always carries these beside the real "settings" array.
            for (int i=0; i<1000; i++) {
                JSONObject data = new JSONObject();
                data.put("key", random.nextInt());
                data.put("value", random.nextInt());
                dataEncrypt.put(data);
            }
            result.put("dataEncrypt", dataEncrypt);

            return result.toString();
        } catch (Exception e) {
            Log.e("getBackup", e);
        }
        return "";
    }

    private int defaultRowCount() {
        // The width-to-height ratio uses float division because of the cast. For example,
        // 1080x1920 gives 0.5625, which equals 9/16, so 5 rows; 1080x2400 gives 0.45, so 6 rows.
        return BaseApplication.get().getWidthPixelsReal() / (float) BaseApplication.get().getHeightPixelsReal() >= 9f / 16f ? 5 : 6;
    }

    public int desktopColumnCount() {
        return get(R.string.pref_key__home_column, DEFAULT_COLUMN_COUNT);
    }

    public void desktopColumnCount(int value) {
        put(R.string.pref_key__home_column, value);
    }

    public int desktopRowCount() {
        return get(R.string.pref_key__desktop_row, defaultRowCount());
    }

    public void desktopRowCount(int value) {
        put(R.string.pref_key__desktop_row, value);
    }

    public int dockColumnCount() {
        // Phones default to 4 dock columns; tablets get a count that depends on icon size and
        // screen width.
        return get(R.string.pref_key__dock_column, Application.get().isTablet ? defaultDockColumnCountTablet() : 4);
    }

    private int defaultDockColumnCountTablet() {
        int columnCount = DEFAULT_DOCK_COLUMN_COUNT_TABLET;

        // Starts at 8 and drops by 2 while that many icons would reach 80% of the width. For
        // example, width 1600 and icon 200: 8*200=1600 >= 1280, so try 6; 6*200=1200 < 1280, so
        // the result is 6. For a positive width the loop stops at 0 at the latest.
        while ((iconSizePx() * columnCount) >= BaseApplication.get().getWidthPixelsReal() * 0.8f) {
            columnCount -= 2;
        }

        return columnCount;
    }

    public void dockColumnCount(int value) {
        put(R.string.pref_key__dock_column, value);
    }

    public boolean desktopShowLabel() {
        return get(R.string.pref_key__desktop_show_label, true);
    }

    public void desktopShowLabel(boolean value) {
        put(R.string.pref_key__desktop_show_label, value);
    }

    public int iconSizePx() {
        if (this.iconSizePx == -1) {
            // Integer arithmetic runs left to right, and each division truncates. It always uses
            // the default 4 columns, not the user's column setting. For example, width 1080 gives
            // 1080/4/2 = 135. That value is then scaled by the magicValueIconSize integer as a
            // percentage, then by iconSizePercent.
            this.iconSizePx = BaseApplication.get().getWidthPixelsReal() / DEFAULT_COLUMN_COUNT / 2 * BaseApplication.get().getResources().getInteger(R.integer.magicValueIconSize) / 100 * iconSizePercent() / 100;
        }

        return this.iconSizePx;
    }

    public float labelTextSize() {
        // Label text size is 19.2% of the icon size, so it follows any icon size change.
        return iconSizePx() * 0.192f;
    }

    public float labelHeightDesktop() {
        // Returns 0 when labels are hidden. paddingTBDesktop and desktopWidgetCalSpanY then give
        // the label no room.
        if (!desktopShowLabel()) {
            return 0;
        }

        return labelHeightDefault();
    }

    public float labelHeightDefault() {
        return labelTextSize() + BaseApplication.get().getResources().getDimension(R.dimen.app_item_view_label_margin_top);
    }

    public int cellHeightDesktop() {
        // This works out to icon + 2.5 * horizontal padding, because the extra size is a quarter
        // of that padding. For example, icon 135 and padding 54 give 135 + 108 + 27 = 270.
        return (int) (iconSizePx() + paddingLRDesktop() * 2 + cellHeightDesktopExtraSize() * 2);
    }

    public float cellHeightDesktopExtraSize() {
        return paddingLRDesktop() * 0.25f;
    }

    public int cellHeightDefault() {
        return (int) (iconSizePx() + paddingLRDefault() * 2 + cellHeightDefaultExtraSize() * 2);
    }

    public float cellHeightDefaultExtraSize() {
        return paddingLRDefault() * 0.25f;
    }

    public int paddingLRDesktop() {
        // Splits the width left over after the icons into columnCount + 1 gaps and halves each
        // gap. It is clamped at 0 when the icons are wider than the screen. For example, 1080 -
        // 4*135 = 540; 540/5 = 108; 108/2 = 54.
        return Math.max(0, (BaseApplication.get().getWidthPixelsReal() - desktopColumnCount() * iconSizePx()) / (desktopColumnCount() + 1) / 2);
    }

    public int paddingLRDefault() {
        // Same formula as paddingLRDesktop, but with the fixed default of 4 columns, so it ignores
        // the user's column setting. The default cell height and the slide menu spans depend on
        // it.
        return Math.max(0, (BaseApplication.get().getWidthPixelsReal() - DEFAULT_COLUMN_COUNT * iconSizePx()) / (DEFAULT_COLUMN_COUNT + 1) / 2);
    }

    public int paddingLRDock() {
        // Same formula with the dock column count. On tablets, that count comes from the 80%-width
        // rule in defaultDockColumnCountTablet.
        return Math.max(0, (BaseApplication.get().getWidthPixelsReal() - dockColumnCount() * iconSizePx()) / (dockColumnCount() + 1) / 2);
    }

    public float paddingTBDesktop() {
        // The cell height minus the icon and label, split equally between top and bottom. When
        // labels are hidden, the whole remainder goes to padding.
        return (cellHeightDesktop() - iconSizePx() - labelHeightDesktop()) / 2;
    }

    public float paddingTBDefault() {
        // Mirrors paddingTBDesktop using the default cell height. It always includes the label
        // height, whatever the show-label setting.
        return (cellHeightDefault() - iconSizePx() - labelHeightDefault()) / 2;
    }

    public int paddingTBDock() {
        return BaseApplication.get().getResources().getDimensionPixelSize(R.dimen.home_dock_padding);
    }

    public int paddingChildCategoryAL() {
        if (Application.get().isTablet) {
            // On tablets, the width left after 8 icons is divided into (8+1)*2+4 = 22 parts. On
            // phones, the width left after 4 icons is divided into 4*3 = 12 parts. Both are
            // clamped at 0.
            return Math.max(0, (BaseApplication.get().getWidthPixelsReal() - (iconSizePx() * DEFAULT_DOCK_COLUMN_COUNT_TABLET)) / ((DEFAULT_DOCK_COLUMN_COUNT_TABLET + 1) * 2 + 4));
        }

        return Math.max(0, (BaseApplication.get().getWidthPixelsReal() - iconSizePx() * DEFAULT_COLUMN_COUNT) / (DEFAULT_COLUMN_COUNT * 3));
    }

    public int folderIconPadding() {
        return BaseUtils.genpx(BaseApplication.get(), 3);
    }

    public int folderIconPaddingLarge() {
        // One sixth of the icon size, in integer division. For example, 135/6 = 22.
        return get().iconSizePx() / 6;
    }

    public int folderIconSizeTiny() {
        // Takes away large padding and small padding on both sides, then divides by 3 for three
        // tiny icons across. With icon 135 this starts from 135 - 44, minus twice the
        // folderIconPadding value, all divided by 3.
        return (int) (((iconSizePx() - folderIconPaddingLarge() * 2) - folderIconPadding() * 2) / 3f);
    }

    /**
     * Returns the smallest span from 1 upward whose cell width, minus the default side padding on
     * both sides, holds the widget. Otherwise it returns the full span. For example, cell width
     * 270 and padding 54: span 1 allows 162, so a 300px widget needs span 2, which allows 432.
     */
    public int smWidgetCalSpanX(SlideMenu sm, int widgetWidth) {
        CellContainer cc = sm.binding.ccS;
        for (int i=1; i < cc._cellSpanX; i++) {
            if (widgetWidth <= (i * cc.getCellWidth()) - paddingLRDefault() * 2) {
                return i;
            }
        }
        return cc._cellSpanX;
    }

    /**
     * The vertical span is capped at 6 whatever the container's row count. Each row candidate
     * subtracts the default top/bottom padding and the label height.
     */
    public int smWidgetCalSpanY(SlideMenu sm, int widgetHeight) {
        CellContainer cc = sm.binding.ccS;
        for (int i=1; i < 6; i++) {
            if (widgetHeight <= (i * cc.getCellHeight()) - (paddingTBDefault() * 2) - labelHeightDefault()) {
                return i;
            }
        }
        return 6;
    }

    public int desktopWidgetCalSpanX(Desktop d, int widgetWidth) {
        CellContainer cc = d.getCurrentPage();
        // With no current page, it falls back to the whole desktop column setting as the span.
        if (null == cc) {
            return get().desktopColumnCount();
        }
        for (int i=1; i < cc._cellSpanX; i++) {
            if (widgetWidth <= (i * cc.getCellWidth()) - paddingLRDesktop() * 2) {
                return i;
            }
        }
        return cc._cellSpanX;
    }

    /**
     * Uses the desktop label height, which is 0 when labels are hidden, so a given widget height
     * can fit in fewer rows. With no current page, it falls back to the desktop row count.
     */
    public int desktopWidgetCalSpanY(Desktop d, int widgetHeight) {
        CellContainer cc = d.getCurrentPage();
        if (null == cc) {
            return get().desktopRowCount();
        }
        for (int i=1; i < cc._cellSpanY; i++) {
            if (widgetHeight <= (i * cc.getCellHeight()) - (paddingTBDesktop() * 2) - labelHeightDesktop()) {
                return i;
            }
        }
        return cc._cellSpanY;
    }

    public void iconSizePercent(int value) {
        // The cache is cleared before the value is stored. Since iconSizePx is computed lazily,
        // its next call reads the new percent, and every derived size follows.
        this.iconSizePx = -1;

        put(R.string.pref_key__icon_size_percent, value);
    }

    public int iconSizePercent() {
        // The default of 100 leaves the icon size computed from the width unscaled.
        return get(R.string.pref_key__icon_size_percent, 100);
    }

    public boolean hapticFeedback() {
        return get(R.string.pref_key__haptic_feedback, true);
    }

    public void hapticFeedback(boolean value) {
        put(R.string.pref_key__haptic_feedback, value);
    }

    public boolean searchHome() {
        return get(R.string.pref_key__search_home, true);
    }

    public void searchHome(boolean value) {
        put(R.string.pref_key__search_home, value);
    }

    public boolean searchApp() {
        return get(R.string.pref_key__search_app, true);
    }

    public void searchApp(boolean value) {
        put(R.string.pref_key__search_app, value);
    }

    public boolean searchContact() {
        return get(R.string.pref_key__search_contact, false);
    }

    public void searchContact(boolean value) {
        put(R.string.pref_key__search_contact, value);
    }

    public boolean contactPermissionSH() {
        return get(R.string.pref_key__contact_permission_sh, true);
    }

    public void contactPermissionSH(boolean value) {
        put(R.string.pref_key__contact_permission_sh, value);
    }

    public boolean searchWeb() {
        return get(R.string.pref_key__search_web, true);
    }

    public void searchWeb(boolean value) {
        put(R.string.pref_key__search_web, value);
    }

    public boolean searchDictionary() {
        return get(R.string.pref_key__search_dictionary, true);
    }

    public void searchDictionary(boolean value) {
        put(R.string.pref_key__search_dictionary, value);
    }

    public boolean appLibrary() {
        return get(R.string.pref_key__app_library, true);
    }

    public void appLibrary(boolean value) {
        put(R.string.pref_key__app_library, value);
    }

    public boolean notificationsBadge() {
        return get(R.string.pref_key__notifications_badge, false);
    }

    public void notificationsBadge(boolean value) {
        put(R.string.pref_key__notifications_badge, value);
    }

    public boolean appFirstLaunch() {
        return get(R.string.pref_key__first_launch, true);
    }

    public void appFirstLaunch(boolean value) {
        put(R.string.pref_key__first_launch, value);
    }

    public void setInsetLeft(int value) {
        put(R.string.pref_key__inset_left, value);
    }

    public int insetLeft() {
        // The inset getters default to 0 when nothing is stored. These four keys are also the ones
        // getBackup leaves out.
        return get(R.string.pref_key__inset_left, 0);
    }

    public void setInsetTop(int value) {
        put(R.string.pref_key__inset_top, value);
    }

    public int insetTop() {
        return get(R.string.pref_key__inset_top, 0);
    }

    public void setInsetRight(int value) {
        put(R.string.pref_key__inset_right, value);
    }

    public int insetRight() {
        return get(R.string.pref_key__inset_right, 0);
    }

    public void setInsetBottom(int value) {
        put(R.string.pref_key__inset_bottom, value);
    }

    public int insetBottom() {
        return get(R.string.pref_key__inset_bottom, 0);
    }

    public void versionDB(int value) {
        put(R.string.pref_key__version_db, value);
    }

    public int versionDB() {
        return get(R.string.pref_key__version_db, 0);
    }

    public void versionDBIP(int value) {
        put(R.string.pref_key__version_db_ip, value);
    }

    public int versionDBIP() {
        return get(R.string.pref_key__version_db_ip, 0);
    }

    public boolean checkNotifySuggestions() {
        // The "kk" pattern gives the hour of the day, so this returns true on the first call in
        // each hour and stores that hour. Only the hour is compared, so a call at the same hour on
        // a later day, with no call in between, returns false.
        String hourTime = BaseUtils.getTime(System.currentTimeMillis(), "kk");
        String lastHour = get(R.string.pref_key__last_time_notify_suggestions, "");
        if (!hourTime.equals(lastHour)) {
            put(R.string.pref_key__last_time_notify_suggestions, hourTime);
            return true;
        }
        return false;
    }

    public boolean checkClearCache() {
        // Works like checkNotifySuggestions but compares the day of the month. It returns true at
        // most once per distinct "dd" value and stores it.
        String dayTime = BaseUtils.getTime(System.currentTimeMillis(), "dd");
        String lastDay = get(R.string.pref_key__last_time_clear_cache, "");
        if (!dayTime.equals(lastDay)) {
            put(R.string.pref_key__last_time_clear_cache, dayTime);
            return true;
        }
        return false;
    }

    public boolean autoArrangeRemove() {
        return get(R.string.pref_key__auto_arrange_remove, true);
    }

    public void autoArrangeRemove(boolean value) {
        put(R.string.pref_key__auto_arrange_remove, value);
    }

    public boolean autoArrangeRestart() {
        return get(R.string.pref_key__auto_arrange_restart, false);
    }

    public void autoArrangeRestart(boolean value) {
        put(R.string.pref_key__auto_arrange_restart, value);
    }

    public boolean autoArrangeInitDesktop() {
        return get(R.string.pref_key__auto_arrange_init_desktop, false);
    }

    public void autoArrangeInitDesktop(boolean value) {
        put(R.string.pref_key__auto_arrange_init_desktop, value);
    }

    public boolean autoArrangeDrop() {
        return get(R.string.pref_key__auto_arrange_drop, false);
    }

    public void autoArrangeDrop(boolean value) {
        put(R.string.pref_key__auto_arrange_drop, value);
    }

    public void timeInstall(String packageName, long time) {
        // The key is the prefix resource string with the package name appended, so each package
        // keeps its own install time in milliseconds.
        put(BaseApplication.get().getString(R.string.pref_key__time_install_) + packageName, time);
    }

    public boolean checkTimeInstall(String packageName) {
        // True once more than 5000 ms have passed since the stored install time. A package with no
        // stored time reads 0 and therefore returns true.
        long time = get(BaseApplication.get().getString(R.string.pref_key__time_install_) + packageName, 0l);
        long timeOffset = 5000;
        return System.currentTimeMillis() - time > timeOffset;
    }

    public void iconPackSet(String value) {
        put(R.string.pref_key__icon_pack, value);
    }

    public String iconPack() {
        // A stored pack that is no longer installed falls back to the launcher's own package name.
        // An empty stored value is returned unchanged.
        String result = get(R.string.pref_key__icon_pack, BaseApplication.get().getPackageName());
        if (!TextUtils.isEmpty(result) && !result.equals(BaseApplication.get().getPackageName()) && !BaseUtils.isInstalled(BaseApplication.get(), result)) {
            result = BaseApplication.get().getPackageName();
        }
        return result;
    }

    public void iconPackDBSet(String value) {
        put(R.string.pref_key__icon_pack_db, value);
    }

    public String iconPackDB() {
        return get(R.string.pref_key__icon_pack_db, BaseApplication.get().getPackageName());
    }

    public void iconPackScaleValueSet(float value) {
        put(R.string.pref_key__icon_pack_scale_value, value);
    }

    public float iconPackScaleValue() {
        return get(R.string.pref_key__icon_pack_scale_value, 0.74f);
    }

    public void extendSHApps(boolean value) {
        put(R.string.pref_key__extend_sh_apps, value);
    }

    public boolean isExtendSHApps() {
        return get(R.string.pref_key__extend_sh_apps, false);
    }

    /**
     * The key suffix is the widget type number, so each type keeps its own last-update time, and
     * it defaults to 0 when unset.
     */
    public void timeUpdatePhotos(int type, long time) {
        put(BaseApplication.get().getString(R.string.pref_key__wgc_time_update_photo_) + type, time);
    }

    public long timeUpdatePhotos(int type) {
        return get(BaseApplication.get().getString(R.string.pref_key__wgc_time_update_photo_) + type, 0l);
    }

    public double locationLat() {
        return get(R.string.pref_key__location_lat, 0.0);
    }

    public double locationLon() {
        return get(R.string.pref_key__location_lon, 0.0);
    }

    public String location() {
        double lat = locationLat();
        double lon = locationLon();
        // Latitude and longitude both exactly 0 are treated as unset and give an empty string.
        // Otherwise the result is "lat,lon" from Java's double formatting, for example
        // "10.5,106.7".
        if (lat == 0 && lon == 0) {
            return "";
        } else {
            return lat + "," + lon;
        }
    }

    public void location(double lat, double lon) {
        put(R.string.pref_key__location_lat, lat);
        put(R.string.pref_key__location_lon, lon);
    }

    public boolean darkMode() {
        // Value 0 means light and 1 means dark. Value 2 reads the system night mask: NO or
        // UNDEFINED gives false, and YES gives true. Any other mask value falls through to value
        // == 1, which is false.
        int value = darkModeValue();

        if (value == 2) {
            int isDarkMode = BaseApplication.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (isDarkMode == Configuration.UI_MODE_NIGHT_NO || isDarkMode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
                return false;
            } else if (isDarkMode == Configuration.UI_MODE_NIGHT_YES) {
                return true;
            }
        }

        return value == 1;
    }

    public int darkModeValue() {
        return get(R.string.pref_key__dark_mode_value, 2);
    }

    public void darkModeValue(int value) {
        // The effective mode is computed before and after storing, so the event and restart flag
        // fire only when the result actually flips. For example, switching from 2 to 1 while the
        // system is already dark posts nothing.
        boolean isDarkMode1 = darkMode();

        put(R.string.pref_key__dark_mode_value, value);

        boolean isDarkMode2 = darkMode();

        if (isDarkMode1 != isDarkMode2) {
            EventBus.getDefault().post(new EBEventItem("action_change_dark_mode"));
            // Home.launcher can be null. In that case only the event is posted, and no restart
            // flag is set.
            if (null != Home.launcher) {
                Home.launcher.appRestartRequired = true;
            }
        }
    }

    public void darkMode(boolean isDarkMode) {
        darkModeValue(isDarkMode ? 1 : 0);
    }

    public void weatherUnitoC(boolean value) {
        put(R.string.pref_key__weather_unit_oC, value);
    }

    public boolean weatherUnitoC() {
        return get(R.string.pref_key__weather_unit_oC, true);
    }

    public void weatherUnitDistance(boolean value) {
        put(R.string.pref_key__weather_unit_distance, value);
    }

    public boolean weatherUnitDistance() {
        return get(R.string.pref_key__weather_unit_distance, true);
    }

    public void weatherUnitAltitude(boolean value) {
        put(R.string.pref_key__weather_unit_altitude, value);
    }

    public boolean weatherUnitAltitude() {
        return get(R.string.pref_key__weather_unit_altitude, true);
    }

    public void weatherUpdateTime(int value) {
        put(R.string.pref_key__weather_update_time, value);
    }

    public int weatherUpdateTime() {
        return get(R.string.pref_key__weather_update_time, 2);
    }

    public void bmDownSample(int value) {
        put(R.string.pref_key__bm_down_sample_blur, value);
    }

    public int bmDownSample() {
        // The stored value is clamped to the range 1..8, so 0 reads as 1 and 16 reads as 8. The
        // default is 4.
        return Math.min(8, Math.max(1, get(R.string.pref_key__bm_down_sample_blur, 4)));
    }

    public void wgcClockCity(int type, String value) {
        put(BaseApplication.get().getString(R.string.pref_key__wgc_clock_city_) + type, value);
    }

    public void wgcClockCity(int type, int index, String value) {
        // Indexed keys add "_" + index after the type, so they are stored apart from the
        // single-city key built from the prefix and type alone.
        put(BaseApplication.get().getString(R.string.pref_key__wgc_clock_city_) + type + "_" + index, value);
    }

    public String wgcClockCity(int type) {
        return get(BaseApplication.get().getString(R.string.pref_key__wgc_clock_city_) + type, "Cupertino__US__America/Los_Angeles__cupertino");
    }

    public String wgcClockCity(int type, int index) {
        String defaultClock = "Cupertino__US__America/Los_Angeles__cupertino";
        // Indices 1 to 3 each get their own default city. Index 0 and any other index keep the
        // first default.
        switch(index) {
            case 1:
                defaultClock = "Tokyo__JP__Asia/Tokyo__tokyo";
                break;
            case 2:
                defaultClock = "Sydney__AU__Australia/Sydney__sydney";
                break;
            case 3:
                defaultClock = "Paris__FR__Europe/Paris__paris";
                break;
        }
        return get(BaseApplication.get().getString(R.string.pref_key__wgc_clock_city_) + type + "_" + index, defaultClock);
    }

    public void clockPackageName(String packageName) {
        put(R.string.pref_key__clock_package_name, packageName);
    }

    public String clockPackageName() {
        return get(R.string.pref_key__clock_package_name, "");
    }

    public void desktopTransformer(int value) {
        put(R.string.pref_key__desktop_transformer, value);
    }

    public ViewPager.PageTransformer desktopTransformer() {
        // Matches the stored id against each Transformer enum value. An id with no match falls
        // back to DefaultTransformer.
        for(Constant.Transformer t : Constant.Transformer.values()) {
            if (t.getId() == desktopTransformerId()) {
                return t.getTransformer();
            }
        }

        return Constant.Transformer.DefaultTransformer.getTransformer();
    }

    public int desktopTransformerId() {
        return get(R.string.pref_key__desktop_transformer, 0);
    }

    public void requestDefaultResetReset() {
        put(R.string.pref_key__request_default_reset_count, 0);
    }

    public void requestDefaultResetAdd() {
        // Reads the counter, adds 1 and writes it back. requestDefaultResetCheck stays true while
        // the count is below 4, so it turns false after four adds and stays false until
        // requestDefaultResetReset.
        put(R.string.pref_key__request_default_reset_count, get(R.string.pref_key__request_default_reset_count, 0) + 1);
    }

    public boolean requestDefaultResetCheck() {
        return get(R.string.pref_key__request_default_reset_count, 0) < 4;
    }

    public void assTouchEnable(boolean enable) {
        put(R.string.pref_key__ass_touch_enable, enable);
    }

    public boolean assTouchEnable() {
        return get(R.string.pref_key__ass_touch_enable, false);
    }

    public void assTouchFavorite(int index, String app) {
        // Each favorite slot is stored under the prefix plus its index. An unset slot reads as an
        // empty string.
        put(BaseApplication.get().getString(R.string.pref_key__ass_touch_favorite_) + index, app);
    }

    public String assTouchFavorite(int index) {
        return get(BaseApplication.get().getString(R.string.pref_key__ass_touch_favorite_) + index, "");
    }

    public void assTouchButtonIdleOpacity(int value) {
        put(R.string.pref_key__ass_touch_button_idle_opacity, value);
    }

    public int assTouchButtonIdleOpacity() {
        return get(R.string.pref_key__ass_touch_button_idle_opacity, 30);
    }

    public Constant.AssistiveAction assTouchButtonAction(TouchButton.ACTION_TYPE at) {
        // The action is stored as the enum name. Single tap defaults to OPEN_MENU and other
        // gestures to NONE. A stored name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        return Constant.AssistiveAction.valueOf(get(BaseApplication.get().getString(R.string.pref_key__ass_touch_button_action_) + at.getId(), at == TouchButton.ACTION_TYPE.SINGLE_TAP ? Constant.AssistiveAction.OPEN_MENU.name() : Constant.AssistiveAction.NONE.name()));
    }

    public void assTouchButtonAction(TouchButton.ACTION_TYPE at, Constant.AssistiveAction aa) {
        put(BaseApplication.get().getString(R.string.pref_key__ass_touch_button_action_) + at.getId(), aa.name());
    }

    public boolean useBlurBackground() {
        return get(R.string.pref_key__use_blur_background, true);
    }

    public void useBlurBackground(boolean value) {
        put(R.string.pref_key__use_blur_background, value);
    }

    public boolean showDialogEnableCustomBlurBackground() {
        // The dialog is wanted only when it has not been disabled and blur background is turned
        // off. Every other combination returns false.
        if (get(R.string.pref_key__disable_dialog_enable_custom_blur_background, false)) {
            Log.d("showDialogEnableCustomBlurBackground 000000");
            return false;
        }
        if (!useBlurBackground()) {
            Log.d("showDialogEnableCustomBlurBackground 111111");
            return true;
        }
        Log.d("showDialogEnableCustomBlurBackground 22222");
        return false;
    }

    public void disableDialogEnableCustomBlurBackground(boolean value) {
        put(R.string.pref_key__disable_dialog_enable_custom_blur_background, value);
    }

    public int wallpapersTabPosition() {
        return get(R.string.pref_key__wallpapers_tab_position, 0);
    }

    public void wallpapersTabPosition(int value) {
        put(R.string.pref_key__wallpapers_tab_position, value);
    }

    public boolean help(int res) {
        // Help flags are keyed directly by the caller's resource id. They read true until
        // helpCheck stores false for that id.
        return get(res, true);
    }

    public void helpCheck(int res) {
        put(res, false);
    }

    public void controlCenterEnable(boolean value) {
        put(R.string.pref_key__control_center_enable, value);
    }

    public boolean controlCenterEnable() {
        return get(R.string.pref_key__control_center_enable, false);
    }

    public boolean initSplash() {
        return get(R.string.pref_key__init_splash, false);
    }

    public void initSplash(boolean value) {
        put(R.string.pref_key__init_splash, value);
    }

    public int wallpaperCurrent() {
        return get(R.string.pref_key__wallpaper_current, -1);
    }

    public void wallpaperCurrent(int value) {
        put(R.string.pref_key__wallpaper_current, value);
    }

    public int wallpaperOSId() {
        // Returns Integer.MIN_VALUE when no id has been stored.
        return get(R.string.pref_key__wallpaper_os_id, Integer.MIN_VALUE);
    }

    public void setWallpaperOSId(int value) {
        put(R.string.pref_key__wallpaper_os_id, value);
    }

    public boolean renewWallpaperCancel() {
        Log.d("renewWallpaperCancel " + get(R.string.pref_key__wallpaper_renew_cancel, 0));
        // Becomes true after renewWallpaperCancelAdd has run at least twice since the last reset.
        return get(R.string.pref_key__wallpaper_renew_cancel, 0) >= 2;
    }

    public void renewWallpaperCancelAdd() {
        put(R.string.pref_key__wallpaper_renew_cancel, get(R.string.pref_key__wallpaper_renew_cancel, 0) + 1);
    }

    public void renewWallpaperCancelReset() {
        put(R.string.pref_key__wallpaper_renew_cancel, 0);
    }

    public boolean renewWallpaperNeverAskAgain() {
        return get(R.string.pref_key__wallpaper_renew_never_ask_again, false);
    }

    public void renewWallpaperNeverAskAgain(boolean value) {
        put(R.string.pref_key__wallpaper_renew_never_ask_again, value);
    }

    public String cacheDemoImg(int index) {
        return get(BaseApplication.get().getString(R.string.pref_key__cache_demo_img_) + index, "");
    }

    public void cacheDemoImg(int index, String data) {
        put(BaseApplication.get().getString(R.string.pref_key__cache_demo_img_) + index, data);
    }

    public boolean cacheDemoDone() {
        // The key includes today's date in yyyy-MM-dd form, so the flag reads false again on each
        // new day. Flags stored for earlier dates stay in preferences.
        return get(BaseApplication.get().getString(R.string.pref_key__cache_demo_img_done_) + BaseUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd"), false);
    }

    public void cacheDemoDone(boolean value) {
        // Writes under the same date-stamped key that cacheDemoDone() reads, so a value set today
        // only answers reads made on the same date.
        put(BaseApplication.get().getString(R.string.pref_key__cache_demo_img_done_) + BaseUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd"), value);
    }

}
