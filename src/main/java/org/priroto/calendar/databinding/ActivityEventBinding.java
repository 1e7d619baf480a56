/*
 * Wraps one inflated event-screen layout in an object that holds a typed, non-null reference to
 * each of its identified views, so callers reach views through fields instead of repeated ID
 * lookups. Both inflate overloads inflate R.layout.activity_event, optionally attach it to a
 * parent and then hand the root to bind. bind looks up every required ID beneath that root and
 * calls the private constructor only when all of them are found. If any lookup fails, bind turns
 * the failing ID into its resource name and throws instead of returning a partial binding. The
 * object has no mutable state: every field is final and set once in the constructor.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

/**
 * Implements ViewBinding so that getRoot exposes the layout root. Instances come only from the
 * static inflate and bind methods, because the constructor is private. Each instance is tied to
 * the single view tree it was bound to, so binding another inflation of the layout yields a
 * separate instance with separate views.
 */
public final class ActivityEventBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same object that is stored in
   * eventCoordinator, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by R.id.calendar, which is the first lookup in bind, so a layout lacking this view is
   * reported before any other missing view.
   */
  @NonNull
  public final MyTextView calendar;

  @NonNull
  public final ImageView calendarDivider;

  @NonNull
  public final RelativeLayout calendarHolder;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final MyTextView eventAccessLevel;

  @NonNull
  public final ImageView eventAccessLevelDivider;

  @NonNull
  public final ImageView eventAccessLevelImage;

  /**
   * Typed as MyMaterialSwitch rather than a plain View. A view with this ID but of another class
   * therefore fails with ClassCastException in bind, not with the missing-ID error.
   */
  @NonNull
  public final MyMaterialSwitch eventAllDay;

  @NonNull
  public final RelativeLayout eventAllDayHolder;

  @NonNull
  public final MyAppBarLayout eventAppbar;

  @NonNull
  public final ImageView eventAttendeesDivider;

  /**
   * The only holder declared as LinearLayout; the other holders are RelativeLayout. Code that
   * builds layout params for children of this holder must use the LinearLayout kinds.
   */
  @NonNull
  public final LinearLayout eventAttendeesHolder;

  @NonNull
  public final ImageView eventAttendeesImage;

  @NonNull
  public final MyTextView eventAvailability;

  @NonNull
  public final ImageView eventAvailabilityDivider;

  @NonNull
  public final ImageView eventAvailabilityImage;

  @NonNull
  public final ImageView eventCaldavCalendarDivider;

  @NonNull
  public final MyTextView eventCaldavCalendarEmail;

  /**
   * Bound together with its own divider, image, name and email views, so both the container and
   * each of its children are reachable directly without searching inside the holder.
   */
  @NonNull
  public final RelativeLayout eventCaldavCalendarHolder;

  @NonNull
  public final ImageView eventCaldavCalendarImage;

  @NonNull
  public final MyTextView eventCaldavCalendarName;

  @NonNull
  public final ImageView eventColor;

  @NonNull
  public final ImageView eventColorDivider;

  @NonNull
  public final RelativeLayout eventColorHolder;

  @NonNull
  public final ImageView eventColorImage;

  @NonNull
  public final MyTextView eventColorText;

  /**
   * Not a separate child view: bind casts the root itself rather than looking up an ID, so this
   * reference and getRoot always return the same object.
   */
  @NonNull
  public final CoordinatorLayout eventCoordinator;

  @NonNull
  public final ImageView eventDateTimeDivider;

  @NonNull
  public final MyEditText eventDescription;

  @NonNull
  public final ImageView eventDescriptionDivider;

  @NonNull
  public final MyTextView eventEndDate;

  @NonNull
  public final MyTextView eventEndTime;

  @NonNull
  public final RelativeLayout eventHolder;

  @NonNull
  public final MyEditText eventLocation;

  @NonNull
  public final NestedScrollView eventNestedScrollview;

  /**
   * First of three fixed reminder slots. Each slot is a MyTextView paired with an ImageView field
   * whose name ends in Type. The binding keeps no list of reminders, so a fourth slot would need a
   * new layout ID, field, constructor parameter and lookup.
   */
  @NonNull
  public final MyTextView eventReminder1;

  @NonNull
  public final ImageView eventReminder1Type;

  @NonNull
  public final MyTextView eventReminder2;

  @NonNull
  public final ImageView eventReminder2Type;

  @NonNull
  public final MyTextView eventReminder3;

  @NonNull
  public final ImageView eventReminder3Type;

  @NonNull
  public final ImageView eventReminderDivider;

  @NonNull
  public final ImageView eventReminderImage;

  @NonNull
  public final MyTextView eventRepetition;

  @NonNull
  public final ImageView eventRepetitionDivider;

  @NonNull
  public final ImageView eventRepetitionImage;

  @NonNull
  public final MyTextView eventRepetitionLimit;

  /**
   * Repetition limit and repetition rule each come as a holder, a label and a value view. All six
   * are separate required IDs, so hiding a row at runtime still needs every one of them present in
   * the layout.
   */
  @NonNull
  public final RelativeLayout eventRepetitionLimitHolder;

  @NonNull
  public final MyTextView eventRepetitionLimitLabel;

  @NonNull
  public final MyTextView eventRepetitionRule;

  @NonNull
  public final RelativeLayout eventRepetitionRuleHolder;

  @NonNull
  public final MyTextView eventRepetitionRuleLabel;

  @NonNull
  public final ImageView eventShowOnMap;

  @NonNull
  public final MyTextView eventStartDate;

  @NonNull
  public final MyTextView eventStartTime;

  @NonNull
  public final MyTextView eventStatus;

  @NonNull
  public final ImageView eventStatusDivider;

  @NonNull
  public final ImageView eventStatusImage;

  @NonNull
  public final ImageView eventTimeImage;

  @NonNull
  public final MyTextView eventTimeZone;

  @NonNull
  public final ImageView eventTimeZoneDivider;

  @NonNull
  public final ImageView eventTimeZoneImage;

  @NonNull
  public final MyEditText eventTitle;

  @NonNull
  public final MaterialToolbar eventToolbar;

  /**
   * Called only from bind, with arguments in the same order as the parameters. Many neighbouring
   * parameters share the type ImageView or MyTextView, so swapping two arguments still compiles
   * and silently binds fields to the wrong views. No argument is checked here; the non-null
   * guarantee rests on bind having rejected every null lookup first.
   */
  private ActivityEventBinding(@NonNull CoordinatorLayout rootView, @NonNull MyTextView calendar,
      @NonNull ImageView calendarDivider, @NonNull RelativeLayout calendarHolder,
      @NonNull ImageView calendarImage, @NonNull MyTextView eventAccessLevel,
      @NonNull ImageView eventAccessLevelDivider, @NonNull ImageView eventAccessLevelImage,
      @NonNull MyMaterialSwitch eventAllDay, @NonNull RelativeLayout eventAllDayHolder,
      @NonNull MyAppBarLayout eventAppbar, @NonNull ImageView eventAttendeesDivider,
      @NonNull LinearLayout eventAttendeesHolder, @NonNull ImageView eventAttendeesImage,
      @NonNull MyTextView eventAvailability, @NonNull ImageView eventAvailabilityDivider,
      @NonNull ImageView eventAvailabilityImage, @NonNull ImageView eventCaldavCalendarDivider,
      @NonNull MyTextView eventCaldavCalendarEmail, @NonNull RelativeLayout eventCaldavCalendarHolder,
      @NonNull ImageView eventCaldavCalendarImage, @NonNull MyTextView eventCaldavCalendarName,
      @NonNull ImageView eventColor, @NonNull ImageView eventColorDivider,
      @NonNull RelativeLayout eventColorHolder, @NonNull ImageView eventColorImage,
      @NonNull MyTextView eventColorText, @NonNull CoordinatorLayout eventCoordinator,
      @NonNull ImageView eventDateTimeDivider, @NonNull MyEditText eventDescription,
      @NonNull ImageView eventDescriptionDivider, @NonNull MyTextView eventEndDate,
      @NonNull MyTextView eventEndTime, @NonNull RelativeLayout eventHolder,
      @NonNull MyEditText eventLocation, @NonNull NestedScrollView eventNestedScrollview,
      @NonNull MyTextView eventReminder1, @NonNull ImageView eventReminder1Type,
      @NonNull MyTextView eventReminder2, @NonNull ImageView eventReminder2Type,
      @NonNull MyTextView eventReminder3, @NonNull ImageView eventReminder3Type,
      @NonNull ImageView eventReminderDivider, @NonNull ImageView eventReminderImage,
      @NonNull MyTextView eventRepetition, @NonNull ImageView eventRepetitionDivider,
      @NonNull ImageView eventRepetitionImage, @NonNull MyTextView eventRepetitionLimit,
      @NonNull RelativeLayout eventRepetitionLimitHolder,
      @NonNull MyTextView eventRepetitionLimitLabel, @NonNull MyTextView eventRepetitionRule,
      @NonNull RelativeLayout eventRepetitionRuleHolder,
      @NonNull MyTextView eventRepetitionRuleLabel, @NonNull ImageView eventShowOnMap,
      @NonNull MyTextView eventStartDate, @NonNull MyTextView eventStartTime,
      @NonNull MyTextView eventStatus, @NonNull ImageView eventStatusDivider,
      @NonNull ImageView eventStatusImage, @NonNull ImageView eventTimeImage,
      @NonNull MyTextView eventTimeZone, @NonNull ImageView eventTimeZoneDivider,
      @NonNull ImageView eventTimeZoneImage, @NonNull MyEditText eventTitle,
      @NonNull MaterialToolbar eventToolbar) {
    // Every field is final, so this is the only place views are bound. A field added to the class
    // must also be assigned here, or compilation fails.
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarDivider = calendarDivider;
    this.calendarHolder = calendarHolder;
    this.calendarImage = calendarImage;
    this.eventAccessLevel = eventAccessLevel;
    this.eventAccessLevelDivider = eventAccessLevelDivider;
    this.eventAccessLevelImage = eventAccessLevelImage;
    this.eventAllDay = eventAllDay;
    this.eventAllDayHolder = eventAllDayHolder;
    this.eventAppbar = eventAppbar;
    this.eventAttendeesDivider = eventAttendeesDivider;
    this.eventAttendeesHolder = eventAttendeesHolder;
    this.eventAttendeesImage = eventAttendeesImage;
    this.eventAvailability = eventAvailability;
    this.eventAvailabilityDivider = eventAvailabilityDivider;
    this.eventAvailabilityImage = eventAvailabilityImage;
    this.eventCaldavCalendarDivider = eventCaldavCalendarDivider;
    this.eventCaldavCalendarEmail = eventCaldavCalendarEmail;
    this.eventCaldavCalendarHolder = eventCaldavCalendarHolder;
    this.eventCaldavCalendarImage = eventCaldavCalendarImage;
    this.eventCaldavCalendarName = eventCaldavCalendarName;
    this.eventColor = eventColor;
    this.eventColorDivider = eventColorDivider;
    this.eventColorHolder = eventColorHolder;
    this.eventColorImage = eventColorImage;
    this.eventColorText = eventColorText;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.eventCoordinator = eventCoordinator;
    this.eventDateTimeDivider = eventDateTimeDivider;
    this.eventDescription = eventDescription;
    this.eventDescriptionDivider = eventDescriptionDivider;
    this.eventEndDate = eventEndDate;
    this.eventEndTime = eventEndTime;
    this.eventHolder = eventHolder;
    this.eventLocation = eventLocation;
    this.eventNestedScrollview = eventNestedScrollview;
    this.eventReminder1 = eventReminder1;
    this.eventReminder1Type = eventReminder1Type;
    this.eventReminder2 = eventReminder2;
    this.eventReminder2Type = eventReminder2Type;
    this.eventReminder3 = eventReminder3;
    this.eventReminder3Type = eventReminder3Type;
    this.eventReminderDivider = eventReminderDivider;
    this.eventReminderImage = eventReminderImage;
    this.eventRepetition = eventRepetition;
    this.eventRepetitionDivider = eventRepetitionDivider;
    this.eventRepetitionImage = eventRepetitionImage;
    this.eventRepetitionLimit = eventRepetitionLimit;
    this.eventRepetitionLimitHolder = eventRepetitionLimitHolder;
    this.eventRepetitionLimitLabel = eventRepetitionLimitLabel;
    this.eventRepetitionRule = eventRepetitionRule;
    this.eventRepetitionRuleHolder = eventRepetitionRuleHolder;
    this.eventRepetitionRuleLabel = eventRepetitionRuleLabel;
    this.eventShowOnMap = eventShowOnMap;
    this.eventStartDate = eventStartDate;
    this.eventStartTime = eventStartTime;
    this.eventStatus = eventStatus;
    this.eventStatusDivider = eventStatusDivider;
    this.eventStatusImage = eventStatusImage;
    this.eventTimeImage = eventTimeImage;
    this.eventTimeZone = eventTimeZone;
    this.eventTimeZoneDivider = eventTimeZoneDivider;
    this.eventTimeZoneImage = eventTimeZoneImage;
    this.eventTitle = eventTitle;
    this.eventToolbar = eventToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element are not turned into
    // LayoutParams and the root stays detached. The caller must attach it, for example with
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted. With true, LayoutInflater would return parent
    // rather than the inflated root, and bind needs the inflated root itself so it can cast it to
    // CoordinatorLayout and search its children.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws for a missing view, the
      // inflated root has already been added to parent.
      parent.addView(root);
    }
    // bind searches only the inflated subtree, so attaching it to parent first does not change
    // which views it finds.
    return bind(root);
  }

  @NonNull
  public static ActivityEventBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error path below turns into a name.
    int id;
    // Labeled block used as a structured jump. A failed lookup breaks out to the error path, while
    // full success returns from inside the block, so the code after it runs only on failure. The
    // label shares its name with the String local below, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup rather than after, so it always matches the lookup in
      // progress. For example, if event_color_text is the first absent ID, id equals
      // R.id.event_color_text when the break happens.
      id = R.id.calendar;
      // ViewBindings.findChildViewById searches the root's descendants at any depth, not the root
      // itself, and returns null when no view carries the ID. Its generic result is cast to the
      // local's declared type on assignment.
      MyTextView calendar = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only failure checked here. All remaining lookups are skipped, so only
      // the first missing view is reported even when several are absent.
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_divider;
      ImageView calendarDivider = ViewBindings.findChildViewById(rootView, id);
      if (calendarDivider == null) {
        break missingId;
      }

      id = R.id.calendar_holder;
      RelativeLayout calendarHolder = ViewBindings.findChildViewById(rootView, id);
      if (calendarHolder == null) {
        break missingId;
      }

      id = R.id.calendar_image;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.event_access_level;
      MyTextView eventAccessLevel = ViewBindings.findChildViewById(rootView, id);
      if (eventAccessLevel == null) {
        break missingId;
      }

      id = R.id.event_access_level_divider;
      ImageView eventAccessLevelDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventAccessLevelDivider == null) {
        break missingId;
      }

      id = R.id.event_access_level_image;
      ImageView eventAccessLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (eventAccessLevelImage == null) {
        break missingId;
      }

      id = R.id.event_all_day;
      // A view that has this ID but is not a MyMaterialSwitch throws ClassCastException at this
      // assignment, before the null check is reached. Only a truly absent view takes the break
      // path.
      MyMaterialSwitch eventAllDay = ViewBindings.findChildViewById(rootView, id);
      if (eventAllDay == null) {
        break missingId;
      }

      id = R.id.event_all_day_holder;
      RelativeLayout eventAllDayHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventAllDayHolder == null) {
        break missingId;
      }

      id = R.id.event_appbar;
      MyAppBarLayout eventAppbar = ViewBindings.findChildViewById(rootView, id);
      if (eventAppbar == null) {
        break missingId;
      }

      id = R.id.event_attendees_divider;
      ImageView eventAttendeesDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventAttendeesDivider == null) {
        break missingId;
      }

      id = R.id.event_attendees_holder;
      // Same pattern as every other lookup. The holder may sit at any depth under the root,
      // because the search recurses through each child.
      LinearLayout eventAttendeesHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventAttendeesHolder == null) {
        break missingId;
      }

      id = R.id.event_attendees_image;
      ImageView eventAttendeesImage = ViewBindings.findChildViewById(rootView, id);
      if (eventAttendeesImage == null) {
        break missingId;
      }

      id = R.id.event_availability;
      MyTextView eventAvailability = ViewBindings.findChildViewById(rootView, id);
      if (eventAvailability == null) {
        break missingId;
      }

      id = R.id.event_availability_divider;
      ImageView eventAvailabilityDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventAvailabilityDivider == null) {
        break missingId;
      }

      id = R.id.event_availability_image;
      ImageView eventAvailabilityImage = ViewBindings.findChildViewById(rootView, id);
      if (eventAvailabilityImage == null) {
        break missingId;
      }

      id = R.id.event_caldav_calendar_divider;
      ImageView eventCaldavCalendarDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventCaldavCalendarDivider == null) {
        break missingId;
      }

      id = R.id.event_caldav_calendar_email;
      MyTextView eventCaldavCalendarEmail = ViewBindings.findChildViewById(rootView, id);
      if (eventCaldavCalendarEmail == null) {
        break missingId;
      }

      id = R.id.event_caldav_calendar_holder;
      RelativeLayout eventCaldavCalendarHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventCaldavCalendarHolder == null) {
        break missingId;
      }

      id = R.id.event_caldav_calendar_image;
      ImageView eventCaldavCalendarImage = ViewBindings.findChildViewById(rootView, id);
      if (eventCaldavCalendarImage == null) {
        break missingId;
      }

      id = R.id.event_caldav_calendar_name;
      MyTextView eventCaldavCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (eventCaldavCalendarName == null) {
        break missingId;
      }

      id = R.id.event_color;
      ImageView eventColor = ViewBindings.findChildViewById(rootView, id);
      if (eventColor == null) {
        break missingId;
      }

      id = R.id.event_color_divider;
      ImageView eventColorDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventColorDivider == null) {
        break missingId;
      }

      id = R.id.event_color_holder;
      RelativeLayout eventColorHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventColorHolder == null) {
        break missingId;
      }

      id = R.id.event_color_image;
      ImageView eventColorImage = ViewBindings.findChildViewById(rootView, id);
      if (eventColorImage == null) {
        break missingId;
      }

      id = R.id.event_color_text;
      MyTextView eventColorText = ViewBindings.findChildViewById(rootView, id);
      if (eventColorText == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged here. A root of any other class throws
      // ClassCastException at this line and skips the missing-ID message. The lookups above have
      // already run, so a missing view earlier in the order is still reported first.
      CoordinatorLayout eventCoordinator = (CoordinatorLayout) rootView;

      id = R.id.event_date_time_divider;
      ImageView eventDateTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTimeDivider == null) {
        break missingId;
      }

      id = R.id.event_description;
      MyEditText eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_description_divider;
      ImageView eventDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.event_end_date;
      MyTextView eventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (eventEndDate == null) {
        break missingId;
      }

      id = R.id.event_end_time;
      MyTextView eventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (eventEndTime == null) {
        break missingId;
      }

      id = R.id.event_holder;
      RelativeLayout eventHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventHolder == null) {
        break missingId;
      }

      id = R.id.event_location;
      MyEditText eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.event_nested_scrollview;
      NestedScrollView eventNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (eventNestedScrollview == null) {
        break missingId;
      }

      id = R.id.event_reminder_1;
      // The reminder views and their Type images are looked up in pairs 1, 2, 3. All six are
      // required, so a layout variant that shows fewer reminders must still contain every ID.
      MyTextView eventReminder1 = ViewBindings.findChildViewById(rootView, id);
      if (eventReminder1 == null) {
        break missingId;
      }

      id = R.id.event_reminder_1_type;
      ImageView eventReminder1Type = ViewBindings.findChildViewById(rootView, id);
      if (eventReminder1Type == null) {
        break missingId;
      }

      id = R.id.event_reminder_2;
      MyTextView eventReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (eventReminder2 == null) {
        break missingId;
      }

      id = R.id.event_reminder_2_type;
      ImageView eventReminder2Type = ViewBindings.findChildViewById(rootView, id);
      if (eventReminder2Type == null) {
        break missingId;
      }

      id = R.id.event_reminder_3;
      MyTextView eventReminder3 = ViewBindings.findChildViewById(rootView, id);
      if (eventReminder3 == null) {
        break missingId;
      }

      id = R.id.event_reminder_3_type;
      ImageView eventReminder3Type = ViewBindings.findChildViewById(rootView, id);
      if (eventReminder3Type == null) {
        break missingId;
      }

      id = R.id.event_reminder_divider;
      ImageView eventReminderDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderDivider == null) {
        break missingId;
      }

      id = R.id.event_reminder_image;
      ImageView eventReminderImage = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderImage == null) {
        break missingId;
      }

      id = R.id.event_repetition;
      MyTextView eventRepetition = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetition == null) {
        break missingId;
      }

      id = R.id.event_repetition_divider;
      ImageView eventRepetitionDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetitionDivider == null) {
        break missingId;
      }

      id = R.id.event_repetition_image;
      ImageView eventRepetitionImage = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetitionImage == null) {
        break missingId;
      }

      id = R.id.event_repetition_limit;
      MyTextView eventRepetitionLimit = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetitionLimit == null) {
        break missingId;
      }

      id = R.id.event_repetition_limit_holder;
      RelativeLayout eventRepetitionLimitHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetitionLimitHolder == null) {
        break missingId;
      }

      id = R.id.event_repetition_limit_label;
      MyTextView eventRepetitionLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetitionLimitLabel == null) {
        break missingId;
      }

      id = R.id.event_repetition_rule;
      MyTextView eventRepetitionRule = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetitionRule == null) {
        break missingId;
      }

      id = R.id.event_repetition_rule_holder;
      RelativeLayout eventRepetitionRuleHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetitionRuleHolder == null) {
        break missingId;
      }

      id = R.id.event_repetition_rule_label;
      MyTextView eventRepetitionRuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventRepetitionRuleLabel == null) {
        break missingId;
      }

      id = R.id.event_show_on_map;
      ImageView eventShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (eventShowOnMap == null) {
        break missingId;
      }

      id = R.id.event_start_date;
      MyTextView eventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (eventStartDate == null) {
        break missingId;
      }

      id = R.id.event_start_time;
      MyTextView eventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (eventStartTime == null) {
        break missingId;
      }

      id = R.id.event_status;
      MyTextView eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.event_status_divider;
      ImageView eventStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusDivider == null) {
        break missingId;
      }

      id = R.id.event_status_image;
      ImageView eventStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (eventStatusImage == null) {
        break missingId;
      }

      id = R.id.event_time_image;
      ImageView eventTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeImage == null) {
        break missingId;
      }

      id = R.id.event_time_zone;
      MyTextView eventTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeZone == null) {
        break missingId;
      }

      id = R.id.event_time_zone_divider;
      ImageView eventTimeZoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeZoneDivider == null) {
        break missingId;
      }

      id = R.id.event_time_zone_image;
      ImageView eventTimeZoneImage = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeZoneImage == null) {
        break missingId;
      }

      id = R.id.event_title;
      MyEditText eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_toolbar;
      // Final lookup. Reaching the return below means every local is non-null, which is what
      // allows the constructor to skip its own checks.
      MaterialToolbar eventToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventToolbar == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as eventCoordinator, so both fields point
      // to one object. The argument order must match the constructor's parameter list exactly.
      return new ActivityEventBinding(eventCoordinator, calendar, calendarDivider, calendarHolder,
          calendarImage, eventAccessLevel, eventAccessLevelDivider, eventAccessLevelImage,
          eventAllDay, eventAllDayHolder, eventAppbar, eventAttendeesDivider, eventAttendeesHolder,
          eventAttendeesImage, eventAvailability, eventAvailabilityDivider, eventAvailabilityImage,
          eventCaldavCalendarDivider, eventCaldavCalendarEmail, eventCaldavCalendarHolder,
          eventCaldavCalendarImage, eventCaldavCalendarName, eventColor, eventColorDivider,
          eventColorHolder, eventColorImage, eventColorText, eventCoordinator, eventDateTimeDivider,
          eventDescription, eventDescriptionDivider, eventEndDate, eventEndTime, eventHolder,
          eventLocation, eventNestedScrollview, eventReminder1, eventReminder1Type, eventReminder2,
          eventReminder2Type, eventReminder3, eventReminder3Type, eventReminderDivider,
          eventReminderImage, eventRepetition, eventRepetitionDivider, eventRepetitionImage,
          eventRepetitionLimit, eventRepetitionLimitHolder, eventRepetitionLimitLabel,
          eventRepetitionRule, eventRepetitionRuleHolder, eventRepetitionRuleLabel, eventShowOnMap,
          eventStartDate, eventStartTime, eventStatus, eventStatusDivider, eventStatusImage,
          eventTimeImage, eventTimeZone, eventTimeZoneDivider, eventTimeZoneImage, eventTitle,
          eventToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:type/entry; for example, the name ends in id/event_title when that view was
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws so that a layout lacking a required view fails at bind time with its resource name,
    // instead of later when the field is first used. No binding object is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
