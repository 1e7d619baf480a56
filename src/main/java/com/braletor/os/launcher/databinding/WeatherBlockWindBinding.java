/*
 * Binds the weather_block_wind layout: a header icon and title, an arrow image, a center view and
 * a content text, held in final fields. The inflate methods inflate that layout and then call bind
 * on its root. bind searches for six children by id in order and throws a NullPointerException
 * naming the first absent id. Otherwise it casts the root to RelativeLayout and returns the
 * binding.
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
import com.teldetix.ios.launcher.ui.view.widget.weather.WeatherBlockWindCenter;
import com.braletor.os.launcher.R;

public final class WeatherBlockWindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt headerIvIcon;

  @NonNull
  public final TextViewExt headerTvTitle;

  @NonNull
  public final ImageViewExt ivArrow;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Despite its name, this field holds a WeatherBlockWindCenter, bound from R.id.pressureCenter.
   */
  @NonNull
  public final WeatherBlockWindCenter pressureCenter;

  @NonNull
  public final TextViewExt tvContent;

  /**
   * Reached only through bind, which guarantees all six children were found.
   */
  private WeatherBlockWindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt headerIvIcon, @NonNull TextViewExt headerTvTitle,
      @NonNull ImageViewExt ivArrow, @NonNull LinearLayout llHeader,
      @NonNull WeatherBlockWindCenter pressureCenter, @NonNull TextViewExt tvContent) {
    this.rootView = rootView;
    this.headerIvIcon = headerIvIcon;
    this.headerTvTitle = headerTvTitle;
    this.ivArrow = ivArrow;
    this.llHeader = llHeader;
    this.pressureCenter = pressureCenter;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBlockWindBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent; add getRoot() to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBlockWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment, if requested, happens in the
    // next step through addView.
    View root = inflater.inflate(R.layout.weather_block_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBlockWindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed check jumps past the return to the error code below, with id still set to the
    // view just searched.
    missingId: {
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

      id = R.id.ivArrow;
      ImageViewExt ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The id is R.id.pressureCenter, the same id the pressure block uses, but the expected type
      // here is WeatherBlockWindCenter.
      id = R.id.pressureCenter;
      WeatherBlockWindCenter pressureCenter = ViewBindings.findChildViewById(rootView, id);
      if (pressureCenter == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextViewExt tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of the layout is not a RelativeLayout.
      return new WeatherBlockWindBinding((RelativeLayout) rootView, headerIvIcon, headerTvTitle,
          ivArrow, llHeader, pressureCenter, tvContent);
    }
    // Reports the failure as a NullPointerException carrying the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
