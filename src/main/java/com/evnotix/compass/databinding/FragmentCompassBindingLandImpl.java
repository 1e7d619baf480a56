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

    /**
     * Null, so this layout declares no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no views with ids are registered here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayoutHolder unused = null;
}
