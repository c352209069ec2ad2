/*
 * Shows one project's leads with site visits as a paged list and lets the user move a visit
 * through stages, either by tapping a lead or by scanning a QR code. The project arrives as a
 * pair: first is the id used for loading and QR matching, second is the display name. A view model
 * shared with HomeActivity does the network work. Its LiveData, events and a flow drive the
 * observers here: pages merge into viewModel.leads, which the adapter reads directly, and stage
 * lists open a dialog. A captured "Success" stage, a RESULT_OK from the conducted screen or a pull
 * to refresh reloads from page one. init and handleViews use viewModel, so setupBindings must run
 * before them.
 */
package com.renrovio.selldo.siteVisitExperience

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.SiteVisitExperienceFragmentBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.SiteVisitStagesResponse
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bundle key shared by newInstance and onCreate for the project pair.
 */
private const val ARG_PROJECT = "project"

class SiteVisitExperienceFragment : BaseFragment(), View.OnClickListener, ApiListener {

    lateinit var dataBind: SiteVisitExperienceFragmentBinding
    lateinit var viewModel: SiteVisitExperienceViewModel
    lateinit var leadRepository: LeadRepository
    /**
     * When null, or when its id is null, no list is loaded and QR results never match.
     */
    var project: Pair<String, String>? = null
    /**
     * The adapter reads viewModel.leads directly, so every change to that list below is followed
     * by a matching notify call.
     */
    private var siteVisitLeadAdapter: SiteVisitLeadAdapter? = null
    /**
     * The stage dialog currently built; observeStages checks isShowing to avoid stacking a second
     * one, and captured-stage results dismiss it.
     */
    var stageAlertDialog: AlertDialog? = null
    /**
     * Compared by identity, so the same page object delivered again to a new view is recognised
     * and not appended twice.
     */
    private var lastLeadPage: Any? = null
    /**
     * Created with the fragment and handed to LeadRepository as is, even if getClient yields null.
     */
    private var apiInterface: ApiInterface? =
        ApiClient.getClient()?.create(ApiInterface::class.java)

