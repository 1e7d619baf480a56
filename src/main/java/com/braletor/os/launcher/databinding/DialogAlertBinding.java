/*
 * Holds typed references to the views of the dialog_alert layout: a BlurViewWallpaper, a ViewLine
 * and four TextViewExt fields. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing view tree. bind finds each child by ID and fails
 * fast if any is absent, so a returned binding never holds a null field.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class DialogAlertBinding implements ViewBinding {
  /**
   * The inflated root, handed out by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurViewWallpaper bvWallpaper;

  @NonNull
  public final ViewLine lineCenter;

  @NonNull
  public final TextViewExt tvMsg;

  @NonNull
  public final TextViewExt tvNeutral;

  @NonNull
  public final TextViewExt tvPositive;

  @NonNull
  public final TextViewExt tvTitle;

  private DialogAlertBinding(@NonNull FrameLayout rootView, @NonNull BlurViewWallpaper bvWallpaper,
      @NonNull ViewLine lineCenter, @NonNull TextViewExt tvMsg, @NonNull TextViewExt tvNeutral,
      @NonNull TextViewExt tvPositive, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.bvWallpaper = bvWallpaper;
    this.lineCenter = lineCenter;
    this.tvMsg = tvMsg;
    this.tvNeutral = tvNeutral;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the root is added by hand below, so parent may be null
    // only when that flag is false.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the return and lands
    // on the throw, while id, declared outside the block, still holds the ID that failed.
    missingId: {
      id = R.id.bvWallpaper;
      // Lookups run in field order, so if both tvMsg and tvTitle were absent, only tvMsg would be
      // reported.
      BlurViewWallpaper bvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (bvWallpaper == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      ViewLine lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNeutral;
      TextViewExt tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextViewExt tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAlertBinding((FrameLayout) rootView, bvWallpaper, lineCenter, tvMsg, tvNeutral,
          tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name rather than
    // returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
