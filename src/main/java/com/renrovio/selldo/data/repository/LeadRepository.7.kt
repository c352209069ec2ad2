package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.leadModel.BookedDetailResponse
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.webservice.ApiInterface

// Repository calls for inventory project towers, bookings, booking details, agreements and loans,
// each of which sends a request through apiRequest.
class LeadRepository : SafeApiRequest() {
    /**
     * Every call reaches this field through a safe call, so a request lambda yields null whenever
     * the field is null; apiRequest decides how that is handled.
     */
    private val apiInterface: ApiInterface?=null

    /**
     * Overloads are chosen by the second argument's type: a String is sent as a project id, while
     * an Int selects the overload below, which sends a page limit.
     */
    suspend fun getInventoryProjectTowersData(query:String, projectId:String): ArrayList<InventoryProjectTowerListResponse> {
        return apiRequest {apiInterface?.getInventoryProjectTowers(query,projectId)}
    }
    suspend fun getInventoryProjectTowersData(query:String, pageLimit:Int): ArrayList<InventoryProjectTowerListResponse> {
        return apiRequest {apiInterface?.getInventoryProjectTowers(query,pageLimit)}
    }
    suspend fun getInventoryProjectTowerDetailData(projectTowerId:String): InventoryProjectTowerDetailResponse {
        return apiRequest {apiInterface?.getInventoryProjectTowerDetail(projectTowerId)}
    }

    suspend fun getBookingsData(leadId:String): ArrayList<BookedDetailResponse> {
        return apiRequest {apiInterface?.getBookings(leadId)}
    }
    suspend fun updateCustomLeadStageData(leadId:String,stageStatus:String,stage:String): LeadDetailBasicResponse {
        return apiRequest {apiInterface?.updateCustomLeadStage(leadId,stageStatus,stage)}
    }

    /**
     * Returns the nested BookingDetail, not the BookingDetailResponse wrapper that
     * updateBookingDetailData returns.
     */
    suspend fun editBookedDetailsData(leadId:String,bookedId:String):BookingDetailResponse.BookingDetail{
        return apiRequest {apiInterface?.editBookedDetails(leadId,bookedId)}
    }

    /**
     * The parameters map is forwarded as given; nothing here checks its keys or values.
     */
    suspend fun updateBookingDetailData(leadId:String,bookedId:String,parameters:Map<String,Any>):BookingDetailResponse{
        return apiRequest {apiInterface?.updateBookingDetail(leadId,bookedId,parameters)}
    }

    suspend fun addBookingAgreement(bookedId:String,body: BookingDetailPostBody.BookingDetail): BookingDetailResponse.AgreementDetail{
        return apiRequest {apiInterface?.addBookingAgreement(bookedId,body)}
    }

    /**
     * Adding and updating a loan take the same body type and return the same type; only the
     * endpoint differs.
     */
    suspend fun addBookingLoan(bookedId:String,body: BookingDetailPostBody.BookingDetail): BookingDetailResponse.LoanDetail{
        return apiRequest {apiInterface?.addBookingLoan(bookedId,body)}
    }

    suspend fun updateBookingLoan(bookedId:String,body: BookingDetailPostBody.BookingDetail): BookingDetailResponse.LoanDetail{
        return apiRequest {apiInterface?.updateBookingLoan(bookedId,body)}
    }
}
