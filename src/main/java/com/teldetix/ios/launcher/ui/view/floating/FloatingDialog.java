/*
 * Shows a full-screen modal card that asks the user to open a permission settings screen. The
 * constructor builds the layout, adds the view to the given WindowManager as an accessibility
 * overlay, applies dark or light colors, wires the buttons and registers with EventBus. The caller
 * then uses init(type, title, msg) to set the text and choose which screen OK opens. OK, Cancel or
 * a tap outside the card fades the dialog out and then removes it, and an "action_destroy"
 * accessibility event removes it at once; destroy also unregisters from EventBus.
 */
package com.teldetix.ios.launcher.ui.view.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEIAccessibility;
import com.braletor.os.launcher.databinding.FloatingViewDialogBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingDialog extends FrameLayout {
    public static final int TYPE_WRITE_SETTINGS = 0;
    public static final int TYPE_CHANGE_SILENT = 1;

    /**
     * Holds one of the TYPE_ constants; -1 until init(type, ...) runs, in which case OK only
     * dismisses.
     */
    private int type = -1;
    private WindowManager windowManager;
    private FloatingViewDialogBinding binding;
    /**
     * Guards dismiss so repeated taps during the fade do not start a second animation or a second
     * destroy.
     */
    private boolean runningAnimation = false;

    public FloatingDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public FloatingDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The only constructor that supplies a WindowManager; the other two leave it null, so their
     * addView throws and init returns early.
     */
    public FloatingDialog(@NonNull Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        init();
    }

    private void init() {
        binding = FloatingViewDialogBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int screenWidth = BaseApplication.get().getWidthPixelsReal();
        int screenHeight = BaseApplication.get().getHeightPixelsReal();
        // Outside portrait the two real dimensions are swapped: real values of 1080 wide and 2340
        // high give a 2340 by 1080 window in landscape.
        if (getResources() != null && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = BaseApplication.get().getHeightPixelsReal();
            screenHeight = BaseApplication.get().getWidthPixelsReal();
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(screenWidth, screenHeight,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        try {
            windowManager.addView(this, lp);
        } catch (Exception e) {
            Log.e("FloatingDialog addView " + e.getMessage());
            // On a failed add, init stops here, so no colors, click listeners or EventBus
            // registration are set up.
            return;
        }

        boolean dark = AppSettings.get().darkMode();
        if (dark) {
            binding.cvBg.setCardBackgroundColor(Color.BLACK);
            binding.tvTitle.setTextColor(Color.WHITE);
            binding.tvMsg.setTextColor(Color.WHITE);
        } else {
            binding.cvBg.setCardBackgroundColor(Color.WHITE);
            binding.tvTitle.setTextColor(Color.BLACK);
            binding.tvMsg.setTextColor(Color.BLACK);
        }

        binding.flAll.setOnClickListener(view -> dismiss());
        // The empty listener consumes taps on the card itself, so only taps on the surrounding
        // area reach flAll and dismiss.
        binding.cvBg.setOnClickListener(view -> {
        });
        binding.tvOk.setOnClickListener(view -> {
            // The type is read at tap time, so init(type, title, msg) may be called any time after
            // construction.
            int id = type;
            try {
                if (id == TYPE_WRITE_SETTINGS) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + getContext().getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } else if (id == TYPE_CHANGE_SILENT) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            } catch (Exception ignored) {
            }
            dismiss();
        });
        binding.tvCancel.setOnClickListener(view -> dismiss());

        // The check prevents a duplicate registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    private void dismiss() {
        if (runningAnimation) return;
        runningAnimation = true;
        // The view fades to transparent; only when the fade ends does it hide, clear the guard and
        // remove itself from the window.
        animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
                runningAnimation = false;
                FloatingDialog.this.destroy();
            }
        }).start();
    }

    public void init(int type, String title, String msg) {
        this.type = type;
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIAccessibility messageEvent) {
        // Any other action string is ignored; a matching one removes the dialog with no fade.
        if (messageEvent.getAction().equals("action_destroy")) {
            destroy();
        }
    }

    private void destroy() {
        // Unregisters before removing the view. Removal errors, such as the view already being
        // detached after both a fade and an event, are ignored.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        try {
            windowManager.removeView(this);
        } catch (Exception ignored) {
        }
    }
}
