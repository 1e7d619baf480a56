/*
 * Keeps an in-memory list of launchable activities from every user profile and keeps it in step
 * with the package installs, removals, changes and shortcut updates that LauncherApps reports.
 * init registers one callback on the main looper. A background task then queries every profile,
 * retrying until it finds at least one activity, and posts the result to the main thread, which
 * replaces the list and sets initDone. The callback handlers edit the same list, queue database
 * work through Tasks, notify the single registered listener and rebuild the app library view when
 * it is bound. A listener set after loading has finished is told initDone at once.
 */
package com.teldetix.ios.launcher.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.text.TextUtils;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.util.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One shared instance comes from get(). Callback events and init's final post both run through the
 * main-looper handler, so the list edits they make happen on the main thread.
 */
public class AppManager {

    /**
     * appRemoved(App) reports one entry that disappeared when a package changed.
     * appRemoved(String) reports a package that is gone from every profile. appReplace reports an
     * entry overwritten in place. shortcutUpdated is called from inside a Tasks.call job.
     */
    public interface AppManagerListener {
        void appRemoved(App app);
        void appAdded(App app);
        void appReplace(App app);
        void appRemoved(String packageName);
        void initDone();
        void shortcutUpdated(ShortcutInfo shortcutInfo);
    }

    private static AppManager instance;

    /**
     * getAllApps returns this list itself, so any caller that edits the result changes the
     * manager's state.
     */
    private final ArrayList<App> _allApps = new ArrayList<>();
    /**
     * Reset to false at the start of each init and set true only in the main-thread post that
     * installs the loaded list.
     */
    private boolean initDone = false;

    public static AppManager get(){
        if (instance == null){
            instance = new AppManager();
        }
        return instance;
    }

    private AppManagerListener appManagerListener = null;
    private LauncherApps.Callback callback;
    
    /**
     * Only one listener is held, and setting a new one replaces the old. If loading has already
     * finished, the new listener gets initDone immediately, so a late listener does not miss it.
     */
    public void setAppManagerListener(AppManagerListener listener){
        appManagerListener = listener;
        if (initDone && appManagerListener != null){
            appManagerListener.initDone();
        }
    }

    public App findApp(Item item){
        return findApp(item.getIntent());
    }

    /**
     * Returns null for an intent with no explicit component, such as an implicit action intent.
     */
    public App findApp(Intent intent){
        if (intent == null || intent.getComponent() == null){
            return null;
        }
        return findApp( intent.getComponent().getPackageName(), intent.getComponent().getClassName());
    }

    /**
     * Both names must match, and the first match in list order wins. The loop runs over a snapshot
     * copy of the list, and an empty package or class name gives null.
     */
    public App findApp(String packageName, String className){
        if (TextUtils.isEmpty(packageName)
                || TextUtils.isEmpty(className)){
            return null;
        }
        ArrayList<App> apps = new ArrayList<>(getAllApps());
        for (App app : apps){
            if (app.getClassName().equals(className) && app.getPackageName().equals(packageName)){
                return app;
            }
        }
        return null;
    }

    /**
     * Returns the first entry of the package in list order. When a package has several activities
     * or profiles, this can be any one of them.
     */
    public App findApp(String packageName){
        if (TextUtils.isEmpty(packageName)){
            return null;
        }
        ArrayList<App> apps = new ArrayList<>(getAllApps());
        for (App app : apps){
            if (app.getPackageName().equals(packageName)){
                return app;
            }
        }
        return null;
    }

    public ArrayList<App> getAllApps(){
        return _allApps;
    }

    /**
     * With sort true, returns a new list ordered by getLabelSearch using String.compareTo, which
     * compares by character code and is case sensitive. If the comparison throws, the error is
     * logged and the copy is still returned. With sort false, the live list is returned.
     */
    public ArrayList<App> getAllApps(boolean sort){
        if (sort){
            ArrayList<App> list = new ArrayList<>(_allApps);
            try{
                Collections.sort(list, (u1, u2) -> u1.getLabelSearch().compareTo(u2.getLabelSearch()));
            } catch (Exception e){
                Log.e("sort app", e);
            }
            return list;
        }
        return _allApps;
    }

