/*
 * Captures the generic HashMap<String, Any> type so Gson can deserialize into it.
 */
package com.renrovio.selldo.leadDetails.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class SiteVisitMapType : TypeToken<HashMap<String, Any>>()
