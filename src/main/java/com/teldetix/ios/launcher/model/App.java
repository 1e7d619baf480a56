/*
 * Wraps one launcher activity entry, a LauncherActivityInfo with its user, and lazily derives and
 * caches its names, launch intent, label, search label, first letter and icon. The label comes
 * first from a label saved in DatabaseManager under the launch intent, then from the system, then
 * from a generic "unknown" string. The icon path can use a bundled clock drawable, a saved icon
 * file passed through the icon pack, or a default icon, with built-in screens of this launcher
 * using their own drawables. resetApp empties the label and icon caches so that the getters
 * recompute them. Equality and hashing use only package and class.
 */
package com.teldetix.ios.launcher.model;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.IconPackManager;
import com.teldetix.ios.launcher.ui.activity.SplashActivity;
import com.teldetix.ios.launcher.ui.activity.WeatherActivity;
import com.teldetix.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.teldetix.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.teldetix.ios.launcher.ui.activity.ios.WallpapersActivity;
import com.teldetix.ios.launcher.ui.util.drawable.CalendarDrawable;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;

import org.priroto.calendar.activities.SplashActivityXCalendar;

public class App extends SelectableItem {
    /**
     * Filled only on the icon-pack path of getIconApp; resetApp clears it.
     */
    private Drawable iconApp = null;
    private String _className;
    private String _packageName;
    private String _label;
    /**
     * Cached derived strings; an empty string counts as not yet computed, which is how resetApp
     * forces a reload.
     */
    private String _labelSearch;
    private String _firstChar;
    private Intent _intent;
    private UserHandle _userHandle;
    /**
     * May be null; then the names stay null and the default label and system icon are unavailable.
     */
    private final LauncherActivityInfo launcherActivityInfo;

    public App(LauncherActivityInfo launcherActivityInfo, UserHandle userHandle) {
        this.launcherActivityInfo = launcherActivityInfo;
        this._userHandle = userHandle;
    }

    public Intent getIntent(){
        if(_intent == null){
            // ACTION_MAIN with an explicit class; the same intent is the key for the saved label
            // in getLabelApp.
            _intent = new Intent(Intent.ACTION_MAIN);
            _intent.setClassName(getPackageName(), getClassName());
        }
        return _intent;
    }

    public Drawable getIconApp(){
        return getIconApp(true);
    }

    /**
     * The true path is cached; the false path builds a fresh default icon each call, with no icon
     * pack.
     */
    public Drawable getIconApp(boolean addIconPack){
        if(addIconPack){
            if(iconApp == null){
                iconApp = getIconAppInit();
            }
            return iconApp;
        }
        return getIconAppDefault(false);
    }

    private Drawable getIconAppInit(){
        // When customIconPack() returns 1, the app set as clock shows the bundled clock drawable.
        if (IconPackManager.customIconPack() == 1 && getPackageName().equals(AppSettings.get().clockPackageName())) {
            return ResourcesCompat.getDrawable(BaseApplication.get().getResources(), R.drawable.clock, null);
        }
        // Looks for a saved icon named package + "_" + class, for example "pkg_pkg.Main", and runs
        // it through the icon pack; otherwise the default icon goes through the icon pack.
        Drawable iconTemp = Tool.getIconFile(BaseApplication.get(), getPackageName() + "_" + getClassName());
        return iconTemp != null ? IconPackManager.getIconIP(iconTemp) : getIconAppDefault(true);
    }

