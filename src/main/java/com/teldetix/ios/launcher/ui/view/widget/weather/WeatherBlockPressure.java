/*
 * A pressure tile that shows the reading in whole hPa, hands the value to the dial in the center
 * view, and picks a trend icon from a one-letter state code.
 */
package com.teldetix.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.teldetix.ios.launcher.manager.WeatherManager;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.WeatherBlockPressureBinding;

public class WeatherBlockPressure extends FrameLayout {
    private WeatherBlockPressureBinding binding;

    public WeatherBlockPressure(Context context) {
        super(context);
        init();
    }

    public WeatherBlockPressure(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherBlockPressure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = WeatherBlockPressureBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
    }

    /**
     * A null reading returns early and leaves the previous text, dial and icon in place. state
     * must not be null, since equals is called on it.
     */
    public void setContent(WeatherManager.Value pressure, String state) {
        if (pressure == null) return;

        // Example: 1013 shows as "1013" above "hPa".
        binding.tvContent.setText(pressure.Metric.getValueInt() + "\nhPa");
        binding.pressureCenter.setPressure(pressure);

        // "F" selects the down icon and "R" the up icon. Any other code, including an empty one,
        // selects the steady icon.
        if (state.equals("F")) {
            binding.ivCode.setImageResource(R.drawable.weather_pressure_iv_down);
        } else if (state.equals("R")) {
            binding.ivCode.setImageResource(R.drawable.weather_pressure_iv_up);
        } else {
            binding.ivCode.setImageResource(R.drawable.weather_pressure_iv_steady);
        }
    }
}
