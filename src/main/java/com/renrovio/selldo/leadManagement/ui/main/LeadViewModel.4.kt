package com.renrovio.selldo.leadManagement.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.MediumValueResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterValuesAdapter

/**
 * Holds the data behind the lead list filters and builds a FilterValuesAdapter for each filter,
 * keyed by its search_criterium request parameter name.
 */
class LeadViewModel : ViewModel() {

    private var _statusValue = MutableLiveData<String>()
    private var leadListCriteria = MutableLiveData<LeadListCriteria>()
    private var _mediumValueList = MutableLiveData<MediumValueResponse>()
    private var _subSourceList = MutableLiveData<FilterSubSourceResponse>()
    private var _teamList = MutableLiveData<ArrayList<TeamResponse>>()

    // Filters List
    private var stageChangeReasonList =
        MutableLiveData<ArrayList<SalutationResponse>>()

    /**
     * This is lateinit, so it must be assigned before the stage filter is opened; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pipelineStageList: ArrayList<Constants.LeadStages.StageDetails>

    // Sales List
    private lateinit var salesList: ArrayList<UserModel>

    companion object

    // Functions
    fun getAdapterData(
        context: Context,
        key: String,
        constants: ConstantsResponse?
    ): FilterValuesAdapter {
        // Each entry pairs the value to submit (first) with the text to show (second). It stays
        // empty when the source LiveData has no value or the key matches no branch, so the adapter
        // is then built with no options.
        val adapterData = ArrayList<Pair<String, String>>()

        when (key) {
            "search_criterium[campaign_responses][m_t]" -> {
                adapterData.addAll(ConstantUtils.mediumType.toList().toTypedArray())
            }

            "search_criterium[campaign_responses][m_v]" -> {
                _mediumValueList.value?.mediumValue?.map {
                    Pair(it, AppUtils.getReadableName(it))
                }?.let { adapterData.addAll(it) }
            }

            "search_criterium[date_range_field]" -> {
                // Sort options depend on the second element of searchCriteriumName. When the
                // criteria or the name is null, nothing is added here, including the campaign
                // response sort options below.
                leadListCriteria.value?.searchCriteriumName?.second?.let { second ->
                    val filterValues = ConstantUtils.getSortByOptions(second)
                    adapterData.addAll(filterValues.map {
                        Pair(it.key, it.value)
                    })

                    val constantsPref = ConstantUtils.getConstantsPreference(context)
                    // Without stored constants, the client id falls back to "0" and the flag to
                    // false, so none of the client checks below can rely on missing data.
                    val clientId = constantsPref?.constants?.client?.id ?: "0"
                    val showFloorAssistRequiredFields = constantsPref?.constants
                        ?.clientConfiguration?.customUi?.sales ?: false

                    // The last check rebuilds the same client id and flag as clientId and
                    // showFloorAssistRequiredFields. The extra options are appended after the
                    // standard sort options, so they always appear last.
                    if (AppUtils.isRevantageAdvisory(
                            clientId,
                            showFloorAssistRequiredFields
                        ) ||
                        AppUtils.isInfraMantra(clientId) ||
                        AppUtils.isRomellRealEstate(
                            clientId,
                            showFloorAssistRequiredFields
                        ) ||
                        AppUtils.isMeraRealtyPvtLtd(clientId) ||
                        AppUtils.isFloorAssist(
                            (constantsPref?.constants?.client?.id
                                ?: "0"),
                            constantsPref?.constants?.clientConfiguration?.customUi?.sales
                                ?: false
                        )
                    ) {
                        // Each key reads as field.direction: 1 sorts oldest first and -1 sorts
                        // newest first.
                        adapterData.add(Pair<String, String>("campaign_responses.created_at.1", "Campaign Response Oldest First"))
                        adapterData.add(Pair<String, String>("campaign_responses.created_at.-1", "Campaign Response Newest First"))
                    }
                }
            }

            "search_criterium[lead_attributes][funding_source]" -> {
                getFundingResponse().value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][team_id]" -> {
                _teamList.value?.map {
                    Pair(it.id, it.text)
                }?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][facing]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getPropertyFacing(constants)))
            }

            "search_criterium[campaign_responses][is_new]" -> {
                adapterData.addAll(ConstantUtils.campaignResponse.toList().toTypedArray())
            }

            "search_criterium[lead_attributes][is_original]" -> {
                adapterData.addAll(ConstantUtils.leadType.toList().toTypedArray())
            }

            "search_criterium[lead_attributes][bhk]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getBedroomTypes(constants)))
            }

            "search_criterium[lead_attributes][stage]" -> {
                // Throws if pipelineStageList has not been assigned yet.
                pipelineStageList.map { Pair(it.value, it.label) }
                    .let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][touched]" -> {
                adapterData.addAll(ConstantUtils.touchedLead.toList().toTypedArray())
            }

            "search_criterium[lead_attributes][country]" -> {
                adapterData.addAll(constants?.let { ConstantUtils.getCountries(it) }?.map {
                    // Country names serve as both the value and the label.
                    Pair(it, it)
                } ?: emptyList())
            }

            "search_criterium[lead_attributes][bathrooms]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getPropertyBathrooms(constants)))
            }

            "search_criterium[lead_attributes][property_purpose]" -> {
                getInterestedResponse().value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][stage_change_reason]" -> {
                stageChangeReasonList.value?.map {
                    Pair(it.id, it.text)
                }?.let { adapterData.addAll(it) }
            }

            "search_criterium[campaign_responses][s]" -> {
                ConstantUtils.getCampaignSources(constants).map {
                    Pair(it.id, it.text)
                }.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][furnishing]" -> {
                getFurnishingResponse().value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[campaign_responses][cm]" -> {
                val campaigns = ConstantUtils.getCampaigns(constants)
                val aparna = AppUtils.testForAparnaUsingTestQA(
                    constants?.constants?.client?.id ?: "0"
                )
                /**Campaign list modification for Aparna**/
                if (aparna) {
                    val campaignForAparna = ArrayList<Constants.Campaign>()

                    campaigns.firstOrNull { it.name == "Direct Walkin" }
                        ?.let { campaignForAparna.add(it) }

                    campaigns.firstOrNull { it.name == "Convox" }
                        ?.let { campaignForAparna.add(it) }

                    campaigns.firstOrNull { it.name == "Web Banners" }
                        ?.let { campaignForAparna.add(it) }

                    campaignForAparna.map {
                        Pair(it.id, it.name)
                    }.let { adapterData.addAll(it) }
                } else
                    campaigns.map {
                        Pair(it.id, it.name)
                    }.let { adapterData.addAll(it) }
            }

            "search_criterium[campaign_responses][ss]" -> {
                _subSourceList.value?.subSources?.map {
                    // Sub-sources serve as both the value and the label.
                    Pair(it, it)
                }?.let {
                    adapterData.addAll(it)
                }
            }

            "search_criterium[lead_attributes][status]" -> {
                _statusValue.value?.let {
                    // The whole stored status string is passed as a one-element list, and each
                    // value that comes back serves as both the value and the label.
                    AppUtils.getListFromCommaSeparatedString(arrayListOf(it))
                }?.map {
                    Pair(it, it)
                }?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][transaction_type]" -> {
                getTransactionTypeResponse().value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][property_type]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getPropertyTypes(constants)))
            }

            "search_criterium[lead_attributes][location]" -> {
                getLocationPrefsResponse().value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[projects][0][id]" -> {
                adapterData.addAll(constants?.let { ConstantUtils.getProjects(it) }?.map {
                    Pair(it.id, it.name)
                } ?: emptyList())
            }

            "search_criterium[lead_attributes][accessible_leads]" -> {
                adapterData.addAll(ConstantUtils.secondaryAccessLeadsType.toList().toTypedArray())
            }

            "search_criterium[primary_sales_person_ids]" -> {
                // Throws if salesList has not been assigned yet.
                salesList.map {
                    Pair(
                        AppUtils.getDefaultString(it.id),
                        AppUtils.getDefaultString(it.name)
                    )
                }.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][purpose]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getPurpose(constants)))
                // The seller option is added only when the flag is exactly true; a null
                // configuration counts as false. It is appended after the standard purposes.
                if (constants?.constants?.clientConfiguration?.featuresEnabled?.seller == true) {
                    adapterData.add(Pair("seller", "Seller"))
                }
            }
        }

        // Single or multi selection is decided from the key, and each picked item is published
        // through _selectedItem.
        return FilterValuesAdapter(
            adapterData, key, isSingleSelectionFilter(key)
        ) {
            _selectedItem.value = it
        }
    }
}
