/*
 * Holds typed references to the views of the R.layout.activity_settings_xcalendar layout and
 * creates them in one pass. Both inflate methods build the view tree with a LayoutInflater,
 * optionally add it to a parent, and pass its root to bind. bind looks up every required id among
 * the root's descendants, keeps each view it finds in a public final field, and exposes the root
 * through getRoot. It stops at the first id it cannot find and throws a NullPointerException
 * naming that id, so any binding it returns has every field set. The root must be a
 * CoordinatorLayout, and settingsCoordinator is that same root object rather than a child found by
 * lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.priroto.calendar.R;
import org.priroto.commons.views.MyAppBarLayout;
import org.priroto.commons.views.MyMaterialSwitch;
import org.priroto.commons.views.MyTextView;

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot. All
 * other views are plain public final fields, fixed at construction and never reassigned.
 */
public final class ActivitySettingsXcalendarBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received. It is private and is reached only through getRoot.
   * bind passes the same object for settingsCoordinator, so the two always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.settings_allow_changing_time_zones. bind refuses to build a binding when this
   * lookup returns null, so the field is never null on an instance that callers can reach.
   */
  @NonNull
  public final MyMaterialSwitch settingsAllowChangingTimeZones;

  /**
   * The view found under R.id.settings_allow_changing_time_zones_holder. If a view of a class
   * other than RelativeLayout sits under that id, the typed assignment in bind throws
   * ClassCastException before any binding exists.
   */
  @NonNull
  public final RelativeLayout settingsAllowChangingTimeZonesHolder;

  /**
   * Filled from R.id.settings_allow_creating_tasks. The MyMaterialSwitch type comes from the local
   * variable that the generic findChildViewById result is assigned to in bind.
   */
  @NonNull
  public final MyMaterialSwitch settingsAllowCreatingTasks;

  /**
   * Filled from R.id.settings_allow_creating_tasks_holder and required like every other field: a
   * layout without this id makes bind throw instead of leaving the field empty.
   */
  @NonNull
  public final RelativeLayout settingsAllowCreatingTasksHolder;

  /**
   * Filled from R.id.settings_allow_customize_day_count, looked up right after the two
   * creating-tasks views in bind's fixed order.
   */
  @NonNull
  public final MyMaterialSwitch settingsAllowCustomizeDayCount;

  /**
   * Filled from R.id.settings_allow_customize_day_count_holder. A duplicate of this id in the tree
   * resolves to the first match that findViewById meets inside the earliest child subtree of the
   * root.
   */
  @NonNull
  public final RelativeLayout settingsAllowCustomizeDayCountHolder;

  /**
   * Typed as MyAppBarLayout, so the view under R.id.settings_appbar must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MyAppBarLayout settingsAppbar;

  /**
   * Declared as plain View, so any view class under R.id.settings_caldav_divider passes the
   * lookup. Only its absence makes bind fail.
   */
  @NonNull
  public final View settingsCaldavDivider;

  /**
   * Declared as TextView. A TextView or any subclass under R.id.settings_caldav_label satisfies
   * the typed assignment in bind.
   */
  @NonNull
  public final TextView settingsCaldavLabel;

  /**
   * Filled from R.id.settings_caldav_pull_to_refresh and typed as MyMaterialSwitch.
   */
  @NonNull
  public final MyMaterialSwitch settingsCaldavPullToRefresh;

  /**
   * Filled from R.id.settings_caldav_pull_to_refresh_holder. Removing this id from the layout
   * makes every bind on it throw with this id in the message, unless an earlier id is already
   * missing.
   */
  @NonNull
  public final RelativeLayout settingsCaldavPullToRefreshHolder;

  /**
   * Filled from R.id.settings_caldav_sync.
   */
  @NonNull
  public final MyMaterialSwitch settingsCaldavSync;

  /**
   * Filled from R.id.settings_caldav_sync_holder, a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout settingsCaldavSyncHolder;

  /**
   * Plain View from R.id.settings_color_customization_divider. Any view class is accepted.
   */
  @NonNull
  public final View settingsColorCustomizationDivider;

  /**
   * TextView from R.id.settings_color_customization_section_label. It is the last lookup before
   * bind takes the root itself as settingsCoordinator.
   */
  @NonNull
  public final TextView settingsColorCustomizationSectionLabel;

  /**
   * Not found by id. bind casts the root view to CoordinatorLayout and stores it here, so this
   * field and getRoot return the same object. A lookup would not find it, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final CoordinatorLayout settingsCoordinator;

  /**
   * Filled from R.id.settings_customize_notifications, typed as MyTextView.
   */
  @NonNull
  public final MyTextView settingsCustomizeNotifications;

  /**
   * Filled from R.id.settings_customize_notifications_holder.
   */
  @NonNull
  public final RelativeLayout settingsCustomizeNotificationsHolder;

  /**
   * Filled from R.id.settings_default_calendar.
   */
  @NonNull
  public final MyTextView settingsDefaultCalendar;

  /**
   * Filled from R.id.settings_default_calendar_holder.
   */
  @NonNull
  public final RelativeLayout settingsDefaultCalendarHolder;

  /**
   * Filled from R.id.settings_default_duration. It comes first of a value, holder and label trio
   * that bind looks up in that order.
   */
  @NonNull
  public final MyTextView settingsDefaultDuration;

  /**
   * Holder RelativeLayout from R.id.settings_default_duration_holder.
   */
  @NonNull
  public final RelativeLayout settingsDefaultDurationHolder;

  /**
   * Label MyTextView from R.id.settings_default_duration_label.
   */
  @NonNull
  public final MyTextView settingsDefaultDurationLabel;

  /**
   * Filled from R.id.settings_default_event_type_label. It has no holder field of its own.
   */
  @NonNull
  public final MyTextView settingsDefaultEventTypeLabel;

  /**
   * Filled from R.id.settings_default_reminder_1. The 1, 2 and 3 fields map to ids ending in _1,
   * _2 and _3. Renaming one set in the layout needs the matching lookup in bind renamed too.
   */
  @NonNull
  public final MyTextView settingsDefaultReminder1;

  /**
   * Filled from R.id.settings_default_reminder_1_holder.
   */
  @NonNull
  public final RelativeLayout settingsDefaultReminder1Holder;

  /**
   * Filled from R.id.settings_default_reminder_1_label.
   */
  @NonNull
  public final MyTextView settingsDefaultReminder1Label;

  /**
   * Filled from R.id.settings_default_reminder_2.
   */
  @NonNull
  public final MyTextView settingsDefaultReminder2;

  /**
   * Filled from R.id.settings_default_reminder_2_holder.
   */
  @NonNull
  public final RelativeLayout settingsDefaultReminder2Holder;

  /**
   * Filled from R.id.settings_default_reminder_2_label.
   */
  @NonNull
  public final MyTextView settingsDefaultReminder2Label;

  /**
   * Filled from R.id.settings_default_reminder_3.
   */
  @NonNull
  public final MyTextView settingsDefaultReminder3;

  /**
   * Filled from R.id.settings_default_reminder_3_holder.
   */
  @NonNull
  public final RelativeLayout settingsDefaultReminder3Holder;

  /**
   * Filled from R.id.settings_default_reminder_3_label.
   */
  @NonNull
  public final MyTextView settingsDefaultReminder3Label;

  /**
   * Filled from R.id.settings_default_start_time, followed in bind by its holder and label.
   */
  @NonNull
  public final MyTextView settingsDefaultStartTime;

  @NonNull
  public final RelativeLayout settingsDefaultStartTimeHolder;

  @NonNull
  public final MyTextView settingsDefaultStartTimeLabel;

  /**
   * Filled from R.id.settings_delete_all_events, typed as MyTextView rather than a switch.
   */
  @NonNull
  public final MyTextView settingsDeleteAllEvents;

  @NonNull
  public final RelativeLayout settingsDeleteAllEventsHolder;

  /**
   * Filled from R.id.settings_dim_completed_tasks.
   */
  @NonNull
  public final MyMaterialSwitch settingsDimCompletedTasks;

  @NonNull
  public final RelativeLayout settingsDimCompletedTasksHolder;

  /**
   * Filled from R.id.settings_dim_past_events.
   */
  @NonNull
  public final MyMaterialSwitch settingsDimPastEvents;

  @NonNull
  public final RelativeLayout settingsDimPastEventsHolder;

  /**
   * Filled from R.id.settings_display_description.
   */
  @NonNull
  public final MyMaterialSwitch settingsDisplayDescription;

  @NonNull
  public final RelativeLayout settingsDisplayDescriptionHolder;

  /**
   * Filled from R.id.settings_display_past_events, a MyTextView paired with a holder and a label.
   */
  @NonNull
  public final MyTextView settingsDisplayPastEvents;

  @NonNull
  public final RelativeLayout settingsDisplayPastEventsHolder;

  @NonNull
  public final MyTextView settingsDisplayPastEventsLabel;

  /**
   * Plain View from R.id.settings_event_lists_divider. Any view class is accepted.
   */
  @NonNull
  public final View settingsEventListsDivider;

  /**
   * TextView from R.id.settings_event_lists_label.
   */
  @NonNull
  public final TextView settingsEventListsLabel;

  /**
   * Plain View from R.id.settings_events_divider.
   */
  @NonNull
  public final View settingsEventsDivider;

  /**
   * TextView from R.id.settings_events_label.
   */
  @NonNull
  public final TextView settingsEventsLabel;

  /**
   * Filled from R.id.settings_font_size.
   */
  @NonNull
  public final MyTextView settingsFontSize;

  @NonNull
  public final RelativeLayout settingsFontSizeHolder;

  @NonNull
  public final MyTextView settingsFontSizeLabel;

  /**
   * Plain View from R.id.settings_general_settings_divider.
   */
  @NonNull
  public final View settingsGeneralSettingsDivider;

  /**
   * TextView from R.id.settings_general_settings_label.
   */
  @NonNull
  public final TextView settingsGeneralSettingsLabel;

  /**
   * Filled from R.id.settings_highlight_weekends.
   */
  @NonNull
  public final MyMaterialSwitch settingsHighlightWeekends;

  /**
   * The only ImageView field. The view under R.id.settings_highlight_weekends_color must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView settingsHighlightWeekendsColor;

  /**
   * Filled from R.id.settings_highlight_weekends_color_holder.
   */
  @NonNull
  public final RelativeLayout settingsHighlightWeekendsColorHolder;

  /**
   * Filled from R.id.settings_highlight_weekends_color_text_label.
   */
  @NonNull
  public final MyTextView settingsHighlightWeekendsColorTextLabel;

  /**
   * Filled from R.id.settings_highlight_weekends_holder. bind looks it up after the three color
   * views, following the order of the ids.
   */
  @NonNull
  public final RelativeLayout settingsHighlightWeekendsHolder;

  /**
   * The only LinearLayout field, from R.id.settings_holder. A different layout class under that id
   * fails the typed assignment in bind.
   */
  @NonNull
  public final LinearLayout settingsHolder;

  /**
   * Filled from R.id.settings_hour_format.
   */
  @NonNull
  public final MyMaterialSwitch settingsHourFormat;

  @NonNull
  public final RelativeLayout settingsHourFormatHolder;

  /**
   * Filled from R.id.settings_language.
   */
  @NonNull
  public final MyTextView settingsLanguage;

  @NonNull
  public final RelativeLayout settingsLanguageHolder;

  @NonNull
  public final MyTextView settingsLanguageLabel;

  /**
   * Filled from R.id.settings_list_widget_view_to_open.
   */
  @NonNull
  public final MyTextView settingsListWidgetViewToOpen;

  @NonNull
  public final RelativeLayout settingsListWidgetViewToOpenHolder;

  @NonNull
  public final MyTextView settingsListWidgetViewToOpenLabel;

  /**
   * Filled from R.id.settings_loop_reminders.
   */
  @NonNull
  public final MyMaterialSwitch settingsLoopReminders;

  @NonNull
  public final RelativeLayout settingsLoopRemindersHolder;

  /**
   * Filled from R.id.settings_manage_calendars_holder. No separate value field is bound alongside
   * it.
   */
  @NonNull
  public final RelativeLayout settingsManageCalendarsHolder;

  /**
   * Filled from R.id.settings_manage_event_types_label.
   */
  @NonNull
  public final MyTextView settingsManageEventTypesLabel;

  /**
   * Filled from R.id.settings_manage_quick_filter_calendars_holder.
   */
  @NonNull
  public final RelativeLayout settingsManageQuickFilterCalendarsHolder;

  /**
   * Filled from R.id.settings_manage_quick_filter_event_types.
   */
  @NonNull
  public final MyTextView settingsManageQuickFilterEventTypes;

  /**
   * Filled from R.id.settings_manage_synced_calendars.
   */
  @NonNull
  public final MyTextView settingsManageSyncedCalendars;

  @NonNull
  public final RelativeLayout settingsManageSyncedCalendarsHolder;

  /**
   * Filled from R.id.settings_midnight_span_event, singular. Its holder uses
   * R.id.settings_midnight_span_events_holder, plural, so the two ids must not be aligned by
   * pattern when they are edited.
   */
  @NonNull
  public final MyMaterialSwitch settingsMidnightSpanEvent;

  @NonNull
  public final RelativeLayout settingsMidnightSpanEventsHolder;

  /**
   * Plain View from R.id.settings_monthly_view_divider.
   */
  @NonNull
  public final View settingsMonthlyViewDivider;

  @NonNull
  public final TextView settingsMonthlyViewLabel;

  /**
   * The only NestedScrollView field, from R.id.settings_nested_scrollview.
   */
  @NonNull
  public final NestedScrollView settingsNestedScrollview;

  /**
   * Plain View from R.id.settings_new_events_divider.
   */
  @NonNull
  public final View settingsNewEventsDivider;

  @NonNull
  public final TextView settingsNewEventsLabel;

  /**
   * Filled from R.id.settings_reminder_audio_stream.
   */
  @NonNull
  public final MyTextView settingsReminderAudioStream;

  @NonNull
  public final RelativeLayout settingsReminderAudioStreamHolder;

  @NonNull
  public final MyTextView settingsReminderAudioStreamLabel;

  /**
   * Filled from R.id.settings_reminder_sound.
   */
  @NonNull
  public final MyTextView settingsReminderSound;

  @NonNull
  public final RelativeLayout settingsReminderSoundHolder;

  @NonNull
  public final MyTextView settingsReminderSoundLabel;

  /**
   * Plain View from R.id.settings_reminders_divider.
   */
  @NonNull
  public final View settingsRemindersDivider;

  @NonNull
  public final TextView settingsRemindersLabel;

  /**
   * Filled from R.id.settings_replace_description.
   */
  @NonNull
  public final MyMaterialSwitch settingsReplaceDescription;

  @NonNull
  public final RelativeLayout settingsReplaceDescriptionHolder;

  /**
   * Filled from R.id.settings_show_grid.
   */
  @NonNull
  public final MyMaterialSwitch settingsShowGrid;

  @NonNull
  public final RelativeLayout settingsShowGridHolder;

  /**
   * Filled from R.id.settings_snooze_time.
   */
  @NonNull
  public final MyTextView settingsSnoozeTime;

  @NonNull
  public final RelativeLayout settingsSnoozeTimeHolder;

  @NonNull
  public final MyTextView settingsSnoozeTimeLabel;

  /**
   * Filled from R.id.settings_start_week_on.
   */
  @NonNull
  public final MyTextView settingsStartWeekOn;

  @NonNull
  public final RelativeLayout settingsStartWeekOnHolder;

  @NonNull
  public final MyTextView settingsStartWeekOnLabel;

  /**
   * Filled from R.id.settings_start_week_with_current_day.
   */
  @NonNull
  public final MyMaterialSwitch settingsStartWeekWithCurrentDay;

  @NonNull
  public final RelativeLayout settingsStartWeekWithCurrentDayHolder;

  /**
   * Filled from R.id.settings_start_weekly_at.
   */
  @NonNull
  public final MyTextView settingsStartWeeklyAt;

  @NonNull
  public final RelativeLayout settingsStartWeeklyAtHolder;

  @NonNull
  public final MyTextView settingsStartWeeklyAtLabel;

  /**
   * TextView from R.id.settings_tasks_label. There is no divider field next to it, unlike most
   * other TextView labels here.
   */
  @NonNull
  public final TextView settingsTasksLabel;

  /**
   * The only MaterialToolbar field, from R.id.settings_toolbar.
   */
  @NonNull
  public final MaterialToolbar settingsToolbar;

  /**
   * Filled from R.id.settings_use_english.
   */
  @NonNull
  public final MyMaterialSwitch settingsUseEnglish;

  @NonNull
  public final RelativeLayout settingsUseEnglishHolder;

  /**
   * Filled from R.id.settings_use_last_event_reminders.
   */
  @NonNull
  public final MyMaterialSwitch settingsUseLastEventReminders;

  @NonNull
  public final RelativeLayout settingsUseLastEventRemindersHolder;

  /**
   * Filled from R.id.settings_use_same_snooze.
   */
  @NonNull
  public final MyMaterialSwitch settingsUseSameSnooze;

  @NonNull
  public final RelativeLayout settingsUseSameSnoozeHolder;

  /**
   * Filled from R.id.settings_vibrate.
   */
  @NonNull
  public final MyMaterialSwitch settingsVibrate;

  @NonNull
  public final RelativeLayout settingsVibrateHolder;

  /**
   * Filled from R.id.settings_week_numbers.
   */
  @NonNull
  public final MyMaterialSwitch settingsWeekNumbers;

  @NonNull
  public final RelativeLayout settingsWeekNumbersHolder;

  /**
   * Plain View from R.id.settings_weekly_view_divider.
   */
  @NonNull
  public final View settingsWeeklyViewDivider;

  @NonNull
  public final TextView settingsWeeklyViewLabel;

  /**
   * The only ConstraintLayout field, from R.id.settings_widget_color_customization_holder. Unlike
   * the other holders it is not a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout settingsWidgetColorCustomizationHolder;

  /**
   * Filled from R.id.settings_widget_color_customization_label.
   */
  @NonNull
  public final MyTextView settingsWidgetColorCustomizationLabel;

  /**
   * Plain View from R.id.settings_widgets_divider.
   */
  @NonNull
  public final View settingsWidgetsDivider;

  /**
   * TextView from R.id.settings_widgets_label. It is the last id bind checks.
   */
  @NonNull
  public final TextView settingsWidgetsLabel;

  /**
   * Private, and called only from the end of bind after every lookup has succeeded, so no argument
   * arrives null. Many parameters share a type, such as RelativeLayout, MyTextView,
   * MyMaterialSwitch or View. Swapping two of them in that call still compiles but wires a field
   * to the wrong view, so the argument list in bind must follow this parameter order exactly.
   */
  private ActivitySettingsXcalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyMaterialSwitch settingsAllowChangingTimeZones,
      @NonNull RelativeLayout settingsAllowChangingTimeZonesHolder,
      @NonNull MyMaterialSwitch settingsAllowCreatingTasks,
      @NonNull RelativeLayout settingsAllowCreatingTasksHolder,
      @NonNull MyMaterialSwitch settingsAllowCustomizeDayCount,
      @NonNull RelativeLayout settingsAllowCustomizeDayCountHolder,
      @NonNull MyAppBarLayout settingsAppbar, @NonNull View settingsCaldavDivider,
      @NonNull TextView settingsCaldavLabel, @NonNull MyMaterialSwitch settingsCaldavPullToRefresh,
      @NonNull RelativeLayout settingsCaldavPullToRefreshHolder,
      @NonNull MyMaterialSwitch settingsCaldavSync,
      @NonNull RelativeLayout settingsCaldavSyncHolder,
      @NonNull View settingsColorCustomizationDivider,
      @NonNull TextView settingsColorCustomizationSectionLabel,
      @NonNull CoordinatorLayout settingsCoordinator,
      @NonNull MyTextView settingsCustomizeNotifications,
      @NonNull RelativeLayout settingsCustomizeNotificationsHolder,
      @NonNull MyTextView settingsDefaultCalendar,
      @NonNull RelativeLayout settingsDefaultCalendarHolder,
      @NonNull MyTextView settingsDefaultDuration,
      @NonNull RelativeLayout settingsDefaultDurationHolder,
      @NonNull MyTextView settingsDefaultDurationLabel,
      @NonNull MyTextView settingsDefaultEventTypeLabel,
      @NonNull MyTextView settingsDefaultReminder1,
      @NonNull RelativeLayout settingsDefaultReminder1Holder,
      @NonNull MyTextView settingsDefaultReminder1Label,
      @NonNull MyTextView settingsDefaultReminder2,
      @NonNull RelativeLayout settingsDefaultReminder2Holder,
      @NonNull MyTextView settingsDefaultReminder2Label,
      @NonNull MyTextView settingsDefaultReminder3,
      @NonNull RelativeLayout settingsDefaultReminder3Holder,
      @NonNull MyTextView settingsDefaultReminder3Label,
      @NonNull MyTextView settingsDefaultStartTime,
      @NonNull RelativeLayout settingsDefaultStartTimeHolder,
      @NonNull MyTextView settingsDefaultStartTimeLabel,
      @NonNull MyTextView settingsDeleteAllEvents,
      @NonNull RelativeLayout settingsDeleteAllEventsHolder,
      @NonNull MyMaterialSwitch settingsDimCompletedTasks,
      @NonNull RelativeLayout settingsDimCompletedTasksHolder,
      @NonNull MyMaterialSwitch settingsDimPastEvents,
      @NonNull RelativeLayout settingsDimPastEventsHolder,
      @NonNull MyMaterialSwitch settingsDisplayDescription,
      @NonNull RelativeLayout settingsDisplayDescriptionHolder,
      @NonNull MyTextView settingsDisplayPastEvents,
      @NonNull RelativeLayout settingsDisplayPastEventsHolder,
      @NonNull MyTextView settingsDisplayPastEventsLabel,
      @NonNull View settingsEventListsDivider, @NonNull TextView settingsEventListsLabel,
      @NonNull View settingsEventsDivider, @NonNull TextView settingsEventsLabel,
      @NonNull MyTextView settingsFontSize, @NonNull RelativeLayout settingsFontSizeHolder,
      @NonNull MyTextView settingsFontSizeLabel, @NonNull View settingsGeneralSettingsDivider,
      @NonNull TextView settingsGeneralSettingsLabel,
      @NonNull MyMaterialSwitch settingsHighlightWeekends,
      @NonNull ImageView settingsHighlightWeekendsColor,
      @NonNull RelativeLayout settingsHighlightWeekendsColorHolder,
      @NonNull MyTextView settingsHighlightWeekendsColorTextLabel,
      @NonNull RelativeLayout settingsHighlightWeekendsHolder, @NonNull LinearLayout settingsHolder,
      @NonNull MyMaterialSwitch settingsHourFormat,
      @NonNull RelativeLayout settingsHourFormatHolder, @NonNull MyTextView settingsLanguage,
      @NonNull RelativeLayout settingsLanguageHolder, @NonNull MyTextView settingsLanguageLabel,
      @NonNull MyTextView settingsListWidgetViewToOpen,
      @NonNull RelativeLayout settingsListWidgetViewToOpenHolder,
      @NonNull MyTextView settingsListWidgetViewToOpenLabel,
      @NonNull MyMaterialSwitch settingsLoopReminders,
      @NonNull RelativeLayout settingsLoopRemindersHolder,
      @NonNull RelativeLayout settingsManageCalendarsHolder,
      @NonNull MyTextView settingsManageEventTypesLabel,
      @NonNull RelativeLayout settingsManageQuickFilterCalendarsHolder,
      @NonNull MyTextView settingsManageQuickFilterEventTypes,
      @NonNull MyTextView settingsManageSyncedCalendars,
      @NonNull RelativeLayout settingsManageSyncedCalendarsHolder,
      @NonNull MyMaterialSwitch settingsMidnightSpanEvent,
      @NonNull RelativeLayout settingsMidnightSpanEventsHolder,
      @NonNull View settingsMonthlyViewDivider, @NonNull TextView settingsMonthlyViewLabel,
      @NonNull NestedScrollView settingsNestedScrollview,
      @NonNull View settingsNewEventsDivider, @NonNull TextView settingsNewEventsLabel,
      @NonNull MyTextView settingsReminderAudioStream,
      @NonNull RelativeLayout settingsReminderAudioStreamHolder,
      @NonNull MyTextView settingsReminderAudioStreamLabel,
      @NonNull MyTextView settingsReminderSound,
      @NonNull RelativeLayout settingsReminderSoundHolder,
      @NonNull MyTextView settingsReminderSoundLabel, @NonNull View settingsRemindersDivider,
      @NonNull TextView settingsRemindersLabel, @NonNull MyMaterialSwitch settingsReplaceDescription,
      @NonNull RelativeLayout settingsReplaceDescriptionHolder,
      @NonNull MyMaterialSwitch settingsShowGrid,
      @NonNull RelativeLayout settingsShowGridHolder, @NonNull MyTextView settingsSnoozeTime,
      @NonNull RelativeLayout settingsSnoozeTimeHolder, @NonNull MyTextView settingsSnoozeTimeLabel,
      @NonNull MyTextView settingsStartWeekOn, @NonNull RelativeLayout settingsStartWeekOnHolder,
      @NonNull MyTextView settingsStartWeekOnLabel,
      @NonNull MyMaterialSwitch settingsStartWeekWithCurrentDay,
      @NonNull RelativeLayout settingsStartWeekWithCurrentDayHolder,
      @NonNull MyTextView settingsStartWeeklyAt,
      @NonNull RelativeLayout settingsStartWeeklyAtHolder,
      @NonNull MyTextView settingsStartWeeklyAtLabel, @NonNull TextView settingsTasksLabel,
      @NonNull MaterialToolbar settingsToolbar, @NonNull MyMaterialSwitch settingsUseEnglish,
      @NonNull RelativeLayout settingsUseEnglishHolder,
      @NonNull MyMaterialSwitch settingsUseLastEventReminders,
      @NonNull RelativeLayout settingsUseLastEventRemindersHolder,
      @NonNull MyMaterialSwitch settingsUseSameSnooze,
      @NonNull RelativeLayout settingsUseSameSnoozeHolder, @NonNull MyMaterialSwitch settingsVibrate,
      @NonNull RelativeLayout settingsVibrateHolder, @NonNull MyMaterialSwitch settingsWeekNumbers,
      @NonNull RelativeLayout settingsWeekNumbersHolder, @NonNull View settingsWeeklyViewDivider,
      @NonNull TextView settingsWeeklyViewLabel,
      @NonNull ConstraintLayout settingsWidgetColorCustomizationHolder,
      @NonNull MyTextView settingsWidgetColorCustomizationLabel, @NonNull View settingsWidgetsDivider,
      @NonNull TextView settingsWidgetsLabel) {
    // Stores the root apart from settingsCoordinator, although bind passes the same object for
    // both parameters.
    this.rootView = rootView;
    this.settingsAllowChangingTimeZones = settingsAllowChangingTimeZones;
    this.settingsAllowChangingTimeZonesHolder = settingsAllowChangingTimeZonesHolder;
    this.settingsAllowCreatingTasks = settingsAllowCreatingTasks;
    this.settingsAllowCreatingTasksHolder = settingsAllowCreatingTasksHolder;
    this.settingsAllowCustomizeDayCount = settingsAllowCustomizeDayCount;
    this.settingsAllowCustomizeDayCountHolder = settingsAllowCustomizeDayCountHolder;
    this.settingsAppbar = settingsAppbar;
    this.settingsCaldavDivider = settingsCaldavDivider;
    this.settingsCaldavLabel = settingsCaldavLabel;
    this.settingsCaldavPullToRefresh = settingsCaldavPullToRefresh;
    this.settingsCaldavPullToRefreshHolder = settingsCaldavPullToRefreshHolder;
    this.settingsCaldavSync = settingsCaldavSync;
    this.settingsCaldavSyncHolder = settingsCaldavSyncHolder;
    this.settingsColorCustomizationDivider = settingsColorCustomizationDivider;
    this.settingsColorCustomizationSectionLabel = settingsColorCustomizationSectionLabel;
    // Receives the same object as rootView. Changing one of these two arguments in bind without
    // the other would make getRoot and this field disagree.
    this.settingsCoordinator = settingsCoordinator;
    this.settingsCustomizeNotifications = settingsCustomizeNotifications;
    this.settingsCustomizeNotificationsHolder = settingsCustomizeNotificationsHolder;
    this.settingsDefaultCalendar = settingsDefaultCalendar;
    this.settingsDefaultCalendarHolder = settingsDefaultCalendarHolder;
    this.settingsDefaultDuration = settingsDefaultDuration;
    this.settingsDefaultDurationHolder = settingsDefaultDurationHolder;
    this.settingsDefaultDurationLabel = settingsDefaultDurationLabel;
    this.settingsDefaultEventTypeLabel = settingsDefaultEventTypeLabel;
    this.settingsDefaultReminder1 = settingsDefaultReminder1;
    this.settingsDefaultReminder1Holder = settingsDefaultReminder1Holder;
    this.settingsDefaultReminder1Label = settingsDefaultReminder1Label;
    this.settingsDefaultReminder2 = settingsDefaultReminder2;
    this.settingsDefaultReminder2Holder = settingsDefaultReminder2Holder;
    this.settingsDefaultReminder2Label = settingsDefaultReminder2Label;
    this.settingsDefaultReminder3 = settingsDefaultReminder3;
    this.settingsDefaultReminder3Holder = settingsDefaultReminder3Holder;
    this.settingsDefaultReminder3Label = settingsDefaultReminder3Label;
    this.settingsDefaultStartTime = settingsDefaultStartTime;
    this.settingsDefaultStartTimeHolder = settingsDefaultStartTimeHolder;
    this.settingsDefaultStartTimeLabel = settingsDefaultStartTimeLabel;
    this.settingsDeleteAllEvents = settingsDeleteAllEvents;
    this.settingsDeleteAllEventsHolder = settingsDeleteAllEventsHolder;
    this.settingsDimCompletedTasks = settingsDimCompletedTasks;
    this.settingsDimCompletedTasksHolder = settingsDimCompletedTasksHolder;
    this.settingsDimPastEvents = settingsDimPastEvents;
    this.settingsDimPastEventsHolder = settingsDimPastEventsHolder;
    this.settingsDisplayDescription = settingsDisplayDescription;
    this.settingsDisplayDescriptionHolder = settingsDisplayDescriptionHolder;
    this.settingsDisplayPastEvents = settingsDisplayPastEvents;
    this.settingsDisplayPastEventsHolder = settingsDisplayPastEventsHolder;
    this.settingsDisplayPastEventsLabel = settingsDisplayPastEventsLabel;
    this.settingsEventListsDivider = settingsEventListsDivider;
    this.settingsEventListsLabel = settingsEventListsLabel;
    this.settingsEventsDivider = settingsEventsDivider;
    this.settingsEventsLabel = settingsEventsLabel;
    this.settingsFontSize = settingsFontSize;
    this.settingsFontSizeHolder = settingsFontSizeHolder;
    this.settingsFontSizeLabel = settingsFontSizeLabel;
    this.settingsGeneralSettingsDivider = settingsGeneralSettingsDivider;
    this.settingsGeneralSettingsLabel = settingsGeneralSettingsLabel;
    this.settingsHighlightWeekends = settingsHighlightWeekends;
    this.settingsHighlightWeekendsColor = settingsHighlightWeekendsColor;
    this.settingsHighlightWeekendsColorHolder = settingsHighlightWeekendsColorHolder;
    this.settingsHighlightWeekendsColorTextLabel = settingsHighlightWeekendsColorTextLabel;
    this.settingsHighlightWeekendsHolder = settingsHighlightWeekendsHolder;
    // settingsHolder is the only LinearLayout passed in, so its position cannot be confused with a
    // neighbour of the same type.
    this.settingsHolder = settingsHolder;
    this.settingsHourFormat = settingsHourFormat;
    this.settingsHourFormatHolder = settingsHourFormatHolder;
    this.settingsLanguage = settingsLanguage;
    this.settingsLanguageHolder = settingsLanguageHolder;
    this.settingsLanguageLabel = settingsLanguageLabel;
    this.settingsListWidgetViewToOpen = settingsListWidgetViewToOpen;
    this.settingsListWidgetViewToOpenHolder = settingsListWidgetViewToOpenHolder;
    this.settingsListWidgetViewToOpenLabel = settingsListWidgetViewToOpenLabel;
    this.settingsLoopReminders = settingsLoopReminders;
    this.settingsLoopRemindersHolder = settingsLoopRemindersHolder;
    this.settingsManageCalendarsHolder = settingsManageCalendarsHolder;
    this.settingsManageEventTypesLabel = settingsManageEventTypesLabel;
    this.settingsManageQuickFilterCalendarsHolder = settingsManageQuickFilterCalendarsHolder;
    this.settingsManageQuickFilterEventTypes = settingsManageQuickFilterEventTypes;
    this.settingsManageSyncedCalendars = settingsManageSyncedCalendars;
    this.settingsManageSyncedCalendarsHolder = settingsManageSyncedCalendarsHolder;
    this.settingsMidnightSpanEvent = settingsMidnightSpanEvent;
    this.settingsMidnightSpanEventsHolder = settingsMidnightSpanEventsHolder;
    this.settingsMonthlyViewDivider = settingsMonthlyViewDivider;
    this.settingsMonthlyViewLabel = settingsMonthlyViewLabel;
    this.settingsNestedScrollview = settingsNestedScrollview;
    this.settingsNewEventsDivider = settingsNewEventsDivider;
    this.settingsNewEventsLabel = settingsNewEventsLabel;
    this.settingsReminderAudioStream = settingsReminderAudioStream;
    this.settingsReminderAudioStreamHolder = settingsReminderAudioStreamHolder;
    this.settingsReminderAudioStreamLabel = settingsReminderAudioStreamLabel;
    this.settingsReminderSound = settingsReminderSound;
    this.settingsReminderSoundHolder = settingsReminderSoundHolder;
    this.settingsReminderSoundLabel = settingsReminderSoundLabel;
    this.settingsRemindersDivider = settingsRemindersDivider;
    this.settingsRemindersLabel = settingsRemindersLabel;
    this.settingsReplaceDescription = settingsReplaceDescription;
    this.settingsReplaceDescriptionHolder = settingsReplaceDescriptionHolder;
    this.settingsShowGrid = settingsShowGrid;
    this.settingsShowGridHolder = settingsShowGridHolder;
    this.settingsSnoozeTime = settingsSnoozeTime;
    this.settingsSnoozeTimeHolder = settingsSnoozeTimeHolder;
    this.settingsSnoozeTimeLabel = settingsSnoozeTimeLabel;
    this.settingsStartWeekOn = settingsStartWeekOn;
    this.settingsStartWeekOnHolder = settingsStartWeekOnHolder;
    this.settingsStartWeekOnLabel = settingsStartWeekOnLabel;
    this.settingsStartWeekWithCurrentDay = settingsStartWeekWithCurrentDay;
    this.settingsStartWeekWithCurrentDayHolder = settingsStartWeekWithCurrentDayHolder;
    this.settingsStartWeeklyAt = settingsStartWeeklyAt;
    this.settingsStartWeeklyAtHolder = settingsStartWeeklyAtHolder;
    this.settingsStartWeeklyAtLabel = settingsStartWeeklyAtLabel;
    this.settingsTasksLabel = settingsTasksLabel;
    this.settingsToolbar = settingsToolbar;
    this.settingsUseEnglish = settingsUseEnglish;
    this.settingsUseEnglishHolder = settingsUseEnglishHolder;
    this.settingsUseLastEventReminders = settingsUseLastEventReminders;
    this.settingsUseLastEventRemindersHolder = settingsUseLastEventRemindersHolder;
    this.settingsUseSameSnooze = settingsUseSameSnooze;
    this.settingsUseSameSnoozeHolder = settingsUseSameSnoozeHolder;
    this.settingsVibrate = settingsVibrate;
    this.settingsVibrateHolder = settingsVibrateHolder;
    this.settingsWeekNumbers = settingsWeekNumbers;
    this.settingsWeekNumbersHolder = settingsWeekNumbersHolder;
    this.settingsWeeklyViewDivider = settingsWeeklyViewDivider;
    this.settingsWeeklyViewLabel = settingsWeeklyViewLabel;
    this.settingsWidgetColorCustomizationHolder = settingsWidgetColorCustomizationHolder;
    this.settingsWidgetColorCustomizationLabel = settingsWidgetColorCustomizationLabel;
    this.settingsWidgetsDivider = settingsWidgetsDivider;
    // After this last assignment every public field holds the view that bind found for its id, and
    // none is changed afterwards.
    this.settingsWidgetsLabel = settingsWidgetsLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the concrete root class without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that bind received, not a copy, so changes made through it show on screen
    // wherever that tree is attached.
    return rootView;
  }

  /**
   * Convenience form for a tree that belongs to no parent yet. It delegates with a null parent and
   * attachToParent false, which is the only combination in which a null parent is valid.
   */
  @NonNull
  public static ActivitySettingsXcalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout parameters for the
    // root. The root gets them only when the caller later adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds the root to parent, and binds it. A null parent is
   * accepted only when attachToParent is false. With true, parent.addView runs on null and throws
   * NullPointerException. Any missing required view makes bind throw NullPointerException after
   * inflation, and in that case the root has already been added to parent.
   */
  @NonNull
  public static ActivitySettingsXcalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when the caller asks for attachment.
    // LayoutInflater.inflate returns the parent instead of the inflated root when it attaches.
    // Passing parent still lets the inflater build the root's layout parameters from it, and bind
    // below gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_settings_xcalendar, parent, false);
    // Attachment is done by hand here so that root stays the inflated view whatever the caller
    // chose.
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind, so a later bind
      // failure leaves the view attached.
      parent.addView(root);
    }
    // bind either returns a binding with every field set or throws. The result of inflate is never
    // partly filled.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree by looking up each required id in a fixed
   * order. rootView must be a CoordinatorLayout, or the casts before the return throw
   * ClassCastException. Each view found must match the type of its local, or its assignment throws
   * ClassCastException. The first id whose lookup returns null ends the search, and a
   * NullPointerException naming that id is thrown. Each lookup searches the tree again from the
   * root's children, so one call performs one tree search per required id.
   */
  @NonNull
  public static ActivitySettingsXcalendarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id that failed after a break leaves
    // the block. The message built after the block depends on it.
    int id;
    // Every failed lookup breaks out of this labeled block. The only other way out is the return
    // at its end, so reaching the code after the block always means some id was missing.
    missingId: {
      // Lookups follow the order of the ids. That order decides which id is reported when several
      // are missing. With both settings_caldav_label and settings_vibrate absent, the message
      // names settings_caldav_label, because it is tried first.
      id = R.id.settings_allow_changing_time_zones;
      // findChildViewById checks only the descendants of rootView, searching each direct child
      // with findViewById, never the root itself. For a rootView that is not a ViewGroup it
      // returns null, so this first lookup fails and the exception names
      // settings_allow_changing_time_zones.
      MyMaterialSwitch settingsAllowChangingTimeZones = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant has the id. A view of the wrong class is not null but
      // fails the typed assignment above with ClassCastException, which is not caught.
      if (settingsAllowChangingTimeZones == null) {
        // Jumps past the remaining lookups and the return. id already holds the value that failed,
        // so the message below names this view.
        break missingId;
      }

      id = R.id.settings_allow_changing_time_zones_holder;
      RelativeLayout settingsAllowChangingTimeZonesHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowChangingTimeZonesHolder == null) {
        break missingId;
      }

      id = R.id.settings_allow_creating_tasks;
      MyMaterialSwitch settingsAllowCreatingTasks = ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowCreatingTasks == null) {
        break missingId;
      }

      id = R.id.settings_allow_creating_tasks_holder;
      RelativeLayout settingsAllowCreatingTasksHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowCreatingTasksHolder == null) {
        break missingId;
      }

      id = R.id.settings_allow_customize_day_count;
      MyMaterialSwitch settingsAllowCustomizeDayCount = ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowCustomizeDayCount == null) {
        break missingId;
      }

      id = R.id.settings_allow_customize_day_count_holder;
      RelativeLayout settingsAllowCustomizeDayCountHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsAllowCustomizeDayCountHolder == null) {
        break missingId;
      }

      // The local's MyAppBarLayout type causes a cast on assignment. A different app bar class
      // under this id throws ClassCastException here, not NullPointerException.
      id = R.id.settings_appbar;
      MyAppBarLayout settingsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppbar == null) {
        break missingId;
      }

      // Typed as plain View, so only a missing id can stop bind at this step. The class of the
      // view found does not matter.
      id = R.id.settings_caldav_divider;
      View settingsCaldavDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsCaldavDivider == null) {
        break missingId;
      }

      // Any TextView or subclass passes this assignment.
      id = R.id.settings_caldav_label;
      TextView settingsCaldavLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsCaldavLabel == null) {
        break missingId;
      }

      id = R.id.settings_caldav_pull_to_refresh;
      MyMaterialSwitch settingsCaldavPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (settingsCaldavPullToRefresh == null) {
        break missingId;
      }

      id = R.id.settings_caldav_pull_to_refresh_holder;
      RelativeLayout settingsCaldavPullToRefreshHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsCaldavPullToRefreshHolder == null) {
        break missingId;
      }

      id = R.id.settings_caldav_sync;
      MyMaterialSwitch settingsCaldavSync = ViewBindings.findChildViewById(rootView, id);
      if (settingsCaldavSync == null) {
        break missingId;
      }

      id = R.id.settings_caldav_sync_holder;
      RelativeLayout settingsCaldavSyncHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsCaldavSyncHolder == null) {
        break missingId;
      }

      id = R.id.settings_color_customization_divider;
      View settingsColorCustomizationDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsColorCustomizationDivider == null) {
        break missingId;
      }

      id = R.id.settings_color_customization_section_label;
      TextView settingsColorCustomizationSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsColorCustomizationSectionLabel == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is taken as the coordinator. A rootView that
      // is not a CoordinatorLayout throws ClassCastException here, before any of the later ids are
      // checked.
      CoordinatorLayout settingsCoordinator = (CoordinatorLayout) rootView;

      // From here on id is reassigned again. A failure from this point names the id of the failing
      // lookup, never the coordinator, which needs no id.
      id = R.id.settings_customize_notifications;
      MyTextView settingsCustomizeNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeNotifications == null) {
        break missingId;
      }

      id = R.id.settings_customize_notifications_holder;
      RelativeLayout settingsCustomizeNotificationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeNotificationsHolder == null) {
        break missingId;
      }

      id = R.id.settings_default_calendar;
      MyTextView settingsDefaultCalendar = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultCalendar == null) {
        break missingId;
      }

      id = R.id.settings_default_calendar_holder;
      RelativeLayout settingsDefaultCalendarHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultCalendarHolder == null) {
        break missingId;
      }

      id = R.id.settings_default_duration;
      MyTextView settingsDefaultDuration = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultDuration == null) {
        break missingId;
      }

      id = R.id.settings_default_duration_holder;
      RelativeLayout settingsDefaultDurationHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultDurationHolder == null) {
        break missingId;
      }

      id = R.id.settings_default_duration_label;
      MyTextView settingsDefaultDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultDurationLabel == null) {
        break missingId;
      }

      id = R.id.settings_default_event_type_label;
      MyTextView settingsDefaultEventTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultEventTypeLabel == null) {
        break missingId;
      }

      // The three reminder groups are checked one group at a time (value, holder, label), so a
      // layout missing only reminder 2 fails on settings_default_reminder_2 after all of reminder
      // 1 has passed.
      id = R.id.settings_default_reminder_1;
      MyTextView settingsDefaultReminder1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder1 == null) {
        break missingId;
      }

      id = R.id.settings_default_reminder_1_holder;
      RelativeLayout settingsDefaultReminder1Holder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder1Holder == null) {
        break missingId;
      }

      id = R.id.settings_default_reminder_1_label;
      MyTextView settingsDefaultReminder1Label = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder1Label == null) {
        break missingId;
      }

      id = R.id.settings_default_reminder_2;
      MyTextView settingsDefaultReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder2 == null) {
        break missingId;
      }

      id = R.id.settings_default_reminder_2_holder;
      RelativeLayout settingsDefaultReminder2Holder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder2Holder == null) {
        break missingId;
      }

      id = R.id.settings_default_reminder_2_label;
      MyTextView settingsDefaultReminder2Label = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder2Label == null) {
        break missingId;
      }

      id = R.id.settings_default_reminder_3;
      MyTextView settingsDefaultReminder3 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder3 == null) {
        break missingId;
      }

      id = R.id.settings_default_reminder_3_holder;
      RelativeLayout settingsDefaultReminder3Holder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder3Holder == null) {
        break missingId;
      }

      id = R.id.settings_default_reminder_3_label;
      MyTextView settingsDefaultReminder3Label = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultReminder3Label == null) {
        break missingId;
      }

      id = R.id.settings_default_start_time;
      MyTextView settingsDefaultStartTime = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultStartTime == null) {
        break missingId;
      }

      id = R.id.settings_default_start_time_holder;
      RelativeLayout settingsDefaultStartTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultStartTimeHolder == null) {
        break missingId;
      }

      id = R.id.settings_default_start_time_label;
      MyTextView settingsDefaultStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.settings_delete_all_events;
      MyTextView settingsDeleteAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteAllEvents == null) {
        break missingId;
      }

      id = R.id.settings_delete_all_events_holder;
      RelativeLayout settingsDeleteAllEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDeleteAllEventsHolder == null) {
        break missingId;
      }

      id = R.id.settings_dim_completed_tasks;
      MyMaterialSwitch settingsDimCompletedTasks = ViewBindings.findChildViewById(rootView, id);
      if (settingsDimCompletedTasks == null) {
        break missingId;
      }

      id = R.id.settings_dim_completed_tasks_holder;
      RelativeLayout settingsDimCompletedTasksHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDimCompletedTasksHolder == null) {
        break missingId;
      }

      id = R.id.settings_dim_past_events;
      MyMaterialSwitch settingsDimPastEvents = ViewBindings.findChildViewById(rootView, id);
      if (settingsDimPastEvents == null) {
        break missingId;
      }

      id = R.id.settings_dim_past_events_holder;
      RelativeLayout settingsDimPastEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDimPastEventsHolder == null) {
        break missingId;
      }

      id = R.id.settings_display_description;
      MyMaterialSwitch settingsDisplayDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayDescription == null) {
        break missingId;
      }

      id = R.id.settings_display_description_holder;
      RelativeLayout settingsDisplayDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayDescriptionHolder == null) {
        break missingId;
      }

      // Checked before its holder and label. A missing holder is therefore reported only when this
      // value view exists.
      id = R.id.settings_display_past_events;
      MyTextView settingsDisplayPastEvents = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayPastEvents == null) {
        break missingId;
      }

      id = R.id.settings_display_past_events_holder;
      RelativeLayout settingsDisplayPastEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayPastEventsHolder == null) {
        break missingId;
      }

      id = R.id.settings_display_past_events_label;
      MyTextView settingsDisplayPastEventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayPastEventsLabel == null) {
        break missingId;
      }

      id = R.id.settings_event_lists_divider;
      View settingsEventListsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsEventListsDivider == null) {
        break missingId;
      }

      id = R.id.settings_event_lists_label;
      TextView settingsEventListsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsEventListsLabel == null) {
        break missingId;
      }

      id = R.id.settings_events_divider;
      View settingsEventsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsEventsDivider == null) {
        break missingId;
      }

      id = R.id.settings_events_label;
      TextView settingsEventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsEventsLabel == null) {
        break missingId;
      }

      id = R.id.settings_font_size;
      MyTextView settingsFontSize = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSize == null) {
        break missingId;
      }

      id = R.id.settings_font_size_holder;
      RelativeLayout settingsFontSizeHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSizeHolder == null) {
        break missingId;
      }

      id = R.id.settings_font_size_label;
      MyTextView settingsFontSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsFontSizeLabel == null) {
        break missingId;
      }

      id = R.id.settings_general_settings_divider;
      View settingsGeneralSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneralSettingsDivider == null) {
        break missingId;
      }

      id = R.id.settings_general_settings_label;
      TextView settingsGeneralSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneralSettingsLabel == null) {
        break missingId;
      }

      id = R.id.settings_highlight_weekends;
      MyMaterialSwitch settingsHighlightWeekends = ViewBindings.findChildViewById(rootView, id);
      if (settingsHighlightWeekends == null) {
        break missingId;
      }

      // Requires an ImageView under this id. A plain View there would pass the null check but
      // throw ClassCastException on this assignment.
      id = R.id.settings_highlight_weekends_color;
      ImageView settingsHighlightWeekendsColor = ViewBindings.findChildViewById(rootView, id);
      if (settingsHighlightWeekendsColor == null) {
        break missingId;
      }

      id = R.id.settings_highlight_weekends_color_holder;
      RelativeLayout settingsHighlightWeekendsColorHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsHighlightWeekendsColorHolder == null) {
        break missingId;
      }

      id = R.id.settings_highlight_weekends_color_text_label;
      MyTextView settingsHighlightWeekendsColorTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsHighlightWeekendsColorTextLabel == null) {
        break missingId;
      }

      id = R.id.settings_highlight_weekends_holder;
      RelativeLayout settingsHighlightWeekendsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsHighlightWeekendsHolder == null) {
        break missingId;
      }

      // If settings_holder occurs more than once, the first match found in the earliest child
      // subtree of the root is used, and the other one is not bound.
      id = R.id.settings_holder;
      LinearLayout settingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsHolder == null) {
        break missingId;
      }

      id = R.id.settings_hour_format;
      MyMaterialSwitch settingsHourFormat = ViewBindings.findChildViewById(rootView, id);
      if (settingsHourFormat == null) {
        break missingId;
      }

      id = R.id.settings_hour_format_holder;
      RelativeLayout settingsHourFormatHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsHourFormatHolder == null) {
        break missingId;
      }

      id = R.id.settings_language;
      MyTextView settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      id = R.id.settings_language_holder;
      RelativeLayout settingsLanguageHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageHolder == null) {
        break missingId;
      }

      id = R.id.settings_language_label;
      MyTextView settingsLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguageLabel == null) {
        break missingId;
      }

      id = R.id.settings_list_widget_view_to_open;
      MyTextView settingsListWidgetViewToOpen = ViewBindings.findChildViewById(rootView, id);
      if (settingsListWidgetViewToOpen == null) {
        break missingId;
      }

      id = R.id.settings_list_widget_view_to_open_holder;
      RelativeLayout settingsListWidgetViewToOpenHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsListWidgetViewToOpenHolder == null) {
        break missingId;
      }

      id = R.id.settings_list_widget_view_to_open_label;
      MyTextView settingsListWidgetViewToOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsListWidgetViewToOpenLabel == null) {
        break missingId;
      }

      id = R.id.settings_loop_reminders;
      MyMaterialSwitch settingsLoopReminders = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoopReminders == null) {
        break missingId;
      }

      id = R.id.settings_loop_reminders_holder;
      RelativeLayout settingsLoopRemindersHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoopRemindersHolder == null) {
        break missingId;
      }

      // This holder is checked on its own, with no value view looked up next to it.
      id = R.id.settings_manage_calendars_holder;
      RelativeLayout settingsManageCalendarsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageCalendarsHolder == null) {
        break missingId;
      }

      id = R.id.settings_manage_event_types_label;
      MyTextView settingsManageEventTypesLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageEventTypesLabel == null) {
        break missingId;
      }

      id = R.id.settings_manage_quick_filter_calendars_holder;
      RelativeLayout settingsManageQuickFilterCalendarsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageQuickFilterCalendarsHolder == null) {
        break missingId;
      }

      id = R.id.settings_manage_quick_filter_event_types;
      MyTextView settingsManageQuickFilterEventTypes = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageQuickFilterEventTypes == null) {
        break missingId;
      }

      id = R.id.settings_manage_synced_calendars;
      MyTextView settingsManageSyncedCalendars = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageSyncedCalendars == null) {
        break missingId;
      }

      id = R.id.settings_manage_synced_calendars_holder;
      RelativeLayout settingsManageSyncedCalendarsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageSyncedCalendarsHolder == null) {
        break missingId;
      }

      // The id is singular while the holder id checked next is plural. Each must match its layout
      // id exactly or its lookup returns null.
      id = R.id.settings_midnight_span_event;
      MyMaterialSwitch settingsMidnightSpanEvent = ViewBindings.findChildViewById(rootView, id);
      if (settingsMidnightSpanEvent == null) {
        break missingId;
      }

      id = R.id.settings_midnight_span_events_holder;
      RelativeLayout settingsMidnightSpanEventsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsMidnightSpanEventsHolder == null) {
        break missingId;
      }

      id = R.id.settings_monthly_view_divider;
      View settingsMonthlyViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsMonthlyViewDivider == null) {
        break missingId;
      }

      id = R.id.settings_monthly_view_label;
      TextView settingsMonthlyViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsMonthlyViewLabel == null) {
        break missingId;
      }

      // Requires a NestedScrollView. Another scrolling container class under this id throws
      // ClassCastException here.
      id = R.id.settings_nested_scrollview;
      NestedScrollView settingsNestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (settingsNestedScrollview == null) {
        break missingId;
      }

      id = R.id.settings_new_events_divider;
      View settingsNewEventsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsNewEventsDivider == null) {
        break missingId;
      }

      id = R.id.settings_new_events_label;
      TextView settingsNewEventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsNewEventsLabel == null) {
        break missingId;
      }

      id = R.id.settings_reminder_audio_stream;
      MyTextView settingsReminderAudioStream = ViewBindings.findChildViewById(rootView, id);
      if (settingsReminderAudioStream == null) {
        break missingId;
      }

      id = R.id.settings_reminder_audio_stream_holder;
      RelativeLayout settingsReminderAudioStreamHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsReminderAudioStreamHolder == null) {
        break missingId;
      }

      id = R.id.settings_reminder_audio_stream_label;
      MyTextView settingsReminderAudioStreamLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsReminderAudioStreamLabel == null) {
        break missingId;
      }

      id = R.id.settings_reminder_sound;
      MyTextView settingsReminderSound = ViewBindings.findChildViewById(rootView, id);
      if (settingsReminderSound == null) {
        break missingId;
      }

      id = R.id.settings_reminder_sound_holder;
      RelativeLayout settingsReminderSoundHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsReminderSoundHolder == null) {
        break missingId;
      }

      id = R.id.settings_reminder_sound_label;
      MyTextView settingsReminderSoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsReminderSoundLabel == null) {
        break missingId;
      }

      id = R.id.settings_reminders_divider;
      View settingsRemindersDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsRemindersDivider == null) {
        break missingId;
      }

      id = R.id.settings_reminders_label;
      TextView settingsRemindersLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsRemindersLabel == null) {
        break missingId;
      }

      id = R.id.settings_replace_description;
      MyMaterialSwitch settingsReplaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsReplaceDescription == null) {
        break missingId;
      }

      id = R.id.settings_replace_description_holder;
      RelativeLayout settingsReplaceDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsReplaceDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.settings_show_grid;
      MyMaterialSwitch settingsShowGrid = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowGrid == null) {
        break missingId;
      }

      id = R.id.settings_show_grid_holder;
      RelativeLayout settingsShowGridHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowGridHolder == null) {
        break missingId;
      }

      id = R.id.settings_snooze_time;
      MyTextView settingsSnoozeTime = ViewBindings.findChildViewById(rootView, id);
      if (settingsSnoozeTime == null) {
        break missingId;
      }

      id = R.id.settings_snooze_time_holder;
      RelativeLayout settingsSnoozeTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsSnoozeTimeHolder == null) {
        break missingId;
      }

      id = R.id.settings_snooze_time_label;
      MyTextView settingsSnoozeTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsSnoozeTimeLabel == null) {
        break missingId;
      }

      id = R.id.settings_start_week_on;
      MyTextView settingsStartWeekOn = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartWeekOn == null) {
        break missingId;
      }

      id = R.id.settings_start_week_on_holder;
      RelativeLayout settingsStartWeekOnHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartWeekOnHolder == null) {
        break missingId;
      }

      id = R.id.settings_start_week_on_label;
      MyTextView settingsStartWeekOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartWeekOnLabel == null) {
        break missingId;
      }

      id = R.id.settings_start_week_with_current_day;
      MyMaterialSwitch settingsStartWeekWithCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartWeekWithCurrentDay == null) {
        break missingId;
      }

      id = R.id.settings_start_week_with_current_day_holder;
      RelativeLayout settingsStartWeekWithCurrentDayHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartWeekWithCurrentDayHolder == null) {
        break missingId;
      }

      id = R.id.settings_start_weekly_at;
      MyTextView settingsStartWeeklyAt = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartWeeklyAt == null) {
        break missingId;
      }

      id = R.id.settings_start_weekly_at_holder;
      RelativeLayout settingsStartWeeklyAtHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartWeeklyAtHolder == null) {
        break missingId;
      }

      id = R.id.settings_start_weekly_at_label;
      MyTextView settingsStartWeeklyAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsStartWeeklyAtLabel == null) {
        break missingId;
      }

      id = R.id.settings_tasks_label;
      TextView settingsTasksLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsTasksLabel == null) {
        break missingId;
      }

      // If every earlier id is present and this one is absent, the loop breaks with id equal to
      // R.id.settings_toolbar. The message then reads Missing required view with ID: followed by
      // the resource name, of the form package:id/settings_toolbar.
      id = R.id.settings_toolbar;
      MaterialToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.settings_use_english;
      MyMaterialSwitch settingsUseEnglish = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseEnglish == null) {
        break missingId;
      }

      id = R.id.settings_use_english_holder;
      RelativeLayout settingsUseEnglishHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseEnglishHolder == null) {
        break missingId;
      }

      id = R.id.settings_use_last_event_reminders;
      MyMaterialSwitch settingsUseLastEventReminders = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseLastEventReminders == null) {
        break missingId;
      }

      id = R.id.settings_use_last_event_reminders_holder;
      RelativeLayout settingsUseLastEventRemindersHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseLastEventRemindersHolder == null) {
        break missingId;
      }

      id = R.id.settings_use_same_snooze;
      MyMaterialSwitch settingsUseSameSnooze = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseSameSnooze == null) {
        break missingId;
      }

      id = R.id.settings_use_same_snooze_holder;
      RelativeLayout settingsUseSameSnoozeHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseSameSnoozeHolder == null) {
        break missingId;
      }

      id = R.id.settings_vibrate;
      MyMaterialSwitch settingsVibrate = ViewBindings.findChildViewById(rootView, id);
      if (settingsVibrate == null) {
        break missingId;
      }

      id = R.id.settings_vibrate_holder;
      RelativeLayout settingsVibrateHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsVibrateHolder == null) {
        break missingId;
      }

      id = R.id.settings_week_numbers;
      MyMaterialSwitch settingsWeekNumbers = ViewBindings.findChildViewById(rootView, id);
      if (settingsWeekNumbers == null) {
        break missingId;
      }

      id = R.id.settings_week_numbers_holder;
      RelativeLayout settingsWeekNumbersHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsWeekNumbersHolder == null) {
        break missingId;
      }

      id = R.id.settings_weekly_view_divider;
      View settingsWeeklyViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsWeeklyViewDivider == null) {
        break missingId;
      }

      id = R.id.settings_weekly_view_label;
      TextView settingsWeeklyViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsWeeklyViewLabel == null) {
        break missingId;
      }

      // Requires a ConstraintLayout, the only holder here not typed as RelativeLayout.
      id = R.id.settings_widget_color_customization_holder;
      ConstraintLayout settingsWidgetColorCustomizationHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsWidgetColorCustomizationHolder == null) {
        break missingId;
      }

      id = R.id.settings_widget_color_customization_label;
      MyTextView settingsWidgetColorCustomizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsWidgetColorCustomizationLabel == null) {
        break missingId;
      }

      id = R.id.settings_widgets_divider;
      View settingsWidgetsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsWidgetsDivider == null) {
        break missingId;
      }

      // Last required id. Passing this check means every lookup succeeded and the return below
      // runs.
      id = R.id.settings_widgets_label;
      TextView settingsWidgetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsWidgetsLabel == null) {
        break missingId;
      }

      // Casts the root again and passes it both as rootView and, through settingsCoordinator, as
      // the coordinator. The arguments follow the constructor's parameter order one to one.
      return new ActivitySettingsXcalendarBinding((CoordinatorLayout) rootView,
          settingsAllowChangingTimeZones, settingsAllowChangingTimeZonesHolder,
          settingsAllowCreatingTasks, settingsAllowCreatingTasksHolder,
          settingsAllowCustomizeDayCount, settingsAllowCustomizeDayCountHolder,
          settingsAppbar, settingsCaldavDivider, settingsCaldavLabel,
          settingsCaldavPullToRefresh, settingsCaldavPullToRefreshHolder,
          settingsCaldavSync, settingsCaldavSyncHolder, settingsColorCustomizationDivider,
          settingsColorCustomizationSectionLabel, settingsCoordinator,
          settingsCustomizeNotifications, settingsCustomizeNotificationsHolder,
          settingsDefaultCalendar, settingsDefaultCalendarHolder, settingsDefaultDuration,
          settingsDefaultDurationHolder, settingsDefaultDurationLabel,
          settingsDefaultEventTypeLabel, settingsDefaultReminder1,
          settingsDefaultReminder1Holder, settingsDefaultReminder1Label,
          settingsDefaultReminder2, settingsDefaultReminder2Holder,
          settingsDefaultReminder2Label, settingsDefaultReminder3,
          settingsDefaultReminder3Holder, settingsDefaultReminder3Label,
          settingsDefaultStartTime, settingsDefaultStartTimeHolder,
          settingsDefaultStartTimeLabel, settingsDeleteAllEvents,
          settingsDeleteAllEventsHolder, settingsDimCompletedTasks,
          settingsDimCompletedTasksHolder, settingsDimPastEvents,
          settingsDimPastEventsHolder, settingsDisplayDescription,
          settingsDisplayDescriptionHolder, settingsDisplayPastEvents,
          settingsDisplayPastEventsHolder, settingsDisplayPastEventsLabel,
          settingsEventListsDivider, settingsEventListsLabel, settingsEventsDivider,
          settingsEventsLabel, settingsFontSize, settingsFontSizeHolder,
          settingsFontSizeLabel, settingsGeneralSettingsDivider, settingsGeneralSettingsLabel,
          settingsHighlightWeekends, settingsHighlightWeekendsColor,
          settingsHighlightWeekendsColorHolder, settingsHighlightWeekendsColorTextLabel,
          settingsHighlightWeekendsHolder, settingsHolder, settingsHourFormat,
          settingsHourFormatHolder, settingsLanguage, settingsLanguageHolder,
          settingsLanguageLabel, settingsListWidgetViewToOpen,
          settingsListWidgetViewToOpenHolder, settingsListWidgetViewToOpenLabel,
          settingsLoopReminders, settingsLoopRemindersHolder, settingsManageCalendarsHolder,
          settingsManageEventTypesLabel, settingsManageQuickFilterCalendarsHolder,
          settingsManageQuickFilterEventTypes, settingsManageSyncedCalendars,
          settingsManageSyncedCalendarsHolder, settingsMidnightSpanEvent,
          settingsMidnightSpanEventsHolder, settingsMonthlyViewDivider,
          settingsMonthlyViewLabel, settingsNestedScrollview, settingsNewEventsDivider,
          settingsNewEventsLabel, settingsReminderAudioStream,
          settingsReminderAudioStreamHolder, settingsReminderAudioStreamLabel,
          settingsReminderSound, settingsReminderSoundHolder, settingsReminderSoundLabel,
          settingsRemindersDivider, settingsRemindersLabel, settingsReplaceDescription,
          settingsReplaceDescriptionHolder, settingsShowGrid, settingsShowGridHolder,
          settingsSnoozeTime, settingsSnoozeTimeHolder, settingsSnoozeTimeLabel,
          settingsStartWeekOn, settingsStartWeekOnHolder, settingsStartWeekOnLabel,
          settingsStartWeekWithCurrentDay, settingsStartWeekWithCurrentDayHolder,
          settingsStartWeeklyAt, settingsStartWeeklyAtHolder, settingsStartWeeklyAtLabel,
          settingsTasksLabel, settingsToolbar, settingsUseEnglish, settingsUseEnglishHolder,
          settingsUseLastEventReminders, settingsUseLastEventRemindersHolder,
          settingsUseSameSnooze, settingsUseSameSnoozeHolder, settingsVibrate,
          settingsVibrateHolder, settingsWeekNumbers, settingsWeekNumbersHolder,
          settingsWeeklyViewDivider, settingsWeeklyViewLabel,
          settingsWidgetColorCustomizationHolder, settingsWidgetColorCustomizationLabel,
          settingsWidgetsDivider, settingsWidgetsLabel);
    }
    // Reached only after a break, so id is the id whose lookup failed. getResourceName turns it
    // into the package:type/entry form. An id with no resource entry makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException that carries the resource name, so a caller can see
    // which view the layout lacks. Nothing in this class catches it, so it reaches the caller of
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
