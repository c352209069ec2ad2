package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.GetAllProjects
import com.renrovio.selldo.model.Results
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.ChannelPartnerListResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.SubSourceResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LocationUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.Gson

class LeadBasicProfileFragment : BaseFragment(),
    View.OnClickListener, SearchQueryListDataDialog, ApiListener {

    private var addLeadActivity: AddLeadActivity? = null

    private var clientConfiguration: Constants.ClientConfiguration? = null

    private var listData: RecyclerView? = null

    private var apiInterfaceToken: ApiInterface? = null
    private var conductedSiteVisitCurrentGpsLocation: SiteVisitModel.SiteVisit.GpsTracking? = null

    // Live data to hold salutation list
    private val salutationList = MutableLiveData<ArrayList<SalutationResponse>>()

    // Lists to store campaign, campaign source and project data
    private val campaignList = ArrayList<Constants.Campaign>()
    private val campaignSourceList = ArrayList<Constants.CampaignSource>()
    private val projectList = ArrayList<Constants.Project>()

    // Variable to store the date and time of a site visit
    private var siteVisitConductedOn: String? = null

    // Callback method called when an API call is started
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            106 -> {
                GifProgress.instance.showProgress(activity)
            }
            108 -> {
                // For code 108 the first parameter is an array holding the empty-state TextView at
                // index 0 and the ProgressBar at index 1. The bar is shown here and hidden again
                // in onSuccess.
                if ((param.firstOrNull() as? Array<*>)?.getOrNull(1) is ProgressBar) {
                    ((param.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar)?.visibility =
                        View.VISIBLE
                }
            }

        }
    }

    // Callback method called when an API call is successful
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // A failed cast, or a null hit by !!, in any branch lands in the catch below, and that
        // response leaves no further changes.
        try {
            when (requestCode) {
                // Handle the response for requesting salutation prefixes
                101 -> {
                    val salutations = response as? ArrayList<SalutationResponse>
                    // postValue lets this run off the main thread. A response of another type
                    // posts null, not an empty list.
                    salutationList.postValue(salutations)
                }

                // Handle the response for requesting SubSource
                106 -> {

                    handleSubSourceData(response as SubSourceResponse)

                }

                // Handle the response for getting channel partners list
                108 -> {
                    (param.firstOrNull() as? Array<*>)?.getOrNull(1)?.let { progress ->
                        if (progress is ProgressBar) progress.visibility = View.GONE
                    }
                    if (response is ChannelPartnerListResponse) {
                        val tvEmptyChannelPartner =
                            (param.firstOrNull() as? Array<*>)?.getOrNull(0) as? TextView
                        // Each partner is shown as "first last (name)" and keyed by its id, so a
                        // pick maps back to the partner id.
                        val channelPartnersNames = response.channelPartners.map {
                            Pair(it.id, "${it.contact?.firstName} ${it.contact?.lastName} (${it.name})")
                        }.toList()
                        // With no partners, the empty-state text replaces the list, and the
                        // adapter keeps its previous rows.
                        if (channelPartnersNames.isEmpty()) {
                            tvEmptyChannelPartner?.visibility = View.VISIBLE
                            listData?.visibility = View.GONE
                        } else {
                            tvEmptyChannelPartner?.visibility = View.GONE
                            listData?.visibility = View.VISIBLE
                            setDialogListAdapter(channelPartnersNames)
                        }
                    }
                }

                // Handle the response for getting all projects
                202 -> {
                    val getAllProjects = response as GetAllProjects
                    val id = ConstantUtils.getCurrentUser(addLeadActivity?.constantsResponse!!).id
                    val role = ConstantUtils.getCurrentUser(addLeadActivity?.constantsResponse!!).role
                    // Users with the "sales" role get projects that list them in projectSaleIds.
                    // Every other role is matched against projectPreSaleIds.
                    getAllProjects.results.let {
                        if (it.size > 0) {
                            it.forEach { results ->
                                if (role == "sales") {
                                    if (results.projectSaleIds.contains(id)) {
                                        customProjectListResult(results)
                                    }
                                } else {
                                    if (results.projectPreSaleIds.contains(id)) {
                                        customProjectListResult(results)
                                    }
                                }
                            }
                        }
                    }
                }

                203 -> {
                    val associatedProjects = response as ArrayList<currentUserAssociatedProjects>
                    for (i in 0 until associatedProjects.size) {
                        val project = associatedProjects[i]
                    }
                }

                // Handle the response for getting filter subsources
                115 -> {
                    // Cast the response to FilterSubSourceResponse
                    val filterSubSourceResponse = response as FilterSubSourceResponse
                    // Cleared first so a repeated response replaces the sources instead of
                    // appending to them. Each source string serves as both id and name.
                    campaignSourceList.clear()
                    // Append the subsources to the campaignSourceList
                    filterSubSourceResponse.sources.forEach { subSource ->
                        campaignSourceList.add(Constants.CampaignSource(subSource, subSource))
                    }

                }

                186 -> {
                    Log.d("TAG", "onSuccess: $response")
                    channelPartnerList.addAll(response as Collection<Nothing>)
                }
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Converts a project result into the Constants.Project shape. The ids are stored as strings.
     */
    private fun customProjectListResult(results: Results) {
        projectList.add(
            Constants.Project(
            results.id.toString(), results.developerId.toString(),
            results.developerName.toString(), results.isActive,
            results.name.toString(), results.inventoryEnabled
        )
        )

    }



    /**
     * These four checks allow editing unless the client configuration sets the flag to false. A
     * missing configuration or a null flag counts as editable.
     */
    private fun isAllowEditPrimaryPhone(): Boolean {
        return if (clientConfiguration?.isEditablePriPhone != null) {
            clientConfiguration?.isEditablePriPhone!!
        } else {
            true
        }
    }

    private fun isAllowEditSecondaryPhone(): Boolean {
        return if (clientConfiguration?.isEditableSecondaryPhone != null) {
            clientConfiguration?.isEditableSecondaryPhone!!
        } else {
            true
        }
    }

    private fun isAllowEditPrimaryEmail(): Boolean {
        return if (clientConfiguration?.isEditablePriEmail != null) {
            clientConfiguration?.isEditablePriEmail!!
        } else {
            true
        }
    }

    private fun isAllowEditSecondaryEmail(): Boolean {
        return if (clientConfiguration?.isEditableSecondaryEmail != null) {
            clientConfiguration?.isEditableSecondaryEmail!!
        } else {
            true
        }
    }

    // This function removes from campaign list that client wants to hide from UI automatically
    private fun handleCustomCampaignList() {
        // Removes every campaign whose name exactly equals a hidden entry. Nothing changes if any
        // link in the handler chain is null.
        addLeadActivity?.clientHandler?.lead?.addLead?.hideFromCampaign?.forEach {
                hideItemFromLeadCampaign ->
            campaignList.removeAll { it.name == hideItemFromLeadCampaign }
        }
    }

    // This function removes from sources list that client wants to hide from UI automatically
    private fun handleCustomSourceList() {
        addLeadActivity?.clientHandler?.lead?.addLead?.hideFromSource?.forEach {
                hideItemFromLeadSource ->
            campaignSourceList.removeAll { it.name == hideItemFromLeadSource }
        }
    }

    override fun onResume() {
        super.onResume()
        // The location is refreshed on every resume, but only when the GPS flag is on, permission
        // is granted and location services are available. Otherwise the last value is kept.
        if (LocationUtils.isGpsFlagEnabled(requireActivity()) &&
            LocationUtils.hasLocationPermission(requireActivity()) &&
            LocationUtils.enableLocationServices(requireActivity()) != null
        ) {
            conductedSiteVisitCurrentGpsLocation =
                LocationUtils.getAddressFromGoogleMapsPlacesApi(
                    requireActivity(),
                    apiInterfaceToken
                )
            Log.d("TAG", "init: ${Gson().toJson(conductedSiteVisitCurrentGpsLocation)}")
        }

    }

    private fun updateDateTimeZone() {
        try {
            val siteVisitDate = dataBind.inputSiteVisitDate.text
            val siteVisitTime = dataBind.inputSiteVisitTime.text

            // For example, date "05-03-2024" and time "02:30 PM" join as "05-03-2024, 02:30 PM",
            // the "dd-MM-yyyy, hh:mm a" form parsed below.
            val utilizeDateTime = "$siteVisitDate, $siteVisitTime"

            Log.d("TAG", "convertTimeAccordingToTimeZone: $utilizeDateTime")
            val utilizesDate = AppUtils.changeDateFormat(
                utilizeDateTime,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                arrayOf("dd-MM-yyyy, hh:mm a")
            )
            // The entered time zone shifts the parsed time, which is then re-read with
            // "yyyy-MM-dd'T'HH:mm" to build the user-facing label.
            val date = DateTimeUtils.convertDubaiToIndiaUTC(
                utilizesDate,
                dataBind.inputTimeZone.text.toString()
            )
            val dateTime = AppUtils.changeDateFormat(
                date,
                "dd-MM-yyyy, hh:mm a",
                arrayOf("yyyy-MM-dd'T'HH:mm")
            )

            dataBind.tvTimeZoneDateTime.text =
                "Will be conducted on your timezone at $dateTime"

            // A UTC string such as "2024-03-05T09:00:00Z" becomes "2024-03-05T09:00:00.000+00:00".
            // If any step throws, both the label and siteVisitConductedOn keep their earlier
            // values.
            siteVisitConductedOn =
                DateTimeUtils.convertToUtcDateTime(
                    utilizeDateTime,
                    dataBind.inputTimeZone.text.toString()
                ).replace(
                    "Z",
                    ".000+00:00"
                )
        } catch (ex: Exception) {

        }
    }


    // Defines the layout ID of the fragment's XML layout file
    override fun layoutId(): Int {
        return R.layout.fragment_add_lead_basic_profile
    }

    // Callback method called when an API call fails
    override fun onFailure(message: String, requestCode: Int) {
    }

    // Placeholder method
    override fun setContextDialog(context: Context) {
    }
    companion object {
        /**
         * Returns a new instance of this fragment for the given section number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): LeadBasicProfileFragment {
            // The section number goes into arguments so the fragment system restores it when the
            // fragment is recreated.
            return LeadBasicProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt("section_number", sectionNumber)
                }
            }
        }
    }
}
