/*
 * Implements a Room database with four SQLite tables (events, event_types, widgets and tasks) and
 * hands out one lazily built DAO per interface. Room calls createOpenDelegate to get the object
 * that creates the tables on a new file, turns on foreign keys and change tracking each time a
 * connection opens, and checks the live schema against the expected one. The same four table names
 * appear in table creation, validation, the invalidation tracker and clearAllTables, so a table
 * added or renamed in one place must be changed in all of them. Rows in tasks point at events
 * through task_id and are deleted along with their event.
 */
package org.priroto.calendar.databases

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.Lazy
import kotlin.collections.listOf
import kotlin.reflect.KClass
import org.priroto.calendar.interfaces.CalendarsDao
import org.priroto.calendar.interfaces.CalendarsDao_Impl
import org.priroto.calendar.interfaces.EventsDao
import org.priroto.calendar.interfaces.EventsDao_Impl
import org.priroto.calendar.interfaces.TasksDao
import org.priroto.calendar.interfaces.TasksDao_Impl
import org.priroto.calendar.interfaces.WidgetsDao
import org.priroto.calendar.interfaces.WidgetsDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EventsDatabase_Impl : EventsDatabase() {
  /**
   * Each DAO is built on first request with this database as its owner. Kotlin's default lazy is
   * synchronized, so threads that ask at the same time share one instance for the life of the
   * database.
   */
  private val _eventsDao: Lazy<EventsDao> = lazy {
    EventsDao_Impl(this)
  }

  private val _calendarsDao: Lazy<CalendarsDao> = lazy {
    CalendarsDao_Impl(this)
  }

  private val _widgetsDao: Lazy<WidgetsDao> = lazy {
    WidgetsDao_Impl(this)
  }

  private val _tasksDao: Lazy<TasksDao> = lazy {
    TasksDao_Impl(this)
  }

  protected override open fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 11, is the schema version. When Room opens an existing file, it compares
    // the hash stored in room_master_table with these two strings.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(11, "ab28877f557ed5ff8a83137b5b9b858f", "ce4e01b34b6646a23c26b34e10c1157a") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column except id is NOT NULL and has no default, so a row must carry values for
        // all 28 other columns. id is assigned by AUTOINCREMENT when it is null. IF NOT EXISTS
        // makes a rerun leave an existing table untouched.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `title` TEXT NOT NULL, `location` TEXT NOT NULL, `description` TEXT NOT NULL, `reminder_1_minutes` INTEGER NOT NULL, `reminder_2_minutes` INTEGER NOT NULL, `reminder_3_minutes` INTEGER NOT NULL, `reminder_1_type` INTEGER NOT NULL, `reminder_2_type` INTEGER NOT NULL, `reminder_3_type` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `repeat_rule` INTEGER NOT NULL, `repeat_limit` INTEGER NOT NULL, `repetition_exceptions` TEXT NOT NULL, `attendees` TEXT NOT NULL, `import_id` TEXT NOT NULL, `time_zone` TEXT NOT NULL, `flags` INTEGER NOT NULL, `event_type` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `source` TEXT NOT NULL, `availability` INTEGER NOT NULL, `access_level` INTEGER NOT NULL, `color` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_events_id` ON `events` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `event_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `color` INTEGER NOT NULL, `caldav_calendar_id` INTEGER NOT NULL, `caldav_display_name` TEXT NOT NULL, `caldav_email` TEXT NOT NULL, `type` INTEGER NOT NULL)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_types_id` ON `event_types` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `widget_id` INTEGER NOT NULL, `period` INTEGER NOT NULL, `header` INTEGER NOT NULL)")
        // At most one widgets row may exist per widget_id, so a second insert with the same
        // widget_id breaks the unique constraint.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widgets_widget_id` ON `widgets` (`widget_id`)")
        // task_id references events.id. ON DELETE CASCADE removes an event's tasks rows when the
        // event is deleted, and NO ACTION rejects a change to an events.id that is still
        // referenced. Both take effect only while foreign keys are enabled, which onOpen does.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `task_id` INTEGER NOT NULL, `start_ts` INTEGER NOT NULL, `flags` INTEGER NOT NULL, FOREIGN KEY(`task_id`) REFERENCES `events`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Uniqueness applies to the pair, so several tasks rows may reference the same event. For
        // example, (1, 5) and (2, 5) can both exist.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tasks_id_task_id` ON `tasks` (`id`, `task_id`)")
        // room_master_table stores the identity hash that Room reads on later opens. INSERT OR
        // REPLACE with a fixed id keeps a single row, so a rerun overwrites that row instead of
        // adding another.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab28877f557ed5ff8a83137b5b9b858f')")
      }

      // Drops only the four data tables and keeps room_master_table. createAllTables rewrites the
      // identity row when the schema is rebuilt.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `events`")
        connection.execSQL("DROP TABLE IF EXISTS `event_types`")
        connection.execSQL("DROP TABLE IF EXISTS `widgets`")
        connection.execSQL("DROP TABLE IF EXISTS `tasks`")
      }

      // Nothing extra runs after the file is first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the change tracking on this connection, so that observers of the tables listed
        // in createInvalidationTracker get notified.
        internalInitInvalidationTracker(connection)
      }

      // Removes Room's FTS sync triggers before migrations run. No FTS tables are declared here,
      // which is why the tracker's shadow table map is empty.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No work runs after migrations; the schema is checked separately by onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in the order events, event_types, widgets, tasks and returns at the
      // first mismatch, so a failure message names only one table even if several differ. Each
      // check builds the expected TableInfo, reads the actual one with TableInfo.read and compares
      // the two with equals, which covers columns, foreign keys and indices. A false result
      // carries both the expected and the found descriptions, and Room turns it into an error.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments begin with name, declared type, notNull, primary key position and
        // default value. id is nullable here and is primary key column 1, which matches the DDL,
        // where INTEGER PRIMARY KEY carries no NOT NULL.
        _columnsEvents.put("id", Column("id", "INTEGER", false, 1, null, 1))
        _columnsEvents.put("start_ts", Column("start_ts", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("end_ts", Column("end_ts", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsEvents.put("location", Column("location", "TEXT", true, 0, null, 1))
        _columnsEvents.put("description", Column("description", "TEXT", true, 0, null, 1))
        _columnsEvents.put("reminder_1_minutes", Column("reminder_1_minutes", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("reminder_2_minutes", Column("reminder_2_minutes", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("reminder_3_minutes", Column("reminder_3_minutes", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("reminder_1_type", Column("reminder_1_type", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("reminder_2_type", Column("reminder_2_type", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("reminder_3_type", Column("reminder_3_type", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("repeat_interval", Column("repeat_interval", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("repeat_rule", Column("repeat_rule", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("repeat_limit", Column("repeat_limit", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("repetition_exceptions", Column("repetition_exceptions", "TEXT", true, 0, null, 1))
        _columnsEvents.put("attendees", Column("attendees", "TEXT", true, 0, null, 1))
        _columnsEvents.put("import_id", Column("import_id", "TEXT", true, 0, null, 1))
        _columnsEvents.put("time_zone", Column("time_zone", "TEXT", true, 0, null, 1))
        _columnsEvents.put("flags", Column("flags", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("event_type", Column("event_type", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("parent_id", Column("parent_id", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("last_updated", Column("last_updated", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("source", Column("source", "TEXT", true, 0, null, 1))
        _columnsEvents.put("availability", Column("availability", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("access_level", Column("access_level", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("color", Column("color", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("type", Column("type", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("status", Column("status", "INTEGER", true, 0, null, 1))
        // events declares no foreign keys, so an existing events table that has any foreign key
        // fails the comparison.
        val _foreignKeysEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        // An index matches only if its name, uniqueness, columns and orders all agree. "ASC"
        // mirrors the default order in the CREATE INDEX statement.
        _indicesEvents.add(Index("index_events_id", true, listOf("id"), listOf("ASC")))
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents)
        // Reads the columns, foreign keys and indices the table actually has in the open file.
        val _existingEvents: TableInfo = TableInfo.read(connection, "events")
        if (!_infoEvents.equals(_existingEvents)) {
          return ValidationResult(false, """
              |events(org.priroto.calendar.models.Event).
              | Expected:
              |""".trimMargin() + _infoEvents + """
              |
              | Found:
              |""".trimMargin() + _existingEvents)
        }
        // event_types follows the same pattern as events: seven columns, no foreign keys and a
        // unique index on id.
        val _columnsEventTypes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEventTypes.put("id", Column("id", "INTEGER", false, 1, null, 1))
        _columnsEventTypes.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsEventTypes.put("color", Column("color", "INTEGER", true, 0, null, 1))
        _columnsEventTypes.put("caldav_calendar_id", Column("caldav_calendar_id", "INTEGER", true, 0, null, 1))
        _columnsEventTypes.put("caldav_display_name", Column("caldav_display_name", "TEXT", true, 0, null, 1))
        _columnsEventTypes.put("caldav_email", Column("caldav_email", "TEXT", true, 0, null, 1))
        _columnsEventTypes.put("type", Column("type", "INTEGER", true, 0, null, 1))
        val _foreignKeysEventTypes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEventTypes: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEventTypes.add(Index("index_event_types_id", true, listOf("id"), listOf("ASC")))
        val _infoEventTypes: TableInfo = TableInfo("event_types", _columnsEventTypes, _foreignKeysEventTypes, _indicesEventTypes)
        val _existingEventTypes: TableInfo = TableInfo.read(connection, "event_types")
        if (!_infoEventTypes.equals(_existingEventTypes)) {
          return ValidationResult(false, """
              |event_types(org.priroto.calendar.models.CalendarEntity).
              | Expected:
              |""".trimMargin() + _infoEventTypes + """
              |
              | Found:
              |""".trimMargin() + _existingEventTypes)
        }
        // widgets has four columns and no foreign keys, and it is checked the same way.
        val _columnsWidgets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWidgets.put("id", Column("id", "INTEGER", false, 1, null, 1))
        _columnsWidgets.put("widget_id", Column("widget_id", "INTEGER", true, 0, null, 1))
        _columnsWidgets.put("period", Column("period", "INTEGER", true, 0, null, 1))
        _columnsWidgets.put("header", Column("header", "INTEGER", true, 0, null, 1))
        val _foreignKeysWidgets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWidgets: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique index is on widget_id, not id, matching index_widgets_widget_id in the DDL.
        _indicesWidgets.add(Index("index_widgets_widget_id", true, listOf("widget_id"), listOf("ASC")))
        val _infoWidgets: TableInfo = TableInfo("widgets", _columnsWidgets, _foreignKeysWidgets, _indicesWidgets)
        val _existingWidgets: TableInfo = TableInfo.read(connection, "widgets")
        if (!_infoWidgets.equals(_existingWidgets)) {
          return ValidationResult(false, """
              |widgets(org.priroto.calendar.models.Widget).
              | Expected:
              |""".trimMargin() + _infoWidgets + """
              |
              | Found:
              |""".trimMargin() + _existingWidgets)
        }
        // tasks is the only table here whose check includes a foreign key.
        val _columnsTasks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTasks.put("id", Column("id", "INTEGER", false, 1, null, 1))
        _columnsTasks.put("task_id", Column("task_id", "INTEGER", true, 0, null, 1))
        _columnsTasks.put("start_ts", Column("start_ts", "INTEGER", true, 0, null, 1))
        _columnsTasks.put("flags", Column("flags", "INTEGER", true, 0, null, 1))
        val _foreignKeysTasks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The ForeignKey arguments are the referenced table, the delete action, the update action,
        // the local columns and the referenced columns. This matches CASCADE on delete and NO
        // ACTION on update in the DDL.
        _foreignKeysTasks.add(ForeignKey("events", "CASCADE", "NO ACTION", listOf("task_id"), listOf("id")))
        val _indicesTasks: MutableSet<TableInfo.Index> = mutableSetOf()
        // Column order matters here: an index on (task_id, id) would not match.
        _indicesTasks.add(Index("index_tasks_id_task_id", true, listOf("id", "task_id"), listOf("ASC", "ASC")))
        val _infoTasks: TableInfo = TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks)
        val _existingTasks: TableInfo = TableInfo.read(connection, "tasks")
        if (!_infoTasks.equals(_existingTasks)) {
          return ValidationResult(false, """
              |tasks(org.priroto.calendar.models.Task).
              | Expected:
              |""".trimMargin() + _infoTasks + """
              |
              | Found:
              |""".trimMargin() + _existingTasks)
        }
        // This is reached only when all four tables match.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no FTS shadow tables and no views, so exactly the four named tables are watched, and
   * a write to one of them notifies the observers registered on that table.
   */
  protected override open fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "events", "event_types", "widgets", "tasks")
  }

  public override fun clearAllTables() {
    // Deletes every row in the four tables. true tells Room that the schema contains foreign keys
    // (here tasks references events), so their checks are deferred while the tables are cleared.
    super.performClear(true, "events", "event_types", "widgets", "tasks")
  }

  /**
   * Keyed by DAO interface, with the converters each implementation reports it needs. Room checks
   * these lists against the converters registered on the builder.
   */
  protected override open fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(EventsDao::class, EventsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CalendarsDao::class, CalendarsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WidgetsDao::class, WidgetsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TasksDao::class, TasksDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so no auto-migration spec classes are needed.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations, so this class adds nothing to the upgrade path from older schema
   * versions.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the same lazily created instance on every call.
   */
  public override fun EventsDao(): EventsDao = _eventsDao.value

  public override fun CalendarsDao(): CalendarsDao = _calendarsDao.value

  public override fun WidgetsDao(): WidgetsDao = _widgetsDao.value

  public override fun TasksDao(): TasksDao = _tasksDao.value
}
