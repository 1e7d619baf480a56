/*
 * Wraps the floating help layout in an object whose final fields hold its views, typed as the
 * layout declares them. Both inflate overloads end in bind. bind casts the root to FrameLayout and
 * looks up header, llContent, tvGotIt, tvMsg and tvTitle beneath it. It then either builds the
 * binding or throws, naming the first id it could not find. A binding holds view references only,
 * so it stays valid only alongside the view tree that getRoot returns.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.ui.view.floating.FloatingHelpHeader;
import com.braletor.os.launcher.R;

public final class FloatingViewHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final FloatingHelpHeader header;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextViewExt tvGotIt;

  @NonNull
  public final TextViewExt tvMsg;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Private, so a binding exists only after bind has found every required view non-null.
   */
  private FloatingViewHelpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAll,
      @NonNull FloatingHelpHeader header, @NonNull LinearLayout llContent,
      @NonNull TextViewExt tvGotIt, @NonNull TextViewExt tvMsg, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.header = header;
    this.llContent = llContent;
    this.tvGotIt = tvGotIt;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for that parent
    // while still returning the inflated root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.floating_view_help, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view error.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.header;
      FloatingHelpHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      TextViewExt tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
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

      return new FloatingViewHelpBinding((FrameLayout) rootView, flAll, header, llContent, tvGotIt,
          tvMsg, tvTitle);
    }
    // Example: if header and llContent are found but tvGotIt is not, id still holds R.id.tvGotIt
    // here, and the message ends with a resource name of the form package:id/tvGotIt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
