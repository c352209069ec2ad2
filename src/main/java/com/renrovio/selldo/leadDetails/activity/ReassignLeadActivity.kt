/*
 * Collects a team or project and then a sales user through the shared search dialog of
 * SearchQueryListDataDialog. It sends them, with the lead id from the key_lead_id extra, in the
 * reassign request. iSelectDataFor records which field opened the dialog. The text watcher uses it
 * to choose the team, project or sales search; onSuccess turns the results into id and text pairs
 * for DialogListMapAdapter; and positiveButtonClick writes the chosen pair back to the field and
 * to selectedTeamOrProject or selectedUser. pushLeadStrategy decides whether the chosen id travels
 * as a team or as a project, in both the sales search and the reassign call.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityReassignLeadBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.model.task.UserListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen that hands a lead over to another sales user, picked within a team or a project. As on
 * the push to sales screen, the client's push strategy decides which of the two fields is shown.
 */
class ReassignLeadActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {
    private lateinit var dataBind: ActivityReassignLeadBinding
    private var dataAdapter: DialogListMapAdapter? = null
    /**
     * The dialog's result list; onSuccess shows or hides it, and setDialogListAdapter attaches
     * each new adapter to it.
     */
    override var iListData: RecyclerView? = null
    private var selectDataFor = ""
    /**
     * A null set through the interface is stored as an empty string, so no field branch matches
     * until a field is picked.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }
    /**
     * Points at this activity from the moment the object is built.
     */
    override var contextDialog: Context? = this

    /**
     * The field that the last dialog writes into, chosen in positiveButtonClick from
     * iSelectDataFor.
     */
    private var editText: TextInputEditText? = null

    private lateinit var leadRepository: LeadRepository
    /**
     * True means the project field replaces the team field, and selectedTeamOrProject is sent as a
     * project id.
     */
    private var pushLeadStrategy = false
    /**
     * Id of the picked team or project, or empty; the sales field and validateData both check it.
     */
    private var selectedTeamOrProject = ""
    private var selectedUser = ""
    /**
     * Empty when the extra is missing; it is then sent empty in the reassign call.
     */
    private var leadId = ""

    /**
     * Last search text typed for each field, handed to the adapter when that field's results
     * arrive.
     */
    private var team = ""
    private var project = ""
    private var sales = ""

