/*
 * Gives typed access to the year layout: the root, a GridLayout, and twelve month cells. Each
 * month cell is exposed as its own SmallMonthViewHolderBinding rather than as a raw view. bind
 * looks up each cell by id under the root and hands every found view straight to
 * SmallMonthViewHolderBinding.bind, so the nested bindings are built within the same pass. If a
 * lookup finds nothing, bind stops and throws with that id's resource name. Fields, constructor
 * parameters and lookups all follow the order 10, 11, 12, then 1 to 9, not calendar order. Both
 * inflate methods finish by calling bind.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class FragmentYearBinding implements ViewBinding {
  /**
   * This is the same object as calendarHolder, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calendarHolder;

  @NonNull
  public final GridLayout calendarWrapper;

  /**
   * Month fields start at 10 here, so code that walks the months must pick them by name, not by
   * position.
   */
  @NonNull
  public final SmallMonthViewHolderBinding month10Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month11Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month12Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month1Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month2Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month3Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month4Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month5Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month6Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month7Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month8Holder;

  @NonNull
  public final SmallMonthViewHolderBinding month9Holder;

  /**
   * The arguments are positional in the order 10, 11, 12, 1 to 9, so any change to the parameter
   * order must be matched in the call in bind.
   */
  private FragmentYearBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarHolder, @NonNull GridLayout calendarWrapper,
      @NonNull SmallMonthViewHolderBinding month10Holder,
      @NonNull SmallMonthViewHolderBinding month11Holder,
      @NonNull SmallMonthViewHolderBinding month12Holder,
      @NonNull SmallMonthViewHolderBinding month1Holder,
      @NonNull SmallMonthViewHolderBinding month2Holder,
      @NonNull SmallMonthViewHolderBinding month3Holder,
      @NonNull SmallMonthViewHolderBinding month4Holder,
      @NonNull SmallMonthViewHolderBinding month5Holder,
      @NonNull SmallMonthViewHolderBinding month6Holder,
      @NonNull SmallMonthViewHolderBinding month7Holder,
      @NonNull SmallMonthViewHolderBinding month8Holder,
      @NonNull SmallMonthViewHolderBinding month9Holder) {
    this.rootView = rootView;
    this.calendarHolder = calendarHolder;
    this.calendarWrapper = calendarWrapper;
    this.month10Holder = month10Holder;
    this.month11Holder = month11Holder;
    this.month12Holder = month12Holder;
    this.month1Holder = month1Holder;
    this.month2Holder = month2Holder;
    this.month3Holder = month3Holder;
    this.month4Holder = month4Holder;
    this.month5Holder = month5Holder;
    this.month6Holder = month6Holder;
    this.month7Holder = month7Holder;
    this.month8Holder = month8Holder;
    this.month9Holder = month9Holder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params from it but returns the layout root
    // itself. The root is then attached only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id kept in `id`.
    int id;
    // `id` holds the id being looked up, so breaking out of this block leaves the first missing id
    // for the message below.
    missingId: {
      // There is no lookup here because the holder is the root itself. A root that is not a
      // RelativeLayout fails with ClassCastException before any month cell is searched.
      RelativeLayout calendarHolder = (RelativeLayout) rootView;

      id = R.id.calendar_wrapper;
      // A view with this id that is not a GridLayout fails with ClassCastException at the
      // assignment, not through the missing-id path.
      GridLayout calendarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (calendarWrapper == null) {
        break missingId;
      }

      id = R.id.month_10_holder;
      // The cell is fetched as a plain View, because only the nested binding needs it typed.
      View month10Holder = ViewBindings.findChildViewById(rootView, id);
      if (month10Holder == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind is not caught here. It propagates to the caller
      // and never reaches the missing-id message below.
      SmallMonthViewHolderBinding binding_month10Holder = SmallMonthViewHolderBinding.bind(month10Holder);

      id = R.id.month_11_holder;
      View month11Holder = ViewBindings.findChildViewById(rootView, id);
      if (month11Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month11Holder = SmallMonthViewHolderBinding.bind(month11Holder);

      id = R.id.month_12_holder;
      View month12Holder = ViewBindings.findChildViewById(rootView, id);
      if (month12Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month12Holder = SmallMonthViewHolderBinding.bind(month12Holder);

      // Month 1 is checked after month 12, so when both are absent, month_12_holder is the id
      // reported.
      id = R.id.month_1_holder;
      View month1Holder = ViewBindings.findChildViewById(rootView, id);
      if (month1Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month1Holder = SmallMonthViewHolderBinding.bind(month1Holder);

      id = R.id.month_2_holder;
      View month2Holder = ViewBindings.findChildViewById(rootView, id);
      if (month2Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month2Holder = SmallMonthViewHolderBinding.bind(month2Holder);

      id = R.id.month_3_holder;
      View month3Holder = ViewBindings.findChildViewById(rootView, id);
      if (month3Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month3Holder = SmallMonthViewHolderBinding.bind(month3Holder);

      id = R.id.month_4_holder;
      View month4Holder = ViewBindings.findChildViewById(rootView, id);
      if (month4Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month4Holder = SmallMonthViewHolderBinding.bind(month4Holder);

      id = R.id.month_5_holder;
      View month5Holder = ViewBindings.findChildViewById(rootView, id);
      if (month5Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month5Holder = SmallMonthViewHolderBinding.bind(month5Holder);

      id = R.id.month_6_holder;
      View month6Holder = ViewBindings.findChildViewById(rootView, id);
      if (month6Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month6Holder = SmallMonthViewHolderBinding.bind(month6Holder);

      id = R.id.month_7_holder;
      View month7Holder = ViewBindings.findChildViewById(rootView, id);
      if (month7Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month7Holder = SmallMonthViewHolderBinding.bind(month7Holder);

      id = R.id.month_8_holder;
      View month8Holder = ViewBindings.findChildViewById(rootView, id);
      if (month8Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month8Holder = SmallMonthViewHolderBinding.bind(month8Holder);

      // This is the last lookup. If month 9 alone is absent, eleven nested bindings have already
      // been built and are discarded when the exception is thrown.
      id = R.id.month_9_holder;
      View month9Holder = ViewBindings.findChildViewById(rootView, id);
      if (month9Holder == null) {
        break missingId;
      }
      SmallMonthViewHolderBinding binding_month9Holder = SmallMonthViewHolderBinding.bind(month9Holder);

      // The cast root is passed twice, as rootView and as calendarHolder. The rest are the nested
      // bindings, in the constructor's 10, 11, 12, 1 to 9 order.
      return new FragmentYearBinding((RelativeLayout) rootView, calendarHolder, calendarWrapper,
          binding_month10Holder, binding_month11Holder, binding_month12Holder, binding_month1Holder,
          binding_month2Holder, binding_month3Holder, binding_month4Holder, binding_month5Holder,
          binding_month6Holder, binding_month7Holder, binding_month8Holder, binding_month9Holder);
    }
    // getResourceName yields package:id/entry, e.g. ending in id/month_9_holder, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
