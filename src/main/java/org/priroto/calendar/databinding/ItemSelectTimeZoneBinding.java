/*
 * Gives typed access to a list row with two text views, found by the ids item_time_zone_shift and
 * item_time_zone_title, under a RelativeLayout root that is also exposed as
 * itemSelectTimeZoneHolder. Inflation always goes through bind. bind requires both text views and
 * throws a NullPointerException naming the first one missing.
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

public final class ItemSelectTimeZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemSelectTimeZoneHolder;

  @NonNull
  public final TextView itemTimeZoneShift;

  @NonNull
  public final TextView itemTimeZoneTitle;

  private ItemSelectTimeZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSelectTimeZoneHolder, @NonNull TextView itemTimeZoneShift,
      @NonNull TextView itemTimeZoneTitle) {
    this.rootView = rootView;
    this.itemSelectTimeZoneHolder = itemSelectTimeZoneHolder;
    this.itemTimeZoneShift = itemTimeZoneShift;
    this.itemTimeZoneTitle = itemTimeZoneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when parent is given; attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.item_select_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTimeZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of the wrong type fails with
      // ClassCastException ahead of any missing-view check.
      RelativeLayout itemSelectTimeZoneHolder = (RelativeLayout) rootView;

      // The shift view is checked before the title view. If both are missing, the message names
      // item_time_zone_shift.
      id = R.id.item_time_zone_shift;
      TextView itemTimeZoneShift = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeZoneShift == null) {
        break missingId;
      }

      id = R.id.item_time_zone_title;
      TextView itemTimeZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeZoneTitle == null) {
        break missingId;
      }

      return new ItemSelectTimeZoneBinding((RelativeLayout) rootView, itemSelectTimeZoneHolder,
          itemTimeZoneShift, itemTimeZoneTitle);
    }
    // The message is built from the resource name of the failed id, for example
    // "org.priroto.calendar:id/item_time_zone_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
