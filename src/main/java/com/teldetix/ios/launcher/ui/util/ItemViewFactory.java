/*
 * Builds the view that shows a launcher item, picking the path from the item's type: WGC widgets
 * get one of the WGC classes, system app widgets get a host view, and apps, shortcuts and folders
 * get an AppItemView. Each finished view is tagged with its Item if it has no tag yet; the drop
 * code in HpDragOption reads that tag back with getTag. A system widget whose stored id no longer
 * resolves is bound again to a new id, or deleted from the database if it has no intent.
 * getItemLiteView builds a smaller icon view from an Item or, failing that, an App.
 */
package com.teldetix.ios.launcher.ui.util;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.home.base.BaseApplication;
import com.home.base.R;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.IconPackManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.service.NotificationListenerExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.wgc.WGCBase;
import com.teldetix.ios.launcher.ui.view.wgc.WGCBattery;
import com.teldetix.ios.launcher.ui.view.wgc.WGCCalendar22;
import com.teldetix.ios.launcher.ui.view.wgc.WGCClockCity22;
import com.teldetix.ios.launcher.ui.view.wgc.WGCClockCurrent;
import com.teldetix.ios.launcher.ui.view.wgc.WGCClockWorld22;
import com.teldetix.ios.launcher.ui.view.wgc.WGCClockWorld42;
import com.teldetix.ios.launcher.ui.view.wgc.WGCPhotos;
import com.teldetix.ios.launcher.ui.view.wgc.WGCWeather22;
import com.teldetix.ios.launcher.ui.view.wgc.WGCWeather42;
import com.teldetix.ios.launcher.ui.view.wgc.WGCWeather44;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.ui.view.widget.WidgetContainer;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;

public class ItemViewFactory {
    /**
     * Returns null when the WGC or widget path fails and for unhandled types. For icon types, the
     * long-click, label, icon size and rounding settings are applied to the builder after getView
     * has already returned the view.
     */
    public static View getItemView(Context context, HomeCallback homeCallback, Item item, boolean includeLabel) {
        View view = null;
        if (item.getType() == Constant.ItemType.WGC){
            view = getWGCView(context, homeCallback, item, includeLabel);
        }else if (item.getType() == Constant.ItemType.WIDGET) {
            view = getWidgetView(homeCallback, item, includeLabel);
        } else {
            AppItemView.Builder builder = new AppItemView.Builder(context);

            switch (item.getType()) {
                case APP:
                    if (IconPackManager.customIconPack() == 1 && AppSettings.get().clockPackageName().equals(item.getPackageName())) {
                        builder = new AppItemView.Builder(context);
                    }

                    view = builder.setAppItem(item).getView();

                    // The built view is cast to NotificationCallback and registered under the
                    // package name; a view that does not implement that interface would throw
                    // ClassCastException here.
                    NotificationListenerExt.setNotificationCallback(item.getPackageName(), (NotificationListenerExt.NotificationCallback) view);
                    break;
                case SHORTCUT:
                    view = builder.setShortcutItem(item).getView();
                    break;
                case FOLDER:
                    view = builder.setFolderItem(item, homeCallback).getView();
                    // Folders are registered with the Item itself rather than a package name.
                    NotificationListenerExt.setNotificationCallback(item, (NotificationListenerExt.NotificationCallback) view);
                    break;
                default:
                    break;
            }
            builder.withOnLongClick(item, homeCallback);
            builder.setLabelVisibility(includeLabel);
            builder.setIconSize(AppSettings.get().iconSizePx());
            builder.initRound(ContextCompat.getColor(context, R.color.white40), BaseUtils.genpx(context, 12));
        }
        // A tag already set by the view is kept; otherwise the Item is stored so drop handlers can
        // cast getTag() back to Item.
        if (view != null && view.getTag() == null) {
            view.setTag(item);
        }
        return view;
    }

    /**
     * An APP or SHORTCUT item wins; otherwise the App is used. For example, a folder item plus an
     * app builds from setApp, and item null plus app null returns null. Label visibility and icon
     * size are set before building, and a view built only from an App with item null is tagged
     * with null, which leaves it untagged.
     */
    public static AppItemViewLite getItemLiteView(Context context, Item item, App app, boolean includeLabel, int iconSize) {
        AppItemViewLite view = null;
        AppItemViewLite.Builder builder = new AppItemViewLite.Builder(context);
        builder.setLabelVisibility(includeLabel);
        builder.setIconSize(iconSize);

        if (item != null) {
            switch (item.getType()) {
                case APP:
                    view = builder.setAppItem(item).getView();
                    break;
                case SHORTCUT:
                    view = builder.setShortcutItem(item).getView();
                    break;
                default:
                    break;
            }
        }

        if (view == null && app != null) {
            view = builder.setApp(app).getView();
        }

        if (view != null && view.getTag() == null) {
            view.setTag(item);
        }
        return view;
    }

