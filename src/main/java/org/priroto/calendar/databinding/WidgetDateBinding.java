/*
 * Inflates or wraps the widget_date layout and exposes its two TextClock views, background image,
 * time holder and root RelativeLayout as typed fields. The inflate overloads build the tree and
 * pass it to bind. bind looks up each child in order and throws a NullPointerException naming the
 * first ID it cannot find. The holder field is the root cast, not a looked-up child.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class WidgetDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextClock widgetDate;

  @NonNull
  public final ImageView widgetDateBackground;

  @NonNull
  public final RelativeLayout widgetDateHolder;

  @NonNull
  public final LinearLayout widgetDateTimeHolder;

  @NonNull
  public final TextClock widgetMonth;

  private WidgetDateBinding(@NonNull RelativeLayout rootView, @NonNull TextClock widgetDate,
      @NonNull ImageView widgetDateBackground, @NonNull RelativeLayout widgetDateHolder,
      @NonNull LinearLayout widgetDateTimeHolder, @NonNull TextClock widgetMonth) {
    this.rootView = rootView;
    this.widgetDate = widgetDate;
    this.widgetDateBackground = widgetDateBackground;
    this.widgetDateHolder = widgetDateHolder;
    this.widgetDateTimeHolder = widgetDateTimeHolder;
    this.widgetMonth = widgetMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure message after the block names the missing view.
    int id;
    missingId: {
      id = R.id.widget_date;
      TextClock widgetDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetDate == null) {
        break missingId;
      }

      id = R.id.widget_date_background;
      ImageView widgetDateBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetDateBackground == null) {
        break missingId;
      }

      // The holder is the root view itself, so it needs no ID check; a root of another type throws
      // ClassCastException instead.
      RelativeLayout widgetDateHolder = (RelativeLayout) rootView;

      id = R.id.widget_date_time_holder;
      LinearLayout widgetDateTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (widgetDateTimeHolder == null) {
        break missingId;
      }

      id = R.id.widget_month;
      TextClock widgetMonth = ViewBindings.findChildViewById(rootView, id);
      if (widgetMonth == null) {
        break missingId;
      }

      return new WidgetDateBinding((RelativeLayout) rootView, widgetDate, widgetDateBackground,
          widgetDateHolder, widgetDateTimeHolder, widgetMonth);
    }
    // Reached only by a break; getResourceName turns the stored ID into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
