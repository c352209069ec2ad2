/*
 * Shows the campaign responses of the lead that the host activity currently displays, in a list
 * that grows page by page. Each new basic-detail value from the activity's view model clears the
 * list and asks this fragment's own view model for page 1. Scrolling passes the layout counts to
 * that view model for more pages. Results come back through the ApiListener callbacks, where pages
 * are appended to one shared list that backs a single adapter. Tapping an item's analytics view
 * requests analytics info, which opens in a dialog.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentLeadDetailCampaignInfoBinding
import com.renrovio.selldo.leadDetails.adapter.CampaignResponsesAdapter
import com.renrovio.selldo.leadManagement.LeadViewModelFactory
import com.renrovio.selldo.leadManagement.ui.main.LeadViewModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadDetailCampaignResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.isHiLivingOrGoldenCreek
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlin.jvm.JvmStatic

class LeadDetailCampaignInfoFragment : BaseFragment(), CampaignResponsesAdapter.OnItemClick,
    ApiListener {

    /**
     * Is assigned in init from the base class binding, so it must not be touched before init runs.
     */
    private lateinit var dataBind: FragmentLeadDetailCampaignInfoBinding
    /**
     * Held nullable; every later use goes through a safe call, so a missing host only skips that
     * work.
     */
    private var leadDetailActivity: LeadDetailActivity? = null

    private var apiInterface: ApiInterface? = ApiClient.getClient()
        ?.create(ApiInterface::class.java)
    lateinit var viewModel: LeadViewModel
    lateinit var leadRepository: LeadRepository
    private var campaignResponsesAdapter: CampaignResponsesAdapter? = null
    private var constantsResponse: ConstantsResponse? = null
    private val projectList: ArrayList<Constants.Project> = ArrayList()
    private var leadId = ""
    var page = 1
    /**
     * Accumulates every fetched page for the current lead and is the data the adapter is built
     * over.
     */
    var leadCampaigns = ArrayList<LeadDetailBasicResponse.CampaignInfo>()

    companion object {
        @JvmStatic
        fun newInstance() = LeadDetailCampaignInfoFragment()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_lead_detail_campaign_info
    }

    /**
     * Resolves the host activity once, before the views are set up, so init and the callbacks can
     * read its view model and constants.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leadDetailActivity = AppUtils.handleException {
            activity as LeadDetailActivity
        }
    }

    override fun setupBindings() {
        leadRepository = LeadRepository(apiInterface)
        // The factory also receives this fragment, which implements ApiListener and handles the
        // request results below.
        viewModel = ViewModelProvider(this, LeadViewModelFactory(leadRepository, this)).get(
            LeadViewModel::class.java
        )
    }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentLeadDetailCampaignInfoBinding)
        constantsResponse = ConstantUtils.getConstantsPreference(requireActivity())
        // Project constants from preferences are loaded once here and handed to the adapter when
        // it is first built.
        constantsResponse?.let { projectList.addAll(ConstantUtils.getProjects(it)) }
        leadDetailActivity?.viewModel?.leadBasicDetailResponse?.observe(viewLifecycleOwner, Observer {
            // Clearing before the page 1 request stops the previous lead's campaigns from staying
            // on screen next to the new lead's results.
            leadCampaigns.clear()
            campaignResponsesAdapter?.notifyDataSetChanged()
            viewModel.getCampaignResponses(it.id, 1)
            // Stored after the request, so scrolling and analytics taps use this lead from now on;
            // before the first value it is the empty string.
            leadId = it.id
        })
        dataBind.listCampaignResponse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // show the back-to-top button once the list is scrolled
                if (firstVisibleItemPosition > 0) dataBind.buttonBackToTop.show() else dataBind.buttonBackToTop.hide()
                // Runs on every scroll event; whether another page is fetched is left to the view
                // model, based on these counts and the lead id.
                viewModel.loadMoreCampaign(
                    visibleItemCount, totalItemCount, firstVisibleItemPosition, leadId
                )
            }
        })
        viewModel.analyticsInfo.observe(viewLifecycleOwner, EventObserver {
            val dialog = AnalyticsInfoFragment(it)
            dialog.show(childFragmentManager, "tag_analytics_info_fragment")
        })
        dataBind.buttonBackToTop.setOnClickListener { dataBind.listCampaignResponse.scrollToPosition(0) }
    }

    override fun handleViews() {
        dataBind.listCampaignResponse.addItemDecoration(
            DividerItemDecoration(
                dataBind.listCampaignResponse.context, DividerItemDecoration.VERTICAL
            )
        )

        dataBind.imageButtonBack.setOnClickListener {
            leadDetailActivity?.onBackPressed()
        }
    }

    override fun onAnalyticsViewClick(id: String) {
        viewModel.getAnalyticsInfo(leadId, id)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Only this request code is handled, and an empty page changes nothing, so the list keeps
        // what it already shows.
        if (requestCode == 198) {
            val campaignResponse: LeadDetailCampaignResponse =
                response as LeadDetailCampaignResponse
            if (campaignResponse.results.isNotEmpty()) {
                leadCampaigns.addAll(campaignResponse.results)
//                Get currentUserAssociatedProjects
                val isHiLivingOrGolden =
                    leadDetailActivity?.constantsResponse.isHiLivingOrGoldenCreek()
                if (isHiLivingOrGolden) {
                    val currentProjects =
                        leadDetailActivity?.currentUserAssociatedProjectsLive?.value
                    currentProjects?.let { currentProjectsList ->
                        for (j in 0 until currentProjectsList.size) {
                            // Drops every campaign whose projectId matches one of the current
                            // user's associated projects. For example, with projects A and B and
                            // campaigns for A and C, only C remains. The filter runs over the
                            // whole accumulated list on each page.
                            leadCampaigns.removeIf { registrationItem -> registrationItem.projectId == currentProjectsList[j]?.projectId }
                        }
                    }
                }
                val clientId =
                    leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0"
                // Reads this fragment's preference constants, while the client id and department
                // come from the activity's constants.
                var isSales = constantsResponse?.constants?.clientConfiguration?.customUi?.sales == true
                var isOmSreeBuilders = AppUtils.isOMSreeBuilders(clientId, isSales)
                val departMent =
                    leadDetailActivity?.constantsResponse?.constants?.currentUser?.department
                // For example, when the client check passes but the department is "sales", the
                // flag ends up false.
                isOmSreeBuilders = isOmSreeBuilders && departMent == "pre_sales"

                // One adapter over the full list is built once, attached to the current list view
                // and notified after every non-empty page.
                if (campaignResponsesAdapter == null) {
                    // The flag is fixed when the adapter is first built, so later pages do not
                    // change it.
                    campaignResponsesAdapter = CampaignResponsesAdapter(isOmSreeBuilders, leadCampaigns, this, projectList)
                }
                // Compared by reference, so a list view that was rebuilt while the adapter field
                // survived gets the existing adapter attached again.
                if (dataBind.listCampaignResponse.adapter !== campaignResponsesAdapter) {
                    dataBind.listCampaignResponse.adapter = campaignResponsesAdapter
                }
                campaignResponsesAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Any other request code yields an empty message, which is still shown in the snackbar.
        val msg = when (requestCode) {
            LeadRepository.API_ANALYTICS_INFO -> "No Analytics Information Found"
            LeadRepository.API_GET_CAMPAIGN_RESPONSES -> {
                if (message.isEmpty()) "No Campaign Response Found" else message
            }
            else -> ""
        }
        activity?.runOnUiThread {
            SellDoSnackBar.showSnackBar(context, dataBind.root, msg, SellDoSnackBar.ERROR)
        }
    }
}
