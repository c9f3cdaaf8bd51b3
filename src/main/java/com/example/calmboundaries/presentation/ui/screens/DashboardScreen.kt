package com.example.calmboundaries.presentation.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.calmboundaries.presentation.viewmodel.BlockerViewModel
import com.example.calmboundaries.presentation.viewmodel.DayStats

import java.text.DateFormat
import java.util.Date

@Composable
fun DashboardScreen(viewModel: BlockerViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val focusModeActive by viewModel.focusModeActive.collectAsState()
    val timeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Your boundaries", style = MaterialTheme.typography.headlineSmall)
        Text("Blocks today: ${state.todayBlocks}")
        Text("Blocks this week: ${state.weeklyBlocks}")
        Text("Streak: ${state.streakDays} days")
        Text("Wellness completions this week: ${state.wellnessCompletions}")
        Row(
            Modifier.fillMaxWidth().toggleable(focusModeActive, onValueChange = viewModel::toggleFocusMode),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Focus mode", Modifier.weight(1f))
            Switch(checked = focusModeActive, onCheckedChange = null)
        }
        WeeklyChart(state.weeklyData)
        Text("Recent blocks", style = MaterialTheme.typography.titleMedium)
        state.recentEvents.forEach { event ->
            Text("${event.packageName}, ${timeFormat.format(Date(event.timestamp))}")
        }
    }
}

/**
 * One bar a day, oldest on the left, each as tall as its share of the busiest day.
 */
@Composable
private fun WeeklyChart(days: List<DayStats>) {
    val most = days.maxOfOrNull { it.count }?.coerceAtLeast(1) ?: 1
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom
    ) {
        days.forEach { day ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("${day.count}", style = MaterialTheme.typography.labelSmall)
                Box(
                    Modifier.width(20.dp).height((90 * day.count / most).dp)
                        .background(MaterialTheme.colorScheme.primary)
                )
                Text(day.day)
            }
        }
    }
}
