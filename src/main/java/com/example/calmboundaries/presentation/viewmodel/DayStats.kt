/*
 * One weekday label paired with its block-event count for the weekly chart.
 */
package com.example.calmboundaries.presentation.viewmodel

data class DayStats(val day: String, val count: Int)
