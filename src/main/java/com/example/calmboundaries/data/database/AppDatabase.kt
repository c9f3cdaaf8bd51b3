package com.example.calmboundaries.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [BlockedAppEntity::class, BlockEventEntity::class, WellnessLogEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun blockedAppDao(): BlockedAppDao
    abstract fun blockEventDao(): BlockEventDao
    abstract fun wellnessLogDao(): WellnessLogDao
}
