package org.priroto.calendar.models

/**
 * A calendar event, the model of the `events` table (see EventsDatabase_Impl). The files present
 * only pass events around in lists (WeeklyCalendar), so no field is declared here.
 */
class Event
