/*
 * Shows a lead's property requirements as a two-column grid of label/value rows and lets the user
 * start a property search from them. The host LeadDetailActivity's view model supplies a LiveData
 * of the lead's basic details; each emission rebuilds the rows and decides whether the search
 * button is shown. Tapping the button builds query parameters from the same requirement and sends
 * them through ApiCall, with this fragment as the listener. The listener callbacks show and
 * dismiss a progress dialog, then either open SearchPropertiesActivity with the result count and
 * lead data or show an error snackbar.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentLeadDetailRequirementInfoBinding
import com.renrovio.selldo.leadDetails.activity.SearchPropertiesActivity
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import java.io.Serializable
import kotlin.math.roundToLong

class LeadDetailRequirementInfoFragment : BaseFragment(), ApiListener {

    /**
     * Assigned in init; handleViews and every callback read it, so init must run before them.
     */
    private lateinit var dataBind: FragmentLeadDetailRequirementInfoBinding
    /**
     * Compared with the current user's role to decide whether the search button is shown.
     */
    private val ADMIN = "admin"

    /**
     * The adapter is handed this same list, and the observer clears and refills it on each
     * emission.
     */
    private val labelValueList = ArrayList<Triple<String, String?, Boolean?>>()
    private var leadDetailActivity: LeadDetailActivity? = null
    /**
     * Set by the observer; the scroll listener reads it, so scroll hiding only happens for users
     * allowed to search.
     */
    private var isShowPropertySearch = true
    /**
     * Filled by the observer before the rows are built, because the "interested in" row reads this
     * field rather than the observed lead.
     */
    private var propertyPurpose = ""

    companion object {
        @JvmStatic
        fun newInstance() = LeadDetailRequirementInfoFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept nullable, and every later use goes through safe calls, so a missing host makes
        // those steps do nothing.
        leadDetailActivity = AppUtils.handleException { activity as LeadDetailActivity }
    }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentLeadDetailRequirementInfoBinding)
        // Runs before the observer is attached, so whatever initLists prepares from
        // constantsResponse is in place before the first rows are built.
        leadDetailActivity?.viewModel?.initLists(leadDetailActivity?.constantsResponse)
        leadDetailActivity?.viewModel?.getFundingResponse()
        leadDetailActivity?.viewModel?.leadBasicDetailResponse?.observe(this) { leadDetail ->
            propertyPurpose = (leadDetail.requirement?.propertyPurpose as? ArrayList<String>)?.let {
                AppUtils.getArrayReadableName(
                    AppUtils.getCommaSeparatedValuesFromArray(it)
                )
            } ?: "--"
            labelValueList.clear()
            labelValueList.addAll(getRequirementInfoList(leadDetail))
            // A new layout manager and adapter are set on every emission, so the grid always
            // reflects the latest rows.
            dataBind.listRequirement.layoutManager = GridLayoutManager(context, 2)
            dataBind.listRequirement.adapter = LeadDetailAdapter(context, labelValueList)
            // True when the lead is the user's own or the user is admin, and only if inventory
            // configuration is enabled as well.
            isShowPropertySearch = (leadDetail?.isIsMine == true || ConstantUtils.getCurrentUserRole(
                    context,
                    leadDetailActivity?.constantsResponse
                ) ==
                ADMIN)
                && leadDetailActivity?.inventoryConfiguration?.enabled == true
            if (isShowPropertySearch) {
                dataBind.fabSearchProperty.show()
            }
        }


    }

    override fun handleViews() {
        dataBind.listRequirement.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Without this check, scrolling would toggle a button that was never shown.
                if(isShowPropertySearch)
                AppUtils.hideFabOnScroll(dataBind.listRequirement, dataBind.fabSearchProperty)
            }
        })

        dataBind.fabSearchProperty.setOnClickListener {
            AnalyticsConsts.setAnalyticsData("action_lead_property_search")
            // The search reads the requirement from the view model's current value, not from the
            // last rows drawn.
            setApiDataMatchProjectUnit()

        }

        dataBind.imageButtonBack.setOnClickListener {
            leadDetailActivity?.onBackPressed()
        }
    }

    private fun setApiDataMatchProjectUnit() {
        // Filters the search does not use are sent as empty strings; status and new_resale always
        // carry fixed values.
        var params: HashMap<String, String> = hashMapOf()

        var bhkList: ArrayList<String> = arrayListOf()
        val requirement = leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.requirement
        // When bhk is null or empty, bhkList stays empty and no bedrooms entry is added.
        if (!requirement?.bhk.isNullOrEmpty()) {
            bhkList = requirement?.bhk ?: arrayListOf()
        }

        params.put("city", "")
        params.put("locality", "")
        params.put("project_id", "")

        for (bhk in bhkList) {
            params.put("bedrooms[]", bhk)
        }

        if (requirement?.minBudget != null) {
            // The Double is written with its default string form, so a budget of 2500000.0 is sent
            // as "2500000.0".
            params.put("price_min", "${(requirement.minBudget!!)}")
        }

        if (requirement?.maxBudget != null) {
            params.put("price_max", "${(requirement.maxBudget!!)}")
        }



        params.put("project_name", "")
        params.put("project_tower_names", "")
        params.put("unit_names", "")
        params.put("project_unit_names", "")
        params.put("status", "available")
        params.put("new_resale", "resale")

        // The parameter map is only logged in dev builds.
        if (AppUtils.isDevBuild()) {
            Log.e("map", params.toString())
        }
        // The request is only made when both the activity and its leadRepository are present;
        // otherwise the tap does nothing and no progress dialog appears. bhkList is passed
        // alongside the map.
        leadDetailActivity?.let {
            it.leadRepository?.let {
                ApiCall(this@LeadDetailRequirementInfoFragment).matchProjectUnits(
                    it,
                    params,
                    bhkList
                )
            }
        }
    }

    /**
     * Null is formatted as 0.0, so a missing value still yields a number string.
     */
    private fun convertValue(value: Double?): String {
        return Common.formatNumber(value ?: 0.0)
    }

    /**
     * Each row is a label, a value and a Boolean that is always null here. A null value stays null
     * in the row. Without a requirement, a fixed English list of eleven "--" rows is returned; it
     * has no "interested in" row and puts Facing before Furnishing.
     */
    private fun getRequirementInfoList(leadDetail: LeadDetailBasicResponse?): ArrayList<Triple<String, String?, Boolean?>> {
        // Local list that shadows the field; the caller copies it into the field.
        val labelValueList = ArrayList<Triple<String, String?, Boolean?>>()
        val requirement = leadDetail?.requirement
        if (requirement != null) {
            // requireActivity throws if the fragment is not attached, so this must run while the
            // observer is active.
            val currencyCode = AppUtils.getCurrencySymbol(requireActivity())

            when {
                // Branch order matters: the null cases come first, so the later rounding branches
                // only see two non-null budgets where at least one rounds to 0.
                requirement.minBudget == null && requirement.maxBudget == null -> {
                    labelValueList.add(
                        Triple(getString(R.string.label_budget), "--", null)
                    )
                }
                // Both budgets are set here and neither rounds to 0.
                requirement.minBudget != null && requirement.maxBudget != null && requirement.minBudget?.roundToLong() != 0L && requirement.maxBudget?.roundToLong() != 0L -> {
                    labelValueList.add(
                        Triple(
                            getString(R.string.label_budget),
                            "Starting from $currencyCode ${convertValue(requirement.minBudget)} To $currencyCode ${
                            convertValue(
                                requirement.maxBudget
                            )
                            }",
                            null
                        )
                    )
                }
                // Covers a set minimum with no maximum, even a minimum of 0, which then shows as
                // "Starting from" the formatted 0.
                requirement.minBudget != null && requirement.maxBudget == null -> {
                    labelValueList.add(
                        Triple(
                            getString(R.string.label_budget),
                            "Starting from $currencyCode ${
                            convertValue(
                                requirement.minBudget
                            )
                            }",
                            null
                        )
                    )
                }
                requirement.minBudget == null && requirement.maxBudget != null -> {
                    labelValueList.add(
                        Triple(
                            getString(R.string.label_budget),
                            "Maximum of $currencyCode ${
                            convertValue(
                                requirement.maxBudget
                            )
                            }",
                            null
                        )
                    )
                }
                // Reached only with both budgets set; for example min 1000.0 and max 0.3 gives
                // "Starting from" 1000 and drops the maximum.
                requirement.minBudget?.roundToLong() != 0L && requirement.maxBudget?.roundToLong() == 0L -> {
                    labelValueList.add(
                        Triple(
                            getString(R.string.label_budget),
                            "Starting from $currencyCode ${
                            convertValue(
                                requirement.minBudget
                            )
                            }",
                            null
                        )
                    )
                }
                // When both budgets round to 0, the last branch adds a "--" budget row.
                requirement.minBudget?.roundToLong() == 0L && requirement.maxBudget?.roundToLong() != 0L -> {
                    // For example, min 0.4 and max 500000.0 fail the earlier branches because min
                    // rounds to 0, and land here as "Maximum of" 500000.
                    labelValueList.add(
                        Triple(
                            getString(R.string.label_budget),
                            "Maximum of $currencyCode ${
                            convertValue(
                                requirement.maxBudget
                            )
                            }",
                            null
                        )
                    )
                }
                else -> {
                    labelValueList.add(
                        Triple(getString(R.string.label_budget), "--", null)
                    )
                }
            }
            labelValueList.add(
                Triple(
                    getString(R.string.label_purpose),
                    requirement.purpose?.let {
                        AppUtils.getReadableName(
                            it
                        )
                    },
                    null
                )
            )
            // Labels follow the order of the view model's bhkList, not the requirement's; with no
            // match the value is an empty string, and with no list it is null.
            labelValueList.add(
                Triple(
                    getString(R.string.label_configuration),
                    leadDetailActivity?.viewModel?.bhkList?.filter { requirement.bhk?.contains(it.value) == true }?.joinToString { AppUtils.getDefaultString(it.label, "--") },
                    null
                )
            )
            labelValueList.add(
                Triple(
                    getString(R.string.label_property_types),
                    leadDetailActivity?.viewModel?.propertyTypeList?.filter { requirement.propertyTypes?.contains(it.value) == true }?.joinToString { AppUtils.getDefaultString(it.label, "--") },
                    null
                )
            )
            // Null locations give a null value; a join that is blank gives "--".
            labelValueList.add(
                Triple(
                    getString(R.string.label_location),
                    requirement.locations?.joinToString()?.let {
                        if (it.isBlank()) {
                            "--"
                        } else {
                            it
                        }
                    },
                    null
                )
            )
            labelValueList.add(
                Triple(
                    getString(R.string.label_bathrooms),
                    leadDetailActivity?.viewModel?.bathRoomList?.filter { requirement.bathrooms?.contains(it.value) == true }?.joinToString { AppUtils.getDefaultString(it.label, "--") },
                    null
                )
            )

            // Read from the activity's leadDetail, not from the observed lead passed in; the
            // funding source and furnishing rows below do the same.
            labelValueList.add(
                Triple(
                    getString(R.string.label_transaction_type),
                    leadDetailActivity?.leadDetail?.requirement?.transactionType?.let {
                        AppUtils.getReadableName(
                            it
                        )
                    },
                    null
                )
            )

            // Uses the field set by the observer just before this list is built, so "--" is passed
            // through when no purpose array exists.
            labelValueList.add(
                Triple(
                    getString(R.string.label_interested_in),
                    AppUtils.getReadableName(propertyPurpose),
                    null
                )
            )

            labelValueList.add(
                Triple(
                    getString(R.string.label_funding_source),
                    leadDetailActivity?.leadDetail?.requirement?.fundingSource?.let {
                        AppUtils.getReadableName(
                            it
                        )
                    },
                    null
                )
            )

            labelValueList.add(
                Triple(
                    getString(R.string.label_furnishing),
                    AppUtils.getReadableName(
                        AppUtils.getArrayReadableName(
                            AppUtils.getCommaSeparatedValuesFromArray(leadDetailActivity?.leadDetail?.requirement?.furnishing)
                        )
                    ),
                    null
                )
            )

            // Same matching as the configuration row, against the view model's facingList.
            labelValueList.add(
                Triple(
                    getString(R.string.label_facing),
                    leadDetailActivity?.viewModel?.facingList?.filter { requirement.facing?.contains(it.value) == true }?.joinToString { AppUtils.getDefaultString(it.label, "--") },
                    null
                )
            )

            // -10 in either bound skips that bound. Both -10 give "--"; only min set gives its
            // label; only max set gives "Max - label"; both set give "minLabel - maxLabel". A
            // value missing from possessionList leaves an empty label.
            var possession = "--"

            if (requirement.minPossession != -10) {
                possession = leadDetailActivity?.viewModel?.possessionList?.firstOrNull { it.value == requirement.minPossession }?.label ?: ""
            }

            if (requirement.maxPossession != -10) {
                if (requirement.minPossession == -10) {
                    possession = "Max"
                }
                possession += " - ${leadDetailActivity?.viewModel?.possessionList?.firstOrNull { it.value == requirement.maxPossession }?.label ?: ""}"
            }

            labelValueList.add(
                Triple(
                    getString(R.string.label_possession),
                    possession,
                    null
                )
            )
            return labelValueList
        }
        return arrayListOf(
            Triple("Budget", "--", null),
            Triple("Purpose", "--", null),
            Triple("Bedroom Preferences", "--", null),
            Triple("Property Types", "--", null),
            Triple("Location", "--", null),
            Triple("Bathrooms", "--", null),
            Triple("Transaction Type", "--", null),
            Triple("Funding Source", "--", null),
            Triple("Facing", "--", null),
            Triple("Furnishing", "--", null),
            Triple("Possession", "--", null)
        )
    }

    /**
     * BaseFragment inflates this layout; init casts viewDataBinding to its binding class.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_lead_detail_requirement_info
    }

    override fun setupBindings() {

    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Skips showing when a dialog is already up, so repeated starts do not stack dialogs.
        if (!GifProgress.getInstance().isDialogShowing)
            GifProgress.getInstance().showProgress(context)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // The dialog is dismissed for every response before the request code is checked.
        GifProgress.getInstance().dismissProgress()
        // Only request code 162 with a MatchProjectUnitResponse opens the results; anything else
        // just closes the progress.
        if (requestCode == 162) {
            if (response is MatchProjectUnitResponse) {

                val intent = Intent(activity, SearchPropertiesActivity::class.java)
                intent.putExtra(
                    "key_total_properties",
                    response.total
                )

                // Passes the current basic response as a Serializable; a null value is allowed by
                // the nullable cast.
                intent.putExtra(
                    "key_obj_basic_response",
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value as Serializable?
                )

                activity?.startActivity(intent)
                // Must follow startActivity to apply to that transition.
                activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        // The snackbar is anchored to the activity's root view; without the activity or its
        // binding no message is shown, though the dialog is still dismissed.
        leadDetailActivity?.dataBind?.rootLeadDetail?.let {
            SellDoSnackBar.showSnackBar(
                context,
                it,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }
}
