/*
 * Builds one cell of the touch panel, an icon over a title, and picks its look and tap action from
 * its own view id. Action cells send taps to AccessibilityServiceExt.processAction, the favourites
 * and device cells only set their look and leave taps to TouchPanel, and the eight favourite slots
 * start with an add icon. For a slot, the id also gives its position from 0 to 7, which selects
 * the stored package and activity in AppSettings; updateChildFavorite turns that entry into an App
 * through AppManager, keeps it in the public appFavorite field that TouchPanel reads, and redraws
 * the label and icon.
 */
package com.teldetix.ios.launcher.ui.view.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.FloatingViewTouchPanelChildBinding;

public class TouchPanelChild extends FrameLayout {
    private FloatingViewTouchPanelChildBinding binding;
    /**
     * Null means the slot is empty; TouchPanel reads it to choose between picking, launching and
     * clearing an app, and sets it to null when clearing.
     */
    public App appFavorite;

    public TouchPanelChild(@NonNull Context context) {
        super(context);
        init();
    }

    public TouchPanelChild(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchPanelChild(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = FloatingViewTouchPanelChildBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // The inner layout is one child width wide and wraps its content in height.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.touch_panel_child_width), -2);
        addView(binding.getRoot(), layoutParams);

        // The id is read while the view is being constructed, so a cell gets its role only when
        // inflated from XML with an id; the one-argument constructor leaves the id unset and falls
        // to the default branch.
        switch (getId()) {
            case R.id.childHome:
                binding.tvTitle.setText(R.string.ass_touch_action_home);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_home);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.HOME));
                break;

            case R.id.childNotification:
                binding.tvTitle.setText(R.string.ass_touch_action_notification);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_notification);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.NOTIFICATION));
                break;

            case R.id.childRecent:
                binding.tvTitle.setText(R.string.ass_touch_action_app_switcher);
                binding.ivIcon.setPadding(0, 0, 0, 0);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_recent);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.APP_SWITCHER));
                break;

            // The favourites and device cells set no click listener here, because TouchPanel
            // attaches their page-opening handlers.
            case R.id.childFavorite:
                binding.tvTitle.setText(R.string.ass_touch_action_favorite);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_favorite);
                break;
            case R.id.childFavorite0:
            case R.id.childFavorite1:
            case R.id.childFavorite2:
            case R.id.childFavorite3:
            case R.id.childFavorite4:
            case R.id.childFavorite5:
            case R.id.childFavorite6:
            case R.id.childFavorite7:
                // Slots show the add icon until updateChildFavorite loads their stored app.
                binding.tvTitle.setText("");
                binding.ivIcon.setPadding(0, 0, 0, 0);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_add);
                break;

            case R.id.childDevice:
                binding.tvTitle.setText(R.string.ass_touch_action_device);
                binding.ivIcon.setPadding(0, 0, 0, 0);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_device);
                break;
            case R.id.childDeviceLock:
                binding.tvTitle.setText(R.string.ass_touch_action_lock);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_lock);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.LOCK_SCREEN));
                break;
            case R.id.childDeviceMute:
                binding.tvTitle.setText(R.string.ass_touch_action_mute);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_mute);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.MUTE));
                break;
            case R.id.childDevicePower:
                binding.tvTitle.setText(R.string.ass_touch_action_power);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_power);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.POWER));
                break;
            case R.id.childQuickSettings:
                binding.tvTitle.setText(R.string.ass_touch_action_quick_settings);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_quick_settings);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.QUICK_SETTINGS));
                break;
            case R.id.childDeviceScreenShot:
                binding.tvTitle.setText(R.string.ass_touch_action_screen_shot);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_screenshot);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.SCREENSHOT));
                break;
            case R.id.childDeviceUnMute:
                binding.tvTitle.setText(R.string.ass_touch_action_unmute);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_unmute);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.UNMUTE));
                break;
            case R.id.childDeviceVolumeDown:
                binding.tvTitle.setText(R.string.ass_touch_action_volume_down);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_volume_down);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.VOLUME_DOWN));
                break;
            case R.id.childDeviceVolumeUp:
                binding.tvTitle.setText(R.string.ass_touch_action_volume_up);
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_volume_up);
                binding.ivIcon.setPadding(0, 0, 0, 0);
                setOnClickListener(v -> AccessibilityServiceExt.instance.processAction(Constant.AssistiveAction.VOLUME_UP));
                break;
            // Any other id gives a blank cell with no icon, no title and no tap action.
            default:
                binding.ivIcon.setImageDrawable(null);
                binding.tvTitle.setText("");
        }
    }

    /**
     * With asyn true, the stored entry is read and resolved inside Tasks.call, and the view is
     * updated in a posted runnable; with false, it only redraws from the current appFavorite.
     */
    public void updateChildFavorite(boolean asyn) {
        if (asyn) {
            Tasks.call(() -> {
                String packageName = "";
                String activityName = "";
                try {
                    // stored as "package__activity"
                    String fa = AppSettings.get().assTouchFavorite(getPositionFavoriteChild());
                    // An entry such as "com.example.mail__com.example.mail.Main" splits into
                    // package and activity; with no separator the whole string becomes the package
                    // and the activity stays empty.
                    String[] faStr = fa.split("__");
                    if (faStr.length > 0) {
                        packageName = faStr[0];
                    }
                    if (faStr.length > 1) {
                        activityName = faStr[1];
                    }
                } catch (Exception e) {
                    Log.e("updateChildFavorite 0", e);
                }
                // Assigned before the post, so TouchPanel sees the new value as soon as this runs,
                // before the redraw happens.
                appFavorite = AppManager.get().findApp(packageName, activityName);

                post(() -> {
                    if (appFavorite != null) {
                        binding.tvTitle.setText(appFavorite.getLabelApp());
                        binding.ivIcon.setImageDrawable(appFavorite.getIconApp(false));
                    } else {
                        binding.tvTitle.setText("");
                        binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_add);
                    }
                });

            });
        } else {
            if (appFavorite != null) {
                binding.tvTitle.setText(appFavorite.getLabelApp());
                binding.ivIcon.setImageDrawable(appFavorite.getIconApp(false));
            } else {
                binding.tvTitle.setText("");
                binding.ivIcon.setImageResource(R.drawable.ass_touch_ic_add);
            }
        }
    }

    /**
     * Maps the eight slot ids to positions 0 to 7, the keys for the stored favourite; any other id
     * gives -1.
     */
    public int getPositionFavoriteChild() {
        switch (getId()) {
            case R.id.childFavorite0:
                return 0;
            case R.id.childFavorite1:
                return 1;
            case R.id.childFavorite2:
                return 2;
            case R.id.childFavorite3:
                return 3;
            case R.id.childFavorite4:
                return 4;
            case R.id.childFavorite5:
                return 5;
            case R.id.childFavorite6:
                return 6;
            case R.id.childFavorite7:
                return 7;
        }
        return -1;
    }
}
