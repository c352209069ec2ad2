/*
 * Runs a four-stage form for adding an inventory unit inside a child fragment container, with a
 * progress bar and Previous, Next, Save & Exit, Publish and Preview controls. Each Next or Save &
 * Exit press validates the visible stage fragment, builds that stage's request from its fields and
 * sends it through ApiCall with this fragment as listener. onSuccess then loads the next stage or
 * returns to the dashboard. The unit created at stage 0 is kept in the companion's
 * projectUnitData, whose id, tower, developer and purpose feed later requests and stage arguments.
 * startingPosition records the current stage, while shouldPublishUnit, isUnitPublished and
 * isSaveAndExitCalled decide whether requests carry a published flag, whether a step-4 response
 * belongs to the publish toggle, and whether success redirects instead of advancing.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentQuickUnitAddBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelQuickUnitStep1Resp
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.Gson
import com.kofigyan.stateprogressbar.StateProgressBar

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Serves as its own click listener for every button wired in init, and as the ApiListener that
 * receives the progress, success and failure callbacks of each request it starts.
 */
class QuickUnitAddFragment : Fragment(), View.OnClickListener,
    ApiListener {

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    lateinit var dataBind: FragmentQuickUnitAddBinding
    private var isNextButtonPressed = false
    private var redirectToDashboardFragment = false
    /**
     * Index of the stage on screen, from 0 to 3. It picks which request Next and Save & Exit send
     * and which way the slide animation runs. loadFragment updates it only after a transaction is
     * committed.
     */
    private var startingPosition = 0
    /**
     * The four stage fragments are created once per host and swapped in and out of the container.
     * Validation and the request builders read each one's binding and fields directly, so values
     * typed on a stage are taken from that same instance.
     */
    private var addProjectUnitStage1: AddProjectUnitStage1 = AddProjectUnitStage1()
    private var addProjectUnitStage2: AddProjectUnitStage2 = AddProjectUnitStage2()
    private var addProjectUnitStage3: AddProjectUnitStage3 = AddProjectUnitStage3()
    private var addProjectUnitStage4: AddProjectUnitStage4 = AddProjectUnitStage4()
    /**
     * Becomes null when ApiClient.getClient() returns null. It is handed to LeadRepository in
     * init.
     */
    private val apiInterface: ApiInterface? = ApiClient.getClient()
        ?.create(ApiInterface::class.java)
    /**
     * Set by the Next bottom sheet or the Publish toggle. While true, stage requests include a
     * published flag, and Next goes straight to performClick without showing the sheet.
     */
    var shouldPublishUnit = false
    /**
     * Marks a pending Publish toggle request, so that onSuccess and onFailure treat the step-4
     * response as a status change rather than the end of the wizard.
     */
    var isUnitPublished = false
    /**
     * True only for requests started from Save & Exit. The success handlers then redirect to the
     * dashboard instead of loading the next stage. Next and Previous clear it.
     */
    var isSaveAndExitCalled = false
    private lateinit var leadRepository: LeadRepository

    companion object {
        /**
         * Held in the companion, so it outlives this fragment instance and is shared with any
         * other instance. init clears it, and the response handled as code 124 fills it.
         */
        var projectUnitData: ModelQuickUnitStep1Resp? = null
        const val QUICK_ADD="quick_add"
        fun newInstance(): QuickUnitAddFragment {
            return QuickUnitAddFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(getString(R.string.menu_quick_add_inventory))
        // The root is not attached here because the fragment manager adds the returned view
        // itself.
        dataBind = DataBindingUtil.inflate(
            inflater, R.layout.fragment_quick_unit_add, container, false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs only once the view exists, because it sets listeners on dataBind and commits
        // the first child fragment.
        init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onClick(view: View) {
        when (view.id) {
            // Requires the host activity to be HomeActivity, whose binding owns the drawer.
            R.id.image_drawer -> {
                (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
            }
            // On the last stage, where textView8 reads "Complete", with no publish choice made
            // yet, the sheet shows "Complete" and "Complete & Publish". On other stages it shows
            // its default labels. Option 1 proceeds without publishing and option 2 sets
            // shouldPublishUnit first. Any other value does nothing. Once shouldPublishUnit is
            // true, the else branch skips the sheet. For example, on stage 2, choosing option 2
            // sends the gallery request and then publishes through the toggle.
            R.id.btn_next -> {
                if (dataBind.textView8.text == "Complete" && !shouldPublishUnit) {
                    NextAndPublishBottomNavBar.newInstance({
                        if (it == 1) {
                            shouldPublishUnit = false
                            performClick()
                        } else if (it == 2) {
                            shouldPublishUnit = true
                            performClick()
                        }
                    }, "Complete", "Complete & Publish")
                        .show(childFragmentManager, "Next&Publish")

                } else {

                    if (shouldPublishUnit) {
                        performClick()

                    } else {
                        NextAndPublishBottomNavBar({
                            if (it == 1) {
                                shouldPublishUnit = false
                                performClick()
                            } else if (it == 2) {
                                shouldPublishUnit = true
                                performClick()
                            }
                        }).show(childFragmentManager, "Next&Publish")
                    }
                }
            }
            // This relies on the stage 0 label, R.string.button_cancel, reading "cancel" in any
            // letter case. On other stages it steps back one stage without sending a request, so
            // anything typed on the current stage is not submitted.
            R.id.btn_previous -> {
                isSaveAndExitCalled = false
                val textButton = dataBind.btnPrevious.text.toString().lowercase()
                if (textButton.equals("cancel", true)) {
                    requireActivity().onBackPressed()
                } else {
                    isNextButtonPressed = false
                    redirectToDashboardFragment = false
                    loadFragmentOnButtonClick(startingPosition - 1)

                }
            }
            // Sends the current stage's request with isSaveAndExitCalled set, so its success
            // handler redirects rather than advancing. loadFragmentOnButtonClick hides this button
            // on stages 0 and 3, and stage1ApiCall hides it again.
            R.id.btn_save_and_exit -> {
                isSaveAndExitCalled = true
                when (startingPosition) {
                    0 -> {
                        stage1ApiCall()
                    }
                    1 -> {
                        stage2ApiCall()
                        dataBind.btnPublish.visibility = View.VISIBLE
                        dataBind.btnPreview.visibility = View.VISIBLE
                    }
                    2 -> {
                        stage3ApiCall()
                    }
                    3 -> {
                        stage4ApiCall()
                    }
                }
            }
            // The toggle is driven by the button label. "Publish" sends published=true and flips
            // the label to "Unpublish". Any other label sends false. The 124 and 125 handlers set
            // the label to "Unpublished", so the next press unpublishes. The UI changes before the
            // response arrives, and onFailure flips it back.
            R.id.btnPublish -> {
                val args = HashMap<String, String>()
                if (dataBind.btnPublish.text == "Publish") {
                    dataBind.btnPublish.text = "Unpublish"
                    args["project_unit[published]"] = "true"
                    shouldPublishUnit = true
                    dataBind.downArrow.hide()
                } else {
                    dataBind.btnPublish.text = "Publish"
                    args["project_unit[published]"] = "false"
                    shouldPublishUnit = false
                    dataBind.downArrow.show()
                }

                ApiCall(this)
                    .quickAddUnitStep4(leadRepository, projectUnitData?.id ?: "", args)
                isUnitPublished = true
            }
            // Builds an https preview link whose path is /property/ followed by the unit id, with
            // preview=true in the query. It loads the link into the embedded WebView with
            // JavaScript turned on.
            R.id.btnPreview -> {
                val unitLink =
                    Uri.Builder().scheme("https").authority("pages.unitpreview.example")
                        .path("/property/${projectUnitData?.id}")
                        .appendQueryParameter("preview", "true")
                        .build().toString()
                Log.d("TAG", "onClick: $unitLink")
                dataBind.webUnitPreview.visibility = View.VISIBLE
                dataBind.webUnitPreview.settings.javaScriptEnabled = true
                dataBind.webUnitPreview.loadUrl(unitLink)
                dataBind.closeUnitPreview.visibility = View.VISIBLE
            }
            // History and cache are cleared so that the next preview loads the page again instead
            // of showing a stored copy.
            R.id.closeUnitPreview -> {
                dataBind.webUnitPreview.visibility = View.GONE
                dataBind.webUnitPreview.clearHistory()
                dataBind.webUnitPreview.clearCache(true)
                dataBind.closeUnitPreview.visibility = View.GONE
            }

        }
    }

    /**
     * The Next path after the publish choice is made. Clearing isSaveAndExitCalled makes the
     * success handlers advance instead of redirecting. Publish and Preview appear as soon as the
     * stage 0 request is sent, before its response arrives.
     */
    private fun performClick() {
        isSaveAndExitCalled = false
        when (startingPosition) {
            0 -> {
                stage1ApiCall()
                dataBind.btnPublish.visibility = View.VISIBLE
                dataBind.btnPreview.visibility = View.VISIBLE
            }
            1 -> {
                stage2ApiCall()
            }
            2 -> {
                stage3ApiCall()
                // Publishes through the toggle handler unless the label shows the unit is
                // published already.
                if (shouldPublishUnit && dataBind.btnPublish.text == "Publish") {
                    dataBind.btnPublish.performClick()
                }
            }
            3 -> {
                // The last stage cannot be saved and exited separately, so the button is hidden
                // before the final request.
                dataBind.btnSaveAndExit.hide()
                stage4ApiCall()
            }
        }
    }

    /**
     * Stage 2 selections are cleared here because AddProjectUnitStage2.selectedAmenities lives in a
     * companion and would otherwise keep choices from an earlier wizard.
     */
    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        // Forgetting the previous unit makes stage1ApiCall send an empty unit_id until a new stage
        // 0 response arrives.
        projectUnitData = null
        // Loads the stage at startingPosition, which is 0 for a new fragment. Because this equals
        // the current position, loadFragment sets no animation.
        loadFragmentOnButtonClick(startingPosition)
        dataBind.imageDrawer.setOnClickListener(this)
        dataBind.btnNext.setOnClickListener(this)
        dataBind.btnPrevious.setOnClickListener(this)
        dataBind.btnPreview.setOnClickListener(this)
        dataBind.btnPublish.setOnClickListener(this)
        dataBind.closeUnitPreview.setOnClickListener(this)
        dataBind.btnSaveAndExit.setOnClickListener(this)
        addProjectUnitStage2.map.clear()
        AddProjectUnitStage2.selectedAmenities.clear()
    }

    /**
     * Maps positions 0 to 3 to the stage fragments and their tags, moves the progress bar, and
     * sets the button labels, title and extra bundle arguments. The bundle becomes the fragment's
     * arguments, even when it is null. Any other position selects no fragment, so nothing is
     * committed and false is returned. Stages 2 and 3 share one tag.
     */
    private fun loadFragmentOnButtonClick(newPosition: Int, fragmentVerses: Bundle? = null): Boolean {
        var tag = ""
        val previousPosition = startingPosition
        val fragment: Fragment? = when (newPosition) {
            0 -> {
                tag = "tag_quick_unit_add_project_detail_fragment"
                startingPosition = 0
                addProjectUnitStage1
            }
            1 -> {
                tag = "tag_quick_unit_add_photos_fragment"
                updateStage(StateProgressBar.StateNumber.TWO)
                addProjectUnitStage2
            }
            2 -> {
                updateStage(StateProgressBar.StateNumber.THREE)
                tag = "tag_quick_unit_add_other_detail_fragment"
                addProjectUnitStage3

            }
            3 -> {
                updateStage(StateProgressBar.StateNumber.FOUR)
                tag = "tag_quick_unit_add_other_detail_fragment"
                addProjectUnitStage4
            }
            else -> {
                null
            }
        }
        // Sets startingPosition to the target here; the previous value is put back before
        // loadFragment runs, which then records the target. Button labels and the page
        // title follow the stage; textView8 reads "Complete" only at 3.
        when (newPosition) {
            0 -> {
                startingPosition = 0
                updateStage(StateProgressBar.StateNumber.ONE)
                dataBind.btnPrevious.text = resources.getString(R.string.button_cancel)
                dataBind.textView3.text = "Basic Details"
                dataBind.textView8.text = getString(R.string.button_next)
                dataBind.btnSaveAndExit.hide()


            }
            1 -> {
                startingPosition = 1
                dataBind.textView8.text = getString(R.string.button_next)
                dataBind.btnPrevious.text = resources.getString(R.string.button_previous)
                dataBind.textView3.text = "Amenities"
                dataBind.btnSaveAndExit.show()

            }
            2 -> {
                startingPosition = 2
                dataBind.textView8.text = getString(R.string.button_next)
                dataBind.btnPrevious.text = resources.getString(R.string.button_previous)
                dataBind.textView3.text = "Gallery"
                fragmentVerses?.putString("pType", projectUnitData?.propertyType)
                fragmentVerses?.putString("pId", projectUnitData?.id)
                dataBind.btnSaveAndExit.show()

            }
            3 -> {
                startingPosition = 3
                dataBind.btnPrevious.text = resources.getString(R.string.button_previous)
                dataBind.textView8.text = "Complete"
                dataBind.btnSaveAndExit.hide()

                // Any purpose other than "sale", including a missing one, gets the contact title.
                // This matches stage4ApiCall, which sends the contact fields for those same
                // purposes.
                if (projectUnitData?.propertyPurpose != "sale") {
                    dataBind.textView3.text = "Contact & Other Details"
                } else dataBind.textView3.text = "Other Details"
                // These keys match the bundle that stage3ApiCall builds when it skips the video
                // upload, so stage 3 receives the same arguments by either path.
                fragmentVerses?.putString("propertyPurpose", projectUnitData?.propertyPurpose)
                fragmentVerses?.putString("unitType", projectUnitData?.type)
                fragmentVerses?.putString(AddProjectUnitStage4.GET_TOWER_ID, projectUnitData?.projectTowerId)
                fragmentVerses?.putString(AddProjectUnitStage4.GET_UNIT_ID, projectUnitData?.id)
            }
            else -> {
            }
        }
        fragment?.arguments = fragmentVerses
        // Worked case: pressing Previous on stage 2 calls this with 1. The second when sets
        // startingPosition to 1, this line puts back 2, and loadFragment sees 2 > 1, slides in
        // from the left, and then records 1.
        startingPosition = previousPosition
        return loadFragment(fragment, tag, newPosition)
    }

    /**
     * Only positions 1 to 3 call this from the first when; position 0 calls it from the second.
     * The line thickness is set again on every change.
     */
    private fun updateStage(stageNo: StateProgressBar.StateNumber) {
        dataBind.stages.apply {
            setCurrentStateNumber(stageNo)
            setStateLineThickness(0.9F)
        }
    }

    /**
     * A null fragment commits nothing and returns false. Moving to a lower position slides in from
     * the left, and moving to a higher one slides in from the right. An equal position, as on the
     * first load, uses no animation. startingPosition takes the new value only after commit is
     * called.
     */
    private fun loadFragment(
        fragment: Fragment?, tag: String, newPosition: Int
    ): Boolean {
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            if (startingPosition > newPosition) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                );
            }
            if (startingPosition < newPosition) {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
            transaction.replace(
                R.id.child_fragment_container, fragment, tag
            )
            transaction.commit()
            startingPosition = newPosition
            return true
        }
        return false
    }


    /**
     * Like the drawer button, this requires the host activity to be HomeActivity.
     */
    private fun redirectToDashboard() {
        context?.let { AppUtils.showToast(it, getString(R.string.success_added_inventory)) }
        (activity as HomeActivity).selectDashboardOptionSideNav(0)
    }


    /**
     * Stops at the first missing or invalid value, shows its message and returns false. The stage
     * 0 fragment's project field, purpose, unit type and unit name are always required. Any
     * purpose other than sale, resale or rental needs nothing more. For every type except plot,
     * the carpet area may not exceed the saleable area. Each area is parsed as a double, and text
     * that does not parse counts as 0.0.
     */
    private fun validateStage1(): Boolean {
        val binding = addProjectUnitStage1.binding

        if (binding.inputProject.text.isNullOrEmpty()) {

            showMsg(getString(R.string.error_select_project))
            return false
        }
        if (addProjectUnitStage1.propertyPurpose.isEmpty()) {
            showMsg(getString(R.string.error_select_property_purpose))
            return false
        }
        if (addProjectUnitStage1.unitType.isEmpty()) {
            showMsg(getString(R.string.error_add_unit_type))
            return false
        }
        if (binding.inputUnitName.text.isNullOrEmpty()) {
            showMsg(getString(R.string.error_enter_unit_name))
            return false
        }
        if (addProjectUnitStage1.propertyPurpose == "sale") {
            if (addProjectUnitStage1.unitType != "plot") {
                if (binding.inputCarpetArea.text.isNullOrEmpty()) {
                    showMsg(getString(R.string.error_enter_carpet_area))
                    return false
                }

                val saleableArea = binding.inputSaleableArea.text
                val carpetArea = binding.inputCarpetArea.text
                if (binding.inputCarpetArea.text.isNullOrEmpty()
                    || binding.inputSaleableArea.text.isNullOrEmpty()
                ) {
                    showMsg(getString(R.string.error_enter_saleable_area))
                    return false
                }
                // Example: a carpet area of 1200 with a saleable area of 1000 gives 1200.0 >
                // 1000.0, so the check fails with "less than or equal to 1000". A carpet area of
                // "abc" becomes 0.0 and passes.
                if ((carpetArea.toString()
                        .toDoubleOrNull() ?: 0.0) > (saleableArea.toString().toDoubleOrNull() ?: 0.0)
                ) {
                    showMsg("Please enter a value less than or equal to $saleableArea")
                    return false
                }
            }
            if (binding.inputSaleableArea.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_enter_saleable_area))
                return false
            }
            if (binding.inputBaseRate.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_enter_base_rate))
                return false
            }
            if (binding.inputBasePrice.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_enter_base_price))
                return false
            }
        }
        // Resale requires the agreement value and the total price. Rental, below, reuses
        // inputAllPriceValue as the monthly rent, and stage1ApiCall sends it under that mapping.
        if (addProjectUnitStage1.propertyPurpose == "resale") {
            if (binding.inputSaleableArea.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_enter_saleable_area))
                return false
            }
            if (addProjectUnitStage1.unitType != "plot") {
                if (binding.inputCarpetArea.text.isNullOrEmpty()) {
                    showMsg(getString(R.string.error_enter_carpet_area))
                    return false
                }
                val saleableArea = binding.inputSaleableArea.text
                val carpetArea = binding.inputCarpetArea.text
                if (binding.inputCarpetArea.text.isNullOrEmpty()
                    || binding.inputSaleableArea.text.isNullOrEmpty()
                ) {
                    showMsg(getString(R.string.error_enter_saleable_area))
                    return false
                }
                if ((carpetArea.toString()
                        .toDoubleOrNull() ?: 0.0) > (saleableArea.toString().toDoubleOrNull() ?: 0.0)
                ) {
                    showMsg("Please enter a value less than or equal to $saleableArea")
                    return false
                }
            }
            if (binding.inputAgreementValue.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_agreement_value))
                return false
            }
            if (binding.inputAllPriceValue.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_total_price))
                return false
            }
        }
        if (addProjectUnitStage1.propertyPurpose == "rental") {
            if (addProjectUnitStage1.unitType != "plot") {
                if (binding.inputCarpetArea.text.isNullOrEmpty()) {
                    showMsg(getString(R.string.error_enter_carpet_area))
                    return false
                }
                val saleableArea = binding.inputSaleableArea.text
                val carpetArea = binding.inputCarpetArea.text
                if (saleableArea.isNullOrEmpty() || carpetArea.isNullOrEmpty()) {
                    showMsg(getString(R.string.error_enter_saleable_area))
                    return false
                }
                if ((carpetArea.toString()
                        .toDoubleOrNull() ?: 0.0) > (saleableArea.toString().toDoubleOrNull() ?: 0.0)
                ) {
                    showMsg("Please enter a value less than or equal to $saleableArea")
                    return false
                }
            }
            if (binding.inputSaleableArea.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_enter_saleable_area))
                return false
            }
            if (binding.inputAllPriceValue.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_enter_monthly_rent))
                return false
            }
        }
        return true
    }

    /**
     * Checks the amenities chosen, whose keys stage2ApiCall sends.
     */
    private fun validateStage2(): Boolean {
        if (AddProjectUnitStage2.selectedAmenities.isEmpty()) {
            showMsg("Please select at least 1 amenity.")
            return false
        }

        return true
    }

    /**
     * The owner's salutation and names are required only while the stage 3 fragment shows
     * propOwnerLayout. Its visibility is decided in that fragment.
     */
    private fun validateStage4(): Boolean {
        val layout = addProjectUnitStage4.binding
        if (layout.propOwnerLayout.visibility == View.VISIBLE) {
            if (addProjectUnitStage4.binding.inputSalutation.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_select_salutation))
                return false
            }
            if (addProjectUnitStage4.binding.inputFirstName.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_enter_first_name))
                return false
            }
            if (addProjectUnitStage4.binding.inputLastName.text.isNullOrEmpty()) {
                showMsg(getString(R.string.error_enter_last_name))
                return false
            }
        }
        return true
    }

    /**
     * Save & Exit is hidden before validation, so it stays hidden even when validation fails. The
     * form map mirrors what validateStage1 checked. Only the first project whose name equals the
     * typed project text supplies developer_id, and the key is left out when no name matches.
     * status falls back to "available" and floor is always blank.
     */
    private fun stage1ApiCall() {
        dataBind.btnSaveAndExit.hide()
        if (validateStage1()) {
            val args = HashMap<String, String>()
            val projectList = addProjectUnitStage1.projectList
                .filter { it.name == addProjectUnitStage1.binding.inputProject.text.toString() }
            args["unit_id"] = projectUnitData?.id ?: ""
            if (projectList.isNotEmpty()) {
                args["developer_id"] = projectList[0].developerId ?: ""
            }
            args["project_id"] = addProjectUnitStage1.projectId ?: ""
            if (!addProjectUnitStage1.towerId.isNullOrEmpty() && addProjectUnitStage1.towerId?.isNotEmpty()!!) {
                args["project_tower_id"] = addProjectUnitStage1.towerId ?: ""
                args["project_tower_name"] =
                    addProjectUnitStage1.binding.inputProjectTower.text.toString()
            } else {
                // No existing tower selected: the typed tower name is sent as a new tower
                args["project_tower_id"] =
                    addProjectUnitStage1.binding.inputProjectTower.text.toString()
                args["project_tower_name"] =
                    addProjectUnitStage1.binding.inputProjectTower.text.toString()
                args["total_floors"] =
                    addProjectUnitStage1.binding.inputProjectTowerFloors.text.toString()
            }
            args["status"] = addProjectUnitStage1.status ?: "available"
            args["floor"] = ""
            args["furnishing"] = addProjectUnitStage1.furnishingType
            args["unit_name"] = addProjectUnitStage1.unitName ?: ""
            // When under construction, the typed date is sent with its dashes replaced by slashes,
            // and the status depends on purpose: sale gets under_construction and any other gets
            // available_from. Otherwise today's date is formatted as dd/MM/yyyy in an English
            // locale and the unit is sent as ready_to_move.
            if (addProjectUnitStage1.binding.rbUc.isChecked) {
                args["date_of_possession"] =
                    addProjectUnitStage1.binding.inputUcDate.text.toString()
                        .replace("-", "/")
                if (addProjectUnitStage1.propertyPurpose == "sale") {
                    args["possession_status"] = "under_construction"
                } else {
                    args["possession_status"] = "available_from"
                }
            } else {
                val posDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
                args["date_of_possession"] = posDate
                args["possession_status"] = "ready_to_move"
            }
            if (addProjectUnitStage1.propertyPurpose == "sale") {
                args["base_rate"] = addProjectUnitStage1.binding.inputBaseRate.text.toString()
                args["base_price"] = addProjectUnitStage1.binding.inputBasePrice.text.toString()
            }
            if (addProjectUnitStage1.unitType == "residential") {
                // A configurations value of "999" is sent as 0 bedrooms, and any other value is
                // sent unchanged. Bedrooms are sent only for the residential type.
                if (addProjectUnitStage1.configurations == "999") {
                    args["bedrooms"] = "0"
                } else {
                    args["bedrooms"] = addProjectUnitStage1.configurations
                }
            }
            if (shouldPublishUnit) {
                args["published"] = "true"
            }
            args["measure"] = addProjectUnitStage1.measure
            args["carpet"] = addProjectUnitStage1.binding.inputCarpetArea.text.toString()
            args["saleable"] = addProjectUnitStage1.binding.inputSaleableArea.text.toString()
            // The optional areas are added only when their fields hold text, so empty ones are
            // left out of the request.
            if (addProjectUnitStage1.binding.inputBuiltUpArea.text!!.isNotEmpty()) {
                args["built_up_area"] =
                    addProjectUnitStage1.binding.inputBuiltUpArea.text.toString()
            }
            if (addProjectUnitStage1.binding.inputProjectArea.text!!.isNotEmpty()) {
                args["project_area"] =
                    addProjectUnitStage1.binding.inputProjectArea.text.toString()
            }
            if (addProjectUnitStage1.binding.inputCoveredArea.text!!.isNotEmpty()) {
                args["covered_area"] =
                    addProjectUnitStage1.binding.inputCoveredArea.text.toString()
            }
            if (addProjectUnitStage1.binding.inputTerraceArea.text!!.isNotEmpty()) {
                args["terrace_area"] =
                    addProjectUnitStage1.binding.inputTerraceArea.text.toString()
            }
            // Lower-cases the value and turns spaces into underscores. For example, "Office Space"
            // becomes office_space.
            args["property_purpose"] =
                addProjectUnitStage1.propertyPurpose.lowercase().replace(" ", "_")
            args["type"] = addProjectUnitStage1.unitType
            args["property_type"] =
                addProjectUnitStage1.propertyType.lowercase().replace(" ", "_")
            args["maintenance_amount"] =
                addProjectUnitStage1.binding.inputMaintenanceCost.text.toString()
            // Rental sends the agreement field as security_amount and the total price field as
            // calculated_agreement_value. Every other purpose sends those two fields as
            // calculated_agreement_value and calculated_total_price.
            if (addProjectUnitStage1.propertyPurpose == "rental") {
                args["security_amount"] =
                    addProjectUnitStage1.binding.inputAgreementValue.text.toString()
                args["calculated_agreement_value"] =
                    addProjectUnitStage1.binding.inputAllPriceValue.text.toString()
            } else {
                args["calculated_agreement_value"] =
                    addProjectUnitStage1.binding.inputAgreementValue.text.toString()
                args["calculated_total_price"] =
                    addProjectUnitStage1.binding.inputAllPriceValue.text.toString()
            }
            Log.d("TAG", "onClick: $args")

            ApiCall(this)
                .addQuickUnitStage1(leadRepository, args)
        }
    }

    /**
     * Amenity keys come from AddProjectUnitStage2.selectedAmenities, and null keys are skipped.
     * The unit, tower and developer ids come from the stage 0 response; a null value is sent as
     * the text "null".
     */
    private fun stage2ApiCall() {
        // The request passes the ids and amenity keys as separate arguments. shouldPublishUnit is
        // turned into the text "true" or "false".
        if (validateStage2()) {
            val projectTowerId = ArrayList<String>()
            val args = HashMap<String, Any>()
            args["unit_id"] = projectUnitData?.id.toString()
            args["project_tower_id"] = projectUnitData?.projectTowerId.toString()
            args["developer_id"] = projectUnitData?.developerId.toString()
            for (checkBox in AddProjectUnitStage2.selectedAmenities) {
                checkBox.key?.let { projectTowerId.add(it) }
            }
            args["amenities[]"] = projectTowerId
            ApiCall(this).addQuickUnitStage2(
                leadRepository,
                projectUnitData?.id.toString(),
                projectUnitData?.projectTowerId.toString(),
                projectUnitData?.developerId.toString(),
                if (shouldPublishUnit) "true" else "false",
                projectTowerId
            )
        }

    }

    /**
     * Returns true when it either moved on without uploading or sent the links. It returns false
     * on an invalid link, after showing a snackbar. Its callers do not read the result.
     */
    private fun stage3ApiCall(): Boolean {
        val youtubeUrls = ArrayList<String>()
        val url1 = addProjectUnitStage3.binding.youtubeUrl1.text.toString()
        val url2 = addProjectUnitStage3.binding.youtubeUrl2
        val url3 = addProjectUnitStage3.binding.youtubeUrl3


        // No video links entered: skip the upload and move on
        if ((url1.isEmpty()) && url2.text.toString().isEmpty() && url3.text.toString().isEmpty()
        ) {
            if (isSaveAndExitCalled) {
                redirectToDashboard()
                return true
            } else {
                // With no links entered, stage 3 is loaded directly with the same keys that
                // loadFragmentOnButtonClick adds for position 3. No request is sent, so onSuccess
                // is not involved.
                val args = Bundle()
                args.putString("propertyPurpose", projectUnitData?.propertyPurpose)
                args.putString("unitType", projectUnitData?.type)
                args.putString(AddProjectUnitStage4.GET_TOWER_ID, projectUnitData?.projectTowerId)
                args.putString(AddProjectUnitStage4.GET_UNIT_ID, projectUnitData?.id)
                loadFragmentOnButtonClick(3, args)
                dataBind.btnSaveAndExit.hide()
                return true
            }

        }

        // The first link must be valid whenever any link is filled. For example, an empty first
        // field with a valid second link fails here.
        if (isValidYouTubeUrl(url1)) {
            youtubeUrls.add(addProjectUnitStage3.binding.youtubeUrl1.text.toString())
        } else {
            requireContext().let {
                SellDoSnackBar.showSnackBar(
                    it,
                    dataBind.root,
                    "Please enter valid Youtube Url",
                    SellDoSnackBar.ERROR
                )
            }
            return false
        }
        // The second and third fields are checked only while the stage 2 fragment shows them. A
        // hidden field is ignored even if it holds text.
        if (url2.visibility == View.VISIBLE) {
            if (isValidYouTubeUrl(url2.text.toString())) {
                youtubeUrls.add(addProjectUnitStage3.binding.youtubeUrl2.text.toString())
            } else {
                requireContext().let {
                    SellDoSnackBar.showSnackBar(
                        it,
                        dataBind.root,
                        "Please enter valid Youtube Url",
                        SellDoSnackBar.ERROR
                    )
                }
                return false
            }
        }
        if (url3.visibility == View.VISIBLE) {
            if (isValidYouTubeUrl(url3.text.toString())) {
                youtubeUrls.add(addProjectUnitStage3.binding.youtubeUrl3.text.toString())
            } else {
                requireContext().let {
                    SellDoSnackBar.showSnackBar(
                        it,
                        dataBind.root,
                        "Please enter valid Youtube Url",
                        SellDoSnackBar.ERROR
                    )
                }
                return false
            }

        }
        if (youtubeUrls.isNotEmpty()) {
            ApiCall(this)
                .addQuickUnitYoutubeUrls(
                    leadRepository,
                    projectUnitData?.id ?: "",
                    youtubeUrls
                )
        } else return false
        return true
    }

    private fun isValidYouTubeUrl(url: String): Boolean {
        return url.contains("https://www.youtube.com/watch?v") || url.contains("https://youtu.be/")
    }

    /**
     * After the owner check, this builds a bracketed project_unit form map. It sends the contact
     * block only when the stored purpose is not "sale". Values taken from stage4Map go through
     * toString, so a missing entry is sent as the text "null".
     */
    private fun stage4ApiCall() {

        if (validateStage4()) {
            val args = HashMap<String, Any>()
            val stageMap = addProjectUnitStage4.stage4Map
            args["project_tower_id"] = projectUnitData?.projectTowerId ?: ""
            args["unit_id"] = projectUnitData?.id.toString()
            args["previous_action"] = "quick_add"
            if (shouldPublishUnit)
                args["project_unit[published]"] = "true"
            if (projectUnitData?.propertyPurpose != "sale") {
                args["project_unit[seller_id]"] = stageMap["ownerId"].toString()
                args["project_unit[contact][salutation]"] = stageMap["salutation"].toString()
                args["project_unit[contact][first_name]"] =
                    addProjectUnitStage4.binding.inputFirstName.text.toString()
                args["project_unit[contact][last_name]"] =
                    addProjectUnitStage4.binding.inputLastName.text.toString()
                args["project_unit[contact][phone[ph_number]]"] =
                    addProjectUnitStage4.binding.inputPhoneNumber.text.toString()
                args["project_unit[contact][phone[dial_code]]"] = stageMap["dialCode"].toString()
                args["project_unit[contact][phone[country_code]]"] =
                    stageMap["countryCode"].toString()
                args["project_unit[contact][alternate_phone[ph_number]]"] =
                    addProjectUnitStage4.binding.inputAlternativePhoneNumber.text.toString()
                args["project_unit[contact][alternate_phone[dial_code]]"] =
                    stageMap["secondaryDialCode"].toString()
                args["project_unit[contact][alternate_phone[country_code]]"] =
                    stageMap["secondaryCountryCode"].toString()
                args["project_unit[contact][email]"] =
                    addProjectUnitStage4.binding.inputEmail.text.toString()
                args["project_unit[contact][alternate_email]"] =
                    addProjectUnitStage4.binding.inputAlternativeEmail.text.toString()
            }
            args["project_unit[brokerage_type]"] = stageMap["brokerageType"].toString()
            args["project_unit[brokerage_value]"] =
                addProjectUnitStage4.binding.inputBrokerageValue.text.toString()
            args["project_unit[facing]"] = stageMap["facing"].toString()
            args["project_unit[sub_type]"] = stageMap["subType"].toString()
            args["project_unit[floor]"] =
                addProjectUnitStage4.binding.inputFloorNumber.text.toString()
            // With custom fields present, the request is marked as a custom fields form and the
            // map built by customFieldUtils under "project_unit" is merged in. A null
            // customFieldUtils or a null result adds nothing.
            if (addProjectUnitStage4.customFieldList.isNotEmpty()) {
                args["is_custom_fields_form"] = "true"
                val mapCustom = addProjectUnitStage4.customFieldUtils?.mapCustomField(
                    HashMap(), "project_unit"
                )
                if (mapCustom != null) {
                    args.putAll(mapCustom)
                }

            }
            args["project_unit[description]"] =addProjectUnitStage4.binding.editor.html.toString()
            Log.d("TAG", "stage4ApiCall: ${Gson().toJson(args)}")
            Log.d("TAG", "stage4ApiCall: ${Gson().toJson(addProjectUnitStage4.stage4Map)}")

            // An entered floor must not exceed total_floors from stage4Map, which counts as 0 when
            // absent. For example, floor 12 against 10 floors shows the snackbar and sends
            // nothing. Floor 5 with no total_floors entry is also rejected. An empty floor skips
            // the check.
            if (!addProjectUnitStage4.binding.inputFloorNumber.text.isNullOrEmpty()) {
                if (addProjectUnitStage4.binding.inputFloorNumber.text.toString()
                        .toInt() <= (stageMap["total_floors"]?.toInt() ?: 0)
                ) {
                    ApiCall(this)
                        .quickAddUnitStep4(
                            leadRepository,
                            projectUnitData?.id ?: "",
                            args
                        )
                } else context?.let {
                    SellDoSnackBar.showSnackBar(
                        it,
                        dataBind.rootQuickUnitAdd,
                        "Floor number should be less than ${stageMap["total_floors"]}.",
                        SellDoSnackBar.ERROR
                    )
                }
            } else {
                ApiCall(this)
                    .quickAddUnitStep4(
                        leadRepository,
                        projectUnitData?.id ?: "",
                        args
                    )
            }

        }
    }

    /**
     * Callers pass SUCCESS after a successful request. Validation errors use the default ERROR.
     */
    private fun showMsg(message: String, type: Int? = SellDoSnackBar.ERROR) {
        // A null type falls back to ERROR, and nothing is shown when the fragment has no context.
        context?.let {
            SellDoSnackBar.showSnackBar(
                it,
                dataBind.root,
                message,
                type ?: SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * The progress dialog is shared, so it is shown only when not already up. Overlapping requests
     * therefore do not stack dialogs.
     */
    override fun onStarted(requestCode: Int, vararg params: Any?) {
        if (!GifProgress.getInstance().isDialogShowing) GifProgress.getInstance().showProgress(context)
    }

    /**
     * Every success first dismisses the dialog. Each branch below either redirects, because Save &
     * Exit was pressed, or loads the next stage with a fresh bundle.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg params: Any?) {
        GifProgress.getInstance().dismissProgress()
        val fragmentVerses = Bundle()
        when (requestCode) {
            // The response becomes projectUnitData, and its unit and tower ids go to stage 1. A
            // published unit gets the label "Unpublished", its arrow hidden and shouldPublishUnit
            // set, so later Next presses skip the sheet.
            124 -> {
                if (isSaveAndExitCalled) {
                    redirectToDashboard()
                } else {
                    val data = response as ModelQuickUnitStep1Resp
                    projectUnitData = data
                    fragmentVerses.putString(AddProjectUnitStage2.GET_UNIT_ID, data.id)
                    fragmentVerses.putString(AddProjectUnitStage2.GET_TOWER_ID, data.projectTowerId)
                    loadFragmentOnButtonClick(1, fragmentVerses)
                    showMsg("Project unit successfully created/updated", SellDoSnackBar.SUCCESS)
                    if (projectUnitData?.published == true) {
                        dataBind.btnPublish.text = "Unpublished"
                        dataBind.downArrow.hide()
                        shouldPublishUnit = true
                    }

                }
            }

            // The bundle passed on is empty here. loadFragmentOnButtonClick adds the property type
            // and unit id for position 2 itself.
            125 -> {
                if (isSaveAndExitCalled) {
                    redirectToDashboard()
                } else {
                    val data = response as ModelQuickUnitStep1Resp
                    if (data.published == true) {
                        dataBind.btnPublish.text = "Unpublished"
                        dataBind.downArrow.visibility = View.GONE
                        shouldPublishUnit = true
                    }
                    loadFragmentOnButtonClick(2, fragmentVerses)
                    showMsg("Amenities added successfully created/updated", SellDoSnackBar.SUCCESS)
                }
            }
            LeadRepository.API_GET_UPLOAD_YOU_TUBE_URL -> {
                if (isSaveAndExitCalled) {
                    redirectToDashboard()
                } else {
                    loadFragmentOnButtonClick(3, fragmentVerses)
                }
            }

            // If a Publish toggle is pending, this response only confirms the status. The flag is
            // cleared and the wizard stays on its stage. Otherwise it ends the wizard with a
            // redirect.
            LeadRepository.API_QUICK_ADD_UNIT_STEP_4 -> {
                if (isUnitPublished) {
                    if (dataBind.textView8.text == "Complete" && shouldPublishUnit) {
                        dataBind.downArrow.hide()
                    }
                    context?.let {
                        SellDoSnackBar.showSnackBar(
                            it,
                            dataBind.rootQuickUnitAdd,
                            "Unit status updated Successfully",
                            SellDoSnackBar.SUCCESS
                        )
                    }
                    isUnitPublished = false
                } else {
                    redirectToDashboard()
                }
            }
        }
    }


    /**
     * For a failed Publish toggle, shouldPublishUnit, the label and the arrow are put back to
     * match the state before the press. For example, pressing "Publish" showed "Unpublish", and a
     * failure restores "Publish" and shows the arrow. Every failure then shows its message.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        if (requestCode == LeadRepository.API_QUICK_ADD_UNIT_STEP_4 && isUnitPublished) {
            isUnitPublished = false
            shouldPublishUnit = !shouldPublishUnit
            dataBind.btnPublish.text = if (shouldPublishUnit) "Unpublish" else "Publish"
            if (shouldPublishUnit) dataBind.downArrow.hide() else dataBind.downArrow.show()
        }
        context?.let {
            SellDoSnackBar.showSnackBar(
                it,
                dataBind.rootQuickUnitAdd,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }
}
