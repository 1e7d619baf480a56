/*
 * Binds a layout whose root is itself a MonthView, so the binding holds that one view under two
 * names. bind casts the root and does no child lookups.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;
import org.priroto.calendar.views.MonthView;

public final class MonthViewBinding implements ViewBinding {
  @NonNull
  private final MonthView rootView;

  @NonNull
  public final MonthView monthView;

  private MonthViewBinding(@NonNull MonthView rootView, @NonNull MonthView monthView) {
    this.rootView = rootView;
    this.monthView = monthView;
  }

  @Override
  @NonNull
  public MonthView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent only after inflation and only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthViewBinding bind(@NonNull View rootView) {
    // The null check runs before the cast because casting null would succeed and yield a binding
    // that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MonthView fails here with ClassCastException.
    MonthView monthView = (MonthView) rootView;
    return new MonthViewBinding(monthView, monthView);
  }
}
