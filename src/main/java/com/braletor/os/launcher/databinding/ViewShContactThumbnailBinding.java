/*
 * Binds the view_sh_contact_thumbnail layout, a FrameLayout root holding an ImageViewExt and a
 * TextViewExt, to two final fields. Both inflate methods go through bind, which looks up
 * ivThumbnail and then tvThumbnail beneath the root and either builds the binding or throws with
 * the first missing id's name.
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

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ViewShContactThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewExt ivThumbnail;

  @NonNull
  public final TextViewExt tvThumbnail;

  /**
   * Private; bind is its only caller, and calls it only after both lookups have returned non-null
   * views.
   */
  private ViewShContactThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewExt ivThumbnail, @NonNull TextViewExt tvThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvThumbnail = tvThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShContactThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShContactThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. When attachToParent is true, parent
    // must be non-null, and the root is added to it before bind checks the ids.
    View root = inflater.inflate(R.layout.view_sh_contact_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShContactThumbnailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from this block reaches the throw below with id set to the lookup that failed.
    missingId: {
      id = R.id.ivThumbnail;
      ImageViewExt ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvThumbnail;
      TextViewExt tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after both
      // lookups have succeeded.
      return new ViewShContactThumbnailBinding((FrameLayout) rootView, ivThumbnail, tvThumbnail);
    }
    // Converts the numeric id back to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
