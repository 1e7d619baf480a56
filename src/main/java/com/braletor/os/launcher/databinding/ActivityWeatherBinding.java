/*
 * Binds the activity_weather layout: a RelativeLayout root plus eleven descendant views, among
 * them a ViewPager with a PagerIndicatorWeather, two ProgressBars, image views and linear layouts.
 * inflate creates the tree and can attach it, then bind looks up each child by id in field order
 * and builds the holder once all are found. The first missing id ends bind with a
 * NullPointerException naming that id. The root is held twice, as rootView and as rlAll.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.NavigationBarView;
import com.teldetix.ios.launcher.ui.view.widget.PagerIndicatorWeather;
import com.braletor.os.launcher.R;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt ivBg;

  @NonNull
  public final ImageViewExt ivList;

  @NonNull
  public final ImageViewExt ivNavigation;

  @NonNull
  public final ImageViewExt ivSettings;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llSplash;

  @NonNull
  public final NavigationBarView navigationView;

  @NonNull
  public final PagerIndicatorWeather pagerIndicator;

  /**
   * One of two ProgressBar fields; pb and pbSplash are looked up under different ids and may be
   * distinct views.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ProgressBar pbSplash;

  /**
   * Not found by id: bind assigns the root itself, so rlAll is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameters follow the order of the lookups in bind. Several adjacent ones share ImageViewExt
   * or ProgressBar, so two swapped arguments would compile and bind the wrong views.
   */
  private ActivityWeatherBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewExt ivBg,
      @NonNull ImageViewExt ivList, @NonNull ImageViewExt ivNavigation,
      @NonNull ImageViewExt ivSettings, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llSplash, @NonNull NavigationBarView navigationView,
      @NonNull PagerIndicatorWeather pagerIndicator, @NonNull ProgressBar pb,
      @NonNull ProgressBar pbSplash, @NonNull RelativeLayout rlAll, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivList = ivList;
    this.ivNavigation = ivNavigation;
    this.ivSettings = ivSettings;
    this.llFooter = llFooter;
    this.llSplash = llSplash;
    this.navigationView = navigationView;
    this.pagerIndicator = pagerIndicator;
    this.pb = pb;
    this.pbSplash = pbSplash;
    this.rlAll = rlAll;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams; with attachToRoot
    // false, attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run from ivBg through vp. For example, with ivBg present and llFooter missing, the
      // four ImageViewExt searches succeed and id is left at R.id.llFooter.
      id = R.id.ivBg;
      ImageViewExt ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivList;
      ImageViewExt ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageViewExt ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageViewExt ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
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
      PagerIndicatorWeather pagerIndicator = ViewBindings.findChildViewById(rootView, id);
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

      // Unlike the other fields, rlAll needs no search and cannot return null, so id is not
      // updated here. A root that is not a RelativeLayout throws ClassCastException at this cast,
      // before vp is searched.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.vp;
      // Last lookup. The ViewPager type is inferred from this assignment, so a view of another
      // class under this id fails the cast instead of reaching the null check.
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast again here, which yields the same object already stored in rlAll.
      return new ActivityWeatherBinding((RelativeLayout) rootView, ivBg, ivList, ivNavigation,
          ivSettings, llFooter, llSplash, navigationView, pagerIndicator, pb, pbSplash, rlAll, vp);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null, because the root cast above assigns no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
