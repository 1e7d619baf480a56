/*
 * Gives typed access to the three views of the layout activity_settings_ass_touch_actions: action
 * bar, banner and RecyclerView. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks actionbar, adsBanner and rcView in that order and builds the object only when
 * all three are present. Otherwise it throws, naming the first ID it could not find.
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

import com.home.base.ads.AdsBanner;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.braletor.os.launcher.R;

public final class ActivitySettingsAssTouchActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final RecyclerView rcView;

  /**
   * Private, so an instance always comes from bind with three non-null views.
   */
  private ActivitySettingsAssTouchActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsAssTouchActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAssTouchActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the result must be the layout root itself,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_settings_ass_touch_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAssTouchActionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the ID that failed.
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

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      return new ActivitySettingsAssTouchActionsBinding((RelativeLayout) rootView, actionbar,
          adsBanner, rcView);
    }
    // Example: if rcView is absent, id is R.id.rcView here and the message ends with id/rcView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
