/*
 * Binds the dialog_custom_period_picker layout: a ScrollView root that doubles as the scroll view
 * field, with a hint and value field for the period, a holder LinearLayout, and a RadioGroup of
 * day, week and month buttons. bind checks seven children by ID in a fixed order and returns a
 * binding only when all are found; otherwise it throws with the first missing ID. inflate just
 * builds the tree and passes its root in.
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

public final class DialogCustomPeriodPickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyTextInputLayout dialogCustomPeriodHint;

  @NonNull
  public final LinearLayout dialogCustomPeriodHolder;

  @NonNull
  public final ScrollView dialogCustomPeriodScrollview;

  @NonNull
  public final TextInputEditText dialogCustomPeriodValue;

  @NonNull
  public final MyCompatRadioButton dialogRadioDays;

  @NonNull
  public final MyCompatRadioButton dialogRadioMonths;

  @NonNull
  public final RadioGroup dialogRadioView;

  @NonNull
  public final MyCompatRadioButton dialogRadioWeeks;

  /**
   * This constructor is private, so the only way to get an instance is through bind, which has
   * already checked that no view is null.
   */
  private DialogCustomPeriodPickerBinding(@NonNull ScrollView rootView,
      @NonNull MyTextInputLayout dialogCustomPeriodHint,
      @NonNull LinearLayout dialogCustomPeriodHolder,
      @NonNull ScrollView dialogCustomPeriodScrollview,
      @NonNull TextInputEditText dialogCustomPeriodValue,
      @NonNull MyCompatRadioButton dialogRadioDays,
      @NonNull MyCompatRadioButton dialogRadioMonths, @NonNull RadioGroup dialogRadioView,
      @NonNull MyCompatRadioButton dialogRadioWeeks) {
    this.rootView = rootView;
    this.dialogCustomPeriodHint = dialogCustomPeriodHint;
    this.dialogCustomPeriodHolder = dialogCustomPeriodHolder;
    this.dialogCustomPeriodScrollview = dialogCustomPeriodScrollview;
    this.dialogCustomPeriodValue = dialogCustomPeriodValue;
    this.dialogRadioDays = dialogRadioDays;
    this.dialogRadioMonths = dialogRadioMonths;
    this.dialogRadioView = dialogRadioView;
    this.dialogRadioWeeks = dialogRadioWeeks;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPeriodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind
    // needs. With true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_custom_period_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPeriodPickerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if dialog_custom_period_value is missing, the
    // first two lookups succeed, id becomes R.id.dialog_custom_period_value, the null result
    // breaks out, and the exception names that resource.
    missingId: {
      id = R.id.dialog_custom_period_hint;
      MyTextInputLayout dialogCustomPeriodHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomPeriodHint == null) {
        break missingId;
      }

      id = R.id.dialog_custom_period_holder;
      LinearLayout dialogCustomPeriodHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomPeriodHolder == null) {
        break missingId;
      }

      // The root is cast to ScrollView between lookups. A root of another type passes the hint and
      // holder checks and then throws ClassCastException.
      ScrollView dialogCustomPeriodScrollview = (ScrollView) rootView;
      id = R.id.dialog_custom_period_value;
      TextInputEditText dialogCustomPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomPeriodValue == null) {
        break missingId;
      }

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

      // The RadioGroup is required just like the buttons and is resolved the same way. A layout
      // lacking the group fails even if all three buttons exist.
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

      return new DialogCustomPeriodPickerBinding((ScrollView) rootView, dialogCustomPeriodHint,
          dialogCustomPeriodHolder, dialogCustomPeriodScrollview, dialogCustomPeriodValue,
          dialogRadioDays, dialogRadioMonths, dialogRadioView, dialogRadioWeeks);
    }
    // This line is reached only by breaking out of the labelled block, because the one successful
    // path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
