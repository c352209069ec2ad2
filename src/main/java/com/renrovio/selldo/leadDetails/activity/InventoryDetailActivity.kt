/*
 * Shows the details of one inventory item, either a unit or a floor plan, for the id passed in the
 * launching Intent. onCreate reads the extras and calls init, which starts one of two ApiCall
 * requests with this activity as the listener. onStarted, onSuccess and onFailure then drive the
 * progress dialog, the error snackbar and the screen content. onSuccess stores the
 * InventoryDetailResponse, fills four LeadDetailAdapter lists and an image strip from it, and
 * refreshes the options menu. The menu appears only when a LeadDetailBasicResponse was passed in,
 * its visible items depend on isUnit and the response's allowToAdd flag, and each item forwards
 * the stored response and lead data to another screen.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityInventoryDetailBinding
import com.renrovio.selldo.leadDetails.adapter.InventoryImageAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailAdapter
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlin.math.roundToInt

/**
 * Acts as its own ApiListener, so both detail requests report back to onStarted, onSuccess and
 * onFailure at the bottom of this class.
 */
class InventoryDetailActivity : AppCompatActivity(), ApiListener {

    private lateinit var dataBind: ActivityInventoryDetailBinding
    /**
     * Null until onSuccess parses a response, so a menu action chosen before then forwards null as
     * the unit detail.
     */
    private var unitDetailResponse: InventoryDetailResponse? = null
    /**
     * Set only from the launching Intent; while it stays null, onCreateOptionsMenu returns false
     * and the options menu is not shown.
     */
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var isUnit: Boolean = true
    /**
     * Defaults to true, so for a unit all four menu items can show until a response arrives.
     * onSuccess then replaces it with the server's allowToAdd, or with false when that value is
     * null.
     */
    private var isAllowToAdd: Boolean = true
    /**
     * Id sent to whichever detail request isUnit selects; it is an empty string when the extra is
     * missing.
     */
    private var unitId: String = ""
    private lateinit var leadRepository: LeadRepository
    /**
     * Built when the activity is constructed; the safe calls leave it null if ApiClient returns no
     * client, and init hands it to LeadRepository either way.
     */
    private val apiInterface: ApiInterface? =
        ApiClient.getClient()?.create(ApiInterface::class.java)
    private var inventoryImageAdapter: InventoryImageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before init runs, because init wires the close button through it.
        dataBind =
            DataBindingUtil.setContentView(this, R.layout.activity_inventory_detail)

        // Initialize the Toolbar
        setSupportActionBar(dataBind.toolbar)

        dataBind.toolbar.overflowIcon?.setTint(
            ContextCompat.getColor(
                this, R.color.color_black
            )
        )

        // Get data from the Intent
        isUnit = intent.getBooleanExtra("key_is_unit", true)
        // When both extras are missing, the screen requests unit details with an empty id.
        unitId = intent.getStringExtra("key_unit_id") ?: ""

        // Check if the Intent contains the 'key_obj_basic_response' extra
        if (intent.hasExtra("key_obj_basic_response")) {
            // The cast is non-nullable, so whenever this extra is present it must hold a
            // LeadDetailBasicResponse.
            leadDetailBasicResponse =
                intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
        }

