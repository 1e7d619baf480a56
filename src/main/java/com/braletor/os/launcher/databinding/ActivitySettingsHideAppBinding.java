/*
 * Binds the activity_settings_hide_app layout to final references to its root RelativeLayout and
 * five child views. inflate expands the layout and always hands the root to bind, which searches
 * for the required ids in a fixed order and builds the holder only if all five exist. The first id
 * not found ends the search and is reported by resource name in a NullPointerException.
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
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.braletor.os.launcher.R;

public final class ActivitySettingsHideAppBinding implements ViewBinding {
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

  @NonNull
  public final TextViewExt tvMsg;

  /**
   * Private, so holders come only from bind, which has checked each view for null.
   */
  private ActivitySettingsHideAppBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner, @NonNull ProgressBar pb,
      @NonNull RecyclerView rcView, @NonNull TextViewExt tvMsg) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.pb = pb;
    this.rcView = rcView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsHideAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not asked to attach, so parent only shapes layout params; when attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivitySettingsHideAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_hide_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsHideAppBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it still identifies the missing view.
    int id;
    // A null lookup breaks to the error path below; the return is reached only when all five views
    // are found.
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

      // Because lookups run in order, if both pb and tvMsg were missing the search stops here and
      // only pb is named.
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

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root would throw
      // ClassCastException.
      return new ActivitySettingsHideAppBinding((RelativeLayout) rootView, actionbar, adsBanner, pb,
          rcView, tvMsg);
    }
    // Reached only after a break; resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
