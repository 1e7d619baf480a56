/*
 * Gives callers the FrameLayout root of the inflated empty_view_holder layout through the
 * ViewBinding interface. Both inflate overloads delegate to bind, and the binding holds only that
 * root.
 */
package com.home.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.home.base.R;

/**
 * Binding for the empty_view_holder layout, an empty list row whose only bound view is its root.
 */
public final class EmptyViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyViewHolderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup to create LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewHolderBinding bind(@NonNull View rootView) {
    // Checked at runtime because the @NonNull annotation does not stop a null argument; a root
    // that is not a FrameLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewHolderBinding((FrameLayout) rootView);
  }
}
