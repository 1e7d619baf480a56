/*
 * Turns battery broadcasts into a percentage and a charging flag held in static fields. It then
 * posts an EBEIBattery event that carries no data, so subscribers read those fields.
 */
package com.teldetix.ios.launcher.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.teldetix.ios.launcher.util.eventbus.EBEIBattery;

import org.greenrobot.eventbus.EventBus;

public class BatteryChangedReceiver extends BroadcastReceiver {
    public static int batteryPct;
    public static boolean isCharging;

    @Override
    public void onReceive(Context context, Intent intent) {
        processInforBattery(intent);
    }

    public static void processInforBattery(Intent batteryIntent) {
        // A null intent keeps the previous values and posts nothing.
        if(batteryIntent == null) return;
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging.
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // The result is truncated: level 57 of scale 100 gives 57, and 2 of 3 gives 66. Missing
        // extras give -1/-1, which reads as 100.
        batteryPct = (int) (level * 100.0f / scale);
        EventBus.getDefault().post(new EBEIBattery());
    }


}
