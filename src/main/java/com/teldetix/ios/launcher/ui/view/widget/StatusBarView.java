/*
 * Provides an empty view that takes the status bar's height at the top of a layout. Measuring
 * forces its height to the top inset stored in AppSettings, whatever the parent requests. Inset
 * dispatch separately writes the system-reported status bar height into its layout params.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.teldetix.ios.launcher.util.AppSettings;

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(AppSettings.get().insetTop(), MeasureSpec.EXACTLY));
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int inset;
        // API 30 and up read the status bar inset type directly. API 29 prefers the stable top
        // inset and falls back to the system window inset when that reads zero. Older releases use
        // the system window inset only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            inset = insets.getInsets(WindowInsets.Type.statusBars()).top;
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                inset = insets.getStableInsetTop();
                if (inset == 0) {
                    inset = insets.getSystemWindowInsetTop();
                }
            } else {
                inset = insets.getSystemWindowInsetTop();
            }
        }
        final int insetTop = inset;
        // The params change is posted so it runs after the current inset dispatch. It is skipped
        // while the view has no layout params, as when it is not yet in a parent.
        post(() -> {
            if (getLayoutParams() != null) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.height = insetTop;
                setLayoutParams(lp);
            }
        });
        return super.onApplyWindowInsets(insets);
    }
}
