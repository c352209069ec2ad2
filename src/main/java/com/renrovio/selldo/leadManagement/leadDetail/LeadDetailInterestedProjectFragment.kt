/*
 * Shows a lead's interested projects in a list and lets the user add, edit, remove, map, brochure
 * or schedule a visit for each one. The list lives in a LiveData owned by LeadDetailActivity,
 * which this fragment shares and observes, so every change rebuilds the adapter. Tapping a row
 * builds a set of action labels and shows them in a bottom sheet, and onItemClickListener
 * dispatches on the chosen label. Adding projects goes through ApiCall with this fragment as the
 * ApiListener, and onSuccess merges the returned items into the shared list. Edit and brochure
 * screens return through startForResult, which replaces the edited item in place.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentLeadDetailInterestedProjectBinding
import com.renrovio.selldo.leadDetails.activity.AddInventoryActivity
import com.renrovio.selldo.leadDetails.activity.ComposeEmailActivity
import com.renrovio.selldo.leadDetails.activity.EditInterestedProjectActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall

/**
 * Acts as its own ApiListener, so every ApiCall(this) made here reports back through onStarted,
 * onSuccess and onFailure below.
 */
class LeadDetailInterestedProjectFragment : BaseFragment(), ApiListener {

    private lateinit var dataBind: FragmentLeadDetailInterestedProjectBinding
    private var leadDetailActivity: LeadDetailActivity? = null

    /**
     * Placeholder that observeInterestedProjectList replaces with the activity's LiveData, so both
     * read and write one shared instance.
     */
    private var leadDetailInterestedProjectList: MutableLiveData<ArrayList<LeadDetailBasicResponse.InterestedProjectsItem>> =
        MutableLiveData()
    override fun layoutId(): Int = R.layout.fragment_lead_detail_interested_project

