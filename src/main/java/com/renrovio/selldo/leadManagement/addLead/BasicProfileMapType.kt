/*
 * Gson type token for a HashMap of String keys to nullable values.
 */
package com.renrovio.selldo.leadManagement.addLead

import com.google.gson.reflect.TypeToken

internal class BasicProfileMapType : TypeToken<HashMap<String, Any?>>()
