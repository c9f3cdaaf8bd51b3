package com.example.calmboundaries.presentation.ui.screens

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.calmboundaries.presentation.viewmodel.AppViewModel

import java.text.DateFormat
import java.util.Date

import kotlinx.coroutines.delay

@Composable
fun WellnessScreen(viewModel: AppViewModel = hiltViewModel()) {
    val logs by viewModel.logs.collectAsState(initial = emptyList())
    var stage by remember { mutableStateOf(WellnessStage.INTRO) }
    var largestMovement by remember { mutableFloatStateOf(0f) }
    val timeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Wellness break", style = MaterialTheme.typography.headlineSmall)
        when (stage) {
            WellnessStage.INTRO -> {
                Text("A round of box breathing, then a slow stretch.")
                Button(onClick = { stage = WellnessStage.BREATHING }) { Text("Start session") }
            }
            WellnessStage.BREATHING -> Breathing(onDone = { stage = WellnessStage.STRETCHING })
            WellnessStage.STRETCHING -> Stretching(onDone = {
                largestMovement = it
                stage = WellnessStage.COMPLETE
            })
            WellnessStage.COMPLETE -> {
                LaunchedEffect(Unit) {
                    viewModel.addLog(
                        "Wellness session",
                        "Box breathing and a stretch, largest movement %.1f m/s²".format(largestMovement)
                    )
                }
                Text("Session complete. Well done.")
                Button(onClick = { stage = WellnessStage.INTRO }) { Text("Start again") }
            }
        }
        Text("Past sessions", style = MaterialTheme.typography.titleMedium)
        LazyColumn {
            items(logs, key = { it.id }) { log ->
                Text("${log.title}, ${timeFormat.format(Date(log.timestamp))}")
                Text(log.content, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * One full cycle of the box: each phase's label stays for its seconds.
 */
@Composable
private fun Breathing(onDone: () -> Unit) {
    var phase by remember { mutableStateOf(BreathPhase.INHALE) }
    LaunchedEffect(Unit) {
        for (next in BreathPhase.entries) {
            phase = next
            delay(next.seconds * 1000L)
        }
        onDone()
    }
    Text(phase.label, style = MaterialTheme.typography.displaySmall)
    Text("${phase.seconds} seconds")
}

@Composable
private fun Stretching(onDone: (Float) -> Unit) {
    val context = LocalContext.current
    val baselineSet = remember { mutableStateOf(false) }
    val baseline = remember { mutableStateOf(FloatArray(3)) }
    val movementDelta = remember { mutableFloatStateOf(0f) }
    val maxDelta = remember { mutableFloatStateOf(0f) }
    DisposableEffect(Unit) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        val listener = SensorStretchListener(baselineSet, baseline, movementDelta, maxDelta)
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(listener, it, SensorManager.SENSOR_DELAY_UI)
        }
        SensorStretchDisposableEffect(sensorManager, listener)
    }
    Text("Stretch slowly, holding your phone.")
    Text(
        if (baselineSet.value) "Movement: %.1f m/s²".format(movementDelta.floatValue)
        else "Hold still to set the starting position"
    )
    Text("Largest movement: %.1f m/s²".format(maxDelta.floatValue))
    Button(onClick = { onDone(maxDelta.floatValue) }) { Text("Finish stretching") }
}
