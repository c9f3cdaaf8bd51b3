/*
 * Breathing-cycle phases, each pairing a display label with its duration in seconds.
 */
package com.example.calmboundaries.presentation.ui.screens

enum class BreathPhase(val label: String, val seconds: Int) {
    INHALE("Breathe In", 4),
    HOLD_IN("Hold", 4),
    EXHALE("Breathe Out", 4),
    HOLD_OUT("Hold", 4)
}
