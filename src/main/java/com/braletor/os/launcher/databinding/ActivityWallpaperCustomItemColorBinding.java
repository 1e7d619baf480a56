/*
 * Wraps the activity_wallpaper_custom_item_color layout, whose root view is itself a CircleColor,
 * and exposes it both through getRoot() and as the circleColor field. Both inflate overloads
 * inflate the layout and pass the result to bind, which performs the cast; bind can also be called
 * on a view inflated elsewhere.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldetix.ios.launcher.ui.view.ios.wallpapers.CircleColor;
import com.braletor.os.launcher.R;

public final class ActivityWallpaperCustomItemColorBinding implements ViewBinding {
  @NonNull
  private final CircleColor rootView;

  @NonNull
  public final CircleColor circleColor;

  private ActivityWallpaperCustomItemColorBinding(@NonNull CircleColor rootView,
      @NonNull CircleColor circleColor) {
    this.rootView = rootView;
    this.circleColor = circleColor;
  }

  @Override
  @NonNull
  public CircleColor getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperCustomItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperCustomItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper_custom_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperCustomItemColorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null would be built;
    // a non-null view that is not a CircleColor instead throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CircleColor circleColor = (CircleColor) rootView;

    return new ActivityWallpaperCustomItemColorBinding((CircleColor) rootView, circleColor);
  }
}
