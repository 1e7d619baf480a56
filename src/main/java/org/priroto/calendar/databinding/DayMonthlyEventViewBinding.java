/*
 * Binds the day_monthly_event_view layout. The ConstraintLayout root doubles as the event holder,
 * and two required children, a TextView and an ImageView, are looked up by ID. inflate builds the
 * view tree and passes its root to bind. bind either returns a binding holding all three views or
 * throws, naming the first child it could not find.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class DayMonthlyEventViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dayMonthlyEventHolder;

  @NonNull
  public final TextView dayMonthlyEventId;

  @NonNull
  public final ImageView dayMonthlyTaskImage;

  private DayMonthlyEventViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayMonthlyEventHolder, @NonNull TextView dayMonthlyEventId,
      @NonNull ImageView dayMonthlyTaskImage) {
    this.rootView = rootView;
    this.dayMonthlyEventHolder = dayMonthlyEventHolder;
    this.dayMonthlyEventId = dayMonthlyEventId;
    this.dayMonthlyTaskImage = dayMonthlyTaskImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayMonthlyEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayMonthlyEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_monthly_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayMonthlyEventViewBinding bind(@NonNull View rootView) {
    // The holder is the root itself, cast before any lookup, so a root of the wrong type fails
    // with ClassCastException before any child is checked.
    ConstraintLayout dayMonthlyEventHolder = (ConstraintLayout) rootView;
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this block, id still names the missing view. For example, if the TextView is found but
    // the task image is not, id is R.id.day_monthly_task_image and the message names that
    // resource.
    missingId: {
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

      return new DayMonthlyEventViewBinding((ConstraintLayout) rootView, dayMonthlyEventHolder,
          dayMonthlyEventId, dayMonthlyTaskImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
