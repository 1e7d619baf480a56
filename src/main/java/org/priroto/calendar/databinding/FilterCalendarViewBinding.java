/*
 * Holds typed references to the views of the filter_calendar_view layout: a checkbox, a colour
 * image and the RelativeLayout root. Both inflate overloads end in bind, and bind can also be
 * called on an existing view. bind finds each child by ID and throws if one is absent. The root
 * itself is stored as filterCalendarHolder, so that field and getRoot return the same object.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppCompatCheckbox;

public final class FilterCalendarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox filterCalendarCheckbox;

  @NonNull
  public final ImageView filterCalendarColor;

  @NonNull
  public final RelativeLayout filterCalendarHolder;

  private FilterCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyAppCompatCheckbox filterCalendarCheckbox, @NonNull ImageView filterCalendarColor,
      @NonNull RelativeLayout filterCalendarHolder) {
    this.rootView = rootView;
    this.filterCalendarCheckbox = filterCalendarCheckbox;
    this.filterCalendarColor = filterCalendarColor;
    this.filterCalendarHolder = filterCalendarHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets the parent so it can build
    // layout params for root; attaching is done just below, and only when asked.
    View root = inflater.inflate(R.layout.filter_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCalendarViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path below; the only
    // normal exit is the return inside it.
    missingId: {
      id = R.id.filter_calendar_checkbox;
      MyAppCompatCheckbox filterCalendarCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterCalendarCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_calendar_color;
      ImageView filterCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (filterCalendarColor == null) {
        break missingId;
      }

      // The holder is the root cast to RelativeLayout, not a child lookup. If the layout's top
      // element is another type, this throws ClassCastException instead of the missing-view error.
      RelativeLayout filterCalendarHolder = (RelativeLayout) rootView;

      return new FilterCalendarViewBinding((RelativeLayout) rootView, filterCalendarCheckbox,
          filterCalendarColor, filterCalendarHolder);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
