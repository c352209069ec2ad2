/*
 * Gson type token for reading JSON into a String-to-Any HashMap.
 */
package com.renrovio.selldo.leadDetails.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ConductedMapType : TypeToken<HashMap<String, Any>>()
