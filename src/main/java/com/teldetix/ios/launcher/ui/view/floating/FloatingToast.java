/*
 * Shows a saved screen recording as a toast in an accessibility overlay window. showRecorder fills
 * the inflated binding's icon, title and message, then show() styles the card for the current
 * theme and adds the view to the window manager. Once the window is in, the view subscribes to
 * EventBus and chains a fade-in, a timed wait and a fade-out. destroy() is the single exit for
 * both the fade-out and the service's destroy event. It unsubscribes the view and removes the
 * window.
 */
package com.teldetix.ios.launcher.ui.view.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEIAccessibility;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.FloatingViewToastBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A toast shown from the accessibility service as its own overlay window at the top of the
 * screen, under the status bar. Like a system toast it takes no touches: it fades in, stays 3000
 * ms, fades out and removes its window.
 */
public class FloatingToast extends FrameLayout {
    private static final long DURATION_SHOW = 3000;

    private final WindowManager windowManager;
    private FloatingViewToastBinding binding;

    public FloatingToast(@NonNull Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        // The binding is inflated with no parent, so its root gets this container's full-width,
        // wrap-content layout params when it is added.
        binding = FloatingViewToastBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Tells that a screen recording was saved; filePath is where the recorder wrote it.
     */
    public void showRecorder(String filePath) {
        binding.ivIcon.setImageResource(R.drawable.control_center_ic_screen_recorder);
        binding.tvTitle.setText(R.string.control_center_recorder_successful);
        binding.tvMsg.setText(filePath);
        show();
    }

    private void show() {
        // Colours are chosen on each show, so a change of dark mode takes effect on the next toast
        // rather than on one already showing.
        boolean dark = AppSettings.get().darkMode();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(dark ? Color.BLACK : Color.WHITE);
        bg.setCornerRadius(BaseUtils.genpx(getContext(), 12));
        binding.rlContent.setBackground(bg);
        binding.tvTitle.setTextColor(dark ? Color.WHITE : Color.BLACK);
        binding.tvMsg.setTextColor(dark ? Color.WHITE : Color.BLACK);

        // TYPE_ACCESSIBILITY_OVERLAY is accepted only from the window manager of a running
        // accessibility service; any other window manager makes addView throw, and the catch below
        // handles that.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // A top offset of insetTop keeps the card below the status bar, because
        // FLAG_LAYOUT_IN_SCREEN measures y from the top of the screen.
        lp.y = AppSettings.get().insetTop();
        try {
            windowManager.addView(this, lp);
        } catch (Exception e) {
            Log.e("FloatingToast addView " + e.getMessage());
            // Returning here skips the EventBus registration and the animations, so a failed add
            // leaves no subscriber and no pending removal.
            return;
        }

        // The isRegistered guard keeps a second show on the same view from registering twice,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Alpha is set to 0 before the window draws, so the first frame does not flash fully
        // opaque.
        setAlpha(0f);
        animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The fade-out is posted DURATION_SHOW after the fade-in ends, so the toast stays
                // about 3000 ms plus the two default fade durations.
                postDelayed(() -> animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        destroy();
                    }
                }).start(), DURATION_SHOW);
            }
        }).start();
    }

    /**
     * The service going away removes the toast at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIAccessibility messageEvent) {
        if (messageEvent.getAction().equals("action_destroy")) {
            destroy();
        }
    }

    /**
     * Reached from the fade-out or the destroy event; a second removeView throws and is ignored.
     */
    private void destroy() {
        // Unregistering before removal stops a later destroy event from reaching a view that is
        // already gone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        try {
            windowManager.removeView(this);
        } catch (Exception ignored) {
        }
    }
}
