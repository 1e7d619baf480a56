/*
 * Binds the export dialog layout, whose root is a ScrollView holding a filename field, a folder
 * field, three checkboxes with their holders, two dividers and a list of types to pick from.
 * Instances are built only by bind, either directly on an existing view or at the end of inflate.
 * bind looks up each child by ID in a fixed order and throws on the first one it cannot find, so
 * every field is non-null once a binding exists. exportEventsScrollview is filled from the root by
 * a cast and is the same object getRoot returns. exportEventsHolder is a separate LinearLayout
 * located inside it.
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
import org.priroto.commons.views.MyRecyclerView;
import org.priroto.commons.views.MyTextInputLayout;
import org.priroto.commons.views.MyTextView;

public final class DialogExportEventsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, shared with exportEventsScrollview.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MyAppCompatCheckbox exportEventsCheckbox;

  @NonNull
  public final RelativeLayout exportEventsCheckboxHolder;

  @NonNull
  public final ImageView exportEventsDivider;

  @NonNull
  public final TextInputEditText exportEventsFilename;

  @NonNull
  public final MyTextInputLayout exportEventsFilenameHint;

  @NonNull
  public final TextInputEditText exportEventsFolder;

  @NonNull
  public final MyTextInputLayout exportEventsFolderHint;

  /**
   * Unlike the scroll view, this LinearLayout is found by ID, so it is a descendant of the root
   * and a different object from it.
   */
  @NonNull
  public final LinearLayout exportEventsHolder;

  @NonNull
  public final LinearLayout exportEventsPickTypes;

  @NonNull
  public final MyTextView exportEventsPickTypesLabel;

  /**
   * Same object as rootView, because bind assigns it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final ScrollView exportEventsScrollview;

  @NonNull
  public final MyRecyclerView exportEventsTypesList;

  @NonNull
  public final ImageView exportPastEntriesDivider;

  @NonNull
  public final MyAppCompatCheckbox exportPastEventsCheckbox;

  @NonNull
  public final RelativeLayout exportPastEventsCheckboxHolder;

  @NonNull
  public final MyAppCompatCheckbox exportTasksCheckbox;

  @NonNull
  public final RelativeLayout exportTasksCheckboxHolder;

  /**
   * Receives all seventeen views plus the root in field order. Each is stored unchanged, and none
   * can be null here because bind checks them first.
   */
  private DialogExportEventsBinding(@NonNull ScrollView rootView,
      @NonNull MyAppCompatCheckbox exportEventsCheckbox,
      @NonNull RelativeLayout exportEventsCheckboxHolder, @NonNull ImageView exportEventsDivider,
      @NonNull TextInputEditText exportEventsFilename,
      @NonNull MyTextInputLayout exportEventsFilenameHint,
      @NonNull TextInputEditText exportEventsFolder,
      @NonNull MyTextInputLayout exportEventsFolderHint, @NonNull LinearLayout exportEventsHolder,
      @NonNull LinearLayout exportEventsPickTypes,
      @NonNull MyTextView exportEventsPickTypesLabel, @NonNull ScrollView exportEventsScrollview,
      @NonNull MyRecyclerView exportEventsTypesList,
      @NonNull ImageView exportPastEntriesDivider,
      @NonNull MyAppCompatCheckbox exportPastEventsCheckbox,
      @NonNull RelativeLayout exportPastEventsCheckboxHolder,
      @NonNull MyAppCompatCheckbox exportTasksCheckbox,
      @NonNull RelativeLayout exportTasksCheckboxHolder) {
    this.rootView = rootView;
    this.exportEventsCheckbox = exportEventsCheckbox;
    this.exportEventsCheckboxHolder = exportEventsCheckboxHolder;
    this.exportEventsDivider = exportEventsDivider;
    this.exportEventsFilename = exportEventsFilename;
    this.exportEventsFilenameHint = exportEventsFilenameHint;
    this.exportEventsFolder = exportEventsFolder;
    this.exportEventsFolderHint = exportEventsFolderHint;
    this.exportEventsHolder = exportEventsHolder;
    this.exportEventsPickTypes = exportEventsPickTypes;
    this.exportEventsPickTypesLabel = exportEventsPickTypesLabel;
    this.exportEventsScrollview = exportEventsScrollview;
    this.exportEventsTypesList = exportEventsTypesList;
    this.exportPastEntriesDivider = exportPastEntriesDivider;
    this.exportPastEventsCheckbox = exportPastEventsCheckbox;
    this.exportPastEventsCheckboxHolder = exportPastEventsCheckboxHolder;
    this.exportTasksCheckbox = exportTasksCheckbox;
    this.exportTasksCheckboxHolder = exportTasksCheckboxHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent still provides
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_export_events, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportEventsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.export_events_checkbox;
      // Lookups search the descendants of rootView. Any null jumps past the labelled block while
      // id still names the view that was not found.
      MyAppCompatCheckbox exportEventsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsCheckbox == null) {
        break missingId;
      }

      id = R.id.export_events_checkbox_holder;
      // The checkbox and its holder are separate views with separate IDs, so each one needs its
      // own check.
      RelativeLayout exportEventsCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.export_events_divider;
      ImageView exportEventsDivider = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsDivider == null) {
        break missingId;
      }

      id = R.id.export_events_filename;
      TextInputEditText exportEventsFilename = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsFilename == null) {
        break missingId;
      }

      id = R.id.export_events_filename_hint;
      MyTextInputLayout exportEventsFilenameHint = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsFilenameHint == null) {
        break missingId;
      }

      id = R.id.export_events_folder;
      TextInputEditText exportEventsFolder = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsFolder == null) {
        break missingId;
      }

      id = R.id.export_events_folder_hint;
      MyTextInputLayout exportEventsFolderHint = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsFolderHint == null) {
        break missingId;
      }

      id = R.id.export_events_holder;
      // Found by lookup, so the layout must contain a LinearLayout with this ID below the scroll
      // view. The root does not satisfy this.
      LinearLayout exportEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsHolder == null) {
        break missingId;
      }

      id = R.id.export_events_pick_types;
      LinearLayout exportEventsPickTypes = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsPickTypes == null) {
        break missingId;
      }

      id = R.id.export_events_pick_types_label;
      MyTextView exportEventsPickTypesLabel = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsPickTypesLabel == null) {
        break missingId;
      }

      // Filled from the root without a null check. A root that is not a ScrollView fails here with
      // ClassCastException, after the earlier lookups have already succeeded.
      ScrollView exportEventsScrollview = (ScrollView) rootView;

      id = R.id.export_events_types_list;
      // Checks resume in field order after the root cast. When several views are missing, the one
      // reported is the first in this sequence.
      MyRecyclerView exportEventsTypesList = ViewBindings.findChildViewById(rootView, id);
      if (exportEventsTypesList == null) {
        break missingId;
      }

      id = R.id.export_past_entries_divider;
      ImageView exportPastEntriesDivider = ViewBindings.findChildViewById(rootView, id);
      if (exportPastEntriesDivider == null) {
        break missingId;
      }

      id = R.id.export_past_events_checkbox;
      MyAppCompatCheckbox exportPastEventsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (exportPastEventsCheckbox == null) {
        break missingId;
      }

      id = R.id.export_past_events_checkbox_holder;
      RelativeLayout exportPastEventsCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (exportPastEventsCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.export_tasks_checkbox;
      MyAppCompatCheckbox exportTasksCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (exportTasksCheckbox == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every field has a view, and construction below
      // cannot fail.
      id = R.id.export_tasks_checkbox_holder;
      RelativeLayout exportTasksCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (exportTasksCheckboxHolder == null) {
        break missingId;
      }

      // The root is cast again so that getRoot can return it as a ScrollView.
      return new DialogExportEventsBinding((ScrollView) rootView, exportEventsCheckbox,
          exportEventsCheckboxHolder, exportEventsDivider, exportEventsFilename, exportEventsFilenameHint,
          exportEventsFolder, exportEventsFolderHint, exportEventsHolder, exportEventsPickTypes,
          exportEventsPickTypesLabel, exportEventsScrollview, exportEventsTypesList,
          exportPastEntriesDivider, exportPastEventsCheckbox, exportPastEventsCheckboxHolder,
          exportTasksCheckbox, exportTasksCheckboxHolder);
    }
    // For example, if export_tasks_checkbox is absent, id still holds that ID here, and the
    // message ends with the resource name id/export_tasks_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
