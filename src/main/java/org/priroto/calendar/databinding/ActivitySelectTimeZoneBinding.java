/*
 * Holds the views of the time zone picker layout: an app bar, a toolbar, a recycler list and the
 * root coordinator. Callers either inflate the layout, which ends in bind, or bind an existing
 * tree directly. bind checks each required child in turn and throws on the first one that is
 * absent; otherwise the private constructor stores the references in final fields.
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

public final class ActivitySelectTimeZoneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MyAppBarLayout selectTimeZoneAppBarLayout;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout selectTimeZoneCoordinator;

  @NonNull
  public final MyRecyclerView selectTimeZoneList;

  @NonNull
  public final MaterialToolbar selectTimeZoneToolbar;

  private ActivitySelectTimeZoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyAppBarLayout selectTimeZoneAppBarLayout,
      @NonNull CoordinatorLayout selectTimeZoneCoordinator,
      @NonNull MyRecyclerView selectTimeZoneList,
      @NonNull MaterialToolbar selectTimeZoneToolbar) {
    this.rootView = rootView;
    this.selectTimeZoneAppBarLayout = selectTimeZoneAppBarLayout;
    this.selectTimeZoneCoordinator = selectTimeZoneCoordinator;
    this.selectTimeZoneList = selectTimeZoneList;
    this.selectTimeZoneToolbar = selectTimeZoneToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout parameters for, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout parameters. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_select_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeZoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null when none matches,
      // which leaves the block with id still set to this value.
      id = R.id.select_time_zone_app_bar_layout;
      MyAppBarLayout selectTimeZoneAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeZoneAppBarLayout == null) {
        break missingId;
      }

      // The cast sits between the lookups. After the app bar is found, a root that is not a
      // CoordinatorLayout throws ClassCastException here, before the list or toolbar is checked.
      CoordinatorLayout selectTimeZoneCoordinator = (CoordinatorLayout) rootView;

      id = R.id.select_time_zone_list;
      MyRecyclerView selectTimeZoneList = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeZoneList == null) {
        break missingId;
      }

      id = R.id.select_time_zone_toolbar;
      MaterialToolbar selectTimeZoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeZoneToolbar == null) {
        break missingId;
      }

      return new ActivitySelectTimeZoneBinding((CoordinatorLayout) rootView,
          selectTimeZoneAppBarLayout, selectTimeZoneCoordinator, selectTimeZoneList,
          selectTimeZoneToolbar);
    }
    // For example, if the list is absent, id holds R.id.select_time_zone_list, and the message
    // ends with its full package:id/select_time_zone_list resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
