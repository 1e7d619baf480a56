/*
 * Holds typed references to the first_row_widget layout, with the same shape as the first-row
 * binding: seven labels and a week-number view under a LinearLayout root. Here every child is a
 * plain TextView rather than the library subclass. Both inflate overloads end in bind. bind looks
 * up each ID in order and throws a NullPointerException that names the first one missing, so a
 * binding is built only when all eight children exist.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class FirstRowWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These reuse the IDs label_0 to label_6 from the first_row layout. The IDs are shared, but the
   * field types here are plain TextView.
   */
  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  /**
   * Final child checked; its absence is reported only after all seven labels were found.
   */
  @NonNull
  public final TextView weekNum;

  private FirstRowWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView label0,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView weekNum) {
    this.rootView = rootView;
    this.label0 = label0;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.weekNum = weekNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstRowWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; the following check
    // performs attachment only when attachToParent is true.
    View root = inflater.inflate(R.layout.first_row_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRowWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup so that a break leaves the failing ID for
    // the message. For example, a layout lacking label_5 passes label_0 to label_4 and then breaks
    // with id set to label_5.
    missingId: {
      id = R.id.label_0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.week_num;
      TextView weekNum = ViewBindings.findChildViewById(rootView, id);
      if (weekNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top-level type throws ClassCastException
      // instead of the missing-view error.
      return new FirstRowWidgetBinding((LinearLayout) rootView, label0, label1, label2, label3,
          label4, label5, label6, weekNum);
    }
    // Reached only by a break from the block above, so id names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
