/*
 * Hilt-injected view model that exposes the repository's wellness log stream and adds logs in
 * coroutines tied to the view model's lifetime.
 */
package com.example.calmboundaries.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.calmboundaries.data.database.WellnessLogEntity
import com.example.calmboundaries.domain.repository.AppRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class AppViewModel @Inject constructor(
    private val repository: AppRepository
) : ViewModel() {

    val logs: Flow<List<WellnessLogEntity>> = repository.getLogs()

    fun addLog(title: String, content: String) {
        // Runs in viewModelScope, so a pending insert is cancelled if the view model is cleared.
        viewModelScope.launch {
            repository.addLog(title, content)
        }
    }
}
