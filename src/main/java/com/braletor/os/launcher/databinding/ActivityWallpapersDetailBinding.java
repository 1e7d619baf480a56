/*
 * Binds the activity_wallpapers_detail layout, a RelativeLayout root with twenty-one required
 * descendants: image and text views, linear layouts, a ProgressBar, a nested RelativeLayout, a
 * RoundedImageView, and status and navigation bar views. Callers reach the tree through inflate,
 * which inflates it and can attach it, or pass an existing view to bind. bind searches for each id
 * in the order the fields are declared and stops at the first one that is absent, so when several
 * views are missing only the earliest in that order is reported. The private constructor only
 * stores the references, and no field changes after construction.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.NavigationBarView;
import com.teldetix.ios.launcher.ui.view.widget.StatusBarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braletor.os.launcher.R;

public final class ActivityWallpapersDetailBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; unlike the list binding's flAll, none of the public fields
   * here refers to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, it is resolved by id anywhere beneath the root, so it may sit at
   * any depth rather than only as a direct child.
   */
  @NonNull
  public final LinearLayout chooseLlBoth;

  @NonNull
  public final LinearLayout chooseLlHome;

  @NonNull
  public final LinearLayout chooseLlLock;

  @NonNull
  public final ImageViewExt ivBgBlur;

  @NonNull
  public final ImageViewExt ivDownload;

  @NonNull
  public final ImageViewExt ivSet;

  @NonNull
  public final RoundedImageView ivWallpaper;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final NavigationBarView navigationView;

  @NonNull
  public final ProgressBar pbSet;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final ImageViewExt setIvBoth;

  @NonNull
  public final ImageViewExt setIvHome;

  @NonNull
  public final ImageViewExt setIvLock;

  @NonNull
  public final LinearLayout setLlContent;

  /**
   * statusView and navigationView are custom view types; this class only finds and stores them and
   * calls nothing on them.
   */
  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextViewExt tvDownload;

  @NonNull
  public final TextViewExt tvFileContent;

  @NonNull
  public final TextViewExt tvNameContent;

  @NonNull
  public final TextViewExt tvSet;

  @NonNull
  public final TextViewExt tvSizeContent;

  /**
   * Takes references in the same order bind resolves them. Many neighbouring parameters share a
   * type, so two swapped arguments would still compile and would silently mix up the fields.
   */
  private ActivityWallpapersDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chooseLlBoth, @NonNull LinearLayout chooseLlHome,
      @NonNull LinearLayout chooseLlLock, @NonNull ImageViewExt ivBgBlur,
      @NonNull ImageViewExt ivDownload, @NonNull ImageViewExt ivSet,
      @NonNull RoundedImageView ivWallpaper, @NonNull LinearLayout llInfo,
      @NonNull NavigationBarView navigationView, @NonNull ProgressBar pbSet,
      @NonNull RelativeLayout rlSet, @NonNull ImageViewExt setIvBoth,
      @NonNull ImageViewExt setIvHome, @NonNull ImageViewExt setIvLock,
      @NonNull LinearLayout setLlContent, @NonNull StatusBarView statusView,
      @NonNull TextViewExt tvDownload, @NonNull TextViewExt tvFileContent,
      @NonNull TextViewExt tvNameContent, @NonNull TextViewExt tvSet,
      @NonNull TextViewExt tvSizeContent) {
    this.rootView = rootView;
    this.chooseLlBoth = chooseLlBoth;
    this.chooseLlHome = chooseLlHome;
    this.chooseLlLock = chooseLlLock;
    this.ivBgBlur = ivBgBlur;
    this.ivDownload = ivDownload;
    this.ivSet = ivSet;
    this.ivWallpaper = ivWallpaper;
    this.llInfo = llInfo;
    this.navigationView = navigationView;
    this.pbSet = pbSet;
    this.rlSet = rlSet;
    this.setIvBoth = setIvBoth;
    this.setIvHome = setIvHome;
    this.setIvLock = setIvLock;
    this.setLlContent = setLlContent;
    this.statusView = statusView;
    this.tvDownload = tvDownload;
    this.tvFileContent = tvFileContent;
    this.tvNameContent = tvNameContent;
    this.tvSet = tvSet;
    this.tvSizeContent = tvSizeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpapersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpapersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive LayoutParams; attachToRoot stays false, so the
    // view is added through addView below, and only on request.
    View root = inflater.inflate(R.layout.activity_wallpapers_detail, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpapersDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of lookups starts here and fixes which missing id gets reported. For instance,
      // if both choose_llHome and tvSet are absent, the break happens at choose_llHome and tvSet
      // is never searched.
      id = R.id.choose_llBoth;
      LinearLayout chooseLlBoth = ViewBindings.findChildViewById(rootView, id);
      if (chooseLlBoth == null) {
        break missingId;
      }

      id = R.id.choose_llHome;
      LinearLayout chooseLlHome = ViewBindings.findChildViewById(rootView, id);
      if (chooseLlHome == null) {
        break missingId;
      }

      id = R.id.choose_llLock;
      LinearLayout chooseLlLock = ViewBindings.findChildViewById(rootView, id);
      if (chooseLlLock == null) {
        break missingId;
      }

      id = R.id.ivBgBlur;
      ImageViewExt ivBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlur == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageViewExt ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageViewExt ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      // findChildViewById's generic return type is inferred from this assignment, so a view of
      // another class under this id throws ClassCastException here instead of returning null.
      RoundedImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationBarView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pbSet;
      ProgressBar pbSet = ViewBindings.findChildViewById(rootView, id);
      if (pbSet == null) {
        break missingId;
      }

      id = R.id.rlSet;
      RelativeLayout rlSet = ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.setIvBoth;
      ImageViewExt setIvBoth = ViewBindings.findChildViewById(rootView, id);
      if (setIvBoth == null) {
        break missingId;
      }

      id = R.id.setIvHome;
      ImageViewExt setIvHome = ViewBindings.findChildViewById(rootView, id);
      if (setIvHome == null) {
        break missingId;
      }

      id = R.id.setIvLock;
      ImageViewExt setIvLock = ViewBindings.findChildViewById(rootView, id);
      if (setIvLock == null) {
        break missingId;
      }

      // The layout id keeps its underscore, set_llContent, while the field is named setLlContent;
      // the choose_ ids follow the same pattern.
      id = R.id.set_llContent;
      LinearLayout setLlContent = ViewBindings.findChildViewById(rootView, id);
      if (setLlContent == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextViewExt tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvFileContent;
      TextViewExt tvFileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFileContent == null) {
        break missingId;
      }

      id = R.id.tvNameContent;
      TextViewExt tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextViewExt tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvSizeContent;
      TextViewExt tvSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeContent == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The RelativeLayout cast here still
      // throws ClassCastException for a root of another type, after every search has run.
      return new ActivityWallpapersDetailBinding((RelativeLayout) rootView, chooseLlBoth,
          chooseLlHome, chooseLlLock, ivBgBlur, ivDownload, ivSet, ivWallpaper, llInfo,
          navigationView, pbSet, rlSet, setIvBoth, setIvHome, setIvLock, setLlContent, statusView,
          tvDownload, tvFileContent, tvNameContent, tvSet, tvSizeContent);
    }
    // id is left at the first lookup that returned null, and getResourceName turns it into the
    // package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
