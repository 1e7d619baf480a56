/*
 * Wraps the inflated month-widget layout in an object holding typed, non-null references to its
 * views: the root wrapper, 42 day cells, six line holders, a table holder, four top image views
 * and a top text view, six week-number labels, a background image, and a nested first-row binding.
 * Callers can use either inflate method, which inflates R.layout.fragment_month_widget and passes
 * the root to bind. They can also call bind directly on a view already inflated from that layout.
 * bind looks up every view by ID in a fixed order and calls the private constructor only when all
 * of them were found, so a returned instance has no null field. The first absent ID ends the
 * lookups and becomes a NullPointerException naming that ID.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

/**
 * The class has no logic beyond the lookups in bind. Its fields are public and final, so callers
 * read them directly and cannot reassign them once bind has returned.
 */
public final class FragmentMonthWidgetBinding implements ViewBinding {
  /**
   * This is the same object as calendarWrapper: bind casts the one root view and passes it for
   * both parameters, so either field reaches the layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calendarWrapper;

  /**
   * day0 through day41 are 42 LinearLayout cells. They are declared in the string order of their
   * names (day0, day1, day10 … day19, day2, day20 …), not in numeric order, and the constructor
   * and bind keep that same order.
   */
  @NonNull
  public final LinearLayout day0;

  @NonNull
  public final LinearLayout day1;

  @NonNull
  public final LinearLayout day10;

  @NonNull
  public final LinearLayout day11;

  @NonNull
  public final LinearLayout day12;

  @NonNull
  public final LinearLayout day13;

  @NonNull
  public final LinearLayout day14;

  @NonNull
  public final LinearLayout day15;

  @NonNull
  public final LinearLayout day16;

  @NonNull
  public final LinearLayout day17;

  @NonNull
  public final LinearLayout day18;

  @NonNull
  public final LinearLayout day19;

  @NonNull
  public final LinearLayout day2;

  @NonNull
  public final LinearLayout day20;

  @NonNull
  public final LinearLayout day21;

  @NonNull
  public final LinearLayout day22;

  @NonNull
  public final LinearLayout day23;

  @NonNull
  public final LinearLayout day24;

  @NonNull
  public final LinearLayout day25;

  @NonNull
  public final LinearLayout day26;

  @NonNull
  public final LinearLayout day27;

  @NonNull
  public final LinearLayout day28;

  @NonNull
  public final LinearLayout day29;

  @NonNull
  public final LinearLayout day3;

  @NonNull
  public final LinearLayout day30;

  @NonNull
  public final LinearLayout day31;

  @NonNull
  public final LinearLayout day32;

  @NonNull
  public final LinearLayout day33;

  @NonNull
  public final LinearLayout day34;

  @NonNull
  public final LinearLayout day35;

  @NonNull
  public final LinearLayout day36;

  @NonNull
  public final LinearLayout day37;

  @NonNull
  public final LinearLayout day38;

  @NonNull
  public final LinearLayout day39;

  @NonNull
  public final LinearLayout day4;

  @NonNull
  public final LinearLayout day40;

  @NonNull
  public final LinearLayout day41;

  @NonNull
  public final LinearLayout day5;

  @NonNull
  public final LinearLayout day6;

  @NonNull
  public final LinearLayout day7;

  @NonNull
  public final LinearLayout day8;

  @NonNull
  public final LinearLayout day9;

  /**
   * This field holds a nested binding rather than a view. bind builds it by calling
   * FirstRowWidgetBinding.bind on the view found under R.id.first_row_widget, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final FirstRowWidgetBinding firstRowWidget;

  /**
   * The holders are numbered 1 to 6, while the day and weekNum fields start at 0. Any index mapped
   * onto these names has to allow for that offset.
   */
  @NonNull
  public final LinearLayout monthLineHolder1;

  @NonNull
  public final LinearLayout monthLineHolder2;

  @NonNull
  public final LinearLayout monthLineHolder3;

  @NonNull
  public final LinearLayout monthLineHolder4;

  @NonNull
  public final LinearLayout monthLineHolder5;

  @NonNull
  public final LinearLayout monthLineHolder6;

  @NonNull
  public final LinearLayout tableHolder;

  @NonNull
  public final ImageView topGoToToday;

  @NonNull
  public final ImageView topLeftArrow;

