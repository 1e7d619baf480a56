/*
 * Wraps the event_list_section_day_widget layout, whose root is a single TextView that doubles as
 * the section title. The inflate overloads inflate the layout and pass it to bind. bind only
 * null-checks and casts the root, then stores that one view in both fields.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;

public final class EventListSectionDayWidgetBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventSectionTitle;

  private EventListSectionDayWidgetBinding(@NonNull TextView rootView,
      @NonNull TextView eventSectionTitle) {
    this.rootView = rootView;
    this.eventSectionTitle = eventSectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListSectionDayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListSectionDayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the TextView. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.event_list_section_day_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListSectionDayWidgetBinding bind(@NonNull View rootView) {
    // No child is looked up by ID here, so a null view is the only failure checked, reported with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the view is not a TextView; otherwise eventSectionTitle
    // and rootView end up as the same object.
    TextView eventSectionTitle = (TextView) rootView;

    return new EventListSectionDayWidgetBinding((TextView) rootView, eventSectionTitle);
  }
}
