/*
 * Shows a location model on a compass screen's views: the constructor finds the rose, heading and
 * location views in the root and passes them to the parent binding, and setModel writes the
 * location line at once.
 */
package com.evnotix.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnotix.compass.BR;
import com.evnotix.compass.R;
import com.evnotix.compass.model.LocationStatus;

public class FragmentCompassBindingLandImpl extends FragmentCompassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayoutHolder unused = null;

    public FragmentCompassBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the parent there are no observed local fields.
        super(bindingComponent, root, 0, root.findViewById(R.id.compass_rose), root.findViewById(R.id.heading_degrees),
                root.findViewById(R.id.heading_direction), root.findViewById(R.id.location_text));
    }

    @Override
    public void setModel(@Nullable LocationStatus model) {
        this.mModel = model;
        // Both a null model and an unavailable one show the fixed message, so passing null clears
        // the display.
        if (model == null || !model.isAvailable()) {
            locationText.setText(R.string.compass_location_unavailable);
        } else {
            // The format string gets latitude first, then longitude.
            locationText.setText(locationText.getResources().getString(R.string.compass_location_format,
                    model.getLatitudeText(), model.getLongitudeText()));
        }
    }
}
