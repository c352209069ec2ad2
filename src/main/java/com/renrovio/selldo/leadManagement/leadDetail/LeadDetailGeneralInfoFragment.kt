/*
 * Shows one lead's general details as two lists of label/value rows, rebuilt each time the
 * lead-detail LiveData on the host LeadDetailActivity's view model emits. onCreate captures the
 * host activity, init loads the cached constants and the lead custom-field definitions, and then
 * observes that LiveData. Each emission rebuilds labelValueList through getLeadInfoList, plus a
 * second list of the lead's custom fields that match a definition by name. Tapping a row is routed
 * by its label text: it plays the last call recording, opens a channel partner contact dialog, or
 * replaces the screen with the tags editor.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.databinding.FragmentLeadDetailGeneralInfoBinding
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import java.text.SimpleDateFormat
import java.util.Date

class LeadDetailGeneralInfoFragment : BaseFragment() {
    /**
     * Set in onCreate and reached only through safe calls, so while it is null no observer is
     * attached and the back, tags and stage lookups do nothing.
     */
    var leadDetailActivity: LeadDetailActivity? = null
    /**
     * Rows for the general info list: label, value, and a flag that is true only on the last-call
     * row (when a recording exists), the tags row and the channel partner row, and null elsewhere.
     */
    val labelValueList = ArrayList<Triple<String, String?, Boolean?>>()
    private val customFieldsList = ArrayList<Triple<String, String?, Boolean?>>()
    private lateinit var dataBind: FragmentLeadDetailGeneralInfoBinding
    /**
     * Custom field definitions from the cached constants. Only lead custom fields whose name
     * appears here are shown.
     */
    private val displayFieldList = arrayListOf<Constants.CustomField>()
    /**
     * Stages for the lead's department, replaced on every emission before getLeadInfoList uses
     * them to turn the stage type into a label.
     */
    private var stageDetailList = arrayListOf<Constants.LeadStages.StageDetails>()
    private var constants: ConstantsResponse? = null
    private val stageStatusList = arrayListOf<String>()
    private val stageReasonList = arrayListOf<Constants.LeadLostUnqualifiedReason>()

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires. A denial shows a snackbar; a grant does not place the call, so the user must
     * press call again.
     */
    private val requestCallPermission: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { callPermissionGranted ->
            if (!callPermissionGranted) {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.root,
                    getString(R.string.allow_call_phone_permission),
                    SellDoSnackBar.MESSAGE
                )
            }
        }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentLeadDetailGeneralInfoBinding)
        constants = ConstantUtils.getConstantsPreference(context)
        // With no cached constants, displayFieldList stays empty and no custom field rows are ever
        // added.
        constants?.let {
            displayFieldList.addAll(ConstantUtils.getLeadCustomFields(it))
        }
        leadDetailActivity?.viewModel?.leadBasicDetailResponse?.observe(this) {
            // A missing currentlyIn is passed as an empty string, not null.
            stageDetailList = ConstantUtils.getLeadStagesByDepartment(
                activity,
                leadDetailActivity?.constantsResponse, it?.currentlyIn ?: ""
            )
            labelValueList.clear()
            labelValueList.addAll(
                getLeadInfoList(
                    it
                )
            )
            // The adapter is recreated on each emission. The click callback receives only the row
            // label, so each branch matches on the same string resource used to build that row.
            dataBind.listGeneralInfo.adapter =
                LeadDetailAdapter(context, labelValueList) { label ->
                    when (label) {
                        getString(R.string.label_last_call) -> {
                            AnalyticsConsts.setAnalyticsData("action_call_play_recording")
                            AppUtils.openCustomChromeTab(context, it.lastUiData?.call)
                        }
                        getString(R.string.label_lead_cp_name) -> {
                            showDetailsDialog(it.channelPartner)
                        }
                        getString(R.string.label_tags) -> {
                            // With no client id, "0" is passed, and a missing sales flag counts as
                            // false.
                            val clientId = constants?.constants?.client?.id ?: "0"
                            val sales = constants?.constants?.clientConfiguration?.customUi?.sales ?: false
                            if (!AppUtils.isMajestiqueConsultancy(clientId,sales)) {
                                // Each emission empties labelValueList before adding rows, and it
                                // is also emptied here. Clearing it before opening the tags
                                // editor means a value delivered again afterwards rebuilds the
                                // rows from an empty list.
                                labelValueList.clear()
                                leadDetailActivity?.replaceFragment(
                                    LeadTagsEditFragment.newInstance(
                                        it.userCreatedTags, it.systemCreatedTags
                                    ), "tag_lead_tags_edit_fragment"
                                )
                            }
                        }
                    }
                }
            // Cleared per emission, so the list reflects only the latest lead. The title and list
            // views are made visible on a match, and this code never hides them again.
            customFieldsList.clear()
            it.customFields.forEach { field ->
                if (field.value != null && field.value.toString().isNotBlank()) {
                    for (customField in displayFieldList) {
                        if (customField.name == field.name) {
                            AppUtils.show(dataBind.titleCustomFields)
                            AppUtils.show(dataBind.listCustomFields)
                            customFieldsList.add(
                                Triple(
                                    AppUtils.getReadableName(customField.label),
                                    field.value.toString(), null
                                )
                            )
                            // Stops at the first definition with the same name, so each lead field
                            // adds at most one row, labelled from that definition.
                            break
                        }
                    }
                }
            }
            dataBind.listCustomFields.adapter = LeadDetailAdapter(context, customFieldsList)
        }
    }

    /**
     * Builds a contact dialog from the channel partner's email and phone, with call, email and
     * cancel buttons.
     */
    fun showDetailsDialog(channelPartner: LeadDetailBasicResponse.ChannelPartner?) {
        val phoneNumber: String? = channelPartner?.phoneNumber
        val email: String? = channelPartner?.email
        val builder1 = AlertDialog.Builder(context)
        builder1.setTitle("Channel Partner Contact")
        builder1.setMessage(
            "\n" +
                    email.toString() + "\n\n" +
                    phoneNumber + "\n"
        )

        // If the context is null, the comparison is also not equal to granted, so the permission
        // is requested instead. Only when the permission is held and a number exists is
        // ACTION_CALL sent, with "+" prefixed; for example, 15550100 becomes tel:+15550100.
        builder1.setPositiveButton("call") { dialogInterface, i ->
            if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CALL_PHONE) } != PackageManager.PERMISSION_GRANTED) {
                requestCallPermission.launch(Manifest.permission.CALL_PHONE)
            } else {
                if (phoneNumber != null) {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:+" + phoneNumber)
                    context?.startActivity(intent)
                    dialogInterface.dismiss()
                }
            }
        }

        // ACTION_SENDTO with a mailto URI targets mail apps; nothing happens when the email is
        // null.
        builder1.setNegativeButton("email") { dialogInterface, i ->
            if (email != null) {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:$email")
                context?.startActivity(intent)
                dialogInterface.dismiss()
            }
        }

        builder1.setNeutralButton("cancel") { dialogInterface, i ->
            dialogInterface.dismiss()
        }
        builder1.show()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_lead_detail_general_info
    }

    override fun setupBindings() {}
    override fun handleViews() {
        // A one-column grid, so the rows stack vertically.
        dataBind.listGeneralInfo.layoutManager =
            GridLayoutManager(dataBind.listGeneralInfo.context, 1)
        dataBind.listCustomFields.layoutManager =
            GridLayoutManager(dataBind.listCustomFields.context, 1)
        dataBind.imageButtonBack.setOnClickListener {
            leadDetailActivity?.onBackPressed()
        }
    }

    /**
     * Returns an empty list for a null lead. Otherwise the rows come in a fixed order: stage,
     * status or reason, received on, last contacted, phone verified, last note, last call, tags
     * (conditional), projects, lead's current time, channel partner.
     */
    private fun getLeadInfoList(leadDetail: LeadDetailBasicResponse?): ArrayList<Triple<String, String?, Boolean?>> {
        val isPlanetProperties = AppUtils.isPlanetProperties(
            leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0"
        )
        val isLaxmiGoldornaHouse = AppUtils.isLaxmiGoldornaHouse(
            leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0"
        )
        // A missing role becomes the text "null" through toString, which is then looked up in the
        // hide list.
        val currentUserRole: String = leadDetailActivity?.constantsResponse?.constants?.currentUser?.role.toString();
        val roleHideCampaign: MutableList<String>? =
            leadDetailActivity?.constantsResponse?.constants?.clientConfiguration?.hideCampaignsForRoles;
        // The device's current time is formatted now and converted to the lead's time zone further
        // down.
        val dtFormat: String =
            SimpleDateFormat("MMM dd, yyyy hh:mm a").format(Date())
        var key = getString(R.string.label_status)
        var value = "--"
        // For example, cpName A with brokerName B gives "A(B)"; with no channel partner the value
        // is "--".
        val cpName = leadDetail?.channelPartner?.let { cp ->
            "${cp.cpName}(${cp.brokerName})"
        } ?: "--"

        if (leadDetail != null) {
            // A non-blank status takes precedence. A stage change reason is used only when the
            // status is blank. If both are blank, the row keeps the status label with "--".
            when {
                !leadDetail.status.isNullOrBlank() -> {
                    key = getString(R.string.label_status)

                    stageStatusList.clear()
                    stageStatusList.addAll(
                        ConstantUtils.getStageStatusFromValue(
                            activity,
                            leadDetailActivity?.constantsResponse,
                            leadDetail.stage,
                            leadDetail.currentlyIn
                        )
                    )

                    value = leadDetail.status as String
                }
                !leadDetail.stageChangeReason.isNullOrBlank() -> {
                    key = getString(R.string.label_stage_change_reason)
                    stageReasonList.clear()
                    stageReasonList.addAll(
                        ConstantUtils.getLostUnQualifiedReasons(
                            leadDetailActivity?.constantsResponse,
                            leadDetail.stage == "lost"
                        )
                    )
                    // Passes true only when the stage is "lost". The reason label comes from the
                    // entry whose value matches the lead's reason, or "--" if none matches.
                    value = stageReasonList.find { it.value == leadDetail.stageChangeReason }?.label
                        ?: "--"
                }
            }

            val list = arrayListOf<Triple<String, String?, Boolean?>>()
            list.add(
                Triple(
                    getString(R.string.label_stage), ConstantUtils.getStageLabelFromType(
                        leadDetail.stage,
                        stageDetailList
                    ), null
                )
            )
            list.add(
                Triple(
                    key,
                    value,
                    null
                )
            )
            list.add(
                Triple(
                    getString(R.string.label_received_on),
                    AppUtils.changeDateFormat(
                        leadDetail.createdAt, "MMM dd, yyyy hh:mm a",
                        arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                    ),
                    null
                )
            )
            list.add(
                Triple(
                    getString(R.string.label_last_contacted_on),
                    AppUtils.changeDateFormat(
                        leadDetail.lastContact, "MMM dd, yyyy hh:mm a",
                        arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                    ),
                    null
                )
            )
            list.add(
                Triple(
                    getString(R.string.label_phone_verified),
                    getString(if (leadDetail.isPhoneVerified) R.string.yes else R.string.no),
                    null
                )
            )
            list.add(
                Triple(
                    getString(R.string.label_last_note), leadDetail.lastUiData?.note, null
                )
            )
            list.add(
                Triple(
                    getString(R.string.label_last_call),
                    getString(if ((!leadDetail.lastUiData?.call.isNullOrBlank())) R.string.play_recording else R.string.no_recording_available),
                    if ((!leadDetail.lastUiData?.call.isNullOrBlank())) true else null
                )
            )


            // For these two clients, the tags row is added only when a hide list exists and the
            // current role is not in it. A null hide list drops the row.
            if (isPlanetProperties || isLaxmiGoldornaHouse) {
                roleHideCampaign?.let {
                    if (!it.contains(currentUserRole))
                        list.add(
                            Triple(
                                getString(R.string.label_tags),
                                getTags(
                                    leadDetail.systemCreatedTags, leadDetail.userCreatedTags
                                ), true
                            )
                        )
                }
            } else {

                list.add(
                    Triple(
                        getString(R.string.label_tags),
                        getTags(
                            leadDetail.systemCreatedTags, leadDetail.userCreatedTags
                        ), true
                    )
                )

            }

            // Project names are joined with the default ", " separator, giving an empty string
            // when there are none.
            list.add(
                Triple(
                    getString(R.string.label_interested_project),
                    leadDetail.interestedProjects.joinToString {
                        it.projectName
                    },
                    null
                )
            )
            list.add(
                Triple(
                    getString(R.string.label_lead_current_time,leadDetailActivity?.leadLabel),
                    AppUtils.changeDateFormat(
                        dtFormat, "MMM dd, yyyy hh:mm a",
                        timeZone = leadDetail.timeZone,
                        dateInputFormat = arrayOf("MMM dd, yyyy hh:mm a")
                    ), null
                )
            )
            list.add(
                Triple(
                    getString(R.string.label_lead_cp_name),
                    cpName,
                    true
                )
            )

            return list
        }
        return arrayListOf()
    }

    private fun getTags(
        systemCreatedTags: MutableList<String>?, userCreatedTags: MutableList<String>?
    ): String {
        // User tags decide the first case. For example, system [a] with user [b] gives "a, b";
        // system [a] alone gives "a"; no tags give "".
        return when {
            userCreatedTags?.isNotEmpty() == true -> {
                (systemCreatedTags.orEmpty() + userCreatedTags).joinToString()
            }
            systemCreatedTags?.isNotEmpty() == true -> {
                "${systemCreatedTags.joinToString()}"
            }
            else -> ""
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = LeadDetailGeneralInfoFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host cast runs inside AppUtils.handleException before init, so it can reach the
        // observer and the tag editor.
        leadDetailActivity = AppUtils.handleException({ activity as LeadDetailActivity })
    }
}
