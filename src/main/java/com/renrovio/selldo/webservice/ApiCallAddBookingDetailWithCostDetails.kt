/*
 * Overload of addBookingDetail that takes values of any type plus cost details, and forwards all
 * four arguments to addBookingDetailData.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import java.util.ArrayList
import java.util.HashMap

/**
 * Callers reach this overload instead of the three-argument one by passing the cost list.
 */
suspend fun LeadRepository.addBookingDetail(leadId: String, bookingData: HashMap<String, Any>, preferredBedroom: ArrayList<String>, costDetails: ArrayList<BookingDetailPostBody.BookingDetail.CostDetails>) =
addBookingDetailData(leadId, bookingData, preferredBedroom, costDetails)
