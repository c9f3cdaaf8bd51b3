package com.example.calmboundaries

import android.graphics.Bitmap

import android.graphics.Canvas

import androidx.compose.ui.test.junit4.createEmptyComposeRule

import java.io.File

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test, and left out of the test run by its name: the README's start command. It starts the
 * app under Robolectric as Android does (CalmBoundariesApplication, then MainActivity from its
 * launcher intent) and saves the screen it shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val app = launchApp()
        compose.waitForIdle()
        app.onActivity {
            val view = it.window.decorView
            val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(screen))
            File("target/screen.png").outputStream().use { out -> screen.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
    }
}
