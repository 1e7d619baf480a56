/*
 * Binds a row pairing a MyCompatRadioButton with a color ImageView under a RelativeLayout root.
 * bind looks up the radio button, then the image, and builds the binding only when both exist. The
 * root is cast only at construction, so a missing child is reported before a root of the wrong
 * type.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyCompatRadioButton;

public final class RadioButtonWithColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyCompatRadioButton dialogRadioButton;

  @NonNull
  public final ImageView dialogRadioColor;

  private RadioButtonWithColorBinding(@NonNull RelativeLayout rootView,
      @NonNull MyCompatRadioButton dialogRadioButton, @NonNull ImageView dialogRadioColor) {
    this.rootView = rootView;
    this.dialogRadioButton = dialogRadioButton;
    this.dialogRadioColor = dialogRadioColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonWithColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonWithColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView below and only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_button_with_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonWithColorBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the radio button is found but the image is not, id is left at
    // R.id.dialog_radio_color when the block is exited.
    missingId: {
      id = R.id.dialog_radio_button;
      MyCompatRadioButton dialogRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioButton == null) {
        break missingId;
      }

      id = R.id.dialog_radio_color;
      ImageView dialogRadioColor = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioColor == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both
      // children have been found.
      return new RadioButtonWithColorBinding((RelativeLayout) rootView, dialogRadioButton, dialogRadioColor);
    }
    // The message names the resource, for example "org.priroto.calendar:id/dialog_radio_color".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
