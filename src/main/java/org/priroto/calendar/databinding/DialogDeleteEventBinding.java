/*
 * Gives typed, direct access to the views of the delete-event dialog layout: three radio buttons,
 * their radio group and two text views. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or pass an already inflated view straight to bind. bind resolves
 * each child once and throws if any is absent. As a result, every public field of a constructed
 * instance is non-null. The LinearLayout at the top of the layout is returned by getRoot and is
 * also the object stored in deleteEventHolder.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyCompatRadioButton;
import org.priroto.commons.views.MyTextView;

public final class DialogDeleteEventBinding implements ViewBinding {
  /**
   * Top view of the layout; it is the same object as deleteEventHolder because bind fills both
   * from the one root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCompatRadioButton deleteEventAll;

  @NonNull
  public final MyTextView deleteEventDescription;

  @NonNull
  public final MyCompatRadioButton deleteEventFuture;

  @NonNull
  public final LinearLayout deleteEventHolder;

  @NonNull
  public final MyCompatRadioButton deleteEventOneOnly;

  @NonNull
  public final RadioGroup deleteEventRadioView;

  @NonNull
  public final MyTextView deleteEventRepeatDescription;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private DialogDeleteEventBinding(@NonNull LinearLayout rootView,
      @NonNull MyCompatRadioButton deleteEventAll, @NonNull MyTextView deleteEventDescription,
      @NonNull MyCompatRadioButton deleteEventFuture, @NonNull LinearLayout deleteEventHolder,
      @NonNull MyCompatRadioButton deleteEventOneOnly, @NonNull RadioGroup deleteEventRadioView,
      @NonNull MyTextView deleteEventRepeatDescription) {
    this.rootView = rootView;
    this.deleteEventAll = deleteEventAll;
    this.deleteEventDescription = deleteEventDescription;
    this.deleteEventFuture = deleteEventFuture;
    this.deleteEventHolder = deleteEventHolder;
    this.deleteEventOneOnly = deleteEventOneOnly;
    this.deleteEventRadioView = deleteEventRadioView;
    this.deleteEventRepeatDescription = deleteEventRepeatDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view is returned detached and gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout parameters.
    // Attaching is left to the explicit addView below, so the returned view is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_delete_event, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteEventBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.delete_event_all;
      // Each lookup searches the descendants of rootView. On a null result the break leaves id
      // holding this ID for the error message.
      MyCompatRadioButton deleteEventAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteEventAll == null) {
        break missingId;
      }

      id = R.id.delete_event_description;
      MyTextView deleteEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteEventDescription == null) {
        break missingId;
      }

      id = R.id.delete_event_future;
      MyCompatRadioButton deleteEventFuture = ViewBindings.findChildViewById(rootView, id);
      if (deleteEventFuture == null) {
        break missingId;
      }

      // The holder is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if bind receives a view that is not a LinearLayout.
      LinearLayout deleteEventHolder = (LinearLayout) rootView;

      id = R.id.delete_event_one_only;
      MyCompatRadioButton deleteEventOneOnly = ViewBindings.findChildViewById(rootView, id);
      if (deleteEventOneOnly == null) {
        break missingId;
      }

      id = R.id.delete_event_radio_view;
      RadioGroup deleteEventRadioView = ViewBindings.findChildViewById(rootView, id);
      if (deleteEventRadioView == null) {
        break missingId;
      }

      id = R.id.delete_event_repeat_description;
      MyTextView deleteEventRepeatDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteEventRepeatDescription == null) {
        break missingId;
      }

      return new DialogDeleteEventBinding((LinearLayout) rootView, deleteEventAll,
          deleteEventDescription, deleteEventFuture, deleteEventHolder, deleteEventOneOnly,
          deleteEventRadioView, deleteEventRepeatDescription);
    }
    // id still holds the ID whose lookup failed. For example, a missing delete_event_future yields
    // a message ending in the resource name id/delete_event_future.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
