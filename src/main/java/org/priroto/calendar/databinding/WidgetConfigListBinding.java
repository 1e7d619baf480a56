/*
 * Binding for the event list widget configuration screen, rooted at a CoordinatorLayout that
 * doubles as configCoordinator. bind looks up twelve children in a fixed order. The preview child
 * is wrapped in WidgetConfigEventListBinding, so the whole preview subtree must also pass that
 * class's bind. A gap anywhere stops the sequence at the first missing view and throws an
 * exception naming that id.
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
import org.priroto.commons.views.MyMaterialSwitch;
import org.priroto.commons.views.MySeekBar;
import org.priroto.commons.views.MyTextView;

public final class WidgetConfigListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView configBgColor;

  @NonNull
  public final MySeekBar configBgSeekbar;

  @NonNull
  public final RelativeLayout configBgSeekbarHolder;

  @NonNull
  public final CoordinatorLayout configCoordinator;

  @NonNull
  public final RelativeLayout configListHolder;

  @NonNull
  public final Button configSave;

  @NonNull
  public final ImageView configTextColor;

  /**
   * A full WidgetConfigEventListBinding, so the preview's list, its background and its header
   * binding are reachable through this one field.
   */
  @NonNull
  public final WidgetConfigEventListBinding configWidgetPreview;

  @NonNull
  public final RelativeLayout periodPickerHolder;

  @NonNull
  public final MyTextView periodPickerLabel;

  @NonNull
  public final MyTextView periodPickerValue;

  /**
   * Typed as the commons MyMaterialSwitch, so the view in the layout must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MyMaterialSwitch showWidgetHeader;

  @NonNull
  public final RelativeLayout showWidgetHeaderHolder;

  private WidgetConfigListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView configBgColor, @NonNull MySeekBar configBgSeekbar,
      @NonNull RelativeLayout configBgSeekbarHolder, @NonNull CoordinatorLayout configCoordinator,
      @NonNull RelativeLayout configListHolder, @NonNull Button configSave,
      @NonNull ImageView configTextColor,
      @NonNull WidgetConfigEventListBinding configWidgetPreview,
      @NonNull RelativeLayout periodPickerHolder, @NonNull MyTextView periodPickerLabel,
      @NonNull MyTextView periodPickerValue, @NonNull MyMaterialSwitch showWidgetHeader,
      @NonNull RelativeLayout showWidgetHeaderHolder) {
    this.rootView = rootView;
    this.configBgColor = configBgColor;
    this.configBgSeekbar = configBgSeekbar;
    this.configBgSeekbarHolder = configBgSeekbarHolder;
    this.configCoordinator = configCoordinator;
    this.configListHolder = configListHolder;
    this.configSave = configSave;
    this.configTextColor = configTextColor;
    this.configWidgetPreview = configWidgetPreview;
    this.periodPickerHolder = periodPickerHolder;
    this.periodPickerLabel = periodPickerLabel;
    this.periodPickerValue = periodPickerValue;
    this.showWidgetHeader = showWidgetHeader;
    this.showWidgetHeaderHolder = showWidgetHeaderHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows parent for layout params only. The attachToParent branch does the adding
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.config_bg_color;
      // A view with this id but a different class throws ClassCastException at this assignment,
      // not the missing-id error.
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

      // The root is cast after the first three lookups, so those ids are checked before the root's
      // type.
      CoordinatorLayout configCoordinator = (CoordinatorLayout) rootView;

      id = R.id.config_list_holder;
      RelativeLayout configListHolder = ViewBindings.findChildViewById(rootView, id);
      if (configListHolder == null) {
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

      id = R.id.config_widget_preview;
      // Kept as a plain View until the nested bind below turns it into a binding.
      View configWidgetPreview = ViewBindings.findChildViewById(rootView, id);
      if (configWidgetPreview == null) {
        break missingId;
      }
      // Runs the nested bind on the preview root. That root must be a RelativeLayout holding
      // config_events_list, widget_config_event_list_background and widget_header_include.
      // Otherwise the nested bind throws its own error, naming the nested id rather than one from
      // this method, and nothing here catches it.
      WidgetConfigEventListBinding binding_configWidgetPreview = WidgetConfigEventListBinding.bind(configWidgetPreview);

      // Lookups after the preview run only if the whole nested bind succeeded.
      id = R.id.period_picker_holder;
      RelativeLayout periodPickerHolder = ViewBindings.findChildViewById(rootView, id);
      if (periodPickerHolder == null) {
        break missingId;
      }

      id = R.id.period_picker_label;
      MyTextView periodPickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodPickerLabel == null) {
        break missingId;
      }

      id = R.id.period_picker_value;
      MyTextView periodPickerValue = ViewBindings.findChildViewById(rootView, id);
      if (periodPickerValue == null) {
        break missingId;
      }

      id = R.id.show_widget_header;
      MyMaterialSwitch showWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (showWidgetHeader == null) {
        break missingId;
      }

      id = R.id.show_widget_header_holder;
      RelativeLayout showWidgetHeaderHolder = ViewBindings.findChildViewById(rootView, id);
      if (showWidgetHeaderHolder == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already stored as
      // configCoordinator.
      return new WidgetConfigListBinding((CoordinatorLayout) rootView, configBgColor,
          configBgSeekbar, configBgSeekbarHolder, configCoordinator, configListHolder, configSave,
          configTextColor, binding_configWidgetPreview, periodPickerHolder, periodPickerLabel,
          periodPickerValue, showWidgetHeader, showWidgetHeaderHolder);
    }
    // For instance, a layout with everything up to period_picker_value but no show_widget_header
    // reaches this line with id set to show_widget_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
