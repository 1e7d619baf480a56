/*
 * Inflates or wraps the widget_config_monthly layout and exposes its required child views as typed
 * final fields. Callers either use an inflate overload, which builds the view tree and hands it to
 * bind, or call bind directly on an existing tree. bind looks up each view in a fixed order and
 * passes the config_calendar subtree to FragmentMonthWidgetConfigBinding.bind. It throws on the
 * first view it cannot find, so a returned instance holds every looked-up view.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MySeekBar;

public final class WidgetConfigMonthlyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as configCoordinator,
   * since bind passes the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView configBgColor;

  @NonNull
  public final MySeekBar configBgSeekbar;

  @NonNull
  public final RelativeLayout configBgSeekbarHolder;

  /**
   * Wraps the included config_calendar subtree rather than a single view, so its children are
   * reached through this nested binding.
   */
  @NonNull
  public final FragmentMonthWidgetConfigBinding configCalendar;

  @NonNull
  public final CoordinatorLayout configCoordinator;

  @NonNull
  public final RelativeLayout configHolder;

  @NonNull
  public final Button configSave;

  @NonNull
  public final ImageView configTextColor;

  private WidgetConfigMonthlyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView configBgColor, @NonNull MySeekBar configBgSeekbar,
      @NonNull RelativeLayout configBgSeekbarHolder,
      @NonNull FragmentMonthWidgetConfigBinding configCalendar,
      @NonNull CoordinatorLayout configCoordinator, @NonNull RelativeLayout configHolder,
      @NonNull Button configSave, @NonNull ImageView configTextColor) {
    this.rootView = rootView;
    this.configBgColor = configBgColor;
    this.configBgSeekbar = configBgSeekbar;
    this.configBgSeekbarHolder = configBgSeekbarHolder;
    this.configCalendar = configCalendar;
    this.configCoordinator = configCoordinator;
    this.configHolder = configHolder;
    this.configSave = configSave;
    this.configTextColor = configTextColor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; attaching is done afterwards by addView, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.widget_config_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigMonthlyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each assignment comes before its lookup so that,
    // after a break, it names the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the exception below.
    missingId: {
      id = R.id.config_bg_color;
      ImageView configBgColor = ViewBindings.findChildViewById(rootView, id);
      if (configBgColor == null) {
        break missingId;
      }

      id = R.id.config_bg_seekbar;
      MySeekBar configBgSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (configBgSeekbar == null) {
        break missingId;
      }

      id = R.id.config_bg_seekbar_holder;
      RelativeLayout configBgSeekbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (configBgSeekbarHolder == null) {
        break missingId;
      }

      id = R.id.config_calendar;
      View configCalendar = ViewBindings.findChildViewById(rootView, id);
      if (configCalendar == null) {
        break missingId;
      }
      // Binding the included subtree is left to its own class; any exception it throws propagates
      // out of this method instead of reaching the missing-ID path below.
      FragmentMonthWidgetConfigBinding binding_configCalendar = FragmentMonthWidgetConfigBinding.bind(configCalendar);

      // The root itself serves as the coordinator, so no lookup or ID check is made; a root that
      // is not a CoordinatorLayout fails here with ClassCastException rather than with the
      // missing-view message.
      CoordinatorLayout configCoordinator = (CoordinatorLayout) rootView;

      id = R.id.config_holder;
      RelativeLayout configHolder = ViewBindings.findChildViewById(rootView, id);
      if (configHolder == null) {
        break missingId;
      }

      id = R.id.config_save;
      Button configSave = ViewBindings.findChildViewById(rootView, id);
      if (configSave == null) {
        break missingId;
      }

      id = R.id.config_text_color;
      ImageView configTextColor = ViewBindings.findChildViewById(rootView, id);
      if (configTextColor == null) {
        break missingId;
      }

      return new WidgetConfigMonthlyBinding((CoordinatorLayout) rootView, configBgColor,
          configBgSeekbar, configBgSeekbarHolder, binding_configCalendar, configCoordinator,
          configHolder, configSave, configTextColor);
    }
    // Reached only through a break. For example, a missing save button gives "Missing required
    // view with ID: org.priroto.calendar:id/config_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
