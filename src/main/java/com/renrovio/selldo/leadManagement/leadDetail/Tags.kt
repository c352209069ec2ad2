/*
 * Holds a tag string and its type, both empty by default.
 */
package com.renrovio.selldo.leadManagement.leadDetail

data class Tags(
    var tag: String = "",
    var type: String = ""
)
