/*
 * Binding for the event list widget layout, which WidgetConfigListBinding uses as its preview; the
 * RelativeLayout root is exposed as widgetConfigEventListHolder. bind finds the list and the
 * background image, then finds the included header and wraps it in its own
 * WidgetEventListHeaderBinding. When WidgetConfigListBinding.bind calls this bind on its preview
 * subtree, any failure here surfaces through that call.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyRecyclerView;

public final class WidgetConfigEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRecyclerView configEventsList;

  @NonNull
  public final ImageView widgetConfigEventListBackground;

  @NonNull
  public final RelativeLayout widgetConfigEventListHolder;

  /**
   * Holds a nested binding object rather than the include's raw view.
   */
  @NonNull
  public final WidgetEventListHeaderBinding widgetHeaderInclude;

  private WidgetConfigEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRecyclerView configEventsList,
      @NonNull ImageView widgetConfigEventListBackground,
      @NonNull RelativeLayout widgetConfigEventListHolder,
      @NonNull WidgetEventListHeaderBinding widgetHeaderInclude) {
    this.rootView = rootView;
    this.configEventsList = configEventsList;
    this.widgetConfigEventListBackground = widgetConfigEventListBackground;
    this.widgetConfigEventListHolder = widgetConfigEventListHolder;
    this.widgetHeaderInclude = widgetHeaderInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_config_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigEventListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.config_events_list;
      MyRecyclerView configEventsList = ViewBindings.findChildViewById(rootView, id);
      if (configEventsList == null) {
        break missingId;
      }

      id = R.id.widget_config_event_list_background;
      ImageView widgetConfigEventListBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetConfigEventListBackground == null) {
        break missingId;
      }

      // The root is cast after the two lookups, so a missing list or background is reported before
      // any type error on the root.
      RelativeLayout widgetConfigEventListHolder = (RelativeLayout) rootView;

      id = R.id.widget_header_include;
      // Looked up as a plain View, because the include is handed to another binding's bind rather
      // than stored directly.
      View widgetHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeaderInclude == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, since nothing
      // here catches it.
      WidgetEventListHeaderBinding binding_widgetHeaderInclude = WidgetEventListHeaderBinding.bind(widgetHeaderInclude);

      return new WidgetConfigEventListBinding((RelativeLayout) rootView, configEventsList,
          widgetConfigEventListBackground, widgetConfigEventListHolder, binding_widgetHeaderInclude);
    }
    // For example, if config_events_list exists but the background image does not, id is
    // widget_config_event_list_background when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
