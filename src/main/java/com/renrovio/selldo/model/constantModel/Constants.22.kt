package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Nested data holders for IVR builder data, IVR conference call settings, premium category counts,
// and lead indexing and unqualified reason entries.
data class Constants(
    @SerializedName("pre_sales")
    private var preSales: PreSales? = null) {

    data class IvrBuilderDatum(

        @SerializedName("text")
        var text: String? = null,

        @SerializedName("id")
        var id: String? = null,

        @SerializedName("data")
        var data: Data? = null
    ) {
        /**
         * "val" maps to value, so renaming must keep the annotation.
         */
        data class Data(

            @SerializedName("constants_name")
            var constantsName: String? = null,

            @SerializedName("key")
            var key: String? = null,

            @SerializedName("val")
            var value: String? = null
        )
    }
    data class IvrSetting(

        @SerializedName("conference_call")
        var conferenceCall: ConferenceCall? = null
    ) {
        /**
         * Null means not sent, distinct from false.
         */
        data class ConferenceCall(

            @SerializedName("sales")
            var sales: Boolean? = null,

            @SerializedName("pre_sales")
            var preSales: Boolean? = null,

            @SerializedName("post_sales")
            var postSales: Boolean? = null
        )
    }

    /**
     * Null means the key was absent, distinct from 0.
     */
    data class KnowlarityPremiumCategories(

        @SerializedName("vip")
        var vip: Int? = null,

        @SerializedName("silver")
        var silver: Int? = null,

        @SerializedName("golden")
        var golden: Int? = null,

        @SerializedName("pearl")
        var pearl: Int? = null,

        @SerializedName("diamond")
        var diamond: Int? = null,

        @SerializedName("platinum")
        var platinum: Int? = null
    )


    /**
     * Absent keys leave isSelected false and isEnabled true. The JSON key "val" is bound to value
     * only by the annotation.
     */
    data class LeadIndexingList(
        @SerializedName("label")
        var label: String? = null,

        @SerializedName("val")
        var value: String? = null,

        @SerializedName("isSelected")
        var isSelected: Boolean? = false,

        @SerializedName("isEnabled")
        var isEnabled: Boolean? = true
    ): Serializable

    /**
     * Every field has a default, so Kotlin gives this class a no-arg constructor and keys missing
     * from the JSON keep these defaults; an explicit JSON null can still land in these non-null
     * fields.
     */
    data class LeadLostUnqualifiedReason(
        @SerializedName("label")
        var label: String = "",

        @SerializedName("value")
        var value: String = "",

        @SerializedName("enabled")
        var enabled: Boolean = true
    )
}
