/*
 * Contract for app blocking: which apps are known and which are blocked, plus recorded block
 * events and counts of them. Flow methods emit again as the data changes, while suspend methods
 * return a single result or perform a write.
 */
package com.example.calmboundaries.domain.repository

import com.example.calmboundaries.data.database.BlockEventEntity
import com.example.calmboundaries.data.database.BlockedAppEntity

import kotlinx.coroutines.flow.Flow

interface BlockerRepository {
    fun getBlockedApps(): Flow<List<BlockedAppEntity>>
    fun getAllApps(): Flow<List<BlockedAppEntity>>
    /**
     * One-shot snapshot, unlike the Flow from getBlockedApps().
     */
    suspend fun getBlockedPackageNames(): List<String>
    suspend fun upsertApp(app: BlockedAppEntity)
    /**
     * Takes a package name rather than an entity, so callers can flip the flag without loading the
     * row first.
     */
    suspend fun setBlocked(packageName: String, blocked: Boolean)

    fun getRecentEvents(): Flow<List<BlockEventEntity>>
    /**
     * Both Since methods take a timestamp lower bound on the events counted.
     */
    fun getBlockCountSince(since: Long): Flow<Int>
    fun getCompletedWellnessSince(since: Long): Flow<Int>
    /**
     * Single read of the same count that getCompletedWellnessSince streams.
     */
    suspend fun countCompletedSince(since: Long): Int
    suspend fun insertBlockEvent(event: BlockEventEntity): Long

    /** Total block events today. */
    fun getTodayBlockCount(): Flow<Int>
    /** All events that occurred within [startOfDay, endOfDay). */
    suspend fun getEventsForDay(startOfDay: Long, endOfDay: Long): List<BlockEventEntity>
}
