/*
 * Binds the view_wallpaper_add_new_header_child layout, a LinearLayout root containing an
 * ImageViewExt and a TextViewExt, to final fields. The inflate overloads inflate the layout
 * detached, add it to the parent only on request, and then call bind. bind resolves ivIcon and
 * then tvName, and returns a binding only if both exist. Otherwise it throws naming the first
 * absent id.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ViewWallpaperAddNewHeaderChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final TextViewExt tvName;

  private ViewWallpaperAddNewHeaderChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewExt ivIcon, @NonNull TextViewExt tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperAddNewHeaderChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperAddNewHeaderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.view_wallpaper_add_new_header_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperAddNewHeaderChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // Checked first, so a layout missing both children reports ivIcon.
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups, so a root of another type fails here
      // with ClassCastException.
      return new ViewWallpaperAddNewHeaderChildBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    // For example, if ivIcon resolves but tvName does not, id is R.id.tvName and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
