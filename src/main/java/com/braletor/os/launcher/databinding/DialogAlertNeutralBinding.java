/*
 * Wraps the dialog_alert_neutral layout, whose FrameLayout root holds a BlurViewWallpaper and five
 * TextViewExt children, among them tvNegative, tvNeutral and tvPositive. inflate builds the view
 * tree and passes it to bind. bind looks up each child in a fixed sequence and either constructs
 * the binding with all six views or throws, naming the first one it could not find.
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
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class DialogAlertNeutralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurViewWallpaper bvWallpaper;

  @NonNull
  public final TextViewExt tvMsg;

  @NonNull
  public final TextViewExt tvNegative;

  @NonNull
  public final TextViewExt tvNeutral;

  @NonNull
  public final TextViewExt tvPositive;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogAlertNeutralBinding(@NonNull FrameLayout rootView,
      @NonNull BlurViewWallpaper bvWallpaper, @NonNull TextViewExt tvMsg,
      @NonNull TextViewExt tvNegative, @NonNull TextViewExt tvNeutral,
      @NonNull TextViewExt tvPositive, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.bvWallpaper = bvWallpaper;
    this.tvMsg = tvMsg;
    this.tvNegative = tvNegative;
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
  public static DialogAlertNeutralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNeutralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the parent's layout
    // parameters on the root either way; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert_neutral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertNeutralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id variable is reassigned before each search so the throw below can report which view
      // failed; for instance, if tvNegative is absent the search stops there, and tvNeutral,
      // tvPositive and tvTitle are never looked up.
      id = R.id.bvWallpaper;
      BlurViewWallpaper bvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (bvWallpaper == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextViewExt tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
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

      // The cast assumes the root view passed to bind is a FrameLayout; a different root type
      // fails with ClassCastException.
      return new DialogAlertNeutralBinding((FrameLayout) rootView, bvWallpaper, tvMsg, tvNegative,
          tvNeutral, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
