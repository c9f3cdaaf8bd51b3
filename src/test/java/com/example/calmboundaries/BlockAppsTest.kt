package com.example.calmboundaries

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider

import kotlinx.coroutines.runBlocking

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockAppsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun installLauncherApp(packageName: String, label: String) {
        val packageManager = shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(main)
        packageManager.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun openBlockApps(until: String) {
        compose.onNodeWithText("Block Apps").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText(until).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun switchBlocksAnInstalledAppAndTheChoiceOutlivesARestart() {
        installLauncherApp("com.example.game", "Space Game")
        installLauncherApp("com.example.news", "Daily News")
        val first = launchApp()
        openBlockApps("Space Game")
        compose.onNodeWithText("Daily News").assertIsOff()
        compose.onNodeWithText("Space Game").assertIsOff().performClick()
        val repository = blockerRepository()
        awaitCondition { runBlocking { repository.getBlockedPackageNames() } == listOf("com.example.game") }
        first.close()

        // Started again, the app lists the installed apps anew: a new one shows up, the choice stays.
        installLauncherApp("com.example.weather", "Weather")
        launchApp()
        openBlockApps("Weather")
        compose.waitForIdle()
        compose.onNodeWithText("Space Game").assertIsOn().performClick()
        awaitCondition { runBlocking { repository.getBlockedPackageNames() }.isEmpty() }
    }
}
