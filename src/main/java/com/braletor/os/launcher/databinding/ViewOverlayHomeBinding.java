/*
 * Binds the view_overlay_home layout, whose root is a BlurViewOverlayHome, to typed fields for its
 * edit panel (blur background, label field, icon, cancel, save and title text) and a floating
 * image view. Both inflate overloads build the views and pass the root to bind. bind finds each
 * child by ID in declaration order, uses the root itself as bvOverlay, and throws a
 * NullPointerException that names the first missing ID.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewOverlayHome;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class ViewOverlayHomeBinding implements ViewBinding {
  @NonNull
  private final BlurViewOverlayHome rootView;

  @NonNull
  public final BlurViewWallpaper bvEditOverlay;

  /**
   * bvOverlay is the root view, so it and getRoot() return the same BlurViewOverlayHome.
   */
  @NonNull
  public final BlurViewOverlayHome bvOverlay;

  @NonNull
  public final EditTextExt editEtLabel;

  @NonNull
  public final ImageViewExt editIvIcon;

  @NonNull
  public final TextViewExt editTvCancel;

  @NonNull
  public final TextViewExt editTvSave;

  @NonNull
  public final TextViewExt editTvTitle;

  @NonNull
  public final ImageViewExt ivFloating;

  private ViewOverlayHomeBinding(@NonNull BlurViewOverlayHome rootView,
      @NonNull BlurViewWallpaper bvEditOverlay, @NonNull BlurViewOverlayHome bvOverlay,
      @NonNull EditTextExt editEtLabel, @NonNull ImageViewExt editIvIcon,
      @NonNull TextViewExt editTvCancel, @NonNull TextViewExt editTvSave,
      @NonNull TextViewExt editTvTitle, @NonNull ImageViewExt ivFloating) {
    this.rootView = rootView;
    this.bvEditOverlay = bvEditOverlay;
    this.bvOverlay = bvOverlay;
    this.editEtLabel = editEtLabel;
    this.editIvIcon = editIvIcon;
    this.editTvCancel = editTvCancel;
    this.editTvSave = editTvSave;
    this.editTvTitle = editTvTitle;
    this.ivFloating = ivFloating;
  }

  @Override
  @NonNull
  public BlurViewOverlayHome getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToParent false lets the inflater apply the parent's
    // layout params to the root without adding it; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.view_overlay_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bvEditOverlay is a BlurViewWallpaper found among the children, and it is a separate view
      // from the BlurViewOverlayHome root.
      id = R.id.bvEditOverlay;
      BlurViewWallpaper bvEditOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bvEditOverlay == null) {
        break missingId;
      }

      // This cast needs no ID check, but a root of any other type throws ClassCastException here,
      // before any of the edit-panel lookups run.
      BlurViewOverlayHome bvOverlay = (BlurViewOverlayHome) rootView;

      id = R.id.editEtLabel;
      // Each lookup is assigned to its declared field type, so a view under this ID that is not an
      // EditTextExt fails with ClassCastException rather than being reported as missing.
      EditTextExt editEtLabel = ViewBindings.findChildViewById(rootView, id);
      if (editEtLabel == null) {
        break missingId;
      }

      id = R.id.editIvIcon;
      ImageViewExt editIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIvIcon == null) {
        break missingId;
      }

      id = R.id.editTvCancel;
      TextViewExt editTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (editTvCancel == null) {
        break missingId;
      }

      id = R.id.editTvSave;
      TextViewExt editTvSave = ViewBindings.findChildViewById(rootView, id);
      if (editTvSave == null) {
        break missingId;
      }

      id = R.id.editTvTitle;
      TextViewExt editTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTvTitle == null) {
        break missingId;
      }

      id = R.id.ivFloating;
      ImageViewExt ivFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivFloating == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and bvOverlay reference
      // one object.
      return new ViewOverlayHomeBinding((BlurViewOverlayHome) rootView, bvEditOverlay, bvOverlay,
          editEtLabel, editIvIcon, editTvCancel, editTvSave, editTvTitle, ivFloating);
    }
    // Only a break reaches here, and id then holds the ID that returned null. For example, if
    // ivFloating is the only absent child, the message names R.id.ivFloating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
