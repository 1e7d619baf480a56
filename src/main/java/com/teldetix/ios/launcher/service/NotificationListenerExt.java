/*
 * A notification listener that keeps a count of active notifications per package, leaving out this
 * app's own, and pushes those counts to registered callbacks, either for one package or summed
 * over a folder item's children. The counts are rebuilt through Tasks.call when the listener
 * connects and whenever a notification is posted or removed. It also tracks one media session
 * controller: it listens for changes to the active sessions, picks a controller, registers a
 * callback on it, and passes playback and metadata changes on to the accessibility service's
 * control center when one exists. The three static maps outlive any instance and are each guarded
 * by synchronizing on the map itself.
 */
package com.teldetix.ios.launcher.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationListenerExt extends NotificationListenerService {
    /**
     * Set in onListenerConnected and cleared in onDestroy; onStartCommand uses null to decide
     * whether to force a rebind.
     */
    public static NotificationListenerExt instance;
    /**
     * The single session being followed, or null when none has been chosen.
     */
    public MediaController mediaController;
    /**
     * Maps a package name to a list of callbacks; nothing is deduplicated, so a callback
     * registered twice is called twice per update.
     */
    private final static HashMap<String, ArrayList<NotificationCallback>> _appCallbacks = new HashMap<>();
    /**
     * One callback per folder item; registering again for the same key replaces the earlier
     * callback.
     */
    private final static HashMap<Item, NotificationCallback> _folderCallbacks = new HashMap<>();
    /**
     * Maps a package name to its current count; it is cleared and rebuilt on each update, and
     * packages with no notifications have no entry.
     */
    private final static HashMap<String, Integer> numberNotifications = new HashMap<>();
    /**
     * Becomes true only after the listener is added and the first controller list is fetched;
     * until then each posted or removed notification retries.
     */
    private boolean initActiveSessionsChangedListenerOk = false;

    private MediaController.Callback mediaControllerCallback;
    private MediaSessionManager.OnActiveSessionsChangedListener mediaOnActiveSessionsChangedListener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v("NotificationListenerExt onStartCommand " + instance);
        // When the listener is not connected, the component is toggled and a rebind is requested;
        // START_STICKY asks the system to restart the service if it is killed.
        if (instance == null) {
            toggleNotificationListenerService();
            requestRebind(new ComponentName(getApplicationContext(), NotificationListenerExt.class));
        }
        return START_STICKY;
    }

    /**
     * Force to reconnect aka rebind notification
     */
    private void toggleNotificationListenerService() {
        // Disabling and then re-enabling the component makes the system drop and re-bind the
        // listener; DONT_KILL_APP keeps the process running during the toggle.
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationListenerExt.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationListenerExt.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onDestroy() {
        instance = null;
        // Removal is wrapped in a try, so a failure from the session manager does not stop the
        // controller cleanup below.
        if (mediaOnActiveSessionsChangedListener != null) {
            try {
                ((MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE)).removeOnActiveSessionsChangedListener(mediaOnActiveSessionsChangedListener);
            } catch (Exception e) {
            }
        }
        if (mediaController != null && mediaControllerCallback != null) {
            mediaController.unregisterCallback(mediaControllerCallback);
            mediaController = null;
        }
    }

    @Override
    public void onListenerConnected() {
        Log.d("NotificationListener onListenerConnected");
        super.onListenerConnected();
        // The instance is published before the first count update and media setup.
        instance = this;

        updateCurrentNotifications();
        initMediaController();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Retries registering for session changes in case the attempt made at connect time failed.
        initActiveSessionsChangedListener();
        updateCurrentNotifications();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        initActiveSessionsChangedListener();
        updateCurrentNotifications();
    }

    /**
     * Ignores items that are not folders and ignores a null callback. It sums the current counts
     * of the children's packages; for example children with counts 2, none and 1 report 3. The
     * child list is copied before iterating, and the callback fires at once with the sum, even
     * when it is 0.
     */
    public static void setNotificationCallback(Item folderItem, NotificationCallback callback) {
        if (folderItem.getType() != Constant.ItemType.FOLDER) {
            return;
        }
        if (callback != null) {
            synchronized (_folderCallbacks) {
                _folderCallbacks.put(folderItem, callback);
            }
            int number = 0;
            ArrayList<Item> tempList = new ArrayList<>(folderItem.getChildItems());
            synchronized (numberNotifications) {
                for (Item item : tempList) {
                    if (numberNotifications.get(item.getPackageName()) != null) {
                        number += numberNotifications.get(item.getPackageName());
                    }
                }
            }
            callback.updateNotification(number);
        }
    }

    /**
     * The callback is appended to the package's list. It fires at once only when the package
     * already has a count; otherwise its first value comes from the next
     * updateCurrentNotifications, which reports 0 for a package with no notifications.
     */
    public static void setNotificationCallback(String packageName, NotificationCallback callback) {
        synchronized (_appCallbacks) {
            ArrayList<NotificationCallback> list = _appCallbacks.get(packageName);
            if (list != null) {
                list.add(callback);
            } else {
                list = new ArrayList<>();
                list.add(callback);
                _appCallbacks.put(packageName, list);
            }
        }
        Integer count;
        synchronized (numberNotifications) {
            count = numberNotifications.get(packageName);
        }
        if (count != null && callback != null) {
            callback.updateNotification(count);
        }
    }

    public interface NotificationCallback {
        void updateNotification(Integer count);
    }

    /**
     * Every registered callback runs from inside the numberNotifications lock, so a callback that
     * waits on a thread which also needs that lock will block.
     */
    public void updateCurrentNotifications() {
        Tasks.call("updateCurrentNotifications", () -> {
            synchronized (numberNotifications) {
                // Counts are rebuilt from scratch on each run. When they cannot be read, the task ends
                // here and no callback is invoked.
                numberNotifications.clear();
                try {
                    StatusBarNotification[] activeNotifications = getActiveNotifications();
                    if (activeNotifications == null) {
                        return;
                    }
                    for (StatusBarNotification sbn : activeNotifications) {
                        // Each notification that passes checkSBN adds one to its package; three
                        // from one app give that package 3.
                        if (checkSBN(sbn)) {
                            String packageName = sbn.getPackageName();
                            int value = 1;
                            if (numberNotifications.get(packageName) != null) {
                                value = numberNotifications.get(packageName) + 1;
                            }
                            numberNotifications.put(packageName, value);
                        }
                    }
                } catch (Throwable e) {
                    Log.e("Unexpected exception when updating notifications " + e.getMessage());
                    return;
                }
                try {
                    // app notification
                    HashMap<String, ArrayList<NotificationCallback>> appCallbacks = new HashMap<>();
                    synchronized (_appCallbacks) {
                        for (Map.Entry<String, ArrayList<NotificationCallback>> entry : _appCallbacks.entrySet()) {
                            appCallbacks.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                        }
                    }
                    HashMap<Item, NotificationCallback> folderCallbacks;
                    synchronized (_folderCallbacks) {
                        folderCallbacks = new HashMap<>(_folderCallbacks);
                    }
                    for (Map.Entry<String, ArrayList<NotificationCallback>> item : appCallbacks.entrySet()) {
                        String packageName = item.getKey();
                        // Packages with callbacks but no notifications get 0, which resets a
                        // previously shown count.
                        int number = 0;
                        try {
                            if (numberNotifications.get(packageName) != null) {
                                number = numberNotifications.get(packageName);
                            }
                        } catch (Exception e) {
                        }
                        for (NotificationCallback callback : item.getValue()) {
                            callback.updateNotification(number);
                        }
                    }

                    // folder notification
                    for (Map.Entry<Item, NotificationCallback> item : folderCallbacks.entrySet()) {
                        Item folderItem = item.getKey();
                        int number = 0;
                        try {
                            // A folder's number is the sum over its children's packages, so two
                            // children from the same package count that package twice.
                            for (Item iItem : folderItem.getChildItems()) {
                                if (numberNotifications.get(iItem.getPackageName()) != null) {
                                    number += numberNotifications.get(iItem.getPackageName());
                                }
                            }
                        } catch (Exception e) {
                        }
                        item.getValue().updateNotification(number);
                    }
                } catch (Exception e) {
                    Log.e("update notification count " + e.getMessage());
                }
            }
        });
    }

    /**
     * Excludes notifications posted by this app itself.
     */
    public static boolean checkSBN(StatusBarNotification sbn) {
        return !sbn.getPackageName().equals(BaseApplication.get().getPackageName());
    }

    /**
     * Drops every registered callback but keeps the counts, so callbacks registered later still
     * get the last known values.
     */
    public static void destroyInstance() {
        synchronized (_appCallbacks) {
            _appCallbacks.clear();
        }
        synchronized (_folderCallbacks) {
            _folderCallbacks.clear();
        }
    }

    /**
     * The callback and the listener must exist before initActiveSessionsChangedListener runs,
     * because it registers the listener and may register the callback.
     */
    private void initMediaController() {
        Log.d("initMediaController ------");
        mediaControllerCallback = new MediaController.Callback() {
            @Override
            public void onSessionDestroyed() {
                super.onSessionDestroyed();
                Log.e("onSessionDestroyed");
                // The dead session's controller is released, and the control center is refreshed
                // so it no longer shows it.
                if (mediaController != null) {
                    mediaController.unregisterCallback(mediaControllerCallback);
                    mediaController = null;
                }
                updateMpInfo();
            }

            @Override
            public void onPlaybackStateChanged(PlaybackState state) {
                super.onPlaybackStateChanged(state);
                Log.d("onPlaybackStateChanged");
                if (mediaControllerCallback == null) {
                    return;
                }
                updateMpInfo();
            }

            @Override
            public void onMetadataChanged(MediaMetadata metadata) {
                super.onMetadataChanged(metadata);
                Log.d("onMetadataChanged");
                updateMpInfo();
            }
        };
        mediaOnActiveSessionsChangedListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
            @Override
            public void onActiveSessionsChanged(List<MediaController> controllers) {
                Log.d("onActiveSessionsChanged");
                updateMediaController(controllers);
            }
        };
        initActiveSessionsChangedListener();
    }

    private void initActiveSessionsChangedListener() {
        // Removing before adding keeps the same listener from being registered twice. Both calls
        // pass this listener's component, which the session manager uses to check that
        // notification access is granted; without that access the calls throw, the flag stays
        // false and a later notification tries again.
        if (!initActiveSessionsChangedListenerOk) {
            try {
                MediaSessionManager mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
                try {
                    mediaSessionManager.removeOnActiveSessionsChangedListener(mediaOnActiveSessionsChangedListener);
                } catch (Exception e) {
                }
                mediaSessionManager.addOnActiveSessionsChangedListener(mediaOnActiveSessionsChangedListener,
                        new ComponentName(getPackageName(), this.getClass().getName()),
                        new Handler(Looper.getMainLooper()));

                List<MediaController> controllers = mediaSessionManager.getActiveSessions(new ComponentName(getPackageName(), this.getClass().getName()));
                updateMediaController(controllers);
                initActiveSessionsChangedListenerOk = true;
            } catch (Exception e) {
                Log.e("initActiveSessionsChangedListener " + e.getMessage());
            }
        }
    }

    /**
     * Calls back into the accessibility service only when both it and its control center exist.
     */
    private void updateMpInfo() {
        Log.v("updateMpInfo ------ " + mediaController);
        if (AccessibilityServiceExt.instance != null && AccessibilityServiceExt.instance.controlCenter != null) {
            AccessibilityServiceExt.instance.controlCenter.updateMpInfo();
        }
    }

    /**
     * Runs on the main thread 2000 ms later. The loop variable has the same name as the field, so
     * this.mediaController is the field. With no controller tracked, the first one whose state is
     * neither NONE nor ERROR is taken; after that, any controller that is PLAYING takes over and
     * the callback moves to it. For example, with nothing tracked, a list of A paused and B
     * playing first picks A, then switches to B.
     */
    private void updateMediaController(List<MediaController> controllers) {
        Log.d("updateMpController " + (controllers != null ? controllers.size() + "" : "null"));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (controllers != null && !controllers.isEmpty()) {
                    for (MediaController mediaController : controllers) {
                        if (mediaController.getPlaybackState() != null) {
                            Log.v(mediaController.getPackageName() + " ----- " + mediaController.getPlaybackState());
                        }
                        if (this.mediaController == null) {
                            if (mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() != PlaybackState.STATE_NONE
                                    && mediaController.getPlaybackState().getState() != PlaybackState.STATE_ERROR) {
                                this.mediaController = mediaController;
                                this.mediaController.registerCallback(mediaControllerCallback);
                            }
                        } else {
                            if (mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                                if (this.mediaController != null && mediaControllerCallback != null) {
                                    this.mediaController.unregisterCallback(mediaControllerCallback);
                                }
                                this.mediaController = mediaController;
                                this.mediaController.registerCallback(mediaControllerCallback);
                            }
                        }
                    }
                    // After the loop this name refers to the field again, not to a list entry.
                    if (mediaController != null) {
                        Log.v(mediaController.getPackageName() + " ----- " + mediaController.getPlaybackState());
                    }
                    updateMpInfo();
                } else {
                    // A null or empty list means no session is active, so the tracked controller
                    // is released.
                    if (mediaController != null) {
                        mediaController.unregisterCallback(mediaControllerCallback);
                        mediaController = null;
                    }
                    updateMpInfo();
                }
            } catch (Exception e) {
                Log.e("updateMpController", e);
            }
        }, 2000);
    }
}
