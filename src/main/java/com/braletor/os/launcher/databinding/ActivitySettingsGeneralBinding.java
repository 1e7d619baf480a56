/*
 * Binds the activity_settings_general layout to final references to its root LinearLayout and
 * three children. inflate expands the layout and passes it to bind, which returns the holder only
 * when every required id is found and otherwise throws, naming the first missing one.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.braletor.os.launcher.R;

public final class ActivitySettingsGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind after each view has been checked for null.
   */
  private ActivitySettingsGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull LinearLayout llContent,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.llContent = llContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params; a true attachToParent
   * requires a non-null parent for addView.
   */
  @NonNull
  public static ActivitySettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsGeneralBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the view that was not found.
    int id;
    // Any null lookup breaks to the throw below; the return runs only when all three views exist.
    missingId: {
      id = R.id.actionbar;
      SettingsActionbar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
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

      // Assumes the layout's root is a LinearLayout; another type would throw ClassCastException.
      return new ActivitySettingsGeneralBinding((LinearLayout) rootView, actionbar, llContent,
          scrollView);
    }
    // Turns the numeric id into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
