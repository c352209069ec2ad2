/*
 * Hosts a two-tab inventory picker for one lead, with units on the first tab and floor plans on
 * the second. onCreate reads the lead and optional filters from the intent, and init hands them to
 * the two fragments through argument bundles before wiring the ViewPager. The filter button opens
 * a modal sheet whose result replaces one of the two filters, resets that fragment's paging and
 * reloads it, while a badge shows how many filter fields are set. The share button sends the ids
 * held in the shared view model to a WhatsApp preview request, whose ApiListener callbacks drive
 * the progress overlay and then open WhatsApp.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityAddInventoryBinding
import com.renrovio.selldo.lead.adapter.AddEntityTabAdapter
import com.renrovio.selldo.leadDetails.fragment.InventoryFilterModalFragment
import com.renrovio.selldo.leadDetails.fragment.InventoryFloorPlanFragment
import com.renrovio.selldo.leadDetails.fragment.InventoryUnitFragment
import com.renrovio.selldo.leadDetails.model.FloorPlanInventoryFilter
import com.renrovio.selldo.leadDetails.model.InventoryFilter
import com.renrovio.selldo.leadDetails.model.UnitInventoryFilter
import com.renrovio.selldo.model.WhatsAppMessageContentPreviewResp
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SharedViewModel
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class AddInventoryActivity : AppCompatActivity(), View.OnClickListener, ApiListener {

    private lateinit var dataBind: ActivityAddInventoryBinding
    /**
     * Built with the activity on the main thread, so messages posted to it run on the main loop
     * after the current work finishes.
     */
    private val handler = DismissProgressHandler()
    private lateinit var leadRepository: LeadRepository
    private var apiInterface: ApiInterface? = null
    private var inventoryFilter: InventoryFilter? = null
    private var unitInventoryFilter: UnitInventoryFilter? = null
    private var floorPlanInventoryFilter: FloorPlanInventoryFilter? = null
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var interestedProject: LeadDetailBasicResponse.InterestedProjectsItem? = null
    /**
     * Holds the active tab as "unit tab" or "floor plan tab"; init compares it and the filter
     * modal receives it.
     */
    private var filterTab: String = ""
    private var isFromSearchPropertyFilter: Boolean = false
    /**
     * Both fragments are created once per activity so the filter callback can update the same
     * instances the tab adapter shows.
     */
    private val inventoryUnitFragment = InventoryUnitFragment()
    private val inventoryFloorPlanFragment = InventoryFloorPlanFragment()
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Forwarded unchanged to the unit fragment's arguments as "inventoryMap"; stays an empty map
     * when the intent has no such extra.
     */
    var propertyMap: HashMap<String, Any> = HashMap()

    /**
     * The public accessors let other code read or replace the filters, and
     * redirectToInventoryFilter passes whatever these fields then hold to the modal.
     */
    fun getUnitInventoryFilter(): UnitInventoryFilter? {
        return unitInventoryFilter
    }

    fun setUnitInventoryFilter(unitInventoryFilter: UnitInventoryFilter?) {
        this.unitInventoryFilter = unitInventoryFilter
    }

    fun getFloorPlanInventoryFilter(): FloorPlanInventoryFilter? {
        return floorPlanInventoryFilter
    }

    fun setFloorPlanInventoryFilter(floorPlanInventoryFilter: FloorPlanInventoryFilter?) {
        this.floorPlanInventoryFilter = floorPlanInventoryFilter
    }

    private var constants: ConstantsResponse? = null
    private var addEntityTabAdapter: AddEntityTabAdapter? = null
    private var projectDetails: Constants.Project? = null

    /**
     * Runs at construction, before onCreate, so apiInterface is set when the repository is built;
     * if getClient returns null, the interface stays null.
     */
    init {
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_add_inventory)
        constants = ConstantUtils.getConstantsPreference(this)
        leadRepository = LeadRepository(apiInterface)
        // The basic-response extra is required: the non-null cast throws if it is absent.
        leadDetailBasicResponse = intent?.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
        if (intent.hasExtra("key_obj_project_details")) {
            projectDetails = intent?.getSerializableExtra("key_obj_project_details") as Constants.Project
        }
        if (intent.hasExtra("inventoryMap")) {
            propertyMap = intent.getSerializableExtra("inventoryMap") as HashMap<String, Any>
        }
        if (intent.hasExtra("key_obj_inventory_filter")) {
            inventoryFilter = intent.getSerializableExtra("key_obj_inventory_filter") as InventoryFilter
        }
        if (intent.hasExtra("key_search_property_activity")) {
            isFromSearchPropertyFilter =
                intent.getBooleanExtra("key_search_property_activity", false)
        }
        if (intent.hasExtra("key_obj_interested_product")) {
            interestedProject =
                intent.getSerializableExtra("key_obj_interested_product") as LeadDetailBasicResponse.InterestedProjectsItem
            // An interested project presets both filters with its developer and project; only the
            // unit filter also gets a status, "available" with the label "Available", so that
            // status counts toward the unit badge.
            if (interestedProject != null) {
                unitInventoryFilter = UnitInventoryFilter(
                    interestedProject?.developerId.orEmpty(),
                    interestedProject?.projectId.orEmpty(),
                    statusId = "available",
                    developerName = interestedProject?.developerName.orEmpty(),
                    projectName = interestedProject?.projectName.orEmpty(),
                    statusName = "Available"
                )
                floorPlanInventoryFilter = FloorPlanInventoryFilter(
                    interestedProject?.developerId.orEmpty(),
                    interestedProject?.projectId.orEmpty(),
                    developerName = interestedProject?.developerName.orEmpty(),
                    projectName = interestedProject?.projectName.orEmpty()
                )
            }
        }
        // Runs last because init reads every field set above.
        init()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> onBackPressed()
            R.id.image_share -> shareProperties()
            // When opened from the search-property screen, the filter button closes this screen
            // and returns there instead of opening the modal.
            R.id.fab_inventory_filter -> if (isFromSearchPropertyFilter) {
                finish()
            } else {
                redirectToInventoryFilter()
            }
        }
    }

    private fun shareProperties() {
        // The ids come from the shared view model, and nothing in this file adds to them, so this
        // check depends on what the tabs put there.
        if (sharedViewModel.projectIds.isNotEmpty()) {
            val properties = HashMap<String, String>()
            val leadId = leadDetailBasicResponse?.id.orEmpty()
            properties["lead_id"] = leadId
            // The ids are sent as one comma-joined string, for example ids a1 and b2 become
            // "a1,b2".
            properties["property_ids"] = sharedViewModel.projectIds.joinToString(separator = ",")

            // The request reports back through this activity's onStarted, onSuccess and onFailure.
            val apiCall = ApiCall(this)
            apiCall.getWhatsAppPropertiesContentPreview(
                leadRepository, leadDetailBasicResponse?.clientId.toString(), properties
            )
        } else {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.root,
                "Please select at least one project",
                SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * Must run before any click can arrive, because shareProperties reads sharedViewModel, which
     * is set here, and the click listeners are attached only at the end.
     */
    private fun init() {
        val isBulkShareFeatureEnabled =
            constants?.constants?.clientConfiguration?.featuresEnabled?.bulkSharingProperty
                ?: false
        // Scoped to this activity, so every caller that gets SharedViewModel from this activity
        // gets the same instance.
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        // The pager opens on position 0 and onPageSelected is not called for that first page, so
        // the unit tab is set here by hand.
        filterTab = "unit tab"
        addEntityTabAdapter = AddEntityTabAdapter(supportFragmentManager, 1)

        val bundleUnit = Bundle()
        // The two fragments read the lead under different keys, "arg_basic_detail" and
        // "key_obj_basic_response", so each key must match what its fragment reads.
        bundleUnit.putSerializable("arg_basic_detail", leadDetailBasicResponse)
        // Only the unit fragment receives the broader inventory filter and the property map.
        if (inventoryFilter != null) {
            bundleUnit.putSerializable("arg_inventory_filter", inventoryFilter)
        }
        bundleUnit.putSerializable("arg_unit_inventory_filter", unitInventoryFilter)
        bundleUnit.putSerializable("key_obj_project_details", projectDetails)
        bundleUnit.putSerializable("inventoryMap", propertyMap)
        inventoryUnitFragment.arguments = bundleUnit

        val bundleFloorPlan = Bundle()
        bundleFloorPlan.putSerializable("key_obj_basic_response", leadDetailBasicResponse)
        bundleFloorPlan.putSerializable("arg_floor_plan_inventory_filter", floorPlanInventoryFilter)
        bundleFloorPlan.putSerializable("key_obj_project_details", projectDetails)
        inventoryFloorPlanFragment.arguments = bundleFloorPlan

        // Adding order fixes the tab positions, unit at 0 and floor plan at 1, which
        // onPageSelected relies on.
        addEntityTabAdapter?.addFragment(
            inventoryUnitFragment, getString(R.string.text_add_inventory_tab_unit)
        )
        addEntityTabAdapter?.addFragment(
            inventoryFloorPlanFragment, getString(R.string.text_add_inventory_tab_floor_plan)
        )

        dataBind.viewPager.adapter = addEntityTabAdapter
        // The tab titles come from the strings given to addFragment.
        dataBind.tabLayout.setupWithViewPager(dataBind.viewPager)

        // The message waits in the main loop, so the progress overlay is dismissed only after init
        // returns.
        handler.sendEmptyMessage(0)

        // The share icon depends on the client's bulkSharingProperty flag, and a missing
        // configuration counts as false.
        if (isBulkShareFeatureEnabled) {
            AppUtils.show(dataBind.imageShare)
        } else {
            AppUtils.hide(dataBind.imageShare)
        }

        dataBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Each tab switch recomputes the badge from that tab's own filter, so the count always
            // matches the visible tab.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    filterTab = "unit tab"
                    setupBadgeForUnitFilter()
                    if (isBulkShareFeatureEnabled) {
                        AppUtils.show(dataBind.imageShare)
                    } else {
                        AppUtils.hide(dataBind.imageShare)
                    }
                } else {
                    filterTab = "floor plan tab"
                    setupBadgeForFloorPlanFilter()
                    // Sharing is offered only on the unit tab, whatever the feature flag says.
                    AppUtils.hide(dataBind.imageShare)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }
        })

        // An incoming inventory filter takes precedence over the tab's own filter for the first
        // badge; otherwise filterTab is "unit tab" here, so the unit count is shown.
        if (inventoryFilter != null) {
            setupBadgeInventoryFilter()
        } else if (filterTab == "unit tab") {
            setupBadgeForUnitFilter()
        } else if (filterTab == "floor plan tab") {
            setupBadgeForFloorPlanFilter()
        }

        // The listeners are attached last so that clicks only arrive once the view model and
        // fragments are ready.
        dataBind.imageClose.setOnClickListener(this)
        dataBind.imageShare.setOnClickListener(this)
        dataBind.fabInventoryFilter.setOnClickListener(this)
    }

    /**
     * Passes the modal the current filters and the active tab, and takes back at most one replaced
     * filter.
     */
    private fun redirectToInventoryFilter() {
        val bundle = Bundle()
        // A filter still null is left out of the bundle rather than stored as null.
        if (unitInventoryFilter != null) {
            bundle.putSerializable("key_obj_unit_filter", unitInventoryFilter)
        }
        if (floorPlanInventoryFilter != null) {
            bundle.putSerializable("key_obj_floor_plan_filter", floorPlanInventoryFilter)
        }
        bundle.putString("key_add_inventory_filter_tab", filterTab)

        val inventoryFilterModalFragment = InventoryFilterModalFragment.newInstance()
        inventoryFilterModalFragment.arguments = bundle
        inventoryFilterModalFragment.show(
            supportFragmentManager, "tag_inventory_filter_modal_fragment"
        )
        // The listener is set right after show; show commits the fragment transaction
        // asynchronously, so the listener is already in place before the user can apply a filter.
        inventoryFilterModalFragment.setApplyFilterListener(object : FilterClickListener {
            override fun onFilterApplied(data: Intent?) {
                data?.let {
                    // The unit result is checked first, so if both extras were present, only the
                    // unit filter would be applied.
                    if (it.hasExtra("key_unit_filter")) {
                        unitInventoryFilter =
                            it.getSerializableExtra("key_unit_filter") as UnitInventoryFilter
                        setupBadgeForUnitFilter()
                        // Page 0 and a null adapter make the fragment start a fresh first page
                        // instead of appending to results from the old filter.
                        inventoryUnitFragment.page = 0
                        inventoryUnitFragment.unitInventoryFilter = unitInventoryFilter
                        inventoryUnitFragment.inventoryUnitAdapter = null
                        inventoryUnitFragment.showProgress = true
                        inventoryUnitFragment.setUnitFilterApiData()
                    } else if (it.hasExtra("key_floor_plan_filter")) {
                        // This cast allows null, so a floor-plan result carrying null clears the
                        // filter and the badge drops to 0.
                        floorPlanInventoryFilter =
                            it.getSerializableExtra("key_floor_plan_filter") as FloorPlanInventoryFilter?
                        setupBadgeForFloorPlanFilter()
                        // The floor-plan fragment gets the same reset-and-reload sequence as the
                        // unit fragment.
                        inventoryFloorPlanFragment.page = 0
                        inventoryFloorPlanFragment.floorPlanInventoryFilter = (
                            floorPlanInventoryFilter
                        )
                        inventoryFloorPlanFragment.inventoryFloorPlanAdapter = null
                        inventoryFloorPlanFragment.showProgress = true
                        inventoryFloorPlanFragment.setFloorPlanApiData()
                    }
                }
            }
        })
    }

    /**
     * Counts each field once, so a range set at both ends, such as priceMin and priceMax, adds 2
     * to the badge.
     */
    private fun setupBadgeInventoryFilter() {
        // With no inventory filter, the badge shows 0.
        val filterCount = if (inventoryFilter != null) {
            getFilterBadgeCount(
                arrayOf(
                    inventoryFilter?.developerId,
                    inventoryFilter?.projectId,
                    inventoryFilter?.projectTowerId,
                    inventoryFilter?.unitConfigurationId,
                    inventoryFilter?.city,
                    inventoryFilter?.locality,
                    inventoryFilter?.minPossession,
                    inventoryFilter?.maxPossession,
                    inventoryFilter?.propertyPurpose,
                    inventoryFilter?.type,
                    inventoryFilter?.furnishing,
                    inventoryFilter?.facing,
                    inventoryFilter?.ownership,
                    inventoryFilter?.buildingAge,
                    inventoryFilter?.carpetAreaMin,
                    inventoryFilter?.carpetAreaMax,
                    inventoryFilter?.saleableAreaMin,
                    inventoryFilter?.saleableAreaMax,
                    inventoryFilter?.floorValue,
                    inventoryFilter?.floorRange,
                    inventoryFilter?.priceMin,
                    inventoryFilter?.priceMax,
                    inventoryFilter?.bathId,
                    inventoryFilter?.bhkId,
                    inventoryFilter?.postedByName,
                    inventoryFilter?.amenitiesName,
                    inventoryFilter?.projectStatusName
                )
            )
        } else {
            0
        }
        bindFilterCount(filterCount)
    }

    private fun setupBadgeForUnitFilter() {
        // Unlike the inventory filter, this list also includes statusId and measure, and it reads
        // propertyType instead of type.
        val filterCount = if (unitInventoryFilter != null) {
            // Example: the filter preset from an interested project has a non-blank developerId,
            // projectId and statusId, so the badge reads 3 if every other field is null or blank.
            getFilterBadgeCount(
                arrayOf(
                    unitInventoryFilter?.developerId,
                    unitInventoryFilter?.projectId,
                    unitInventoryFilter?.projectTowerId,
                    unitInventoryFilter?.unitConfigurationId,
                    unitInventoryFilter?.statusId,
                    unitInventoryFilter?.city,
                    unitInventoryFilter?.locality,
                    unitInventoryFilter?.minPossession,
                    unitInventoryFilter?.maxPossession,
                    unitInventoryFilter?.propertyPurpose,
                    unitInventoryFilter?.propertyType,
                    unitInventoryFilter?.furnishing,
                    unitInventoryFilter?.facing,
                    unitInventoryFilter?.ownership,
                    unitInventoryFilter?.buildingAge,
                    unitInventoryFilter?.carpetAreaMin,
                    unitInventoryFilter?.carpetAreaMax,
                    unitInventoryFilter?.saleableAreaMin,
                    unitInventoryFilter?.saleableAreaMax,
                    unitInventoryFilter?.floorValue,
                    unitInventoryFilter?.floorRange,
                    unitInventoryFilter?.priceMin,
                    unitInventoryFilter?.priceMax,
                    unitInventoryFilter?.bathId,
                    unitInventoryFilter?.bhkId,
                    unitInventoryFilter?.postedByName,
                    unitInventoryFilter?.amenitiesName,
                    unitInventoryFilter?.projectStatusName,
                    unitInventoryFilter?.measure
                )
            )
        } else {
            0
        }
        bindFilterCount(filterCount)
    }

    private fun setupBadgeForFloorPlanFilter() {
        // Uses the same fields as the unit list except statusId, because the floor-plan filter has
        // no status.
        val filterCount = if (floorPlanInventoryFilter != null) {
            getFilterBadgeCount(
                arrayOf(
                    floorPlanInventoryFilter?.developerId,
                    floorPlanInventoryFilter?.projectId,
                    floorPlanInventoryFilter?.projectTowerId,
                    floorPlanInventoryFilter?.unitConfigurationId,
                    floorPlanInventoryFilter?.city,
                    floorPlanInventoryFilter?.locality,
                    floorPlanInventoryFilter?.minPossession,
                    floorPlanInventoryFilter?.maxPossession,
                    floorPlanInventoryFilter?.propertyPurpose,
                    floorPlanInventoryFilter?.propertyType,
                    floorPlanInventoryFilter?.furnishing,
                    floorPlanInventoryFilter?.facing,
                    floorPlanInventoryFilter?.ownership,
                    floorPlanInventoryFilter?.buildingAge,
                    floorPlanInventoryFilter?.carpetAreaMin,
                    floorPlanInventoryFilter?.carpetAreaMax,
                    floorPlanInventoryFilter?.saleableAreaMin,
                    floorPlanInventoryFilter?.saleableAreaMax,
                    floorPlanInventoryFilter?.floorValue,
                    floorPlanInventoryFilter?.floorRange,
                    floorPlanInventoryFilter?.priceMin,
                    floorPlanInventoryFilter?.priceMax,
                    floorPlanInventoryFilter?.bathId,
                    floorPlanInventoryFilter?.bhkId,
                    floorPlanInventoryFilter?.postedByName,
                    floorPlanInventoryFilter?.amenitiesName,
                    floorPlanInventoryFilter?.projectStatusName,
                    floorPlanInventoryFilter?.measure
                )
            )
        } else {
            0
        }
        bindFilterCount(filterCount)
    }

    // Counts the filter values that are non-blank strings or non-empty lists
    private fun getFilterBadgeCount(inventoryFilterArray: Array<Serializable?>): Int {
        // Each value counts once, so a list with any number of items adds 1.
        var filtersApplied = 0
        for (filter in inventoryFilterArray) {
            // Null values and values that are neither a String nor an ArrayList never add to the
            // count.
            if (filter is String) {
                // Whitespace-only text is not counted, for example "  " adds nothing while "p1"
                // adds 1.
                if (filter.isNotBlank()) {
                    filtersApplied++
                }
            } else if (filter is ArrayList<*>) {
                if (filter.size > 0) {
                    filtersApplied++
                }
            }
        }
        return filtersApplied
    }

    private fun bindFilterCount(filterApplied: Int) {
        // Sets the badge on the filter button, and 0 is what the method shows when no filter is
        // set.
        dataBind.fabInventoryFilter.count = filterApplied
    }

    /**
     * Ignores the message's contents: any message posted to it dismisses the shared progress
     * overlay.
     */
    class DismissProgressHandler : Handler() {
        override fun handleMessage(msg: Message) {
            GifProgress.getInstance().dismissProgress()
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Shows the overlay for every request this activity starts; onSuccess and onFailure both
        // dismiss it.
        GifProgress.getInstance().showProgress(this)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()
        // Only the WhatsApp preview request is handled; any other successful response only
        // dismisses the overlay.
        if (requestCode == LeadRepository.API_GET_WHATS_APP_MESSAGE_CONTENT_PREVIEW) {
            val whatsAppMessageContentPreviewResp = response as WhatsAppMessageContentPreviewResp
            // The dial code and the number are joined with no separator to form the number handed
            // to WhatsApp.
            val phoneNo =
                leadDetailBasicResponse?.uiPrimaryPhone?.dialCode + leadDetailBasicResponse?.uiPrimaryPhone?.phNumber
            AppUtils.sendNativeWhatsAppMessage(
                this,
                dataBind.root,
                phoneNo,
                whatsAppMessageContentPreviewResp.templateContent.toString()
            ) {
                // Once the WhatsApp step completes, the callback leaves this screen.
                onBackPressed()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Dismissing the overlay and showing the snackbar are posted to the UI thread, so this
        // callback may be invoked from any thread.
        runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                this, dataBind.root, message, SellDoSnackBar.ERROR
            )
        }
    }
}
