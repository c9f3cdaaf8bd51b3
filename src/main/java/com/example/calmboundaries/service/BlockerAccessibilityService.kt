package com.example.calmboundaries.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

import com.example.calmboundaries.data.database.BlockEventEntity
import com.example.calmboundaries.domain.repository.BlockerRepository

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Watches which app comes to the front. A blocked one gets a block event and the overlay.
 */
@AndroidEntryPoint(AccessibilityService::class)
class BlockerAccessibilityService : Hilt_BlockerAccessibilityService() {

    @Inject
    lateinit var repository: BlockerRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return
        val packageName = event.packageName?.toString() ?: return
        scope.launch {
            if (packageName !in repository.getBlockedPackageNames()) return@launch
            val blockEvent = BlockEventEntity(packageName = packageName, timestamp = System.currentTimeMillis())
            val id = repository.insertBlockEvent(blockEvent)
            startService(BlockerOverlayService.intent(this@BlockerAccessibilityService, blockEvent.copy(id = id)))
        }
    }

    override fun onInterrupt() {}

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
