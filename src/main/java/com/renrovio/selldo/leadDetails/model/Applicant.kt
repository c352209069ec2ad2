/*
 * Wraps a CoApplicantModel that Gson reads from the "applicant" key.
 */
package com.renrovio.selldo.leadDetails.model

import com.google.gson.annotations.SerializedName

data class Applicant(

    @SerializedName("applicant")
    var applicantModel: CoApplicantModel
)
