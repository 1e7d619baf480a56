/*
 * Binds the checkable_color_button layout: a FrameLayout root containing one AppCompatImageView
 * found by id. bind performs that lookup and throws with the resource name when the view is
 * missing. Only after the lookup succeeds is the root cast, so a missing button is reported before
 * a wrong root type.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class CheckableColorButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root by id rather than being the root itself, and non-null once bind returns.
   */
  @NonNull
  public final AppCompatImageView checkableColorButton;

  private CheckableColorButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkableColorButton) {
    this.rootView = rootView;
    this.checkableColorButton = checkableColorButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableColorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableColorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching is done by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.checkable_color_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableColorButtonBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.checkable_color_button;
      AppCompatImageView checkableColorButton = ViewBindings.findChildViewById(rootView, id);
      if (checkableColorButton == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the lookup succeeds, and it throws
      // ClassCastException for any other root type.
      return new CheckableColorButtonBinding((FrameLayout) rootView, checkableColorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
