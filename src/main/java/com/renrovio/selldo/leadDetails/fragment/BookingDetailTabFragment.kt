/*
 * Fills one tab of a dynamic booking form and then builds that tab's custom field views. The tab
 * index comes from the fragment arguments. init reads the lead, booking, project and inventory
 * data from the host NewBookingDetailsActivity, and the option lists from the cached constants.
 * Depending on the tab's name, it writes display values, selected ids, option sources and enabled
 * flags into that tab's field entries in the BookingHandler, finding each field by name. Only
 * after all of these writes does it pass the tab's field list to CustomFieldUtils, which builds
 * the views; each built view then receives its field's value and selected id.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.BookingHandler
import com.renrovio.selldo.databinding.FragmentBookingDetailDynamicBinding
import com.renrovio.selldo.leadDetails.activity.NewBookingDetailsActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import java.util.ArrayList
import java.util.Calendar

/**
 * Create it through newInstance, because onCreate reads the tab index with requireArguments. Host
 * it in NewBookingDetailsActivity, because init casts the activity to that type.
 */
class BookingDetailTabFragment : Fragment() {
    /**
     * Index into bookingHandler.tabs. Every field lookup in this class uses it, so it must be a
     * valid index there or tabs.get throws.
     */
    private var position = 0
    lateinit var dataBind: FragmentBookingDetailDynamicBinding
    /**
     * Holds the tab and field definitions that every setter writes into and that the custom field
     * section is built from. While it is null, the setters and the tab switch do nothing.
     */
    private var bookingHandler: BookingHandler? = null
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null
    private var constantsResponse: ConstantsResponse? = null
    private var unitDetailResponse: InventoryDetailResponse? = null
    private var projectDetails: Constants.Project? = null
    private var customFieldUtils: CustomFieldUtils? = null
    /**
     * Replaced on each init with the project list built from the constants, not appended to.
     */
    private var projectList: ArrayList<Constants.Project> = ArrayList()

