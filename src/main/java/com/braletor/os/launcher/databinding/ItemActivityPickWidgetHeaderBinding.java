/*
 * Inflates the header item of the widget picker, whose root is a ConstraintLayout, and binds six
 * required views. These are two images (ivPhotos, ivWeather), three LinearLayouts (ll22,
 * llBattery, llClock) and a text (tvWeather). Both inflate overloads end in bind. bind resolves
 * the ids in the order the fields are declared and returns a binding only when all six are found.
 * Otherwise it reports the first missing id by resource name in a NullPointerException.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemActivityPickWidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivPhotos is a RoundedImageView from the roundedimageview library, while ivWeather uses
   * ImageViewExt. The layout must declare each class to match, or the lookup's cast fails.
   */
  @NonNull
  public final RoundedImageView ivPhotos;

  @NonNull
  public final ImageViewExt ivWeather;

  @NonNull
  public final LinearLayout ll22;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final TextViewExt tvWeather;

  /**
   * Private, and called from bind only once every one of the six lookups has returned a view.
   */
  private ItemActivityPickWidgetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivPhotos, @NonNull ImageViewExt ivWeather,
      @NonNull LinearLayout ll22, @NonNull LinearLayout llBattery, @NonNull LinearLayout llClock,
      @NonNull TextViewExt tvWeather) {
    this.rootView = rootView;
    this.ivPhotos = ivPhotos;
    this.ivWeather = ivWeather;
    this.ll22 = ll22;
    this.llBattery = llBattery;
    this.llClock = llClock;
    this.tvWeather = tvWeather;
  }

  /**
   * Returns the ConstraintLayout root, which is the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityPickWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on it
   * unchecked.
   */
  @NonNull
  public static ItemActivityPickWidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The explicit addView follows only on request.
    View root = inflater.inflate(R.layout.item_activity_pick_widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityPickWidgetHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in declaration order. With ivPhotos and tvWeather both missing, for
      // example, the message names ivPhotos.
      id = R.id.ivPhotos;
      RoundedImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageViewExt ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll22;
      LinearLayout ll22 = ViewBindings.findChildViewById(rootView, id);
      if (ll22 == null) {
        break missingId;
      }

      id = R.id.llBattery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.llClock;
      LinearLayout llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextViewExt tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only after all six checks passed. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ItemActivityPickWidgetHeaderBinding((ConstraintLayout) rootView, ivPhotos,
          ivWeather, ll22, llBattery, llClock, tvWeather);
    }
    // getResourceName converts the numeric id kept in id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
