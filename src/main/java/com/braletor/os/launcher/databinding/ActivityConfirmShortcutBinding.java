/*
 * Gives typed access to the views of the activity_confirm_shortcut layout: a card, an icon and a
 * widget preview image, a divider line, a content column and four text views. Both inflate
 * overloads end in bind, which looks up each child by id once and hands the results to the private
 * constructor, so a binding exists only when all nine child views were found. The root FrameLayout
 * also serves as flAll, so flAll and getRoot() return the same object.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.braletor.os.launcher.R;

public final class ActivityConfirmShortcutBinding implements ViewBinding {
  /**
   * Holds the inflated or bound root; it is the same view that bind casts into flAll.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final ImageViewExt ivPreviewWidget;

  @NonNull
  public final ViewLine lineCenter;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextViewExt tvAdd;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final TextViewExt tvLabel;

  @NonNull
  public final TextViewExt tvTitle;

  private ActivityConfirmShortcutBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBg,
      @NonNull FrameLayout flAll, @NonNull ImageViewExt ivIcon,
      @NonNull ImageViewExt ivPreviewWidget, @NonNull ViewLine lineCenter,
      @NonNull LinearLayout llContent, @NonNull TextViewExt tvAdd, @NonNull TextViewExt tvCancel,
      @NonNull TextViewExt tvLabel, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.flAll = flAll;
    this.ivIcon = ivIcon;
    this.ivPreviewWidget = ivPreviewWidget;
    this.lineCenter = lineCenter;
    this.llContent = llContent;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created with no layout params from a parent
    // and is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, because with true the inflater
    // returns the parent rather than the new view, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_confirm_shortcut, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmShortcutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the earliest absent view is the one reported; for
      // example, with both ivIcon and tvTitle absent, id holds R.id.ivIcon when the block is left.
      id = R.id.cvBg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      // flAll is not looked up: the root itself is cast. A root that is not a FrameLayout fails
      // here with a ClassCastException once cvBg has been found.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPreviewWidget;
      ImageViewExt ivPreviewWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewWidget == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      ViewLine lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextViewExt tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument matches its NonNull
      // annotation.
      return new ActivityConfirmShortcutBinding((FrameLayout) rootView, cvBg, flAll, ivIcon,
          ivPreviewWidget, lineCenter, llContent, tvAdd, tvCancel, tvLabel, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its package:id/name form, so a missing tvAdd gives a message ending in id/tvAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
