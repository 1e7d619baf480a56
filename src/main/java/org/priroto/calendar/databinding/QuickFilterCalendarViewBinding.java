/*
 * Binds a quick filter item made of a MyButton and a color ImageView inside a RelativeLayout root,
 * which is also exposed as quickFilterCalendarHolder. inflate creates the tree and passes it to
 * bind. bind requires both children before building the binding, so every field is non-null when
 * it succeeds.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyButton;

public final class QuickFilterCalendarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton quickFilterCalendar;

  @NonNull
  public final ImageView quickFilterCalendarColor;

  @NonNull
  public final RelativeLayout quickFilterCalendarHolder;

  private QuickFilterCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton quickFilterCalendar, @NonNull ImageView quickFilterCalendarColor,
      @NonNull RelativeLayout quickFilterCalendarHolder) {
    this.rootView = rootView;
    this.quickFilterCalendar = quickFilterCalendar;
    this.quickFilterCalendarColor = quickFilterCalendarColor;
    this.quickFilterCalendarHolder = quickFilterCalendarHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent, but the view is added only on request, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_filter_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterCalendarViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the one that failed.
    // For example, with the button present and the color image absent, the message names
    // quick_filter_calendar_color.
    missingId: {
      id = R.id.quick_filter_calendar;
      MyButton quickFilterCalendar = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCalendar == null) {
        break missingId;
      }

      id = R.id.quick_filter_calendar_color;
      ImageView quickFilterCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterCalendarColor == null) {
        break missingId;
      }

      // The holder cast comes after both lookups, so a missing child is reported even when the
      // root has the wrong type.
      RelativeLayout quickFilterCalendarHolder = (RelativeLayout) rootView;

      return new QuickFilterCalendarViewBinding((RelativeLayout) rootView, quickFilterCalendar,
          quickFilterCalendarColor, quickFilterCalendarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a binding is never built while a child is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
