/*
 * Models one email template's full details as Gson reads them, including content, subject, asset
 * data and the id lists linking brochures and price quotes. Every String field defaults to empty,
 * while the Boolean fields and most list fields default to null, so callers must null-check those.
 * toString turns the object back into JSON text.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class EmailTemplateDetailResponse {
    @SerializedName("active")
    var active: Boolean? = null

    @SerializedName("_id")
    var id: String = ""

    /**
     * Elements are AttachmentByFolderResponse, not the AssetDatum type nested below.
     */
    @SerializedName("asset_data")
    var assetData: ArrayList<AttachmentByFolderResponse> = ArrayList()

    /**
     * An id, name and url triple for one asset, each defaulting to an empty string.
     */
    class AssetDatum {
        @SerializedName("id")
        var id: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("url")
        var url: String = ""
    }

    /**
     * A single string, whereas the other id collections here are lists.
     */
    @SerializedName("asset_ids")
    var assetIds: String = ""

    @SerializedName("client_id")
    var clientId: String = ""

    @SerializedName("content")
    var content: String = ""

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("editable")
    var editable: Boolean? = null

    @SerializedName("industry")
    var industry: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("owner_ids")
    var ownerIds: List<Any>? = null

    @SerializedName("project_brochure_id")
    var projectBrochureId :Any?=null

    @SerializedName("project_price_quote_id")
    var projectPriceQuoteId :Any?=null

    @SerializedName("project_unit_brochure_ids")
    var projectUnitBrochureIds: List<Any>? = null

    @SerializedName("project_unit_price_quote_ids")
    var projectUnitPriceQuoteIds :List<Any>?=null

    @SerializedName("show_in_dropdown")
    var showInDropdown: Boolean? = null

    @SerializedName("subject")
    var subject : String= ""

    @SerializedName("template_type")
    var templateType: Any? = null

    @SerializedName("unit_conf_brochure_ids")
    var unitConfBrochureIds: List<Any>? = null

    @SerializedName("unit_conf_price_quote_ids")
    var unitConfPriceQuoteIds: List<Any>? = null

    @SerializedName("updated_at")
    var updatedAt: String = ""

    /**
     * Builds a fresh Gson on each call and returns every serialized field as JSON.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
