/*
 * Binds the control-center layout to typed references, so callers reach each child view through a
 * field instead of repeated id lookups. Callers either inflate the layout, which hands the new
 * tree to bind, or pass an already inflated tree straight to bind. bind resolves every child id in
 * a fixed sequence and stops at the first one not found, throwing with that id's resource name, so
 * a binding exists only when every field is filled. The resulting object holds no state beyond
 * these final references and never changes them after construction.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.floating.ControlCenterChildDb;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

/**
 * Implements ViewBinding and narrows the return type of getRoot to the blur view, so callers get
 * the root without a cast.
 */
public final class FloatingViewControlCenterBinding implements ViewBinding {
  /**
   * Same object as bvCC; kept private and exposed through getRoot.
   */
  @NonNull
  private final BlurViewWallpaper rootView;

  @NonNull
  public final View bgBrightness;

  @NonNull
  public final View bgVolume;

  /**
   * Not found by id: bind sets it by casting the root, so it is the very view getRoot returns, not
   * a separate child.
   */
  @NonNull
  public final BlurViewWallpaper bvCC;

  /**
   * The twelve ControlCenterChildDb fields are declared, passed and assigned in string order
   * (ccc0, ccc1, ccc10, ccc11, ccc2 ...), so ccc10 and ccc11 sit right after ccc1 and not after
   * ccc9.
   */
  @NonNull
  public final ControlCenterChildDb ccc0;

  @NonNull
  public final ControlCenterChildDb ccc1;

  @NonNull
  public final ControlCenterChildDb ccc10;

  @NonNull
  public final ControlCenterChildDb ccc11;

  @NonNull
  public final ControlCenterChildDb ccc2;

  @NonNull
  public final ControlCenterChildDb ccc3;

  @NonNull
  public final ControlCenterChildDb ccc4;

  @NonNull
  public final ControlCenterChildDb ccc5;

  @NonNull
  public final ControlCenterChildDb ccc6;

  @NonNull
  public final ControlCenterChildDb ccc7;

  @NonNull
  public final ControlCenterChildDb ccc8;

  @NonNull
  public final ControlCenterChildDb ccc9;

  /**
   * Fields follow the same alphabetical order as the constructor parameters and the argument list
   * in bind. The three lists must stay aligned when a view is added or removed, because many
   * entries share a type, and a swap would still compile but bind the wrong view.
   */
  @NonNull
  public final ConstraintLayout content0Cl0;

  @NonNull
  public final LinearLayout content1Ll0;

  @NonNull
  public final LinearLayout content1Ll1;

  @NonNull
  public final CardView cvBrightness;

  @NonNull
  public final CardView cvVolume;

  @NonNull
  public final FrameLayout flBrightness;

  @NonNull
  public final FrameLayout flVolume;

  @NonNull
  public final ImageViewExt headerIvAdd;

  @NonNull
  public final ImageViewExt headerIvPower;

  @NonNull
  public final ImageViewExt ivAirPlane;

  @NonNull
  public final ImageViewExt ivBluetooth;

  @NonNull
  public final ImageViewExt ivBrightness;

  @NonNull
  public final ImageViewExt ivCellular;

  @NonNull
  public final ImageViewExt ivMute;

  @NonNull
  public final ImageViewExt ivRotation;

  @NonNull
  public final ImageViewExt ivScreenCast;

  @NonNull
  public final ImageViewExt ivVolume;

  @NonNull
  public final ImageViewExt ivWifi;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContent0;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final LinearLayout llContent4;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMediaPlayer;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final ImageViewExt mpIvNext;

  @NonNull
  public final ImageViewExt mpIvPlayPause;

  @NonNull
  public final ImageViewExt mpIvPrev;

  @NonNull
  public final TextViewExt mpTvArtist;

  @NonNull
  public final TextViewExt mpTvTitle;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextViewExt tvMute;

  @NonNull
  public final TextViewExt tvToast;

