/*
 * Gson model of a site-visit experience report, holding overall timing totals and the visit's
 * stages split into scanned and not-scanned lists. Each property is nullable and defaults to null,
 * so a JSON key that is absent simply leaves its property null. The SerializedName annotations on
 * the backing fields map snake_case JSON keys to the camelCase properties.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use to create the object.
 */
data class SiteVisitExperienceReportResponse(

	@field:SerializedName("conducted_on_time")
	var conductedOnTime: String? = null,

	@field:SerializedName("completed_on_time")
	var completedOnTime: String? = null,

	@field:SerializedName("not_scanned")
	var notScanned: List<NotScanned?>? = null,

	@field:SerializedName("scanned")
	var scanned: List<Scanned>? = null,

	@field:SerializedName("sum_average_duration")
	var sumAverageDuration: Int? = null,

	@field:SerializedName("sum_time_spent")
	var sumTimeSpent: Int? = null,

	@field:SerializedName("error")
	var error: String? = null,

	@field:SerializedName("status")
	var status: Int? = null
) {
	/**
	 * Elements of notScanned are declared nullable, so a JSON null inside the array stays a null
	 * item.
	 */
	data class NotScanned(

		@field:SerializedName("average_duration")
		var averageDuration: Int? = null,

		@field:SerializedName("_id")
		var id: String? = null,

		@field:SerializedName("is_active")
		var isActive: Boolean? = null,

		@field:SerializedName("name")
		var name: String? = null,

		@field:SerializedName("order")
		var order: Int? = null,

		@field:SerializedName("project_id")
		var projectId: String? = null
	)
	 /**
	  * timeSpent is typed Any, so Gson keeps whatever JSON type arrives: a number becomes a Double
	  * and a string stays a String.
	  */
	 data class Scanned(

		@field:SerializedName("created_at")
		var createdAt: String? = null,

		@field:SerializedName("_id")
		var id: String? = null,

		@field:SerializedName("site_stage")
		var siteStage: SiteStage? = null,

		@field:SerializedName("site_visit_id")
		var siteVisitId: String? = null,

		@field:SerializedName("site_visit_stage_configuration_id")
		var siteVisitStageConfigurationId: String? = null,

		@field:SerializedName("time_spent")
		var timeSpent: Any? = null,

		@field:SerializedName("time_taken")
		var timeTaken: String? = null,

		@field:SerializedName("updated_at")
		var updatedAt: String? = null
	)  {
		/**
		 * Nested stage object inside each scanned entry.
		 */
		data class SiteStage(

			@field:SerializedName("average")
			var average: String? = null,

			@field:SerializedName("average_duration")
			var averageDuration: Int? = null,

			@field:SerializedName("_id")
			var id: String? = null,

			@field:SerializedName("is_active")
			var isActive: Boolean? = null,

			@field:SerializedName("name")
			var name: String? = null,

			@field:SerializedName("order")
			var order: Int? = null,

			@field:SerializedName("project_id")
			var projectId: String? = null
		)
	}
}
