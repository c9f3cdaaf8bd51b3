package com.example.calmboundaries.presentation.ui.screens

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState

import com.example.calmboundaries.service.BlockerAccessibilityService

@Composable
fun SettingsScreen() {
    val context = LocalContext.current
    // Read again each time the app comes back, e.g. from the system settings page.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()
    val accessibilityOn = remember(lifecycleState) {
        val service = ComponentName(context, BlockerAccessibilityService::class.java)
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            .orEmpty().split(':').any { ComponentName.unflattenFromString(it) == service }
    }
    val overlayAllowed = remember(lifecycleState) { Settings.canDrawOverlays(context) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Permissions", style = MaterialTheme.typography.headlineSmall)
        Text("Accessibility service: " + if (accessibilityOn) "on" else "off")
        Button(onClick = { context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }) {
            Text("Open accessibility settings")
        }
        Text("Draw over other apps: " + if (overlayAllowed) "allowed" else "not allowed")
        Button(onClick = {
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
            )
        }) {
            Text("Open overlay settings")
        }
    }
}
