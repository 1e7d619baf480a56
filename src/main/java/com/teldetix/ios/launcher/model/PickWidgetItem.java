/*
 * Groups the widgets a picker offers under one package, with a display label, a search label and
 * an icon. One constructor starts from an AppWidgetProviderInfo and takes its icon and labels from
 * the owning app found through AppManager, falling back to the provider's own icon and label. The
 * other builds an entry for a WGCTYPE from string and drawable resources. The provider list starts
 * with at most that first provider, the WGCTYPE list starts empty, and isParent lets callers
 * decide whether another provider belongs in this group.
 */
package com.teldetix.ios.launcher.model;

import android.appwidget.AppWidgetProviderInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.ui.util.drawable.AppDrawable;
import com.teldetix.ios.launcher.util.Constant.WGCTYPE;
import com.braletor.os.launcher.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.priroto.calendar.activities.SplashActivityXCalendar;

public class PickWidgetItem implements Serializable {
    private String packageName, label = "", labelSearch = "";
    private Drawable icon;
    private final ArrayList<AppWidgetProviderInfo> list = new ArrayList<>();
    private final ArrayList<WGCTYPE> listWgcs = new ArrayList<>();

    public PickWidgetItem(AppWidgetProviderInfo appWidgetProviderInfo) {
        packageName = appWidgetProviderInfo.provider.getPackageName();
        list.add(appWidgetProviderInfo);
        App app = AppManager.get().findApp(packageName);
        // Providers from this app's own package whose class name contains org.priroto.calendar
        // take their icon and label from the calendar splash activity instead of the package's
        // default app entry.
        if (packageName.equals(BaseApplication.get().getPackageName()) && appWidgetProviderInfo.provider.getClassName().contains("org.priroto.calendar")) {
            app = AppManager.get().findApp(packageName, SplashActivityXCalendar.class.getName());
        }
        if (app != null) {
            icon = app.getIconApp(false);
            label = app.getLabelApp();
            labelSearch = app.getLabelSearch();
        } else {
            // When no app is found, the provider icon is loaded at the screen density and wrapped
            // in AppDrawable. labelSearch then stays empty until getLabelSearch computes it.
            icon = new AppDrawable(list.get(0).loadIcon(BaseApplication.get(), Application.get().getResources().getDisplayMetrics().densityDpi));
            label = appWidgetProviderInfo.loadLabel(BaseApplication.get().getPackageManager());
        }
    }

    public PickWidgetItem(WGCTYPE wgc) {
        packageName = BaseApplication.get().getPackageName();
        // Only the listed constants set a label and icon. Any other constant leaves the label
        // empty and the icon null, and the provider list stays empty in every case.
        switch (wgc) {
            case Weather22:
            case Weather42:
            case Weather44:
                label = BaseApplication.get().getString(R.string.wgc_weather_label);
                icon = AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.weather);
                break;
            case Calendar22:
            case Calendar42:
            case Calendar44:
                label = BaseApplication.get().getString(R.string.wgc_calendar_label);
                icon = AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.calendar);
                break;
            case ClockCurrent:
                label = BaseApplication.get().getString(R.string.wgc_clock_label);
                icon = AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.clock);
                break;
            case Battery22:
                label = BaseApplication.get().getString(R.string.wgc_battery_label);
                icon = AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.battery);
                break;
            case Photo22:
            case Photo42:
            case Photo44:
                label = BaseApplication.get().getString(R.string.wgc_photos_label);
                icon = AppCompatResources.getDrawable(BaseApplication.get(), R.drawable.gallery);
                break;
        }
    }

    public ArrayList<AppWidgetProviderInfo> getList() {
        return list;
    }

    public ArrayList<WGCTYPE> getListWgcs() {
        return listWgcs;
    }

    public String getLabel() {
        // Loads the label from the first provider when it is empty. For an entry with no
        // providers, such as one built from a WGCTYPE, the lookup throws, the exception is logged,
        // and the empty label is returned.
        if (TextUtils.isEmpty(label)) {
            try {
                label = list.get(0).loadLabel(BaseApplication.get().getPackageManager());
            } catch (Exception e) {
                Log.e("getLabel", e);
            }
        }
        return label;
    }

    public String getLabelSearch() {
        if (TextUtils.isEmpty(labelSearch)) {
            // Derived from the label with accents stripped by BaseUtils.removeAccent, and cached
            // once it is non-empty.
            labelSearch = BaseUtils.removeAccent(getLabel(), true, true);
        }
        return labelSearch;
    }

    public boolean isParent(AppWidgetProviderInfo item) {
        String buffPackageName = item.provider.getPackageName();
        String buffClassName = item.provider.getClassName();
        // A provider belongs to this group whenever its package matches, whatever its class.
        if (packageName.equals(buffPackageName)) {
            return true;
        } else {
            return false;
        }
    }

    public Drawable getIcon() {
        return icon;
    }
}
