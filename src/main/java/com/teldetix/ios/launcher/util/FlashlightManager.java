/*
 * Tracks and sets the camera torch through CameraManager, keeping one static manager and the last
 * known on/off state for the whole process. The first call of any public method registers a torch
 * callback; from then on flashlightOn follows the system's torch events as well as this class's
 * own on and off calls. All work runs inside Tasks.call, and isFlashlightOn reports the state
 * through a listener rather than a return value.
 */
package com.teldetix.ios.launcher.util;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import com.home.base.util.Tasks;

public class FlashlightManager {
    private static CameraManager cameraManager;
    private static boolean flashlightOn;
    private static Camera camera;

    public interface FlashlightManagerListener {
        void result(boolean isOn);
    }

    public static void isFlashlightOn(Context context, FlashlightManagerListener callback) {
        Tasks.call(() -> {
            if (cameraManager == null) {
                initCameraManager(context);
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.result(flashlightOn));
                }
                return;
            }
            // Once initialised, the listener is called directly on whatever thread Tasks.call runs
            // it on, not posted to the main looper as on the first call.
            if (callback != null) {
                callback.result(flashlightOn);
            }
        });
    }

    private static void initCameraManager(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraManager.TorchCallback torchCallback = new CameraManager.TorchCallback() {
            public void onTorchModeChanged(String s, boolean b) {
                super.onTorchModeChanged(s, b);
                flashlightOn = b;
            }
        };
        // The callback is delivered through the main looper, so the first isFlashlightOn call
        // reports its result through the main looper after the initial torch events.
        cameraManager.registerTorchCallback(torchCallback, new Handler(Looper.getMainLooper()));
    }

    public static void onFlashLight(Context context) {
        Tasks.call(() -> {
            try {
                if (cameraManager == null) {
                    initCameraManager(context);
                }
                // Always targets the first camera id. If there is none or setTorchMode fails, the
                // exception is dropped and flashlightOn keeps its previous value.
                String cameraId = cameraManager.getCameraIdList()[0];
                cameraManager.setTorchMode(cameraId, true);
                flashlightOn = true;
            } catch (Exception e) {
            }
        });
    }

    public static void offFlashLight(Context context){
        Tasks.call(() -> {
            try {
                if (cameraManager == null) {
                    initCameraManager(context);
                }
                String cameraId = cameraManager.getCameraIdList()[0];
                cameraManager.setTorchMode(cameraId, false);
                flashlightOn = false;
            } catch (Exception e) {
            }
        });
    }
}
