/*
 * Holds typed references to the views of the weather_block_pressure layout so callers can reach
 * them without repeated id lookups. Both inflate overloads inflate that layout and hand its root
 * to bind. bind looks up six child views by id in a fixed order and stops at the first one not
 * found, throwing a NullPointerException that names that id's resource. The root must be a
 * RelativeLayout because bind casts it, and every reference is fixed at construction.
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
import com.teldetix.ios.launcher.ui.view.widget.weather.WeatherBlockPressureCenter;
import com.braletor.os.launcher.R;

public final class WeatherBlockPressureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt headerIvIcon;

  @NonNull
  public final TextViewExt headerTvTitle;

  @NonNull
  public final ImageViewExt ivCode;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final WeatherBlockPressureCenter pressureCenter;

  @NonNull
  public final TextViewExt tvContent;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private WeatherBlockPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt headerIvIcon, @NonNull TextViewExt headerTvTitle,
      @NonNull ImageViewExt ivCode, @NonNull LinearLayout llHeader,
      @NonNull WeatherBlockPressureCenter pressureCenter, @NonNull TextViewExt tvContent) {
    this.rootView = rootView;
    this.headerIvIcon = headerIvIcon;
    this.headerTvTitle = headerTvTitle;
    this.ivCode = ivCode;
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
  public static WeatherBlockPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not turned into real layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBlockPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent, when given, build the root's layout params, while the
    // returned view stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.weather_block_pressure, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBlockPressureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so on a break id holds the first absent id. For
    // example, if header_tvTitle is absent, header_ivIcon was already found and id equals
    // R.id.header_tvTitle.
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

      id = R.id.ivCode;
      ImageViewExt ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.pressureCenter;
      WeatherBlockPressureCenter pressureCenter = ViewBindings.findChildViewById(rootView, id);
      if (pressureCenter == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextViewExt tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new WeatherBlockPressureBinding((RelativeLayout) rootView, headerIvIcon,
          headerTvTitle, ivCode, llHeader, pressureCenter, tvContent);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
