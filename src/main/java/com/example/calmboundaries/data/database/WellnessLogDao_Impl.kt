/*
 * Stores, lists and clears wellness log rows through Room's SQLite driver API, with all three
 * operations sharing the one RoomDatabase passed in. Writes run as suspending calls through
 * performSuspending. The read is wrapped in a Flow tied to the wellness_logs table, so Room
 * re-runs it and emits a fresh list whenever that table changes.
 */
package com.example.calmboundaries.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS")
public class WellnessLogDao_Impl(
  private val __db: RoomDatabase,
) : WellnessLogDao {
  private val insertAdapterOfWellnessLogEntity: EntityInsertAdapter<WellnessLogEntity> = object :
      EntityInsertAdapter<WellnessLogEntity>() {
    // INSERT OR REPLACE overwrites any existing row with the same id instead of failing, so
    // insertLog also serves as an update.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `wellness_logs` (`id`,`title`,`content`,`timestamp`) VALUES (?,?,?,?)"

    // Placeholder indexes are 1-based and must follow the column order in createQuery, or values
    // land in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: WellnessLogEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.content)
      statement.bindLong(4, entity.timestamp)
    }
  }

  /**
   * Runs as a writable transaction (isReadOnly false, inTransaction true).
   */
  public override suspend fun insertLog(log: WellnessLogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapterOfWellnessLogEntity.insert(_connection, log)
  }

  public override fun getLogs(): Flow<List<WellnessLogEntity>> {
    val _sql: String = "SELECT * FROM wellness_logs ORDER BY timestamp DESC"
    // The table name array decides which invalidations re-run the query.
    return createFlow(__db, false, arrayOf("wellness_logs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by name and throw if a column is absent from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<WellnessLogEntity> = mutableListOf()
        // An empty table yields an empty list, never null.
        while (_stmt.step()) {
          val _item: WellnessLogEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = WellnessLogEntity(_tmpId,_tmpTitle,_tmpContent,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearLogs(): Unit {
    val _sql: String = "DELETE FROM wellness_logs"
    // With no WHERE clause, the single step deletes every row.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
