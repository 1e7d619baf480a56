/*
 * Binds the view_wallpaper_add_new_category_child layout, a FrameLayout root with a single
 * required ImageViewExt, to final fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds the image and either returns a binding or throws naming its id.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ViewWallpaperAddNewCategoryChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewExt ivPreview;

  private ViewWallpaperAddNewCategoryChildBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewExt ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach.
   */
  @NonNull
  public static ViewWallpaperAddNewCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperAddNewCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the add happens below when requested. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_wallpaper_add_new_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperAddNewCategoryChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPreview;
      // ivPreview is the only id checked, so it is the only name the error can report.
      ImageViewExt ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even though ivPreview was
      // found.
      return new ViewWallpaperAddNewCategoryChildBinding((FrameLayout) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
