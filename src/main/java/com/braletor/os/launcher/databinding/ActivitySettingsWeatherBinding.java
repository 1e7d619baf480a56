/*
 * Exposes the twenty-three required child views of the activity_settings_weather layout as typed
 * final fields. These are a SettingsActionbar, an AdsBanner, a LinearLayout, a ScrollView, eight
 * unit TextViewExt views, four update RelativeLayouts, four update ImageViewExt views and three
 * update TextViewExt views. inflate builds the tree and passes its root to bind, which looks each
 * id up in a fixed order and returns the binding only when every one is present. The first absent
 * id stops the lookups and is reported in a NullPointerException, so a binding in hand always has
 * all fields set.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.braletor.os.launcher.R;

/**
 * Built only through bind via the private constructor. The root is kept private and is reached
 * through getRoot.
 */
public final class ActivitySettingsWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextViewExt unitTvC;

  @NonNull
  public final TextViewExt unitTvF;

  @NonNull
  public final TextViewExt unitTvIn;

  @NonNull
  public final TextViewExt unitTvInHg;

  @NonNull
  public final TextViewExt unitTvKm;

  @NonNull
  public final TextViewExt unitTvMb;

  @NonNull
  public final TextViewExt unitTvMile;

  @NonNull
  public final TextViewExt unitTvMm;

  @NonNull
  public final ImageViewExt updateIvCheck1;

  @NonNull
  public final ImageViewExt updateIvCheck2;

  @NonNull
  public final ImageViewExt updateIvCheck3;

  @NonNull
  public final ImageViewExt updateIvCheck4;

  /**
   * updateRl1 to updateRl4 share the RelativeLayout type with the root, but they are separate
   * views looked up by their own ids beneath it.
   */
  @NonNull
  public final RelativeLayout updateRl1;

  @NonNull
  public final RelativeLayout updateRl2;

  @NonNull
  public final RelativeLayout updateRl3;

  @NonNull
  public final RelativeLayout updateRl4;

  @NonNull
  public final TextViewExt updateTv1;

  @NonNull
  public final TextViewExt updateTv2;

  @NonNull
  public final TextViewExt updateTv3;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type, so
   * swapping two TextViewExt or RelativeLayout arguments would still compile but would put the
   * wrong view in a field.
   */
  private ActivitySettingsWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull LinearLayout llContent, @NonNull ScrollView scrollView,
      @NonNull TextViewExt unitTvC, @NonNull TextViewExt unitTvF, @NonNull TextViewExt unitTvIn,
      @NonNull TextViewExt unitTvInHg, @NonNull TextViewExt unitTvKm,
      @NonNull TextViewExt unitTvMb, @NonNull TextViewExt unitTvMile,
      @NonNull TextViewExt unitTvMm, @NonNull ImageViewExt updateIvCheck1,
      @NonNull ImageViewExt updateIvCheck2, @NonNull ImageViewExt updateIvCheck3,
      @NonNull ImageViewExt updateIvCheck4, @NonNull RelativeLayout updateRl1,
      @NonNull RelativeLayout updateRl2, @NonNull RelativeLayout updateRl3,
      @NonNull RelativeLayout updateRl4, @NonNull TextViewExt updateTv1,
      @NonNull TextViewExt updateTv2, @NonNull TextViewExt updateTv3) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.unitTvC = unitTvC;
    this.unitTvF = unitTvF;
    this.unitTvIn = unitTvIn;
    this.unitTvInHg = unitTvInHg;
    this.unitTvKm = unitTvKm;
    this.unitTvMb = unitTvMb;
    this.unitTvMile = unitTvMile;
    this.unitTvMm = unitTvMm;
    this.updateIvCheck1 = updateIvCheck1;
    this.updateIvCheck2 = updateIvCheck2;
    this.updateIvCheck3 = updateIvCheck3;
    this.updateIvCheck4 = updateIvCheck4;
    this.updateRl1 = updateRl1;
    this.updateRl2 = updateRl2;
    this.updateRl3 = updateRl3;
    this.updateRl4 = updateRl4;
    this.updateTv1 = updateTv1;
    this.updateTv2 = updateTv2;
    this.updateTv3 = updateTv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies the root's layout parameters. attachToRoot stays
    // false so the inflater returns the layout root for bind rather than parent.
    View root = inflater.inflate(R.layout.activity_settings_weather, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsWeatherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run top to bottom in field order, so when several views are absent only the
      // earliest, starting from actionbar, is reported.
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

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The layout ids for the unit views contain an underscore, as in unit_tvC, while the fields
      // are named like unitTvC. An error message reports the id's resource name, not the field
      // name.
      id = R.id.unit_tvC;
      TextViewExt unitTvC = ViewBindings.findChildViewById(rootView, id);
      if (unitTvC == null) {
        break missingId;
      }

      id = R.id.unit_tvF;
      TextViewExt unitTvF = ViewBindings.findChildViewById(rootView, id);
      if (unitTvF == null) {
        break missingId;
      }

      id = R.id.unit_tvIn;
      TextViewExt unitTvIn = ViewBindings.findChildViewById(rootView, id);
      if (unitTvIn == null) {
        break missingId;
      }

      id = R.id.unit_tvInHg;
      TextViewExt unitTvInHg = ViewBindings.findChildViewById(rootView, id);
      if (unitTvInHg == null) {
        break missingId;
      }

      id = R.id.unit_tvKm;
      TextViewExt unitTvKm = ViewBindings.findChildViewById(rootView, id);
      if (unitTvKm == null) {
        break missingId;
      }

      id = R.id.unit_tvMb;
      TextViewExt unitTvMb = ViewBindings.findChildViewById(rootView, id);
      if (unitTvMb == null) {
        break missingId;
      }

      id = R.id.unit_tvMile;
      TextViewExt unitTvMile = ViewBindings.findChildViewById(rootView, id);
      if (unitTvMile == null) {
        break missingId;
      }

      id = R.id.unit_tvMm;
      TextViewExt unitTvMm = ViewBindings.findChildViewById(rootView, id);
      if (unitTvMm == null) {
        break missingId;
      }

      // The update views are checked in groups: all four check images, then all four rows, then
      // the three text views. So a missing updateTv1 is reported only after every check image and
      // row has been found.
      id = R.id.updateIvCheck1;
      ImageViewExt updateIvCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (updateIvCheck1 == null) {
        break missingId;
      }

      id = R.id.updateIvCheck2;
      ImageViewExt updateIvCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (updateIvCheck2 == null) {
        break missingId;
      }

      id = R.id.updateIvCheck3;
      ImageViewExt updateIvCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (updateIvCheck3 == null) {
        break missingId;
      }

      id = R.id.updateIvCheck4;
      ImageViewExt updateIvCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (updateIvCheck4 == null) {
        break missingId;
      }

      id = R.id.updateRl1;
      RelativeLayout updateRl1 = ViewBindings.findChildViewById(rootView, id);
      if (updateRl1 == null) {
        break missingId;
      }

      id = R.id.updateRl2;
      RelativeLayout updateRl2 = ViewBindings.findChildViewById(rootView, id);
      if (updateRl2 == null) {
        break missingId;
      }

      id = R.id.updateRl3;
      RelativeLayout updateRl3 = ViewBindings.findChildViewById(rootView, id);
      if (updateRl3 == null) {
        break missingId;
      }

      id = R.id.updateRl4;
      RelativeLayout updateRl4 = ViewBindings.findChildViewById(rootView, id);
      if (updateRl4 == null) {
        break missingId;
      }

      id = R.id.updateTv1;
      TextViewExt updateTv1 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv1 == null) {
        break missingId;
      }

      id = R.id.updateTv2;
      TextViewExt updateTv2 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv2 == null) {
        break missingId;
      }

      id = R.id.updateTv3;
      TextViewExt updateTv3 = ViewBindings.findChildViewById(rootView, id);
      if (updateTv3 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast needs the layout root to be
      // a RelativeLayout.
      return new ActivitySettingsWeatherBinding((RelativeLayout) rootView, actionbar, adsBanner,
          llContent, scrollView, unitTvC, unitTvF, unitTvIn, unitTvInHg, unitTvKm, unitTvMb,
          unitTvMile, unitTvMm, updateIvCheck1, updateIvCheck2, updateIvCheck3, updateIvCheck4,
          updateRl1, updateRl2, updateRl3, updateRl4, updateTv1, updateTv2, updateTv3);
    }
    // Example: a tree without unit_tvMb stops at that lookup with id still holding R.id.unit_tvMb,
    // and the message ends with its full name of the form package:id/unit_tvMb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
