/*
 * Launch runs in a fixed order. onCreate records the application context and asks
 * ForceUpdateChecker whether an update is due. start() runs at once when none is due, or after
 * "Later" on a dialog that can be put off. start() either sends the user to login or registers
 * both constant observers and then asks the view model for the constants. The inventory constants
 * arriving is the step that opens the next screen. A failure of either constant request goes to
 * ConstantUtils, which shows it on the content view.
 */
package com.renrovio.selldo.splash.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.login.activity.LoginActivity
import com.renrovio.selldo.login.repository.LoginRepository
import com.renrovio.selldo.model.constantModel.ConstantApiParams
import com.renrovio.selldo.splash.viewmodel.SplashViewModel
import com.renrovio.selldo.splash.viewmodelfactory.SplashViewModelFactory
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.firebase.ForceUpdateChecker
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Launcher. Without a saved token it opens the login screen; otherwise it reloads the constants
 * (103, then 104) and opens the home screen. A notification tap arrives here with the key_fcm_*
 * extras, which are handed on to the lead screen.
 */
class SplashActivity : AppCompatActivity(), ApiListener, ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * isTokenRequired = false builds a client whose requests carry no token. The second client
     * uses the default, and the repository receives both.
     */
    private var apiInterface = ApiClient.getClient(isTokenRequired = false)?.create(ApiInterface::class.java)
    private var apiInterfaceToken = ApiClient.getClient()?.create(ApiInterface::class.java)

    private var loginRepository = LoginRepository(apiInterface, apiInterfaceToken)
    /**
     * The activity is passed as the ApiListener, so the view model's request callbacks land in
     * onStarted, onSuccess and onFailure below.
     */
    private val factorySplash = SplashViewModelFactory(loginRepository, this)
    /**
     * Lazy, because ViewModelProvider needs the activity itself, which is not ready while
     * properties are initialised. The first use is inside start().
     */
    private val viewModelSplash by lazy {
        ViewModelProvider(this, factorySplash)[SplashViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before start() can call getConstants.
        ConstantApiParams.context = applicationContext

        // A pending update holds the start until the user answers the dialog.
        if (!ForceUpdateChecker.with(this).onUpdateNeeded(this).check()) {
            start()
        }
    }

    override fun onUpdateNeeded(isForceUpdate: Boolean) {
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle("New version available")
            .setMessage("Please update the app to the latest version.")
            .setCancelable(false)
            .setPositiveButton("Update") { _, _ ->
                startActivity(AppUtils.playStoreAppIntent())
                // The start flow never runs on this path. When the update is forced there is no
                // other button, and the dialog cannot be cancelled.
                finish()
            }
        // Only an optional update offers "Later". Dismissing through it carries on with the normal
        // start.
        if (!isForceUpdate) {
            builder.setNegativeButton("Later") { dialog, _ ->
                dialog.dismiss()
                start()
            }
        }
        builder.show()
    }

    private fun start() {
        // isBlank treats an empty or whitespace-only saved token the same as no token.
        if (SharedPrefConsts.getStringPref(this, "AuthToken").isBlank()) {
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TOP with NEW_TASK keeps a second copy of the login screen from stacking on an
            // existing one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
            return
        }

        // Saved as OnLoginSuccess saves them; home opens once the inventory constants are in.
        viewModelSplash.constantsLiveData.observe(this, EventObserver {
            SharedPrefConsts.setObjectPref(this, "Constants", it)
        })
        viewModelSplash.inventoryConstantLiveData.observe(this, EventObserver {
            SharedPrefConsts.setObjectPref(this, "InventoryConstants", it)
            openHome()
        })
        // Both observers are registered before the request, so neither result can arrive
        // unobserved. If the inventory constants never arrive, home is not opened.
        viewModelSplash.getConstants()
    }

    private fun openHome() {
        val homeIntent = Intent(this, HomeActivity::class.java)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // A notification tap opens its lead above the home screen, with the same extras the
        // notification list passes.
        val leadId = intent.getStringExtra(AppConsts.KEY_FCM_LEAD_ID)
        // Without a lead id, only home opens, even for a notification launch.
        if (leadId.isNullOrBlank()) {
            startActivity(homeIntent)
        } else {
            val leadIntent = Intent(this, LeadDetailActivity::class.java)
            leadIntent.putExtra(AppConsts.KEY_LEAD_ID, leadId)
            val collapseKey = intent.getStringExtra(AppConsts.KEY_FCM_COLLAPSE_KEY)
            // Only an answered-call notification also passes its collapse key, and the call id
            // taken from the entity id extra. Other collapse keys open the lead alone.
            if (collapseKey == AppConsts.CollapseKey.ANSWERED_CALL.toString()) {
                leadIntent.putExtra(AppConsts.KEY_COLLAPSE_KEY, collapseKey)
                leadIntent.putExtra(AppConsts.KEY_CALL_ID, intent.getStringExtra(AppConsts.KEY_FCM_ENTITY_ID))
            }
            // startActivities builds the back stack in order, so Back from the lead screen returns
            // to home rather than leaving the app.
            startActivities(arrayOf(homeIntent, leadIntent))
        }
        finish()
    }

    /**
     * Nothing is shown while the constant requests run.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Results arrive through the LiveData observers registered in start().
    }

    override fun onFailure(message: String, requestCode: Int) {
        when (requestCode) {
            LoginRepository.API_GET_CONSTANTS,
            LoginRepository.API_GET_INVENTORY_CONSTANTS -> {
                // android.R.id.content is the activity's root content view, used as the parent for
                // the error message.
                ConstantUtils.handledConstantsErrorResponse(this, findViewById(android.R.id.content))
            }
        }
    }
}
