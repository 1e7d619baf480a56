/*
 * Provides one control-center tile, an image button whose icon, click action and, for one tile, a
 * long-click action are chosen by the numeric id of a ControlCenterDB record passed to setItem.
 * Most tiles open a system settings screen, a standard intent or an in-app activity, then collapse
 * the control center through the accessibility service's shared instance. The flashlight,
 * location, auto-brightness and screen-recorder tiles show live state only when updateState is
 * called, which swaps icon and background between the normal and enabled drawables. setItem must
 * run before updateState, since updateState reads the stored record's id. A screen recorder is
 * created lazily per tile by getHbRecorder and is then used by the recorder tile's click handler
 * and state check.
 */
package com.teldetix.ios.launcher.ui.view.floating;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.hbisoft.hbrecorder.HBRecorder;
import com.hbisoft.hbrecorder.HBRecorderListener;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.ControlCenterDB;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.activity.ScreenRecorderActivity;
import com.teldetix.ios.launcher.ui.activity.ios.CalculatorActivityExt;
import com.teldetix.ios.launcher.ui.activity.ios.CompassActivityExt;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.FlashlightManager;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;

import org.priroto.calendar.activities.SplashActivityXCalendar;

public class ControlCenterChildDb extends ImageViewExt {
    /**
     * Set by setItem; updateState dereferences it, so calling updateState first throws a
     * NullPointerException.
     */
    private ControlCenterDB controlCenterDB;
    /**
     * Stays null until getHbRecorder is called; the recorder tile checks for null, so before that
     * it always opens the recorder activity.
     */
    private HBRecorder hbRecorder;

    public ControlCenterChildDb(Context context) {
        super(context);
        init();
    }

