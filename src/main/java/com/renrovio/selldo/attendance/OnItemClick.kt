/*
 * Callbacks the attendance adapter uses to report row and info-icon taps.
 */
package com.renrovio.selldo.attendance

import com.renrovio.selldo.model.AttendanceResult

interface OnItemClick {
    fun onUserInfoClick(attendance: AttendanceResult,todaysDay: String)
    fun onUserClick(attendance: AttendanceResult)
}