    /**
     * Registered as a property so registration happens while the fragment is being constructed;
     * SiteVisitUtils launches the mark-as-conducted screen through it.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK)
                refreshLeadList()
        }

    companion object {
        @JvmStatic
        fun newInstance(project: Pair<String, String>) =
            SiteVisitExperienceFragment().apply {
                // Kotlin's Pair is Serializable, so the project survives fragment recreation
                // through the arguments bundle.
                arguments = Bundle().apply {
                    putSerializable(ARG_PROJECT, project)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The generic cast is unchecked; a missing or non-Pair argument leaves project null.
            project = it.get(ARG_PROJECT) as? Pair<String, String>
        }
    }

    /**
     * Both branches cast the host to HomeActivity, so this fragment must live inside that
     * activity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_drawer -> {
                (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
            }
            R.id.fab_scan_qr_code -> {
                (activity as HomeActivity).changeFragment(
                    ScanQrCodeFragment.newInstance(),
                    "tag_scan_qr_code_fragment", true, false
                )
            }
        }
    }

    override fun setupBindings() {
        leadRepository = LeadRepository(apiInterface)
        val factory = SiteVisitExperienceViewModelFactory(leadRepository, this)
        // Scoped to HomeActivity, so leads and page outlive this fragment's view. The factory is
        // used only when no instance exists yet, so this fragment sets itself as the listener.
        viewModel = ViewModelProvider(activity as HomeActivity, factory)[SiteVisitExperienceViewModel::class.java]
        // Set on every call because an existing view model may still point at an earlier fragment
        // instance.
        viewModel.apiListener = this
    }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as SiteVisitExperienceFragmentBinding)

        project?.let {
            it.first?.let { projectId ->
                // A new view loads from the first page; leads may still hold pages of an earlier view.
                viewModel.resetSvLeadList()
                viewModel.getLeadListByProjectSiteVisit(projectId)
            }
        }
        // Observers are attached after the load request; LiveData hands the latest value to a new
        // observer, so an early response is not lost.
        observeLeadList()
        observeStages()
        observeCapturedStage()
        observeSiteVisitDetails()
        observeQrCodeScanResponse()
    }

    override fun handleViews() {

        // A null project leaves the title empty.
        dataBind.textTitleProject.text = project?.second

        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_lead)

        dataBind.siteVisitLeadList.run {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            siteVisitLeadAdapter =
                SiteVisitLeadAdapter(context, viewModel.leads) {
                    // The click callback receives an adapter position; each id passes through
                    // AppUtils.getDefaultString, so a null lead or site visit still produces a
                    // stage request.
                    val lead = viewModel.leads[it]
                    val siteVisit = lead?.siteVisit
                    viewModel.getSiteVisitStages(
                        projectId = AppUtils.getDefaultString(siteVisit?.projectId),
                        siteVisitId = AppUtils.getDefaultString(siteVisit?.id),
                        leadId = AppUtils.getDefaultString(siteVisit?.leadId)
                    )
                }
            adapter = siteVisitLeadAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Worked example: with 15 leads loaded, 8 rows attached and row 7 at the top,
                    // the call below gets 8, 15 and 7; whether that starts a new page is decided
                    // by the view model.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val visibleItemCount = layoutManager?.childCount ?: 0
                    val totalItemCount = layoutManager?.itemCount ?: 0
                    val pastVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0

                    // The back-to-top button appears as soon as the first row has scrolled out of
                    // view.
                    if (pastVisibleItem > 0)
                        dataBind.buttonBackToTop.show()
                    else
                        dataBind.buttonBackToTop.hide()

                    // Runs on every scroll event, so loadMoreSvLead receives frequent repeated
                    // calls with the same counts.
                    project?.let {
                        it.first?.let { projectID ->
                            viewModel.loadMoreSvLead(
                                visibleItemCount = visibleItemCount,
                                totalItemCount = totalItemCount,
                                firstVisibleItemPosition = pastVisibleItem,
                                projectId = projectID,
                                adapter = siteVisitLeadAdapter
                            )
                        }
                    }
                }
            })
        }

        // Pull to refresh follows the same reset-and-reload path as a successful stage capture.
        dataBind.swipeRefreshSiteVisitListLead.setOnRefreshListener {
            refreshLeadList()
        }

        dataBind.apply {
            buttonBackToTop.setOnClickListener {
                // Logs an analytics action before scrolling back to the first row.
                AnalyticsConsts.setAnalyticsData("action_lead_back_to_top")
                siteVisitLeadList.smoothScrollToPosition(0)
            }
            imageDrawer.setOnClickListener(this@SiteVisitExperienceFragment)
            fabScanQrCode.setOnClickListener(this@SiteVisitExperienceFragment)
        }
    }

    private fun observeLeadList() {
        viewModel.svProjectLeadList.observe(viewLifecycleOwner, Observer {

            it?.let { projectLead ->

                val list = projectLead.results ?: return@Observer

                // A missing total counts as 0.
                viewModel.totalLeadCount = projectLead.total ?: 0

                // Emptiness comes from the server's total, not from how many leads are held
                // locally.
                if ((projectLead.total ?: 0) < 1) {
                    dataBind.viewListEmpty.rootEmptyView.visibility = View.VISIBLE
                    dataBind.siteVisitLeadList.visibility = View.GONE
                } else {
                    dataBind.viewListEmpty.rootEmptyView.visibility = View.GONE
                    dataBind.siteVisitLeadList.visibility = View.VISIBLE
                }

                // Any page other than the first drops the last entry of leads before appending, so
                // leads must hold a trailing entry by then. A first page clears the list instead.
                // A page already merged into leads and replayed to a new view is not merged again.
                val isNewPage = projectLead !== lastLeadPage
                lastLeadPage = projectLead
                // Whether this is a follow-up page is decided by the view model's page counter,
                // not by anything in the response.
                val isLoadMore = viewModel.page != 1
                if (isNewPage && isLoadMore) {
                    // After removal, size equals the removed index: with 16 entries, index 15 is
                    // removed and position 15 is notified.
                    viewModel.leads.removeAt(viewModel.leads.size - 1)
                    dataBind.siteVisitLeadList.adapter?.notifyItemRemoved(viewModel.leads.size)
                } else if (isNewPage) {
                    // A first page replaces the whole list, so stale leads from a previous load
                    // never mix in.
                    viewModel.leads.clear()
                    dataBind.siteVisitLeadList.adapter?.notifyDataSetChanged()
                }

                if (isNewPage) {
                    viewModel.leads.addAll(list)
                    // Leads are loaded in pages of 15
                    dataBind.siteVisitLeadList.adapter?.notifyItemRangeInserted(
                        (viewModel.page - 1) * LeadRepository.PER_PAGE_LEADS,
                        list.size
                    )
                }

                // Only the first page swaps the shimmer placeholder for the list; later pages just
                // append.
                if (viewModel.page == 1) {
                    dataBind.shimmerSiteVisitListLead.stopShimmer()
                    dataBind.shimmerSiteVisitListLead.hide()
                    dataBind.swipeRefreshSiteVisitListLead.show()
                }
                // Cleared for every non-null page with results, including a replayed one.
                viewModel.isLoading = false

                dataBind.swipeRefreshSiteVisitListLead.isRefreshing = false
            } ?: kotlin.run {
                dataBind.swipeRefreshSiteVisitListLead.hide()
                dataBind.viewListEmpty.rootEmptyView.show()
            }
        })
    }

    /**
     * Builds a non-cancelable stage picker: Save sends the stage id stored in the field's tag,
     * Mark as finished sends viewModel.siteVisitStageFinish.id, and only the close icon or other
     * code dismisses it.
     */
    fun showStageDialog(
        siteVisitStages: ArrayList<SiteVisitStagesResponse>,
        actionClickListener: (siteStageId: String) -> Unit
    ) {
        val builder = context?.let { MaterialAlertDialogBuilder(it) }
        builder?.setCancelable(false)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_alert_sv_stage, null)
        builder?.setView(view)
        val textTitle = view.findViewById<TextView>(R.id.text_title)
        val imageClose = view.findViewById<ImageView>(R.id.image_close)
        val stageAutoComplete = view.findViewById<AutoCompleteTextView>(R.id.auto_complete_stage)
        val save = view.findViewById<Button>(R.id.action_button_save)
        val markAsFinished = view.findViewById<Button>(R.id.action_button_mark_as_finished)
        val progressBarSave = view.findViewById<ProgressBar>(R.id.progress_bar_save)
        val progressBarMarkAsFinished =
            view.findViewById<ProgressBar>(R.id.progress_bar_mark_as_finished)

