/*
 * Inflates or wraps the widget_event_list layout and exposes its list, background, empty-state
 * text, list container and root as typed fields. The included header is exposed as a nested
 * WidgetEventListHeaderBinding. bind checks each required child in order, hands the header subtree
 * to WidgetEventListHeaderBinding.bind, and throws on the first missing ID. Because the header
 * binding runs its own lookups, a failure inside the header reports the header view's ID rather
 * than one from this layout.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class WidgetEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView widgetEventList;

  @NonNull
  public final ImageView widgetEventListBackground;

  @NonNull
  public final TextView widgetEventListEmpty;

  @NonNull
  public final RelativeLayout widgetEventListHolder;

  /**
   * Gives typed access to the views of the included header layout, whose root is the
   * widget_header_include view found in bind.
   */
  @NonNull
  public final WidgetEventListHeaderBinding widgetHeaderInclude;

  @NonNull
  public final RelativeLayout widgetList;

  private WidgetEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView widgetEventList, @NonNull ImageView widgetEventListBackground,
      @NonNull TextView widgetEventListEmpty, @NonNull RelativeLayout widgetEventListHolder,
      @NonNull WidgetEventListHeaderBinding widgetHeaderInclude,
      @NonNull RelativeLayout widgetList) {
    this.rootView = rootView;
    this.widgetEventList = widgetEventList;
    this.widgetEventListBackground = widgetEventListBackground;
    this.widgetEventListEmpty = widgetEventListEmpty;
    this.widgetEventListHolder = widgetEventListHolder;
    this.widgetHeaderInclude = widgetHeaderInclude;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.widget_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEventListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.widget_event_list;
      ListView widgetEventList = ViewBindings.findChildViewById(rootView, id);
      if (widgetEventList == null) {
        break missingId;
      }

      id = R.id.widget_event_list_background;
      ImageView widgetEventListBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetEventListBackground == null) {
        break missingId;
      }

      id = R.id.widget_event_list_empty;
      TextView widgetEventListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEventListEmpty == null) {
        break missingId;
      }

      // Root cast rather than a lookup, so no ID is recorded; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout widgetEventListHolder = (RelativeLayout) rootView;

      id = R.id.widget_header_include;
      View widgetHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderInclude == null) {
        break missingId;
      }
      // Only reached when the include view exists; if any of the header's three views is missing,
      // that bind throws with the header's ID and this method never reaches its own exception.
      WidgetEventListHeaderBinding binding_widgetHeaderInclude = WidgetEventListHeaderBinding.bind(widgetHeaderInclude);

      id = R.id.widget_list;
      RelativeLayout widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      return new WidgetEventListBinding((RelativeLayout) rootView, widgetEventList,
          widgetEventListBackground, widgetEventListEmpty, widgetEventListHolder,
          binding_widgetHeaderInclude, widgetList);
    }
    // For example, a missing empty-state text gives a message ending in
    // id/widget_event_list_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
