/*
 * Holds typed references to the views of the dialog_select_holiday_types layout: a LinearLayout
 * root, three checkboxes, and the RelativeLayout holder around each checkbox. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing view to bind. Both
 * paths end in bind, which looks up all six children by ID and hands them to the private
 * constructor. The references are final, so a binding always points at the views it was built
 * with.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppCompatCheckbox;

public final class DialogSelectHolidayTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox otherCheckbox;

  @NonNull
  public final RelativeLayout otherCheckboxHolder;

  @NonNull
  public final MyAppCompatCheckbox publicCheckbox;

  @NonNull
  public final RelativeLayout publicCheckboxHolder;

  @NonNull
  public final MyAppCompatCheckbox regionalCheckbox;

  @NonNull
  public final RelativeLayout regionalCheckboxHolder;

  private DialogSelectHolidayTypesBinding(@NonNull LinearLayout rootView,
      @NonNull MyAppCompatCheckbox otherCheckbox, @NonNull RelativeLayout otherCheckboxHolder,
      @NonNull MyAppCompatCheckbox publicCheckbox, @NonNull RelativeLayout publicCheckboxHolder,
      @NonNull MyAppCompatCheckbox regionalCheckbox,
      @NonNull RelativeLayout regionalCheckboxHolder) {
    this.rootView = rootView;
    this.otherCheckbox = otherCheckbox;
    this.otherCheckboxHolder = otherCheckboxHolder;
    this.publicCheckbox = publicCheckbox;
    this.publicCheckboxHolder = publicCheckboxHolder;
    this.regionalCheckbox = regionalCheckbox;
    this.regionalCheckboxHolder = regionalCheckboxHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectHolidayTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectHolidayTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root's layout params are built for that container.
    // Attaching is done separately below, so the returned view is always the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_holiday_types, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectHolidayTypesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup fails the code after the block can
    // report which view was missing.
    int id;
    // Each lookup either stores a child view or leaves the labeled block, so the constructor is
    // reached only when all six children were found. For example, if public_checkbox is absent, id
    // still equals R.id.public_checkbox when the break runs, and the message names that resource.
    missingId: {
      id = R.id.other_checkbox;
      MyAppCompatCheckbox otherCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckbox == null) {
        break missingId;
      }

      id = R.id.other_checkbox_holder;
      RelativeLayout otherCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.public_checkbox;
      MyAppCompatCheckbox publicCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (publicCheckbox == null) {
        break missingId;
      }

      id = R.id.public_checkbox_holder;
      RelativeLayout publicCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (publicCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.regional_checkbox;
      MyAppCompatCheckbox regionalCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (regionalCheckbox == null) {
        break missingId;
      }

      id = R.id.regional_checkbox_holder;
      RelativeLayout regionalCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (regionalCheckboxHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogSelectHolidayTypesBinding((LinearLayout) rootView, otherCheckbox,
          otherCheckboxHolder, publicCheckbox, publicCheckboxHolder, regionalCheckbox,
          regionalCheckboxHolder);
    }
    // Converts the failed ID into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
