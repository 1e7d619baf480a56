/*
 * A wind tile that shows the speed text and turns an arrow image toward the wind direction.
 */
package com.teldetix.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.teldetix.ios.launcher.manager.WeatherManager;
import com.braletor.os.launcher.databinding.WeatherBlockWindBinding;

public class WeatherBlockWind extends FrameLayout {
    private WeatherBlockWindBinding binding;

    public WeatherBlockWind(Context context) {
        super(context);
        init();
    }

    public WeatherBlockWind(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherBlockWind(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = WeatherBlockWindBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
    }

    /**
     * wind must not be null. The text is what getSpeed returns. The arrow turns clockwise by
     * Direction.Degrees about its pivot, which is the center by default, so 90 gives a quarter
     * turn.
     */
    public void setContent(WeatherManager.WeatherCurrent.Wind wind) {
        binding.tvContent.setText(wind.getSpeed());
        binding.ivArrow.setRotation(wind.Direction.Degrees);
    }
}
