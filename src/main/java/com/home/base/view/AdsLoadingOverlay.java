/*
 * Inflates the generated overlay binding and adds its root as this FrameLayout's only child,
 * filling it. All three constructors run the same inflation, so XML and code instances match, and
 * the public binding gives callers the child views.
 */
package com.home.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.home.base.databinding.ViewAdsLoadingOverlayBinding;

public class AdsLoadingOverlay extends FrameLayout {

    public ViewAdsLoadingOverlayBinding binding;

    public AdsLoadingOverlay(@NonNull Context context) {
        super(context);
        initView();
    }

    public AdsLoadingOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdsLoadingOverlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's XML layout params are dropped and replaced by
        // the match-parent params passed to addView.
        binding = ViewAdsLoadingOverlayBinding.inflate(inflater);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
