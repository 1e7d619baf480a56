/*
 * Checks and requests runtime permissions for storage, location, contacts and Bluetooth
 * connection. Each request method sets the application's skipAdsResume flag before the system
 * dialog opens. The grant result arrives later through the activity's permission callback under
 * the given request code, and the check methods only read the current state.
 */
package com.teldetix.ios.launcher.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.ui.activity.Home;

public class PermissionManager {

    /**
     * Below API 33, both storage permissions are requested together when either one is missing.
     * From API 33 on, nothing is requested. Exceptions are logged, not thrown.
     */
    public static void requestExternalStorage(Activity activity, final int rq) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    BaseApplication.get().skipAdsResume = true;
                    ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, rq);
                }
            }
        } catch (Exception e) {
            Log.e("filesAndMediaRequest", e);
        }
    }

    /**
     * Returns false from API 33 on, because only the two legacy storage permissions are checked,
     * and only below that level.
     */
    public static boolean checkExternalStorage(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Returns true only when coarse and fine location are both already granted. Otherwise it
     * requests both and returns false, so the caller has to wait for the permission callback.
     */
    public static boolean requestLocation(Activity activity, final int rq) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {
            BaseApplication.get().skipAdsResume = true;
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, rq);

            return false;
        }
    }

    public static boolean checkLocation(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true when contacts can already be read. Otherwise it starts the request and returns
     * false.
     */
    public static boolean requestContacts(Activity activity, int rq) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            BaseApplication.get().skipAdsResume = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, rq);
            return false;

        } else
            return true;
    }

    public static boolean checkContacts(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the permission through the static Home.launcher activity with the fixed request
     * code 2211, so the result is delivered to that activity.
     */
    public static void requestBluetoothCC() {
        BaseApplication.get().skipAdsResume = true;
        ActivityCompat.requestPermissions(Home.launcher, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 2211);
    }
}
