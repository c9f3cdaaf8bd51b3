package com.example.calmboundaries

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt's root: the application component that injects the activity, the services and the view
 * models is built here. The base class is named because no Gradle plugin rewrites it.
 */
@HiltAndroidApp(Application::class)
class CalmBoundariesApplication : Hilt_CalmBoundariesApplication()
