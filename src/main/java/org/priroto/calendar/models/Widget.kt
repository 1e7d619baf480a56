package org.priroto.calendar.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of the `widgets` table: which list period and header setting a placed calendar widget
 * uses. At most one row exists per widget id.
 */
@Entity(tableName = "widgets", indices = [(Index(value = ["widget_id"], unique = true))])
data class Widget(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "widget_id") var widgetId: Int,
    @ColumnInfo(name = "period") var period: Int,
    @ColumnInfo(name = "header") var header: Boolean
)
