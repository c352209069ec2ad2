/*
 * Holds a name, count and total as text, each defaulting to an empty string.
 */
package com.renrovio.selldo.customReports.model

data class ModelCustomReportCustomizations(
    val name: String? = "",
    val count: String? = "",
    val total: String? = ""
)
