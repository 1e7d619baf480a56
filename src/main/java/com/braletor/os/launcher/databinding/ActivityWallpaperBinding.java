/*
 * Binds the wallpaper layout, whose root is a RelativeLayout, to fourteen typed child references.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by ID
 * in a fixed order and only then calls the private constructor, so an instance exists only when
 * every child was found. Callers read the public final fields and getRoot, and nothing is
 * reassigned after construction.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.home.base.ads.AdsBanner;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperAddNew;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperDialogConfirm;
import com.teldetix.ios.launcher.ui.view.widget.NavigationBarView;
import com.teldetix.ios.launcher.ui.view.widget.PagerIndicator;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

public final class ActivityWallpaperBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout llSplash;

  @NonNull
  public final NavigationBarView navigationView;

  @NonNull
  public final PagerIndicator pagerIndicator;

  /**
   * pb and pbSplash are both ProgressBar but come from different IDs, so they refer to separate
   * views.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ProgressBar pbSplash;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextViewExt tvAddNew;

  @NonNull
  public final TextViewExt tvHeader;

  @NonNull
  public final ViewPager vpDemo;

  @NonNull
  public final WallpaperAddNew wAddNew;

  @NonNull
  public final WallpaperDialogConfirm wDialogConfirm;

  /**
   * Private; each argument has already passed a null check in bind.
   */
  private ActivityWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull FrameLayout flLoading, @NonNull LinearLayout llSplash,
      @NonNull NavigationBarView navigationView, @NonNull PagerIndicator pagerIndicator,
      @NonNull ProgressBar pb, @NonNull ProgressBar pbSplash, @NonNull StatusBarView statusView,
      @NonNull TextViewExt tvAddNew, @NonNull TextViewExt tvHeader, @NonNull ViewPager vpDemo,
      @NonNull WallpaperAddNew wAddNew, @NonNull WallpaperDialogConfirm wDialogConfirm) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.flLoading = flLoading;
    this.llSplash = llSplash;
    this.navigationView = navigationView;
    this.pagerIndicator = pagerIndicator;
    this.pb = pb;
    this.pbSplash = pbSplash;
    this.statusView = statusView;
    this.tvAddNew = tvAddNew;
    this.tvHeader = tvHeader;
    this.vpDemo = vpDemo;
    this.wAddNew = wAddNew;
    this.wDialogConfirm = wDialogConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return the parent, and bind would
    // cast and search that instead of the layout root; a given parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      // Manual attach, which requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it holds the ID of the first child not
    // found.
    int id;
    missingId: {
      // Lookups run from actionbar to wDialogConfirm, and the first null breaks out, so only that
      // one ID is reported even if later ones are missing too.
      id = R.id.actionbar;
      SettingsActionbar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.adsBanner;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.llSplash;
      LinearLayout llSplash = ViewBindings.findChildViewById(rootView, id);
      if (llSplash == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationBarView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbSplash;
      ProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
      if (pbSplash == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextViewExt tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextViewExt tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vpDemo;
      ViewPager vpDemo = ViewBindings.findChildViewById(rootView, id);
      if (vpDemo == null) {
        break missingId;
      }

      id = R.id.wAddNew;
      WallpaperAddNew wAddNew = ViewBindings.findChildViewById(rootView, id);
      if (wAddNew == null) {
        break missingId;
      }

      id = R.id.wDialogConfirm;
      WallpaperDialogConfirm wDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (wDialogConfirm == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ActivityWallpaperBinding((RelativeLayout) rootView, actionbar, adsBanner,
          flLoading, llSplash, navigationView, pagerIndicator, pb, pbSplash, statusView, tvAddNew,
          tvHeader, vpDemo, wAddNew, wDialogConfirm);
    }
    // If actionbar and adsBanner are found but flLoading is not, id equals R.id.flLoading and the
    // exception message ends with its resource name, of the form package:id/flLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
