/*
 * Wraps an inflated popup_item_row tree in typed references to its LinearLayout root and four
 * named children, so callers reach them as fields instead of looking them up. Instances come only
 * from bind. inflate builds the tree from the layout and passes it to bind, or a caller can call
 * bind on a tree built elsewhere. bind either returns a binding holding every child or throws, so
 * a returned instance never holds a null child.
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
import com.teldetix.ios.launcher.ui.view.widget.ViewLine;
import com.braletor.os.launcher.R;

/**
 * Typed handles to the views of the popup_item_row layout, one row of the long-press popup: its
 * label beside its icon, then the thin divider line0 and the thicker group divider line1.
 */
public final class PopupItemRowBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the view it is given; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewExt ivIcon;

  @NonNull
  public final ViewLine line0;

  @NonNull
  public final View line1;

  @NonNull
  public final TextViewExt tvLabel;

  private PopupItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageViewExt ivIcon,
      @NonNull ViewLine line0, @NonNull View line1, @NonNull TextViewExt tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line0 = line0;
    this.line1 = line1;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.popup_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageViewExt ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line0;
      ViewLine line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast throws ClassCastException if the root given to bind
      // is not a LinearLayout.
      return new PopupItemRowBinding((LinearLayout) rootView, ivIcon, line0, line1, tvLabel);
    }
    // id still holds the first id whose lookup failed, so with only the label absent the message
    // names tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
