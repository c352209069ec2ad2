package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.leadDetails.model.AddBrokerageResponse
import com.renrovio.selldo.leadDetails.model.BrokerageDetailListResponse
import com.renrovio.selldo.leadDetails.model.RemoveBrokerageDetailResponse
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadStageChangePost
import com.renrovio.selldo.model.leadModel.OtpVerificationCodeResponse
import com.renrovio.selldo.webservice.ApiInterface
import okhttp3.ResponseBody

/**
 * Every method forwards its arguments unchanged to the ApiInterface call and wraps it in
 * apiRequest. If apiInterface is null, each lambda yields null without sending a request, and
 * apiRequest must handle that null.
 */
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {

   suspend fun updateBrokerageAndTaxData(bookedId:String,brokerageId:String,parameters: Map<String, String>): AddBrokerageResponse {
    return apiRequest { apiInterface?.updateBrokerageAndTax(bookedId,brokerageId,parameters) }
  }

  suspend fun addBrokerageAndTaxData(bookedId:String,parameters: Map<String, String>): AddBrokerageResponse {
    return apiRequest { apiInterface?.addBrokerageAndTax(bookedId,parameters) }
  }

  suspend fun getBrokerageDetailData(bookedId:String,page: Int, perPage:Int) : BrokerageDetailListResponse{
    return apiRequest { apiInterface?.getBrokerageDetail(bookedId, page, perPage) }
  }

  suspend fun removeBrokerageDetailData(bookedId:String, brokerageId:String): RemoveBrokerageDetailResponse {
    return apiRequest { apiInterface?.removeBrokerageDetail(bookedId, brokerageId) }
  }

  /**
   * The raw OkHttp ResponseBody goes to the caller, who owns it and must read and close it.
   */
  suspend fun getCostDetailHtmlData(unitId:String,schemeId:String): ResponseBody {
    return apiRequest { apiInterface?.getCostDetailHtml(unitId, schemeId) }
  }

  /**
   * Also returns an unparsed ResponseBody that the caller must close.
   */
  suspend fun getPaymentScheduleHtmlData(unitId:String,paymentScheduleId:String,schemeId:String): ResponseBody {
    return apiRequest { apiInterface?.getPaymentScheduleHtml(unitId, paymentScheduleId,schemeId) }
  }

  suspend fun updateLeadStageReasonData(leadId:String, leadStageChangePost: LeadStageChangePost): LeadDetailBasicResponse {
    return apiRequest { apiInterface?.updateLeadStageReason(leadId,leadStageChangePost) }
  }

  /**
   * Same argument and result type as leadStageReasonSales; only the endpoint differs.
   */
  suspend fun leadStageReasonPresales(stage:String): ArrayList<SalutationResponse> {
    return apiRequest { apiInterface?.leadStageReasonPresales(stage) }
  }

  suspend fun leadStageReasonSales(stage:String): ArrayList<SalutationResponse> {
    return apiRequest { apiInterface?.leadStageReasonSales(stage) }
  }

  suspend fun generateOtpVerificationCodeSiteVisitData(leadId:String,siteVisitId:String,parameters: Map<String, String>): OtpVerificationCodeResponse {
    return apiRequest { apiInterface?.generateOtpVerificationCodeSiteVisit(leadId, siteVisitId,parameters) }
  }

}