    private var constantsResponse: ConstantsResponse? = null
    /**
     * Shown when the sales field or the reassign button is used before a team or project is
     * picked; init switches it to the project text under the project strategy.
     */
    private var inputSalesWarningMessage = ""

    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_reassign_lead)

        leadId = intent?.getStringExtra("key_lead_id") ?: ""

        init()
    }

    private fun init() {
        inputSalesWarningMessage = getString(R.string.error_select_team)
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(this)

        // The project field starts hidden, and only the project strategy shows it and hides teams
        // instead, so exactly one of the two is visible.
        AppUtils.hide(dataBind.textInputProjects)
        constantsResponse?.let {
            // The comparison ignores case, so Project also selects the project field; a missing
            // strategy gives false and keeps the team field.
            if (it.constants?.preSales?.pushLeadStrategy.equals(PROJECT, true)) {
                pushLeadStrategy = true
                AppUtils.show(dataBind.textInputProjects)
                AppUtils.hide(dataBind.textInputTeams)
                inputSalesWarningMessage = getString(R.string.error_select_project)
            }
        }

        // All three hints get the required marker, including the one whose field is hidden.
        dataBind.textInputTeams.hint =
            AppUtils.setRequiredIndicator(this, getString(R.string.hint_teams))
        dataBind.textInputProjects.hint =
            AppUtils.setRequiredIndicator(this, getString(R.string.hint_projects))
        dataBind.textInputSales.hint =
            AppUtils.setRequiredIndicator(this, getString(R.string.hint_sales))

        dataBind.inputTeams.setOnClickListener(this)
        dataBind.inputProjects.setOnClickListener(this)
        dataBind.inputSales.setOnClickListener(this)
        dataBind.buttonReassign.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
    }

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
                // Sales users are searched within the chosen team or project.
                if (selectedTeamOrProject.isBlank()) {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootReassignLead,
                        inputSalesWarningMessage,
                        SellDoSnackBar.WARNING
                    )
                } else {
                    iSelectDataFor = FIELD_SALES
                    selectQueryListData(true)
                }
            }

            R.id.button_reassign -> {
                if (validateData()) {
                    // The first of the two id arguments is null under the project strategy and the
                    // second is null under the team strategy, so selectedTeamOrProject is sent in
                    // exactly one of them.
                    ApiCall(this@ReassignLeadActivity).reassignLead(
                        leadRepository,
                        leadId,
                        if (pushLeadStrategy) null else selectedTeamOrProject,
                        if (pushLeadStrategy) selectedTeamOrProject else null,
                        selectedUser
                    )
                }
            }

            R.id.image_close -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    /**
     * Applies the single selected item to the field that opened the dialog. A new team or project
     * clears the sales user picked within the previous one.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (iSelectDataFor) {
            // Any other iSelectDataFor value leaves editText pointing at the field from the
            // previous dialog.
            FIELD_TEAM -> editText = dataBind.inputTeams
            FIELD_PROJECTS -> editText = dataBind.inputProjects
            FIELD_SALES -> editText = dataBind.inputSales
        }
        dataAdapter?.let {
            // Only a single selection is applied; with none or several, the fields stay as they
            // were and the dialog just closes.
            if (it.selectedItems.size == 1) {
                val selectedData = it.selectedItems.firstOrNull()
                editText?.setText(selectedData?.second)
                // The id and text are also kept as tags on the field, under TAG_ID and TAG_VALUE.
                editText?.setTag(R.id.TAG_ID, selectedData?.first)
                editText?.setTag(R.id.TAG_VALUE, selectedData?.second)

                when (iSelectDataFor) {
                    FIELD_SALES -> selectedUser = selectedData?.first ?: ""
                    FIELD_TEAM,
                    FIELD_PROJECTS -> {
                        selectedTeamOrProject = selectedData?.first ?: ""
                        selectedUser = ""
                        // The sales text is cleared together with selectedUser, so the screen
                        // shows no user for the new team or project.
                        dataBind.inputSales.text?.clear()
                    }
                }
            }
        }
        dialogInterface?.dismiss()
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(userInput: CharSequence?, start: Int, before: Int, count: Int) {
                // Searches start from the third character.
                if ((userInput?.length ?: 0) > 2) {
                    // Order matters: the callbacks read index 0 as the empty-state TextView and
                    // index 1 as the ProgressBar.
                    val views = arrayOf(emptyMessageView, progressLoader)
                    when (iSelectDataFor) {
                        FIELD_TEAM -> {
                            team = userInput.toString()
                            ApiCall(this@ReassignLeadActivity).getTeamMembers(
                                leadRepository, team, "sales", true, views
                            )
                        }

                        FIELD_PROJECTS -> {
                            project = userInput.toString()
                            ApiCall(this@ReassignLeadActivity).getProjects(
                                leadRepository, project, "sales", arrayOf<Any?>(views)
                            )
                        }

                        FIELD_SALES -> {
                            sales = userInput.toString()
                            // The chosen id goes in teamId or projectId to match pushLeadStrategy,
                            // with the other one null, so users are searched within the picked
                            // team or project.
                            ApiCall(this@ReassignLeadActivity).getSalesPerson(
                                leadRepository,
                                sales,
                                teamId = if (pushLeadStrategy) null else selectedTeamOrProject,
                                projectId = if (pushLeadStrategy) selectedTeamOrProject else null,
                                department = "sales",
                                listenerParams = *arrayOf<Any?>(views)
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    private fun setDialogListAdapter(dataList: List<Pair<String, String>>, userInput: String, inputSearch: EditText?) {
        // A new adapter is built for each result set, from a fresh ArrayList copy of the pairs,
        // and replaces the one on the list.
        dataAdapter = DialogListMapAdapter(this, ArrayList(dataList), true)
        iListData?.adapter = dataAdapter
        dataAdapter?.filterFromApi(userInput)
        // Focus moves to the screen field that matches the kind of search.
        inputSearch?.requestFocus()
    }

    private fun validateData(): Boolean {
        // The checks run in order and stop at the first failure, so only one error is shown: the
        // team or project first, then the sales user.
        if (selectedTeamOrProject.isBlank()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootReassignLead,
                inputSalesWarningMessage,
                SellDoSnackBar.ERROR
            )
            return false
        }
        if (selectedUser.isBlank()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootReassignLead,
                getString(R.string.error_select_sales),
                SellDoSnackBar.ERROR
            )
            return false
        }
        return true
    }

    /**
     * The first vararg of a search is the array of the dialog's empty-state TextView and
     * ProgressBar.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_REASSIGN_LEAD -> AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonReassign, true)
            // Only index 1, the ProgressBar, is shown here; when the first param is not an array,
            // nothing changes.
            LeadRepository.API_GET_TEAM_MEMBERS, LeadRepository.API_GET_SALES_PERSON, LeadRepository.API_GET_PROJECTS -> ((param.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar)?.visibility = View.VISIBLE
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Both lookups give null when the first param is missing or is not an array, and the ?.
        // calls below then do nothing.
        val textEmptyView = (param.firstOrNull() as? Array<*>)?.getOrNull(0) as? TextView
        val progressLoader = (param.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar
        when (requestCode) {
            // team members, projects, sales persons
            LeadRepository.API_GET_TEAM_MEMBERS, LeadRepository.API_GET_PROJECTS, LeadRepository.API_GET_SALES_PERSON -> {
                progressLoader?.visibility = View.GONE
                // A response that is not an ArrayList leaves the dialog as it was, apart from the
                // hidden loader.
                if (response is ArrayList<*>) {
                    val dataList = when (requestCode) {
                        // Sales results and team or project results have different types, but both
                        // become (id, text) pairs: the id becomes the selection's first value and
                        // the text is what the field shows.
                        LeadRepository.API_GET_SALES_PERSON -> (response as ArrayList<UserListResponse>).map { Pair(it.id, it.text) }
                        else -> (response as ArrayList<TeamResponse>).map { Pair(it.id, it.text) }
                    }
                    // An empty result shows the empty-state text and hides the list instead of
                    // attaching an empty adapter.
                    if (dataList.isEmpty()) {
                        textEmptyView?.visibility = View.VISIBLE
                        iListData?.visibility = View.GONE
                    } else {
                        textEmptyView?.visibility = View.GONE
                        iListData?.visibility = View.VISIBLE
                        // Each result set is filtered with the text typed for its own field and
                        // moves focus to that field.
                        when (requestCode) {
                            LeadRepository.API_GET_TEAM_MEMBERS -> setDialogListAdapter(dataList as List<Pair<String, String>>, team, dataBind.inputTeams)
                            LeadRepository.API_GET_PROJECTS -> setDialogListAdapter(dataList as List<Pair<String, String>>, project, dataBind.inputProjects)
                            else -> setDialogListAdapter(dataList as List<Pair<String, String>>, sales, dataBind.inputSales)
                        }
                    }
                }
            }

            // reassign lead
            LeadRepository.API_REASSIGN_LEAD -> {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonReassign, false)
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootReassignLead,
                    "The lead has been reassigned to " + dataBind.inputSales.text,
                    SellDoSnackBar.SUCCESS
                )
                // As after a push to sales, the home screen reopens with a refreshed lead list.
                lifecycleScope.launch(Dispatchers.Main) {
                    // The one-second delay leaves the success snackbar on screen before the home
                    // screen opens; lifecycleScope cancels the coroutine if this activity is
                    // destroyed first.
                    delay(1000)
                    // FLAG_ACTIVITY_CLEAR_TOP with NEW_TASK clears the activities above an
                    // existing HomeActivity, and key_is_refresh_lead_list tells it to reload.
                    startActivity(
                        Intent(this@ReassignLeadActivity, HomeActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK).apply {
                                putExtra("key_is_refresh_lead_list", true)
                            },
                    )
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down)
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // The reassign loader is reset for every failed request, whatever its code, so the button
        // is usable again after a failed reassign.
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonReassign, false)
        SellDoSnackBar.showSnackBar(this, dataBind.constraintRootReassignLead, message, SellDoSnackBar.ERROR)
    }

    companion object {
        /**
         * The three field names are compared with iSelectDataFor; PROJECT is matched against the
         * push lead strategy with case ignored.
         */
        private const val FIELD_TEAM = "Team"
        private const val FIELD_PROJECTS = "Projects"
        private const val FIELD_SALES = "Sales"
        private const val PROJECT = "project"
    }
}
