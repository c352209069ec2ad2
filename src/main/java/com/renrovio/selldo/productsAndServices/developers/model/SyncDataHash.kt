/*
 * Gson-mapped pair of nullable create and update strings; a key missing from the JSON leaves its
 * field null.
 */
package com.renrovio.selldo.productsAndServices.developers.model

import com.google.gson.annotations.SerializedName

data class SyncDataHash(@field:SerializedName("create") var create: String? = null,
                        @field:SerializedName("update") var update: String? = null
)
