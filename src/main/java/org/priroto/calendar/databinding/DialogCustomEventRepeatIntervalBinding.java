/*
 * Binds the dialog_custom_event_repeat_interval layout. Its ScrollView root, also exposed as the
 * scroll view field, holds an interval hint and value field, a holder LinearLayout, and a
 * RadioGroup with day, week, month and year buttons. inflate creates the tree and optionally adds
 * it to the parent; bind then looks up the eight children by ID in a fixed order. Either all eight
 * are found and one binding object holds them with the root, or an exception names the first ID
 * that was missing.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyCompatRadioButton;
import org.priroto.commons.views.MyTextInputLayout;

public final class DialogCustomEventRepeatIntervalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyTextInputLayout dialogCustomRepeatIntervalHint;

  @NonNull
  public final LinearLayout dialogCustomRepeatIntervalHolder;

  @NonNull
  public final ScrollView dialogCustomRepeatIntervalScrollview;

  @NonNull
  public final TextInputEditText dialogCustomRepeatIntervalValue;

  @NonNull
  public final MyCompatRadioButton dialogRadioDays;

  @NonNull
  public final MyCompatRadioButton dialogRadioMonths;

  @NonNull
  public final RadioGroup dialogRadioView;

  @NonNull
  public final MyCompatRadioButton dialogRadioWeeks;

  @NonNull
  public final MyCompatRadioButton dialogRadioYears;

  /**
   * Only bind calls this private constructor, after every view has been checked. The fields are
   * final, so a binding never changes which views it refers to.
   */
  private DialogCustomEventRepeatIntervalBinding(@NonNull ScrollView rootView,
      @NonNull MyTextInputLayout dialogCustomRepeatIntervalHint,
      @NonNull LinearLayout dialogCustomRepeatIntervalHolder,
      @NonNull ScrollView dialogCustomRepeatIntervalScrollview,
      @NonNull TextInputEditText dialogCustomRepeatIntervalValue,
      @NonNull MyCompatRadioButton dialogRadioDays, @NonNull MyCompatRadioButton dialogRadioMonths,
      @NonNull RadioGroup dialogRadioView, @NonNull MyCompatRadioButton dialogRadioWeeks,
      @NonNull MyCompatRadioButton dialogRadioYears) {
    this.rootView = rootView;
    this.dialogCustomRepeatIntervalHint = dialogCustomRepeatIntervalHint;
    this.dialogCustomRepeatIntervalHolder = dialogCustomRepeatIntervalHolder;
    this.dialogCustomRepeatIntervalScrollview = dialogCustomRepeatIntervalScrollview;
    this.dialogCustomRepeatIntervalValue = dialogCustomRepeatIntervalValue;
    this.dialogRadioDays = dialogRadioDays;
    this.dialogRadioMonths = dialogRadioMonths;
    this.dialogRadioView = dialogRadioView;
    this.dialogRadioWeeks = dialogRadioWeeks;
    this.dialogRadioYears = dialogRadioYears;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomEventRepeatIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomEventRepeatIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. addView below does the attaching,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_event_repeat_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomEventRepeatIntervalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching. A null result breaks out with id naming
    // that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.dialog_custom_repeat_interval_hint;
      MyTextInputLayout dialogCustomRepeatIntervalHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomRepeatIntervalHint == null) {
        break missingId;
      }

      id = R.id.dialog_custom_repeat_interval_holder;
      LinearLayout dialogCustomRepeatIntervalHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomRepeatIntervalHolder == null) {
        break missingId;
      }

      // The scroll view field is the root cast again, placed after the hint and holder lookups. A
      // root of another type therefore fails only once those two have been found.
      ScrollView dialogCustomRepeatIntervalScrollview = (ScrollView) rootView;
      id = R.id.dialog_custom_repeat_interval_value;
      TextInputEditText dialogCustomRepeatIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomRepeatIntervalValue == null) {
        break missingId;
      }

      // The radio lookups go days, months, view, weeks, years. So with both the months button and
      // the group missing, the message names dialog_radio_months, the first one reached.
      id = R.id.dialog_radio_days;
      MyCompatRadioButton dialogRadioDays = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioDays == null) {
        break missingId;
      }

      id = R.id.dialog_radio_months;
      MyCompatRadioButton dialogRadioMonths = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioMonths == null) {
        break missingId;
      }

      id = R.id.dialog_radio_view;
      RadioGroup dialogRadioView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioView == null) {
        break missingId;
      }

      id = R.id.dialog_radio_weeks;
      MyCompatRadioButton dialogRadioWeeks = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioWeeks == null) {
        break missingId;
      }

      id = R.id.dialog_radio_years;
      MyCompatRadioButton dialogRadioYears = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioYears == null) {
        break missingId;
      }

      // The root is passed both as rootView and as dialogCustomRepeatIntervalScrollview, so
      // getRoot and that field return the same ScrollView.
      return new DialogCustomEventRepeatIntervalBinding((ScrollView) rootView,
          dialogCustomRepeatIntervalHint, dialogCustomRepeatIntervalHolder,
          dialogCustomRepeatIntervalScrollview, dialogCustomRepeatIntervalValue, dialogRadioDays,
          dialogRadioMonths, dialogRadioView, dialogRadioWeeks, dialogRadioYears);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
