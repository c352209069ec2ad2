/*
 * Keeps a mutable list of project id strings in a shareable ViewModel.
 */
package com.renrovio.selldo.utils

import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    var projectIds: ArrayList<String> = ArrayList()
}
