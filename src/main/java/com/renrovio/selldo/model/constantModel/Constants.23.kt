package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class Constants {

    @SerializedName("pre_sales")
    var preSales: PreSales? = null

    data class LeadStages(
            @SerializedName("pre_sales")
            var preSales: ArrayList<StageDetails>? = null,

            @SerializedName("sales")
            var sales: ArrayList<StageDetails>? = null
    ) {
        /**
         * All parameters have defaults, so Gson builds this through the no-arg constructor and
         * absent keys keep these defaults. An explicit JSON null still lands in the non-null
         * fields.
         */
        data class StageDetails(
                @SerializedName("label")
                var label: String = "",

                @SerializedName("value")
                var value: String = "",

                @SerializedName("allowed")
                var allowed: ArrayList<String> = ArrayList(),

                @SerializedName("status")
                var status: String = "",


                @SerializedName("stage_type")
                var stageType: String? = null,

                @SerializedName("enabled")
                var enabled: Boolean = false
        )
    }

    data class OauthConfig(

            @SerializedName("setup_oauth_accounts")
            var setupOauthAccounts: Boolean? = null,

            @SerializedName("adwords_account_ids")
            var adwordsAccountIds: List<Any>? = null,

            @SerializedName("adverts_account_ids")
            var advertsAccountIds: List<String>? = null
    )


    /**
     * The JSON key is "val", so keep the annotation if the property is renamed.
     */
    data class Possession(
            @SerializedName("label")
            var label: String = "",

            @SerializedName("val")
            var value: Int = 0
    ) : Serializable

}
