/*
 * Reacts to a triple that names a lead detail section by having the hosting lead detail activity
 * swap in the matching section fragment under that section's own tag. Only the first component is
 * read, and the other two are ignored. The interested-projects title is compared against the
 * fragment's widgetInterestedProjects value rather than a fixed string.
 */
package com.renrovio.selldo.leadManagement.leadDetail

class ObserveTripleHandler(
    private val fragment: LeadDetailWidgetFragment,
) : (Triple<String?, String?, Int?>?) -> Unit {
    override fun invoke(triple: Triple<String?, String?, Int?>?) {
        // When the activity is null, every branch below does nothing.
        val activity = fragment.leadDetailActivity
        // Branches are checked in order and the first match wins. A null triple or an unknown
        // title opens no fragment.
        when {
            triple?.first == "Personal Info" -> activity?.replaceFragment(
                LeadDetailPersonalInfoFragment.newInstance(),
                "tag_lead_detail_personal_info_fragment"
            )

            triple?.first == "General Info" -> activity?.replaceFragment(
                LeadDetailGeneralInfoFragment.newInstance(),
                "tag_lead_detail_general_info_fragment"
            )

            triple?.first == "Requirement" -> activity?.replaceFragment(
                LeadDetailRequirementInfoFragment.newInstance(),
                "tag_lead_detail_requirement_info_fragment"
            )

            triple?.first == "Tasks" -> activity?.replaceFragment(
                LeadDetailTaskInfoFragment.newInstance(),
                "tag_lead_detail_task_info_fragment"
            )

            // The value is read at call time. If it ever equals one of the earlier fixed titles,
            // the earlier branch handles it instead.
            triple?.first == fragment.widgetInterestedProjects -> activity?.replaceFragment(
                LeadDetailInterestedProjectFragment.newInstance(),
                "tag_lead_detail_interested_project_fragment"
            )

            triple?.first == "Campaign Response" -> activity?.replaceFragment(
                LeadDetailCampaignInfoFragment.newInstance(),
                "tag_lead_detail_campaign_info_fragment"
            )

            triple?.first == "Activities" -> activity?.replaceFragment(
                LeadDetailActivityFragment.newInstance(),
                "tag_lead_detail_activity_fragment"
            )

            triple?.first == "Contact Details" -> activity?.replaceFragment(
                LeadDetailContactInfoFragment.newInstance(),
                "tag_lead_detail_contact_info_fragment"
            )
        }
    }

}
