package com.teldetix.ios.launcher.ui.view.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEIAccessibility;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.FloatingViewHelpBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen overlay with a help bubble: the header points at a place on screen and the body
 * below it holds a title, a message and "Got it". Once the user has acknowledged it, the help's
 * pref key is set to false (AppSettings.helpCheck), so callers checking AppSettings.help stop
 * showing it.
 */
public class FloatingHelp extends FrameLayout {
    private final WindowManager windowManager;
    private FloatingViewHelpBinding binding;
    private int prefKeyRes;
    private boolean runningAnimation = false;

    public FloatingHelp(@NonNull Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        binding = FloatingViewHelpBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * location is the screen point for the header's left top edge (x already moved left by half
     * the header width, y the point itself). The body is centred under the point and kept on
     * screen. With isFirstAction the user's first tap anywhere counts as "Got it"; otherwise only
     * "Got it" closes the help. prefKeyRes is the help's pref key string resource.
     */
    public void show(String title, String msg, float[] location, boolean isFirstAction, int prefKeyRes) {
        this.prefKeyRes = prefKeyRes;

        int screenWidth = BaseApplication.get().getWidthPixelsReal();
        int screenHeight = BaseApplication.get().getHeightPixelsReal();
        // Outside portrait the two real dimensions are swapped, as for FloatingDialog.
        if (getResources() != null && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = BaseApplication.get().getHeightPixelsReal();
            screenHeight = BaseApplication.get().getWidthPixelsReal();
        }

        binding.tvTitle.setText(title);
        binding.tvMsg.setText(msg);

        boolean dark = AppSettings.get().darkMode();
        int bgColor = dark ? Color.BLACK : Color.WHITE;
        binding.tvTitle.setTextColor(dark ? Color.WHITE : Color.BLACK);
        binding.tvMsg.setTextColor(dark ? Color.WHITE : Color.BLACK);
        binding.tvGotIt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(BaseUtils.genpx(getContext(), 12));
        binding.llContent.setBackground(bg);
        binding.header.setColor(bgColor);

        // Header tip on the point.
        int headerWidth = getResources().getDimensionPixelSize(R.dimen.help_floating_header_width);
        LayoutParams headerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headerParams.gravity = Gravity.LEFT | Gravity.TOP;
        headerParams.leftMargin = (int) location[0];
        headerParams.topMargin = (int) location[1];
        binding.header.setLayoutParams(headerParams);

        // Body right under the header, centred on the point's x and kept inside the side margins.
        int margin = BaseUtils.genpx(getContext(), 12);
        binding.llContent.measure(MeasureSpec.makeMeasureSpec(screenWidth - margin * 2, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int bodyWidth = binding.llContent.getMeasuredWidth();
        float pointX = location[0] + headerWidth / 2f;
        int left = (int) (pointX - bodyWidth / 2f);
        left = Math.max(margin, Math.min(left, screenWidth - margin - bodyWidth));
        LayoutParams bodyParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bodyParams.gravity = Gravity.LEFT | Gravity.TOP;
        bodyParams.leftMargin = left;
        bodyParams.rightMargin = margin;
        bodyParams.topMargin = (int) location[1] + headerWidth / 2;
        binding.llContent.setLayoutParams(bodyParams);

        // Taps on the body itself are consumed so they never reach flAll.
        binding.llContent.setOnClickListener(view -> {
        });
        binding.tvGotIt.setOnClickListener(view -> gotIt());
        binding.flAll.setOnClickListener(view -> {
            if (isFirstAction) {
                gotIt();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(screenWidth, screenHeight,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        try {
            windowManager.addView(this, lp);
        } catch (Exception e) {
            Log.e("FloatingHelp addView " + e.getMessage());
            return;
        }

        setAlpha(0f);
        animate().alpha(1f).setListener(null).start();

        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    private void gotIt() {
        AppSettings.get().helpCheck(prefKeyRes);
        dismiss();
    }

    private void dismiss() {
        // While the fade runs, further taps are ignored, so destroy runs once.
        if (runningAnimation) return;
        runningAnimation = true;
        animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
                runningAnimation = false;
                destroy();
            }
        }).start();
    }

    /**
     * The service going away removes the help at once, with no fade and without marking it seen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIAccessibility messageEvent) {
        if (messageEvent.getAction().equals("action_destroy")) {
            destroy();
        }
    }

    private void destroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        try {
            windowManager.removeView(this);
        } catch (Exception ignored) {
        }
    }
}
