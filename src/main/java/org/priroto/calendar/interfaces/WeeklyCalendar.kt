/*
 * Callback that hands a list of events to a weekly calendar.
 */
package org.priroto.calendar.interfaces

import org.priroto.calendar.models.Event

interface WeeklyCalendar {
    fun updateWeeklyCalendar(events: ArrayList<Event>)
}
