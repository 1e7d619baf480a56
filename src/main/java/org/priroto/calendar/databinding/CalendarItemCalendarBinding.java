/*
 * Binds the calendar_item_calendar layout: a RelativeLayout root that doubles as
 * calendarItemCalendarHolder and contains a MyAppCompatCheckbox found by id. inflate builds the
 * layout and passes it to bind. bind casts the root, performs the single lookup, and throws a
 * NullPointerException naming the id if the checkbox is absent.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppCompatCheckbox;

public final class CalendarItemCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself rather than looking up an id.
   */
  @NonNull
  public final RelativeLayout calendarItemCalendarHolder;

  @NonNull
  public final MyAppCompatCheckbox calendarItemCalendarSwitch;

  private CalendarItemCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarItemCalendarHolder,
      @NonNull MyAppCompatCheckbox calendarItemCalendarSwitch) {
    this.rootView = rootView;
    this.calendarItemCalendarHolder = calendarItemCalendarHolder;
    this.calendarItemCalendarSwitch = calendarItemCalendarSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of another type fails with
      // ClassCastException even if the checkbox exists.
      RelativeLayout calendarItemCalendarHolder = (RelativeLayout) rootView;

      id = R.id.calendar_item_calendar_switch;
      // There is only one lookup, so a break always leaves id at
      // R.id.calendar_item_calendar_switch. A view of another class under this id fails here with
      // ClassCastException instead.
      MyAppCompatCheckbox calendarItemCalendarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemCalendarSwitch == null) {
        break missingId;
      }

      return new CalendarItemCalendarBinding((RelativeLayout) rootView, calendarItemCalendarHolder,
          calendarItemCalendarSwitch);
    }
    // Resolves the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
