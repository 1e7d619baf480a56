/*
 * Binds the views of the activity_home layout into typed final fields, so callers reach each one
 * without doing their own lookups. Callers get an instance from inflate, which builds the layout
 * and hands its root to bind, or by calling bind directly on an existing view. bind searches for
 * each required child by id in a fixed order. It then either passes every view to the private
 * constructor or throws, naming the first view it could not find. The root must be an
 * ItemOptionView, and that same object also fills the itemOptionView field.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldetix.ios.launcher.ui.view.AppLibrary;
import com.teldetix.ios.launcher.ui.view.Desktop;
import com.teldetix.ios.launcher.ui.view.Dock;
import com.teldetix.ios.launcher.ui.view.FolderView;
import com.teldetix.ios.launcher.ui.view.ItemOptionView;
import com.teldetix.ios.launcher.ui.view.OverlayHome;
import com.teldetix.ios.launcher.ui.view.SearchHome;
import com.teldetix.ios.launcher.ui.view.SlideMenu;
import com.teldetix.ios.launcher.ui.view.widget.PagerIndicatorHome;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewOverlayHome;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

/**
 * The constructor is private, so instances are made inside this class by bind. Every public field
 * is final and is set exactly once.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind also assigns this same object to
   * itemOptionView.
   */
  @NonNull
  private final ItemOptionView rootView;

  @NonNull
  public final AppLibrary appLibrary;

  @NonNull
  public final BlurViewWallpaper bvDock;

  @NonNull
  public final BlurViewOverlayHome bvHome;

  @NonNull
  public final BlurViewWallpaper bvHome0;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Desktop desktop;

  @NonNull
  public final Dock dock;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FolderView folderView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ItemOptionView itemOptionView;

  @NonNull
  public final View leftDragHandle;

  @NonNull
  public final OverlayHome overlayHome;

  @NonNull
  public final PagerIndicatorHome pagerIndicatorHome;

  @NonNull
  public final View rightDragHandle;

  @NonNull
  public final SearchHome searchHome;

  @NonNull
  public final SlideMenu slideMenu;

  /**
   * Copies each argument into its field without checking it, so the non-null values depend on bind
   * having found every view first.
   */
  private ActivityHomeBinding(@NonNull ItemOptionView rootView, @NonNull AppLibrary appLibrary,
      @NonNull BlurViewWallpaper bvDock, @NonNull BlurViewOverlayHome bvHome,
      @NonNull BlurViewWallpaper bvHome0, @NonNull ConstraintLayout clContent,
      @NonNull Desktop desktop, @NonNull Dock dock, @NonNull FrameLayout flLoading,
      @NonNull FolderView folderView, @NonNull ItemOptionView itemOptionView,
      @NonNull View leftDragHandle, @NonNull OverlayHome overlayHome,
      @NonNull PagerIndicatorHome pagerIndicatorHome, @NonNull View rightDragHandle,
      @NonNull SearchHome searchHome, @NonNull SlideMenu slideMenu) {
    this.rootView = rootView;
    this.appLibrary = appLibrary;
    this.bvDock = bvDock;
    this.bvHome = bvHome;
    this.bvHome0 = bvHome0;
    this.clContent = clContent;
    this.desktop = desktop;
    this.dock = dock;
    this.flLoading = flLoading;
    this.folderView = folderView;
    this.itemOptionView = itemOptionView;
    this.leftDragHandle = leftDragHandle;
    this.overlayHome = overlayHome;
    this.pagerIndicatorHome = pagerIndicatorHome;
    this.rightDragHandle = rightDragHandle;
    this.searchHome = searchHome;
    this.slideMenu = slideMenu;
  }

  @Override
  @NonNull
  public ItemOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent rather than
    // the layout root that bind needs. Passing parent still lets the root take layout params from
    // it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent throws here; a caller asking to
      // attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    // Each lookup sets id before it searches. For example, with appLibrary and bvDock present but
    // bvHome absent, id is R.id.bvHome at the break, and desktop and every later view are never
    // searched.
    missingId: {
      id = R.id.appLibrary;
      AppLibrary appLibrary = ViewBindings.findChildViewById(rootView, id);
      if (appLibrary == null) {
        break missingId;
      }

      id = R.id.bvDock;
      BlurViewWallpaper bvDock = ViewBindings.findChildViewById(rootView, id);
      if (bvDock == null) {
        break missingId;
      }

      id = R.id.bvHome;
      BlurViewOverlayHome bvHome = ViewBindings.findChildViewById(rootView, id);
      if (bvHome == null) {
        break missingId;
      }

      id = R.id.bvHome0;
      BlurViewWallpaper bvHome0 = ViewBindings.findChildViewById(rootView, id);
      if (bvHome0 == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.desktop;
      Desktop desktop = ViewBindings.findChildViewById(rootView, id);
      if (desktop == null) {
        break missingId;
      }

      id = R.id.dock;
      Dock dock = ViewBindings.findChildViewById(rootView, id);
      if (dock == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.folderView;
      FolderView folderView = ViewBindings.findChildViewById(rootView, id);
      if (folderView == null) {
        break missingId;
      }

      // Takes the root itself, so there is no lookup and no null check. A root that is not an
      // ItemOptionView throws ClassCastException here, but only after the nine earlier lookups
      // have succeeded.
      ItemOptionView itemOptionView = (ItemOptionView) rootView;

      id = R.id.leftDragHandle;
      View leftDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (leftDragHandle == null) {
        break missingId;
      }

      id = R.id.overlayHome;
      OverlayHome overlayHome = ViewBindings.findChildViewById(rootView, id);
      if (overlayHome == null) {
        break missingId;
      }

      id = R.id.pagerIndicatorHome;
      PagerIndicatorHome pagerIndicatorHome = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorHome == null) {
        break missingId;
      }

      id = R.id.rightDragHandle;
      View rightDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (rightDragHandle == null) {
        break missingId;
      }

      id = R.id.searchHome;
      SearchHome searchHome = ViewBindings.findChildViewById(rootView, id);
      if (searchHome == null) {
        break missingId;
      }

      id = R.id.slideMenu;
      SlideMenu slideMenu = ViewBindings.findChildViewById(rootView, id);
      if (slideMenu == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found their views.
      return new ActivityHomeBinding((ItemOptionView) rootView, appLibrary, bvDock, bvHome, bvHome0,
          clContent, desktop, dock, flLoading, folderView, itemOptionView, leftDragHandle,
          overlayHome, pagerIndicatorHome, rightDragHandle, searchHome, slideMenu);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the
    // missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
