/*
 * Wraps the all_day_events_holder_line layout, whose RelativeLayout root has no child views bound
 * by id, so the binding exposes only that root.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;

public final class AllDayEventsHolderLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AllDayEventsHolderLineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllDayEventsHolderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllDayEventsHolderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same path as the other bindings: the layout is inflated detached and added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.all_day_events_holder_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllDayEventsHolderLineBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no id lookup here would reject a null root. The
    // cast below then throws ClassCastException for a root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AllDayEventsHolderLineBinding((RelativeLayout) rootView);
  }
}
