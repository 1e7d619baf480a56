/*
 * Binds the six child views of the dialog_alert_accessibility layout to typed final fields so
 * callers reach them without repeated lookups. Both inflate overloads inflate the layout and pass
 * the root to bind, which resolves every child by ID and builds the instance through the private
 * constructor. bind can also be called on a view inflated elsewhere.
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

public final class DialogAlertAccessibilityBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, the one method the ViewBinding interface requires.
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

  private DialogAlertAccessibilityBinding(@NonNull FrameLayout rootView,
      @NonNull BlurViewWallpaper bvWallpaper, @NonNull ViewLine lineCenter,
      @NonNull TextViewExt tvMsg, @NonNull TextViewExt tvNeutral, @NonNull TextViewExt tvPositive,
      @NonNull TextViewExt tvTitle) {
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
  public static DialogAlertAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets its layout parameters apply to the root,
    // while attaching is left to attachToParent; with that flag true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_alert_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertAccessibilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes its ID to id before searching, so a break leaves id naming the first view
      // not found; with bvWallpaper found and lineCenter absent, the message names lineCenter.
      id = R.id.bvWallpaper;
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

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogAlertAccessibilityBinding((FrameLayout) rootView, bvWallpaper, lineCenter,
          tvMsg, tvNeutral, tvPositive, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
