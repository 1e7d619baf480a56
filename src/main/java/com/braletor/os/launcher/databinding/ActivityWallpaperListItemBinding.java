/*
 * Binds the activity_wallpaper_list_item layout, a FrameLayout root holding an ImageViewExt with
 * id ivPreview. inflate without a parent produces a detached tree, and the three-argument form can
 * attach it. Both forms end in bind, which requires ivPreview to be present before it casts the
 * root.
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

public final class ActivityWallpaperListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewExt ivPreview;

  private ActivityWallpaperListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewExt ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperListItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivPreview;
      // Searches only beneath rootView; if rootView is not a ViewGroup the lookup yields null and
      // the exception path below follows.
      ImageViewExt ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the child lookup, so a root of another type fails with
      // ClassCastException only once ivPreview has been found.
      return new ActivityWallpaperListItemBinding((FrameLayout) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
