/*
 * Shows one user's weekly availability as seven switches and lets the user change it.
 * setupBindings gets a TaskViewModel scoped to the hosting HomeActivity, so the user record left
 * in usersShared by another screen is read here. It must run before init, which copies that record
 * into the switches and info icons and starts observing results. handleViews then wires the
 * clicks. Turning a day on saves it through the view model. Turning it off opens
 * AttendanceFallbackUsersFragment instead, with the day and user id left in the view model for
 * that screen.
 */
package com.renrovio.selldo.attendance

import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.AttendanceDetailsFragmentBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.AttendanceResult
import com.renrovio.selldo.task.TaskViewModel
import com.renrovio.selldo.task.TaskViewModelFactory
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import retrofit2.Retrofit

class AttendanceDetailsFragment : BaseFragment(), ApiListener {

    private var apiInterface: ApiInterface? = null
    private lateinit var taskRepository: TaskRepository
    lateinit var viewModel: TaskViewModel
    /**
     * Starts as an empty AttendanceResult and is replaced in init by the view model's usersShared.
     * handleViews reads its availability, so init has to run first.
     */
    private var userShred: AttendanceResult = AttendanceResult()
    private lateinit var dataBind: AttendanceDetailsFragmentBinding

    /**
     * Runs at construction. If ApiClient.getClient returns null, apiInterface stays null and is
     * handed to TaskRepository as null.
     */
    init {
        val retrofit: Retrofit? = ApiClient.getClient()
        apiInterface = retrofit?.create(ApiInterface::class.java)
    }

    companion object {
        /**
         * Day keys passed to the view model as the day argument and stored in viewModel.day for
         * the fallback screen.
         */
        const val MON = "monday"
        const val TUE = "tuesday"
        const val WED = "wednesday"
        const val THU = "thursday"
        const val FRI = "friday"
        const val SAT = "saturday"
        const val SUN = "sunday"

        fun newInstance(): AttendanceDetailsFragment {
            return AttendanceDetailsFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.attendance_details_fragment
    }

    override fun setupBindings() {
        taskRepository = TaskRepository(apiInterface)
        val factory = TaskViewModelFactory(taskRepository, this)
        // Scoping to the activity instead of the fragment shares one TaskViewModel with other
        // fragments of HomeActivity; the cast throws if the host is a different activity.
        viewModel =
            ViewModelProvider(activity as HomeActivity, factory).get(TaskViewModel::class.java)
        viewModel.apiListener = this
    }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as AttendanceDetailsFragmentBinding)
        userShred = viewModel.usersShared

        dataBind.textTitleName.text = userShred.name

        // A day is on only when availability is non-null and its flag is true. A null availability
        // or a false flag leaves the switch off and reveals that day's info icon. The same rule
        // repeats for all seven days.
        if (userShred.availability?.monday == true) {
            dataBind.switchMon.isChecked = true
        } else {
            dataBind.switchMon.isChecked = false
            AppUtils.show(dataBind.infoMon)
        }
        if (userShred.availability?.tuesday == true) {
            dataBind.switchTue.isChecked = true
        } else {
            dataBind.switchTue.isChecked = false
            AppUtils.show(dataBind.infoTue)
        }
        if (userShred.availability?.wednesday == true) {
            dataBind.switchWed.isChecked = true
        } else {
            dataBind.switchWed.isChecked = false
            AppUtils.show(dataBind.infoWed)
        }
        if (userShred.availability?.thursday == true) {
            dataBind.switchThu.isChecked = true
        } else {
            dataBind.switchThu.isChecked = false
            AppUtils.show(dataBind.infoThu)
        }
        if (userShred.availability?.friday == true) {
            dataBind.switchFri.isChecked = true
        } else {
            dataBind.switchFri.isChecked = false
            AppUtils.show(dataBind.infoFri)
        }
        if (userShred.availability?.saturday == true) {
            dataBind.switchSat.isChecked = true
        } else {
            dataBind.switchSat.isChecked = false
            AppUtils.show(dataBind.infoSat)
        }
        if (userShred.availability?.sunday == true) {
            dataBind.switchSun.isChecked = true
        } else {
            dataBind.switchSun.isChecked = false
            AppUtils.show(dataBind.infoSun)
        }

