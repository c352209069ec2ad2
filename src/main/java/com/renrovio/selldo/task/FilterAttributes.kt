package com.renrovio.selldo.task

/**
 * One applied filter: the request key, its value (ids comma-joined for lists) and, for list
 * filters, the matching labels.
 */
data class FilterAttributes(
    var key: String = "",
    var value: String = "",
    var id: String = ""
)
