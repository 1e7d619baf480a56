/*
 * Binds the dialog_set_reminders layout: a RelativeLayout root containing an image, three text
 * views and a checkbox. Both inflate overloads inflate the layout and go through bind. bind
 * resolves five children by ID and treats the root itself as setRemindersHolderDialogHolder. The
 * binding keeps final references, so callers read or update these views directly through its
 * public fields.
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
import org.priroto.commons.views.MyAppCompatCheckbox;
import org.priroto.commons.views.MyTextView;

public final class DialogSetRemindersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox addEventAutomaticallyCheckbox;

  @NonNull
  public final MyTextView setReminders1;

  @NonNull
  public final MyTextView setReminders2;

  @NonNull
  public final MyTextView setReminders3;

  @NonNull
  public final RelativeLayout setRemindersHolderDialogHolder;

  @NonNull
  public final ImageView setRemindersImage;

  private DialogSetRemindersBinding(@NonNull RelativeLayout rootView,
      @NonNull MyAppCompatCheckbox addEventAutomaticallyCheckbox,
      @NonNull MyTextView setReminders1, @NonNull MyTextView setReminders2,
      @NonNull MyTextView setReminders3, @NonNull RelativeLayout setRemindersHolderDialogHolder,
      @NonNull ImageView setRemindersImage) {
    this.rootView = rootView;
    this.addEventAutomaticallyCheckbox = addEventAutomaticallyCheckbox;
    this.setReminders1 = setReminders1;
    this.setReminders2 = setReminders2;
    this.setReminders3 = setReminders3;
    this.setRemindersHolderDialogHolder = setRemindersHolderDialogHolder;
    this.setRemindersImage = setRemindersImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value equal to the inflated root. Attaching
    // happens below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_set_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetRemindersBinding bind(@NonNull View rootView) {
    // Tracks the ID last looked up so a failed lookup can be named in the exception.
    int id;
    // Lookups run in order: the checkbox, the three text views, then the image. The first lookup
    // that returns null breaks out, so later IDs are never checked. If set_reminders_2 is missing,
    // for instance, the message names set_reminders_2 even if set_reminders_3 is missing too.
    missingId: {
      id = R.id.add_event_automatically_checkbox;
      MyAppCompatCheckbox addEventAutomaticallyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addEventAutomaticallyCheckbox == null) {
        break missingId;
      }

      id = R.id.set_reminders_1;
      MyTextView setReminders1 = ViewBindings.findChildViewById(rootView, id);
      if (setReminders1 == null) {
        break missingId;
      }

      id = R.id.set_reminders_2;
      MyTextView setReminders2 = ViewBindings.findChildViewById(rootView, id);
      if (setReminders2 == null) {
        break missingId;
      }

      id = R.id.set_reminders_3;
      MyTextView setReminders3 = ViewBindings.findChildViewById(rootView, id);
      if (setReminders3 == null) {
        break missingId;
      }

      // The holder field is the root itself rather than a child, so it needs no lookup and no null
      // check. This step leaves id unchanged.
      RelativeLayout setRemindersHolderDialogHolder = (RelativeLayout) rootView;

      id = R.id.set_reminders_image;
      ImageView setRemindersImage = ViewBindings.findChildViewById(rootView, id);
      if (setRemindersImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new DialogSetRemindersBinding((RelativeLayout) rootView, addEventAutomaticallyCheckbox,
          setReminders1, setReminders2, setReminders3, setRemindersHolderDialogHolder,
          setRemindersImage);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
