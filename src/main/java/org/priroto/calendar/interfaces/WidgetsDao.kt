/*
 * Room access to the widgets table: insert or replace a widget, list every row, fetch one by
 * widget_id, or delete by widget_id.
 */
package org.priroto.calendar.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.priroto.calendar.models.Widget

@Dao
interface WidgetsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(widget: Widget): Long

    @Query("SELECT * FROM widgets")
    fun getWidgets(): List<Widget>

    /**
     * Gives null when no row matches.
     */
    @Query("SELECT * FROM widgets WHERE widget_id = :widgetId")
    fun getWidgetWithWidgetId(widgetId: Int): Widget?

    @Query("DELETE FROM widgets WHERE widget_id = :widgetId")
    fun deleteWidgetId(widgetId: Int)
}
