/*
 * Starts by reading the current lead from the key_obj_basic_response extra, filling its card, and
 * asking the server for that lead's duplicates through ApiCall. Results come back through the
 * ApiListener callbacks, keyed by request code. The duplicate ids are joined into searchText and
 * fetched page by page through loadLeads, the same path a submitted search takes, so leadList,
 * page, totalLeads and isLoading serve both. onStarted appends a null loading row, and
 * removeLoadingRow drops it on success or failure. Tapping a row asks for confirmation and sends
 * the merge; on success the lead detail screen reopens and this activity finishes.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityMergeLeadsBinding
import com.renrovio.selldo.leadDetails.adapter.LeadToBeMergeAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.SearchLeadResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows the current lead next to the leads that may be its duplicates and merges the one the user
 * picks into it. The duplicates the server finds for the lead are listed first; a search replaces
 * them with the leads matching the typed text.
 */
class MergeLeadsActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private lateinit var dataBind: ActivityMergeLeadsBinding
    private lateinit var leadRepository: LeadRepository
    /**
     * Built when the activity object is created; it is null if ApiClient.getClient() returns null,
     * and LeadRepository receives it as it is.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    private var constantsResponse: ConstantsResponse? = null
    private var currentLead: LeadDetailBasicResponse? = null

    /**
     * A null entry is the loading row of the adapter.
     */
    private val leadList = ArrayList<LeadDetailBasicResponse?>()
    private var leadToBeMergeAdapter: LeadToBeMergeAdapter? = null
    private var searchText = ""
    /**
     * page counts from 1 and goes back to 1 for each new searchText; totalLeads is the server's
     * total for the current search and limits paging.
     */
    private var page = 1
    private var totalLeads = 0
    /**
     * True from onStarted until removeLoadingRow, which stops the scroll listener from requesting
     * another page while one is in flight.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_merge_leads)

        // as? yields null for a missing extra or one of another type; the card then stays empty,
        // no duplicate request is sent, and confirmMerge returns early.
        currentLead = intent.getSerializableExtra("key_obj_basic_response") as? LeadDetailBasicResponse

        init()
    }

    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(this)

        // current lead card; missing values fall back to "--" as on the rows below it
        currentLead?.let { lead ->
            dataBind.textCurrentLeadId.text = AppUtils.getDefaultString("#${lead.leadId}", "--")
            dataBind.textCurrentName.text = AppUtils.getDefaultString(lead.name, "--")
            dataBind.textCurrentPhone.text = AppUtils.getDefaultString(lead.uiPrimaryPhone?.phNumber, "--")
            dataBind.textCurrentEmail.text = AppUtils.getDefaultString(lead.uiPrimaryEmail?.email, "--")
            // The requirement text needs the constants; without them the field keeps its layout
            // text.
            if (constantsResponse != null)
                dataBind.textCurrentRequirement.text =
                    AppUtils.getRequirementStr(constantsResponse, lead.requirement)
        }

        leadToBeMergeAdapter = LeadToBeMergeAdapter(this, constantsResponse, leadList)
        // The divider follows the layout manager's orientation, which is vertical for a default
        // LinearLayoutManager.
        dataBind.listLeadToBeMerge.layoutManager = LinearLayoutManager(this).also {
            dataBind.listLeadToBeMerge.addItemDecoration(DividerItemDecoration(this, it.orientation))
        }
        dataBind.listLeadToBeMerge.adapter = leadToBeMergeAdapter

        // the next page loads when the last row comes into view and more leads remain
        dataBind.listLeadToBeMerge.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example: with totalLeads 40 and 15 rows loaded, fully showing the row at index
                // 14 requests page 2; once leadList.size reaches 40, paging stops. The blank check
                // keeps paging off until searchText is set.
                if (!isLoading && searchText.isNotBlank() && leadList.size < totalLeads
                    && layoutManager.findLastCompletelyVisibleItemPosition() == leadList.size - 1
                ) {
                    page++
                    loadLeads()
                }
            }
        })

        dataBind.listLeadToBeMerge.addOnItemTouchListener(RecyclerTouchListener(this,
            dataBind.listLeadToBeMerge,
            object : RecyclerTouchListener.ClickListener {
                override fun onClick(view: View?, position: Int) {
                    // getOrNull skips positions outside the list and the null loading row, so only
                    // a real lead opens the dialog.
                    leadList.getOrNull(position)?.let { confirmMerge(it) }
                }

                override fun onLongClick(view: View?, position: Int) {
                }
            }))

        dataBind.inputLeadSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A new search starts again from the first page.
                if (!query.isNullOrBlank()) {
                    searchText = query
                    page = 1
                    // The list is emptied first, so the new first page replaces the old rows
                    // instead of being appended after them.
                    leadList.clear()
                    leadToBeMergeAdapter?.notifyDataSetChanged()
                    loadLeads()
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        dataBind.imageClose.setOnClickListener(this)

        currentLead?.id?.let {
            // This is the only duplicate request; its success callback feeds loadLeads.
            ApiCall(this).getSearchForMergeLead(leadRepository, it)
        }
    }

    /**
     * Requests one page of 15 leads matching searchText among all the client's leads, the same
     * criteria the lead search uses for a list of ids.
     */
    private fun loadLeads() {
        val params = HashMap<String, String>()
        // Without constants, an empty id is sent; page and LeadRepository.PER_PAGE_LEADS go as
        // separate arguments.
        params["search_criterium[id]"] = constantsResponse?.constants?.allLeadsScId ?: ""
        params["search_criterium[search]"] = searchText
        params["search_criterium[name]"] = "all_leads"
        ApiCall(this).getFilterLeadsToBeMerge(leadRepository, params, page, LeadRepository.PER_PAGE_LEADS)
    }

    private fun confirmMerge(lead: LeadDetailBasicResponse) {
        // Without a current lead id there is no lead to merge into, so no dialog is shown.
        val currentLeadId = currentLead?.id ?: return
        MaterialAlertDialogBuilder(this)
            .setTitle("Merge Leads")
            .setMessage("Merge #${lead.leadId} into #${currentLead?.leadId}?")
            .setPositiveButton("Merge") { dialog, _ ->
                dialog.dismiss()
                // The picked lead is sent in lead_ids[], and currentLeadId names the lead it
                // merges into.
                ApiCall(this).mergeLead(
                    leadRepository,
                    currentLeadId,
                    hashMapOf("lead_ids[]" to lead.id)
                )
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_close -> onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed, so the finishing activity slides down instead of using
        // the default transition.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // a loading row is shown while a page of leads is requested
            LeadRepository.API_GET_SEARCH_MERGE_LEAD, LeadRepository.API_GET_FILTER_MERGE_LEAD -> {
                isLoading = true
                // The null row stays at the end of the list until removeLoadingRow finds it with
                // indexOf(null).
                leadList.add(null)
                leadToBeMergeAdapter?.notifyItemInserted(leadList.size - 1)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // duplicates of the current lead: listed through the same search, by their ids
            LeadRepository.API_GET_SEARCH_MERGE_LEAD -> {
                removeLoadingRow()
                // Each duplicate's id falls back to _id when id is blank; blank ids and the
                // current lead's own id are dropped. Example: ids a, blank-with-_id b and the
                // current lead's id give searchText "a,b".
                val ids = (response as? ArrayList<SearchLeadResponse>)
                    ?.map { it.id.ifBlank { it._id } }
                    ?.filter { it.isNotBlank() && it != currentLead?.id }
                    .orEmpty()
                // With no duplicates left, the list stays empty until the user submits a search.
                if (ids.isNotEmpty()) {
                    searchText = ids.joinToString(",")
                    page = 1
                    loadLeads()
                }
            }

            // a page of leads
            LeadRepository.API_GET_FILTER_MERGE_LEAD -> {
                removeLoadingRow()
                (response as? LeadListResponse)?.let {
                    // The server total replaces totalLeads and drives the paging check in the
                    // scroll listener.
                    totalLeads = it.total
                    // The current lead is filtered out of each page, so it cannot be picked to
                    // merge into itself.
                    leadList.addAll(it.results.filter { lead -> lead.id != currentLead?.id })
                    leadToBeMergeAdapter?.notifyDataSetChanged()
                }
            }

            // merged: the current lead's detail reopens with the merged data
            LeadRepository.API_MERGE_LEAD -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootMergeLeads,
                    "Leads merged successfully",
                    SellDoSnackBar.SUCCESS
                )
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                // LeadDetailActivity in the task instead of stacking another one on top.
                startActivity(
                    Intent(this, LeadDetailActivity::class.java)
                        .putExtra("key_lead_id", currentLead?.id)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
                overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Every failure clears the loading row and isLoading, whichever request failed, and shows
        // the server message.
        removeLoadingRow()
        SellDoSnackBar.showSnackBar(this, dataBind.constraintRootMergeLeads, message, SellDoSnackBar.ERROR)
    }

    private fun removeLoadingRow() {
        isLoading = false
        // Only the first null row is removed; when there is none, the list is left unchanged.
        val index = leadList.indexOf(null)
        if (index >= 0) {
            leadList.removeAt(index)
            leadToBeMergeAdapter?.notifyItemRemoved(index)
        }
    }
}
