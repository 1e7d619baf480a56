/*
 * Takes a chosen widget provider from pick through bind and configure to a placed widget, and owns
 * the launcher's one AppWidgetHost. pickWidget opens the picker screen. bindWidget allocates an id
 * and binds it, or hands it to the system bind screen whose result returns to Home.
 * configureWidget starts the provider's setup screen when it has one, and createWidget places the
 * widget otherwise. createWidget builds an Item and puts it on the slide menu when that is
 * visible, or else on the desktop. If replaceItem and replaceView are set first, createWidget
 * swaps the new widget in for them instead of finding free space.
 */
package com.teldetix.ios.launcher.manager;

import android.app.ActivityOptions;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.PickWidgetActivity;
import com.teldetix.ios.launcher.ui.view.Desktop;
import com.teldetix.ios.launcher.ui.view.SlideMenu;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;

public class WidgetManager {
    /**
     * Created by the first get() call and handed out to every later caller.
     */
    private static WidgetManager instance;

    /**
     * A fixed value, as a generated resource id moves when resources are added. It is the value the
     * id used before had, so widgets bound then stay this host's.
     */
    private static final int APP_WIDGET_HOST_ID = 0x7f090074;

    /**
     * Both stay null if the constructor's setup threw.
     */
    private AppWidgetManager _appWidgetManager;
    private AppWidgetHost _appWidgetHost;

    /**
     * When set before the flow starts, the next createWidget puts the new widget in place of this
     * item and view rather than auto-placing it, then clears both fields.
     */
    public Item replaceItem = null;
    public View replaceView = null;

    public static WidgetManager get(){
        return instance == null ? instance = new WidgetManager() : instance;
    }

    public AppWidgetHost getAppWidgetHost(){
        return _appWidgetHost;
    }

    public AppWidgetManager getAppWidgetManager(){
        return _appWidgetManager;
    }

    public WidgetManager() {
        try{
            _appWidgetManager = AppWidgetManager.getInstance(BaseApplication.get());
            // The host id tells the system which widget ids belong to this host. It must stay the
            // same across launches and updates, or ids allocated earlier are no longer this host's.
            _appWidgetHost = new AppWidgetHost(BaseApplication.get(), APP_WIDGET_HOST_ID);
            // Makes the host receive view updates for its bound widgets; placed widgets would not
            // refresh without it.
            _appWidgetHost.startListening();
        } catch (Exception e){
            // A setup error is logged instead of thrown, leaving the two fields null.
            instance = null;
            Log.e("WidgetManager", e);
        }
    }

    public void pickWidget(){
        // Each step needs the Home activity to start activities or reach its views, and silently
        // does nothing without it.
        if (Home.launcher == null) {
            return;
        }
        Intent intent = new Intent(Home.launcher, PickWidgetActivity.class);
        Home.launcher.startActivity(intent);
        Home.launcher.overridePendingTransition(R.anim.alpha_in_ext,0);
    }

