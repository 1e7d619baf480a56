package com.teldetix.ios.launcher.ui.activity.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.braletor.os.launcher.R;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.SplashActivity;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Predicate;

/**
 * A user's steps through the settings screens: tap the launcher's own icon on Home, go through a row's
 * ad gate (the stand-in completes it after its wait) and start the screen it asks for.
 */
public final class SettingsSteps {
    private SettingsSteps() {}

    /** Home as started by openSettings. */
    static ActivityController<Home> home;

    /**
     * Ends the process: the program's singletons (which hold this test's files, database and
     * activities) are dropped, so the next test's Application starts them anew (call it @After).
     */
    public static void freshProcess() {
        LauncherHost.freshProcess();
    }

    /** Boots the device, starts Home and taps the launcher's own (Settings) icon on the desktop. */
    static SettingsActivity openSettings() {
        LauncherHost.bootDevice();
        home = LauncherHost.startHome();
        View icon = find(home.get().getWindow().getDecorView(), v -> v.getTag() instanceof Item
                && SplashActivity.class.getName().equals(((Item) v.getTag()).getClassName()));
        assertNotNull("settings icon on the desktop", icon);
        icon.performClick();
        SettingsActivity settings = (SettingsActivity) start(shadowOf(home.get()).getNextStartedActivity());
        // The app-open ad stand-in completes after its wait and the splash layer goes away.
        LauncherHost.waitFor(() -> settings.findViewById(R.id.llSplash).getVisibility() == View.GONE, 15_000);
        return settings;
    }

    /** Taps a view and starts the activity the caller asked for, once its ad gate completes. */
    static Activity tapAndOpen(Activity from, View view) {
        view.performClick();
        return start(nextStarted(from));
    }

    /** The next activity intent the caller starts (an ad gate may run first). */
    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        LauncherHost.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 15_000);
        assertNotNull("an activity was started", next[0]);
        return next[0];
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(c, intent).setup().get();
            LauncherHost.idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Back on Home: its onResume acts on the restart flag; waits for the new desktop. */
    static Home backOnHome() {
        Home before = Home.launcher;
        home.pause().resume();
        LauncherHost.waitFor(() -> Home.launcher != before && Home.launcher.binding != null
                && !Home.launcher.binding.desktop._pages.isEmpty(), 15_000);
        LauncherHost.idle(1000);
        return Home.launcher;
    }

    /**
     * Lets the open settings screens recreate themselves (their EventBus answer to a theme or
     * language change). Robolectric can fail to take down an old window whose layout pass is still
     * pending ("synchronization barrier token"); that is the test host's limit, not the program's,
     * so only that failure is let through.
     */
    static void letOpenScreensRecreate() {
        for (int attempt = 0; attempt < 3; attempt++) {
            try {
                LauncherHost.idle(500);
                return;
            } catch (IllegalStateException e) {
                if (e.getMessage() == null || !e.getMessage().contains("synchronization")) throw e;
            }
        }
    }

    /** A drag of a seek bar's thumb to the given progress (the bar reports it as from the user). */
    static void drag(android.widget.SeekBar bar, int progress) {
        ReflectionHelpers.callInstanceMethod(android.widget.ProgressBar.class, bar, "setProgressInternal",
                ReflectionHelpers.ClassParameter.from(int.class, progress),
                ReflectionHelpers.ClassParameter.from(boolean.class, true),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
    }

    /** The list row at an adapter position, laid out by the RecyclerView. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        LauncherHost.idle(200);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    /**
     * The app picker the caller asked for (after its ad gate): ticks the apps (by package), taps Done
     * and hands the result back to the caller. Returns the picker.
     */
    static com.teldetix.ios.launcher.ui.activity.SelectAppActivity pickApps(Activity caller, String... packages) {
        Intent request = nextStarted(caller);
        com.teldetix.ios.launcher.ui.activity.SelectAppActivity picker =
                (com.teldetix.ios.launcher.ui.activity.SelectAppActivity) start(request);
        LauncherHost.waitFor(() -> picker.findViewById(R.id.pb).getVisibility() == View.GONE, 5_000);
        for (String packageName : packages) {
            pickerCell(picker, packageName).performClick();
        }
        picker.findViewById(R.id.llDone).performClick();
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        LauncherHost.idle(300);
        return picker;
    }

    /** The icon of an app (by package) on the desktop's pages. */
    static AppItemViewLite desktopIcon(Home home, String packageName, long waitMs) {
        AppItemViewLite[] icon = new AppItemViewLite[1];
        LauncherHost.waitFor(() -> {
            for (android.view.ViewGroup page : new java.util.ArrayList<>(home.binding.desktop._pages)) {
                for (int i = 0; i < page.getChildCount(); i++) {
                    View v = page.getChildAt(i);
                    if (v instanceof AppItemViewLite && v.getTag() instanceof com.teldetix.ios.launcher.model.Item && packageName.equals(((com.teldetix.ios.launcher.model.Item) v.getTag()).getPackageName())) {
                        icon[0] = (AppItemViewLite) v;
                        return true;
                    }
                }
            }
            return false;
        }, waitMs);
        return icon[0];
    }

    /** The picker's cell of an app (shown with the app's own label). */
    static View pickerCell(Activity picker, String packageName) {
        String label = com.teldetix.ios.launcher.manager.AppManager.get().findApp(packageName).getLabelDefault();
        View cell = find(picker.getWindow().getDecorView(), v -> v instanceof AppItemViewLite
                && label.equals(((AppItemViewLite) v).getLabel()));
        assertNotNull(packageName + " is offered", cell);
        return cell;
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        dialog.findViewById(R.id.tvPositive).performClick();
        LauncherHost.idle(200);
    }

    /** The first view under root (depth first) that matches. */
    static View find(View root, Predicate<View> match) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
