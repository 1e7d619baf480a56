/*
 * Holds the three views of the day screen layout so callers can use fields instead of repeated id
 * lookups: the root coordinator, a floating action button and a view pager. Both inflate overloads
 * end in bind, and bind checks each required child before the private constructor builds the
 * object.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyFloatingActionButton;
import org.priroto.commons.views.MyViewPager;

public final class ActivityDayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, because bind uses the root itself and does not search for
   * it.
   */
  @NonNull
  public final CoordinatorLayout dayCoordinator;

  @NonNull
  public final MyFloatingActionButton dayFab;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityDayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout dayCoordinator, @NonNull MyFloatingActionButton dayFab,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.dayCoordinator = dayCoordinator;
    this.dayFab = dayFab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the inflater has no container to build layout parameters for, so
    // the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; the parent only supplies layout parameters.
    // Attaching is done by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than with the missing-view error.
      CoordinatorLayout dayCoordinator = (CoordinatorLayout) rootView;

      id = R.id.day_fab;
      MyFloatingActionButton dayFab = ViewBindings.findChildViewById(rootView, id);
      if (dayFab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDayBinding((CoordinatorLayout) rootView, dayCoordinator, dayFab, viewPager
      );
    }
    // id still holds the last id tried; if the pager is absent it is R.id.view_pager, and
    // getResourceName turns it into its full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
