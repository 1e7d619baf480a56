/*
 * Binds the import dialog layout, whose ConstraintLayout root holds a calendar color image, a
 * title field with its hint layout, and a checkbox inside a holder. inflate creates the layout and
 * passes its root to bind, which can also be applied to a view inflated elsewhere. bind locates
 * the five children by ID and throws on the first missing one. It takes the holder from the root
 * itself, so importEventsHolder and getRoot refer to one object.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppCompatCheckbox;
import org.priroto.commons.views.MyTextInputLayout;

public final class DialogImportEventsBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout; importEventsHolder holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView importCalendarColor;

  @NonNull
  public final MyTextInputLayout importCalendarHint;

  @NonNull
  public final TextInputEditText importCalendarTitle;

  @NonNull
  public final MyAppCompatCheckbox importEventsCheckbox;

  @NonNull
  public final RelativeLayout importEventsCheckboxHolder;

  /**
   * Not looked up by ID; bind assigns it from the root by a cast.
   */
  @NonNull
  public final ConstraintLayout importEventsHolder;

  private DialogImportEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView importCalendarColor, @NonNull MyTextInputLayout importCalendarHint,
      @NonNull TextInputEditText importCalendarTitle,
      @NonNull MyAppCompatCheckbox importEventsCheckbox,
      @NonNull RelativeLayout importEventsCheckboxHolder,
      @NonNull ConstraintLayout importEventsHolder) {
    this.rootView = rootView;
    this.importCalendarColor = importCalendarColor;
    this.importCalendarHint = importCalendarHint;
    this.importCalendarTitle = importCalendarTitle;
    this.importEventsCheckbox = importEventsCheckbox;
    this.importEventsCheckboxHolder = importEventsCheckboxHolder;
    this.importEventsHolder = importEventsHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout parameters without the inflater attaching
    // the view. Attaching happens below only when it is asked for.
    View root = inflater.inflate(R.layout.dialog_import_events, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportEventsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.import_calendar_color;
      // Searches below rootView. If the result is null, the break leaves id at this value so the
      // error can name it.
      ImageView importCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (importCalendarColor == null) {
        break missingId;
      }

      id = R.id.import_calendar_hint;
      MyTextInputLayout importCalendarHint = ViewBindings.findChildViewById(rootView, id);
      if (importCalendarHint == null) {
        break missingId;
      }

      id = R.id.import_calendar_title;
      TextInputEditText importCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (importCalendarTitle == null) {
        break missingId;
      }

      id = R.id.import_events_checkbox;
      MyAppCompatCheckbox importEventsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (importEventsCheckbox == null) {
        break missingId;
      }

      id = R.id.import_events_checkbox_holder;
      RelativeLayout importEventsCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (importEventsCheckboxHolder == null) {
        break missingId;
      }

      // No null check is needed because the root is already known to exist. A root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout importEventsHolder = (ConstraintLayout) rootView;

      return new DialogImportEventsBinding((ConstraintLayout) rootView, importCalendarColor,
          importCalendarHint, importCalendarTitle, importEventsCheckbox, importEventsCheckboxHolder,
          importEventsHolder);
    }
    // id holds the last ID tried. For example, a missing import_events_checkbox_holder is reported
    // with a resource name ending in id/import_events_checkbox_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
