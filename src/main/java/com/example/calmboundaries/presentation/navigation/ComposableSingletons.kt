/*
 * Holds each screen's destination content as a val in an object, so each lambda is created once
 * and the same instance is reused whenever the navigation graph reads it. Each lambda has the
 * AnimatedContentScope receiver and NavBackStackEntry parameter that Compose Navigation's
 * composable() content expects, but ignores both and calls its screen with no arguments.
 */
package com.example.calmboundaries.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.example.calmboundaries.presentation.ui.screens.BlockedAppsScreen
import com.example.calmboundaries.presentation.ui.screens.DashboardScreen
import com.example.calmboundaries.presentation.ui.screens.SettingsScreen
import com.example.calmboundaries.presentation.ui.screens.WellnessScreen

// Content lambdas for the navigation graph's destinations.
internal object ComposableSingletons {
    /**
     * The back-stack entry is never read, so route arguments do not reach any of these screens.
     */
    val dashboardDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DashboardScreen()
    }
    val blockedAppsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        BlockedAppsScreen()
    }
    val wellnessDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        WellnessScreen()
    }
    val settingsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingsScreen()
    }
}
