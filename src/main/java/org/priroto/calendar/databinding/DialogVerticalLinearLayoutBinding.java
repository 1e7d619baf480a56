/*
 * Wraps the dialog_vertical_linear_layout layout, whose root is a single LinearLayout with no
 * child views bound. The inflate overloads inflate the layout and hand it to bind. bind stores the
 * root twice, as rootView and as dialogVerticalLinearLayout, so both fields name the same object.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;

public final class DialogVerticalLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogVerticalLinearLayout;

  private DialogVerticalLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogVerticalLinearLayout) {
    this.rootView = rootView;
    this.dialogVerticalLinearLayout = dialogVerticalLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerticalLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerticalLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned. Attaching
    // is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vertical_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerticalLinearLayoutBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this is the only check: a null view fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout; no lookup by ID is
    // done.
    LinearLayout dialogVerticalLinearLayout = (LinearLayout) rootView;

    return new DialogVerticalLinearLayoutBinding((LinearLayout) rootView, dialogVerticalLinearLayout);
  }
}
