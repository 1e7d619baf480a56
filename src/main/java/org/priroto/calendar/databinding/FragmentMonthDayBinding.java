/*
 * Holds typed references to the fragment_month_day layout: a month view wrapper, a selected-day
 * label, a divider, and an events list with its holder and no-events placeholder, all under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind casts the root first, then looks
 * up six children in a fixed order and stops at the first missing one with a NullPointerException
 * naming its ID. The root is stored twice, as rootView and as monthDayCalendarHolder.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.calendar.views.MonthViewWrapper;
import org.priroto.commons.views.MyRecyclerView;
import org.priroto.commons.views.MyTextView;

public final class FragmentMonthDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout monthDayCalendarHolder;

  @NonNull
  public final MyRecyclerView monthDayEventsList;

  /**
   * monthDayListHolder and monthDayEventsList are looked up separately from the root. Both are
   * required, and this binding does not check whether one contains the other.
   */
  @NonNull
  public final RelativeLayout monthDayListHolder;

  @NonNull
  public final MyTextView monthDayNoEventsPlaceholder;

  @NonNull
  public final MyTextView monthDaySelectedDayLabel;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View monthDayViewDivider;

  @NonNull
  public final MonthViewWrapper monthDayViewWrapper;

  private FragmentMonthDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout monthDayCalendarHolder,
      @NonNull MyRecyclerView monthDayEventsList, @NonNull RelativeLayout monthDayListHolder,
      @NonNull MyTextView monthDayNoEventsPlaceholder,
      @NonNull MyTextView monthDaySelectedDayLabel, @NonNull View monthDayViewDivider,
      @NonNull MonthViewWrapper monthDayViewWrapper) {
    this.rootView = rootView;
    this.monthDayCalendarHolder = monthDayCalendarHolder;
    this.monthDayEventsList = monthDayEventsList;
    this.monthDayListHolder = monthDayListHolder;
    this.monthDayNoEventsPlaceholder = monthDayNoEventsPlaceholder;
    this.monthDaySelectedDayLabel = monthDaySelectedDayLabel;
    this.monthDayViewDivider = monthDayViewDivider;
    this.monthDayViewWrapper = monthDayViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attachToParent governs the
    // next step.
    View root = inflater.inflate(R.layout.fragment_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException ahead of any missing-view report.
      ConstraintLayout monthDayCalendarHolder = (ConstraintLayout) rootView;

      // Lookup order decides which ID is reported. If month_day_events_list and
      // month_day_view_wrapper are both missing, only month_day_events_list is named, because the
      // first break ends the block.
      id = R.id.month_day_events_list;
      MyRecyclerView monthDayEventsList = ViewBindings.findChildViewById(rootView, id);
      if (monthDayEventsList == null) {
        break missingId;
      }

      id = R.id.month_day_list_holder;
      RelativeLayout monthDayListHolder = ViewBindings.findChildViewById(rootView, id);
      if (monthDayListHolder == null) {
        break missingId;
      }

      id = R.id.month_day_no_events_placeholder;
      MyTextView monthDayNoEventsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (monthDayNoEventsPlaceholder == null) {
        break missingId;
      }

      id = R.id.month_day_selected_day_label;
      MyTextView monthDaySelectedDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthDaySelectedDayLabel == null) {
        break missingId;
      }

      // id is assigned before the lookup so that a break still leaves month_day_view_divider in id
      // for the error message.
      id = R.id.month_day_view_divider;
      // The constant is passed directly instead of id. Both hold the same value, so the lookup
      // behaves like the others.
      View monthDayViewDivider = ViewBindings.findChildViewById(rootView, R.id.month_day_view_divider);
      if (monthDayViewDivider == null) {
        break missingId;
      }

      id = R.id.month_day_view_wrapper;
      MonthViewWrapper monthDayViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (monthDayViewWrapper == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentMonthDayBinding((ConstraintLayout) rootView, monthDayCalendarHolder,
          monthDayEventsList, monthDayListHolder, monthDayNoEventsPlaceholder,
          monthDaySelectedDayLabel, monthDayViewDivider, monthDayViewWrapper);
    }
    // id names the single child whose lookup failed; getResourceName turns it into text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
