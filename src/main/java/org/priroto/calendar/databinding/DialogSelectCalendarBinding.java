/*
 * Binds the dialog_select_calendar layout and exposes a MyTextView, an ImageView, a RadioGroup, a
 * LinearLayout and the root ScrollView. bind finds the four children by id, in a fixed order, and
 * throws a NullPointerException naming the first missing one. The root fills both getRoot and
 * dialogRadioHolder.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextView;

public final class DialogSelectCalendarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyTextView dialogManageCalendars;

  @NonNull
  public final ImageView dialogRadioDivider;

  @NonNull
  public final RadioGroup dialogRadioGroup;

  /**
   * Same object as the root: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final ScrollView dialogRadioHolder;

  @NonNull
  public final LinearLayout dialogWrapper;

  private DialogSelectCalendarBinding(@NonNull ScrollView rootView,
      @NonNull MyTextView dialogManageCalendars, @NonNull ImageView dialogRadioDivider,
      @NonNull RadioGroup dialogRadioGroup, @NonNull ScrollView dialogRadioHolder,
      @NonNull LinearLayout dialogWrapper) {
    this.rootView = rootView;
    this.dialogManageCalendars = dialogManageCalendars;
    this.dialogRadioDivider = dialogRadioDivider;
    this.dialogRadioGroup = dialogRadioGroup;
    this.dialogRadioHolder = dialogRadioHolder;
    this.dialogWrapper = dialogWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the layout root, not parent. Attaching,
    // when asked, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here, with id still set to the view it was looking for.
    missingId: {
      id = R.id.dialog_manage_calendars;
      MyTextView dialogManageCalendars = ViewBindings.findChildViewById(rootView, id);
      if (dialogManageCalendars == null) {
        break missingId;
      }

      id = R.id.dialog_radio_divider;
      ImageView dialogRadioDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioDivider == null) {
        break missingId;
      }

      id = R.id.dialog_radio_group;
      RadioGroup dialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioGroup == null) {
        break missingId;
      }

      // Runs after three lookups. A root of another class throws ClassCastException here before
      // dialogWrapper is ever checked.
      ScrollView dialogRadioHolder = (ScrollView) rootView;

      id = R.id.dialog_wrapper;
      LinearLayout dialogWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogWrapper == null) {
        break missingId;
      }

      // Only reached when all four lookups found their views. The root is passed both as rootView
      // and as dialogRadioHolder.
      return new DialogSelectCalendarBinding((ScrollView) rootView, dialogManageCalendars,
          dialogRadioDivider, dialogRadioGroup, dialogRadioHolder, dialogWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
