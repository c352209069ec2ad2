/*
 * Shows the basic part of a booking form for a lead: name, contact details, campaign source, date,
 * project, amount and booking stage. Arguments are read in onCreateView, and init then fills the
 * form from the lead, from an existing booking being edited, or from an inventory unit, in that
 * order. A later source overwrites an earlier one. Tapping the stage field opens a single-choice
 * list dialog through SearchQueryListDataDialog. The fragment supplies that dialog's context, list
 * view, filter watcher and positive-button handling, and keeps the chosen stage key in
 * selectedStage and the project id in selectedProject.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.databinding.FragmentBookingDetailBasicBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

class BookingDetailBasicFragment : Fragment(), View.OnClickListener, SearchQueryListDataDialog {

    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var unitDetailResponse: InventoryDetailResponse? = null
    /**
     * Non-null only when an existing booking is being edited; this switches init to
     * populateEditBookingBasicFormData.
     */
    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null
    private var projectList: ArrayList<Constants.Project> = ArrayList()
    /**
     * The stages offered in the stage dialog. Entries are only ever appended by
     * addBookingDetailStage, and nothing clears this list.
     */
    private var bookingStageList: ArrayList<Constants.BookingDetailStage> = ArrayList()
    private var constantsResponse: ConstantsResponse? = null

    private var bookingTitle = ""
    private var projectTitle = ""
    lateinit var dataBind: FragmentBookingDetailBasicBinding
    private var projectId: String = ""
    private var bookingForm: Constants.BookingForm? = null
    /**
     * Tells positiveButtonClick which field the open dialog is choosing for; only FIELD_STAGE is
     * handled.
     */
    private var selectDataFor = ""
    /**
     * When this equals "hold", a new booking starts at the Hold stage instead of Tentative.
     */
    private var bookedStatus: String = ""
    private var industryHandler: IndustryHandler? = null
    var dataAdapter: DialogListMapAdapter? = null
    /**
     * Holds a project id matched against projectList ids, not a display name.
     */
    var selectedProject = ""
    /**
     * Holds a stage key such as "confirmed", not its display label.
     */
    var selectedStage = ""
    private var listData: RecyclerView? = null
    private var editText: TextInputEditText? = null

    /**
     * Pairs of stage key and display label. Code elsewhere picks them by index (0 tentative, 1
     * confirmed, 2 cancelled, 3 hold), so reordering this list changes which stages are offered
     * and defaulted.
     */
    private val bookingStages = arrayListOf(
        Pair("tentative", "Tentative"),
        Pair("confirmed", "Confirmed"),
        Pair("cancelled", "Cancelled"),
        Pair("hold", "Hold")
    )

    companion object {
        const val FIELD_STAGE = "booking_stage"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each argument is optional; a missing key leaves the matching field null or empty.
        arguments?.let { bundle ->
            if (bundle.getSerializable("arg_basic_detail") != null) {
                leadDetailBasicResponse = bundle
                    .getSerializable("arg_basic_detail") as LeadDetailBasicResponse
            }

            if (bundle.getSerializable("arg_edit_booking") != null) {
                bookingDetailResponse =
                    bundle.getSerializable("arg_edit_booking") as BookingDetailResponse.BookingDetail
            }

            if (bundle.getSerializable("arg_unit_booking") != null) {
                unitDetailResponse =
                    bundle.getSerializable("arg_unit_booking") as InventoryDetailResponse
            }

            if (bundle.getString("arg_project_id") != null) {
                projectId = bundle.getString("arg_project_id") ?: ""
            }

            if (bundle.getString("booked_status") != null) {
                bookedStatus = bundle.getString("booked_status") ?: ""
            }
        }

        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_detail_basic,
            container,
            false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init needs dataBind, so it can only run after onCreateView has inflated the binding.
        init()
    }

    private fun init() {
        // Without stored constants there are no projects, booking form rules or industry titles,
        // and the stage dialog will not open.
        constantsResponse = ConstantUtils.getConstantsPreference(activity)
        dataBind.inputBookingAmount.setCurrency(AppUtils.getCurrencySymbol(this.requireContext()))

        constantsResponse?.let { constants ->
            projectList = ConstantUtils.getProjects(constants)
            bookingForm = ConstantUtils.getBookingFormDetail(constants)
            industryHandler = AppUtils.loadIndustryJson(context, constants)
            // These titles prefix the field hints below; if no industry data is found, the hints
            // start with a space, as in " Name".
            bookingTitle = industryHandler?.booking?.bookingTitle ?: ""
            projectTitle = industryHandler?.inventory?.projectTitle ?: ""
        }

        leadDetailBasicResponse?.let {
            dataBind.inputBookingName.setText(it.name)

            it.uiPrimaryEmail?.let { uiPrimaryEmail ->
                dataBind.textInputEmailAddress.hint = getString(R.string.hint_email)
                dataBind.inputEmailAddress.setText(uiPrimaryEmail.email)
            }

            it.uiPrimaryPhone?.let { uiPrimaryPhone ->
                dataBind.textInputPhoneNumber.hint = getString(R.string.hint_phone_number)
                dataBind.inputPhoneNumber.setText(uiPrimaryPhone.phNumber)
            }

            it.generatedFrom?.let { generatedFrom ->
                dataBind.textCampaign.text = AppUtils.getDefaultString(generatedFrom.name)
                dataBind.textPublisher.text = AppUtils.getDefaultString(generatedFrom.source)
                dataBind.textSubCampaign.text = AppUtils.getDefaultString(generatedFrom.subSource)
            }
        }

        // Calendar.MONTH is zero-based, so setInputDate adds one to it.
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DATE]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]

        setInputDate(day, month, year, dataBind.inputBookingDate)

        // Sets the initial stage. In edit mode this is replaced with the booking's own stage.
        if (bookedStatus.equals("hold")) {
            dataBind.inputStage.setText(bookingStages[3].second)
            selectedStage = bookingStages[3].first
        } else {
            dataBind.inputStage.setText(bookingStages[0].second)
            selectedStage = bookingStages[0].first
        }

        // A new booking offers Tentative, Confirmed and Hold; Cancelled can only be chosen while
        // editing.
        if (bookingDetailResponse != null) {
            populateEditBookingBasicFormData()
        } else {
            selectedProject = projectId
            dataBind.inputProject.setText(
                projectList.firstOrNull { it.id == selectedProject }?.name
            )

            addBookingDetailStage(
                bookingStage = bookingStages[0].second,
                stageType = bookingStages[0].first
            )
            addBookingDetailStage(
                bookingStage = bookingStages[1].second,
                stageType = bookingStages[1].first
            )
            addBookingDetailStage(
                bookingStage = bookingStages[3].second,
                stageType = bookingStages[3].first
            )
        }

        // A unit passed in overrides any project chosen above with the unit's project id. If no
        // project matches, the project field is set to null text.
        unitDetailResponse?.let {
            selectedProject = it.projectId ?: ""
            dataBind.inputProject.setText(
                projectList.firstOrNull { it.id == selectedProject }?.name
            )
        }

        AppUtils.setEditTextEnability(dataBind.inputProject, isNeedToEnable = false)

        dataBind.textInputBookingName.hint = "$bookingTitle Name"
        dataBind.textInputBookingDate.hint = "$bookingTitle Date"
        dataBind.textInputProject.hint = projectTitle
        dataBind.textInputBookingAmount.hint = "$bookingTitle Amount"

        // When any required-field rules exist, the project hint is always marked as required. The
        // name hint is marked only if first or last name is required.
        bookingForm?.requiredFields?.let {
            if (it.firstName || it.lastName) {
                dataBind.textInputBookingName.hint = AppUtils.setRequiredIndicator(
                    this.context, dataBind.textInputBookingName.hint.toString()
                )
            }
            dataBind.textInputProject.hint =
                AppUtils.setRequiredIndicator(this.context, dataBind.textInputProject.hint.toString())
        }

        // The date picker is attached unless both an edit booking and a unit were passed in. Edit
        // mode also disables the date field itself.
        if (bookingDetailResponse == null || unitDetailResponse == null) {
            dataBind.inputBookingDate.setOnClickListener(this)
        }

        dataBind.inputStage.setOnClickListener(this)
    }

    private fun populateEditBookingBasicFormData() {
        // An empty or unknown stage matches no branch below, which leaves the stage dialog with
        // nothing to choose.
        selectedStage = bookingDetailResponse?.stage ?: ""

        // Only the stages that can follow the booking's current stage are offered
        when (selectedStage) {
            // For example, a booking at "tentative" can move to tentative, confirmed or cancelled,
            // while a "cancelled" booking can only stay cancelled.
            bookingStages[0].first -> {
                addBookingDetailStage(
                    bookingStage = bookingStages[0].second,
                    stageType = bookingStages[0].first
                )
                addBookingDetailStage(
                    bookingStage = bookingStages[1].second,
                    stageType = bookingStages[1].first
                )
                addBookingDetailStage(
                    bookingStage = bookingStages[2].second,
                    stageType = bookingStages[2].first
                )
            }
            bookingStages[1].first -> {
                addBookingDetailStage(
                    bookingStage = bookingStages[1].second,
                    stageType = bookingStages[1].first
                )
                addBookingDetailStage(
                    bookingStage = bookingStages[2].second,
                    stageType = bookingStages[2].first
                )
            }
            bookingStages[2].first -> {
                addBookingDetailStage(
                    bookingStage = bookingStages[2].second,
                    stageType = bookingStages[2].first
                )
            }
            bookingStages[3].first -> {
                addBookingDetailStage(
                    bookingStage = bookingStages[3].second,
                    stageType = bookingStages[3].first
                )
                addBookingDetailStage(
                    bookingStage = bookingStages[0].second,
                    stageType = bookingStages[0].first
                )
                addBookingDetailStage(
                    bookingStage = bookingStages[2].second,
                    stageType = bookingStages[2].first
                )
            }
        }

        dataBind.inputBookingName.setText(bookingDetailResponse?.bookingName)
        dataBind.inputBookingDate.setText(bookingDetailResponse?.bookingDate)
        AppUtils.setEditTextEnability(dataBind.inputBookingDate, isNeedToEnable = false)

        // The email is skipped only when it is the literal text "null"; the phone, by contrast, is
        // skipped when null or blank.
        if (bookingDetailResponse?.email != "null") {
            dataBind.textInputEmailAddress.hint = getString(R.string.hint_email)
            dataBind.inputEmailAddress.setText(bookingDetailResponse?.email)
        }

        if (!bookingDetailResponse?.phone.isNullOrBlank()) {
            dataBind.textInputPhoneNumber.hint = getString(R.string.hint_phone_number)
            dataBind.inputPhoneNumber.setText(bookingDetailResponse?.phone)
        }

        bookingStageList.firstOrNull {
            it.stageType == bookingDetailResponse?.stage
        }?.let {
            dataBind.inputStage.setText(it.name)
            // The tag stores the current stage as a one-item list of key and label. onClick passes
            // it back as the preselected item when the dialog opens.
            dataBind.inputStage.setTag(R.id.TAG_ID, arrayListOf(Pair(it.stageType, it.name)))
        }

        bookingDetailResponse?.bookingAmount?.toString()?.let {
            dataBind.inputBookingAmount.setText(it)
        }
        AppUtils.setEditTextEnability(dataBind.inputBookingAmount, isNeedToEnable = false)

        // Overwrites the raw date set above, converting from yyyy-MM-dd to dd-MM-yyyy. This
        // matches the format setInputDate writes for new bookings.
        dataBind.inputBookingDate.setText(
            AppUtils.changeDateFormat(
                bookingDetailResponse?.bookingDate, "dd-MM-yyyy",
                arrayOf("yyyy-MM-dd")
            ).toString()
        )

        selectedProject = bookingDetailResponse?.projectId ?: ""
        dataBind.inputProject.setText(
            projectList.firstOrNull { it.id == selectedProject }?.name
        )
    }

    private fun setInputDate(mDay: Int, mMonth: Int, mYear: Int, inputDate: EditText) {
        // Pads day and month to two digits. For example, day 5 with Calendar month 2 gives
        // "05-03-" followed by the year.
        val date = ("0" + mDay).takeLast(2) + "-" +
                ("0" + (mMonth + 1)).takeLast(2) + "-" + mYear
        inputDate.setText(date)
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar
    ): TextWatcher {
        // Every text change re-filters the current dialog adapter. The watcher does nothing if no
        // adapter has been created yet.
        val mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                dataAdapter?.let {
                    it.filter(text?.toString() ?: "")
                }
            }
        }
        // The watcher is registered here as well as returned, so the caller should not add it to
        // inputSearch a second time.
        inputSearch.addTextChangedListener(mTextWatcher)
        return mTextWatcher
    }

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        // Chooses the target field before the selection is applied; for any other selectDataFor,
        // editText keeps its previous value.
        if (selectDataFor == FIELD_STAGE) {
            editText = dataBind.inputStage
        }

        dataAdapter?.let {
            // Only a selection of exactly one item is applied; zero or several picks leave the
            // field unchanged, but the dialog still closes.
            if (it.getSelectedItems().size == 1) {
                val selectedItem = it.getSelectedItems().firstOrNull()
                editText?.setText(selectedItem?.second)
                it.getSelectedItems().let {
                    // TAG_ID keeps the whole selection list so it can be preselected next time;
                    // TAG_VALUE keeps the display label.
                    editText?.setTag(R.id.TAG_ID, it)
                    editText?.setTag(R.id.TAG_VALUE, selectedItem?.second)
                }

                when (selectDataFor) {
                    FIELD_STAGE -> {
                        // Stores the stage key, not the label shown in the field.
                        selectedStage = AppUtils.getDefaultString(selectedItem?.first)
                    }
                }
            }
        }

        dialogInterface?.dismiss()
    }

    /**
     * Always reads the fragment's current context; values assigned to it are not kept.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
        }

    /**
     * Stores the dialog's list view here. setDialogListAdapter can only attach an adapter once
     * this has been set.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        isSingleSelection: Boolean = true,
        selectedItem: Any? = null
    ) {
        // Replaces any earlier adapter, so the search watcher filters only the most recent list.
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), isSingleSelection)
        // The tag comes from a View as Any?, so this unchecked cast to a list of pairs runs inside
        // AppUtils.handleException.
        AppUtils.handleException {
            selectedItem?.let {
                dataAdapter?.setSelectedItems(it as ArrayList<Pair<String, String>>)
            }
        }
        listData?.let {
            it.adapter = dataAdapter
        }
    }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null value is stored as an empty string, which matches no field in
            // positiveButtonClick.
            selectDataFor = value ?: ""
        }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.input_booking_date -> {
                AppUtils.showDateDialog(this.context, view as EditText, true)
            }

            R.id.input_stage -> {
                // Nothing happens when constants were never loaded in init.
                if (constantsResponse != null) {
                    selectDataFor = FIELD_STAGE
                    // The field key is set before the dialog opens so that positiveButtonClick
                    // knows to write into inputStage.
                    selectQueryListData()

                    // Turns each offered stage into a key and label pair, the same shape as the
                    // selection stored in the stage field's tag.
                    val stage = bookingStageList.map {
                        it.stageType to it.name
                    }.toList()

                    setDialogListAdapter(
                        list = stage,
                        selectedItem = view.getTag(R.id.TAG_ID)
                    )
                }
            }
        }
    }

    /**
     * Appends without checking for duplicates, so each call adds one more entry to the stage
     * dialog.
     */
    private fun addBookingDetailStage(bookingStage: String, stageType: String) {
        val bookingDetailStage = Constants.BookingDetailStage()
        bookingDetailStage.name = bookingStage
        bookingDetailStage.stageType = stageType
        bookingStageList.add(bookingDetailStage)
    }
}
