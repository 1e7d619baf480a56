/*
 * Binds the dialog_calendar layout, a LinearLayout root that is also the dialog holder, with four
 * required children: a color ImageView, its MyTextView label, a TextInputEditText title and the
 * MyTextInputLayout around it. bind resolves them by ID in that order and builds the binding only
 * if all are present. Otherwise it throws, naming the first gap.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextInputLayout;
import org.priroto.commons.views.MyTextView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarDialogHolder;

  @NonNull
  public final ImageView typeColor;

  @NonNull
  public final MyTextView typeColorLabel;

  @NonNull
  public final TextInputEditText typeTitle;

  @NonNull
  public final MyTextInputLayout typeTitleHint;

  private DialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarDialogHolder, @NonNull ImageView typeColor,
      @NonNull MyTextView typeColorLabel, @NonNull TextInputEditText typeTitle,
      @NonNull MyTextInputLayout typeTitleHint) {
    this.rootView = rootView;
    this.calendarDialogHolder = calendarDialogHolder;
    this.typeColor = typeColor;
    this.typeColorLabel = typeColorLabel;
    this.typeTitle = typeTitle;
    this.typeTitleHint = typeTitleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach set to false, the inflater can size the root from the
    // parent's layout parameters while still returning the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // The cast happens first, so a root that is not a LinearLayout throws ClassCastException
    // before any child lookup.
    LinearLayout calendarDialogHolder = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.type_color;
      ImageView typeColor = ViewBindings.findChildViewById(rootView, id);
      if (typeColor == null) {
        break missingId;
      }

      id = R.id.type_color_label;
      MyTextView typeColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeColorLabel == null) {
        break missingId;
      }

      id = R.id.type_title;
      // findChildViewById is generic, so the declared type here fixes the cast. A view with this
      // ID but of another type would throw ClassCastException rather than break out.
      TextInputEditText typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.type_title_hint;
      MyTextInputLayout typeTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleHint == null) {
        break missingId;
      }

      return new DialogCalendarBinding((LinearLayout) rootView, calendarDialogHolder, typeColor,
          typeColorLabel, typeTitle, typeTitleHint);
    }
    // For example, if type_title is present but type_title_hint is not, id here is
    // R.id.type_title_hint and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
