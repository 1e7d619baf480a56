/*
 * Binds one history entry's layout, R.layout.history_item, to typed fields. Either inflate
 * overload inflates the layout and passes its root to bind, which requires all five child views
 * and a CardView root. A missing view makes bind throw a NullPointerException naming the first
 * absent id in lookup order; otherwise every field is non-null and fixed for the binding's life.
 */
package com.dalviren.opencalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalviren.opencalculator.R;

public final class HistoryItemBinding implements ViewBinding {
  /**
   * The CardView root of the entry. bind casts it only after all child lookups succeed, so a root
   * of another type throws ClassCastException at that point.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView historyItemCalculation;

  @NonNull
  public final TextView historyItemResult;

  /**
   * Typed as a plain View, like historySeparator. Both are required, so a layout with only one of
   * them fails to bind.
   */
  @NonNull
  public final View historySameDateSeparator;

  @NonNull
  public final View historySeparator;

  @NonNull
  public final TextView historyTime;

  private HistoryItemBinding(@NonNull CardView rootView, @NonNull TextView historyItemCalculation,
      @NonNull TextView historyItemResult, @NonNull View historySameDateSeparator,
      @NonNull View historySeparator, @NonNull TextView historyTime) {
    this.rootView = rootView;
    this.historyItemCalculation = historyItemCalculation;
    this.historyItemResult = historyItemResult;
    this.historySameDateSeparator = historySameDateSeparator;
    this.historySeparator = historySeparator;
    this.historyTime = historyTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView itself, not parent. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message.
    int id;
    // Leaving this block by break skips the return and reaches the error path with id naming the
    // failed lookup.
    missingId: {
      id = R.id.history_item_calculation;
      TextView historyItemCalculation = ViewBindings.findChildViewById(rootView, id);
      if (historyItemCalculation == null) {
        break missingId;
      }

      id = R.id.history_item_result;
      TextView historyItemResult = ViewBindings.findChildViewById(rootView, id);
      if (historyItemResult == null) {
        break missingId;
      }

      id = R.id.history_same_date_separator;
      View historySameDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (historySameDateSeparator == null) {
        break missingId;
      }

      id = R.id.history_separator;
      View historySeparator = ViewBindings.findChildViewById(rootView, id);
      if (historySeparator == null) {
        break missingId;
      }

      id = R.id.history_time;
      TextView historyTime = ViewBindings.findChildViewById(rootView, id);
      if (historyTime == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view.
      return new HistoryItemBinding((CardView) rootView, historyItemCalculation, historyItemResult,
          historySameDateSeparator, historySeparator, historyTime);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
