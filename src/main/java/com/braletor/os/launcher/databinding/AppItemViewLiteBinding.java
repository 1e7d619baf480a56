/*
 * Wraps the app_item_view_lite layout, whose root is an AppItemViewLite and which binds no child
 * views. inflate inflates the view and can attach it, then bind checks for null, casts the root
 * and stores it twice.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.braletor.os.launcher.R;

public final class AppItemViewLiteBinding implements ViewBinding {
  @NonNull
  private final AppItemViewLite rootView;

  /**
   * The same reference as rootView, kept as a named field alongside getRoot().
   */
  @NonNull
  public final AppItemViewLite appItemViewLite;

  private AppItemViewLiteBinding(@NonNull AppItemViewLite rootView,
      @NonNull AppItemViewLite appItemViewLite) {
    this.rootView = rootView;
    this.appItemViewLite = appItemViewLite;
  }

  @Override
  @NonNull
  public AppItemViewLite getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemViewLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemViewLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_view_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemViewLiteBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null would be built. A
    // non-null view of another class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppItemViewLite appItemViewLite = (AppItemViewLite) rootView;

    return new AppItemViewLiteBinding((AppItemViewLite) rootView, appItemViewLite);
  }
}
