/*
 * Checks ConstantUtils and the client JSON loaders in AppUtils. The first test signs in against
 * the backend stub and expects both constants endpoints to be fetched and their results stored. It
 * also expects the client, industry and booking files to load for the signed-in client. The second
 * test stores a hand-written constants document for a pre-sales manager. It checks stage lists,
 * stage labels and statuses, team membership, search criteria, the manage-leads flag and sort
 * options against it.
 */
package com.renrovio.selldo.utils

import backend.Backend
import com.renrovio.selldo.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.model.constantModel.ConstantsResponse

@RunWith(RobolectricTestRunner::class)
class ConstantUtilsTest {
    @Test
    fun signInLoadsTheConstantsAndTheClientsHandlerFiles() {
        val home = TestApp.signIn()
        // The backend stub logs each request as method and path.
        assertTrue(Backend.requests().containsAll(listOf("GET /client/constants.json", "GET /client/inventory_constants.json")))
        val constants = ConstantUtils.getConstantsPreference(home)!!
        assertNotNull(ConstantUtils.getInventoryConstantsPreference(home))
        assertEquals("64b000000000000000000101", ConstantUtils.getCurrentUserSalesId(home))
        val clientId = constants.constants?.client?.id
        // The loaded client file must belong to the same client as the stored constants.
        assertEquals(clientId, AppUtils.loadClientJson(home, constants)!!.clientId)
        assertEquals("Lead", AppUtils.getLeadTitle(AppUtils.loadIndustryJson(home, constants)))
        assertEquals("Basic", AppUtils.loadBookingClientJson(home, constants)!!.tabs.first().name)
    }

    @Test
    fun stagesTeamsAndListsFollowTheUsersDepartmentAndRole() {
        val app = RuntimeEnvironment.getApplication()
        val constants = Gson().fromJson("""{"Constants":{
            "current_user":{"id":"u1","role":"manager","department":"pre_sales","team_id":"t1","allow_to_manage_leads":false},
            "Teams":[{"_id":"t1","name":"North"}], "Users":[{"_id":"u2","team_id":"t1"},{"_id":"u3","team_id":"t2"}],
            "lead_stages":{"pre_sales":[{"label":"Incoming","value":"incoming","status":"open, fresh"}],
                           "sales":[{"label":"Negotiation","value":"negotiation"},{"label":"Incoming","value":"incoming"}]},
            "DefaultSearchCriteria":[{"id":"a"},{"id":"p","available_for":["pre_sales"]},{"id":"s","available_for":["sales"]}]}}""",
            ConstantsResponse::class.java)
        // Stored as well as passed, since these ConstantUtils calls also take the context.
        SharedPrefConsts.setObjectPref(app, SharedPrefConsts.KEY_CONSTANTS, constants)
        fun values(currentlyIn: String?, all: Boolean = false) =
            ConstantUtils.getLeadStagesByDepartment(app, constants, currentlyIn, all).map { it.value }
        // With no department the user's own pre_sales stages are used, and naming sales gives the
        // sales stages in listed order. With all set, this data gives pre_sales first and then
        // sales, with incoming listed once.
        assertEquals(listOf("incoming"), values(null))
        assertEquals(listOf("negotiation", "incoming"), values("sales"))
        assertEquals(listOf("incoming", "negotiation"), values("sales", all = true))
        val stages = ConstantUtils.getAllLeadStages(app, constants)
        assertEquals("Negotiation", ConstantUtils.getStageLabelFromType("negotiation", stages))
        // A value missing from the stages still gets a label, title-cased from the value.
        assertEquals("Site Visit Done", ConstantUtils.getStageLabelFromType("site_visit_done", stages))
        // The stage's status string is split on commas and trimmed.
        assertEquals(listOf("open", "fresh"), ConstantUtils.getStageStatusFromValue(app, constants, "incoming", null))

        // A team can be named by label or id. u1 belongs to t1 through current_user and u2 through
        // Users, while u3 belongs to t2.
        assertTrue(ConstantUtils.isUserFromTeam(constants, "North", "u1"))
        assertTrue(ConstantUtils.isUserFromTeam(constants, "t1", "u2"))
        assertEquals(false, ConstantUtils.isUserFromTeam(constants, "North", "u3"))
        // Only members from Users are returned; the current user u1 is not among them.
        assertEquals(listOf("u2"), ConstantUtils.getUsersFromTeam(constants, "North").map { it.id })
        // Criteria without available_for are listed; the others only when they include the user's
        // department.
        assertEquals(listOf("a", "p"), ConstantUtils.getSearchCriteriaList(constants, app).map { it.id })
        // allow_to_manage_leads is false for this manager.
        assertEquals(false, ConstantUtils.isAllowedManageLeadToManager(app, constants))
        assertTrue("next_followup_date.1" in ConstantUtils.getSortByOptions("Today's Followups"))
        assertEquals(4, ConstantUtils.getSortByOptions("All Leads").size)
    }
}
