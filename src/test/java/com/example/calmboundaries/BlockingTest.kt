/*
 * Tests the blocking flow under Robolectric: the accessibility service turns a window change of a
 * blocked app into a stored event and an overlay service start, the overlay draws only with the
 * draw-over-apps permission and completes that event after a timed pause, and the Settings screen
 * reports both permissions and opens their system pages. All tests share the application context,
 * whose shadow queues the services and activities that were started. nextStartedService and
 * nextStartedActivity each remove the entry they return, so every test reads that queue in order.
 */
package com.example.calmboundaries

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider

import com.example.calmboundaries.data.database.BlockEventEntity
import com.example.calmboundaries.data.database.BlockedAppEntity
import com.example.calmboundaries.service.BlockerAccessibilityService
import com.example.calmboundaries.service.BlockerOverlayService

import java.time.Duration

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class BlockingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Application context shared with the services and activities under test; its shadow records
     * every intent they start.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Collects the text of every TextView in the tree, depth first in child order, so one list
     * comparison checks both the wording and the order; buttons count because Button is a
     * TextView, and any other leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun windowOfABlockedAppIsRecordedAndCoveredOthersAreLeftAlone() {
        // setupService runs onCreate, so the repository the service is given is ready to use.
        val service = Robolectric.setupService(BlockerAccessibilityService::class.java)
        runBlocking {
            // Only the game is marked blocked; the news app keeps the default for isBlocked, and
            // the test expects that default not to block it.
            service.repository.upsertApp(BlockedAppEntity("com.example.game", "Space Game", isBlocked = true))
            service.repository.upsertApp(BlockedAppEntity("com.example.news", "Daily News"))
        }
        // The unblocked app's event comes first, so a single started service afterwards shows its
        // window was skipped and not merely never reached.
        for (app in listOf("com.example.news", "com.example.game")) {
            service.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = app })
        }
        // The service reacts asynchronously, so the test polls until a started service is queued.
        awaitCondition { shadowOf(context).peekNextStartedService() != null }
        val overlay = shadowOf(context).nextStartedService
        assertEquals(BlockerOverlayService::class.java.name, overlay.component!!.className)
        // The previous call removed the overlay intent, so null here means exactly one service
        // start came from the two events.
        assertNull(shadowOf(context).nextStartedService)
        val events = runBlocking { service.repository.getRecentEvents().first() }
        // Only the blocked app's window left an event in the repository.
        assertEquals(listOf("com.example.game"), events.map { it.packageName })
    }

    @Test
    fun overlayCoversTheAppAndItsFinishedPauseCompletesTheEvent() {
        val repository = blockerRepository()
        val event = BlockEventEntity(packageName = "com.example.game", timestamp = System.currentTimeMillis())
        // The insert's returned id is copied into the event, so the overlay intent refers to the
        // stored row that the finished pause later marks completed.
        val intent = BlockerOverlayService.intent(context, event.copy(id = runBlocking { repository.insertBlockEvent(event) }))
        // The shadow window manager lists the views added through it, which shows whether the
        // overlay was drawn and later removed.
        val windowManager = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE))

        // Without the draw-over-apps permission nothing is drawn.
        Robolectric.buildService(BlockerOverlayService::class.java, intent).create().startCommand(0, 1)
        assertTrue(windowManager.views.isEmpty())

        // The permission is granted, and then a fresh service is built and started with the same
        // intent.
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildService(BlockerOverlayService::class.java, intent).create().startCommand(0, 1)
        // single() also fails if more than one view was added.
        val overlay = windowManager.views.single()
        assertEquals(listOf("com.example.game is blocked. Take a breath.", "Breathe In", "Back to home"), texts(overlay))
        // This advances the main looper's clock by 16 seconds, so the pause runs to its end
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertTrue("Pause complete" in texts(overlay))
        // Completion is written through Room on other threads, so the test polls the count of
        // events completed since timestamp 0 (every event) until it is 1.
        awaitCondition { runBlocking { repository.countCompletedSince(0) } == 1 }

        (overlay as ViewGroup).getChildAt(2).let { (it as Button).performClick() }
        assertTrue(shadowOf(context).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(windowManager.views.isEmpty())
    }

    @Test
    fun settingsShowsBothStatesAndOpensTheirPages() {
        // This marks the app's accessibility service as enabled in secure settings, so the
        // Settings screen reports it as on, while overlay permission is not granted here.
        Settings.Secure.putString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.example.calmboundaries/.service.BlockerAccessibilityService"
        )
        // Closed at the end: its screen watches the lifecycle, and a composition left running
        // would keep later tests from getting idle.
        launchApp().use {
            compose.onNodeWithText("Settings").performClick()
            compose.onNodeWithText("Accessibility service: on").assertExists()
            compose.onNodeWithText("Draw over other apps: not allowed").assertExists()
            compose.onNodeWithText("Open accessibility settings").performClick()
            // Each button starts the matching system settings activity, which the test reads off
            // the shadow's queue in click order.
            assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(context).nextStartedActivity.action)
            compose.onNodeWithText("Open overlay settings").performClick()
            val overlaySettings = shadowOf(context).nextStartedActivity
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySettings.action)
            // The overlay page is aimed at this app through a package: URI.
            assertEquals(Uri.parse("package:com.example.calmboundaries"), overlaySettings.data)
        }
    }
}
