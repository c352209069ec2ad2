/*
 * Holds one lead category's id, name and a count stored as a Double.
 */
package com.renrovio.selldo.customDashboard.model

data class LeadCategory(
    val id: String,
    val name: String,
    val count: Double
)
