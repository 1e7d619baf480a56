/*
 * Binding for the weekly view hour label layout, a single MyTextView root that serves as both
 * getRoot and weeklyViewHourTextview. Both inflate overloads end in bind, which only null-checks
 * and casts the root. Passing a null parent with attachToParent set to true fails at addView.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextView;

public final class WeeklyViewHourTextviewBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  /**
   * Same instance as rootView, so setting text through this field changes the root view.
   */
  @NonNull
  public final MyTextView weeklyViewHourTextview;

  private WeeklyViewHourTextviewBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView weeklyViewHourTextview) {
    this.rootView = rootView;
    this.weeklyViewHourTextview = weeklyViewHourTextview;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyViewHourTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyViewHourTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weekly_view_hour_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyViewHourTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast accepts MyTextView or any subclass; any other view type throws ClassCastException.
    MyTextView weeklyViewHourTextview = (MyTextView) rootView;

    return new WeeklyViewHourTextviewBinding((MyTextView) rootView, weeklyViewHourTextview);
  }
}
