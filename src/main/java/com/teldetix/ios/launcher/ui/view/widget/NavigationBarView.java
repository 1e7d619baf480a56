/*
 * Spacer sized to the bottom navigation bar. onMeasure takes its height from
 * AppSettings.insetBottom, while onApplyWindowInsets reads the current bottom inset for the
 * running API level and writes it into the layout params.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.teldetix.ios.launcher.util.AppSettings;

public class NavigationBarView extends View {

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavigationBarView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to the stored inset whatever the parent offers; the width follows
        // the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AppSettings.get().insetBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The stable inset is the starting value; only API 29 keeps it, and there it falls back to
        // the system window inset when it is 0.
        int height = insets.getStableInsetBottom();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the navigation-bar inset type replaces the deprecated getters.
            height = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (height == 0) {
                height = insets.getSystemWindowInsetBottom();
            }
        } else {
            height = insets.getSystemWindowInsetBottom();
        }

        int finalHeight = height;
        // The layout params are changed in a post rather than during inset dispatch; if the view
        // has no params yet, nothing changes.
        post(() -> {
            if (getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = finalHeight;
                setLayoutParams(layoutParams);
            }
        });

        return super.onApplyWindowInsets(insets);
    }

}
