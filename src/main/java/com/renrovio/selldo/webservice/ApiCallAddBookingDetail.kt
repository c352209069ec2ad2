/*
 * Sends a lead's booking fields as string pairs, plus preferred bedrooms, to addBookingDetailData.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import java.util.ArrayList

suspend fun LeadRepository.addBookingDetail(leadId: String, bookingData: Map<String,String>, preferredBedroom: ArrayList<String>) =
addBookingDetailData(leadId, bookingData, preferredBedroom)
