// Stand-in for com.hbisoft.hbrecorder.HBRecorder (artifact com.github.HBiSoft:HBRecorder, not served).
// Screen recording needs a device's MediaProjection, so this stand-in records nothing: starting and
// stopping only move it between idle and busy and report to the listener, so the control center's
// record flow runs to its callbacks. getFilePath() names the file a recording would have gone to.
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

public class HBRecorder {

    private final HBRecorderListener listener;
    private boolean audioEnabled = true;
    private boolean busyRecording = false;
    private String filePath;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.listener = listener;
    }

    public void isAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    /**
     * Takes the MediaProjection consent result (data and resultCode from the consent activity).
     */
    public void startScreenRecording(Intent data, int resultCode) {
        if (busyRecording) {
            return;
        }
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        filePath = new File(movies, "ScreenRecord_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        busyRecording = true;
        listener.HBRecorderOnStart();
    }

    public void stopScreenRecording() {
        if (!busyRecording) {
            return;
        }
        busyRecording = false;
        listener.HBRecorderOnComplete();
    }

    public boolean isBusyRecording() {
        return busyRecording;
    }

    public String getFilePath() {
        return filePath;
    }
}
