/*
 * Shows one of two fixed demo layouts chosen by position, with the chosen root filling this frame.
 * The position has to be set before init runs, and only the (Context, int) constructor does that;
 * the two attribute constructors leave it at 0 and therefore show the first layout.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braletor.os.launcher.databinding.ViewDemoTransformer0Binding;
import com.braletor.os.launcher.databinding.ViewDemoTransformer1Binding;

public class DemoTransformer extends FrameLayout {

    /**
     * Read only once, in init, so the layout stays as it was built; there is no way to change it
     * afterwards.
     */
    private int position = 0;

    public DemoTransformer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public DemoTransformer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DemoTransformer(@NonNull Context context, int position) {
        super(context);

        this.position = position;

        init();
    }

    private void init() {
        // Only 0 picks the first layout; any other value, negatives included, picks the second.
        if (position == 0) {
            ViewDemoTransformer0Binding binding = ViewDemoTransformer0Binding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            addView(binding.getRoot(), layoutParams);
        } else {
            ViewDemoTransformer1Binding binding = ViewDemoTransformer1Binding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            addView(binding.getRoot(), layoutParams);
        }
    }

}
