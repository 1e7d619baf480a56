/*
 * Wraps the datetime_pattern_info_layout layout, whose root is a single MyTextView, so getRoot and
 * the dateTimePatternInfo field refer to the same view. inflate creates the view and, if asked,
 * adds it to the parent before handing it to bind.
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

public final class DatetimePatternInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView dateTimePatternInfo;

  private DatetimePatternInfoLayoutBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView dateTimePatternInfo) {
    this.rootView = rootView;
    this.dateTimePatternInfo = dateTimePatternInfo;
  }

  @NonNull
  @Override
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimePatternInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatetimePatternInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datetime_pattern_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatetimePatternInfoLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check turns a null argument into an
    // exception naming the parameter. Without it, the casts below would pass null through and the
    // binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type raises ClassCastException here.
    MyTextView dateTimePatternInfo = (MyTextView) rootView;

    return new DatetimePatternInfoLayoutBinding((MyTextView) rootView, dateTimePatternInfo);
  }
}
