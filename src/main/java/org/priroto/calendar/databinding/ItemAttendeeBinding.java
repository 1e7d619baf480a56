/*
 * Gives typed access to the views of the attendee row layout: an autocomplete text field, a
 * contact RelativeLayout, three image views, two text views and the root. The inflate methods
 * inflate the layout and pass its root to bind, and callers can also call bind on a root inflated
 * elsewhere. bind looks up each view by id, stops at the first one that is absent, and throws a
 * NullPointerException with that id's resource name. A returned binding therefore always holds
 * every view. The root must be a RelativeLayout, because it is cast for both rootView and
 * eventAttendeeHolder.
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
import org.priroto.commons.views.MyAutoCompleteTextView;
import org.priroto.commons.views.MyTextView;

public final class ItemAttendeeBinding implements ViewBinding {
  /**
   * This refers to the same object as eventAttendeeHolder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyAutoCompleteTextView eventAttendee;

  @NonNull
  public final RelativeLayout eventAttendeeHolder;

  @NonNull
  public final RelativeLayout eventContactAttendee;

  @NonNull
  public final ImageView eventContactDismiss;

  @NonNull
  public final ImageView eventContactImage;

  @NonNull
  public final MyTextView eventContactMeStatus;

  @NonNull
  public final MyTextView eventContactName;

  @NonNull
  public final ImageView eventContactStatusImage;

  /**
   * The constructor is private; bind is its only caller and passes only views it has checked for
   * null.
   */
  private ItemAttendeeBinding(@NonNull RelativeLayout rootView,
      @NonNull MyAutoCompleteTextView eventAttendee,
      @NonNull RelativeLayout eventAttendeeHolder,
      @NonNull RelativeLayout eventContactAttendee, @NonNull ImageView eventContactDismiss,
      @NonNull ImageView eventContactImage, @NonNull MyTextView eventContactMeStatus,
      @NonNull MyTextView eventContactName, @NonNull ImageView eventContactStatusImage) {
    this.rootView = rootView;
    this.eventAttendee = eventAttendee;
    this.eventAttendeeHolder = eventAttendeeHolder;
    this.eventContactAttendee = eventContactAttendee;
    this.eventContactDismiss = eventContactDismiss;
    this.eventContactImage = eventContactImage;
    this.eventContactMeStatus = eventContactMeStatus;
    this.eventContactName = eventContactName;
    this.eventContactStatusImage = eventContactStatusImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive layout params from it while still
    // returning the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in `id`.
    int id;
    // Lookups follow field order, so event_attendee is checked first and is the id reported if
    // every view is missing.
    missingId: {
      id = R.id.event_attendee;
      MyAutoCompleteTextView eventAttendee = ViewBindings.findChildViewById(rootView, id);
      if (eventAttendee == null) {
        break missingId;
      }

      // The holder is the root itself, so there is no lookup. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout eventAttendeeHolder = (RelativeLayout) rootView;

      id = R.id.event_contact_attendee;
      // A view with this id but of another class fails with ClassCastException at the assignment,
      // not through the missing-id path.
      RelativeLayout eventContactAttendee = ViewBindings.findChildViewById(rootView, id);
      if (eventContactAttendee == null) {
        break missingId;
      }

      id = R.id.event_contact_dismiss;
      ImageView eventContactDismiss = ViewBindings.findChildViewById(rootView, id);
      if (eventContactDismiss == null) {
        break missingId;
      }

      id = R.id.event_contact_image;
      ImageView eventContactImage = ViewBindings.findChildViewById(rootView, id);
      if (eventContactImage == null) {
        break missingId;
      }

      id = R.id.event_contact_me_status;
      MyTextView eventContactMeStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventContactMeStatus == null) {
        break missingId;
      }

      id = R.id.event_contact_name;
      MyTextView eventContactName = ViewBindings.findChildViewById(rootView, id);
      if (eventContactName == null) {
        break missingId;
      }

      id = R.id.event_contact_status_image;
      ImageView eventContactStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (eventContactStatusImage == null) {
        break missingId;
      }

      // rootView appears twice: once as the root, and once, through the earlier cast, as
      // eventAttendeeHolder.
      return new ItemAttendeeBinding((RelativeLayout) rootView, eventAttendee, eventAttendeeHolder,
          eventContactAttendee, eventContactDismiss, eventContactImage, eventContactMeStatus,
          eventContactName, eventContactStatusImage);
    }
    // The message ends with the full resource name, in the form package:id/entry, of the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
