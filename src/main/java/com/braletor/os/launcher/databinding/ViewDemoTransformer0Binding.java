/*
 * Wraps the inflated view_demo_transformer_0 layout so callers hold its FrameLayout root through
 * the ViewBinding interface. Both inflate overloads funnel into bind, which checks and casts the
 * root, and the binding keeps no other state.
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

/**
 * Binding for the first demo page of the page-transition preview, whose only bound view is its
 * root.
 */
public final class ViewDemoTransformer0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewDemoTransformer0Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDemoTransformer0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDemoTransformer0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view itself; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_demo_transformer_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDemoTransformer0Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    return new ViewDemoTransformer0Binding((FrameLayout) rootView);
  }
}
