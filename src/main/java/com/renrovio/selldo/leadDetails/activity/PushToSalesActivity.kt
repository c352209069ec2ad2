/*
 * Drives a screen that assigns a lead to a team or a project, optionally adds one or more sales
 * users, and submits the assignment. Client constants read in init decide whether the team or the
 * project field shows, which sales input (single, multi-chip or none) shows, and whether a sales
 * user is required. Search dialogs feed typed text to ApiCall lookups; onSuccess fills the dialog
 * list, and positiveButtonClick copies the chosen item into the field and into shared state. A
 * team or project must be chosen before sales lookups, because its id filters them. After a
 * successful push the screen returns to HomeActivity.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityPushToSalesBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.PushToSalesResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.model.task.UserListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener, API callback receiver and search-dialog host, so every lookup
 * result and every dialog confirmation comes back through the overrides below.
 */
class PushToSalesActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {
    private lateinit var dataBind: ActivityPushToSalesBinding
    private var dataAdapter: DialogListMapAdapter? = null
    /**
     * List that setDialogListAdapter fills and onSuccess shows or hides; it stays null until
     * assigned from outside, and every use here is null-safe.
     */
    override var iListData: RecyclerView? = null
    private var selectDataFor = ""
    /**
     * Key of the field the open dialog serves; a null assignment is stored as empty, which matches
     * no FIELD_* branch, so later callbacks do nothing field-specific.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }
    override var contextDialog: Context? = this

    /**
     * Field that receives the confirmed dialog choice; positiveButtonClick picks it from
     * iSelectDataFor.
     */
    private var editText: TextInputEditText? = null

    private lateinit var leadRepository: LeadRepository
    /**
     * True under the project strategy: selectedTeamOrProject then holds a project id and is sent
     * as projectId, otherwise it is sent as teamId.
     */
    private var pushLeadStrategy = false
    /**
     * One slot serves both team and project because init shows only one of the two fields.
     */
    private var selectedTeamOrProject = ""
    /**
     * Id of the single chosen sales user; empty means none and is sent as null.
     */
    private var selectedUser = ""
    private var leadId = ""

    /**
     * Last search text typed for each field, handed to filterFromApi when that field's results
     * arrive.
     */
    private var team = ""
    private var project = ""
    private var sales = ""

    private var constantsResponse: ConstantsResponse? = null
    /**
     * Starts as the team message; init switches it to the project message under the project
     * strategy.
     */
    private var inputSalesWarningMessage = ""

    /**
     * Read from the intent before init, which preselects the project when this list holds exactly
     * one entry.
     */
    private var interestedProjectList: ArrayList<LeadDetailBasicResponse.InterestedProjectsItem> =
        ArrayList()

