/*
 * Supplies the blocker screens with app lists, recent block events and a BlockerUiState of
 * analytics drawn from BlockerRepository. On creation, loadAnalytics computes the per-day weekly
 * counts, the streak and the completed focus sessions once. Separate coroutines keep today's
 * count, the rolling week's count and the recent events current by collecting repository flows
 * into the same state, one copy at a time. App changes go straight to the repository, while focus
 * mode is held only in memory.
 */
package com.example.calmboundaries.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.calmboundaries.data.database.BlockEventEntity
import com.example.calmboundaries.data.database.BlockedAppEntity
import com.example.calmboundaries.domain.repository.BlockerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BlockerViewModel @Inject constructor(
    private val repository: BlockerRepository
) : ViewModel() {

    // ── State ─────────────────────────────────────────────────────────────────
    private val _uiState = MutableStateFlow(BlockerUiState())
    /**
     * Read-only view. Every update replaces the whole BlockerUiState through copy, so only the
     * named fields change.
     */
    val uiState: StateFlow<BlockerUiState> = _uiState.asStateFlow()

    /**
     * Exposed straight from the repository and not mirrored into uiState.
     */
    val allApps: Flow<List<BlockedAppEntity>> = repository.getAllApps()
    val blockedApps: Flow<List<BlockedAppEntity>> = repository.getBlockedApps()
    val recentEvents: Flow<List<BlockEventEntity>> = repository.getRecentEvents()
    /**
     * Held only in memory, so it starts false again with each new ViewModel instance.
     */
    private val _focusModeActive = MutableStateFlow(false)
    val focusModeActive: StateFlow<Boolean> = _focusModeActive.asStateFlow()

    init {
        loadAnalytics()
    }

    private fun loadAnalytics() {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            val startOfToday = getStartOfDay(now)
            val weekAgo = now - 7 * 24 * 60 * 60 * 1000L

            // Weekly chart
            val dayLabels = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
            // Runs oldest first, so index 0 is six days ago and index 6 is today; each day makes
            // one repository call in turn.
            val weekData = (6 downTo 0).map { daysAgo ->
                val dayStart = startOfToday - daysAgo * 24 * 60 * 60 * 1000L
                val dayEnd = dayStart + 24 * 60 * 60 * 1000L
                val events = repository.getEventsForDay(dayStart, dayEnd)
                val cal = Calendar.getInstance().apply { timeInMillis = dayStart }
                // Calendar numbers Sunday 1 to Saturday 7, so Monday 2 gives (2+5)%7=0 and Sunday
                // 1 gives 6, "Sun".
                val dayIndex = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 // convert to Mon=0
                DayStats(dayLabels[dayIndex], events.size)
            }

            // Streak: consecutive non-zero days counting backwards
            val streak = calculateStreak(weekData)

            // Focus sessions this week
            val completed = repository.countCompletedSince(weekAgo)

            // This block runs only once, so these three fields do not refresh during this
            // instance's life.
            _uiState.value = _uiState.value.copy(
                weeklyData = weekData,
                streakDays = streak,
                wellnessCompletions = completed
            )
        }

        // Collect today block count
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so each flow needs its own coroutine.
            repository.getTodayBlockCount().collect { count ->
                _uiState.value = _uiState.value.copy(todayBlocks = count)
            }
        }

        // Collect weekly block count
        viewModelScope.launch {
            // Rolling seven days back from now, unlike the chart, which starts at midnight six
            // days ago.
            val weekAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
            repository.getBlockCountSince(weekAgo).collect { count ->
                _uiState.value = _uiState.value.copy(weeklyBlocks = count)
            }
        }

        // Collect recent events
        viewModelScope.launch {
            repository.getRecentEvents().collect { events ->
                _uiState.value = _uiState.value.copy(recentEvents = events)
            }
        }
    }

    private fun calculateStreak(weekData: List<DayStats>): Int {
        var streak = 0
        // Walks back from today: if today is zero the streak is 0, and counts [0,3,1,0,2,5,4] give
        // 3.
        for (day in weekData.reversed()) {
            if (day.count > 0) streak++ else break
        }
        return streak
    }

    /**
     * Midnight, in the device's default time zone, of the day that contains millis.
     */
    private fun getStartOfDay(millis: Long): Long {
        val cal = Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return cal.timeInMillis
    }

    // ── App management ────────────────────────────────────────────────────────
    fun toggleAppBlocked(packageName: String, blocked: Boolean) {
        viewModelScope.launch {
            repository.setBlocked(packageName, blocked)
        }
    }

    fun upsertApp(app: BlockedAppEntity) {
        viewModelScope.launch {
            repository.upsertApp(app)
        }
    }

    // ── Focus mode ────────────────────────────────────────────────────────────
    fun toggleFocusMode(active: Boolean) {
        // Only changes the flag; nothing here reaches the repository.
        _focusModeActive.value = active
    }
}
