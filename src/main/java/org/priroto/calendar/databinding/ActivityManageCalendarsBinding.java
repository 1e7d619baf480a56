/*
 * Holds the views of the manage calendars layout: an app bar, a toolbar, a recycler list and the
 * root coordinator. Both inflate overloads end in bind. bind looks up each required child in turn
 * and throws on the first one that is absent; if all are present, the private constructor builds
 * the object.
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

import com.google.android.material.appbar.MaterialToolbar;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppBarLayout;
import org.priroto.commons.views.MyRecyclerView;

public final class ActivityManageCalendarsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyAppBarLayout manageCalendarsAppbar;

  @NonNull
  public final MyRecyclerView manageCalendarsList;

  @NonNull
  public final MaterialToolbar manageCalendarsToolbar;

  /**
   * This is the root view itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout manageEventTypesCoordinator;

  private ActivityManageCalendarsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyAppBarLayout manageCalendarsAppbar,
      @NonNull MyRecyclerView manageCalendarsList,
      @NonNull MaterialToolbar manageCalendarsToolbar,
      @NonNull CoordinatorLayout manageEventTypesCoordinator) {
    this.rootView = rootView;
    this.manageCalendarsAppbar = manageCalendarsAppbar;
    this.manageCalendarsList = manageCalendarsList;
    this.manageCalendarsToolbar = manageCalendarsToolbar;
    this.manageEventTypesCoordinator = manageEventTypesCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the layout are not applied, because
    // no container exists to build layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCalendarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. attachToParent only controls the addView
    // call below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_manage_calendars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCalendarsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups stop at the first absent view, so the error names only that one. A view of
      // another class throws ClassCastException here instead.
      id = R.id.manage_calendars_appbar;
      MyAppBarLayout manageCalendarsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (manageCalendarsAppbar == null) {
        break missingId;
      }

      id = R.id.manage_calendars_list;
      MyRecyclerView manageCalendarsList = ViewBindings.findChildViewById(rootView, id);
      if (manageCalendarsList == null) {
        break missingId;
      }

      id = R.id.manage_calendars_toolbar;
      MaterialToolbar manageCalendarsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageCalendarsToolbar == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point rather than the missing-view
      // error.
      CoordinatorLayout manageEventTypesCoordinator = (CoordinatorLayout) rootView;

      return new ActivityManageCalendarsBinding((CoordinatorLayout) rootView,
          manageCalendarsAppbar, manageCalendarsList, manageCalendarsToolbar,
          manageEventTypesCoordinator);
    }
    // For example, if the toolbar is absent, id holds R.id.manage_calendars_toolbar, and the
    // message ends with its full package:id/manage_calendars_toolbar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
