/*
 * Dimmed overlay with a bottom sheet that asks for this launcher to be made the default home app.
 * It fades in the dim and then slides the sheet up from below; tapping the dim runs gone, which
 * slides the sheet down, fades the overlay out and removes it from its parent. The public status
 * field picks which request the set-as-default button makes. runningAnimation stops gone from
 * running twice, and it skips the slide-up if a dismissal began during the fade-in.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.R;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.databinding.ViewHomeRequestDefaultBinding;

public class HomeRequestDefault extends FrameLayout {

    public ViewHomeRequestDefaultBinding binding;

    /**
     * 0 makes the button do nothing, 1 calls requestDefaultLauncher with true and 2 calls it with
     * false; the owner sets it before a tap.
     */
    public int status = 0;
    /**
     * True from the start of gone until its fade-out ends.
     */
    private boolean runningAnimation = false;

    public HomeRequestDefault(@NonNull Context context) {
        super(context);

        init();
    }

    public HomeRequestDefault(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public HomeRequestDefault(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setAlpha(0);

        // The half-transparent black fills the whole frame, so the root click listener catches
        // taps anywhere outside the sheet.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black50));

        binding = ViewHomeRequestDefaultBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // WRAP_CONTENT with BOTTOM gravity keeps the sheet at its own height, pinned to the
        // bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(binding.getRoot(), layoutParams);

        setOnClickListener(view -> {
            gone();
        });
        // consumes clicks so they don't reach the dimmed background
        binding.llDefault.setOnClickListener(view -> {

        });
        binding.tvSetAsDefault.setOnClickListener(view -> {
            if (status == 1) {
                Tool.requestDefaultLauncher(getContext(), true);
            } else if (status == 2) {
                Tool.requestDefaultLauncher(getContext(), false);
            }
        });

        if (AppSettings.get().darkMode()) {
            binding.llDefault.setBackgroundResource(com.braletor.os.launcher.R.drawable.request_default_home_bg_dark);
        }

        post(() -> {
            // The sheet's height is known only after layout, which is why this runs in post;
            // shifting it down by its own height hides it before the slide.
            binding.llDefault.setTranslationY(binding.llDefault.getHeight());
            animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // If gone started during the fade-in, the slide-up is skipped so the two
                    // animations do not fight.
                    if (runningAnimation) {
                        return;
                    }
                    binding.llDefault.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            runningAnimation = false;
                        }
                    }).start();
                }
            }).start();
        });
    }

    public void gone() {
        // Taps that arrive while the dismissal is running are ignored.
        if (runningAnimation) {
            return;
        }
        runningAnimation = true;

        // The sheet slides down first, and the dim fades only after that animation ends, so the
        // two steps run in sequence.
        binding.llDefault.animate().translationY(binding.llDefault.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                HomeRequestDefault.this.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        runningAnimation = false;

                        // Skips removal when the overlay has no parent.
                        if (getParent() != null) {
                            ((ViewGroup) getParent()).removeView(HomeRequestDefault.this);
                        }
                    }
                }).start();
            }
        }).start();
    }
}
