// Stand-in for com.hbisoft.hbrecorder.ScreenRecordService (artifact com.github.HBiSoft:HBRecorder, not
// served): the library's foreground service of type mediaProjection. Nothing is recorded here.
package com.hbisoft.hbrecorder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ScreenRecordService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
