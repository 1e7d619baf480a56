/*
 * Binds the day_monthly_event_view_widget layout: a RelativeLayout root that also serves as the
 * event holder, with three required children, a background ImageView, an ID TextView and a task
 * ImageView. bind checks them in a fixed order and either builds the binding or throws for the
 * first missing one. inflate only creates the tree and optionally attaches it.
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

public final class DayMonthlyEventViewWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayMonthlyEventBackground;

  @NonNull
  public final RelativeLayout dayMonthlyEventHolder;

  @NonNull
  public final TextView dayMonthlyEventId;

  @NonNull
  public final ImageView dayMonthlyTaskImage;

  private DayMonthlyEventViewWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayMonthlyEventBackground,
      @NonNull RelativeLayout dayMonthlyEventHolder, @NonNull TextView dayMonthlyEventId,
      @NonNull ImageView dayMonthlyTaskImage) {
    this.rootView = rootView;
    this.dayMonthlyEventBackground = dayMonthlyEventBackground;
    this.dayMonthlyEventHolder = dayMonthlyEventHolder;
    this.dayMonthlyEventId = dayMonthlyEventId;
    this.dayMonthlyTaskImage = dayMonthlyTaskImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayMonthlyEventViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayMonthlyEventViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind always receives the layout's own root.
    // Attachment, when requested, is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.day_monthly_event_view_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayMonthlyEventViewWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_monthly_event_background;
      ImageView dayMonthlyEventBackground = ViewBindings.findChildViewById(rootView, id);
      if (dayMonthlyEventBackground == null) {
        break missingId;
      }

      // Unlike the event view binding, the root is cast to the holder only after the background
      // check. A missing background is therefore reported by ID even when the root has the wrong
      // type.
      RelativeLayout dayMonthlyEventHolder = (RelativeLayout) rootView;
      id = R.id.day_monthly_event_id;
      TextView dayMonthlyEventId = ViewBindings.findChildViewById(rootView, id);
      if (dayMonthlyEventId == null) {
        break missingId;
      }

      id = R.id.day_monthly_task_image;
      ImageView dayMonthlyTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (dayMonthlyTaskImage == null) {
        break missingId;
      }

      return new DayMonthlyEventViewWidgetBinding((RelativeLayout) rootView,
          dayMonthlyEventBackground, dayMonthlyEventHolder, dayMonthlyEventId, dayMonthlyTaskImage);
    }
    // The id reaching this line is the one whose lookup failed. getResourceName expands it to the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
