/*
 * Binds the dialog_select_calendars layout: a ScrollView root that also serves as
 * dialogSelectCalendarsScrollview, plus a LinearLayout, a MyTextView and a RelativeLayout found by
 * id. The inflate overloads inflate without attaching, add the root to parent only on request, and
 * then call bind. bind either returns the complete binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextView;

public final class DialogSelectCalendarsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout dialogSelectCalendarsHolder;

  @NonNull
  public final MyTextView dialogSelectCalendarsPlaceholder;

  /**
   * Filled from a cast of the root, so it is the same instance getRoot() returns.
   */
  @NonNull
  public final ScrollView dialogSelectCalendarsScrollview;

  @NonNull
  public final RelativeLayout dialogSelectCalendarsWrapper;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private DialogSelectCalendarsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout dialogSelectCalendarsHolder,
      @NonNull MyTextView dialogSelectCalendarsPlaceholder,
      @NonNull ScrollView dialogSelectCalendarsScrollview,
      @NonNull RelativeLayout dialogSelectCalendarsWrapper) {
    this.rootView = rootView;
    this.dialogSelectCalendarsHolder = dialogSelectCalendarsHolder;
    this.dialogSelectCalendarsPlaceholder = dialogSelectCalendarsPlaceholder;
    this.dialogSelectCalendarsScrollview = dialogSelectCalendarsScrollview;
    this.dialogSelectCalendarsWrapper = dialogSelectCalendarsWrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCalendarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, while
    // the call still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_select_calendars, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCalendarsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Any break skips the return and falls through to the exception. With several views missing,
    // only the first in this order is named.
    missingId: {
      id = R.id.dialog_select_calendars_holder;
      LinearLayout dialogSelectCalendarsHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectCalendarsHolder == null) {
        break missingId;
      }

      id = R.id.dialog_select_calendars_placeholder;
      MyTextView dialogSelectCalendarsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectCalendarsPlaceholder == null) {
        break missingId;
      }

      // Runs after two lookups. A root that is not a ScrollView throws ClassCastException here
      // before the wrapper is looked up.
      ScrollView dialogSelectCalendarsScrollview = (ScrollView) rootView;

      id = R.id.dialog_select_calendars_wrapper;
      RelativeLayout dialogSelectCalendarsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectCalendarsWrapper == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root appears twice among the arguments.
      return new DialogSelectCalendarsBinding((ScrollView) rootView, dialogSelectCalendarsHolder,
          dialogSelectCalendarsPlaceholder, dialogSelectCalendarsScrollview,
          dialogSelectCalendarsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
