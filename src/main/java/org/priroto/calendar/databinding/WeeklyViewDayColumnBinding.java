/*
 * Binding for one day column of the weekly view; the layout's RelativeLayout root is exposed both
 * as the root and as weekColumn. inflate loads R.layout.weekly_view_day_column, attaches it to
 * parent on request, and then bind casts the root. No child lookups happen, so apart from a null
 * root, the only failure bind can hit is a root of the wrong type.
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

public final class WeeklyViewDayColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout weekColumn;

  private WeeklyViewDayColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout weekColumn) {
    this.rootView = rootView;
    this.weekColumn = weekColumn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyViewDayColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyViewDayColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weekly_view_day_column, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyViewDayColumnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout weekColumn = (RelativeLayout) rootView;

    return new WeeklyViewDayColumnBinding((RelativeLayout) rootView, weekColumn);
  }
}
