/*
 * Binding for the date widget configuration screen, rooted at a CoordinatorLayout that is also
 * exposed as configCoordinator. inflate loads R.layout.widget_config_date and hands it to bind.
 * bind looks up nine child views in a fixed order and stops at the first one that is missing;
 * otherwise it builds a binding with all ten references. The lookups do not depend on each other,
 * and their order only decides which id is reported when more than one is missing.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MySeekBar;

public final class WidgetConfigDateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView configBgColor;

  @NonNull
  public final MySeekBar configBgSeekbar;

  @NonNull
  public final RelativeLayout configBgSeekbarHolder;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout configCoordinator;

  @NonNull
  public final RelativeLayout configDateTimeHolder;

  @NonNull
  public final RelativeLayout configDateTimeWrapper;

  @NonNull
  public final Button configSave;

  @NonNull
  public final ImageView configTextColor;

  @NonNull
  public final TextView widgetDateLabel;

  @NonNull
  public final TextView widgetMonthLabel;

  private WidgetConfigDateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView configBgColor, @NonNull MySeekBar configBgSeekbar,
      @NonNull RelativeLayout configBgSeekbarHolder, @NonNull CoordinatorLayout configCoordinator,
      @NonNull RelativeLayout configDateTimeHolder, @NonNull RelativeLayout configDateTimeWrapper,
      @NonNull Button configSave, @NonNull ImageView configTextColor,
      @NonNull TextView widgetDateLabel, @NonNull TextView widgetMonthLabel) {
    this.rootView = rootView;
    this.configBgColor = configBgColor;
    this.configBgSeekbar = configBgSeekbar;
    this.configBgSeekbarHolder = configBgSeekbarHolder;
    this.configCoordinator = configCoordinator;
    this.configDateTimeHolder = configDateTimeHolder;
    this.configDateTimeWrapper = configDateTimeWrapper;
    this.configSave = configSave;
    this.configTextColor = configTextColor;
    this.widgetDateLabel = widgetDateLabel;
    this.widgetMonthLabel = widgetMonthLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated root while attach is false. Attachment is
    // done only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_config_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The labeled block turns every failed lookup into a jump to the throw below, skipping the
      // return.
      id = R.id.config_bg_color;
      // findChildViewById is generic, so this assignment casts its result. A view with this id but
      // a different type throws ClassCastException instead of breaking out.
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

      // The root is cast only after the first three lookups succeed. A layout missing
      // config_bg_color is therefore reported as a missing id even if its root is also of the
      // wrong type.
      CoordinatorLayout configCoordinator = (CoordinatorLayout) rootView;

      id = R.id.config_date_time_holder;
      RelativeLayout configDateTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (configDateTimeHolder == null) {
        break missingId;
      }

      id = R.id.config_date_time_wrapper;
      RelativeLayout configDateTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (configDateTimeWrapper == null) {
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

      id = R.id.widget_date_label;
      TextView widgetDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetDateLabel == null) {
        break missingId;
      }

      id = R.id.widget_month_label;
      TextView widgetMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetMonthLabel == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object already held as
      // configCoordinator.
      return new WidgetConfigDateBinding((CoordinatorLayout) rootView, configBgColor,
          configBgSeekbar, configBgSeekbarHolder, configCoordinator, configDateTimeHolder,
          configDateTimeWrapper, configSave, configTextColor, widgetDateLabel, widgetMonthLabel);
    }
    // id holds whichever lookup broke out. For example, a layout lacking only widget_month_label
    // gets past eight lookups and reports the full resource name of widget_month_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
