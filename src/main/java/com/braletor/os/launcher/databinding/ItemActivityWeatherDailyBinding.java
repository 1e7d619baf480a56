/*
 * Gives typed access to the views of one daily-forecast row: an icon, a date, a temperature and a
 * weather text under a LinearLayout root. inflate expands the row layout, optionally adds it to a
 * parent, then calls bind. bind looks up the four children by id and throws naming the first one
 * that is absent. All fields are final and set once, so a binding always refers to the views of
 * the layout it was built from.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ItemActivityWeatherDailyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageViewExt ivIcon;

    @NonNull
    public final TextViewExt tvDate;

    @NonNull
    public final TextViewExt tvTemp;

    @NonNull
    public final TextViewExt tvWeatherText;

    private ItemActivityWeatherDailyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageViewExt ivIcon,
            @NonNull TextViewExt tvDate,
            @NonNull TextViewExt tvTemp,
            @NonNull TextViewExt tvWeatherText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDate = tvDate;
        this.tvTemp = tvTemp;
        this.tvWeatherText = tvWeatherText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityWeatherDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater derive layout params for the row, while the attach flag
     * given to it stays false. addView then attaches the row with those params only when asked.
     */
    @NonNull
    public static ItemActivityWeatherDailyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_activity_weather_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityWeatherDailyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // id is reassigned before each lookup so that after a break it names exactly the child
        // that was missing. The lookups run in a fixed order, so if both tvDate and tvTemp are
        // absent the error names tvDate.
        missingId: {
            id = R.id.ivIcon;
            ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextViewExt tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTemp;
            TextViewExt tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tvWeatherText;
            TextViewExt tvWeatherText = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherText == null) {
                break missingId;
            }

            // The root cast comes last, after every child was found, so a root of another type
            // fails only once all lookups have succeeded.
            return new ItemActivityWeatherDailyBinding((LinearLayout) rootView, ivIcon, tvDate,
                    tvTemp, tvWeatherText);
        }
        // Builds the message from the resource name of the failed id, which carries the package,
        // type and entry name rather than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
