/*
 * Wraps a single CallModel under the "call" key; Java-serializable.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CallResponse(
        @SerializedName("call")
        var call: CallModel? = null
): Serializable
