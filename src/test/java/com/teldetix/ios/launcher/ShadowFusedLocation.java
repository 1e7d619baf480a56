/*
 * Under Robolectric, every fused location client the code asks LocationServices for is a dynamic
 * proxy over the application's LocationManager. Both factory overloads end in the Context one. The
 * proxy answers getLastLocation and getCurrentLocation with an already-completed Task holding the
 * last GPS fix, so the caller receives whatever fix the test set on the GPS provider.
 */
package com.teldetix.ios.launcher;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Play services is not on a Robolectric device, so the fused provider the weather code asks for answers from
 * the platform LocationManager, whose fixes the tests give through ShadowLocationManager.
 */
@Implements(LocationServices.class)
public class ShadowFusedLocation {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        // The Activity overload only widens to Context, so both paths build the same proxy.
        return getFusedLocationProviderClient((Context) activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // The service is taken from the application context, so the proxy reads the same
        // LocationManager whichever Activity or Context asked.
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // Both reads are answered alike, and their arguments are ignored.
                    if (method.getName().equals("getLastLocation") || method.getName().equals("getCurrentLocation")) {
                        Location l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // Tasks.forResult gives a Task that is already successful, so its
                        // listeners need not wait. With no fix set, the Task succeeds with a null
                        // result.
                        return com.google.android.gms.tasks.Tasks.forResult(l);
                    }
                    if (method.getName().equals("toString")) return "fused location from LocationManager";
                    return null;
                });
    }
}
