/*
 * Contract for wellness logs: observe them all as a Flow, or add one by title and content.
 */
package com.example.calmboundaries.domain.repository

import com.example.calmboundaries.data.database.WellnessLogEntity

import kotlinx.coroutines.flow.Flow

interface AppRepository {
    fun getLogs(): Flow<List<WellnessLogEntity>>
    suspend fun addLog(title: String, content: String)
}
