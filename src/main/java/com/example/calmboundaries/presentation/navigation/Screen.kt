package com.example.calmboundaries.presentation.navigation

/**
 * Sealed class defining all navigation destinations of the application.
 *
 * @property route The string route used by Jetpack Navigation to identify this screen.
 * @property label The display label of this screen.
 */
sealed class Screen(val route: String, val label: String) {
    /**
     * Each route string must be unique, since Jetpack Navigation matches destinations by this
     * value.
     */
    object Dashboard : Screen("dashboard", "Dashboard")
    
    object BlockedApps : Screen("blocked_apps", "Block Apps")
    
    object Wellness : Screen("wellness", "Wellness")
    
    object Settings : Screen("settings", "Settings")
}
