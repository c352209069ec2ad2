/*
 * Gson type token for a HashMap from String keys to nullable values.
 */
package com.renrovio.selldo.leadManagement.addLead

import com.google.gson.reflect.TypeToken

internal class SiteVisitMapType : TypeToken<HashMap<String, Any?>>()
