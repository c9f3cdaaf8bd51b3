/*
 * Tests the Wellness session: breathing phases paced by the Compose test clock, a stretch measured
 * from accelerometer readings, the order of the session log, and how the sensor listener registers
 * and does its arithmetic. Readings are built with SensorEventBuilder and delivered through the
 * shadow SensorManager to whatever listeners the screen registered. startStretching must run after
 * the app is launched, and it leaves the screen waiting for a baseline reading.
 */
package com.example.calmboundaries

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider

import com.example.calmboundaries.presentation.ui.screens.BreathPhase
import com.example.calmboundaries.presentation.ui.screens.SensorStretchListener
import com.example.calmboundaries.presentation.viewmodel.AppViewModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class WellnessTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val sensorManager =
        ApplicationProvider.getApplicationContext<Context>().getSystemService(SensorManager::class.java)
    /**
     * Shadow accelerometer instance that the tests both register and stamp onto readings.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    /**
     * Builds a three-axis reading for the given sensor; every reading gets the same timestamp.
     */
    private fun reading(x: Float, y: Float, z: Float, sensor: Sensor = accelerometer): SensorEvent =
        SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, y, z)).setTimestamp(1).build()

    /** Opens the Wellness tab, starts a session and lets the breathing run its phases. */
    private fun startStretching() {
        // The sensor is added before the session starts, so the screen can find an accelerometer.
        shadowOf(sensorManager).addSensor(accelerometer)
        compose.onNodeWithText("Wellness").performClick()
        compose.onNodeWithText("Start session").performClick()
        // With auto advance off, the loop steps the clock exactly: one frame to show each phase
        // label, then that phase's full length in milliseconds.
        compose.mainClock.autoAdvance = false
        for (phase in BreathPhase.entries) {
            compose.mainClock.advanceTimeByFrame()
            assertTrue(phase.label, compose.onAllNodesWithText(phase.label).fetchSemanticsNodes().isNotEmpty())
            compose.mainClock.advanceTimeBy(phase.seconds * 1000L)
        }
        compose.mainClock.autoAdvance = true
        // After the last phase the screen asks for stillness, which means it is waiting for its
        // baseline reading.
        compose.onNodeWithText("Hold still to set the starting position").assertExists()
    }

    @Test
    fun sessionGoesFromIntroToCompleteAndItsLogShowsNewestFirst() {
        // An earlier log entry is added through the activity's view model, so the order check has
        // two entries to compare.
        launchApp().onActivity { ViewModelProvider(it)[AppViewModel::class.java].addLog("Earlier session", "Breathing only") }
        startStretching()
        // This first reading becomes the baseline; the next one differs by (3, 4, 0), giving √(9 +
        // 16) = 5.0.
        shadowOf(sensorManager).sendSensorEventToListeners(reading(0f, 0f, 9.8f))
        shadowOf(sensorManager).sendSensorEventToListeners(reading(3f, 4f, 9.8f))
        compose.onNodeWithText("Movement: 5.0 m/s²").assertExists()
        compose.onNodeWithText("Largest movement: 5.0 m/s²").assertExists()
        compose.onNodeWithText("Finish stretching").performClick()
        compose.onNodeWithText("Session complete. Well done.").assertExists()
        val newest = "Box breathing and a stretch, largest movement 5.0 m/s²"
        compose.waitUntil(5_000) { compose.onAllNodesWithText(newest).fetchSemanticsNodes().isNotEmpty() }
        // Ascending tops put the newest entry above the older one.
        val tops = listOf(newest, "Breathing only").map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
    }

    @Test
    fun leavingTheScreenUnregistersTheAccelerometer() {
        launchApp()
        startStretching()
        // Exactly one listener is registered while stretching; switching to Dashboard must remove
        // it.
        assertEquals(1, shadowOf(sensorManager).listeners.size)
        compose.onNodeWithText("Dashboard").performClick()
        compose.waitForIdle()
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    }

    @Test
    fun listenerMeasuresMovementAgainstTheFirstReading() {
        val baselineSet = mutableStateOf(false)
        val baseline = mutableStateOf(FloatArray(3))
        val movement = mutableFloatStateOf(0f)
        val largest = mutableFloatStateOf(0f)
        // The listener is driven directly with its own state holders, without the screen.
        val listener = SensorStretchListener(baselineSet, baseline, movement, largest)
        val first = reading(1f, 2f, 9f)
        listener.onSensorChanged(first)
        first.values[0] = 50f // the platform may reuse the array; the baseline keeps the first reading
        assertTrue(baselineSet.value)
        // The first reading only sets the baseline, so movement is still 0.
        assertEquals(0f, movement.floatValue, 0f)

        // (4, 6, 9) minus the baseline (1, 2, 9) is (3, 4, 0), giving 5; the next reading is off
        // by (0, 0, 1), giving 1. Movement tracks the latest reading, while largest keeps 5.
        listener.onSensorChanged(reading(4f, 6f, 9f))
        listener.onSensorChanged(reading(1f, 2f, 10f))
        assertEquals(1f, movement.floatValue, 1e-4f)
        assertEquals(5f, largest.floatValue, 1e-4f)

        // A gyroscope reading is ignored: movement stays at 1 even though its values are far from
        // the baseline.
        listener.onSensorChanged(reading(30f, 30f, 30f, ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)))
        assertEquals(1f, movement.floatValue, 1e-4f)
    }
}
