/*
 * An accessibility service that, once connected, publishes itself through a static field and adds
 * floating overlays: a touch button when the assistive-touch setting is on, and a status-bar strip
 * linked to a control center when the control-center setting is on. Actions picked on the touch
 * panel go through processAction, which either fires a system global action or volume change, or
 * opens or closes the panel. Closing the panel is the point where a deferred action, the
 * screenshot, finally runs. Orientation changes keep the control center only in portrait. On
 * destroy the overlays are removed and an event is posted on the default EventBus before the
 * static instance is cleared.
 */
package com.teldetix.ios.launcher.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import com.akexorcist.localizationactivity.core.LocalizationUtility;
import com.home.base.util.LocaleHelper;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.ui.view.floating.CenterStatusbar;
import com.teldetix.ios.launcher.ui.view.floating.ControlCenter;
import com.teldetix.ios.launcher.ui.view.floating.FloatingDialog;
import com.teldetix.ios.launcher.ui.view.floating.FloatingHelp;
import com.teldetix.ios.launcher.ui.view.floating.FloatingToast;
import com.teldetix.ios.launcher.ui.view.floating.TouchButton;
import com.teldetix.ios.launcher.ui.view.floating.TouchPanel;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.teldetix.ios.launcher.util.eventbus.EBEIAccessibility;
import com.braletor.os.launcher.R;

import org.greenrobot.eventbus.EventBus;

public class AccessibilityServiceExt extends AccessibilityService {
    /**
     * Set in onServiceConnected and cleared in onDestroy, so any reader outside this class must
     * check it for null first.
     */
    public static AccessibilityServiceExt instance;
    /**
     * Public because NotificationListenerExt calls updateMpInfo on it; null while the
     * control-center setting is off, in landscape, and after destroy.
     */
    public ControlCenter controlCenter;
    private CenterStatusbar centerStatusbar;
    private TouchButton touchButton;
    private TouchPanel touchPanel;
    /**
     * Holds an action that must wait until the panel has finished closing; processAction sets it
     * for SCREENSHOT and afterCloseTouchPanel consumes and clears it.
     */
    private Constant.AssistiveAction actionAfterClosePanel;
    private WindowManager windowManager;

