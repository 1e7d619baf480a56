/*
 * Builds and drives a full-screen control-center overlay: it inflates the layout, adds itself to
 * the window manager as an accessibility overlay, and wires quick toggles, tiles, brightness and
 * volume sliders, and media-player buttons. A vertical drag drives it through moveY, which fades
 * the panel in and refreshes every toggle icon through updateState; gone and show animate the
 * panel itself, and goneChild and showChild scale the tile group. Tapping a toggle either changes
 * a system setting directly or opens the matching settings screen and hides the panel. The
 * runningAnimationChild flag is shared by the child animations, and handlerMediaController is
 * shared by the media retries and updateMpInfo.
 */
package com.teldetix.ios.launcher.ui.view.floating;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.hbisoft.hbrecorder.HBRecorder;
import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.ControlCenterDB;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.service.NotificationListenerExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsControlCenter;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.FloatingViewControlCenterBinding;

import java.util.ArrayList;

/**
 * Not added to any parent layout: the view adds itself to the WindowManager given to the
 * constructor, and destroy removes it again.
 */
public class ControlCenter extends FrameLayout {
    public static final int REQUEST_PERMISSION_BLUETOOTH_CONTROL_CENTER = 2211;
    private FloatingViewControlCenterBinding binding;
    private WindowManager windowManager;
    /**
     * Set only by processChildDb when a configured tile has the matching id, so it stays null when
     * that tile is not in the user's list; updateState checks for null before refreshing it.
     */
    private ControlCenterChildDb cccFlashlight;
    private ControlCenterChildDb cccLocation;
    private ControlCenterChildDb cccBrightness;
    /**
     * Public so callers can reach the screen-recorder tile directly; null when no tile with id 22
     * is configured.
     */
    public ControlCenterChildDb cccScreenRecorder;
    /**
     * Views that appear and disappear together with the same alpha and scale animation. goneChild
     * and showChild read element 0 as the state of the whole group, so the list must be filled
     * before either of them runs.
     */
    private ArrayList<View> viewChilds = new ArrayList<>();

    /**
     * The window manager is stored before init runs because init adds this view to it straight
     * away.
     */
    public ControlCenter(@NonNull Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        init();
    }

    /**
     * Returns the recorder owned by the screen-recorder tile, or null when that tile is not
     * configured.
     */
    @Nullable
    public HBRecorder getHbRecorder() {
        if (cccScreenRecorder != null) {
            return cccScreenRecorder.getHbRecorder();
        }
        return null;
    }

