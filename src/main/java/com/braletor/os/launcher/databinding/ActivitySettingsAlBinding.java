/*
 * Holds typed, final references to the views of the layout activity_settings_al, so callers use
 * fields instead of repeated lookups. Either inflate overload builds the layout and hands its root
 * to bind, or bind can be called on a tree that already exists. bind finds ten child views by ID
 * in a fixed order and passes them with the root to the private constructor. The first view it
 * cannot find stops it with an exception that names that ID.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.ads.AdsBanner;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

public final class ActivitySettingsAlBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private; getRoot hands it out typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final CardView cvFolder;

  @NonNull
  public final ImageViewExt ivReset;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final Switch swAL;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected every null
   * argument.
   */
  private ActivitySettingsAlBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull CardView cvFolder, @NonNull ImageViewExt ivReset, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pb,
      @NonNull RecyclerView rcView, @NonNull StatusBarView statusView, @NonNull Switch swAL) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.cvFolder = cvFolder;
    this.ivReset = ivReset;
    this.llContent = llContent;
    this.nestedScrollView = nestedScrollView;
    this.pb = pb;
    this.rcView = rcView;
    this.statusView = statusView;
    this.swAL = swAL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For a tree with no container: no parent supplies layout parameters and nothing is attached.
   */
  @NonNull
  public static ActivitySettingsAlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build matching layout parameters, but attachment
    // stays false: with true, the inflater returns the parent instead of the new root, and bind
    // needs the root. Attaching is done on the next lines, where parent is used directly, so it
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_al, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsAlBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the view that
    // was missing. For example, if actionbar is found but adsBanner is not, id equals
    // R.id.adsBanner when control falls to the throw below.
    missingId: {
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

      id = R.id.cvFolder;
      CardView cvFolder = ViewBindings.findChildViewById(rootView, id);
      if (cvFolder == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageViewExt ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swAL;
      Switch swAL = ViewBindings.findChildViewById(rootView, id);
      if (swAL == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // of the tree is not a RelativeLayout.
      return new ActivitySettingsAlBinding((RelativeLayout) rootView, actionbar, adsBanner,
          cvFolder, ivReset, llContent, nestedScrollView, pb, rcView, statusView, swAL);
    }
    // getResourceName turns the number into a name of the form package:id/entry, so the message
    // ends with, for instance, id/adsBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
