/*
 * Binds the dialog_edit layout, whose FrameLayout root holds a BlurViewWallpaper, an EditTextExt
 * field named et, a ViewLine and three TextViewExt fields. inflate creates the tree and passes it
 * to bind. bind searches for each child by ID in field order and returns a binding only when all
 * six exist; otherwise it throws with the name of the first one missing.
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

import com.home.base.view.EditTextExt;
import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.braletor.os.launcher.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurViewWallpaper bvWallpaper;

  @NonNull
  public final EditTextExt et;

  @NonNull
  public final ViewLine lineCenter;

  @NonNull
  public final TextViewExt tvNeutral;

  @NonNull
  public final TextViewExt tvPositive;

  @NonNull
  public final TextViewExt tvTitle;

  private DialogEditBinding(@NonNull FrameLayout rootView, @NonNull BlurViewWallpaper bvWallpaper,
      @NonNull EditTextExt et, @NonNull ViewLine lineCenter, @NonNull TextViewExt tvNeutral,
      @NonNull TextViewExt tvPositive, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.bvWallpaper = bvWallpaper;
    this.et = et;
    this.lineCenter = lineCenter;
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
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container's layout parameters reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching happens below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks to the throw after the block; since id is assigned before each
    // search, an absent et, for example, leaves id set to R.id.et and the message names et.
    missingId: {
      id = R.id.bvWallpaper;
      BlurViewWallpaper bvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (bvWallpaper == null) {
        break missingId;
      }

      id = R.id.et;
      EditTextExt et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      ViewLine lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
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

      // The cast assumes the root view is a FrameLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new DialogEditBinding((FrameLayout) rootView, bvWallpaper, et, lineCenter, tvNeutral,
          tvPositive, tvTitle);
    }
    // Runs only after a break, turning the failed numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
