/*
 * Four string constants in a companion object, read without an instance, for example
 * CustomDashboardCommon.REPORT.
 */
package com.renrovio.selldo.customDashboard

class CustomDashboardCommon {

    companion object {
        const val REPORT = "report"
        const val SEARCH_LIST = "search_list"
        const val GROUP_SEARCH_LIST = "grouped_search_lists"
        const val EXTERNAL_DASHBOARD = "external_dashboard"
    }

}
