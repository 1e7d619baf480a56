package org.priroto.calendar.extensions

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

// The dummy alarm marks that the calendar's start-up work has run and its alarms are registered.
// The system drops all of an app's alarms when it is force-stopped or reinstalled, and the
// dummy alarm goes with them, so its absence means the start-up work has to run again.
private const val DUMMY_ALARM_ID = 10000
private const val DUMMY_ALARM_ACTION = "org.priroto.calendar.action.DUMMY_ALARM"

// Far enough ahead that it never fires in normal use; if it does fire, nothing receives it, and
// the next start sees it missing and sets it again.
private const val DUMMY_ALARM_DELAY = AlarmManager.INTERVAL_DAY * 365

/**
 * True while the dummy alarm's PendingIntent exists, that is, after [scheduleDummyAlarm] ran and
 * before the system dropped the app's alarms. FLAG_NO_CREATE only looks it up.
 */
fun Context.hasDummyAlarm(): Boolean {
    return PendingIntent.getBroadcast(this, DUMMY_ALARM_ID, getDummyAlarmIntent(), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) != null
}

fun Context.scheduleDummyAlarm() {
    val pendingIntent = PendingIntent.getBroadcast(this, DUMMY_ALARM_ID, getDummyAlarmIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // RTC, not RTC_WAKEUP: the alarm has nothing to do, so it never wakes the device.
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + DUMMY_ALARM_DELAY, pendingIntent)
}

// Package-bound, so the broadcast never leaves the app; no receiver is declared for it.
private fun Context.getDummyAlarmIntent() = Intent(DUMMY_ALARM_ACTION).setPackage(packageName)
