package com.teldetix.ios.launcher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.widget.Toast;

import com.hbisoft.hbrecorder.HBRecorder;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.ui.activity.util.BaseTransparentActivity;
import com.braletor.os.launcher.R;

/**
 * Started by the control center's record tile. It has no view of its own: it asks for screen
 * capture and hands the consent to the control center's recorder, whose callbacks report the
 * result, then closes.
 */
public class ScreenRecorderActivity extends BaseTransparentActivity {

    private static final int REQUEST_CODE_SCREEN_RECORD = 1250;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate the consent dialog is already on its way; it is asked only once.
        if (savedInstanceState == null) {
            try {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE_SCREEN_RECORD);
            } catch (Exception e) {
                Log.e("ScreenRecorderActivity request", e);
                Toast.makeText(this, getString(R.string.control_center_recorder_fail) + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCREEN_RECORD) {
            // A refused or dismissed dialog just closes the screen.
            if (resultCode == RESULT_OK && data != null) {
                HBRecorder hbRecorder = null;
                if (AccessibilityServiceExt.instance != null && AccessibilityServiceExt.instance.controlCenter != null) {
                    hbRecorder = AccessibilityServiceExt.instance.controlCenter.getHbRecorder();
                }
                if (hbRecorder != null) {
                    try {
                        hbRecorder.startScreenRecording(data, resultCode);
                    } catch (Exception e) {
                        Log.e("ScreenRecorderActivity startScreenRecording", e);
                        Toast.makeText(this, getString(R.string.control_center_recorder_fail) + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The recorder lives in the control center; without it there is nothing to
                    // record with.
                    Log.e("ScreenRecorderActivity: no control center recorder");
                    Toast.makeText(this, R.string.control_center_recorder_fail, Toast.LENGTH_SHORT).show();
                }
            }
            finish();
        }
    }
}
