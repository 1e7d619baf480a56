/*
 * Turns the activity_settings_transformers layout into a binding whose five required children are
 * a SettingsActionbar, an AdsBanner, a BlurViewWallpaper, a RecyclerView and a ViewPager, each
 * held in a final field. inflate builds the tree and hands its root to bind. bind checks each id
 * in turn and either returns the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.home.base.ads.AdsBanner;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class ActivitySettingsTransformersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final BlurViewWallpaper bvVpDemo;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final ViewPager vpDemo;

  private ActivitySettingsTransformersBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull BlurViewWallpaper bvVpDemo, @NonNull RecyclerView rcView,
      @NonNull ViewPager vpDemo) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.bvVpDemo = bvVpDemo;
    this.rcView = rcView;
    this.vpDemo = vpDemo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsTransformersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTransformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout parameters, so the view returned is always
    // the inflated root and never parent.
    View root = inflater.inflate(R.layout.activity_settings_transformers, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsTransformersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order only affects the message: actionbar is checked before adsBanner, bvVpDemo,
      // rcView and vpDemo, so the earliest absent one is named.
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

      id = R.id.bvVpDemo;
      BlurViewWallpaper bvVpDemo = ViewBindings.findChildViewById(rootView, id);
      if (bvVpDemo == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.vpDemo;
      ViewPager vpDemo = ViewBindings.findChildViewById(rootView, id);
      if (vpDemo == null) {
        break missingId;
      }

      // The cast succeeds only if the root handed to bind is a RelativeLayout.
      return new ActivitySettingsTransformersBinding((RelativeLayout) rootView, actionbar, adsBanner,
          bvVpDemo, rcView, vpDemo);
    }
    // For example, a tree without vpDemo arrives here with id equal to R.id.vpDemo, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