        textTitle.text = "Stage"

        // When the only stage offered has id "finish", Save is hidden and just Mark as finished is
        // left.
        if (siteVisitStages.count() == 1 && siteVisitStages.first().id == "finish")
            save.hide()

        stageAutoComplete?.run {
            val stageList = ArrayList<String>()
            siteVisitStages.forEach {
                stageList.add(AppUtils.getDefaultString(it.name))
            }
            setAdapter(
                context.let {
                    ArrayAdapter<String>(
                        it,
                        android.R.layout.simple_spinner_dropdown_item,
                        stageList
                    )
                }
            )
            // Passing false sets the text without filtering, so the dropdown still lists every
            // stage.
            setText(siteVisitStages.firstOrNull()?.name, false)
            // The tag starts at the first stage's id; with an empty list it is null, so Save shows
            // the toast instead.
            setTag(R.id.TAG_ID, siteVisitStages.firstOrNull()?.id)
            // Any touch opens the dropdown; returning false lets the view still handle the touch
            // normally.
            setOnTouchListener { v, event ->
                showDropDown()
                false
            }

            // The position indexes siteVisitStages because stageList was built from it in the same
            // order.
            setOnItemClickListener { parent, v, position, id ->
                setTag(R.id.TAG_ID, siteVisitStages[position].id)
            }
        }

        save.setOnClickListener {
            if (stageAutoComplete.getTag(R.id.TAG_ID) != null)
                actionClickListener(stageAutoComplete.getTag(R.id.TAG_ID).toString())
            else
                Toast.makeText(context, "Please select any stage", Toast.LENGTH_SHORT).show()
        }

        markAsFinished.setOnClickListener {
            // Ignores the current selection entirely.
            actionClickListener(AppUtils.getDefaultString(viewModel.siteVisitStageFinish.id))
        }

        // Kept in the field so the close icon and both observers can dismiss it.
        stageAlertDialog = builder?.create()

        imageClose.setOnClickListener {
            stageAlertDialog?.let {
                if (it.isShowing)
                    stageAlertDialog?.dismiss()
            }
        }

