/*
 * Binding for the week grid item layout, whose root is a single ImageView and is therefore the
 * only view exposed. inflate loads R.layout.week_grid_item, and bind casts the root without any
 * child lookup.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;

public final class WeekGridItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView, not to a child.
   */
  @NonNull
  public final ImageView weekHolder;

  private WeekGridItemBinding(@NonNull ImageView rootView, @NonNull ImageView weekHolder) {
    this.rootView = rootView;
    this.weekHolder = weekHolder;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekGridItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, rather than the
    // NullPointerException used for a null root.
    ImageView weekHolder = (ImageView) rootView;

    return new WeekGridItemBinding((ImageView) rootView, weekHolder);
  }
}
