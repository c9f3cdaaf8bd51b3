/*
 * Tests the dashboard's figures, weekly chart and recent events against events inserted straight
 * into the repository, and also checks where the repository draws the line for a day. Each test
 * gets its own repository and the local midnight computed when the test class is constructed. A
 * test inserts events with chosen timestamps, then launches the app and waits for the expected
 * text, because the figures arrive from the database after launch.
 */
package com.example.calmboundaries

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick

import com.example.calmboundaries.data.database.BlockEventEntity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val repository = blockerRepository()
    /**
     * Midnight of the current day in the default time zone, the start of "today" in these tests.
     */
    private val startOfToday = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Inserts one event for the same package per timestamp, all with the same completed flag, and
     * blocks until every insert returns.
     */
    private fun store(vararg timestamps: Long, completed: Boolean = false) = runBlocking {
        timestamps.forEach {
            repository.insertBlockEvent(BlockEventEntity(packageName = "com.example.game", timestamp = it, wellnessCompleted = completed))
        }
    }

    /**
     * Waits up to five seconds for any node with exactly this text, because the figures load
     * asynchronously.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheFiguresChartAndRecentEventsOfStoredBlocks() {
        val now = System.currentTimeMillis()
        // Together with the next line this stores three events: two a few seconds ago (one
        // completed) and one three days back. That gives today 2, week 3, one completion, and a
        // streak of 1 because yesterday has no block.
        store(now - 1_000, now - 3 * day)
        store(now - 2_000, completed = true)
        launchApp()
        awaitText("Blocks today: 2")
        awaitText("Blocks this week: 3")
        awaitText("Streak: 1 days")
        awaitText("Wellness completions this week: 1")
        // Each of the three events shows the package name inside its row text, hence the substring
        // match.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("com.example.game", substring = true).fetchSemanticsNodes().size == 3 }

        // Seven bars, oldest on the left and today on the right, each under its weekday.
        val labels = (6 downTo 0).map { SimpleDateFormat("EEE", Locale.US).format(Date(startOfToday - it * day)) }
        // The left edges must already be in ascending order, which puts the bars from six days ago
        // through today from left to right.
        val positions = labels.map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.left }
        assertEquals(positions.sorted(), positions)

        // The Focus mode toggle starts off and flips on each click.
        compose.onNodeWithText("Focus mode").assertIsOff().performClick().assertIsOn()
        compose.onNodeWithText("Focus mode").performClick().assertIsOff()
    }

    @Test
    fun streakIsZeroWithoutABlockToday() {
        // The first timestamp is yesterday's last millisecond and the second is yesterday's
        // midnight. Both fall in the week, none falls today, so the streak is 0.
        store(startOfToday - 1, startOfToday - day)
        launchApp()
        awaitText("Blocks this week: 2")
        awaitText("Streak: 0 days")
        awaitText("Blocks today: 0")
    }

    @Test
    fun todayStartsAtLocalMidnight() {
        // One event lands a millisecond before midnight and one exactly at it, which tests that a
        // day range includes its start and excludes its end.
        store(startOfToday - 1, startOfToday)
        runBlocking {
            assertEquals(1, repository.getTodayBlockCount().first())
            assertEquals(listOf(startOfToday), repository.getEventsForDay(startOfToday, startOfToday + day).map { it.timestamp })
            assertEquals(listOf(startOfToday - 1), repository.getEventsForDay(startOfToday - day, startOfToday).map { it.timestamp })
        }
    }
}