        (context as? Activity)?.runOnUiThread {
            stageAlertDialog?.show()
        }
    }

    private fun observeStages() {
        viewModel.siteVisitStages.observe(
            viewLifecycleOwner,
            EventObserver {
                // While a dialog is open, a new stage list is dropped rather than queued.
                if (stageAlertDialog?.isShowing != true) {
                    showStageDialog(it) { siteStageId ->
                        if (it.isNotEmpty())
                            // The lead and site visit ids come from the first stage entry,
                            // combined with the stage id chosen in the dialog.
                            it.firstOrNull()?.let { visitStage ->
                                viewModel.captureLeadStage(
                                    leadId = AppUtils.getDefaultString(visitStage.leadId),
                                    siteVisitId = AppUtils.getDefaultString(visitStage.siteVisitId),
                                    siteStageId = siteStageId
                                )
                            }
                        else {
                            // Reached only when the stage list was empty, for example after
                            // pressing Mark as finished in a dialog with no stages.
                            SellDoSnackBar.showSnackBar(
                                context,
                                (activity as HomeActivity).dataBind.frameDrawerContent,
                                "Invalid Stage",
                                SellDoSnackBar.ERROR
                            )
                            stageAlertDialog?.dismiss()
                        }
                    }
                }
            }
        )
    }

    private fun observeCapturedStage() {
        viewModel.capturedSiteVisitStage.observe(
            viewLifecycleOwner,
            EventObserver {
                // The message is read from the response's top-level "message" field.
                val message = it.asJsonObject?.getAsJsonPrimitive("message")?.asString
                // Any response closes the dialog, whether or not the capture succeeded.
                stageAlertDialog?.dismiss()
                // The comparison ignores case, and a null message never matches.
                if (message.equals("Success", true)) {
                    refreshLeadList()
                }
            }
        )
    }

    private fun observeQrCodeScanResponse() {
        // Collection is tied to the view's lifecycle, so a new view starts collecting again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.qrCodeScanResponse.collect {
                it?.let { qrCodeScanResponse ->
                    viewModel.getSiteVisitDetails(
                        AppUtils.getDefaultString(qrCodeScanResponse.leadId),
                        AppUtils.getDefaultString(qrCodeScanResponse.siteVisitId),
                    )
                    // Reset after use so a restarted collector does not request the same site
                    // visit twice.
                    viewModel.qrCodeScanResponse.value = null
                }
            }
        }
    }

    private fun observeSiteVisitDetails() {
        viewModel.siteVisitDetails.observe(
            viewLifecycleOwner,
            EventObserver {
                // Round-trips the "site_visit" object through Gson into an untyped map, the form
                // both SiteVisit and SiteVisitUtils take.
                val dataJson = Gson().toJson(it.asJsonObject.get("site_visit"))
                val dataMap = Gson().fromJson<HashMap<String, Any>>(
                    dataJson,
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )
                val siteVisit = SiteVisit(dataMap)
                // Only visits of the project being shown are handled; any other scan shows an
                // error naming this project.
                if (siteVisit.projectId == project?.first) {
                    // A visit without a conducted date first goes to the mark-as-conducted screen,
                    // and RESULT_OK there reloads the list.
                    if (siteVisit.conductedOn == null) {
                        SiteVisitUtils.redirectSiteVisitMarkAsConducted(
                            context = context,
                            siteVisitMap = dataMap as HashMap<String, Any?>,
                            resultLauncher = startForResult,
                            isShowSvExperienceReport = true
                        )
                    } else
                        viewModel.getSiteVisitStages(
                            projectId = AppUtils.getDefaultString(project?.first),
                            siteVisitId = AppUtils.getDefaultString(siteVisit.id),
                            leadId = AppUtils.getDefaultString(siteVisit.leadId)
                        )
                } else
                    SellDoSnackBar.showSnackBar(
                        context,
                        (activity as HomeActivity).dataBind.frameDrawerContent,
                        "Please scan valid QR code for ${project?.second}",
                        SellDoSnackBar.ERROR
                    )
            }
        )
    }

    /**
     * Resets the view model's paging state, redraws the adapter from whatever leads now holds,
     * then requests page one again.
     */
    private fun refreshLeadList() {
        viewModel.resetSvLeadList()
        siteVisitLeadAdapter?.notifyDataSetChanged()
        project?.let {
            it.first?.let { id ->
                viewModel.getLeadListByProjectSiteVisit(id)
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_GET_SITE_VISIT_PROJECT_LEAD_LIST -> {
                // The view model may report a start before init has bound the view, hence the
                // initialisation check; only first-page loads show the shimmer.
                if (viewModel.page == 1 && this::dataBind.isInitialized) {
                    dataBind.shimmerSiteVisitListLead.startShimmer()
                    dataBind.shimmerSiteVisitListLead.show()
                    dataBind.swipeRefreshSiteVisitListLead.hide()
                    dataBind.viewListEmpty.rootEmptyView.hide()
                }
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {

    }

    /**
     * Handles failures of any request code.
     */
    override fun onFailure(message: String, requestCode: Int) {
        // Work is posted to the UI thread because the callback's thread is not fixed here.
        activity?.runOnUiThread {
            // A first-page failure replaces the shimmer and list with the empty view; later-page
            // failures keep the leads already shown.
            if (viewModel.page == 1) {
                dataBind.shimmerSiteVisitListLead.stopShimmer()
                dataBind.shimmerSiteVisitListLead.hide()
                dataBind.swipeRefreshSiteVisitListLead.hide()
                dataBind.swipeRefreshSiteVisitListLead.invalidate()
                dataBind.viewListEmpty.rootEmptyView.show()
            }

            SellDoSnackBar.showSnackBar(
                context,
                (activity as HomeActivity).dataBind.frameDrawerContent,
                message, SellDoSnackBar.ERROR
            )
            // Uses the fragment's lifecycleScope, so the side-navigation switch is cancelled if
            // the fragment is destroyed within the 1000 ms delay.
            lifecycleScope.launch {
                delay(1000)
                (activity as? HomeActivity)?.selectDashboardOptionSideNav(0)
            }

        }
    }

    /**
     * Layout inflated by BaseFragment and cast to SiteVisitExperienceFragmentBinding in init.
     */
    override fun layoutId(): Int = R.layout.site_visit_experience_fragment
}
