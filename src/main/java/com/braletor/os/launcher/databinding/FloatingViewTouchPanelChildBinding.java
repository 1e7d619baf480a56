/*
 * Wraps one touch panel entry, a LinearLayout root holding ivIcon and tvTitle, in an object with
 * typed final fields. Both inflate overloads end in bind, which finds the two children or throws,
 * naming the first absent id.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.teldetix.ios.launcher.test.ImageViewExt;
import com.braletor.os.launcher.R;

public final class FloatingViewTouchPanelChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Private; bind is the only caller, after both lookups succeed.
   */
  private FloatingViewTouchPanelChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewExt ivIcon, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewTouchPanelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewTouchPanelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching, when asked, is done by hand below so
    // that the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.floating_view_touch_panel_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewTouchPanelChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // ivIcon is searched first, so when both children are missing the error names ivIcon.
      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups. A root that is not a LinearLayout but has
      // both children fails with ClassCastException rather than the missing-view message.
      return new FloatingViewTouchPanelChildBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
