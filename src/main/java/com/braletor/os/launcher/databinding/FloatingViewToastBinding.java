/*
 * Wraps the floating toast layout in an object whose final fields hold its views. Both inflate
 * overloads end in bind. bind casts the root to FrameLayout and looks up ivIcon, rlContent, tvMsg
 * and tvTitle beneath it. It then either builds the binding or throws, naming the first id not
 * found.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class FloatingViewToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextViewExt tvMsg;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private FloatingViewToastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAll,
      @NonNull ImageViewExt ivIcon, @NonNull RelativeLayout rlContent, @NonNull TextViewExt tvMsg,
      @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root LayoutParams for that parent
    // while returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.floating_view_toast, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewToastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // is searched for.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FloatingViewToastBinding((FrameLayout) rootView, flAll, ivIcon, rlContent, tvMsg,
          tvTitle);
    }
    // Example: with ivIcon and rlContent present but tvMsg absent, id holds R.id.tvMsg, so
    // getResourceName yields a name of the form package:id/tvMsg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
