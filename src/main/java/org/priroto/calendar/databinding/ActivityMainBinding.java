/*
 * Holds the views of the main screen layout in one object: the coordinators, the floating action
 * button and its extended overlay, the splash views, the search menu and results, the quick filter
 * list and the swipe refresh layout. Callers get an instance in one of two ways: they inflate the
 * layout, which ends in bind, or they pass an existing tree to bind. bind finds every required
 * child in a fixed order and throws on the first one that is absent. Only when all are present
 * does it call the private constructor, which copies each reference into a final field.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.calendar.helpers.SmartSwipeRefreshLayout;
import org.priroto.commons.views.MyFloatingActionButton;
import org.priroto.commons.views.MyRecyclerView;
import org.priroto.commons.views.MySearchMenu;
import org.priroto.commons.views.MyTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a child coordinator found by id, not the root; mainCoordinator is the root itself.
   */
  @NonNull
  public final CoordinatorLayout calendarCoordinator;

  @NonNull
  public final MyFloatingActionButton calendarFab;

  @NonNull
  public final MyTextView fabEventLabel;

  @NonNull
  public final RelativeLayout fabExtendedOverlay;

  @NonNull
  public final ImageView fabTaskIcon;

  @NonNull
  public final MyTextView fabTaskLabel;

  @NonNull
  public final FrameLayout fragmentsHolder;

  @NonNull
  public final LinearLayout llSplash;

  /**
   * This is the same object as rootView and as the value returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinator;

  @NonNull
  public final ConstraintLayout mainHolder;

  @NonNull
  public final MySearchMenu mainMenu;

  @NonNull
  public final ProgressBar pbSplash;

  @NonNull
  public final MyRecyclerView quickCalendarFilter;

  @NonNull
  public final RelativeLayout searchHolder;

  @NonNull
  public final MyTextView searchPlaceholder;

  @NonNull
  public final MyTextView searchPlaceholder2;

  @NonNull
  public final MyRecyclerView searchResultsList;

  @NonNull
  public final SmartSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so instances only come from bind, which has already made sure that
   * no argument is null.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout calendarCoordinator,
      @NonNull MyFloatingActionButton calendarFab, @NonNull MyTextView fabEventLabel,
      @NonNull RelativeLayout fabExtendedOverlay, @NonNull ImageView fabTaskIcon,
      @NonNull MyTextView fabTaskLabel, @NonNull FrameLayout fragmentsHolder,
      @NonNull LinearLayout llSplash, @NonNull CoordinatorLayout mainCoordinator,
      @NonNull ConstraintLayout mainHolder, @NonNull MySearchMenu mainMenu,
      @NonNull ProgressBar pbSplash, @NonNull MyRecyclerView quickCalendarFilter,
      @NonNull RelativeLayout searchHolder, @NonNull MyTextView searchPlaceholder,
      @NonNull MyTextView searchPlaceholder2, @NonNull MyRecyclerView searchResultsList,
      @NonNull SmartSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.calendarCoordinator = calendarCoordinator;
    this.calendarFab = calendarFab;
    this.fabEventLabel = fabEventLabel;
    this.fabExtendedOverlay = fabExtendedOverlay;
    this.fabTaskIcon = fabTaskIcon;
    this.fabTaskLabel = fabTaskLabel;
    this.fragmentsHolder = fragmentsHolder;
    this.llSplash = llSplash;
    this.mainCoordinator = mainCoordinator;
    this.mainHolder = mainHolder;
    this.mainMenu = mainMenu;
    this.pbSplash = pbSplash;
    this.quickCalendarFilter = quickCalendarFilter;
    this.searchHolder = searchHolder;
    this.searchPlaceholder = searchPlaceholder;
    this.searchPlaceholder2 = searchPlaceholder2;
    this.searchResultsList = searchResultsList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the inflater has no container to build layout parameters for, so
    // the root's layout_ attributes from the layout are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, and the root is added by hand below.
    // Attaching needs a non-null parent, or parent.addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first absent view. If several views are
      // missing, only the first one is named in the error.
      id = R.id.calendar_coordinator;
      // findChildViewById searches the root's descendants but not the root itself. Its result type
      // is inferred from the variable, so a view of the wrong class throws ClassCastException here
      // instead of returning null.
      CoordinatorLayout calendarCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (calendarCoordinator == null) {
        break missingId;
      }

      id = R.id.calendar_fab;
      MyFloatingActionButton calendarFab = ViewBindings.findChildViewById(rootView, id);
      if (calendarFab == null) {
        break missingId;
      }

      id = R.id.fab_event_label;
      MyTextView fabEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabEventLabel == null) {
        break missingId;
      }

      id = R.id.fab_extended_overlay;
      RelativeLayout fabExtendedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fabExtendedOverlay == null) {
        break missingId;
      }

      id = R.id.fab_task_icon;
      ImageView fabTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabTaskIcon == null) {
        break missingId;
      }

      id = R.id.fab_task_label;
      MyTextView fabTaskLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabTaskLabel == null) {
        break missingId;
      }

      id = R.id.fragments_holder;
      FrameLayout fragmentsHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsHolder == null) {
        break missingId;
      }

      id = R.id.llSplash;
      LinearLayout llSplash = ViewBindings.findChildViewById(rootView, id);
      if (llSplash == null) {
        break missingId;
      }

      // This cast comes after eight lookups. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException here, and only after those children were found.
      CoordinatorLayout mainCoordinator = (CoordinatorLayout) rootView;

      id = R.id.main_holder;
      ConstraintLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.main_menu;
      MySearchMenu mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.pbSplash;
      ProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
      if (pbSplash == null) {
        break missingId;
      }

      id = R.id.quick_calendar_filter;
      MyRecyclerView quickCalendarFilter = ViewBindings.findChildViewById(rootView, id);
      if (quickCalendarFilter == null) {
        break missingId;
      }

      id = R.id.search_holder;
      RelativeLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.search_placeholder;
      MyTextView searchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholder == null) {
        break missingId;
      }

      id = R.id.search_placeholder_2;
      MyTextView searchPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      MyRecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SmartSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object as
      // mainCoordinator.
      return new ActivityMainBinding((CoordinatorLayout) rootView, calendarCoordinator,
          calendarFab, fabEventLabel, fabExtendedOverlay, fabTaskIcon, fabTaskLabel,
          fragmentsHolder, llSplash, mainCoordinator, mainHolder, mainMenu, pbSplash,
          quickCalendarFilter, searchHolder, searchPlaceholder, searchPlaceholder2,
          searchResultsList, swipeRefreshLayout);
    }
    // For example, if search_placeholder_2 is absent, id still holds R.id.search_placeholder_2,
    // and getResourceName gives its full package:id/search_placeholder_2 name for the message. An
    // id the resources do not know would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
