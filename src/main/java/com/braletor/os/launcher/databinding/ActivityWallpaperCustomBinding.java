/*
 * Binds the custom wallpaper layout to twenty-seven typed child references under a RelativeLayout
 * root. inflate builds the tree from the layout resource, and bind resolves every child by ID in
 * alphabetical field order. The private constructor stores the children in public final fields, so
 * holders of an instance can use any field without a null check. A layout that lacks any of these
 * IDs makes bind throw at runtime, naming the first ID it could not find.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.home.base.ads.AdsBanner;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperAddNew;
import com.teldetix.ios.launcher.ui.view.widget.NavigationBarView;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.braletor.os.launcher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWallpaperCustomBinding implements ViewBinding {
  /**
   * Root of the tree, typed as RelativeLayout to match the cast in bind and the return type of
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final SeekBar colorBrightnessSeekbar;

  @NonNull
  public final ImageViewExt colorIvAdd;

  @NonNull
  public final ImageViewExt colorIvClose;

  @NonNull
  public final ImageViewExt colorIvPick;

  /**
   * Handed out without an adapter or layout manager; whoever uses the binding must set both before
   * the list shows items.
   */
  @NonNull
  public final RecyclerView colorRcView;

  @NonNull
  public final TextViewExt colorTvTitle;

  @NonNull
  public final MaterialCardView cvLS;

  @NonNull
  public final FrameLayout flColor;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageViewExt gradientIvAdd;

  @NonNull
  public final ImageViewExt imageIvAdd;

  @NonNull
  public final ImageViewExt ivBgLS;

  @NonNull
  public final ImageViewExt ivBlur;

  /**
   * First of four CircleImageView fields (ivColor, ivGradient, ivImage, ivPair); each comes from a
   * different ID, so each is a separate view.
   */
  @NonNull
  public final CircleImageView ivColor;

  @NonNull
  public final CircleImageView ivGradient;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final CircleImageView ivPair;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NavigationBarView navigationView;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextViewExt tvDate;

  @NonNull
  public final TextViewExt tvDone;

  @NonNull
  public final TextViewExt tvTime;

  @NonNull
  public final WallpaperAddNew wAddNew;

  /**
   * Takes twenty-eight arguments in field order, and bind passes them by position. Reordering
   * parameters here means reordering that call too, and because several arguments share a type, a
   * swap would still compile.
   */
  private ActivityWallpaperCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBanner adsBanner, @NonNull SeekBar colorBrightnessSeekbar,
      @NonNull ImageViewExt colorIvAdd, @NonNull ImageViewExt colorIvClose,
      @NonNull ImageViewExt colorIvPick, @NonNull RecyclerView colorRcView,
      @NonNull TextViewExt colorTvTitle, @NonNull MaterialCardView cvLS,
      @NonNull FrameLayout flColor, @NonNull FrameLayout flLoading,
      @NonNull ImageViewExt gradientIvAdd, @NonNull ImageViewExt imageIvAdd,
      @NonNull ImageViewExt ivBgLS, @NonNull ImageViewExt ivBlur, @NonNull CircleImageView ivColor,
      @NonNull CircleImageView ivGradient, @NonNull CircleImageView ivImage,
      @NonNull CircleImageView ivPair, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llTime,
      @NonNull NavigationBarView navigationView, @NonNull StatusBarView statusView,
      @NonNull TextViewExt tvDate, @NonNull TextViewExt tvDone, @NonNull TextViewExt tvTime,
      @NonNull WallpaperAddNew wAddNew) {
    // Plain assignments only; no listeners or view state are set, so the binding adds nothing
    // beyond the references.
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.colorBrightnessSeekbar = colorBrightnessSeekbar;
    this.colorIvAdd = colorIvAdd;
    this.colorIvClose = colorIvClose;
    this.colorIvPick = colorIvPick;
    this.colorRcView = colorRcView;
    this.colorTvTitle = colorTvTitle;
    this.cvLS = cvLS;
    this.flColor = flColor;
    this.flLoading = flLoading;
    this.gradientIvAdd = gradientIvAdd;
    this.imageIvAdd = imageIvAdd;
    this.ivBgLS = ivBgLS;
    this.ivBlur = ivBlur;
    this.ivColor = ivColor;
    this.ivGradient = ivGradient;
    this.ivImage = ivImage;
    this.ivPair = ivPair;
    this.llColor = llColor;
    this.llFooter = llFooter;
    this.llTime = llTime;
    this.navigationView = navigationView;
    this.statusView = statusView;
    this.tvDate = tvDate;
    this.tvDone = tvDone;
    this.tvTime = tvTime;
    this.wAddNew = wAddNew;
  }

  /**
   * Returns the same root passed to bind, and every field is a view found under it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; with true,
    // bind would cast and search the parent instead.
    View root = inflater.inflate(R.layout.activity_wallpaper_custom, parent, false);
    // The view is added by hand, so parent must be non-null whenever attachToParent is true;
    // adding happens before bind, so a missing child still throws with the root already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperCustomBinding bind(@NonNull View rootView) {
    // Written before each lookup; when a lookup returns null, the break leaves it holding that
    // view's ID, which the code after the block turns into a name.
    int id;
    missingId: {
      // Lookups follow alphabetical order from adsBanner to wAddNew, and the first null ends the
      // search, so with several IDs missing only the earliest in this order is reported.
      id = R.id.adsBanner;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.colorBrightnessSeekbar;
      SeekBar colorBrightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (colorBrightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.colorIvAdd;
      ImageViewExt colorIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (colorIvAdd == null) {
        break missingId;
      }

      id = R.id.colorIvClose;
      ImageViewExt colorIvClose = ViewBindings.findChildViewById(rootView, id);
      if (colorIvClose == null) {
        break missingId;
      }

      id = R.id.colorIvPick;
      ImageViewExt colorIvPick = ViewBindings.findChildViewById(rootView, id);
      if (colorIvPick == null) {
        break missingId;
      }

      id = R.id.colorRcView;
      RecyclerView colorRcView = ViewBindings.findChildViewById(rootView, id);
      if (colorRcView == null) {
        break missingId;
      }

      id = R.id.colorTvTitle;
      TextViewExt colorTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTvTitle == null) {
        break missingId;
      }

      id = R.id.cvLS;
      MaterialCardView cvLS = ViewBindings.findChildViewById(rootView, id);
      if (cvLS == null) {
        break missingId;
      }

      id = R.id.flColor;
      FrameLayout flColor = ViewBindings.findChildViewById(rootView, id);
      if (flColor == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.gradientIvAdd;
      ImageViewExt gradientIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (gradientIvAdd == null) {
        break missingId;
      }

      id = R.id.imageIvAdd;
      ImageViewExt imageIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageIvAdd == null) {
        break missingId;
      }

      id = R.id.ivBgLS;
      ImageViewExt ivBgLS = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLS == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageViewExt ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivColor;
      CircleImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      CircleImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPair;
      CircleImageView ivPair = ViewBindings.findChildViewById(rootView, id);
      if (ivPair == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationBarView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewExt tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextViewExt tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-seven children exist.
      id = R.id.wAddNew;
      WallpaperAddNew wAddNew = ViewBindings.findChildViewById(rootView, id);
      if (wAddNew == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout, which bind does not check beforehand.
      return new ActivityWallpaperCustomBinding((RelativeLayout) rootView, adsBanner,
          colorBrightnessSeekbar, colorIvAdd, colorIvClose, colorIvPick, colorRcView, colorTvTitle,
          cvLS, flColor, flLoading, gradientIvAdd, imageIvAdd, ivBgLS, ivBlur, ivColor, ivGradient,
          ivImage, ivPair, llColor, llFooter, llTime, navigationView, statusView, tvDate, tvDone,
          tvTime, wAddNew);
    }
    // With adsBanner and colorBrightnessSeekbar found but colorIvAdd missing, id is
    // R.id.colorIvAdd, and the message ends with a name of the form package:id/colorIvAdd.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no catch clause, and a layout
    // without a required view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
