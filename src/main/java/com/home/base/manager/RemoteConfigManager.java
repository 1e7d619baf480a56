/*
 * Wraps Firebase Remote Config behind a lazily created singleton and exposes typed accessors for
 * ad timing, list ad placement, wallpaper and update settings. The constructor installs fetch
 * settings and bundled defaults, starts an asynchronous fetch-and-activate and subscribes to
 * real-time updates, activating each one as it arrives. Accessors read the values active at call
 * time, so early calls may see only the bundled defaults. Each accessor catches exceptions,
 * including those from a null client after a failed setup, logs them and returns a fixed fallback.
 */
package com.home.base.manager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.home.base.BaseApplication;
import com.home.base.R;
import com.home.base.util.Log;

public class RemoteConfigManager {

    private static RemoteConfigManager instance;

    private FirebaseRemoteConfig firebaseRemoteConfig;

    public static void init() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
    }

    /**
     * Builds the instance on first use, so the Firebase setup runs during the first accessor call
     * if init was never called.
     */
    public static RemoteConfigManager get() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    public RemoteConfigManager() {
        try {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // Server values are refetched at most once per hour (3600 seconds).
            firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600).build());
            // default config for offline and for faster initialization
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults_ext);
            firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                // True when newly fetched values were activated, false when the
                                // active values were already current.
                                boolean updated = task.getResult();
                                Log.d("RemoteConfigManager fetchAndActivate updated: " + updated);
                            }
                        }
                    });
            firebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
                @Override
                public void onUpdate(ConfigUpdate configUpdate) {
                    // Real-time updates are only fetched, so activate is needed before the
                    // accessors can see the new values.
                    firebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            Log.d("RemoteConfigManager onUpdate keys: " + configUpdate.getUpdatedKeys());
                        }
                    });
                }

                @Override
                public void onError(FirebaseRemoteConfigException error) {

                }
            });
        } catch (Exception e) {
            // If setup throws, firebaseRemoteConfig may stay null, and every accessor then returns
            // its fallback.
            Log.e("RemoteConfigManager " + e.getMessage());
        }
    }

    public int adsAOALoadTime() {
        int time = 0;
        try {
            time = (int) firebaseRemoteConfig.getLong("ads_aoa_load_time");
        } catch (Exception e) {
            Log.e("adsAOALoadTime " + e.getMessage());
        }
        // Clamped to at least 5. A configured 3 gives 5, and a thrown exception leaves 0, which
        // also gives 5.
        return Math.max(time, 5);
    }

    /**
     * BaseSettings.checkTimeAdsFullscreen compares this against a difference in seconds, so the
     * value counts as seconds; the fallback is 60.
     */
    public long adsInterInterval() {
        try {
            return firebaseRemoteConfig.getLong("ads_inter_interval");
        } catch (Exception e) {
            Log.e("adsInterInterval " + e.getMessage());
        }
        return 1 * 60;
    }

    public int adsInterLoadTime() {
        int time = 0;
        try {
            time = (int) firebaseRemoteConfig.getLong("ads_inter_load_time");
        } catch (Exception e) {
            Log.e("adsInterLoadTime " + e.getMessage());
        }
        return Math.max(time, 5);
    }

    /**
     * Here and in the accessors below, the literal fallback is used only when the read throws.
     */
    public int adsListOffset() {
        try {
            return (int) firebaseRemoteConfig.getLong("ads_list_offset");
        } catch (Exception e) {
            Log.e("adsListOffset " + e.getMessage());
        }
        return 6;
    }

    public int adsListStart() {
        try {
            return (int) firebaseRemoteConfig.getLong("ads_list_start");
        } catch (Exception e) {
            Log.e("adsListStart " + e.getMessage());
        }
        return 4;
    }

    public boolean renewWallpaper() {
        try {
            return firebaseRemoteConfig.getBoolean("renew_wallpaper");
        } catch (Exception e) {
            Log.e("renewWallpaper " + e.getMessage());
        }
        return true;
    }

    public String updatePackageName() {
        try {
            return firebaseRemoteConfig.getString("update_packageName");
        } catch (Exception e) {
            Log.e("updatePackageName " + e.getMessage());
        }
        // Falls back to this app's own package name.
        return BaseApplication.get().getPackageName();
    }

    public int updateStatus() {
        try {
            // Narrowed from long to int by a plain cast.
            return (int) firebaseRemoteConfig.getLong("update_status");
        } catch (Exception e) {
            Log.e("updateStatus " + e.getMessage());
        }
        return 0;
    }

}
