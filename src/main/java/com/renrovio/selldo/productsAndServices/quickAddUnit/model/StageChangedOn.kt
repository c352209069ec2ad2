/*
 * Gson model holding the stage_booking value as a nullable string.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.model

import com.google.gson.annotations.SerializedName

data class StageChangedOn (
    @SerializedName("stage_booking") var stageBooking:String? = null
)
