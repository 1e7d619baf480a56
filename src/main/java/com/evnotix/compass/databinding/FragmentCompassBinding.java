package com.evnotix.compass.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnotix.compass.model.LocationStatus;

/**
 * Binding of the fragment_compass layout: its views with ids, and the layout variable "model"
 * (BR.model), the phone's location shown under the rose. The layout variants extend it and bind
 * the variable to their views.
 */
public abstract class FragmentCompassBinding extends ViewDataBinding {
  /** The rose; turned by minus the heading so that its N points to magnetic north. */
  @NonNull
  public final FrameLayout compassRose;

  /** The heading in whole degrees. */
  @NonNull
  public final TextView headingDegrees;

  /** The heading as one of eight directions. */
  @NonNull
  public final TextView headingDirection;

  /** Filled from the model. */
  @NonNull
  public final TextView locationText;

  @Bindable
  protected LocationStatus mModel;

  protected FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout compassRose, TextView headingDegrees, TextView headingDirection,
      TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassRose = compassRose;
    this.headingDegrees = headingDegrees;
    this.headingDirection = headingDirection;
    this.locationText = locationText;
  }

  public abstract void setModel(@Nullable LocationStatus model);

  @Nullable
  public LocationStatus getModel() {
    return mModel;
  }
}
