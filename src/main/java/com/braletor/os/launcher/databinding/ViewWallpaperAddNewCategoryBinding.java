/*
 * Binds the view_wallpaper_add_new_category layout, a LinearLayout root containing an arrow image,
 * a RelativeLayout header, a RecyclerView and a name text, to final fields. The inflate overloads
 * inflate the layout detached and delegate to bind. bind resolves the four children in declaration
 * order and constructs the instance only when all exist. Otherwise it throws with the first absent
 * id's resource name.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ViewWallpaperAddNewCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewExt ivArrow;

  /**
   * Typed as RelativeLayout here, although other bindings in this package use the same field name
   * for a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextViewExt tvName;

  private ViewWallpaperAddNewCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewExt ivArrow, @NonNull RelativeLayout llHeader,
      @NonNull RecyclerView rcView, @NonNull TextViewExt tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llHeader = llHeader;
    this.rcView = rcView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperAddNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperAddNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_wallpaper_add_new_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperAddNewCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageViewExt ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type fails with
      // ClassCastException after all ids were found.
      return new ViewWallpaperAddNewCategoryBinding((LinearLayout) rootView, ivArrow, llHeader,
          rcView, tvName);
    }
    // For example, a layout lacking only tvName reaches this line with id equal to R.id.tvName,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
