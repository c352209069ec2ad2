/*
 * Gson wrapper for the overview response, holding only the summary_stats object.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class ModelStatsOverviewResp(

@SerializedName("summary_stats") var summaryStats: SummaryStats? = SummaryStats()

)
