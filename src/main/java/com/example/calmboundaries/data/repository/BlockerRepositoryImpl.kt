/*
 * Fulfils BlockerRepository by delegating each call to one of two DAOs: blocked-app operations go
 * to BlockedAppDao, and block-event queries and inserts go to BlockEventDao. Flows and suspend
 * results come back from the DAOs unchanged, with no caching, mapping or validation added here.
 */
package com.example.calmboundaries.data.repository

import com.example.calmboundaries.data.database.BlockEventDao
import com.example.calmboundaries.data.database.BlockEventEntity
import com.example.calmboundaries.data.database.BlockedAppDao
import com.example.calmboundaries.data.database.BlockedAppEntity
import com.example.calmboundaries.domain.repository.BlockerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BlockerRepositoryImpl @Inject constructor(
    private val blockedAppDao: BlockedAppDao,
    private val blockEventDao: BlockEventDao
) : BlockerRepository {

    override fun getAllApps(): Flow<List<BlockedAppEntity>> = blockedAppDao.getAllApps()
    override fun getBlockedApps(): Flow<List<BlockedAppEntity>> = blockedAppDao.getBlockedApps()
    override suspend fun getBlockedPackageNames(): List<String> = blockedAppDao.getBlockedPackageNames()
    override suspend fun upsertApp(app: BlockedAppEntity) = blockedAppDao.upsertApp(app)
    /**
     * The package name and flag are forwarded as given, so the DAO alone decides the outcome for a
     * package with no row.
     */
    override suspend fun setBlocked(packageName: String, blocked: Boolean) = blockedAppDao.setBlocked(packageName, blocked)

    override fun getRecentEvents(): Flow<List<BlockEventEntity>> = blockEventDao.getRecentEvents()
    override fun getTodayBlockCount(): Flow<Int> = blockEventDao.getTodayBlockCount()
    /**
     * The since value is forwarded unchanged, so callers must use the same time base as the stored
     * events.
     */
    override fun getBlockCountSince(since: Long): Flow<Int> = blockEventDao.getBlockCountSince(since)
    override fun getCompletedWellnessSince(since: Long): Flow<Int> = blockEventDao.getCompletedWellnessSince(since)
    /**
     * Returns the Long from the DAO insert untouched.
     */
    override suspend fun insertBlockEvent(event: BlockEventEntity): Long = blockEventDao.insertEvent(event)

    /**
     * Both bounds are forwarded as given, and the DAO query alone decides whether they are
     * inclusive.
     */
    override suspend fun getEventsForDay(startOfDay: Long, endOfDay: Long): List<BlockEventEntity> =
        blockEventDao.getEventsForDay(startOfDay, endOfDay)

    override suspend fun countCompletedSince(since: Long): Int = blockEventDao.countCompletedSince(since)
}
