/*
 * Shows one day's agenda in three tabs: site visits, follow-ups and tasks. Each tab label carries
 * a count, and the selected tab's entries appear in a RecyclerView. onCreateView must run first,
 * because it creates the binding and the UTC calendar. On each onResume, init resets the date to
 * today and the tab to Site Visits, and then updateTodayAgendaCount sends the count, task and
 * agenda requests. The fragment handles count and task responses itself, but agenda responses pass
 * through a wrapper that drops stale ones. The handlers share selectedDate, selectedKlass, the
 * cached task list and the agenda sequence number.
 */
package com.renrovio.selldo.cpDashboard

import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.cpDashboard.Adapter.SiteVisitAdapter
import com.renrovio.selldo.cpDashboard.Adapter.TasksAdapter
import com.renrovio.selldo.cpDashboard.model.ModelTodayAgendaRequest
import com.renrovio.selldo.cpDashboard.model.getCpActivityCount
import com.renrovio.selldo.cpDashboard.repository.CpAgendaRepository
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentCpAgendaBinding
import com.renrovio.selldo.leadDetails.activity.SiteVisitMarkAsConductedActivity
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.datepicker.MaterialDatePicker
import android.content.Intent
import java.text.DateFormatSymbols

class CpTodaysAgendaFragment : Fragment(), ApiListener {
    lateinit var binding: FragmentCpAgendaBinding
    var calendar: Calendar? = null
    lateinit var cpAgendaRepository: CpAgendaRepository
   /**
    * Only a GET_TASKS response fills this cache, and only the Tasks tab click reads it.
    */
   private var taskListResponse: TaskListResponse? = null
    /**
     * Built once when the fragment is created; if getClient() returns null this stays null and is
     * still handed to each new repository.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * A getter, so every read gives the current UTC midnight rather than a value fixed at
     * creation.
     */
    val today: Long get() = MaterialDatePicker.todayInUtcMilliseconds()
    /**
     * Built as year, then Calendar.MONTH plus 1, then day, with no zero padding, so the fifth day
     * of the ninth month ends in "-9-5".
     */
    var selectedDate: String = ""
    /**
     * Holds "Sitevisit", "Followup" or "task"; the first two are sent as the agenda type, and
     * "task" suppresses the agenda request.
     */
    var selectedKlass: String = "Sitevisit"
    /**
     * Raised once per agenda request; a response is rendered only if the number it captured still
     * equals this value.
     */
    private var agendaRequestSeq = 0

