/*
 * Helpers shared by the Robolectric tests: launching the app through its launcher intent, getting
 * the repository that the app's own service is given, and polling for results that finish on
 * background threads.
 */
package com.example.calmboundaries

import android.content.Context
import android.os.Looper

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

import com.example.calmboundaries.domain.repository.BlockerRepository
import com.example.calmboundaries.service.BlockerAccessibilityService

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity the way the launcher does. */
fun launchApp(): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // The !! fails the test at once if the package has no launchable activity.
    return ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
}

/** The application's own repository, as Hilt injects it into the accessibility service. */
fun blockerRepository(): BlockerRepository =
    Robolectric.setupService(BlockerAccessibilityService::class.java).repository

/** Runs the main looper, while Room works on its own threads, until [done] holds. */
fun awaitCondition(done: () -> Boolean) {
    // Up to 400 rounds with 10 ms sleeps, about four seconds plus idle time, before the test
    // fails.
    repeat(400) {
        // Idling first runs any main-thread work posted by background results before the condition
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached")
}
