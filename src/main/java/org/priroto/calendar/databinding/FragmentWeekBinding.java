/*
 * Gives typed references to the views of the week page layout, so callers don't need repeated id
 * lookups. Both inflate methods end in bind, and a caller holding an already inflated root can
 * call bind directly. bind looks up each required view by id under the root, in field order. It
 * stops at the first one that is absent and throws with that id's resource name, so a returned
 * object always has every field set. The root must be a RelativeLayout, because it is cast to one
 * for both rootView and weekHolder.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.calendar.views.MyScrollView;
import org.priroto.calendar.views.WeeklyViewGrid;

public final class FragmentWeekBinding implements ViewBinding {
  /**
   * This is the same object as weekHolder, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout weekAllDayHolder;

  @NonNull
  public final LinearLayout weekEventsColumnsHolder;

  @NonNull
  public final RelativeLayout weekEventsHolder;

  @NonNull
  public final MyScrollView weekEventsScrollview;

  @NonNull
  public final RelativeLayout weekHolder;

  @NonNull
  public final WeeklyViewGrid weekHorizontalGridHolder;

  @NonNull
  public final LinearLayout weekLettersHolder;

  @NonNull
  public final RelativeLayout weekTopHolder;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has checked
   * every argument for null first.
   */
  private FragmentWeekBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout weekAllDayHolder, @NonNull LinearLayout weekEventsColumnsHolder,
      @NonNull RelativeLayout weekEventsHolder, @NonNull MyScrollView weekEventsScrollview,
      @NonNull RelativeLayout weekHolder, @NonNull WeeklyViewGrid weekHorizontalGridHolder,
      @NonNull LinearLayout weekLettersHolder, @NonNull RelativeLayout weekTopHolder) {
    this.rootView = rootView;
    this.weekAllDayHolder = weekAllDayHolder;
    this.weekEventsColumnsHolder = weekEventsColumnsHolder;
    this.weekEventsHolder = weekEventsHolder;
    this.weekEventsScrollview = weekEventsScrollview;
    this.weekHolder = weekHolder;
    this.weekHorizontalGridHolder = weekHorizontalGridHolder;
    this.weekLettersHolder = weekLettersHolder;
    this.weekTopHolder = weekTopHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it, and the
    // layout's own root is returned rather than the parent. Attaching happens on the next lines,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in `id`.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported,
    // e.g. week_all_day_holder before week_top_holder.
    missingId: {
      id = R.id.week_all_day_holder;
      LinearLayout weekAllDayHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekAllDayHolder == null) {
        break missingId;
      }

      id = R.id.week_events_columns_holder;
      LinearLayout weekEventsColumnsHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekEventsColumnsHolder == null) {
        break missingId;
      }

      id = R.id.week_events_holder;
      RelativeLayout weekEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekEventsHolder == null) {
        break missingId;
      }

      id = R.id.week_events_scrollview;
      MyScrollView weekEventsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (weekEventsScrollview == null) {
        break missingId;
      }

      // There is no lookup here because the week holder is the root itself; a root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      RelativeLayout weekHolder = (RelativeLayout) rootView;

      id = R.id.week_horizontal_grid_holder;
      WeeklyViewGrid weekHorizontalGridHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekHorizontalGridHolder == null) {
        break missingId;
      }

      id = R.id.week_letters_holder;
      LinearLayout weekLettersHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekLettersHolder == null) {
        break missingId;
      }

      id = R.id.week_top_holder;
      // A view with the right id but the wrong class fails with ClassCastException at this
      // assignment, not through the missing-id path.
      RelativeLayout weekTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (weekTopHolder == null) {
        break missingId;
      }

      return new FragmentWeekBinding((RelativeLayout) rootView, weekAllDayHolder,
          weekEventsColumnsHolder, weekEventsHolder, weekEventsScrollview, weekHolder,
          weekHorizontalGridHolder, weekLettersHolder, weekTopHolder);
    }
    // getResourceName gives the form package:id/entry, e.g. ending in id/week_top_holder, and that
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
