package org.priroto.calendar.databases

import androidx.room.RoomDatabase
import org.priroto.calendar.interfaces.CalendarsDao
import org.priroto.calendar.interfaces.EventsDao
import org.priroto.calendar.interfaces.TasksDao
import org.priroto.calendar.interfaces.WidgetsDao

/**
 * The calendar's Room database: the tables events, event_types, widgets and tasks at schema
 * version 11. Its schema, open delegate and DAO instances live in the hand-kept generated
 * EventsDatabase_Impl; no annotation processor runs on this module, so no @Database annotation
 * is read here.
 */
abstract class EventsDatabase : RoomDatabase() {
    abstract fun EventsDao(): EventsDao

    abstract fun CalendarsDao(): CalendarsDao

    abstract fun WidgetsDao(): WidgetsDao

    abstract fun TasksDao(): TasksDao
}