    override fun setupBindings() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast runs inside AppUtils.handleException, and every later use of leadDetailActivity
        // goes through ?., so a null here turns those steps into no-ops.
        leadDetailActivity = AppUtils.handleException { activity as LeadDetailActivity }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LeadDetailInterestedProjectFragment = LeadDetailInterestedProjectFragment()
    }

    override fun init() {
        // observeInterestedProjectList runs here, after dataBind is set, because its observer
        // writes into dataBind views.
        dataBind = setDataBinding(viewDataBinding as FragmentLeadDetailInterestedProjectBinding)

        observeInterestedProjectList()
        // String?.equals returns false for a null receiver, so the add button is hidden only when
        // the strategy is exactly allow_duplicates_at_project_level; a missing strategy keeps it
        // visible.
        if (leadDetailActivity?.constantsResponse?.constants?.client?.customLeadStrategy.equals(
                "allow_duplicates_at_project_level")
        ) {
            dataBind.fabAddInterestedProject.visibility = View.GONE
        }
    }

    override fun handleViews() {
        dataBind.textTitle.text = "Interested " + leadDetailActivity?.productLabel
        // The product label is pluralised by appending "s" before being placed into the empty-list
        // message.
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_interested_project, leadDetailActivity?.productLabel+"s")
        val listInterestedProject = dataBind.listInterestedProject
        // The != false test passes for true and for null, so scroll-hiding is attached unless the
        // lead is known not to be the user's.
        if (leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine != false) {
            AppUtils.hideFabOnScroll(listInterestedProject, dataBind.fabAddInterestedProject)
        }


        listInterestedProject.addItemDecoration(
            DividerItemDecoration(
                listInterestedProject.context,
                DividerItemDecoration.VERTICAL
            )
        )

        dataBind.imageButtonBack.setOnClickListener {
            leadDetailActivity?.onBackPressed()
        }

        dataBind.fabAddInterestedProject.setOnClickListener {

            // The client-specific branch offers only projects the current user is associated with;
            // the else branch offers every project from the constants response.
            if (AppUtils.isHiLivingOrGoldenCreek(leadDetailActivity?.constantsResponse))
            {
                val listinterestedProject =
                    leadDetailActivity?.leadDetailInterestedProjectList?.value
                if (listinterestedProject != null) {
                    // IDs already on the lead, used to exclude them from the picker.
                    val interested: List<String?> = listinterestedProject.map { it.projectId }

                    val listOfAssociatedProjects =
                        leadDetailActivity?.currentUserAssociatedProjectsLive?.value
                    if (listOfAssociatedProjects != null) {
                        // Builds an id-to-name map of associated projects not yet on the lead,
                        // dropping any with a null id or name. Example: interested [p1],
                        // associated [p1, p2, p3 with no name] gives {p2: its name}.
                        val notAddedProducts =
                            listOfAssociatedProjects.filterNot { pro -> interested.contains(pro.projectId) }
                                .filter { it.projectId != null && it.projectName != null }
                                .associate {
                                    it.projectId!! to it.projectName!!
                                }
                        leadDetailActivity?.constantsResponse?.let {
                            AppUtils.showProductListDialog(
                                it,
                                activity, notAddedProducts, false
                            )

                            { selectedItemsId ->
                                val selectedProjectIds =
                                    notAddedProducts.filter { selectedItemsId.contains(it.key) }.keys.toList()

                                // An empty selection does not call the API; it shows a warning
                                // snackbar on the activity's root view instead.
                                if (selectedItemsId.isNotEmpty())
                                    leadDetailActivity?.let { leadActivity ->
                                        leadActivity.leadId?.let {
                                            // The request's progress and result come back to this
                                            // fragment's ApiListener methods.
                                            ApiCall(this).addInterestedProjects(
                                                leadActivity.leadRepository, it,
                                                selectedProjectIds
                                            )
                                        }
                                    }
                                else {
                                    leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                                        SellDoSnackBar.showSnackBar(
                                            activity,
                                            it,
                                            getString(R.string.warning_nothing_is_selected),
                                            SellDoSnackBar.WARNING
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }
            else{
                val listinterestedProject =
                    leadDetailActivity?.leadDetailInterestedProjectList?.value
                if (listinterestedProject != null) {
                    val interested: List<String?> = listinterestedProject.map { it.projectId }

                    leadDetailActivity?.constantsResponse?.let {
                        // Unlike the branch above, entries are not filtered for null ids or names
                        // before being put into the map.
                        ConstantUtils.getProjects(it)?.let { projects ->
                            val notAddedProducts =
                                projects.filterNot {
                                        pro -> interested.contains(pro.id)
                                }.associate {
                                    it.id to it.name
                                }

                            leadDetailActivity?.constantsResponse?.let {

                                AppUtils.showProductListDialog(
                                    it,
                                    activity, notAddedProducts, false
                                )

                                { selectedItemsId ->
                                    val selectedProjectIds =
                                        notAddedProducts.filter { selectedItemsId.contains(it.key) }.keys.toList()

                                    if (selectedItemsId.isNotEmpty())
                                        leadDetailActivity?.let { leadActivity ->
                                            leadActivity.leadId?.let {
                                                ApiCall(this).addInterestedProjects(
                                                    leadActivity.leadRepository, it,
                                                    selectedProjectIds
                                                )
                                            }
                                        }
                                    else {
                                        leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                                            SellDoSnackBar.showSnackBar(
                                                activity,
                                                it,
                                                getString(R.string.warning_nothing_is_selected),
                                                SellDoSnackBar.WARNING
                                            )
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // The condition is true only when isIsMine is explicitly false; null or true leave the
            // button shown.
            if (!(leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine == null || leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine!!)) {
                dataBind.fabAddInterestedProject.hide()
            }
        }
    }

    /**
     * Dispatches on the label text, so each case must match the strings built in
     * observeInterestedProjectList exactly, including the interpolated site-visit label.
     */
    private fun onItemClickListener(
        action: String,
        interestedProject: LeadDetailBasicResponse.InterestedProjectsItem?
    ) {
        when (action) {
            "Open in Map" -> {
                // Does nothing when the project has no location.
                interestedProject?.projectLocation?.let {
                    AnalyticsConsts.setAnalyticsData("action_ip_open_map")
                    val gmmIntentUri =
                        Uri.parse("google.navigation:q=" + it.lat + "," + it.lng)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Pins the intent to the Google Maps activity; resolveActivity then returns
                    // null when that app is absent, and the intent is not started.
                    mapIntent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity"
                    )
                    if (activity?.packageManager?.let { packageManager -> mapIntent.resolveActivity(packageManager) } != null) {
                        mapIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(mapIntent)
                    }
                }
            }
            "Schedule ${leadDetailActivity?.siteVisitLabel}" -> {
                AnalyticsConsts.setAnalyticsData("action_ip_schedule_site_visit")
                leadDetailActivity?.let {
                    it.redirectToSiteVisitActivity(
                        leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value,
                        interestedProject?.projectId,
                        interestedProject?.projectName
                    )
                }

            }
            "Send Brochure" -> {
                // A brochure already marked "sent" only shows a success snackbar instead of
                // opening the composer again.
                if (interestedProject?.brochureStatus == "sent") {
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                        SellDoSnackBar.showSnackBar(
                            activity,
                            it,
                            getString(R.string.success_brochure_sent),
                            SellDoSnackBar.SUCCESS
                        )
                    }
                } else {
                    AnalyticsConsts.setAnalyticsData("action_ip_send_brochure")
                    // Null when the lead's basic response has not loaded; the extra is then put as
                    // null.
                    val listOfEmails =
                        leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.let {
                            LeadActionUtils.Email.getEmailList(
                                it
                            )
                        }
                    val intent = Intent(context, ComposeEmailActivity::class.java)
                    intent.putExtra("key_project_name", interestedProject?.projectName)
                    intent.putExtra("key_project_id", interestedProject?.projectId)
                    intent.putExtra("key_lead_id", leadDetailActivity?.leadId)
                    intent.putExtra("key_obj_email_list", listOfEmails)
                    intent.putExtra("key_selected_position", 0)
                    // Launched through startForResult so the composer's returned project and
                    // message are applied on return.
                    startForResult.launch(intent)
                    activity?.overridePendingTransition(
                        R.anim.slide_in_up,
                        R.anim.no_animation
                    )
                }
            }

            "Add Inventory" -> {

                AnalyticsConsts.setAnalyticsData("action_ip_add_inventory")

                val intent = Intent(activity, AddInventoryActivity::class.java)
                intent.putExtra(
                    "key_obj_basic_response",
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value
                )
                intent.putExtra("key_obj_interested_product", interestedProject)
                // Started with plain startActivity, so nothing comes back to this fragment when
                // the inventory screen closes.
                startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_animation
                )
            }
            "Edit" -> {
                val intent = Intent(activity, EditInterestedProjectActivity::class.java)

                intent.putExtra("key_ip_stage", interestedProject?.stage)

                intent.putExtra("key_ip_close_date", interestedProject?.closeDate)

                intent.putExtra("key_ip_value", interestedProject?.value)

                intent.putExtra("key_ip_id", interestedProject?.id)

                intent.putExtra("key_lead_id", leadDetailActivity?.leadId)

                intent.putExtra(
                    "key_obj_basic_response",
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value
                )

                intent.putExtra("key_obj_interested_product", interestedProject)

                // Launched for a result so the edited project replaces the old entry in the shared
                // list.
                startForResult.launch(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_animation
                )
            }
            "Remove" -> interestedProject?.id?.let {
                showRemoveProductDialog(
                    it
                )
            }
        }
    }

    private fun observeInterestedProjectList() {
        // Falls back to the client id "0" when the constants response has no client id.
        val AparnaUsingLeadQA = AppUtils.testForAparnaUsingTestQA(leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0")

        // Shares the activity's LiveData; a fresh empty one is used if the activity is
        // unavailable.
        leadDetailInterestedProjectList = leadDetailActivity?.leadDetailInterestedProjectList ?: MutableLiveData()

        if(AppUtils.isHiLivingOrGoldenCreek(leadDetailActivity?.constantsResponse))
        {
            val list = leadDetailActivity?.currentUserAssociatedProjectsLive?.value
            if (list != null) {
                // Keeps only the interested projects that match one of the associated projects.
                val interestedProjects = leadDetailActivity?.leadDetailInterestedProjectList?.value
                // removeIf edits the list in place without posting a new value; the observer added
                // below still receives the filtered list as the current value once it becomes
                // active.
                interestedProjects?.removeIf {
                    it?.projectId == null || list.none { associated -> associated?.projectId == it.projectId }
                }
            }
        }

        leadDetailInterestedProjectList.observe(this) {
            dataBind.viewListEmpty.rootEmptyView.visibility =
                if (it.size < 1) View.VISIBLE else View.GONE
            // Every emission creates a new adapter rather than updating the existing one.
            dataBind.listInterestedProject.adapter = InterestedProjectsAdapter(
                activity,
                leadDetailActivity?.constantsResponse,
                it,
                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine,
            ) { item ->
                val actionNames = ArrayList<String>()
                // Active projects get: Schedule when the visit status is one of the four listed,
                // always Open in Map, Send Brochure when email is enabled and a primary email
                // exists, and, unless the test-QA flag is set, Add Inventory (if inventoryEnabled
                // is true), Edit and Remove. Inactive projects get only Remove, again unless the
                // flag is set. Example: active, status "scheduled", email disabled, flag false,
                // inventoryEnabled null gives Open in Map, Edit, Remove.
                if (item.isProjectActive) {
                    if (listOf(
                            "pending",
                            "Not Scheduled",
                            "missed",
                            "conducted"
                        ).contains(item.siteVisitStatus)
                    ) actionNames.add("Schedule ${leadDetailActivity?.siteVisitLabel}")

                    actionNames.add("Open in Map")
                    if (leadDetailActivity?.enableCommunication?.email == true && leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.uiPrimaryEmail != null) actionNames.add(
                        "Send Brochure"
                    )
                    if(!AparnaUsingLeadQA) {
                        if(item.inventoryEnabled==true)
                            actionNames.add("Add Inventory")
                        actionNames.add("Edit")
                        actionNames.add("Remove")
                    }
                } else if(!AparnaUsingLeadQA) actionNames.add("Remove")

                showInterestedProductsBottomSheet(actionNames, item, "Interested " + leadDetailActivity?.productLabel)
            }
        }
    }

    internal fun showInterestedProductsBottomSheet(
        bottomSheetActions: ArrayList<String>,
        interestedProperty: LeadDetailBasicResponse.InterestedProjectsItem?,
        title: String?
    ) {

        // Returns without showing anything when constants are loaded and managing the lead is not
        // allowed; with no constants loaded the sheet is still shown.
        if (leadDetailActivity?.constantsResponse != null && !ConstantUtils.isAllowedManageLeadToManager(
                context,
                leadDetailActivity?.constantsResponse!!
            )
        ) return

        BottomSheetUtils.showBottomSheet(
            context,
            title.orEmpty(),
            BottomSheetListAdapter(bottomSheetActions) {
                // The sheet returns a position, which is mapped back to its label and passed to
                // the dispatcher.
                onItemClickListener(bottomSheetActions[it], interestedProperty)
            }
        )
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                // The returned item, if any, replaces the list entry that has the same id; an id
                // not found in the list is ignored.
                val leadDetailInterestedProject: LeadDetailBasicResponse.InterestedProjectsItem? =
                    data?.getSerializableExtra("key_project") as LeadDetailBasicResponse.InterestedProjectsItem?

                leadDetailInterestedProject?.let{
                    val items = leadDetailActivity?.leadDetailInterestedProjectList?.value
                    val index = items?.indexOfFirst { prop -> prop?.id == leadDetailInterestedProject.id } ?: -1
                    if (index != -1) {
                        // The returned item's projectName is replaced by the name of the list
                        // entry sharing its projectId, or by an empty string when no entry
                        // matches.
                        val projectname = items?.firstOrNull { item -> item?.projectId == leadDetailInterestedProject.projectId}
                        leadDetailInterestedProject.projectName = projectname?.projectName ?: ""
                        items?.set(index, leadDetailInterestedProject)
                        // Reassigning the value notifies observers, which rebuilds the adapter
                        // with the updated item.
                        leadDetailActivity?.leadDetailInterestedProjectList?.value = items
                    }
                }
                // Any message returned by the launched screen is shown as a success snackbar,
                // whether or not a project came back.
                data?.getStringExtra("arg_message")?.let {
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let { view ->
                        SellDoSnackBar.showSnackBar(context,
                            view, it, SellDoSnackBar.SUCCESS)
                    }
                }
            }
        }

    /**
     * Asks for confirmation first; the removal itself is delegated to
     * LeadDetailActivity.removeProduct with the item id.
     */
    private fun showRemoveProductDialog(productId: String) {
        SellDoAlertDialog.run {
            setTitle("Remove ${leadDetailActivity?.productLabel}")
            setContent(getString(R.string.dialog_message_remove_property))
            setShowButton(true)
            setButtonText(getString(R.string.dialog_button_remove))
            showAlertDialog(context, {
                leadDetailActivity?.removeProduct(productId)
            })
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // A progress indicator is shown at the start of each request this fragment issues and
        // dismissed in onSuccess or onFailure.
        GifProgress.getInstance().showProgress(context)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()
        AnalyticsConsts.setAnalyticsData("action_add_interested_product")
        val interestedItems =
            AppUtils.handleException { response as? ArrayList<LeadDetailBasicResponse.InterestedProjectsItem> }
        val listItems = this.leadDetailActivity?.leadDetailInterestedProjectList?.value
        if (listItems != null) {

            if (AppUtils.isHiLivingOrGoldenCreek(leadDetailActivity?.constantsResponse)) {
                // In the HiLiving/GoldenCreek case, existing items are appended only when this
                // fragment has a list to keep.
                if ((leadDetailInterestedProjectList.value != null ) &&
                    (interestedItems != null)) {
                    // New items come first and existing ones follow. Example: existing [A, B] and
                    // response [C] give [C, A, B].
                    interestedItems.addAll(listItems)
                }
            } else {
                interestedItems?.addAll(listItems)
            }
        }


        // The merged list is written back to the activity's LiveData, which triggers this
        // fragment's observer.
        leadDetailActivity?.leadDetailInterestedProjectList?.value = interestedItems
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Failures only dismiss the progress indicator and show the server message as an error
        // snackbar; the list is left unchanged.
        GifProgress.getInstance().dismissProgress()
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
