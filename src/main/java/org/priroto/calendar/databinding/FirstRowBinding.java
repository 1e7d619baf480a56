/*
 * Holds typed references to the first_row layout: seven text labels and a week-number text view
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up each child by ID
 * in a fixed order. The first view it cannot find stops the lookups and raises a
 * NullPointerException naming that view's ID. All fields are final and set once in the private
 * constructor, so a binding cannot be rebound to other views.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextView;

public final class FirstRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * label0 to label6 are seven separate fields tied to IDs label_0 to label_6, not an array. Code
   * that touches every label must name each field.
   */
  @NonNull
  public final MyTextView label0;

  @NonNull
  public final MyTextView label1;

  @NonNull
  public final MyTextView label2;

  @NonNull
  public final MyTextView label3;

  @NonNull
  public final MyTextView label4;

  @NonNull
  public final MyTextView label5;

  @NonNull
  public final MyTextView label6;

  /**
   * Looked up last, so its absence is reported only when all seven labels were found.
   */
  @NonNull
  public final MyTextView weekNum;

  private FirstRowBinding(@NonNull LinearLayout rootView, @NonNull MyTextView label0,
      @NonNull MyTextView label1, @NonNull MyTextView label2, @NonNull MyTextView label3,
      @NonNull MyTextView label4, @NonNull MyTextView label5, @NonNull MyTextView label6,
      @NonNull MyTextView weekNum) {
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
  public static FirstRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params without attaching;
    // attachToParent decides the attach step on the next line.
    View root = inflater.inflate(R.layout.first_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is overwritten before each lookup, so only the first missing view is reported. For
    // example, if label_3 and week_num are both absent, the checks for label_0 to label_2 pass and
    // the break at label_3 leaves id equal to label_3. week_num is never checked.
    missingId: {
      id = R.id.label_0;
      MyTextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.label_1;
      MyTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      MyTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      MyTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      MyTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      MyTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label_6;
      MyTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.week_num;
      MyTextView weekNum = ViewBindings.findChildViewById(rootView, id);
      if (weekNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or this throws
      // ClassCastException.
      return new FirstRowBinding((LinearLayout) rootView, label0, label1, label2, label3, label4,
          label5, label6, weekNum);
    }
    // getResourceName converts the numeric ID kept in id into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
