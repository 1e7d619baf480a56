/*
 * Wraps an inflated layout binding in a FrameLayout. When tapped, it calls
 * Tool.checkDefaultLauncher, then calls Tool.requestDefaultLauncher with true for result 1 and
 * false for result 2; any other result does nothing. All three constructors run the same init.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.databinding.ViewRequestDefaultBinding;

public class RequestDefault extends FrameLayout {
    public ViewRequestDefaultBinding binding;

    public RequestDefault(Context context) {
        super(context);
        init();
    }

    public RequestDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RequestDefault(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflated without a parent, so the root takes the full-width, wrap-content params given
        // to addView instead of any set in its layout.
        binding = ViewRequestDefaultBinding.inflate((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) );
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), lp);

        setOnClickListener(v -> {
            Tool.checkDefaultLauncher(getContext(), new Tool.ToolListener() {
                @Override
                public void resultDefaultLauncher(int result) {
                    if (result == 1) {
                        Tool.requestDefaultLauncher(getContext(), true);
                    } else if (result == 2) {
                        Tool.requestDefaultLauncher(getContext(), false);
                    }
                }
            });
        });
    }
}
