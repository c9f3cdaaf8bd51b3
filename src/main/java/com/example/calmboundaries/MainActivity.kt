package com.example.calmboundaries

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.example.calmboundaries.presentation.navigation.ComposableSingletons
import com.example.calmboundaries.presentation.navigation.NavItem
import com.example.calmboundaries.presentation.navigation.Screen

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                CalmBoundariesApp()
            }
        }
    }
}

private val navItems = listOf(
    NavItem(Screen.Dashboard, Icons.Filled.Home, Icons.Outlined.Home),
    NavItem(Screen.BlockedApps, Icons.Filled.Lock, Icons.Outlined.Lock),
    NavItem(Screen.Wellness, Icons.Filled.Favorite, Icons.Outlined.FavoriteBorder),
    NavItem(Screen.Settings, Icons.Filled.Settings, Icons.Outlined.Settings)
)

@Composable
private fun CalmBoundariesApp() {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    Scaffold(
        bottomBar = {
            NavigationBar {
                navItems.forEach { item ->
                    val selected = backStackEntry?.destination?.route == item.screen.route
                    NavigationBarItem(
                        selected = selected,
                        onClick = {
                            navController.navigate(item.screen.route) {
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = {
                            Icon(if (selected) item.selectedIcon else item.unselectedIcon, contentDescription = null)
                        },
                        label = { Text(item.screen.label) }
                    )
                }
            }
        }
    ) { padding ->
        NavHost(navController, startDestination = Screen.Dashboard.route, modifier = Modifier.padding(padding)) {
            composable(Screen.Dashboard.route, content = ComposableSingletons.dashboardDestination)
            composable(Screen.BlockedApps.route, content = ComposableSingletons.blockedAppsDestination)
            composable(Screen.Wellness.route, content = ComposableSingletons.wellnessDestination)
            composable(Screen.Settings.route, content = ComposableSingletons.settingsDestination)
        }
    }
}
