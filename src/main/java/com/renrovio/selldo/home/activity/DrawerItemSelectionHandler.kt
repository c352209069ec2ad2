/*
 * Maps a list of selected project ids to a site visit fragment. Only the first id is compared with
 * the keys of projectMap. On a match, the drawer position is marked selected before the fragment
 * is swapped in.
 */
package com.renrovio.selldo.home.activity

import com.renrovio.selldo.siteVisitExperience.SiteVisitExperienceFragment

// Opens the site visit experience for the first selected project, if it is known
@Suppress("DEPRECATION")
internal class DrawerItemSelectionHandler(private val projectMap: Map<String, String>, val activity: HomeActivity, val position: Int) :
    (ArrayList<String>) -> Unit {
    override fun invoke(selectedProjectIds: ArrayList<String>) {
        // An empty list or an id that is not among the keys yields null, so neither the selection
        // nor the fragment change happens.
        projectMap.entries.firstOrNull { it.key == selectedProjectIds.firstOrNull() }?.let {
            activity.viewModel.itemDrawerSelected(position)
            activity.changeFragment(
                SiteVisitExperienceFragment.newInstance(it.toPair()),
                "tag_site_visit_experience_fragment"
            )
        }
    }
}
