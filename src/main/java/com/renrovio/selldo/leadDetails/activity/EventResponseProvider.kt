/*
 * Hands back the stored response, cast to a Gson JsonElement, when invoked.
 */
package com.renrovio.selldo.leadDetails.activity

import com.google.gson.JsonElement

class EventResponseProvider(private val response: Any?) :()-> JsonElement{
   override fun invoke(): JsonElement = response as JsonElement
}
