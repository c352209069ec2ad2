/*
 * Maps a property-share JSON reply onto nested Kotlin objects by Gson's @SerializedName keys: a
 * short link and message, plus a Url record whose Payload holds Filters with project unit ids.
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep those defaults instead of null.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class PropertyShareRes(
    @SerializedName("url")
    var url: Url = Url(),
    @SerializedName("short_url")
    var shortUrl: String = "",
    @SerializedName("message")
    var message: String = ""
) {
    data class Url(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("action")
        var action: String = "",
        @SerializedName("client_id")
        var clientId: String = "",
        @SerializedName("created_at")
        var createdAt: String = "",
        @SerializedName("expires_at")
        var expiresAt: String = "",
        @SerializedName("forwarding_url")
        var forwardingUrl: Any = Any(),
        @SerializedName("generated_by")
        var generatedBy: String = "",
        @SerializedName("owner_id")
        var ownerId: String = "",
        @SerializedName("owner_type")
        var ownerType: String = "",
        @SerializedName("payload")
        var payload: Payload = Payload(),
        @SerializedName("unique_key")
        var uniqueKey: String = "",
        @SerializedName("updated_at")
        var updatedAt: String = ""
    ) {
        data class Payload(
            @SerializedName("filters")
            var filters: Filters = Filters()
        ) {
            data class Filters(
                @SerializedName("project_unit_ids")
                var projectUnitIds: String = ""
            )
        }
    }
}
