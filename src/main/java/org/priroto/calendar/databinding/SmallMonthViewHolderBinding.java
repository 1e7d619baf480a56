/*
 * Binds a holder that pairs a TextView label with a SmallMonthView inside a RelativeLayout root.
 * bind requires both children, checking the label first, and throws naming the first one not
 * found; otherwise it sets all three references.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.calendar.views.SmallMonthView;

public final class SmallMonthViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final SmallMonthView smallMonthView;

  private SmallMonthViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView monthLabel, @NonNull SmallMonthView smallMonthView) {
    this.rootView = rootView;
    this.monthLabel = monthLabel;
    this.smallMonthView = smallMonthView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallMonthViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallMonthViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.small_month_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallMonthViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, the label is checked first, so month_label is the name
      // reported.
      id = R.id.month_label;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.small_month_view;
      SmallMonthView smallMonthView = ViewBindings.findChildViewById(rootView, id);
      if (smallMonthView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, so a root of the wrong type throws
      // ClassCastException after both lookups succeed.
      return new SmallMonthViewHolderBinding((RelativeLayout) rootView, monthLabel, smallMonthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup returned null, so no binding is built with a missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
