/*
 * Holds the icon, temperature and time views of one hourly-forecast entry laid out in a
 * LinearLayout. inflate creates the entry from its layout and hands it to bind, and bind can also
 * be called on a view inflated elsewhere. bind finds the three children by id in order and either
 * returns a fully populated binding or throws for the first missing one.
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

public final class ItemActivityWeatherHourlyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageViewExt ivIcon;

    @NonNull
    public final TextViewExt tvTemp;

    @NonNull
    public final TextViewExt tvTime;

    /**
     * Only bind calls this, after all three lookups returned non-null views.
     */
    private ItemActivityWeatherHourlyBinding(@NonNull LinearLayout rootView,
            @NonNull ImageViewExt ivIcon, @NonNull TextViewExt tvTemp, @NonNull TextViewExt tvTime) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent given and attachToParent false, the row gets layout params from the parent but
     * is left detached for the caller to add.
     */
    @NonNull
    public static ItemActivityWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_activity_weather_hourly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityWeatherHourlyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // Lookups stop at the first null. For example, with ivIcon present and tvTemp absent, id
        // ends as R.id.tvTemp and tvTime is never searched.
        missingId: {
            id = R.id.ivIcon;
            ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTemp;
            TextViewExt tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemActivityWeatherHourlyBinding((LinearLayout) rootView, ivIcon, tvTemp,
                    tvTime);
        }
        // Reached only through a break. It throws NullPointerException, so a binding with a null
        // field is never returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