    /**
     * Any exception on this path is logged and gives null, so the caller gets no view rather than
     * a crash.
     */
    private static View getWidgetView(HomeCallback homeCallback, Item item, boolean includeLabel) {
        try {
            View widgetContainer;
            AppWidgetProviderInfo appWidgetInfo = WidgetManager.get().getAppWidgetManager().getAppWidgetInfo(item.getWidgetValue());
            if (appWidgetInfo == null) {
                if (item.getIntent() == null) {
                    Log.d("Unable to identify Widget for rehydration; removing from database");
                    // The database row is deleted first, then the widget id is released through
                    // WidgetManager.
                    DatabaseManager.get().deleteItem(item, false);
                    WidgetManager.get().removeWidget(item.getWidgetValue());
                    return null;
                } else {
                    ComponentName componentName = item.getIntent().getComponent();
                    // A fresh id is allocated for the stored intent's component, and binding is
                    // tried without asking the user first.
                    int newWidgetId = WidgetManager.get().getAppWidgetHost().allocateAppWidgetId();
                    boolean couldBind = WidgetManager.get().getAppWidgetManager().bindAppWidgetIdIfAllowed(newWidgetId, componentName);
                    if (!couldBind) {
                        Intent requestBindIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
                        requestBindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, newWidgetId);
                        requestBindIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, componentName);
                        // Binding was not allowed, so the system bind screen is started for
                        // REQUEST_BIND_APPWIDGET and no view is returned yet.
                        Home.launcher.startActivityForResult(requestBindIntent, Home.REQUEST_BIND_APPWIDGET);
                        return null;
                    } else {
                        appWidgetInfo = WidgetManager.get().getAppWidgetManager().getAppWidgetInfo(newWidgetId);
                        // The new id replaces the stale one and is saved, so the next load
                        // resolves it directly.
                        item.setWidgetValue(newWidgetId);

                        DatabaseManager.get().saveItemAsync(item);
                    }
                }
            }
            // The host view and container use the application context, since this method receives
            // no Context.
            AppWidgetHostView widgetView = WidgetManager.get().getAppWidgetHost().createView(
                    BaseApplication.get(), item.getWidgetValue(), appWidgetInfo);
            widgetView.setAppWidget(item.getWidgetValue(), appWidgetInfo);

            widgetContainer = new WidgetContainer(BaseApplication.get(), widgetView, item, homeCallback, includeLabel);
            WidgetContainer finalWidgetContainer = (WidgetContainer) widgetContainer;
            // updateWidgetOption runs later from the widget view's queue, after this method has
            // returned the container.
            widgetView.post((Runnable) () -> {
                finalWidgetContainer.updateWidgetOption(item);
            });
            return widgetContainer;
        } catch (Exception e) {
            Log.e("getWidgetView", e);
        }

        return null;
    }

    /**
     * Returns null for any type without a case below.
     */
    private static View getWGCView(Context context, HomeCallback homeCallback, Item item, boolean includeLabel) {

        WGCBase widget = null;
        // getWidgetValue() is used as an ordinal of Constant.WGCTYPE, so a value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        switch (Constant.WGCTYPE.values()[item.getWidgetValue()]) {
            case Weather22:
                widget = new WGCWeather22(context, item);
                break;
            case Weather42:
                widget = new WGCWeather42(context, item);
                break;
            case Weather44:
                widget = new WGCWeather44(context, item);
                break;
            case Calendar22:
            // All three calendar sizes build WGCCalendar22, and all three photo sizes build
            // WGCPhotos.
            case Calendar42:
            case Calendar44:
                widget = new WGCCalendar22(context, item);
                break;
            case Photo22:
            case Photo42:
            case Photo44:
                widget = new WGCPhotos(context, item);
                break;
            case Battery22:
                widget = new WGCBattery(context, item);
                break;
            case ClockCurrent:
                widget = new WGCClockCurrent(context, item);
                break;
            case ClockCity22:
                widget = new WGCClockCity22(context, item);
                break;
            case ClockWorld22:
                widget = new WGCClockWorld22(context, item);
                break;
            case ClockWorld42:
                widget = new WGCClockWorld42(context, item);
                break;
        }

        // A type with no case leaves widget null, and no container is built.
        if (widget == null) {
            return null;
        }

        WidgetContainer widgetContainer = new WidgetContainer(context, widget, item, homeCallback, includeLabel);
        if (!TextUtils.isEmpty(null)) {
            widgetContainer.setLabel(null);
        }

        return widgetContainer;
    }
}
