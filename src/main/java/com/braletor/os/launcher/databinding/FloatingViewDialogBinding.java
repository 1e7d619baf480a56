/*
 * Binds the dialog layout to typed references: inflate builds the tree and passes it to bind,
 * which resolves each child id in order and throws with the first id it cannot find, so a returned
 * binding always has every field set.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.braletor.os.launcher.R;

/**
 * Holds only final view references; the root is a FrameLayout, and the same object is also exposed
 * as flAll.
 */
public final class FloatingViewDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ViewLine lineCenter;

  @NonNull
  public final TextViewExt tvCancel;

  @NonNull
  public final TextViewExt tvMsg;

  @NonNull
  public final TextViewExt tvOk;

  @NonNull
  public final TextViewExt tvTitle;

  private FloatingViewDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBg,
      @NonNull FrameLayout flAll, @NonNull ViewLine lineCenter, @NonNull TextViewExt tvCancel,
      @NonNull TextViewExt tvMsg, @NonNull TextViewExt tvOk, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.flAll = flAll;
    this.lineCenter = lineCenter;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root is added to it below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cvBg;
      CardView cvBg = ViewBindings.findChildViewById(rootView, id);
      if (cvBg == null) {
        break missingId;
      }

      // flAll is the root cast, not a child lookup, so flAll and getRoot return one view; if the
      // root is not a FrameLayout, this cast throws ClassCastException once cvBg has been found.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.lineCenter;
      ViewLine lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextViewExt tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; tvCancel, tvMsg, tvOk and tvTitle
      // share a type, so a swap would compile and bind the wrong view.
      return new FloatingViewDialogBinding((FrameLayout) rootView, cvBg, flAll, lineCenter,
          tvCancel, tvMsg, tvOk, tvTitle);
    }
    // Reached only by a break, so id names the first failed lookup; for example, tvMsg is named
    // when cvBg, lineCenter and tvCancel were found but tvMsg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
