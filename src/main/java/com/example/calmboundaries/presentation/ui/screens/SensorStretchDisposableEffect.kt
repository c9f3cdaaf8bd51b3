/*
 * Compose effect cleanup that unregisters the stretch listener on dispose; a null sensor manager
 * makes this a no-op.
 */
package com.example.calmboundaries.presentation.ui.screens

import android.hardware.SensorManager

import androidx.compose.runtime.DisposableEffectResult

class SensorStretchDisposableEffect(
    private val sensorManager: SensorManager?,
    private val listener: SensorStretchListener
) : DisposableEffectResult {
    override fun dispose() {
        sensorManager?.unregisterListener(listener)
    }
}
