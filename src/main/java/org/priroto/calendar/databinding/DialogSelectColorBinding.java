/*
 * Binds the dialog_select_color layout, a ConstraintLayout root with a RecyclerView child whose id
 * is color_grid. bind finds that one child by id and throws a NullPointerException naming it if it
 * is absent. Otherwise it returns a binding whose colorGridHolder is the root itself.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class DialogSelectColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorGrid;

  /**
   * Same instance as getRoot(), taken from the root cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout colorGridHolder;

  private DialogSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorGrid, @NonNull ConstraintLayout colorGridHolder) {
    this.rootView = rootView;
    this.colorGrid = colorGrid;
    this.colorGridHolder = colorGridHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.dialog_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in bind, so the exception message can only ever name color_grid.
      id = R.id.color_grid;
      RecyclerView colorGrid = ViewBindings.findChildViewById(rootView, id);
      if (colorGrid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It is reached
      // only once colorGrid has been found.
      ConstraintLayout colorGridHolder = (ConstraintLayout) rootView;

      return new DialogSelectColorBinding((ConstraintLayout) rootView, colorGrid, colorGridHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
