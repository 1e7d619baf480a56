package com.teldetix.ios.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * The host's part of a start under Robolectric, shared by StartHome and the tests: installs launchable
 * apps in the package manager and hands them to LauncherApps as a device's launcher service would, starts
 * Home with the HOME intent, waits for the background work, describes and draws the window.
 */
public final class LauncherHost {
    /**
     * package, activity, label and, for the apps a device answers intents with, the action (and data
     * scheme, authority) of their second filter: the dock's first-launch layout looks for these.
     */
    public static final String[][] DEVICE_APPS = {
            {"com.example.dialer", "com.example.dialer.DialActivity", "Phone", Intent.ACTION_DIAL, "tel", null},
            {"com.example.camera", "com.example.camera.CameraActivity", "Camera", MediaStore.ACTION_IMAGE_CAPTURE, null, null},
            {"com.example.photos", "com.example.photos.GalleryActivity", "Photos", Intent.ACTION_VIEW, "content", "media"},
            {"com.example.clock", "com.example.clock.AlarmActivity", "Clock", "android.intent.action.SET_ALARM", null, null},
            {"com.example.mail", "com.example.mail.InboxActivity", "Mail", null, null, null},
            {"com.example.maps", "com.example.maps.MapActivity", "Maps", null, null, null},
            {"com.example.music", "com.example.music.PlayerActivity", "Music", null, null, null},
            {"com.example.notes", "com.example.notes.NotesActivity", "Notes", null, null, null},
    };

    private LauncherHost() {}

    /** Installs a launchable app (one MAIN/LAUNCHER activity). */
    public static void installApp(String pkg, String activity, String label) {
        installApp(pkg, activity, label, null, null, null);
    }

    /** Installs a launchable app whose activity also answers the given action (with a data scheme/authority). */
    public static void installApp(String pkg, String activity, String label, String action, String scheme,
                                  String authority) {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName cn = new ComponentName(pkg, activity);
        ActivityInfo info = shadowOf(context.getPackageManager()).addActivityIfNotPresent(cn);
        info.nonLocalizedLabel = label;
        info.exported = true;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags |= ApplicationInfo.FLAG_INSTALLED;
        shadowOf(context.getPackageManager()).addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, filter);
        if (action != null) {
            IntentFilter answers = new IntentFilter(action);
            answers.addCategory(Intent.CATEGORY_DEFAULT);
            if (scheme != null) answers.addDataScheme(scheme);
            if (authority != null) answers.addDataAuthority(authority, null);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(cn, answers);
        }
    }

    /** Hands every MAIN/LAUNCHER activity the package manager knows (for one package, or all) to LauncherApps. */
    public static void publishLauncherActivities(String onlyPackage) {
        publishLauncherActivities(onlyPackage, Process.myUserHandle());
    }

    /** The same, as installed in the given user profile. */
    public static void publishLauncherActivities(String onlyPackage, android.os.UserHandle user) {
        Context context = RuntimeEnvironment.getApplication();
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo ri : context.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL)) {
            ActivityInfo info = ri.activityInfo;
            if (onlyPackage != null && !onlyPackage.equals(info.packageName)) continue;
            if (info.applicationInfo == null) {
                try {
                    info.applicationInfo = context.getPackageManager().getApplicationInfo(info.packageName, 0);
                } catch (PackageManager.NameNotFoundException ignored) {}
            }
            LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(info,
                    new IncrementalStatesInfo(false, 1f, 0), user);
            LauncherActivityInfo lai = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, context),
                    ClassParameter.from(LauncherActivityInfoInternal.class, internal));
            shadowOf(launcherApps).addActivity(user, lai);
        }
    }

    /**
     * Robolectric makes a new Application for each test but keeps the classes, so the launcher's
     * process-wide singletons would still hold the last test's context, database and views. Called after a
     * test, it leaves the next one to start as a fresh process does.
     */
    public static void freshProcess() {
        String[] singletons = {"com.teldetix.ios.launcher.manager.AppManager",
                "com.teldetix.ios.launcher.manager.DatabaseManager", "com.teldetix.ios.launcher.manager.DatabaseManagerIP",
                "com.teldetix.ios.launcher.manager.WidgetManager", "com.teldetix.ios.launcher.manager.HomeManager",
                "com.teldetix.ios.launcher.util.AppSettings", "com.home.base.manager.BaseSettings",
                "com.home.base.manager.RemoteConfigManager", "com.home.base.ads.AdsAppOpen",
                "com.teldetix.ios.launcher.ui.manager.WMExt", "com.teldetix.ios.launcher.service.AccessibilityServiceExt",
                "com.teldetix.ios.launcher.service.NotificationListenerExt"};
        for (String name : singletons) {
            try {
                ReflectionHelpers.setStaticField(Class.forName(name), "instance", null);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // BaseSettings also keeps the preferences file it opened first.
        ReflectionHelpers.setStaticField(com.home.base.manager.BaseSettings.class, "sharedPreferences", null);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(com.home.base.ads.AdsInter.class, "maps").clear();
        com.home.base.ads.AdsManager.adsBanners.clear();
        ReflectionHelpers.setStaticField(com.teldetix.ios.launcher.ui.manager.DialogManager.class, "dialogRenewWallpaper", null);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(com.teldetix.ios.launcher.service.NotificationListenerExt.class,
                "numberNotifications").clear();
        com.teldetix.ios.launcher.ui.activity.settings.SettingsBaseActivity.showAdsAppOpen = true;
        Home.launcher = null;
    }

    /** Installs the device apps, publishes them and the launcher's own entries, and waits for AppManager. */
    public static void bootDevice() {
        for (String[] app : DEVICE_APPS) installApp(app[0], app[1], app[2], app[3], app[4], app[5]);
        publishLauncherActivities(null);
        waitFor(() -> !AppManager.get().getAllApps().isEmpty(), 10_000);
    }

    /** Starts Home as the system does on boot: the HOME intent. */
    public static ActivityController<Home> startHome() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class, home).setup();
        idle(1500);
        return controller;
    }

    /** Runs the main looper and lets background tasks run until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Lets the main looper and background tasks run for the given time. */
    public static void idle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Lines naming each item view under root with its label, in layout order. */
    public static String describe(View root) {
        StringBuilder sb = new StringBuilder();
        describe(root, sb, 0);
        return sb.toString();
    }

    private static void describe(View v, StringBuilder sb, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getTag() instanceof Item) {
            Item item = (Item) v.getTag();
            String label = item.getLabelIT() != null ? item.getLabelIT() : firstText(v);
            sb.append("  ".repeat(depth)).append(item.getType()).append(" \"").append(label)
                    .append("\" at ").append(item.getX()).append(',').append(item.getY()).append('\n');
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.isShown()) {
            sb.append("  ".repeat(depth)).append("text \"").append(((TextView) v).getText()).append("\"\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), sb, depth + 1);
        }
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null && !t.isEmpty()) return t;
            }
        }
        return null;
    }

    /** Draws the window of the activity into a PNG file and returns it. */
    public static File drawPng(android.app.Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The system draws the wallpaper behind a launcher's window: the one set, else a plain dark one.
        android.graphics.drawable.Drawable wallpaper = null;
        try {
            wallpaper = android.app.WallpaperManager.getInstance(activity).getDrawable();
        } catch (RuntimeException ignored) {}
        if (wallpaper != null) {
            wallpaper.setBounds(0, 0, w, h);
            wallpaper.draw(canvas);
        } else {
            canvas.drawColor(0xFF2B3A55);
        }
        decor.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return file;
    }
}
