package com.example.calmboundaries.presentation.ui.screens

import android.content.Intent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.calmboundaries.data.database.BlockedAppEntity
import com.example.calmboundaries.presentation.viewmodel.BlockerViewModel

import kotlinx.coroutines.flow.first

@Composable
fun BlockedAppsScreen(viewModel: BlockerViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val apps by viewModel.allApps.collectAsState(initial = emptyList())
    LaunchedEffect(Unit) {
        // The stored choice is carried over, so listing the apps again unblocks nothing.
        val blocked = viewModel.blockedApps.first().map { it.packageName }.toSet()
        val packageManager = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.packageName to it.loadLabel(packageManager).toString() }
            .distinctBy { it.first }
            .filter { it.first != context.packageName }
            .forEach { (packageName, label) ->
                viewModel.upsertApp(BlockedAppEntity(packageName, label, packageName in blocked))
            }
    }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item { Text("Choose apps to block", style = MaterialTheme.typography.headlineSmall) }
        items(apps, key = { it.packageName }) { app ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 8.dp).toggleable(app.isBlocked) {
                    viewModel.toggleAppBlocked(app.packageName, it)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    Text(app.appName)
                    Text(app.packageName, style = MaterialTheme.typography.bodySmall)
                }
                Switch(checked = app.isBlocked, onCheckedChange = null)
            }
        }
    }
}
