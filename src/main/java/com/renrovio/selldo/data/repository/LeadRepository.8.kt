package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.PaymentScheduleResponse
import com.renrovio.selldo.model.leadModel.SchemeResponse
import com.renrovio.selldo.webservice.ApiInterface

// Remote calls for booking agreements, property owners, schemes, payment schedules and
// booking details. Each call goes through the inherited apiRequest helper.
class LeadRepository(
    private val apiInterface: ApiInterface? = null
) : SafeApiRequest() {

    suspend fun updateBookingAgreement(
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ): BookingDetailResponse.AgreementDetail {
        // If apiInterface was not supplied, the safe call makes no request and the lambda yields
        // null. Every method here shares that path, and apiRequest decides how null is handled.
        return apiRequest { apiInterface?.updateBookingAgreement(bookedId, body) }
    }

    suspend fun getPropertyOwnerDetailData(
        ownerId: String
    ): LeadDetailBasicResponse {
        return apiRequest { apiInterface?.getPropertyOwnerDetail(ownerId) }
    }

    suspend fun getPropertyOwnerData(params: HashMap<String, String>): LeadListResponse {
        return apiRequest { apiInterface?.getPropertyOwner(params) }
    }

    suspend fun getSchemesData(projectTowerId: String): ArrayList<SchemeResponse> {
        // The second argument is fixed to true, so callers of this method cannot pass any other
        // value.
        return apiRequest { apiInterface?.getSchemes(projectTowerId, true) }
    }

    suspend fun getPaymentScheduleData(projectTowerId: String, selectedSchemeId: String):
            ArrayList<PaymentScheduleResponse> {
        return apiRequest { apiInterface?.getPaymentSchedule(projectTowerId, selectedSchemeId) }
    }

    suspend fun getPaymentSchemes(projectTowerId: String, selectedSchemeId: String):
            SchemeResponse {
        return apiRequest { apiInterface?.getPaymentSchemes(projectTowerId, selectedSchemeId) }
    }

    /**
     * This overload also sends cost details and accepts non-string parameter values. The
     * three-argument form below omits cost details and takes string values only.
     */
    suspend fun addBookingDetailData(
        leadId: String,
        parameters: HashMap<String, Any>,
        bedroomPreferences: ArrayList<String>,
        costDetails: ArrayList<BookingDetailPostBody.BookingDetail.CostDetails>
    ): BookingDetailResponse {
        return apiRequest {
            apiInterface?.addBookingDetail(
                leadId, parameters, bedroomPreferences, costDetails
            )
        }
    }

    suspend fun addBookingDetailData(
        leadId: String,
        parameters: Map<String, String>,
        bedroomPreferences: ArrayList<String>
    ): BookingDetailResponse {
        return apiRequest {
            apiInterface?.addBookingDetail(leadId, parameters, bedroomPreferences)
        }
    }

    /**
     * This needs both the lead id and the existing booking id, unlike the add calls, which take
     * only the lead id.
     */
    suspend fun updateBookingDetailData(
        leadId: String,
        bookedId: String,
        parameters: Map<String, String>,
        bedroomPreferences: ArrayList<String>
    ): BookingDetailResponse {
        return apiRequest {
            apiInterface?.updateBookingDetail(
                leadId, bookedId, parameters, bedroomPreferences
            )
        }
    }
}
