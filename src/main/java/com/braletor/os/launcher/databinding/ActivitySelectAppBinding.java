/*
 * Binds the views of the activity_select_app layout into typed final fields. inflate builds the
 * layout and passes its root to bind. bind looks up six required children by id in a fixed order,
 * then either hands them to the private constructor or throws naming the first one missing. The
 * root must be a FrameLayout, and it is cast only once every lookup has succeeded.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.CellContainerScroll;
import com.teldetix.ios.launcher.ui.view.widget.NavigationBarView;
import com.braletor.os.launcher.R;

public final class ActivitySelectAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CellContainerScroll ccScroll;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final NavigationBarView navigationView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewExt tvDone;

  /**
   * Stores the views exactly as bind found them and performs no checks of its own.
   */
  private ActivitySelectAppBinding(@NonNull FrameLayout rootView,
      @NonNull CellContainerScroll ccScroll, @NonNull LinearLayout llDone,
      @NonNull NavigationBarView navigationView, @NonNull ProgressBar pb,
      @NonNull ScrollView scrollView, @NonNull TextViewExt tvDone) {
    this.rootView = rootView;
    this.ccScroll = ccScroll;
    this.llDone = llDone;
    this.navigationView = navigationView;
    this.pb = pb;
    this.scrollView = scrollView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the layout root that bind
    // expects, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_select_app, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAppBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    // If ccScroll and llDone are found but navigationView is not, id is R.id.navigationView at the
    // break. The message then names it, and pb, scrollView and tvDone are never searched.
    missingId: {
      id = R.id.ccScroll;
      CellContainerScroll ccScroll = ViewBindings.findChildViewById(rootView, id);
      if (ccScroll == null) {
        break missingId;
      }

      id = R.id.llDone;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationBarView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextViewExt tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ActivitySelectAppBinding((FrameLayout) rootView, ccScroll, llDone, navigationView,
          pb, scrollView, tvDone);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
