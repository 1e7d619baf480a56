/*
 * Wraps the layout activity_settings_al_child and gives direct access to its action bar, banner,
 * progress bar and RecyclerView. Inflating passes the new root to bind, which looks up each of the
 * four IDs in turn. Only when all four are found does it build the object around a RelativeLayout
 * root; otherwise it throws with the missing ID's resource name.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.braletor.os.launcher.R;

public final class ActivitySettingsAlChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcView;

  /**
   * Only bind calls this, after it has checked all four views for null, so the fields are never
   * null once the object exists.
   */
  private ActivitySettingsAlChildBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull ProgressBar pb, @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.pb = pb;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsAlChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAlChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here because the inflater would then return the parent instead of
    // the layout's own root. When attachToParent is true, parent must be non-null, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_settings_al_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAlChildBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so breaking out of the block carries exactly
    // the failing ID to the throw.
    missingId: {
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

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a tree with a different root type fails here with
      // ClassCastException.
      return new ActivitySettingsAlChildBinding((RelativeLayout) rootView, actionbar, adsBanner,
          pb, rcView);
    }
    // For instance, if pb is missing, the message names the resource id/pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
