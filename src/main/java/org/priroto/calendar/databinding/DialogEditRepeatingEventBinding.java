/*
 * Binds the dialog layout that offers a choice among one occurrence, this and future occurrences,
 * or all occurrences of a repeating event. It exposes typed references to the three radio buttons,
 * their radio group and the title text view. inflate creates the layout and hands its root to
 * bind, and bind may also be called on a view inflated elsewhere. bind stops at the first required
 * child it cannot find and throws, so a returned binding never holds a null view.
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

public final class DialogEditRepeatingEventBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout; editRepeatingEventHolder refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCompatRadioButton editRepeatingEventAllOccurrences;

  @NonNull
  public final LinearLayout editRepeatingEventHolder;

  @NonNull
  public final MyCompatRadioButton editRepeatingEventOneOnly;

  @NonNull
  public final RadioGroup editRepeatingEventRadiogroup;

  @NonNull
  public final MyCompatRadioButton editRepeatingEventThisAndFutureOccurences;

  @NonNull
  public final MyTextView editRepeatingEventTitle;

  /**
   * Reached only from bind, once all child views have been located.
   */
  private DialogEditRepeatingEventBinding(@NonNull LinearLayout rootView,
      @NonNull MyCompatRadioButton editRepeatingEventAllOccurrences,
      @NonNull LinearLayout editRepeatingEventHolder,
      @NonNull MyCompatRadioButton editRepeatingEventOneOnly,
      @NonNull RadioGroup editRepeatingEventRadiogroup,
      @NonNull MyCompatRadioButton editRepeatingEventThisAndFutureOccurences,
      @NonNull MyTextView editRepeatingEventTitle) {
    this.rootView = rootView;
    this.editRepeatingEventAllOccurrences = editRepeatingEventAllOccurrences;
    this.editRepeatingEventHolder = editRepeatingEventHolder;
    this.editRepeatingEventOneOnly = editRepeatingEventOneOnly;
    this.editRepeatingEventRadiogroup = editRepeatingEventRadiogroup;
    this.editRepeatingEventThisAndFutureOccurences = editRepeatingEventThisAndFutureOccurences;
    this.editRepeatingEventTitle = editRepeatingEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRepeatingEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither uses nor attaches to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRepeatingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that parent, if present, only provides layout parameters. Attaching, when
    // requested, happens through addView below.
    View root = inflater.inflate(R.layout.dialog_edit_repeating_event, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRepeatingEventBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit_repeating_event_all_occurrences;
      // A null here means the layout has no descendant with this ID. Breaking out keeps id set to
      // it.
      MyCompatRadioButton editRepeatingEventAllOccurrences = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatingEventAllOccurrences == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup; a root of another type raises
      // ClassCastException.
      LinearLayout editRepeatingEventHolder = (LinearLayout) rootView;

      id = R.id.edit_repeating_event_one_only;
      MyCompatRadioButton editRepeatingEventOneOnly = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatingEventOneOnly == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one in
      // the sequence is named.
      id = R.id.edit_repeating_event_radiogroup;
      RadioGroup editRepeatingEventRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatingEventRadiogroup == null) {
        break missingId;
      }

      id = R.id.edit_repeating_event_this_and_future_occurences;
      MyCompatRadioButton editRepeatingEventThisAndFutureOccurences = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatingEventThisAndFutureOccurences == null) {
        break missingId;
      }

      id = R.id.edit_repeating_event_title;
      MyTextView editRepeatingEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (editRepeatingEventTitle == null) {
        break missingId;
      }

      return new DialogEditRepeatingEventBinding((LinearLayout) rootView,
          editRepeatingEventAllOccurrences, editRepeatingEventHolder, editRepeatingEventOneOnly,
          editRepeatingEventRadiogroup, editRepeatingEventThisAndFutureOccurences,
          editRepeatingEventTitle);
    }
    // Converts the failed ID into its full resource name. A missing edit_repeating_event_title,
    // for instance, is reported by a name ending in id/edit_repeating_event_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
