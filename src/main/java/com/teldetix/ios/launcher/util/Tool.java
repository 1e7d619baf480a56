/*
 * Static helpers for the launcher: starting apps, shortcuts and the home screen, checking and
 * requesting the default home app, haptic feedback, intent serialization and icon files. The start
 * methods try several launch routes in order, log each failure and return true on the first route
 * that works, false when all fail. checkDefaultLauncher resolves the HOME intent inside Tasks.call
 * and reports a numeric result through ToolListener. Icons are stored as PNG files named
 * <name>.png in an icons folder under the app's files directory. saveIcon, getIconFile and
 * removeIcon all build that same path, so a name saved by one is found by the others.
 */
package com.teldetix.ios.launcher.util;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.SplashActivity;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsActivity;
import com.teldetix.ios.launcher.ui.view.widget.AppItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Tool {

    /**
     * Result codes from checkDefaultLauncher: 0 when this app is the default home, 2 when another
     * launcher is, 1 when no real default resolves, and -1 when the check throws.
     */
    public interface ToolListener {
        void resultDefaultLauncher(int type);
    }

    /**
     * Deletes children before their directory, recursing depth-first, because a directory can only
     * be deleted once it is empty; failed deletes are ignored.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Builds clip-reveal launch options from the view; returns null for a null view.
     */
    public static Bundle getActivityAnimationOpts(View view) {
        if (view == null) {
            return null;
        }

        Bundle result = null;

        // Measured size is used, so a view not yet measured gives a 0x0 reveal unless it is an
        // AppItemView.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        int x = 0;
        int y = 0;

        // For an app icon the reveal starts from the icon square rather than the whole cell. With
        // icon size 96 and paddings 12 and 8, the rectangle is 96x96 at offset (12, 8) in the
        // view.
        if (view instanceof AppItemView) {
            AppItemView icon = (AppItemView) view;
            width = icon.getIconSize();
            height = icon.getIconSize();
            x = (int) icon.getPaddingLR();
            y = (int) icon.getPaddingTB();
        }

        final ActivityOptions options = ActivityOptions.makeClipRevealAnimation(view, x, y, width, height);
        if (options != null) {
            result = options.toBundle();
        }
        return result;
    }

    public static boolean isGoogleApp(String packageName) {
        // A substring match anywhere in the name: com.google.android.gm and
        // com.android.chrome.beta both return true.
        return packageName.contains("com.google") || packageName.contains("com.android.chrome");
    }

    public static void checkDefaultLauncher(final Context context, final ToolListener toolListener) {
        // The whole resolution runs inside the runnable given to Tasks.call, and the listener is
        // called from there.
        Tasks.call("checkDefaultLauncher", new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager pm = context.getPackageManager();
                    // Try to find the default Home app
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    ResolveInfo applicationHome = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (applicationHome != null && applicationHome.activityInfo != null) {
                        try {
                            List<ResolveInfo> resolveList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            // A resolved activity that is not among the HOME candidates is not a
                            // real default, so 1 is reported. An exception from the query is
                            // swallowed, and the package checks below still run.
                            if (!inResolveInfoList(applicationHome, resolveList)) {
                                if (toolListener != null) {
                                    toolListener.resultDefaultLauncher(1);
                                }
                                return;
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                        String packageName = applicationHome.activityInfo.packageName;
                        String android = "android";
                        // A resolution to the package named android, or to any name without a dot,
                        // counts as no default chosen (1).
                        if (packageName.equals(android) || !packageName.contains(".")) {
                            if (toolListener != null) {
                                toolListener.resultDefaultLauncher(1);
                            }
                        } else {
                            if (packageName.equals(context.getPackageName())) {
                                // this launcher is default
                                AppSettings.get().requestDefaultResetReset();
                                if (toolListener != null) {
                                    toolListener.resultDefaultLauncher(0);
                                }
                            } else {
                                // other launcher is default
                                if (toolListener != null) {
                                    toolListener.resultDefaultLauncher(2);
                                }
                            }
                        }
                    } else {
                        if (toolListener != null) {
                            toolListener.resultDefaultLauncher(1);
                        }
                    }
                } catch (Exception e) {
                    // Any failure during resolution is logged and reported as -1.
                    Log.e("checkDefaultLauncher", e);
                    if (toolListener != null) {
                        toolListener.resultDefaultLauncher(-1);
                    }
                }
            }
        });

    }

    /**
     * Matches on both activity class name and package name; an empty list gives false.
     */
    private static boolean inResolveInfoList(ResolveInfo ri, List<ResolveInfo> list) {
        for (ResolveInfo listRi : list) {
            if (listRi.activityInfo.name.equals(ri.activityInfo.name)
                    && listRi.activityInfo.packageName.equals(ri.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the Home settings screen, or the default-apps screen when no activity handles Home
     * settings; failures are only logged.
     */
    public static void requestDefaultLauncher(Context context, boolean reset) {
        try {
            Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS);
            ComponentName cn = intent.resolveActivity(context.getPackageManager());
            if (cn == null) {
                intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
            }
            // NEW_TASK is set so the start also works from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            Log.e("request default", ex);
        }
    }

    public static void hapticFeedback() {
        // Does nothing unless the haptic setting is on; otherwise it vibrates once for 100 ms at
        // the default amplitude.
        if (!AppSettings.get().hapticFeedback()) {
            return;
        }
        Vibrator vibrator = (Vibrator) BaseApplication.get().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    /**
     * Returns to this launcher's home. It first tries an implicit HOME intent limited to this
     * package, then an explicit Home activity, and returns false only if both throw.
     */
    public static boolean startHome(Context context) {
        try {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setPackage(context.getPackageName());
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(home);
            return true;
        } catch (Exception e) {
            Log.e("startHome 0", e);
        }

        try{
            Intent home = new Intent(context,Home.class);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(home);
            return true;
        }catch (Exception e){
            Log.e("startHome 1", e);
        }
        return false;
    }


    public static boolean startApp(Context context, App app) {
        if (app == null) {
            return false;
        }

        Log.d("Tool startApp " + app);

        // The app is recorded as recently opened before any launch attempt, so it is recorded even
        // when every route below fails.
        DatabaseManager.get().addRecentApp(app, Constant.RecentState.OPEN);

        try {
            // Launching this launcher's own splash entry opens SettingsActivity instead.
            if (context.getPackageName().equals(app.getPackageName()) &&
                    app.getClassName().equals(SplashActivity.class.getName())) {
                Intent intent = new Intent(context, SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            Log.e("startApp 3", e);
        }

        try {
            // Preferred route: LauncherApps starts the main activity of the app's component under
            // the app's own user handle, which reaches apps in other profiles.
            LauncherApps launchApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            launchApps.startMainActivity(app.getComponentName(), app.getUserHandle(), null, null);
            return true;
        } catch (Exception e) {
            Log.e("onStartApp 4", e);
        }

        try {
            // Last resort: the app's stored intent, started as a new task.
            Intent intent = app.getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e("onStartApp 5", e);
        }

        return false;
    }

    public static boolean startShortCut(Context context, View v, Item item) {
        // With a shortcut id, it queries dynamic, pinned and manifest shortcuts of the item's
        // package for the current user and starts the first match. The stored intent is used only
        // when the id is empty, so an id with no match returns false.
        if (!TextUtils.isEmpty(item.getShortcutValue())) {
            try {
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                LauncherApps.ShortcutQuery q = new LauncherApps.ShortcutQuery();
                q.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC |
                        LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED |
                        LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
                q.setPackage(item.getPackageName());
                ArrayList<String> idList = new ArrayList<>();
                idList.add(item.getShortcutValue());
                q.setShortcutIds(idList);
                List<ShortcutInfo> shortcutInfos = launcherApps.getShortcuts(q, Process.myUserHandle());
                if (shortcutInfos != null && !shortcutInfos.isEmpty()) {
                    // Both branches pass the same view-based reveal options.
                    launcherApps.startShortcut(shortcutInfos.get(0), null, getActivityAnimationOpts(v));
                    return true;
                }
            } catch (Exception e) {
                Log.e("start shortcut 0", e);
            }
        } else if (item.getIntent() != null) {
            try {
                Intent intent = item.getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent, getActivityAnimationOpts(v));
                return true;
            } catch (Exception e) {
                Log.e("start shortcut 1", e);
            }
        }

        return false;
    }

    public static String getIntentAsString(Intent intent) {
        // getIntentAsString and getIntentFromString round-trip through the URI form with flags 0.
        // A null intent gives an empty string, and a string that fails to parse gives null.
        if (intent == null) {
            return "";
        }
        return intent.toUri(0);
    }

    public static Intent getIntentFromString(String s) {
        try {
            return Intent.parseUri(s, 0);
        } catch (Exception e) {
            Log.e("getIntentFromString", e);
        }
        return null;
    }

    public static void saveJPGFile(Bitmap bmp, String pathDir, String pathFile) {
        saveImgFile(bmp, pathDir, pathFile, Bitmap.CompressFormat.JPEG);
    }

    public static void savePNGFile(Bitmap bmp, String pathDir, String pathFile) {
        saveImgFile(bmp, pathDir, pathFile, Bitmap.CompressFormat.PNG);
    }

    private static void saveImgFile(Bitmap bmp, String pathDir, String pathFile, Bitmap.CompressFormat ext) {
        // Missing parent directories are created before the file is written.
        File path = new File(pathDir);
        if (!path.exists()) {
            path.mkdirs();
        }

        // pathDir and pathFile are joined without a separator, so pathDir must end with a slash,
        // as the one from saveIcon does. Any existing file is removed first.
        File file = new File(pathDir + pathFile);
        file.delete();

        try {
            file.createNewFile();
        } catch (Exception e) {
        }

        FileOutputStream fos;

        try {
            fos = new FileOutputStream(file);
            // Quality 100 affects only JPEG, since PNG is lossless; errors are logged, not thrown.
            bmp.compress(ext, 100, fos);
            fos.close();
        } catch (Exception e) {
            Log.e("saveJPGFile", e);
        }
    }

    public static Drawable getIconFile(Context context, String pathFile) {
        // Looks up <files>/icons/<name>.png; for example, name 42 gives .../files/icons/42.png.
        // Returns null if the file is missing or does not decode.
        String path = context.getFilesDir().getPath() + "/icons";
        pathFile = pathFile + ".png";

        path += "/" + pathFile;

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        } else {
            return null;
        }
    }

    public static void saveIcon(Bitmap bmp, String pathFile) {
        // Null or recycled bitmaps are skipped silently, because a recycled bitmap cannot be
        // compressed.
        if (bmp != null && !bmp.isRecycled()) {
            String path = BaseApplication.get().getFilesDir().getPath() + "/icons";
            saveImgFile(bmp, path + "/", pathFile + ".png", Bitmap.CompressFormat.PNG);
        }
    }

    public static void removeIcon(Context context, String pathFile) {
        // Deletes the same path saveIcon writes; a missing file is ignored.
        String path = context.getFilesDir().getPath() + "/icons";
        File file = new File(path + "/" + pathFile + ".png");
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                Log.e("removeIcon", e);
            }
        }
    }


}
