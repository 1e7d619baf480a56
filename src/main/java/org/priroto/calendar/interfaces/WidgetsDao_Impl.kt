/*
 * Room implementation of WidgetsDao that runs each query synchronously against the given
 * RoomDatabase through performBlocking. Inserts go through one INSERT OR REPLACE adapter built in
 * init. Reads prepare a statement, find column indexes by name, then step through rows and map
 * each to a Widget. Every prepared statement is closed in a finally block, so it is released even
 * if binding or mapping throws.
 */
package org.priroto.calendar.interfaces

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import org.priroto.calendar.models.Widget

@Suppress("DEPRECATION")
public class WidgetsDao_Impl(
  __db: RoomDatabase,
) : WidgetsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWidget: EntityInsertAdapter<Widget>
init {
    this.__db = __db
    // Built once and reused by every insertOrUpdate call; bind fills the four placeholders by
    // position in the column order of the query.
    this.__insertAdapterOfWidget = object : EntityInsertAdapter<Widget>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `widgets` (`id`,`widget_id`,`period`,`header`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Widget) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindLong(2, entity.widgetId.toLong())
        statement.bindLong(3, entity.period.toLong())
        // The header flag is stored as 1 or 0, and the readers turn any nonzero value back into
        // true.
        val _tmp: Int = if (entity.header) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
  }

  public override fun insertOrUpdate(widget: Widget): Long {
    // The flags ask for a writable connection inside a transaction; the result is the id of the
    // row that was written.
    return performBlocking(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfWidget.insertAndReturnId(_connection, widget)
      _result
    }
  }

  public override fun getWidgets(): List<Widget> {
    val _sql: String = "SELECT * FROM widgets"
    // The flags ask for a read-only connection with no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are found by column name, so the column order of SELECT * does not matter, and a
        // missing column throws instead of giving wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWidgetId: Int = getColumnIndexOrThrow(_stmt, "widget_id")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfHeader: Int = getColumnIndexOrThrow(_stmt, "header")
        val _result: MutableList<Widget> = mutableListOf()
        while (_stmt.step()) {
          val _item: Widget
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpWidgetId: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits.
          _tmpWidgetId = _stmt.getLong(_columnIndexOfWidgetId).toInt()
          val _tmpPeriod: Int
          _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
          val _tmpHeader: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHeader).toInt()
          _tmpHeader = _tmp != 0
          _item = Widget(_tmpId,_tmpWidgetId,_tmpPeriod,_tmpHeader)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getWidgetWithWidgetId(widgetId: Int): Widget? {
    val _sql: String = "SELECT * FROM widgets WHERE widget_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders are numbered from 1, so the only argument, widget_id, is bound at index 1.
        _stmt.bindLong(_argIndex, widgetId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWidgetId: Int = getColumnIndexOrThrow(_stmt, "widget_id")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfHeader: Int = getColumnIndexOrThrow(_stmt, "header")
        val _result: Widget?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpWidgetId: Int
          _tmpWidgetId = _stmt.getLong(_columnIndexOfWidgetId).toInt()
          val _tmpPeriod: Int
          _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
          val _tmpHeader: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHeader).toInt()
          _tmpHeader = _tmp != 0
          _result = Widget(_tmpId,_tmpWidgetId,_tmpPeriod,_tmpHeader)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteWidgetId(widgetId: Int) {
    val _sql: String = "DELETE FROM widgets WHERE widget_id = ?"
    // Runs in a write transaction; one step executes the DELETE, and no matching rows is not an
    // error.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, widgetId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every Widget field is bound and read directly as an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
