/*
 * Inflates the dialog_manage_automatic_backups layout, or wraps a copy of it that is already
 * inflated, and exposes its views as typed final fields. Both inflate overloads end in bind. bind
 * looks up each required child by id, then either builds the object through the private
 * constructor or throws, so a caller never holds a binding with a null field. The root ScrollView
 * is stored twice: as the private root returned by getRoot and as exportEventsScrollview.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppCompatCheckbox;
import org.priroto.commons.views.MyTextInputLayout;
import org.priroto.commons.views.MyTextView;

/**
 * Every field is final and set once in the constructor. Each field refers to a view inside the
 * same inflated tree, so holding the binding keeps that whole tree reachable.
 */
public final class DialogManageAutomaticBackupsBinding implements ViewBinding {
  /**
   * Root of the layout, and the same instance as exportEventsScrollview, since bind casts the root
   * to fill both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyAppCompatCheckbox backupEventsCheckbox;

  @NonNull
  public final RelativeLayout backupEventsCheckboxHolder;

  @NonNull
  public final TextInputEditText backupEventsFilename;

  @NonNull
  public final MyTextInputLayout backupEventsFilenameHint;

  @NonNull
  public final TextInputEditText backupEventsFolder;

  @NonNull
  public final MyTextInputLayout backupEventsFolderHint;

  @NonNull
  public final LinearLayout backupEventsHolder;

  @NonNull
  public final ImageView backupPastEntriesDivider;

  @NonNull
  public final MyAppCompatCheckbox backupPastEventsCheckbox;

  @NonNull
  public final RelativeLayout backupPastEventsCheckboxHolder;

  @NonNull
  public final MyAppCompatCheckbox backupTasksCheckbox;

  @NonNull
  public final RelativeLayout backupTasksCheckboxHolder;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView exportEventsScrollview;

  @NonNull
  public final RelativeLayout manageCalendarsHolder;

  @NonNull
  public final MyTextView manageEventTypes;

  @NonNull
  public final ImageView selectEventTypesDivider;

  /**
   * Private, so bind is the only way to build an instance. Arguments are stored as given, with no
   * checks here, because bind has already rejected any missing view.
   */
  private DialogManageAutomaticBackupsBinding(@NonNull ScrollView rootView,
      @NonNull MyAppCompatCheckbox backupEventsCheckbox,
      @NonNull RelativeLayout backupEventsCheckboxHolder,
      @NonNull TextInputEditText backupEventsFilename,
      @NonNull MyTextInputLayout backupEventsFilenameHint,
      @NonNull TextInputEditText backupEventsFolder,
      @NonNull MyTextInputLayout backupEventsFolderHint,
      @NonNull LinearLayout backupEventsHolder,
      @NonNull ImageView backupPastEntriesDivider,
      @NonNull MyAppCompatCheckbox backupPastEventsCheckbox,
      @NonNull RelativeLayout backupPastEventsCheckboxHolder,
      @NonNull MyAppCompatCheckbox backupTasksCheckbox,
      @NonNull RelativeLayout backupTasksCheckboxHolder, @NonNull ScrollView exportEventsScrollview,
      @NonNull RelativeLayout manageCalendarsHolder, @NonNull MyTextView manageEventTypes,
      @NonNull ImageView selectEventTypesDivider) {
    this.rootView = rootView;
    this.backupEventsCheckbox = backupEventsCheckbox;
    this.backupEventsCheckboxHolder = backupEventsCheckboxHolder;
    this.backupEventsFilename = backupEventsFilename;
    this.backupEventsFilenameHint = backupEventsFilenameHint;
    this.backupEventsFolder = backupEventsFolder;
    this.backupEventsFolderHint = backupEventsFolderHint;
    this.backupEventsHolder = backupEventsHolder;
    this.backupPastEntriesDivider = backupPastEntriesDivider;
    this.backupPastEventsCheckbox = backupPastEventsCheckbox;
    this.backupPastEventsCheckboxHolder = backupPastEventsCheckboxHolder;
    this.backupTasksCheckbox = backupTasksCheckbox;
    this.backupTasksCheckboxHolder = backupTasksCheckboxHolder;
    this.exportEventsScrollview = exportEventsScrollview;
    this.manageCalendarsHolder = manageCalendarsHolder;
    this.manageEventTypes = manageEventTypes;
    this.selectEventTypesDivider = selectEventTypesDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageAutomaticBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays detached,
    // for callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageAutomaticBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent. It also makes inflate return the layout's own root rather than parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_manage_automatic_backups, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageAutomaticBackupsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Labeled block: any missing view jumps past the return to the exception code below. Lookups
    // run in the order written, so when several views are missing only the first in this order is
    // reported.
    missingId: {
      id = R.id.backup_events_checkbox;
      // findChildViewById searches below rootView and yields null when no view has the id. Its
      // result is assigned to the declared type, so a view of another class under this id fails
      // with a ClassCastException rather than a break.
      MyAppCompatCheckbox backupEventsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (backupEventsCheckbox == null) {
        break missingId;
      }

      id = R.id.backup_events_checkbox_holder;
      RelativeLayout backupEventsCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (backupEventsCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.backup_events_filename;
      TextInputEditText backupEventsFilename = ViewBindings.findChildViewById(rootView, id);
      if (backupEventsFilename == null) {
        break missingId;
      }

      id = R.id.backup_events_filename_hint;
      MyTextInputLayout backupEventsFilenameHint = ViewBindings.findChildViewById(rootView, id);
      if (backupEventsFilenameHint == null) {
        break missingId;
      }

      id = R.id.backup_events_folder;
      TextInputEditText backupEventsFolder = ViewBindings.findChildViewById(rootView, id);
      if (backupEventsFolder == null) {
        break missingId;
      }

      id = R.id.backup_events_folder_hint;
      MyTextInputLayout backupEventsFolderHint = ViewBindings.findChildViewById(rootView, id);
      if (backupEventsFolderHint == null) {
        break missingId;
      }

      id = R.id.backup_events_holder;
      LinearLayout backupEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (backupEventsHolder == null) {
        break missingId;
      }

      id = R.id.backup_past_entries_divider;
      ImageView backupPastEntriesDivider = ViewBindings.findChildViewById(rootView, id);
      if (backupPastEntriesDivider == null) {
        break missingId;
      }

      id = R.id.backup_past_events_checkbox;
      MyAppCompatCheckbox backupPastEventsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (backupPastEventsCheckbox == null) {
        break missingId;
      }

      id = R.id.backup_past_events_checkbox_holder;
      RelativeLayout backupPastEventsCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (backupPastEventsCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.backup_tasks_checkbox;
      MyAppCompatCheckbox backupTasksCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (backupTasksCheckbox == null) {
        break missingId;
      }

      id = R.id.backup_tasks_checkbox_holder;
      RelativeLayout backupTasksCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (backupTasksCheckboxHolder == null) {
        break missingId;
      }

      // Taken from the root itself, not a child lookup. The cast throws ClassCastException if the
      // layout's root is not a ScrollView, and it runs only after the twelve lookups above have
      // succeeded.
      ScrollView exportEventsScrollview = (ScrollView) rootView;

      id = R.id.manage_calendars_holder;
      RelativeLayout manageCalendarsHolder = ViewBindings.findChildViewById(rootView, id);
      if (manageCalendarsHolder == null) {
        break missingId;
      }

      id = R.id.manage_event_types;
      MyTextView manageEventTypes = ViewBindings.findChildViewById(rootView, id);
      if (manageEventTypes == null) {
        break missingId;
      }

      id = R.id.select_event_types_divider;
      ImageView selectEventTypesDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectEventTypesDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. rootView and exportEventsScrollview
      // are passed as the same object.
      return new DialogManageAutomaticBackupsBinding((ScrollView) rootView, backupEventsCheckbox,
          backupEventsCheckboxHolder, backupEventsFilename, backupEventsFilenameHint,
          backupEventsFolder, backupEventsFolderHint, backupEventsHolder, backupPastEntriesDivider,
          backupPastEventsCheckbox, backupPastEventsCheckboxHolder, backupTasksCheckbox,
          backupTasksCheckboxHolder, exportEventsScrollview, manageCalendarsHolder, manageEventTypes,
          selectEventTypesDivider);
    }
    // Reached only through a break. The message carries the full resource name of the missing id,
    // for example "org.priroto.calendar:id/backup_tasks_checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException that carries the resource name is the only outcome for a missing
    // view, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
