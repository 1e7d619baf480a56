/*
 * Binds a marker layout holding a text label and an image under a ConstraintLayout root, which is
 * also exposed as weekEventHolder. inflate creates the tree and passes it to bind. bind casts the
 * root first, then requires the label and the image in that order, throwing a NullPointerException
 * naming the first one missing.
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

public final class WeekAllDayEventMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout weekEventHolder;

  @NonNull
  public final TextView weekEventLabel;

  @NonNull
  public final ImageView weekEventTaskImage;

  private WeekAllDayEventMarkerBinding(@NonNull ConstraintLayout rootView,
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
  public static WeekAllDayEventMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the marker is returned detached, and no layout params are built from its
    // root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekAllDayEventMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent, but the view is added only on request, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.week_all_day_event_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekAllDayEventMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException first.
      ConstraintLayout weekEventHolder = (ConstraintLayout) rootView;

      // If the label is found but the image is not, id ends as R.id.week_event_task_image and the
      // message names it.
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

      return new WeekAllDayEventMarkerBinding((ConstraintLayout) rootView, weekEventHolder,
          weekEventLabel, weekEventTaskImage);
    }
    // getResourceName turns the stored int into a readable name such as
    // "org.priroto.calendar:id/week_event_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