    /**
     * Built once per activity; a null client leaves this null, and LeadRepository receives it as
     * is.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_push_to_sales)

        // Falls back to empty when the extra is absent.
        leadId = intent?.getStringExtra("key_lead_id") ?: ""
        interestedProjectList =
            intent.getSerializableExtra("key_obj_interested_product") as ArrayList<LeadDetailBasicResponse.InterestedProjectsItem>

        // Runs after the binding is set, because init reads and configures the bound views.
        init()
    }

    /**
     * Handles the dialog's confirm button: writes the chosen item into the matching field and
     * updates the ids that later lookups and the push request depend on.
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        when (iSelectDataFor) {
            FIELD_TEAM -> editText = dataBind.inputTeams
            FIELD_PROJECTS -> editText = dataBind.inputProjects
            FIELD_SALES -> editText = dataBind.inputSales
        }
        dataAdapter?.let {
            // Applies only when exactly one item is selected; with zero or several, the fields
            // stay unchanged, but the dialog is still dismissed.
            if (it.selectedItems.size == 1) {
                val selectedData: Pair<String?, String?>? = it.selectedItems.firstOrNull()
                editText?.setText(selectedData?.second)
                // Keeps the id and label on the view itself, next to the shown text.
                editText?.setTag(R.id.TAG_ID, selectedData?.first)
                editText?.setTag(R.id.TAG_VALUE, selectedData?.second)

                when (iSelectDataFor) {
                    FIELD_SALES -> selectedUser = selectedData?.first ?: ""
                    FIELD_TEAM,
                    FIELD_PROJECTS -> {
                        // A new team or project invalidates earlier sales picks, since sales
                        // lookups are filtered by this id, so the single and the multi-chip sales
                        // choices are both cleared.
                        selectedTeamOrProject = selectedData?.first ?: ""

                        /* if any data changed then previously selected sales id remove */
                        selectedUser = ""
                        dataBind.inputSales.text?.clear()
                        selectedSalesIdList.clear()
                        dataBind.chipGroupMultiSales.removeAllViews()
                    }
                }
            }
        }
        // Dismissed in every case, including when nothing was applied.
        dialog?.dismiss()
    }

    /**
     * Builds the search-box watcher for the open dialog, attaches it, and returns it; lookups run
     * on each change once the text is long enough.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        textEmpty: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        // The same view typed as TextView, used only to attach the watcher.
        val inputSith: TextView = inputSearch
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                userInput: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Needs more than two characters, e.g. "ab" sends nothing and "abc" sends a
                // lookup; each further keystroke sends another.
                if ((userInput?.length ?: 0) > 2) {
                    when (iSelectDataFor) {
                        FIELD_TEAM -> {
                            team = userInput.toString()
                            // The empty-state text and loader are passed along so onStarted and
                            // onSuccess can toggle them for this dialog.
                            ApiCall(this@PushToSalesActivity).getTeamMembers(
                                leadRepository,
                                userInput.toString(),
                                "sales",
                                true, arrayOf((textEmpty), (progressLoader))
                            )
                        }
                        FIELD_PROJECTS -> {
                            project = userInput.toString()
                            ApiCall(this@PushToSalesActivity).getProjects(
                                leadRepository,
                                userInput.toString(),
                                "sales",
                                arrayOf<Any?>(arrayOf((textEmpty), (progressLoader)))
                            )
                        }
                        FIELD_SALES -> {
                            sales = userInput.toString()
                            // Sales users are filtered by the selected project under the project
                            // strategy, otherwise by the selected team; the other filter is null.
                            if (pushLeadStrategy) {
                                ApiCall(this@PushToSalesActivity).getSalesPerson(
                                    leadRepository,
                                    userInput.toString(),
                                    teamId = null,
                                    projectId = selectedTeamOrProject,
                                    "sales",
                                    listenerParams = *arrayOf<Any?>(arrayOf((textEmpty), (progressLoader)))
                                )
                            } else {
                                ApiCall(this@PushToSalesActivity).getSalesPerson(
                                    leadRepository,
                                    userInput.toString(),
                                    teamId = selectedTeamOrProject,
                                    projectId = null,
                                    "sales",
                                    listenerParams = *arrayOf<Any?>(arrayOf((textEmpty), (progressLoader)))
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        // Attached before returning, so the caller needn't add it again.
        return textWatcher.also { inputSith.addTextChangedListener(it) }
    }


    /**
     * Routes taps on the three inputs, the submit button and the close icon.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.input_teams -> {
                iSelectDataFor = FIELD_TEAM
                selectQueryListData(true)
            }

            R.id.input_projects -> {
                iSelectDataFor = FIELD_PROJECTS
                selectQueryListData(true)
            }

            R.id.input_sales -> {
                // Checks the visible text, not the stored id, so a field with text typed but no
                // confirmed choice still opens the sales search.
                if (dataBind.inputTeams.text.isNullOrBlank() && dataBind.inputProjects.text.isNullOrBlank()) {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootPushToSales,
                        inputSalesWarningMessage,
                        SellDoSnackBar.WARNING
                    )
                } else {
                    iSelectDataFor = FIELD_SALES
                    selectQueryListData(true)
                }
            }

            R.id.button_push_to_sales -> {
                if (validateData()) {
                    // Exactly one of team and project id is non-null, picked by the strategy; an
                    // empty single user and an empty chip list are both sent as null.
                    ApiCall(this@PushToSalesActivity).pushToSales(
                        leadRepository,
                        leadId,
                        if (pushLeadStrategy) null else selectedTeamOrProject,
                        if (pushLeadStrategy) selectedTeamOrProject else null,
                        selectedUser.ifEmpty { null },
                        selectedSalesIdList.ifEmpty { null }
                    )
                }
            }

            R.id.image_close -> {
                onBackPressed()
            }
        }
    }

    /**
     * Adds a slide-down exit after the normal back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    /**
     * Reads cached client constants to pick which inputs show, sets hints and clear-icon
     * behaviour, and registers the click listeners.
     */
    private fun init() {
        inputSalesWarningMessage = getString(R.string.error_select_team)
        leadRepository = LeadRepository(apiInterface)
        val context: Context = this@PushToSalesActivity
        constantsResponse = ConstantUtils.getConstantsPreference(this)

        constantsResponse?.let {
            // Case-insensitive match, so "Project" also counts; a missing strategy compares false
            // and leaves the team mode.
            if (it.constants?.preSales?.pushLeadStrategy.equals(PROJECT, true)) {
                pushLeadStrategy = true
                AppUtils.show(dataBind.textInputProjects)
                // Preselects only for exactly one interested project, e.g. size 1 fills name and
                // id, while sizes 0 or 2 leave the choice to the user.
                if (interestedProjectList.size == 1) {
                    dataBind.inputProjects.setText(interestedProjectList.first().projectName)
                    selectedTeamOrProject = interestedProjectList.first().projectId
                }
                AppUtils.hide(dataBind.textInputTeams)
                inputSalesWarningMessage = getString(R.string.error_select_project)
            }

            customAllowMultipleUsersOnPushToSales =
                it.constants?.client?.customAllowMultipleUsersOnPushToSales ?: ""

            // Auto-forward hides both sales inputs and wins over the multi-user flag; only "Yes"
            // exactly enables the chip input.
            if (it.constants?.preSales?.autoForward == true) {
                AppUtils.hide(dataBind.textInputSales)
                AppUtils.hide(dataBind.textInputMultiSales)
            } else if (customAllowMultipleUsersOnPushToSales == "Yes") {
                AppUtils.hide(dataBind.textInputSales)
                AppUtils.show(dataBind.textInputMultiSales)
            } else {
                AppUtils.show(dataBind.textInputSales)
                AppUtils.hide(dataBind.textInputMultiSales)
            }
        }

        // Watches the multi-user input: any non-blank text starts a sales lookup once a team or
        // project is chosen, with no length threshold.
        dataBind.inputMultiSales.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
                if (input.toString().isNotBlank()) {
                    // Each branch tests the same id; only the check for the visible field can fire
                    // first, so the message names the right field.
                    when {
                        (dataBind.textInputTeams.isVisible
                                && selectedTeamOrProject.isBlank()) -> {
                            SellDoSnackBar.showSnackBar(
                                this@PushToSalesActivity,
                                dataBind.constraintRootPushToSales,
                                getString(R.string.error_select_team),
                                SellDoSnackBar.ERROR
                            )
                        }

                        (dataBind.textInputProjects.isVisible
                                && selectedTeamOrProject.isBlank()) -> {
                            SellDoSnackBar.showSnackBar(
                                this@PushToSalesActivity,
                                dataBind.constraintRootPushToSales,
                                getString(R.string.error_select_project),
                                SellDoSnackBar.ERROR
                            )
                        }

                        else -> {
                            // No listener views are passed here, so onSuccess finds no empty-state
                            // text or loader to toggle for these results.
                            if (pushLeadStrategy) {
                                ApiCall(this@PushToSalesActivity).getSalesPerson(
                                    leadRepository,
                                    input.toString(),
                                    teamId = null,
                                    projectId = selectedTeamOrProject,
                                    "sales"
                                )
                            } else {
                                ApiCall(this@PushToSalesActivity).getSalesPerson(
                                    leadRepository,
                                    input.toString(),
                                    teamId = selectedTeamOrProject,
                                    projectId = null,
                                    "sales"
                                )
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        dataBind.textInputTeams.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_teams))
        dataBind.textInputProjects.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_projects))

        // The required marker on the sales hint follows the same rule that validateData enforces.
        if (isSalesIdMandatory()) {
            dataBind.textInputSales.hint =
                AppUtils.setRequiredIndicator(context, getString(R.string.hint_sales))
        } else {
            dataBind.textInputSales.hint = getString(R.string.hint_sales)
        }

        // Clearing the team also drops the single sales choice, since it depended on that team.
        dataBind.textInputTeams.setEndIconOnClickListener {
            selectedTeamOrProject = ""
            selectedUser = ""
            dataBind.inputTeams.text?.clear()
            dataBind.inputSales.text?.clear()
        }
        dataBind.textInputProjects.setEndIconOnClickListener {
            selectedTeamOrProject = ""
            selectedUser = ""
            dataBind.inputProjects.text?.clear()
            dataBind.inputSales.text?.clear()
        }
        // Clears only the single sales choice; the team or project stays.
        dataBind.textInputSales.setEndIconOnClickListener {
            selectedUser = ""
            dataBind.inputSales.text?.clear()
        }

        dataBind.inputTeams.setOnClickListener(this)
        dataBind.inputProjects.setOnClickListener(this)
        dataBind.inputSales.setOnClickListener(this)
        dataBind.buttonPushToSales.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
    }

    /**
     * Creates a fresh adapter for each result set and attaches it to the dialog list; with
     * pagination on, the adapter filters by the query and focus returns to the search box.
     */
    private fun setDialogListAdapter(
        dataList: List<Pair<String, String>>,
        userInput: String,
        inputSearch: EditText?,
        isSingleSelection: Boolean = true,
        isPaginationEnable: Boolean = true
    ) {
        // Copies the list, so the adapter gets its own ArrayList.
        dataAdapter = DialogListMapAdapter(this, ArrayList(dataList), isSingleSelection)
        iListData?.adapter = dataAdapter
        if (isPaginationEnable) {
            dataAdapter?.filterFromApi(userInput)
            inputSearch?.requestFocus()
        }
    }

    /**
     * Checks fields in order and stops at the first failure, showing its message and returning
     * false.
     */
    private fun validateData(): Boolean {
        if (dataBind.textInputTeams.isVisible && selectedTeamOrProject.isBlank()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootPushToSales,
                getString(R.string.error_select_team),
                SellDoSnackBar.ERROR
            )
            return false
        }

        if (dataBind.textInputProjects.isVisible && selectedTeamOrProject.isBlank()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootPushToSales,
                getString(R.string.error_select_project),
                SellDoSnackBar.ERROR
            )
            return false
        }

        // A sales user is required only when the single input shows and the client needs it; the
        // chip list is not checked.
        if (dataBind.textInputSales.isVisible && selectedUser.isBlank() && isSalesIdMandatory()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootPushToSales,
                getString(R.string.error_select_sales),
                SellDoSnackBar.ERROR
            )
            return false
        }
        return true
    }

    /**
     * Expects the first extra argument to be an array holding the empty-state text at 0 and the
     * loader at 1; safe casts give null for any other shape, and nothing is shown.
     */
    override fun onStarted(requestCode: Int, vararg textEmpty: Any?) {
        val progressLeader: ProgressBar? = (textEmpty.firstOrNull() as? Array<*>)
            ?.getOrNull(1) as? ProgressBar
        when (requestCode) {
            // push to sales
            LeadRepository.API_PUSH_TO_SALES -> {
                // Swaps the submit button for the page loader while the push request runs.
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonPushToSales,
                    true
                )
            }

            // team members, sales persons, projects
            LeadRepository.API_GET_TEAM_MEMBERS,
            LeadRepository.API_GET_SALES_PERSON,
            LeadRepository.API_GET_PROJECTS -> {
                progressLeader?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns lookup results into (id, label) pairs for the dialog list, or, for the push, confirms
     * it and goes back to the home screen.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg textEmpty: Any?) {
        val textEmptyView = (textEmpty.firstOrNull() as? Array<*>)?.getOrNull(0) as? TextView
        val progressLeader: ProgressBar? = (textEmpty.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar
        when (requestCode) {
            // team members
            LeadRepository.API_GET_TEAM_MEMBERS -> {
                progressLeader?.visibility = View.GONE
                if (response is ArrayList<*>) {
                    val dataList =
                        (response as ArrayList<TeamResponse>).map { Pair(it.id, it.text) }
                    // An empty result hides the list and shows the empty-state text, so earlier
                    // results don't remain visible.
                    if (dataList.isEmpty()) {
                        textEmptyView?.visibility = View.VISIBLE
                        iListData?.visibility = View.GONE
                    } else {
                        textEmptyView?.visibility = View.GONE
                        iListData?.visibility = View.VISIBLE
                        setDialogListAdapter(dataList, team, dataBind.inputTeams)
                    }
                }
            }

            // projects
            LeadRepository.API_GET_PROJECTS -> {
                progressLeader?.visibility = View.GONE
                if (response is ArrayList<*>) {
                    val dataList =
                        (response as ArrayList<TeamResponse>).map { Pair(it.id, it.text) }
                    if (dataList.isEmpty()) {
                        textEmptyView?.visibility = View.VISIBLE
                        iListData?.visibility = View.GONE
                    } else {
                        textEmptyView?.visibility = View.GONE
                        iListData?.visibility = View.VISIBLE
                        setDialogListAdapter(dataList, project, dataBind.inputProjects)
                    }
                }
            }

            // sales persons
            LeadRepository.API_GET_SALES_PERSON -> {
                progressLeader?.visibility = View.GONE
                if (response is ArrayList<*>) {
                    val dataList =
                        (response as ArrayList<UserListResponse>).map { Pair(it.id, it.text) }
                    if (dataList.isEmpty()) {
                        textEmptyView?.visibility = View.VISIBLE
                        iListData?.visibility = View.GONE
                    } else {
                        textEmptyView?.visibility = View.GONE
                        iListData?.visibility = View.VISIBLE
                        setDialogListAdapter(dataList as List<Pair<String, String>>, sales, dataBind.inputSales)

                        // In multi-user mode the same results also feed the chip input's dropdown,
                        // keyed by user id.
                        if (customAllowMultipleUsersOnPushToSales == "Yes") {
                            showSalesUsers(
                                dataBind.inputMultiSales,
                                dataBind.chipGroupMultiSales,
                                selectedSalesIdList,
                                dataList.toMap()
                            )
                        }
                    }
                }
            }

            // push to sales
            LeadRepository.API_PUSH_TO_SALES -> {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar,
                    dataBind.buttonPushToSales,
                    false
                )

                // The cast runs inside AppUtils.handleException, and the result is treated as
                // nullable.
                val pushToSalesResponse: PushToSalesResponse? =
                    AppUtils.handleException<PushToSalesResponse> {
                        response as PushToSalesResponse
                    } as PushToSalesResponse?

                AnalyticsConsts.setAnalyticsData("action_push_to_sales")

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootPushToSales,
                    "The lead has been assigned to " + pushToSalesResponse?.assignedSalesPersonName,
                    SellDoSnackBar.SUCCESS
                )

                // Waits one second so the success message can be seen; lifecycleScope cancels the
                // move if the activity is destroyed first.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1000)
                    // CLEAR_TOP with NEW_TASK brings the home screen forward and clears activities
                    // above it; the extra flag is set to true.
                    startActivity(
                        Intent(this@PushToSalesActivity, HomeActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK).apply {
                                putExtra("key_is_refresh_lead_list", true)
                            },
                    )
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
                }
            }
        }
    }

    /**
     * Resets the submit loader and shows the message for every request code, lookups included.
     */
    override fun onFailure(message: String, requestCode: Int) {
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonPushToSales, false)
        SellDoSnackBar.showSnackBar(
            this,
            dataBind.constraintRootPushToSales,
            message,
            SellDoSnackBar.ERROR
        )
    }

    /**
     * Required for every client except one id, which differs between dev and other builds; a
     * missing client id counts as required.
     */
    private fun isSalesIdMandatory(): Boolean {
        val clientId = constantsResponse?.constants?.client?.id
        return if (AppUtils.isDevBuild()) {
            clientId != "5b9247c58e7b6d230ba577aa"
        } else {
            clientId != "63d8b88b4443ae5290341327"
        }
    }

    /**
     * FIELD_* values are the keys stored in iSelectDataFor; PROJECT is matched without case
     * against the push strategy constant.
     */
    companion object {
        private const val FIELD_TEAM = "Team"
        private const val FIELD_PROJECTS = "Projects"
        private const val FIELD_SALES = "Sales"
        private const val PROJECT = "project"
    }

    /**
     * Ids of users added as chips; showSalesUsers gets this same list, so adding or removing chips
     * changes what the push sends.
     */
    private val selectedSalesIdList = mutableListOf<String>()
    /**
     * Copied from client constants in init; only the exact value "Yes" enables the chip input.
     */
    var customAllowMultipleUsersOnPushToSales = ""

    // Function to set up AutoCompleteTextView
    private fun showSalesUsers(autoComplete: AutoCompleteTextView, chipGroup: ChipGroup, currentTags: MutableList<String>, allTags: Map<String, String>) {
        // Adds a chip for the selected key unless it is empty or already selected
        fun addTag(tag: String) {
            // Skips empty or already chosen ids, so picking the same user twice still gives one
            // chip.
            if (tag.isNotEmpty() && !currentTags.contains(tag)) {
                addChipToGroup(tag, chipGroup, currentTags, allTags)
                currentTags.add(tag)
            }
        }

        // Keys and values come from the same map in the same order, so index i of both lists
        // belongs to one user.
        val nameList = allTags.keys.toList()
        val names = allTags.values.toList()

        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            names
        )
        // The dropdown shows names only; ids are found again on selection.
        autoComplete.setAdapter(adapter)

        // To handle autocomplete selection event
        autoComplete.setOnItemClickListener { parent, view, position, id ->
            // Clear the text and add selected chip
            autoComplete.setText("")

            // The dropdown text is cleared first, so the next search starts empty.
            val selectedName = parent.getItemAtPosition(position) as String

            // Maps the name back to its id by position; if two users share a name, indexOf returns
            // the first, so both picks add that user's id.
            addTag(nameList[names.indexOf(selectedName)])
        }
    }

    // Function to add a chip to the ChipGroup
    private fun addChipToGroup(tag: String,
                       chipGroup: ChipGroup,
                       currentTags: MutableList<String>,
                       allTags: Map<String, String>
    ) {
        // Labels the chip with the user's name from the map; its close icon is the only way to
        // remove it.
        val chip = Chip(this)
        chip.text = allTags.get(tag)
        chip.isClickable = true
        chip.isCheckable = false
        chip.isCloseIconVisible = true

        // Remove the chip when clicked on the close icon
        chip.setOnCloseIconClickListener {
            // Removes both the chip and its id, keeping the view and the submitted list in step.
            chipGroup.removeView(chip)
            currentTags.remove(tag)
        }

        chipGroup.addView(chip)
    }
}
