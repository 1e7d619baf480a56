/*
 * Shadows LauncherApps so that its start calls become ordinary startActivity calls on the
 * application, and answers shortcut queries from the shortcuts kept by Robolectric's
 * ShadowLauncherApps. Each start method builds the intent the named target needs and hands it to
 * start. start adds FLAG_ACTIVITY_NEW_TASK because the application context is not an activity.
 * Tests then read each intent back as the next started activity.
 */
package com.teldetix.ios.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the system side of LauncherApps' start calls, which Robolectric leaves unsupported: like the
 * launcher-apps service, it starts the activity the call names, so tests see it among the started activities.
 */
@Implements(LauncherApps.class)
public class SystemLauncherApps extends ShadowLauncherApps {
    @Implementation
    protected void startMainActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        // The intent is MAIN/LAUNCHER with the component set explicitly; the user, bounds and
        // options are dropped.
        start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component));
    }

    @Implementation
    @Override
    protected void startShortcut(ShortcutInfo shortcut, Rect sourceBounds, Bundle startActivityOptions) {
        // The shortcut's intent is copied first, so putExtra leaves the ShortcutInfo's own intent
        // unchanged.
        start(new Intent(shortcut.getIntent()).putExtra("shortcut_id", shortcut.getId()));
    }

    @Implementation
    @Override
    protected void startAppDetailsActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        // Opens the app-details settings screen for the package, addressed as a package-scheme Uri
        // with no fragment.
        start(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", component.getPackageName(), null)));
    }

    /** Answers any mix of the dynamic/pinned/manifest match flags (Robolectric's own takes only dynamic+pinned). */
    @Implementation
    @Override
    protected List<ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, UserHandle user) {
        // Both the shadow's static list of shortcuts and the query's fields are read by
        // reflection.
        List<ShortcutInfo> published = ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "shortcuts");
        String pkg = ReflectionHelpers.getField(query, "mPackage");
        List<String> ids = ReflectionHelpers.getField(query, "mShortcutIds");
        int flags = ReflectionHelpers.getField(query, "mQueryFlags");
        List<ShortcutInfo> result = new ArrayList<>();
        for (ShortcutInfo s : published) {
            // A shortcut matches if any of its kinds is asked for. For example, with flags
            // DYNAMIC|MANIFEST, a shortcut that is pinned and declared in the manifest passes
            // through its manifest bit, even though PINNED is not set.
            boolean kind = (s.isDynamic() && (flags & LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC) != 0)
                    || (s.isPinned() && (flags & LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED) != 0)
                    || (s.isDeclaredInManifest() && (flags & LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST) != 0);
            // A null package or a null id list means no filter on that field. Matches keep the
            // published order.
            if (kind && (pkg == null || pkg.equals(s.getPackage())) && (ids == null || ids.contains(s.getId()))) result.add(s);
        }
        return result;
    }

    private static void start(Intent intent) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