        init()
    }

    /**
     * Starts loading the inventory detail and sets up the close button
     */
    private fun init() {
        leadRepository = LeadRepository(apiInterface)

        // Exactly one request is started, and either result reaches onSuccess as the same response
        // type.
        if (isUnit) {
            // Fetch unit inventory details
            ApiCall(this).getUnitInventoryDetail(leadRepository, unitId)
        } else {
            // Fetch floor plan inventory details
            ApiCall(this).getFloorPlanInventoryDetail(leadRepository, unitId)
        }

        // The close icon behaves like the system back action.
        dataBind.imageClose.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Inflates the inventory menu. The menu is shown only when the lead's
     * basic details were passed to this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_inventory, menu)

        // If leadDetailBasicResponse is not null, show the menu
        if (leadDetailBasicResponse == null) {
            // Returning false keeps the inflated menu from being displayed, so screens opened
            // without lead details get no actions.
            return false
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens the screen that belongs to the selected menu item.
     * The selection is always consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_mark_as_booked -> {
                // Like the hold action below, the unit, lead and status go to either screen.
                if (AppUtils.isBookingClientJsonPresent(this, ConstantUtils.getConstantsPreference(this))) {
                    // When booking client JSON is stored in the constants preferences, the newer
                    // booking screen is opened and no project id is sent.
                    startActivity(Intent(this, NewBookingDetailsActivity::class.java)
                        .putExtra("key_obj_unit_detail_response", unitDetailResponse)
                        .putExtra("key_obj_basic_response", leadDetailBasicResponse)
                        .putExtra("booked_status", "booked"))
                } else {
                    // Start the BookingDetailsActivity
                    val intent = Intent(this, BookingDetailsActivity::class.java)
                    // Only the older booking screen receives the project id, which is null if no
                    // response has loaded yet.
                    intent.putExtra("key_project_id", unitDetailResponse?.projectId ?: null)
                    // Put the unit detail and basic details response as extras
                    intent.putExtra("key_obj_unit_detail_response", unitDetailResponse)
                    intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
                    intent.putExtra("booked_status", "booked")
                    startActivity(intent)
                }
                return true
            }

            // Uses the same screen choice as the booked action, but sends status hold and no
            // project id.
            R.id.action_mark_as_hold -> {
                // Start the booking details screen
                val intent =
                    if (AppUtils.isBookingClientJsonPresent(this, ConstantUtils.getConstantsPreference(this))) {
                        Intent(this, NewBookingDetailsActivity::class.java)
                    } else {
                        Intent(this, BookingDetailsActivity::class.java)
                    }
                // Put the unit detail and basic details response as extras
                intent.putExtra("key_obj_unit_detail_response", unitDetailResponse)
                intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
                intent.putExtra("booked_status", "hold")
                startActivity(intent)
                return true
            }

            R.id.action_send_cost_sheet -> {
                // The cost sheet screen gets the unit detail and only the lead id, not the whole
                // lead object.
                val intent = Intent(this, SendCostSheetActivity::class.java)
                intent.putExtra("key_obj_unit_detail_response", unitDetailResponse)
                intent.putExtra("key_lead_id", leadDetailBasicResponse?.id ?: null)
                startActivity(intent)
                return true
            }

            R.id.action_view_price_quotes -> {
                // Start the PriceQuotesActivity
                val intent = Intent(this, PriceQuotesActivity::class.java)
                intent.putExtra("key_obj_unit_detail_response", unitDetailResponse)
                intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
                intent.putExtra("key_lead_id", leadDetailBasicResponse?.id ?: null)
                intent.putExtra("key_unit_id", unitId)
                startActivity(intent)

                // Action for view price quotes
                return true
            }

            else -> return true
        }
    }

    /**
     * Runs again after each invalidateOptionsMenu call. Example: allowToAdd false shows only
     * booked and hold, whatever isUnit is. allowToAdd true on a floor plan (isUnit false) falls to
     * the last branch and hides all four items.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        /// Conditional menu setting
        if (isAllowToAdd && isUnit) {
            // Show all menu items
            menu.findItem(R.id.action_mark_as_booked).isVisible = true
            menu.findItem(R.id.action_mark_as_hold).isVisible = true
            menu.findItem(R.id.action_view_price_quotes).isVisible = true
            menu.findItem(R.id.action_send_cost_sheet).isVisible = true
        } else if (!isAllowToAdd) {
            // Hide some menu items
            menu.findItem(R.id.action_mark_as_booked).isVisible = true
            menu.findItem(R.id.action_mark_as_hold).isVisible = true
            menu.findItem(R.id.action_view_price_quotes).isVisible = false
            menu.findItem(R.id.action_send_cost_sheet).isVisible = false
        } else {
            // Hide all menu items
            menu.findItem(R.id.action_mark_as_booked).isVisible = false
            menu.findItem(R.id.action_mark_as_hold).isVisible = false
            menu.findItem(R.id.action_view_price_quotes).isVisible = false
            menu.findItem(R.id.action_send_cost_sheet).isVisible = false
        }

        return super.onPrepareOptionsMenu(menu)
    }

    // Helper function to format and parse dates safely
    private fun convertDate(
        dateString: String?,
        apiFormat: String,
        displayFormat: String = "MMM dd, yyyy"
    ): String {
        // Null or blank input and a null result from AppUtils.changeDateFormat both yield "--";
        // the display pattern defaults to month, day and year.
        return if (!dateString.isNullOrBlank()) {
            AppUtils.changeDateFormat(dateString, displayFormat, apiFormat) ?: "--"
        } else "--"
    }

    /**
     * Get the requirement list data set
     */
    private fun getRequirementList(inventoryResponse: InventoryDetailResponse): ArrayList<Triple<String, String?, Boolean?>> {
        // Each row is a label, a value and a null flag, the shape every LeadDetailAdapter here
        // receives. Only a non-null type is checked for blankness, and a blank one becomes "--".
        return arrayListOf(
            Triple(
                getString(R.string.hint_bedroom_pref), AppUtils.convertToNoScientificNotation(
                    inventoryResponse.bedrooms
                ), null
            ),
            Triple(
                getString(R.string.hint_property_types), inventoryResponse.type?.let {
                    if (it.isBlank()) "--" else it
                }, null
            ),
            Triple(getString(R.string.hint_budget), "--", null),
            Triple(getString(R.string.hint_location), "--", null),
            Triple("Possession", "--", null),
            Triple("Purpose", "--", null)
        )
    }

    /**
     * Get the overview list data set
     */
    private fun getOverviewList(inventoryResponse: InventoryDetailResponse): ArrayList<Triple<String, String?, Boolean?>> {
        // Blank text fields become "--". Saleable is rounded and followed by the measure label, so
        // 1234.6 with label sq ft gives "1235 sq ft", and a null label leaves "1235" after trim.
        // The address places address1 and address2 on separate lines, each falling back to "--".
        return arrayListOf(
            Triple("Name", inventoryResponse.name?.let { if (it.isBlank()) "--" else it }, null),
            Triple("Project Name", if (inventoryResponse.projectName.isNullOrBlank()) "--" else inventoryResponse.projectName, null),
            Triple(
                "Developer Name",
                if (inventoryResponse.developerName.isNullOrBlank()) "--" else inventoryResponse.developerName,
                null
            ),
            Triple("BHK", AppUtils.convertToNoScientificNotation(inventoryResponse.bedrooms), null),
            Triple("Saleable", inventoryResponse.saleable?.let { "${it.roundToInt()} ${inventoryResponse.measureLabel.orEmpty()}".trim() } ?: "--", null),
            Triple(
                "Address",
                """${inventoryResponse.address1.let { if (it.isNullOrBlank()) "--" else it }} 
                    |${inventoryResponse.address2.let { if (it.isNullOrBlank()) "--" else it }}
                """.trimMargin(),
                null
            ),
            Triple("Project Status", inventoryResponse.projectStatus?.replaceFirstChar { it.uppercase() }.let {
                // The first letter of the status is upper-cased before the check, so ready shows
                // as Ready, and a null or blank status gives "--".
                if (it.isNullOrBlank()) "--" else it
            }, null),
            Triple("Project Tower", if (inventoryResponse.projectTowerName.isNullOrBlank()) "--" else inventoryResponse.projectTowerName, null),
            inventoryResponse.projectTowerTotalFloors?.toString()?.let {
                // Total floors and floor number show their string form, or "--" when null.
                Triple("Total Floors", it.let { if (it.isNullOrBlank()) "--" else it }, null)
            } ?: Triple("Total Floors", "--", null),
            Triple(
                "Floor Number",
                inventoryResponse.floor?.toString() ?: "--",
                null
            )
        )
    }

    /**
     * Get the Pricing Data Set
     */
    private fun getPricingDetailList(inventoryResponse: InventoryDetailResponse): ArrayList<Triple<String, String?, Boolean?>> {
        // A missing saleable or carpet area is formatted as 0.0 rather than "--", unlike the
        // overview list.
        val saleable = inventoryResponse.saleable
        val carpet = inventoryResponse.carpet

        // Posted On parses createdAt as an ISO timestamp with milliseconds and an offset, while
        // the possession and completion dates use plain year-month-day. Any blank date gives "--".
        // Base price is prefixed with the currency symbol and a space, and 0.0 is used when it is
        // null.
        return arrayListOf(
            Triple(
                "Posted On",
                convertDate(inventoryResponse.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                null
            ),
            Triple(
                "Possession On",
                convertDate(inventoryResponse.dateOfPossession, "yyyy-MM-dd"),
                null
            ),
            Triple(
                "Expected Completion",
                convertDate(inventoryResponse.expectedCompletion, "yyyy-MM-dd"),
                null
            ),
            Triple(
                "Saleable",
                "${Common.formatNumber(saleable ?: 0.0)} ${inventoryResponse.measureLabel.orEmpty()}".trim(),
                null
            ),
            Triple(
                "Carpet",
                "${Common.formatNumber(carpet ?: 0.0)} ${inventoryResponse.measureLabel.orEmpty()}".trim(),
                null
            ),
            Triple(
                "Property Purpose",
                inventoryResponse.propertyPurpose?.toString()?.let { if (it.isBlank()) "--" else it } ?: "--",
                null
            ),
            Triple(
                "Base Price",
                "${AppUtils.getCurrencySymbol(this)} " + Common.formatAmount(inventoryResponse.basePrice ?: 0.0, this),
                null
            )
        )
    }

    /**
     * Get the Other detail list
     */
    private fun getOtherDetailList(inventoryResponse: InventoryDetailResponse): ArrayList<Triple<String, String?, Boolean?>> {
        // Type and category are capitalised the same way as project status. Approved banks are
        // joined with a comma and a space, so A and B become "A, B", and an empty list gives a
        // blank string that turns into "--".
        return arrayListOf(
            Triple(
                "Configuration Type",
                inventoryResponse.type?.replaceFirstChar { it.uppercase() }?.let { if (it.isBlank()) "--" else it } ?: "--",
                null
            ),
            Triple(
                "Category",
                inventoryResponse.category?.replaceFirstChar { it.uppercase() }?.let { if (it.isBlank()) "--" else it } ?: "--",
                null
            ),
            Triple(
                "Approved Banks",
                inventoryResponse.approvedBanks?.joinToString(", ")?.let { it.ifBlank { "--" } } ?: "--",
                null
            )
        )
    }


    /**
     * Shows the shared progress dialog when a request begins; onSuccess and onFailure both dismiss
     * it.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().showProgress(this)
    }


    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()

        // Both unit and floor plan requests return an InventoryDetailResponse
        unitDetailResponse = AppUtils.handleException({ response as InventoryDetailResponse })

        // The cast runs inside AppUtils.handleException, and the views below are filled only when
        // the stored response is non-null.
        unitDetailResponse?.let { detail ->

            isAllowToAdd = detail.allowToAdd ?: false
            // Refreshing the menu makes onPrepareOptionsMenu run again with the new allowToAdd
            // value.
            invalidateOptionsMenu()

            // Each section gets a fresh LeadDetailAdapter built from its own row list, so a later
            // response replaces the rows instead of adding to them.
            dataBind.listRequirement.adapter =
                LeadDetailAdapter(this@InventoryDetailActivity, getRequirementList(detail))

            dataBind.listOverview.adapter =
                LeadDetailAdapter(this@InventoryDetailActivity, getOverviewList(detail))

            dataBind.listPricingDetails.adapter =
                LeadDetailAdapter(this@InventoryDetailActivity, getPricingDetailList(detail))

            val imagesList = detail.images


            // The image strip is a horizontal list, and its whole container is hidden when images
            // is null or empty.
            if (!imagesList.isNullOrEmpty()) {
                AppUtils.show(dataBind.constraintInventoryImages)
                inventoryImageAdapter = InventoryImageAdapter(imagesList)
                dataBind.listImages.layoutManager =
                    LinearLayoutManager(this@InventoryDetailActivity, LinearLayoutManager.HORIZONTAL, false)
                dataBind.listImages.adapter = inventoryImageAdapter
            } else {
                AppUtils.hide(dataBind.constraintInventoryImages)

            }

            dataBind.listOtherDetails.adapter =
                LeadDetailAdapter(this@InventoryDetailActivity, getOtherDetailList(detail))
        }

        unitDetailResponse?.let { detail ->
            isAllowToAdd = detail.allowToAdd ?: false
            invalidateOptionsMenu()
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        // The error is shown on the scroll root, and the content and menu state from any earlier
        // response stay as they were.
        SellDoSnackBar.showSnackBar(this, dataBind.scrollRootInventoryDetail, message, SellDoSnackBar.ERROR)
    }
}
