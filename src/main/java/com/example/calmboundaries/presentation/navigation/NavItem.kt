package com.example.calmboundaries.presentation.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Navigation item with icons for its selected and unselected states.
 *
 * @property screen The destination route/screen reference.
 * @property selectedIcon The icon shown when this item is selected.
 * @property unselectedIcon The icon shown when this item is not selected.
 */
data class NavItem(
    val screen: Screen,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector
)
