/*
 * Binds a layout whose root view is itself the calendar filter list. Both rootView and
 * filterCalendarsList therefore refer to the same MyRecyclerView, and bind needs no child lookups.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyRecyclerView;

public final class DialogFilterCalendarsBinding implements ViewBinding {
  /**
   * Also held in filterCalendarsList; the two fields are the same object.
   */
  @NonNull
  private final MyRecyclerView rootView;

  @NonNull
  public final MyRecyclerView filterCalendarsList;

  private DialogFilterCalendarsBinding(@NonNull MyRecyclerView rootView,
      @NonNull MyRecyclerView filterCalendarsList) {
    this.rootView = rootView;
    this.filterCalendarsList = filterCalendarsList;
  }

  @Override
  @NonNull
  public MyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterCalendarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_calendars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterCalendarsBinding bind(@NonNull View rootView) {
    // No lookup here would dereference rootView, and casting null succeeds. This explicit check is
    // the only thing that stops a binding with null views from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MyRecyclerView.
    MyRecyclerView filterCalendarsList = (MyRecyclerView) rootView;
    return new DialogFilterCalendarsBinding((MyRecyclerView) rootView, filterCalendarsList);
  }
}
