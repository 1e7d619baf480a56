/*
 * Gives typed access to the views of the fragment_month_widget_config layout: 42 day cells, six
 * row containers, six week-number text views, a table holder and a nested first-row binding.
 * Callers get an instance from one of the two inflate methods or from bind on a view that is
 * already inflated, and both inflate paths end in bind. bind finds each required child in a fixed
 * order, wraps the first-row view in its own binding and reuses the root as the month calendar
 * holder. If a required child is absent, no instance is built and bind throws a
 * NullPointerException naming that resource.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyTextView;

public final class FragmentMonthWidgetConfigBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; the same object is also stored as
   * monthCalendarHolder.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of 42 day cells, day0 to day41, each a LinearLayout found beneath the root by an id of
   * the form day_N. Fields and constructor parameters are ordered by name as text, so day10 comes
   * after day1 and before day2.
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
   * Nested binding over the view with id first_row, built in bind from that view rather than
   * stored as a plain view.
   */
  @NonNull
  public final FirstRowBinding firstRow;

  /**
   * Not a separate child: bind casts the root view to this type, so this field and getRoot()
   * always refer to the same object.
   */
  @NonNull
  public final RelativeLayout monthCalendarHolder;

  /**
   * First of six row containers, monthLineHolder1 to monthLineHolder6, numbered from 1, unlike the
   * day and week-number fields, which start at 0.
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

  /**
   * First of six week-number views, weekNum0 to weekNum5, each a MyTextView found by an id of the
   * form week_num_N.
   */
  @NonNull
  public final MyTextView weekNum0;

  @NonNull
  public final MyTextView weekNum1;

  @NonNull
  public final MyTextView weekNum2;

  @NonNull
  public final MyTextView weekNum3;

  @NonNull
  public final MyTextView weekNum4;

  @NonNull
  public final MyTextView weekNum5;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null; the constructor just stores the references and checks nothing
   * itself.
   */
  private FragmentMonthWidgetConfigBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout day0,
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
      @NonNull LinearLayout day8, @NonNull LinearLayout day9, @NonNull FirstRowBinding firstRow,
      @NonNull RelativeLayout monthCalendarHolder, @NonNull LinearLayout monthLineHolder1,
      @NonNull LinearLayout monthLineHolder2, @NonNull LinearLayout monthLineHolder3,
      @NonNull LinearLayout monthLineHolder4, @NonNull LinearLayout monthLineHolder5,
      @NonNull LinearLayout monthLineHolder6, @NonNull LinearLayout tableHolder,
      @NonNull MyTextView weekNum0, @NonNull MyTextView weekNum1, @NonNull MyTextView weekNum2,
      @NonNull MyTextView weekNum3, @NonNull MyTextView weekNum4, @NonNull MyTextView weekNum5) {
    this.rootView = rootView;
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
    this.firstRow = firstRow;
    this.monthCalendarHolder = monthCalendarHolder;
    this.monthLineHolder1 = monthLineHolder1;
    this.monthLineHolder2 = monthLineHolder2;
    this.monthLineHolder3 = monthLineHolder3;
    this.monthLineHolder4 = monthLineHolder4;
    this.monthLineHolder5 = monthLineHolder5;
    this.monthLineHolder6 = monthLineHolder6;
    this.tableHolder = tableHolder;
    this.weekNum0 = weekNum0;
    this.weekNum1 = weekNum1;
    this.weekNum2 = weekNum2;
    this.weekNum3 = weekNum3;
    this.weekNum4 = weekNum4;
    this.weekNum5 = weekNum5;
  }

  /**
   * Returns the root that bind received, which is also monthCalendarHolder.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentMonthWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added through
   * parent.addView and calling that on a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentMonthWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent, while the attachment itself is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_month_widget_config, parent, false);
    // The view is added before bind runs, so if a required child is missing, the exception is
    // thrown after the view has already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast to one for monthCalendarHolder and for
   * the root. That cast happens after the day and first-row lookups, so a missing day cell is
   * reported before a wrong root type.
   */
  @NonNull
  public static FragmentMonthWidgetConfigBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // The block always ends in a return, so the code after it runs only through a break, meaning a
    // lookup came back null. The label shares the name missingId with the String below, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      // id is set before each lookup, so after a break it still holds the resource that was not
      // found. findChildViewById searches the views beneath rootView, not rootView itself.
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

      // Lookups follow name order as text, so day_10 to day_19 come before day_2. When several
      // cells are missing, only the first in this order is named, for example day_10 rather than
      // day_2.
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

      // The first row is found as a plain View because its exact type is not needed here. It is
      // then passed to FirstRowBinding.bind, and the result is what the firstRow field holds.
      id = R.id.first_row;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      FirstRowBinding binding_firstRow = FirstRowBinding.bind(firstRow);

      // No lookup for the calendar holder: the root itself fills that role. This cast cannot yield
      // null, so it needs no check, but a root of another type throws ClassCastException at this
      // point.
      RelativeLayout monthCalendarHolder = (RelativeLayout) rootView;

      // Row containers are checked from 1 to 6, and these ids sort the same way by text and by
      // number, unlike the day ids.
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

      // The assignment relies on the generic return type of findChildViewById. A view of another
      // type under this id therefore fails here with ClassCastException instead of being reported
      // as missing, and the same holds for the LinearLayout lookups above.
      id = R.id.week_num_0;
      MyTextView weekNum0 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum0 == null) {
        break missingId;
      }

      id = R.id.week_num_1;
      MyTextView weekNum1 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum1 == null) {
        break missingId;
      }

      id = R.id.week_num_2;
      MyTextView weekNum2 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum2 == null) {
        break missingId;
      }

      id = R.id.week_num_3;
      MyTextView weekNum3 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum3 == null) {
        break missingId;
      }

      id = R.id.week_num_4;
      MyTextView weekNum4 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum4 == null) {
        break missingId;
      }

      id = R.id.week_num_5;
      MyTextView weekNum5 = ViewBindings.findChildViewById(rootView, id);
      if (weekNum5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as the root and as
      // monthCalendarHolder, and the argument order must match the constructor, which follows the
      // field names as text.
      return new FragmentMonthWidgetConfigBinding((RelativeLayout) rootView, day0, day1, day10, day11,
          day12, day13, day14, day15, day16, day17, day18, day19, day2, day20, day21, day22, day23,
          day24, day25, day26, day27, day28, day29, day3, day30, day31, day32, day33, day34, day35,
          day36, day37, day38, day39, day4, day40, day41, day5, day6, day7, day8, day9,
          binding_firstRow, monthCalendarHolder, monthLineHolder1, monthLineHolder2, monthLineHolder3,
          monthLineHolder4, monthLineHolder5, monthLineHolder6, tableHolder, weekNum0, weekNum1,
          weekNum2, weekNum3, weekNum4, weekNum5);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no throws clause or catch block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
