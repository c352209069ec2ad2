package com.renrovio.selldo.leadDetails.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.adapter.EmailAttachmentListAdapter
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiCall
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {
    private var projectTitle = ""
    private var siteVisitDocumentFolderLists = arrayListOf<String>()
    private val selectedAttachmentList = arrayListOf<AttachmentByFolderResponse>()
    private lateinit var dataBind: ActivitySiteVisitBinding
    private lateinit var taskRepository: TaskRepository
    /**
     * Default visit length, added to the chosen start time to fill the end time: 0 hours 15
     * minutes turns 10:50 AM into 11:05 AM.
     */
    private var siteVisitMinutes = 15
    private var siteVisitHours = 0
    private var attachmentAdapter: AttachmentAdapter? = null

    /**
     * Folder picker. The dialog can't be cancelled, so a folder tap or the close icon are the only
     * ways out.
     */
    private fun selectAttachmentFolder(list: ArrayList<String>) {
        val context = this
        val dialogBuilder = MaterialAlertDialogBuilder(context)
        dialogBuilder.setCancelable(false)
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_list_search, null)
        dialogBuilder.setView(dialogView)

        val root = dialogView.findViewById<ConstraintLayout>(R.id.constraint_root_list_search)
        val inputSearch = dialogView.findViewById<EditText>(R.id.input_search)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val ic_close = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val buttonDone = dialogView.findViewById<Button>(R.id.positive_button_dialog)
        root.setPadding(0, 0, 0, 0)

        dialogTitle.text = getString(R.string.dialog_title_select_attachment)
        AppUtils.hide(buttonDone)
        AppUtils.hide(inputSearch)

        val recyclerList = dialogView.findViewById<RecyclerView>(R.id.list_data)
        recyclerList.layoutManager = LinearLayoutManager(this).also {
            recyclerList.addItemDecoration(
                DividerItemDecoration(this, it.orientation)
            )
        }
        recyclerList.adapter = BottomSheetListAdapter(list)
        val alertDialog = dialogBuilder.create()

        val onClickListener = object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View?, position: Int) {
                if (view != null) {
                    val txtOption = view.findViewById<View>(R.id.text_option) as TextView
                    val apiCall = ApiCall(this@SiteVisitActivity)
                    // The tapped row's label is sent as the folder name.
                    apiCall.getEmailAttachmentByFolder(taskRepository, txtOption.text.toString())

                    alertDialog.dismiss()
                }
            }

            override fun onLongClick(view: View?, position: Int) {

            }
        }
        val touchEvent = RecyclerTouchListener(this, recyclerList, onClickListener)
        recyclerList.addOnItemTouchListener(touchEvent)

        ic_close.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * File picker with a search box that filters the list as the user types.
     */
    private fun selectAttachmentFile(list: ArrayList<AttachmentByFolderResponse>) {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setCancelable(false)
        // ...pass onClick listener to positive button of alert dialog
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_list_search, null)
        dialogBuilder.setView(dialogView)

        val inputSearch = dialogView.findViewById<EditText>(R.id.input_search)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val ic_close = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val buttonDone = dialogView.findViewById<Button>(R.id.positive_button_dialog)
        val recyclerList = dialogView.findViewById<RecyclerView>(R.id.list_data)

        dialogTitle.text = getString(R.string.dialog_title_select_file)
        buttonDone.text = getString(R.string.button_select)
        recyclerList.layoutManager = LinearLayoutManager(this).also {
            recyclerList.addItemDecoration(
                DividerItemDecoration(this, it.orientation)
            )
        }
        val adapter = EmailAttachmentListAdapter(list)
        recyclerList.adapter = adapter
        inputSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    adapter.filter.filter(s.toString())
                }
            }
        )

        val alertDialog = dialogBuilder.create()

        buttonDone.setOnClickListener {
            AppUtils.hideKeyboard(this, inputSearch)
            alertDialog.dismiss()
            // The chosen files are appended to what was picked before, not replacing it, so
            // picking a file again adds it again.
            selectedAttachmentList.addAll(list.filter { adapter.selectedItems.contains(it.id) })
            // The adapter is built once over selectedAttachmentList. Later picks change that same
            // list, so a refresh is enough.
            if (attachmentAdapter == null) {
                attachmentAdapter = AttachmentAdapter(this, selectedAttachmentList, true)
                dataBind.listAttachment.adapter = attachmentAdapter
            } else {
                attachmentAdapter?.notifyDataSetChanged()
            }
        }
        ic_close.setOnClickListener {
            AppUtils.hideKeyboard(this, inputSearch)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    private fun setMandatoryFieldIndicator() {
        val context = this
        dataBind.textInputProject.hint =
            AppUtils.setRequiredIndicator(context, projectTitle)
        dataBind.textInputScheduleOn.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_site_visit_schedule_on))
        dataBind.textInputScheduleOn.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_site_visit_schedule_on))
        dataBind.textInputEndsOn.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_site_visit_ends_on))
    }

    var dataAdapter: DialogListMapAdapter? = null
    private var listData: RecyclerView? = null
    /**
     * If label is an EditText, it is wrapped in a RadioButton with the same text and id so the
     * adapter can mark the current value. Any other label is passed through unchanged.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        single: Boolean = true,
        label: Any? = null,
        api: String? = null,
        inputSearch: EditText? = null
    ) {
        dataAdapter = DialogListMapAdapter(
            this,
            ArrayList(list),
            single
        )
        AppUtils.handleException {
            val selectedValue = when (label) {
                is EditText -> {
                    RadioButton(label.context).also {
                        it.text = label.text.toString()
                        it.id = label.id
                    }
                }
                else -> label
            }
            dataAdapter!!.setSelectedRadio(
                selectedValue,
                this@SiteVisitActivity
            )
        }

        listData?.adapter = dataAdapter
        // With an api value, rows come from that source and the search box gets focus.
        if (api != null) {
            dataAdapter?.filterFromApi(api)
            inputSearch?.requestFocus()
        }
    }

    fun showTimeDialog(editText: EditText, day: Int = 0, month: Int = 0, year: Int = 0) {
        val mCalendar = Calendar.getInstance()
        // The picker opens at the current time in AppUtils.timeZone unless the field already holds
        // a time.
        mCalendar.timeZone = TimeZone.getTimeZone(AppUtils.timeZone)
        val hour: Int = mCalendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = mCalendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            this, { tp, sHour, sMinute ->
                setInputDateTime(day, month, year, sMinute, sHour, editText)
            }, hour, minute, false
        )

        val text = editText.text.toString()
        try {
            // Only full "date, time" text parses. Pick-up text such as "09:30 AM" fails and is
            // ignored, so the picker keeps the current time.
            val recDate = SimpleDateFormat("dd-MM-yyyy, hh:mm a").parse(text)
            recDate?.let { timePickerDialog.updateTime(it.hours, it.minutes) }
        } catch (error: Exception) {
        }

        timePickerDialog.show()
    }

    /**
     * Writes the 24-hour picker result in 12-hour form: 0 becomes 12 AM, 12 stays 12 PM, and 13
     * becomes 1 PM.
     */
    private fun setInputDateTime(
        mDay: Int,
        mMonth: Int,
        mYear: Int,
        sMinute: Int,
        sHour: Int,
        editText: EditText
    ) {
        val amPm: String
        var hour = sHour
        if (hour == 0) {
            hour += 12
            amPm = "AM"
        } else if (hour == 12) {
            amPm = "PM"
        } else if (hour > 12) {
            hour -= 12
            amPm = "PM"
        } else {
            amPm = "AM"
        }

        // The pick-up field shows only the time, for example "01:05 PM". Other fields get the date
        // as well.
        if(editText.id==R.id.input_pick_up_time){
            editText.setText(
                ("0$hour").takeLast(2) + ":" +
                        ("0$sMinute").takeLast(2) + " " + amPm
            )
        }else{
            // takeLast(2) pads to two digits: "05" stays "05" and "012" becomes "12". The month is
            // zero-based, so 0 becomes "01".
            val selectedDate = ("0$mDay").takeLast(2) + "-" +
                    ("0${mMonth + 1}").takeLast(2) + "-" +
                    mYear + ", " +
                    ("0$hour").takeLast(2) + ":" +
                    ("0$sMinute").takeLast(2) + " " + amPm
            editText.setText(selectedDate)

            val cal = Calendar.getInstance()
            if (editText.id == R.id.input_schedule_on) {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy, hh:mm a")
                val selectedDatetime = AppUtils.handleException { dateFormat.parse(selectedDate) } as Date?
                if (selectedDatetime != null) {
                    cal.time = selectedDatetime
                    // End time = start + siteVisitHours + siteVisitMinutes, rolling into the next
                    // day if needed.
                    cal.add(Calendar.HOUR, siteVisitHours)
                    cal.add(Calendar.MINUTE, siteVisitMinutes)
                    dataBind.inputEndsOn.setText(
                        dateFormat.format(cal.time).toString().uppercase(
                            Locale.ROOT
                        )
                    )
                }
            }

            // The folder list is fetched again each time a date and time are set.
            lifecycleScope.launch {
                siteVisitDocumentFolderLists = taskRepository.getAttachment() as ArrayList<String>
            }
        }
    }

    /**
     * minDate and maxDate are day offsets from today: 0 is today and -7 is a week ago. A null
     * maxDate leaves no upper limit. Choosing a date opens the time picker next.
     */
    fun showDateDialog(editText: EditText, minDate: Int, maxDate: Int?) {
        val cal: Calendar = Calendar.getInstance()
        val day: Int = cal.get(Calendar.DAY_OF_MONTH)
        val month: Int = cal.get(Calendar.MONTH)
        val year: Int = cal.get(Calendar.YEAR)

        val datePickerDialog = DatePickerDialog(
            this,
            { view, sYear, sMonth, sDay ->
                showTimeDialog(editText, sDay, sMonth, sYear)
            }, year, month, day
        )
        // A field that already holds a date opens the picker on that date. Otherwise it opens on
        // today.
        AppUtils.parseStringToDate(editText.text.toString(), "dd-MM-yyyy, hh:mm a")?.let {
            cal.time = it
            datePickerDialog.datePicker.updateDate(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        }
        val minCal: Calendar = Calendar.getInstance()
        minCal.add(Calendar.DAY_OF_MONTH, minDate)
        datePickerDialog.datePicker.minDate = minCal.time.time

        if (maxDate != null) {
            val maxCal: Calendar = Calendar.getInstance()
            maxCal.add(Calendar.DAY_OF_MONTH, maxDate)
            datePickerDialog.datePicker.maxDate = maxCal.time.time
        }
        datePickerDialog.show()
    }
}
