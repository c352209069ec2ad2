/*
 * Forwards channel partner fields to the general repository's addChannelPartner and returns its
 * result unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import java.util.HashMap

suspend fun GeneralRepository.addChannelPartner(channelPartnerData: HashMap<String, String>) =
addChannelPartner(channelPartnerData)
