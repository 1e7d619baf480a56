package org.priroto.calendar.interfaces

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

@Suppress("DEPRECATION")
public class EventsDao_Impl(
  __db: RoomDatabase,
) : EventsDao {
  private val __db: RoomDatabase
init {
    this.__db = __db
  }

  public companion object {
    /**
     * EventsDao uses no type converters, so none are registered.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
