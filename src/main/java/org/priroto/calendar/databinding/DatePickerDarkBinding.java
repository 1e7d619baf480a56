/*
 * Binds the date_picker_dark layout, whose root is a DatePicker exposed both through getRoot and
 * through the datePicker field as the same object, with no child lookups.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;

public final class DatePickerDarkBinding implements ViewBinding {
  @NonNull
  private final DatePicker rootView;

  /**
   * Not looked up by id: bind assigns the root itself, so no missing-view error can occur for it.
   */
  @NonNull
  public final DatePicker datePicker;

  private DatePickerDarkBinding(@NonNull DatePicker rootView, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDarkBinding bind(@NonNull View rootView) {
    // Without an id lookup, this explicit check is what rejects a null root. The following cast
    // throws ClassCastException for a root that is not a DatePicker.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DatePicker datePicker = (DatePicker) rootView;

    return new DatePickerDarkBinding((DatePicker) rootView, datePicker);
  }
}
