/*
 * Holds typed references to the views of the activity_wallpaper_list layout: the FrameLayout root,
 * a ProgressBar, a RecyclerView and a TextViewExt. inflate builds the view tree and hands it to
 * bind, which casts the root and then looks up each child by id in a fixed order. The first id
 * that is not found stops the build with a NullPointerException naming that id's resource.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.braletor.os.launcher.R;

public final class ActivityWallpaperListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself, so flAll and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextViewExt tvNoData;

  private ActivityWallpaperListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAll,
      @NonNull ProgressBar pb, @NonNull RecyclerView rcView, @NonNull TextViewExt tvNoData) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.pb = pb;
    this.rcView = rcView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams suited to
    // parent without attaching the view; attaching then happens through addView only when asked,
    // and asking with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextViewExt tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityWallpaperListBinding((FrameLayout) rootView, flAll, pb, rcView, tvNoData);
    }
    // Reached only through a break. For example, with pb found but rcView absent, id still holds
    // R.id.rcView and the message carries that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
