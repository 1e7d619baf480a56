/*
 * Binds one hourly item: a RelativeLayout root holding an ImageViewExt ivIcon and TextViewExt
 * views tvTemp and tvTime. It is built standalone through inflate or by WgcWeather42Binding and
 * WgcWeather44Binding, which call bind on each llHourly slot they find. Construction happens only
 * after all three children are found; otherwise bind throws, naming the first missing ID.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class WgcWeatherHourlyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final TextViewExt tvTemp;

  @NonNull
  public final TextViewExt tvTime;

  private WgcWeatherHourlyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt ivIcon, @NonNull TextViewExt tvTemp, @NonNull TextViewExt tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgcWeatherHourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgcWeatherHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the item root; attaching is done separately
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.wgc_weather_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgcWeatherHourlyItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The order ivIcon, tvTemp, tvTime decides which ID is reported when several are missing,
    // because id is overwritten before each lookup.
    missingId: {
      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextViewExt tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every hourly slot passed in by the outer bindings must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new WgcWeatherHourlyItemBinding((RelativeLayout) rootView, ivIcon, tvTemp, tvTime);
    }
    // For a slot lacking tvTime, the message ends in ":id/tvTime"; the outer binding's own slot ID
    // does not appear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
