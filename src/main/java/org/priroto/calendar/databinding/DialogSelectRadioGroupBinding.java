/*
 * Wraps the dialog_select_radio_group layout, whose root is a ScrollView holding a RadioGroup. The
 * inflate overloads build the view and delegate to bind. bind looks up the RadioGroup by ID and
 * reuses the root itself for the holder field, so rootView and dialogRadioHolder refer to the same
 * ScrollView.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class DialogSelectRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup dialogRadioGroup;

  @NonNull
  public final ScrollView dialogRadioHolder;

  private DialogSelectRadioGroupBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup dialogRadioGroup, @NonNull ScrollView dialogRadioHolder) {
    this.rootView = rootView;
    this.dialogRadioGroup = dialogRadioGroup;
    this.dialogRadioHolder = dialogRadioHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the RadioGroup is searched for. findChildViewById looks among the root's descendants,
      // not at the root itself.
      id = R.id.dialog_radio_group;
      RadioGroup dialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioGroup == null) {
        break missingId;
      }

      // The holder is the root view itself, so no lookup can fail here. The cast throws
      // ClassCastException if the root is not a ScrollView.
      ScrollView dialogRadioHolder = (ScrollView) rootView;

      return new DialogSelectRadioGroupBinding((ScrollView) rootView, dialogRadioGroup,
          dialogRadioHolder);
    }
    // Reached only when the RadioGroup was not found; id still holds R.id.dialog_radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
