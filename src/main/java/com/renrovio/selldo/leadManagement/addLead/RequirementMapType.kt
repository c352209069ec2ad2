/*
 * Gson type token describing a HashMap of String keys to nullable values.
 */
package com.renrovio.selldo.leadManagement.addLead

import com.google.gson.reflect.TypeToken

internal class RequirementMapType : TypeToken<HashMap<String, Any?>>()
