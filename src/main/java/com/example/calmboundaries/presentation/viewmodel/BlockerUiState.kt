/*
 * Snapshot of block counts, streak, wellness completions, weekly chart data, focus-mode flag and
 * recent block events; the defaults describe an empty state.
 */
package com.example.calmboundaries.presentation.viewmodel

import com.example.calmboundaries.data.database.BlockEventEntity

data class BlockerUiState(
    val todayBlocks: Int = 0,
    val weeklyBlocks: Int = 0,
    val streakDays: Int = 0,
    val wellnessCompletions: Int = 0,
    val weeklyData: List<DayStats> = emptyList(),
    val focusModeActive: Boolean = false,
    val recentEvents: List<BlockEventEntity> = emptyList()
)
