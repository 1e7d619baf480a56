/*
 * Logs through android.util.Log under one fixed tag and forwards exceptions passed to the
 * two-argument error method to Crashlytics. It can also report an event to a remote tracking
 * endpoint. That report runs on a Tasks pool thread, so callers return at once and never see the
 * result; failures are only written to the local log.
 */
package com.home.base.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.home.base.BaseApplication;

import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Log {

    public static String TAG = "HALH";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void v(String msg) {
        android.util.Log.v(TAG, msg);
    }

    public static void w(String msg) {
        android.util.Log.w(TAG, msg);
    }

    /**
     * Crashlytics errors are swallowed so the local log line is still written.
     */
    public static void e(String msg, Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            // NOP
        }
        Log.e(msg + ": " + throwable.getMessage());
    }

    public static void trackE(String header, String msg, String tmp) {
        Tasks.call(() -> {
            // Stays 0 if the package lookup fails, and is still sent.
            int versionCode = 0;
            try {
                versionCode = BaseApplication.get().getPackageManager().getPackageInfo(BaseApplication.get().getPackageName(), 0).versionCode;
            } catch (Exception e) {
                // NOP
            }
            try {
                // String.valueOf turns a null argument into the text "null" before it is encoded.
                OkHttpClient okHttpClient = new OkHttpClient();
                // query values are encoded so that '&', '#' etc. in messages can't break the URL
                String urlConfig = "http://tracking.launcher-studio.example/launcher/trackE.php?versionCode=" + versionCode
                        + "&header=" + URLEncoder.encode(String.valueOf(header), "UTF-8")
                        + "&msg=" + URLEncoder.encode(String.valueOf(msg), "UTF-8")
                        + "&tmp=" + URLEncoder.encode(String.valueOf(tmp), "UTF-8");
                Log.d("urlConfig " + urlConfig);
                Request requestConfig = new Request.Builder()
                        .url(urlConfig)
                        .build();
                // Runs synchronously on the pool thread, and FirebasePerfOkHttpClient records
                // network metrics for the call.
                Response responseConfig = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(requestConfig));
                if (responseConfig.isSuccessful()) {
                    // Reading body().string() consumes and closes the body; the other branch
                    // closes the response itself.
                    Log.v("trackE " + responseConfig.body().string());
                } else {
                    responseConfig.close();
                }
            } catch (Exception e) {
                Log.e("log trackE " + e.getMessage());
            }
        });
    }

}
