/*
 * Holds typed references to the views of the activity_task layout, so callers can reach them
 * without repeated id lookups. Either inflate variant builds the layout from
 * R.layout.activity_task and passes its root to bind. bind looks up each required child id in a
 * fixed order and hands every found view to the private constructor. Each reference is final and
 * set once at construction, so a binding reflects only the view tree it was built from and must be
 * rebuilt for a new tree. When any id has no matching child, bind stops at that id and throws
 * instead of returning a partial binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppBarLayout;
import org.priroto.commons.views.MyEditText;
import org.priroto.commons.views.MyMaterialSwitch;
import org.priroto.commons.views.MyTextView;

public final class ActivityTaskBinding implements ViewBinding {
  /**
   * The layout's root. The cast in bind requires it to be a CoordinatorLayout, and getRoot returns
   * this exact object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is final and non-null once bind returns, because bind throws
   * before construction if any lookup fails, so callers can use them without null checks.
   */
  @NonNull
  public final MyMaterialSwitch taskAllDay;

  @NonNull
  public final RelativeLayout taskAllDayHolder;

  @NonNull
  public final MyAppBarLayout taskAppbar;

  @NonNull
  public final ImageView taskCaldavCalendarDivider;

  @NonNull
  public final ImageView taskColor;

  @NonNull
  public final ImageView taskColorDivider;

  @NonNull
  public final RelativeLayout taskColorHolder;

  @NonNull
  public final ImageView taskColorImage;

  @NonNull
  public final MyTextView taskColorText;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() are the same
   * CoordinatorLayout instance.
   */
  @NonNull
  public final CoordinatorLayout taskCoordinator;

  @NonNull
  public final MyTextView taskDate;

  @NonNull
  public final ImageView taskDateTimeDivider;

  @NonNull
  public final MyEditText taskDescription;

  @NonNull
  public final ImageView taskDescriptionDivider;

  @NonNull
  public final RelativeLayout taskHolder;

  @NonNull
  public final NestedScrollView taskNestedScrollview;

  /**
   * Three separate text views bound from the ids task_reminder_1 to task_reminder_3, and bind
   * fails unless all three are present.
   */
  @NonNull
  public final MyTextView taskReminder1;

  @NonNull
  public final MyTextView taskReminder2;

  @NonNull
  public final MyTextView taskReminder3;

  @NonNull
  public final ImageView taskReminderImage;

  @NonNull
  public final MyTextView taskRepetition;

  @NonNull
  public final ImageView taskRepetitionDivider;

  @NonNull
  public final ImageView taskRepetitionImage;

  @NonNull
  public final MyTextView taskRepetitionLimit;

  @NonNull
  public final RelativeLayout taskRepetitionLimitHolder;

  @NonNull
  public final MyTextView taskRepetitionLimitLabel;

  @NonNull
  public final MyTextView taskRepetitionRule;

  @NonNull
  public final RelativeLayout taskRepetitionRuleHolder;

  @NonNull
  public final MyTextView taskRepetitionRuleLabel;

  @NonNull
  public final MyTextView taskTime;

  @NonNull
  public final ImageView taskTimeImage;

  @NonNull
  public final MyEditText taskTitle;

  @NonNull
  public final MaterialToolbar taskToolbar;

  @NonNull
  public final MyTextView taskType;

  @NonNull
  public final ImageView taskTypeDivider;

  @NonNull
  public final RelativeLayout taskTypeHolder;

  @NonNull
  public final ImageView taskTypeImage;

  /**
   * The only bound view typed as a plain TextView rather than one of the org.priroto.commons view
   * classes, so the lookup in bind is typed to match it.
   */
  @NonNull
  public final TextView toggleMarkComplete;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * parameter order must match the argument list in bind's return statement exactly: many
   * arguments share a type, so a swap would still compile but bind the wrong views.
   */
  private ActivityTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyMaterialSwitch taskAllDay, @NonNull RelativeLayout taskAllDayHolder,
      @NonNull MyAppBarLayout taskAppbar, @NonNull ImageView taskCaldavCalendarDivider,
      @NonNull ImageView taskColor, @NonNull ImageView taskColorDivider,
      @NonNull RelativeLayout taskColorHolder, @NonNull ImageView taskColorImage,
      @NonNull MyTextView taskColorText, @NonNull CoordinatorLayout taskCoordinator,
      @NonNull MyTextView taskDate, @NonNull ImageView taskDateTimeDivider,
      @NonNull MyEditText taskDescription, @NonNull ImageView taskDescriptionDivider,
      @NonNull RelativeLayout taskHolder, @NonNull NestedScrollView taskNestedScrollview,
      @NonNull MyTextView taskReminder1, @NonNull MyTextView taskReminder2,
      @NonNull MyTextView taskReminder3, @NonNull ImageView taskReminderImage,
      @NonNull MyTextView taskRepetition, @NonNull ImageView taskRepetitionDivider,
      @NonNull ImageView taskRepetitionImage, @NonNull MyTextView taskRepetitionLimit,
      @NonNull RelativeLayout taskRepetitionLimitHolder, @NonNull MyTextView taskRepetitionLimitLabel,
      @NonNull MyTextView taskRepetitionRule, @NonNull RelativeLayout taskRepetitionRuleHolder,
      @NonNull MyTextView taskRepetitionRuleLabel, @NonNull MyTextView taskTime,
      @NonNull ImageView taskTimeImage, @NonNull MyEditText taskTitle,
      @NonNull MaterialToolbar taskToolbar, @NonNull MyTextView taskType,
      @NonNull ImageView taskTypeDivider, @NonNull RelativeLayout taskTypeHolder,
      @NonNull ImageView taskTypeImage, @NonNull TextView toggleMarkComplete) {
    this.rootView = rootView;
    this.taskAllDay = taskAllDay;
    this.taskAllDayHolder = taskAllDayHolder;
    this.taskAppbar = taskAppbar;
    this.taskCaldavCalendarDivider = taskCaldavCalendarDivider;
    this.taskColor = taskColor;
    this.taskColorDivider = taskColorDivider;
    this.taskColorHolder = taskColorHolder;
    this.taskColorImage = taskColorImage;
    this.taskColorText = taskColorText;
    this.taskCoordinator = taskCoordinator;
    this.taskDate = taskDate;
    this.taskDateTimeDivider = taskDateTimeDivider;
    this.taskDescription = taskDescription;
    this.taskDescriptionDivider = taskDescriptionDivider;
    this.taskHolder = taskHolder;
    this.taskNestedScrollview = taskNestedScrollview;
    this.taskReminder1 = taskReminder1;
    this.taskReminder2 = taskReminder2;
    this.taskReminder3 = taskReminder3;
    this.taskReminderImage = taskReminderImage;
    this.taskRepetition = taskRepetition;
    this.taskRepetitionDivider = taskRepetitionDivider;
    this.taskRepetitionImage = taskRepetitionImage;
    this.taskRepetitionLimit = taskRepetitionLimit;
    this.taskRepetitionLimitHolder = taskRepetitionLimitHolder;
    this.taskRepetitionLimitLabel = taskRepetitionLimitLabel;
    this.taskRepetitionRule = taskRepetitionRule;
    this.taskRepetitionRuleHolder = taskRepetitionRuleHolder;
    this.taskRepetitionRuleLabel = taskRepetitionRuleLabel;
    this.taskTime = taskTime;
    this.taskTimeImage = taskTimeImage;
    this.taskTitle = taskTitle;
    this.taskToolbar = taskToolbar;
    this.taskType = taskType;
    this.taskTypeDivider = taskTypeDivider;
    this.taskTypeHolder = taskTypeHolder;
    this.taskTypeImage = taskTypeImage;
    this.toggleMarkComplete = toggleMarkComplete;
  }

  /**
   * Returns the CoordinatorLayout that bind received, declared with a narrower type than the View
   * that ViewBinding requires, which Java allows as a covariant return.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated detached and without parent-derived layout params, so
   * the caller must attach the root itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. When the parent is non-null, it is used only to create matching LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    // Attaching by hand here means bind below always receives the inflated root. A true
    // attachToParent with a null parent fails on the addView call, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is then resolved exactly as if the caller had passed it to bind directly.
    return bind(root);
  }

  /**
   * Accepts a view tree whose root is a CoordinatorLayout and whose descendants carry all the
   * required ids. The lookups run once, so later changes to the tree are not reflected in the
   * returned fields.
   */
  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found. For example, if task_date were absent: the lookups up to task_color_text succeed,
      // id holds R.id.task_date, the exception names that id, and no later lookup runs.
      id = R.id.task_all_day;
      // findChildViewById is generic, so a view of another class under this id surfaces as a
      // ClassCastException at this assignment rather than as the missing-view error.
      MyMaterialSwitch taskAllDay = ViewBindings.findChildViewById(rootView, id);
      if (taskAllDay == null) {
        break missingId;
      }

      id = R.id.task_all_day_holder;
      RelativeLayout taskAllDayHolder = ViewBindings.findChildViewById(rootView, id);
      if (taskAllDayHolder == null) {
        break missingId;
      }

      id = R.id.task_appbar;
      MyAppBarLayout taskAppbar = ViewBindings.findChildViewById(rootView, id);
      if (taskAppbar == null) {
        break missingId;
      }

      id = R.id.task_caldav_calendar_divider;
      ImageView taskCaldavCalendarDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskCaldavCalendarDivider == null) {
        break missingId;
      }

      id = R.id.task_color;
      ImageView taskColor = ViewBindings.findChildViewById(rootView, id);
      if (taskColor == null) {
        break missingId;
      }

      id = R.id.task_color_divider;
      ImageView taskColorDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskColorDivider == null) {
        break missingId;
      }

      id = R.id.task_color_holder;
      RelativeLayout taskColorHolder = ViewBindings.findChildViewById(rootView, id);
      if (taskColorHolder == null) {
        break missingId;
      }

      id = R.id.task_color_image;
      ImageView taskColorImage = ViewBindings.findChildViewById(rootView, id);
      if (taskColorImage == null) {
        break missingId;
      }

      id = R.id.task_color_text;
      MyTextView taskColorText = ViewBindings.findChildViewById(rootView, id);
      if (taskColorText == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException when the root is another layout type.
      CoordinatorLayout taskCoordinator = (CoordinatorLayout) rootView;

      id = R.id.task_date;
      MyTextView taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.task_date_time_divider;
      ImageView taskDateTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDateTimeDivider == null) {
        break missingId;
      }

      id = R.id.task_description;
      MyEditText taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_description_divider;
      ImageView taskDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.task_holder;
      RelativeLayout taskHolder = ViewBindings.findChildViewById(rootView, id);
      if (taskHolder == null) {
        break missingId;
      }

      id = R.id.task_nested_scrollview;
      NestedScrollView taskNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (taskNestedScrollview == null) {
        break missingId;
      }

      id = R.id.task_reminder_1;
      MyTextView taskReminder1 = ViewBindings.findChildViewById(rootView, id);
      if (taskReminder1 == null) {
        break missingId;
      }

      id = R.id.task_reminder_2;
      MyTextView taskReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (taskReminder2 == null) {
        break missingId;
      }

      id = R.id.task_reminder_3;
      MyTextView taskReminder3 = ViewBindings.findChildViewById(rootView, id);
      if (taskReminder3 == null) {
        break missingId;
      }

      id = R.id.task_reminder_image;
      ImageView taskReminderImage = ViewBindings.findChildViewById(rootView, id);
      if (taskReminderImage == null) {
        break missingId;
      }

      id = R.id.task_repetition;
      MyTextView taskRepetition = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetition == null) {
        break missingId;
      }

      id = R.id.task_repetition_divider;
      ImageView taskRepetitionDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetitionDivider == null) {
        break missingId;
      }

      id = R.id.task_repetition_image;
      ImageView taskRepetitionImage = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetitionImage == null) {
        break missingId;
      }

      id = R.id.task_repetition_limit;
      MyTextView taskRepetitionLimit = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetitionLimit == null) {
        break missingId;
      }

      id = R.id.task_repetition_limit_holder;
      RelativeLayout taskRepetitionLimitHolder = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetitionLimitHolder == null) {
        break missingId;
      }

      id = R.id.task_repetition_limit_label;
      MyTextView taskRepetitionLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetitionLimitLabel == null) {
        break missingId;
      }

      id = R.id.task_repetition_rule;
      MyTextView taskRepetitionRule = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetitionRule == null) {
        break missingId;
      }

      id = R.id.task_repetition_rule_holder;
      RelativeLayout taskRepetitionRuleHolder = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetitionRuleHolder == null) {
        break missingId;
      }

      id = R.id.task_repetition_rule_label;
      MyTextView taskRepetitionRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskRepetitionRuleLabel == null) {
        break missingId;
      }

      id = R.id.task_time;
      MyTextView taskTime = ViewBindings.findChildViewById(rootView, id);
      if (taskTime == null) {
        break missingId;
      }

      id = R.id.task_time_image;
      ImageView taskTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeImage == null) {
        break missingId;
      }

      id = R.id.task_title;
      MyEditText taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_toolbar;
      MaterialToolbar taskToolbar = ViewBindings.findChildViewById(rootView, id);
      if (taskToolbar == null) {
        break missingId;
      }

      id = R.id.task_type;
      MyTextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.task_type_divider;
      ImageView taskTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeDivider == null) {
        break missingId;
      }

      id = R.id.task_type_holder;
      RelativeLayout taskTypeHolder = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeHolder == null) {
        break missingId;
      }

      id = R.id.task_type_image;
      ImageView taskTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeImage == null) {
        break missingId;
      }

      id = R.id.toggle_mark_complete;
      TextView toggleMarkComplete = ViewBindings.findChildViewById(rootView, id);
      if (toggleMarkComplete == null) {
        break missingId;
      }

      // Reached only when every one of the 37 id lookups found its view. The root is passed twice:
      // once as rootView and once as taskCoordinator.
      return new ActivityTaskBinding((CoordinatorLayout) rootView, taskAllDay, taskAllDayHolder,
          taskAppbar, taskCaldavCalendarDivider, taskColor, taskColorDivider, taskColorHolder,
          taskColorImage, taskColorText, taskCoordinator, taskDate, taskDateTimeDivider,
          taskDescription, taskDescriptionDivider, taskHolder, taskNestedScrollview, taskReminder1,
          taskReminder2, taskReminder3, taskReminderImage, taskRepetition, taskRepetitionDivider,
          taskRepetitionImage, taskRepetitionLimit, taskRepetitionLimitHolder,
          taskRepetitionLimitLabel, taskRepetitionRule, taskRepetitionRuleHolder,
          taskRepetitionRuleLabel, taskTime, taskTimeImage, taskTitle, taskToolbar, taskType,
          taskTypeDivider, taskTypeHolder, taskTypeImage, toggleMarkComplete);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // is readable. getResourceName itself throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail as soon as the binding is created, rather than later
    // at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