  /**
   * Private, so a binding can only come from bind, which checks every view first; the constructor
   * only stores the references and does no lookup or check of its own.
   */
  private FloatingViewControlCenterBinding(@NonNull BlurViewWallpaper rootView,
      @NonNull View bgBrightness, @NonNull View bgVolume, @NonNull BlurViewWallpaper bvCC,
      @NonNull ControlCenterChildDb ccc0, @NonNull ControlCenterChildDb ccc1,
      @NonNull ControlCenterChildDb ccc10, @NonNull ControlCenterChildDb ccc11,
      @NonNull ControlCenterChildDb ccc2, @NonNull ControlCenterChildDb ccc3,
      @NonNull ControlCenterChildDb ccc4, @NonNull ControlCenterChildDb ccc5,
      @NonNull ControlCenterChildDb ccc6, @NonNull ControlCenterChildDb ccc7,
      @NonNull ControlCenterChildDb ccc8, @NonNull ControlCenterChildDb ccc9,
      @NonNull ConstraintLayout content0Cl0, @NonNull LinearLayout content1Ll0,
      @NonNull LinearLayout content1Ll1, @NonNull CardView cvBrightness, @NonNull CardView cvVolume,
      @NonNull FrameLayout flBrightness, @NonNull FrameLayout flVolume,
      @NonNull ImageViewExt headerIvAdd, @NonNull ImageViewExt headerIvPower,
      @NonNull ImageViewExt ivAirPlane, @NonNull ImageViewExt ivBluetooth,
      @NonNull ImageViewExt ivBrightness, @NonNull ImageViewExt ivCellular,
      @NonNull ImageViewExt ivMute, @NonNull ImageViewExt ivRotation,
      @NonNull ImageViewExt ivScreenCast, @NonNull ImageViewExt ivVolume,
      @NonNull ImageViewExt ivWifi, @NonNull LinearLayout llContent, @NonNull LinearLayout llContent0,
      @NonNull LinearLayout llContent1, @NonNull LinearLayout llContent2,
      @NonNull LinearLayout llContent3, @NonNull LinearLayout llContent4,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llMediaPlayer,
      @NonNull LinearLayout llMute, @NonNull ImageViewExt mpIvNext,
      @NonNull ImageViewExt mpIvPlayPause, @NonNull ImageViewExt mpIvPrev,
      @NonNull TextViewExt mpTvArtist, @NonNull TextViewExt mpTvTitle,
      @NonNull RelativeLayout rlAll, @NonNull TextViewExt tvMute, @NonNull TextViewExt tvToast) {
    // The root and bvCC arrive as the same object, so both fields end up pointing at one view.
    this.rootView = rootView;
    this.bgBrightness = bgBrightness;
    this.bgVolume = bgVolume;
    this.bvCC = bvCC;
    this.ccc0 = ccc0;
    this.ccc1 = ccc1;
    this.ccc10 = ccc10;
    this.ccc11 = ccc11;
    this.ccc2 = ccc2;
    this.ccc3 = ccc3;
    this.ccc4 = ccc4;
    this.ccc5 = ccc5;
    this.ccc6 = ccc6;
    this.ccc7 = ccc7;
    this.ccc8 = ccc8;
    this.ccc9 = ccc9;
    this.content0Cl0 = content0Cl0;
    this.content1Ll0 = content1Ll0;
    this.content1Ll1 = content1Ll1;
    this.cvBrightness = cvBrightness;
    this.cvVolume = cvVolume;
    this.flBrightness = flBrightness;
    this.flVolume = flVolume;
    this.headerIvAdd = headerIvAdd;
    this.headerIvPower = headerIvPower;
    this.ivAirPlane = ivAirPlane;
    this.ivBluetooth = ivBluetooth;
    this.ivBrightness = ivBrightness;
    this.ivCellular = ivCellular;
    this.ivMute = ivMute;
    this.ivRotation = ivRotation;
    this.ivScreenCast = ivScreenCast;
    this.ivVolume = ivVolume;
    this.ivWifi = ivWifi;
    this.llContent = llContent;
    this.llContent0 = llContent0;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.llContent4 = llContent4;
    this.llHeader = llHeader;
    this.llMediaPlayer = llMediaPlayer;
    this.llMute = llMute;
    this.mpIvNext = mpIvNext;
    this.mpIvPlayPause = mpIvPlayPause;
    this.mpIvPrev = mpIvPrev;
    this.mpTvArtist = mpTvArtist;
    this.mpTvTitle = mpTvTitle;
    this.rlAll = rlAll;
    this.tvMute = tvMute;
    this.tvToast = tvToast;
  }

