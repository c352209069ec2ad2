/*
 * Builds each TaskViewModel from the stored repository and listener; create ignores modelClass and
 * always returns a TaskViewModel, so request only that type.
 */
package com.renrovio.selldo.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository

class TaskViewModelFactory(private val taskRepository: TaskRepository,private val apiListener:ApiListener) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TaskViewModel(taskRepository,apiListener) as T
    }

}
