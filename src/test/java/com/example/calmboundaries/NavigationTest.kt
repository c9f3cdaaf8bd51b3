/*
 * Checks that the bottom bar selects each destination and shows that screen's heading.
 */
package com.example.calmboundaries

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun bottomBarOpensEachDestination() {
        launchApp()
        compose.onNodeWithText("Dashboard").assertIsSelected()
        compose.onNodeWithText("Your boundaries").assertExists()
        val screens = listOf(
            "Block Apps" to "Choose apps to block",
            "Wellness" to "Wellness break",
            "Settings" to "Permissions",
            "Dashboard" to "Your boundaries"
        )
        // The tour ends back on Dashboard, so returning to the start destination is checked as
        // well.
        for ((label, heading) in screens) {
            compose.onNodeWithText(label).performClick()
            compose.onNodeWithText(label).assertIsSelected()
            compose.onNodeWithText(heading).assertExists()
        }
    }
}