  /**
   * Returns the private root field; its declared type is the blur view, narrower than the View the
   * interface asks for.
   */
  @Override
  @NonNull
  public BlurViewWallpaper getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not added
   * anywhere, leaving the caller to place it.
   */
  @NonNull
  public static FloatingViewControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new root.
   */
  @NonNull
  public static FloatingViewControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing the parent lets the parent supply the
    // root's layout params without adding it; the add, if wanted, happens below.
    View root = inflater.inflate(R.layout.floating_view_control_center, parent, false);
    // The add comes before bind, so if a required view is absent the root is already in the parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same path as a caller binding an existing tree, so every inflate result goes
    // through the full check.
    return bind(root);
  }

  /**
   * If a root that is not the blur view gets past the first two lookups, the cast for bvCC throws
   * ClassCastException. Each lookup also casts its result to the field's type, so a view with the
   * right id but a different class fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public static FloatingViewControlCenterBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins, so when several views are absent
      // only the earliest is named; if bgVolume and tvToast are both gone, the message names
      // bgVolume.
      id = R.id.bgBrightness;
      View bgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (bgBrightness == null) {
        break missingId;
      }

      id = R.id.bgVolume;
      View bgVolume = ViewBindings.findChildViewById(rootView, id);
      if (bgVolume == null) {
        break missingId;
      }

      // The root is not searched for: the lookups go through the root's children, and the root is
      // the view passed in, so a cast gives it directly.
      BlurViewWallpaper bvCC = (BlurViewWallpaper) rootView;

      id = R.id.ccc0;
      ControlCenterChildDb ccc0 = ViewBindings.findChildViewById(rootView, id);
      if (ccc0 == null) {
        break missingId;
      }

      id = R.id.ccc1;
      ControlCenterChildDb ccc1 = ViewBindings.findChildViewById(rootView, id);
      if (ccc1 == null) {
        break missingId;
      }

      // String order puts this check before ccc2, so a tree lacking both ccc2 and ccc10 reports
      // ccc10.
      id = R.id.ccc10;
      ControlCenterChildDb ccc10 = ViewBindings.findChildViewById(rootView, id);
      if (ccc10 == null) {
        break missingId;
      }

      id = R.id.ccc11;
      ControlCenterChildDb ccc11 = ViewBindings.findChildViewById(rootView, id);
      if (ccc11 == null) {
        break missingId;
      }

      id = R.id.ccc2;
      ControlCenterChildDb ccc2 = ViewBindings.findChildViewById(rootView, id);
      if (ccc2 == null) {
        break missingId;
      }

      id = R.id.ccc3;
      ControlCenterChildDb ccc3 = ViewBindings.findChildViewById(rootView, id);
      if (ccc3 == null) {
        break missingId;
      }

      id = R.id.ccc4;
      ControlCenterChildDb ccc4 = ViewBindings.findChildViewById(rootView, id);
      if (ccc4 == null) {
        break missingId;
      }

      id = R.id.ccc5;
      ControlCenterChildDb ccc5 = ViewBindings.findChildViewById(rootView, id);
      if (ccc5 == null) {
        break missingId;
      }

      id = R.id.ccc6;
      ControlCenterChildDb ccc6 = ViewBindings.findChildViewById(rootView, id);
      if (ccc6 == null) {
        break missingId;
      }

      id = R.id.ccc7;
      ControlCenterChildDb ccc7 = ViewBindings.findChildViewById(rootView, id);
      if (ccc7 == null) {
        break missingId;
      }

      id = R.id.ccc8;
      ControlCenterChildDb ccc8 = ViewBindings.findChildViewById(rootView, id);
      if (ccc8 == null) {
        break missingId;
      }

      id = R.id.ccc9;
      ControlCenterChildDb ccc9 = ViewBindings.findChildViewById(rootView, id);
      if (ccc9 == null) {
        break missingId;
      }

      // The resource entry uses underscores (content0_cl0) while the field uses camel case
      // (content0Cl0); the exception message shows the underscore form, because that is the
      // resource entry name.
      id = R.id.content0_cl0;
      ConstraintLayout content0Cl0 = ViewBindings.findChildViewById(rootView, id);
      if (content0Cl0 == null) {
        break missingId;
      }

      id = R.id.content1_ll0;
      LinearLayout content1Ll0 = ViewBindings.findChildViewById(rootView, id);
      if (content1Ll0 == null) {
        break missingId;
      }

      id = R.id.content1_ll1;
      LinearLayout content1Ll1 = ViewBindings.findChildViewById(rootView, id);
      if (content1Ll1 == null) {
        break missingId;
      }

      id = R.id.cvBrightness;
      CardView cvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (cvBrightness == null) {
        break missingId;
      }

      id = R.id.cvVolume;
      CardView cvVolume = ViewBindings.findChildViewById(rootView, id);
      if (cvVolume == null) {
        break missingId;
      }

      id = R.id.flBrightness;
      FrameLayout flBrightness = ViewBindings.findChildViewById(rootView, id);
      if (flBrightness == null) {
        break missingId;
      }

      id = R.id.flVolume;
      FrameLayout flVolume = ViewBindings.findChildViewById(rootView, id);
      if (flVolume == null) {
        break missingId;
      }

      id = R.id.headerIvAdd;
      ImageViewExt headerIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (headerIvAdd == null) {
        break missingId;
      }

      id = R.id.headerIvPower;
      ImageViewExt headerIvPower = ViewBindings.findChildViewById(rootView, id);
      if (headerIvPower == null) {
        break missingId;
      }

      id = R.id.ivAirPlane;
      ImageViewExt ivAirPlane = ViewBindings.findChildViewById(rootView, id);
      if (ivAirPlane == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageViewExt ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.ivBrightness;
      ImageViewExt ivBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightness == null) {
        break missingId;
      }

      id = R.id.ivCellular;
      ImageViewExt ivCellular = ViewBindings.findChildViewById(rootView, id);
      if (ivCellular == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageViewExt ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivRotation;
      ImageViewExt ivRotation = ViewBindings.findChildViewById(rootView, id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.ivScreenCast;
      ImageViewExt ivScreenCast = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenCast == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageViewExt ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageViewExt ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      // Each of llContent and llContent0 through llContent4 is a separate required id; removing
      // any of them from the layout makes every bind throw, whether or not callers use that field.
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContent0;
      LinearLayout llContent0 = ViewBindings.findChildViewById(rootView, id);
      if (llContent0 == null) {
        break missingId;
      }

      id = R.id.llContent1;
      LinearLayout llContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.llContent2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.llContent3;
      LinearLayout llContent3 = ViewBindings.findChildViewById(rootView, id);
      if (llContent3 == null) {
        break missingId;
      }

      id = R.id.llContent4;
      LinearLayout llContent4 = ViewBindings.findChildViewById(rootView, id);
      if (llContent4 == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMediaPlayer;
      LinearLayout llMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llMediaPlayer == null) {
        break missingId;
      }

      id = R.id.llMute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.mpIvNext;
      ImageViewExt mpIvNext = ViewBindings.findChildViewById(rootView, id);
      if (mpIvNext == null) {
        break missingId;
      }

      id = R.id.mpIvPlayPause;
      ImageViewExt mpIvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (mpIvPlayPause == null) {
        break missingId;
      }

      id = R.id.mpIvPrev;
      ImageViewExt mpIvPrev = ViewBindings.findChildViewById(rootView, id);
      if (mpIvPrev == null) {
        break missingId;
      }

      id = R.id.mpTvArtist;
      TextViewExt mpTvArtist = ViewBindings.findChildViewById(rootView, id);
      if (mpTvArtist == null) {
        break missingId;
      }

      id = R.id.mpTvTitle;
      TextViewExt mpTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mpTvTitle == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.tvMute;
      TextViewExt tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found and the constructor can
      // run.
      id = R.id.tvToast;
      TextViewExt tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The cast root here and bvCC are the same object; the arguments must match the
      // constructor's parameter order exactly.
      return new FloatingViewControlCenterBinding((BlurViewWallpaper) rootView, bgBrightness,
          bgVolume, bvCC, ccc0, ccc1, ccc10, ccc11, ccc2, ccc3, ccc4, ccc5, ccc6, ccc7, ccc8, ccc9,
          content0Cl0, content1Ll0, content1Ll1, cvBrightness, cvVolume, flBrightness, flVolume,
          headerIvAdd, headerIvPower, ivAirPlane, ivBluetooth, ivBrightness, ivCellular, ivMute,
          ivRotation, ivScreenCast, ivVolume, ivWifi, llContent, llContent0, llContent1, llContent2,
          llContent3, llContent4, llHeader, llMediaPlayer, llMute, mpIvNext, mpIvPlayPause,
          mpIvPrev, mpTvArtist, mpTvTitle, rlAll, tvMute, tvToast);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives the package:type/entry form, for example com.braletor.os.launcher:id/tvToast when only the
    // last lookup fails. Throwing here means no binding is ever returned with a view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller's catch for that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
