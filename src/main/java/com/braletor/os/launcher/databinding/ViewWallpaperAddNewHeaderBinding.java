/*
 * Binds the view_wallpaper_add_new_header layout, whose root is a RecyclerView, exposing that same
 * view both as the root and as rcView. Unlike the sibling bindings, bind does no id lookups, so it
 * has no missing-view path.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braletor.os.launcher.R;

public final class ViewWallpaperAddNewHeaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcView;

  private ViewWallpaperAddNewHeaderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach.
   */
  @NonNull
  public static ViewWallpaperAddNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperAddNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_wallpaper_add_new_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperAddNewHeaderBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-id error used elsewhere; its message is just
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcView and the root are the same object, so a root of another type throws
    // ClassCastException.
    RecyclerView rcView = (RecyclerView) rootView;

    return new ViewWallpaperAddNewHeaderBinding((RecyclerView) rootView, rcView);
  }
}
