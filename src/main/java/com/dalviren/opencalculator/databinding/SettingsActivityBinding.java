/*
 * Wraps an inflated settings layout and holds typed references to its root constraint layout, a
 * frame container, and a back button with its text label. Callers either inflate the layout
 * through one of the inflate methods or bind a view that is already inflated. Both paths end in
 * bind, which looks up each required child and throws at once if any is absent.
 */
package com.dalviren.opencalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalviren.opencalculator.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final ImageView settingsBackButton;

  @NonNull
  public final TextView settingsBackButtonText;

  private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout settings, @NonNull ImageView settingsBackButton,
      @NonNull TextView settingsBackButtonText) {
    this.rootView = rootView;
    this.settings = settings;
    this.settingsBackButton = settingsBackButton;
    this.settingsBackButtonText = settingsBackButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the root by hand, so the returned root is
    // always the layout's own top view rather than the parent; bind relies on this to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block past the return. Reaching the code after
    // the block therefore always means a view was missing, and getResourceName turns that id into
    // readable text for the exception message.
    missingId: {
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_back_button;
      ImageView settingsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackButton == null) {
        break missingId;
      }

      id = R.id.settings_back_button_text;
      TextView settingsBackButtonText = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackButtonText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new SettingsActivityBinding((ConstraintLayout) rootView, settings, settingsBackButton,
          settingsBackButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
