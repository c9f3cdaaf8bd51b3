package com.example.calmboundaries.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface BlockEventDao {
    @Query("SELECT * FROM block_events ORDER BY timestamp DESC LIMIT 20")
    fun getRecentEvents(): Flow<List<BlockEventEntity>>

    /**
     * Today starts at local midnight: SQLite takes now in local time, goes back to the start of
     * that day and turns it into epoch milliseconds.
     */
    @Query(
        "SELECT COUNT(*) FROM block_events WHERE timestamp >= " +
            "strftime('%s', 'now', 'localtime', 'start of day', 'utc') * 1000"
    )
    fun getTodayBlockCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM block_events WHERE timestamp >= :since")
    fun getBlockCountSince(since: Long): Flow<Int>

    @Query("SELECT COUNT(*) FROM block_events WHERE wellnessCompleted = 1 AND timestamp >= :since")
    fun getCompletedWellnessSince(since: Long): Flow<Int>

    @Query("SELECT COUNT(*) FROM block_events WHERE wellnessCompleted = 1 AND timestamp >= :since")
    suspend fun countCompletedSince(since: Long): Int

    /**
     * Replacing on conflict lets an event be stored again with its pause marked completed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: BlockEventEntity): Long

    @Query(
        "SELECT * FROM block_events WHERE timestamp >= :startOfDay AND timestamp < :endOfDay " +
            "ORDER BY timestamp"
    )
    suspend fun getEventsForDay(startOfDay: Long, endOfDay: Long): List<BlockEventEntity>
}