    public Drawable getIconAppDefault(boolean addIconPack){
        // Built-in activities of this launcher use their own bundled icons
        if(IconPackManager.customIconPack() == 1 &&
                getPackageName().equals(BaseApplication.get().getPackageName())){
            if(getClassName().equals(SplashActivity.class.getName())){
                return AppCompatResources.getDrawable(BaseApplication.get(), R.mipmap.ic_launcher);
            }
            if(getClassName().equals(WeatherActivity.class.getName())){
                return AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.weather);
            }
            if(getClassName().equals(CalculatorActivityExt.class.getName())){
                return AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.calculator);
            }
            if(getClassName().equals(CompassActivityExt.class.getName())){
                return AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.compass);
            }
            if(getClassName().equals(WallpapersActivity.class.getName())){
                return AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.wallpapers_ios);
            }
            if(getClassName().equals(SplashActivityXCalendar.class.getName())){
                return new CalendarDrawable(BaseApplication.get());
            }
        }
        // Other activities: the icon-pack version when asked for, otherwise the system icon at the
        // current screen density.
        if(addIconPack){
            return IconPackManager.getIconIP(this, false);
        }
        try {
            if(launcherActivityInfo != null){
                return launcherActivityInfo.getIcon(BaseApplication.get().getResources().getConfiguration().densityDpi);
            }
        } catch (Throwable e){
            Log.e("getIconDefaultApp", e);
        }
        return null;
    }

    public String getLabelDefault(){
        // The launcher's own SplashActivity entry is labelled with the settings string.
        if(getPackageName().equals(BaseApplication.get().getPackageName()) && getClassName().equals(SplashActivity.class.getName())){
            return BaseApplication.get().getString(R.string.launcher_settings);
        }
        return launcherActivityInfo != null ? launcherActivityInfo.getLabel().toString() : "";
    }

    public String getLabelApp(){
        if(!TextUtils.isEmpty(_label)){
            return _label;
        }

        // A saved label wins over the system one; the unknown string is the last fallback, so the
        // result is never empty unless that string is.
        _label = DatabaseManager.get().getLabelItem(getIntent());
        if(TextUtils.isEmpty(_label)) {
            _label = getLabelDefault();
        }
        if(TextUtils.isEmpty(_label)){
            _label = BaseApplication.get().getString(org.priroto.commons.R.string.unknown);
        }
        return _label;
    }

    public String getPackageName(){
        // Read once from LauncherActivityInfo; with none it stays null.
        if(TextUtils.isEmpty(_packageName)){
            if(launcherActivityInfo != null){
                _packageName = launcherActivityInfo.getComponentName().getPackageName();
            }
        }
        return _packageName;
    }

    public String getClassName(){
        if(TextUtils.isEmpty(_className)){
            if(launcherActivityInfo != null){
                _className = launcherActivityInfo.getName();
            }
        }
        return _className;
    }

    public ComponentName getComponentName(){
        return new ComponentName(getPackageName(), getClassName());
    }

    public UserHandle getUserHandle(){
        return _userHandle;
    }

    public String getLabelSearch(){
        if(TextUtils.isEmpty(_labelSearch)){
            if(getLabelApp() != null){
                // Accent-stripped label for search, kept until resetApp.
                _labelSearch = BaseUtils.removeAccent(getLabelApp(), true, true);
            }
        }
        return _labelSearch;
    }

    public String getFirstChar(){
        if(TextUtils.isEmpty(_firstChar)){
            // The letter is uppercased before accents are removed, so a label "école" passes "É"
            // to removeAccent.
            char firstChar = getLabelApp().charAt(0);
            _firstChar = BaseUtils.removeAccent(String.valueOf(firstChar).toUpperCase(), false, false);
        }
        return _firstChar;
    }

    public ApplicationInfo getApplicationInfo(){
        // Otherwise it asks PackageManager by package name and returns null if that package is not
        // installed.
        if(launcherActivityInfo != null){
            return launcherActivityInfo.getApplicationInfo();
        }
        try {
            return BaseApplication.get().getPackageManager().getApplicationInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e){
            Log.e("getApplicationInfo", e);
            return null;
        }
    }

    public void resetApp() {
        // Names, intent and user stay; only the label-derived values and the icon reload on the
        // next get.
        _label = "";
        _labelSearch = "";
        _firstChar = "";
        iconApp = null;
    }

    public boolean hideCheck() {
        return DatabaseManager.get().hideCheck(getPackageName(), getClassName());
    }

    @Override
    public boolean equals(Object obj) {
        // The user handle is not compared, so the same activity in two profiles counts as equal.
        return obj instanceof App && getPackageName().equals(((App)obj).getPackageName()) && getClassName().equals(((App)obj).getClassName());
    }

    @Override
    public int hashCode() {
        // Hashes the same "package/class" pair that equals compares, keeping hash-based sets
        // consistent.
        String combine = getPackageName() + "/" + getClassName();
        return combine.hashCode();
    }

    @Override
    public String toString() {
        // Goes through getLabelApp, so printing may fill the label cache from the database.
        return "App{" +
                "_label='" + getLabelApp() + '\'' +
                ", _packageName='" + getPackageName() + '\'' +
                ", _className='" + getClassName() + '\'' +
                '}';
    }
}
