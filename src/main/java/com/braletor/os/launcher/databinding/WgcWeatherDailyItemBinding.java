/*
 * Binds one daily item: a LinearLayout root holding an ImageViewExt ivIcon and TextViewExt views
 * tvDate, tvTemp and tvWeatherText. It is built either on its own through inflate or, as
 * WgcWeather44Binding does, by calling bind on each llDaily slot found in a larger layout. bind
 * checks all four children before it constructs the object and otherwise throws, naming the first
 * missing ID.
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

public final class WgcWeatherDailyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final TextViewExt tvDate;

  @NonNull
  public final TextViewExt tvTemp;

  @NonNull
  public final TextViewExt tvWeatherText;

  private WgcWeatherDailyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageViewExt ivIcon,
      @NonNull TextViewExt tvDate, @NonNull TextViewExt tvTemp,
      @NonNull TextViewExt tvWeatherText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgcWeatherDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgcWeatherDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root rather than the parent; attaching
    // happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.wgc_weather_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgcWeatherDailyItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Checks run in the order ivIcon, tvDate, tvTemp, tvWeatherText, so an item missing both
    // tvDate and tvTemp is reported as tvDate.
    missingId: {
      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewExt tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextViewExt tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvWeatherText;
      TextViewExt tvWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherText == null) {
        break missingId;
      }

      // The item root must be a LinearLayout, which also holds for every llDaily slot the outer
      // layout passes in; any other type throws ClassCastException.
      return new WgcWeatherDailyItemBinding((LinearLayout) rootView, ivIcon, tvDate, tvTemp,
          tvWeatherText);
    }
    // A missing tvDate produces a message ending in ":id/tvDate", since getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
