/*
 * Holds typed references to the fragment_month layout: the RelativeLayout root, also exposed as
 * monthCalendarHolder, and the MonthViewWrapper found inside it. Both inflate overloads end in
 * bind. bind casts the root first and then looks up the wrapper by ID, throwing a
 * NullPointerException with its name if it is absent.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.calendar.views.MonthViewWrapper;

public final class FragmentMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final RelativeLayout monthCalendarHolder;

  @NonNull
  public final MonthViewWrapper monthViewWrapper;

  private FragmentMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout monthCalendarHolder, @NonNull MonthViewWrapper monthViewWrapper) {
    this.rootView = rootView;
    this.monthCalendarHolder = monthCalendarHolder;
    this.monthViewWrapper = monthViewWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is handled by the check that
    // follows.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of the wrong type therefore throws
      // ClassCastException even when the wrapper is also missing.
      RelativeLayout monthCalendarHolder = (RelativeLayout) rootView;

      id = R.id.month_view_wrapper;
      // month_view_wrapper is the only lookup, so it is the only ID the error below can name.
      MonthViewWrapper monthViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (monthViewWrapper == null) {
        break missingId;
      }

      return new FragmentMonthBinding((RelativeLayout) rootView, monthCalendarHolder,
          monthViewWrapper);
    }
    // Reached only after a break, so id always holds month_view_wrapper here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
