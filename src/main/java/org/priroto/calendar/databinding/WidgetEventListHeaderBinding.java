/*
 * Inflates or wraps the widget_event_list_header layout and exposes its go-to-today image, today
 * TextClock, new-event image and root as typed fields. It is used on its own through inflate, and
 * by WidgetEventListBinding, which calls bind on the included header view. bind checks the three
 * children in a fixed order and throws on the first missing one.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class WidgetEventListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView widgetEventGoToToday;

  @NonNull
  public final TextClock widgetEventListToday;

  @NonNull
  public final ImageView widgetEventNewEvent;

  /**
   * Same object as the private root, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout widgetHeader;

  private WidgetEventListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView widgetEventGoToToday, @NonNull TextClock widgetEventListToday,
      @NonNull ImageView widgetEventNewEvent, @NonNull RelativeLayout widgetHeader) {
    this.rootView = rootView;
    this.widgetEventGoToToday = widgetEventGoToToday;
    this.widgetEventListToday = widgetEventListToday;
    this.widgetEventNewEvent = widgetEventNewEvent;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEventListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEventListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView call below does, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_event_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEventListHeaderBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so the exception below can name it.
    int id;
    missingId: {
      id = R.id.widget_event_go_to_today;
      ImageView widgetEventGoToToday = ViewBindings.findChildViewById(rootView, id);
      if (widgetEventGoToToday == null) {
        break missingId;
      }

      id = R.id.widget_event_list_today;
      TextClock widgetEventListToday = ViewBindings.findChildViewById(rootView, id);
      if (widgetEventListToday == null) {
        break missingId;
      }

      id = R.id.widget_event_new_event;
      ImageView widgetEventNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (widgetEventNewEvent == null) {
        break missingId;
      }

      // Taken from the root without an ID check; a root of another type throws ClassCastException.
      RelativeLayout widgetHeader = (RelativeLayout) rootView;

      return new WidgetEventListHeaderBinding((RelativeLayout) rootView, widgetEventGoToToday,
          widgetEventListToday, widgetEventNewEvent, widgetHeader);
    }
    // Reached only after a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
