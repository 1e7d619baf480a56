// Stand-in for com.hbisoft.hbrecorder.HBRecorderListener (artifact com.github.HBiSoft:HBRecorder, not
// served).
package com.hbisoft.hbrecorder;

/**
 * Told about each step of a recording.
 */
public interface HBRecorderListener {
    void HBRecorderOnStart();

    void HBRecorderOnComplete();

    void HBRecorderOnError(int errorCode, String reason);

    void HBRecorderOnPause();

    void HBRecorderOnResume();
}
