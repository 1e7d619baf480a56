/*
 * Binds the splash layout to typed view references. inflate builds the view tree and passes it to
 * bind, which finds each required child by ID, and the private constructor stores the children in
 * final fields that callers read. Callers either inflate a fresh tree or bind a tree they already
 * hold, and both paths end in bind. Every instance therefore holds eleven children plus a
 * FrameLayout root. If any child is absent, bind throws before an instance exists.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.home.base.ads.AdsBanner;
import com.home.base.view.CheckBoxExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot, typed as
   * FrameLayout because bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final CheckBoxExt cbUseWallpaper;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageViewExt ivSplash;

  @NonNull
  public final LinearLayout llSplash;

  @NonNull
  public final ProgressBar pbSplash;

  @NonNull
  public final TextViewExt tvContinue;

  @NonNull
  public final TextViewExt tvNotUse;

  @NonNull
  public final TextViewExt tvSplash;

  @NonNull
  public final ViewPager vpDemo;

  /**
   * Private so that bind is the only way in, which means every field is set from a lookup that
   * already passed its null check.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull AdsBanner adsBanner,
      @NonNull CheckBoxExt cbUseWallpaper, @NonNull CardView cvContent,
      @NonNull FrameLayout flLoading, @NonNull ImageViewExt ivSplash,
      @NonNull LinearLayout llSplash, @NonNull ProgressBar pbSplash,
      @NonNull TextViewExt tvContinue, @NonNull TextViewExt tvNotUse,
      @NonNull TextViewExt tvSplash, @NonNull ViewPager vpDemo) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.cbUseWallpaper = cbUseWallpaper;
    this.cvContent = cvContent;
    this.flLoading = flLoading;
    this.ivSplash = ivSplash;
    this.llSplash = llSplash;
    this.pbSplash = pbSplash;
    this.tvContinue = tvContinue;
    this.tvNotUse = tvNotUse;
    this.tvSplash = tvSplash;
    this.vpDemo = vpDemo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the tree stands alone until the caller places it, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, since with true the inflater would return the
    // parent, and bind would then cast and search the wrong view; a given parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Set before every lookup, so it still names the first missing view when control breaks out of
    // the block.
    int id;
    missingId: {
      id = R.id.adsBanner;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.cbUseWallpaper;
      CheckBoxExt cbUseWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (cbUseWallpaper == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageViewExt ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.llSplash;
      LinearLayout llSplash = ViewBindings.findChildViewById(rootView, id);
      if (llSplash == null) {
        break missingId;
      }

      id = R.id.pbSplash;
      ProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
      if (pbSplash == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextViewExt tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvNotUse;
      TextViewExt tvNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUse == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      TextViewExt tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      id = R.id.vpDemo;
      ViewPager vpDemo = ViewBindings.findChildViewById(rootView, id);
      if (vpDemo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, adsBanner, cbUseWallpaper, cvContent,
          flLoading, ivSplash, llSplash, pbSplash, tvContinue, tvNotUse, tvSplash, vpDemo);
    }
    // With adsBanner found but cbUseWallpaper absent, id is R.id.cbUseWallpaper and the message
    // ends in a name of the form package:id/cbUseWallpaper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
