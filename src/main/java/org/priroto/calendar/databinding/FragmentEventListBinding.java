/*
 * Holds typed references to the fragment_event_list layout: two empty-list placeholder texts and
 * an events recycler view under a RelativeLayout root. The root is also exposed as
 * calendarEventsListHolder. Both inflate overloads end in bind. bind looks up the three children
 * in a fixed order and throws a NullPointerException naming the first missing ID, so a returned
 * binding always has all four views.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyRecyclerView;
import org.priroto.commons.views.MyTextView;

public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two placeholders differ in type: this one is the library MyTextView, the second is a plain
   * TextView. The lookup is typed to match each.
   */
  @NonNull
  public final MyTextView calendarEmptyListPlaceholder;

  @NonNull
  public final TextView calendarEmptyListPlaceholder2;

  /**
   * Looked up last of the three children, so its absence is reported only when both placeholders
   * exist.
   */
  @NonNull
  public final MyRecyclerView calendarEventsList;

  @NonNull
  public final RelativeLayout calendarEventsListHolder;

  private FragmentEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView calendarEmptyListPlaceholder,
      @NonNull TextView calendarEmptyListPlaceholder2,
      @NonNull MyRecyclerView calendarEventsList,
      @NonNull RelativeLayout calendarEventsListHolder) {
    this.rootView = rootView;
    this.calendarEmptyListPlaceholder = calendarEmptyListPlaceholder;
    this.calendarEmptyListPlaceholder2 = calendarEmptyListPlaceholder2;
    this.calendarEventsList = calendarEventsList;
    this.calendarEventsListHolder = calendarEventsListHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; the check below attaches only
    // on request.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup. If both placeholders exist but calendar_events_list
    // does not, the third check breaks with id set to calendar_events_list.
    missingId: {
      id = R.id.calendar_empty_list_placeholder;
      MyTextView calendarEmptyListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (calendarEmptyListPlaceholder == null) {
        break missingId;
      }

      id = R.id.calendar_empty_list_placeholder_2;
      TextView calendarEmptyListPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarEmptyListPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.calendar_events_list;
      MyRecyclerView calendarEventsList = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsList == null) {
        break missingId;
      }

      // The holder is the root cast, not a lookup, so no missing-view error applies; a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout calendarEventsListHolder = (RelativeLayout) rootView;

      return new FragmentEventListBinding((RelativeLayout) rootView, calendarEmptyListPlaceholder,
          calendarEmptyListPlaceholder2, calendarEventsList, calendarEventsListHolder);
    }
    // getResourceName maps the failing numeric ID in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
