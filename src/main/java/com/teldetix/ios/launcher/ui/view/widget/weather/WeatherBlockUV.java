/*
 * A UV tile showing the index as text, a status label, and a dot placed along a bar divided into
 * 11 levels.
 */
package com.teldetix.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.braletor.os.launcher.databinding.WeatherBlockUvBinding;

public class WeatherBlockUV extends FrameLayout {
    private WeatherBlockUvBinding binding;

    public WeatherBlockUV(Context context) {
        super(context);
        init();
    }

    public WeatherBlockUV(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherBlockUV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = WeatherBlockUvBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
    }

    /**
     * Placement is posted so the bar and the dot have measured widths. At 0 the dot's left edge
     * meets the bar start, and at 11 or more its right edge meets the bar end. Between those, its
     * center sits at content/11 of the bar; for example, 5 on a 220 px bar centers it at 100 px.
     */
    public void setContent(int content, String status) {
        binding.tvContent.setText("" + content);
        binding.tvStatus.setText(status);

        // thanh chia 11 mức, chấm đặt theo mức hiện tại
        post(() -> {
            if (content >= 11) {
                binding.uvDot.setX(binding.flUvLine.getWidth() - binding.uvDot.getWidth());
            } else if (content == 0) {
                binding.uvDot.setX(0);
            } else {
                binding.uvDot.setX((binding.flUvLine.getWidth() / 11f * content) - binding.uvDot.getWidth() / 2f);
            }
        });
    }
}
