/*
 * Binds the calendar_item_account layout, whose root view is itself the single bound MyTextView,
 * so no child lookup can fail and the only checks are for null and for the root's type.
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

public final class CalendarItemAccountBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final MyTextView calendarItemAccount;

  private CalendarItemAccountBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView calendarItemAccount) {
    this.rootView = rootView;
    this.calendarItemAccount = calendarItemAccount;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemAccountBinding bind(@NonNull View rootView) {
    // Null is rejected up front because, with no id lookups, nothing else would catch it before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated or supplied root is not a MyTextView.
    MyTextView calendarItemAccount = (MyTextView) rootView;

    return new CalendarItemAccountBinding((MyTextView) rootView, calendarItemAccount);
  }
}
