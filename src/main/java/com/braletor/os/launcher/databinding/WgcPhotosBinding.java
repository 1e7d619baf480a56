/*
 * Binds the wgc_photos layout, whose only view is a RoundedImageView root. inflate inflates the
 * layout and bind checks the root for null and casts it, with no child lookups.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braletor.os.launcher.R;

public final class WgcPhotosBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  /**
   * The same object as the root, exposed publicly because the layout has no children.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  private WgcPhotosBinding(@NonNull RoundedImageView rootView, @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WgcPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgcPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the RoundedImageView root itself, since the parent is not attached during inflation.
    View root = inflater.inflate(R.layout.wgc_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgcPhotosBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a RoundedImageView; the same object
    // fills both fields.
    RoundedImageView ivPhoto = (RoundedImageView) rootView;

    return new WgcPhotosBinding((RoundedImageView) rootView, ivPhoto);
  }
}
