package com.example.calmboundaries.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One time a blocked app came to the front, and whether the wellness pause shown over it was
 * finished.
 */
@Entity(tableName = "block_events")
data class BlockEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val packageName: String,
    val timestamp: Long,
    val wellnessCompleted: Boolean = false
)
