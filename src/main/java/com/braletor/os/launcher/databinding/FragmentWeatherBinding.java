/*
 * Inflates the weather fragment layout and holds typed references to its 20 required views,
 * including the banner, eight weather blocks, the current-conditions texts, four containers, a
 * progress bar and two lists. Either inflate overload funnels into bind, which checks the ids one
 * by one in a fixed order. bind constructs the binding only when every lookup succeeds, so every
 * public field is non-null afterwards. Otherwise it throws a NullPointerException that names the
 * first id it could not find. The FrameLayout root is returned by getRoot.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.weather.WeatherBlockNormal;
import com.teldetix.ios.launcher.ui.view.widget.weather.WeatherBlockPressure;
import com.teldetix.ios.launcher.ui.view.widget.weather.WeatherBlockUV;
import com.teldetix.ios.launcher.ui.view.widget.weather.WeatherBlockWind;
import com.braletor.os.launcher.R;

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final WeatherBlockNormal blockCloud;

  @NonNull
  public final WeatherBlockNormal blockFeel;

  @NonNull
  public final WeatherBlockNormal blockHumidity;

  @NonNull
  public final WeatherBlockNormal blockPrecipitation;

  /**
   * Five of the eight block fields share WeatherBlockNormal, while pressure, UV and wind each use
   * their own class. The layout must therefore declare these exact classes under these ids.
   */
  @NonNull
  public final WeatherBlockPressure blockPressure;

  @NonNull
  public final WeatherBlockUV blockUV;

  @NonNull
  public final WeatherBlockNormal blockVisibility;

  @NonNull
  public final WeatherBlockWind blockWind;

  @NonNull
  public final TextViewExt currentTvMaxMin;

  @NonNull
  public final TextViewExt currentTvTemp;

  @NonNull
  public final TextViewExt currentTvWeatherText;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llDaily;

  @NonNull
  public final LinearLayout llHourly;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcDaily;

  @NonNull
  public final RecyclerView rcHourly;

  @NonNull
  public final TextViewExt tvLocation;

  private FragmentWeatherBinding(@NonNull FrameLayout rootView, @NonNull AdsBanner adsBanner,
      @NonNull WeatherBlockNormal blockCloud, @NonNull WeatherBlockNormal blockFeel,
      @NonNull WeatherBlockNormal blockHumidity, @NonNull WeatherBlockNormal blockPrecipitation,
      @NonNull WeatherBlockPressure blockPressure, @NonNull WeatherBlockUV blockUV,
      @NonNull WeatherBlockNormal blockVisibility, @NonNull WeatherBlockWind blockWind,
      @NonNull TextViewExt currentTvMaxMin, @NonNull TextViewExt currentTvTemp,
      @NonNull TextViewExt currentTvWeatherText, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llCurrent, @NonNull LinearLayout llDaily,
      @NonNull LinearLayout llHourly, @NonNull ProgressBar pb, @NonNull RecyclerView rcDaily,
      @NonNull RecyclerView rcHourly, @NonNull TextViewExt tvLocation) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.blockCloud = blockCloud;
    this.blockFeel = blockFeel;
    this.blockHumidity = blockHumidity;
    this.blockPrecipitation = blockPrecipitation;
    this.blockPressure = blockPressure;
    this.blockUV = blockUV;
    this.blockVisibility = blockVisibility;
    this.blockWind = blockWind;
    this.currentTvMaxMin = currentTvMaxMin;
    this.currentTvTemp = currentTvTemp;
    this.currentTvWeatherText = currentTvWeatherText;
    this.llBlock = llBlock;
    this.llCurrent = llCurrent;
    this.llDaily = llDaily;
    this.llHourly = llHourly;
    this.pb = pb;
    this.rcDaily = rcDaily;
    this.rcHourly = rcHourly;
    this.tvLocation = tvLocation;
  }

  /**
   * Returns the FrameLayout that was inflated or passed to bind. It is the same object every time
   * for a given binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called without a
   * check.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply to the
    // root. The explicit addView below then performs the attach only on request.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view that is already inflated, as long as it is a FrameLayout that contains
   * all 20 ids.
   */
  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If several views are missing, only
      // the earliest one in this sequence is reported, and fixing it may reveal the next.
      id = R.id.adsBanner;
      // The generic result is cast to the declared type at assignment. A view of another class
      // under this id throws a ClassCastException instead of reaching the null check.
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.blockCloud;
      WeatherBlockNormal blockCloud = ViewBindings.findChildViewById(rootView, id);
      if (blockCloud == null) {
        break missingId;
      }

      id = R.id.blockFeel;
      WeatherBlockNormal blockFeel = ViewBindings.findChildViewById(rootView, id);
      if (blockFeel == null) {
        break missingId;
      }

      id = R.id.blockHumidity;
      WeatherBlockNormal blockHumidity = ViewBindings.findChildViewById(rootView, id);
      if (blockHumidity == null) {
        break missingId;
      }

      id = R.id.blockPrecipitation;
      WeatherBlockNormal blockPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (blockPrecipitation == null) {
        break missingId;
      }

      id = R.id.blockPressure;
      WeatherBlockPressure blockPressure = ViewBindings.findChildViewById(rootView, id);
      if (blockPressure == null) {
        break missingId;
      }

      id = R.id.blockUV;
      WeatherBlockUV blockUV = ViewBindings.findChildViewById(rootView, id);
      if (blockUV == null) {
        break missingId;
      }

      id = R.id.blockVisibility;
      WeatherBlockNormal blockVisibility = ViewBindings.findChildViewById(rootView, id);
      if (blockVisibility == null) {
        break missingId;
      }

      id = R.id.blockWind;
      WeatherBlockWind blockWind = ViewBindings.findChildViewById(rootView, id);
      if (blockWind == null) {
        break missingId;
      }

      // The layout id current_tvMaxMin maps to the field currentTvMaxMin. The error message uses
      // the layout spelling, not the field name.
      id = R.id.current_tvMaxMin;
      TextViewExt currentTvMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (currentTvMaxMin == null) {
        break missingId;
      }

      id = R.id.current_tvTemp;
      TextViewExt currentTvTemp = ViewBindings.findChildViewById(rootView, id);
      if (currentTvTemp == null) {
        break missingId;
      }

      id = R.id.current_tvWeatherText;
      TextViewExt currentTvWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (currentTvWeatherText == null) {
        break missingId;
      }

      id = R.id.llBlock;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.llCurrent;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.llDaily;
      LinearLayout llDaily = ViewBindings.findChildViewById(rootView, id);
      if (llDaily == null) {
        break missingId;
      }

      id = R.id.llHourly;
      LinearLayout llHourly = ViewBindings.findChildViewById(rootView, id);
      if (llHourly == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rcDaily;
      RecyclerView rcDaily = ViewBindings.findChildViewById(rootView, id);
      if (rcDaily == null) {
        break missingId;
      }

      id = R.id.rcHourly;
      RecyclerView rcHourly = ViewBindings.findChildViewById(rootView, id);
      if (rcHourly == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextViewExt tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when none of the checks above took the break. If rootView is not a
      // FrameLayout, the cast throws a ClassCastException here.
      return new FragmentWeatherBinding((FrameLayout) rootView, adsBanner, blockCloud, blockFeel,
          blockHumidity, blockPrecipitation, blockPressure, blockUV, blockVisibility, blockWind,
          currentTvMaxMin, currentTvTemp, currentTvWeatherText, llBlock, llCurrent, llDaily,
          llHourly, pb, rcDaily, rcHourly, tvLocation);
    }
    // getResourceName turns the numeric id into its full name, such as com.braletor.os.launcher:id/pb,
    // so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates out of inflate as well, since inflate calls bind before
    // returning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
