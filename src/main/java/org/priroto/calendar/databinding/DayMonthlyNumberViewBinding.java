/*
 * Binds the day_monthly_number_view layout: a RelativeLayout root used as the number holder, plus
 * a background ImageView and a number TextView found by ID. inflate creates the tree and hands its
 * root to bind, which returns a binding only when both children exist.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class DayMonthlyNumberViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayMonthlyNumberBackground;

  @NonNull
  public final RelativeLayout dayMonthlyNumberHolder;

  @NonNull
  public final TextView dayMonthlyNumberId;

  private DayMonthlyNumberViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayMonthlyNumberBackground,
      @NonNull RelativeLayout dayMonthlyNumberHolder, @NonNull TextView dayMonthlyNumberId) {
    this.rootView = rootView;
    this.dayMonthlyNumberBackground = dayMonthlyNumberBackground;
    this.dayMonthlyNumberHolder = dayMonthlyNumberHolder;
    this.dayMonthlyNumberId = dayMonthlyNumberId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayMonthlyNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayMonthlyNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_monthly_number_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayMonthlyNumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order background, then number text. When both are missing, the
      // exception names day_monthly_number_background, the first one tried.
      id = R.id.day_monthly_number_background;
      ImageView dayMonthlyNumberBackground = ViewBindings.findChildViewById(rootView, id);
      if (dayMonthlyNumberBackground == null) {
        break missingId;
      }

      // The holder cast sits between the two lookups. A root that is not a RelativeLayout passes
      // the background check and then fails here with ClassCastException.
      RelativeLayout dayMonthlyNumberHolder = (RelativeLayout) rootView;
      id = R.id.day_monthly_number_id;
      TextView dayMonthlyNumberId = ViewBindings.findChildViewById(rootView, id);
      if (dayMonthlyNumberId == null) {
        break missingId;
      }

      // rootView and dayMonthlyNumberHolder are the same object passed twice, so getRoot and the
      // holder field return one view.
      return new DayMonthlyNumberViewBinding((RelativeLayout) rootView, dayMonthlyNumberBackground,
          dayMonthlyNumberHolder, dayMonthlyNumberId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
