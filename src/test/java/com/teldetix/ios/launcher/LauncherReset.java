package com.teldetix.ios.launcher;

import com.teldetix.ios.launcher.service.NotificationListenerExt;

/**
 * Robolectric creates a new Application for each test but keeps the classes, so the launcher's
 * process-wide singletons would still hold the last test's context, database and views. Called
 * after each test, and before a class's first test (a class run earlier may not have cleaned up),
 * so each test starts as a fresh process does.
 */
final class LauncherReset {
    private LauncherReset() {}

    static void afterTest() {
        LauncherHost.idle(300);
        reset();
    }

    static void reset() {
        LauncherHost.freshProcess();
        NotificationListenerExt.destroyInstance();
    }
}
