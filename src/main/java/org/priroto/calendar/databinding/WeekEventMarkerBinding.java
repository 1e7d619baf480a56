/*
 * Wraps an inflated week event marker layout, a ConstraintLayout root holding a label and a task
 * image, so callers reach those views through typed fields instead of repeated lookups. Both
 * inflate overloads load R.layout.week_event_marker and hand the root to bind. bind finds each
 * child in turn, fails on the first one that is absent, and otherwise builds a binding whose
 * references never change.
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

public final class WeekEventMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind passes the cast root for both this field and rootView, so they are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout weekEventHolder;

  @NonNull
  public final TextView weekEventLabel;

  @NonNull
  public final ImageView weekEventTaskImage;

  private WeekEventMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout weekEventHolder, @NonNull TextView weekEventLabel,
      @NonNull ImageView weekEventTaskImage) {
    this.rootView = rootView;
    this.weekEventHolder = weekEventHolder;
    this.weekEventLabel = weekEventLabel;
    this.weekEventTaskImage = weekEventTaskImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekEventMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekEventMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attachment, when asked for, is done only by the explicit addView
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.week_event_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekEventMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout viewRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.week_event_label;
      TextView weekEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekEventLabel == null) {
        break missingId;
      }

      id = R.id.week_event_task_image;
      ImageView weekEventTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (weekEventTaskImage == null) {
        break missingId;
      }

      return new WeekEventMarkerBinding((ConstraintLayout) rootView, viewRoot, weekEventLabel,
          weekEventTaskImage);
    }
    // Reached only through a break. id then holds the last id tried, so a layout that has the
    // label but no task image reports the full resource name of week_event_task_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
