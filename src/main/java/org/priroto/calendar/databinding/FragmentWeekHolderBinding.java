/*
 * Gives typed access to the ten views of the week holder layout: three text views, a plain divider
 * view, an image divider, an hours column with its scroll view, a seek bar, a view pager and the
 * root itself. Both inflate methods inflate the layout and pass its root to bind. bind can also
 * take a root that was inflated elsewhere. bind looks up the views one by one in field order. It
 * stops at the first absent id and throws a NullPointerException naming that id, so any returned
 * instance has all ten fields non-null. The root must be a RelativeLayout, since it is cast for
 * both rootView and weekViewHolder.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.calendar.views.MyScrollView;
import org.priroto.commons.views.MySeekBar;
import org.priroto.commons.views.MyTextView;
import org.priroto.commons.views.MyViewPager;

public final class FragmentWeekHolderBinding implements ViewBinding {
  /**
   * This refers to the same object as weekViewHolder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView weekViewDaysCount;

  /**
   * This is typed only as View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View weekViewDaysCountDivider;

  @NonNull
  public final RelativeLayout weekViewHolder;

  @NonNull
  public final ImageView weekViewHoursDivider;

  @NonNull
  public final LinearLayout weekViewHoursHolder;

  @NonNull
  public final MyScrollView weekViewHoursScrollview;

  @NonNull
  public final MyTextView weekViewMonthLabel;

  @NonNull
  public final MySeekBar weekViewSeekbar;

  @NonNull
  public final MyViewPager weekViewViewPager;

  @NonNull
  public final MyTextView weekViewWeekNumber;

  /**
   * The constructor is private; bind is the single caller, and it passes only views it has already
   * checked for null.
   */
  private FragmentWeekHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView weekViewDaysCount, @NonNull View weekViewDaysCountDivider,
      @NonNull RelativeLayout weekViewHolder, @NonNull ImageView weekViewHoursDivider,
      @NonNull LinearLayout weekViewHoursHolder, @NonNull MyScrollView weekViewHoursScrollview,
      @NonNull MyTextView weekViewMonthLabel, @NonNull MySeekBar weekViewSeekbar,
      @NonNull MyViewPager weekViewViewPager, @NonNull MyTextView weekViewWeekNumber) {
    this.rootView = rootView;
    this.weekViewDaysCount = weekViewDaysCount;
    this.weekViewDaysCountDivider = weekViewDaysCountDivider;
    this.weekViewHolder = weekViewHolder;
    this.weekViewHoursDivider = weekViewHoursDivider;
    this.weekViewHoursHolder = weekViewHoursHolder;
    this.weekViewHoursScrollview = weekViewHoursScrollview;
    this.weekViewMonthLabel = weekViewMonthLabel;
    this.weekViewSeekbar = weekViewSeekbar;
    this.weekViewViewPager = weekViewViewPager;
    this.weekViewWeekNumber = weekViewWeekNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the inflater can build layout params from it while
    // returning the layout root itself. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_week_holder, parent, false);
    if (attachToParent) {
      // addView without an index appends, so the root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekHolderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in `id`.
    int id;
    // Each step stores the id before looking it up, so after a break `id` holds the first absent
    // view, e.g. week_view_days_count if every view is missing.
    missingId: {
      id = R.id.week_view_days_count;
      MyTextView weekViewDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (weekViewDaysCount == null) {
        break missingId;
      }

      id = R.id.week_view_days_count_divider;
      // Any view type with this id passes the lookup. For the typed lookups, a view with the right
      // id but another class fails with ClassCastException at the assignment instead.
      View weekViewDaysCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (weekViewDaysCountDivider == null) {
        break missingId;
      }

      // The holder is the root, not a child, so there is no lookup. A root of another class fails
      // here with ClassCastException.
      RelativeLayout weekViewHolder = (RelativeLayout) rootView;

      id = R.id.week_view_hours_divider;
      ImageView weekViewHoursDivider = ViewBindings.findChildViewById(rootView, id);
      if (weekViewHoursDivider == null) {
        break missingId;
      }

      id = R.id.week_view_hours_holder;
      LinearLayout weekViewHoursHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekViewHoursHolder == null) {
        break missingId;
      }

      id = R.id.week_view_hours_scrollview;
      MyScrollView weekViewHoursScrollview = ViewBindings.findChildViewById(rootView, id);
      if (weekViewHoursScrollview == null) {
        break missingId;
      }

      id = R.id.week_view_month_label;
      MyTextView weekViewMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekViewMonthLabel == null) {
        break missingId;
      }

      id = R.id.week_view_seekbar;
      MySeekBar weekViewSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (weekViewSeekbar == null) {
        break missingId;
      }

      id = R.id.week_view_view_pager;
      MyViewPager weekViewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (weekViewViewPager == null) {
        break missingId;
      }

      id = R.id.week_view_week_number;
      MyTextView weekViewWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (weekViewWeekNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, through the earlier cast, as
      // weekViewHolder.
      return new FragmentWeekHolderBinding((RelativeLayout) rootView, weekViewDaysCount,
          weekViewDaysCountDivider, weekViewHolder, weekViewHoursDivider, weekViewHoursHolder,
          weekViewHoursScrollview, weekViewMonthLabel, weekViewSeekbar, weekViewViewPager,
          weekViewWeekNumber);
    }
    // The message is the full resource name in the form package:id/entry, e.g. ending in
    // id/week_view_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
