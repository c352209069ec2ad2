/*
 * Holds one walkthrough record read from JSON through Gson, with each property bound to a
 * snake_case key by SerializedName. Because every constructor parameter has a default, Kotlin also
 * provides a no-argument constructor. The nested Extras groups project and sales references as id
 * and text pairs.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class Walkthrough(
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("ended_at")
    var endedAt: String? = null,
    @SerializedName("extras")
    var extras: Extras? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("interested_property_id")
    var interestedPropertyId: String? = null,
    @SerializedName("lead_id")
    var leadId: String? = null,
    @SerializedName("sales_id")
    var salesId: String? = null,
    @SerializedName("scenes")
    var scenes: List<List<Any>>? = null,
    @SerializedName("started_at")
    var startedAt: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("wtype")
    var wtype: String? = null,
    @SerializedName("is_starred")
    var isStarred: Boolean? = false,
    @SerializedName("starred_by_name")
    var starByName: String? = ""
) {
    /**
     * Under the sales_id key, Extras holds an object with id and text, whereas the outer class
     * reads the same key as a plain string.
     */
    data class Extras(
        @SerializedName("project")
        var project: Project? = null,
        @SerializedName("sales_id")
        var salesId: SalesId? = null
    ) {
        data class Project(
            @SerializedName("id")
            var id: String? = null,
            @SerializedName("text")
            var text: String? = null
        )

        /**
         * Same shape as Project, but a separate type for the sales reference.
         */
        data class SalesId(
            @SerializedName("id")
            var id: String? = null,
            @SerializedName("text")
            var text: String? = null
        )
    }
}
