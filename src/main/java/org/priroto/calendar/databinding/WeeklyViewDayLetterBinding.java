/*
 * Binding for the weekly view's day letter layout, whose root is a MyTextView from the commons
 * views package. inflate loads R.layout.weekly_view_day_letter, and bind casts the root and stores
 * it twice, as rootView and as weekDayLabel, since the layout has no children to look up.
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

public final class WeeklyViewDayLetterBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView weekDayLabel;

  private WeeklyViewDayLetterBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView weekDayLabel) {
    this.rootView = rootView;
    this.weekDayLabel = weekDayLabel;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyViewDayLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyViewDayLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weekly_view_day_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyViewDayLetterBinding bind(@NonNull View rootView) {
    // Explicit check so that a null root fails with the message "rootView"; the cast below would
    // let null through and the constructor would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyTextView weekDayLabel = (MyTextView) rootView;

    return new WeeklyViewDayLetterBinding((MyTextView) rootView, weekDayLabel);
  }
}