    /**
     * Can be called again safely. The callback object is built only once and is unregistered
     * before it is registered, so repeated calls do not double the notifications.
     */
    public void init(){
        long timeTmpBeforeInit = System.currentTimeMillis();
        // While a reload runs, a listener set in the meantime gets initDone only when the new list
        // is posted.
        initDone = false;
        if (callback == null){
            callback = new LauncherApps.Callback() {
                @Override
                public void onPackageRemoved(String packageName, UserHandle user) {
                    Log.d("onPackageRemoved " + packageName);
                    // A package still installed in another profile keeps its items and icons.
                    boolean installedElsewhere = !get().genNewApp(packageName).isEmpty();
                    // The database rows of the package are deleted only when no profile still has
                    // an activity of it.
                    Tasks.call(() -> {
                        if (!installedElsewhere) DatabaseManager.get().deleteItem(packageName);
                    });
                    try{
                        // Entries are removed through the iterator, so the list is not changed
                        // behind an active loop.
                        Iterator<App> iterator = getAllApps().iterator();
                        while (iterator.hasNext()) {
                            App app = iterator.next();
                            // Only the entries of the profile the package left are removed.
                            if (app != null && app.getPackageName().equals(packageName) && user.equals(app.getUserHandle())) {
                                Log.v("remove app " + app);
                                iterator.remove();
                            }
                        }
                    } catch (Exception e){
                        Log.e("appRemoved", e);
                    }
                    // Removing one profile's copy changes only the list. The listener hears about
                    // the package only when it is gone from every profile.
                    if (appManagerListener != null && !installedElsewhere) {
                        appManagerListener.appRemoved(packageName);
                    }
                    // The app library is rebuilt only when the home activity and both of its
                    // bindings exist.
                    if (Home.launcher != null
                            && Home.launcher.binding != null
                            && Home.launcher.binding.appLibrary.binding != null){
                        Home.launcher.binding.appLibrary.initAll();
                    }
                }

                @Override
                public void onPackageAdded(String packageName, UserHandle user) {
                    Log.d("onPackageAdded " + packageName + " " + Thread.currentThread());
                    // genNewApp searches all profiles, so the result can include entries from
                    // profiles other than the one in user. A package with no launchable activity
                    // makes the method return here without doing anything.
                    ArrayList<App> apps = new ArrayList<>(get().genNewApp(packageName));
                    if (apps.isEmpty()) return;
                    Tasks.call(() -> {
                        for (App app : apps) {
                            // Each new entry is recorded in the database as a recently added app,
                            // as queued work outside the callback.
                            DatabaseManager.get().addRecentApp(app, Constant.RecentState.ADD);
                        }
                    });
                    for (App app : apps) {
                        Log.v("appAdded " + app.toString());
                        // App.equals decides what is a duplicate. The listener is told appAdded
                        // even when an equal entry was already present.
                        if (!getAllApps().contains(app)) {
                            getAllApps().add(app);
                        }
                        if (appManagerListener != null) {
                            appManagerListener.appAdded(app);
                        }
                    }

                    // Here the app library is rebuilt only in the runnable passed to
                    // getALCategoryOnline, not immediately.
                    HomeManager.get().getALCategoryOnline(apps, new Runnable() {
                        @Override
                        public void run() {
                            if (Home.launcher != null && Home.launcher.binding != null
                                    && Home.launcher.binding.appLibrary.binding != null){
                                Home.launcher.binding.appLibrary.initAll();
                            }
                        }
                    });
                }

                public void onPackageChanged(String packageName, UserHandle user) {
                    {
                        Log.d("onPackageChanged " + packageName);
                        // Works as a diff against the freshly queried set. Entries of the package
                        // that are missing from it are removed from the list and database, and
                        // reported through appRemoved(App). Each fresh entry then replaces an
                        // equal one in place or is appended. For example, if the package had A and
                        // B and now exposes B and C, A is removed, B is replaced at its index and
                        // C is added at the end.
                        ArrayList<App> apps = new ArrayList<>(get().genNewApp(packageName));
                        try{
                            Iterator<App> iterator = getAllApps().iterator();
                            while (iterator.hasNext()) {
                                App app = iterator.next();
                                if (app != null && app.getPackageName().equals(packageName) && !apps.contains(app)) {
                                    Log.v("remove app " + app);
                                    iterator.remove();
                                    Tasks.call(() -> {
                                        DatabaseManager.get().deleteItem(app);
                                    });
                                    if (appManagerListener != null) {
                                        appManagerListener.appRemoved(app);
                                    }
                                }
                            }
                        } catch (Exception e){
                            Log.e("appRemoved", e);
                        }
                        for (App app : apps) {
                            if (getAllApps().contains(app)) {
                                int position = getAllApps().indexOf(app);
                                // Setting at indexOf keeps the entry's position while storing the
                                // newly built App object.
                                getAllApps().set(position, app);
                                if (appManagerListener != null) {
                                    appManagerListener.appReplace(app);
                                }
                            } else {
                                getAllApps().add(app);
                                if (appManagerListener != null) {
                                    appManagerListener.appAdded(app);
                                }
                            }
                        }
                        if (Home.launcher != null
                                && Home.launcher.binding != null
                                && Home.launcher.binding.appLibrary.binding != null){
                            Home.launcher.binding.appLibrary.initAll();
                        }
                    }
                }

                // Empty on purpose: packages becoming unavailable leave the list untouched.
                public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {

                }

                // Empty as well, so packages becoming available again do not reload anything here.
                public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {

                }

                // Every shortcut in the batch is handled inside one Tasks.call job. Shortcuts that
                // are not pinned are skipped. Each shortcut has its own catch, so one failing
                // query does not stop the rest.
                public void onShortcutsChanged(String packageName, List<ShortcutInfo> shortcuts,
                                               UserHandle user) {
                    super.onShortcutsChanged(packageName, shortcuts, user);
                    Log.v("onShortcutsChanged " + packageName);
                    Tasks.call(() -> {
                        for (ShortcutInfo shortcutInfo : shortcuts) {
                            try{
                                Log.d("shortcutInfo isPinned: " + shortcutInfo.isPinned()
                                        + " isDynamic: " + shortcutInfo.isDynamic());
                                if (!shortcutInfo.isPinned()) {
                                    continue;
                                }

                                // Each pinned shortcut is fetched again by package and id, in the
                                // user the change came from, and the fetched copies are what the
                                // listener receives.
                                LauncherApps.ShortcutQuery lsq = new LauncherApps.ShortcutQuery();
                                lsq.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
                                lsq.setPackage(shortcutInfo.getPackage());
                                ArrayList<String> list = new ArrayList<String>();
                                list.add(shortcutInfo.getId());
                                lsq.setShortcutIds(list);

                                List<ShortcutInfo> x = ((LauncherApps) BaseApplication.get().getSystemService(Context.LAUNCHER_APPS_SERVICE))
                                        .getShortcuts(lsq, user);
                                // No match means the shortcut is no longer pinned in that user, so
                                // nothing is reported for it.
                                if (x == null || x.isEmpty()) {
                                    continue;
                                }
                                for (ShortcutInfo shortcutInfo1 : x) {
                                    if (appManagerListener != null) {
                                        appManagerListener.shortcutUpdated(shortcutInfo1);
                                    }
                                }
                            } catch (Throwable e){
                                Log.e("onShortcutsChanged " + e.getMessage());
                            }
                        }
                    });
                }

                public void onPackageLoadingProgressChanged(String packageName,
                                                            UserHandle user, float progress) {
                    super.onPackageLoadingProgressChanged(packageName, user, progress);
                }
            };
        }
        LauncherApps launcherApps = (LauncherApps) BaseApplication.get().getSystemService(Context.LAUNCHER_APPS_SERVICE);
        try{
            // Unregistering a callback that was never registered may throw, which is ignored.
            // Unregistering first leaves exactly one registration.
            launcherApps.unregisterCallback(callback);
        } catch (Exception ignored){}
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Passing the main-looper handler delivers every callback on the main thread.
        launcherApps.registerCallback(callback, mainHandler);

        Log.w("timeTmpBeforeInit " + (System.currentTimeMillis() - timeTmpBeforeInit));
        Tasks.call("init AppManager", () -> {
            long tmpTime = System.currentTimeMillis();
            ArrayList<App> appList = new ArrayList<>();
            // There is no limit on attempts. The loop ends once appList holds at least one entry;
            // after an empty result or a failed query it sleeps two seconds and tries again.
            while (true) {
                try {
                    for (UserHandle profile : launcherApps.getProfiles()) {
                        for (LauncherActivityInfo info
                                : launcherApps.getActivityList(null, profile)) {
                            App app = new App(info, profile);
                            appList.add(app);
                        }
                    }

                } catch (Exception e) {
                    Log.e("query all apps", e);
                }
                if (!appList.isEmpty()){
                    break;
                }
                try {
                    Thread.sleep(2000);
                } catch (Exception ignored) {}
            }

            // The list is swapped on the main thread. The listener is notified before initDone
            // becomes true.
            mainHandler.post(() -> {
                getAllApps().clear();
                getAllApps().addAll(appList);
                Log.v("thời gian initAppManager " + (System.currentTimeMillis() - tmpTime));
                if (appManagerListener != null){
                    appManagerListener.initDone();
                }
                initDone = true;
            });

            // Runs on the background job right after the post is queued, without waiting for the
            // post to run.
            IconPackManager.downloadFiles();
        });
    }

    /**
     * Builds an App for each launchable activity of the package in each profile and skips entries
     * equal to ones already collected. Any exception is logged and the entries built so far are
     * returned, so an empty list means either no activity was found or the query failed.
     */
    private ArrayList<App> genNewApp(String packageName){
        ArrayList<App> list = new ArrayList<>();
        try {
            LauncherApps launcherApps = (LauncherApps) BaseApplication.get().getSystemService(Context.LAUNCHER_APPS_SERVICE);
            for (UserHandle profile : launcherApps.getProfiles()) {
                for (LauncherActivityInfo info : launcherApps.getActivityList(packageName, profile)) {
                    App app = new App(info, profile);
                    if (!list.contains(app)){
                        list.add(app);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("getNewApp " + e.getMessage());
        }
        return list;
    }
}