    public ControlCenterChildDb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ControlCenterChildDb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The plain 1x1 background is the off look; toggle tiles switch to the enabled variant
        // when their state is on.
        setBackgroundResource(R.drawable.control_center_bg_1x1);
    }

    public void setItem(ControlCenterDB controlCenterDB) {
        // Ids 17, 18 and 19 only get an icon and no click action, and any id outside 1 to 22
        // changes nothing. Every branch that launches an intent sets FLAG_ACTIVITY_NEW_TASK, which
        // lets startActivity run from a context that is not an Activity.
        this.controlCenterDB = controlCenterDB;
        switch (controlCenterDB.getId()) {
            case 1:
                //  Đèn pin
                setImageResource(R.drawable.control_center_ic_flashlight_off);
                setOnClickListener(view -> {
                    // The flashlight state is reported through a callback; post() runs both the
                    // hardware toggle and the icon and background change on the view's UI thread,
                    // whatever thread the callback arrives on.
                    FlashlightManager.isFlashlightOn(getContext(), new FlashlightManager.FlashlightManagerListener() {
                        @Override
                        public void result(boolean on) {
                            post(() -> {
                                // Click inverts the reported state: on becomes off with the plain
                                // background, off becomes on with the enabled background.
                                if (on) {
                                    FlashlightManager.offFlashLight(getContext());
                                    setImageResource(R.drawable.control_center_ic_flashlight_off);
                                    setBackgroundResource(R.drawable.control_center_bg_1x1);
                                } else {
                                    FlashlightManager.onFlashLight(getContext());
                                    setImageResource(R.drawable.control_center_ic_flashlight_on);
                                    setBackgroundResource(R.drawable.control_center_bg_1x1_enable);
                                }
                            });
                        }
                    });
                });
                break;
            case 2:
                //  Mở cài đặt location
                setImageResource(R.drawable.control_center_ic_location_off);
                // The location tile only opens the location settings screen; it does not toggle
                // GPS, and its on or off look comes from updateState.
                setOnClickListener(view -> {
                    try {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                    goneControlCenter(true);
                });
                break;
            case 3:
                //  Bật auto brightness
                setImageResource(R.drawable.control_center_ic_brightness_off);
                setOnClickListener(view -> {
                    try {
                        // Without permission to write system settings, the tile asks the
                        // accessibility service for a TYPE_WRITE_SETTINGS dialog, whose OK button
                        // opens the write-settings screen, then collapses the panel without
                        // changing brightness. A null service instance throws inside the try and
                        // is only logged.
                        if (!Settings.System.canWrite(getContext())) {
                            AccessibilityServiceExt.instance.floatingDialog(FloatingDialog.TYPE_WRITE_SETTINGS, getContext().getString(R.string.grant_permissions), getContext().getString(R.string.grant_permissions_write_settings_msg));
                            goneControlCenter(true);
                            return;
                        }

                        // A missing setting is read as automatic, so the first click writes
                        // manual.
                        int screenBrightnessMode = Settings.System.getInt(getContext().getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS_MODE,
                                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                        // Flips the mode between the two standard values: automatic (1) becomes
                        // manual (0), and manual or any other stored value becomes automatic.
                        screenBrightnessMode = screenBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                                ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                                : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;

                        Settings.System.putInt(getContext().getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS_MODE,
                                screenBrightnessMode);
                        // Refreshes this tile's icon in place; unlike most tiles, a successful
                        // brightness toggle leaves the control center open.
                        updateState();
                    } catch (Exception e) {
                        Log.e("ivBrightnessAuto", e);
                    }
                });
                // A long press opens the display settings screen instead of toggling, and returns
                // true so the click action does not also run.
                setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                        }
                        goneControlCenter(true);
                        return true;
                    }
                });
                break;
            case 4:
                //  Camera
                setImageResource(R.drawable.control_center_ic_camera);
                setOnClickListener(view -> {
                    try {
                        // On a device with no camera the handler returns before collapsing, so the
                        // panel stays open.
                        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                            return;
                        }
                        Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                        cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(cameraIntent);
                    } catch (Exception e) {
                        Log.e("ivCamera", e);
                    }
                    goneControlCenter(true);
                });
                break;
            case 5:
                //  Alarm
                setImageResource(R.drawable.control_center_ic_alarm);
                setOnClickListener(view -> {
                    try {
                        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        Log.e("ivAlarm", e);
                    }
                    goneControlCenter(true);
                });
                break;
            case 6:
                //  Calendar
                setImageResource(R.drawable.control_center_ic_calendar);
                setOnClickListener(view -> {
                    // Looks up the calendar entry point inside this app's own package by activity
                    // class name and hands the result to Tool.startApp.
                    App app = AppManager.get().findApp(getContext().getPackageName(), SplashActivityXCalendar.class.getName());
                    Tool.startApp(getContext(), app);
                    goneControlCenter(true);
                });
                break;
            case 7:
                //  Battery
                setImageResource(R.drawable.control_center_ic_battery);
                setOnClickListener(view -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                    goneControlCenter(true);
                });
                break;
            case 8:
                //  Danh bạ
                setImageResource(R.drawable.control_center_ic_contact);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                        }
                        goneControlCenter(true);
                    }
                });
                break;
            case 9:
                //  Điện thoại
                setImageResource(R.drawable.control_center_ic_phone_call);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // An empty tel: URI opens the dialer with no number filled in.
                            intent.setData(Uri.parse("tel:"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                        }
                        goneControlCenter(true);
                    }
                });
                break;
            case 10:
                //  Tìm kiếm
                setImageResource(R.drawable.control_center_ic_search);
                setOnClickListener(view -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                        // An empty query opens the web search handler without a search term.
                        intent.putExtra(SearchManager.QUERY, "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                    goneControlCenter(true);
                });
                break;
            case 11:
                //  Email
                setImageResource(R.drawable.control_center_ic_email);
                setOnClickListener(view -> {
                    try {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        // With ACTION_SENDTO, the mailto: scheme limits handlers to mail apps;
                        // recipient and subject start empty.
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(emailIntent);
                    } catch (Exception e) {
                    }
                    goneControlCenter(true);
                });
                break;
            case 12:
                //  Mở cài đặt Date
                setImageResource(R.drawable.control_center_ic_date);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                        }
                        goneControlCenter(true);
                    }
                });
                break;
            case 13:
                //  Mở cài đặt Locale
                setImageResource(R.drawable.control_center_ic_locale);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                        }
                        goneControlCenter(true);
                    }
                });
                break;
            case 14:
                //  Mở cài đặt Security
                setImageResource(R.drawable.control_center_ic_security);
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                        }
                        goneControlCenter(true);
                    }
                });
                break;
            case 15:
                //  Mở cài đặt Storage
                setImageResource(R.drawable.control_center_ic_storage);
                setOnClickListener(view -> {
                    try {
                        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                    goneControlCenter(true);
                });
                break;
            case 16:
                //  Mở Calculator
                setImageResource(R.drawable.control_center_ic_calculator);
                setOnClickListener(view -> {
                    App appCalculator = AppManager.get().findApp(getContext().getPackageName(), CalculatorActivityExt.class.getName());
                    Tool.startApp(getContext(), appCalculator);
                    goneControlCenter(true);
                });
                break;
            case 17:
                //  screen cast
                setImageResource(R.drawable.control_center_ic_screen_cast);
                // No click listener is set for this tile, so tapping it does nothing.
                break;
            case 18:
                //  dark mode
                setImageResource(R.drawable.control_center_ic_dark_mode);
                break;
            case 19:
                //  screen rotation
                setImageResource(R.drawable.control_center_ic_screen_rotation);
                break;
            case 20:
                //  screenshot
                setImageResource(R.drawable.control_center_ic_screenshot);
                setOnClickListener(view -> {
                    // The collapse is requested before the screenshot action is sent to the
                    // accessibility service.
                    goneControlCenter(true);
                    AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.SCREENSHOT);
                });
                break;
            case 21:
                //  Mở Compass
                setImageResource(R.drawable.control_center_ic_compass);
                setOnClickListener(view -> {
                    App appCalculator = AppManager.get().findApp(getContext().getPackageName(), CompassActivityExt.class.getName());
                    Tool.startApp(getContext(), appCalculator);
                    goneControlCenter(true);
                });
                break;
            case 22:
                //  Ghi hình màn hình
                setImageResource(R.drawable.control_center_ic_screen_recorder);
                setOnClickListener(view -> {
                    // A tap during an active recording stops it; otherwise it opens
                    // ScreenRecorderActivity. The panel collapses in both cases.
                    if (hbRecorder != null && hbRecorder.isBusyRecording()) {
                        hbRecorder.stopScreenRecording();
                    } else {
                        try {
                            Intent intent = new Intent(getContext(), ScreenRecorderActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                    goneControlCenter(true);
                });
                break;
        }
    }

    /**
     * Re-reads system state and sets icon and background for ids 1, 2, 3 and 22; for every other
     * id it does nothing.
     */
    public void updateState() {
        switch (controlCenterDB.getId()) {
            case 1:
                //  flashlight
                FlashlightManager.isFlashlightOn(getContext(), new FlashlightManager.FlashlightManagerListener() {
                    @Override
                    public void result(boolean on) {
                        post(() -> {
                            if (on) {
                                setImageResource(R.drawable.control_center_ic_flashlight_on);
                                setBackgroundResource(R.drawable.control_center_bg_1x1_enable);
                            } else {
                                setImageResource(R.drawable.control_center_ic_flashlight_off);
                                setBackgroundResource(R.drawable.control_center_bg_1x1);
                            }
                        });
                    }
                });
                break;
            case 2:
                //  Trạng thái location
                boolean gps_enabled = false;
                // Only the GPS provider decides the look. Any exception, including a null
                // LocationManager, is logged and leaves gps_enabled false, which shows the off
                // state.
                LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                    Log.e("gps_enabled: " + ex.getMessage());
                }
                if (gps_enabled) {
                    setImageResource(R.drawable.control_center_ic_location_on);
                    setBackgroundResource(R.drawable.control_center_bg_1x1_enable);
                } else {
                    setImageResource(R.drawable.control_center_ic_location_off);
                    setBackgroundResource(R.drawable.control_center_bg_1x1);
                }
                break;
            case 3:
                //  Trạng thái auto brightness
                int screenBrightnessMode = Settings.System.getInt(getContext().getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                if (screenBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    setImageResource(R.drawable.control_center_ic_brightness_on);
                    setBackgroundResource(R.drawable.control_center_bg_1x1_enable);
                } else {
                    setImageResource(R.drawable.control_center_ic_brightness_off);
                    setBackgroundResource(R.drawable.control_center_bg_1x1);
                }
                break;
            case 22:
                //  Ghi hình màn hình
                if (hbRecorder != null && hbRecorder.isBusyRecording()) {
                    setImageResource(R.drawable.control_center_ic_screen_recording);
                    setBackgroundResource(R.drawable.control_center_bg_1x1_enable);
                } else {
                    setImageResource(R.drawable.control_center_ic_screen_recorder);
                    setBackgroundResource(R.drawable.control_center_bg_1x1);
                }
                break;
        }
    }

    /**
     * Does nothing when the accessibility service is not running or has no control center, so
     * tiles keep working without it.
     */
    private void goneControlCenter(boolean animation) {
        if (AccessibilityServiceExt.instance != null && AccessibilityServiceExt.instance.controlCenter != null) {
            AccessibilityServiceExt.instance.controlCenter.gone(animation);
        }
    }

    public HBRecorder getHbRecorder() {
        if (hbRecorder == null) {
            // Builds the recorder once per tile with a listener that logs each lifecycle callback
            // and reports completion or errors to the user.
            hbRecorder = new HBRecorder(getContext(), new HBRecorderListener() {
                @Override
                public void HBRecorderOnStart() {
                    Log.d("hbRecorder HBRecorderOnStart");
                }

                @Override
                public void HBRecorderOnComplete() {
                    // On completion the saved file path goes to the accessibility service's
                    // floating toast. Without the service, a plain Toast shows the success text
                    // followed by the name of the public Movies directory.
                    Log.d("hbRecorder HBRecorderOnComplete " + hbRecorder.getFilePath());
                    if (AccessibilityServiceExt.instance != null) {
                        AccessibilityServiceExt.instance.floatingToastRecorder(hbRecorder.getFilePath());
                    } else {
                        String msg = getContext().getString(R.string.control_center_recorder_successful) + " " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getName();
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void HBRecorderOnError(int errorCode, String reason) {
                    Log.d("hbRecorder HBRecorderOnError " + errorCode + " " + reason);
                    // Errors are shown as the failure text followed by the library's reason
                    // string.
                    String msg = getContext().getString(R.string.control_center_recorder_fail) + " " + reason;
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void HBRecorderOnPause() {
                    Log.d("hbRecorder HBRecorderOnPause");
                }

                @Override
                public void HBRecorderOnResume() {
                    Log.d("hbRecorder HBRecorderOnResume");
                }
            });
            // Audio capture is turned off for every recording made through this tile.
            hbRecorder.isAudioEnabled(false);
        }
        return hbRecorder;
    }
}
