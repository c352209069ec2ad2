/*
 * Lets the user pick one of the configured projects for a lead and then opens the next booking or
 * inventory screen for it. onCreate reads the booking-list flag and calls init. init builds the
 * project list from cached constants, may narrow it to the current user's projects through an
 * asynchronous request, and wires up the list, search box and close button. Tapping a project, or
 * the automatic pick for one client check, goes through openProjectInventory. That method chooses
 * among three redirect methods, which forward the lead response.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivitySelectProjectBinding
import com.renrovio.selldo.leadDetails.adapter.ProjectAdapter
import com.renrovio.selldo.model.constantModel.Constants.Project
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.util.Locale

class SelectProjectActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    var projectAdapter: ProjectAdapter? = null
    /**
     * Built when the activity is constructed and handed to LeadRepository in init.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Full, unfiltered list; searches build separate lists from it and never change it.
     */
    private var projectList: ArrayList<Project> = ArrayList()
    private var industryHandler: IndustryHandler? = null

    private lateinit var dataBind: ActivitySelectProjectBinding
    /**
     * Only forwarded to BookingDetailsActivity; it defaults to false when the extra is absent.
     */
    private var isBookingListEmpty = false
    private lateinit var leadRepository: LeadRepository
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var constantsResponse: ConstantsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_select_project)
        if (intent.hasExtra("key_is_booking_list_empty")) {
            isBookingListEmpty = intent.getBooleanExtra("key_is_booking_list_empty", false)
        }

        init()
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.image_close -> {
                onBackPressed()
            }

        }
    }

    /**
     * The slide-out-down animation replaces the default exit transition, both for the back key and
     * for the close button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_project)

        // Cast to a non-null type, so the caller must supply this extra or init throws here.
        leadDetailBasicResponse =
            intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
        constantsResponse = ConstantUtils.getConstantsPreference(this)
        constantsResponse?.let {
            projectList = ConstantUtils.getProjects(it)
            industryHandler = AppUtils.loadIndustryJson(this, it)

            // This activity is passed to ApiCall as the listener, so the narrowed list arrives
            // later in onSuccess after the adapter already exists.
            if (AppUtils.isHiLivingOrGoldenCreek(it)) {
                val call = ApiCall(this)
                call.getProjectForCurrentUser(
                    leadRepository,
                    ConstantUtils.getCurrentUser(it).id,
                    ConstantUtils.getCurrentUser(it).department.toString()
                )
            }


        }

        dataBind.textTitleSelectProject.text = "Select " + industryHandler?.inventory?.projectTitle

        // The empty view is set only here, from the unfiltered list; searching or onSuccess does
        // not toggle it.
        if (projectList.isEmpty()) {
            AppUtils.hide(dataBind.listProject)
            AppUtils.show(dataBind.viewListEmpty.rootEmptyView)
        }

        // Uses "0" when no client id is cached.
        val clientId = constantsResponse?.constants?.client?.id ?: "0"
        if (AppUtils.testForAparnaUsingTestQA(clientId)) {
            // Keep only the lead's first interested project and open it directly
            leadDetailBasicResponse?.interestedProjects?.let {
                if (it.isNotEmpty()) {
                    // Keeps only the project whose id matches the lead's first interested project;
                    // e.g. projects with ids 5, 7 and 9 and a first interest of 7 leave just
                    // project 7.
                    projectList.removeIf { project -> project.id != leadDetailBasicResponse!!.interestedProjects!![0].projectId }
                    if (projectList.isNotEmpty()) {
                        val project = projectList[0]
                        // May start another activity and finish this one; init still goes on to
                        // set up the list.
                        openProjectInventory(project)
                    }
                }
            }
        }

        projectAdapter = ProjectAdapter(projectList)
        dataBind.listProject.layoutManager = LinearLayoutManager(this)
        dataBind.listProject.adapter = projectAdapter
        dataBind.listProject.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))

        dataBind.listProject.addOnItemTouchListener(RecyclerTouchListener(this,
            dataBind.listProject,
            object : RecyclerTouchListener.ClickListener {
                override fun onClick(view: View?, position: Int) {
                    // Indexes the adapter's current, possibly filtered list, so a tap maps to the
                    // project shown at that row, not to projectList.
                    val project = projectAdapter!!.updatedProjectList[position]
                    openProjectInventory(project)
                }

                override fun onLongClick(view: View?, position: Int) {}
            }))
        dataBind.imageClose.setOnClickListener(this)
        dataBind.searchInProjects.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AppUtils.hide(dataBind.textTitleSelectProject)
            } else {
                AppUtils.show(dataBind.textTitleSelectProject)
            }

        }
        dataBind.searchInProjects.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(textSubmit: String?): Boolean {
                return false
            }

            // Non-blank text filters the list; blank text leaves the current list as it is;
            // returning false leaves default handling to the SearchView.
            override fun onQueryTextChange(searchedInputText: String?): Boolean {
                searchedInputText?.let {
                    if (!it.isBlank()) {
                        filter(it)
                    }
                }
                return false
            }

        })
        // Closing the search restores the full projectList and shows the title again; returning
        // false lets the SearchView also run its own close handling.
        dataBind.searchInProjects.setOnCloseListener {
            AppUtils.show(dataBind.textTitleSelectProject)
            dataBind.textTitleSelectProject.visibility = View.VISIBLE
            projectAdapter!!.updateProjectList(projectList)
            false
        }
    }

    /**
     * Routing: inventory-enabled projects go to booking details for the Aparna test client and to
     * add-inventory for everyone else. Other projects go to the new booking screen when a booking
     * client JSON is present, and to the older booking screen otherwise.
     */
    private fun openProjectInventory(project: Project) {
        if (project.inventoryEnabled == true) {
            val clientId = constantsResponse?.constants?.client?.id ?: "0"
            if (AppUtils.testForAparnaUsingTestQA(clientId)) {
                redirectToBookingDetails(project)
            } else {
                redirectToAddInventory(project)
            }
        } else {
            if (AppUtils.isBookingClientJsonPresent(this, constantsResponse)) {
                redirectToNewBookingDetails(project)
            } else {
                redirectToBookingDetails(project)
            }

        }
    }

    /**
     * Case-insensitive substring match using Locale.ROOT, so "tow" matches "Green Tower"; the
     * adapter receives the matching subset.
     */
    private fun filter(searchProjectText: String) {
        val stringList = ArrayList<Project>()
        for (project in projectList) {
            if (project.name.lowercase(Locale.ROOT)
                    .contains(searchProjectText.lowercase(Locale.ROOT))
            ) {
                stringList.add(project)
            }
            projectAdapter?.updateProjectList(stringList)
        }
    }

    private fun redirectToAddInventory(project: Project) {
        val intent = Intent(this, AddInventoryActivity::class.java)
        intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
        intent.putExtra(
            "key_obj_project_details",
            project
        )
        // Started for result with code 102 and not finished, so this screen stays on the back
        // stack, unlike the two booking redirects.
        startActivityForResult(intent, 102)
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
    }

    private fun redirectToNewBookingDetails(project: Project) {
        val intent = Intent(this, NewBookingDetailsActivity::class.java)
        intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
        intent.putExtra(
            "key_obj_project_details",
            project
        )

        startActivity(intent)
        // Finishing removes the picker, so going back returns to the screen that opened it.
        finish()
    }

    private fun redirectToBookingDetails(project: Project) {
        val intent = Intent(this, BookingDetailsActivity::class.java)
        intent.putExtra("key_project_id", project.id)
        intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
        // Passes on the flag received in onCreate unchanged.
        intent.putExtra("key_is_booking_list_empty", isBookingListEmpty)
        startActivity(intent)
        finish()
    }

    /**
     * Only request code 203 is handled; any other code is ignored.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            203 -> {
                // Each element is cast to currentUserAssociatedProjects to collect its projectId;
                // another element type would throw a ClassCastException.
                response as ArrayList<*>
                Log.d("TAG", "onSuccess: $response")
                // Keep only the projects associated with the current user
                val associatedProjectIds = ArrayList<Any?>()
                for (i in 0 until response.size) {
                    val currentUserAssociatedProjects =
                        response[i] as currentUserAssociatedProjects
                    associatedProjectIds.add(currentUserAssociatedProjects.projectId)
                }
                // An empty result leaves every project in place instead of removing them all; e.g.
                // ids [3, 8] keep only projects 3 and 8.
                if (associatedProjectIds.isNotEmpty()) {
                    projectList.removeIf { project -> project.id !in associatedProjectIds }
                }
                // Redraws the adapter after projectList has been narrowed in place.
                projectAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Failures are ignored, so the full project list stays visible.
     */
    override fun onFailure(message: String, requestCode: Int) {

    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

}
