/*
 * Inflates or takes the view tree of the activity_settings_search layout and exposes its ten
 * required child views as typed final fields. inflate builds the tree, attaches it to a parent if
 * asked, and passes the root to bind. bind looks up each id in a fixed order and returns a binding
 * only when all ten are found. The first absent id ends the lookups and raises a
 * NullPointerException that names it, so a binding in hand always has every field set.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null.
 */
public final class ActivitySettingsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final Switch swApp;

  @NonNull
  public final Switch swContact;

  @NonNull
  public final Switch swDictionary;

  @NonNull
  public final Switch swSearch;

  @NonNull
  public final Switch swWeb;

  private ActivitySettingsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull LinearLayout llContent, @NonNull ScrollView scrollView,
      @NonNull StatusBarView statusView, @NonNull Switch swApp, @NonNull Switch swContact,
      @NonNull Switch swDictionary, @NonNull Switch swSearch, @NonNull Switch swWeb) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.swApp = swApp;
    this.swContact = swContact;
    this.swDictionary = swDictionary;
    this.swSearch = swSearch;
    this.swWeb = swWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached, and its root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent. It still returns the inflated root itself, which bind needs, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_settings_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order starting with actionbar, so if several views are absent
      // only the earliest is reported and the rest are never checked.
      id = R.id.actionbar;
      SettingsActionbar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.adsBanner;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swApp;
      Switch swApp = ViewBindings.findChildViewById(rootView, id);
      if (swApp == null) {
        break missingId;
      }

      id = R.id.swContact;
      Switch swContact = ViewBindings.findChildViewById(rootView, id);
      if (swContact == null) {
        break missingId;
      }

      id = R.id.swDictionary;
      Switch swDictionary = ViewBindings.findChildViewById(rootView, id);
      if (swDictionary == null) {
        break missingId;
      }

      id = R.id.swSearch;
      Switch swSearch = ViewBindings.findChildViewById(rootView, id);
      if (swSearch == null) {
        break missingId;
      }

      id = R.id.swWeb;
      Switch swWeb = ViewBindings.findChildViewById(rootView, id);
      if (swWeb == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The cast requires the root to be a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ActivitySettingsSearchBinding((RelativeLayout) rootView, actionbar, adsBanner,
          llContent, scrollView, statusView, swApp, swContact, swDictionary, swSearch, swWeb);
    }
    // Example: if the layout lacks swDictionary, id still holds R.id.swDictionary, and
    // getResourceName turns it into a full name of the form package:id/swDictionary for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
