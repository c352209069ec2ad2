/*
 * Ties the steps that follow a successful sign-in to the hosting screen, which must act as
 * ApiListener, ViewModelStoreOwner and LifecycleOwner, because the context is cast to each. One
 * LoginRepository with a plain client and a token client backs both the login and splash view
 * models. Control moves through observers: a Firebase-token event makes the splash view model
 * request constants. The constants event stores them and tags analytics, and the
 * inventory-constants event stores those and opens HomeActivity. The observe methods must be
 * registered before these events fire for the chain to run.
 */
package com.renrovio.selldo.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.login.repository.LoginRepository
import com.renrovio.selldo.login.viewmodel.LoginViewModel
import com.renrovio.selldo.login.viewmodelfactory.LoginViewModelFactory
import com.renrovio.selldo.splash.viewmodel.SplashViewModel
import com.renrovio.selldo.splash.viewmodelfactory.SplashViewModelFactory
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class OnLoginSuccess(val context: Context) {

    // The plain client explicitly turns the second option off; the token client keeps every default.
    private var apiInterface: ApiInterface? = ApiClient.getClient(isTokenRequired = false)?.create(ApiInterface::class.java)
    /**
     * The token client is handed to the repository along with the plain one, so login can run
     * without a token and later calls can use it.
     */
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var loginRepository= LoginRepository(apiInterface, apiInterfaceToken)

    /**
     * The cast to ApiListener runs at construction, so a context that does not implement it fails
     * with ClassCastException right away, before any observer is registered.
     */
    private val factoryLogin = LoginViewModelFactory(loginRepository, context as ApiListener)
    /**
     * Lazy, so the ViewModelStoreOwner cast runs on first use; ViewModelProvider gives back any
     * LoginViewModel already held by that owner, and the factory is used only when none exists
     * yet.
     */
    private val viewModelLogin by lazy {
        ViewModelProvider(context as ViewModelStoreOwner, factoryLogin).get(LoginViewModel::class.java)
    }

    private val factorySplash = SplashViewModelFactory(loginRepository, context as ApiListener)
    private val viewModelSplash by lazy {
        ViewModelProvider(context as ViewModelStoreOwner, factorySplash).get(SplashViewModel::class.java)
    }

    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Writes under the fixed keys "AuthToken" and "UserEmail", so readers elsewhere must use the
     * same key strings.
     */
    fun updatePreference(token:String, email:String){
        SharedPrefConsts.setStringPref(context, "AuthToken", token)
        SharedPrefConsts.setStringPref(context, "UserEmail", email)
    }

    fun observeFirebaseTokenLiveData(){
        viewModelLogin.firebaseTokenLiveData.observe(context as LifecycleOwner, EventObserver {
            // A new Firebase-token event starts the constants request, and its result reaches
            // observeConstantsLiveData.
            viewModelSplash.getConstants()
        })
    }

    fun observeConstantsLiveData(){
        viewModelSplash.constantsLiveData.observe(context as LifecycleOwner, EventObserver {
            SharedPrefConsts.setObjectPref(context,"Constants", it)
            // Every field is read through safe calls, so a missing client or user gives null
            // instead of throwing.
            val clientId = it.constants?.client?.id
            val clientName = it.constants?.client?.name
            val currentUserId = it.constants?.currentUser?.id

            firebaseAnalytics.setUserProperty("client_id", clientId)
            firebaseAnalytics.setUserId(currentUserId)
            // Kotlin templates print null as "null": a client id of 7 and name "North" give "7 -
            // North", while a missing client gives "null - null".
            AnalyticsConsts.setAnalyticsData("action_sign_in", Pair("client_detail", "$clientId - $clientName"))
        })
    }

    fun observeInventoryConstantLiveData(){
        viewModelSplash.inventoryConstantLiveData.observe(context as LifecycleOwner, EventObserver {
            SharedPrefConsts.setObjectPref(context,"InventoryConstants", it)
            val intent = Intent(context, HomeActivity::class.java)
            // NEW_TASK lets the start succeed even when the context is not an Activity, and
            // CLEAR_TOP removes any activities above an existing HomeActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            (context as? Activity)?.finish()
        })
    }
}