    public void bindWidget(AppWidgetProviderInfo info) {
        if (Home.launcher == null) {
            return;
        }
        // The id is allocated before it is known whether binding is allowed; if the user must be
        // asked, the id travels in the intent so Home can continue with it.
        int appWidgetId = _appWidgetHost.allocateAppWidgetId();
        Log.d("bindWidget ------- " + appWidgetId);
        // bindAppWidgetIdIfAllowed returns false when this launcher may not yet bind the provider;
        // the system bind screen then asks the user, and its result reaches Home.launcher under
        // REQUEST_BIND_APPWIDGET.
        if (!_appWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, info.provider)) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider);
            // The provider's user profile is passed so a provider from another profile is bound
            // for the right user.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, info.getProfile());
            Home.launcher.startActivityForResult(intent, Home.REQUEST_BIND_APPWIDGET);
            return;
        }
        configureWidget(appWidgetId);
    }

    public void configureWidget(int appWidgetId) {
        if (Home.launcher == null) {
            return;
        }
        Log.d("configureWidget ------- " + appWidgetId);
        // Provider info of the bound id; a non-null configure activity means the widget must be
        // set up before it is placed.
        AppWidgetProviderInfo appWidget = _appWidgetManager.getAppWidgetInfo(appWidgetId);
        if (appWidget.configure != null) {
            // From Android 14 the options let the configure PendingIntent start its activity from
            // the background; older versions pass none. The result returns to Home under
            // REQUEST_CONFIGURE_APPWIDGET, and the 0 adds no intent flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Bundle bundle = ActivityOptions.makeBasic()
                        .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                        .toBundle();
                _appWidgetHost.startAppWidgetConfigureActivityForResult(Home.launcher, appWidgetId, 0,
                        Home.REQUEST_CONFIGURE_APPWIDGET, bundle);
            } else {
                _appWidgetHost.startAppWidgetConfigureActivityForResult(Home.launcher, appWidgetId, 0,
                        Home.REQUEST_CONFIGURE_APPWIDGET, null);
            }
            return;
        }
        // No configure activity, so the widget is placed at once.
        createWidget(appWidgetId);
    }

    public void createWidget(int appWidgetId) {
        // binding holds the slide menu and desktop views used below.
        if (Home.launcher == null || Home.launcher.binding == null) {
            return;
        }

        Log.d("createWidget --------- " + appWidgetId);
        AppWidgetProviderInfo appWidget = _appWidgetManager.getAppWidgetInfo(appWidgetId);
        ComponentName provider = appWidget.provider;
        CharSequence label = appWidget.loadLabel(BaseApplication.get().getPackageManager());

        Item item = Item.newWidgetItem((String) label, appWidgetId, provider);

        int spanX = 0;
        int spanY = 0;
        // Target cell sizes exist only from Android 12; below that both stay 0, which later
        // selects the size computed from minWidth and minHeight.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            spanX = appWidget.targetCellWidth;
            spanY = appWidget.targetCellHeight;
        }
        // A visible slide menu receives the widget; otherwise the desktop does.
        if (Home.launcher.binding.slideMenu.getVisibility() == View.VISIBLE) {
            SlideMenu sm = Home.launcher.binding.slideMenu;
            if (sm.binding == null) {
                Toast.makeText(Home.launcher,
                        R.string.toast_not_add_widget, Toast.LENGTH_SHORT).show();
                // The widget can't be placed here, so its id is deleted rather than left allocated
                // and unused.
                removeWidget(item.getWidgetValue());
            } else {
                if (replaceItem != null) {
                    // The replacement keeps the old item's place, so no spans are set on this
                    // path.
                    sm.replaceWidget(item, replaceItem, replaceView);
                    replaceItem = null;
                    replaceView = null;
                } else {
                    // Only the width is capped to the menu's cell span; a result of 0 or less
                    // falls back to the calculation from the provider's minimum size.
                    spanX = Math.min(spanX, sm.binding.ccS._cellSpanX);
                    item.setSpanX(spanX > 0 ? spanX
                            : AppSettings.get().smWidgetCalSpanX(sm, appWidget.minWidth));
                    item.setSpanY(spanY > 0 ? spanY
                            : AppSettings.get().smWidgetCalSpanY(sm, appWidget.minHeight));
                    // A -1 from either calculation means the widget can't fit; that, or
                    // addItemAutoSM returning false, shows a toast and deletes the id.
                    if (item.getSpanX() != -1 && item.getSpanY() != -1) {
                        if (!sm.addItemAutoSM(item)) {
                            Toast.makeText(Home.launcher,
                                    R.string.toast_not_add_widget, Toast.LENGTH_SHORT).show();
                            removeWidget(item.getWidgetValue());
                        }
                    } else {
                        Toast.makeText(Home.launcher,
                                R.string.toast_not_add_widget, Toast.LENGTH_SHORT).show();
                        removeWidget(item.getWidgetValue());
                    }
                }
            }
        } else {
            Desktop desktop = Home.launcher.binding.desktop;
            if (replaceItem != null) {
                desktop.replaceWidget(item, replaceItem,
                        replaceView);
                replaceItem = null;
                replaceView = null;
            } else {
                // Example: a provider asking for 5x2 on a 4-column desktop gets spanX 4 and spanY
                // 2; a provider with no target sizes (0) gets spans computed from its minimum
                // width and height.
                spanX = Math.min(spanX, AppSettings.get().desktopColumnCount());
                spanY = Math.min(spanY, AppSettings.get().desktopRowCount());
                item.setSpanX(spanX>0 ? spanX
                        : AppSettings.get().desktopWidgetCalSpanX(desktop, appWidget.minWidth));
                item.setSpanY(spanY>0 ? spanY
                        : AppSettings.get().desktopWidgetCalSpanY(desktop, appWidget.minHeight));
                if (item.getSpanX() != -1 && item.getSpanY() != -1) {
                    // Placement starts from desktop.getCurrentItem(); a non-negative result is
                    // then passed to setCurrentItem so the new widget is shown.
                    int row = desktop.addItemAutoDesktop(item, desktop.getCurrentItem());
                    if (row >= 0) {
                        desktop.setCurrentItem(row);
                    }
                } else {
                    Toast.makeText(Home.launcher,
                            R.string.toast_not_add_widget, Toast.LENGTH_SHORT).show();
                    removeWidget(item.getWidgetValue());
                }
            }
        }
    }

    public void removeWidget(int appWidgetId){
        // Frees the id in this host; every failed placement above ends here.
        _appWidgetHost.deleteAppWidgetId(appWidgetId);
    }

}
