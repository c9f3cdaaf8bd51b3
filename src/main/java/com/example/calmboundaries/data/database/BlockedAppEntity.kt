package com.example.calmboundaries.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An installed app with a launcher entry, and whether the user has chosen to block it.
 */
@Entity(tableName = "blocked_apps")
data class BlockedAppEntity(
    @PrimaryKey val packageName: String,
    val appName: String,
    val isBlocked: Boolean = false
)
