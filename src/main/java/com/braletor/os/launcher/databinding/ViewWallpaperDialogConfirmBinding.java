/*
 * Binds the view_wallpaper_dialog_confirm layout, a RelativeLayout root with two MaterialCheckBox
 * views, a DemoWallpaper, a LinearLayout and two TextViewExt views, to final fields. The inflate
 * overloads inflate the layout detached and delegate to bind. bind resolves the children in a
 * fixed order and builds the instance only when every one is found. Otherwise it throws with the
 * resource name of the first absent id.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.DemoWallpaper;
import com.braletor.os.launcher.R;

public final class ViewWallpaperDialogConfirmBinding implements ViewBinding {
  /**
   * rlAll refers to this same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox cbHome;

  @NonNull
  public final MaterialCheckBox cbLS;

  @NonNull
  public final DemoWallpaper demoWallpaper;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This field is filled from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final TextViewExt tvSet;

  private ViewWallpaperDialogConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox cbHome, @NonNull MaterialCheckBox cbLS,
      @NonNull DemoWallpaper demoWallpaper, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlAll, @NonNull TextViewExt tvCancel, @NonNull TextViewExt tvSet) {
    this.rootView = rootView;
    this.cbHome = cbHome;
    this.cbLS = cbLS;
    this.demoWallpaper = demoWallpaper;
    this.llContent = llContent;
    this.rlAll = rlAll;
    this.tvCancel = tvCancel;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wallpaper_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperDialogConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbHome;
      // Lookup order is cbHome, cbLS, demoWallpaper, llContent, tvCancel, tvSet, and that order
      // decides which id a failure reports.
      MaterialCheckBox cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.cbLS;
      MaterialCheckBox cbLS = ViewBindings.findChildViewById(rootView, id);
      if (cbLS == null) {
        break missingId;
      }

      id = R.id.demoWallpaper;
      DemoWallpaper demoWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (demoWallpaper == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup is done for this field, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextViewExt tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      return new ViewWallpaperDialogConfirmBinding((RelativeLayout) rootView, cbHome, cbLS,
          demoWallpaper, llContent, rlAll, tvCancel, tvSet);
    }
    // For example, if the four lookups before tvCancel succeed and tvCancel is absent, id equals
    // R.id.tvCancel and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
