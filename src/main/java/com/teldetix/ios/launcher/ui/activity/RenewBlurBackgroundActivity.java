package com.teldetix.ios.launcher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.home.base.activity.BaseAdsActivity;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.service.RenewBlurBackgroundService;
import com.teldetix.ios.launcher.util.eventbus.EBEventItem;
import com.braletor.os.launcher.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Started when the renew-wallpaper prompt is accepted. The window shows nothing but the wallpaper,
 * with the system bars hidden, so the frame RenewBlurBackgroundService captures is the wallpaper
 * alone. It asks for screen capture, starts the service with the consent ("resultCode",
 * "dataIntent"), and stays until the service reports the projection stopped.
 */
public class RenewBlurBackgroundActivity extends BaseAdsActivity {

    private static final int REQUEST_CODE_SCREEN_CAPTURE = 1251;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever the theme, the window is the bare wallpaper.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // After a recreate the consent dialog is already on its way; it is asked only once.
        if (savedInstanceState == null) {
            try {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE_SCREEN_CAPTURE);
            } catch (Exception e) {
                Log.e("RenewBlurBackgroundActivity request", e);
                Toast.makeText(this, R.string.renew_blur_bg_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCREEN_CAPTURE) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    Intent intent = new Intent(this, RenewBlurBackgroundService.class);
                    intent.putExtra("resultCode", resultCode);
                    intent.putExtra("dataIntent", data);
                    // The service goes to the foreground in its onCreate.
                    ContextCompat.startForegroundService(this, intent);
                } catch (Exception e) {
                    Log.e("RenewBlurBackgroundActivity startService", e);
                    Toast.makeText(this, R.string.renew_blur_bg_fail, Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Posted by the service when the projection stops, after the capture or when it fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEventItem event) {
        if ("action_destroy_renew_blur_activity".equals(event.getAction())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
