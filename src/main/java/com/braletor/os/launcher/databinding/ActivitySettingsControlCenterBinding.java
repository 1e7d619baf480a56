/*
 * Binds the activity_settings_control_center layout to typed, final references to its root
 * RelativeLayout and fourteen child views. Callers either use inflate, which expands the layout
 * and then hands the root to bind, or call bind directly on a view that is already inflated. bind
 * looks up each required id in a fixed order and builds the holder only once every one is found;
 * otherwise it throws, naming the first id that was absent. The fields are assigned once in the
 * constructor, so a holder stays tied to the view tree it was built from.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbar;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

public final class ActivitySettingsControlCenterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsActionbar actionbar;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final CardView cvMediaContentControl;

  @NonNull
  public final CardView cvNotificationAccess;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextViewExt mediaContentControlTvGrant;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextViewExt notificationAccessTvGrant;

  @NonNull
  public final RecyclerView rcInclude;

  @NonNull
  public final RecyclerView rcMore;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final Switch swEnable;

  @NonNull
  public final TextViewExt tvMore;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view from the same tree.
   */
  private ActivitySettingsControlCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsActionbar actionbar, @NonNull AdsBanner adsBanner,
      @NonNull CardView cvMediaContentControl, @NonNull CardView cvNotificationAccess,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llSettings,
      @NonNull TextViewExt mediaContentControlTvGrant, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextViewExt notificationAccessTvGrant, @NonNull RecyclerView rcInclude,
      @NonNull RecyclerView rcMore, @NonNull StatusBarView statusView, @NonNull Switch swEnable,
      @NonNull TextViewExt tvMore) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adsBanner = adsBanner;
    this.cvMediaContentControl = cvMediaContentControl;
    this.cvNotificationAccess = cvNotificationAccess;
    this.llContent = llContent;
    this.llSettings = llSettings;
    this.mediaContentControlTvGrant = mediaContentControlTvGrant;
    this.nestedScrollView = nestedScrollView;
    this.notificationAccessTvGrant = notificationAccessTvGrant;
    this.rcInclude = rcInclude;
    this.rcMore = rcMore;
    this.statusView = statusView;
    this.swEnable = swEnable;
    this.tvMore = tvMore;
  }

  /**
   * Returns the layout's top view, which the caller sets as activity content or adds to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySettingsControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, then adds the root by
   * hand when asked. A true attachToParent needs a non-null parent, because addView is called on
   * it.
   */
  @NonNull
  public static ActivitySettingsControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_control_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking any required id fails here rather than
    // at first use.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView and returns the filled holder, or throws
   * NullPointerException naming the missing id.
   */
  @NonNull
  public static ActivitySettingsControlCenterBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so after a break this still holds the id that was
    // not found.
    int id;
    // Any failed lookup breaks to the error path below and skips the constructor; reaching the
    // return means all fourteen views were found.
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

      // Lookups run in a fixed order: if both cvMediaContentControl and tvMore were absent, the
      // break happens here and the message names cvMediaContentControl.
      id = R.id.cvMediaContentControl;
      CardView cvMediaContentControl = ViewBindings.findChildViewById(rootView, id);
      if (cvMediaContentControl == null) {
        break missingId;
      }

      id = R.id.cvNotificationAccess;
      CardView cvNotificationAccess = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationAccess == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.mediaContentControlTvGrant;
      TextViewExt mediaContentControlTvGrant = ViewBindings.findChildViewById(rootView, id);
      if (mediaContentControlTvGrant == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notificationAccessTvGrant;
      TextViewExt notificationAccessTvGrant = ViewBindings.findChildViewById(rootView, id);
      if (notificationAccessTvGrant == null) {
        break missingId;
      }

      id = R.id.rcInclude;
      RecyclerView rcInclude = ViewBindings.findChildViewById(rootView, id);
      if (rcInclude == null) {
        break missingId;
      }

      id = R.id.rcMore;
      RecyclerView rcMore = ViewBindings.findChildViewById(rootView, id);
      if (rcMore == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swEnable;
      Switch swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextViewExt tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
      // ClassCastException here.
      return new ActivitySettingsControlCenterBinding((RelativeLayout) rootView, actionbar,
          adsBanner, cvMediaContentControl, cvNotificationAccess, llContent, llSettings,
          mediaContentControlTvGrant, nestedScrollView, notificationAccessTvGrant, rcInclude,
          rcMore, statusView, swEnable, tvMore);
    }
    // Only reached after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