        observeAttendanceList()
    }

    override fun handleViews() {
        // The handlers below write into this object, so the local record matches what was saved;
        // when availability is null those writes are skipped.
        val availability = userShred.availability

        dataBind.imageBack.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        // A click listener runs after the switch has toggled, so isChecked is the new state. On:
        // save the day, hide its info icon and mark it available. Off: the day is not saved as
        // unavailable here; the fallback screen opens and the switch is forced back on.
        dataBind.switchMon.setOnClickListener {
            if (dataBind.switchMon.isChecked) {
                setUserAvailability(MON)
                AppUtils.hide(dataBind.infoMon)
                availability?.monday = true
            } else {
                navigateFallBackUsers(MON)
                dataBind.switchMon.isChecked = true
            }
        }

        dataBind.switchTue.setOnClickListener {
            if (dataBind.switchTue.isChecked) {
                setUserAvailability(TUE)
                AppUtils.hide(dataBind.infoTue)
                availability?.tuesday = true
            } else {
                navigateFallBackUsers(TUE)
                dataBind.switchTue.isChecked = true
            }
        }

        dataBind.switchWed.setOnClickListener {
            if (dataBind.switchWed.isChecked) {
                setUserAvailability(WED)
                AppUtils.hide(dataBind.infoWed)
                availability?.wednesday = true
            } else {
                navigateFallBackUsers(WED)
                dataBind.switchWed.isChecked = true
            }
        }

        dataBind.switchThu.setOnClickListener {
            if (dataBind.switchThu.isChecked) {
                setUserAvailability(THU)
                AppUtils.hide(dataBind.infoThu)
                availability?.thursday = true
            } else {
                navigateFallBackUsers(THU)
                dataBind.switchThu.isChecked = true
            }
        }

        dataBind.switchFri.setOnClickListener {
            if (dataBind.switchFri.isChecked) {
                setUserAvailability(FRI)
                AppUtils.hide(dataBind.infoFri)
                availability?.friday = true
            } else {
                navigateFallBackUsers(FRI)
                dataBind.switchFri.isChecked = true
            }
        }

        dataBind.switchSat.setOnClickListener {
            if (dataBind.switchSat.isChecked) {
                setUserAvailability(SAT)
                AppUtils.hide(dataBind.infoSat)
                availability?.saturday = true
            } else {
                navigateFallBackUsers(SAT)
                dataBind.switchSat.isChecked = true
            }
        }

        dataBind.switchSun.setOnClickListener {
            if (dataBind.switchSun.isChecked) {
                setUserAvailability(SUN)
                AppUtils.hide(dataBind.infoSun)
                availability?.sunday = true
            } else {
                navigateFallBackUsers(SUN)
                dataBind.switchSun.isChecked = true
            }
        }

        // Each info icon asks the view model for that day's fallback users; the list arrives
        // through fallbackUsersList and is shown by the dialog in observeAttendanceList.
        dataBind.infoMon.setOnClickListener {
            getFallbackUserInfo(MON)
        }

        dataBind.infoTue.setOnClickListener {
            getFallbackUserInfo(TUE)
        }

        dataBind.infoWed.setOnClickListener {
            getFallbackUserInfo(WED)
        }

        dataBind.infoThu.setOnClickListener {
            getFallbackUserInfo(THU)
        }

        dataBind.infoFri.setOnClickListener {
            getFallbackUserInfo(FRI)
        }

        dataBind.infoSat.setOnClickListener {
            getFallbackUserInfo(SAT)
        }

        dataBind.infoSun.setOnClickListener {
            getFallbackUserInfo(SUN)
        }
    }

    private fun setUserAvailability(day: String) {
        // Uses the id of the view model's usersShared, which after init is the same record as
        // userShred.
        viewModel.saveAvailabilityOfUser(viewModel.usersShared.id.toString(), day)
    }

    private fun getFallbackUserInfo(day: String) {
        viewModel.getFallbackUserForUserInfo(viewModel.usersShared.id.toString(), day)
    }

    private fun navigateFallBackUsers(day: String) {
        // Both values go on the shared view model before the transaction, so the fallback fragment
        // can read which user and day it is working on.
        viewModel.day = day
        viewModel.currentUserId = userShred.id.toString()
        // The !! throws if the fragment is no longer attached. addToBackStack lets Back return to
        // this screen, and popBackStack from the back arrow undoes the same kind of entry.
        fragmentManager!!.beginTransaction().apply {
            replace(
                R.id.frame_drawer_content,
                AttendanceFallbackUsersFragment()
            )
            setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
            addToBackStack(null)
            commit()
        }
    }

    private fun observeAttendanceList() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again each time init runs.
        viewModel.userAvailabilityRes.observe(viewLifecycleOwner, EventObserver {
            // A toast appears only when the result reports the day as available; other results
            // show nothing.
            if (it.available) {
                AppUtils.toast(context, "Availability updated for ${it.day}!")
            }
        })

        viewModel.fallbackUsersList.observe(viewLifecycleOwner, EventObserver {
            // Appends each entry's text followed by a blank line, so entries "A" and "B" give
            // "A\n\nB\n\n". An empty list gives an empty message, but the dialog is still shown.
            var fallbackUsers: String = ""
            it.forEach { userInfo ->
                fallbackUsers += userInfo.text + "\n\n"
            }

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Fallback users for this user\n")
            builder.setMessage(fallbackUsers)

            // Set up the buttons
            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        })
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {

    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {

    }

    override fun onFailure(message: String, requestCode: Int) {

    }
}
