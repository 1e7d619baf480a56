/*
 * Taps one home-screen icon by its label and reports what the tap launched. bootAndTap runs a
 * ServiceStandIn server and puts its base address in the launcher.service.base system property
 * around the whole boot. tap boots the device and starts Home, then waits for a matching item
 * view. Before clicking, it swaps the LauncherApps service field for a recording proxy, so
 * launches through LauncherApps are caught as a ComponentName. Other launches fall back to Home's
 * shadow.
 */
package com.teldetix.ios.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ILauncherApps;
import android.content.pm.LauncherApps;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;

/** Taps an icon of the home screen by its label, as a user does, and gives back what it started. */
public final class HomeIcons {
    private HomeIcons() {}

    /** Starts the device and Home, taps the icon labelled label and returns the Intent Home started. */
    public static Intent bootAndTap(String label) throws Exception {
        ServiceStandIn services = new ServiceStandIn();
        // The property is set before tap so it is in place for the whole boot. The finally block
        // clears it and stops the server even when tap throws.
        System.setProperty("launcher.service.base", services.start());
        try {
            return tap(label);
        } finally {
            System.clearProperty("launcher.service.base");
            services.stop();
        }
    }

    private static Intent tap(String label) {
        LauncherHost.bootDevice();
        Home home = LauncherHost.startHome().get();
        View root = home.getWindow().getDecorView();
        // Polls for up to 10000 ms because the icon may appear only after Home loads its items. On
        // timeout the message carries LauncherHost's description of the view tree.
        if (!LauncherHost.waitFor(() -> find(root, label) != null, 10_000)) {
            throw new AssertionError("no icon \"" + label + "\" on the desktop:\n" + LauncherHost.describe(root));
        }
        View icon = find(root, label);
        // A one-element array lets the proxy's lambda store the launched component, which a
        // captured local variable could not.
        ComponentName[] launched = new ComponentName[1];
        // Installed before the click, otherwise a LauncherApps launch would reach the original
        // service unrecorded.
        recordLaunches(home, launched);
        icon.performClick();
        LauncherHost.idle(200);
        Intent started = launched[0] != null ? new Intent().setComponent(launched[0])
                : shadowOf(home).getNextStartedActivity();
        if (started == null) throw new AssertionError("tapping \"" + label + "\" started nothing");
        return started;
    }

    /**
     * Robolectric's LauncherApps hands startMainActivity to a system service that starts nothing; this
     * puts a recorder in the service's place that notes the component and passes every other call on.
     */
    private static void recordLaunches(Context context, ComponentName[] launched) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        Object system = ReflectionHelpers.getField(launcherApps, "mService");
        Object recorder = Proxy.newProxyInstance(ILauncherApps.class.getClassLoader(), new Class<?>[]{ILauncherApps.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startActivityAsUser")) {
                        // If several ComponentName arguments are passed, the last one is kept. The
                        // call returns null without reaching the original service.
                        for (Object arg : args) if (arg instanceof ComponentName) launched[0] = (ComponentName) arg;
                        return null;
                    }
                    // Every other call is forwarded to the service object read before the swap.
                    return method.invoke(system, args);
                });
        ReflectionHelpers.setField(launcherApps, "mService", recorder);
    }

    /** The item view under root whose item carries the label. */
    public static View find(View root, String label) {
        // A view tagged with an Item ends the search on its branch: it matches or yields null, and
        // its children are never searched. If the item's label is null, the first non-empty
        // TextView text below it is compared instead. So an unlabelled item whose first TextView
        // reads "Mail" matches "Mail".
        if (root.getTag() instanceof Item) {
            String text = ((Item) root.getTag()).getLabelIT();
            if (label.equals(text) || text == null && label.equals(firstText(root))) return root;
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A TextView's own text is returned even when empty. Within a group, children giving null or
     * empty text are skipped, and the first non-empty one in child order wins, else null.
     */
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
}
