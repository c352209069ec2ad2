/*
 * Builds Retrofit clients with Gson conversion whose enqueued-call callbacks are posted to the
 * main looper. When a token is required, an OkHttp client with fixed timeouts, a logging
 * interceptor and TokenInterceptor is attached, in that order; otherwise Retrofit supplies its own
 * default client. All four host constants come from the same property, so setting it points every
 * one of them at one host.
 */
package com.renrovio.selldo.webservice

import android.content.pm.ApplicationInfo
import com.renrovio.selldo.SellDoApplication
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // Every host follows the JVM system property selldo.backend when it is set.
    val AGENT_BASE_URL: String = System.getProperty("selldo.backend", "https://agent.dialer.example")
    private val BASE_URL: String = System.getProperty("selldo.backend", "https://app.crm.example")
    // The web pages of e-mails and WhatsApp messages that the detail screens open.
    val WEB_PAGES_URL: String = System.getProperty("selldo.backend", "https://app.leads-portal.example/")
    /**
     * The path is appended straight to the property value, so an override must end in "/" or the
     * path joins the host text.
     */
    val PLACES_NEARBY_SEARCH_URL: String = System.getProperty("selldo.backend", "https://maps.googleapis.com/") + "maps/api/place/nearbysearch/json"
    /**
     * A new Retrofit is built on each call, and Retrofit rejects a base URL whose path does not
     * end in "/".
     */
    fun getClient(baseUrl: String = BASE_URL, isTokenRequired: Boolean = true): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks of enqueued calls run on the main thread, as Retrofit does on a device.
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }

        // When this is false, the calls carry no user token parameters, no logging and Retrofit's
        // default timeouts.
        if (isTokenRequired) {
            builder.client(
                OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(
                        HttpLoggingInterceptor().setLevel(loggingLevel())
                    )
                    .addInterceptor(
                        TokenInterceptor(SellDoApplication.context)
                    )
                    .build()
            )
        }
        return builder.build()
    }

    /**
     * Bodies are logged only when the installed app is debuggable; this is checked again each time
     * a token client is built.
     */
    private fun loggingLevel(): HttpLoggingInterceptor.Level {
        val debuggable =
            (SellDoApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        return if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }
}
