/*
 * Binds the dialog_repeat_limit_type_picker layout and exposes a RadioGroup, three
 * MyCompatRadioButton fields, two TextInputEditText fields and two MyTextInputLayout fields, all
 * under a ScrollView root. Both inflate overloads lead into bind. bind resolves every required
 * child by id and either returns a fully populated binding or throws a NullPointerException naming
 * the first missing id. The root ScrollView is exposed both by getRoot and as
 * dialogRepeatTypePickerHolder.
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

import com.google.android.material.textfield.TextInputEditText;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyCompatRadioButton;
import org.priroto.commons.views.MyTextInputLayout;

public final class DialogRepeatLimitTypePickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioGroup dialogRadioView;

  /**
   * Filled from the root, not found by id, so it is the same ScrollView that getRoot returns.
   */
  @NonNull
  public final ScrollView dialogRepeatTypePickerHolder;

  @NonNull
  public final TextInputEditText repeatTypeCount;

  @NonNull
  public final MyTextInputLayout repeatTypeCountHint;

  @NonNull
  public final TextInputEditText repeatTypeDate;

  @NonNull
  public final MyTextInputLayout repeatTypeDateHint;

  @NonNull
  public final MyCompatRadioButton repeatTypeForever;

  @NonNull
  public final MyCompatRadioButton repeatTypeTillDate;

  @NonNull
  public final MyCompatRadioButton repeatTypeXTimes;

  /**
   * Only bind calls this constructor. It stores each view as given, with no null checks of its
   * own, relying on bind to have found every view.
   */
  private DialogRepeatLimitTypePickerBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup dialogRadioView, @NonNull ScrollView dialogRepeatTypePickerHolder,
      @NonNull TextInputEditText repeatTypeCount, @NonNull MyTextInputLayout repeatTypeCountHint,
      @NonNull TextInputEditText repeatTypeDate, @NonNull MyTextInputLayout repeatTypeDateHint,
      @NonNull MyCompatRadioButton repeatTypeForever,
      @NonNull MyCompatRadioButton repeatTypeTillDate,
      @NonNull MyCompatRadioButton repeatTypeXTimes) {
    this.rootView = rootView;
    this.dialogRadioView = dialogRadioView;
    this.dialogRepeatTypePickerHolder = dialogRepeatTypePickerHolder;
    this.repeatTypeCount = repeatTypeCount;
    this.repeatTypeCountHint = repeatTypeCountHint;
    this.repeatTypeDate = repeatTypeDate;
    this.repeatTypeDateHint = repeatTypeDateHint;
    this.repeatTypeForever = repeatTypeForever;
    this.repeatTypeTillDate = repeatTypeTillDate;
    this.repeatTypeXTimes = repeatTypeXTimes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatLimitTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatLimitTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root instead of parent, while
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_repeat_limit_type_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatLimitTypePickerBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block can name it.
    int id;
    // A break leaves this block early and skips the return. The order of the lookups decides which
    // missing id is reported when more than one is absent.
    missingId: {
      id = R.id.dialog_radio_view;
      RadioGroup dialogRadioView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioView == null) {
        break missingId;
      }

      // Cast from the root rather than looked up. It runs after only the radio group lookup, so a
      // root that is not a ScrollView fails here with ClassCastException even if later views are
      // also missing.
      ScrollView dialogRepeatTypePickerHolder = (ScrollView) rootView;

      id = R.id.repeat_type_count;
      TextInputEditText repeatTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeCount == null) {
        break missingId;
      }

      id = R.id.repeat_type_count_hint;
      MyTextInputLayout repeatTypeCountHint = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeCountHint == null) {
        break missingId;
      }

      id = R.id.repeat_type_date;
      TextInputEditText repeatTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeDate == null) {
        break missingId;
      }

      id = R.id.repeat_type_date_hint;
      MyTextInputLayout repeatTypeDateHint = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeDateHint == null) {
        break missingId;
      }

      id = R.id.repeat_type_forever;
      MyCompatRadioButton repeatTypeForever = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeForever == null) {
        break missingId;
      }

      id = R.id.repeat_type_till_date;
      MyCompatRadioButton repeatTypeTillDate = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeTillDate == null) {
        break missingId;
      }

      id = R.id.repeat_type_x_times;
      MyCompatRadioButton repeatTypeXTimes = ViewBindings.findChildViewById(rootView, id);
      if (repeatTypeXTimes == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed. The root is passed both as rootView
      // and as dialogRepeatTypePickerHolder.
      return new DialogRepeatLimitTypePickerBinding((ScrollView) rootView, dialogRadioView,
          dialogRepeatTypePickerHolder, repeatTypeCount, repeatTypeCountHint, repeatTypeDate,
          repeatTypeDateHint, repeatTypeForever, repeatTypeTillDate, repeatTypeXTimes);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
