/*
 * Binds the event_list_item_widget layout: a RelativeLayout with a color bar, a task image, and
 * title and time text views, with no description view. The inflate overloads inflate the layout
 * and pass it to bind. bind looks up four children by ID and takes the root itself as
 * eventItemHolder. Any missing child ends in a NullPointerException naming that child's resource.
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

public final class EventListItemWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView eventItemColorBar;

  @NonNull
  public final RelativeLayout eventItemHolder;

  @NonNull
  public final ImageView eventItemTaskImage;

  @NonNull
  public final TextView eventItemTime;

  @NonNull
  public final TextView eventItemTitle;

  private EventListItemWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView eventItemColorBar, @NonNull RelativeLayout eventItemHolder,
      @NonNull ImageView eventItemTaskImage, @NonNull TextView eventItemTime,
      @NonNull TextView eventItemTitle) {
    this.rootView = rootView;
    this.eventItemColorBar = eventItemColorBar;
    this.eventItemHolder = eventItemHolder;
    this.eventItemTaskImage = eventItemTaskImage;
    this.eventItemTime = eventItemTime;
    this.eventItemTitle = eventItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens afterwards and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.event_list_item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItemWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: color bar, task image, time, title. The first null breaks out, so its
    // ID is the one reported. For example, with both event_item_time and event_item_title missing,
    // the message names event_item_time.
    missingId: {
      id = R.id.event_item_color_bar;
      ImageView eventItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (eventItemColorBar == null) {
        break missingId;
      }

      // The holder field is the root itself, so there is nothing to look up or check here.
      RelativeLayout eventItemHolder = (RelativeLayout) rootView;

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

      // Throws ClassCastException when the view given to bind is not a RelativeLayout.
      return new EventListItemWidgetBinding((RelativeLayout) rootView, eventItemColorBar,
          eventItemHolder, eventItemTaskImage, eventItemTime, eventItemTitle);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
