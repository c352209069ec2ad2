/*
 * Type token for Any, so Gson can parse JSON without a concrete target class.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.google.gson.reflect.TypeToken

class InitObjectTypeToken : TypeToken<Any>()
