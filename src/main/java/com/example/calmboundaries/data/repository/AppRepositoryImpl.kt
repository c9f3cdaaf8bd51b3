/*
 * Backs AppRepository with WellnessLogDao by passing reads straight through, while addLog builds
 * each new entity with a random UUID id and the current wall-clock time in milliseconds.
 */
package com.example.calmboundaries.data.repository

import com.example.calmboundaries.data.database.WellnessLogDao
import com.example.calmboundaries.data.database.WellnessLogEntity
import com.example.calmboundaries.domain.repository.AppRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AppRepositoryImpl @Inject constructor(
    private val dao: WellnessLogDao
) : AppRepository {

    override fun getLogs(): Flow<List<WellnessLogEntity>> {
        return dao.getLogs()
    }

    /**
     * A fresh id on each call means identical titles create separate rows rather than replacing
     * one.
     */
    override suspend fun addLog(title: String, content: String) {
        dao.insertLog(
            WellnessLogEntity(
                id = UUID.randomUUID().toString(),
                title = title,
                content = content,
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
