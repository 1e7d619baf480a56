/*
 * Binds the wgc_battery layout, whose root is a CardView, and exposes a battery circle view, a
 * charging icon and a percent text. The inflate overloads inflate the layout and delegate to bind.
 * bind casts the root first, then finds three children by id and throws a NullPointerException
 * naming the first one missing.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.wgc.WGCBatteryCircle;
import com.braletor.os.launcher.R;

public final class WgcBatteryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the private root, exposed under a public name rather than looked up as a
   * child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final WGCBatteryCircle flCircle;

  @NonNull
  public final ImageViewExt ivCharging;

  @NonNull
  public final TextViewExt tvPercent;

  /**
   * Private; instances come only from bind.
   */
  private WgcBatteryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull WGCBatteryCircle flCircle, @NonNull ImageViewExt ivCharging,
      @NonNull TextViewExt tvPercent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flCircle = flCircle;
    this.ivCharging = ivCharging;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WgcBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgcBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the CardView root itself even when a parent is given.
    View root = inflater.inflate(R.layout.wgc_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgcBatteryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any id is assigned, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.flCircle;
      WGCBatteryCircle flCircle = ViewBindings.findChildViewById(rootView, id);
      if (flCircle == null) {
        break missingId;
      }

      id = R.id.ivCharging;
      ImageViewExt ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextViewExt tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as cardView, both referring to one object.
      return new WgcBatteryBinding((CardView) rootView, cardView, flCircle, ivCharging, tvPercent);
    }
    // id holds the last id searched, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
