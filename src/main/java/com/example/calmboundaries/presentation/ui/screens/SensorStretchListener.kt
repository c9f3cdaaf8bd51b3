/*
 * Tracks how far the device has moved from its first accelerometer reading, writing the current
 * and peak distance into Compose state it is handed.
 */
package com.example.calmboundaries.presentation.ui.screens

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import kotlin.math.sqrt

class SensorStretchListener(
    private val baselineSet: MutableState<Boolean>,
    private val baseline: MutableState<FloatArray>,
    private val movementDelta: MutableFloatState,
    private val maxDelta: MutableFloatState
) : SensorEventListener {
    
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // The first reading becomes the baseline; later readings are measured against it.
            if (!baselineSet.value) {
                baseline.value = event.values.copyOf()
                baselineSet.value = true
            } else {
                // Per-axis difference from the baseline; accelerometer values 0 to 2 are the x, y
                // and z axes.
                val dx = event.values[0] - baseline.value[0]
                val dy = event.values[1] - baseline.value[1]
                val dz = event.values[2] - baseline.value[2]
                // Euclidean distance: for example, offsets of 3, 4 and 0 give 5.
                val delta = sqrt(dx * dx + dy * dy + dz * dz)
                movementDelta.floatValue = delta
                // maxDelta only ever rises here, so it keeps the largest movement seen since it
                // was last reset.
                if (delta > maxDelta.floatValue) {
                    maxDelta.floatValue = delta
                }
            }
        }
    }
    
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
