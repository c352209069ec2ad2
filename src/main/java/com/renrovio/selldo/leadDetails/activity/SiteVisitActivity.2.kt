package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall

class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    private val projectList = ArrayList<Constants.Project>()
    private val siteVisitTypeList = ArrayList<Pair<String, String>>()
    private val teamList = ArrayList<Constants.Team>()
    private val pickupLocationList = ArrayList<String>()
    private val siteVisitConfirmation = ArrayList<String>()
    private var timeZoneList: List<String> = ConstantUtils.timeZone
    private var selectedPickupLocation = ""
    private var selectedScheduleOn = ""
    private var selectedEndsOn = ""
    private var selectDataFor: String? = null
    /**
     * A null value here is passed through as the date dialog's maximum.
     */
    private var calendarMaxDays: Int? = null
    private var calendarMinDays: Int = 0
    private var isRescheduling: Boolean = false

    private lateinit var leadRepository: LeadRepository
    private lateinit var taskRepository: TaskRepository
    private lateinit var dataBind: ActivitySiteVisitBinding

    companion object {
        /**
         * These keys sit on the companion, so any value they take is shared by every instance of
         * this screen. `selectDataFor` is compared against them when a choice comes back.
         */
        private var FIELD_PROJECT: String? = null
        private var FIELD_SITE_VISIT_TYPE: String? = null
        private var FIELD_SITE_VISIT_CONFIRMATION: String? = null
        private var CHANNEL_PARTNER: String? = null
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.addAttachment -> {
                ApiCall(this).getEmailAttachment(taskRepository)
            }

            R.id.check_pickup -> {
                // The cast assumes only a CheckBox carries this id.
                val isChecked = (view as CheckBox).isChecked

                if (isChecked) {
                    AppUtils.show(dataBind.groupPickupLocationTime)
                } else {
                    AppUtils.hide(dataBind.groupPickupLocationTime)
                    // Unchecking hides the group and wipes pickup time, location and
                    // `selectedPickupLocation`, so no hidden pickup value is left behind.
                    dataBind.inputPickUpTime.text?.clear()
                    dataBind.inputLocation.text?.clear()
                    selectedPickupLocation = ""
                }
            }

            R.id.input_project -> {
                // While rescheduling, a tap on project does nothing, so the project stays as it
                // was first scheduled.
                if (!isRescheduling) {
                    // With a data provider, the searchable query list (`true`) replaces the local
                    // project list, so `projectList` is not checked here.
                    if (isFromDataProvider()) {
                        selectDataFor = FIELD_PROJECT
                        selectQueryListData(true)
                    } else {
                        if (projectList.isNotEmpty()) {
                            selectDataFor = FIELD_PROJECT
                            selectQueryListData()
                            setDialogListAdapter(
                                projectList.map { it.id to it.name },
                                false,
                                view.getTag(R.id.TAG_ID),
                                null, null
                            )
                        } else {
                            SellDoSnackBar.showSnackBar(
                                this,
                                dataBind.scrollRootSiteVisit,
                                getString(R.string.error_no_project_available),
                                2
                            )
                        }
                    }
                }
            }

            R.id.input_site_visit_type -> {
                // While rescheduling, the visit type is locked, just like the project.
                if (!isRescheduling) {
                    if (siteVisitTypeList.isNotEmpty()) {
                        selectDataFor = FIELD_SITE_VISIT_TYPE
                        selectQueryListData()
                        setDialogListAdapter(
                            siteVisitTypeList.map { it.first to it.second },
                            false,
                            view.getTag(R.id.TAG_ID),
                            null, null
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            this@SiteVisitActivity,
                            dataBind.scrollRootSiteVisit,
                            getString(R.string.error_no_type_available),
                            2
                        )
                    }
                }
            }

            R.id.input_time_zone -> {
                // Unlike the other pickers, `selectDataFor` is set here before the list is
                // checked, so an empty list still changes it.
                selectDataFor = "Time Zone"

                // This local shadows the property. Each zone is paired with itself, so its id and
                // its label are the same text.
                val timeZoneList = this.timeZoneList.map { it to it }

                if (timeZoneList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(
                        timeZoneList,
                        false,
                        view.getTag(R.id.TAG_TIME_ZONE),
                        null, null
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SiteVisitActivity,
                        dataBind.root,
                        getString(R.string.warning_no_time_zone),
                        2
                    )
                }

            }

            R.id.input_teams -> {
                if (teamList.isNotEmpty()) {
                    selectDataFor = "Team"
                    selectQueryListData()
                    setDialogListAdapter(
                        teamList.map { it.id to it.name },
                        false,
                        view.getTag(R.id.TAG_ID),
                        null, null
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootSiteVisit,
                        getString(R.string.warning_no_team),
                        2
                    )
                }
            }

            R.id.input_location -> {
                if (pickupLocationList.isNotEmpty()) {
                    selectDataFor = "Pickup Location"
                    selectQueryListData()
                    setDialogListAdapter(
                        pickupLocationList.map { it to it },
                        false,
                        view.getTag(R.id.TAG_ID),
                        null, null
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootSiteVisit,
                        getString(R.string.warning_no_location),
                        2
                    )
                }
            }

            R.id.input_confirmation -> {
                // An empty confirmation list shows no snackbar; the tap is silently ignored.
                if (siteVisitConfirmation.isNotEmpty()) {
                    selectDataFor = FIELD_SITE_VISIT_CONFIRMATION

                    selectQueryListData()
                    setDialogListAdapter(
                        siteVisitConfirmation.map { it to it },
                        false,
                        view.getTag(R.id.TAG_ID),
                        null, null
                    )
                }
            }

            R.id.input_pick_up_time -> {
                showTimeDialog(view as EditText)
            }

            R.id.input_schedule_on, R.id.input_ends_on -> {
                // Both date fields share the same bounds. A null `calendarMaxDays` is passed to
                // the dialog unchanged.
                showDateDialog(view as EditText, calendarMinDays, calendarMaxDays)

            }

            R.id.button_schedule -> {
                if (validateFields()) {
                    // The loader is shown before either branch, so every path after this point
                    // must hide it again.
                    AppUtils.updateLoaderVisibility(
                        dataBind.progressBar,
                        dataBind.buttonSchedule,
                        true
                    )

                    // A reschedule skips fetching scheduled events and builds the request
                    // directly.
                    if (isRescheduling) {
                        setApiData()
                    } else {
                        // A new visit first fetches `SiteVisit` events between the chosen start
                        // and end.
                        ApiCall(this).getScheduledEvents(
                            leadRepository,
                            "SiteVisit",
                            selectedScheduleOn,
                            selectedEndsOn
                        )
                    }

                }
            }

            R.id.inputChannelPartner -> {
                // Channel partner always uses the query search and has no local list to check.
                selectDataFor = CHANNEL_PARTNER
                selectQueryListData(true)
            }

            R.id.image_close -> onBackPressed()
        }
    }

    /**
     * Allow the user to navigate back to the previous screen.
     * The default transition animation is replaced with a slide-out.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after `super`, so the slide-down replaces the default exit animation of the
        // finishing screen.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request 101 moves on to submit. Any other result leaves the
        // form as it is.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, true)
            setApiData()
        }
    }
}
