/*
 * Binds the dialog_reminder_warning layout, whose root is itself the single MyTextView, so bind
 * makes no child lookups and the root doubles as reminderWarning.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextView;

public final class DialogReminderWarningBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView reminderWarning;

  private DialogReminderWarningBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView reminderWarning) {
    this.rootView = rootView;
    this.reminderWarning = reminderWarning;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so the returned view is the MyTextView root that bind
    // casts.
    View root = inflater.inflate(R.layout.dialog_reminder_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderWarningBinding bind(@NonNull View rootView) {
    // Explicit null guard. With the root as the only view there is no missing-id path, so this
    // check and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a MyTextView. reminderWarning
    // and getRoot() return the same object.
    MyTextView reminderWarning = (MyTextView) rootView;

    return new DialogReminderWarningBinding((MyTextView) rootView, reminderWarning);
  }
}