    companion object {
        /**
         * Shared by every instance of this fragment; init overwrites it from the current user, or
         * with "0" when there is no preference or user.
         */
        var sales_id: String = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cp_agenda, container, false)
        // Both today and the picker's selection are UTC-midnight millis, so they are read in UTC.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return binding.root
    }

    /**
     * init runs on every resume, so coming back from a launched activity resets the date and tab
     * and sends all requests again.
     */
    override fun onResume() {
        init()

        binding.cpDateFilter.setOnClickListener {
            val materialDateBuilder = MaterialDatePicker.Builder.datePicker()
            materialDateBuilder.setTitleText("Select date")
            val materialDatePicker = materialDateBuilder.build()
            // The selection is UTC-midnight millis of the picked day, so the UTC calendar yields
            // that same day's fields.
            materialDatePicker.addOnPositiveButtonClickListener { selection ->
                calendar?.timeInMillis = selection
                selectedDate = "${calendar?.get(Calendar.YEAR)}-${calendar?.get(Calendar.MONTH)?.plus(1)}-${calendar?.get(Calendar.DAY_OF_MONTH)}"

                val days = DateFormatSymbols().weekdays
                // The weekdays array is indexed 1 to 7 like Calendar.DAY_OF_WEEK, and months is
                // 0-based like Calendar.MONTH, so no offset is needed; names follow the default
                // locale.
                val dow = days[calendar!!.get(Calendar.DAY_OF_WEEK)]
                val months = DateFormatSymbols().months
                val monthName = months[calendar!!.get(Calendar.MONTH)]
                binding.todayDate.text = "$dow, ${calendar?.get(Calendar.DAY_OF_MONTH)} $monthName"
                // The current tab is kept; on the Tasks tab the list refreshes only when the new
                // task response triggers performClick.
                updateTodayAgendaCount()
            }
            materialDatePicker.show(childFragmentManager, "TAG");
        }
        super.onResume()
    }

    fun init() {
        // Progress is shown only here; tab clicks and date picks reload without it. Whichever
        // response reaches onSuccess or onFailure first dismisses it.
        GifProgress.getInstance().showProgress(requireActivity())
        val sharedPref = ConstantUtils.getConstantsPreference(requireActivity())
        sales_id = sharedPref?.let { ConstantUtils.getCurrentUser(it) }?.id ?: "0"
        // The repository is recreated on each init, and updateTodayAgendaCount needs it to exist
        // before it runs.
        cpAgendaRepository = CpAgendaRepository(apiInterface)
        calendar?.timeInMillis = today
        selectedDate = "${calendar?.get(Calendar.YEAR)}-${calendar?.get(Calendar.MONTH)?.plus(1)}-${calendar?.get(Calendar.DAY_OF_MONTH)}"

        val days = DateFormatSymbols().weekdays
        val dow = days[calendar!!.get(Calendar.DAY_OF_WEEK)]
        val months = DateFormatSymbols().months
        val monthName = months[calendar!!.get(Calendar.MONTH)]
        binding.todayDate.text = "$dow, ${calendar?.get(Calendar.DAY_OF_MONTH)} $monthName"

        selectedKlass = "Sitevisit"
        updateTodayAgendaCount()

        binding.siteVisit.setBackgroundResource(R.drawable.background_custom_report_border)
        binding.siteVisit.setTextColor(ContextCompat.getColor(requireActivity(),R.color.selectedColor))
        // Each tab click restyles all three tabs so that exactly one looks selected, then records
        // the tab and reloads.
        binding.siteVisit.setOnClickListener {
            binding.siteVisit.setTextColor(ContextCompat.getColor(requireActivity(),R.color.selectedColor))
            binding.followup.setTextColor(ContextCompat.getColor(requireActivity(),R.color.textViewColor))
            binding.tasks.setTextColor(ContextCompat.getColor(requireActivity(),R.color.textViewColor))
            binding.siteVisit.setBackgroundResource(R.drawable.background_custom_report_border)
            binding.followup.setBackgroundResource(R.drawable.background_rounded_border_gray)
            binding.tasks.setBackgroundResource(R.drawable.background_rounded_border_gray)
            selectedKlass = "Sitevisit"
            updateTodayAgendaCount()
        }

        binding.followup.setOnClickListener {
            binding.siteVisit.setTextColor(ContextCompat.getColor(requireActivity(),R.color.textViewColor))
            binding.followup.setTextColor(ContextCompat.getColor(requireActivity(),R.color.selectedColor))
            binding.tasks.setTextColor(ContextCompat.getColor(requireActivity(),R.color.textViewColor))
            binding.siteVisit.setBackgroundResource(R.drawable.background_rounded_border_gray)
            binding.followup.setBackgroundResource(R.drawable.background_custom_report_border)
            binding.tasks.setBackgroundResource(R.drawable.background_rounded_border_gray)
            selectedKlass = "Followup"
            updateTodayAgendaCount()}

        binding.tasks.setOnClickListener {
            binding.siteVisit.setTextColor(ContextCompat.getColor(requireActivity(),R.color.textViewColor))
            binding.followup.setTextColor(ContextCompat.getColor(requireActivity(),R.color.textViewColor))
            binding.tasks.setTextColor(ContextCompat.getColor(requireActivity(),R.color.selectedColor))
            binding.siteVisit.setBackgroundResource(R.drawable.background_rounded_border_gray)
            binding.followup.setBackgroundResource(R.drawable.background_rounded_border_gray)
            binding.tasks.setBackgroundResource(R.drawable.background_custom_report_border)

            // The Tasks tab sends no request. It renders the TaskListResponse cached by the last
            // 1002 response. If that has not arrived yet, count is 0 and the error view shows.
            // selectedKlass "task" keeps a date change from loading the agenda list over it.
            selectedKlass = "task"
            // Uses the size of the fetched page, not the total shown on the label, so at most 15
            // rows can appear here.
            val count = taskListResponse?.results?.size ?: 0
            if (count > 0) {
                binding.todayAgendaView.layoutManager = LinearLayoutManager(requireActivity())
                val myAdapter = taskListResponse?.results?.let { TasksAdapter(requireActivity(), it) }
                binding.todayAgendaView.adapter = myAdapter

                AppUtils.show(binding.todayAgendaView)
                AppUtils.hide(binding.tvError)
            } else {
                AppUtils.hide(binding.todayAgendaView)
                AppUtils.show(binding.tvError)
            }
        }
    }

    fun updateTodayAgendaCount() {
        // The date goes out as midnight UTC in ISO form, for example "...-9-5T00:00:00Z".
        ApiCall(this).getCpAgendaCount(cpAgendaRepository, "${selectedDate}T00:00:00Z")
        val map = HashMap<String, String>()
        // Asks for all task types due on the selected day only, since start and end are the same,
        // limited to the first page of 15.
        map["search_attributes[task_type]"] = "all"
        map["page"] = "1"
        map["per_page"] = "15"
        map["search_attributes[date_range_due_on_start]"] = selectedDate
        map["search_attributes[date_range_due_on_end]"] = selectedDate
        // Count and task requests report straight to the fragment, so they get no sequence check.
        ApiCall(this).getCpTasks(cpAgendaRepository, sales_id, map)
        if (selectedKlass != "task") {
            // Capturing the new number in the listener is what lets agendaListener recognise older
            // replies.
            val requestSeq = ++agendaRequestSeq
            ApiCall(agendaListener(requestSeq)).getCpTodayAgenda(cpAgendaRepository, getAgendaByType(selectedKlass))
        }
    }

    /**
     * Wraps the fragment's own listener. A stale or off-tab success only dismisses progress, while
     * failures always pass through.
     */
    private fun agendaListener(requestSeq: Int): ApiListener = object : ApiListener {
        override fun onStarted(requestCode: Int, vararg param: Any?) {}
        override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
            // Example: Follow Ups is tapped (seq 3), then Site Visits (seq 4); the late Follow Ups
            // reply carries 3, which is not 4, so it is dropped.
            if (requestSeq == agendaRequestSeq && selectedKlass != "task") {
                this@CpTodaysAgendaFragment.onSuccess(response, requestCode, *param)
            } else {
                GifProgress.getInstance().dismissProgress()
            }
        }
        override fun onFailure(message: String, requestCode: Int) {
            this@CpTodaysAgendaFragment.onFailure(message, requestCode)
        }
    }

    private fun getAgendaByType(klass : String): ModelTodayAgendaRequest {
        // Uses the same midnight-UTC string as the count request, with the tab value as the type.
        return ModelTodayAgendaRequest("${selectedDate}T00:00:00Z",klass,1)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {}

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Dismissed for every request code, so the first of the three responses hides the
        // progress.
        GifProgress.getInstance().dismissProgress()
        when (requestCode) {
            CpAgendaRepository.GET_ACTIVITY_COUNT -> {
                // This response fills only the site visit and follow-up labels; the task label
                // comes from GET_TASKS.
                val agenda = response as getCpActivityCount
                binding.siteVisit.text = "Site Visits (${agenda.siteVisit})"
                binding.followup.text = "Follow Ups (${agenda.followup})"
            }
            CpAgendaRepository.GET_TASKS -> {
                val taskResponsse = response as TaskListResponse
                binding.tasks.text = "Tasks (${taskResponsse.total})"
                taskListResponse = taskResponsse
                // Re-running the Tasks click handler redraws the list from the fresh cache, so a
                // date change on that tab shows the new day's tasks.
                if (selectedKlass == "task") binding.tasks.performClick()
            }
            CpAgendaRepository.GET_TODAY_AGENDA -> {
                val list = response as ArrayList<TodaysAgendaResponse>
                if (list.size > 0) {
                    AppUtils.show(binding.todayAgendaView)
                    AppUtils.hide(binding.tvError)
                    binding.todayAgendaView.layoutManager = LinearLayoutManager(requireActivity())
                    // The adapter gets two position callbacks: the first opens the lead's detail
                    // screen, the second opens the mark-as-conducted screen for that entry.
                    binding.todayAgendaView.adapter = SiteVisitAdapter(selectedKlass, list, {
                        val obj = list[it]
                        if (selectedKlass == "Sitevisit") {
                            redirectToLeadDetail(obj.leadId)
                        } else redirectToLeadDetail(obj.leadId)
                        list[it]
                    },
                        {
                            val obj = list[it]
                            // The site visit's fields are sent as one HashMap extra under
                            // "key_obj_site_visit", with status preset to "conducted".
                            val extras = HashMap<String, Any?>()
                            extras["_id"] = obj.id
                            extras["sales_id"] = obj.salesId
                            extras["sitevisit_type"] = obj.siteVisitType
                            extras["status"] = "conducted"
                            extras["lead_id"] = obj.leadId
                            extras["agenda"] = obj.agenda
                            extras["confirmed"] = obj.confirmed
                            extras["scheduled_on"] = obj.scheduledOn
                            extras["ends_on"] = obj.endsOn
                            extras["to-confirm"] = "true"
                            extras["from_dashboard"] = "dashboard"
                            val intent = Intent(requireActivity(), SiteVisitMarkAsConductedActivity::class.java)
                            intent.putExtra("key_obj_site_visit", extras)
                            startActivity(intent)
                        },
                    )
                } else {
                    AppUtils.hide(binding.todayAgendaView)
                    AppUtils.show(binding.tvError)
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        // Covers failures from all three requests, including agenda failures forwarded by the
        // wrapper.
        SellDoSnackBar.showSnackBar(requireActivity(), binding.root, message, SellDoSnackBar.ERROR)
    }

    fun redirectToLeadDetail(leadId:String?){
        // Passes only the lead id, which may be null, and the new screen slides in from below.
        val intent = Intent(context, LeadDetailActivity::class.java)
        intent.putExtra("key_lead_id", leadId)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }
      }
