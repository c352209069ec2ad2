/*
 * Gson type token for a string-keyed map with nullable values.
 */
package com.renrovio.selldo.leadManagement.addLead

import com.google.gson.reflect.TypeToken

internal class PersonalDetailMapType : TypeToken<HashMap<String, Any?>>()
