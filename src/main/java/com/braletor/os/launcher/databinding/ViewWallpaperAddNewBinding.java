/*
 * Binds the view_wallpaper_add_new layout, a LinearLayout root with several required descendants,
 * to final fields. Each inflate overload inflates the layout detached, optionally adds it to a
 * parent, and then calls bind. bind looks up the children by id in a fixed order and builds the
 * instance only if every one is found. Otherwise it throws with the resource name of the first
 * absent id, and no partial binding is ever returned.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

public final class ViewWallpaperAddNewBinding implements ViewBinding {
  /**
   * llAll refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewExt ivClose;

  /**
   * This field is filled from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextViewExt tvTitle;

  private ViewWallpaperAddNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewExt ivClose, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rcView, @NonNull StatusBarView statusView,
      @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAll = llAll;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.rcView = rcView;
    this.statusView = statusView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wallpaper_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperAddNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageViewExt ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup is done for this field, so a root that is not a LinearLayout throws
      // ClassCastException here. It does not produce the missing-view message.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rcView;
      // Only the view reference is taken; nothing here gives the list an adapter or layout
      // manager.
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewWallpaperAddNewBinding((LinearLayout) rootView, ivClose, llAll, llContent,
          llHeader, rcView, statusView, tvTitle);
    }
    // For example, if ivClose, llContent and llHeader resolve but rcView does not, id still equals
    // R.id.rcView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
