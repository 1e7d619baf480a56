/*
 * Binds the wgc_calendar layout, keeping only its FrameLayout root, with no child views. inflate
 * inflates the layout and bind wraps the root after a null check and a cast.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braletor.os.launcher.R;

public final class WgcCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WgcCalendarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WgcCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WgcCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params; it is attached afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wgc_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WgcCalendarBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root throws a NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new WgcCalendarBinding((FrameLayout) rootView);
  }
}