    /**
     * Runs once from the constructor. It inflates the layout, attaches the overlay window, binds
     * tiles and listeners, then sizes the rows after the first layout pass and leaves the panel
     * hidden.
     */
    private void init() {
        // Starting fully transparent matters because gone, show and moveY all decide what to do by
        // comparing the current alpha with 0 or 1.
        setAlpha(0f);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = FloatingViewControlCenterBinding.inflate(layoutInflater);
        View view = binding.getRoot();
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int width = BaseApplication.get().getWidthPixelsReal();
        int height = BaseApplication.get().getHeightPixelsReal();
        // The real screen size is read in one orientation; outside portrait the two values are
        // swapped so the window still covers the whole screen.
        if (getResources() != null && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            width = BaseApplication.get().getHeightPixelsReal();
            height = BaseApplication.get().getWidthPixelsReal();
        }
        // TYPE_ACCESSIBILITY_OVERLAY windows can only be added through an accessibility service's
        // window manager. FLAG_NOT_FOCUSABLE keeps key input with the window underneath, and the
        // layout flags let the window extend over the system bars.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // If the window cannot be added the method returns at once, so no listeners are wired, no
        // tiles are bound, and viewChilds stays empty.
        try {
            windowManager.addView(this, params);
        } catch (Exception ex) {
            Log.e("CC addView " + ex.getMessage());
            return;
        }

        // A tap on the dimmed area outside the content hides the panel and its children.
        binding.rlAll.setOnClickListener(v -> gone(true));
        binding.llContent.setOnClickListener(v -> {
            // consume clicks so they don't reach rlAll
        });

        setupChildDb();
        initListener();

        // The order here is only the order of iteration in the animation loops; every listed view
        // gets the same alpha and scale.
        viewChilds.add(binding.content0Cl0);
        viewChilds.add(binding.llMediaPlayer);
        viewChilds.add(binding.ivRotation);
        viewChilds.add(binding.ivScreenCast);
        viewChilds.add(binding.llMute);
        viewChilds.add(binding.cvBrightness);
        viewChilds.add(binding.cvVolume);
        viewChilds.add(binding.ccc0);
        viewChilds.add(binding.ccc1);
        viewChilds.add(binding.ccc2);
        viewChilds.add(binding.ccc3);
        viewChilds.add(binding.ccc4);
        viewChilds.add(binding.ccc5);
        viewChilds.add(binding.ccc6);
        viewChilds.add(binding.ccc7);
        viewChilds.add(binding.ccc8);
        viewChilds.add(binding.ccc9);
        viewChilds.add(binding.ccc10);
        viewChilds.add(binding.ccc11);

        // Fills the media card once at creation; later refreshes come from outside callers of
        // updateMpInfo.
        updateMpInfo();
        // Posted so that it runs after the first layout pass, when view widths are known.
        post(() -> {
            int contentMediumWidth = binding.ccc0.getWidth();
            // A width of 0 or 1 means the tile has not been measured yet, so a quarter-tile width
            // is computed from the screen instead. For example, a 1080 px screen with a 30 px
            // child margin and a 45 px side margin gives (1080 − 90 − 90) / 4 = 225.
            if (contentMediumWidth <= 1) {
                int contentWidth = (Application.get().getWidthPixelsReal()
                        - getResources().getDimensionPixelSize(R.dimen.control_center_child_margin) * 3
                        - getResources().getDimensionPixelSize(R.dimen.control_center_margin_lr) * 2);
                contentMediumWidth = contentWidth / 4;
            }
            int contentWidth = binding.content0Cl0.getWidth();
            // Same fallback for a half-width block: (1080 − 30 − 90) / 2 = 480 with the example
            // numbers above.
            if (contentWidth <= 1) {
                contentWidth = (Application.get().getWidthPixelsReal()
                        - getResources().getDimensionPixelSize(R.dimen.control_center_child_margin)
                        - getResources().getDimensionPixelSize(R.dimen.control_center_margin_lr) * 2);
                contentWidth = contentWidth / 2;
            }

            // The two large rows get a height equal to the half width and the three tile rows a
            // height equal to the quarter width, so every cell ends up square.
            LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) binding.llContent0.getLayoutParams();
            params0.height = contentWidth;
            binding.llContent0.setLayoutParams(params0);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.llContent1.getLayoutParams();
            params1.height = contentWidth;
            binding.llContent1.setLayoutParams(params1);

            LinearLayout.LayoutParams paramsC2 = (LinearLayout.LayoutParams) binding.llContent2.getLayoutParams();
            paramsC2.height = contentMediumWidth;
            binding.llContent2.setLayoutParams(paramsC2);

            LinearLayout.LayoutParams paramsC3 = (LinearLayout.LayoutParams) binding.llContent3.getLayoutParams();
            paramsC3.height = contentMediumWidth;
            binding.llContent3.setLayoutParams(paramsC3);

            LinearLayout.LayoutParams paramsC4 = (LinearLayout.LayoutParams) binding.llContent4.getLayoutParams();
            paramsC4.height = contentMediumWidth;
            binding.llContent4.setLayoutParams(paramsC4);

            // The mute icon is made square and shrunk by its own vertical margins so that it fits
            // inside one quarter-size cell.
            LinearLayout.LayoutParams paramsMute = (LinearLayout.LayoutParams) binding.ivMute.getLayoutParams();
            paramsMute.width = paramsMute.height = contentMediumWidth - paramsMute.topMargin - paramsMute.bottomMargin;
            binding.ivMute.setLayoutParams(paramsMute);

            // Children are zeroed without animation before the view goes GONE, so the first
            // showChild starts from alpha 0.
            goneChild(false);
            setVisibility(GONE);
            Log.w("init done CC ---");
        });
    }

    /**
     * Binds up to twelve configured entries to the slots ccc0 to ccc11 in list order; entries
     * after the twelfth are ignored. Slots 0, 4 and 8 decide whether whole rows remain, and the
     * other slots only become INVISIBLE so their row keeps its spacing.
     */
    private void setupChildDb() {
        ArrayList<ControlCenterDB> controlCenterDBS = DatabaseManager.get().getControlCenters(true);
        if (!controlCenterDBS.isEmpty()) {
            binding.ccc0.setItem(controlCenterDBS.get(0));
            processChildDb(binding.ccc0, controlCenterDBS.get(0));
        } else {
            // With an empty list, all three tile rows are removed from layout.
            binding.llContent2.setVisibility(GONE);
            binding.llContent3.setVisibility(GONE);
            binding.llContent4.setVisibility(GONE);
        }
        // A missing entry inside a row becomes INVISIBLE rather than GONE, so the tiles that
        // remain keep their positions in the grid.
        if (controlCenterDBS.size() > 1) {
            binding.ccc1.setItem(controlCenterDBS.get(1));
            processChildDb(binding.ccc1, controlCenterDBS.get(1));
        } else {
            binding.ccc1.setVisibility(INVISIBLE);
        }
        if (controlCenterDBS.size() > 2) {
            binding.ccc2.setItem(controlCenterDBS.get(2));
            processChildDb(binding.ccc2, controlCenterDBS.get(2));
        } else {
            binding.ccc2.setVisibility(INVISIBLE);
        }
        if (controlCenterDBS.size() > 3) {
            binding.ccc3.setItem(controlCenterDBS.get(3));
            processChildDb(binding.ccc3, controlCenterDBS.get(3));
        } else {
            binding.ccc3.setVisibility(INVISIBLE);
        }
        // Fewer than five entries removes the second and third tile rows. For example, six entries
        // fill ccc0 to ccc5, hide ccc6 and ccc7, and drop llContent4 at the slot 8 check.
        if (controlCenterDBS.size() > 4) {
            binding.ccc4.setItem(controlCenterDBS.get(4));
            processChildDb(binding.ccc4, controlCenterDBS.get(4));
        } else {
            binding.llContent3.setVisibility(GONE);
            binding.llContent4.setVisibility(GONE);
        }
        if (controlCenterDBS.size() > 5) {
            binding.ccc5.setItem(controlCenterDBS.get(5));
            processChildDb(binding.ccc5, controlCenterDBS.get(5));
        } else {
            binding.ccc5.setVisibility(INVISIBLE);
        }
        if (controlCenterDBS.size() > 6) {
            binding.ccc6.setItem(controlCenterDBS.get(6));
            processChildDb(binding.ccc6, controlCenterDBS.get(6));
        } else {
            binding.ccc6.setVisibility(INVISIBLE);
        }
        if (controlCenterDBS.size() > 7) {
            binding.ccc7.setItem(controlCenterDBS.get(7));
            processChildDb(binding.ccc7, controlCenterDBS.get(7));
        } else {
            binding.ccc7.setVisibility(INVISIBLE);
        }
        // Fewer than nine entries removes the last tile row; rows removed here never come back,
        // since this method runs only once.
        if (controlCenterDBS.size() > 8) {
            binding.ccc8.setItem(controlCenterDBS.get(8));
            processChildDb(binding.ccc8, controlCenterDBS.get(8));
        } else {
            binding.llContent4.setVisibility(GONE);
        }
        if (controlCenterDBS.size() > 9) {
            binding.ccc9.setItem(controlCenterDBS.get(9));
            processChildDb(binding.ccc9, controlCenterDBS.get(9));
        } else {
            binding.ccc9.setVisibility(INVISIBLE);
        }
        if (controlCenterDBS.size() > 10) {
            binding.ccc10.setItem(controlCenterDBS.get(10));
            processChildDb(binding.ccc10, controlCenterDBS.get(10));
        } else {
            binding.ccc10.setVisibility(INVISIBLE);
        }
        if (controlCenterDBS.size() > 11) {
            binding.ccc11.setItem(controlCenterDBS.get(11));
            processChildDb(binding.ccc11, controlCenterDBS.get(11));
        } else {
            binding.ccc11.setVisibility(INVISIBLE);
        }
    }

    // Keeps references to the children whose state must be refreshed on show
    private void processChildDb(ControlCenterChildDb cc, ControlCenterDB db) {
        // Only these four ids are remembered, so only these tiles are refreshed by updateState
        // when the panel opens; tiles with any other id are bound but never refreshed from here.
        switch (db.getId()) {
            case 1: // flashlight
                cccFlashlight = cc;
                break;
            case 2: // location
                cccLocation = cc;
                break;
            case 3: // brightness
                cccBrightness = cc;
                break;
            case 22: // screen recorder
                cccScreenRecorder = cc;
                break;
        }
    }

    /**
     * Wires every tap, long press and drag inside the panel. Most handlers that leave for another
     * screen call gone(true) so the panel does not cover it.
     */
    private void initListener() {
        // Opens the app's own control-center settings; FLAG_ACTIVITY_NEW_TASK is needed because
        // the context here is not an activity.
        binding.headerIvAdd.setOnClickListener(v -> {
            Intent i = new Intent(getContext(), SettingsControlCenter.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(i);
            gone(true);
        });
        // Depends on AccessibilityServiceExt.instance being non-null when tapped.
        binding.headerIvPower.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                gone(true);
            }
        });
        // The toggle only opens airplane-mode settings. If no activity handles the intent the
        // exception is swallowed, and the panel still hides.
        binding.ivAirPlane.setOnClickListener(v -> {
            try {
                Intent i = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(i);
            } catch (Exception ignored) {
            }
            gone(true);
        });
        binding.ivCellular.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android 10 on, the internet connectivity panel is shown over the current
                // screen; older versions open the wireless settings screen instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent i = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(i);
                } else {
                    try {
                        Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(i);
                    } catch (Exception ignored) {
                    }
                }
                gone(true);
            }
        });
        // Returning true consumes the long press so the normal click handler does not also run.
        binding.ivCellular.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    Intent i = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(i);
                } catch (Exception ignored) {
                }

                gone(true);
                return true;
            }
        });
        // Work runs on a background task; every view change is posted back to the UI thread with
        // post().
        binding.ivWifi.setOnClickListener(v -> com.home.base.util.Tasks.call(() -> {
            try {
                WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                Log.v("trước isWifiEnabled: " + wifiManager.isWifiEnabled());
                boolean wifiEnabled = !wifiManager.isWifiEnabled();
                // The target state is the inverse of the current one, and the icon only changes
                // when setWifiEnabled reports success.
                boolean resultValue = wifiManager.setWifiEnabled(wifiEnabled);
                Log.d("sau resultValue: " + resultValue + " wifiEnabled: " + wifiEnabled + " isWifiEnabled:" + wifiManager.isWifiEnabled());
                if (resultValue) {
                    post(() -> {
                        String msg;
                        if (wifiEnabled) {
                            binding.ivWifi.setImageResource(R.drawable.control_center_ic_wifi_enable);
                            binding.ivWifi.setBackgroundResource(R.drawable.control_center_bg_wifi_enable);
                            msg = getResources().getString(R.string.control_center_toast_wifi_enable);
                        } else {
                            binding.ivWifi.setImageResource(R.drawable.control_center_ic_wifi_disable);
                            binding.ivWifi.setBackgroundResource(R.drawable.control_center_bg_circle_disable);
                            msg = getResources().getString(R.string.control_center_toast_wifi_disable);
                        }
                        toast(msg);
                    });
                } else {
                    // When the system refuses the toggle, the panel hides and the user is sent to
                    // the Wi-Fi panel on Android 10 and later, or to Wi-Fi settings after a notice
                    // on older versions.
                    post(() -> gone(true));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Log.d("aaaaaaa");
                        Intent intentPanel = new Intent(Settings.Panel.ACTION_WIFI);
                        intentPanel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intentPanel);
                    } else {
                        Log.d("bbbbbb");
                        post(() -> toast(getResources().getString(R.string.control_center_toast_wifi_android_os)));
                        try {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("control center ivWifi", e);
            }
        }));
        binding.ivWifi.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(i);
                } catch (Exception ignored) {
                }

                gone(true);
                return true;
            }
        });
        // Has three paths: on Android 13 and later it only opens Bluetooth settings; on Android 12
        // without BLUETOOTH_CONNECT it opens settings or asks for the permission; otherwise it
        // toggles the adapter directly.
        binding.ivBluetooth.setOnClickListener(new OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                // The return skips the direct toggle; only an exception from startActivity lets
                // Android 13 and later fall through to the code below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        Intent i = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(i);
                        gone(true);
                        return;
                    } catch (Exception e) {
                        Log.e("start Settings.ACTION_BLUETOOTH_SETTINGS", e);
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    // The permission request needs the launcher activity; when Home.launcher is
                    // null there is no activity to ask from, so Bluetooth settings are opened
                    // instead.
                    if (Home.launcher == null) {
                        try {
                            Intent i = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(i);
                        } catch (Exception ignored) {
                        }

                        gone(true);
                        return;
                    }

                    PermissionManager.requestBluetoothCC();
                    gone(true);
                    return;
                }

                // The icon is set from the state that was requested, not read back from the
                // adapter; updateState reads the real state the next time the panel opens.
                com.home.base.util.Tasks.call(() -> {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter == null) {
                        return;
                    }

                    if (bluetoothAdapter.isEnabled()) {
                        bluetoothAdapter.disable();
                        post(() -> {
                            binding.ivBluetooth.setImageResource(R.drawable.control_center_ic_bluetooth_disabled);
                            binding.ivBluetooth.setBackgroundResource(R.drawable.control_center_bg_circle_disable);
                        });
                    } else {
                        bluetoothAdapter.enable();
                        post(() -> {
                            binding.ivBluetooth.setImageResource(R.drawable.control_center_ic_bluetooth_enable);
                            binding.ivBluetooth.setBackgroundResource(R.drawable.control_center_bg_wifi_enable);
                        });
                    }
                });
            }
        });
        binding.ivBluetooth.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    Intent i = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(i);
                } catch (Exception ignored) {
                }

                gone(true);
                return true;
            }
        });
        // Toggling auto-rotate writes a system setting, which needs the write-settings permission;
        // without it a dialog is shown and the panel hides.
        binding.ivRotation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!Settings.System.canWrite(getContext())) {
                        Log.v("chưa có quyền write settings");
                        AccessibilityServiceExt.instance.floatingDialog(0,
                                getContext().getString(R.string.grant_permissions),
                                getContext().getString(R.string.grant_permissions_write_settings_msg));
                        gone(true);
                        return;
                    }
                } catch (Exception e) {
                    Log.e("changeRotationSettings", e);
                }

                try {
                    // Flips ACCELEROMETER_ROTATION between 0 and 1, with a missing value treated
                    // as 0, so the first toggle enables auto-rotate.
                    Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                            Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0 ? 1 : 0);
                } catch (Exception ignored) {
                }

                // Passing true makes the icon refresh also show the lock-on or lock-off notice.
                updateStateRotation(true);
            }
        });
        // Tries the wireless-display settings action first; only when starting it throws does it
        // fall back to the cast settings screen.
        binding.ivScreenCast.setOnClickListener(v -> {
            try {
                Intent i = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(i);
                gone(true);
            } catch (Exception ignored) {
                try {
                    Intent i = new Intent(Settings.ACTION_CAST_SETTINGS);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(i);
                } catch (Exception ignored2) {
                }
                gone(true);
            }
        });
        // Changing the ringer mode needs notification-policy access; without it a permission
        // dialog is shown and the panel hides.
        binding.llMute.setOnClickListener(v -> {
            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.isNotificationPolicyAccessGranted()) {
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) return;
                // Any mode other than silent, including vibrate, becomes silent; silent becomes
                // normal. The mute and volume views are then redrawn, since the ringer mode can
                // change what the volume stream reports.
                audioManager.setRingerMode(audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL);
                updateStateMute();
                updateStateVolume();
            } else {
                Log.v("chưa có quyền change silent");
                AccessibilityServiceExt.instance.floatingDialog(1,
                        getContext().getString(R.string.grant_permissions),
                        getContext().getString(R.string.control_center_silent_permission_msg));
                gone(true);
            }
        });

        // Dragging inside flBrightness sets both the fill height and the system brightness from
        // the finger's y position.
        binding.flBrightness.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    // Returning false on ACTION_DOWN means the view receives no further events for
                    // that gesture, so the later moves never write brightness without the
                    // permission; in every other case true is returned to keep the gesture.
                    case MotionEvent.ACTION_DOWN:
                        try {
                            if (!Settings.System.canWrite(getContext())) {
                                Log.v("chưa có quyền write settings");
                                AccessibilityServiceExt.instance.floatingDialog(0,
                                        getContext().getString(R.string.grant_permissions),
                                        getContext().getString(R.string.grant_permissions_write_settings_msg));
                                gone(true);
                                return false;
                            }
                        } catch (Exception e) {
                            Log.e("changeRotationSettings", e);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        float y = event.getY();

                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.bgBrightness.getLayoutParams();
                        // The finger's y is clamped to the frame, and the fill grows from the
                        // bottom. For example, with a 300 px frame and y = 100, the fill is 200
                        // px, which is at most two thirds (200), so the medium icon is shown.
                        float yResult = Math.min(Math.max(0f, y), binding.flBrightness.getHeight());
                        params.height = binding.flBrightness.getHeight() - (int) yResult;
                        binding.bgBrightness.setLayoutParams(params);

                        if (params.height <= binding.flBrightness.getHeight() / 3f) {
                            binding.ivBrightness.setImageResource(R.drawable.control_center_ic_brightness_low);
                        } else if (params.height <= binding.flBrightness.getHeight() * 2f / 3f) {
                            binding.ivBrightness.setImageResource(R.drawable.control_center_ic_brightness_medium);
                        } else {
                            binding.ivBrightness.setImageResource(R.drawable.control_center_ic_brightness_hight);
                        }
                        int height = binding.flBrightness.getHeight();
                        com.home.base.util.Tasks.call(() -> {
                            // The fill is scaled to the 0–255 brightness range, so 200 px of 300
                            // px gives 170. The frame height is captured first so the background
                            // task divides by the same height used for the fill.
                            int value = (int) (params.height * 255f / height);
                            Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
                        });
                    }
                }
                return true;
            }
        });

        // The volume slider also doubles as a long-press target. A press held without moving opens
        // the system volume panel, and a drag past the slop threshold sets the music volume.
        binding.flVolume.setOnTouchListener(new OnTouchListener() {
            // Per-gesture state: the y position at ACTION_DOWN and whether the drag has passed the
            // slop threshold.
            private float yDown;
            private boolean acceptMove = false;

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each new press clears the long-press flag and re-arms the timer at twice
                        // the system long-press timeout.
                        skipMoveVolume = false;
                        acceptMove = false;
                        yDown = event.getY();
                        binding.flVolume.removeCallbacks(runnableVolumeLongClick);
                        binding.flVolume.postDelayed(runnableVolumeLongClick, (long) (ViewConfiguration.getLongPressTimeout() * 2));
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        float y = event.getY();
                        // A move of at least 1.5 × DISTANCE_SKIP_MOVE from the down point cancels
                        // the long press and switches the gesture into slider mode for the rest of
                        // the touch.
                        if (Math.abs(y - yDown) >= (Constant.DISTANCE_SKIP_MOVE * 1.5f)) {
                            binding.flVolume.removeCallbacks(runnableVolumeLongClick);
                            acceptMove = true;
                        }

                        if (acceptMove) {
                            // Once the long press has fired, the remaining moves of the gesture
                            // are refused so they cannot change the volume after the panel has
                            // been left.
                            if (skipMoveVolume) {
                                return false;
                            }
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.bgVolume.getLayoutParams();
                            float yResult = Math.min(Math.max(0f, y), binding.flVolume.getHeight());
                            params.height = binding.flVolume.getHeight() - (int) yResult;
                            binding.bgVolume.setLayoutParams(params);

                            // A fill of exactly 0 shows the mute icon; the other bands use the
                            // same thirds as the brightness slider.
                            if (params.height == 0) {
                                binding.ivVolume.setImageResource(R.drawable.control_center_ic_volume_mute);
                            } else if (params.height <= binding.flVolume.getHeight() / 3f) {
                                binding.ivVolume.setImageResource(R.drawable.control_center_ic_volume_low);
                            } else if (params.height <= binding.flVolume.getHeight() * 2f / 3f) {
                                binding.ivVolume.setImageResource(R.drawable.control_center_ic_volume_medium);
                            } else {
                                binding.ivVolume.setImageResource(R.drawable.control_center_ic_volume_hight);
                            }
                            int height = binding.flVolume.getHeight();
                            Tasks.call(() -> {
                                try {
                                    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                                    if (audioManager != null) {
                                        // The fill is scaled to the stream's maximum. For example,
                                        // a maximum of 15 and a 200 px fill in a 300 px frame
                                        // gives (int)(15 × 200 / 300) = 10. The flag value 0 shows
                                        // no system volume UI.
                                        audioManager.setStreamVolume(
                                                AudioManager.STREAM_MUSIC,
                                                (int) ((float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * params.height / height),
                                                0);
                                    }
                                } catch (Exception ignored) {
                                }
                            });
                        } else {
                            // Before the slop threshold is passed, moves are not consumed.
                            return false;
                        }
                    }
                    break;
                    // Ending or cancelling the gesture clears slider mode and any pending
                    // long-press timer.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        acceptMove = false;
                        binding.flVolume.removeCallbacks(runnableVolumeLongClick);
                        break;
                }

                return true;
            }
        });

        // Does nothing when the notification listener is not running. With an active media session
        // it opens the app that owns the session; without one it launches whatever handles the
        // music app category.
        binding.llMediaPlayer.setOnClickListener(v -> {
            if (NotificationListenerExt.instance != null) {
                if (NotificationListenerExt.instance.mediaController != null) {
                    gone(true);
                    App app = AppManager.get().findApp(NotificationListenerExt.instance.mediaController.getPackageName());
                    if (app != null) {
                        com.teldetix.ios.launcher.util.Tool.startApp(getContext(), app);
                    }
                } else {
                    gone(true);
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_APP_MUSIC);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(i);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        // Before the controller command is sent the volume view is scheduled to refresh after one
        // second. A null listener, controller or playback state throws, and that sends the code to
        // the AudioManager fallback.
        binding.mpIvPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                postDelayed(() -> updateStateVolume(), 1000);
                try {
                    MediaController mediaController = NotificationListenerExt.instance.mediaController;
                    PlaybackState playbackState = mediaController.getPlaybackState();
                    if (playbackState.getState() == PlaybackState.STATE_PLAYING) {
                        Log.d("------------------- pause");
                        mediaController.getTransportControls().pause();
                        // After 400 ms the same command is sent again as a media key event through
                        // handlerMediaController; updateMpInfo clears that handler, so a refresh
                        // within 400 ms drops this second send.
                        handlerMediaController.postDelayed(() -> {
                            Log.d("------------------- pause lần 2");
                            mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
                        }, 400);
                    } else {
                        Log.d("------------------- play");
                        mediaController.getTransportControls().play();
                        handlerMediaController.postDelayed(() -> {
                            Log.d("------------------- play lần 2");
                            mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
                        }, 400);
                    }
                } catch (Exception e) {
                    // Fallback without a media session: play or pause is chosen from whether any
                    // music is active, and the button icon is set to match directly.
                    try {
                        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null) {
                            if (audioManager.isMusicActive()) {
                                audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
                                binding.mpIvPlayPause.setImageResource(R.drawable.control_center_media_ic_play);
                            } else {
                                audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
                                binding.mpIvPlayPause.setImageResource(R.drawable.control_center_media_ic_pause);
                            }
                        }
                    } catch (Exception ex) {
                        Log.e("ivPlay", ex);
                    }
                }
            }
        });
        // Same pattern as play/pause, but the transport call is made from a background task, while
        // the 400 ms repeat is still posted to handlerMediaController.
        binding.mpIvPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                postDelayed(() -> updateStateVolume(), 1000);
                Tasks.call(() -> {
                    try {
                        Log.d("------------------- prev");
                        NotificationListenerExt.instance.mediaController.getTransportControls().skipToPrevious();
                        handlerMediaController.postDelayed(() -> {
                            Log.d("------------------- prev lần 2");
                            try {
                                NotificationListenerExt.instance.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                            } catch (Exception e) {
                            }
                        }, 400);
                    } catch (Exception e) {
                        // Reached when the listener or its controller is missing, and sends the
                        // key through the audio manager instead.
                        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null) {
                            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                        }
                    }
                });
            }
        });
        // Mirrors the previous-track handler with the next-track command and key code.
        binding.mpIvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                postDelayed(() -> updateStateVolume(), 1000);
                Tasks.call(() -> {
                    try {
                        Log.d("------------------- next");
                        NotificationListenerExt.instance.mediaController.getTransportControls().skipToNext();
                        handlerMediaController.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("------------------- next lần 2");
                                try {
                                    NotificationListenerExt.instance.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
                                } catch (Exception ignored) {
                                }
                            }
                        }, 400);
                    } catch (Exception e) {
                        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null) {
                            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
                        }
                    }
                });

            }
        });
    }

    /**
     * Called from moveY each time the panel becomes visible. It reads each system state and sets
     * every toggle icon, the tracked tiles, and both slider fills.
     */
    private void updateState() {
        Log.d("CC updateState");
        // A missing airplane-mode value defaults to 1 and is drawn as enabled.
        int airplaneMode = Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        if (airplaneMode == 1) {
            binding.ivAirPlane.setImageResource(R.drawable.control_center_ic_airplane_enable);
            binding.ivAirPlane.setBackgroundResource(R.drawable.control_center_bg_airplane_enable);
        } else {
            binding.ivAirPlane.setImageResource(R.drawable.control_center_ic_airplane_disable);
            binding.ivAirPlane.setBackgroundResource(R.drawable.control_center_bg_circle_disable);
        }
        boolean isConnect = BaseUtils.mobileDataEnabled(getContext());
        if (isConnect) {
            binding.ivCellular.setImageResource(R.drawable.control_center_ic_cellular_enable);
            binding.ivCellular.setBackgroundResource(R.drawable.control_center_bg_airplane_enable);
        } else {
            binding.ivCellular.setImageResource(R.drawable.control_center_ic_cellular_disable);
            binding.ivCellular.setBackgroundResource(R.drawable.control_center_bg_circle_disable);
        }

        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            binding.ivWifi.setImageResource(R.drawable.control_center_ic_wifi_enable);
            binding.ivWifi.setBackgroundResource(R.drawable.control_center_bg_wifi_enable);
        } else {
            binding.ivWifi.setImageResource(R.drawable.control_center_ic_wifi_disable);
            binding.ivWifi.setBackgroundResource(R.drawable.control_center_bg_circle_disable);
        }

        // The Bluetooth adapter is queried on a background task, and the icon is set later on the
        // UI thread.
        com.home.base.util.Tasks.call(() -> {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return;
            }

            if (bluetoothAdapter.isEnabled()) {
                post(() -> {
                    binding.ivBluetooth.setImageResource(R.drawable.control_center_ic_bluetooth_enable);
                    binding.ivBluetooth.setBackgroundResource(R.drawable.control_center_bg_wifi_enable);
                });
            } else {
                post(() -> {
                    binding.ivBluetooth.setImageResource(R.drawable.control_center_ic_bluetooth_disabled);
                    binding.ivBluetooth.setBackgroundResource(R.drawable.control_center_bg_circle_disable);
                });
            }
        });

        // Passing false refreshes the rotation icon without showing a notice.
        updateStateRotation(false);
        updateStateMute();

        if (cccFlashlight != null) cccFlashlight.updateState();
        if (cccLocation != null) cccLocation.updateState();
        if (cccBrightness != null) cccBrightness.updateState();
        if (cccScreenRecorder != null) cccScreenRecorder.updateState();

        try {
            updateStateVolume();

            FrameLayout.LayoutParams paramsBg = (FrameLayout.LayoutParams) binding.bgBrightness.getLayoutParams();
            // The system brightness is clamped to 255 and turned into a fraction of the frame
            // height. For example, 128 gives 128 / 255 ≈ 0.502, so about 150 px of a 300 px frame,
            // which is the medium icon. Before layout the frame height is 0, so the fill is 0.
            float currentBrightness = Math.min(Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0), 255) / 255f;
            paramsBg.height = (int) (binding.flBrightness.getHeight() * currentBrightness);
            binding.bgBrightness.setLayoutParams(paramsBg);
            if (paramsBg.height <= binding.flBrightness.getHeight() / 3f) {
                binding.ivBrightness.setImageResource(R.drawable.control_center_ic_brightness_low);
            } else if (paramsBg.height <= binding.flBrightness.getHeight() * 2f / 3f) {
                binding.ivBrightness.setImageResource(R.drawable.control_center_ic_brightness_medium);
            } else {
                binding.ivBrightness.setImageResource(R.drawable.control_center_ic_brightness_hight);
            }
        } catch (Exception e) {
            Log.e("update layout brighness, volume", e);
        }
    }

    /**
     * Redraws the volume fill and icon from the current music-stream volume; it does not change
     * the volume itself.
     */
    private void updateStateVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        FrameLayout.LayoutParams paramsBg = (FrameLayout.LayoutParams) binding.bgVolume.getLayoutParams();
        // Fill = frame height × volume / max volume. For example, 5 of 15 on a 300 px frame gives
        // 100 px, which is at most one third, so the low icon is shown.
        paramsBg.height = (int) ((float) binding.flVolume.getHeight() * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        binding.bgVolume.setLayoutParams(paramsBg);
        if (paramsBg.height == 0) {
            binding.ivVolume.setImageResource(R.drawable.control_center_ic_volume_mute);
        } else if (paramsBg.height <= binding.flVolume.getHeight() / 3f) {
            binding.ivVolume.setImageResource(R.drawable.control_center_ic_volume_low);
        } else if (paramsBg.height <= binding.flVolume.getHeight() * 2f / 3f) {
            binding.ivVolume.setImageResource(R.drawable.control_center_ic_volume_medium);
        } else {
            binding.ivVolume.setImageResource(R.drawable.control_center_ic_volume_hight);
        }
    }

    /**
     * Shared by the rotation toggle and updateState; isClicked decides only whether a notice is
     * shown.
     */
    private void updateStateRotation(boolean isClicked) {
        try {
            int state = Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            // A value of 1 means auto-rotate is on, so the lock is shown as off, and the other way
            // round.
            if (state == 1) {
                binding.ivRotation.setImageResource(R.drawable.control_center_ic_screen_rotation);
                binding.ivRotation.setBackgroundResource(R.drawable.control_center_bg_1x1);
                if (isClicked) {
                    toast(getContext().getString(R.string.control_center_toast_rotation_lock_off));
                }
            } else {
                binding.ivRotation.setImageResource(R.drawable.control_center_ic_screen_lock_rotation);
                binding.ivRotation.setBackgroundResource(R.drawable.control_center_bg_1x1_enable);
                if (isClicked) {
                    toast(getContext().getString(R.string.control_center_toast_rotation_lock_on));
                }
            }
        } catch (Exception e) {
            Log.e("ivRotation", e);
        }
    }

    /**
     * Only RINGER_MODE_SILENT counts as muted; vibrate is drawn the same as normal.
     */
    private void updateStateMute() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int state = audioManager.getRingerMode();
        if (state == AudioManager.RINGER_MODE_SILENT) {
            binding.ivMute.setImageResource(R.drawable.control_center_ic_mute_enable);
            binding.ivMute.setBackgroundResource(R.drawable.control_center_bg_circle_enable);
            binding.tvMute.setText(R.string.control_center_mute_enable);
        } else {
            binding.ivMute.setImageResource(R.drawable.control_center_ic_mute_disable);
            binding.ivMute.setBackgroundResource(R.drawable.control_center_bg_circle_disable);
            binding.tvMute.setText(R.string.control_center_mute_disable);
        }
    }

    /**
     * Copies the blurred wallpaper onto the panel background; moveY calls it each time the panel
     * becomes visible.
     */
    public void updateBgCC() {
        Log.d("updateBg " + WMExt.get().getCurrentWallpaperBlur());
        if (binding != null) {
            binding.bvCC.setBlurredBitmap(WMExt.get().getCurrentWallpaperBlur());
        }
    }

    /**
     * Created with the thread's default looper when the view is constructed; it carries the
     * delayed media key sends so that updateMpInfo can cancel them all at once.
     */
    private Handler handlerMediaController = new Handler();

    /**
     * Fills the media card from the listener's active session when there is one, and otherwise
     * shows placeholders and guesses play or pause from the audio manager.
     */
    public void updateMpInfo() {
        if (handlerMediaController != null) {
            // Clearing every pending message cancels any 400 ms repeat key send that is still
            // waiting from an earlier media button tap.
            handlerMediaController.removeCallbacksAndMessages(null);
        }
        try {
            if (NotificationListenerExt.instance != null && NotificationListenerExt.instance.mediaController != null) {
                // The button icon changes only when a playback state exists; otherwise it keeps
                // its current image.
                if (NotificationListenerExt.instance.mediaController.getPlaybackState() != null) {
                    int state = NotificationListenerExt.instance.mediaController.getPlaybackState().getState();
                    if (state == PlaybackState.STATE_PLAYING) {
                        binding.mpIvPlayPause.setImageResource(R.drawable.control_center_media_ic_pause);
                    } else {
                        binding.mpIvPlayPause.setImageResource(R.drawable.control_center_media_ic_play);
                    }
                }

                try {
                    MediaMetadata metadata = NotificationListenerExt.instance.mediaController.getMetadata();
                    if (metadata == null) {
                        binding.mpTvTitle.setText(R.string.mp_no_song);
                        binding.mpTvArtist.setText(R.string.mp_no_singer);
                        return;
                    }
                    // The title falls back from TITLE to DISPLAY_TITLE and then to "N/A" when both
                    // are null or empty.
                    String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                    boolean isEmpty = TextUtils.isEmpty(title);
                    if (isEmpty) {
                        title = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
                        isEmpty = TextUtils.isEmpty(title);
                    }

                    if (!isEmpty) {
                        binding.mpTvTitle.setText(title);
                    } else {
                        binding.mpTvTitle.setText("N/A");
                    }

                    // The artist falls back from ARTIST to ALBUM_ARTIST and then to an empty line,
                    // not to the placeholder string.
                    title = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                    isEmpty = TextUtils.isEmpty(title);
                    if (isEmpty) {
                        title = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
                        isEmpty = TextUtils.isEmpty(title);
                    }

                    if (!isEmpty) {
                        binding.mpTvArtist.setText(title);
                    } else {
                        binding.mpTvArtist.setText("");
                    }
                } catch (Exception e) {
                    Log.e("mpUpdateMediaData", e);
                }
                // A found controller always ends here, so the audio-manager fallback below runs
                // only when there is no listener or controller, or when the outer block throws.
                return;
            }
        } catch (Exception e) {
            Log.e("update mediaController New" + e.getMessage());
        }

        // No usable media controller: reset the info and guess the play state from the audio manager
        try {
            binding.mpTvTitle.setText(R.string.mp_no_song);
            binding.mpTvArtist.setText(R.string.mp_no_singer);

            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (audioManager.isMusicActive()) {
                    // The icon change is posted, so it is applied after the current message, and
                    // the binding is checked again at that point.
                    post(() -> {
                        if (binding != null) {
                            binding.mpIvPlayPause.setImageResource(R.drawable.control_center_media_ic_pause);
                        }
                    });
                } else {
                    post(() -> {
                        if (binding != null) {
                            binding.mpIvPlayPause.setImageResource(R.drawable.control_center_media_ic_play);
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Log.e("update mp controller", ex);
        }
    }

    /**
     * Detaches the overlay window; an exception, such as when the view was never added, is
     * ignored.
     */
    public void destroy() {
        try {
            windowManager.removeView(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Fades the panel out and sets it GONE at the end, but only when it is not already
     * transparent; on Android 12 and later it also issues the existing global action. The children
     * are hidden whenever isGoneChild is true, even if the panel was already transparent.
     */
    public void gone(boolean isGoneChild) {
        if (getAlpha() != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AccessibilityServiceExt.instance.performGlobalAction(15); // dismiss notification shade
            }
            // The old listener is detached before cancel, so an earlier animation's end callback
            // cannot run against the new state.
            animate().setListener(null).cancel();
            animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(GONE);
                }
            }).start();
        }
        if (isGoneChild) {
            goneChild(true);
        }
    }


    /**
     * Fades the panel in and resets the content offset left by moveY. Unlike moveY, it does not
     * refresh states or the blur.
     */
    public void show(boolean showChilds) {
        if (getAlpha() != 1) {
            // Clearing the listener before cancel stops a half-finished fade-out from setting the
            // view GONE when it is cancelled.
            animate().setListener(null).cancel();
            setVisibility(VISIBLE);
            animate().alpha(1f).setListener(null).start();
        }
        binding.llContent.animate().translationY(0).start();

        if (showChilds) {
            showChild();
        }
    }


    /**
     * With animation, runs a 1 → 0 alpha and scale pass over every child view; without animation,
     * zeroes them at once.
     */
    private void goneChild(boolean isAnimationChild) {
        if (isAnimationChild) {
            // Skipped when the children are already hidden or another child animation is running.
            // A show in progress is not interrupted, so the hide request is simply dropped.
            if (viewChilds.get(0).getAlpha() != 0 && !runningAnimationChild) {
                runningAnimationChild = true;
                // The animation always starts from 1, not from the current value, so a partly
                // shown group jumps to full size first.
                ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                animator.addUpdateListener(a -> {
                    float _v = (float) a.getAnimatedValue();
                    for (View view : viewChilds) {
                        view.setAlpha(_v);
                        view.setScaleX(_v);
                        view.setScaleY(_v);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        runningAnimationChild = false;
                    }
                });
                animator.start();
                binding.llContent.animate().translationY(0).start();
            }
        } else {
            for (View view : viewChilds) {
                view.setAlpha(0);
                view.setScaleX(0);
                view.setScaleY(0);
            }
        }
    }

    /**
     * Plays the 0 → 1 alpha and scale pass over all children. The whole group is judged by the
     * first child, and nothing happens while another child animation is running.
     */
    private void showChild() {
        if (viewChilds.get(0).getAlpha() == 1f || runningAnimationChild) return;
        runningAnimationChild = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(a -> {
            float _v = (float) a.getAnimatedValue();
            for (View view : viewChilds) {
                view.setAlpha(_v);
                view.setScaleX(_v);
                view.setScaleY(_v);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                runningAnimationChild = false;
            }
        });
        animator.start();
    }

    /**
     * Shared lock for showChild and goneChild, so at most one child animation runs at a time; it
     * is cleared only in onAnimationEnd.
     */
    private boolean runningAnimationChild = false;

    /**
     * Driven by the pull-down distance y. Zero or less hides everything; otherwise the panel alpha
     * follows the distance, and past 1.2 × the threshold the children appear and the content
     * follows the finger.
     */
    public void moveY(float y) {
        if (y <= 0) {
            gone(true);
            return;
        }
        // The first move after the panel was hidden refreshes the blur and all states before
        // making it visible, so the icons are current as it fades in.
        if (getVisibility() != VISIBLE) {
            updateBgCC();
            updateState();
            setVisibility(VISIBLE);
        }
        // The threshold is the top inset, but at least 100 px. For example, an inset of 80 gives
        // 100: y = 50 gives alpha 0.5, and y = 120 gives 1.2, which is drawn as 1.
        float alpha = y / Math.max(100f, AppSettings.get().insetTop());
        if (alpha > 1) {
            setAlpha(1);
        } else {
            setAlpha(alpha);
        }
        // At alpha 1.2 or more the content is shifted by y − max(100, inset × 1.2) × 0.2. For y =
        // 120 with an inset of 80 that is 120 − 20 = 100 px; below 1.2 the children are animated
        // away again.
        if (alpha >= 1.2f) {
            showChild();
            binding.llContent.setTranslationY(y - Math.max(100f, AppSettings.get().insetTop() * 1.2f) * 0.2f);
        } else {
            goneChild(true);
        }
    }

    /**
     * Set by the volume long-press runnable and reset on each ACTION_DOWN; while true, slider
     * moves are refused.
     */
    private boolean skipMoveVolume = false;

    /**
     * Posted from the volume slider at twice the long-press timeout and removed again when a drag
     * starts or the touch ends.
     */
    private Runnable runnableVolumeLongClick = new Runnable() {
        @Override
        public void run() {
            // The flag is set first so the drag handler ignores the rest of this gesture. The
            // volume panel exists only on Android 10 and later; older versions get a notice
            // instead.
            skipMoveVolume = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                post(() -> gone(true));

                Intent panelIntent = new Intent(Settings.Panel.ACTION_VOLUME);
                panelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(panelIntent);
            } else {
                post(() -> toast(getContext().getString(R.string.do_not_support_function)));
            }
        }
    };

    /**
     * Shows an in-panel notice. It fades in and arms the 3-second hide only when the label is
     * fully hidden; a call while it is showing only replaces the text.
     */
    private void toast(String text) {
        binding.tvToast.setText(text);
        if (binding.tvToast.getAlpha() == 0) {
            binding.tvToast.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (binding == null) return;
                    // Any earlier hide is removed before the new one is posted, so only one
                    // pending hide exists for the label.
                    binding.tvToast.removeCallbacks(runnableGoneToast);
                    binding.tvToast.postDelayed(runnableGoneToast, 3000);
                }
            }).start();
        }
    }

    /**
     * Fades the notice label out; its alpha returns to 0, so the next toast call can fade it in
     * again.
     */
    private final Runnable runnableGoneToast = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.tvToast.animate().alpha(0f).setListener(null).start();
            }
        }
    };
}
