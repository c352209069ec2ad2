/*
 * Holds one booking record as a Serializable Gson target. toString emits it as JSON and, under
 * Gson's defaults, omits null properties.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookedDetailResponse:Serializable {

    @SerializedName("_id")
    var id:String?=null

    /**
     * Unlike the nullable strings, this Int starts at 0, so a missing key reads as 0.
     */
    @SerializedName("booking_detail_id")
    var bookingDetailId:Int=0

    @SerializedName("stage")
    var stage:String?=null

    @SerializedName("booking_date")
    var bookingDate:String?=null

    @SerializedName("lead_id")
    var leadId:String?=null

    @SerializedName("booking_name")
    var bookingName:String?=null

    @SerializedName("project_id")
    var projectId:String?=null

    @SerializedName("sales_id")
    var salesId:String?=null

    @SerializedName("project_unit_id")
    var projectUnitId:Any?=null

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
