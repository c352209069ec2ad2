/*
 * Fetches two sets of constants from the API in the background and stores each response in shared
 * preferences. enqueueWork queues an intent for JobIntentService, and onHandleWork starts the
 * constants request, then blocks until every coroutine under the shared SupervisorJob has
 * finished. The inventory request starts only after the first response is stored, so it joins the
 * same job while onHandleWork is still waiting.
 */
package com.renrovio.selldo.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.data.network.NoInternetException
import com.renrovio.selldo.login.repository.LoginRepository
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SilentNotificationHandlerService : JobIntentService() {

    private val pref = SharedPrefConsts

    /**
     * Parent of every request coroutine, so onHandleWork can wait on its children; as a
     * SupervisorJob, one failing child does not cancel the others.
     */
    private val work = SupervisorJob()

    override fun onHandleWork(intent: Intent) {
        getConstants()
        runBlocking {
            // The loop is needed because getInventoryConstants adds a new child while the first
            // child is still running; the first joinAll only sees the snapshot, and the next pass
            // picks up the inventory request.
            while (work.children.any()) work.children.toList().joinAll()
        }
    }

    private fun getConstants() {
        // The requests run on their own IO scope; onHandleWork waits until they finish.
        CoroutineScope(Dispatchers.IO + work).launch {
            try {
                val mResponse = repository.getConstantsApi()
                withContext(Dispatchers.Main) {
                    // Stored under "Constants" before the inventory request starts, so that
                    // request runs only when this one succeeded.
                    pref.setObjectPref(this@SilentNotificationHandlerService, "Constants", mResponse)
                    getInventoryConstants()
                }
            } catch (exception: ApiException) {
                // On ApiException or NoInternetException nothing is written, so earlier stored
                // values stay in place.
                withContext(Dispatchers.Main) {
                }
            } catch (exception: NoInternetException) {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    internal fun getInventoryConstants() {
        CoroutineScope(Dispatchers.IO + work).launch {
            try {
                val mResponse = repository.getInventoryConstantsApi()
                withContext(Dispatchers.Main) {
                    pref.setObjectPref(this@SilentNotificationHandlerService, "InventoryConstants", mResponse)
                }
            } catch (exception: ApiException) {
                withContext(Dispatchers.Main) {
                }
            } catch (exception: NoInternetException) {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    companion object {
        private const val UNIQUE_JOB_ID = 420

        private var apiInterface: ApiInterface? = null
        private var apiInterfaceToken: ApiInterface? = null

        private var repository: LoginRepository

        /**
         * Runs once, when the companion is first used, so every job shares one repository built
         * from an untokened and a tokened client.
         */
        init {
            // Default base URL, explicitly without the token client
            apiInterface = ApiClient.getClient(isTokenRequired = false)?.create(ApiInterface::class.java)

            apiInterfaceToken = ApiClient.getClient()?.create(ApiInterface::class.java)

            repository = LoginRepository(apiInterface, apiInterfaceToken)
        }

        fun enqueueWork(context: Context?, intent: Intent) {
            // A null context queues nothing; every call uses the same job ID.
            if (context != null) {
                JobIntentService.enqueueWork(
                    context,
                    SilentNotificationHandlerService::class.java,
                    UNIQUE_JOB_ID,
                    intent
                )
            }
        }
    }

}
