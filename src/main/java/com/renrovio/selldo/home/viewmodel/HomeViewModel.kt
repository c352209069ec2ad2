/*
 * Builds and maintains the home screen's navigation drawer entries and runs a few account actions:
 * logout, dialer agent login or logout, endC2cCall, and building feedback-email and share intents.
 * The drawer list is built once during construction from role and inventory settings held
 * statically on HomeActivity. After that it is edited in place by position lookups on string
 * resource ids, and each edit re-publishes the same list through navigationDrawerItemList.
 * manageDrawerItems and hideDrawerItem depend on the layout built at construction.
 * manageDrawerItems, handleAgentLogin and endCall read constantsResponse, so callers set it first.
 * Network results go back through ApiListener callbacks, and logout also emits an Event on logout.
 */
package com.renrovio.selldo.home.viewmodel

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.home.model.NavigationDrawerItem
import com.renrovio.selldo.model.AgentLoginRequest
import com.renrovio.selldo.model.LogoutResponse
import com.renrovio.selldo.model.ModelLogoutRequest
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.Event
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * repository serves logout and endCall, and apiListener receives their callbacks and backs
 * exceptionHandler. handleAgentLogin builds its own repository instead of using this one.
 */
class HomeViewModel(
    private val repository: GeneralRepository,
    private val apiListener: ApiListener
) : ViewModel() {
    var isGpsEnable: Boolean = false
    /**
     * Must be assigned before manageDrawerItems, handleAgentLogin or endCall. While it is null,
     * handleAgentLogin and endCall do nothing, and manageDrawerItems treats every feature check as
     * off, except the client-id test, which receives "0".
     */
    var constantsResponse: ConstantsResponse? = null
    var inventoryConstantsResponse: InventoryConstantResponse? = null
    var clientConfiguration: Constants.ClientConfiguration? = null
    /**
     * Assigned only inside logOut's coroutine; as a lateinit, reading it before a logout has
     * completed throws UninitializedPropertyAccessException.
     */
    private lateinit var logoutResponse: LogoutResponse
    /**
     * Attached to the logOut coroutine, so exceptions that escape its catch block are routed
     * through AppUtils with this apiListener.
     */
    private val exceptionHandler: CoroutineExceptionHandler = AppUtils.exceptionHandler(apiListener)

    var clientHandler: ClientHandler? = null
    /**
     * Supplies the lead title that manageDrawerItems uses to rename the all-leads entry.
     */
    var industryHandler: IndustryHandler? = null

    /**
     * Always holds the drawerItemList instance itself, so observers see in-place mutations;
     * re-setting the value is what notifies them. Setting LiveData.value requires the main thread,
     * so every mutating method here must be called on it.
     */
    private val _navigationDrawerItemList = MutableLiveData<ArrayList<NavigationDrawerItem>>()
    val navigationDrawerItemList: LiveData<ArrayList<NavigationDrawerItem>>
        get() = _navigationDrawerItemList

    private val _logout = MutableLiveData<Event<LogoutResponse>>()
    val logout: LiveData<Event<LogoutResponse>>
        get() = _logout

    /**
     * Starts false and is not written by any method here; handleAgentLogin takes its isLoggedIn
     * flag from the caller rather than reading this flow.
     */
    val isAgentLoggedIn: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Indexes into this list are shared by getDrawerItemPosition, itemDrawerSelected and the
     * insert and replace helpers, so every insertion shifts the index of each later entry.
     */
    private val drawerItemList: ArrayList<NavigationDrawerItem> = ArrayList()

    /**
     * Runs during construction, so HomeActivity.isRoleAdmin, constResp and inventoryConstResp must
     * already be populated; later changes to them do not rebuild the list.
     */
    init {
        addSideNavDrawerItem()
    }

    /**
     * Appends sections in a fixed order: top items, optional inventory, reports, conversations for
     * non-admins, then settings. Each later section starts with an icon-less, nameless entry
     * followed by a label entry carrying its string in the third slot. For a non-admin the list
     * begins dashboard(0), custom dashboard(1), all leads(2), tasks(3), and manageDrawerItems
     * relies on this order.
     */
    private fun addSideNavDrawerItem() {
        val isAdminRole = HomeActivity.isRoleAdmin

        if (!isAdminRole) {
            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_menu_dashboard,
                    R.string.menu_dashboard,
                    0,
                    isShowDrawerItem = true
                )
            )
        }

        drawerItemList.add(
            NavigationDrawerItem(
                R.drawable.custom_dashboard,
                R.string.menu_custom_dashboard,
                0,
                isShowDrawerItem = true
            )
        )

        if (!isAdminRole) {
            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_menu_leads,
                    R.string.menu_all_leads,
                    0,
                    isShowDrawerItem = true
                )
            )

            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_tasks,
                    R.string.menu_tasks,
                    0,
                    isShowDrawerItem = true
                )
            )
        }

        // If inventory is enabled and the user is admin or the role is listed in availableToRoles,
        // the full inventory section is added. If inventory is not enabled but the role is listed,
        // only the Products label and Projects are added. Otherwise no inventory section appears.
        if (HomeActivity.constResp?.constants?.inventoryEnabled == true) {
            if ((HomeActivity.inventoryConstResp?.availableToRoles?.contains(
                    HomeActivity.constResp?.constants?.currentUser?.role
                ) == true) || isAdminRole
            ) {
                drawerItemList.add(NavigationDrawerItem(0, 0, 0, true))

                drawerItemList.add(
                    NavigationDrawerItem(
                        0,
                        0,
                        R.string.menu_products,
                        false,
                        true
                    )
                )

                drawerItemList.add(
                    NavigationDrawerItem(
                        R.drawable.ic_projects,
                        R.string.menu_projects, 0, isShowDrawerItem = true
                    )
                )

                // The Developers entry is added only when constants.ipcMode is true; no role check
                // is involved.
                val isManager =
                    HomeActivity.constResp?.constants?.ipcMode == true
                if (isManager) {
                    drawerItemList.add(
                        NavigationDrawerItem(
                            R.drawable.ic_developer,
                            R.string.menu_developers,
                            0,
                            isShowDrawerItem = true
                        )
                    )
                }

                drawerItemList.add(
                    NavigationDrawerItem(
                        R.drawable.ic_tower,
                        R.string.menu_project_towers, 0, isShowDrawerItem = true
                    )
                )

                drawerItemList.add(
                    NavigationDrawerItem(
                        R.drawable.floor_plan,
                        R.string.menu_floor_plan, 0, isShowDrawerItem = true
                    )
                )

                drawerItemList.add(
                    NavigationDrawerItem(
                        R.drawable.ic_units,
                        R.string.menu_units, 0, isShowDrawerItem = true
                    )
                )

                drawerItemList.add(
                    NavigationDrawerItem(
                        R.drawable.ic_inventory,
                        R.string.menu_quick_add_unit, 0, isShowDrawerItem = true
                    )
                )
            } else if (HomeActivity.inventoryConstResp?.availableToRoles?.contains(
                    HomeActivity.constResp?.constants?.currentUser?.role
                ) == true
            ) {
                drawerItemList.add(NavigationDrawerItem(0, 0, 0, true))

                drawerItemList.add(
                    NavigationDrawerItem(
                        0,
                        0,
                        R.string.menu_products,
                        false,
                        true
                    )
                )

                drawerItemList.add(
                    NavigationDrawerItem(
                        R.drawable.ic_projects,
                        R.string.menu_projects, 0, isShowDrawerItem = true
                    )
                )
            }
        } else if (HomeActivity.inventoryConstResp?.availableToRoles?.contains(
                HomeActivity.constResp?.constants?.currentUser?.role
            ) == true
        ) {
            drawerItemList.add(NavigationDrawerItem(0, 0, 0, true))

            drawerItemList.add(
                NavigationDrawerItem(
                    0,
                    0,
                    R.string.menu_products,
                    false,
                    true
                )
            )

            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_projects,
                    R.string.menu_projects, 0, isShowDrawerItem = true
                )
            )
        }

        // The reports section is added for every role.
        drawerItemList.add(NavigationDrawerItem(0, 0, 0, true))

        drawerItemList.add(
            NavigationDrawerItem(
                0,
                0,
                R.string.menu_reports,
                false,
                true
            )
        )

        drawerItemList.add(
            NavigationDrawerItem(
                R.drawable.ic_reports,
                R.string.menu_custom_reports, 0, isShowDrawerItem = true
            )
        )

        // Conversations are added only for non-admins. The SMS entry here is the anchor that
        // manageDrawerItems and hideDrawerItem insert around.
        if (!isAdminRole) {
            drawerItemList.add(NavigationDrawerItem(0, 0, 0, true))

            drawerItemList.add(
                NavigationDrawerItem(
                    0,
                    0,
                    R.string.menu_conversations,
                    false,
                    true
                )
            )

            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_calls,
                    R.string.menu_call_conversation, 0, isShowDrawerItem = true
                )
            )

            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_emails,
                    R.string.menu_email_conversation, 0, isShowDrawerItem = true
                )
            )

            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_site_visit,
                    R.string.menu_site_visit_conversation, 0, isShowDrawerItem = true
                )
            )

            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_followup,
                    R.string.menu_followup_conversation, 0, isShowDrawerItem = true
                )
            )

            drawerItemList.add(
                NavigationDrawerItem(
                    R.drawable.ic_sms,
                    R.string.menu_sms_conversation, 0, isShowDrawerItem = true
                )
            )
        }

        drawerItemList.add(NavigationDrawerItem(0, 0, 0, true))

        drawerItemList.add(
            NavigationDrawerItem(
                0,
                0,
                R.string.menu_settings,
                false,
                true
            )
        )

        drawerItemList.add(
            NavigationDrawerItem(
                R.drawable.ic_app_settings,
                R.string.menu_settings, 0, isShowDrawerItem = true
            )
        )
        _navigationDrawerItemList.value = drawerItemList
    }

    /**
     * Compares drawerItemName by equality and returns the first match or -1. A name can become a
     * String after replaceDrawerItem, so an entry renamed that way is no longer found by its old
     * resource id, as with menu_all_leads after manageDrawerItems.
     */
    fun getDrawerItemPosition(stringRes: Int): Int {
        return drawerItemList.indexOfFirst { it.drawerItemName == stringRes }
    }

    /**
     * Clears the selection flag on every entry and republishes the list, leaving nothing
     * highlighted.
     */
    fun removeDrawerSelectedItem() {
        for (navigationDrawerItem in drawerItemList) {
            navigationDrawerItem.isItemDrawerSelected = false
        }
        _navigationDrawerItemList.value = drawerItemList
    }

    /**
     * Inserts before the given index and shifts later entries down. -1, the not-found result of
     * getDrawerItemPosition, makes this a no-op; any other out-of-range index throws from
     * ArrayList.add.
     */
    private fun addDrawerItem(
        position: Int,
        drawerIcon: Int,
        drawerItemName: Any,
        drawerLabel: Int = 0,
        isShowDrawerDivider: Boolean = false,
        isShowDrawerItem: Boolean = true
    ) {
        if (position != -1) {
            drawerItemList.add(
                position,
                NavigationDrawerItem(
                    drawerIcon,
                    drawerItemName,
                    drawerLabel,
                    isShowDrawerDivider = isShowDrawerDivider,
                    isShowDrawerItem = isShowDrawerItem
                )
            )
            _navigationDrawerItemList.value = drawerItemList
        }
    }

    /**
     * Replaces the whole object at position, so any selection state held by the old entry is lost.
     * As in addDrawerItem, -1 is ignored.
     */
    fun replaceDrawerItem(
        position: Int,
        drawerIcon: Int,
        drawerItemName: Any,
        drawerLabel: Int = 0,
        isShowDrawerItem: Boolean = true
    ) {
        if (position != -1) {
            drawerItemList[position] =
                NavigationDrawerItem(
                    drawerIcon,
                    drawerItemName,
                    drawerLabel,
                    isShowDrawerItem = isShowDrawerItem
                )
            _navigationDrawerItemList.value = drawerItemList
        }
    }

    /**
     * The anchor is the WhatsApp entry when present, otherwise SMS. In the non-admin layout,
     * anchor+1 is the settings divider, so anchor+2 places the new item after it and ahead of the
     * Settings label, with a hidden entry carrying the divider flag at anchor+3. Example: with SMS
     * at 20 and no WhatsApp, the new item goes to 22, the divider-flagged entry to 23, and the
     * Settings label moves to 24.
     */
    fun hideDrawerItem(hideWorkAsIndividual: Boolean, hideWorkAsManager: Boolean) {
        val positionReplace =
            if (getDrawerItemPosition(R.string.menu_whatsapp_conversation) != -1) getDrawerItemPosition(
                R.string.menu_whatsapp_conversation
            ) else getDrawerItemPosition(
                R.string.menu_sms_conversation
            )

        if (hideWorkAsManager) {
            val roleSwitchIndex = positionReplace + 2
            addDrawerItem(
                roleSwitchIndex,
                R.drawable.ic_account_circle,
                R.string.menu_work_individually
            )
            addDrawerItem(roleSwitchIndex + 1, 0, 0, 0, true, false)
        }
        // If both flags are true, this block runs second at the same index, so the Work Manager
        // pair ends up above the Work Individually pair.
        if (hideWorkAsIndividual) {
            val roleSwitchIndex = positionReplace + 2
            addDrawerItem(
                roleSwitchIndex,
                R.drawable.ic_account_circle,
                R.string.menu_work_manager
            )
            addDrawerItem(roleSwitchIndex + 1, 0, 0, 0, true, false)
        }
    }

    /**
     * Clears every flag before setting one, so at most one entry is selected. -1 is ignored; any
     * other position must be a valid index.
     */
    fun itemDrawerSelected(position: Int) {
        if (position != -1) {
            for (navigationDrawerItem in drawerItemList) {
                navigationDrawerItem.isItemDrawerSelected = false
            }
            drawerItemList[position].isItemDrawerSelected = true
            _navigationDrawerItemList.value = drawerItemList
        }
    }

    /**
     * Acts only for non-admins and expects the layout built at construction. It expects a single
     * call: nothing checks for existing entries, so calling it again inserts every entry again.
     */
    fun manageDrawerItems(userRole: String, observeAgentLogin: () -> Unit) {
        val isAdminRole = HomeActivity.isRoleAdmin
        if (!isAdminRole) {

            val customDashboardPosition =
                getDrawerItemPosition(R.string.menu_custom_dashboard)

            // With custom dashboard at 1, this overwrites index 2, the all-leads entry, with a
            // String name: the AppUtils lead title plus "s".
            replaceDrawerItem(
                customDashboardPosition + 1,
                drawerIcon = R.drawable.ic_menu_leads,
                AppUtils.getLeadTitle(industryHandler) + "s"
            )

            // Computed before any insertion in this method: 1 when no Quick Add Unit entry exists
            // and 2 when it does. It is used only for the menu_ana position below.
            val offsetFromTasks =
                if (getDrawerItemPosition(R.string.menu_quick_add_unit) == -1) 1 else 2

            // Site visit experience goes directly after Tasks for any role other than the exact
            // string "manager".
            if (constantsResponse?.constants?.clientConfiguration?.featuresEnabled?.siteVisitExperience
                    ?: false
            ) {

                if (userRole != "manager") {
                    addDrawerItem(
                        position = getDrawerItemPosition(R.string.menu_tasks).plus(1),
                        R.drawable.ic_site_visit,
                        R.string.menu_site_visit_experience
                    )
                }
            }

            // WhatsApp goes directly after SMS unless the AppUtils client-id test returns true. A
            // missing client id is passed as "0". Once inserted, WhatsApp becomes hideDrawerItem's
            // anchor.
            if (!AppUtils.testForAparnaUsingTestQA(
                    constantsResponse?.constants?.client?.id ?: "0"
                )
            ) {
                addDrawerItem(
                    position = getDrawerItemPosition(R.string.menu_sms_conversation).plus(1),
                    R.drawable.ic_whatsapp,
                    R.string.menu_whatsapp_conversation
                )
            }


            // Applies only to the one client id compared here, and only when the current user has
            // a non-blank agentKey.
            if (constantsResponse?.constants?.client?.id == "5fbb942fc825611dbbed4ebb") {
                if (!constantsResponse?.constants?.currentUser?.voipCredentials?.agentKey.isNullOrBlank()) {
                    // Each insert looks up menu_change_log afresh, so Agent Login lands before the
                    // change-log entry and End Call lands between them. Example: change log at 20
                    // gives Agent Login 20, End Call 21, change log 22. If no change-log entry
                    // exists, addDrawerItem skips both.
                    addDrawerItem(
                        position = getDrawerItemPosition(R.string.menu_change_log),
                        R.drawable.ic_logout,
                        R.string.menu_agent_login
                    )
                    addDrawerItem(
                        position = getDrawerItemPosition(R.string.menu_change_log),
                        R.drawable.ic_calls,
                        R.string.menu_end_call
                    )

                    // Call the observeAgentLogin function
                    observeAgentLogin()
                }

            }

            // Needs both userRole "manager" and workAsManager on the current user from
            // ConstantUtils. Site visit is never added for "manager", so the slot after Tasks is
            // not shifted by that insert.
            if (userRole == "manager" &&
                constantsResponse?.let { ConstantUtils.getCurrentUser(it) }?.workAsManager == true
            ) {
                addDrawerItem(
                    position = getDrawerItemPosition(R.string.menu_tasks).plus(offsetFromTasks),
                    R.drawable.ic_baseline_people_24,
                    R.string.menu_ana
                )
            }
        }
    }


    /**
     * Builds an ACTION_SENDTO mailto URI from the address and a subject prefixed with the app name
     * and version. Each part is percent-encoded by Uri.encode so spaces and symbols survive, and
     * the body is left empty.
     */
    fun emailIntent(subject: String): Intent {
        val appEmail = "feedback@app.example"
        val appVersion = "8.1"
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(
            "mailto:" + Uri.encode(appEmail) + "?subject=" +
                    Uri.encode("Salesapp v$appVersion: $subject") + "&body=" + Uri.encode("")
        )
        return intent
    }

    /**
     * Builds a plain-text ACTION_SEND carrying a Play Store link for the given package name and a
     * fixed subject.
     */
    fun shareAppIntent(appPackageName: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val shareBody =
            "https://play.google.com/store/apps/details?id=$appPackageName"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Salesapp v8.1")
        intent.putExtra(Intent.EXTRA_TEXT, shareBody)
        return intent
    }

    /**
     * Talks to a separate dialer backend. The base URL comes from the selldo.backend system
     * property with a fixed fallback, and a new GeneralRepository is built for it on each call. It
     * does nothing if the client could not be created or the current user lacks an email or
     * agentKey. isLoggedIn true sends logout by email; false sends login with email, agentKey,
     * user id and customQueueName. Results go to the apiListener argument, which shadows the class
     * field.
     */
    fun handleAgentLogin(apiListener: ApiListener, isLoggedIn: Boolean) {
        val baseUrl = System.getProperty("selldo.backend", "https://dialer.example")
        val dialer = ApiClient.getClient(baseUrl, false)?.create(ApiInterface::class.java)
        var repository: GeneralRepository? = null
        if (dialer != null) {
            repository = GeneralRepository(dialer)
        }
        val currentUser = constantsResponse?.let {
            ConstantUtils.getCurrentUser(it)
        }

        if (currentUser != null && repository != null && currentUser.email != null && currentUser.voipCredentials?.agentKey != null) {
            if (isLoggedIn) {
                ApiCall(apiListener).agentLogout(repository, currentUser.email!!)
            } else {
                ApiCall(apiListener).agentLogin(
                    repository,
                    AgentLoginRequest(
                        currentUser.email!!,
                        currentUser.voipCredentials!!.agentKey!!,
                        currentUser.id,
                        currentUser.customQueueName
                    )
                )
            }
        }
    }

    /**
     * Uses the injected repository and the field apiListener. Nothing is sent when
     * constantsResponse or its current user is null.
     */
    fun endCall() {
        constantsResponse?.let {
            val currentUser = ConstantUtils.getCurrentUser(it)
            if (currentUser != null) {
                ApiCall(apiListener).endC2cCall(repository, currentUser.id)
            }
        }
    }

    /**
     * API_LOGOUT is passed to onStarted, onSuccess and onFailure alike; keep them in step.
     */
    fun logOut(firebaseToken: String) {
        // Called on the caller's thread before the coroutine starts, so the listener learns of the
        // start even if the request fails at once.
        apiListener.onStarted(GeneralRepository.API_LOGOUT)
        // The request runs on IO; exceptionHandler receives anything that escapes the catch block
        // below.
        viewModelScope.launch((Dispatchers.IO + exceptionHandler)) {
            try {
                logoutResponse = repository.logout(ModelLogoutRequest(firebaseToken))
                // Both the LiveData post and onSuccess run on Main, and the Event is posted before
                // the listener is told of success.
                withContext(Dispatchers.Main) {
                    _logout.postValue(Event(logoutResponse))
                    apiListener.onSuccess(logoutResponse, GeneralRepository.API_LOGOUT)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Falls back to toString when the exception has no message, so onFailure
                    // always receives a non-null string.
                    apiListener.onFailure(e.message ?: e.toString(), GeneralRepository.API_LOGOUT)
                }
            }
        }
    }
}
