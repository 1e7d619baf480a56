/*
 * Binds the view_demo_wallpaper layout, whose root is a LinearLayout, to typed fields so callers
 * can reach its two cards, three image views, time row and four text views without looking them up
 * again. Both inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child by ID in a fixed order and then builds the instance through the private constructor. If
 * any child is absent, bind throws a NullPointerException that names the first missing ID, so an
 * instance only exists when every view was found.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class ViewDemoWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvHome;

  @NonNull
  public final CardView cvLS;

  @NonNull
  public final ImageViewExt ivAdd;

  @NonNull
  public final ImageViewExt ivBgHome;

  @NonNull
  public final ImageViewExt ivBgLS;

  /**
   * llAll is not searched for by ID: bind assigns the root view itself to it, so llAll and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextViewExt tvCustomLS;

  @NonNull
  public final TextViewExt tvDate;

  @NonNull
  public final TextViewExt tvDelete;

  @NonNull
  public final TextViewExt tvTime;

  private ViewDemoWallpaperBinding(@NonNull LinearLayout rootView, @NonNull CardView cvHome,
      @NonNull CardView cvLS, @NonNull ImageViewExt ivAdd, @NonNull ImageViewExt ivBgHome,
      @NonNull ImageViewExt ivBgLS, @NonNull LinearLayout llAll, @NonNull LinearLayout llTime,
      @NonNull TextViewExt tvCustomLS, @NonNull TextViewExt tvDate, @NonNull TextViewExt tvDelete,
      @NonNull TextViewExt tvTime) {
    this.rootView = rootView;
    this.cvHome = cvHome;
    this.cvLS = cvLS;
    this.ivAdd = ivAdd;
    this.ivBgHome = ivBgHome;
    this.ivBgLS = ivBgLS;
    this.llAll = llAll;
    this.llTime = llTime;
    this.tvCustomLS = tvCustomLS;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDemoWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDemoWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is left to addView below; when attachToParent is true the parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.view_demo_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDemoWallpaperBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.cvHome;
      // Each lookup searches rootView's children for the ID and assigns the result to the declared
      // view type, so a view of another type under that ID throws ClassCastException rather than
      // counting as missing.
      CardView cvHome = ViewBindings.findChildViewById(rootView, id);
      if (cvHome == null) {
        break missingId;
      }

      id = R.id.cvLS;
      CardView cvLS = ViewBindings.findChildViewById(rootView, id);
      if (cvLS == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageViewExt ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBgHome;
      ImageViewExt ivBgHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHome == null) {
        break missingId;
      }

      id = R.id.ivBgLS;
      ImageViewExt ivBgLS = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLS == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here even when every child exists.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvCustomLS;
      TextViewExt tvCustomLS = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomLS == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewExt tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextViewExt tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewDemoWallpaperBinding((LinearLayout) rootView, cvHome, cvLS, ivAdd, ivBgHome,
          ivBgLS, llAll, llTime, tvCustomLS, tvDate, tvDelete, tvTime);
    }
    // Reached only through a break. For example, if cvHome, cvLS and ivAdd are found but ivBgHome
    // is not, id still equals R.id.ivBgHome, and getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
