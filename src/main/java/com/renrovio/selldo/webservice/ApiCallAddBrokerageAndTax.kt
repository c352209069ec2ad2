/*
 * Forwards a booking id and brokerage fields to addBrokerageAndTaxData, suspending until it
 * returns.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun LeadRepository.addBrokerageAndTax(bookedId: String, brokerageData: Map<String, String>) =
    addBrokerageAndTaxData(bookedId, brokerageData)
