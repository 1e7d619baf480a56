/*
 * Gives typed access to the four child views of the dialog_alert_ok layout: a BlurViewWallpaper
 * plus tvMsg, tvPositive and tvTitle. inflate produces the view tree and hands it to bind, which
 * finds each child by ID and either builds the binding or throws.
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

public final class DialogAlertOkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurViewWallpaper bvWallpaper;

  @NonNull
  public final TextViewExt tvMsg;

  @NonNull
  public final TextViewExt tvPositive;

  @NonNull
  public final TextViewExt tvTitle;

  private DialogAlertOkBinding(@NonNull FrameLayout rootView,
      @NonNull BlurViewWallpaper bvWallpaper, @NonNull TextViewExt tvMsg,
      @NonNull TextViewExt tvPositive, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.bvWallpaper = bvWallpaper;
    this.tvMsg = tvMsg;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertOkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id already set to the ID being
    // searched; if tvPositive is absent, tvTitle is not searched and the message names tvPositive.
    missingId: {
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

      // Reached only when all four lookups succeed; the cast needs the root to be a FrameLayout.
      return new DialogAlertOkBinding((FrameLayout) rootView, bvWallpaper, tvMsg, tvPositive,
          tvTitle);
    }
    // getResourceName maps the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
