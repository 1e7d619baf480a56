/*
 * Binds the weather_block_normal layout, a RelativeLayout root with an image, a LinearLayout and
 * three TextViewExt views, to final fields. The inflate overloads inflate the layout detached and
 * pass the root to bind. bind resolves the five children in order and returns a binding only if
 * all are present. Otherwise it throws with the first absent id's resource name.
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

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class WeatherBlockNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field drops the underscore of its id, so header_ivIcon maps to headerIvIcon, and
   * header_tvTitle maps to headerTvTitle in the same way.
   */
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

  private WeatherBlockNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt headerIvIcon, @NonNull TextViewExt headerTvTitle,
      @NonNull LinearLayout llHeader, @NonNull TextViewExt tvContent,
      @NonNull TextViewExt tvStatus) {
    this.rootView = rootView;
    this.headerIvIcon = headerIvIcon;
    this.headerTvTitle = headerTvTitle;
    this.llHeader = llHeader;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBlockNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBlockNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below happens only when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.weather_block_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBlockNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The underscored ids are looked up as written, so renaming them in the layout changes these
      // lookups.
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

      // The RelativeLayout cast comes after all five lookups, so a root of another type fails here
      // with ClassCastException.
      return new WeatherBlockNormalBinding((RelativeLayout) rootView, headerIvIcon, headerTvTitle,
          llHeader, tvContent, tvStatus);
    }
    // For example, if the header views and tvContent resolve but tvStatus does not, id equals
    // R.id.tvStatus and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