  @NonNull
  public final ImageView topNewEvent;

  @NonNull
  public final ImageView topRightArrow;

  @NonNull
  public final TextView topValue;

  /**
   * weekNum0 to weekNum5 are six TextViews, the same count as the month line holders.
   */
  @NonNull
  public final TextView weekNum0;

  @NonNull
  public final TextView weekNum1;

  @NonNull
  public final TextView weekNum2;

  @NonNull
  public final TextView weekNum3;

  @NonNull
  public final TextView weekNum4;

  @NonNull
  public final TextView weekNum5;

  @NonNull
  public final ImageView widgetMonthBackground;

  /**
   * The constructor is private, so bind is the only way to build an instance. Most of its 64
   * parameters share the LinearLayout type, so swapping two positions in the call from bind would
   * still compile but wire the wrong cell to a field. The parameter list, the argument list in
   * bind and the field order are kept identical.
   */
  private FragmentMonthWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarWrapper, @NonNull LinearLayout day0,
      @NonNull LinearLayout day1, @NonNull LinearLayout day10, @NonNull LinearLayout day11,
      @NonNull LinearLayout day12, @NonNull LinearLayout day13, @NonNull LinearLayout day14,
      @NonNull LinearLayout day15, @NonNull LinearLayout day16, @NonNull LinearLayout day17,
      @NonNull LinearLayout day18, @NonNull LinearLayout day19, @NonNull LinearLayout day2,
      @NonNull LinearLayout day20, @NonNull LinearLayout day21, @NonNull LinearLayout day22,
      @NonNull LinearLayout day23, @NonNull LinearLayout day24, @NonNull LinearLayout day25,
      @NonNull LinearLayout day26, @NonNull LinearLayout day27, @NonNull LinearLayout day28,
      @NonNull LinearLayout day29, @NonNull LinearLayout day3, @NonNull LinearLayout day30,
      @NonNull LinearLayout day31, @NonNull LinearLayout day32, @NonNull LinearLayout day33,
      @NonNull LinearLayout day34, @NonNull LinearLayout day35, @NonNull LinearLayout day36,
      @NonNull LinearLayout day37, @NonNull LinearLayout day38, @NonNull LinearLayout day39,
      @NonNull LinearLayout day4, @NonNull LinearLayout day40, @NonNull LinearLayout day41,
      @NonNull LinearLayout day5, @NonNull LinearLayout day6, @NonNull LinearLayout day7,
      @NonNull LinearLayout day8, @NonNull LinearLayout day9,
      @NonNull FirstRowWidgetBinding firstRowWidget, @NonNull LinearLayout monthLineHolder1,
      @NonNull LinearLayout monthLineHolder2, @NonNull LinearLayout monthLineHolder3,
      @NonNull LinearLayout monthLineHolder4, @NonNull LinearLayout monthLineHolder5,
      @NonNull LinearLayout monthLineHolder6, @NonNull LinearLayout tableHolder,
      @NonNull ImageView topGoToToday, @NonNull ImageView topLeftArrow,
      @NonNull ImageView topNewEvent, @NonNull ImageView topRightArrow,
      @NonNull TextView topValue, @NonNull TextView weekNum0, @NonNull TextView weekNum1,
      @NonNull TextView weekNum2, @NonNull TextView weekNum3, @NonNull TextView weekNum4,
      @NonNull TextView weekNum5, @NonNull ImageView widgetMonthBackground) {
    this.rootView = rootView;
    this.calendarWrapper = calendarWrapper;
    this.day0 = day0;
    this.day1 = day1;
    this.day10 = day10;
    this.day11 = day11;
    this.day12 = day12;
    this.day13 = day13;
    this.day14 = day14;
    this.day15 = day15;
    this.day16 = day16;
    this.day17 = day17;
    this.day18 = day18;
    this.day19 = day19;
    this.day2 = day2;
    this.day20 = day20;
    this.day21 = day21;
    this.day22 = day22;
    this.day23 = day23;
    this.day24 = day24;
    this.day25 = day25;
    this.day26 = day26;
    this.day27 = day27;
    this.day28 = day28;
    this.day29 = day29;
    this.day3 = day3;
    this.day30 = day30;
    this.day31 = day31;
    this.day32 = day32;
    this.day33 = day33;
    this.day34 = day34;
    this.day35 = day35;
    this.day36 = day36;
    this.day37 = day37;
    this.day38 = day38;
    this.day39 = day39;
    this.day4 = day4;
    this.day40 = day40;
    this.day41 = day41;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.day8 = day8;
    this.day9 = day9;
    this.firstRowWidget = firstRowWidget;
    this.monthLineHolder1 = monthLineHolder1;
    this.monthLineHolder2 = monthLineHolder2;
    this.monthLineHolder3 = monthLineHolder3;
    this.monthLineHolder4 = monthLineHolder4;
    this.monthLineHolder5 = monthLineHolder5;
    this.monthLineHolder6 = monthLineHolder6;
    this.tableHolder = tableHolder;
    this.topGoToToday = topGoToToday;
    this.topLeftArrow = topLeftArrow;
    this.topNewEvent = topNewEvent;
    this.topRightArrow = topRightArrow;
    this.topValue = topValue;
    this.weekNum0 = weekNum0;
    this.weekNum1 = weekNum1;
    this.weekNum2 = weekNum2;
    this.weekNum3 = weekNum3;
    this.weekNum4 = weekNum4;
    this.weekNum5 = weekNum5;
    this.widgetMonthBackground = widgetMonthBackground;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, which is also calendarWrapper. Through the
   * inflate methods this is the layout's own root, never the parent passed in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent until
   * the caller adds it to a container.
   */
  @NonNull
  public static FragmentMonthWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. With a parent but false, the parent only supplies LayoutParams for the inflated root.
   */
  @NonNull
  public static FragmentMonthWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the parent
    // instead of the new root when it attaches. bind needs the layout's own root, so attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_month_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. A missing view therefore throws while the root is
    // already inside the parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on a view inflated from fragment_month_widget. rootView must be a RelativeLayout, or the
   * first cast throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static FragmentMonthWidgetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found. The message built after the block reads it.
    int id;
    // Each failed lookup breaks out to the code after this labeled block, while full success
    // returns from inside it. The throw below is therefore reached only for a missing view.
    missingId: {
      // The wrapper is the root itself, so it needs no lookup and cannot be missing.
      RelativeLayout calendarWrapper = (RelativeLayout) rootView;

      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this ID. Its generic return type casts the result at the assignment, so a view of
      // another type under this ID gives ClassCastException instead of the missing-ID message.
      id = R.id.day_0;
      LinearLayout day0 = ViewBindings.findChildViewById(rootView, id);
      if (day0 == null) {
        break missingId;
      }

      id = R.id.day_1;
      LinearLayout day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      // Lookups follow the string order of the names, so day_10 is checked before day_2. Example:
      // if day_2 and day_15 were both absent, day_0, day_1 and day_10 to day_14 succeed, then id
      // becomes R.id.day_15 and the block breaks. The message names day_15 even though day_2 is
      // numerically lower.
      id = R.id.day_10;
      LinearLayout day10 = ViewBindings.findChildViewById(rootView, id);
      if (day10 == null) {
        break missingId;
      }

      id = R.id.day_11;
      LinearLayout day11 = ViewBindings.findChildViewById(rootView, id);
      if (day11 == null) {
        break missingId;
      }

      id = R.id.day_12;
      LinearLayout day12 = ViewBindings.findChildViewById(rootView, id);
      if (day12 == null) {
        break missingId;
      }

      id = R.id.day_13;
      LinearLayout day13 = ViewBindings.findChildViewById(rootView, id);
      if (day13 == null) {
        break missingId;
      }

      id = R.id.day_14;
      LinearLayout day14 = ViewBindings.findChildViewById(rootView, id);
      if (day14 == null) {
        break missingId;
      }

      id = R.id.day_15;
      LinearLayout day15 = ViewBindings.findChildViewById(rootView, id);
      if (day15 == null) {
        break missingId;
      }

      id = R.id.day_16;
      LinearLayout day16 = ViewBindings.findChildViewById(rootView, id);
      if (day16 == null) {
        break missingId;
      }

      id = R.id.day_17;
      LinearLayout day17 = ViewBindings.findChildViewById(rootView, id);
      if (day17 == null) {
        break missingId;
      }

      id = R.id.day_18;
      LinearLayout day18 = ViewBindings.findChildViewById(rootView, id);
      if (day18 == null) {
        break missingId;
      }

      id = R.id.day_19;
      LinearLayout day19 = ViewBindings.findChildViewById(rootView, id);
      if (day19 == null) {
        break missingId;
      }

      id = R.id.day_2;
      LinearLayout day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_20;
      LinearLayout day20 = ViewBindings.findChildViewById(rootView, id);
      if (day20 == null) {
        break missingId;
      }

      id = R.id.day_21;
      LinearLayout day21 = ViewBindings.findChildViewById(rootView, id);
      if (day21 == null) {
        break missingId;
      }

      id = R.id.day_22;
      LinearLayout day22 = ViewBindings.findChildViewById(rootView, id);
      if (day22 == null) {
        break missingId;
      }

      id = R.id.day_23;
      LinearLayout day23 = ViewBindings.findChildViewById(rootView, id);
      if (day23 == null) {
        break missingId;
      }

      id = R.id.day_24;
      LinearLayout day24 = ViewBindings.findChildViewById(rootView, id);
      if (day24 == null) {
        break missingId;
      }

      id = R.id.day_25;
      LinearLayout day25 = ViewBindings.findChildViewById(rootView, id);
      if (day25 == null) {
        break missingId;
      }

      id = R.id.day_26;
      LinearLayout day26 = ViewBindings.findChildViewById(rootView, id);
      if (day26 == null) {
        break missingId;
      }

      id = R.id.day_27;
      LinearLayout day27 = ViewBindings.findChildViewById(rootView, id);
      if (day27 == null) {
        break missingId;
      }

      id = R.id.day_28;
      LinearLayout day28 = ViewBindings.findChildViewById(rootView, id);
      if (day28 == null) {
        break missingId;
      }

      id = R.id.day_29;
      LinearLayout day29 = ViewBindings.findChildViewById(rootView, id);
      if (day29 == null) {
        break missingId;
      }

      id = R.id.day_3;
      LinearLayout day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_30;
      LinearLayout day30 = ViewBindings.findChildViewById(rootView, id);
      if (day30 == null) {
        break missingId;
      }

      id = R.id.day_31;
      LinearLayout day31 = ViewBindings.findChildViewById(rootView, id);
      if (day31 == null) {
        break missingId;
      }

      id = R.id.day_32;
      LinearLayout day32 = ViewBindings.findChildViewById(rootView, id);
      if (day32 == null) {
        break missingId;
      }

      id = R.id.day_33;
      LinearLayout day33 = ViewBindings.findChildViewById(rootView, id);
      if (day33 == null) {
        break missingId;
      }

      id = R.id.day_34;
      LinearLayout day34 = ViewBindings.findChildViewById(rootView, id);
      if (day34 == null) {
        break missingId;
      }

      id = R.id.day_35;
      LinearLayout day35 = ViewBindings.findChildViewById(rootView, id);
      if (day35 == null) {
        break missingId;
      }

      id = R.id.day_36;
      LinearLayout day36 = ViewBindings.findChildViewById(rootView, id);
      if (day36 == null) {
        break missingId;
      }

      id = R.id.day_37;
      LinearLayout day37 = ViewBindings.findChildViewById(rootView, id);
      if (day37 == null) {
        break missingId;
      }

      id = R.id.day_38;
      LinearLayout day38 = ViewBindings.findChildViewById(rootView, id);
      if (day38 == null) {
        break missingId;
      }

      id = R.id.day_39;
      LinearLayout day39 = ViewBindings.findChildViewById(rootView, id);
      if (day39 == null) {
        break missingId;
      }

      id = R.id.day_4;
      LinearLayout day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_40;
      LinearLayout day40 = ViewBindings.findChildViewById(rootView, id);
      if (day40 == null) {
        break missingId;
      }

      id = R.id.day_41;
      LinearLayout day41 = ViewBindings.findChildViewById(rootView, id);
      if (day41 == null) {
        break missingId;
      }

      id = R.id.day_5;
      LinearLayout day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      LinearLayout day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day_7;
      LinearLayout day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.day_8;
      LinearLayout day8 = ViewBindings.findChildViewById(rootView, id);
      if (day8 == null) {
        break missingId;
      }

      id = R.id.day_9;
      LinearLayout day9 = ViewBindings.findChildViewById(rootView, id);
      if (day9 == null) {
        break missingId;
      }

      // The view is found as a plain View, because only its binding is kept, not the view itself.
      id = R.id.first_row_widget;
      View firstRowWidget = ViewBindings.findChildViewById(rootView, id);
      if (firstRowWidget == null) {
        break missingId;
      }
      // No catch surrounds this call, so any exception thrown by the nested bind propagates
      // straight out of this method and skips this method's missing-ID message.
      FirstRowWidgetBinding binding_firstRowWidget = FirstRowWidgetBinding.bind(firstRowWidget);

      id = R.id.month_line_holder_1;
      LinearLayout monthLineHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (monthLineHolder1 == null) {
        break missingId;
      }

      id = R.id.month_line_holder_2;
      LinearLayout monthLineHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (monthLineHolder2 == null) {
        break missingId;
      }

      id = R.id.month_line_holder_3;
      LinearLayout monthLineHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (monthLineHolder3 == null) {
        break missingId;
      }

      id = R.id.month_line_holder_4;
      LinearLayout monthLineHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (monthLineHolder4 == null) {
        break missingId;
      }

      id = R.id.month_line_holder_5;
      LinearLayout monthLineHolder5 = ViewBindings.findChildViewById(rootView, id);
      if (monthLineHolder5 == null) {
        break missingId;
      }

      id = R.id.month_line_holder_6;
      LinearLayout monthLineHolder6 = ViewBindings.findChildViewById(rootView, id);
      if (monthLineHolder6 == null) {
        break missingId;
      }

      id = R.id.table_holder;
      LinearLayout tableHolder = ViewBindings.findChildViewById(rootView, id);
      if (tableHolder == null) {
        break missingId;
      }

      id = R.id.top_go_to_today;
      ImageView topGoToToday = ViewBindings.findChildViewById(rootView, id);
      if (topGoToToday == null) {
        break missingId;
      }

      id = R.id.top_left_arrow;
      ImageView topLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (topLeftArrow == null) {
        break missingId;
      }

      id = R.id.top_new_event;
      ImageView topNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (topNewEvent == null) {
        break missingId;
      }

      id = R.id.top_right_arrow;
      ImageView topRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrow == null) {
        break missingId;
      }

      id = R.id.top_value;
      TextView topValue = ViewBindings.findChildViewById(rootView, id);
      if (topValue == null) {
        break missingId;
      }

      id = R.id.week_num_0;
      TextView weekNum0 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum0 == null) {
        break missingId;
      }

      id = R.id.week_num_1;
      TextView weekNum1 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum1 == null) {
        break missingId;
      }

      id = R.id.week_num_2;
      TextView weekNum2 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum2 == null) {
        break missingId;
      }

      id = R.id.week_num_3;
      TextView weekNum3 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum3 == null) {
        break missingId;
      }

      id = R.id.week_num_4;
      TextView weekNum4 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum4 == null) {
        break missingId;
      }

      id = R.id.week_num_5;
      TextView weekNum5 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum5 == null) {
        break missingId;
      }

      id = R.id.widget_month_background;
      ImageView widgetMonthBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetMonthBackground == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root is cast again for the rootView
      // parameter, and the arguments follow the constructor's parameter order exactly.
      return new FragmentMonthWidgetBinding((RelativeLayout) rootView, calendarWrapper, day0, day1,
          day10, day11, day12, day13, day14, day15, day16, day17, day18, day19, day2, day20, day21,
          day22, day23, day24, day25, day26, day27, day28, day29, day3, day30, day31, day32, day33,
          day34, day35, day36, day37, day38, day39, day4, day40, day41, day5, day6, day7, day8, day9,
          binding_firstRowWidget, monthLineHolder1, monthLineHolder2, monthLineHolder3,
          monthLineHolder4, monthLineHolder5, monthLineHolder6, tableHolder, topGoToToday,
          topLeftArrow, topNewEvent, topRightArrow, topValue, weekNum0, weekNum1, weekNum2,
          weekNum3, weekNum4, weekNum5, widgetMonthBackground);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "org.priroto.calendar:id/day_5", so the message points at the exact layout ID that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing, and a layout without one of these IDs
    // fails here rather than when a field is first read. If id is unknown to the resources,
    // getResourceName throws Resources.NotFoundException before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