    companion object {
        private const val ARG_POSITION = "tab_position"
        // Shared by all instances. init assigns it the same list object as projectList, so it
        // holds the projects of whichever instance ran init last.
        var tempProjectList = ArrayList<Constants.Project>()
        // Sets ARG_POSITION, which onCreate needs. A fragment created without an arguments bundle
        // fails in onCreate.
        fun newInstance(position: Int): BookingDetailTabFragment {
            return BookingDetailTabFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set. A bundle without this key yields 0, the
        // first tab.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before init runs from onViewCreated, because init reaches
        // linearCustomFields and the scroll root through it. Touching the lateinit dataBind before
        // this point throws.
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_detail_dynamic,
            container,
            false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The order of steps matters. The option lists and bookingHandler load first, the tab switch
     * then writes values into the field entries, and only then are the views built and filled from
     * those entries. A value written after the final loop would not reach its view.
     */
    private fun init() {
        constantsResponse = ConstantUtils.getConstantsPreference(context)
        // Each cast throws if the host is another activity. The references are copied once here,
        // so if the activity later assigns new objects to these properties, this tab keeps the old
        // ones.
        leadDetailBasicResponse = (activity as NewBookingDetailsActivity).leadDetailBasicResponse
        projectDetails = (activity as NewBookingDetailsActivity).projectDetails
        bookingDetailResponse = (activity as NewBookingDetailsActivity).bookingDetailResponse
        unitDetailResponse = (activity as NewBookingDetailsActivity).unitDetailResponse
        leadId = (activity as NewBookingDetailsActivity).leadId
        // This whole block is skipped when no constants are cached, which leaves bookingHandler
        // null and the option lists empty.
        constantsResponse?.apply {
            bookingHandler = AppUtils.loadBookingClientJson(context, this)
            projectList = ConstantUtils.getProjects(this)
            tempProjectList = projectList
            // These three lists are appended to on each init. countryList below is cleared first,
            // so it holds only the latest country set.
            propertyTypeList.addAll(ConstantUtils.getPropertyTypes(this))
            bedroomTypeList.addAll(ConstantUtils.getBedroomTypes(this))
            addressTypeList.addAll(ConstantUtils.getAddressTypes(this))
            countryList.clear()
            countryList.addAll(ConstantUtils.getCountries(this))
            // Falls back to an empty code when the constants have no current user or no code.
            empCode = constants?.currentUser?.customEmpCode ?: ""
        }
        // Built here because it needs the inflated binding's container and scroll views.
        customFieldUtils = CustomFieldUtils(
            context,
            dataBind.linearCustomFields,
            dataBind.scrollRootBookingDetailDynamic
        )

        // Branches on the tab's display name. A name not listed here prefills nothing, but its
        // custom fields are still rendered below. Inside each branch the receiver is the name
        // string until bookingDetailResponse?.apply switches it to the booking.
        bookingHandler?.tabs?.get(position)?.name?.apply {
            when (this) {
                "Booking Details" -> {
                    // Each setter searches only the current tab's fields by name, so a name this
                    // tab does not define is silently skipped.
                    bookingDetailResponse?.apply {
                        setValuesToFields("custom_builder_name", this.customBuilderName)
                        setValuesToFields("custom_project_location", this.customProjectLocation)
                        setValuesToFields("custom_project_spoc_name", this.customProjectSpocName)
                        setValuesToFields(
                            "custom_project_spoc_contact_no", this.customProjectSpocContactNo
                        )
                        setValuesToFields(
                            "custom_project_spoc_email_id", this.customProjectSpocEmailId
                        )
                        setValuesToFields(
                            "custom_if_sharing_second_sales_person_name",
                            this.customIfSharingSecondSalesPersonName
                        )
                        setValuesToFields("custom_plan", this.customPlan)
                        setValuesToFields(
                            "custom_if_sharing_then_sharing_ratio",
                            this.customIfSharingThenSharingRatio
                        )
                        setValuesToFields("custom_remarks_if_any", this.customRemarksIfAny)
                        setValuesToFields(
                            "custom_schemes_or_incentives", this.customSchemesOrIncentives
                        )
                    }
                    // Written outside the booking block, so the employee code is filled even when
                    // no booking exists yet.
                    setValuesToFields("custom_employee_code", empCode)
                }

                "SMC Brokerage" -> {
                    bookingDetailResponse?.apply {
                        setValuesToFields("custom_broker_address", this.customBrokerAddress)
                        setValuesToFields("custom_broker_pan_number", this.customBrokerPanNumber)
                        setValuesToFields(
                            "custom_broker_contact_number", this.customBrokerContactNumber
                        )
                        setValuesToFields("custom_debit_note_to_client", this.customDebitNoteToClient)
                        setValuesToFields(
                            "custom_total_sMC_brokerage_slab_particular",
                            this.customTotalSmcBrokerageSlabParticular
                        )
                        setValuesToFields(
                            "custom_total_sMC_brokerage_slab_total_amount",
                            this.customTotalSmcBrokerageSlabTotalAmount
                        )
                        setValuesToFields(
                            "custom_on_form_discount_to_client_particular",
                            this.customOnFormDiscountToClientParticular
                        )
                        setValuesToFields(
                            "custom_on_form_discount_to_client_total_amount",
                            this.customOnFormDiscountToClientTotalAmount
                        )
                        setValuesToFields(
                            "custom_passback_to_client_particular",
                            this.customPassbackToClientParticular
                        )
                        setValuesToFields(
                            "custom_passback_to_client_total_amount",
                            this.customPassbackToClientTotalAmount
                        )
                        setValuesToFields(
                            "custom_net_brokerage_slab_offered_to_broker_particular",
                            this.customNetBrokerageSlabOfferedToBrokerParticular
                        )
                        setValuesToFields(
                            "custom_net_brokerage_slab_offered_to_broker_total_amount",
                            this.customNetBrokerageSlabOfferedToBrokerTotalAmount
                        )
                        setValuesToFields(
                            "custom_net_smc_revenue_particular", this.customNetSmcRevenueParticular
                        )
                        setValuesToFields(
                            "custom_net_smc_revenue_total_amount",
                            this.customNetSmcRevenueTotalAmount
                        )
                    }
                }

                "BSP Details" -> {
                    bookingDetailResponse?.apply {
                        setValuesToFields("custom_bsp_builder_amount", this.customBspBuilderAmount)
                        setValuesToFields(
                            "custom_bsp_builder_amount_total", this.customBspBuilderAmountTotal
                        )
                        setValuesToFields(
                            "custom_inaugral_discount_if_any_sq_ft",
                            this.customInaugralDiscountIfAnySqFt
                        )
                        setValuesToFields(
                            "custom_inaugral_discount_if_any_total_amount",
                            this.customInaugralDiscountIfAnyTotalAmount
                        )
                        setValuesToFields(
                            "custom_bsp_after_inaugral_discount_sq_ft",
                            this.customBspAfterInaguralDiscountSqFt
                        )
                        setValuesToFields(
                            "custom_bsp_after_inaugral_discount_total_amount",
                            this.customBspAfterInaguralDiscountTotalAmount
                        )
                        setValuesToFields(
                            "custom_on_form_discount_sq_ft", this.customOnFormDiscountSqFt
                        )
                        setValuesToFields(
                            "custom_on_form_discount_total_amount",
                            this.customOnFormDiscountTotalAmount
                        )
                        setValuesToFields(
                            "custom_effective_bsp_to_customer_four_to_five_sq_ft",
                            this.customEffectiveBspToCustomerFourToFiveSqFt
                        )
                        setValuesToFields(
                            "custom_effective_bsp_to_customer_four_to_five_total_amount",
                            this.customEffectiveBspToCustomerFourToFiveTotalAmount
                        )
                    }
                }

                "PLC Details" -> {
                    bookingDetailResponse?.apply {
                        setValuesToFields("custom_floor_amount", this.customFloorAmount)
                        setValuesToFields("custom_floor_amount_total", this.customFloorAmountTotal)
                        setValuesToFields("custom_road_amount", this.customRoadAmount)
                        setValuesToFields("custom_road_amount_total", this.customRoadAmountTotal)
                        setValuesToFields("custom_corner_amount", this.customCornerAmount)
                        setValuesToFields(
                            "custom_corner_amount_total", this.customCornerAmountTotal
                        )
                        setValuesToFields("custom_park_amount", this.customParkAmount)
                        setValuesToFields("custom_park_amount_total", this.customParkAmountTotal)
                        setValuesToFields(
                            "custom_plc_details_amount", this.customPlcDetailsAmount
                        )
                        setValuesToFields(
                            "custom_plc_details_amount_total", this.customPlcDetailsAmountTotal
                        )
                        // These four names are also written in the SMC Brokerage branch. A branch
                        // only affects fields its own tab defines, so whichever tab holds these
                        // fields gets the values.
                        setValuesToFields(
                            "custom_net_brokerage_slab_offered_to_broker_particular",
                            this.customNetBrokerageSlabOfferedToBrokerParticular
                        )
                        setValuesToFields(
                            "custom_net_brokerage_slab_offered_to_broker_total_amount",
                            this.customNetBrokerageSlabOfferedToBrokerTotalAmount
                        )
                        setValuesToFields(
                            "custom_net_smc_revenue_particular", this.customNetSmcRevenueParticular
                        )
                        setValuesToFields(
                            "custom_net_smc_revenue_total_amount",
                            this.customNetSmcRevenueTotalAmount
                        )
                    }
                }

                "Other Charges Details" -> {
                    bookingDetailResponse?.apply {
                        setValuesToFields(
                            "custom_covered_parking_amount", this.customCoveredParkingAmount
                        )
                        setValuesToFields(
                            "custom_covered_parking_net_amount", this.customCoveredParkingNetAmount
                        )
                        setValuesToFields(
                            "custom_club_membership_amount", this.customClubMembershipAmount
                        )
                        setValuesToFields(
                            "custom_club_membership_net_amount",
                            this.customClubMembershipNetAmount
                        )
                        setValuesToFields(
                            "custom_power_backup_amount", this.customPowerBackupAmount
                        )
                        setValuesToFields(
                            "custom_power_backup_net_amount", this.customPowerBackupNetAmount
                        )
                        setValuesToFields("custom_ifms_amount", this.customIfmsAmount)
                        setValuesToFields("custom_ifms_net_amount", this.customIfmsNetAmount)
                        setValuesToFields("custom_lease_rent_amount", this.customLeaseRentAmount)
                        setValuesToFields(
                            "custom_lease_rent_net_amount", this.customLeaseRentNetAmount
                        )
                        setValuesToFields(
                            "custom_meter_charges_amount", this.customMeterChargesAmount
                        )
                        setValuesToFields(
                            "custom_meter_charges_net_amount", this.customMeterChargesNetAmount
                        )
                        setValuesToFields("custom_edc_or_Idc_or_Eic", this.customEdcOrIdcOrEic)
                        setValuesToFields(
                            "custom_edc_or_Idc_or_Eic_total", this.customEdcOrIdcOrEicTotal
                        )
                        setValuesToFields(
                            "custom_any_other_one_amount", this.customAnyOtherOneAmount
                        )
                        setValuesToFields(
                            "custom_any_other_one_net_amount", this.customAnyOtherOneNetAmount
                        )
                        setValuesToFields(
                            "custom_other_charges_amount", this.customOtherChargesAmount
                        )
                        setValuesToFields(
                            "custom_other_charges_net_amount", this.customOtherChargesNetAmount
                        )
                        setValuesToFields(
                            "custom_net_cost_on_form_after_deducting_on_form_discount_amount",
                            this.customNetCostOnFormAfterDeductingOnFormDiscountAmount
                        )
                        setValuesToFields(
                            "custom_net_cost_on_form_after_deducting_on_form_discount_net_amount",
                            this.customNetCostOnFormAfterDeductingOnFormDiscountNetAmount
                        )
                    }
                }

                "Address" -> {

                    bookingDetailResponse?.apply {
                        // Reads the address through the property again. This is the same booking
                        // object as the apply receiver.
                        val address = bookingDetailResponse?.address
                        // let is called without a safe call, so the lookup always runs. It yields
                        // the label whose value equals the address type, or null when the type is
                        // null or unlisted. The selected id below keeps the raw type.
                        setValuesToFields(
                            "address_attributes[address_type]", address?.addressType.let {
                                addressTypeList.find { it.value == address?.addressType }?.label
                            }
                        )
                        setSelectedSourceValueIdToFields(
                            "address_attributes[address_type]", address?.addressType
                        )
                        setValuesToFields("address_attributes[address1]", address?.address1)
                        setValuesToFields("address_attributes[address2]", address?.address2)
                        setValuesToFields("address_attributes[city]", address?.city)
                        setValuesToFields("address_attributes[state]", address?.state)
                        // The shown country has no default and stays null when the booking has
                        // none, unlike the selected id below.
                        setValuesToFields("address_attributes[country]", address?.country)
                        // The selected country id follows the booking's country, "India" when it
                        // has none.
                        setSelectedSourceValueIdToFields("address_attributes[country]", address?.country ?: "India")
                        setValuesToFields("address_attributes[zip]", address?.zip)
                        setValuesToFields(
                            "address_attributes[current_address]", this.currentAddress
                        )
                    } ?: run {
                        // Reached only when there is no booking. The first address type becomes
                        // both the shown label and the selected value, and India fills both the
                        // shown and the selected country.
                        setValuesToFields(
                            "address_attributes[address_type]",
                            AppUtils.getDefaultString(addressTypeList.firstOrNull()?.label)
                        )
                        setSelectedSourceValueIdToFields(
                            "address_attributes[address_type]",
                            AppUtils.getDefaultString(addressTypeList.firstOrNull()?.value)
                        )
                        setValuesToFields("address_attributes[country]", "India")
                        setSelectedSourceValueIdToFields("address_attributes[country]", "India")
                    }
                    // Option sources are set whether or not a booking exists. Address type gets a
                    // value-to-label map, while state and country get one comma-joined string, so
                    // whatever reads sourceValues must accept both shapes through the Any?
                    // parameter.
                    setSourceValuesToFields(
                        "address_attributes[address_type]",
                        addressTypeList.associate { it.value to it.label })
                    // Always loads India's regions, whatever country the address holds, and
                    // appends them to regionList on every init.
                    regionList.addAll(ConstantUtils.getRegions(context, "India"))
                    setSourceValuesToFields(
                        "address_attributes[state]", regionList.joinToString()
                    )
                    setSourceValuesToFields(
                        "address_attributes[country]", countryList.joinToString()
                    )
                }

                "Unit" -> {
                    bookingDetailResponse?.apply {
                        // The unit type is set only when its text is not blank. The label comes
                        // from propertyTypeList and stays null when no entry matches.
                        this.unitType?.also { type ->
                            if (!type.toString().isBlank()) {
                                val selectedUnit =
                                    propertyTypeList.find { it.value == this.unitType }
                                setValuesToFields("unit_type", selectedUnit?.label)
                                setSelectedSourceValueIdToFields("unit_type", this.unitType)
                            }
                        }
                        setValuesToFields("unit_number", this.unitNumber)
                        // Nullable numbers go through also, so a null leaves the field's existing
                        // value in place instead of overwriting it.
                        this.floorNumber?.also {
                            setValuesToFields("floor_number", it.toString())
                        }
                        setValuesToFields("building_name", this.buildingName)
                        this.carpetArea?.also {
                            setValuesToFields("carpet_area", it.toString())
                        }
                        this.saleableArea?.also {
                            setValuesToFields("saleable_area", it.toString())
                        }
                        this.basicRate?.also {
                            setValuesToFields("basic_rate", it.toString())
                        }
                        this.effectiveRate?.also {
                            setValuesToFields("effective_rate", it.toString())
                        }
                        setValuesToFields("offer", this.offer)
                        setValuesToFields("parking_number", this.parkingNumber)

                        // Builds one display string of bedroom labels and a separate string of raw
                        // ids for the same preferences.
                        this.bedroomPreferences?.also { preferences ->
                            if (preferences.isNotEmpty()) {
                                var selectedRooms: String = ""
                                preferences.forEach {
                                    // Spaces are removed from each preference before matching, so
                                    // a stored "x y" matches the option value "xy".
                                    val bedroom =
                                        bedroomTypeList.find { data -> data.value == it.replace(
                                            " ",
                                            ""
                                        ) }
                                    // Each label is followed by ", ", and an unmatched preference
                                    // adds only the separator. Example: labels X and Z give "X, Z,
                                    // ".
                                    selectedRooms =  "${selectedRooms + (bedroom?.label ?: "")}, "
                                }
                                // Drops the last separator, so "X, Z, " becomes "X, Z". The
                                // emptiness check above ensures there are at least two characters
                                // to cut.
                                selectedRooms = selectedRooms.substring(0, selectedRooms.length - 2)
                                setValuesToFields("bedroom_preferences", selectedRooms)
                                // The selected ids keep the original preference text, spaces
                                // included, joined with ", ".
                                setSelectedSourceValueIdToFields(
                                    "bedroom_preferences", preferences.joinToString()
                                )
                            }
                        }

                    }

                    // Runs after the booking values. With inventory enabled, the linked unit's
                    // data overwrites them, and its type label is looked up the same way as above.
                    unitDetailResponse?.also { unitDetail ->
                        if (constantsResponse?.constants?.inventoryEnabled == true) {
                            val selectedUnit = propertyTypeList.find { it.value == unitDetail.type }
                            setValuesToFields("unit_type", selectedUnit?.label)
                            setValuesToFields("unit_number", unitDetail.name)
                            setValuesToFields("floor_number", unitDetail.floor.toString())
                            setValuesToFields("building_name", unitDetail.projectTowerName)
                            setValuesToFields("carpet_area", unitDetail.carpet.toString())
                            setValuesToFields("saleable_area", unitDetail.saleable.toString())

                            // Marks the inventory-backed fields as disabled, including
                            // project_unit_id, which this branch otherwise never sets.
                            setEnableToFields("project_unit_id", false)
                            setEnableToFields("unit_type", false)
                            setEnableToFields("unit_number", false)
                            setEnableToFields("floor_number", false)
                            setEnableToFields("building_name", false)
                            setEnableToFields("carpet_area", false)
                            setEnableToFields("saleable_area", false)
                        }
                    }

                    // Both option maps run from value to label and are set for every Unit tab,
                    // whether or not a booking exists.
                    setSourceValuesToFields(
                        "unit_type", propertyTypeList.associate { data -> data.value to data.label })
                    setSourceValuesToFields(
                        "bedroom_preferences", bedroomTypeList.associate { data -> data.value to data.label })
                }

                "Basic" -> {
                    // selectedStage starts as the first stage type. When a booking exists, it
                    // becomes the booking's stage, or an empty string if the booking has none.
                    selectedStage = bookingStages[0].first
                    // also returns the booking itself, so the run branch below executes only when
                    // there is no booking.
                    bookingDetailResponse?.also {
                        selectedStage = it.stage ?: ""
                        // Both branches add the single bookingStages entry, so bookingStageList
                        // gains one stage per init call.
                        addBookingDetailStage(bookingStages[0].second, bookingStages[0].first)
                        leadDetailBasicResponse?.apply {
                            setValuesToFields("campaign", generatedFrom?.name)
                            setValuesToFields("source", generatedFrom?.source)
                            setValuesToFields("sub_source", generatedFrom?.subSource)
                        }
                        bookingDetailResponse?.apply {
                            setValuesToFields("booking_name", this.bookingName)

                            // The stored date goes to AppUtils.changeDateFormat with the pattern
                            // dd-MM-yyyy and the pattern list yyyy-MM-dd. dd-MM-yyyy is also the
                            // form getTodaysDate builds for new bookings.
                            setValuesToFields(
                                "booking_date", AppUtils.changeDateFormat(
                                    bookingDate, "dd-MM-yyyy", arrayOf("yyyy-MM-dd")
                                ).toString()
                            )
                            setValuesToFields("email", this.email)
                            setValuesToFields("phone", this.phone)
                            // The stage field shows the first bookingStages label and selects its
                            // type, not the booking's own stage.
                            setValuesToFields("stage", bookingStages.first().second)
                            setSelectedSourceValueIdToFields("stage", bookingStages.first().first)
                            setSourceValuesToFields("stage", bookingStageList.associate { it.stageType to it.name })
                            this.bookingAmount?.also {
                                setValuesToFields("booking_amount", it.toString())
                            }
                            // Shows the name of the project whose id matches the booking, or null
                            // when none matches.
                            val selectedUnit = projectList.find { it.id == this.projectId }
                            setValuesToFields("project_id", selectedUnit?.name)
                            // When a linked unit exists, its project's name replaces the one
                            // above, but the selected id stays the booking's projectId.
                            unitDetailResponse?.also { unitDetailResponse ->
                                val selectedUnit = projectList.find { it.id == unitDetailResponse.projectId }
                                setValuesToFields("project_id", selectedUnit?.name)
                            }
                            setSelectedSourceValueIdToFields("project_id", this.projectId)
                            // Project options map name to name, so a project is chosen by its
                            // name.
                            setSourceValuesToFields("project_id", projectList.associate { it.name to it.name })
                        }
                    } ?: run {
                        // For a new booking, the fields are prefilled from the lead: its name,
                        // primary email and primary phone, with today's date.
                        addBookingDetailStage(bookingStages[0].second, bookingStages[0].first)
                        leadDetailBasicResponse?.also { leadDetail ->
                            leadDetail.apply {
                                setValuesToFields("campaign", generatedFrom?.name)
                                setValuesToFields("source", generatedFrom?.source)
                                setValuesToFields("sub_source", generatedFrom?.subSource)
                            }

                            setValuesToFields("booking_name", leadDetail.name)
                            setValuesToFields("email", leadDetail.uiPrimaryEmail?.email)
                            setValuesToFields("phone", leadDetail.uiPrimaryPhone?.phNumber)
                            setValuesToFields("booking_date", getTodaysDate())
                            setValuesToFields("stage", bookingStages.first().second)
                            setSelectedSourceValueIdToFields("stage", bookingStages.first().first)
                            setSourceValuesToFields("stage", bookingStageList.associate { it.stageType to it.name })
                            setSourceValuesToFields("project_id", projectList.associate { it.name to it.name })
                            // Selects the activity's project id but writes no project name as the
                            // field value.
                            setSelectedSourceValueIdToFields("project_id", projectDetails?.id)
                        }
                    }
                }

                "Other" -> {
                    bookingDetailResponse?.apply {
                        setValuesToFields("aadhar_number", this.aadharNumber)
                        setValuesToFields("pan_number", this.panNumber)
                        setValuesToFields("gstin_number", this.gstinNumber)
                        setValuesToFields("son_daughter_wife_of", this.sonDaughterWifeOf)
                        setValuesToFields("occupation", this.occupation)
                    }

                }
            }
        }

        // Cleared first so a repeated init does not stack fields. The list holds the same field
        // objects the setters wrote into.
        customFieldList.clear()
        customFieldList.addAll(bookingHandler?.tabs?.get(position)?.fields ?: listOf())
        if (customFieldList.isNotEmpty()) {
            dataBind.cardCustomFields.visibility = View.VISIBLE
            customFieldUtils?.addCustomFields(customFieldList)
            // Only non-label children map to a field, so the field index skips TextViews
            var index = 0
            // Pairs each non-TextView child with the field at the same index. This relies on
            // addCustomFields adding exactly one such view per field, in field order; otherwise
            // values land on the wrong views or get(index) throws.
            dataBind.linearCustomFields.children.forEach { view ->
                if (view !is TextView) {
                    customFieldUtils?.populateCustomFieldData(
                        bookingHandler?.tabs?.get(position)?.fields?.get(index)?.values ?: "",
                        view,
                        bookingHandler?.tabs?.get(position)?.fields?.get(index)?.selectedSourceValueId ?: ""
                    )
                    index++
                }
            }
        }
    }

    /**
     * Writes to the first field in the current tab with this name; with no match, nothing changes.
     * The value passes through AppUtils.getDefaultString before it is stored.
     */
    private fun setValuesToFields(name: String, values: String?) {
        bookingHandler?.tabs?.get(position)?.fields?.find { it.name == name }?.values =
            AppUtils.getDefaultString(values)
    }

    /**
     * Uses the same lookup as setValuesToFields and stores the option id that the field should
     * show as selected.
     */
    private fun setSelectedSourceValueIdToFields(
        name: String, selectedSourceValueId: String?
    ) {
        bookingHandler?.tabs?.get(position)?.fields?.find { it.name == name }?.selectedSourceValueId =
            AppUtils.getDefaultString(selectedSourceValueId)
    }

    /**
     * Only the Unit branch calls this, to lock fields filled from the inventory unit.
     */
    private fun setEnableToFields(
        name: String, enable: Boolean
    ) {
        bookingHandler?.tabs?.get(position)?.fields?.find { it.name == name }?.enable = enable
    }

    /**
     * Stores whatever the caller passes, a map or a joined string, without conversion.
     */
    private fun setSourceValuesToFields(name: String, sourceValues: Any?) {
        bookingHandler?.tabs?.get(position)?.fields?.find { it.name == name }?.sourceValues = sourceValues
    }

    /**
     * Pairs of stage type and display label. Only the first pair is read: its type seeds
     * selectedStage and the selected id, and its label is shown.
     */
    private val bookingStages = arrayListOf(Pair("tentative", "Forward"))

    var selectedStage = ""

    private var leadId = ""
    private var empCode= ""

    /**
     * Filled only through addBookingDetailStage and used as the stage field's type-to-name
     * options.
     */
    private var bookingStageList = ArrayList<Constants.BookingDetailStage>()
    private val propertyTypeList = ArrayList<Constants.PropertyLabelValue>()
    private val bedroomTypeList = ArrayList<Constants.PropertyLabelValue>()
    private var countryList: ArrayList<String> = ArrayList()
    private var regionList: ArrayList<String> = ArrayList()
    private val addressTypeList: ArrayList<Constants.PropertyLabelValue> = ArrayList()
    private val customFieldList: ArrayList<Constants.CustomField> = ArrayList()

    /**
     * Builds the current local date as dd-MM-yyyy.
     */
    private fun getTodaysDate(): String {
        val c = Calendar.getInstance()
        val day = c.get(Calendar.DAY_OF_MONTH)
        val month = c.get(Calendar.MONTH) + 1
        val year = c.get(Calendar.YEAR)
        // Pads by prefixing "0" and keeping the last two characters: day 7 gives "07", and day 12
        // gives "012", which becomes "12". The month was already shifted by one, since Calendar
        // months start at 0.
        return "0$day".takeLast(2) + "-" + "0$month".takeLast(2) + "-$year"
    }

    /**
     * Appends rather than replaces, so each call adds one more stage to the list.
     */
    private fun addBookingDetailStage(name: String, stageType: String) {
        val stage = Constants.BookingDetailStage()
        stage.name = name
        stage.stageType = stageType
        bookingStageList.add(stage)
    }
}
