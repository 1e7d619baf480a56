/*
 * A weather tile with a header icon, a title and content text whose size come from XML attributes,
 * and with content and status text set at runtime. Each constructor reads the attributes into
 * fields before init runs. init inflates the layout, fills this view with it and applies those
 * fields, so the attributes must be read first.
 */
package com.teldetix.ios.launcher.ui.view.widget.weather;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.WeatherBlockNormalBinding;

public class WeatherBlockNormal extends FrameLayout {
    private WeatherBlockNormalBinding binding;

    /**
     * Defaults for missing attributes or the one-argument constructor: no icon and an empty title.
     * A size of 0 means the layout's own text size is kept.
     */
    private Drawable headerIcon = null;
    private String headerTitle = "";
    private float contentTextSize = 0;

    public WeatherBlockNormal(Context context) {
        super(context);
        init();
    }

    public WeatherBlockNormal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WeatherBlockNormal);
            setAttributes(ta);
            ta.recycle();
        }
        init();
    }

    public WeatherBlockNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WeatherBlockNormal, defStyleAttr, 0);
            setAttributes(ta);
            ta.recycle();
        }
        init();
    }

    /**
     * Indices as used here: 1 icon, 2 title, 0 content size. The hasValue checks keep the defaults
     * above for attributes that are left out.
     */
    private void setAttributes(TypedArray ta) {
        if (ta.hasValue(1)) {
            headerIcon = ta.getDrawable(1);
        }
        if (ta.hasValue(2)) {
            headerTitle = ta.getString(2);
        }
        if (ta.hasValue(0)) {
            contentTextSize = ta.getDimension(0, 0);
        }
    }

    private void init() {
        // Inflated without a parent, so the match-parent layout params are supplied when the root
        // is added.
        binding = WeatherBlockNormalBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        binding.headerIvIcon.setImageDrawable(headerIcon);
        binding.headerTvTitle.setText(headerTitle);

        // getDimension already returned pixels, hence COMPLEX_UNIT_PX.
        if (contentTextSize > 0)
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
    }

    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    public void setStatus(String status) {
        binding.tvStatus.setText(status);
    }
}