    /**
     * Looked up once and reused by the panel, the control center and the floating views.
     */
    private WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        }
        return windowManager;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        Log.d("AccessibilityServiceExt onAccessibilityEvent " + event.getAction());
    }

    @Override
    public void onInterrupt() {
        Log.d("AccessibilityServiceExt onInterrupt");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("AccessibilityServiceExt onCreate " + this);
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        Log.d("AccessibilityServiceExt onServiceConnected " + this);
        // The instance is published before the overlays are added, so anything they trigger can
        // already reach the service.
        instance = this;
        addTouchButton();
        addControlCenter();
    }

    @Override
    public void onDestroy() {
        Log.d("AccessibilityServiceExt onDestroy");
        destroyTouchButton();
        destroyTouchPanel();
        destroyControlCenter();
        // Posted after every overlay is torn down but while instance still points at this service.
        EventBus.getDefault().post(new EBEIAccessibility("action_destroy"));

        instance = null;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // addControlCenter only builds the pieces that are missing, so repeated portrait changes
        // do not stack overlays; any other orientation removes both pieces.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            addControlCenter();
        } else {
            destroyControlCenter();
        }
    }

    public TouchButton getTouchButton() {
        return touchButton;
    }

    public void addTouchButton() {
        // Creates at most one button, and only while the setting allows it; a second call is a
        // no-op.
        if (touchButton == null && AppSettings.get().assTouchEnable()) {
            touchButton = new TouchButton(this);
        }
    }

    public void destroyTouchButton() {
        if (touchButton != null) {
            touchButton.destroy();
            touchButton = null;
        }
    }

    public void showTouchButton() {
        if (touchButton != null) {
            touchButton.show();
        }
    }

    public void goneTouchButton() {
        if (touchButton != null) {
            touchButton.gone();
        }
    }

    /**
     * Any existing panel is destroyed first, so at most one panel exists. The listener hides the
     * button while the panel opens, shows it again when closing starts, and at the end of closing
     * removes the panel and runs the deferred action. The panel opens at the touch button's
     * current x and y.
     */
    public void showTouchPanel(boolean showFavorite, boolean showDevice) {
        destroyTouchPanel();
        touchPanel = new TouchPanel(getLocalizationContext(), new TouchPanel.TouchPanelListener() {
            @Override
            public void startShow() {
                goneTouchButton();
            }

            @Override
            public void startClose() {
                showTouchButton();
            }

            @Override
            public void endClose() {
                destroyTouchPanel();

                // execute action
                afterCloseTouchPanel();

            }
        });
        touchPanel.showPanel(getWindowManager(), touchButton.getX(), touchButton.getY(), showFavorite, showDevice);
    }

    private void destroyTouchPanel() {
        if (touchPanel != null) {
            try {
                // Any exception from removeView is swallowed, so destroy() and clearing the field
                // still happen.
                getWindowManager().removeView(touchPanel);
            } catch (Exception e) {
            }
            touchPanel.destroy();
            touchPanel = null;
        }
    }

    /**
     * With a panel open, the deferred action runs later from the listener's endClose. With no
     * panel, the button is shown and the deferred action runs at once; for example SCREENSHOT
     * chosen with no panel open is taken immediately.
     */
    public void closeTouchPanel() {
        Log.v("closeTouchPanel " + touchPanel);
        if (touchPanel != null) {
            touchPanel.closePanel();
        } else {
            showTouchButton();
            afterCloseTouchPanel();
        }
    }

    private void afterCloseTouchPanel() {
        if (actionAfterClosePanel != null) {
            // SCREENSHOT is the only deferred action handled here; any other stored value is just
            // cleared.
            if (actionAfterClosePanel == Constant.AssistiveAction.SCREENSHOT) {
                // GLOBAL_ACTION_TAKE_SCREENSHOT exists only from API 28 (P); older devices get a
                // toast instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (touchButton != null) {
                        // The button is gone while the screenshot is taken and is shown again 3000
                        // ms later; the delayed code rechecks the field because the button may
                        // have been destroyed in between.
                        touchButton.setVisibility(View.GONE);
                        touchButton.postDelayed(() -> {
                            if (touchButton != null) {
                                touchButton.show();
                            }
                        }, 3000);
                    }
                    performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT);
                } else {
                    Toast.makeText(this, R.string.do_not_support_function, Toast.LENGTH_SHORT).show();
                }
            }
            actionAfterClosePanel = null;
        }
    }

    /**
     * BACK and the four volume cases leave the panel as it is; HOME, APP_SWITCHER, NOTIFICATION,
     * QUICK_SETTINGS, POWER and LOCK_SCREEN close it after acting; FAVORITE, DEVICE and OPEN_MENU
     * rebuild the panel with different section flags.
     */
    public void processAction(Constant.AssistiveAction action) {
        switch (action) {
            case HOME:
                // Falls back to the system home action only when Tool.startHome reports failure.
                if (!Tool.startHome(this)) {
                    performGlobalAction(GLOBAL_ACTION_HOME);
                }
                closeTouchPanel();
                break;
            case BACK:
                performGlobalAction(GLOBAL_ACTION_BACK);
                break;
            case APP_SWITCHER: {
                performGlobalAction(GLOBAL_ACTION_RECENTS);
                closeTouchPanel();
                break;
            }
            case NOTIFICATION: {
                performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
                closeTouchPanel();
                break;
            }
            case QUICK_SETTINGS: {
                performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS);
                closeTouchPanel();
                break;
            }
            case VOLUME_UP: {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                break;
            }
            case VOLUME_DOWN: {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                break;
            }
            case MUTE: {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // Mute and unmute also pass FLAG_VIBRATE, which the up and down steps do not.
                audioManager.adjustVolume(AudioManager.ADJUST_MUTE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
                break;
            }
            case UNMUTE: {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustVolume(AudioManager.ADJUST_UNMUTE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
                break;
            }
            case POWER: {
                performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
                closeTouchPanel();
                break;
            }
            case LOCK_SCREEN: {
                // GLOBAL_ACTION_LOCK_SCREEN also needs API 28; the panel closes on either branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
                } else {
                    Toast.makeText(this, R.string.do_not_support_function, Toast.LENGTH_SHORT).show();
                }
                closeTouchPanel();
                break;
            }
            case SCREENSHOT: {
                // Nothing is captured here: the action is stored and runs from
                // afterCloseTouchPanel once the panel is gone.
                actionAfterClosePanel = Constant.AssistiveAction.SCREENSHOT;
                closeTouchPanel();
                break;
            }
            case FAVORITE:
                showTouchPanel(true, false);
                break;
            case DEVICE:
                showTouchPanel(false, true);
                break;
            case OPEN_MENU:
                showTouchPanel(false, false);
                break;
        }
    }

    public void addControlCenter() {
        // Runs only when a piece is missing and the setting is on. It builds just the missing
        // piece, then links the status bar to the control center again, so a rebuilt control
        // center is always the one linked.
        if ((centerStatusbar == null || controlCenter == null) && AppSettings.get().controlCenterEnable()) {
            if (centerStatusbar == null) {
                centerStatusbar = new CenterStatusbar(this);
            }
            if (controlCenter == null) {
                controlCenter = new ControlCenter(getLocalizationContext(), getWindowManager());
            }
            centerStatusbar.setControlCenter(controlCenter);
        }
    }

    /**
     * Each piece is destroyed and cleared on its own, so this is safe to call when either or both
     * are already null.
     */
    public void destroyControlCenter() {
        if (centerStatusbar != null) {
            centerStatusbar.destroy();
            centerStatusbar = null;
        }
        if (controlCenter != null) {
            controlCenter.destroy();
            controlCenter = null;
        }
    }

    public void goneCenterStatusbar() {
        if (centerStatusbar != null) {
            centerStatusbar.setVisibility(View.GONE);
        }
    }

    public void showCenterStatusbar() {
        if (centerStatusbar != null) {
            centerStatusbar.setVisibility(View.VISIBLE);
        }
    }

    public void floatingHelp(String title, String help, float[] location, boolean isFirstAction, int stepSize) {
        // Changes the caller's array in place: x moves left by half the header width, for example
        // 500 with a width of 200 becomes 400.
        location[0] -= getResources().getDimension(R.dimen.help_floating_header_width) / 2f;
        new FloatingHelp(getLocalizationContext(), getWindowManager()).show(title, help, location, isFirstAction, stepSize);
    }

    public void floatingToastRecorder(String messageId) {
        new FloatingToast(getLocalizationContext(), getWindowManager()).showRecorder(messageId);
    }

    public void floatingDialog(int type, String title, String message) {
        new FloatingDialog(getLocalizationContext(), getWindowManager()).init(type, title, message);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The service's base context is rewrapped with the app's chosen locale before anything
        // uses its resources.
        super.attachBaseContext(LocaleHelper.updateContextLocale(base));
    }

    /**
     * The panel, control center and floating views are built with this localized context; the
     * touch button and the status bar use the service itself.
     */
    private Context getLocalizationContext() {
        return LocalizationUtility.INSTANCE.getLocalizedContext(this);
    }
}
