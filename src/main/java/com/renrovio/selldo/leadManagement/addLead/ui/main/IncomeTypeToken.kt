/*
 * Captures AddLeadRequest.Income as a type Gson can deserialize into.
 */
package com.renrovio.selldo.leadManagement.addLead.ui.main

import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.google.gson.reflect.TypeToken

class IncomeTypeToken : TypeToken<AddLeadRequest.Income>()
