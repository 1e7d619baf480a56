/*
 * Inflates a city-picker list item with a RelativeLayout root and binds its two required children,
 * ivCheck and tvFullName. The inflate overloads hand the view to bind, which checks ivCheck first
 * and then tvFullName. If either is not found, bind throws a NullPointerException naming that
 * view's resource id, so no binding with null fields is returned.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ItemActivityEditWgcClockPickCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt ivCheck;

  @NonNull
  public final TextViewExt tvFullName;

  /**
   * Private, and reached only from bind after both lookups have returned views.
   */
  private ItemActivityEditWgcClockPickCityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageViewExt ivCheck, @NonNull TextViewExt tvFullName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityEditWgcClockPickCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemActivityEditWgcClockPickCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies its layout params to the root. The
    // attach is done explicitly below.
    View root = inflater.inflate(R.layout.item_activity_edit_wgc_clock_pick_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityEditWgcClockPickCityBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, only ivCheck is reported, because it is looked up first.
      id = R.id.ivCheck;
      ImageViewExt ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextViewExt tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point. A different root class throws a
      // ClassCastException instead of the missing-view error.
      return new ItemActivityEditWgcClockPickCityBinding((RelativeLayout) rootView, ivCheck,
          tvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
