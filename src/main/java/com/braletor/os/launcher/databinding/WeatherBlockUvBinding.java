/*
 * Binds the weather_block_uv layout, exposing its header, UV line container, status and content
 * texts and a dot view as final fields. The inflate overloads inflate the layout and pass the root
 * to bind. bind resolves seven children by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root is cast to RelativeLayout,
 * so that layout must have a RelativeLayout as its root.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class WeatherBlockUvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flUvLine;

  @NonNull
  public final ImageViewExt headerIvIcon;

  @NonNull
  public final TextViewExt headerTvTitle;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextViewExt tvContent;

  @NonNull
  public final TextViewExt tvStatus;

  @NonNull
  public final View uvDot;

  /**
   * Only bind calls this constructor, so every argument has already been checked as non-null.
   */
  private WeatherBlockUvBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flUvLine,
      @NonNull ImageViewExt headerIvIcon, @NonNull TextViewExt headerTvTitle,
      @NonNull LinearLayout llHeader, @NonNull TextViewExt tvContent, @NonNull TextViewExt tvStatus,
      @NonNull View uvDot) {
    this.rootView = rootView;
    this.flUvLine = flUvLine;
    this.headerIvIcon = headerIvIcon;
    this.headerTvTitle = headerTvTitle;
    this.llHeader = llHeader;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.uvDot = uvDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBlockUvBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that produces a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBlockUvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true it is added
    // afterwards, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.weather_block_uv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBlockUvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, and id is updated before each search so the error names the
    // exact missing view. For example, a layout lacking flUvLine fails on the first step with
    // R.id.flUvLine.
    missingId: {
      id = R.id.flUvLine;
      FrameLayout flUvLine = ViewBindings.findChildViewById(rootView, id);
      if (flUvLine == null) {
        break missingId;
      }

      id = R.id.header_ivIcon;
      ImageViewExt headerIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIvIcon == null) {
        break missingId;
      }

      id = R.id.header_tvTitle;
      TextViewExt headerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTvTitle == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextViewExt tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewExt tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.uvDot;
      // Typed as plain View, so the uvDot element may be any view class without a cast failing
      // here.
      View uvDot = ViewBindings.findChildViewById(rootView, id);
      if (uvDot == null) {
        break missingId;
      }

      // The root cast is the last step, so a missing child is reported before a wrong root type.
      return new WeatherBlockUvBinding((RelativeLayout) rootView, flUvLine, headerIvIcon,
          headerTvTitle, llHeader, tvContent, tvStatus, uvDot);
    }
    // Resolved only on failure, so the resource-name lookup costs nothing in the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
