package org.priroto.calendar.interfaces

import androidx.room.Dao

/**
 * Room access to the `tasks` table. No code of this module queries it, so it declares no
 * methods.
 */
@Dao
interface TasksDao
