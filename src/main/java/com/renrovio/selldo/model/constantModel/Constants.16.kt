package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class Constants {


    /**
     * This JSON key is capitalised, unlike the snake_case keys below; the property can be renamed,
     * but this string must match the payload.
     */
    @SerializedName("Salutation")
    var salutation: ArrayList<PropertyLabelValue?>? = null

    class ClientConfiguration {

        /**
         * An absent "enabled" key leaves null, not false.
         */
        data class PostSalesConfiguration(

                @SerializedName("enabled")
                var enabled: Boolean? = null,

                @SerializedName("payment_types")
                var paymentTypes: String? = null,

                @SerializedName("routing_based_on")
                var routingBasedOn: String? = null
        )

        /**
         * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it,
         * and any absent key keeps false.
         */
        data class LeadRequiredFields(

                @SerializedName("salutation")
                var salutation: Boolean = false,

                @SerializedName("first_name")
                var firstName: Boolean = false,

                @SerializedName("last_name")
                var lastName: Boolean = false,

                @SerializedName("age")
                var age: Boolean = false,

                @SerializedName("sex")
                var sex: Boolean = false,

                @SerializedName("project")
                var project: Boolean = false,

                @SerializedName("source")
                var source: Boolean = false,

                @SerializedName("sub_source")
                var subSource: Boolean = false
        )

        /**
         * Unlike LeadRequiredFields, these flags are nullable, so a key missing from the JSON
         * stays null rather than becoming false.
         */
        data class LeadProfileRequiredFields(

                @SerializedName("anniversary")
                var anniversary: Boolean? = null,

                @SerializedName("birthday")
                var birthday: Boolean? = null,

                @SerializedName("married")
                var married: Boolean? = null,

                @SerializedName("gender")
                var gender: Boolean? = null,

                @SerializedName("industry")
                var industry: Boolean? = null,

                @SerializedName("urls")
                var urls: Boolean? = null,

                @SerializedName("educational_details")
                var educationalDetails: Boolean? = null,

                @SerializedName("loan_details")
                var loanDetails: Boolean? = null,

                @SerializedName("professional_details")
                var professionalDetails: Boolean? = null,

                @SerializedName("incomes")
                var incomes: Boolean? = null,

                @SerializedName("age")
                var age: Boolean? = null
        )

    }
}
