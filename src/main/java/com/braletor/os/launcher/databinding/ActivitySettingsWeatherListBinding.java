/*
 * Exposes the ten required child views of the activity_settings_weather_list layout as typed final
 * fields. These include an EditTextExt, a CardView, a ProgressBar, a NestedScrollView, a
 * RecyclerView, two ImageViewExt views and two TextViewExt views besides an AdsBanner. It looks up
 * no SettingsActionbar. inflate builds the tree and passes its root to bind, which returns a
 * binding only when all ten ids are found and otherwise throws a NullPointerException naming the
 * first absent one.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

/**
 * Constructed only by bind, so all public fields are non-null once a binding exists.
 */
public final class ActivitySettingsWeatherListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditTextExt etSearch;

  @NonNull
  public final ImageViewExt ivSearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final ImageViewExt searchIvClear;

  @NonNull
  public final TextViewExt searchTvCancel;

  @NonNull
  public final TextViewExt tvNoData;

  private ActivitySettingsWeatherListBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBanner adsBanner, @NonNull CardView cvSearch, @NonNull EditTextExt etSearch,
      @NonNull ImageViewExt ivSearch, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar pb, @NonNull RecyclerView rcView,
      @NonNull ImageViewExt searchIvClear, @NonNull TextViewExt searchTvCancel,
      @NonNull TextViewExt tvNoData) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.nestedScrollView = nestedScrollView;
    this.pb = pb;
    this.rcView = rcView;
    this.searchIvClear = searchIvClear;
    this.searchTvCancel = searchTvCancel;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsWeatherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsWeatherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the root here, so the inflater hands back the
    // layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_settings_weather_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsWeatherListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups follow a fixed order beginning with adsBanner. The first absent view stops
      // them, so the later ones are not checked.
      id = R.id.adsBanner;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageViewExt ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // The two search ids carry an underscore, search_ivClear and search_tvCancel, while their
      // fields are searchIvClear and searchTvCancel. A failure names the id form.
      id = R.id.search_ivClear;
      ImageViewExt searchIvClear = ViewBindings.findChildViewById(rootView, id);
      if (searchIvClear == null) {
        break missingId;
      }

      id = R.id.search_tvCancel;
      TextViewExt searchTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchTvCancel == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextViewExt tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, and any other root type
      // throws ClassCastException here.
      return new ActivitySettingsWeatherListBinding((RelativeLayout) rootView, adsBanner, cvSearch,
          etSearch, ivSearch, nestedScrollView, pb, rcView, searchIvClear, searchTvCancel,
          tvNoData);
    }
    // Example: if tvNoData is absent, the nine earlier lookups pass, id is still R.id.tvNoData,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
