/*
 * Holds typed references to the views of the wgc_weather44 layout, which carries the same header
 * views as the 42 variant plus two ViewLine views and an llDaily container with five daily item
 * slots alongside the six hourly ones. inflate builds the tree from R.layout.wgc_weather44 and
 * hands its root to bind. bind checks the children in a fixed order: header views, then the lines,
 * the daily section and the hourly section, then the text views. Daily and hourly slots become
 * nested WgcWeatherDailyItemBinding and WgcWeatherHourlyItemBinding objects, and the private
 * constructor runs only once every view has been found.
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
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braletor.os.launcher.R;

/**
 * The hourly slots reuse WgcWeatherHourlyItemBinding, the same type WgcWeather42Binding uses, so
 * code that fills an hourly slot works with either layout.
 */
public final class WgcWeather44Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast means it is always a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageViewExt ivWeatherIcon;

  /**
   * line0 and line1 are required like every other view here: bind fails if either ID is absent or
   * not a ViewLine.
   */
  @NonNull
  public final ViewLine line0;

  @NonNull
  public final ViewLine line1;

  /**
   * llDaily is the container view itself, while llDaily0 to llDaily4 are bindings over its five
   * item slots, numbered 0 to 4.
   */
  @NonNull
  public final LinearLayout llDaily;

  @NonNull
  public final WgcWeatherDailyItemBinding llDaily0;

  @NonNull
  public final WgcWeatherDailyItemBinding llDaily1;

  @NonNull
  public final WgcWeatherDailyItemBinding llDaily2;

  @NonNull
  public final WgcWeatherDailyItemBinding llDaily3;

  @NonNull
  public final WgcWeatherDailyItemBinding llDaily4;

  /**
   * Six hourly slot bindings follow, numbered 0 to 5, each giving direct access to that slot's
   * icon, temperature and time views.
   */
  @NonNull
  public final LinearLayout llHourly;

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
   * Many parameters share a type, so swapping two of them in bind's call would still compile but
   * would wire views to the wrong fields; the call order must match this list exactly.
   */
  private WgcWeather44Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull RoundedImageView ivBg, @NonNull ImageViewExt ivWeatherIcon,
      @NonNull ViewLine line0, @NonNull ViewLine line1, @NonNull LinearLayout llDaily,
      @NonNull WgcWeatherDailyItemBinding llDaily0, @NonNull WgcWeatherDailyItemBinding llDaily1,
      @NonNull WgcWeatherDailyItemBinding llDaily2, @NonNull WgcWeatherDailyItemBinding llDaily3,
      @NonNull WgcWeatherDailyItemBinding llDaily4, @NonNull LinearLayout llHourly,
      @NonNull WgcWeatherHourlyItemBinding llHourly0,
      @NonNull WgcWeatherHourlyItemBinding llHourly1,
      @NonNull WgcWeatherHourlyItemBinding llHourly2,
      @NonNull WgcWeatherHourlyItemBinding llHourly3,
      @NonNull WgcWeatherHourlyItemBinding llHourly4,
      @NonNull WgcWeatherHourlyItemBinding llHourly5, @NonNull TextViewExt tvCenter,
      @NonNull TextViewExt tvLocation, @NonNull TextViewExt tvMaxMin,
      @NonNull TextViewExt tvTemp, @NonNull TextViewExt tvWeatherText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBg = ivBg;
    this.ivWeatherIcon = ivWeatherIcon;
    this.line0 = line0;
    this.line1 = line1;
    this.llDaily = llDaily;
    this.llDaily0 = llDaily0;
    this.llDaily1 = llDaily1;
    this.llDaily2 = llDaily2;
    this.llDaily3 = llDaily3;
    this.llDaily4 = llDaily4;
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
   * With no parent, the inflated root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static WgcWeather44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgcWeather44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching is requested keeps the return value as the layout
    // root; with true, LayoutInflater would return the parent and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.wgc_weather44, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgcWeather44Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order written, which decides the report when several views are missing: a
    // root lacking both llDaily2 and llHourly1 breaks at llDaily2, because the daily section is
    // checked first, and id keeps that value for the message.
    missingId: {
      id = R.id.clContent;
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

      id = R.id.line0;
      // The result is cast on assignment, so a view with this ID that is not a ViewLine throws
      // ClassCastException instead of the missing-view error.
      ViewLine line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      ViewLine line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llDaily;
      LinearLayout llDaily = ViewBindings.findChildViewById(rootView, id);
      if (llDaily == null) {
        break missingId;
      }

      id = R.id.llDaily0;
      // Each daily slot goes to WgcWeatherDailyItemBinding.bind, which requires the slot to be a
      // LinearLayout holding ivIcon, tvDate, tvTemp and tvWeatherText; a failure there names the
      // inner ID, not llDaily0.
      View llDaily0 = ViewBindings.findChildViewById(rootView, id);
      if (llDaily0 == null) {
        break missingId;
      }
      WgcWeatherDailyItemBinding binding_llDaily0 = WgcWeatherDailyItemBinding.bind(llDaily0);

      id = R.id.llDaily1;
      View llDaily1 = ViewBindings.findChildViewById(rootView, id);
      if (llDaily1 == null) {
        break missingId;
      }
      WgcWeatherDailyItemBinding binding_llDaily1 = WgcWeatherDailyItemBinding.bind(llDaily1);

      id = R.id.llDaily2;
      View llDaily2 = ViewBindings.findChildViewById(rootView, id);
      if (llDaily2 == null) {
        break missingId;
      }
      WgcWeatherDailyItemBinding binding_llDaily2 = WgcWeatherDailyItemBinding.bind(llDaily2);

      id = R.id.llDaily3;
      View llDaily3 = ViewBindings.findChildViewById(rootView, id);
      if (llDaily3 == null) {
        break missingId;
      }
      WgcWeatherDailyItemBinding binding_llDaily3 = WgcWeatherDailyItemBinding.bind(llDaily3);

      id = R.id.llDaily4;
      View llDaily4 = ViewBindings.findChildViewById(rootView, id);
      if (llDaily4 == null) {
        break missingId;
      }
      WgcWeatherDailyItemBinding binding_llDaily4 = WgcWeatherDailyItemBinding.bind(llDaily4);

      id = R.id.llHourly;
      LinearLayout llHourly = ViewBindings.findChildViewById(rootView, id);
      if (llHourly == null) {
        break missingId;
      }

      // Hourly slots are checked the same way through WgcWeatherHourlyItemBinding.bind, whose slot
      // root must be a RelativeLayout holding ivIcon, tvTemp and tvTime.
      id = R.id.llHourly0;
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after every child
      // check has passed.
      return new WgcWeather44Binding((FrameLayout) rootView, clContent, ivBg, ivWeatherIcon, line0,
          line1, llDaily, binding_llDaily0, binding_llDaily1, binding_llDaily2, binding_llDaily3,
          binding_llDaily4, llHourly, binding_llHourly0, binding_llHourly1, binding_llHourly2,
          binding_llHourly3, binding_llHourly4, binding_llHourly5, tvCenter, tvLocation, tvMaxMin,
          tvTemp, tvWeatherText);
    }
    // The integer ID becomes a name of the form package:type/entry, so a missing line1 yields a
    // message ending in ":id/line1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
