/*
 * Binds the wgc_weather22 layout, a FrameLayout root holding a content ConstraintLayout, a
 * background image, a weather icon and five text views. The inflate methods inflate the layout and
 * hand the root to bind. bind checks seven children by id, treats the root itself as flAll, and
 * throws a NullPointerException naming the first child id it could not find. A complete layout
 * yields a binding whose root and flAll fields are the same FrameLayout.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braletor.os.launcher.R;

public final class WgcWeather22Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not a child: bind fills it with the root view cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageViewExt ivWeatherIcon;

  @NonNull
  public final TextViewExt tvCenter;

  @NonNull
  public final TextViewExt tvLocation;

  @NonNull
  public final TextViewExt tvMaxMin;

  @NonNull
  public final TextViewExt tvTemp;

  @NonNull
  public final TextViewExt tvWeatherText;

  /**
   * Private so every instance comes from bind with all references resolved.
   */
  private WgcWeather22Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flAll,
      @NonNull RoundedImageView ivBg, @NonNull ImageViewExt ivWeatherIcon,
      @NonNull TextViewExt tvCenter, @NonNull TextViewExt tvLocation,
      @NonNull TextViewExt tvMaxMin, @NonNull TextViewExt tvTemp,
      @NonNull TextViewExt tvWeatherText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flAll = flAll;
    this.ivBg = ivBg;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvCenter = tvCenter;
    this.tvLocation = tvLocation;
    this.tvMaxMin = tvMaxMin;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgcWeather22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgcWeather22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.wgc_weather22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgcWeather22Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // On a break, id holds the id just searched. For example, if tvLocation is absent, clContent,
    // ivBg, ivWeatherIcon and tvCenter were found and the error names R.id.tvLocation.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so id is not updated here. A non-FrameLayout
      // root therefore throws ClassCastException only after clContent is found.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.ivBg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageViewExt ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextViewExt tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextViewExt tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMaxMin;
      TextViewExt tvMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMin == null) {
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

      // rootView and flAll refer to the same FrameLayout.
      return new WgcWeather22Binding((FrameLayout) rootView, clContent, flAll, ivBg, ivWeatherIcon,
          tvCenter, tvLocation, tvMaxMin, tvTemp, tvWeatherText);
    }
    // Builds the failure message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
