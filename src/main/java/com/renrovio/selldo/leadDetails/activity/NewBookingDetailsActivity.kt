/*
 * Gathers booking details through a tabbed form and passes them to a final booking screen.
 * onCreate reads the lead, edit-booking, unit, status and project objects from the launching
 * Intent, then init builds the tab titles from a booking handler loaded from cached constants and
 * attaches a pager adapter that creates one BookingDetailTabFragment per title. The add button
 * runs validateFields over every page and then saveBooking, which merges each page's custom field
 * values into one string map and adjusts the date, bedroom and project entries. bookedDetail then
 * starts NewBookingDetailsFinalActivity with that map. The close button finishes the activity.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.BookingHandler
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityBookingDetailsBinding
import com.renrovio.selldo.leadDetails.fragment.BookingDetailTabFragment
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.tabs.TabLayout

class NewBookingDetailsActivity : AppCompatActivity(), View.OnClickListener {

    var projectDetails: Constants.Project? = null
    var bookingHandler: BookingHandler? = null
    var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null
    var unitDetailResponse: InventoryDetailResponse? = null
    var leadId: String = ""
    /**
     * Set to true only when an edit-booking extra arrives, and forwarded as the "Edit" extra so
     * the next screen can tell an edit from a new booking.
     */
    private var isEditingBookingDetail = false
    private var customFieldUtils: CustomFieldUtils? = null
    private lateinit var dataBind: ActivityBookingDetailsBinding
    private var leadRepository: LeadRepository? = null
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Built once when the activity is constructed and handed to LeadRepository in init.
     */
    private var apiInterface: ApiInterface? =
        ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Reassigned to each page's fragment while validateFields and saveBooking loop over the pager,
     * so after a loop it holds the last page's fragment.
     */
    private var bookingDetailDynamicFragment = BookingDetailTabFragment()

    private val tabTitles = ArrayList<String>()
    private var bookedStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBind =
            DataBindingUtil.setContentView(this, R.layout.activity_booking_details)
        // leadId stays an empty string when no basic response is passed.
        if (intent.hasExtra("key_obj_basic_response")) {
            leadDetailBasicResponse = intent.getSerializableExtra("key_obj_basic_response")
                    as LeadDetailBasicResponse
            leadId = leadDetailBasicResponse!!.id
        }
        if (intent.hasExtra("key_obj_edit_booking")) {
            isEditingBookingDetail = true;
            bookingDetailResponse = intent.getSerializableExtra("key_obj_edit_booking")
                    as BookingDetailResponse.BookingDetail
        }
        if (intent.hasExtra("key_obj_unit_detail_response")) {
            unitDetailResponse = intent.getSerializableExtra("key_obj_unit_detail_response")
                    as InventoryDetailResponse
        }
        if (intent.hasExtra("booked_status")) {
            bookedStatus = intent.getStringExtra("booked_status") ?: ""
        }

        if (intent.hasExtra("key_obj_project_details")) {
            projectDetails = intent?.getSerializableExtra(
                "key_obj_project_details"
            ) as Constants.Project
        }
        // init must run after the extras are read, and the layout must already be bound because
        // init uses dataBind.
        init()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> {
                finish()
            }
            R.id.button_add_booking -> {
                saveBooking()
            }
        }
    }

    private fun init() {

        leadRepository = LeadRepository(apiInterface)
        // When no constants are cached, bookingHandler stays null, no titles are added and the
        // pager gets zero pages.
        constantsResponse = ConstantUtils.getConstantsPreference(this@NewBookingDetailsActivity)
        if (constantsResponse != null) {
            bookingHandler = AppUtils.loadBookingClientJson(
                this@NewBookingDetailsActivity,
                constantsResponse!!
            )
        }
        if (bookingHandler != null) {
            for (tabs in bookingHandler!!.tabs) {
                tabTitles.add(AppUtils.getDefaultString(tabs.name))
                dataBind.tabs.addTab(
                    dataBind.tabs.newTab().setText(
                        AppUtils.getDefaultString(tabs.name)
                    )
                )
            }

        }

        val factory = AddBookedTabAdapter(this@NewBookingDetailsActivity, supportFragmentManager)
        // More than four tabs scroll and up to four share the width, for example five titles give
        // MODE_SCROLLABLE and four give MODE_FIXED.
        dataBind.tabs.setTabMode(
            if (tabTitles.size > 4) TabLayout.MODE_SCROLLABLE
            else TabLayout.MODE_FIXED
        )

        // Keeps every page alive so the validate and save loops can read all the fields, for
        // example three tabs give a limit of 2; with one or zero tabs the value is 0 or -1, which
        // ViewPager raises to its default of 1.
        dataBind.viewPager.offscreenPageLimit = tabTitles.size - 1
        dataBind.viewPager.adapter = factory
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles, so the shown
        // tabs come from tabTitles via getPageTitle.
        dataBind.tabs.setupWithViewPager(dataBind.viewPager)

        dataBind.imageClose.setOnClickListener(this)
        dataBind.buttonAddBooking.setOnClickListener(this)

    }

    fun validateFields(): Boolean {

        // instantiateItem returns the fragment for each position, and the cast expects every page
        // to be a BookingDetailTabFragment. The loop stops at the first page that fails its custom
        // field validations and returns true when all pass, including when there are no pages.
        for (intCount in 0 until dataBind.viewPager.adapter!!.count) {
            val fragment =
                dataBind.viewPager.adapter?.instantiateItem(dataBind.viewPager, intCount)
            bookingDetailDynamicFragment = fragment as BookingDetailTabFragment
            customFieldUtils = CustomFieldUtils(
                this@NewBookingDetailsActivity,
                bookingDetailDynamicFragment.dataBind.linearCustomFields,
                dataBind.rootBookingDetails
            )
            if (!customFieldUtils!!.customFieldValidations(dataBind.rootBookingDetails)) {
                return false
            }
        }
        return true
    }

    private fun saveBooking() {
        if (validateFields()) {

            // Values from all pages land in one map, so a key that appears on two pages keeps the
            // later page's value.
            var map = HashMap<String, String>()
            var bedRoomPreferences: ArrayList<String> = ArrayList()
            for (intCount in 0 until dataBind.viewPager.adapter!!.count) {
                val fragment = dataBind.viewPager.adapter?.instantiateItem(
                    dataBind.viewPager,
                    intCount
                )

                bookingDetailDynamicFragment = fragment as BookingDetailTabFragment
                customFieldUtils = CustomFieldUtils(
                    this@NewBookingDetailsActivity,
                    bookingDetailDynamicFragment.dataBind.linearCustomFields,
                    dataBind.rootBookingDetails
                )
                var customFieldMap: HashMap<String, String> = HashMap<String, String>()
                // Each page's fields are collected under the "booking_detail" prefix, giving keys
                // such as "[booking_detail][booking_date]" that the steps below look up.
                customFieldMap = customFieldUtils!!.mapCustomField(customFieldMap as HashMap<String, Any>, "booking_detail") as HashMap<String, String>
                map.putAll(customFieldMap)
            }
            // Converts the collected booking date between the dd-MM-yyyy pattern and the zoned
            // ISO-style pattern before the map is forwarded.
            val rawDate = AppUtils.changeDateFormat(
                map["[booking_detail][booking_date]"],
                "dd-MM-yyyy",
                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            )
            map.put(
                "[booking_detail][booking_date]",
                rawDate.toString()
            )

            // A comma-joined value such as "2BHK,3BHK" becomes the list ["2BHK", "3BHK"] and is
            // removed from the map, so it travels only as the BEDROOM_PREF extra.
            if (map["[booking_detail][bedroom_preferences]"] != null) {
                bedRoomPreferences = ArrayList(map["[booking_detail][bedroom_preferences]"]!!.split(","))
                map.remove("[booking_detail][bedroom_preferences]")
            }
            // Falls back to "0" when no constants or client id are available.
            val clientId = constantsResponse?.constants?.client?.id ?: "0"
            if (AppUtils.isSMCRealty(clientId)) {
                // The form stores the position in the project list; send the project id instead
                val projectIndex = map["[booking_detail][project_id]"]
                // The stored value must be an integer index into tempProjectList, for example "2"
                // is replaced by tempProjectList[2].id; an empty or missing value leaves the entry
                // untouched.
                if (!projectIndex.isNullOrEmpty()) {
                    map.put(
                        "[booking_detail][project_id]",
                        BookingDetailTabFragment.tempProjectList[projectIndex.toInt()].id
                    )
                }
            }
            bookedDetail(map, bedRoomPreferences)

        }

    }

    private fun bookedDetail(
        map: HashMap<String, String>,
        bedRoomPreferences: ArrayList<String>
    ) {

        // HashMap and ArrayList are Serializable, so the map and preference list can travel as
        // Intent extras.
        val intent = Intent(
            this@NewBookingDetailsActivity,
            NewBookingDetailsFinalActivity::class.java
        )
        intent.putExtra("MAP", map)
        intent.putExtra("BEDROOM_PREF", bedRoomPreferences)
        intent.putExtra("Edit", isEditingBookingDetail)
        intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
        // The booking object is forwarded only when this screen was opened to edit one.
        if (bookingDetailResponse != null) {
            intent.putExtra("key_obj_edit_booking", bookingDetailResponse)
        }
        startActivity(intent)

    }

    /**
     * Reads the outer activity's tabTitles, which init fills before this adapter is attached; with
     * this behaviour only the visible page reaches the resumed state.
     */
    inner class AddBookedTabAdapter(
        private val context: Context,
        fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(
        fragmentManager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getItem(position: Int): Fragment {
            // Each page gets a fresh fragment created from its position index.
            return BookingDetailTabFragment.newInstance(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles[position]
        }

        /**
         * The page count follows tabTitles, so pages, titles and tabs always match in number.
         */
        override fun getCount(): Int {
            return tabTitles.size
        }

    }

}
