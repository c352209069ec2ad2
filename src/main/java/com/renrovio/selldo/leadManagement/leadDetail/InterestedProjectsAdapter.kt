/*
 * Binds a lead's interested projects into list rows showing deal stage, meeting or inactive
 * status, revenue, site-visit history, dates and units of interest. Each row's holder restores its
 * captured layout defaults before applying the project's values, because RecyclerView reuses
 * holders across positions. Tapping the unit count opens UnitOfInterestListActivity with the
 * project's units. Tapping the actions icon calls moreOptionListener, but only when the lead is
 * not marked as someone else's and ConstantUtils allows managing it.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemInterestedProjectBinding
import com.renrovio.selldo.leadDetails.activity.UnitOfInterestListActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import java.io.Serializable

class InterestedProjectsAdapter(
    private val activity: FragmentActivity?,
    private val constantsResponse: ConstantsResponse?,
    private val interestedProductsList: List<LeadDetailBasicResponse.InterestedProjectsItem?>, private val leadIsMine:Boolean?,
    private val moreOptionListener: ((obj: LeadDetailBasicResponse.InterestedProjectsItem) -> Unit)
) : RecyclerView.Adapter<InterestedProjectsAdapter.InterestedProductsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedProductsViewHolder {
        val binding: ListItemInterestedProjectBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_interested_project,
                parent,
                false
            )
        return InterestedProductsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InterestedProductsViewHolder, position: Int) {

        // A null entry is skipped, so that row's views are not updated by this bind.
        val obj = interestedProductsList[position] ?: return
        holder.bindItems(obj)
    }

    override fun getItemCount(): Int {
        return interestedProductsList.size
    }

    inner class InterestedProductsViewHolder(val binding: ListItemInterestedProjectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are captured once from the freshly inflated layout so that each bind can put back
         * the text colour and text that earlier binds changed.
         */
        private val defaultMeetingColors = binding.textMeeting.textColors
        private val defaultPreviousActivities = binding.textPreviousActivities.text

        @SuppressLint("SetTextI18n")
        fun bindItems(project: LeadDetailBasicResponse.InterestedProjectsItem) {

            binding.textProduct.text = "${project.projectName} - ${AppUtils.getDefaultString(project.developerName)}"

            binding.textDealStage.text = project.stage

            // For an active project the meeting text is reset to "--" and the default colour, and
            // it is replaced only when the site-visit status is exactly "scheduled". An inactive
            // project shows "Inactive" in red under a "Status" label.
            if (project.isProjectActive) {
                binding.textLabelMeeting.text = "Meeting"
                binding.textMeeting.text = "--"
                binding.textMeeting.setTextColor(defaultMeetingColors)
                if (project.siteVisitStatus  == "scheduled") {
                    binding.textMeeting.text =(AppUtils.changeDateFormat(
                                        project.siteVisitScheduledOn,
                                        "MMM dd, yyyy hh:mm a",
                                        arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                                    )?.ifBlank { "--" })
                }
            } else {
                binding.textLabelMeeting.text = "Status"
                binding.textMeeting.text = "Inactive"
                binding.textMeeting.setTextColor(Color.RED)
            }

            // A value of 0 is shown as "--"; any other value, such as 2500000, is shown as its
            // plain number.
            binding.textRevenue.text =
                (if (project.value != 0) project.value.toString() else "--").ifBlank { "--" }
            // Starts from the layout's default text. Conducted visits replace it, and missed
            // visits are appended on a new line unless the text is blank. For example, 2 conducted
            // and 1 missed give "2 site visit(s) have been previously conducted" followed by "1
            // site visit(s) have been previously missed".
            binding.textPreviousActivities.text = defaultPreviousActivities
            if(project.siteVisits.isNotEmpty()){
                val conducted = project.siteVisits.filter {
                    it.status == "conducted"
                }
                val missed = project.siteVisits.filter {
                    it.status == "missed"
                }
                if(conducted.isNotEmpty()){
                    binding.textPreviousActivities.text = "${conducted.size} site visit(s) have been previously conducted"
                }
                if(missed.isNotEmpty()){
                    binding.textPreviousActivities.text =
                        if(binding.textPreviousActivities.text.toString().isBlank()) "${missed.size} site visit(s) have been previously missed"
                        else "${binding.textPreviousActivities.text}\n${missed.size} site visit(s) have been previously missed"
                }
            }
            // The close date is parsed as yyyy-MM-dd and shown as "MMM dd, yyyy", with a blank
            // result shown as "--".
            binding.textExpectedCloseDate.text = AppUtils.changeDateFormat(
                project.closeDate,
                "MMM dd, yyyy",
                arrayOf("yyyy-MM-dd")
            )?.ifBlank { "--" }
            binding.textInterestedShownOn.text = (AppUtils.changeDateFormat(
                project.createdAt,
                "MMM dd, yyyy hh:mm a",
                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            )?.ifBlank { "--" })

            // The unit-of-interest label and count appear only when the project has units. The
            // accent colour is applied only when the activity is non-null.
            if (project.projectUnits.isEmpty()) {
                AppUtils.hide(binding.textLabelUnitOfInterest)
                AppUtils.hide(binding.textUnitOfInterest)
            } else {
                AppUtils.show(binding.textLabelUnitOfInterest)
                AppUtils.show(binding.textUnitOfInterest)
                binding.textUnitOfInterest.text = "${project.projectUnits.size} unit(s)"

                activity?.let {
                    val shape: Int = ContextCompat.getColor(it, R.color.colorAccent)
                    binding.textUnitOfInterest.setTextColor(shape)
                }
            }

            // The listener is attached in every case, and it sends projectUnits under the key
            // "key_obj_unit_of_interest". When activity is null, nothing is started.
            binding.textUnitOfInterest.setOnClickListener {
                val intent = Intent(activity, UnitOfInterestListActivity::class.java)
                intent.putExtra(
                    "key_obj_unit_of_interest",
                    project.projectUnits as Serializable
                )
                activity?.startActivity(intent)
            }

            // The actions icon is hidden when managing is not allowed. It is also hidden, with a
            // no-op listener, when leadIsMine is false. When leadIsMine is true or null and
            // managing is allowed, the icon is shown and tapping it calls moreOptionListener with
            // this project.
            if (!ConstantUtils.isAllowedManageLeadToManager(activity, constantsResponse)) {
                AppUtils.invisible(binding.imageActions)
            }

            if(leadIsMine == false){
                AppUtils.invisible(binding.imageActions)
                binding.imageActions.setOnClickListener {  }
            } else if (ConstantUtils.isAllowedManageLeadToManager(activity, constantsResponse)) {
                binding.imageActions.setOnClickListener {
                    moreOptionListener(project)
                }
                AppUtils.show(binding.imageActions)
            }

        }
    }

}
