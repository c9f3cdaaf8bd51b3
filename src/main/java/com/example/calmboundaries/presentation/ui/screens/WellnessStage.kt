/*
 * Stages a wellness session can be in: intro, breathing, stretching and complete.
 */
package com.example.calmboundaries.presentation.ui.screens

enum class WellnessStage {
    INTRO, BREATHING, STRETCHING, COMPLETE
}
