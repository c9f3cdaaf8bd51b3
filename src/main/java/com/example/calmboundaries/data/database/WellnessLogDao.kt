package com.example.calmboundaries.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface WellnessLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLog(log: WellnessLogEntity)

    @Query("SELECT * FROM wellness_logs ORDER BY timestamp DESC")
    fun getLogs(): Flow<List<WellnessLogEntity>>

    @Query("DELETE FROM wellness_logs")
    suspend fun clearLogs()
}
