package com.example.calmboundaries.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A general-purpose wellness log entry.
 */
@Entity(tableName = "wellness_logs")
data class WellnessLogEntity(
    @PrimaryKey val id: String,
    val title: String,
    val content: String,
    val timestamp: Long
)
