/*
 * Wraps the event_list_section_day layout, whose root is a single TextView. Inflating goes through
 * bind, which has no child to look up. It checks the view for null and stores the same TextView
 * both as rootView and as eventSectionTitle.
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

public final class EventListSectionDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventSectionTitle;

  private EventListSectionDayBinding(@NonNull TextView rootView,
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
  public static EventListSectionDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListSectionDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself is returned. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.event_list_section_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListSectionDayBinding bind(@NonNull View rootView) {
    // With no ID lookups to fail, this is the only check, and it rejects a null view with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView eventSectionTitle = (TextView) rootView;

    return new EventListSectionDayBinding((TextView) rootView, eventSectionTitle);
  }
}
