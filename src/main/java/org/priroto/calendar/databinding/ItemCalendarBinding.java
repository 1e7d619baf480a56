/*
 * Binds the calendar list row: a color image, a holder layout, a title text, and an overflow icon
 * with its anchor view, all under a FrameLayout root. The inflate overloads create the tree and
 * pass it to bind. bind looks up the five children in a fixed order and throws if any is absent,
 * so a returned binding has every reference set. eventItemFrame is the root itself rather than a
 * child, so it and getRoot return the same FrameLayout.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextView;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView calendarColor;

  @NonNull
  public final RelativeLayout calendarHolder;

  @NonNull
  public final MyTextView calendarTitle;

  @NonNull
  public final FrameLayout eventItemFrame;

  /**
   * Typed as a plain View, so any view carrying this id passes bind.
   */
  @NonNull
  public final View overflowMenuAnchor;

  @NonNull
  public final ImageView overflowMenuIcon;

  private ItemCalendarBinding(@NonNull FrameLayout rootView, @NonNull ImageView calendarColor,
      @NonNull RelativeLayout calendarHolder, @NonNull MyTextView calendarTitle,
      @NonNull FrameLayout eventItemFrame, @NonNull View overflowMenuAnchor,
      @NonNull ImageView overflowMenuIcon) {
    this.rootView = rootView;
    this.calendarColor = calendarColor;
    this.calendarHolder = calendarHolder;
    this.calendarTitle = calendarTitle;
    this.eventItemFrame = eventItemFrame;
    this.overflowMenuAnchor = overflowMenuAnchor;
    this.overflowMenuIcon = overflowMenuIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The row is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Example: if calendar_color and calendar_holder are found but calendar_title is not, id still
    // holds R.id.calendar_title when the block is left. The exception names that id, and the later
    // ids are never checked.
    missingId: {
      id = R.id.calendar_color;
      ImageView calendarColor = ViewBindings.findChildViewById(rootView, id);
      if (calendarColor == null) {
        break missingId;
      }

      id = R.id.calendar_holder;
      RelativeLayout calendarHolder = ViewBindings.findChildViewById(rootView, id);
      if (calendarHolder == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      MyTextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      // This field is not looked up but cast from the root. The cast comes after three lookups, so
      // a missing earlier child is reported before a root of the wrong type.
      FrameLayout eventItemFrame = (FrameLayout) rootView;

      id = R.id.overflow_menu_anchor;
      View overflowMenuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenuAnchor == null) {
        break missingId;
      }

      id = R.id.overflow_menu_icon;
      ImageView overflowMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenuIcon == null) {
        break missingId;
      }

      return new ItemCalendarBinding((FrameLayout) rootView, calendarColor, calendarHolder,
          calendarTitle, eventItemFrame, overflowMenuAnchor, overflowMenuIcon);
    }
    // The message carries the full resource name, for example
    // "org.priroto.calendar:id/overflow_menu_icon", rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Any of the five failed lookups ends here, so no binding is ever built with a child missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
