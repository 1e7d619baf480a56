/*
 * Binds the event_list_item layout: a ConstraintLayout row with a color bar, a task image, and
 * title, time and description text views. The inflate overloads inflate the layout and go through
 * bind. bind finds five children by ID and uses the root itself as eventItemHolder. Any child that
 * cannot be found ends in a NullPointerException naming its resource, so a binding with some
 * fields unset is never returned.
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

public final class EventListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventItemColorBar;

  @NonNull
  public final TextView eventItemDescription;

  @NonNull
  public final ConstraintLayout eventItemHolder;

  @NonNull
  public final ImageView eventItemTaskImage;

  @NonNull
  public final TextView eventItemTime;

  @NonNull
  public final TextView eventItemTitle;

  private EventListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eventItemColorBar, @NonNull TextView eventItemDescription,
      @NonNull ConstraintLayout eventItemHolder, @NonNull ImageView eventItemTaskImage,
      @NonNull TextView eventItemTime, @NonNull TextView eventItemTitle) {
    this.rootView = rootView;
    this.eventItemColorBar = eventItemColorBar;
    this.eventItemDescription = eventItemDescription;
    this.eventItemHolder = eventItemHolder;
    this.eventItemTaskImage = eventItemTaskImage;
    this.eventItemTime = eventItemTime;
    this.eventItemTitle = eventItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching manually means the method always returns a
    // binding for the new row, whatever attachToParent is. With attachToParent true, a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItemBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved so the fallback after the block can name it.
    int id;
    // The block is left by break at the first child that cannot be found. It returns only when all
    // five children are found.
    missingId: {
      id = R.id.event_item_color_bar;
      ImageView eventItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (eventItemColorBar == null) {
        break missingId;
      }

      id = R.id.event_item_description;
      TextView eventItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventItemDescription == null) {
        break missingId;
      }

      // The holder is the root view itself, so it sits between lookups without a check and leaves
      // id as it was. If event_item_task_image then fails, id holds that ID, not the holder's.
      ConstraintLayout eventItemHolder = (ConstraintLayout) rootView;

      id = R.id.event_item_task_image;
      ImageView eventItemTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTaskImage == null) {
        break missingId;
      }

      id = R.id.event_item_time;
      TextView eventItemTime = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTime == null) {
        break missingId;
      }

      id = R.id.event_item_title;
      TextView eventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new EventListItemBinding((ConstraintLayout) rootView, eventItemColorBar,
          eventItemDescription, eventItemHolder, eventItemTaskImage, eventItemTime, eventItemTitle);
    }
    // Converts the stored ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
