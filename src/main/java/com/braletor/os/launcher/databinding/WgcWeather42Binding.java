/*
 * Holds typed references to the views of the wgc_weather42 layout: a FrameLayout root with
 * clContent, a background image, a weather icon, five text views and an llHourly container with
 * six hourly item slots. The inflate methods build the tree from R.layout.wgc_weather42 and pass
 * its root to bind. bind resolves every required child by ID and wraps each hourly slot in its own
 * WgcWeatherHourlyItemBinding before it calls the private constructor. A caller therefore gets
 * either a binding whose fields all hold found views or a NullPointerException that names the
 * first missing ID.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braletor.os.launcher.R;

/**
 * Implementing ViewBinding lets generic code reach the layout's top view through getRoot without
 * knowing the concrete layout.
 */
public final class WgcWeather42Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to FrameLayout to
   * match the cast bind performs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageViewExt ivWeatherIcon;

  @NonNull
  public final LinearLayout llHourly;

  /**
   * Each llHourlyN field is a nested binding rather than a raw view, so callers reach a slot's
   * ivIcon, tvTemp and tvTime directly; the six slots are numbered 0 to 5.
   */
  @NonNull
  public final WgcWeatherHourlyItemBinding llHourly0;

  @NonNull
  public final WgcWeatherHourlyItemBinding llHourly1;

  @NonNull
  public final WgcWeatherHourlyItemBinding llHourly2;

  @NonNull
  public final WgcWeatherHourlyItemBinding llHourly3;

  @NonNull
  public final WgcWeatherHourlyItemBinding llHourly4;

  @NonNull
  public final WgcWeatherHourlyItemBinding llHourly5;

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
   * Private so that only bind can build an instance, and only after it has found every view; the
   * arguments are stored exactly as given.
   */
  private WgcWeather42Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull RoundedImageView ivBg, @NonNull ImageViewExt ivWeatherIcon,
      @NonNull LinearLayout llHourly, @NonNull WgcWeatherHourlyItemBinding llHourly0,
      @NonNull WgcWeatherHourlyItemBinding llHourly1, @NonNull WgcWeatherHourlyItemBinding llHourly2,
      @NonNull WgcWeatherHourlyItemBinding llHourly3, @NonNull WgcWeatherHourlyItemBinding llHourly4,
      @NonNull WgcWeatherHourlyItemBinding llHourly5, @NonNull TextViewExt tvCenter,
      @NonNull TextViewExt tvLocation, @NonNull TextViewExt tvMaxMin,
      @NonNull TextViewExt tvTemp, @NonNull TextViewExt tvWeatherText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llHourly = llHourly;
    this.llHourly0 = llHourly0;
    this.llHourly1 = llHourly1;
    this.llHourly2 = llHourly2;
    this.llHourly3 = llHourly3;
    this.llHourly4 = llHourly4;
    this.llHourly5 = llHourly5;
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

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static WgcWeather42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgcWeather42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, because LayoutInflater would then
    // return the parent instead of the layout root, and bind needs the root; the parent is still
    // used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.wgc_weather42, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgcWeather42Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID it was searching
    // for, so the code after the block can name it; reaching the return inside means every lookup
    // succeeded.
    missingId: {
      id = R.id.clContent;
      // findChildViewById searches below rootView and returns null on no match; the assignment to
      // a typed local casts the result, so a view of the wrong class throws ClassCastException
      // rather than taking the missing path.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.llHourly;
      LinearLayout llHourly = ViewBindings.findChildViewById(rootView, id);
      if (llHourly == null) {
        break missingId;
      }

      id = R.id.llHourly0;
      // The slot is fetched as a plain View and handed to the item binding's bind, which checks
      // the slot's own children; if one of them is absent, the exception names that inner ID, such
      // as tvTime, not llHourly0.
      View llHourly0 = ViewBindings.findChildViewById(rootView, id);
      if (llHourly0 == null) {
        break missingId;
      }
      WgcWeatherHourlyItemBinding binding_llHourly0 = WgcWeatherHourlyItemBinding.bind(llHourly0);

      id = R.id.llHourly1;
      View llHourly1 = ViewBindings.findChildViewById(rootView, id);
      if (llHourly1 == null) {
        break missingId;
      }
      WgcWeatherHourlyItemBinding binding_llHourly1 = WgcWeatherHourlyItemBinding.bind(llHourly1);

      id = R.id.llHourly2;
      View llHourly2 = ViewBindings.findChildViewById(rootView, id);
      if (llHourly2 == null) {
        break missingId;
      }
      WgcWeatherHourlyItemBinding binding_llHourly2 = WgcWeatherHourlyItemBinding.bind(llHourly2);

      id = R.id.llHourly3;
      View llHourly3 = ViewBindings.findChildViewById(rootView, id);
      if (llHourly3 == null) {
        break missingId;
      }
      WgcWeatherHourlyItemBinding binding_llHourly3 = WgcWeatherHourlyItemBinding.bind(llHourly3);

      id = R.id.llHourly4;
      View llHourly4 = ViewBindings.findChildViewById(rootView, id);
      if (llHourly4 == null) {
        break missingId;
      }
      WgcWeatherHourlyItemBinding binding_llHourly4 = WgcWeatherHourlyItemBinding.bind(llHourly4);

      id = R.id.llHourly5;
      View llHourly5 = ViewBindings.findChildViewById(rootView, id);
      if (llHourly5 == null) {
        break missingId;
      }
      WgcWeatherHourlyItemBinding binding_llHourly5 = WgcWeatherHourlyItemBinding.bind(llHourly5);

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

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new WgcWeather42Binding((FrameLayout) rootView, clContent, ivBg, ivWeatherIcon,
          llHourly, binding_llHourly0, binding_llHourly1, binding_llHourly2, binding_llHourly3,
          binding_llHourly4, binding_llHourly5, tvCenter, tvLocation, tvMaxMin, tvTemp,
          tvWeatherText);
    }
    // getResourceName turns the stored integer into a name of the form package:type/entry, so a
    // missing tvMaxMin gives a message ending in ":id/tvMaxMin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
